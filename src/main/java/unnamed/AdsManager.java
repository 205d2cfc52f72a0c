/*
 * Callers reach the class through the eagerly created INSTANCE. The interstitial flag is not
 * consulted, and canShowAd reduces to AppUtils.isActivityActive, so it turns false once the
 * activity is finishing or destroyed.
 */
package unnamed;

import android.app.Activity;

/**
 * The app's wrapper of the ads SDK. The SDK here is a stand-in that serves no ads, so showAd shows
 * nothing; canShowAd only asks whether the activity could still host one, which lets the tip
 * dialog (offered only when an ad could be shown) run its flow.
 */
public class AdsManager {

    private static final AdsManager INSTANCE = new AdsManager();

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    /**
     * The stand-in SDK serves no ad, so nothing is shown whatever the flags say.
     */
    public void showAd(Activity activity, boolean interstitial, boolean afterTip) {
    }

    public boolean canShowAd(Activity activity, boolean interstitial) {
        return AppUtils.isActivityActive(activity);
    }
}
