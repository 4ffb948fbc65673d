package thod.ayyappa;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.b.a.a.e;
import c.b.b.a.a.k;

import app.helpers.AdCountDownTimer;

import com.waynell.library.DropAnimationView;

public class MainActivity extends Activity {

    public ImageView padukaImage;
    public DropAnimationView dropAnimationView;
    public TextView clickText;
    public long lastClickTime = 0;
    public c.b.b.a.a.x.a_2 interstitialAd;
    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the platform rejects it
        // once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        b.u.a_2.m(this, new c.b.b.a.a.v.c_2() {
            @Override
            public void a(c.b.b.a.a.v.b_2 initializationStatus) {
            }
        });

        e adRequest = new e(new e.a_2());

        c.b.b.a.a.x.a_2.a(this, getString(R.string.admob_interstitial_id), adRequest, new c.b.b.a.a.x.b_2() {
            @Override
            public void a(k adError) {
                Log.i("alex Main fails", adError.b);
                // On a failed load the field goes back to null, so it is non-null only while a
                // loaded ad is held.
                interstitialAd = null;
            }

            @Override
            public void b(Object ad) {
                // The loaded object arrives as Object and is cast to the stored ad type.
                MainActivity.this.interstitialAd = (c.b.b.a.a.x.a_2) ad;
                Log.i("alex Main success ", "onAdLoaded");
            }
        });


        padukaImage = (ImageView) findViewById(R.id.img_paduka);
        dropAnimationView = (DropAnimationView) findViewById(R.id.drop_animation_view);

        // Every drop uses the same flower drawable; the five arguments differ only if a different
        // drawable is passed.
        dropAnimationView.setDrawables(R.drawable.flower1, R.drawable.flower1, R.drawable.flower1,
                R.drawable.flower1,
                R.drawable.flower1);
        dropAnimationView.startAnimation();

        clickText = (TextView) findViewById(R.id.textClick);


        padukaImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new timer is created on every tap, so repeated taps start several timers at
                // once.
                new AdCountDownTimer(MainActivity.this, 3000, 1000).start();

            }
        });

    }
}
