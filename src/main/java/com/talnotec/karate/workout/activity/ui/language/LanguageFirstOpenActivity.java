/*
 * Lets a first-time user pick a language from a list, then stores it before moving to onboarding.
 * ButterKnife fills the view fields after setContentView, and a FirstRunAdObserver watches the
 * application's nativeLanguage ad holder. finishLanguage writes ST_LANGUAGE from the view model's
 * selection or from the device locale, and logs an analytics event only for an explicit choice. It
 * then starts BoardingActivity, clears the held ad and finishes.
 */
package com.talnotec.karate.workout.activity.ui.language;

import app.firstsetup.FirstRunAdObserver;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.onboarding.BoardingActivity;
import com.talnotec.karate.workout.model.Language;

import java.util.ArrayList;
import java.util.Locale;

import app.ui.adapter.LanguageAdapter;

import storage.AdHelper;

/**
 * First screen of a first run: the user picks the app language, which is saved as ST_LANGUAGE
 * before onboarding starts.
 */
public class LanguageFirstOpenActivity extends AppCompatActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    public RecyclerView rcLanguage;
    public FrameLayout layoutAdNative;
    public ShimmerFrameLayout shimmerFrameLayout;

    public LanguageViewModel viewModel;
    public AdHelper prefsHelper;
    public LanguageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_first_open);
        // Must run after setContentView so the layout's views exist, and before rcLanguage is used
        // below.
        ButterKnife.bind(this);
        // Observed with this activity as owner; finishLanguage posts null to the same holder on
        // leaving.
        FitnessApplication.getInstance(this).adsHolder.nativeLanguage.observe(this, new FirstRunAdObserver(this, 10));
        prefsHelper = AdHelper.getInstance(this);
        viewModel = new ViewModelProvider(this).get(LanguageViewModel.class);

        ArrayList<Language> languages = new ArrayList<>();
        // The languages the app ships texts in, under codes with a country, the form the readers of
        // ST_LANGUAGE take.
        languages.add(new Language("English", R.drawable.flag_en, "en_US"));
        adapter = new LanguageAdapter();
        adapter.activity = this;
        adapter.languages = languages;
        // -1 means no row starts selected.
        adapter.selectedIndex = -1;
        rcLanguage.setLayoutManager(new LinearLayoutManager(this));
        rcLanguage.setAdapter(adapter);
    }

    public void finishLanguage() {
        LanguageFirstOpenActivity lang = this;
        // With no explicit choice, the device locale's language and country codes are saved so later
        // screens always find a value under ST_LANGUAGE.
        if (lang.viewModel.getSelectedLanguage().isEmpty()) {
            AdHelper prefs2 = lang.prefsHelper;
            // A device set to French in Canada saves fr_CA; a locale with no country gives a code
            // ending in an underscore, such as fr_.
            String language = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
            ((SharedPreferences.Editor) prefs2.editor).putString("ST_LANGUAGE", language).commit();
        } else {
            ((SharedPreferences.Editor) lang.prefsHelper.editor).putString("ST_LANGUAGE", lang.viewModel.getSelectedLanguage()).commit();
            Bundle bundle4 = new Bundle();
            bundle4.putString("language_code", lang.viewModel.getSelectedLanguage());
            FirebaseAnalytics chooseLang = FirebaseAnalytics.getInstance(lang);
            // Only an explicit choice is logged, with its code under language_code.
            chooseLang.logEvent("click_choice_scr_language", bundle4);
        }
        Intent intent5 = new Intent(lang, BoardingActivity.class);
        // These flags start BoardingActivity as the root of a new, cleared task, so back
        // does not return to the language screen.
        intent5.addFlags(268468224);
        lang.startActivity(intent5);
        ((FitnessApplication) lang.getApplicationContext()).adsHolder.nativeLanguage.postValue(null);
        // Finishing removes this screen once onboarding has been started.
        lang.finish();
    }
}
