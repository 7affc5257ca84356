/*
 * Exports the shapefile set once, then exports again under the same name and cancels the overwrite
 * question. The point file's modification time is taken after the first write and must be
 * unchanged afterwards. The export screen must still be on top, so the user can pick another name.
 */
package zallavan.andaruq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zallavan.broadsupport3.Brb3ExportShapeView;

// Shapefile export rule: a shapefile name already written is not overwritten without asking.
@RunWith(RobolectricTestRunner.class)
public class ExportShapeOverwriteTest {
    @Test
    public void takenNameAsksBeforeOverwriting() throws Exception {
        BearAruqPlaceActivity main = AppTestSupport.startOnCadScreen(0x3);
        IoSteps.drawing();
        IoSteps.export(main, R.id.btn_tool_export_shape, "out1", R.id.br_savefile_exp2);
        IoSteps.waitForText(main, "保存しました。");
        IoSteps.press(main, "OK");
        long written = IoSteps.myAruq("vectors/export/out_shp/out1_pnt.shp").lastModified();

        // This export uses the same name and save button as the first, but now the existing out1
        // files bring up the question instead of a write.
        IoSteps.export(main, R.id.btn_tool_export_shape, "out1", R.id.br_savefile_exp2);
        assertTrue(AppTestSupport.screenText(main).contains("既存ファイルが存在します。\n上書きしますか？"));
        IoSteps.press(main, "キャンセル");
        assertTrue(main.m_axBroad3Change.GetCurrentView() instanceof Brb3ExportShapeView);
        assertEquals(written, IoSteps.myAruq("vectors/export/out_shp/out1_pnt.shp").lastModified());
    }
}
