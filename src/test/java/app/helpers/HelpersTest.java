/*
 * Plain unit tests of the song-name filter and the time format. loadSongs must keep only .mp3
 * names in input order and treat null as empty. formatTime must switch to the hour form exactly at
 * one hour.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class HelpersTest {

    @Test
    public void loadSongsKeepsOnlyMp3NamesInOrderAndTakesNullAsEmpty() {
        assertTrue(new SongListParser().loadSongs(null).isEmpty());

        ArrayList<HashMap<String, String>> songs = new SongListParser()
                .loadSongs(new String[] {"02. B#2.mp3", "cover.png", "01. A#1.mp3"});
        assertEquals(2, songs.size());
        assertEquals("02. B#2", songs.get(0).get("songTitle"));
        assertEquals("01. A#1", songs.get(1).get("songTitle"));
    }

    @Test
    public void formatTimeShowsHoursFromOneHourOn() {
        // A null context is enough because formatTime never touches it.
        AppHelper helper = new AppHelper(null);
        assertEquals("0:00", helper.formatTime(0));
        assertEquals("59:59", helper.formatTime(3599999));
        assertEquals("1:00:05", helper.formatTime(3605000));
    }
}
