/*
 * Lets the user pick a gender during first setup by tapping one of two views. The tapped view is
 * drawn fully opaque and the other is dimmed to 30 percent alpha. The choice is written to shared
 * settings under USER_GENDER. The click methods are wired up by GenderSetupFragment_ViewBinding.
 * Both use prefs, which v0 creates, so prefs must be assigned before either click method runs.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.karate.workout.R;

import utils.AppSettings;

public class GenderSetupFragment extends o_2 {
    @BindView(R.id.lnMale)
    public View lnMale;
    @BindView(R.id.lnFemale)
    public View lnFemale;

    /**
     * Assigned in v0 from K(); it is null before that, and both click handlers write through its
     * editor.
     */
    public AppSettings prefs;

    @OnClick
    public void setGenderMale(){
        lnMale.setAlpha(1f);
        lnFemale.setAlpha(0.30f);
        // The code is stored as a string, not an int: "0" for male and "1" for female, then
        // committed right away.
        prefs.editor.putString("USER_GENDER", String.valueOf(0));
        prefs.editor.commit();
    }

    @OnClick
    public void setGenderFemale(){
        lnMale.setAlpha(0.30f);
        lnFemale.setAlpha(1f);
        prefs.editor.putString("USER_GENDER", String.valueOf(1));
        prefs.editor.commit();
    }

    public GenderSetupFragment(){

    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gender_setup, container, false);

        ButterKnife.a(rootView, this);
        return rootView;
    }

    @Override
    public final void v0(Bundle savedInstanceState, View view) {
        prefs = new AppSettings(K());
    }
}
