/*
 * Robolectric tests of the first-run screens and the setup steps' validation, read through default
 * SharedPreferences. The full-run test picks the single language and pages through onboarding. It
 * then walks UserFirstSetupActivity's five steps with next(), which clicks btnNext and idles the
 * looper. setupAtUserInfoStep() clicks next twice to reach step 3, where height and weight are
 * checked. pick() feeds a NumberPicker change straight to its registered listener. The step title
 * text and the pager index show whether a step was accepted.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.activity.ui.onboarding.BoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstRunScreensTest {

    private static SharedPreferences prefs() {
        // Every test reads the same default preferences file that the activities write their
        // answers to.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void next(UserFirstSetupActivity setup) {
        setup.findViewById(R.id.btnNext).performClick();
        // Idling lets the pager's page change and any posted work finish before the title is read.
        ShadowLooper.idleMainLooper();
    }

    private static UserFirstSetupActivity setupAtUserInfoStep() {
        UserFirstSetupActivity setup = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        next(setup);
        next(setup);
        return setup;
    }

    private static void pick(UserFirstSetupActivity setup, int pickerId, int value) {
        NumberPicker picker = setup.findViewById(pickerId);
        // The listener gets the picker's current value as the old value and the given value as the
        // new one. The picker's own displayed value is not changed; only the activity's handler
        // sees the pick.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), value);
    }

    private static String title(UserFirstSetupActivity setup) {
        return ((TextView) setup.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void firstRunGoesFromLanguageThroughOnboardingAndTheFiveSetupSteps() {
        LanguageFirstOpenActivity language = Robolectric.buildActivity(LanguageFirstOpenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = language.findViewById(R.id.rcLanguage);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        language.findViewById(R.id.imgDone).performClick();
        // The chosen language is stored as "en_US" as soon as Done is tapped.
        assertEquals("en_US", prefs().getString("ST_LANGUAGE", ""));
        Intent boardingIntent = shadowOf(language).getNextStartedActivity();
        assertEquals(BoardingActivity.class.getName(), boardingIntent.getComponent().getClassName());
        // assertEquals on the whole flag word means the intent carries exactly NEW_TASK and
        // CLEAR_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, boardingIntent.getFlags());
        assertTrue(language.isFinishing());

        BoardingActivity boarding = Robolectric.buildActivity(BoardingActivity.class, boardingIntent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Train karate at home", ((TextView) boarding.findViewById(R.id.tvOnboardTitle)).getText().toString());
        // Next moves the pager from page 0 to 1 and then to 2. A third tap on the last page leaves
        // onboarding for setup.
        for (int page = 1; page < 3; page++) {
            boarding.findViewById(R.id.tvNext).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(page, boarding.vpOnboard.getCurrentItem());
        }
        boarding.findViewById(R.id.tvNext).performClick();
        Intent setupIntent = shadowOf(boarding).getNextStartedActivity();
        assertEquals(UserFirstSetupActivity.class.getName(), setupIntent.getComponent().getClassName());
        assertTrue(boarding.isFinishing());

        UserFirstSetupActivity setup = Robolectric.buildActivity(UserFirstSetupActivity.class, setupIntent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Step 1/5", title(setup));
        setup.findViewById(R.id.lnFemale).performClick();
        // The gender answer is written as "1" when the option is tapped, before Next is pressed.
        assertEquals("1", prefs().getString("USER_GENDER", ""));
        next(setup);
        pick(setup, R.id.npYearOld, 31);
        assertEquals("31", prefs().getString("USER_AGE", ""));
        next(setup);
        assertEquals("Step 3/5", title(setup));
        // Passing step 3 without touching its pickers stores the defaults of 170 cm and 65 kg.
        next(setup);
        assertEquals("Step 4/5", title(setup));
        assertEquals(170f, prefs().getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        assertEquals(65f, prefs().getFloat("CURRENT_WEIGHT", 0f), 0.01f);
        ((RadioButton) setup.findViewById(R.id.btn_level_3)).setChecked(true);
        assertEquals(3, prefs().getInt("TKD_LEVEL", 0));
        next(setup);
        assertEquals("Step 5/5", title(setup));
        // Hour 7 and minute 5 are later stored zero-padded as "07:05".
        pick(setup, R.id.npkHour, 7);
        pick(setup, R.id.npkMinute, 5);

        // Notifications are asked for before leaving; setup goes on even when they are refused.
        next(setup);
        // On the last step Next requests POST_NOTIFICATIONS and the activity stays open until the
        // result arrives.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(setup).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(!setup.isFinishing());
        // The result is delivered by hand with PERMISSION_DENIED. The reminder time is still saved
        // and the main screen still opens.
        setup.onRequestPermissionsResult(UserFirstSetupActivity.REQUEST_CODE,
                new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("07:05", prefs().getString("TIME_REMIND_DAILY", ""));
        assertEquals(FitnessActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void weightOutside15To200KgIsRefusedOnTheUserInfoStep() {
        UserFirstSetupActivity setup = setupAtUserInfoStep();
        assertEquals("Step 3/5", title(setup));
        // 10 is below the 15 kg floor. The toast prints the value as a float, "10.0".
        pick(setup, R.id.npWeight1, 10);
        next(setup);
        assertEquals("Weight must be between 15 and 200 kg: 10.0", ShadowToast.getTextOfLatestToast());
        assertEquals("Step 3/5", title(setup));
        // Pager index 2 is step 3, since the pager counts from 0, so a refused value keeps the
        // user on the same page.
        assertEquals(2, setup.binding.pager.getCurrentItem());

        pick(setup, R.id.npWeight1, 70);
        next(setup);
        assertEquals("Step 4/5", title(setup));
        // Once 70 passes the range check, it is stored as CURRENT_WEIGHT when the step is left.
        assertEquals(70f, prefs().getFloat("CURRENT_WEIGHT", 0f), 0.01f);
    }

    @Test
    public void heightOutside80To250CmIsRefusedOnTheUserInfoStep() {
        UserFirstSetupActivity setup = setupAtUserInfoStep();
        pick(setup, R.id.npHeight1, 50);
        next(setup);
        assertEquals("Height must be between 80 and 250 cm: 50.0", ShadowToast.getTextOfLatestToast());
        assertEquals("Step 3/5", title(setup));
        // A refused height is not written, so the key still reads its 0 default.
        assertEquals(0f, prefs().getFloat("CURRENT_HEIGHT", 0f), 0.01f);

        pick(setup, R.id.npHeight1, 170);
        next(setup);
        assertEquals("Step 4/5", title(setup));
        assertEquals(170f, prefs().getFloat("CURRENT_HEIGHT", 0f), 0.01f);
    }

    @Test
    public void imperialAnswersAreStoredInKilogramsAndCentimetres() {
        UserFirstSetupActivity setup = setupAtUserInfoStep();
        ((RadioButton) setup.findViewById(R.id.rb_imperial)).setChecked(true);
        next(setup);
        assertEquals("Step 4/5", title(setup));
        // The imperial defaults of 154 lb and 5 ft 6 in are stored converted. 154 x 0.453592 is
        // about 69.85 kg, and 5 x 30.48 + 6 x 2.54 = 152.4 + 15.24 = 167.64 cm.
        assertEquals(154 * 0.453592f, prefs().getFloat("CURRENT_WEIGHT", 0f), 0.01f);
        assertEquals(5 * 30.48f + 6 * 2.54f, prefs().getFloat("CURRENT_HEIGHT", 0f), 0.01f);
    }
}
