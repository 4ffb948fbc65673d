/* Stand-in for the ads SDK's full-screen content callback (ads are not rebuilt); each method does
   nothing unless overridden. */
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
