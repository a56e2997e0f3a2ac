package click;

import android.view.View;

import app.ui.adapter.LanguageAdapter;

import com.talnotec.karate.workout.model.Language;

/**
 * Marks the tapped row as the chosen language and hands its code to the screen's view model.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;
    public final Language language;

    public LanguageClickListener(LanguageAdapter adapter, int position, Language language) {
        this.adapter = adapter;
        this.position = position;
        this.language = language;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedIndex = position;
        adapter.activity.viewModel.setSelectedLanguage(language.code);
        adapter.notifyDataSetChanged();
    }
}
