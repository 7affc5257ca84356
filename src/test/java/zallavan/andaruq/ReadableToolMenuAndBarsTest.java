/*
 * Runs one walk over the CAD screen at two screen sizes, checking what a user sees and taps. The
 * steps cover the drawer and gear, the side-icon fold and unfold, each bottom tab's selection,
 * contrast and overlap, every Tool menu category, and the search buttons of the import and
 * file-open lists. All taps go through tap(), which requires the view to be whole inside the
 * window and pressed by a real touch at its centre. box, overlap, fill and luminance turn views
 * into rectangles and colours for the assertions. Screenshots are named by the size letter.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.MapSteps.current;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zallavan.broadsupport3.Br3MockToolMenu;
import zallavan.broadsupport3.Brb3Filekensaku_base;
import zallavan.broadsupport3.Brb3PropSetteiIconsAll;

// The Tool menu's categories, the bottom bar's selected tab, the toolbar's buttons, the side-icon
// fold button and the list search button as a user sees and taps them, at both sizes; PNGs in target/screens/.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadableToolMenuAndBarsTest {
    private BearAruqPlaceActivity main;
    /**
     * Set to "d" or "p" before walk(), so the screenshots of the two sizes get separate names.
     */
    private String size;

    /**
     * Uses Robolectric's default qualifiers.
     */
    @Test
    public void defaultSize() throws Exception {
        size = "d";
        walk();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void phoneSize() throws Exception {
        size = "p";
        walk();
    }

    private void walk() throws Exception {
        MapSteps.newProcess();
        FilesUi.freeStorage();
        main = AppTestSupport.startOnCadScreen(CompassSteps.OP_GNSS_COMPASS);
        shot("cad");
        assertFalse(AppTestSupport.screenText(main).contains("texttitle"));

        // the toolbar: the drawer button and the gear
        tap(FilesUi.drawerButton(main));
        // Every shot overwrites the same drawer PNG, so the file keeps the last frame, about a
        // second into the slide.
        for (int i = 0; i < 20; i++) { // the drawer slides in as frames are drawn
            shot("drawer");
            AppTestSupport.idle(50);
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue("drawer opened", drawer.isDrawerVisible(GravityCompat.START));
        // Closed without animation, so the gear tap below is not caught by the drawer.
        drawer.closeDrawer(GravityCompat.START, false);
        AppTestSupport.idle(500);
        tap(main.findViewById(R.id.icon_haguruma2025));
        AppTestSupport.idle(1500);
        assertTrue(current(main) instanceof Brb3PropSetteiIconsAll);
        // Cancelling the settings screen returns to the CAD screen.
        current(main).OnCancel();
        AppTestSupport.idle(1500);

        // the side icons' fold button, then its counterpart that shows them again
        tap(main.findViewById(R.id.arrow_button_right));
        AppTestSupport.idle(500);
        shot("folded");
        tap(main.findViewById(R.id.arrow_button_left));
        AppTestSupport.idle(500);
        // The fold button shows again once the icons are unfolded.
        assertTrue(main.findViewById(R.id.arrow_button_right).isShown());

        // the bottom bar, each tab selected in turn: its word readable on its highlight, no other tab over it
        int[] tabs = {R.id.bottomsheet_mock_gps, R.id.bottomsheet_mock_compass, R.id.bottomsheet_mock_free, R.id.bottomsheet_mock_tool};
        // words and icons line up with tabs by index.
        int[] words = {R.id.bottomsheet_mock_gps_text, R.id.bottomsheet_mock_compass_text, R.id.bottomsheet_mock_free_text,
                R.id.bottomsheet_mock_tool_text};
        int[] icons = {R.id.bottomsheet_mock_gps_icon, R.id.bottomsheet_mock_compass_icon, R.id.bottomsheet_mock_free_icon,
                R.id.bottomsheet_mock_tool_icon};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            AppTestSupport.idle(1000);
            View tab = main.findViewById(tabs[i]);
            TextView word = main.findViewById(words[i]);
            shot("bar_" + main.getResources().getResourceEntryName(tabs[i]).replace("bottomsheet_mock_", ""));
            assertTrue(tab.isSelected());
            // The selected tab's word must be fully opaque.
            assertEquals(1f, word.getAlpha(), 0.01f);
            // The fill's luminance must exceed the text's by more than 0.5, so only a light fill
            // behind dark text passes. For example, fill gray 0x80 gives 128/255 ≈ 0.502, and
            // black text at 0 just passes.
            assertTrue(word.getText() + " readable", luminance(fill(tab.getBackground())) - luminance(word.getCurrentTextColor()) > 0.5);
            // the tabs after it in the row are drawn over it, it is drawn over those before it
            int[] w = box(word);
            // The word's box shrinks to its drawn text width, centred in the TextView. For
            // example, a view from 100 to 200 with text 60 px wide gives 120 to 180, with the
            // right edge rounded up.
            float half = word.getPaint().measureText(word.getText().toString()) / 2;
            w = new int[] {(int) ((w[0] + w[2]) / 2f - half), w[1], (int) Math.ceil((w[0] + w[2]) / 2f + half), w[3]};
            for (int j = 0; j < tabs.length; j++) {
                if (j > i) {
                    assertFalse(word.getText() + " under the next tab", overlap(box(main.findViewById(tabs[j])), w));
                } else if (j < i) {
                    assertFalse(word.getText() + "'s tab over the word of tab " + j, overlap(box(tab), box(main.findViewById(icons[j]))));
                }
            }
            // Every tab but Tool is tapped again before the next one. Tool is left selected
            // because the menu checks below need it open.
            if (tabs[i] != R.id.bottomsheet_mock_tool) {
                tap(tab);
                AppTestSupport.idle(500);
            }
        }

        // the Tool menu (the Tool tab is selected now): each category tapped shows its own buttons
        Br3MockToolMenu menu = main.GetCadScreenFromBroad2().m_Br3BottomNaviArea.m_Br3MockToolMenu;
        shot("tool");
        assertTrue(menu.findViewById(R.id.btn_close).getHeight() > 0);
        // Each label is paired by index with a button that only its category shows. label_file
        // comes last, so the file category is still open for the import button below.
        int[] labels = {R.id.label_data, R.id.label_info, R.id.label_navi, R.id.label_camera, R.id.label_other, R.id.label_file};
        int[] shows = {R.id.btn_tool_sakusei_heikin, R.id.btn_tool_info_vector, R.id.btn_tool_navi_mokuhyou_select_view_change,
                R.id.btn_tool_camera_now_satuei, R.id.btn_tool_other_version_info, R.id.btn_tool_import_hensyu_vector};
        for (int i = 0; i < labels.length; i++) {
            TextView label = menu.findViewById(labels[i]);
            tap(label);
            AppTestSupport.idle(500);
            shot("tool_" + main.getResources().getResourceEntryName(labels[i]).replace("label_", ""));
            assertTrue(label.getText() + " shows its buttons", menu.findViewById(shows[i]).isShown());
            // The selected state is kept on the label's parent row.
            assertTrue(((View) label.getParent()).isSelected());
        }
        // the list search button: the import list (データ入出力 → 編集レイヤにインポート), then the file-open list
        View importButton = menu.findViewById(R.id.btn_tool_import_hensyu_vector);
        // The immediate scroll puts the button at its final place before tap() checks that it lies
        // inside the window.
        importButton.requestRectangleOnScreen(new Rect(0, 0, importButton.getWidth(), importButton.getHeight()), true); // scrolled to
        AppTestSupport.idle(500);
        tap(importButton);
        AppTestSupport.idle(1500);
        shot("import_list");
        // Only the search button's reachability is checked here. The list is then cancelled.
        tap(current(main).findViewById(R.id.grid_head_kensaku));
        current(main).OnCancel();
        AppTestSupport.idle(1500);
        tap(menu.findViewById(R.id.btn_close));
        AppTestSupport.idle(1000);
        // Closing the menu clears the field, so the menu exists only while it is open.
        assertEquals(null, main.GetCadScreenFromBroad2().m_Br3BottomNaviArea.m_Br3MockToolMenu);

        // Saving a file first means the file-open list has at least one row when its search button
        // is tapped.
        FilesUi.saveAs(main, "aaa.arq");
        FilesUi.drawer(main, R.id.menu_file_open);
        shot("fileopen");
        tap(current(main).findViewById(R.id.grid_head_kensaku));
        AppTestSupport.idle(1500);
        assertTrue(current(main) instanceof Brb3Filekensaku_base);
    }

    /**
     * A finger put down and lifted at the middle of the view, through the window as a user's touch goes: the view
     * lies inside the window, and the touch reaches it (or the row it is the word of), nothing else over it.
     */
    private void tap(View v) {
        // A view that is null or not shown fails here, before any measurement.
        assertTrue(v + " shown", v != null && v.isShown());
        View decor = main.getWindow().getDecorView();
        int[] b = box(v);
        assertTrue(v + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
        // The box is compared with the decor view's size, which is the whole window.
        assertTrue(v + " inside the window", b[0] >= 0 && b[1] >= 0 && b[2] <= decor.getWidth() && b[3] <= decor.getHeight());
        Rect seen = new Rect();
        // getGlobalVisibleRect is false when nothing of the view is visible. Otherwise the visible
        // part may be at most 1 px smaller on each axis.
        assertTrue(v + " not clipped", v.getGlobalVisibleRect(seen) && seen.width() >= v.getWidth() - 1 && seen.height() >= v.getHeight() - 1);
        View target = v;
        // Climbs to the nearest clickable view, itself or an ancestor. A tab's word is thereby
        // checked through its row, which is the view that takes the press.
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        float x = (b[0] + b[2]) / 2f;
        float y = (b[1] + b[3]) / 2f;
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        AppTestSupport.idle(150);
        // The pressed state is read while the finger is still down, 150 ms after DOWN, because UP
        // clears it.
        assertTrue(v + " reached by the touch", target.isPressed());
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y, 0));
        AppTestSupport.idle(100);
    }

    /** left, top, right, bottom in the window (translation included). */
    private static int[] box(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new int[] {at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()};
    }

    private static boolean overlap(int[] a, int[] b) {
        // Edges are strict, so boxes that only touch do not overlap. For example, [0,0,10,10] and
        // [10,0,20,10] fail at 10 < 10.
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    private static int fill(Drawable background) {
        // The background must be a GradientDrawable itself or a state drawable whose current item
        // is one. Its default colour is taken as the fill.
        return ((GradientDrawable) background.getCurrent()).getColor().getDefaultColor();
    }

    private static double luminance(int color) {
        // Uses the Rec. 601 luma weights scaled to the range 0 to 1. For example, pure red 255
        // gives 0.299 and white gives 1.0.
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
    }

    private void shot(String name) throws Exception {
        // The PNG name carries the size letter and the step name, for example
        // toolMenuAndBars_p_cad.png.
        AppTestSupport.screenshot(main, new File("target/screens/toolMenuAndBars_" + size + "_" + name + ".png"));
    }
}
