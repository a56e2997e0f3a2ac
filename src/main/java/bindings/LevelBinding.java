package bindings;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

/**
 * View binding of the level page (layout fragment_push_up_level_setup).
 */
public final class LevelBinding {
    public final LinearLayout rootView;
    public final RadioGroup radioGroup;

    public LevelBinding(LinearLayout rootView, RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }
}
