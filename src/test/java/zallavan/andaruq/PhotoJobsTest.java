/*
 * Tests photos taken through the camera tools against a TCP NMEA receiver and a point typed at
 * Tokyo Station's plane position. Each test runs in a fresh process on the CAD screen, and all
 * links are dropped afterwards. The test plays the camera app: it finds the capture intent, writes
 * a JPEG to its output Uri and returns RESULT_OK to the activity. The checks then read the photo
 * folder, the EXIF GPS rationals, the point's photo list and the gallery rename.
 * pointAtTokyoStation must run before the point-linked helpers, which tap the same rounded
 * coordinates.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zallavan.andaruq.GnssTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3Iimagegallery_view;

// Photos taken through the camera app (answered by the test), with the GNSS position in their EXIF, linked to points.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoJobsTest {
    /**
     * Used both for the receiver's fixes and for the typed point, so the EXIF values can be
     * checked against them.
     */
    static final double LAT = 35.681236, LON = 139.767125;

    BearAruqPlaceActivity main;

    @Before
    public void setUp() throws Exception {
        // Restores a fresh process state first, so the photo folder and settings left by a
        // previous test do not leak in.
        freshProcess();
        main = AppTestSupport.startOnCadScreen(OP_GNSS);
    }

    @After
    public void tearDown() throws Exception {
        unlinkAll();
    }

    /** A point typed at the plane coordinates of (LAT, LON) in zone 9 (the drawing's frame set there first); its name. */
    static String pointAtTokyoStation(BearAruqPlaceActivity main) {
        // Applies the GNSS base settings with no changes.
        setGnssBase(main, set -> { });
        double[] xy = plane(LAT, LON, 9);
        main.findViewById(R.id.bottomsheet_mock_free).performClick();
        AppTestSupport.idle(300);
        // Free → 単点作成, then OK on the dialog that follows, which opens the view where X and Y are
        // typed.
        main.findViewById(R.id.bottom_sheet_free_sub_make_apex).performClick();
        AppTestSupport.idle(300);
        clickDialogButton(main, "OK");
        View init = main.m_axBroad3Change.GetCurrentView();
        ((EditText) init.findViewById(R.id.br2editx)).setText(String.format("%.3f", xy[0]));
        ((EditText) init.findViewById(R.id.br2edity)).setText(String.format("%.3f", xy[1]));
        init.findViewById(R.id.br2ok).performClick();
        AppTestSupport.idle(500);
        DrawSupport.endOperation(main);
        DrawSupport.typePoint(main, String.format("%.3f", xy[0]), String.format("%.3f", xy[1]), "12.000");
        // The lookup uses the coordinates rounded to three decimals, matching the "%.3f" text
        // typed above.
        JZukeiContent p = DrawSupport.pointAt(Math.round(xy[0] * 1000) / 1000.0, Math.round(xy[1] * 1000) / 1000.0);
        assertNotNull(p);
        return p.m_apexfarray.get(0).m_tenname;
    }

    /** The camera app: a small JPEG written to the Uri the capture intent names, then RESULT_OK through the activity's result path. */
    static void cameraTakesAPicture(BearAruqPlaceActivity main) throws Exception {
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        // Skips activities started for other purposes until the image-capture request is found.
        while (capture != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction())) {
            capture = shadowOf(main).getNextStartedActivityForResult();
        }
        assertNotNull(capture);
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(90, 140, 60));
        // A 64×48 solid-colour JPEG at quality 90 is written through the content resolver to the
        // Uri from EXTRA_OUTPUT, as a real camera app would.
        try (OutputStream o = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // Delivers RESULT_OK through the activity's result path so the app processes the file,
        // then idles so that work can finish.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        AppTestSupport.idle(1000);
    }

    @Test
    public void h1_photoNowCarriesTheGnssPositionInItsExif() throws Exception {
        NmeaServer receiver = new NmeaServer(i -> fix(i + 1, LAT, LON, 4, 12, 40.0));
        setGnssBase(main, set -> tcp(set, receiver.port()));
        assertTrue(connect(main, 14));
        assertTrue(waitForPosition(main));

        DrawSupport.tool(main, R.id.tool_menu_camera, R.id.btn_tool_camera_now_satuei);
        cameraTakesAPicture(main);

        File[] photos = new File(jbasePhots()).listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, photos.length);
        // The expected degrees are what the NMEA text carries, with a tolerance of 0.0001
        // arc-seconds.
        assertExifAt(photos[0], nmeaDeg(LAT), nmeaDeg(LON), 0.0001);

        // 撮影 again (the camera tools stay open): the next number, so one in the same second keeps the first
        main.m_axBroad3Change.GetCurrentView().findViewById(R.id.btn_tool_camera_now_satuei).performClick();
        AppTestSupport.idle(500);
        cameraTakesAPicture(main);
        String[] names = new File(jbasePhots()).list((d, n) -> n.endsWith(".jpg"));
        java.util.Arrays.sort(names);
        assertEquals(2, names.length);
        // Names are sorted; the first file keeps its _001 name, and the second shot gets _002
        // instead of overwriting it.
        assertTrue(names[0], names[0].equals(photos[0].getName()) && names[0].endsWith("_001.jpg"));
        assertTrue(names[1], names[1].endsWith("_002.jpg"));
        receiver.close();
    }

    /** Tool > カメラ > 点リンク撮影, a tap on the point, the camera, then 終了. */
    void photoLinkedToThePoint() throws Exception {
        double[] xy = plane(LAT, LON, 9);
        DrawSupport.tool(main, R.id.tool_menu_camera, R.id.btn_tool_camera_ten_link_satuei);
        // Taps at the same three-decimal coordinates the point was typed at.
        DrawSupport.tap(main, Math.round(xy[0] * 1000) / 1000.0, Math.round(xy[1] * 1000) / 1000.0);
        AppTestSupport.idle(500);
        cameraTakesAPicture(main);
        clickDialogButton(main, "終了");
    }

    @Test
    public void h2_photoLinkedToAPointKeepsItsPathInThePoint() throws Exception {
        String name = pointAtTokyoStation(main);
        photoLinkedToThePoint();

        File[] photos = new File(jbasePhots()).listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, photos.length);
        // Linked photos are named after the point followed by "_".
        assertTrue(photos[0].getName(), photos[0].getName().startsWith(name + "_"));
        ApexFOne point = InspectDrawing.point(name);
        // The point stores only the file name, not a full path.
        assertEquals(java.util.Collections.singletonList(photos[0].getName()), point.m_zokusei.m_PhotPathArray);
        // A looser tolerance of 0.001 seconds, because the position goes from the point's plane
        // coordinates back to latitude/longitude.
        assertExifAt(photos[0], LAT, LON, 0.001); // the point's plane coordinates back to lat/lon
    }

    /** The photo's EXIF GPS position (read as the rationals written, not the float getLatLong) is this lat/lon, to 0.0001". */
    static void assertExifAt(File photo, double lat, double lon, double toSeconds) throws Exception {
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        assertEquals("N", exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
        assertEquals("E", exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
        // toSeconds / 3600 turns the arc-second tolerance into degrees.
        assertEquals(lat, degrees(exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE)), toSeconds / 3600);
        assertEquals(lon, degrees(exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)), toSeconds / 3600);
    }

    static double degrees(String dms) {
        // Reads "a/b,c/d,e/f" as degrees, minutes and seconds, dividing the parts by 1, 60 and
        // 3600. For example, "35/1,40/1,5241/100" gives 35 + 0.666667 + 0.0145583 = 35.681225.
        double out = 0, unit = 1;
        for (String r : dms.split(",")) {
            String[] nd = r.split("/");
            out += Double.parseDouble(nd[0]) / Double.parseDouble(nd[1]) / unit;
            unit *= 60;
        }
        return out;
    }

    @Test
    public void h3_linkedPhotoBrowsedAndRenamed() throws Exception {
        String name = pointAtTokyoStation(main);
        photoLinkedToThePoint();
        File taken = new File(jbasePhots()).listFiles((d, n) -> n.endsWith(".jpg"))[0];

        double[] xy = plane(LAT, LON, 9);
        DrawSupport.tool(main, R.id.tool_menu_camera, R.id.btn_tool_camera_ten_link_eturan);
        DrawSupport.tap(main, Math.round(xy[0] * 1000) / 1000.0, Math.round(xy[1] * 1000) / 1000.0);
        // Polls for up to 5000 ms until the gallery is the current view and its rename button is
        // visible.
        assertTrue(pollUntil(() -> main.m_axBroad3Change.GetCurrentView() instanceof Brb3Iimagegallery_view
                && main.m_axBroad3Change.GetCurrentView().findViewById(R.id.br_galla_rename).getVisibility() == View.VISIBLE, 5000));
        AxViewBase3 gallery = main.m_axBroad3Change.GetCurrentView();
        String shown = AppTestSupport.screenText(main);
        // The gallery lists the photo by its name without ".jpg".
        assertTrue(shown, shown.contains(taken.getName().replace(".jpg", "")));

        gallery.findViewById(R.id.br_galla_rename).performClick();
        AppTestSupport.idle(500);
        AxViewBase3 rename = main.m_axBroad3Change.GetCurrentView();
        ((EditText) rename.findViewById(R.id.br_gyalla_filenam_ed)).setText("kijun_north_face");
        rename.findViewById(R.id.br_galla_renameok).performClick();
        AppTestSupport.idle(1000);

        File renamed = new File(jbasePhots(), "kijun_north_face.jpg");
        assertTrue(renamed.exists());
        // The old file must be gone, so the photo was moved rather than copied, and the point's
        // photo list must be updated to the new name.
        assertTrue(!taken.exists());
        assertEquals(java.util.Collections.singletonList("kijun_north_face.jpg"), InspectDrawing.point(name).m_zokusei.m_PhotPathArray);
    }

    static String jbasePhots() {
        // The photo folder under the storage root returned by jbase.CheckSDCard.
        return selleNo.be.hm.base2.jbase.CheckSDCard() + AppData.PHOTFOLDER;
    }
}
