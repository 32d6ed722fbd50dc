/*
 * Launches the app through Host and walks the window's view tree depth first, printing one line
 * for each visible view that has an id.
 */
package com.belveren.a1pic1wordforkids

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app in its host (README): launches the manifest's launcher activity and prints what
 * the screen shows, each shown view with an id, with its text or the name of its image.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val activity = Host.launch()
        println("Screen: " + activity.javaClass.simpleName)
        show(activity.window.decorView)
    }

    private fun show(view: View) {
        // Returning here also skips the children of a hidden group, so nothing inside it is
        // printed.
        if (view.visibility != View.VISIBLE) return
        if (view.id != View.NO_ID) {
            // Images are named by the resource their shadow drawable was created from, and other
            // views print their class name.
            val what = when (view) {
                is TextView -> "text \"${view.text}\""
                is ImageView -> "image " + view.resources.getResourceEntryName(shadowOf(view.drawable).createdFromResId)
                else -> view.javaClass.simpleName
            }
            println("  " + view.resources.getResourceEntryName(view.id) + ": " + what)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
