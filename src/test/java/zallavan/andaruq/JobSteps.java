/*
 * Shared user steps for start-up and settings tests: answering framework and AppCompat dialogs and
 * list menus, ending the process, and a start done in stages. startToSplash launches the selector,
 * puts a licence in AppBearuqApplication.m_optionFlag, builds the main activity from the
 * selector's next intent, then builds the splash from the main activity's next intent. The Started
 * it returns must go through finishSplash before the main activity is used. restart chains
 * processEnded, startToSplash and finishSplash, so static state is cleared before any activity is
 * built. Dialogs are found through ShadowDialog, so those of any owner are seen.
 */
package zallavan.andaruq;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import zallavan.aruq2017.kidoSecu.SECU2_OUTKOZOO;

// Steps a user takes that several start-up and settings tests share: answering dialogs and menus,
// the start with its splash held back, and a start of the app again after it has ended.
final class JobSteps {
    private JobSteps() {
    }

    /** Free space of the shared storage as the OS reports it (Robolectric reports 0 unless told). */
    static void storageFree(long bytes) {
        // Whole blocks only, since integer division drops any remainder and less than one
        // BLOCK_SIZE reports 0 free. Bytes worth 10 blocks register 20 total, 10 free and 10
        // available, on the external storage path.
        int blocks = (int) (bytes / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getPath(), blocks * 2, blocks, blocks);
    }

    /**
     * The app has ended and its process is gone: what it held in memory (the document, the settings read
     * from the file, the running state) is not there at the next start. Tests of one class share one JVM,
     * so each test begins so too.
     */
    static void processEnded() {
        AppBearuqApplication.UserEnd(true);
        // The in-memory config is emptied after UserEnd, so nothing left in m_Configsys carries
        // into the next start and settings must be read from the file.
        AppData.m_Configsys.Clear();
    }

    /** The app is ended and started again (as AppTestSupport.startBehindCheck): settings come from the file. */
    static BearAruqPlaceActivity restart(int op1) {
        processEnded();
        // grant is false here, so a restart does not call grantAsUser again.
        return startToSplash(op1, false).finishSplash();
    }

    /** A start like AppTestSupport.startBehindCheck that stops while the splash is up. */
    static final class Started {
        /**
         * startToSplash fills all three: the main activity, the intent it started for the splash,
         * and the splash controller after setup.
         */
        BearAruqPlaceActivity main;
        Intent splashIntent;
        ActivityController<ZSplashActivity> splash;

        /** Lets the splash run to its end (its housekeeping runs on a thread) and hands its result to the main activity. */
        BearAruqPlaceActivity finishSplash() {
            // Fails if the splash is not finishing within the bounded wait, and its result is read
            // only after that.
            if (!waitFor(() -> splash.get().isFinishing())) {
                throw new AssertionError("the splash did not finish");
            }
            // Delivers the splash's result code and data to the main activity against the original
            // intent; the test passes this on itself because each activity was built separately.
            shadowOf(main).receiveResult(splashIntent, shadowOf(splash.get()).getResultCode(),
                    shadowOf(splash.get()).getResultIntent());
            AppTestSupport.idle(3000);
            return main;
        }
    }

    static Started startToSplash(int op1, boolean grant) {
        if (grant) {
            // The optional grant comes before the selector launches, so the first start already
            // has it.
            AppTestSupport.grantAsUser();
        }
        ActSelecterActivity selecter = AppTestSupport.launch();
        // The licence with ID 1 and the caller's option value is set before the selector's
        // callback is invoked with -1.
        SECU2_OUTKOZOO licence = new SECU2_OUTKOZOO();
        licence.m_secu_ID = 1;
        licence.m_op1 = op1;
        AppBearuqApplication.m_optionFlag = licence;
        selecter.CallbackJump_FromBr2SecuBack(-1);
        AppTestSupport.idle(1000);
        Started s = new Started();
        // Builds the main activity from the intent the selector asked to start;
        // getNextStartedActivity also takes that intent off the queue, so each one is read once.
        s.main = Robolectric.buildActivity(BearAruqPlaceActivity.class,
                shadowOf(selecter).getNextStartedActivity()).setup().get();
        AppTestSupport.idle(1000);
        // After the main activity's setup and an idle, its next started intent is the splash;
        // setup does not wait for the splash to finish, which is left to finishSplash.
        s.splashIntent = shadowOf(s.main).getNextStartedActivity();
        s.splash = Robolectric.buildActivity(ZSplashActivity.class, s.splashIntent).setup();
        return s;
    }

