/*
 * Fills RecipeSearchFragment's RecyclerView and SearchView fields from the inflated view by
 * resource id. There are no click bindings, so this binding holds no state.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

public class RecipeSearchFragment_ViewBinding implements Unbinder {
    public RecipeSearchFragment_ViewBinding(RecipeSearchFragment target, View source) {
        target.rcRecipe = c_2.b(c_2.c(source, R.id.rc_recipe, "field 'rcRecipe'"), R.id.rc_recipe, "field 'rcRecipe'", RecyclerView.class);
        target.autoCompleteTextView = c_2.b(c_2.c(source, R.id.at_recipe_search, "field 'autoCompleteTextView'"), R.id.at_recipe_search, "field 'autoCompleteTextView'", SearchView.class);
    }

    /**
     * Left empty, so both fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
