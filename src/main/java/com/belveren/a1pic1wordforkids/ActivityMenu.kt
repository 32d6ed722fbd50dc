/*
 * Runs the app's main menu. On creation it restores the sound and ad flags from the shared
 * preferences held by MainTTSApplication, starts the ad manager and billing only while ads are on,
 * and may show a rate dialog that is gated by a launch counter. Menu buttons go through
 * buttonPressed to the game screen, the sound toggle, the purchase, sharing or store pages.
 * Billing reports back through the PremiumListener callbacks, which flip adsEnabled, save it and
 * hide or show the remove ads button. The back key opens a second activity, and the result code it
 * returns decides whether this menu finishes.
 */
package com.belveren.a1pic1wordforkids

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.nativeads.BillingHelper
import app.nativeads.CancelClickListener
import app.nativeads.ExitClickListener
import app.nativeads.PremiumListener
import app.nativeads.RateStarClickListener
import kotlin.jvm.internal.Ref

class ActivityMenu : AppCompatActivity(), PremiumListener {
    /**
     * This stays null when ads are off at creation or when billing setup throws, so later calls
     * made through ?. are skipped.
     */
    private var billingClient: BillingHelper? = null
    private lateinit var appObject: MainTTSApplication
    /**
     * adsEnabled is stored under this preference key; a missing key reads as true, so ads stay on
     * until a purchase is saved.
     */
    private var premiumKeyName: String = "PremiumKey"
    private lateinit var ivSound: ImageView
    private lateinit var ivRemoveAds: ImageView

    //This function is used to show Rate Dialog
    private fun showRateDialog() {
        // OPENCOUNT counts how many times this method has run across launches; it reads 0 when the
        // key has never been written.
        var intOpenCount: Int = appObject.getPreferences().getInt("OPENCOUNT", 0)

        // The dialog needs a network and a count other than 99999; a stored 99999 also stops the
        // counter below, so the dialog then never appears again.
        if (appObject.isNetworkAvailable() && intOpenCount != 99999) {
            // Launches that read 0, 1 and 2 skip the dialog. The launch that reads 3 shows it, and
            // it keeps showing on each later launch while the count grows.
            if (intOpenCount > 2) {
                //Open Rate Dialog
                val starValue = Ref.IntRef()
                // Each of the five star listeners and the exit listener gets this one IntRef, so a
                // value any of them stores in element is seen by the others; it starts at 0.
                starValue.element = 0

                val dlgComplete = Dialog(this@ActivityMenu, R.style.FullScreenDialog)
                dlgComplete.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Neither an outside tap nor the back key closes the dialog, so only its buttons'
                // listeners can end it.
                dlgComplete.setCanceledOnTouchOutside(false)
                dlgComplete.setCancelable(false)
                dlgComplete.setContentView(R.layout.rate_us_dlg)
                // Both the width and the height are 90% of the screen width, which gives a square:
                // a 1080-pixel-wide screen yields 972 by 972.
                dlgComplete.window?.setLayout(
                    (resources.displayMetrics.widthPixels.toDouble() * 0.90).toInt(),
                    (resources.displayMetrics.widthPixels.toDouble() * 0.90).toInt()
                )
                val btnCancel: Button = dlgComplete.findViewById(R.id.btnCancel)
                val btnExit: Button = dlgComplete.findViewById(R.id.btnExit)
                val ivStar1: ImageView = dlgComplete.findViewById(R.id.ivStar1)
                val ivStar2: ImageView = dlgComplete.findViewById(R.id.ivStar2)
                val ivStar3: ImageView = dlgComplete.findViewById(R.id.ivStar3)
                val ivStar4: ImageView = dlgComplete.findViewById(R.id.ivStar4)
                val ivStar5: ImageView = dlgComplete.findViewById(R.id.ivStar5)


                // Each star gets its own listener, with an index from 0 to 4 and references to all
                // five star views.
                ivStar1.setOnClickListener(
                    RateStarClickListener(
                        0,
                        ivStar1,
                        ivStar2,
                        ivStar3,
                        ivStar4,
                        ivStar5,
                        starValue
                    )
                )
                ivStar2.setOnClickListener(
                    RateStarClickListener(
                        1,
                        ivStar1,
                        ivStar2,
                        ivStar3,
                        ivStar4,
                        ivStar5,
                        starValue
                    )
                )
                ivStar3.setOnClickListener(
                    RateStarClickListener(
                        2,
                        ivStar1,
                        ivStar2,
                        ivStar3,
                        ivStar4,
                        ivStar5,
                        starValue
                    )
                )
                ivStar4.setOnClickListener(
                    RateStarClickListener(
                        3,
                        ivStar1,
                        ivStar2,
                        ivStar3,
                        ivStar4,
                        ivStar5,
                        starValue
                    )
                )
                ivStar5.setOnClickListener(
                    RateStarClickListener(
                        4,
                        ivStar1,
                        ivStar2,
                        ivStar3,
                        ivStar4,
                        ivStar5,
                        starValue
                    )
                )


                // Exit also receives starValue, while Cancel receives only the dialog and this
                // activity.
                btnExit.setOnClickListener(ExitClickListener(starValue, dlgComplete, this@ActivityMenu))
                btnCancel.setOnClickListener(CancelClickListener(dlgComplete, this@ActivityMenu))

                dlgComplete.show()
            }
        }
        // The count is written back on every call, even when no dialog was shown; apply saves it
        // in the background.
        if (intOpenCount != 99999) {
            intOpenCount += 1
        }
        appObject.getPreferencesEditor().putInt("OPENCOUNT", intOpenCount).apply()
    }


