/*
 * Binds saved locations to rows and passes checks and deletes to the listener by position. The
 * adapter changes neither the list nor the checked flags, so the listener has to update the data
 * and notify the adapter for rows to change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.UserLocationList;

import java.util.List;

/**
 * Rows of the saved locations: the address, a check box that makes the row the manual location,
 * and a delete button.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.Holder> {

    public interface Listener {
        void onItemChecked(int position, boolean value);

        void onItemRemoved(int position);
    }

    private final List<UserLocationList> locations;
    private final Listener listener;

    public LocationAdapter(List<UserLocationList> locations, Listener listener) {
        this.locations = locations;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UserLocationList item = locations.get(position);
        // Each row needs a non-null UserLocation, since its address is read here.
        holder.address.setText(item.getUserLocation().getAlamat());
        // Set from the model on every bind, so a recycled row never shows another row's state.
        holder.check.setChecked(item.isChecked());
        // The box has already toggled when the click arrives, so isChecked passes the new state;
        // the model is not updated here.
        holder.check.setOnClickListener(v -> listener.onItemChecked(holder.getAdapterPosition(), holder.check.isChecked()));
        // The position is taken at tap time and can be NO_POSITION (-1) while the row is being
        // removed.
        holder.delete.setOnClickListener(v -> listener.onItemRemoved(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView address;
        final CheckBox check;
        final ImageView delete;

        Holder(View view) {
            super(view);
            address = view.findViewById(R.id.txt_address);
            check = view.findViewById(R.id.cb_location);
            delete = view.findViewById(R.id.img_delete);
        }
    }
}
