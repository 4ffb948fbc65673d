/*
 * Turns file names into song entries, one map with a single "songTitle" key per name ending in
 * ".mp3". Other names are dropped and the input order is kept.
 */
package app.helpers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds the song list from the file names of the "songs" assets folder.
 */
public class SongListParser {

    private static final String SONG_EXTENSION = ".mp3";

    /**
     * One map per name ending ".mp3", in the given order, with "songTitle" = the name less
     * ".mp3"; null gives an empty list.
     */
    public ArrayList<HashMap<String, String>> loadSongs(String[] names) {
        ArrayList<HashMap<String, String>> songs = new ArrayList<>();
        if (names == null) {
            return songs;
        }
        for (String name : names) {
            // The match is case-sensitive, so "A.MP3" is dropped, and a null element throws.
            if (name.endsWith(SONG_EXTENSION)) {
                HashMap<String, String> song = new HashMap<>();
                // Drops the four extension characters: "01. A#1.mp3" gives "01. A#1".
                song.put("songTitle", name.substring(0, name.length() - SONG_EXTENSION.length()));
                songs.add(song);
            }
        }
        return songs;
    }
}
