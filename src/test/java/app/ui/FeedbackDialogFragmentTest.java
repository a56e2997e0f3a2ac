/*
 * Shows FeedbackDialogFragment on a plain FragmentActivity under the tag rating, fills in its
 * rating and text, and submits. The form counts as closed when the tag no longer resolves after
 * the looper has run the dismissal.
 */
package app.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogFragmentTest {

    @Test
    public void submittingTheFeedbackClosesTheForm() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new FeedbackDialogFragment().show(activity.getSupportFragmentManager(), "rating");
        ShadowLooper.idleMainLooper();
        FeedbackDialogFragment dialog = (FeedbackDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rating");
        // The dialog is first confirmed showing, so the later null lookup proves a real dismissal
        // and not a dialog that never appeared.
        assertTrue(dialog.getDialog().isShowing());

        dialog.binding.ratingBar.setRating(3);
        dialog.binding.feedbackText.setText("More kata videos");
        dialog.binding.submitButton.performClick();
        ShadowLooper.idleMainLooper();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rating"));
    }
}
