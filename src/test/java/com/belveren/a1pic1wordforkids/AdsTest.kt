/*
 * Robolectric tests of the ad paths in the game screen: the banner's layout, size and lifecycle,
 * the interstitial shown every fifth Next press or when leaving, the native ad in the game's
 * dialogs, and a stored premium state that turns all of them off. Each test reaches the game
 * through the menu with Host and drives it by clicking views.
 */
package com.belveren.a1pic1wordforkids

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.nativeads.BannerAd
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * withAdsOffNoAdRuns reads it too, so the tests expect the manager to exist even with ads off.
     */
    private val adManager get() = Host.app.adManager!!

    private fun startGame(): MainActivity {
        val menu = Host.launch()
        menu.findViewById<View>(R.id.iv_start).performClick()
        return Host.follow(menu)
    }

    // Spells the level's word and presses Next
    private fun next(game: MainActivity) {
        // Each letter clicks the first key still tagged with it. Used keys are tagged empty, so a
        // repeated letter finds its second key.
        game.currentWord.forEach { letter -> game.keyViews.first { it!!.tag.toString() == letter.toString() }!!.performClick() }
        game.completeDialog.findViewById<View>(R.id.iv_next_level).performClick()
    }

    private fun leave(game: MainActivity) {
        game.onBackPressed()
        // Confirms leaving, then idles so the exit's posted work runs before any assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle()
    }

    @Test
    fun theBannerShowsInTheGameAndFollowsItsLifecycle() {
        val menu = Host.launch()
        menu.findViewById<View>(R.id.iv_start).performClick()
        // Builds the game from the menu's started intent with a controller instead of Host.follow,
        // so the test can pause, resume and destroy it.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(menu).nextStartedActivity).setup()
        val banner = controller.get().findViewById<LinearLayout>(R.id.ll_ads).getChildAt(0) as AdView
        assertEquals("Test Ad", banner.text.toString())
        assertEquals(controller.get().getString(R.string.adunitidBanner), banner.adUnitId)
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, banner.layoutParams.height)

        controller.pause()
        assertTrue(banner.paused)
        controller.resume()
        assertFalse(banner.paused)
        controller.pause().stop().destroy()
        assertTrue(banner.destroyed)
    }

    @Test
    fun theBannerHeightFollowsTheScreenWithinItsCapAndFloor() {
        // Keys are screen qualifiers and values are the expected banner heights. The expected
        // width is read from the qualifier, so w360dp gives 360, and the screen only 300dp high
        // expects 50.
        val sizes = mapOf("w360dp-h640dp" to 56, "w600dp-h960dp" to 77, "w800dp-h1280dp" to 90, "w400dp-h300dp" to 50)
        for ((qualifiers, height) in sizes) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val adSize = BannerAd(Robolectric.buildActivity(Activity::class.java).get(), true).adView.adSize
            assertEquals(qualifiers, qualifiers.substring(1, 4).toInt(), adSize.width)
            assertEquals(qualifiers, height, adSize.height)
        }
    }

    @Test
    fun everyFifthNextShowsTheInterstitialOrLoadsOne() {
        val game = startGame()
        val first = adManager.interstitialAd
        assertNotNull(first)
        // Four presses only raise the count, and the held ad is unchanged.
        repeat(4) { next(game) }
        assertSame(first, adManager.interstitialAd)
        assertEquals(4, Host.app.nextClickCount)

        // The fifth press resets the count to 0 and leaves a different interstitial held.
        next(game)
        assertNotSame(first, adManager.interstitialAd)
        assertEquals(0, Host.app.nextClickCount)

        // With no ad held, five presses end with one loaded instead.
        adManager.interstitialAd = null
        repeat(5) { next(game) }
        assertNotNull(adManager.interstitialAd)
    }

    @Test
    fun leavingTheGameShowsTheInterstitialOnlyAfterOneToFourNextPresses() {
        val game = startGame()
        val first = adManager.interstitialAd
        // With zero Next presses, leaving keeps the same interstitial, yet the game still
        // finishes.
        leave(game)
        assertSame(first, adManager.interstitialAd)
        assertTrue(game.isFinishing)

        val again = startGame()
        // One press puts the count in the 1 to 4 range, so leaving now replaces the held ad.
        next(again)
        val held = adManager.interstitialAd
        leave(again)
        assertNotSame(held, adManager.interstitialAd)
    }

    @Test
    fun theDialogsShowTheNativeAdAndCancellingTheExitLoadsANewOne() {
        val game = startGame()
        // Key 5 is the help key, and its dialog carries the native ad view.
        game.keyViews[5]!!.performClick()
        val adView = ShadowAlertDialog.getLatestAlertDialog().findViewById<NativeAdView>(R.id.dlgAdView)
        assertEquals(View.VISIBLE, adView.visibility)
        assertEquals("Test Ad", (adView.headlineView as TextView).text.toString())
        assertEquals(adView.nativeAd.body, (adView.bodyView as TextView).text.toString())
        assertEquals(adView.nativeAd.callToAction, (adView.callToActionView as TextView).text.toString())
        // These assets are hidden with INVISIBLE, not GONE, so the layout keeps their space.
        for (optional in listOf(adView.iconView, adView.priceView, adView.storeView, adView.starRatingView, adView.advertiserView)) {
            assertEquals(View.INVISIBLE, optional.visibility)
        }

        val ad = game.closeDialog.orgAds
        game.onBackPressed()
        // Cancelling the exit dialog must swap closeDialog's native ad for a freshly loaded one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Host.idle()
        assertNotSame(ad, game.closeDialog.orgAds)
    }

    @Test
    fun withAdsOffNoAdRuns() {
        // PremiumKey false is the stored state that turns ads off, as the purchase in MenuTest
        // shows.
        Host.app.getPreferences().edit().putBoolean("PremiumKey", false).commit()
        val game = startGame()
        assertEquals(0, game.findViewById<LinearLayout>(R.id.ll_ads).childCount)
        assertFalse(game.closeDialog.adLoaded)
        assertNull(adManager.interstitialAd)
        next(game)
        // With ads off no count is kept, so Next leaves it at 0.
        assertEquals(0, Host.app.nextClickCount)
        game.keyViews[5]!!.performClick()
        // Here the help dialog hides its ad view with GONE rather than INVISIBLE.
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.dlgAdView).visibility)
    }
}
