package app.food.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCredentials
import app.database.FoodDaoTask
import app.databinding.ListBinding
import storage.AdHelper
import app.workout.data.RequestConfig
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.talnotec.karate.workout.FitnessApplication
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.food.FoodDetailActivity
import com.talnotec.karate.workout.platform.model.CompactFood
import com.talnotec.karate.workout.platform.model.Food
import com.talnotec.karate.workout.utils.RecipeDatabase
import java.io.File
import java.util.regex.Pattern

/**
 * The online food search tab: a submitted query goes to the food API; a result's toggle picks the
 * food (fetched in full, kept in the Food table), its detail button opens the food's detail.
 */
class FoodListFragment : Fragment(), SearchView.OnQueryTextListener {
    lateinit var binding: ListBinding
    lateinit var requestQueue: RequestQueue
    lateinit var requestConfig: RequestConfig
    lateinit var resultAdapter: FoodContentAdapter
    var pollInterval: Long = 102
    lateinit var viewModel: DailyStatsViewModel
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel = ViewModelProvider(requireActivity())[DailyStatsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rView: View = layoutInflater.inflate(R.layout.fragment_food_list, null, false)
        val iRECIPELIST =
            rView.findViewById(R.id.RECIPE_LIST) as RecyclerView? ?: throw NullPointerException(
                "Missing required view with ID: ${rView.resources.getResourceName( R.id.RECIPE_LIST)}"
            )
        val iSEARCHMEAL =
            rView.findViewById(R.id.SEARCH_MEAL) as SearchView? ?: throw NullPointerException(
                "Missing required view with ID: ${rView.resources.getResourceName( R.id.SEARCH_MEAL)}"
            )
        binding = ListBinding(rView as LinearLayout, iRECIPELIST, iSEARCHMEAL, 13)
        return rView
    }
    lateinit var languageParts: Array<String>

    lateinit var preferences: AdHelper
    override fun onViewCreated(view: View, bundle: Bundle?) {
        preferences = AdHelper.getInstance(requireContext())
        (binding.firstView as RecyclerView).run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(this@FoodListFragment.requireContext(), DividerItemDecoration.VERTICAL))

        }
        resultAdapter = FoodContentAdapter(3).apply {
            items = this@FoodListFragment
            state = ArrayList<CompactFood>()
            // Positions 1000 and above are outside this selection array.
            context = BooleanArray(1000)
        }
        (binding.firstView as RecyclerView).adapter = resultAdapter
        val context: Context = requireActivity()
        val application = FitnessApplication.instance
        val package_ = (context.applicationContext as FitnessApplication).packageName
        // The key and the secret are both chosen by whether the package name contains "haza". The
        // two branches must stay in step.
        val APP_KEY = if(package_.contains("haza")) {
            "YOUR_CONSUMER_KEY"
        }
        else {
            "YOUR_ALT_CONSUMER_KEY"
        }
        var SHARED_SECRET = if(package_.contains("haza")) {
            "YOUR_SHARED_SECRET"
        }
        else {
            "YOUR_ALT_SHARED_SECRET"
        }
        // The stored language is expected as two parts joined by "_", for example "en_US" gives
        // ["en", "US"]. Any other count, such as "", "en" or "zh_Hant_TW", falls back to the
        // device locale.
        languageParts = Pattern.compile("_").split(preferences.getLanguage())

        if ((languageParts).size != 2){
            // The country may be empty, but the array still has two entries, so index 1 below is
            // always present.
            languageParts = arrayOf(requireContext().resources.configuration.locale.language, requireContext().resources.configuration.locale.country)
        }
        Log.d("HAHA", "region=" + languageParts[1] + " language =" + languageParts[0])

        // Builds the request queue and starts its dispatcher threads
        val context1: Context = requireContext()
        val network = BasicNetwork(HurlStack())
        val applicationContext = context1.applicationContext
        val cacheDir = File(applicationContext.cacheDir, "volley")
        val queue = RequestQueue(DiskBasedCache(cacheDir), network)
        // Dispatchers already on the queue are stopped first, so starting new ones never leaves
        // two sets reading the same queues.
        // One cache thread is started here, plus one network thread per slot in dispatchers. The
        // array length sets the network thread count.
        queue.start()
        // The queue is stored only after all its threads have started.
        requestQueue = queue
        // Search results come back to this fragment through the listener. The credentials are the
        // pair chosen above by package name.
        requestConfig = RequestConfig(16, false).apply {
            credentials = ApiCredentials(APP_KEY, SHARED_SECRET)
            listener = this@FoodListFragment

        }
        (binding.secondView as SearchView).setOnQueryTextListener(this)
    }

    override fun onDestroyView() {
        if (::requestQueue.isInitialized) requestQueue.stop()
        super.onDestroyView()
    }

    /** Sends the query to the food API; the results arrive in onFoodsFound. */
    override fun onQueryTextSubmit(query: String?): Boolean {
        requestConfig.searchFoods(getString(R.string.food_api_base_url), query ?: "", languageParts[1], languageParts[0])
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    /** Shows the search results, none picked yet. */
    fun onFoodsFound(foods: List<CompactFood>) {
        resultAdapter.state = ArrayList(foods)
        resultAdapter.context = BooleanArray(Math.max(1000, foods.size))
        resultAdapter.notifyDataSetChanged()
    }

    /** Fetches the whole food of a result; it is picked, or shown in detail when openDetail. */
    fun loadFood(id: Long, openDetail: Boolean) {
        requestConfig.getFood(getString(R.string.food_api_base_url), id, openDetail)
    }

    /** A food fetched from the food API is kept in the Food table, then picked or shown. */
    fun onFoodLoaded(food: Food, openDetail: Boolean) {
        RecipeDatabase.databaseWriteExecutor.execute(FoodDaoTask(viewModel.repository.foodDao, food, 0))
        if (openDetail) {
            openFoodDetail(food)
        } else {
            viewModel.addFood(food)
            resultAdapter.setCheckedById(food.id, true)
        }
    }

    /** Takes the food of the result with this id out of the picked foods. */
    fun unpickFood(id: Long) {
        val picked = viewModel.selectedFoods.value!!
        picked.removeAll { it.id == id }
        viewModel.selectedFoods.value = picked
        resultAdapter.setCheckedById(id, false)
    }

    fun openFoodDetail(food: Food) {
        startActivityForResult(Intent(requireActivity(), FoodDetailActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("FOOD_ITEM", com.google.gson.Gson().toJson(food))
                putInt("OPTION", 2)
            })
        }, 1222)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onFoodDetailResult(requestCode, resultCode, data)
    }
}
