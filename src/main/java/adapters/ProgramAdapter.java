/*
 * Flattens an ordered list of HistoryAdapter sections into one RecyclerView list, where each
 * section's own item count covers its header row plus its items. Every position lookup walks the
 * sections in order and subtracts each section's count until the position falls inside one. Offset
 * 0 there is the header; any other offset goes to that section's bindItem, less one. Sections
 * change only through add and clearItems.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HistoryAdapter;
import app.ui.adapter.HistoryItemHolder;
import app.ui.adapter.PlainHolder;

import com.talnotec.karate.workout.R;

import java.util.ArrayList;

/**
 * One list made of day sections (kind 1, history), each shown as a header row with its title and
 * then its rows, in the order the sections were added.
 */
public class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public final int kind;
    public final ArrayList<HistoryAdapter> sections = new ArrayList<>();

    public ProgramAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Does not notify the RecyclerView, so the caller must call a notify method after adding or
     * clearing sections.
     */
    public void add(HistoryAdapter section) {
        sections.add(section);
    }

    public void clearItems() {
        sections.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (HistoryAdapter section : sections) {
            count += section.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: sections counting 3 and 2 rows give positions 0 to 4; position 3 leaves 3 minus
        // 3 = 0 in the second section, a header, while position 4 leaves 1, an item.
        for (HistoryAdapter section : sections) {
            int count = section.getItemCount();
            if (position < count) {
                return position == 0 ? TYPE_HEADER : TYPE_ITEM;
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The header layout's root must be a TextView, because onBindViewHolder casts it to set
        // the section title.
        if (viewType == TYPE_HEADER) {
            return new PlainHolder(inflater.inflate(R.layout.history_header, parent, false));
        }
        View view = inflater.inflate(R.layout.history_item, parent, false);
        HistoryItemHolder holder = new HistoryItemHolder(view);
        // Child views are looked up once here, so binding a row does not search the layout again.
        holder.nameText = (TextView) view.findViewById(R.id.history_name);
        holder.dateText = (TextView) view.findViewById(R.id.history_date);
        holder.caloriesText = (TextView) view.findViewById(R.id.history_calories);
        holder.timeText = (TextView) view.findViewById(R.id.history_time);
        holder.programImage = (ImageView) view.findViewById(R.id.history_image);
        holder.passedIcon = (ImageView) view.findViewById(R.id.history_passed);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (HistoryAdapter section : sections) {
            int count = section.getItemCount();
            if (position < count) {
                if (position == 0) {
                    ((TextView) ((PlainHolder) holder).rootView).setText(section.title);
                } else {
                    // The row index handed on skips the header, so the first item under a header
                    // is bound as 0.
                    section.bindItem(holder, position - 1);
                }
                return;
            }
            position -= count;
        }
    }
}
