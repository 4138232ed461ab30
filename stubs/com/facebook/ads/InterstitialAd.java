// Stand-in for the ad service's interstitial: there is no ad network here. A load completes later
// on the main thread unless destroy() comes first; show() draws nothing and logs the placement id.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loaded = new Runnable() {
        @Override
        public void run() {
            listener.onAdLoaded(InterstitialAd.this);
        }
    };

    /**
     * The context is ignored here, and no network request is ever made.
     */
    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(loaded);
    }

    public void destroy() {
        handler.removeCallbacks(loaded);
    }

    /**
     * This show() logs and reports a display even if nothing has loaded, unlike the library, whose
     * show() returns false without a loaded ad.
     */
    public void show() {
        Log.i("InterstitialAd", "shown: " + placementId);
        listener.onInterstitialDisplayed(this);
    }
}
