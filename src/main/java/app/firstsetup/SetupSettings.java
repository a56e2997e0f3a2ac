package app.firstsetup;

import android.app.Application;

import androidx.lifecycle.a_2;

public class SetupSettings extends a_2 {

    /**
     * Defaults used before the user enters values; weight starts at 65, sessions at 20 minutes.
     */
    public float weight = 65f;
    public int age = 0;
    public int height = 0;
    public boolean metricUnits = true;
    public int sessionMinutes = 20;
    public int level = 0;

    public SetupSettings(Application application) {
        super(application);
    }

}
