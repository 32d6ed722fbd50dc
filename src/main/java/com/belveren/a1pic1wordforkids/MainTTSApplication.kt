/*
 * Holds process-wide state for the app. This includes one SharedPreferences and a single editor
 * created in onCreate, the ad manager, a text-to-speech engine, and flags such as adsEnabled and
 * ttsSoundEnabled that activities read and write directly. onCreate must run first, because
 * getPreferences and getPreferencesEditor return lateinit fields that throw if they are read
 * earlier. Speech setup finishes asynchronously: speak stays silent until the engine's init
 * callback sets ttsReady. isNetworkAvailable gives the connectivity check the menu uses before its
 * rate dialog and back-key flow.
 */
package com.belveren.a1pic1wordforkids

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.preference.PreferenceManager
import app.nativeads.AdManager
import com.google.android.gms.ads.MobileAds
import java.util.HashMap
import java.util.Locale

class MainTTSApplication : Application() {
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Every caller shares this one editor, so puts made from different places accumulate in it
     * until someone calls commit or apply.
     */
    private lateinit var sharedPreferencesEditor: SharedPreferences.Editor
    @JvmField var adManager : AdManager? = null
    /**
     * This is false until the engine's init callback succeeds with English, and it is cleared
     * again in onTerminate.
     */
    var ttsReady : Boolean = false
    lateinit var ttsObj : TextToSpeech
    @JvmField var nextClickCount : Int = 0
    @JvmField var ttsSoundEnabled : Boolean =true
    @JvmField var adsEnabled : Boolean =true
    var textFragment1: String = "a"
    var textFragment2: String = "B"
    var textFragment3: String = "N"
    var textFragment4: String = "r"
    var textFragment5: String = "K"
    var textFragment6: String = "E"
    var textFragment7: String = "s"
    var textFragment8: String = "a"
    var textFragment9: String = "E"
    var textFragment10: String = "g"
    var textFragment11: String = "t"
    var textFragment12: String = "i"
    var textFragment13: String = "L"
    var textFragment14: String = "E"
    var textFragment15: String = "L"
    var textFragment16: String = "A"

    companion object
    {
        //Integer variable default value.
        const  val DEFAULT_INT = 0

    }

    //This function is used to get the preferences
    fun getPreferences(): SharedPreferences {
        return sharedPreferences
    }

    //This function is used to get the preference editor
    fun getPreferencesEditor(): SharedPreferences.Editor {
        return sharedPreferencesEditor
    }

    //This function is used to initialize the ad manager
     fun initAdManager()
     {
         // This runs from Application.onCreate, before any activity starts, so the menu finds
         // adManager already set.
         MobileAds.initialize(this)

         adManager = AdManager(this)
     }

    //Text To Speech Library. This function is used to initialize
    fun initTextToSpeech(){
        // The listener runs later, once the engine is bound; until then ttsReady keeps its false
        // default.
        ttsObj = TextToSpeech(this, android.speech.tts.TextToSpeech.OnInitListener {
            status ->
            Log.v("TTSService", "oninit")
            when (status) {
                TextToSpeech.SUCCESS -> {
                    // English is requested. Missing data or no support leaves ttsReady false, and
                    // any other result, including a country or variant match, makes it true.
                    var result = ttsObj.setLanguage(Locale.ENGLISH)
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.v("TTSService", "Language is not available.")
                        ttsReady = false
                    } else {
                        ttsReady = true
                    }
                }
                else -> {
                    ttsReady = false
                    Log.v("TTSService", "Could not initialize TextToSpeech.")
                }
            }
        })
    }

    //This function is used to check whether network is available or not.
    fun isNetworkAvailable(): Boolean {
        val cm = baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var result = false
        // Before Android M the legacy network info is used, and only the Wi-Fi and mobile types
        // count.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val activeNetworkInfo = cm.activeNetworkInfo
            result = activeNetworkInfo != null && (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE)
        } else {
            // From M on, the active network's transports decide: Wi-Fi, cellular or Ethernet gives
            // true, and anything else, or no active network, gives false. Only attachment is
            // checked, not whether a server can be reached.
            val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (networkCapabilities != null) {
                result = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    true
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    true
                } else networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        }
        return result
    }

    //This function is used to speak the text
    public fun speak(text: String) {
        // Text is dropped without notice while ttsReady is false.
        if (ttsReady) {
            // QUEUE_FLUSH discards whatever is queued or speaking, so each call replaces the
            // previous utterance; before Lollipop the older overload takes the utterance id in a
            // map.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ttsObj.speak(text, android.speech.tts.TextToSpeech.QUEUE_FLUSH, null, "id")
            } else {
                val hash = HashMap<String, String?>()
                hash[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "MessageId"
                ttsObj.speak(text, android.speech.tts.TextToSpeech.QUEUE_FLUSH, hash)
            }
        }
    }



    override fun onCreate() {
        super.onCreate()
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.baseContext)
        // The editor is created once here and reused by every caller of getPreferencesEditor.
        this.sharedPreferencesEditor = sharedPreferences.edit()
        // Preferences are set before the ad manager and the speech engine start, and all of this
        // runs before any activity is created.
        initAdManager()
        initTextToSpeech()
    }


    override fun onTerminate() {
        // stop and then shutdown release the engine, and ttsReady is cleared so speak ignores
        // later calls. Android invokes onTerminate only in emulated process environments, so on
        // devices this cleanup may not run.
        ttsObj.stop()
        ttsObj.shutdown()
        ttsReady = false
        super.onTerminate()
    }
}
