/*
 * run walks a chain of intents. For each one it builds and sets up the activity, settles the main
 * looper and answers pending permission requests. It then reads which activity the screen started.
 * Only if the screen started nothing does answer() fill it in with the typed answers, after which
 * the next intent is read again. All helpers share the answers map, the app and the screenshot
 * counter, and the answered set keeps one permission request from being answered twice. The local
 * servers are started before the first launch and stopped after the second.
 */
package com.talnotec.karate.workout.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (android/start.sh): plays the host's part. It starts the manifest's launcher activity the
 * way Android does, lets the main looper run, prints what each screen shows, writes a screenshot of it to
 * target/start/, and answers each screen as a user would, with the answers typed on the command line
 * (-Dstart.answers="language=English,gender=male,age=25,weight=70,height=170,level=2,remind=20:00,notifications=allow").
 * After the first run it starts the app a second time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PlayServicesOnDevice.class)
public class StartApp {
    /**
     * Each key here is one that answer() or answerPermissions() reads.
     */
    private static final String DEFAULT_ANSWERS =
            "language=English,gender=male,age=25,weight=70,height=170,level=2,remind=20:00,notifications=allow";

    /**
     * Later puts replace earlier ones, so a typed answer overrides the default with the same key.
     */
    private final Map<String, String> answers = new LinkedHashMap<>();
    private Application app;
    /**
     * The counter runs across both starts, so screenshot numbers keep rising instead of the second
     * start overwriting the first start's files.
     */
    private int shot;
    /**
     * getLastRequestedPermission returns the same request on every call, and answerPermissions
     * runs twice per screen. Without this set, one request would be answered again.
     */
    private final java.util.Set<Object> answered = new java.util.HashSet<>();

