/*
 * Holds, for each online-map setting name, a list of downloaded area rectangles (download time
 * plus north, west, south and east bounds) in m_haniWakuMap, and saves or loads them as one JSON
 * file per setting. Both directions walk the setting-name to folder-name map of the activity's
 * online map controller, and getHaniDlCacheFile turns each name into storage root +
 * ONLINE_MAP_CACHE_FOLDER + "/" + folder + haniDlCache.json. Writing deletes a setting's file and
 * map entry when it has no rectangles. Reading clears the map and rebuilds it. Any error is logged
 * and ends the whole loop, leaving the settings before it done and the rest untouched.
 */
package zallavan.andaruq;

import selleNo.be.hm.base2.jbase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

//ダウンロード範囲保持クラス(枠線、表示範囲の集合)
public class ScreenHaniWaku {

    /**
     * Written into every file; reading rejects files with a higher number and accepts lower or
     * missing ones.
     */
    private static final int FILE_VERSION = 1;
    private static final String HANI_DL_CACHE_FILE_NAME = "haniDlCache.json";

    static int m_Debug = 0;
    /**
     * Keyed by the setting names that come from the controller's map. Names not in that map are
     * neither written nor removed by WriteCacheFile.
     */
    public HashMap<String, OnLineHaniWakuDataArray> m_haniWakuMap
            = new HashMap<String, OnLineHaniWakuDataArray>();   //[Key=OnlineMap設定データ名]

    public ScreenHaniWaku() {

    }

    public void clear() {
        m_haniWakuMap.clear();
    }

    /**
     * Counts map keys only; it does not look at whether the lists inside are empty.
     */
    public boolean isDataCount() {
        if (m_haniWakuMap.size() > 0) {
            return true;
        }
        return false;
    }

