/*
 * Callback contract with one method, called when an ad is clicked.
 */
package app.ads2;

public interface AdClickListener {
    void onAdClicked();
}
