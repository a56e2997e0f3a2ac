package app.food.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.a0_2
import androidx.lifecycle.d0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.SettingsRequest
import app.api.ApiCredentials
import app.database.DatabaseScope
import app.list.adapter.ContentAdapter
import app.workout.data.AdHelper
import app.workout.data.RequestConfig
import app.workout.data.UserRepository
import com.talnotec.karate.workout.FitnessApplication
import com.talnotec.karate.workout.R
import java.util.concurrent.PriorityBlockingQueue
import java.util.regex.Pattern
import p.V0_2

/**
 * The fragment registers itself with setOnQueryTextListener, so V0_2 must be
 * SearchView.OnQueryTextListener.
 */
class FoodListFragment : q0.q_2(), V0_2 {
    lateinit var binding: UserRepository
    lateinit var requestQueue: DatabaseScope
    lateinit var requestConfig: RequestConfig
    lateinit var resultAdapter: ContentAdapter
    var pollInterval: Long = 102
    lateinit var viewModel: DailyStatsViewModel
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
        val rView: View = y().inflate(R.layout.fragment_food_list, null, false)
        val iRECIPELIST =
            android.support.v4.media.session.a_2.g(rView, R.id.RECIPE_LIST) as RecyclerView? ?: throw NullPointerException(
                "Missing required view with ID: ${rView.resources.getResourceName( R.id.RECIPE_LIST)}"
            )
        val iSEARCHMEAL =
            android.support.v4.media.session.a_2.g(rView, R.id.SEARCH_MEAL) as SearchView? ?: throw NullPointerException(
                "Missing required view with ID: ${rView.resources.getResourceName( R.id.SEARCH_MEAL)}"
            )
        binding = UserRepository(rView as LinearLayout, iRECIPELIST, iSEARCHMEAL, 13)
        return rView
    }
    lateinit var languageParts: Array<String>

    lateinit var preferences: AdHelper
    override fun a0(bundle: Bundle?, view: View) {
        preferences = AdHelper.getInstance(x())
        (binding.firstView as RecyclerView).run {
            layoutManager = LinearLayoutManager(1)
            g(n1.j(this@FoodListFragment.x()), -1)

        }
        resultAdapter = ContentAdapter(3).apply {
            listener = this@FoodListFragment
            items = ArrayList()
            // Positions 1000 and above are outside this selection array.
            selected = BooleanArray(1000)
        }
        (binding.firstView as RecyclerView).adapter = resultAdapter
        val context: Context = v()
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
            languageParts = arrayOf(x().resources.configuration.locale.language, x().resources.configuration.locale.country)
        }
        Log.d("HAHA", "region=" + languageParts[1] + " language =" + languageParts[0])

        // Builds the request queue and starts its dispatcher threads
        val context1: Context = x()
        val network = UserRepository(SettingsRequest(23))
        val applicationContext = context1.applicationContext
        val cacheDir = O1.b_2(applicationContext)
        val queue = DatabaseScope(i2.c_2(cacheDir), network)
        // Dispatchers already on the queue are stopped first, so starting new ones never leaves
        // two sets reading the same queues.
        val cacheDispatcher = queue.cacheDispatcher as h2.c_2?
        if (cacheDispatcher != null) {
            cacheDispatcher.b()
        }
        for (dispatcher in queue.dispatchers as Array<h2.f_2?>) {
            if (dispatcher != null) {
                dispatcher.e = true
                dispatcher.interrupt()
            }
        }
        // One cache thread is started here, plus one network thread per slot in dispatchers. The
        // array length sets the network thread count.
        val thread = h2.c_2(
            queue.cacheQueue as PriorityBlockingQueue<*>, queue.networkQueue as PriorityBlockingQueue<*>,
            queue.cache as i2.c_2, queue.delivery as E1.l_2
        )
        queue.cacheDispatcher = thread
        thread.start()
        for (i1 in (queue.dispatchers as Array<h2.f_2?>).indices) {
            val dispatcher = h2.f_2(
                queue.networkQueue as PriorityBlockingQueue<*>, queue.network as UserRepository,
                queue.cache as i2.c_2, queue.delivery as E1.l_2
            )
            (queue.dispatchers as Array<h2.f_2?>)[i1] = dispatcher
            dispatcher.start()
        }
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


}
