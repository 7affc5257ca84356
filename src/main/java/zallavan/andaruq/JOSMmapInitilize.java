/*
 * Selects the online map tile source from settings: a stored key is used only when the display
 * setting is 1, an empty key falls back to "osm", and an unknown key falls back to the "osm"
 * entry. It returns null when neither entry exists in the controller's map.
 */
package zallavan.andaruq;

import zallavan.aruq2023.onlineMap.OnlineMapServerController;
import zallavan.aruq2023.onlineMap.OnlineMapServerController.OnlineMapContent;
import zallavan.aruq2023.onlineMap.XYTileSource2BE;

import java.util.Map;

import org.osmdroid.tileprovider.tilesource.ITileSource;

public class JOSMmapInitilize {
    static int m_Debug = 0;

    /**
     * map用のデフォルトのタイルソースを返します。設定から読み取ります。
     */
    public static ITileSource getXYTileSource(ActAndAruqActivity app) {

        String key = "";
        {
            int k2 = AppData.m_Configsys.GetPropInt("pOSM表示");

            // Any other value of the display setting leaves key empty, which falls through to
            // "osm" below.
            if (k2 == 1) {
                key = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
            }
        }

        if (key == null || key.length() == 0)
            key = "osm";

        // Needs m_Aruq2DContenaView and its controller to be set up before this is called.
        OnlineMapServerController onlineMapServerController = app.m_Aruq2DContenaView.m_onlineMapServerController;
        Map<String, OnlineMapContent> ONLINE_MAP_SETTING_DATA = onlineMapServerController.ONLINE_MAP_SETTING_DATA;

        OnlineMapContent onlineMapContent = ONLINE_MAP_SETTING_DATA.get(key);//キーワードから検索
        if (onlineMapContent == null)
            onlineMapContent = ONLINE_MAP_SETTING_DATA.get("osm");//デフォルトOSM、リストからとる

        if (onlineMapContent == null)
            return null;

        // Only one URL is given, so every tile request uses that single server.
        return new XYTileSource2BE(onlineMapContent.m_titleName, onlineMapContent.m_zoomMin,

                onlineMapContent.m_zoomMax, onlineMapContent.m_tileSize,

                onlineMapContent.m_fileEnding, new String[]{onlineMapContent.m_dataSourceURL});
    }
}
