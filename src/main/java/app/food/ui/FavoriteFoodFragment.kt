/*
 * Shows favorite foods and up to 50 other foods as two lists read directly from the Food table
 * through Room, and each list is queried again whenever that table changes. viewModel from
 * onCreate and binding from onCreateView must exist before onViewCreated wires the adapters and
 * queries. As BaseFragment does, the fragment is the FoodCallback of both adapters and hands add,
 * remove and activity results to the shared DailyStatsViewModel.
 */
package app.food.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseScope
import app.database.RecipeQueryCallable
import app.databinding.ListBinding
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.food.FoodDetailActivity
import com.talnotec.karate.workout.platform.model.Food
import com.talnotec.karate.workout.utils.RecipeDatabase_Impl

class FavoriteFoodFragment : Fragment(), FoodCallback {

    lateinit var viewModel: DailyStatsViewModel
    lateinit var suggestionAdapter: FoodContentAdapter
    lateinit var favoriteAdapter: FoodContentAdapter
    lateinit var binding: ListBinding


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel = ViewModelProvider(requireActivity())[DailyStatsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rView: View = layoutInflater.inflate(R.layout.favorite_foods_fragment, null, false)
        // Each missing list view throws NullPointerException naming its id, and the favorites list
        // is checked first.
        val iFAVORITELIST =
            rView.findViewById(R.id.FAVORITE_LIST) as RecyclerView? ?: throw NullPointerException(
                "Missing required view with ID: ${rView.resources.getResourceName( R.id.FAVORITE_LIST)}"
            )
        val iSUGGESTIONLIST =
            rView.findViewById(R.id.SUGGESTION_LIST) as RecyclerView? ?: throw NullPointerException(
                "Missing required view with ID: ${rView.resources.getResourceName( R.id.SUGGESTION_LIST)}"
            )
        val binding1: NestedScrollView = rView as NestedScrollView
        // binding.firstView is the favorites list and secondView is the suggestions list, in
        // constructor order, matching how the code below uses them.
        binding = ListBinding(binding1, iFAVORITELIST, iSUGGESTIONLIST, 12)
        return binding1
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        (binding.firstView as RecyclerView).run {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
        }
        (binding.secondView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding.firstView as RecyclerView).addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        (binding.secondView as RecyclerView).addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        suggestionAdapter = FoodContentAdapter(this as FoodCallback)
        favoriteAdapter = FoodContentAdapter(this as FoodCallback)
        (binding.secondView as RecyclerView).adapter = suggestionAdapter
        (binding.firstView as RecyclerView).adapter = favoriteAdapter

        // The casts of the DAO to DatabaseScope and of its database to RecipeDatabase_Impl throw
        // ClassCastException if the repository holds other types.
        val favoriteDao = viewModel.repository.foodDao as DatabaseScope
        // A query with no bind arguments; acquire takes the statement from Room's shared pool.
        val favoriteQuery = RoomSQLiteQuery.acquire("select * from Food where isFavorite = 1", 0)
        val favoriteDatabase: RoomDatabase = favoriteDao.database as RecipeDatabase_Impl
        // Room's invalidation tracker builds LiveData that runs the callable on a background
        // executor and runs it again after each write to Food, outside a transaction since the
        // flag is false; results reach ListObserver kind 0 only while viewLifecycleOwner is
        // active.
        favoriteDatabase.invalidationTracker.createLiveData(arrayOf("Food"), false, RecipeQueryCallable(favoriteDao, favoriteQuery, 3))
            .observe(viewLifecycleOwner, ListObserver(this, 0))

        val suggestionDao = viewModel.repository.foodDao as DatabaseScope
        // Suggestions are non-favorite foods whose brandName is not 'custom'; LIKE without
        // wildcards compares the whole value ignoring ASCII case, and a null brandName makes the
        // condition null, which leaves that row out. At most 50 rows come back, in no set order.
        val suggestionQuery = RoomSQLiteQuery.acquire("select * from Food where isFavorite = 0  and brandName not like 'custom' Limit 50", 0)
        val suggestionDatabase: RoomDatabase = suggestionDao.database as RecipeDatabase_Impl
        suggestionDatabase.invalidationTracker.createLiveData(arrayOf("Food"), false, RecipeQueryCallable(suggestionDao, suggestionQuery, 4))
            .observe(viewLifecycleOwner, ListObserver(this, 1))
    }

    override fun removeFood(food: Food) {
        viewModel.removeFood(food)
    }

    override fun openFoodDetail(food: Food) {
        startActivityForResult(Intent(requireActivity(), FoodDetailActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("FOOD_ITEM", com.google.gson.Gson().toJson(food))
                putInt("OPTION", 2)
            })
        }, 1222)
    }



    /**
     * All results go to the view model unfiltered, including 1222 from openFoodDetail.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onFoodDetailResult(requestCode, resultCode, data)
    }

    override fun addFood(food: Food) {
        viewModel.addFood(food)
    }
}
