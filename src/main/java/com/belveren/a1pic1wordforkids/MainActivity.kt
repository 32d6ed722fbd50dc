/*
 * Runs a picture-to-word spelling game. Each level shows an image from a resource array, speaks
 * its word, and offers a twelve-slot keyboard of shuffled letters whose picks fill a row of
 * blanks. onCreate restores the saved level, then after a short delay sizes the views, builds the
 * keyboard and completion dialog, and calls startLevel. startLevel must run after that setup
 * because it writes into keyViews, fillsLayout and the level views. Letters move between keyViews
 * and blankViews through their tags, where an empty-string tag marks a free slot. The banner, exit
 * dialog and interstitial are driven from the lifecycle methods and the dialog callbacks.
 */
package com.belveren.a1pic1wordforkids

import android.app.Dialog
import android.content.res.TypedArray
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.nativeads.BannerAd
import app.nativeads.KeyClickListener
import app.nativeads.KeyDrawableMapper
import app.nativeads.NativeAdCallback
import app.nativeads.NativeAdDialog
import app.nativeads.NextClickListener
import app.nativeads.SoundPlayer
import java.util.Collections
import java.util.Locale
import java.util.Random

class MainActivity : AppCompatActivity(), View.OnClickListener, NativeAdCallback {

    /**
     * Holds the 1-based level once startLevel has run. onCreate loads the stored value and
     * startLevel increments it before use, so a stored 4 opens level 5.
     */
    private var currentLevel = ZERO_VALUE  // Current level
    private lateinit var words: Array<String>
    private lateinit var imageArray: TypedArray
    private lateinit var imageView: ImageView
    lateinit var currentWord: String
    private lateinit var levelText: TextView
    lateinit var answerText: TextView
    private var keyChars = arrayOfNulls<String>(12)
    /**
     * One entry per letter of currentWord, rebuilt each level. An empty tag means the blank is
     * unfilled; otherwise the tag holds the letter placed there.
     */
    lateinit var blankViews: Array<ImageView?>
    /**
     * Twelve keyboard slots, six per row. Index 5 is the help key, so the eleven letter keys
     * occupy indices 0-4 and 6-11.
     */
    @JvmField var keyViews = arrayOfNulls<ImageView>(12)
    /**
     * Up to ten blank ids, one per letter position; onClick maps each id back to its index in
     * blankViews.
     */
    private var blockIds = intArrayOf(
        R.id.iv_block1, R.id.iv_block2, R.id.iv_block3, R.id.iv_block4,
        R.id.iv_block5, R.id.iv_block6, R.id.iv_block7, R.id.iv_block8,
        R.id.iv_block9, R.id.iv_block10
    )
    /**
     * Assigned to keyViews in order, so iv_key_help lands at index 5, matching the help slot.
     */
    private var keyIds = intArrayOf(
        R.id.iv_key1, R.id.iv_key2, R.id.iv_key3, R.id.iv_key4, R.id.iv_key5,
        R.id.iv_key_help, R.id.iv_key6, R.id.iv_key7, R.id.iv_key8, R.id.iv_key9,
        R.id.iv_key10, R.id.iv_key11
    )
    /**
     * Reset to zero at the start of every level.
     */
    @JvmField var clickCount = ZERO_VALUE
    /**
     * Lets the exit dialog's ad load only on the first startLevel call; later reloads come from
     * onExitCancel.
     */
    @JvmField var isFirstLoad = true
    var keyImageMapper: KeyDrawableMapper = KeyDrawableMapper()

    lateinit var completeDialog: Dialog
    lateinit var closeDialog: NativeAdDialog
    private var screenWidth = 0
    lateinit var yellowRaysView: ImageView
    @JvmField var rotateAnimation: Animation? = null
    private lateinit var fillsLayout: LinearLayout
    private lateinit var keyboardLayout: LinearLayout
    private lateinit var nextLevelButton: ImageView
    lateinit var app: MainTTSApplication
    private lateinit var adsLayout: LinearLayout

    private var adView: BannerAd? = null
    lateinit var soundPlayer: SoundPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        app = applicationContext as MainTTSApplication

        val screenHeight = resources.displayMetrics.heightPixels
        screenWidth = resources.displayMetrics.widthPixels
        val scaleFactor = resources.displayMetrics.density // Get density factor

        val mainLayout = findViewById<LinearLayout>(R.id.ll_main)
        adsLayout = findViewById(R.id.ll_ads)
        keyboardLayout = findViewById(R.id.ll_keyboard)
        fillsLayout = findViewById(R.id.ll_fills)

        imageView = findViewById(R.id.iv_image)
        levelText = findViewById(R.id.tv_level)
        imageView.setOnClickListener(this)
        currentLevel = app.getPreferences().getInt("LVL", 0)

        // Initialize arrays
        words = resources.getStringArray(R.array.words)
        imageArray = resources.obtainTypedArray(R.array.images)

        closeDialog = NativeAdDialog(this, this)

        // The banner is created only when ads are enabled, so adView stays null otherwise and the
        // lifecycle methods skip it.
        if (app.adsEnabled){
            adView = BannerAd(this, false)
            adsLayout.addView(adView!!.adView)
        }

