/*
 * Holds the full exercise list from the application's repository and publishes filtered views of
 * it through filteredWorkouts. applyFilters keeps exercises that match levelFilter, roundFilter
 * and techniqueFilter, and applyKindFilter keeps those that match searchText and categoryFilter;
 * each sorts its result. The filter listeners set these fields and then call one of the two
 * methods. Both methods call setValue, so they must run on the main thread.
 */
package trainer.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.model.Exercise;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import sorting.ExerciseComparator;

public class TrainingViewModel extends AndroidViewModel {
    public final MutableLiveData filteredWorkouts;
    public final MutableLiveData categoryFilter;
    public final MutableLiveData levelFilter;
    /**
     * Filtering builds new lists and never removes items from this one; DurationPickerListener
     * changes the items' times in place.
     */
    public final ArrayList allItems;
    /**
     * Starts at 60; DurationPickerListener overwrites it with a total in seconds.
     */
    public int durationMinutes = 60;
    
    // Filtering state
    public int roundFilter;
    public String techniqueFilter;
    public String searchText;

    public TrainingViewModel(Application application) {
        super(application);
        // The application context must be a FitnessApplication or this cast throws
        // ClassCastException.
        this.allItems = ((FitnessApplication) application.getApplicationContext()).repository.getExerciseList();
        
        this.filteredWorkouts = new MutableLiveData();
        this.levelFilter = new MutableLiveData();
        // Level and category both start at 1; both filter methods compare these values with each
        // exercise's count.
        this.levelFilter.setValue(Integer.valueOf(1));
        this.techniqueFilter = "kick, punch, block";
        this.roundFilter = 0;
        this.searchText = "kihon";
        this.categoryFilter = new MutableLiveData();
        this.categoryFilter.setValue(Integer.valueOf(1));
        
        // Initial population
        filteredWorkouts.setValue(allItems);
    }

    public final void applyFilters() {
        ArrayList<Exercise> filtered = new ArrayList<>();
        Iterator it = allItems.iterator();
        while (it.hasNext()) {
            Exercise item = (Exercise) it.next();
            // Unboxing would throw NullPointerException if levelFilter held null; the constructor
            // sets it to 1.
            int level = ((Integer) levelFilter.getValue()).intValue();
            if (item.count == level) {
                // A roundFilter of 0 skips the order test; any other value must equal the
                // exercise's order.
                if (roundFilter == 0) {
                    // This is a substring test: a tip of kick matches kick, punch, block, and an
                    // empty tip matches any filter.
                    if (techniqueFilter.contains(item.tip)) {
                        filtered.add(item);
                    }
                } else if (item.order == roundFilter && techniqueFilter.contains(item.tip)) {
                    filtered.add(item);
                }
            }
        }
        // Only the new list is sorted, so the order of allItems is left as it was.
        Collections.sort(filtered, new ExerciseComparator(2));
        filteredWorkouts.setValue(filtered);
    }

    public final void applyKindFilter() {
        ArrayList<Exercise> filtered = new ArrayList<>();
        Iterator it = allItems.iterator();
        while (it.hasNext()) {
            Exercise item = (Exercise) it.next();
            // A match needs both the lowercased tip to contain searchText and count to equal
            // categoryFilter; a null tip would throw here.
            if (item.tip.toLowerCase().contains(searchText)) {
                int category = ((Integer) categoryFilter.getValue()).intValue();
                if (item.count == category) {
                    filtered.add(item);
                }
            }
        }
        // This sort uses ExerciseComparator(1), while applyFilters sorts with
        // ExerciseComparator(2).
        Collections.sort(filtered, new ExerciseComparator(1));
        filteredWorkouts.setValue(filtered);
    }
}
