package zallavan.andaruq;

import org.robolectric.annotation.Config;

// The same screens at a phone size.
@Config(qualifiers = "w411dp-h891dp")
public class ReadableExportImportScreensPhoneTest extends ReadableExportImportScreensTest {
}
