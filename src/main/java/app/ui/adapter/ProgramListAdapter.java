/*
 * Counts and binds one titled section of programs, capped at limit with a "more" footer when the
 * list is longer. bindItem shows a program's name, its progress for type 1, a premium badge and an
 * asset thumbnail, and reports a tap through onProgramSelected. The footer tap reports the title
 * with the full list through onItemsSelected. The public context and progressRepo fields are read
 * by bindItem and must be set before it runs.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.StateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.talnotec.karate.workout.model.ProgramObject;

import java.util.List;

import storage.AdHelper;

public final class ProgramListAdapter {
    public final String title;
    public final List items;
    public final int limit;
    /**
     * Stored as Object and cast to ProgramCallback on each tap.
     */
    public final Object callback;
    public Context context;
    public boolean hasMore;
    public AdHelper progressRepo;

    public ProgramListAdapter(String title, List programs, ProgramCallback callback, int limit) {
        this.hasMore = false;
        this.title = title;
        this.items = programs;
        this.limit = limit;
        this.callback = callback;
        // With 7 programs and limit 5 hasMore is true; with 5 programs and limit 5 it is false.
        this.hasMore = programs.size() > limit;
    }

    public final int getItemCount() {
        int count;
        // In case 1 the count is limit when the list is longer, else the list size; every other
        // listed case counts 1, then two rows are added. E.g. 7 programs with limit 5 give 5 + 2 =
        // 7, and 3 programs give 3 + 2 = 5.
        switch (StateUtils.ordinal(2)) {
            case 0:
                count = 1;
                break;
            case 1:
                count = hasMore ? limit : items.size();
                break;
            case 2:
            case 3:
                count = 1;
                break;
            default:
                throw new IllegalStateException("Invalid state");
        }
        return count + 2;
    }

    public final void bindFooter(RecyclerView.ViewHolder rawHolder) {
        PlainHolder holder = (PlainHolder) rawHolder;
        View root = holder.rootView;

        // With no more programs the footer stays in the count but is hidden.
        if (hasMore) {
            root.setVisibility(View.VISIBLE);
            root.setOnClickListener(this::onMoreClick);
        } else {
            root.setVisibility(View.GONE);
        }
    }

    public final void bindItem(RecyclerView.ViewHolder rawHolder, int position) {
        ProgramItemViewHolder holder = (ProgramItemViewHolder) rawHolder;
        // position is used directly as an index into items.
        ProgramObject emptyProg = (ProgramObject) items.get(position);
        BaseRequestOptions requestOpts = new RequestOptions();
        requestOpts.centerCrop();

        holder.nameText.setText(emptyProg.name);
        if (emptyProg.type == 1) {
            // Type 1 shows what is left, e.g. total 30 and 12 completed give "18" plus the string
            // resource, with the bar at 12 of 30.
            int completed = progressRepo.getProgress(emptyProg.id);
            int remaining = emptyProg.total - completed;
            StringBuilder sb = new StringBuilder();
            sb.append(remaining).append("");
            sb.append(" ").append(context.getString(2132017584));
            holder.statusText.setText(sb.toString());
            holder.statusText.setVisibility(View.VISIBLE);
            holder.progressBar.setMax(emptyProg.total);
            holder.progressBar.setProgress(progressRepo.getProgress(emptyProg.id));
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            // The status text is hidden here and made visible again in the other branch.
            holder.statusText.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the bar's space in the row.
            holder.progressBar.setVisibility(View.INVISIBLE);
        }

        if (emptyProg.premium == 1) {
            holder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.premiumBadge.setVisibility(View.GONE);
        }

        String imageUrl = "file:///android_asset/demo/" + emptyProg.image;
        Glide.with(context)
                .load(Uri.parse(imageUrl))
                .apply(requestOpts)
                .into(holder.thumbnail);

        holder.clickArea.setOnClickListener(v -> ((ProgramCallback) callback).onProgramSelected(emptyProg));
    }

    /**
     * Passes the whole list, not just the first limit items.
     */
    public final void onMoreClick(View v) {
        ProgramListAdapter program2 = this;
        String name = program2.title;
        ((ProgramCallback) program2.callback).onItemsSelected(name, program2.items);
    }
}
