/*
 * Shows a countdown on MainActivity's clickText, in whole seconds, then shows the activity's
 * interstitial ad if one is held and starts TouchActivity. It reads the activity's fields when
 * each callback runs, so they may change while the timer is running.
 */
package app.helpers;

import android.content.Intent;
import android.os.CountDownTimer;

import thod.ayyappa.MainActivity;
import thod.ayyappa.TouchActivity;

/**
 * The countdown after the paduka tap: shows the seconds left, then the held ad, if any, and
 * opens TouchActivity.
 */
public class AdCountDownTimer extends CountDownTimer {

    private final MainActivity activity;

    public AdCountDownTimer(MainActivity activity, long totalMs, long intervalMs) {
        super(totalMs, intervalMs);
        this.activity = activity;
    }

    @Override
    public void onTick(long msLeft) {
        // Integer division truncates, so 2999 ms left shows "2".
        activity.clickText.setText(String.valueOf(msLeft / 1000));
    }

    @Override
    public void onFinish() {
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
        activity.startActivity(new Intent(activity, TouchActivity.class));
    }
}
