/*
 * Starts the app through its launcher behind a licence check the test sets, prints the screen text
 * and saves screenshots, then checks the first-run path: a new-file screen offering a dated name,
 * the CAD screen after 新規, the online-map settings file written, and no exception toast.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Behind the licence check (set by this test): the launcher starts the main activity, which shows the CAD screen.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    @Test
    public void mainScreenOpensBehindTheCheck() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startBehindCheck(0xC0);
        String shown = AppTestSupport.screenText(main);
        // The printout and the two PNGs under target/ are for a person to inspect; nothing is
        // asserted on them.
        System.out.println("---- main screen ----\n" + shown + "---------------------");
        AppTestSupport.screenshot(main, new File("target/main.png"));
        assertFalse(main.isFinishing());
        // the first start has no survey file yet: the new-file screen offers a dated name
        assertTrue(shown, shown.contains("_1_新規"));

        main.findViewById(R.id.newfilebase_new).performClick();
        // A long idle lets the new drawing and the first-start writing finish before the checks.
        AppTestSupport.idle(2000);
        AppTestSupport.screenshot(main, new File("target/cad.png"));
        assertTrue(main.m_axBroad3Change.GetCurrentView() instanceof zallavan.aruq2017.broadsupport2.Brb3MainCadScreen);
        // the online map settings are written at the first start, without an error toast
        assertTrue(new File(AppData.GetDataFolder() + "online_map_cache/online_map_setting.json").isFile());
        assertFalse(FilesUi.toastText(), FilesUi.toastText().contains("Exception"));
    }
}
