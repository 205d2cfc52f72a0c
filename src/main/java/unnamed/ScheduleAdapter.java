/*
 * Binds a list of JadwalHarian days to item_schedule rows and reports row taps to a Listener. Each
 * Holder looks up its nine TextViews once, in the same order as the nine texts built on every
 * bind, so index i of one array pairs with index i of the other.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.JadwalHarian;

import java.util.List;

/**
 * One row per day: the date, the Hijri date and the day's seven times.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.Holder> {
    public interface Listener {
        void onItemClick(int id);
    }

    private final Context context;
    private final List<JadwalHarian> items;
    private final Listener listener;

    public ScheduleAdapter(Context context, List<JadwalHarian> items, Listener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JadwalHarian day = items.get(position);
        // This order must match the ids array in Holder: date, Hijri date, then imsyak through
        // isyak.
        String[] texts = {day.getTanggal(), day.getHijri(), day.getImsyak(), day.getSubuh(), day.getTerbit(),
                day.getDzuhur(), day.getAshar(), day.getMagrib(), day.getIsyak()};
        for (int i = 0; i < texts.length; i++) holder.texts[i].setText(texts[i]);
        // The position is read when the tap happens, not captured at bind time, so it stays right
        // after rows move; it can be RecyclerView.NO_POSITION (-1) while a change is pending.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The list is held as passed in, so its current size is reported.
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        Holder(View view) {
            super(view);
            int[] ids = {R.id.txt_tanggal, R.id.txt_hijri, R.id.txt_imsyak, R.id.txt_subuh, R.id.txt_terbit,
                    R.id.txt_dzuhur, R.id.txt_ashar, R.id.txt_magrib, R.id.txt_isyak};
            texts = new TextView[ids.length];
            for (int i = 0; i < ids.length; i++) texts[i] = view.findViewById(ids[i]);
        }
    }
}
