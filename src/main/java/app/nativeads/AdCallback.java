/*
 * Two hooks that implementers use to react to showing and dismissal.
 */
package app.nativeads;

public interface AdCallback {
    public void show();

    public void dismiss();
}
