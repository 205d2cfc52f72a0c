/*
 * Fills the map's bottom detail panel with travel time, distance and address for a tapped marker,
 * using the JSON reply that EstimationTask hands over. It writes straight into the public views
 * and the shared Gson of the MapsActivity it holds, so that activity's views must already be
 * bound. On error it shows a toast and hides the whole panel. On success it shows the detail area,
 * resets all three fields to "-", and then overwrites only the fields the reply supplies.
 */
package com.ralviza.jadwalsholat.ui;

import android.view.View;
import android.widget.Toast;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.place.Element;
import com.ralviza.jadwalsholat.model.place.GetEstimation;
import com.ralviza.jadwalsholat.model.place.Row;

import unnamed.EstimationTask;

public class EstimationCallback implements EstimationTask.Callback {

    public final MapsActivity activity;

    public EstimationCallback(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        Toast.makeText(activity.getBaseContext(), activity.getString(R.string.error_getdata),
                Toast.LENGTH_LONG).show();

        activity.bottomPanel.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(String json) {

        // Swapping visibility first means the spinner that showMarkerDetail turned on is dismissed
        // even when parsing below returns early.
        activity.detailLayout.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);

        activity.estimationText.setText("-");
        activity.distanceText.setText("-");
        activity.addressText.setText("-");

        // Only the first row, that row's first element and the first destination address are read.
        // Each missing layer leaves its field at the "-" set above.
        GetEstimation estimation = activity.gson.fromJson(json, GetEstimation.class);

        // Gson yields null for an empty reply, so all three fields stay "-".
        if (estimation == null)
            return;

        if (estimation.getRows().size() > 0) {
            Row row = estimation.getRows().get(0);

            // Returning here also skips the destination address at the end, so the address stays
            // "-" as well.
            if (row == null) {
                activity.estimationText.setText("-");
                activity.distanceText.setText("-");

                return;
            }

            if (row.getElements().size() > 0) {
                Element element = row.getElements().get(0);

                if (element == null) {
                    activity.estimationText.setText("-");
                    activity.distanceText.setText("-");

                    return;
                }

                if (element.getDuration() == null)
                    activity.estimationText.setText("-");
                else
                    activity.estimationText.setText(element.getDuration().getText());

                if (element.getDistance() == null)
                    activity.distanceText.setText("-");
                else
                    activity.distanceText.setText(element.getDistance().getText());
            }
        }

        // Checked independently of the rows, so an address can show even when the reply has no
        // travel rows.
        if (estimation.getDestinationAddresses().size() > 0) {
            activity.addressText.setText(estimation.getDestinationAddresses().get(0));
        }
    }
}
