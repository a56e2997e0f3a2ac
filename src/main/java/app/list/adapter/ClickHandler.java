/*
 * Handles clicks for several screens through one View.OnClickListener, choosing what to do from
 * the integer action fixed at construction; owner is the object acted on and payload is the data
 * it needs. Action 4 opens a fragment tagged TroubleSigningInFragment inside an EmailActivity and
 * passes it an email. Action 5 passes a string payload, together with the prompt itself, to a
 * member of a WelcomeBackIdpPrompt. Action 7 opens an app's store page and falls back to the web
 * store when no app handles the market link. Any other action does nothing.
 */
package app.list.adapter;

import app.food.ui.FoodCallback;
import app.food.ui.FoodIdClickListener;
import app.food.ui.FoodListCallback;
import app.food.ui.FoodListFragment;
import app.food.ui.RateAppFragment;
import app.database.DatabaseScope;
import app.database.RecipeQueryCallable;

import app.ui.adapter.HistoryAdapter;
import app.ui.adapter.HistoryClickListener;
import app.ui.adapter.ProgramCallback;
import app.ui.adapter.ProgramListAdapter;

import q0.q_2;

import o1.w_2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.firebase.ui.auth.ui.email.EmailActivity;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.talnotec.karate.workout.model.AppInfo;
import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.platform.model.CompactFood;
import com.talnotec.karate.workout.platform.model.Food;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object payload;

    public ClickHandler(int i, Object obj, Object obj2) {
        this.action = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        // owner and payload must hold the types each case casts to, or the cast throws
        // ClassCastException when the view is tapped.
        switch (this.action) {
            case 4:
                EmailActivity emailActivity = (EmailActivity) ((P2.h_2) this.owner).x0;
                // The result of getClass() is discarded; the call only throws NullPointerException
                // early when the activity is null.
                emailActivity.getClass();
                P2.p_2 troubleFragment = new P2.p_2();
                Bundle bundle5 = new Bundle();
                // The payload is stored under the key extra_email before the bundle is handed to
                // the new fragment.
                bundle5.putString("extra_email", (String) this.payload);
                troubleFragment.i0(bundle5);
                emailActivity.H(troubleFragment, "TroubleSigningInFragment", true, true);
                return;
            case 5:
                WelcomeBackIdpPrompt welcomeBackIdpPrompt = (WelcomeBackIdpPrompt) this.owner;
                welcomeBackIdpPrompt.U.j(welcomeBackIdpPrompt.E().b, welcomeBackIdpPrompt, (String) this.payload);
                return;
            case 7:
                RateAppFragment rateAppFragment = (RateAppFragment) this.owner;
                rateAppFragment.getClass();
                String packageName = ((AppInfo) this.payload).getPackageName();
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent5 = new Intent("android.intent.action.VIEW", uri);
                // 1207959552 is 0x48000000, the bits of Intent.FLAG_ACTIVITY_NO_HISTORY and
                // Intent.FLAG_ACTIVITY_MULTIPLE_TASK.
                intent5.addFlags(1207959552);
                // The market scheme fails with ActivityNotFoundException when no installed app
                // handles it, which sends control to the catch below.
                try {
                    rateAppFragment.context.startActivity(intent5);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // The fallback uses the same package id over http, carries no flags, and any
                    // failure it raises is not caught here.
                    rateAppFragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
        }
    }
}
