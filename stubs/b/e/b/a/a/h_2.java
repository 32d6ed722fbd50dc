package b.e.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view under its obfuscated name (no ad service can be had
 * here): a(request) fills it at once with a plain test ad of its ad size and tells the listener.
 */
public final class h_2 extends TextView {
    public String adUnitId;
    public c adListener;
    public f_2 adSize;
    public boolean paused;
    public boolean destroyed;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void a(e request) {
        float density = getResources().getDisplayMetrics().density;
        setText("Test Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setMinWidth(Math.round(adSize.width * density));
        setMinHeight(Math.round(adSize.height * density));
        adListener.f();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
