package app.food.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.a0_2
import androidx.lifecycle.d0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseScope
import app.database.RecipeQueryCallable
import app.list.adapter.ContentAdapter
import app.workout.data.AdHelper
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.food.FoodDetailActivity
import com.talnotec.karate.workout.platform.model.Food
import com.talnotec.karate.workout.utils.RecipeDatabase_Impl

/**
 * Reads the Food table directly: the top list shows favorites and the bottom list shows up to 50
 * suggestions.
 */
class FavoriteFoodFragment : q0.q_2(), FoodCallback {

    lateinit var viewModel: DailyStatsViewModel
    lateinit var suggestionAdapter: ContentAdapter
    lateinit var favoriteAdapter: ContentAdapter
    lateinit var binding: AdHelper


    override fun O(bundle: Bundle?) {
        super.O(bundle)
        val owner = v()
        val store: d0_2 = owner.o()
        val factory: a0_2 = owner.i()
        val provider = Z6.a_2.g(factory, "factory", store, factory, owner.j())
        val modelClass = kotlin.jvm.internal.q_2.a(DailyStatsViewModel::class.java)
        val name = modelClass.b()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$name") as DailyStatsViewModel
    }

    override fun P(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): View {
        val rView: View = y().inflate(R.layout.favorite_foods_fragment, null, false)
        val iFAVORITELIST =
            android.support.v4.media.session.a_2.g(rView, R.id.FAVORITE_LIST) as RecyclerView? ?: throw NullPointerException(
                "Missing required view with ID: ${rView.resources.getResourceName( R.id.FAVORITE_LIST)}"
            )
        val iSUGGESTIONLIST =
            android.support.v4.media.session.a_2.g(rView, R.id.SUGGESTION_LIST) as RecyclerView? ?: throw NullPointerException(
                "Missing required view with ID: ${rView.resources.getResourceName( R.id.SUGGESTION_LIST)}"
            )
        val binding1: NestedScrollView = rView as NestedScrollView
        binding = AdHelper(binding1, iFAVORITELIST, iSUGGESTIONLIST, 12)
        return binding1
    }

    override fun a0(bundle: Bundle?, view: View) {
        (binding.firstView as RecyclerView).run {
            layoutManager = LinearLayoutManager(1)
            // Only the favorite list has nested scrolling turned off.
            isNestedScrollingEnabled = false
        }
        (binding.secondView as RecyclerView).layoutManager = LinearLayoutManager(1)
        (binding.firstView as RecyclerView).g(n1.j(x()), -1)
        (binding.secondView as RecyclerView).g(n1.j(x()), -1)
        suggestionAdapter = ContentAdapter(this)
        favoriteAdapter = ContentAdapter(this)
        (binding.secondView as RecyclerView).adapter = suggestionAdapter
        (binding.firstView as RecyclerView).adapter = favoriteAdapter

        // The repository's foodDao must be a DatabaseScope and its database a RecipeDatabase_Impl.
        // Any other type throws ClassCastException.
        val favoriteDao = viewModel.repository.foodDao as DatabaseScope
        val favoriteQuery = o1.w_2.g(0, "select * from Food where isFavorite = 1")
        val favoriteDatabase: o1.v_2 = favoriteDao.database as RecipeDatabase_Impl
        // Observer kind 0 goes with the favorite query and kind 1 with the suggestion query. Each
        // query is paired with its own RecipeQueryCallable kind, 3 and 4.
        favoriteDatabase.e.b(arrayOf("Food"), false, RecipeQueryCallable(favoriteDao, favoriteQuery, 3))
            .e(v(), ListObserver(this, 0))

        val suggestionDao = viewModel.repository.foodDao as DatabaseScope
        // LIKE with no wildcard matches the whole value, ignoring ASCII case in SQLite. So
        // 'Custom' and 'CUSTOM' are excluded, but 'custom bar' is not. Rows with a null brandName
        // are excluded as well.
        val suggestionQuery = o1.w_2.g(0, "select * from Food where isFavorite = 0  and brandName not like 'custom' Limit 50")
        val suggestionDatabase: o1.v_2 = suggestionDao.database as RecipeDatabase_Impl
        suggestionDatabase.e.b(arrayOf("Food"), false, RecipeQueryCallable(suggestionDao, suggestionQuery, 4))
            .e(v(), ListObserver(this, 1))
    }

    override fun removeFood(food: Food) {
        viewModel.removeFood(food)
    }

    /**
     * Sends the same extras and request code 1222 as BaseFragment.
     */
    override fun openFoodDetail(food: Food) {
        startActivityForResult(Intent(v(), FoodDetailActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("FOOD_ITEM", l7.k_2().e(food))
                putInt("OPTION", 2)
            })
        }, 1222)
    }



    override fun addFood(food: Food) {
        viewModel.addFood(food)
    }
}
