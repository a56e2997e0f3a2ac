/*
 * Holder for a row with one text view, looked up by the id tvText in the constructor; a layout
 * without that id leaves textView null.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.talnotec.karate.workout.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TextHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public TextHolder(View view) {
        super(view);
        textView = view.findViewById(R.id.tvText);
    }
}
