/*
 * Robolectric tests of the word game screen: starting from the stored level, filling and emptying
 * blanks with letter keys, right and wrong words, the last level wrapping to the first, help,
 * speech and the back prompt. Each test stores LVL, opens the game through the menu and reads the
 * outcome from views, tags, preferences, the speech shadow and media player states.
 */
package com.belveren.a1pic1wordforkids

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameTest {
    /**
     * The last text the shadow text-to-speech engine was asked to speak.
     */
    private val spoken get() = shadowOf(Host.app.ttsObj).lastSpokenText

    // Opens the game from the menu's Start button, after storing the last finished level
    private fun startGame(storedLevel: Int = 0): MainActivity {
        Host.app.getPreferences().edit().putInt("LVL", storedLevel).commit()
        val menu = Host.launch()
        menu.findViewById<View>(R.id.iv_start).performClick()
        return Host.follow(menu)
    }

    /**
     * Letter keys hold their Char as tag. An emptied key holds an empty string, so it never
     * matches.
     */
    private fun key(game: MainActivity, letter: Char) = game.keyViews.first { it!!.tag.toString() == letter.toString() }!!

    private fun type(game: MainActivity, word: String) = word.forEach { key(game, it).performClick() }

    /**
     * Joins the tags of the blanks. Empty blanks add nothing, so three filled blanks give a
     * three-letter string.
     */
    private fun letters(game: MainActivity) = game.blankViews.joinToString("") { it!!.tag.toString() }

    private fun played(player: android.media.MediaPlayer) = shadowOf(player).state == ShadowMediaPlayer.State.STARTED

    @Test
    fun aLevelStartsFromTheStoredLevelWithItsPictureBlanksKeysAndWord() {
        // Stored level 2 means two levels are done, so the game shows the third of six, GREEN.
        val game = startGame(2)
        assertEquals(" 3/6 ", game.findViewById<TextView>(R.id.tv_level).text.toString())
        assertEquals("GREEN", game.currentWord)
        assertEquals("GREEN", spoken)
        assertEquals(R.drawable.pic_green, shadowOf((game.findViewById<ImageView>(R.id.iv_image).drawable as BitmapDrawable).bitmap).createdFromResId)
        assertEquals(5, game.findViewById<LinearLayout>(R.id.ll_fills).childCount)

        assertEquals("HELP", game.keyViews[5]!!.tag)
        // Key 5 is help. The other eleven keys are GREEN's five letters plus six distinct extras
        // that are not in the word, found by removing one key for each letter.
        val keys = game.keyViews.filterIndexed { i, _ -> i != 5 }.map { it!!.tag as Char }
        val extras = keys.toMutableList().apply { "GREEN".forEach { remove(it) } }
        assertEquals(6, extras.size)
        assertEquals(6, extras.toSet().size)
        assertTrue(extras.none { it in "GREEN" })
        assertEquals(R.drawable.key_selector_g, shadowOf(key(game, 'G').drawable).createdFromResId)
    }

    @Test
    fun aLetterKeyFillsTheFirstEmptyBlankWithAClick() {
        val game = startGame()
        val clickPlayer = game.soundPlayer.clickPlayer
        val r = key(game, 'R')
        // The tapped key is emptied and greyed, and the click player is replaced by a new one that
        // is started.
        r.performClick()
        assertEquals("R", game.blankViews[0]!!.tag)
        assertEquals(R.drawable.key_r, shadowOf(game.blankViews[0]!!.drawable).createdFromResId)
        assertEquals("", r.tag)
        assertEquals(R.drawable.keyboard_blankfill, shadowOf(r.drawable).createdFromResId)
        assertNotEquals(clickPlayer, game.soundPlayer.clickPlayer)
        assertTrue(played(game.soundPlayer.clickPlayer))

        // The emptied key now does nothing, so the blanks still read R.
        r.performClick()
        assertEquals("R", letters(game))
    }

    @Test
    fun aFilledBlankGivesItsLetterBackToTheFirstEmptyKey() {
        val game = startGame()
        val first = game.keyViews.first { it!!.tag is Char && it.tag != 'R' }!!
        val r = key(game, 'R')
        // Orders the two keys by position, so the test knows which empty key comes first once the
        // blank is cleared.
        val (earlier, later) = if (game.keyViews.indexOf(first) < game.keyViews.indexOf(r)) first to r else r to first
        earlier.performClick()
        later.performClick()
        val laterLetter = game.blankViews[1]!!.tag

        // Clearing blank 1 gives its letter to the earlier emptied key, not to the key it came
        // from.
        game.blankViews[1]!!.performClick()
        assertEquals("", game.blankViews[1]!!.tag)
        assertEquals(1, game.findFirstEmptyBlank())
        assertEquals(laterLetter, earlier.tag)
        assertEquals("", later.tag)

        // Blank 2 is empty, so tapping it moves nothing.
        game.blankViews[2]!!.performClick()
        assertEquals(laterLetter, earlier.tag)
    }

    @Test
    fun theRightWordIsStoredAndShownAndNextStartsTheFollowingLevel() {
        val game = startGame()
        // RED is the word of level 1. Completing it stores LVL 1 and opens the complete dialog
        // with the answer and the rotating rays.
        type(game, "RED")
        assertTrue(played(game.soundPlayer.correctPlayer))
        assertEquals(1, Host.app.getPreferences().getInt("LVL", 0))
        assertTrue(game.completeDialog.isShowing)
        assertEquals("RED", game.answerText.text.toString())
        assertEquals(game.rotateAnimation, game.yellowRaysView.animation)

        game.completeDialog.findViewById<View>(R.id.iv_next_level).performClick()
        assertFalse(game.completeDialog.isShowing)
        assertEquals(" 2/6 ", game.findViewById<TextView>(R.id.tv_level).text.toString())
        assertEquals("BLUE", game.currentWord)
    }

    @Test
    fun afterTheLastLevelTheGameStartsAgainFromLevelOne() {
        // Stored level 5 opens the sixth and last level.
        val game = startGame(5)
        type(game, "PURPLE")
        game.completeDialog.findViewById<View>(R.id.iv_next_level).performClick()
        // Next after the last level shows this toast, shows level 1 and stores LVL 0.
        assertEquals("Congratulations! You have completed all the levels, Game will start from level 1.", ShadowToast.getTextOfLatestToast())
        assertEquals(" 1/6 ", game.findViewById<TextView>(R.id.tv_level).text.toString())
        assertEquals("RED", game.currentWord)
        assertEquals(0, Host.app.getPreferences().getInt("LVL", -1))
    }

    @Test
    fun aWrongWordPlaysTheWrongSoundAndKeepsTheBlanksFilled() {
        val game = startGame()
        // DER uses RED's letters in the wrong order and fills all three blanks.
        type(game, "DER")
        assertTrue(played(game.soundPlayer.wrongPlayer))
        assertEquals("DER", letters(game))
        // 99 is what findFirstEmptyBlank returns when no blank is empty.
        assertEquals(99, game.findFirstEmptyBlank())
        assertFalse(game.completeDialog.isShowing)
        assertEquals(0, Host.app.getPreferences().getInt("LVL", 0))

        val spare = game.keyViews.first { it!!.tag is Char }!!
        // With every blank full, a key tap is ignored and the key keeps its letter.
        spare.performClick()
        assertEquals("DER", letters(game))
        assertTrue(spare.tag is Char)
    }

    @Test
    fun helpSpeaksTheWordAndShowsItInTheDialog() {
        val game = startGame()
        // Clears the word spoken at start, so the next assertion sees only the speech from help.
        shadowOf(Host.app.ttsObj).clearLastSpokenText()
        game.keyViews[5]!!.performClick()
        assertEquals("RED", spoken)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("RED", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // Help only shows and speaks the word, and no blank is filled.
        assertEquals("", letters(game))
    }

    @Test
    fun tappingThePictureSpeaksTheWord() {
        // Stored level 1 gives the second word, BLUE.
        val game = startGame(1)
        shadowOf(Host.app.ttsObj).clearLastSpokenText()
        game.findViewById<View>(R.id.iv_image).performClick()
        assertEquals("BLUE", spoken)
    }

    @Test
    fun backAsksBeforeLeavingTheGame() {
        val game = startGame()
        game.onBackPressed()
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(game.getString(R.string.exitApp), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idles so the posted work from the dialog button runs. After cancel the game stays open.
        Host.idle()
        assertFalse(game.isFinishing)

        game.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle()
        assertTrue(game.isFinishing)
    }
}
