/*
 * Callback that receives a RecyclerView view holder to act on when that holder is reset.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewResetListener
{
    void onReset(RecyclerView.ViewHolder holder);
}
