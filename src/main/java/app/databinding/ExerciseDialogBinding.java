/*
 * Holds the exercise demo dialog's views, all found by the caller and passed in, so the binding
 * looks nothing up and cannot fail on a missing id. kind is kept with them, and getRoot returns
 * the ConstraintLayout root as a plain View.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the exercise demo dialog (R.layout.dialog_exercise).
 */
public final class ExerciseDialogBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final ImageView levelImage;
    public final TabLayout tabLayout;
    public final TextView categoryText;
    public final TextView descriptionText;
    public final TextView levelText;
    public final ViewPager viewPager;
    public final int kind;

    /**
     * Every field is final and set only here, so a binding always refers to the same views.
     */
    public ExerciseDialogBinding(ConstraintLayout root, Button button, ImageView levelImage, TabLayout tabLayout,
            TextView categoryText, TextView descriptionText, TextView levelText, ViewPager viewPager, int kind) {
        this.root = root;
        this.button = button;
        this.levelImage = levelImage;
        this.tabLayout = tabLayout;
        this.categoryText = categoryText;
        this.descriptionText = descriptionText;
        this.levelText = levelText;
        this.viewPager = viewPager;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}
