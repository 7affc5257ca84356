/*
 * Walks the app from launch on a small phone screen, checking each screen a user reaches within
 * three touches. It moves through the licence screen, the new-file screen and its open list, the
 * CAD screen's bottom tabs, the Tool menu categories, the map sheet, the drawer and every settings
 * entry. Each step goes through LayoutCheck.touch, so reaching a screen already proves its control
 * was tappable. check then writes that screen's PNG and view list and fails on any control fault.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// From the start, by touch, on a phone of 360 x 740 dp: every screen within three touches shows its controls with a
// size, whole on the screen and reached by a touch at their centre. PNGs and view lists in target/walk/.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {
    /**
     * Stays unset until startBehindCheck returns, which is why the first check passes the launched
     * activity itself.
     */
    private BearAruqPlaceActivity main;

    @Test
    public void screensWithinThreeTouchesOfTheStart() throws Exception {
        // In-memory state is reset, storage given room and permissions granted before anything is
        // launched.
        MapSteps.newProcess();
        FilesUi.freeStorage();
        AppTestSupport.grantAsUser();
        check(AppTestSupport.launch(), "start"); // the licence refusal
        main = AppTestSupport.startBehindCheck(CompassSteps.OP_GNSS_COMPASS);
        check("newfile");
        // Opens the file list from the new-file screen, closes it, then starts a new file, which
        // leads to the CAD screen.
        LayoutCheck.touch(main.findViewById(R.id.newfilebase_smropen));
        check("newfile_open");
        LayoutCheck.touch(main.findViewById(R.id.br2fileopen_close));
        LayoutCheck.touch(main.findViewById(R.id.newfilebase_new));
        check("cad");

        // Each tab's screen is saved under its resource entry name, for example
        // phoneWalk_bottomsheet_mock_gps.
        for (int tab : new int[] {R.id.bottomsheet_mock_gps, R.id.bottomsheet_mock_compass, R.id.bottomsheet_mock_free}) {
            LayoutCheck.touch(main.findViewById(tab));
            check(name(tab));
        }
        LayoutCheck.touch(main.findViewById(R.id.bottomsheet_mock_tool));
        // Fetched only after the Tool tab is touched, because the field holds the menu only while
        // it is open.
        View toolMenu = main.GetCadScreenFromBroad2().m_Br3BottomNaviArea.m_Br3MockToolMenu;
        for (int category : new int[] {R.id.tool_menu_file, R.id.tool_menu_data, R.id.tool_menu_info, R.id.tool_menu_navi,
                R.id.tool_menu_camera, R.id.tool_menu_other}) {
            LayoutCheck.touch(toolMenu.findViewById(category));
            check(name(category));
        }
        LayoutCheck.touch(toolMenu.findViewById(R.id.btn_close));

        LayoutCheck.touch(main.findViewById(R.id.toobtntest_mapsetting));
        check("map_sheet");
        LayoutCheck.touch(main.findViewById(R.id.map_disp_exit));

        LayoutCheck.touch(FilesUi.drawerButton(main));
        check("drawer");
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        AppTestSupport.idle(500);

        LayoutCheck.touch(main.findViewById(R.id.icon_haguruma2025));
        check("settings");
        for (int entry : new int[] {R.id.setteiichiran_cps_1, R.id.setteiichiran_gps_1, R.id.setteiichiran_gps_2,
                R.id.setteiichiran_gps_3, R.id.setteiichiran_ippan_1, R.id.setteiichiran_ippan_2, R.id.setteiichiran_ippan_3,
                R.id.setteiichiran_ippan_5, R.id.setteiichiran_ippan_4, R.id.setteiichiran_haikeibacklay,
                R.id.setteiichiran_online_map_auto, R.id.setteiichiran_savesettei, R.id.setteiichiran_ml_sosin,
                R.id.setteiichiran_userhojo}) {
            // The entry is looked up in the current view each time, because popView has just made
            // the settings list current again.
            LayoutCheck.touch(main.m_axBroad3Change.GetCurrentView().findViewById(entry));
            check(name(entry));
            // Returns to the settings list before the next entry is touched.
            main.m_axBroad3Change.popView();
            AppTestSupport.idle(800);
        }
    }

    private void check(String screen) throws Exception {
        check(main, screen);
    }

    /**
     * The files are written before the assertion, so they exist when it fails. The expected value
     * "" makes the failure show every fault, one per line, under the screen name.
     */
    private static void check(android.app.Activity activity, String screen) throws Exception {
        LayoutCheck.write(activity, "phoneWalk_" + screen);
        assertEquals(screen, "", String.join("\n", LayoutCheck.controlFaults(activity)));
    }

    private String name(int id) {
        // The id's resource entry name, used as the screen part of the file names.
        return main.getResources().getResourceEntryName(id);
    }
}
