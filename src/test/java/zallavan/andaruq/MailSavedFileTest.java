/*
 * Saves the drawing under a site name from the drawer's save screen, mails it with the correct
 * SMTP login, and checks what GreenMail received: recipient, subject prefix, attachment name and
 * attachment bytes equal to the saved file. Each test gets a fresh GreenMail on its own port in
 * @Before and stops it in @After, so received messages never carry over between tests.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.BodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.internet.MimeUtility;

import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zallavan.broadsupport3.AxViewBase3;

// Mail: drawer > 名前を付けて保存 > メール送信 sends the saved file through the user's SMTP profile to an SMTP
// server the test serves on 127.0.0.1. The tall screen shows the whole drawer.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MailSavedFileTest {
    GreenMail smtp;
    int port;

    @Before
    public void serveSmtp() throws Exception {
        // A port found free by a throwaway ServerSocket is handed to GreenMail.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        smtp.setUser("surveyor@site.example", "surveyor", "secret");
    }

    @After
    public void stop() {
        smtp.stop();
    }

    @Test
    public void b5_mailSavedFileThroughUserSmtp() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        IoSteps.drawing();
        IoSteps.smtpProfile(main, port, "surveyor", "secret", "surveyor@site.example", "office@site.example");

        IoSteps.drawer(main, R.id.menu_file_save);
        AxViewBase3 save = main.m_axBroad3Change.GetCurrentView();
        ((EditText) save.findViewById(R.id.newfile_makename_genbaedtr)).setText("現場M");
        save.findViewById(R.id.br_savefile_mail_send).performClick();
        // Polls first for the mail on the server, then for the success text on screen, so the
        // assertions below see both the delivery and the app's report of it.
        IoSteps.waitFor(() -> smtp.getReceivedMessages().length == 1);
        IoSteps.waitForText(main, "送信成功");

        MimeMessage mail = smtp.getReceivedMessages()[0];
        // The last address given to smtpProfile is the one the mail is addressed to.
        assertEquals("office@site.example", mail.getAllRecipients()[0].toString());
        assertTrue(mail.getSubject(), mail.getSubject().startsWith("ARUQファイル送信"));
        // The attachment is expected as the second body part, at index 1 of the multipart content.
        BodyPart attached = ((MimeMultipart) mail.getContent()).getBodyPart(1);
        // The Japanese file name may arrive MIME-encoded; decodeText turns it back into plain text
        // before comparing.
        assertEquals("現場M.arq", MimeUtility.decodeText(attached.getFileName()));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        attached.getDataHandler().writeTo(bytes);
        // The attachment must equal, byte for byte, the .arq file the save wrote under the name
        // typed above.
        assertArrayEquals(IoSteps.read("現場M.arq"), bytes.toByteArray());
    }
}
