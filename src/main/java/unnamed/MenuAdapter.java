/*
 * Binds MenuEntry rows. A row whose icon is -1 is a header: bold, without an icon and not
 * clickable. Every other row shows its icon and reports taps by adapter position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralviza.jadwalsholat.R;

import java.util.List;

/**
 * The drawer list: section headers (icon -1) and entries, which report their position on a tap.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {

    public interface OnItemClick {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<MenuEntry> items;
    private final OnItemClick listener;

    public MenuAdapter(Context context, List<MenuEntry> items, OnItemClick listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuEntry entry = items.get(position);
        holder.title.setText(entry.getTitle());
        boolean header = entry.getIcon() == -1;
        // The typeface is set on every bind, so a view reused from a header does not leave an
        // entry bold.
        holder.title.setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
        holder.icon.setVisibility(header ? View.GONE : View.VISIBLE);
        if (header) {
            // Cleared on purpose: rows are recycled, and a view that showed an entry would
            // otherwise keep its click listener.
            holder.itemView.setOnClickListener(null);
        } else {
            // Only entries get an image; headers hide the view instead, so -1 never reaches
            // setImageResource.
            holder.icon.setImageResource(entry.getIcon());
            // Reports the position, not the entry, so the listener looks the entry up in the same
            // list; taps on headers never reach it.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_menu_icon);
            title = view.findViewById(R.id.txt_menu_title);
        }
    }
}