        // Delay starting the game to initialize views
        Handler(Looper.getMainLooper()).postDelayed({
            soundPlayer = SoundPlayer(baseContext)

            // Makes the image square using the smaller of its measured sides, e.g. 600x800 becomes
            // 600x600.
            if (imageView.width < imageView.height){
                imageView.layoutParams = LinearLayout.LayoutParams(
                    imageView.width,imageView.width)
            }else{
                imageView.layoutParams = LinearLayout.LayoutParams(
                    imageView.height,imageView.height)
            }

            val boardWidth = keyboardLayout.width
            // Six keys fill a row, so a 720px board gives 120px square keys and 120px tall rows.
            val keyWidth = boardWidth / 6
            val fillsBlockWidth = fillsLayout.width/7
            // Initialize keyboard rows
            val topRow = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(boardWidth, keyWidth)

            }
            keyboardLayout.addView(topRow)

            val bottomRow = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(boardWidth, keyWidth)

            }
            keyboardLayout.addView(bottomRow)

            // Build keyboard keys
            for (i in keyViews.indices) {
                keyViews[i] = ImageView(this).apply {
                    id = keyIds[i]
                    layoutParams = LinearLayout.LayoutParams(keyWidth, keyWidth)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setOnClickListener(KeyClickListener(this@MainActivity))
                }
                // Indices 0-5, including the help key at 5, go to the top row and 6-11 to the
                // bottom row.
                if (i < 6) {
                    topRow.addView(keyViews[i])
                } else {
                    bottomRow.addView(keyViews[i])
                }
            }
            // Only slot 5 gets a fixed image and the HELP tag. startLevel skips it when placing
            // letters, and clearBlank skips it by id.
            keyViews[5]!!.setImageResource(R.drawable.key_selector_help)
            keyViews[5]!!.tag = "HELP"


            // Initialize completion dialog
            completeDialog = Dialog(this, R.style.CustomDialogDrawer)
            completeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            completeDialog.setCanceledOnTouchOutside(false)
            // Neither outside taps nor back dismiss the dialog, so leaving it goes through the
            // next-level button.
            completeDialog.setCancelable(false)
            completeDialog.setContentView(R.layout.dlg_level_complete)
            // Height is the width plus a sixth, e.g. 720 wide gives 840 tall.
            completeDialog.window!!.setLayout(screenWidth, (screenWidth + screenWidth / 6))
            answerText = completeDialog.findViewById(R.id.tv_answer)
            yellowRaysView = completeDialog.findViewById(R.id.iv_yellow_rays)

            // Load rotation animation for yellow rays
            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
            // Keeps the rays at their final rotated position when the animation ends.
            rotateAnimation!!.setFillAfter(true)

            // Set up next level button
            nextLevelButton = completeDialog.findViewById(R.id.iv_next_level)
            nextLevelButton.setOnClickListener(NextClickListener(this))

