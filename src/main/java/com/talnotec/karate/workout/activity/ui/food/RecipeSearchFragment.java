/*
 * Lets the user search recipes. When a query is submitted, onQueryTextSubmit sends a recipe search
 * through ApiClient. A recipe list given to onRecipeListResponse replaces the adapter's contents
 * and clears its selection flags. A recipe id given to onRecipeSelected sends a request for that
 * recipe. The session and ApiClient are created in h0 and the adapter in v0, so submits and
 * responses depend on both having run first.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;

import java.util.List;

import adapter.RecipeAdapter;
import adapter.RecipeItemListener;

import api.ApiClient;
import api.ResponseListener;

import model.FoodItem;
import model.RecipeItem;

import response.ListResponse;

import w2.l_2;

public class RecipeSearchFragment extends Fragment implements  SearchView.OnQueryTextListener,
        ResponseListener, RecipeItemListener {
    @BindView(R.id.rc_recipe)
    public RecyclerView rcRecipe;
    @BindView(R.id.at_recipe_search)
    public SearchView autoCompleteTextView;

    public RecipeAdapter recipeAdapter;
    public ApiClient presenter;
    public v2.o_2 session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragment_recipe_search, container, false);
        ButterKnife.a(view, this);
        return view;
    }

    @Override
    public void h0(Bundle savedInstanceState){
        super.h0(savedInstanceState);

        if (C != null) {
            C.getLong("DATE");
            C.getInt("RECIPE");
        }
        String API_KEY = "";
        String SECRET_KEY = "";

        // Picks one of two key pairs depending on whether the application's package name contains
        // "haza". Each branch sets both values before ApiClient is built.
        if (FitnessApplication.get(K()).getPackageName().contains("haza")) {
            API_KEY = "YOUR_API_KEY";
            SECRET_KEY = "YOUR_SECRET_KEY";
        }else {
            API_KEY = "YOUR_ALT_API_KEY";
            SECRET_KEY = "YOUR_ALT_SECRET_KEY";
        }
        // The session and the client are stored in fields because every send below passes both.
        session = l_2.a(K());
        // The fragment passes itself as ApiClient's ResponseListener, so the response callbacks
        // below are its own methods.
        presenter = new ApiClient(API_KEY,
                SECRET_KEY, this);
    }

    @Override
    public void v0(Bundle savedInstanceState, View view) {
        // Registering this class is what routes submitted queries to onQueryTextSubmit.
        autoCompleteTextView.setOnQueryTextListener(this);

        K();
        rcRecipe.setLayoutManager(new LinearLayoutManager(1));
        // The adapter gets the fragment as its RecipeItemListener, which ties item selection to
        // onRecipeSelected.
        recipeAdapter = new RecipeAdapter( this);
        rcRecipe.setAdapter(recipeAdapter);
    }

    @Override
    public boolean onQueryTextSubmit(String term) {
        try {
            // The search is sent with code 3. If it fails, the exception message is printed and
            // the adapter is left as it was.
            presenter.send(session, presenter.requestFactory.searchRecipes(term), 3);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }
        // Returning false lets the SearchView also run its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public void onFoodListResponse(ListResponse response) {
        System.out.println("ResponseListener onFoodListRespone");
    }

    @Override
    public void onFoodResponse(FoodItem foodItem) {
        System.out.println("ResponseListener onFoodResponse");
    }


    @Override
    public void onRecipeListResponse(ListResponse<RecipeItem> response) {
        List<RecipeItem> recipeItems = response.items;
        // The adapter's list is cleared and refilled in place rather than replaced, and then
        // refreshed.
        recipeAdapter.recipes.clear();
        recipeAdapter.recipes.addAll(recipeItems);
        // The flag array is rebuilt to match the new list, so that each index lines up with one
        // recipe. For example, 4 results give 4 flags, all false.
        recipeAdapter.selected = new boolean[recipeItems.size()];
        for (int i = 0; i < recipeItems.size(); i++) {
            recipeAdapter.selected[i] = false;
        }
        recipeAdapter.refresh();
        Log.d("HAHA", "RECIPE_____________Size= " + recipeItems.size());
    }

    @Override
    public void onRecipeSelected(long id) {
        try {
            // The recipe lookup is sent with code 4. If it fails, only a message is printed.
            presenter.send(session, presenter.requestFactory.getRecipe(id), 4);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }
    }

    /**
     * The delete, empty-response and remove callbacks do nothing on this screen.
     */
    @Override
    public void onItemDeleted(long id) {
    }

    @Override
    public void onEmptyResponse() {
    }

    @Override
    public void onItemRemoved(long id) {
    }
}
