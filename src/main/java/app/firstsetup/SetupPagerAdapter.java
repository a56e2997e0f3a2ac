/*
 * Supplies the five onboarding pages of the first-setup pager and creates a fresh fragment for
 * each request: gender at 0, age at 1, options at 2, level at 3 and the settings holder at 4.
 */
package app.firstsetup;

import app.onboarding.GenderFragment;
import app.onboarding.OptionsFragment;
import app.onboarding.AgeFragment;
import app.onboarding.LevelFragment;
import app.onboarding.SettingsHolder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class SetupPagerAdapter extends FragmentStatePagerAdapter {

    public SetupPagerAdapter(FragmentManager host) {
        super(host);
    }

    @Override
    public final Fragment getItem(int position) {
        if (position != 0) {
            if (position == 1) return new AgeFragment();
            if (position == 3) return new LevelFragment();
            if (position == 4) return new SettingsHolder();
        } else {
            return new GenderFragment();
        }
        // Reached for position 2, and for any position outside 0 to 4, because only 0, 1, 3 and 4
        // are matched above.
        return new OptionsFragment();
    }

    @Override
    public final int getCount() {
        // Must stay in step with the positions getItem handles.
        return 5;
    }

}
