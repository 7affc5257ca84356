/*
 * Starts a GreenMail SMTP server with one account, gives the app an SMTP profile with the right
 * login but a wrong password, and mails a saved drawing from the save screen. It expects a failure
 * toast naming a bad account or password and no message on the server.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import zallavan.broadsupport3.AxViewBase3;

// Mail rule: when the SMTP server refuses the profile's login, nothing is sent and the user is told why.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MailLoginRefusedTest {
    GreenMail smtp;
    int port;

    @Before
    public void serveSmtp() throws Exception {
        // Opening and closing a ServerSocket on port 0 yields a port that was free a moment ago,
        // which GreenMail then binds.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        // The account is address, login, password; the profile below passes "wrong" where "secret"
        // is expected.
        smtp.setUser("surveyor@site.example", "surveyor", "secret");
    }

    @After
    public void stop() {
        smtp.stop();
    }

    @Test
    public void refusedLoginSendsNothingAndSaysSo() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        IoSteps.drawing();
        IoSteps.smtpProfile(main, port, "surveyor", "wrong", "surveyor@site.example", "office@site.example");

        IoSteps.drawer(main, R.id.menu_file_save);
        AxViewBase3 save = main.m_axBroad3Change.GetCurrentView();
        ((EditText) save.findViewById(R.id.newfile_makename_genbaedtr)).setText("現場M");
        save.findViewById(R.id.br_savefile_mail_send).performClick();
        // String.valueOf keeps a null toast, before any is shown, from failing the startsWith
        // check.
        IoSteps.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("送信失敗"));

        assertEquals("送信失敗\nアカウントかパスワードが違います", ShadowToast.getTextOfLatestToast());
        // Zero received messages shows the refused login stopped the send before any mail was
        // delivered.
        assertEquals(0, smtp.getReceivedMessages().length);
    }
}
