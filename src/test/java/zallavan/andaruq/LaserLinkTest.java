/*
 * Takes the compass input screen through a full laser session. The user agrees to connect, the
 * test waits until the activity's link reports a connection and the "connected" toast shows, then
 * writes sentences into the shadow socket's input side. Each valid sentence must become the next
 * station in the editing compass table with the expected coordinates, and a sentence with a wrong
 * checksum must add nothing. Tapping the link button again must make the activity drop its link
 * object.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;

// The Bluetooth laser range finder. The device is Robolectric's Bluetooth socket: the test writes the laser's
// $PLTIT sentences into it and the program's own link (ASignalControlBtCompass) reads, parses and records them.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class LaserLinkTest {
    /**
     * Stored in the compass settings and also used by deviceSocket(), so the program and the test
     * address the same device.
     */
    static final String MAC = "00:11:22:33:44:55";

    /** The socket the program's link opens to the device (Robolectric keeps one per process). */
    static BluetoothSocket deviceSocket() throws Exception {
        // Asks the shadow adapter again for the device at MAC. As noted above, this yields the
        // socket that the program's link already holds, so its input feeder reaches the link's
        // reader.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    /** A TruPulse measurement sentence with its checksum. */
    static String pltit(String az, String inc, String sd) {
        // The body excludes '$' and '*'. The slope distance fills both distance fields, each
        // followed by M, and each angle is followed by D.
        String body = "PLTIT,HV," + sd + ",M," + az + ",D," + inc + ",D," + sd + ",M";
        int cs = 0;
        // The checksum is the XOR of every body character. For example, "AB" gives 0x41 ^ 0x42 =
        // 0x03.
        for (char c : body.toCharArray()) cs ^= c;
        // %02X writes the checksum as two zero-padded uppercase hex digits, so 0x03 becomes "*03",
        // and CR LF ends the sentence.
        return String.format("$%s*%02X\r\n", body, cs);
    }

    @Test
    public void f3_laserMeasurementsAreRecordedAsStations() throws Exception {
        BearAruqPlaceActivity main = CompassSteps.drawingA1A9();
        // Set before startAtA1 so that the connect prompt and link use this device.
        AppData.m_Configsys.SetPropVal("COMPASS_機器MAC", MAC); // the laser chosen in the compass settings
        Brb3CompassMaininput in = CompassSteps.startAtA1(main);
        JobUi.press(main, "はい"); // レーザー距離計の確認: 接続を開始しますか？
        // the link's thread posts its toast after the connection is up
        JobUi.waitFor(() -> main.GetASignalControlBtCompass() != null && main.GetASignalControlBtCompass().GetConnection()
                && "レーザー距離計接続完了".equals(ShadowToast.getTextOfLatestToast()));
        // Extra idling lets the toast and button label settle, so the checks below see the final
        // connected state, with the button reading 切断.
        AppTestSupport.idle(500);
        assertEquals("レーザー距離計接続完了", ShadowToast.getTextOfLatestToast());
        assertEquals("切断", ((android.widget.TextView) in.findViewById(R.id.cps_btlinkonoff)).getText().toString());

        // Bytes written here show up on the input stream that the link reads.
        OutputStream laser = shadowOf(deviceSocket()).getInputStreamFeeder();
        // one shot with a bad checksum (dropped), then A1 → A10: azimuth 97, level, 50 m
        laser.write("$PLTIT,HV,50.00,M,97.00,D,0.00,D,50.00,M*00\r\n".getBytes(StandardCharsets.US_ASCII));
        laser.write(pltit("97.00", "0.00", "50.00").getBytes(StandardCharsets.US_ASCII));
        laser.flush();
        // Waits for at least one row. The exact count of 1 then shows that the earlier sentence
        // with the bad checksum added nothing.
        JobUi.waitFor(() -> AppData2.GetEdittingCompassData().m_pointArray.size() >= 1);
        AppTestSupport.idle(500);
        assertEquals(1, AppData2.GetEdittingCompassData().m_pointArray.size());
        assertEquals("A10", AppData2.GetEdittingCompassData().m_pointArray.get(0).m_MokuName);
        // The tolerance of 0.0005 allows for floating rounding in the coordinate sums.
        assertEquals(50.0, AppData2.GetEdittingCompassData().m_pointArray.get(0).m_FullZahyo.y, 0.0005);
        assertEquals(0.0, AppData2.GetEdittingCompassData().m_pointArray.get(0).m_FullZahyo.x, 0.0005);
        // the next shot (A10 → A11, azimuth 7, 10 m sloping up 30°) goes on the next page
        laser.write(pltit("7.00", "30.00", "10.00").getBytes(StandardCharsets.US_ASCII));
        laser.flush();
        JobUi.waitFor(() -> AppData2.GetEdittingCompassData().m_pointArray.size() >= 2);
        assertEquals(2, AppData2.GetEdittingCompassData().m_pointArray.size());
        assertEquals("A10", AppData2.GetEdittingCompassData().m_pointArray.get(1).m_kikaiName);
        // Horizontal part 10·cos 30° = 8.660 and rise 10·sin 30° = 5.000. Azimuth 7° is 90° off
        // the first shot's 97°, so this step adds to x where the first one went to y.
        assertEquals(8.660, AppData2.GetEdittingCompassData().m_pointArray.get(1).m_FullZahyo.x, 0.0005);
        assertEquals(5.000, AppData2.GetEdittingCompassData().m_pointArray.get(1).m_FullZahyo.z, 0.0005);

        // 切断
        JobUi.click(in, R.id.cps_btlinkonoff);
        // Disconnecting is complete only when the activity no longer holds a link object.
        JobUi.waitFor(() -> main.GetASignalControlBtCompass() == null);
        assertEquals(null, main.GetASignalControlBtCompass());
    }
}