    /** Runs the looper until the condition holds, giving the app's worker threads a moment each round (bounded). */
    static boolean waitFor(java.util.function.BooleanSupplier done) {
        // 400 rounds, each an idle of 100 and a real 10 ms sleep; an interrupt is flagged again
        // and the loop goes on, and the caller decides what a false result means.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            AppTestSupport.idle(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /** The texts of every dialog shown now (any owner). */
    static String dialogText() {
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dismissed dialog or one without a window is skipped, since ShadowDialog also lists
            // dialogs that are no longer showing.
            if (d.isShowing() && d.getWindow() != null) {
                collect(d.getWindow().getDecorView(), out);
            }
        }
        return out.toString();
    }

    /** The dialogs shown now, the latest first. */
    static java.util.List<Dialog> shownLatestFirst() {
        java.util.List<Dialog> out = new java.util.ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                // Inserting at index 0 reverses ShadowDialog's order, so the most recently shown
                // dialog comes first.
                out.add(0, d);
            }
        }
        return out;
    }

    /** Presses the button with this label on the latest shown dialog that has one. */
    static void pressDialogButton(String label) {
        for (Dialog d : shownLatestFirst()) {
            // Only the three standard alert buttons are tried, positive first, and the label must
            // equal the whole text with no trimming.
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                Button b = button(d, which);
                if (b != null && b.getVisibility() == View.VISIBLE && label.contentEquals(b.getText())) {
                    b.performClick();
                    AppTestSupport.idle(500);
                    return;
                }
            }
        }
        throw new AssertionError("no dialog button " + label + " in:\n" + dialogText());
    }

    /** Chooses the item with this title in the latest shown menu or list dialog. */
    static void chooseMenuItem(String title) {
        for (Dialog d : shownLatestFirst()) {
            ListView list = list(d);
            if (list != null) {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // Adapter items are matched by String.valueOf, so a menu entry matches if its
                    // string form equals the title.
                    if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                        // A click with the item's newly built view, position and id runs the
                        // list's item listener; the newest dialog with a match wins.
                        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                        AppTestSupport.idle(500);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no menu item " + title + "\n" + menuItems());
    }

    // the app shows both framework and AppCompat alert dialogs
    private static Button button(Dialog d, int which) {
        if (d instanceof AlertDialog) {
            return ((AlertDialog) d).getButton(which);
        }
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            return ((androidx.appcompat.app.AlertDialog) d).getButton(which);
        }
        // Any other dialog type gives null, so its buttons are never pressed by label.
        return null;
    }

    private static ListView list(Dialog d) {
        if (d instanceof AlertDialog) {
            return ((AlertDialog) d).getListView();
        }
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            return ((androidx.appcompat.app.AlertDialog) d).getListView();
        }
        // Dialogs other than alert dialogs give null, which both callers skip.
        return null;
    }

    /** The titles (and check marks) of the latest shown menu or list dialog. */
    static String menuItems() {
        StringBuilder out = new StringBuilder();
        for (Dialog d : shownLatestFirst()) {
            ListView list = list(d);
            if (list != null) {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    Object item = list.getAdapter().getItem(i);
                    // Only MenuItem entries can show a check mark; other items print by their
                    // toString.
                    boolean checked = item instanceof android.view.MenuItem && ((android.view.MenuItem) item).isChecked();
                    out.append(item).append(checked ? " [x]" : "").append('\n');
                }
                // Stops after the first dialog that has a list, which is the latest because
                // shownLatestFirst puts it first.
                break;
            }
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, and empty texts are skipped so the dump has no
        // blank lines.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
