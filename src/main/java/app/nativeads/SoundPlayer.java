/*
 * Holds three MediaPlayer objects, each created once from its raw sound in the constructor. The
 * fields stay mutable so other code can swap a played player for a fresh one.
 */
package app.nativeads;

import android.content.Context;
import android.media.MediaPlayer;

import com.belveren.a1pic1wordforkids.MainTTSApplication;
import com.belveren.a1pic1wordforkids.R;

/**
 * The game's click, correct and wrong sounds. Each player is made here, so the first tap finds one
 * to release; KeyClickListener replaces them as it plays.
 */
public final class SoundPlayer {
    public final MainTTSApplication app;
    public final Context context;
    public MediaPlayer clickPlayer;
    public MediaPlayer correctPlayer;
    public MediaPlayer wrongPlayer;

    public SoundPlayer(Context context) {
        this.context = context;
        this.app = (MainTTSApplication) context.getApplicationContext();
        // MediaPlayer.create returns null when a sound cannot be prepared, so any of these fields
        // may be null.
        this.clickPlayer = MediaPlayer.create(context, R.raw.click);
        this.correctPlayer = MediaPlayer.create(context, R.raw.correct);
        this.wrongPlayer = MediaPlayer.create(context, R.raw.wrong);
    }
}
