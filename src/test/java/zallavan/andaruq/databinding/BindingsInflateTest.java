/*
 * Loads every view-binding class whose source sits in the app's databinding folder and calls its
 * static inflate method. This checks that each layout inflates and binds under Robolectric, and
 * that each binding has a root view. Failures are collected rather than thrown, so one run reports
 * every broken layout with the root cause of its exception.
 */
package zallavan.andaruq.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zallavan.andaruq.AppTestSupport;
import zallavan.andaruq.BearAruqPlaceActivity;

// Every layout that a view-binding class names inflates and binds (each bound view is there, of its class).
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Inflating needs an activity context carrying the app's theme, so the app is started
        // first.
        BearAruqPlaceActivity activity = AppTestSupport.startBehindCheck(0xC0);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The relative path resolves against the working directory, so the test must run from the
        // module root. If the folder is missing, dir.list() returns null and the loop throws a
        // NullPointerException.
        File dir = new File("src/main/java/zallavan/andaruq/databinding");
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            Class<?> binding = Class.forName("zallavan.andaruq.databinding." + name.replace(".java", ""));
            try {
                Object bound;
                try {
                    // Bindings of layouts whose root is <merge> have only inflate(inflater,
                    // parent), so the one-argument form is tried first and the two-argument form
                    // is the fallback.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class);
                    bound = inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    // A merge layout needs a real parent to attach its children to, so a fresh
                    // FrameLayout serves.
                    bound = inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                if (((androidx.viewbinding.ViewBinding) bound).getRoot() == null) {
                    failed.add(name + ": no root");
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Walks to the innermost cause; the self-reference check stops a loop on a
                // throwable whose cause is itself.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
            // Counts every file, failed or not, so the message reads as failures out of all
            // bindings.
            count++;
        }
        assertTrue(failed.size() + " of " + count + " failed:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
