/*
 * Shared Robolectric setup for the tests. It gets the application, prepares media and speech so
 * the app's start-up can complete, and opens activities from intents the way the system would,
 * running each through setup and then the main looper.
 */
package com.belveren.a1pic1wordforkids

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

/**
 * The host's part under Robolectric, and no more: media info for the placeholder sounds, a speech
 * engine that reports ready, launching the manifest's launcher activity and the activities it
 * starts.
 */
object Host {
    val app: MainTTSApplication get() = RuntimeEnvironment.getApplication() as MainTTSApplication

    fun launch(): Activity {
        // Every media source reports a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        // Calls the app's init listener with SUCCESS directly, as a ready engine would. English is
        // made available first.
        shadowOf(app.ttsObj).onInitListener.onInit(TextToSpeech.SUCCESS)
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    // Opens the activity that `from` started last, as the system would
    fun <T : Activity> follow(from: Activity): T {
        @Suppress("UNCHECKED_CAST")
        return open(shadowOf(from).nextStartedActivity) as T
    }

    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        // setup drives the activity through create, start and resume.
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        idle()
        return activity
    }

    // Lets the main looper run what was posted, such as the game's delayed start
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
}
