/*
 * Runs the stake-out tool against a fed Bluetooth socket and checks the offsets it prints in the
 * title line. The laser address goes into the config, the tool is opened, the instrument and
 * target points are tapped, and the connection prompt is accepted. Once the link reports
 * connected, one laser record is written into the device socket's input stream. The title is then
 * polled until the result appears.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// Stake-out (Tool → ナビ → 杭打ち): instrument point and target point tapped, the laser linked, each shot at
// the reflector shows how far to move it forward/back and left/right onto the target line.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class CompassStakeOutTest {
    @Test
    public void f4_stakeOutShowsTheOffsetsToTheTarget() throws Exception {
        BearAruqPlaceActivity main = CompassSteps.drawingA1A9();
        // The laser address is stored before the stake-out starts. The socket that deviceSocket
        // returns is the one fed below.
        AppData.m_Configsys.SetPropVal("COMPASS_機器MAC", LaserLinkTest.MAC);
        JobUi.click(main, R.id.bottomsheet_mock_tool);
        JobUi.click(main, R.id.tool_menu_navi);
        JobUi.click(main, R.id.btn_tool_cpskuiuchi);
        JobUi.tapDoc(main, 0, 0);   // instrument point A1
        JobUi.tapDoc(main, 40, 50); // target A9: 64.03 m at true 51.34°
        JobUi.press(main, "はい");  // connect the laser
        // Bytes are fed only after the connection is reported, so the shot reaches a link that is
        // already up.
        JobUi.waitFor(() -> main.GetASignalControlBtCompass() != null && main.GetASignalControlBtCompass().GetConnection());

        // reflector shot: magnetic 52 (true 45 with the declination -7), level, 60 m
        OutputStream laser = shadowOf(LaserLinkTest.deviceSocket()).getInputStreamFeeder();
        // pltit builds the record from bearing, vertical angle and distance. It is sent as ASCII
        // bytes, then flushed so the reader sees it at once.
        laser.write(LaserLinkTest.pltit("52.00", "0.00", "60.00").getBytes(StandardCharsets.US_ASCII));
        laser.flush();
        // the operation's title line (Brb3MainCadScreen.setTitleMock → text_line_mode)
        android.widget.TextView title = main.findViewById(R.id.text_line_mode);
        // Polls for the result text instead of using a fixed wait, because the shot arrives
        // through the socket and not through a UI call.
        JobUi.waitFor(() -> title.getText().toString().contains("後へ"));
        String shown = title.getText().toString();
        // 60 m at 6.34° off the line: 59.63 m along (4.4 m short of 64.03) and 6.6 m to its left
        assertTrue(shown, shown.contains("杭打ち(器械から)"));
        // Worked: 64.03 − 60·cos 6.34° = 64.03 − 59.63 = 4.40, and 60·sin 6.34° = 6.63. Both are
        // shown to one decimal.
        assertTrue(shown, shown.contains("後へ4.4m・右へ6.6m"));
    }
}
