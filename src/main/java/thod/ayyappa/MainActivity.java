/*
 * Shows a full-screen start screen with a falling-flower animation over a tappable image, and
 * starts loading a mobile-ads interstitial in the background as soon as it is created. The load
 * result arrives later on a callback. On success the callback stores the ad in interstitialAd, and
 * on failure it sets the field to null, so the field stays null until loading finishes. Tapping
 * the image starts an AdCountDownTimer built with this activity, 3000 and 1000.
 */
package thod.ayyappa;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.helpers.AdCountDownTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.waynell.library.DropAnimationView;

public class MainActivity extends Activity {

    public ImageView padukaImage;
    public DropAnimationView dropAnimationView;
    public TextView clickText;
    public long lastClickTime = 0;
    /**
     * Written only from the load callbacks below, so it is null while the load is pending or after
     * it fails.
     */
    public InterstitialAd interstitialAd;
    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this and the
        // fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous: onCreate returns before either callback runs, and the ad id
        // comes from a string resource.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("alex Main fails", adError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                MainActivity.this.interstitialAd = ad;
                Log.i("alex Main success ", "onAdLoaded");
            }
        });


        padukaImage = (ImageView) findViewById(R.id.img_paduka);
        dropAnimationView = (DropAnimationView) findViewById(R.id.drop_animation_view);

        // The same drawable is passed five times, so every falling item uses one image.
        dropAnimationView.setDrawables(R.drawable.flower1, R.drawable.flower1, R.drawable.flower1,
                R.drawable.flower1,
                R.drawable.flower1);
        dropAnimationView.startAnimation();

        clickText = (TextView) findViewById(R.id.textClick);


        padukaImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new timer is made on each tap, so rapid taps start several timers at once.
                new AdCountDownTimer(MainActivity.this, 3000, 1000).start();

            }
        });

    }
}
