/*
 * A single-method callback for code that must run once an ad flow has finished.
 */
package app.ads;

public interface AdCompletionListener {
    void onComplete();
}
