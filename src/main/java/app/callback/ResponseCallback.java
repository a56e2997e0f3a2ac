/*
 * Retrofit callback that writes the plan service result into a RescheduleViewModel's live data,
 * using secondsLeft as the status value.
 */
package app.callback;

import app.reschedule.RescheduleViewModel;

import com.talnotec.karate.workout.model.DayPlan;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the plan service request (kind 9, on the main thread). A plan becomes the view
 * model's new plan, its session at offsetIndex the new side of the comparison, and the step 1
 * (done); an error answer gives step 2 and no answer step 3, both of which open the error screen.
 */
public final class ResponseCallback implements Callback<List<DayPlan>> {
    public final Object target;
    public final int kind;

    public ResponseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<List<DayPlan>> call, Response<List<DayPlan>> response) {
        RescheduleViewModel model = (RescheduleViewModel) target;
        List<DayPlan> plan = response.body();
        // Example: a three-day plan with offsetIndex 2 sets the plan and day 2's exercises, then
        // 1. With offsetIndex 3 only 2 is set, so an out-of-range index is handled like an error
        // answer.
        if (response.isSuccessful() && plan != null && model.offsetIndex < plan.size()) {
            model.programsLiveData.setValue(plan);
            model.loadingState.setValue(plan.get(model.offsetIndex).exercises);
            // The status is set last, so observers of secondsLeft find the plan and exercises
            // already in place.
            model.secondsLeft.setValue(1);
        } else {
            model.secondsLeft.setValue(2);
        }
    }

    @Override
    public void onFailure(Call<List<DayPlan>> call, Throwable t) {
        ((RescheduleViewModel) target).secondsLeft.setValue(3);
    }
}
