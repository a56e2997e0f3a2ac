/*
 * Keeps the language code chosen on the language screen in a ViewModel, so the choice outlives a
 * configuration change such as rotation.
 */
package com.talnotec.karate.workout.activity.ui.language;

import androidx.lifecycle.ViewModel;

/**
 * Holds the language code picked on the language screen; empty until a row is tapped.
 */
public class LanguageViewModel extends ViewModel {
    private String selectedLanguage = "";

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(String code) {
        selectedLanguage = code;
    }
}
