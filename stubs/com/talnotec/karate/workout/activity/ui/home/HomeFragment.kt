// PLACEHOLDER (side branch only): helper A's screen.
package com.talnotec.karate.workout.activity.ui.home
import app.home.HomeFragmentListener
class HomeFragment : androidx.fragment.app.Fragment() {
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        context as HomeFragmentListener
    }
}
