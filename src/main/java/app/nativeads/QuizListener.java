/*
 * Hooks for resume, pause, stop and show events; none returns a value.
 */
package app.nativeads;

public interface QuizListener {
        public void onResume();
        public void onPause();
        public void onStop();
        public void onShow();
    }
