/* Stand-in for the ads SDK's interstitial load callback (ads are not rebuilt). */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * An interface here, while the SDK's is an abstract class.
 */
public interface InterstitialAdLoadCallback {
    void onAdFailedToLoad(LoadAdError adError);

    void onAdLoaded(InterstitialAd ad);
}
