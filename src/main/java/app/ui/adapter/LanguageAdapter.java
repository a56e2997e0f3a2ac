/*
 * Lists languages, each with its flag, name and a checked or unchecked mark; the mark is checked
 * only for the row at selectedIndex. Each row's tap goes to a LanguageClickListener built with
 * this adapter, the row's position and its Language. getSelectedLanguageCode turns the selection
 * back into a code. The activity, languages and selectedIndex fields are public and set from
 * outside, and languages must be set before the list asks for a count.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.karate.workout.model.Language;

import java.util.ArrayList;

import click.LanguageClickListener;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LanguageFirstOpenActivity activity;

    public ArrayList<Language> languages;
    public int selectedIndex;

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        LanguageHolder viewHolder = (LanguageHolder) holder;

        Language model = languages.get(position);

        viewHolder.nameText.setText(model.name);
        viewHolder.flagView.setImageResource(model.flag);

        // The mark is set only during a bind, so after selectedIndex changes, both the old and new
        // rows need rebinding to move it.
        int selectedIndex = this.selectedIndex;
        ImageView checkView = viewHolder.checkView;
        if (position == selectedIndex) {
            checkView.setImageResource(R.drawable.checked);
        } else {
            checkView.setImageResource(R.drawable.unchecked);
        }
        // A new listener is built on each bind so a recycled row carries its current position and
        // model.
        viewHolder.itemView.setOnClickListener(new LanguageClickListener(this, position, model));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_language, parent, false);
        LanguageHolder viewHolder = new LanguageHolder(view);
        viewHolder.nameText = view.findViewById(R.id.name);
        viewHolder.flagView = view.findViewById(R.id.flag);
        viewHolder.checkView = view.findViewById(R.id.check);
        LottieAnimationView lottieView = view.findViewById(R.id.lottieView);
        return viewHolder;
    }

    public String getSelectedLanguageCode() {
        // A selectedIndex of -1, or one not below the list size, yields the empty string; for
        // example, 3 languages with index 3 return it.
        if (selectedIndex != -1 && selectedIndex < languages.size()) {
            return languages.get(selectedIndex).code;
        }
        return "";
    }
}
