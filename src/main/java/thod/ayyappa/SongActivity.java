/*
 * Plays one song from the app's "songs" assets folder, chosen by the "position" extra, over an
 * animated background with a seek bar, time labels, play/pause, and bell and conch effects.
 * onCreate builds the song list, creates one MediaPlayer, requests audio focus and calls
 * loadAndPlay. loadAndPlay resets the player, loads the asset, starts playback and schedules
 * progressUpdater on the shared handler. progressUpdater re-posts itself every 100 ms, and seeking
 * removes it while the thumb is dragged and posts it again on release. Focus loss pauses playback
 * and marks pausedByFocus so that a later gain resumes only what focus stopped, and
 * onPause/onResume wake the screen and disable the keyguard when the screen goes off.
 */
package thod.ayyappa;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.waynell.library.DropAnimationView;

import app.helpers.AppHelper;
import app.helpers.OrbitAnimation;
import app.helpers.SleepTimerMenuListener;
import app.helpers.SongListParser;
import app.helpers.SongOptionsMenuListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class SongActivity  extends Activity  implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener, AudioManager.OnAudioFocusChangeListener  {

    public ImageButton playPauseButton;
    public SeekBar progressBar;
    public TextView currentDurationLabel;
    public TextView totalDurationLabel;
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    public KeyguardManager.KeyguardLock keyguardLock;
    public MediaPlayer mediaPlayer;
    public AppHelper timeFormatter;

    /**
     * Created without a Looper argument on the thread that builds the activity, so progressUpdater
     * runs on the UI thread and may touch the views.
     */
    public final Handler handler = new Handler();

    public final SongListParser songLoader = new SongListParser();


    /* Background */
    public FrameLayout godFrame;
    public Animation diyaAnimation;
    public ImageView diyaImage;

    public TextView songTitleLabel;
    /**
     * Set when focus loss pauses playback and cleared whenever playback resumes, so a focus gain
     * restarts only a song that focus loss stopped, not one the user paused.
     */
    public boolean pausedByFocus = false;
    public MediaPlayer effectPlayer;
    /**
     * Holds the descriptor of the latest effect only; it is closed right after being handed to the
     * player.
     */
    public AssetFileDescriptor effectDescriptor;
    /**
     * Must be a valid index into songList, since loadAndPlay reads the song with get.
     */
    public int songPosition = 0;
    public ArrayList<HashMap<String, String>> songList = new ArrayList<>();

    public static final int defaultValue = 0;

    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {

            // Zero defaults keep the labels and bar at 0 once onDestroy has released the player
            // and set it to null.
            long totalDuration = 0;
            long currentDuration = 0;

            if (mediaPlayer != null) {
                totalDuration = mediaPlayer.getDuration();
                currentDuration = mediaPlayer.getCurrentPosition();
            }

            totalDurationLabel.setText("" + timeFormatter.formatTime(totalDuration));
            currentDurationLabel.setText("" + timeFormatter.formatTime(currentDuration));

            // Updateing progress bar
            int totalSeconds = (int) (totalDuration / 1000);
            int currentSeconds = (int) (currentDuration / 1000);
            // Example: 30 s played of 120 s gives 30 / 120 * 100 = 25. With a zero duration both
            // values are 0, the division yields NaN, and intValue turns NaN into 0. Whole seconds
            // are used, so the bar moves in one-second steps.
            int progress = Double.valueOf((double) currentSeconds / (double) totalSeconds * 100.0).intValue();
            // The value is a percentage because loadAndPlay sets the bar's max to 100.
            progressBar.setProgress(progress);

            // Running this thread after 100 milliseconds
            handler.postDelayed(this, 100);
        }
    };
    /**
     * currentRepeat counts how many times the current song has played so far, and repeatCount is
     * the total wanted; onCompletion replays while the first is below the second.
     */
    public int currentRepeat = 1;
    public int repeatCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_song);
        Intent in = getIntent();
        // Defaults to 0, the first song, when the extra is missing.
        songPosition = in.getIntExtra("position", 0);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        godFrame = (FrameLayout) findViewById(R.id.image_god);
        diyaImage = (ImageView) findViewById(R.id.imageDiya);
        // The orbit animation is given the diya image and 150.0f, and the next lines make it last
        // 8 s and repeat without end.
        diyaAnimation = new OrbitAnimation(diyaImage, 150.0f);

        /***** Song Activity *****/

        progressBar = (SeekBar) findViewById(R.id.songProgressBar);
        currentDurationLabel = (TextView) findViewById(R.id.songCurrentDurationLabel);
        totalDurationLabel = (TextView) findViewById(R.id.songTotalDurationLabel);
        playPauseButton = (ImageButton) findViewById(R.id.btnPlayPause);

        songTitleLabel = (TextView) findViewById(R.id.songTitle);
        ImageButton mPopup = (ImageButton) findViewById(R.id.btnMenu);
        DropAnimationView dropAnimationView = (DropAnimationView) findViewById(R.id.drop_animation_view);


        godFrame.setBackgroundResource(R.drawable.slide_show);
        diyaAnimation.setDuration(8000);
        diyaImage.startAnimation(diyaAnimation);

        diyaAnimation.setRepeatCount(Animation.INFINITE);
        // The cast needs slide_show to be a frame animation list; start then cycles its frames as
        // the background.
        AnimationDrawable frameAnimation = (AnimationDrawable) godFrame.getBackground();
        frameAnimation.start();


        ImageButton popupRepeat = (ImageButton) findViewById(R.id.btnRepeat);

        timeFormatter = new AppHelper(getApplicationContext());
        // Kept for onPause, which checks whether the screen is on.
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);


        dropAnimationView.setDrawables(R.drawable.flower1, R.drawable.flower1, R.drawable.flower1,
                R.drawable.flower1,
                R.drawable.flower1);
        dropAnimationView.startAnimation();


        String[] songPaths= null;
        try {
            // Listed and parsed the same way as in SongListActivity, so the index received in the
            // extra names the same song here.
            songPaths = getResources().getAssets().list("songs");
        } catch (IOException e) {
            // On failure songPaths stays null and is passed to loadSongs as is.
            e.printStackTrace();
        }

        /* Listing all the songs from the asset folder */
        songList = songLoader.loadSongs(songPaths);

        progressBar.setOnSeekBarChangeListener(this);
        mediaPlayer = new MediaPlayer();
        // The completion listener drives repeat playback in onCompletion.
        mediaPlayer.setOnCompletionListener(this);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Requests lasting focus for the music stream; later changes arrive in onAudioFocusChange,
        // and focus is given up in onDestroy.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        /* Load the selected song from assets and play it */
        loadAndPlay();

        /* Play button and pause button click */
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The null checks cover the player after onDestroy has released it and set it to
                // null.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.play);
                } else {
                    // Resume song
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        // A manual resume clears the flag so that a later focus gain does not act
                        // on an old pause.
                        pausedByFocus = false;
                        playPauseButton.setImageResource(R.drawable.pause);
                    } else
                        // Do Nothing
                        return;

                }
            }
        });

        /* Option menu click*/
        mPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(SongActivity.this, v);
                //inflating menu from xml resource
                new MenuInflater(SongActivity.this).inflate(R.menu.menu, popup.getMenu());
                // force the popup to show item icons
                try {
                    // Looks up PopupMenu's private "mPopup" helper by reflection and calls its
                    // setForceShowIcon(true) so item icons are drawn. Any failure, such as the
                    // field or method being absent, is caught as Throwable and logged, and the
                    // menu is still shown below.
                    Field[] fields = popup.getClass().getDeclaredFields();
                    for (Field field : fields) {
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Object menuPopupHelper = field.get(popup);
                            Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                    .getClass().getName());
                            Method setForceIcons = classPopupHelper.getMethod(
                                    "setForceShowIcon", boolean.class);
                            setForceIcons.invoke(menuPopupHelper, Boolean.TRUE);
                            break;
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                //adding click listener
                popup.setOnMenuItemClickListener(new SongOptionsMenuListener(SongActivity.this));
                //displaying the popup
                popup.show();
            }
        });

        /* Repeat menu click*/
        popupRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(SongActivity.this, v);
                //inflating menu from xml resource
                new MenuInflater(SongActivity.this).inflate(R.menu.popup, popup.getMenu());
                //adding click listener
                popup.setOnMenuItemClickListener(new SleepTimerMenuListener(SongActivity.this));
                //displaying the popup
                popup.show();
            }
        });

    }

    /**
     * Left empty: the seek is applied once, when the touch ends, not on each progress step.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {

    }

    /**
     * Removing the refresh here stops it from overwriting the thumb position while the user drags
     * it.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // remove message Handler from updating progress bar
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // removeCallbacks drops every pending post of the runnable, so the single post at the end
        // leaves exactly one refresh scheduled.
        handler.removeCallbacks(progressUpdater);
        int totalDuration = 0;
        // 50% of 125000 ms gives 125 s, then 62 s, then 62000 ms.
        if (mediaPlayer != null) {
            totalDuration = mediaPlayer.getDuration();
        }

        // convert the percentage into whole seconds, then milliseconds
        int currentPosition = (int) ((double) seekBar.getProgress() / 100.0
                * (double) (totalDuration / 1000)) * 1000;

        // forward or backward to certain seconds
        if (mediaPlayer != null) {
            // seekTo takes milliseconds, which is why the whole-second value was multiplied by
            // 1000.
            mediaPlayer.seekTo(currentPosition);
        }
        // update timer progress again */
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // Loss codes, including transient and duck losses, are negative and gain codes are
        // positive, so any loss pauses and any gain may resume.
        if (focusChange <= 0) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pausedByFocus = true;
                mediaPlayer.pause();
                playPauseButton.setImageResource(R.drawable.play);
            }
        } else {
            // Resumes only when focus loss caused the pause; a song the user paused stays paused.
            if (mediaPlayer != null && pausedByFocus) {
                mediaPlayer.start();
                pausedByFocus = false;
                playPauseButton.setImageResource(R.drawable.pause);
            }

        }
    }

    /**
     * Swings the tapped view and plays bell.mp3 from assets once on a fresh MediaPlayer. Each tap
     * makes a new player, so taps in quick succession play overlapping sounds.
     */
    public void onClickBell(View view) {
        YoYo.with(Techniques.Swing)
                .playOn(view);

        effectPlayer = new MediaPlayer();
        // Releasing on completion frees each short-lived player, since the field is overwritten by
        // the next tap.
        effectPlayer.setOnCompletionListener(MediaPlayer::release);
        try {
            effectDescriptor = getAssets().openFd("bell.mp3");

            // setDataSource with a file descriptor lets the caller close it as soon as the call
            // returns, which is why it is closed before prepare.
            effectPlayer.setDataSource(effectDescriptor.getFileDescriptor(),
                    effectDescriptor.getStartOffset(), effectDescriptor.getLength());
            // Prepare
            effectDescriptor.close();
            effectPlayer.prepare();
            // Always plays effect once
            effectPlayer.start();

        } catch (Exception e) {
            // Any failure, such as a missing asset, is logged and no sound plays.
            e.printStackTrace();
        }

    }

    /**
     * Works like onClickBell but with a landing animation and shankh.mp3.
     */
    public void onClickShanka(View view) {
        YoYo.with(Techniques.Landing)
                .playOn(view);
        effectPlayer = new MediaPlayer();
        effectPlayer.setOnCompletionListener(MediaPlayer::release);
        try {
            effectDescriptor = getAssets().openFd("shankh.mp3");

            effectPlayer.setDataSource(effectDescriptor.getFileDescriptor(),
                    effectDescriptor.getStartOffset(), effectDescriptor.getLength());
            // Prepare
            effectDescriptor.close();
            effectPlayer.prepare();
            // Always plays effect once
            effectPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Shows the play icon first; loadAndPlay switches it back to pause if the song replays.
        playPauseButton.setImageResource(R.drawable.play);

        // With repeatCount 3 the song plays three times: the completions at currentRepeat 1 and 2
        // replay it and raise the count to 2 and 3, and the third completion fails the test and
        // shows the toast. With both at 1, the first completion goes straight to the toast.
        if (currentRepeat < repeatCount) {

            loadAndPlay();
            // Incremented after loadAndPlay and never reset here, so the count spans the whole
            // life of the activity.
            currentRepeat++;

        } else
            Toast.makeText(getApplicationContext(), "Press back and select mantra to play", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the refresh loop as the activity is destroyed; progressUpdater would also cope
        // with the null player set below.
        handler.removeCallbacks(progressUpdater);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
        if (keyguardLock != null) {
            // Undoes the disableKeyguard call made in onPause so the lock screen returns.
            keyguardLock.reenableKeyguard();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // release frees the player's native resources, and the null lets the other methods'
            // null checks skip it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Runs only when the pause came from the screen turning off, not when another screen
        // covers this one.
        if (!powerManager.isScreenOn()) {
            KeyguardManager myKeyManager =
                    (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardLock == null) {
                // Created once and reused, so onDestroy re-enables the same lock that was
                // disabled.
                keyguardLock = myKeyManager.newKeyguardLock("MyKeyguardLock");
            }
            keyguardLock.disableKeyguard();
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, and
            // ON_AFTER_RELEASE keeps it on a little longer after release; onResume releases the
            // lock.
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
            wakeLock.acquire();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is on again, so the wake lock taken when it turned off has done its work.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }


    /**
     * Loads the song at songPosition into the single MediaPlayer and starts it; called from
     * onCreate and from onCompletion for repeats.
     */
    public final void loadAndPlay() {
        try {
            if (mediaPlayer == null) {
                return;
            }
            // reset returns the player to the idle state, where setDataSource is allowed; without
            // it, a repeat after playback finished could not set a new source.
            mediaPlayer.reset();

            final String songName = songList.get(songPosition).get("songTitle");


            // Takes the text before the first "#", then the text after the first ". " match; the
            // pattern is a regular expression, so "." matches any character. Example: "03. Song
            // Name#x" gives "03. Song Name" and then "Song Name".
            songTitleLabel.setText(songName.split("#", 2)[0].split(". ", 2)[1]);

            try {
                // Songs are read as "songs/" + title + ".mp3", so each title must be its asset
                // file name without the extension.
                AssetFileDescriptor afd = getAssets().openFd("songs/" + songName + ".mp3");
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } catch (Exception ignored) {
                // A missing or unreadable song file is ignored.
            }

            // When the source could not be set above, prepare throws IllegalStateException and the
            // outer catch logs it, so nothing plays.
            mediaPlayer.prepare();
            mediaPlayer.start();
            playPauseButton.setImageResource(R.drawable.pause);
          /* Update progress bar*/
            progressBar.setProgress(0);
            progressBar.setMax(100);
            // From here the refresh loop keeps re-posting itself every 100 ms.
            handler.postDelayed(progressUpdater, 100);

        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }


}
