/*
 * Decides whether a WorkSpec may run by asking a list of constraint controllers, and builds a
 * combined flow of their constraint state. The trackers constructor fills the shared controllers
 * list, and every method reads that list in order. areConstraintsMet keeps the controllers that
 * report isConstrained and returns true only when none do. getConstraintFlow merges the track
 * flows of the controllers that apply to the spec. findControllerByClass returns the handle of the
 * first entry whose dataClass matches.
 */
package app.workout.tracking

import F1.Logger
import K1.CombinedFlow
import K1.ConstraintDescriber
import K1.ConstraintTags
import K1.NetworkCallbackController
import L1.ChargingConstraintController
import L1.ConstraintController
import L1.NetworkUnmeteredConstraintController
import L1.TrackerConstraintController
import M1.FragmentRescheduleDoneBinding
import M1.NetworkTracker
import M1.Tracker
import androidx.work.impl.model.WorkSpec
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import k9.CoroutineContextValue
import k9.FlowUtils
import l2.ControllerHandle

/**
 * Every method casts the entries of controllers to its own type (ConstraintController or
 * ClassEntry), so each one works only while the list holds that type; the custom-plan methods
 * (toJson, getExercise) moved to plan/ProgramList.kt.
 */
class ProgramList {
    /**
     * Both constructors assign this, so it is set before any method can read it.
     */
    lateinit var controllers: ArrayList<*>

    constructor(trackers: FragmentRescheduleDoneBinding) {
        // The array's last slot may be null, and only non-null entries are copied into the new
        // list, so it holds seven controllers below SDK 28 and eight from 28 on.
        controllers = arrayOf<ConstraintController<*>?>(
            TrackerConstraintController(trackers.batteryTracker as Tracker, 0),
            TrackerConstraintController(trackers.networkTracker as NetworkTracker),
            TrackerConstraintController(trackers.batteryNotLowTracker as Tracker, 4),
            TrackerConstraintController(trackers.storageTracker as Tracker, 2),
            TrackerConstraintController(trackers.storageTracker as Tracker, 3),
            ChargingConstraintController(trackers.batteryTracker as Tracker),
            NetworkUnmeteredConstraintController(trackers.networkTracker as Tracker),
            // The connectivity-based controller is only added on API 28 and later
            if (Build.VERSION.SDK_INT >= 28) NetworkCallbackController((trackers.context as Context).getSystemService(
                Context.CONNECTIVITY_SERVICE) as ConnectivityManager) else null
        ).filterNotNullTo(ArrayList<ConstraintController<*>>())
    }

    /**
     * The argument is ignored. With the empty list, areConstraintsMet returns true and
     * findControllerByClass returns null.
     */
    constructor(i: Int) {
        controllers = ArrayList<Any>()
    }

    fun areConstraintsMet(workSpec: WorkSpec): Boolean {
        // The controllers kept here are the ones currently blocking the work.
        val unmetConstraints = controllers.filter {
            (it as ConstraintController<*>).isConstrained(workSpec)
        }

        // Logging happens only when at least one controller blocks the work.
        if (!unmetConstraints.isEmpty()) {
            Logger.get().debug(ConstraintTags.TAG,
                "Work ${workSpec.id} constrained by " +
                        unmetConstraints.joinToString(
                            transform = ConstraintDescriber.INSTANCE))
        }
        // An empty controller list also yields true.
        return unmetConstraints.isEmpty()
    }

    @Synchronized
    fun findControllerByClass(cls: Class<*>): ControllerHandle? {
        // The scan runs in list order and stops at the first match, so with entries for Object
        // then String, a lookup of String returns the Object entry's handle.
        for (i in controllers.indices) {
            val entry = controllers[i] as ClassEntry<*>
            if (entry.dataClass.isAssignableFrom(cls)) {
                return entry.handle
            }
        }
        return null
    }

    fun getConstraintFlow(workSpec: WorkSpec): CoroutineContextValue {
        // Controllers whose hasConstraint is false add no flow to the combination.
        val filteredControllers = controllers.filter {
            (it as ConstraintController<*>).hasConstraint(workSpec)
        }
        val flows = filteredControllers.map {
            (it as ConstraintController<*>).track(workSpec.constraints)
        }
        // distinctUntilChanged drops consecutive equal values from the combined flow.
        return FlowUtils.distinctUntilChanged(CombinedFlow(flows.toList().toTypedArray(), 0))
    }
}