            // Start the next level
            startLevel(this)
        }, 100)
    }

    companion object {
        const val ZERO_VALUE = 0

        // Start a new level
        @JvmStatic
        fun startLevel(mainActivity: MainActivity) {
            // Resets per-level state before the word is chosen.
            mainActivity.clickCount = ZERO_VALUE

            if (mainActivity.app.adsEnabled && mainActivity.isFirstLoad){
                mainActivity.closeDialog.loadAd()
            }
            mainActivity.isFirstLoad = false

            // Handle game completion
            if (++mainActivity.currentLevel > mainActivity.words.size) {
                Toast.makeText(
                    mainActivity,
                    "Congratulations! You have completed all the levels, Game will start from level 1.",
                    Toast.LENGTH_LONG
                ).show()
                mainActivity.currentLevel = 0
                mainActivity.saveLevel()
                mainActivity.currentLevel = 1
            }

            // currentLevel is 1-based, so index level-1 picks both the word and the image from the
            // parallel arrays. Uppercasing with Locale.ROOT keeps letters matching the A-Z keys
            // whatever the device locale.
            mainActivity.currentWord = mainActivity.words[mainActivity.currentLevel - 1]
                .uppercase(Locale.ROOT)
            mainActivity.levelText.text = " ${mainActivity.currentLevel}/${mainActivity.words.size} "

            // Set level image
            val bitmap = BitmapFactory.decodeResource(
                mainActivity.resources,
                mainActivity.imageArray.getResourceId(mainActivity.currentLevel - 1, 0)
            )
            mainActivity.imageView.setImageBitmap(bitmap)

            // Populate keyboard keys
            val keyList = ArrayList<Char>()
            // Starts the key set with every letter of the word, duplicates included.
            for (c in mainActivity.currentWord.toCharArray()) {
                keyList.add(c)
            }
            // Pads to eleven keys with random A-Z letters not already present; a repeat draw
            // undoes the increment and retries. For CAT this adds eight distinct letters other
            // than C, A and T.
            var i = keyList.size
            while (i < 11) {
                val randomLetter = (Random().nextInt(26) + 'A'.code).toChar()
                if (keyList.contains(randomLetter)) {
                    i-- // Redo to avoid duplicates
                } else {
                    keyList.add(randomLetter)
                }
                i++
            }
            Collections.shuffle (keyList)

            // Letters 0-4 go to slots 0-4 and letters 5-10 shift by one to slots 6-11, leaving
            // slot 5 for help. Each key's tag holds its letter.
            var helpButtonOffset = 0
            keyList.indices.forEach { i ->
                if (i > 4) helpButtonOffset = 1
                mainActivity.keyViews[i + helpButtonOffset]!!
                    .setImageResource(mainActivity.keyImageMapper.getDrawableResourceIdForKey(keyList[i]))
                mainActivity.keyViews[i + helpButtonOffset]!!.tag = keyList[i]
            }

            mainActivity.fillsLayout.removeAllViews()
            // Blanks are rebuilt from scratch each level, one per letter, each a tenth of
            // fillsLayout's width so ten fit in a row. The empty tag marks each one as free.
            mainActivity.blankViews = Array(mainActivity.currentWord.length) { null }
            val blankWidth = mainActivity.fillsLayout.width/10
            mainActivity.currentWord.indices.forEach { i ->
                mainActivity.blankViews[i] = ImageView(mainActivity).apply {
                    id = mainActivity.blockIds[i]
                    tag = ""
                    setOnClickListener(mainActivity)
                    setBackgroundResource(R.drawable.key_blankfill)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    layoutParams = LinearLayout.LayoutParams(blankWidth,blankWidth)
                }
                mainActivity.fillsLayout.addView(mainActivity.blankViews[i])
            }

            // Speaks the new word on entry; tapping the image repeats it through onClick.
            mainActivity.app.speak(mainActivity.currentWord)

        }
    }

    // Clear a blank and return the character to keyboard
    fun clearBlank(index: Int) {
        // An empty tag means nothing was placed, so there is nothing to return.
        val text = blankViews[index]!!.tag.toString()
        if (text.isEmpty()) return

        blankViews[index]!!.setImageResource(0)
        blankViews[index]!!.tag = ""

        // The letter goes back into the first non-help key whose tag is empty, so it may land in a
        // different slot than it came from. This needs at least one such key to exist.
        val emptyIndex = keyViews.indexOfFirst { it!!.id != R.id.iv_key_help && it.tag.toString() == "" }
        keyViews[emptyIndex]!!.setImageResource(keyImageMapper.getDrawableResourceIdForKey(text[0]))
        keyViews[emptyIndex]!!.tag = text

    }

    // Handle click on images
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_block1 -> clearBlank(0)
            R.id.iv_block2 -> clearBlank(1)
            R.id.iv_block3 -> clearBlank(2)
            R.id.iv_block4 -> clearBlank(3)
            R.id.iv_block5 -> clearBlank(4)
            R.id.iv_block6 -> clearBlank(5)
            R.id.iv_block7 -> clearBlank(6)
            R.id.iv_block8 -> clearBlank(7)
            R.id.iv_block9 -> clearBlank(8)
            R.id.iv_block10 -> clearBlank(9)

            R.id.iv_image -> app.speak(currentWord)
        }

    }

    // Find the first empty blank, 99 if there is none
    fun findFirstEmptyBlank(): Int {
        // Callers must check for the 99 sentinel, since no word has that many blanks.
        val index = blankViews.indexOfFirst { it!!.tag.toString() == "" }
        return if (index == -1) 99 else index
    }

    // Save the current level
    fun saveLevel() {
        // Writes currentLevel under LVL with a synchronous commit; onCreate reads the same key on
        // the next start.
        app.getPreferencesEditor().putInt("LVL", currentLevel)
        app.getPreferencesEditor().commit()
    }

    // Handle back button press
    override fun onBackPressed() {
        // Only the yes/no labels and the EXIT argument are filled in. The dialog answers through
        // onExitConfirm or onExitCancel.
        closeDialog.showDialog(
            "",
            "",
            baseContext.resources.getString(R.string.exitYes),
            baseContext.resources.getString(R.string.exitNo),
            "",
            "EXIT"
        )

    }


    public override fun onDestroy() {
        // The banner is destroyed before the activity. It is also paused before, and resumed
        // after, the matching super calls.
        adView?.let {
            it.adView.destroy()
        }
        super.onDestroy()
    }

    public override fun onPause() {
        adView?.let {
            it.adView.pause()
        }
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        adView?.let {
            it.adView.resume()
        }
    }

    override fun onExitConfirm() {
        // The interstitial is offered only while nextClickCount is between 1 and 4. The activity
        // closes in every case.
        if (app.nextClickCount in 1..4) {
            app.adManager?.showInterstitialIfAvailable(this)
        }
        finish()
    }

    override fun onExitCancel() {
        // Reloads the dialog's ad so a new one can show when the dialog next opens.
        if (app.adsEnabled){
            closeDialog.loadAd()
        }
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    /**
     * Positive and negative clicks need no handling in this activity.
     */
    override fun onPositiveClick() {
    }

    override fun onNegativeClick() {
    }
}
