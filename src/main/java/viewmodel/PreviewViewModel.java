/*
 * A single LiveData field that the preview activity writes and observes. It starts with no value,
 * so observers are not called until the first list is set.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talnotec.karate.workout.model.Exercise;

import java.util.List;

/**
 * Holds the exercises of the previewed day; PreviewActivity publishes the loaded, edited or reset
 * list here and observes it for the totals.
 */
public class PreviewViewModel extends ViewModel {
    public final MutableLiveData<List<Exercise>> exercises = new MutableLiveData<>();
}
