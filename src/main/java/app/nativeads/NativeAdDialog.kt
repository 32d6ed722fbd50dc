/*
 * Loads one native ad through the Google Mobile Ads AdLoader, keeps it, and later shows it inside
 * a non-cancelable AlertDialog whose buttons report back through a NativeAdCallback. The two
 * halves share the orgAds and adLoaded state, so loadAd has to run, and its ad arrive, before
 * showDialog for the ad to appear. If no ad has arrived yet, the dialog still shows with the ad
 * view hidden. Each button gets a DialogClickListener that uses its button index and the message
 * type to choose which callback method to call.
 */
package app.nativeads

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.widget.TextViewCompat

import com.belveren.a1pic1wordforkids.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdDialog {
    /**
     * Holds the most recently received ad. Reading it before any ad has arrived throws, so callers
     * check adLoaded first, as showDialog does.
     */
    lateinit var orgAds: NativeAd; private set
    /**
     * Goes back to false at the start of every loadAd and turns true only when an ad is stored, so
     * a dialog opened during a reload hides the ad view.
     */
    var adLoaded = false; private set

    private val callback: NativeAdCallback
    private val context: Context

    constructor(inf: NativeAdCallback, myCtx: Context) {
        this.callback = inf
        this.context = myCtx
    }

    /**
     * Assigned in loadAd before loading starts, because the ad callback reads its isLoading flag.
     */
    private lateinit var adLoader: AdLoader
    lateinit var dlgAdView: NativeAdView

    fun loadAd() {
        // Clear the flag first, so the previous ad is not shown while a new one is being
        // requested.
        adLoaded = false
        val videoOptions: VideoOptions = VideoOptions.Builder().apply { setStartMuted(true) }.build()
        val adOptions: NativeAdOptions = NativeAdOptions.Builder().apply { setVideoOptions(videoOptions) }.build()

        val builder = AdLoader.Builder(context, "${context.resources.getString(R.string.adunitid_native_nextlevel)}")
            .apply {
                forNativeAd { ad: NativeAd ->
                    // Keep the ad only once the loader has finished
                    if (!adLoader.isLoading) {
                        // The ad held before is released before the new one takes its place
                        if (this@NativeAdDialog::orgAds.isInitialized) orgAds.destroy()
                        adLoaded = true
                        orgAds = ad
                    }
                }
                withNativeAdOptions(adOptions)
            }
        // This assignment must come before loadAds, or the callback's read of adLoader would hit
        // an uninitialized lateinit property.
        adLoader = builder.build()
        // Request a single ad; the listed device receives test ads
        adLoader.loadAds(AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build(), 1)
    }

    /**
     * The title and message are set only when they are non-empty, and the second button is added
     * only when its label is non-empty. A msgType of "EXIT" switches both the heading text and the
     * button callbacks to their exit variants.
     */
    fun showDialog(title: String, message: String, yesBtnStr: String?, btnSecond: String, iTitle: String?, msgType: String) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        if (title.isNotEmpty()) builder.setTitle(title)
        if (message.isNotEmpty()) builder.setMessage(message)
        // Not cancelable, so back presses and outside taps cannot close the dialog; it closes only
        // through a button, and every button fires a callback.
        builder.setCancelable(false)
        // Button indexes are fixed here: 0 for the positive button and 1 for the negative one.
        // DialogClickListener relies on these values.
        builder.setPositiveButton(yesBtnStr, DialogClickListener(0, this, msgType))
        if (btnSecond.isNotEmpty()) builder.setNegativeButton(btnSecond, DialogClickListener(1, this, msgType))

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.dlg_nativeads_exit_app, null)
        // Ad view is set below
        builder.setView(dialogView)

        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        tvTitle.apply {
            val isExit = msgType == "EXIT"
            // For example, msgType "EXIT" shows the exitApp string; any other value shows iTitle,
            // which may be null.
            if (isExit) text = this@NativeAdDialog.context.resources.getString(R.string.exitApp) else text = iTitle

            // Uniform auto-sizing shrinks the heading text so that long titles fit the view.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }

        // set the native ad view
        dlgAdView = dialogView.findViewById(R.id.dlgAdView)
        // Hidden by default; it becomes visible only when an ad has been loaded.
        dlgAdView.visibility = View.GONE
        if (adLoaded) {
            dlgAdView.visibility = View.VISIBLE

            val nativeAd = orgAds
            // Set the media view.
            dlgAdView.mediaView = dlgAdView.findViewById<View>(R.id.ad_media) as MediaView

            // Set other ad assets.
            dlgAdView.headlineView = dlgAdView.findViewById(R.id.ad_headline)
            dlgAdView.bodyView = dlgAdView.findViewById(R.id.ad_body)
            dlgAdView.callToActionView = dlgAdView.findViewById(R.id.ad_call_to_action)
            dlgAdView.iconView = dlgAdView.findViewById(R.id.ad_icon)
            dlgAdView.priceView = dlgAdView.findViewById(R.id.ad_price)
            dlgAdView.starRatingView = dlgAdView.findViewById(R.id.ad_stars)
            dlgAdView.storeView = dlgAdView.findViewById(R.id.ad_store)
            dlgAdView.advertiserView = dlgAdView.findViewById(R.id.ad_advertiser)
            (dlgAdView.headlineView as TextView).text = nativeAd.headline
            (dlgAdView.bodyView as TextView).text = nativeAd.body
            (dlgAdView.callToActionView as Button).text = nativeAd.callToAction

            // Optional assets that are missing are made INVISIBLE rather than GONE, so they keep
            // their space and the layout does not shift.
            val icon = nativeAd.icon
            if (icon == null) {
                dlgAdView.iconView.visibility = View.INVISIBLE
            } else {
                (dlgAdView.iconView as ImageView).setImageDrawable(icon.drawable)
                dlgAdView.iconView.visibility = View.VISIBLE
            }
            if (nativeAd.price == null) {
                dlgAdView.priceView.visibility = View.INVISIBLE
            } else {
                dlgAdView.priceView.visibility = View.VISIBLE
                (dlgAdView.priceView as TextView).text = nativeAd.price
            }
            if (nativeAd.store == null) {
                dlgAdView.storeView.visibility = View.INVISIBLE
            } else {
                dlgAdView.storeView.visibility = View.VISIBLE
                (dlgAdView.storeView as TextView).text = nativeAd.store
            }
            if (nativeAd.starRating == null) {
                dlgAdView.starRatingView.visibility = View.INVISIBLE
            } else {
                (dlgAdView.starRatingView as RatingBar).rating = nativeAd.starRating.toFloat()
                dlgAdView.starRatingView.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null) {
                dlgAdView.advertiserView.visibility = View.INVISIBLE
            } else {
                (dlgAdView.advertiserView as TextView).text = nativeAd.advertiser
                dlgAdView.advertiserView.visibility = View.VISIBLE
            }

            // admob set native ad to view
            dlgAdView.setNativeAd(nativeAd)
        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    class DialogClickListener(private val buttonIndex: Int, private val owner: NativeAdDialog, private val msgType: String) :
        DialogInterface.OnClickListener {

        /**
         * The buttonId passed in is not used; the listener acts on the buttonIndex it was given
         * when it was built.
         */
        override fun onClick(dialog: DialogInterface?, buttonId: Int) {
            when (buttonIndex) {
                0 ->
                    if (msgType == "EXIT") {
                        owner.callback.onExitConfirm()
                    } else {
                        owner.callback.onPositiveClick()
                    }
                1 ->
                    if (msgType == "EXIT") {
                        owner.callback.onExitCancel()
                    } else {
                        owner.callback.onNegativeClick()
                    }
                else -> throw NullPointerException()
            }
        }
    }
}
