/*
 * Lets the owner of NativeAdDialog react to its buttons through one pair of exit calls and one
 * general pair.
 */
package app.nativeads;

/**
 * What NativeAdDialog's buttons call: the exit pair for an "EXIT" dialog, the other pair for any
 * other dialog.
 */
public interface NativeAdCallback {
    public void onExitConfirm();

    public void onExitCancel();

    public void onPositiveClick();

    public void onNegativeClick();
}
