/*
 * Fragment that shows either a standard or a vegetarian product list in a single-column
 * RecyclerView, with two radio buttons to switch between them. Both lists come from the fragment
 * arguments, and the choice is kept under the STANDARD_DIET preference, which defaults to true.
 * onCreate loads the lists and the preferences helper, and onCreateView finds the views.
 * onViewCreated restores the choice, builds the adapter and attaches the listeners. A radio change
 * writes the preference and swaps the adapter's list.
 */
package app.exercise.video;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.FoodEntryAdapter;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.CountedStringList;

import storage.AdHelper;

public class DietFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    public RecyclerView recyclerView;
    public CountedStringList standardProducts;
    public CountedStringList vegetarianProducts;
    public RadioButton standardRadio;
    public RadioButton vegetarianRadio;
    public AdHelper prefsHelper;
    public FoodEntryAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments both lists stay null, and the adapter later receives null.
        if (getArguments() != null) {
            this.standardProducts = (CountedStringList) getArguments().getParcelable("STANDARD_PRODUCT");
            this.vegetarianProducts = (CountedStringList) getArguments().getParcelable("VEGETARIAN_PRODUCT");
        }
        this.prefsHelper = new AdHelper(requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_diet2, viewGroup, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.item_list);
        this.standardRadio = (RadioButton) view.findViewById(R.id.standard);
        this.vegetarianRadio = (RadioButton) view.findViewById(R.id.vegetarian);
        return view;
    }

    @Override
    public final void onViewCreated(View v, Bundle bundle) {
        // The radio states are set before the listeners are attached at the end of this method, so
        // these setChecked calls do not write the preference.
        if (((SharedPreferences) this.prefsHelper.preferences).getBoolean("STANDARD_DIET", true)) {
            this.standardRadio.setChecked(true);
            this.vegetarianRadio.setChecked(false);
        } else {
            this.standardRadio.setChecked(false);
            this.vegetarianRadio.setChecked(true);
        }
        // The preference is read a second time to pick the list that matches the radio state set
        // above.
        this.adapter = new FoodEntryAdapter(this, ((SharedPreferences) this.prefsHelper.preferences).getBoolean("STANDARD_DIET", true) ? this.standardProducts : this.vegetarianProducts);
        // A span count of 1 gives a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 1);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.standardRadio.setOnCheckedChangeListener(this);
        this.vegetarianRadio.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only events from the standard button are acted on. Its unchecked event is taken to mean
        // vegetarian was chosen, and vegetarian's own events are ignored.
        if (compoundButton.getId() == R.id.standard) {
            if (isChecked) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.prefsHelper.editor;
                editor.putBoolean("STANDARD_DIET", true);
                // commit writes synchronously, so the preference is stored before the list is
                // swapped.
                editor.commit();
                this.adapter.setProduct(this.standardProducts);
            } else {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.prefsHelper.editor;
                editor.putBoolean("STANDARD_DIET", false);
                editor.commit();
                this.adapter.setProduct(this.vegetarianProducts);
            }
        }
    }
}
