package app.food.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.a0_2
import androidx.lifecycle.d0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.SwitchClickListener
import app.databinding.FoodListsBinding
import app.list.adapter.ContentAdapter
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.food.FoodDetailActivity
import com.talnotec.karate.workout.model.MealFavorite
import com.talnotec.karate.workout.platform.model.CompactFood
import com.talnotec.karate.workout.platform.model.Food

/**
 * Shows the favorite and suggested food lists. Both adapters report item actions back through
 * FoodCallback, and those actions go to the shared DailyStatsViewModel.
 */
class BaseFragment : q0.q_2(), FoodCallback {
    lateinit var binding: FoodListsBinding
    lateinit var viewModel: DailyStatsViewModel
    lateinit var suggestionAdapter: ContentAdapter
    lateinit var favoriteAdapter: ContentAdapter


    override fun O(bundle: Bundle?) {
        super.O(bundle)
        // The arguments are read but not used
        z?.run {
            getLong("DATE")
            getInt("RECIPE")
        }
        val owner = v()
        val store: d0_2 = owner.o()
        val factory: a0_2 = owner.i()
        // The provider is built from the store and factory of owner v(). With the same owner,
        // every food fragment using this key gets the same DailyStatsViewModel.
        val provider = Z6.a_2.g(factory, "factory", store, factory, owner.j())
        val modelClass = kotlin.jvm.internal.q_2.a(DailyStatsViewModel::class.java)
        // The name is null only for local or anonymous classes. The key below cannot be built
        // without it.
        val name = modelClass.b()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$name") as DailyStatsViewModel
    }



    override fun P(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): View {
        val rView: View = y().inflate(R.layout.fragment_base, null, false)
        // i always holds the id being looked up, so the exception names the first view that is
        // missing.
        var i = R.id.MEAL_FAVORITE_LIST
        val iFAVORITELIST = android.support.v4.media.session.a_2.g(rView, R.id.MEAL_FAVORITE_LIST) as RecyclerView?
        if (iFAVORITELIST != null) {
            i = R.id.MEAL_SUGGESTION_LIST
            val iSUGGESTIONLIST = android.support.v4.media.session.a_2.g(rView, R.id.MEAL_SUGGESTION_LIST) as RecyclerView?
            if (iSUGGESTIONLIST != null) {
                i = R.id.textView
                val textView = android.support.v4.media.session.a_2.g(rView, R.id.textView) as TextView?
                if (textView != null) {
                    // The layout root must be a NestedScrollView. Any other root throws
                    // ClassCastException here.
                    val binding1: NestedScrollView = rView as NestedScrollView
                    binding = FoodListsBinding(binding1, iFAVORITELIST, iSUGGESTIONLIST, textView)
                    return binding1
                }
            }
        }
        throw java.lang.NullPointerException("Missing required view with ID: ${rView.resources.getResourceName(i)}")
    }

    override fun a0(bundle: Bundle?, view: View) {
        favoriteAdapter = ContentAdapter(this)
        binding.favoriteList.run {
            layoutManager = LinearLayoutManager(1)
            // Nested scrolling is off so the two lists scroll together with the outer
            // NestedScrollView rather than on their own.
            isNestedScrollingEnabled = false
            g(n1.j(this@BaseFragment.x()), -1)
            adapter = favoriteAdapter
        }
        suggestionAdapter = ContentAdapter(this as FoodCallback)
        binding.suggestionList.run {
            layoutManager = LinearLayoutManager(1)
            adapter = suggestionAdapter
            isNestedScrollingEnabled = false
            g(n1.j(this@BaseFragment.x()), -1)
        }
        // Observer kind 0 goes with observeFoods and kind 1 with observeMeals. The two pairs must
        // not be swapped.
        viewModel.observeFoods().e(v(), FoodListObserver(this, 0))
        viewModel.observeMeals().e(v(), FoodListObserver(this, 1))
        binding.textView.setOnClickListener(SwitchClickListener(this, 4))
    }



    override fun removeFood(food: Food) {
        viewModel.removeFood(food)
    }

    override fun openFoodDetail(food: Food) {
        startActivityForResult(Intent(v(), FoodDetailActivity::class.java).apply {
            putExtras(Bundle().apply {
                // The food is passed as a string made by l7.k_2, together with OPTION 2 and
                // request code 1222. FavoriteFoodFragment sends the same extras.
                putString("FOOD_ITEM", l7.k_2().e(food))
                putInt("OPTION", 2)
            })
        }, 1222)
    }



    override fun addFood(food: Food) {
        viewModel.addFood(food)
    }

    /**
     * For each food in the favorite, this removes only the first selected food with the same id. A
     * favorite that lists one id twice therefore removes two matches.
     */
    fun removeFavoriteFoods(mealFavorites: MealFavorite) {
        val foods = mealFavorites.foods
        val z = this.viewModel.selectedFoods
        val value = z.d() as MutableList<Food>?
        for (j in 0 until foods.size) {
            val f: CompactFood = foods[j]
            // An empty favorite list skips this loop, so a null value is passed back unchanged.
            // Otherwise the selected list must not be null.
            for (k in value!!.indices) {
                if (f.id.equals(value[k].id)) {
                    value.removeAt(k)
                    // Breaking right after removeAt keeps the index range valid for this pass.
                    break
                }
            }
        }
        z.k(value)
    }
}
