/*
 * Helpers that tests share: setUpMedia must run before an activity is built. The other methods
 * read Audio's private static players and reset MakeupApplication's static lock by reflection.
 */
package com.bravovan.android.makeup2_free;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import Framework.Audio;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowMediaPlayer;

/** What the host does for the tests: media that MediaPlayer can open, and a look at Audio's music. */
final class TestSupport {
    private TestSupport() {
    }

    /** Tells Robolectric that every sound exists, so MediaPlayer.create returns a player. */
    static void setUpMedia() {
        // Every data source gets a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Audio.switchOn();
    }

    /** The player that Audio keeps in the named field, or null. */
    static MediaPlayer player(String name) throws Exception {
        Field field = Audio.class.getDeclaredField(name);
        field.setAccessible(true);
        // get(null) reads a static field; an instance field would throw NullPointerException here.
        return (MediaPlayer) field.get(null);
    }

    /** The raw resource of the background music that plays now, or 0 when none plays. */
    static int backgroundMusic() throws Exception {
        MediaPlayer player = player("bgMediaPlayer");
        // The shadow reports the raw resource id the player was created from.
        return (player != null && player.isPlaying()) ? shadowOf(player).getSourceResId() : 0;
    }

    /** The game starts locked on every process start; the tests share one process. */
    static void lockGame() throws Exception {
        Field field = MakeupApplication.class.getDeclaredField("isGameLocked");
        field.setAccessible(true);
        field.set(null, true);
    }
}
