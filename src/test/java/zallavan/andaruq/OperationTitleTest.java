/*
 * Checks the title bar of a running operation. The first test starts point creation and proves
 * that the title is not only laid out but actually drawn over the map: the window is rendered with
 * and without the title and the pixels are compared. The second test starts a line and checks that
 * the title and the first info row both show, with the info row laid out on one line.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The running operation's title bar (Brb3MainCadScreen.setTitleMock): its title line shows with or without info rows,
// drawn over the map.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class OperationTitleTest {

    private static Bitmap drawn(BearAruqPlaceActivity main) {
        View root = main.getWindow().getDecorView();
        // Renders the whole decor view into an ARGB bitmap the size of the window, so anything
        // drawn above the title is included.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        return b;
    }

    /** The window as drawn changes inside the view's rectangle when the view is hidden: nothing covers it. */
    private static boolean drawnOnScreen(BearAruqPlaceActivity main, View v) {
        // Draws the window twice, once with the view visible and once hidden, and restores
        // visibility before comparing.
        Bitmap with = drawn(main);
        v.setVisibility(View.INVISIBLE);
        Bitmap without = drawn(main);
        v.setVisibility(View.VISIBLE);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Compares only pixels inside the view's window rectangle. If a map covers the view,
        // hiding it changes nothing there and the result is false.
        for (int y = at[1]; y < at[1] + v.getHeight(); y++) {
            for (int x = at[0]; x < at[0] + v.getWidth(); x++) {
                if (with.getPixel(x, y) != without.getPixel(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void titleWithoutInfoRowsIsShownOverTheMap() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000); // Free tab → 点作成 runs
        TextView title = main.GetCadScreenFromBroad2().m_opeTitleView.findViewById(R.id.text_line_mode);
        assertEquals("単点作成中", title.getText().toString());
        assertTrue(title.isShown());
        assertTrue(title.getHeight() > 0);
        assertTrue("title drawn, not hidden under the map", drawnOnScreen(main, title));
    }

    @Test
    public void titleWithInfoRowsShowsBoth() {
        BearAruqPlaceActivity main = DrawSupport.cadWithOrigin(1000, 2000);
        // Ends the running point operation before starting line creation from the Free menu.
        DrawSupport.endOperation(main);
        DrawSupport.free(main, R.id.bottom_sheet_free_sub_make_line);
        // Snapping is off so that the taps land on the exact coordinates, giving a segment of 20
        // by 15, which is 25 long.
        DrawSupport.snap(main, false);
        DrawSupport.tap(main, 1000, 2000);
        DrawSupport.tap(main, 1020, 2015);
        AppTestSupport.idle(500);
        View bar = main.GetCadScreenFromBroad2().m_opeTitleView;
        TextView title = bar.findViewById(R.id.text_line_mode);
        TextView row = bar.findViewById(R.id.info_title_row1);
        assertEquals("ライン作成中", title.getText().toString());
        assertEquals("総斜距離", row.getText().toString());
        assertTrue(title.isShown() && title.getHeight() > 0);
        assertTrue(row.isShown() && row.getHeight() > 0);
        // one line: title, separator, value from left to right
        View colon = bar.findViewById(R.id.info_colon_row1);
        View value = bar.findViewById(R.id.info_row1);
        // The label, colon and value must run left to right and share one parent, which is how the
        // single-row layout is checked.
        assertTrue(row.getLeft() < colon.getLeft() && colon.getLeft() < value.getLeft());
        assertEquals(row.getParent(), value.getParent());
    }
}
