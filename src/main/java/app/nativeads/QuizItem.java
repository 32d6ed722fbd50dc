/*
 * Mutable holder of a text, an image path and an audio path; enabled by default.
 */
package app.nativeads;

public final class QuizItem {
    public String text;
    public String imagePath;
    public String audioPath;
    public boolean enabled = true;
    public QuizItem() {
    }
}
