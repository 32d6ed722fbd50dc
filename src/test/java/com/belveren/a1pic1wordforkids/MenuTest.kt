/*
 * Robolectric tests of the start menu: its buttons, the stored sound and premium settings, the
 * billing purchase, the share, developer and rate intents, the rate prompt that depends on start
 * count and network, and the back prompt that closes the menu only on a confirmed result.
 */
package com.belveren.a1pic1wordforkids

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val prefs get() = Host.app.getPreferences()

    private fun image(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * Sets the active network's capabilities. With on false no transport is added, and the tests
     * below treat that as offline.
     */
    private fun network(on: Boolean) {
        val cm = Host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    @Test
    fun launchesIntoTheMenuWithItsSixButtons() {
        val menu = Host.launch()
        assertTrue(menu is ActivityMenu)
        for (id in intArrayOf(R.id.iv_start, R.id.iv_sound, R.id.iv_moreapps, R.id.iv_shareme, R.id.iv_removeads, R.id.iv_rateme)) {
            assertEquals(View.VISIBLE, menu.findViewById<View>(id).visibility)
        }
    }

    @Test
    fun startOpensTheGame() {
        val menu = Host.launch()
        menu.findViewById<View>(R.id.iv_start).performClick()
        assertTrue(Host.follow<Activity>(menu) is MainActivity)
    }

    @Test
    fun soundTogglesTheStoredSettingAndTheIconAndSilencesTheGame() {
        val menu = Host.launch()
        val sound: ImageView = menu.findViewById(R.id.iv_sound)
        // One tap turns sound off, storing TTSSound false and showing the off icon.
        sound.performClick()
        assertFalse(prefs.getBoolean("TTSSound", true))
        assertEquals(R.drawable.btn_sound_off_selector, image(sound))

        menu.findViewById<View>(R.id.iv_start).performClick()
        val game = Host.follow<MainActivity>(menu)
        val clickPlayer = game.soundPlayer.clickPlayer
        game.keyViews[0]!!.performClick()
        // With sound off, a key tap keeps the same click player, so no player is replaced.
        assertEquals(clickPlayer, game.soundPlayer.clickPlayer)

        sound.performClick()
        assertTrue(prefs.getBoolean("TTSSound", false))
        assertEquals(R.drawable.btn_sound_on_selector, image(sound))
    }

    @Test
    fun removeAdsGoesThroughBillingAndOnlyAnOwnedProductTurnsAdsOff() {
        val menu = Host.launch()
        val removeAds = menu.findViewById<View>(R.id.iv_removeads)
        // Without an owned product, the purchase changes nothing.
        removeAds.performClick()
        assertTrue(Host.app.adsEnabled)
        assertEquals(View.VISIBLE, removeAds.visibility)

        // setOwned is static, so finally resets it and later tests start with the product unowned.
        BillingClient.setOwned("com.belveren.a1pic1wordforkids.removeads", true)
        try {
            removeAds.performClick()
        } finally {
            BillingClient.setOwned("com.belveren.a1pic1wordforkids.removeads", false)
        }
        assertFalse(Host.app.adsEnabled)
        assertEquals(View.GONE, removeAds.visibility)
        // Owning the product stores PremiumKey false, the value that hides the button and turns
        // ads off.
        assertFalse(prefs.getBoolean("PremiumKey", true))
    }

    @Test
    fun aStoredPremiumStateHidesRemoveAdsAtStart() {
        // Stored before launch, so the menu reads it at start.
        prefs.edit().putBoolean("PremiumKey", false).commit()
        val menu = Host.launch()
        assertFalse(Host.app.adsEnabled)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.iv_removeads).visibility)
    }

    @Test
    fun shareMoreAppsAndRateSendTheirIntents() {
        val menu = Host.launch()
        menu.findViewById<View>(R.id.iv_shareme).performClick()
        // Share goes through a chooser that wraps an ACTION_SEND intent whose text starts with the
        // app name.
        val chooser = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(menu.getString(R.string.app_name) + " -> "))

        menu.findViewById<View>(R.id.iv_moreapps).performClick()
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890123456789", shadowOf(menu).nextStartedActivity.dataString)

        menu.findViewById<View>(R.id.iv_rateme).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.example.a1pic1wordforkids", shadowOf(menu).nextStartedActivity.dataString)
    }

    @Test
    fun theRatePromptShowsFromTheFourthStartWithANetworkUntilRated() {
        network(true)
        // Three starts only raise the count, leaving it at 3 with no dialog shown.
        repeat(3) { Host.launch() }
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(3, prefs.getInt("OPENCOUNT", 0))

        // The fourth start with a network shows the rate prompt.
        val menu = Host.launch()
        val dialog = ShadowDialog.getLatestDialog()
        val stars = intArrayOf(R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5).map { dialog.findViewById<ImageView>(it) }
        // No star is chosen yet, so the rate button leaves the dialog open.
        dialog.findViewById<View>(R.id.btnExit).performClick()
        assertTrue(dialog.isShowing)

        // Tapping star 4 and then star 2 leaves a rating of 2, with stars 1 and 2 on and the rest
        // off.
        stars[3].performClick()
        stars[1].performClick()
        assertEquals(listOf(R.drawable.star_on, R.drawable.star_on, R.drawable.star_off, R.drawable.star_off, R.drawable.star_off), stars.map { image(it) })
        dialog.findViewById<View>(R.id.btnExit).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(99999, prefs.getInt("OPENCOUNT", 0))
        assertEquals("https://play.google.com/store/apps/details?id=com.example.a1pic1wordforkids", shadowOf(menu).nextStartedActivity.dataString)

        // A later start shows no new dialog and leaves the count at 99999.
        Host.launch()
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        assertEquals(99999, prefs.getInt("OPENCOUNT", 0))
    }

    @Test
    fun cancelOnlyClosesTheRatePromptAndNoNetworkShowsNone() {
        // Starting from count 5, the offline start shows nothing and the online start after it
        // shows the prompt.
        prefs.edit().putInt("OPENCOUNT", 5).commit()
        network(false)
        Host.launch()
        assertNull(ShadowDialog.getLatestDialog())

        network(true)
        Host.launch()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(dialog.isShowing)
        // Two starts from 5 give 7, so the offline start was counted and cancel wrote nothing.
        assertEquals(7, prefs.getInt("OPENCOUNT", 0))
    }

    @Test
    fun backAsksToLeaveAndOnlyAConfirmClosesTheMenu() {
        network(false)
        val menu = Host.launch()
        menu.onBackPressed()
        // Back starts the leave prompt for a result with request code 555, and while offline it
        // passes OFFLINE true.
        val request = shadowOf(menu).nextStartedActivityForResult
        assertEquals(555, request.requestCode)
        assertTrue(request.intent.getBooleanExtra("OFFLINE", false))

        val stay = Host.open(request.intent) as AppCompatActivity
        assertEquals(View.GONE, stay.findViewById<View>(R.id.iv_moreapps).visibility)
        stay.findViewById<View>(R.id.btn_no).performClick()
        assertTrue(stay.isFinishing)
        // No finishes without setting a result, so the menu stays open.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(stay).resultCode)

        val leave = Host.open(request.intent)
        leave.findViewById<View>(R.id.btn_yes).performClick()
        assertEquals(555, shadowOf(leave).resultCode)
        // Hands the 555 result back to the menu, which then finishes.
        shadowOf(menu).receiveResult(request.intent, shadowOf(leave).resultCode, null)
        assertTrue(menu.isFinishing)
    }
}
