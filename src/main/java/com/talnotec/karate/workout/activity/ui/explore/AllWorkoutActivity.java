package com.talnotec.karate.workout.activity.ui.explore;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.AllWorkoutAdapter;

import butterknife.ButterKnife;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.ArrayList;

/**
 * Every shipped program in one list, in the order of the program file.
 */
public class AllWorkoutActivity extends AppCompatActivity {
    public RecyclerView mAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_workout);
        ButterKnife.bind(this);
        ArrayList<ProgramObject> programs = new ArrayList<>();
        for (ProgramObject programObject : FitnessApplication.instance.repository.loadProgramList()) {
            // Type 0 entries only head the sections of the file.
            if (programObject.type != 0) {
                programs.add(programObject);
            }
        }
        mAll.setLayoutManager(new LinearLayoutManager(this));
        mAll.setAdapter(new AllWorkoutAdapter(programs, this));
    }

    public void openProgram(ProgramObject programObject2) {
        AllWorkoutActivity allWorkoutActivity = this;
                    int type2 = programObject2.type;
                    if (type2 == 1) {
                        Intent intent3 = new Intent(allWorkoutActivity, WeekActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putParcelable("PLAN", programObject2);
                        intent3.putExtras(bundle3);
                        allWorkoutActivity.startActivity(intent3);
                        return;
                    } else if (type2 == 2) {
                        Intent intent4 = new Intent(allWorkoutActivity, PreviewActivity.class);
                        Bundle bundle4 = new Bundle();
                        bundle4.putParcelable("PLAN", programObject2);
                        bundle4.putInt("DAY_NUMBER", 0);
                        intent4.putExtras(bundle4);
                        allWorkoutActivity.startActivity(intent4);
                        return;
                    } else {
                        return;
                    }
    }
}
