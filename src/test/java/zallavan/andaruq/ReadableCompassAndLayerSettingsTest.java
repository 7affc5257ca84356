/*
 * Walks the compass and layer-setting screens at one size, on a drawing with points A1 and A9,
 * asserting as it goes. Each pushed screen goes through two checks. readable writes the PNG,
 * requires an opaque layout root and fails if a given id word shows as a text or hint. tappable
 * requires each named control to be shown, sized, inside the window and wholly visible, and
 * reachable scrolls a control into view before that same check. shot picks its size word from the
 * running qualifiers, so both tests share one walk. GNSS is linked for the point step, and
 * tearDown unlinks it.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zallavan.andaruq.MapSteps.current;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zallavan.aruq2017.base3.jbase3;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.broadsupport2.Brb3CompassOffsetView;
import zallavan.aruq2017.operation3.cmHen3CompassWriteViewmodeOperation;
import zallavan.broadsupport3.Brb3PropHaikeiSetteiMtx1;
import zallavan.broadsupport3.Brb3PropMtxTegakiSettei;
import zallavan.broadsupport3.Brb3PropOnlineMapXyzAdd;
import zallavan.broadsupport3.Brbr3GpsKakunin;
import zallavan.broadsupport3.TabPageBackground;

// The compass offset, the compass lock panel, the background-vector settings and a layer's style,
// the online-map list and its XYZ add screen, the handwriting settings and the point list's lat/lon columns, as a
// user reaches them at both sizes: no id words, pushed screens opaque, the named controls inside the window and not
// covered; PNGs in target/screens/compassAndLayerSettings_*.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadableCompassAndLayerSettingsTest {
    /**
     * Set at the start of walk; shot and tappable read the window and resources through it.
     */
    BearAruqPlaceActivity main;

    @After
    public void tearDown() {
        GnssTestSupport.unlinkAll();
    }

    @Test
    public void defaultSize() throws Exception {
        walk();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void phoneSize() throws Exception {
        walk();
    }

    void walk() throws Exception {
        // Reset inside walk, so each size starts from it before its activity is made.
        GnssTestSupport.freshProcess();
        main = AppTestSupport.startOnCadScreen(0xC3);
        // Two points: A1 at (0, 0, 0) and A9 at (40, 50, 0). The compass steps later start at A1.
        JobUi.drawing(main, "A1", 0, 0, 0, "A9", 40, 50, 0);

        // background vectors: the tab host closes and saves by the title's back; the page's own OK/適用 stay hidden there
        MapSteps.openMapSettings(main, R.id.map_select_haikei_kirikae);
        View page = current(main).findViewById(R.id.brb3prop_haikei_vecta_grpsettei_viewch_layout);
        assertTrue(page.getParent() instanceof TabPageBackground);
        assertEquals(View.GONE, page.findViewById(R.id.idok).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.idok_after).getVisibility());
        shot("vector");
        page.findViewById(R.id.vecset_gr1_settei).performClick();
        AppTestSupport.idle(1000);
        View style = current(main);
        // The group's 設定 must push the style screen itself, not some other screen.
        assertTrue(style instanceof Brb3PropHaikeiSetteiMtx1);
        readable(style, "vector_style");
        assertFalse(((TextView) style.findViewById(R.id.prop_vecdisp_dispback_ten_spinner_a)).isAllCaps()); // "100m", as the code writes it
        String text = AppTestSupport.screenText(main);
        // Each label is matched together with its line break, so it must end a text line, not
        // merely begin one.
        for (String label : new String[] {"線幅\n", "画地色の透過率\n", "地番の描画開始距離\n", "ライン名の描画開始距離\n", "点丸の描画開始距離\n",
                "ライン属性タイトル\n", "画地属性タイトル\n"}) {
            assertTrue(label, text.contains(label));
        }
        tappable(style, R.id.idok, R.id.idok_after);
        ((android.widget.ScrollView) style.findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2)).fullScroll(View.FOCUS_DOWN);
        AppTestSupport.idle(300);
        shot("vector_style_end");
        reachable(style, R.id.prop_vecdisp_dispback_chiban_spinner_a, R.id.prop_vecdisp_dispback_linename_spinner_a,
                R.id.prop_vecdisp_dispback_ten_spinner_a, R.id.prop_vecdisp_disppline_zokusel_spinner_a,
                R.id.prop_vecdisp_dispplygon_zokusel_spinner_a);
        style.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);
        MapSteps.back(main);

        // online maps: the list's header, then 追加 (XYZ tile)
        MapSteps.openMapSettings(main, R.id.map_select_onlinemap_kirikae);
        shot("online_map");
        // An empty result means neither word shows as text or hint anywhere on the pushed screen.
        assertEquals("", idWords(current(main), "項目", "kei"));
        View mapHeader = current(main).findViewById(R.id.include_online_map_header);
        // Asks for a rectangle four header heights tall from the header's top, so the scroll shows
        // the header and the rows below it.
        mapHeader.requestRectangleOnScreen(new Rect(0, 0, mapHeader.getWidth(), mapHeader.getHeight() * 4), true);
        AppTestSupport.idle(500);
        shot("online_map_list");
        ViewGroup mapRow = (ViewGroup) ((ViewGroup) current(main).findViewById(R.id.grid_online_map_list)).getChildAt(0);
        // The header's fourth column and the first row's must start at the same x, to the pixel.
        assertEquals(onScreen(mapHeader.findViewById(R.id.rowtext4)).left, onScreen(mapRow.findViewById(R.id.rowtext4)).left);
        main.findViewById(R.id.btn_xyz_tile_add).performClick();
        AppTestSupport.idle(1000);
        View add = current(main);
        assertTrue(add instanceof Brb3PropOnlineMapXyzAdd);
        readable(add, "xyz_add", "screen", "confirm", "url", "max", "min", "notice");
        tappable(add, R.id.edt_xyz_tile_name, R.id.edt_xyz_tile_url, R.id.edt_xyz_tile_zoom_min, R.id.edt_xyz_tile_zoom_max,
                R.id.btn_xyz_tile_register_confirm);
        MapSteps.back(main);
        MapSteps.back(main);
        main.findViewById(R.id.map_disp_exit).performClick(); // the map sheet the settings were opened from
        AppTestSupport.idle(1000);

        // handwriting → 設定
        DrawSupport.free(main, R.id.bottom_sheet_free_sub_tegaki);
        main.findViewById(R.id.mainmapv_opefree_new2).performClick();
        AppTestSupport.idle(1000);
        View tegaki = current(main);
        assertTrue(tegaki instanceof Brb3PropMtxTegakiSettei);
        readable(tegaki, "tegaki", "dispchiban");
        tappable(tegaki, R.id.tegaki_linecolor, R.id.tegaki_linehaba, R.id.tegakilayer_disp, R.id.idok);
        tegaki.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(500);
        DrawSupport.endOperation(main);

        // a GNSS point, then Tool > 情報 > 単点 in its lat/lon mode: the longitude has its column
        NaviSteps.linkDemoGnss(main);
        GnssTestSupport.cad(main).m_Br3BottomNaviArea.findViewById(R.id.bottomsheet_mock_gps).performClick();
        AppTestSupport.idle(300);
        GnssTestSupport.cad(main).m_Br3BottomNaviArea.findViewById(R.id.bottom_sheet_gps_sub_make_gps_apex).performClick();
        // Each poll round also waits for a position, until the confirm screen is pushed. It gives
        // up after 20000 ms.
        assertTrue(GnssTestSupport.pollUntil(() -> {
            NaviSteps.waitPosition(main);
            return current(main) instanceof Brbr3GpsKakunin;
        }, 20000));
        AppTestSupport.idle(500);
        current(main).findViewById(R.id.br_gpskaku_ok).performClick();
        AppTestSupport.idle(1000);
        // Exactly one GNSS record must exist after the confirm; the longitude check below compares
        // against it.
        assertEquals(1, AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.size());
        InspectDrawing.toolInfoButton(main, R.id.btn_tool_info_tanten);
        View list = current(main);
        list.findViewById(R.id.vecdata_vw_rad_latlonlist).performClick();
        AppTestSupport.idle(1000);
        ViewGroup header = list.findViewById(R.id.include_header_gpslatlon);
        // The last header child is the longitude header.
        TextView lonHead = (TextView) header.getChildAt(header.getChildCount() - 1);
        View across = (View) list.findViewById(R.id.gridView1).getParent().getParent(); // the table's sideways scroll
        // Scrolls so the header's last column ends at the scroll's right edge. Example: a header
        // at left 0 whose 経度 column ends at 1500, in a 1080 px scroll, gives a scroll of 420.
        across.scrollTo(header.getLeft() + lonHead.getRight() - across.getWidth(), 0); // as far as the 経度 column
        AppTestSupport.idle(500);
        shot("point_list_latlon");
        assertEquals("経度", lonHead.getText().toString());
        String lon = null;
        ViewGroup grid = list.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getChildCount(); i++) {
            List<TextView> cells = jbase3.getLayoutInnerTextViews((ViewGroup) grid.getChildAt(i));
            // Every row has 13 text views. A row with text in the twelfth carries a GNSS point,
            // and its thirteenth holds the longitude.
            assertEquals(13, cells.size());
            if (cells.get(11).getText().length() > 0) {
                lon = cells.get(12).getText().toString();
                // The longitude cell must start exactly under its header and be wholly on screen.
                assertEquals(onScreen(lonHead).left, onScreen(cells.get(12)).left);
                tappableCell(cells.get(12));
            }
        }
        // Uses the longitude of the last such row, which must equal the DMS text of the single
        // record counted above.
        assertEquals(AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.values().iterator().next().GetLon_DMS(), lon);
        list.findViewById(R.id.idok).performClick();
        AppTestSupport.idle(1000);

        // the compass input's オフセット
        Brb3CompassMaininput in = CompassSteps.startAtA1(main);
        JobUi.click(in, R.id.cps_measure_offset_history);
        AppTestSupport.idle(1000);
        View offset = current(main);
        // The オフセット control must push the offset screen.
        assertTrue(offset instanceof Brb3CompassOffsetView);
        readable(offset, "compass_offset", "kisuihei", "kitaka", "mokusuihei", "mokutaka", "maintext");
        tappable(offset, R.id.br_cpsoffset_kitaka, R.id.br_cpsoffset_mokutaka, R.id.br_cpsoffset_kisuihei,
                R.id.br_cpsoffset_mokusuihei, R.id.br_cpsoffset_renzoku, R.id.br_edtclear, R.id.br_cancel, R.id.br_ok,
                R.id.traceflic_rassel_end);
        JobUi.click(offset, R.id.br_cancel);
        AppTestSupport.idle(500);

        // its map view locked, after a laser observation: 再測 apart from the title panel
        JobUi.click(in, R.id.cps_mapdispsenni);
        main.findViewById(R.id.drawmenu_lockbutton).performClick();
        AppTestSupport.idle(500);
        ((cmHen3CompassWriteViewmodeOperation) main.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2()).OnTheLaserCompassEvent(true);
        shot("lock");
        View lock = current(main);
        tappable(lock, R.id.br2_lockmode_cpssaisoku, R.id.br2_lockmode_cpssaisoku_text);
        View panel = GnssTestSupport.cad(main).m_opeTitleView.findViewById(R.id.floating_hit_area);
        Rect p = onScreen(panel);
        // The 再測 control must share no pixel with the title panel's hit area.
        assertFalse("再測 over the title panel " + p, Rect.intersects(p, onScreen(lock.findViewById(R.id.br2_lockmode_cpssaisoku_layout))));
        View value = panel.findViewById(R.id.tv_measure_houi_value);
        assertTrue(value.isShown());
        // The value must be drawn in opaque white, at 10 px or more.
        assertEquals(0xFFFFFFFF, ((TextView) value).getCurrentTextColor());
        assertTrue(((TextView) value).getTextSize() >= 10);
        main.findViewById(R.id.drawmenu_lockbutton).performClick();
        AppTestSupport.idle(500);
    }

    /** A cell shown wholly inside the window. */
    void tappableCell(View v) {
        Rect visible = new Rect();
        assertTrue(v.isShown() && v.getGlobalVisibleRect(visible));
        // The visible area must equal the full area, so any clipped strip fails. For example, a
        // 200 x 40 cell showing 200 x 38 gives 7600 against 8000.
        assertEquals(v.getWidth() * v.getHeight(), visible.width() * visible.height());
    }

    /** Writes the PNG. */
    void shot(String name) throws Exception {
        AppTestSupport.idle(500);
        // Only the phone test's qualifiers contain w411dp, so this gives each size its own file
        // names.
        String size = RuntimeEnvironment.getQualifiers().contains("w411dp") ? "phone" : "default";
        AppTestSupport.screenshot(main, new File("target/screens/compassAndLayerSettings_" + size + "_" + name + ".png"));
    }

    /** A PNG of the pushed screen: its root paints an opaque colour and none of the id words shows as a text or hint. */
    void readable(View screen, String name, String... words) throws Exception {
        shot(name);
        View root = ((ViewGroup) screen).getChildAt(0);
        // The pushed screen's first child is its layout root. Only a ColorDrawable with alpha 255
        // passes.
        assertTrue(name, root.getBackground() instanceof ColorDrawable && ((ColorDrawable) root.getBackground()).getAlpha() == 255);
        assertEquals(name, "", idWords(screen, words));
    }

    /** The words that a shown view of the tree carries as its text or hint. */
    static String idWords(View v, String... words) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder found = new StringBuilder();
        if (v instanceof TextView) {
            // Text and hint are joined with a bar, so a word cannot match across the end of one
            // and the start of the other. A null hint is joined as the letters null.
            String shown = ((TextView) v).getText() + "|" + ((TextView) v).getHint();
            for (String w : words) {
                if (shown.contains(w)) {
                    found.append(w).append(' ');
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // A hidden view returns empty, so a hidden subtree adds no words; a word found in
                // several views is listed once per view.
                found.append(idWords(((ViewGroup) v).getChildAt(i), words));
            }
        }
        return found.toString();
    }

    static Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The rectangle is in window coordinates, which lets rectangles from different screens be
        // compared.
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Each control, scrolled into view as a user scrolls to it, is then tappable. */
    void reachable(View screen, int... ids) {
        for (int id : ids) {
            View v = screen.findViewById(id);
            // The true flag asks for an immediate scroll with no animation, so the short idle only
            // lets layout settle.
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            AppTestSupport.idle(300);
            tappable(screen, id);
        }
    }

    /** Each control is shown, has a size, lies wholly inside the window and inside what its scrolling parents show. */
    void tappable(View screen, int... ids) {
        View decor = main.getWindow().getDecorView();
        for (int id : ids) {
            View v = screen.findViewById(id);
            String name = main.getResources().getResourceEntryName(id);
            assertTrue(name + " shown", v.isShown());
            assertTrue(name + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
            Rect r = onScreen(v);
            // All four edges must lie within the window: left and top at 0 or more, right and
            // bottom within its width and height.
            assertTrue(name + " inside the window " + r, r.left >= 0 && r.top >= 0 && r.right <= decor.getWidth() && r.bottom <= decor.getHeight());
            Rect visible = new Rect();
            assertTrue(name + " visible", v.getGlobalVisibleRect(visible));
            // Up to 2 px of clipping is allowed each way. For example, a 100 x 48 control passes
            // with 98 x 46 visible and fails with 97 across.
            assertTrue(name + " wholly visible " + visible, visible.width() >= v.getWidth() - 2 && visible.height() >= v.getHeight() - 2);
        }
    }
}
