package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's MobileAds, which is not available here. It serves no ads and needs no
 * application id; initialize does nothing.
 */
public class MobileAds {

    public static void initialize(Context context) {
    }
}
