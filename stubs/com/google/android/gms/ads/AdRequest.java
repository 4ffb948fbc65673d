/* Stand-in for the ads SDK's ad request and its builder (ads are not rebuilt): they hold nothing. */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
