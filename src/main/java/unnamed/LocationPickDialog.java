/*
 * Shows the dialog from inside the constructor, so the caller needs no reference afterwards.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.UserLocation;

import java.util.List;

/**
 * Shows the places a search found; tapping one hands its index in the results to the listener.
 */
public class LocationPickDialog {

    public interface Listener {
        void onLocationSelected(int position);
    }

    public LocationPickDialog(Context context, List<UserLocation> results, Listener listener) {
        // Labels follow the order of results, so the tapped index points into that same list.
        String[] addresses = new String[results.size()];
        for (int i = 0; i < addresses.length; i++) {
            addresses[i] = results.get(i).getAlamat();
        }
        // A tap both reports the choice and dismisses the dialog; an empty result list shows an
        // empty dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.pick_location)
                .setItems(addresses, (dialog, which) -> listener.onLocationSelected(which))
                .show();
    }
}
