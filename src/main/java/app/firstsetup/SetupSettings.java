/*
 * Holds the answers gathered across the first-setup pages in an AndroidViewModel, so pages can
 * share them and keep them across configuration changes; the defaults apply until a page sets a
 * value.
 */
package app.firstsetup;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class SetupSettings extends AndroidViewModel {

    public float weight = 65f;
    public int age = 0;
    public int height = 0;
    public int inches = 0;
    public boolean metricUnits = true;
    public int sessionMinutes = 20;
    public int level = 0;
    public int primaryValue = 20;
    public int secondaryValue = 0;

    public SetupSettings(Application application) {
        super(application);
    }

}
