/*
 * Holder for one language row; LanguageAdapter assigns its name, flag and check views right after
 * construction.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public ImageView flagView;
    public ImageView checkView;

    public LanguageHolder(View view) {
        super(view);
    }
}
