/*
 * Holds one titled section of a nested list: its items, a layoutId, the layout manager for its
 * rows, and a selected index where -1 means nothing is selected.
 */
package app.list.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

public final class RowSection {
    public String title;
    public ArrayList items;
    public int layoutId;
    public LinearLayoutManager layoutManager;
    public int selectedIndex;

    public RowSection(String title, ArrayList exercises, LinearLayoutManager linearLayoutManager, int i) {
        this.selectedIndex = -1;
        this.title = title;
        this.items = exercises;
        this.layoutManager = linearLayoutManager;
        this.layoutId = i;
    }

    /**
     * List-only form: empty title, a fixed layoutId, and a vertical LinearLayoutManager
     * (orientation 1) built with a null context.
     */
    public RowSection(ArrayList arrayList) {
        this.selectedIndex = -1;
        this.title = "";
        this.items = arrayList;
        this.layoutId = 2131558532;
        this.layoutManager = new LinearLayoutManager(null, 1, false);
    }

    /**
     * This form sets no field, so selectedIndex stays 0 rather than -1 and every reference is
     * null.
     */
    public RowSection() {
    }
}