    //This function saves the value of premium status.
    private fun savePremiumState() {
        val editor = this.appObject.getPreferencesEditor()
        // The application returns one stored editor, so this put and the commit below act on the
        // same object. commit writes synchronously, along with any other pending edits on that
        // shared editor.
        editor.putBoolean(this.premiumKeyName, this.appObject.adsEnabled)
        this.appObject.getPreferencesEditor().commit()
    }

    //Turns ads off, saves it and hides the remove ads button.
    override fun onPremiumPurchased() {
        // adsEnabled must be set before saving, because savePremiumState reads it.
        this.appObject.adsEnabled = false
        this.savePremiumState()
        this.ivRemoveAds.visibility = View.GONE
    }

    //Turns ads on, saves it and shows the remove ads button.
    override fun onPremiumRevoked() {
        this.appObject.adsEnabled = true
        this.savePremiumState()
        this.ivRemoveAds.visibility = View.VISIBLE
    }


    override fun onBackPressed() {
        val MoreAppsDlgIntent = Intent(this, MoreApplicationsDialogue::class.java)
        // OFFLINE carries the inverse of isNetworkAvailable to the opened activity.
        MoreAppsDlgIntent.putExtra("OFFLINE", !appObject.isNetworkAvailable())
        // Default back handling is not called, so the back key alone never closes this menu;
        // request code 555 is matched in onActivityResult.
        startActivityForResult(MoreAppsDlgIntent, 555)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        // appObject must be assigned before anything below that reads preferences or flags,
        // including showRateDialog.
        appObject = applicationContext as MainTTSApplication

        val ivStart: ImageView = findViewById(R.id.iv_start)
        this.ivSound = findViewById(R.id.iv_sound)
        val ivMoreApps: ImageView = findViewById(R.id.iv_moreapps)
        val shareme: ImageView = findViewById(R.id.iv_shareme)
        this.ivRemoveAds = findViewById(R.id.iv_removeads)
        val rateme: ImageView = findViewById(R.id.iv_rateme)

        // TTSSound defaults to true when it is unset.
        if (appObject.getPreferences().getBoolean("TTSSound", true)) {
            this.appObject.ttsSoundEnabled = true
        } else {
            this.appObject.ttsSoundEnabled = false
        }
        this.ivSound.setImageResource(if (this.appObject.ttsSoundEnabled) R.drawable.btn_sound_on_selector else R.drawable.btn_sound_off_selector)
        this.appObject.adsEnabled = this.appObject.getPreferences().getBoolean(this.premiumKeyName, true)

        // The ad manager and billing start only while ads are on; otherwise billingClient stays
        // null and the remove ads button is hidden.
        if (this.appObject.adsEnabled) {
            val adManager = appObject.adManager
            if (adManager != null) {
                adManager.initialize()
            }
            try {
                //Initialize Billing Library
                this.billingClient = BillingHelper(this, this, "com.belveren.a1pic1wordforkids.removeads")
                // A failure while creating or connecting billing is printed and swallowed, so the
                // menu still opens.
                this.billingClient!!.startConnection()
            } catch (e: Exception) {
                var strError: String = "Billing Library Init:" + e.message
                System.out.println( strError )
            }

        } else {
            this.ivRemoveAds.visibility = View.GONE
        }
        // Errors thrown while building the rate dialog are likewise printed and ignored.
        try {
            //Show Rate Dialog
            showRateDialog()
        } catch (e: Exception) {
            var strError = "Rate Library:" + e.message
            System.out.println( strError )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The menu closes only when the activity started from onBackPressed returns result code
        // 555; any other result leaves it open.
        if (requestCode == 555) {
            if (resultCode == 555) {
                finish()
            }
        }
    }

    //This function is used when click events for the buttons are registered
    fun buttonPressed(view: View) {

        // Branches on the clicked view's id; an id that matches no branch does nothing.
        if (view.id == R.id.iv_start) {
            //Goto MainActity : Start Button
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        } else if (view.id == R.id.iv_sound) {
            //Set Sound Option : Sound Button
            this.appObject.ttsSoundEnabled = this.appObject.ttsSoundEnabled.not()
            // The toggled flag is stored under TTSSound and committed at once, and the icon is
            // then swapped to match.
            val editor = this.appObject.getPreferencesEditor()
            editor.putBoolean("TTSSound", this.appObject.ttsSoundEnabled)
            this.appObject.getPreferencesEditor().commit()
            this.ivSound.setImageResource(if (this.appObject.ttsSoundEnabled) R.drawable.btn_sound_on_selector else R.drawable.btn_sound_off_selector)
        } else if (view.id == R.id.iv_removeads) {
            //Start the remove ads purchase

            try {
                // This does nothing when billing was never created.
                this.billingClient?.launchPurchase()
            } catch (e: Exception) {
                var strError = "Billing Library Purchase:" + e.message
                System.out.println( strError )
            }


        } else if (view.id == R.id.iv_shareme) {
            //Goto Share Application - Share Button

            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            // The share text is the app name followed by a store link.
            val shareBody: String =resources.getString(R.string.app_name) +
                    // this includes the referrer text too
                    " -> https://play.google.com/store/apps/details?id=com.example.a1pic1wordforkids&referrer=?utm_source=appshared"

            sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.app_name)
            )
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            // The chooser is given an empty title.
            startActivity(Intent.createChooser(sharingIntent, ""))

        } else if (view.id == R.id.iv_moreapps) {
            //Goto More Application - More Applications Button
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")
            startActivity(intent)
        } else if (view.id == R.id.iv_rateme) {
            //Goto Rate Us - Rate Us Button
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.a1pic1wordforkids")
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // billingClient is null if ads were off or creation failed, and then nothing is ended.
            this.billingClient?.endConnection()
        } catch (e: Exception) {
            var strError = "Billing Library Destroy:" + e.message
            System.out.println( strError )
        }
    }
}
