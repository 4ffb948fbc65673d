/* Stand-in for the ads SDK's interstitial ad (ads are not rebuilt): no network; a load hands a new
   ad to the callback at once. An ad shows once: showing it tells the content callback "shown" then
   "dismissed", and showing it again tells it "failed to show". */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback contentCallback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        // Succeeds at once for any unit or request, unlike the SDK's asynchronous network load.
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        if (contentCallback == null) {
            return;
        }
        if (again) {
            contentCallback.onAdFailedToShowFullScreenContent(new AdError());
        } else {
            contentCallback.onAdShowedFullScreenContent();
            // The SDK reports dismissal only when the ad is closed.
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
