/*
 * Shows the songs from the "songs" assets folder as an image grid with a banner ad, and passes
 * grid taps to SongListClickListener, which opens the touch screen for the chosen song. Titles
 * come from the same asset listing and parser that SongActivity uses, so a grid position is also
 * an index into that screen's list. Each onResume clears adShown and loads a new interstitial into
 * interstitialAd, which the click listener may show once before navigating. Back asks for
 * confirmation, and the options menu offers rating, sharing and a store search page.
 */
package thod.ayyappa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.helpers.AppHelper;
import app.helpers.CancelDialogListener;
import app.helpers.FinishActivityListener;
import app.helpers.GridImageAdapter;
import app.helpers.SongListParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class SongListActivity extends Activity {

    public final SongListParser songLoader = new SongListParser();

    /**
     * Twenty-five drawables cycling from i1 to i4, given to the grid adapter alongside the titles.
     */
    public final int[] imageIds = {
            R.drawable.i1,
            R.drawable.i2,
            R.drawable.i3,
            R.drawable.i4,
            R.drawable.i1,
            R.drawable.i2,
            R.drawable.i3,
            R.drawable.i4,
            R.drawable.i1,
            R.drawable.i2,
            R.drawable.i3,
            R.drawable.i4,
            R.drawable.i1,
            R.drawable.i2,
            R.drawable.i3,
            R.drawable.i4,
            R.drawable.i1,
            R.drawable.i2,
            R.drawable.i3,
            R.drawable.i4,
            R.drawable.i1,
            R.drawable.i2,
            R.drawable.i3,
            R.drawable.i4,
            R.drawable.i1,
    };

    public ArrayList<HashMap<String, String>> songList = new ArrayList<>();
    public AppHelper rateHelper;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    /**
     * Set by the click listener once it shows an ad, and cleared on each resume, so at most one ad
     * is shown per visit.
     */
    public boolean adShown = false;
    public static final int defaultValue = 0;

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit?");
        // Not cancelable, so back or a tap outside does not close the dialog; the user must choose
        // Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new FinishActivityListener(this));
        builder.setNegativeButton("No", CancelDialogListener.INSTANCE);
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Built once here and reused by the banner below and by every interstitial load in
        // onResume, which runs after onCreate.
        adRequest = new AdRequest.Builder().build();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        GridView gridView = (GridView) findViewById(R.id.grid_view_image_text);
        rateHelper = new AppHelper(getApplicationContext());


        /* ************* Initialize the Grid View*/
        String[] songPaths = null;
        try {
            songPaths = getResources().getAssets().list("songs");
        } catch (IOException e) {
            e.printStackTrace();
        }

        /* Listing all the songs from the asset folder */
        songList = songLoader.loadSongs(songPaths);
        // Titles are in songList order, so grid item i is song i.
        String[] songsList = getSongTitles();

        gridView.setAdapter(new GridImageAdapter(SongListActivity.this, songsList, imageIds, false));

        /* On click event for Grid View */
        gridView.setOnItemClickListener(new SongListClickListener(this));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_rate:
                // Rating is delegated to AppHelper.
                rateHelper.rateApp();
                return true;
            case R.id.item_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                //Get the app shared URL
                final String appPackageName = getPackageName();
                // The store address is built from this app's own package name, so the shared text
                // points at whatever package is installed.
                Uri intentUri = Uri.parse("https://play.google.com/store/apps/details?id="
                        + appPackageName);
                final String extraText = "Mantras - Android app on Google Play \n" +
                        intentUri.toString();

                share.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                share.putExtra(Intent.EXTRA_TEXT, extraText);
                startActivity(Intent.createChooser(share, "Sharing Option"));
                return true;
            case R.id.item_more:
                // Opens the store search page in whichever app handles the view intent.
                final Uri marketUri = Uri.parse("https://play.google.com/store/search?q=pub%3A%22Sample%20Studio%22&c=apps");
                Intent browserIntentTamil = new Intent(android.content.Intent.ACTION_VIEW, marketUri);
                startActivity(browserIntentTamil);
                return true;
        }
        // Returning false leaves other items to default handling.
        return false;
    }


    @Override
    public void onResume() {
        // Cleared first so that the next tap may show the newly loaded ad.
        adShown = false;
        super.onResume();
        // A new ad is loaded on every resume because the click listener's callback clears the
        // field once an ad has been shown.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id_2), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("alex List fails", adError.getMessage());
                // A null field makes the click listener open the next screen without an ad.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                SongListActivity.this.interstitialAd = ad;
                Log.i("alex List success ", "onAdLoaded");
            }
        });

    }

    /**
     * Returns the "songTitle" value of each song in list order, or an empty array for an empty
     * list.
     */
    public final String[] getSongTitles() {
        String[] titles = new String[songList.size()];

        for (int i = 0; i < songList.size(); i++) {
            // Get title of the song from songsList
            titles[i] = songList.get(i).get("songTitle");
        }
        return titles;
    }
}
