package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The start: the launcher, as a user starts the app, runs its entry checks and ends at the licence refusal.
// Run alone with `mvn -B -ntp test -Dtest=StartTest`: it prints what the screen shows and writes target/start.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startEndsAtTheLicenceRefusal() throws Exception {
        AppTestSupport.grantAsUser();
        ActSelecterActivity selecter = AppTestSupport.launch();

        String shown = AppTestSupport.screenText(selecter);
        System.out.println("---- the screen shows ----\n" + shown + "--------------------------");
        AppTestSupport.screenshot(selecter, new File("target/start.png"));

        assertTrue(new File(AppData.GetDataFolder()).isDirectory());
        assertEquals(0, AppBearuqApplication.m_optionFlag.m_secu_ID);
        assertNull(shadowOf(selecter).getNextStartedActivity());
        assertTrue(shown, shown.contains("androidaruq2.sc5"));
    }
}
