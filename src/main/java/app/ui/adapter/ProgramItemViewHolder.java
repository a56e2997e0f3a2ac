/*
 * Plain holder whose view fields start null; the constructor assigns none, so they must be set
 * before ProgramListAdapter.bindItem reads them.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgramItemViewHolder extends RecyclerView.ViewHolder {
    public TextView statusText;
    public ImageView premiumBadge;
    public View clickArea;
    public ProgressBar progressBar;
    public TextView nameText;
    public ImageView thumbnail;

    public ProgramItemViewHolder(View itemView) {
        super(itemView);
    }
}
