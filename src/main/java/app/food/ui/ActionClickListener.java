/*
 * Click listener that picks its behavior from a kind code fixed at construction and holds three
 * untyped references whose meaning depends on that code. Only kind 1 has handling. It treats the
 * owner as the sign-in method picker activity and checks the device's connectivity. It then either
 * passes the data and extra objects on together with the activity, or shows feedback against the
 * activity's content view. Any other kind does nothing on click.
 */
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

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object extra;

    /**
     * The constructor takes kind as its last argument, after the three references.
     */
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
            case 1:
                int authMarker = AuthMethodPickerActivity.Z;
                AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity) owner;
                // getSystemService can return null, so the check below guards the manager before
                // its network info is read.
                ConnectivityManager connectivityManager = (ConnectivityManager) authMethodPickerActivity.getApplicationContext().getSystemService("connectivity");
                // A network that is still connecting counts as online here, and
                // getActiveNetworkInfo is queried separately for the null test and the state test.
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    ((W2.c_2) data).j(authMethodPickerActivity.E().b, authMethodPickerActivity, ((K2.b_2) extra).a);
                    return;
                }
                // Reached when there is no manager, no active network, or a network that is
                // neither connected nor connecting.
                o5.g.f(authMethodPickerActivity.findViewById(android.R.id.content), authMethodPickerActivity.getString(2132017296)).g();
                return;
        }
    }
}
