/*
 * Robolectric tests of the player screen, each starting SongActivity on song position 1 with every
 * MediaPlayer reporting a 125-second length. The tests drive it through taps, popup listeners,
 * audio-focus callbacks and the controller's lifecycle steps. They advance the main looper's clock
 * so that playback, progress, animations and repeats run, then read the activity's fields
 * directly. idle and tap keep each step synchronous. holdFrames must come before an animation
 * starts, or its frames are not seen mid-run.
 */
package thod.ayyappa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.helpers.OrbitAnimation;

import com.waynell.library.DropAnimationView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SongActivityTest {

    /**
     * 125000 ms is "2:05" on the total label, and it is the base of every percentage below.
     */
    private static final int SONG_MS = 125000;

    private ActivityController<SongActivity> controller;
    private SongActivity activity;

    @Before
    public void start() {
        // A device's decoder would tell the length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
        // The extra "position" 1 picks "Swamiye Saranam". Built without the extra, the activity
        // plays "Sharanam".
        controller = Robolectric.buildActivity(SongActivity.class,
                new Intent().putExtra("position", 1)).setup();
        activity = controller.get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Running the looper at once finishes the click's posted work before the asserts.
        idle(0);
    }

    private int playPauseIcon() {
        // Identifies the shown icon by the resource it was loaded from, such as R.drawable.play.
        return shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId();
    }

    /** Frames wait for the clock from here on, so animations are seen while they run. */
    private static void holdFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void playsTheChosenSongWithItsLabelsAndAnimations() {
        assertEquals("Swamiye Saranam", activity.songTitleLabel.getText().toString());

        holdFrames();
        SongActivity first = Robolectric.buildActivity(SongActivity.class).setup().get();
        assertEquals("Sharanam", first.songTitleLabel.getText().toString());
        assertTrue(first.mediaPlayer.isPlaying());
        assertTrue(((AnimationDrawable) first.godFrame.getBackground()).isRunning());
        assertTrue(first.diyaImage.getAnimation() instanceof OrbitAnimation);

        idle(3000);
        assertEquals("2:05", first.totalDurationLabel.getText().toString());
        assertEquals("0:03", first.currentDurationLabel.getText().toString());
        // After 3 s of 125 s, progress is 3000 × 100 / 125000 = 2.4, shown as 2.
        assertEquals(2, first.progressBar.getProgress());
        assertTrue(((DropAnimationView) first.findViewById(R.id.drop_animation_view))
                .getChildCount() > 0);
    }

    @Test
    public void playPauseTogglesPlaybackAndIcon() {
        tap(R.id.btnPlayPause);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, playPauseIcon());
        tap(R.id.btnPlayPause);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, playPauseIcon());

        // Without a player, a tap must not throw and must leave the icon as it was.
        activity.mediaPlayer = null;
        tap(R.id.btnPlayPause);
        assertEquals(R.drawable.pause, playPauseIcon());
    }

    @Test
    public void releasingTheSeekBarSeeksToItsPercentageInWholeSeconds() {
        activity.progressBar.setProgress(50);
        activity.onStopTrackingTouch(activity.progressBar);
        // 50% of 125000 ms is 62500, and the seek goes to 62000 because it uses whole seconds.
        assertEquals(62000, shadowOf(activity.mediaPlayer).getPendingSeek());

        activity.mediaPlayer.pause();
        activity.progressBar.setProgress(20);
        activity.onStopTrackingTouch(activity.progressBar);
        // The seek still happens while paused, and 20% gives exactly 25000.
        assertEquals(25000, shadowOf(activity.mediaPlayer).getPendingSeek());
    }

    @Test
    public void chosenRepeatCountReplaysTheSongThatManyTimesThenAsksForAnother() {
        tap(R.id.btnRepeat);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        MenuItem threeTimes = null;
        for (int i = 0; i < menu.size(); i++) {
            // The repeat listener uses the item's order as the count, so order 3 means three
            // plays.
            if (menu.getItem(i).getOrder() == 3) {
                threeTimes = menu.getItem(i);
            }
        }
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(threeTimes);

        // Two and a half song lengths in, the third play is under way, so the song still plays and
        // no toast has shown.
        idle(2 * SONG_MS + SONG_MS / 2);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertNull(ShadowToast.getTextOfLatestToast());
        // One more length ends the third play, so playback stops and the toast asks for another
        // song.
        idle(SONG_MS);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals("Press back and select mantra to play", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuPopupRatesSharesAndShowsMoreApps() {
        tap(R.id.btnMenu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
        Menu menu = popup.getMenu();
        // The menu listener is called directly and the popup's own click handling is skipped.
        StoreIntents.check(activity, () -> listener.onMenuItemClick(menu.findItem(R.id.item_rate)),
                () -> listener.onMenuItemClick(menu.findItem(R.id.item_share)),
                () -> listener.onMenuItemClick(menu.findItem(R.id.item_more)));
    }

    @Test
    public void bellAndConchPlayTheirSoundWithTheirAnimation() {
        holdFrames();
        View bell = activity.findViewById(R.id.imageBell);
        bell.performClick();
        // Twenty 16 ms steps, 320 ms in all, move the bell's rotation off zero.
        for (int frame = 0; frame < 20; frame++) {
            idle(16);
        }
        MediaPlayer bellPlayer = activity.effectPlayer;
        assertTrue(bellPlayer.isPlaying());
        assertNotEquals(0f, bell.getRotation(), 0f);

        View conch = activity.findViewById(R.id.imageConch);
        conch.performClick();
        // The conch plays on a different player object from the bell's.
        assertNotSame(bellPlayer, activity.effectPlayer);
        assertTrue(activity.effectPlayer.isPlaying());
        // Alpha reads 0 right after the tap, before any frame has run.
        assertEquals(0f, conch.getAlpha(), 0f);
    }

    @Test
    public void focusLossPausesAndGainResumesOnlyWhatTheLossPaused() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The test calls the listener from the activity's last focus request, as the system would.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(activity.mediaPlayer.isPlaying());
        // A transient loss pauses playback and shows the play icon. The gain that follows resumes
        // playback because the loss did the pausing.
        assertEquals(R.drawable.play, playPauseIcon());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(activity.mediaPlayer.isPlaying());

        tap(R.id.btnPlayPause);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // Here the user paused first, so playback stays off after the loss and the gain.
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void screenOffWakesAndUnlocksUntilResumeAndDestroyReleasesEverything() {
        ShadowPowerManager power = shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE));
        power.setIsInteractive(false);
        // Pausing while the screen is not interactive must hold a wake lock and disable the
        // keyguard.
        controller.pause();
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        assertFalse(shadowOf(activity.keyguardLock).isEnabled());
        power.setIsInteractive(true);
        // Resuming with the screen on must release the wake lock.
        controller.resume();
        assertFalse(wakeLock.isHeld());

        MediaPlayer player = activity.mediaPlayer;
        // The player is kept first because destroy must null the field. The test then expects the
        // keyguard enabled again, no pending progress callbacks and the player at END.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(activity.keyguardLock).isEnabled());
        assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
        assertNull(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
