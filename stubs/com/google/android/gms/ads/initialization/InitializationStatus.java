/* Stand-in for the ads SDK's init status (ads are not rebuilt): it holds nothing. */
package com.google.android.gms.ads.initialization;

/**
 * Holds no adapter statuses, unlike the SDK's.
 */
public class InitializationStatus {
}
