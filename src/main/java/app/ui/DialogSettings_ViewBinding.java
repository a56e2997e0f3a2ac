/*
 * Connects the close button of DialogSettings: the constructor finds btn_close in the inflated
 * sheet, throwing if it is absent, and forwards its clicks to target.onClick.
 */
package app.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;

public class DialogSettings_ViewBinding implements Unbinder
{
    public View closeView;

    public DialogSettings_ViewBinding(final DialogSettings target, View source)
    {
        // Only the close button is bound; the sheet has no bound fields.
        closeView = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a quick double tap closes once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind()
    {
    }
}
