package be2.camera2020.exif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CExifGradeDiSordTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writtenPhotoHoldsTheGivenLatLon() throws Exception {
        File photo = tmp.newFile("photo.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        File out = new File(photo.getPath() + "out");

        // 35°40'52.4496"N 139°46'01.65"E = 35.681236, 139.767125
        CExifDataSetupper s = new CExifDataSetupper();
        CExifDataSetupper.GpsPoint p = s.m_GpsIfd.m_GpsPoint;
        p.m_UsedFlag = true;
        p.m_LatHugo = 0; p.m_LatDo = 35; p.m_LatFun = 40; p.m_LatByo = 52.4496;
        p.m_LonHugo = 0; p.m_LonDo = 139; p.m_LonFun = 46; p.m_LonByo = 1.65;

        assertEquals(1, new CExifGradeDiSord().DataSetupper(s, photo.getPath(), out.getPath()));

        float[] latLon = new float[2];
        assertTrue(new ExifInterface(out.getPath()).getLatLong(latLon));
        assertEquals(35.681236, latLon[0], 1e-5);
        assertEquals(139.767125, latLon[1], 1e-5);
    }
}
