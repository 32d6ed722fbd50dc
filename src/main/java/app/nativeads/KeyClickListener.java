/*
 * Handles taps on the letter keys and the help key of MainActivity's word puzzle. A help tap
 * speaks the current word and opens the close dialog. A letter tap copies the key's tag into the
 * first empty blank, shows the matching letter image there, plays a click and empties the key so
 * it cannot be used again. When that fills the last blank, the blank tags are joined and compared
 * with currentWord, ignoring case. A match plays the correct sound, saves the level and shows the
 * completion dialog; a miss plays the wrong sound and increments clickCount. The class keeps no
 * state of its own and works only through MainActivity and SoundPlayer fields.
 */
package app.nativeads;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.belveren.a1pic1wordforkids.MainActivity;
import com.belveren.a1pic1wordforkids.MainTTSApplication;
import com.belveren.a1pic1wordforkids.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance can serve every key, because the pressed key is told apart by its view id and tag.
 */
public final class KeyClickListener implements View.OnClickListener {
    /**
     * The game screen whose word, blanks, keys, sounds and dialogs every branch uses; if it is
     * null, onClick throws NullPointerException once it meets a non-empty tag.
     */
    public final MainActivity activity;

    /**
     * The view must carry a non-null tag, and letter keys must be ImageViews. The help branch
     * returns early, and the letter branch does nothing when findFirstEmptyBlank() returns 99.
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // An empty tag marks a key already placed into a blank, so the tap is ignored; the help
        // key likewise needs a non-empty tag to respond.
        if (!Intrinsics.areEqual(view.getTag().toString(), "")) {
            MainActivity mainActivity = this.activity;
            if (mainActivity == null) {
                throw null;
            }
            int id = view.getId();
            // The help key is checked before any letter logic, so it never fills a blank.
            if (id == R.id.iv_key_help) {
                MainTTSApplication mainTTSApplication = mainActivity.app;
                // Each null check of this kind throws UninitializedPropertyAccessException naming
                // the field that is still unset.
                if (mainTTSApplication == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                String str = mainActivity.currentWord;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentWord");
                    throw null;
                }
                // The word is spoken first, then the dialog is opened with the same word, "Close"
                // and a "RATING" argument.
                mainTTSApplication.speak(str);
                NativeAdDialog nativeAdDialog = mainActivity.closeDialog;
                if (nativeAdDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("closeDialog");
                    throw null;
                }
                String word = mainActivity.currentWord;
                if (word == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentWord");
                    throw null;
                }
                nativeAdDialog.showDialog("", "", "Close", "", word, "RATING");
                mainActivity.isFirstLoad = true;
                return;
            }
            // The letter is the whole tag string. Only its first character picks the image, while
            // the full string is stored on the blank and later joined into the guess.
            String letter = view.getTag().toString();
            // The result must be a valid index into blankViews or 99; any other value outside the
            // array would throw ArrayIndexOutOfBoundsException when the blank is read.
            int findFirstEmptyBlank = mainActivity.findFirstEmptyBlank();
            // 99 means that no blank is left to fill
            if (findFirstEmptyBlank != 99) {
                SoundPlayer soundPlayer = mainActivity.soundPlayer;
                if (soundPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
                    throw null;
                }
                // The sound switch is read through soundPlayer.app rather than mainActivity.app,
                // so the SoundPlayer needs its own app set.
                MainTTSApplication soundApp = soundPlayer.app;
                if (soundApp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // The click plays only when ttsSoundEnabled is true; when it is false the code
                // goes straight to filling the blank.
                if (soundApp.ttsSoundEnabled) {
                    // Everything in this try ends in the catch, including the unset-field throws
                    // and the check on a null result from MediaPlayer.create. A sound failure is
                    // therefore only printed, and the key still fills the blank.
                    try {
                        MediaPlayer mediaPlayer = soundPlayer.clickPlayer;
                        if (mediaPlayer != null) {
                            // The previous player is released before a new one is created, so only
                            // one click player is held at a time.
                            mediaPlayer.release();
                            Context context = soundPlayer.context;
                            if (context != null) {
                                MediaPlayer player = MediaPlayer.create(context, R.raw.click);
                                Intrinsics.checkNotNullExpressionValue(player, "MediaPlayer.create(context, R.raw.click)");
                                // The new player is stored back so the next tap can release it.
                                soundPlayer.clickPlayer = player;
                                player.start();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("clickPlayer");
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Letter keys must be ImageViews, or this cast throws ClassCastException outside
                // the sound try.
                ImageView clickedKey = (ImageView) view;
                ImageView[] blanks = mainActivity.blankViews;
                if (blanks != null) {
                    // Takes the blank that findFirstEmptyBlank() chose; checkNotNull fails if that
                    // array slot holds no view.
                    ImageView blank = blanks[findFirstEmptyBlank];
                    Intrinsics.checkNotNull(blank);
                    // Letters match case-insensitively, so 'R' and 'r' both give key_r; any other
                    // character, such as '7', falls back to key_a.
                    char keyChar = letter.charAt(0);
                    int keyDrawable;
                    if (Character.toLowerCase(keyChar) == 'a') {
                        keyDrawable = R.drawable.key_a;
                    } else if (Character.toLowerCase(keyChar) == 'b') {
                        keyDrawable = R.drawable.key_b;
                    } else if (Character.toLowerCase(keyChar) == 'c') {
                        keyDrawable = R.drawable.key_c;
                    } else if (Character.toLowerCase(keyChar) == 'd') {
                        keyDrawable = R.drawable.key_d;
                    } else if (Character.toLowerCase(keyChar) == 'e') {
                        keyDrawable = R.drawable.key_e;
                    } else if (Character.toLowerCase(keyChar) == 'f') {
                        keyDrawable = R.drawable.key_f;
                    } else if (Character.toLowerCase(keyChar) == 'g') {
                        keyDrawable = R.drawable.key_g;
                    } else if (Character.toLowerCase(keyChar) == 'h') {
                        keyDrawable = R.drawable.key_h;
                    } else if (Character.toLowerCase(keyChar) == 'i') {
                        keyDrawable = R.drawable.key_i;
                    } else if (Character.toLowerCase(keyChar) == 'j') {
                        keyDrawable = R.drawable.key_j;
                    } else if (Character.toLowerCase(keyChar) == 'k') {
                        keyDrawable = R.drawable.key_k;
                    } else if (Character.toLowerCase(keyChar) == 'l') {
                        keyDrawable = R.drawable.key_l;
                    } else if (Character.toLowerCase(keyChar) == 'm') {
                        keyDrawable = R.drawable.key_m;
                    } else if (Character.toLowerCase(keyChar) == 'n') {
                        keyDrawable = R.drawable.key_n;
                    } else if (Character.toLowerCase(keyChar) == 'o') {
                        keyDrawable = R.drawable.key_o;
                    } else if (Character.toLowerCase(keyChar) == 'p') {
                        keyDrawable = R.drawable.key_p;
                    } else if (Character.toLowerCase(keyChar) == 'q') {
                        keyDrawable = R.drawable.key_q;
                    } else if (Character.toLowerCase(keyChar) == 'r') {
                        keyDrawable = R.drawable.key_r;
                    } else if (Character.toLowerCase(keyChar) == 's') {
                        keyDrawable = R.drawable.key_s;
                    } else if (Character.toLowerCase(keyChar) == 't') {
                        keyDrawable = R.drawable.key_t;
                    } else if (Character.toLowerCase(keyChar) == 'u') {
                        keyDrawable = R.drawable.key_u;
                    } else if (Character.toLowerCase(keyChar) == 'v') {
                        keyDrawable = R.drawable.key_v;
                    } else if (Character.toLowerCase(keyChar) == 'w') {
                        keyDrawable = R.drawable.key_w;
                    } else if (Character.toLowerCase(keyChar) == 'x') {
                        keyDrawable = R.drawable.key_x;
                    } else if (Character.toLowerCase(keyChar) == 'y') {
                        keyDrawable = R.drawable.key_y;
                    } else if (Character.toLowerCase(keyChar) == 'z') {
                        keyDrawable = R.drawable.key_z;
                    } else {
                        keyDrawable = R.drawable.key_a;
                    }
                    // Blanks use the plain key_* images, not the key_selector_* ones that
                    // KeyDrawableMapper returns.
                    blank.setImageResource(keyDrawable);
                    ImageView[] blanksForTag = mainActivity.blankViews;
                    if (blanksForTag != null) {
                        ImageView taggedBlank = blanksForTag[findFirstEmptyBlank];
                        Intrinsics.checkNotNull(taggedBlank);
                        // The blank's tag holds the letter; the completion check joins these tags,
                        // so it has to be set before that check.
                        taggedBlank.setTag(letter);
                        // Emptying the key's image and tag marks it as used; the empty tag is what
                        // makes the check at the top of onClick ignore a second tap on it.
                        clickedKey.setImageResource(R.drawable.keyboard_blankfill);
                        clickedKey.setTag("");
                        // Also clears the tag of the matching keyViews entry, found by the key's
                        // id; an id not listed in this chain leaves keyViews as it was.
                        int keyId = view.getId();
                        if (keyId == R.id.iv_key1) {
                            ImageView keyView = mainActivity.keyViews[0];
                            Intrinsics.checkNotNull(keyView);
                            keyView.setTag("");
                        } else if (keyId == R.id.iv_key2) {
                            ImageView keyView = mainActivity.keyViews[1];
                            Intrinsics.checkNotNull(keyView);
                            keyView.setTag("");
                        } else if (keyId == R.id.iv_key3) {
                            ImageView keyView = mainActivity.keyViews[2];
                            Intrinsics.checkNotNull(keyView);
                            keyView.setTag("");
                        } else if (keyId == R.id.iv_key4) {
                            ImageView keyView = mainActivity.keyViews[3];
                            Intrinsics.checkNotNull(keyView);
                            keyView.setTag("");
                        } else if (keyId == R.id.iv_key5) {
                            ImageView keyView = mainActivity.keyViews[4];
                            Intrinsics.checkNotNull(keyView);
                            keyView.setTag("");
                        } else if (keyId == R.id.iv_key6) {
                            ImageView keyView = mainActivity.keyViews[6];
                            Intrinsics.checkNotNull(keyView);
                            keyView.setTag("");
                        } else if (keyId == R.id.iv_key7) {
                            ImageView keyView = mainActivity.keyViews[7];
                            Intrinsics.checkNotNull(keyView);
                            keyView.setTag("");
                        } else if (keyId == R.id.iv_key8) {
                            ImageView keyView = mainActivity.keyViews[8];
                            Intrinsics.checkNotNull(keyView);
                            keyView.setTag("");
                        } else if (keyId == R.id.iv_key9) {
                            ImageView keyView = mainActivity.keyViews[9];
                            Intrinsics.checkNotNull(keyView);
                            keyView.setTag("");
                        } else if (keyId == R.id.iv_key10) {
                            ImageView keyView = mainActivity.keyViews[10];
                            Intrinsics.checkNotNull(keyView);
                            keyView.setTag("");
                        } else if (keyId == R.id.iv_key11) {
                            ImageView keyView = mainActivity.keyViews[11];
                            Intrinsics.checkNotNull(keyView);
                            keyView.setTag("");
                        }
                        // Asked again after the fill, 99 now means this tap completed the word.
                        if (mainActivity.findFirstEmptyBlank() == 99) {
                            StringBuilder sb = new StringBuilder();
                            ImageView[] filledBlanks = mainActivity.blankViews;
                            if (filledBlanks != null) {
                                // Tags are joined in array order; for example, blanks tagged "C",
                                // "a", "t" give "Cat".
                                for (ImageView filledBlank : filledBlanks) {
                                    Intrinsics.checkNotNull(filledBlank);
                                    sb.append(filledBlank.getTag().toString());
                                }
                                String currentWord = mainActivity.currentWord;
                                if (currentWord == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("currentWord");
                                    throw null;
                                } else if (currentWord.equalsIgnoreCase(sb.toString())) {
                                    SoundPlayer soundPlayerCorrect = mainActivity.soundPlayer;
                                    if (soundPlayerCorrect == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
                                        throw null;
                                    }
                                    MainTTSApplication correctSoundApp = soundPlayerCorrect.app;
                                    if (correctSoundApp == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("app");
                                        throw null;
                                    }
                                    // Same release-and-recreate pattern as the click sound, with
                                    // failures printed and otherwise ignored.
                                    if (correctSoundApp.ttsSoundEnabled) {
                                        try {
                                            MediaPlayer mediaPlayer = soundPlayerCorrect.correctPlayer;
                                            if (mediaPlayer != null) {
                                                mediaPlayer.release();
                                                Context context = soundPlayerCorrect.context;
                                                if (context != null) {
                                                    MediaPlayer player = MediaPlayer.create(context, R.raw.correct);
                                                    Intrinsics.checkNotNullExpressionValue(player, "MediaPlayer.create(context, R.raw.correct)");
                                                    soundPlayerCorrect.correctPlayer = player;
                                                    player.start();
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("correctPlayer");
                                                throw null;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // saveLevel runs before any view is touched, so progress is
                                    // already stored if a later unset view throws.
                                    mainActivity.saveLevel();
                                    TextView textView = mainActivity.answerText;
                                    if (textView != null) {
                                        String answer = mainActivity.currentWord;
                                        if (answer != null) {
                                            // The answer shown is currentWord itself, not the
                                            // joined tags, so it keeps the word's own casing.
                                            textView.setText(answer);
                                            ImageView raysView = mainActivity.yellowRaysView;
                                            if (raysView != null) {
                                                Animation animation = mainActivity.rotateAnimation;
                                                if (animation != null) {
                                                    // The rays start spinning before the dialog appears;
                                                    // NextClickListener clears this animation when
                                                    // moving on.
                                                    raysView.startAnimation(animation);
                                                    Dialog dialog = mainActivity.completeDialog;
                                                    if (dialog != null) {
                                                        dialog.show();
                                                        return;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("completeDialog");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("rotateAnimation");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("yellowRaysView");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("currentWord");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("answerText");
                                        throw null;
                                    }
                                } else {
                                    // Wrong guess: this method leaves the blanks filled, and only
                                    // plays the wrong sound and increments clickCount.
                                    SoundPlayer soundPlayerWrong = mainActivity.soundPlayer;
                                    if (soundPlayerWrong == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
                                        throw null;
                                    }
                                    MainTTSApplication wrongSoundApp = soundPlayerWrong.app;
                                    if (wrongSoundApp == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("app");
                                        throw null;
                                    }
                                    if (wrongSoundApp.ttsSoundEnabled) {
                                        try {
                                            MediaPlayer mediaPlayer = soundPlayerWrong.wrongPlayer;
                                            if (mediaPlayer != null) {
                                                mediaPlayer.release();
                                                Context context = soundPlayerWrong.context;
                                                if (context != null) {
                                                    MediaPlayer player = MediaPlayer.create(context, R.raw.wrong);
                                                    Intrinsics.checkNotNullExpressionValue(player, "MediaPlayer.create(context, R.raw.wrong)");
                                                    soundPlayerWrong.wrongPlayer = player;
                                                    player.start();
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("wrongPlayer");
                                                throw null;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Rises by one per wrong full guess, not per tap.
                                    mainActivity.clickCount++;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("blankViews");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("blankViews");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("blankViews");
                    throw null;
                }
            }
        }
    }

    /**
     * Stores the activity without checking it; onClick fails with NullPointerException if it is
     * null.
     */
    public KeyClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