    public void WriteCacheFile() {
        try {
            // OnLineMapServerController の設定データ名の一覧（キーが設定データ名）
            Map<String, String> onlineMapServerSetting
                    = ActAndAruqActivity.m_stcpappPointa.m_Aruq2DContenaView
                    .m_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME;
            // 設定データ名の一覧分繰り返し
            for (String onLineMapSettingName : onlineMapServerSetting.keySet()) {
                if (onLineMapSettingName == null) {
                    continue;
                }

                // 設定データ名から範囲枠線ファイル（json）のフルパス取得
                File haniDlCacheFile = getHaniDlCacheFile(
                        onLineMapSettingName, onlineMapServerSetting);
                if (haniDlCacheFile == null) {
                    continue;
                }

                // 範囲枠線状態取得
                OnLineHaniWakuDataArray wakuDataList = m_haniWakuMap
                        .get(onLineMapSettingName);

                // A null or empty list means nothing is cached for this setting, so the file and
                // the map entry are both removed.
                if (wakuDataList == null
                        || wakuDataList.m_haniWakuArray == null
                        || wakuDataList.m_haniWakuArray.size() == 0) {
                    // 枠線情報が無い場合はファイルがあれば削除
                    if (haniDlCacheFile.exists()) {
                        haniDlCacheFile.delete();
                    }
                    // Mapからも削除しておく
                    m_haniWakuMap.remove(onLineMapSettingName);
                    continue;
                }

                // ファイルの親パスが無ければ作成しておく
                File parentFolder = haniDlCacheFile.getParentFile();
                if (parentFolder != null) {
                    if (!parentFolder.exists()) {
                        parentFolder.mkdirs();
                    }
                }

                // jsonファイル作成
                JSONObject jsono = new JSONObject();
                // バージョン追加
                jsono.put("version", FILE_VERSION);

                // 範囲枠線の配列を作成
                JSONArray haniWakuArray = new JSONArray();
                // Null entries are skipped, so the JSON array can be shorter than the list.
                for (int i = 0; i < wakuDataList.m_haniWakuArray.size(); i++) {
                    OnLineHaniWakuData wakuData = wakuDataList.m_haniWakuArray.get(i);
                    if (wakuData == null) {
                        continue;
                    }
                    JSONObject haniWaku = new JSONObject();
                    haniWaku.put("downLoadTime", wakuData.m_downLoadTime);
                    haniWaku.put("latNorth", wakuData.m_latNorth);
                    haniWaku.put("lonWest", wakuData.m_lonWest);
                    haniWaku.put("latSouth", wakuData.m_latSouth);
                    haniWaku.put("lonEast", wakuData.m_lonEast);
                    haniWakuArray.put(haniWaku);
                }
                // 枠線の配列を追加
                jsono.put("haniWakuArray", haniWakuArray);

                // Overwrites the file (append false) as UTF-8 with 2-space indentation. The writer
                // is closed in finally, and a write error goes to the outer catch, which skips
                // every remaining setting.
                OutputStreamWriter outputStream = null;
                try {
                    outputStream = new OutputStreamWriter(
                            new FileOutputStream(haniDlCacheFile, false), "UTF-8");
                    outputStream.write(jsono.toString(2));
                    outputStream.flush();
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
            m_Debug++;
        } catch (Throwable tr) {
            AppData.SCH2(tr.toString());
        }
    }

    /**
     * Clears the map before reading, so settings with no file, an empty file or an empty array end
     * up with no entry at all.
     */
    public void ReadCacheFile() {
        try {
            m_haniWakuMap.clear();
            Map<String, String> onlineMapServerSetting
                    = ActAndAruqActivity.m_stcpappPointa.m_Aruq2DContenaView
                    .m_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME;
            // OnlineMap設定データ名の一覧（キーが設定データ名）分繰り返し
            for (String onLineMapSettingName : onlineMapServerSetting.keySet()) {
                if (onLineMapSettingName == null) {
                    continue;
                }

                // 設定データ名から範囲枠線ファイル（json）のフルパス取得
                File haniDlCacheFile = getHaniDlCacheFile(
                        onLineMapSettingName, onlineMapServerSetting);
                if (haniDlCacheFile == null || !haniDlCacheFile.exists()) {
                    continue;
                }

                String haniCacheFileText = readTextFile(haniDlCacheFile);
                if (haniCacheFileText == null || haniCacheFileText.length() == 0) {
                    continue;
                }

                // Invalid JSON or an unsupported version throws to the outer catch: settings read
                // before it stay in the map, and later ones are not read.
                JSONObject jsonHaniCacheFileData = new JSONObject(haniCacheFileText);

                // バージョンチェック
                int version = jsonHaniCacheFileData.optInt("version", 0);
                // 対応できる最大を超える場合はエラーとする
                if (version > FILE_VERSION) {
                    throw new Exception("HaniDownloadWaku VersionError(" + version + ')');
                }

                // 範囲枠線の配列を読み取る
                JSONArray wakuArray = jsonHaniCacheFileData.optJSONArray("haniWakuArray");
                if (wakuArray == null || wakuArray.length() == 0) {
                    continue;
                }
                OnLineHaniWakuDataArray wakuDataList = new OnLineHaniWakuDataArray();
                for (int i = 0; i < wakuArray.length(); i++) {
                    JSONObject wakuJson = wakuArray.optJSONObject(i);
                    if (wakuJson == null) {
                        continue;
                    }
                    OnLineHaniWakuData wakuData = new OnLineHaniWakuData();
                    // Missing fields default to -1, the same as the defaults in
                    // OnLineHaniWakuData.
                    wakuData.m_downLoadTime = wakuJson.optLong("downLoadTime", -1L);
                    wakuData.m_latNorth = wakuJson.optDouble("latNorth", -1d);
                    wakuData.m_lonWest = wakuJson.optDouble("lonWest", -1d);
                    wakuData.m_latSouth = wakuJson.optDouble("latSouth", -1d);
                    wakuData.m_lonEast = wakuJson.optDouble("lonEast", -1d);
                    wakuDataList.m_haniWakuArray.add(wakuData);
                }
                // Only non-empty lists are stored, so every entry made here holds at least one
                // rectangle.
                if (wakuDataList.m_haniWakuArray.size() > 0) {
                    m_haniWakuMap.put(onLineMapSettingName, wakuDataList);
                }
            }
            m_Debug++;
        } catch (Throwable tr) {
            AppData.SCH2(tr.toString());
        }
    }

    /**
     * Returns null for a null map, an unknown or empty folder name, or any error; the File it
     * returns need not exist yet.
     */
    private File getHaniDlCacheFile(String onLineMapSettingName,
                                    Map<String, String> onlineMapServerSetting) {
        if (onlineMapServerSetting == null) {
            return null;
        }
        try {
            String onLineMapDataFolderName = onlineMapServerSetting.get(onLineMapSettingName);
            if (onLineMapDataFolderName == null || onLineMapDataFolderName.length() == 0) {
                return null;
            }
            String onLineMapDataFolder = jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER
                    + "/" + onLineMapDataFolderName;
            File haniDlCacheFile = new File(onLineMapDataFolder, HANI_DL_CACHE_FILE_NAME);
            return haniDlCacheFile;
        } catch (Throwable tr) {
            AppData.SCH2(tr.toString());
            return null;
        }
    }

    /**
     * Joins lines with "\n" after each one, so line endings are normalised and the text always
     * ends with a newline, which the JSON parser accepts.
     */
    private String readTextFile(File haniDlCacheFile) throws Exception {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(haniDlCacheFile), "UTF-8"));

            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return sb.toString();
    }

    public static class OnLineHaniWakuDataArray {
        public ArrayList<OnLineHaniWakuData> m_haniWakuArray
                = new ArrayList<OnLineHaniWakuData>();
    }

    /**
     * Every field starts at -1, the same value the reader uses for missing JSON fields.
     */
    public static class OnLineHaniWakuData {
        public long m_downLoadTime = -1;
        public double m_latNorth = -1d;
        public double m_lonWest = -1d;
        public double m_latSouth = -1d;
        public double m_lonEast = -1d;
    }

}
