/* Stand-in for the ads SDK's show error (ads are not rebuilt). */
package com.google.android.gms.ads;

/**
 * Holds no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
