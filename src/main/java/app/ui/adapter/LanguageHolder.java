package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerHolder;

/**
 * Holder for a language row with name, flag and check mark.
 */
public final class LanguageHolder extends RecyclerHolder {
    public TextView nameText;
    public ImageView flagView;
    public ImageView checkView;

    public LanguageHolder(View view) {
        super(view);
    }
}
