package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Maps SDK's SupportMapFragment, whose map renders only with Google Play
 * services: an empty view, inflatable from a fragment tag, that hands its GoogleMap to
 * getMapAsync's callback on the main thread.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (map == null) map = new GoogleMap(requireContext());
            callback.onMapReady(map);
        });
    }

    @Override
    public void onDestroy() {
        if (map != null) map.setMyLocationEnabled(false);
        super.onDestroy();
    }
}
