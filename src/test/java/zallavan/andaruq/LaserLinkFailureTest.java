/*
 * Drives the laser-link prompt of a compass job whose chosen device refuses to connect, then
 * checks the failure dialog, that the activity keeps no link object, and that the dialog's guide
 * button copies a PDF into MyARUQ and starts a view intent for it. Order matters: the MAC and the
 * failing socket are set up before "はい" starts the link, and the guide is pressed only once the
 * failure dialog is shown.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// Laser link error path: the laser does not answer; the link is dropped and the connection guide is offered.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class LaserLinkFailureTest {
    @Test
    public void linkFailureOffersTheConnectionGuide() throws Exception {
        BearAruqPlaceActivity main = CompassSteps.drawingA1A9();
        // The program finds the laser by this MAC, the same address deviceSocket() builds its
        // socket for, so the configured failure hits the socket the program opens.
        AppData.m_Configsys.SetPropVal("COMPASS_機器MAC", LaserLinkTest.MAC);
        // the device does not answer: Robolectric's socket fails its connect once it is closed
        android.bluetooth.BluetoothSocket device = LaserLinkTest.deviceSocket();
        shadowOf(device).setConnectException(new java.io.IOException("device not in range"));
        device.close();
        CompassSteps.startAtA1(main);
        JobUi.press(main, "はい");
        JobUi.waitFor(() -> JobUi.topDialogText(main).contains("レーザー距離計接続失敗"));
        String shown = JobUi.topDialogText(main);
        assertTrue(shown, shown.contains("Bluetoothの接続設定をご確認ください"));
        assertTrue(shown, shown.contains("接続設定PDFを開く"));
        // A null link shows the failed connection was not kept after the dialog appeared.
        assertEquals(null, main.GetASignalControlBtCompass());

        // the guide: the PDF from the assets, copied to MyARUQ and handed to a viewer
        JobUi.press(main, "接続設定PDFを開く");
        java.io.File pdf = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "MyARUQ/Bluetooth接続設定.pdf");
        // The viewer intent is started after a copy step, so the test polls with peek, which
        // leaves the intent queued, and then takes it with get, which removes it.
        JobUi.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        android.content.Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The copy is checked by size and then by its first five bytes, which must be the standard
        // PDF header "%PDF-".
        assertTrue(pdf.length() > 0);
        byte[] head = new byte[5];
        try (java.io.FileInputStream in = new java.io.FileInputStream(pdf)) {
            in.read(head);
        }
        assertEquals("%PDF-", new String(head, java.nio.charset.StandardCharsets.US_ASCII));
    }
}
