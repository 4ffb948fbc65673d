/* Stand-in for the ads SDK's load error (ads are not rebuilt). */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    /**
     * Takes only a message, while the SDK's also takes code and domain.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
