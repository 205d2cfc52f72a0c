/*
 * Binds a Jadwal list to rows. The owning page passes besok to choose which day it shows and so
 * which Calendar gives the time. The highlight depends on setTomorrow and on setNextJadwal or
 * setNextPosition; these setters do not notify, so the caller refreshes the list after calling
 * them. Taps on a row and on its toggle go back to the listener as adapter positions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.Jadwal;

import java.util.List;

/**
 * The seven rows of one MainFragment page: name, today's or (besok) tomorrow's time, and the alarm
 * toggle. The next prayer is highlighted on the page it falls on: today's page, or tomorrow's page
 * once setTomorrow(true) says today's prayers are all past.
 */
public class JadwalAdapter extends RecyclerView.Adapter<JadwalAdapter.Holder> {

    public interface AdapterListener {
        void onJadwalClicked(int position);

        void onAlarmToggled(int position);
    }

    private final Context context;
    private final List<Jadwal> items;
    private final AdapterListener listener;
    private final boolean besok;
    /**
     * The day the next prayer falls on; it is compared with besok so that only one of the two
     * pages highlights a row.
     */
    private boolean tomorrow;
    /**
     * When set, rows are matched by identity, so it must be an object from items, not an equal
     * copy.
     */
    private Jadwal nextJadwal;
    /**
     * -1 matches no row, so nothing is highlighted by position until it is set.
     */
    private int nextPosition = -1;

    public JadwalAdapter(Context context, List<Jadwal> items, AdapterListener listener, boolean besok) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.besok = besok;
    }

    public void setTomorrow(boolean tomorrow) {
        this.tomorrow = tomorrow;
    }

    public void setNextJadwal(Jadwal nextJadwal) {
        this.nextJadwal = nextJadwal;
    }

    public void setNextPosition(int nextPosition) {
        this.nextPosition = nextPosition;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_jadwal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Jadwal jadwal = items.get(position);
        holder.name.setText(nameOf(jadwal));
        holder.time.setText(JadwalTextFormatter.format(besok ? jadwal.getCalendar_besok() : jadwal.getCalendar()));
        // setChecked does not fire the click listener, so binding never reports a toggle.
        holder.alarm.setChecked(jadwal.is_active());

        // Example: on tomorrow's page (besok true) with tomorrow true and nextPosition 1, only row
        // 1 turns yellow; with tomorrow false, no row on that page does.
        boolean next = tomorrow == besok
                && (nextJadwal != null ? jadwal == nextJadwal : position == nextPosition);
        // Both branches set a colour, so a recycled row never keeps an old highlight.
        holder.itemView.setBackgroundColor(next ? ContextCompat.getColor(context, R.color.kuning) : Color.TRANSPARENT);

        // The position is read at tap time because bound positions shift; during a removal it can
        // be NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> listener.onJadwalClicked(holder.getAdapterPosition()));
        holder.alarm.setOnClickListener(v -> listener.onAlarmToggled(holder.getAdapterPosition()));
    }

    private int nameOf(Jadwal jadwal) {
        // Any type without its own case, the isyak type among them, gets the isyak label.
        switch (jadwal.getJadwalType()) {
            case imsyakiyah:
                return R.string.main_imsy;
            case subuh:
                return R.string.main_subuh;
            case terbit:
                return R.string.main_terbit;
            case dzuhur:
                return R.string.main_dzuhur;
            case ashar:
                return R.string.main_ashar;
            case magrib:
                return R.string.main_magrib;
            default:
                return R.string.main_isyak;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final ToggleButton alarm;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_jadwal_nama);
            time = view.findViewById(R.id.txt_jadwal_jam);
            alarm = view.findViewById(R.id.tgl_alarm);
        }
    }
}
