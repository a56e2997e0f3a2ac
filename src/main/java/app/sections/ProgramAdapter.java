/*
 * Flattens several ProgramListAdapter sections into one RecyclerView list. Each section's
 * getItemCount already counts its header and footer: local index 0 is the header, the last index
 * is the footer and the rows between are programs. getItemViewType and onBindViewHolder both walk
 * the sections in order, subtracting each count from the position until it falls inside one, so
 * the two walks must stay alike. Binding also gives the section the row's context and, when it has
 * none yet, an AdHelper for its progressRepo.
 */
package app.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.PlainHolder;
import app.ui.adapter.ProgramItemViewHolder;
import app.ui.adapter.ProgramListAdapter;

import com.talnotec.karate.workout.R;

import java.util.ArrayList;

import storage.AdHelper;

/**
 * One list made of sections, each shown as a header row with its title, its program rows and a
 * footer row, in the order the sections were added.
 */
public class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types from getItemViewType that onCreateViewHolder uses to pick a layout; headers and
     * footers share PlainHolder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public final ArrayList<ProgramListAdapter> sections = new ArrayList<>();

    public void addSection(ProgramListAdapter section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        // Recomputed on every call from the sections' own counts, so it follows their current
        // sizes.
        int count = 0;
        for (ProgramListAdapter section : sections) {
            count += section.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (ProgramListAdapter section : sections) {
            int count = section.getItemCount();
            if (position < count) {
                // A section with a single row shows only its header, because position 0 is checked
                // first.
                if (position == 0) {
                    return TYPE_HEADER;
                }
                // With sections of 4 and 3 rows, position 5 passes the first (5 >= 4) and becomes
                // 1 in the second, an item row. Position 6 becomes 2, the last of 3, so it is a
                // footer.
                return position == count - 1 ? TYPE_FOOTER : TYPE_ITEM;
            }
            position -= count;
        }
        // Reached when the position is at or past getItemCount; the message shows the position
        // left after all subtractions.
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new PlainHolder(inflater.inflate(R.layout.home_section_header, parent, false));
        }
        if (viewType == TYPE_FOOTER) {
            return new PlainHolder(inflater.inflate(R.layout.home_section_footer, parent, false));
        }
        // Item rows get a ProgramItemViewHolder whose views are looked up once here, so binding
        // never searches the row again.
        View view = inflater.inflate(R.layout.home_program_item, parent, false);
        ProgramItemViewHolder holder = new ProgramItemViewHolder(view);
        holder.clickArea = view;
        holder.thumbnail = (ImageView) view.findViewById(R.id.program_image);
        holder.nameText = (TextView) view.findViewById(R.id.program_name);
        holder.statusText = (TextView) view.findViewById(R.id.program_status);
        holder.progressBar = (ProgressBar) view.findViewById(R.id.program_progress);
        holder.premiumBadge = (ImageView) view.findViewById(R.id.program_premium);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (ProgramListAdapter section : sections) {
            int count = section.getItemCount();
            if (position < count) {
                // Context and progressRepo are set before the section binds, so its bind methods
                // can use them; progressRepo is filled only while it is still null.
                section.context = holder.itemView.getContext();
                if (section.progressRepo == null) {
                    section.progressRepo = AdHelper.getInstance(section.context);
                }
                // The header holder's rootView is cast to TextView, so the header layout's root
                // must be a TextView.
                if (position == 0) {
                    ((TextView) ((PlainHolder) holder).rootView).setText(section.title);
                } else if (position == count - 1) {
                    section.bindFooter(holder);
                } else {
                    // Minus one for the header row, so local position 1 is the section's item 0.
                    section.bindItem(holder, position - 1);
                }
                return;
            }
            position -= count;
        }
    }
}
