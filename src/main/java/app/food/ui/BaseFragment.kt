/*
 * Shows two food lists from the DailyStatsViewModel that the host activity shares, and acts as
 * FoodCallback for both adapters, sending add, remove and detail results back to that view model.
 * onCreate must set viewModel and onCreateView must set binding before onViewCreated reads both
 * lateinit fields. Two view model streams reach the lists through FoodListObserver kinds 0 and 1.
 */
package app.food.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FoodListsBinding
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.food.AddFoodActivity
import com.talnotec.karate.workout.activity.ui.food.FoodDetailActivity
import com.talnotec.karate.workout.model.MealFavorite
import com.talnotec.karate.workout.platform.model.Food

class BaseFragment : Fragment(), FoodCallback {
    lateinit var binding: FoodListsBinding
    lateinit var viewModel: DailyStatsViewModel
    lateinit var suggestionAdapter: FoodContentAdapter
    lateinit var favoriteAdapter: FoodContentAdapter


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The arguments are read but not used
        arguments?.run {
            getLong("DATE")
            getInt("RECIPE")
        }
        // With the activity as owner, every food fragment of the picker gets the same
        // DailyStatsViewModel.
        viewModel = ViewModelProvider(requireActivity())[DailyStatsViewModel::class.java]
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rView: View = layoutInflater.inflate(R.layout.fragment_base, null, false)
        // i holds the id of the view being looked up, so the exception below names the first
        // missing view; if MEAL_FAVORITE_LIST is found but MEAL_SUGGESTION_LIST is not, i is
        // MEAL_SUGGESTION_LIST when the throw runs.
        var i = R.id.MEAL_FAVORITE_LIST
        val iFAVORITELIST = rView.findViewById(R.id.MEAL_FAVORITE_LIST) as RecyclerView?
        if (iFAVORITELIST != null) {
            i = R.id.MEAL_SUGGESTION_LIST
            val iSUGGESTIONLIST = rView.findViewById(R.id.MEAL_SUGGESTION_LIST) as RecyclerView?
            if (iSUGGESTIONLIST != null) {
                i = R.id.textView
                val textView = rView.findViewById(R.id.textView) as TextView?
                if (textView != null) {
                    // The layout root must be a NestedScrollView; any other root type throws
                    // ClassCastException here.
                    val binding1: NestedScrollView = rView as NestedScrollView
                    binding = FoodListsBinding(binding1, iFAVORITELIST, iSUGGESTIONLIST, textView)
                    return binding1
                }
            }
        }
        throw java.lang.NullPointerException("Missing required view with ID: ${rView.resources.getResourceName(i)}")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        favoriteAdapter = FoodContentAdapter(this)
        binding.favoriteList.run {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            addItemDecoration(DividerItemDecoration(this@BaseFragment.requireContext(), DividerItemDecoration.VERTICAL))
            adapter = favoriteAdapter
        }
        suggestionAdapter = FoodContentAdapter(this as FoodCallback)
        binding.suggestionList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = suggestionAdapter
            isNestedScrollingEnabled = false
            addItemDecoration(DividerItemDecoration(this@BaseFragment.requireContext(), DividerItemDecoration.VERTICAL))
        }
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // and a recreated view registers fresh ones without leaving duplicates.
        viewModel.observeFoods().observe(viewLifecycleOwner, FoodListObserver(this, 0))
        viewModel.observeMeals().observe(viewLifecycleOwner, FoodListObserver(this, 1))
        binding.textView.setOnClickListener { startActivity(Intent(requireActivity(), AddFoodActivity::class.java)) }
    }



    override fun removeFood(food: Food) {
        viewModel.removeFood(food)
    }

    override fun openFoodDetail(food: Food) {
        startActivityForResult(Intent(requireActivity(), FoodDetailActivity::class.java).apply {
            putExtras(Bundle().apply {
                // The food is passed as a string made by Gson, together with OPTION 2 and
                // request code 1222. FavoriteFoodFragment sends the same extras.
                putString("FOOD_ITEM", com.google.gson.Gson().toJson(food))
                putInt("OPTION", 2)
            })
        }, 1222)
    }



    /**
     * Every result goes on with its request code untouched, so the view model receives 1222 from
     * openFoodDetail along with any other code this fragment gets.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onFoodDetailResult(requestCode, resultCode, data)
    }

    override fun addFood(food: Food) {
        viewModel.addFood(food)
    }

    /**
     * Takes a meal favorite's foods out of the selected foods by id, removing at most one selected
     * entry per favorite food; with selected [A, B, A] and favorite foods [A], the result is [B,
     * A].
     */
    fun removeFavoriteFoods(mealFavorites: MealFavorite) {
        val foods = mealFavorites.foods
        val z = this.viewModel.selectedFoods
        val value = z.value as MutableList<Food>?
        for (j in 0 until foods.size) {
            val f: Food = foods[j]
            // indices is fixed when the loop starts, so the break after removeAt is required,
            // because continuing would reach an index past the shortened list; value!! throws when
            // selectedFoods holds null and the meal has foods.
            for (k in value!!.indices) {
                if (f.id.equals(value[k].id)) {
                    value.removeAt(k)
                    break
                }
            }
        }
        // The same list object is assigned back so LiveData observers learn of the removals;
        // setValue must run on the main thread.
        z.value = value
    }
}