    @Test
    public void start() throws Exception {
        // the typed answers over the default ones, so an answer left out keeps its default
        for (String pair : (DEFAULT_ANSWERS + "," + System.getProperty("start.answers", "")).split(",")) {
            // A limit of 2 keeps any later "=" inside the value. An entry with no "=" at all is
            // skipped.
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) answers.put(kv[0].trim(), kv[1].trim());
        }
        app = RuntimeEnvironment.getApplication();
        // The plan service stand-in, where rescheduling asks for a new plan.
        server.plan.PlanService plans = server.plan.PlanService.start(new java.io.File("src/main/assets"), app.getString(com.talnotec.karate.workout.R.string.plan_service_url));
        mediahost.MediaHost mediaHost = mediahost.MediaHost.start();
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and
        // run's loop then ends at once.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The food API the food search asks (res/values/settings_food.xml points at it).
        server.food.FoodApiServer foodApi = server.food.FoodApiServer.start();
        System.out.println("== first start");
        run(launch);
        System.out.println("== second start");
        // The same test runs the second start, so whatever the first start stored in the app is
        // still there.
        run(launch);
        foodApi.stop();
        plans.stop();
        mediaHost.stop();
    }

    private void run(Intent intent) throws Exception {
        List<Activity> started = new ArrayList<>();
        // At most 12 activities per start, so screens that keep starting one another cannot loop
        // forever.
        while (intent != null && started.size() < 12) {
            // An implicit intent is resolved through the package manager. If it resolves to
            // nothing or to another package, the walk stops and only the intent is printed.
            if (intent.getComponent() == null) {
                android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
                if (target == null || !app.getPackageName().equals(target.activityInfo.packageName)) {
                    System.out.println("   (asks the system: " + intent + ")");
                    break;
                }
                intent.setClassName(app, target.activityInfo.name);
            }
            // Class.forName needs the screen class on the test classpath, and asSubclass throws
            // ClassCastException for anything that is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, resume and becoming visible.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            started.add(activity);
            settle();
            // Answering permissions first means an activity started because of a grant is already
            // queued when nextIntent reads.
            answerPermissions(activity);
            // The next intent is read before show(), so a screen that moved on by itself is
            // printed but gets no typed answers.
            Intent next = nextIntent();
            show(activity);
            if (next == null) {
                answer(activity);
                answerPermissions(activity);
                next = nextIntent();
            }
            intent = next;
        }
        // Every started activity is finished, so none stays open into the second start.
        for (Activity activity : started) {
            if (!activity.isFinishing()) activity.finish();
        }
        settle();
    }

    /** Answers the screen the way a user would, with the typed answers. */
    private void answer(Activity activity) throws Exception {
        // Screens are matched by simple class name; a screen not listed here is only shown.
        String screen = activity.getClass().getSimpleName();
        switch (screen) {
            case "LanguageFirstOpenActivity": {
                RecyclerView list = view(activity, "rcLanguage");
                // Only rows the RecyclerView has laid out are children. If the wanted language is
                // scrolled off, no row is tapped, but imgDone is still tapped.
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    if (texts(row).contains(answers.get("language"))) {
                        System.out.println("   > tap " + answers.get("language"));
                        row.performClick();
                    }
                }
                click(activity, "imgDone");
                break;
            }
            case "BoardingActivity":
                // peekNextStartedActivity does not take the intent off the queue, so nextIntent
                // still finds the activity boarding started. Paging stops there or after 10 taps.
                for (int page = 0; page < 10 && shadowOf(app).peekNextStartedActivity() == null; page++) {
                    click(activity, "tvNext");
                    if (shadowOf(app).peekNextStartedActivity() == null) show(activity);
                }
                break;
            case "UserFirstSetupActivity":
                // Any gender but "female" selects the male option.
                click(activity, "female".equals(answers.get("gender")) ? "lnFemale" : "lnMale");
                click(activity, "btnNext");
                show(activity);
                pick(activity, "npYearOld", answers.get("age"));
                click(activity, "btnNext");
                show(activity);
                pick(activity, "npWeight1", answers.get("weight"));
                pick(activity, "npHeight1", answers.get("height"));
                click(activity, "btnNext");
                show(activity);
                System.out.println("   > tap btn_level_" + answers.get("level"));
                // An unknown level name resolves to id 0, which no view has, so level is null.
                CompoundButton level = view(activity, "btn_level_" + answers.get("level"));
                if (level != null) level.setChecked(true);
                else System.out.println("     (the screen has no level " + answers.get("level") + ": its own choice is kept)");
                click(activity, "btnNext");
                show(activity);
                // "20:00" splits into "20" and "00", and pick parses "00" as 0. A value with no
                // colon sends "" for the minute, which pick rejects, keeping the screen's own
                // minute.
                String[] time = answers.get("remind").split(":");
                pick(activity, "npkHour", time[0]);
                pick(activity, "npkMinute", time.length > 1 ? time[1] : "");
                click(activity, "btnNext");
                break;
            default:
                break;
        }
    }

    /** The next activity the app started; the system's permission dialogs are answered by answerPermissions. */
    private Intent nextIntent() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Each call removes one intent from the queue, so permission intents ahead of the first
        // screen intent are dropped.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /** The system's part of a runtime permission request: the user's typed answer, then the result. */
    private void answerPermissions(Activity activity) {
        // This is null if the activity never requested a permission.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || answered.contains(request)) return;
        answered.add(request);
        // Any answer but "allow" denies, and the one answer is applied to every permission in the
        // request.
        boolean allow = "allow".equals(answers.get("notifications"));
        System.out.println("   (permission asked: " + String.join(", ", request.requestedPermissions) + " -> " + (allow ? "allowed" : "denied") + ")");
        // The grant is made on the app so that later permission checks agree with the result
        // delivered below.
        if (allow) shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    private void settle() {
        // 20 rounds of 500 ms move the looper 10 simulated seconds and run what comes due in that
        // time. Work posted further ahead stays pending.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Activity activity, String idName) {
        // An unknown name gives id 0 and a null view, so click() then throws a
        // NullPointerException. A wrong type shows up as a ClassCastException where the caller
        // assigns the view.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return (T) activity.findViewById(id);
    }

    private void click(Activity activity, String idName) {
        System.out.println("   > tap " + idName);
        view(activity, idName).performClick();
        settle();
    }

    private void pick(Activity activity, String idName, String value) {
        NumberPicker picker = view(activity, idName);
        System.out.println("   > " + idName + " = " + value);
        int old = picker.getValue();
        // The value must be 1 to 9 digits, so it has no sign and fits an int, and it must lie
        // within the picker's range. An empty value, a word or an out-of-range number leaves the
        // picker as it was.
        if (!value.matches("\\d{1,9}") || Integer.parseInt(value) < picker.getMinValue() || Integer.parseInt(value) > picker.getMaxValue()) {
            System.out.println("     (the screen can't take " + value + ": it offers " + picker.getMinValue() + " to "
                    + picker.getMaxValue() + ", its own " + old + " is kept)");
            return;
        }
        picker.setValue(Integer.parseInt(value));
        // NumberPicker.setValue does not notify the listener, so the listener is called by hand
        // with the old and new values. A picker with no listener throws a NullPointerException
        // here.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, picker.getValue());
    }

    private void show(Activity activity) throws Exception {
        settle();
        View root = activity.getWindow().getDecorView();
        // a pager moves on while it is drawn: let it finish before the screen is read
        for (int i = 0; i < 3; i++) {
            // Math.max(1, ...) is used because Bitmap.createBitmap throws for a zero width or
            // height, as an unmeasured view has.
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
            settle();
        }
        System.out.println("-- " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts(root)));
        File dir = new File("target/start");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The third screenshot of BoardingActivity, for example, is written as
        // 03-BoardingActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible or has no on-screen area gives no text, and neither do its
        // children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof NumberPicker) {
            out.add(String.valueOf(((NumberPicker) view).getValue()));
            return out;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
