/*
 * Shows a leave-or-stay prompt that the menu starts for a result, with an optional link to the
 * developer's store page.
 */
package com.belveren.a1pic1wordforkids

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The screen that back opens on the menu. It asks whether to leave: yes returns 555, which closes
 * the menu, and no just finishes. The developer page is offered only when OFFLINE is false.
 */
class MoreApplicationsDialogue : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_more_apps)

        findViewById<View>(R.id.btn_yes).setOnClickListener {
            // 555 matches the request code the menu starts this screen with, and the menu closes
            // only when this result comes back.
            setResult(555)
            finish()
        }
        findViewById<View>(R.id.btn_no).setOnClickListener { finish() }

        val ivMoreApps: View = findViewById(R.id.iv_moreapps)
        // A missing extra counts as offline, so the link is hidden unless the caller passes false.
        if (intent.getBooleanExtra("OFFLINE", true)) {
            ivMoreApps.visibility = View.GONE
        } else {
            ivMoreApps.setOnClickListener {
                // This local intent shadows the activity's own intent property.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")
                startActivity(intent)
            }
        }
    }
}
