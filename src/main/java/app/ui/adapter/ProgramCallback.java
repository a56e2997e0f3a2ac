/*
 * Receives one tapped program, or a section's title with its whole program list.
 */
package app.ui.adapter;

import com.talnotec.karate.workout.model.ProgramObject;

import java.util.List;

public interface ProgramCallback {
    void onProgramSelected(ProgramObject program);

    void onItemsSelected(String title, List<ProgramObject> items);
}
