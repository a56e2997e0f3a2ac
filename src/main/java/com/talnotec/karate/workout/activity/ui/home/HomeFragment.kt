/*
 * Shows the home screen: a sectioned list of workout programs picked by fixed ids from the
 * repository's program map, a calorie line that follows the current day's stats, and two tappable
 * areas that navigate to the workout and settings screens. The host activity must implement
 * HomeFragmentListener, which onAttach enforces. A single picked program is passed on to the host,
 * while a whole picked section opens ExploreDetailActivity with its programs serialized as JSON.
 * onViewCreated sets binding and database before it starts observing the day, because onDayChanged
 * writes to the binding and reads the calorie goal from the database.
 */
package com.talnotec.karate.workout.activity.ui.home

import app.home.HomeFragmentListener
import app.home.HomeViewModel
import app.food.ui.DailyStatsViewModel
import app.ui.adapter.ProgramCallback
import app.ui.adapter.ProgramListAdapter
import storage.AdHelper
import app.workout.data.HomeBinding
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.sections.ProgramAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.karate.workout.FitnessApplication
import com.talnotec.karate.workout.activity.ui.workout.ExploreDetailActivity
import com.talnotec.karate.workout.model.ProgramObject
import com.google.gson.Gson
import androidx.fragment.app.Fragment
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.model.DayMeal
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

@SuppressLint(value = ["NonConstantResourceId", "DefaultLocale"])
class HomeFragment : Fragment(), ProgramCallback {

    /**
     * Set when attached, cleared in onDestroyView; onProgramSelected does nothing while it is
     * null.
     */
    var listener: HomeFragmentListener? = null

    lateinit var adapter: ProgramAdapter
    // Ids of the programs listed in the "Class" section
    val programIds = intArrayOf(1,2,3,4,7,8,9,10,11,12,13,14)

    /**
     * Assigned in onCreateView, so any code touching it must run after that point.
     */
    lateinit var binding: HomeBinding
    lateinit var database: AdHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast on attach, so later code can rely on the host being a HomeFragmentListener.
        if (context is HomeFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnHomeFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]

        // Inflated without the container parent; the returned root is attached by the fragment
        // machinery.
        binding = HomeBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("scr_home", Bundle())
        // Must be set before the day observer is registered, since onDayChanged reads the calorie
        // goal from it.
        database = AdHelper.getInstance(requireContext())
        // The host again, for a view rebuilt after onDestroyView cleared it.
        listener = requireActivity() as HomeFragmentListener

        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Both views share onClick, which picks the route by view id.
        binding.frameLayout.setOnClickListener(this::onClick)
        binding.constraintLayout.setOnClickListener(this::onClick)

        adapter = ProgramAdapter()
        // Each section loads its own program list, so the repository map is fetched once per
        // section.
        adapter.addSection(ProgramListAdapter("Class", getProgramList(programIds), this, 16))
        adapter.addSection(ProgramListAdapter("Get Started", getProgramList(intArrayOf(15, 16)), this, 2))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())


        // Stats are looked up by the number of days since the epoch
        val dayNumber = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis)

        val model = ViewModelProvider(requireActivity())[DailyStatsViewModel::class.java]
        // Tied to the view lifecycle, so updates stop once the view is destroyed and resume with a
        // new view.
        model.loadDay(dayNumber).observe(viewLifecycleOwner, this::onDayChanged)
    }

    fun onClick(v: View) {
        when (v.id) {
            // Any id other than these two is ignored.
            R.id.next_week -> Navigation.findNavController(v).navigate(R.id.action_nav_home_to_nav_workout, null)
            R.id.setting -> Navigation.findNavController(v).navigate(R.id.action_nav_home_to_nav_setting, null)
            else -> return
        }
    }

    /**
     * Receives the day's stats or null when none exist; e.g. day_energy 1234.6 with a goal of 2000
     * shows "1235/2000 Cal", and null shows "0/2000 Cal". String.format uses the default locale.
     */
    fun onDayChanged(arg0: Any?) {
        val m0 = arg0 as DayMeal?;
        var t = this;
        if (m0 != null) {
            (t.binding.textCalories as TextView).setText(
                String.format(
                    "%.0f/%d Cal",
                    m0.day_energy,
                    t.database.getCalorieGoal()
                )
            );
        } else {
            t.binding.textCalories.setText(String.format("0/%d Cal", t.database.getCalorieGoal()));
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onProgramSelected(programObject: ProgramObject?) {
        listener?.onProgramSelected(programObject)
    }

    /**
     * The receiving activity reads the title from PLAN_LIST_NAME and the programs from PLAN_MORE
     * as a JSON string.
     */
    override fun onItemsSelected(name: String?, items: MutableList<ProgramObject>?) {
        val intent = Intent(requireActivity(), ExploreDetailActivity::class.java)
        val b = Bundle()
        b.putString("PLAN_LIST_NAME", name)
        b.putString("PLAN_MORE", Gson().toJson(items))

        intent.putExtras(b)
        startActivity(intent)
    }



    /**
     * Keeps the order of ids and skips any id missing from the map, so with id 7 absent the Class
     * section would list 11 programs.
     */
    fun getProgramList(ids: IntArray) : ArrayList<ProgramObject> {
        val application  = requireContext().applicationContext as FitnessApplication
        val progMap: HashMap<Int, ProgramObject> = application.repository.loadProgramsMap()
        val items = ArrayList<ProgramObject>()
        for (i in ids) {
            val mObject = progMap[i]
            mObject?.also { items.add(it) }
        }
        return items
    }
}
