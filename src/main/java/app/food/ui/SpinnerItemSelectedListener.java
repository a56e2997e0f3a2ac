/*
 * Reacts to item selection for three kinds of owner, chosen by type: a DropDownPreference, an E0_2
 * holding a u0_2 list, or a SearchView. Owner is cast to match the type. Clearing the selection
 * does nothing for any type.
 */
package app.food.ui;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.food.FoodDetailActivity;
import com.talnotec.karate.workout.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;

import p.E0_2;
import p.u0_2;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int type;

    public final Object owner;

    public SpinnerItemSelectedListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.type) {
            case 2:
                // A negative position, such as -1 when nothing is selected, would index outside
                // m0, so only a real position is read. O is called only when the chosen entry
                // differs from n0, so picking the current value again does nothing.
                if (position >= 0) {
                    DropDownPreference dropDownPreference = (DropDownPreference) this.owner;
                    String value = dropDownPreference.m0[position].toString();
                    if (!value.equals(dropDownPreference.n0)) {
                        dropDownPreference.O(value);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // -1 is AdapterView.INVALID_POSITION. For any real position, the list's selection
                // is unhidden when c is set.
                if (position != -1) {
                    u0_2 listView = ((E0_2) this.owner).c;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            // Types 0 and 1, and any type not listed, pass the position straight to the
            // SearchView's q.
            default:
                ((SearchView) this.owner).q(position);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.type) {
            case 0:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
