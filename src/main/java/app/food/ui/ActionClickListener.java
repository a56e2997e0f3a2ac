package app.food.ui;

import app.ads.DaoCallable;
import app.callbacks.ActivityConsumer;
import app.storage.FoodDao;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.platform.model.Food;

import java.util.List;

/**
 * Click handler shared by three screens; kind selects the owner type, and data and extra must
 * match the casts of that branch.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object extra;

    public ActionClickListener(Object owner, Object data, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        Object extra = this.extra;
        Object data = this.data;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                int logMealMarker = LogMealActivity.initMarker;
                LogMealActivity activity = (LogMealActivity) owner;
                activity.getClass();
                EditText editText = (EditText) data;
                // An empty name sets an error and returns, leaving the dialog open because its own
                // dismissing handler was replaced.
                if (editText.getText().toString().isEmpty()) {
                    editText.setError(activity.getString(2132017611));
                    return;
                }
                String name = editText.getText().toString();
                StringBuilder keywordBuilder = new StringBuilder();
                List<Food> list = (List) activity.viewModel.foods.d();
                // Null entries are skipped; every kept name gets a trailing ", ", so "Rice, Egg, "
                // is the keyword text for two foods.
                for (Food item : list) {
                    if (item != null) {
                        keywordBuilder.append(item.getName() + ", ");
                    }
                }

                LogMealViewModel viewModel = activity.viewModel;
                MealFavorite newMealFav = new MealFavorite(name, keywordBuilder.toString(), activity.mealType, list);
                FoodDao dao = (FoodDao) viewModel.database.dao;
                dao.getClass();
                DaoCallable callable = new DaoCallable(8, dao, newMealFav);
                F8.b_2 fromCallable = new F8.b_2(callable);
                x8.e_2 mainThread = x8.b_2.a();
                F8.d_2 observeOn = new F8.d_2(fromCallable, mainThread);
                w8.e_2 io = K8.f_2.a;
                C8.b_2.a(io, "scheduler is null");
                // The dialog is passed so the success handler can close it; the failure handler
                // receives the text field instead.
                ActivityConsumer onSaved = new ActivityConsumer(4, activity, (i.g) extra);
                ActivityConsumer onFailed = new ActivityConsumer(5, activity, editText);
                F8.a_2 observer = new F8.a_2(onSaved, onFailed);
                // Runs the insert on the io scheduler; the result is delivered on the main thread.
                try {
                    D8.a_2 parent = new D8.a_2(observer);
                    B8.a_2.d(observer, parent);
                    y8.a_2 disposable = io.b(new C5.s_2(4, parent, observeOn));
                    B8.d_2 task = (B8.d_2) parent.b;
                    task.getClass();
                    B8.a_2.b(task, disposable);
                } catch (NullPointerException e) {
                    // Null pointer failures propagate unchanged; any other throwable is reported
                    // and then rethrown wrapped in a NullPointerException with that cause.
                    throw e;
                } catch (Throwable th) {
                    y9.b_2.v(th);
                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                    failure.initCause(th);
                    throw failure;
                }
                return;

            case 1:
                int authMarker = AuthMethodPickerActivity.Z;
                AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity) owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) authMethodPickerActivity.getApplicationContext().getSystemService("connectivity");
                // Sign-in starts only with an active or connecting network; otherwise a snackbar
                // is shown on the content view.
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    ((W2.c_2) data).j(authMethodPickerActivity.E().b, authMethodPickerActivity, ((K2.b_2) extra).a);
                    return;
                }
                o5.g.f(authMethodPickerActivity.findViewById(android.R.id.content), authMethodPickerActivity.getString(2132017296)).g();
                return;
        }
    }
}
