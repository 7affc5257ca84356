package zallavan.andaruq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;

import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import zallavan.aruq2017.kidoSecu.SECU2_OUTKOZOO;

// Test helpers: start the app as a user does, and begin behind the licence check where a test sets the licence itself.
public final class AppTestSupport {
    public static final String MYARUQ_TREE = "content://com.android.externalstorage.documents/tree/primary%3AMyARUQ";

    private AppTestSupport() {
    }

    /** What a user has granted before: all-files access, the runtime permissions and the SAF tree of MyARUQ. */
    public static void grantAsUser() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        ShadowEnvironment.addExternalDir("emulated-0"); // the device's one shared storage volume
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                "android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.FOREGROUND_SERVICE_LOCATION", "android.permission.MANAGE_EXTERNAL_STORAGE");
        app.getContentResolver().takePersistableUriPermission(Uri.parse(MYARUQ_TREE),
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /** Starts the launcher activity and lets its posted work run (with the process-wide modes of a fresh process). */
    public static ActSelecterActivity launch() {
        AppBearuqApplication.m_xApplyMode = 0;
        AppBearuqApplication.m_xOperationalHandling = 0; // else a second start in one test JVM takes the "restored after an OS stop" path
        ActSelecterActivity selecter = Robolectric.buildActivity(ActSelecterActivity.class).setup().get();
        idle(2000);
        return selecter;
    }

    /**
     * Behind the licence check: the test's own call sets the licence (id, no limit date, option bits), then the
     * launcher goes on as after a successful check and the main activity it starts is built.
     */
    public static BearAruqPlaceActivity startBehindCheck(int op1) {
        grantAsUser();
        ActSelecterActivity selecter = launch();
        SECU2_OUTKOZOO licence = new SECU2_OUTKOZOO();
        licence.m_secu_ID = 1;
        licence.m_op1 = op1;
        AppBearuqApplication.m_optionFlag = licence;
        selecter.CallbackJump_FromBr2SecuBack(-1);
        idle(1000);
        Intent started = shadowOf(selecter).getNextStartedActivity();
        BearAruqPlaceActivity main = Robolectric.buildActivity(BearAruqPlaceActivity.class, started).setup().get();
        idle(1000);
        // the main activity starts the splash for a result; it runs, finishes and hands its result back
        Intent splashIntent = shadowOf(main).getNextStartedActivity();
        if (splashIntent != null) {
            ActivityController<ZSplashActivity> splash = Robolectric.buildActivity(ZSplashActivity.class, splashIntent).setup();
            for (int i = 0; i < 60 && !splash.get().isFinishing(); i++) {
                idle(500);
            }
            shadowOf(main).receiveResult(splashIntent, shadowOf(splash.get()).getResultCode(),
                    shadowOf(splash.get()).getResultIntent());
        }
        idle(3000);
        return main;
    }

    /** Behind the check, then "新規" on the new-file screen: the main CAD screen with a new empty survey file. */
    public static BearAruqPlaceActivity startOnCadScreen(int op1) {
        BearAruqPlaceActivity main = startBehindCheck(op1);
        main.findViewById(R.id.newfilebase_new).performClick();
        idle(2000);
        return main;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Every text the activity's window and its open dialogs show. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        for (Dialog dialog : shownDialogs(activity)) {
            if (dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        return out.toString();
    }

    /** The dialogs that the activity shows now. */
    public static List<Dialog> shownDialogs(Activity activity) {
        List<Dialog> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == activity) {
                out.add(dialog);
            }
        }
        return out;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The activity's window with its open dialogs drawn over it, as a PNG. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : shownDialogs(activity)) {
            if (dialog.getWindow() != null) {
                View d = dialog.getWindow().getDecorView();
                canvas.save();
                canvas.translate((width - d.getWidth()) / 2f, (height - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
