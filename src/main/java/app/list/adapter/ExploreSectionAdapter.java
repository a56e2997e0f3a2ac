/*
 * Each section row gets the section's own layout manager and a new ProgramAdapter over the
 * section's items. Because rows are recycled, a layout manager can be asked to attach to a new
 * list while an old list still holds it. attachedLists therefore remembers where each manager was
 * last attached, and binding detaches it there first.
 */
package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.explore.ExploreFragment;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The explore list: one row per section, its title above its own list of program cards.
 */
public final class ExploreSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<RowSection> sections;
    public final ExploreFragment fragment;
    /**
     * Weak keys let a section's layout manager be collected once nothing else holds it.
     */
    private final Map<RecyclerView.LayoutManager, RecyclerView> attachedLists = new WeakHashMap<>();

    public ExploreSectionAdapter(ArrayList<RowSection> sections, ExploreFragment fragment) {
        this.sections = sections;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder sectionHolder = (SectionViewHolder) holder;
        RowSection section = sections.get(position);
        sectionHolder.titleText.setText(section.title);
        RecyclerView previous = attachedLists.get(section.layoutManager);
        // A layout manager may belong to only one RecyclerView at a time, and setting one that is
        // still attached elsewhere throws. The extra check skips lists that have since been given
        // a different manager.
        if (previous != null && previous != sectionHolder.recyclerView && previous.getLayoutManager() == section.layoutManager) {
            previous.setLayoutManager(null);
        }
        sectionHolder.recyclerView.setLayoutManager(section.layoutManager);
        attachedLists.put(section.layoutManager, sectionHolder.recyclerView);
        sectionHolder.recyclerView.setAdapter(new ProgramAdapter(this, section.items, fragment, section.layoutId, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_section_item, parent, false);
        SectionViewHolder holder = new SectionViewHolder(view);
        holder.titleText = view.findViewById(R.id.section_title);
        holder.recyclerView = view.findViewById(R.id.section_list);
        return holder;
    }
}
