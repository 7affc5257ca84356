/*
 * Keeps the catalogue of online tile-map sources (key, display names, zoom limits, tile base
 * address, file ending, tile size, kind, creation stamp) and persists it as a versioned JSON file
 * in the map cache folder. The constructor first renames old numbered cache folders and rewrites
 * the old numeric "ONLINE_MAP_USE_1" value, then loads the JSON or builds and saves the built-in
 * list. After that it upgrades older file versions and removes any map left in the temporary
 * setting file. It finally makes sure the in-use key names a known map. The two public maps share
 * keys and must be kept in step; their insertion order is the list order that is saved.
 */
package zallavan.aruq2023.onlineMap;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineMapServerController {

    /**
     * Map keys of the built-in sources; by default each key is also the name of that map's cache
     * subfolder.
     */
    public static final String OSM_STANDARD = "osm";
    public static final String KOKUDO_STANDARD = "kokudo_chiriin_map";
    public static final String KOKUDO_ZENKOKU_NEW = "kokudo_seamless";
    public static final String KOKUDO_ORUSO = "kokudo_oruso";
    public static final String KOKUDO_COLOR_ELEVATION = "kokudo_elevation";
    public static final String KOKUDO_GAZOU_JOUHOU_1 = "kokudo_1st";
    public static final String OSM_CYCLOSM = "cyclosm";
    public static final String KOKUDO_LIGHT_COLOR = "kokudo_light_color";
    public static final String KOKUDO_WHITE = "kokudo_white";
    public static final String KOKUDO_RED_RELIEF = "kokudo_red_relief";

    /**
     * Values of OnlineMapContent.m_type that settingData assigns.
     */
    public static final int TYPE_OSM = 0;
    public static final int TYPE_KOKUDO = 1;

    /**
     * The main file holds every map; the temp file holds only one map that has been added but not
     * yet committed.
     */
    private static final String ONLINE_MAP_SETTING_JSON_NAME = "online_map_setting.json";
    private static final String ONLINE_MAP_TEMP_SETTING_JSON_NAME = "online_map_setting_temp.json";

    /**
     * VERSION_1 is assumed when the file has no "version" field; files below CURRENT are upgraded
     * in migrationOnlineMapSettingVersion.
     */
    private static final int ONLINE_MAP_SETTING_VERSION_1 = 1;
    private static final int ONLINE_MAP_SETTING_VERSION_CURRENT = 2;

    /**
     * Version read from the file by loadOnlineMapSettingJson; reset to CURRENT by each save, so it
     * only matters between loading and migration.
     */
    private int m_onlineMapSettingVersion = ONLINE_MAP_SETTING_VERSION_CURRENT;

    /**
     * Map key to map settings; the LinkedHashMap keeps insertion order, which is the order entries
     * are written to JSON.
     */
    public Map<String, OnlineMapContent> ONLINE_MAP_SETTING_DATA = new LinkedHashMap<>();
    /**
     * Map key to cache folder name, relative to the online map cache folder; a missing or empty
     * value falls back to the key itself.
     */
    public Map<String, String> ONLINE_MAP_SETTING_FILE_NAME = new LinkedHashMap<>();

    /**
     * Plain data holder for one map source; the no-argument constructor is used when loading from
     * JSON, where each field is filled one by one.
     */
    public static class OnlineMapContent{
        public String m_codeName = "";
        public String m_codeSourceName = "";
        public String m_titleName = "";
        public int m_zoomMin = 0;
        public int m_zoomMax = 0;
        public int m_zoomMaxView = 0;
        public int m_zoomInit = 0;
        public String m_dataSourceURL = "";
        public String m_fileEnding = "";
        public Integer m_tileSize = 0;
        public int m_type = 0;//種類(0:osm 、1:国土地理院)
        public String m_createDate = "";

        public OnlineMapContent(){}
        /**
         * Parameter order is min, max, maxView, init, but fields are assigned in a different
         * order; m_createDate is left empty, so a save or reset gives it a default stamp.
         */
        public OnlineMapContent(String mCodeName, String mCodeSourceName, String mTitleName, int mZoomMin, int mZoomMax, int mZoomMaxView, int mZoomInit, String mDataSourceURL, String mFileEnding, Integer mTileSize, int mType) {
            m_codeName = mCodeName;
            m_codeSourceName = mCodeSourceName;
            m_titleName = mTitleName;
            m_zoomMin = mZoomMin;
            m_zoomMax = mZoomMax;
            m_zoomInit = mZoomInit;
            m_zoomMaxView = mZoomMaxView;
            m_dataSourceURL = mDataSourceURL;
            m_fileEnding = mFileEnding;
            m_tileSize = mTileSize;
            m_type = mType;
        }
    }



    /**
     * Returns the current local time as 14 digits (year through second), the same shape
     * isValidCreateDate accepts; any failure gives an empty string, which later counts as invalid.
     */
    public static String getNowCreateDate(){
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);
            return sdf.format(new Date());
        }catch (Throwable ignore){
            return "";
        }
    }

    /**
     * Builds a fixed base timestamp plus offsetSec seconds, so entries given stamps by position
     * get distinct values one second apart; offset 2 yields the base time with seconds at 02.
     */
    private static String getDefaultCreateDate(int offsetSec){
        try{
            Calendar cal = Calendar.getInstance(Locale.JAPAN);
            cal.set(Calendar.YEAR, 2026);
            cal.set(Calendar.MONTH, Calendar.JANUARY);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 12);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            // Calendar.add rolls into minutes and hours, so large offsets stay valid times.
            cal.add(Calendar.SECOND, offsetSec);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);
            return sdf.format(cal.getTime());
        }catch (Throwable ignore){
            return "";
        }
    }

    /**
     * Accepts only a string of exactly 14 ASCII digits, e.g. "12345678901234"; null, a
     * 13-character value or one with a dash is rejected, and callers then replace it with a
     * default stamp.
     */
    private static boolean isValidCreateDate(String createDate){
        try{
            if(createDate == null){
                return false;
            }
            if(createDate.length() != 14){
                return false;
            }
            for(int i = 0; i < createDate.length(); i++){
                final char c = createDate.charAt(i);
                if(c < '0' || c > '9'){
                    return false;
                }
            }
            return true;
        }catch (Throwable e){
            return false;
        }
    }

    /**
     * Order matters: old folders and config are migrated before the JSON is read, the temp cleanup
     * runs after the full map list exists, and normalization runs last so that a key removed by
     * cleanup cannot stay selected.
     */
    public OnlineMapServerController(){
        migrationOldOnlineMapSetting();

        // A missing or unreadable file means first start, so the built-in list is created and
        // written at once, making the next start take the load path.
        if(loadOnlineMapSettingJson() == false){
            settingData();
            saveOnlineMapSettingJson();
        }

        // A file just written by saveOnlineMapSettingJson already has the current version, so this
        // step does nothing in that case.
        migrationOnlineMapSettingVersion();
        deleteRemainTempOnlineMapSetting();
        normalizeOnlineMapUseConfig();
    }

    /**
     * Replaces both maps with the file's contents and returns true; returns false if the file
     * can't be read or parsed, or "maps" or any "key" is missing, and the constructor then writes
     * the built-in list over the file.
     */
    private boolean loadOnlineMapSettingJson(){

        try{
            String jsonPath = jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER + "/" + ONLINE_MAP_SETTING_JSON_NAME;
            StringBuilder strBuf = new StringBuilder();
            boolean bResult = jbase.LoadTextFileAlls(jsonPath, strBuf);
            if(bResult == false){
                return false;
            }

            JSONObject root = new JSONObject(strBuf.toString());
            // An old file without "version" is treated as version 1 so the migration step runs for
            // it.
            m_onlineMapSettingVersion = root.optInt("version", ONLINE_MAP_SETTING_VERSION_1);

            JSONArray arr = root.getJSONArray("maps");

            ONLINE_MAP_SETTING_DATA.clear();
            ONLINE_MAP_SETTING_FILE_NAME.clear();

            for(int i = 0; i < arr.length(); i++){
                JSONObject obj = arr.getJSONObject(i);

                // getString throws when "key" is absent, which aborts the whole load rather than
                // skipping that entry.
                String key = obj.getString("key");

                OnlineMapContent content = new OnlineMapContent();
                content.m_codeName = obj.optString("codeName");
                content.m_codeSourceName = obj.optString("codeSourceName");
                content.m_titleName = obj.optString("titleName");

                content.m_zoomMin = obj.optInt("zoomMin");
                content.m_zoomMax = obj.optInt("zoomMax");
                content.m_zoomMaxView = obj.optInt("zoomMaxView");
                content.m_zoomInit = obj.optInt("zoomInit");

                content.m_dataSourceURL = obj.optString("dataSourceURL");
                content.m_fileEnding = obj.optString("fileEnding");
                content.m_tileSize = obj.optInt("tileSize");
                content.m_type = obj.optInt("type");
                content.m_createDate = obj.optString("createDate", "");
                // Entries without a valid stamp get the default base time plus their array index
                // in seconds, e.g. the fourth entry gets plus 3.
                if(isValidCreateDate(content.m_createDate) == false){
                    content.m_createDate = getDefaultCreateDate(i);
                }

                // When "cacheFolder" is absent the key is used as the folder name.
                String folder = obj.optString("cacheFolder", key);

                ONLINE_MAP_SETTING_DATA.put(key, content);
                ONLINE_MAP_SETTING_FILE_NAME.put(key, folder);
            }

            return true;

        }catch (Throwable e){
            AppData.SCH2("loadOnlineMapSettingJson:" + e.toString());
            return false;
        }
    }

    /**
     * Only the "ONLINE_MAP_USE_1" setting is checked.
     */
    private void normalizeOnlineMapUseConfig() {
        normalizeOnlineMapUseConfigOne("ONLINE_MAP_USE_1");
    }

    /**
     * Resets the given config entry to OSM_STANDARD and saves the config when it is null, empty or
     * names a key not in ONLINE_MAP_SETTING_DATA; a known key is left unchanged and nothing is
     * saved.
     */
    private void normalizeOnlineMapUseConfigOne(String strSetting) {
        String use = AppData.m_Configsys.GetPropString(strSetting);

        // 未設定や空文字は osm に補完する
        if(use == null || use.length() == 0){
            AppData.m_Configsys.SetPropVal(strSetting, OSM_STANDARD);
            AppData.m_Configsys.SaveMap();
            return;
        }

        // ONLINE_MAP_USE_N が存在しない key の場合も osm に戻す
        if(ONLINE_MAP_SETTING_DATA.containsKey(use) == false){
            AppData.m_Configsys.SetPropVal(strSetting, OSM_STANDARD);
            AppData.m_Configsys.SaveMap();
            return;
        }
    }

    /**
     * Writes every entry in map order with version CURRENT, pretty-printed with 4-space indent;
     * errors are only passed to AppData.SCH2, so the caller cannot tell whether the file was
     * written.
     */
    public void saveOnlineMapSettingJson(){
        try{
            JSONArray arr = new JSONArray();

            for(Map.Entry<String, OnlineMapContent> entry : ONLINE_MAP_SETTING_DATA.entrySet()){
                String key = entry.getKey();
                OnlineMapContent content = entry.getValue();

                // Entries with an empty key or null content are left out of the file and never get
                // a stamp.
                if(key == null || key.length() == 0){
                    continue;
                }
                if(content == null){
                    continue;
                }

                JSONObject obj = new JSONObject();
                obj.put("key", key);
                obj.put("codeName", content.m_codeName);
                obj.put("codeSourceName", content.m_codeSourceName);
                obj.put("titleName", content.m_titleName);

                obj.put("zoomMin", content.m_zoomMin);
                obj.put("zoomMax", content.m_zoomMax);
                obj.put("zoomMaxView", content.m_zoomMaxView);
                obj.put("zoomInit", content.m_zoomInit);

                obj.put("dataSourceURL", content.m_dataSourceURL);
                obj.put("fileEnding", content.m_fileEnding);
                obj.put("tileSize", content.m_tileSize);
                obj.put("type", content.m_type);
                // A missing stamp becomes base time plus the count of entries already written, and
                // is stored back into the content so the in-memory value matches the file.
                if(isValidCreateDate(content.m_createDate) == false){
                    content.m_createDate = getDefaultCreateDate(arr.length());
                }
                obj.put("createDate", content.m_createDate);

                // The folder is written explicitly even when it equals the key, so a later load
                // never has to fall back.
                String folder = ONLINE_MAP_SETTING_FILE_NAME.get(key);
                if(folder == null || folder.length() == 0){
                    folder = key;
                }
                obj.put("cacheFolder", folder);

                arr.put(obj);
            }

            JSONObject root = new JSONObject();
            // Saving always records CURRENT, so a file loaded as version 1 is upgraded once it is
            // saved.
            root.put("version", ONLINE_MAP_SETTING_VERSION_CURRENT);
            root.put("maps", arr);
            m_onlineMapSettingVersion = ONLINE_MAP_SETTING_VERSION_CURRENT;

            String jsonPath = jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER + "/" + ONLINE_MAP_SETTING_JSON_NAME;
            jbase.SaveTextFileAll(jsonPath, root.toString(4));

        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Writes only the given map to the temp file, without a version field; if the app stops before
     * commitTempOnlineMapSetting, the next construction finds this file and removes that map and
     * its cache folder.
     */
    public void saveTempOnlineMapSettingJson(String key){
        try{
            if(key == null || key.length() == 0){
                return;
            }

            OnlineMapContent content = ONLINE_MAP_SETTING_DATA.get(key);
            if(content == null){
                return;
            }

            JSONArray arr = new JSONArray();

            JSONObject obj = new JSONObject();
            obj.put("key", key);
            obj.put("codeName", content.m_codeName);
            obj.put("codeSourceName", content.m_codeSourceName);
            obj.put("titleName", content.m_titleName);

            obj.put("zoomMin", content.m_zoomMin);
            obj.put("zoomMax", content.m_zoomMax);
            obj.put("zoomMaxView", content.m_zoomMaxView);
            obj.put("zoomInit", content.m_zoomInit);

            obj.put("dataSourceURL", content.m_dataSourceURL);
            obj.put("fileEnding", content.m_fileEnding);
            obj.put("tileSize", content.m_tileSize);
            obj.put("type", content.m_type);
            // Unlike the full save, a missing stamp here becomes the current time, so a newly
            // added map is stamped with when it was added.
            if(isValidCreateDate(content.m_createDate) == false){
                content.m_createDate = getNowCreateDate();
            }
            obj.put("createDate", content.m_createDate);
            String folder = ONLINE_MAP_SETTING_FILE_NAME.get(key);
            if(folder == null || folder.length() == 0){
                folder = key;
            }
            obj.put("cacheFolder", folder);

            arr.put(obj);

            JSONObject root = new JSONObject();
            root.put("maps", arr);

            String tempPath = jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER + "/" + ONLINE_MAP_TEMP_SETTING_JSON_NAME;

            jbase.SaveTextFileAll(tempPath, root.toString(4));

        }catch (Throwable e) {
            AppData.SCH2("saveTempOnlineMapSettingJson:" + e.toString());
        }
    }

    /**
     * Undoes an uncommitted add: every map listed in a leftover temp file is removed from memory,
     * its cache folder deleted and the in-use key reset if it pointed there; the temp file is then
     * removed and the main file re-saved if anything changed.
     */
    private void deleteRemainTempOnlineMapSetting(){
        try{
            String tempPath = jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER + "/" + ONLINE_MAP_TEMP_SETTING_JSON_NAME;

            File tempFile = new File(tempPath);

            if(tempFile.exists() == false){
                return;
            }

            boolean bDeleteed = false;

            StringBuilder strBuf = new StringBuilder();
            // An unreadable temp file is simply deleted, with no map removed.
            if(jbase.LoadTextFileAlls(tempPath, strBuf) == false){
                tempFile.delete();
                return;
            }

            JSONObject root = new JSONObject(strBuf.toString());
            JSONArray maps = root.optJSONArray("maps");

            if(maps != null){
                for(int i = 0; i < maps.length(); i++){
                    JSONObject obj = maps.getJSONObject(i);

                    String key = obj.optString("key", "");
                    // Uses the same folder fallback as the savers, so the folder deleted is the
                    // one the temp entry recorded.
                    String folder = obj.optString("cacheFolder", key);

                    // Entries with an empty key are skipped, which also avoids passing an empty
                    // folder name on.
                    if(key.length() != 0){
                        // 設定を該当のMapのみ消して、残す
                        ONLINE_MAP_SETTING_DATA.remove(key);
                        ONLINE_MAP_SETTING_FILE_NAME.remove(key);

                        // 追加した一時オンラインマップ分のフォルダを消す。
                        deleteOnlineMapCacheFolderByFolderName(folder);

                        // もし、削除したやつがON_LINE_MAP_USEだったらOSMマップを設定して直す
                        resetUseMapIfDeleted("ONLINE_MAP_USE_1", key);

                        bDeleteed = true;
                    }
                }
            }

            // Deleted even when nothing was removed, so the same temp file is not processed again
            // on the next start.
            tempFile.delete();

            if(bDeleteed){
                saveOnlineMapSettingJson();
            }

        }catch (Throwable e){
            AppData.SCH2("deleteRemainTempOnlineMapSetting:" + e.toString());
        }
    }

    /**
     * Puts configKey back to OSM_STANDARD and saves the config only when it currently equals
     * deletedKey; other values are left as they are.
     */
    private void resetUseMapIfDeleted(String configKey, String deletedKey) {
        try{
            if(configKey == null || deletedKey == null){
                return;
            }

            String useMapKey = AppData.m_Configsys.GetPropString(configKey);

            if(deletedKey.compareTo(useMapKey) == 0){
                AppData.m_Configsys.SetPropVal(configKey, OnlineMapServerController.OSM_STANDARD);
                AppData.m_Configsys.SaveMap();
            }

        } catch (Throwable e) {
            AppData.SCH2NoToast("resetUseMapIfDeleted:" + e.toString());
        }
    }

    /**
     * Recursively deletes one map's cache folder under the online map cache folder; errors are
     * only passed to AppData.SCH2NoToast.
     */
    private void deleteOnlineMapCacheFolderByFolderName(String folderName){
        try {
            // An empty name would point at the cache root itself, and deleting it would wipe every
            // map's cache.
            if (folderName == null || folderName.length() == 0) {
                return;
            }
            // The literal text "null" is refused as a folder name too.
            if(folderName.compareTo("null") == 0){
                return;
            }
            File tempFolder = new File(jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER + "/" + folderName);
            deleteFileOrDirectory(tempFolder);

        }catch (Throwable e) {
            AppData.SCH2NoToast("deleteOnlineMapCacheFolderByFolderName:" + e.toString());
        }

    }

    /**
     * Depth-first delete: File.delete fails on a non-empty directory, so children go first; a
     * missing file counts as success, and the result reflects only the top item, not its children.
     */
    private boolean deleteFileOrDirectory(File file) {
        try{
            if (file == null || file.exists() == false) {
                return true;
            }

            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteFileOrDirectory(child);
                    }
                }
            }

            return file.delete();

        }catch (Throwable e){
            AppData.SCH2NoToast("ファイル削除失敗: " + e.toString());
            return false;
        }
    }

    /**
     * Making an added map permanent means writing it into the main file and then dropping the temp
     * file; in the other order, a stop in between would lose the map. The key is only checked for
     * being non-empty.
     */
    public void commitTempOnlineMapSetting(String key){
        try{
            if(key == null || key.length() == 0){
                return;
            }

            saveOnlineMapSettingJson();
            deleteTempOnlineMapSettingJson();

        }catch (Throwable e) {
            AppData.SCH2("commitTempOnlineMapSetting:" + e.toString());
        }

    }

    /**
     * Removes the temp file if present; unlike deleteRemainTempOnlineMapSetting it leaves the maps
     * and cache folders untouched.
     */
    public void deleteTempOnlineMapSettingJson(){
        try{
            String path = jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER + "/" + ONLINE_MAP_TEMP_SETTING_JSON_NAME;
            File file = new File(path);
            if(file.exists()){
                file.delete();
            }

        }catch (Throwable e){
            AppData.SCH2NoToast("deleteTempOnlineMapSettingJson:" + e.toString());
        }
    }

    /**
     * Runs before loading so old numeric settings and folder names already match the key names
     * when the map list is built.
     */
    private void migrationOldOnlineMapSetting(){
        migrationOldOnlineMapUseConfig();
        migrationOldOnlineMapCacheFolder();
    }

    /**
     * Rewrites an old numeric "ONLINE_MAP_USE_1" value to its key, e.g. "2" becomes OSM_CYCLOSM; a
     * value that is already a key maps to itself, and the equality check then skips the config
     * save.
     */
    private void migrationOldOnlineMapUseConfig(){

        String oldValue = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");

        if(oldValue == null) return;
        if(oldValue.length() == 0) return;

        String newValue = getNewMapKeyFromOldValue(oldValue);

        if(newValue == null || newValue.length() == 0) return;
        if(oldValue.compareTo(newValue) == 0) return;

        AppData.m_Configsys.SetPropVal("ONLINE_MAP_USE_1", newValue);
        AppData.m_Configsys.SaveMap();
    }

    /**
     * Known old numbers map to keys; anything else, including "4" or "5", is returned unchanged.
     */
    private String getNewMapKeyFromOldValue(String value){
        if(value == null) return "";

        if(value.compareTo("0") == 0) return OnlineMapServerController.OSM_STANDARD;
        if(value.compareTo("1") == 0) return OnlineMapServerController.KOKUDO_STANDARD;
        if(value.compareTo("2") == 0) return OnlineMapServerController.OSM_CYCLOSM;
        if(value.compareTo("3") == 0) return OnlineMapServerController.KOKUDO_ZENKOKU_NEW;
        if(value.compareTo("8") == 0) return OnlineMapServerController.KOKUDO_GAZOU_JOUHOU_1;
        if(value.compareTo("6") == 0) return OnlineMapServerController.KOKUDO_COLOR_ELEVATION;
        if(value.compareTo("7") == 0) return OnlineMapServerController.KOKUDO_ORUSO;
        return value;
    }

    /**
     * 旧方式のマップキャッシュフォルダの数字フォルダ情報を新方式に変換。
     */
    private void migrationOldOnlineMapCacheFolder(){
        renameOnlineMapCacheFolder("0_osm", OnlineMapServerController.OSM_STANDARD);//OSM
        renameOnlineMapCacheFolder("1_chiriin_map", OnlineMapServerController.KOKUDO_STANDARD);//国土
        renameOnlineMapCacheFolder("2_cyclosm", OnlineMapServerController.OSM_CYCLOSM);//自転車用OsmMap
        renameOnlineMapCacheFolder("3_seamless", OnlineMapServerController.KOKUDO_ZENKOKU_NEW);//全国最新写真
        renameOnlineMapCacheFolder("6_color_elevation", OnlineMapServerController.KOKUDO_COLOR_ELEVATION);//色別標高図
        renameOnlineMapCacheFolder("7_oruso", OnlineMapServerController.KOKUDO_ORUSO);//オルソ画像
        renameOnlineMapCacheFolder("8_kokudo1st", OnlineMapServerController.KOKUDO_GAZOU_JOUHOU_1);//国土画像情報第1期(1974～1978年)
    }

    /**
     * Renames one old cache folder to the key name so existing tiles stay in use; does nothing if
     * the old folder is missing or the new one already exists, so an existing new cache is never
     * overwritten.
     */
    private void renameOnlineMapCacheFolder(String oldFolderName, String newFolderName){
        try{
            if(oldFolderName == null || oldFolderName.length() == 0){
                return;
            }
            if(newFolderName == null || newFolderName.length() == 0){
                return;
            }
            if(oldFolderName.compareTo(newFolderName) == 0){
                return;
            }
            String rootPath = jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER;

            File oldFolder = new File(rootPath, oldFolderName);
            File newFolder = new File(rootPath, newFolderName);

            if(oldFolder.exists() == false){
                return;
            }
            if(newFolder.exists() == true){
                return;
            }

            // The boolean result of renameTo is not checked, so a failed rename leaves the old
            // folder in place and the attempt is repeated on the next start.
            oldFolder.renameTo(newFolder);

        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Adds the built-in maps in list order; createDate stays empty here and is filled with base
     * time plus position (0, 1, 2, ...) when saved or reset.
     */
    private void settingData(){

        // Every built-in map uses tiles of 256 pixels.
        Integer NORMAL_MAP_TILESIZE = 256;

        // Arguments after the names: zoom min 5, max 18, view max 22, initial 18, then tile base
        // address, file ending, tile size and kind.
        OnlineMapContent kokudo_standard = new OnlineMapContent("電子国土基本図", "電子国土基本図", "GSI", 5, 18, 22, 18, "https://cyberjapandata.gsi.go.jp/xyz/std/", ".png", NORMAL_MAP_TILESIZE, TYPE_KOKUDO);
        ONLINE_MAP_SETTING_DATA.put("kokudo_chiriin_map", kokudo_standard);
        ONLINE_MAP_SETTING_FILE_NAME.put("kokudo_chiriin_map", String.valueOf("kokudo_chiriin_map"));

        OnlineMapContent kokudo_zenkoku = new OnlineMapContent("全国最新写真(シームレス)", "全国最新写真", "GSI2", 5, 18, 22, 18, "https://cyberjapandata.gsi.go.jp/xyz/seamlessphoto/", ".jpg", NORMAL_MAP_TILESIZE, TYPE_KOKUDO);
        ONLINE_MAP_SETTING_DATA.put("kokudo_seamless", kokudo_zenkoku);
        ONLINE_MAP_SETTING_FILE_NAME.put("kokudo_seamless", String.valueOf("kokudo_seamless"));

        // Placed third so its default stamp offset is 2, the same value
        // addDefaultRedReliefMapIfNeeded gives when it adds this map to an older file.
        OnlineMapContent kokudo_red_relief = new OnlineMapContent("電子国土基本図(赤色立体地図)", "赤色立体地図", "GSI_RED_RELIEF", 2, 14, 22, 14, "https://cyberjapandata.gsi.go.jp/xyz/sekishoku/", ".png", NORMAL_MAP_TILESIZE, TYPE_KOKUDO);
        ONLINE_MAP_SETTING_DATA.put(KOKUDO_RED_RELIEF, kokudo_red_relief);
        ONLINE_MAP_SETTING_FILE_NAME.put(KOKUDO_RED_RELIEF, String.valueOf(KOKUDO_RED_RELIEF));

        OnlineMapContent kokudo_firstGazou = new OnlineMapContent("国土画像情報第1期(1974年～1978年)", "1974～1978年", "GSI4", 5, 17, 22, 17, "https://cyberjapandata.gsi.go.jp/xyz/gazo1/", ".jpg", NORMAL_MAP_TILESIZE, TYPE_KOKUDO);
        ONLINE_MAP_SETTING_DATA.put("kokudo_1st", kokudo_firstGazou);
        ONLINE_MAP_SETTING_FILE_NAME.put("kokudo_1st", String.valueOf("kokudo_1st"));

        OnlineMapContent kokudo_oruso = new OnlineMapContent("電子国土基本図(オルソ画像)", "オルソ画像", "GSI6", 5, 18, 22, 18, "https://cyberjapandata.gsi.go.jp/xyz/ort/", ".jpg", NORMAL_MAP_TILESIZE, TYPE_KOKUDO);
        ONLINE_MAP_SETTING_DATA.put("kokudo_oruso", kokudo_oruso);
        ONLINE_MAP_SETTING_FILE_NAME.put("kokudo_oruso", String.valueOf("kokudo_oruso"));

        OnlineMapContent kokudo_relief = new OnlineMapContent("色別標高図", "色別標高図", "GSI5", 5, 15, 22, 15, "https://cyberjapandata.gsi.go.jp/xyz/relief/", ".png", NORMAL_MAP_TILESIZE, TYPE_KOKUDO);
        ONLINE_MAP_SETTING_DATA.put("kokudo_elevation", kokudo_relief);
        ONLINE_MAP_SETTING_FILE_NAME.put("kokudo_elevation", String.valueOf("kokudo_elevation"));

        OnlineMapContent osm_standard = new OnlineMapContent("OSM(標準)", "OSM", "OSM Japan", 3, 18, 22, 18, "https://tile.openstreetmap.jp/", ".png", NORMAL_MAP_TILESIZE, TYPE_OSM);
        ONLINE_MAP_SETTING_DATA.put("osm", osm_standard);
        ONLINE_MAP_SETTING_FILE_NAME.put("osm", String.valueOf("osm"));

        OnlineMapContent cyclosm = new OnlineMapContent("CyclOSM", "CyclOSM", "CyclOSM", 5, 20, 22, 20, "https://a.tile-cyclosm.openstreetmap.fr/cyclosm/", ".png", NORMAL_MAP_TILESIZE, TYPE_OSM);
        ONLINE_MAP_SETTING_DATA.put("cyclosm", cyclosm);
        ONLINE_MAP_SETTING_FILE_NAME.put("cyclosm", String.valueOf("cyclosm"));

    }

    /**
     * Version 1 files lack the red relief map, so it is added and the file re-saved at the current
     * version; files already at CURRENT are left untouched.
     */
    private void migrationOnlineMapSettingVersion(){
        try{
            if(m_onlineMapSettingVersion >= ONLINE_MAP_SETTING_VERSION_CURRENT){
                return;
            }

            if(m_onlineMapSettingVersion < ONLINE_MAP_SETTING_VERSION_CURRENT){
                addDefaultRedReliefMapIfNeeded();
            }

            // Saving also writes version CURRENT, so this upgrade runs only once.
            saveOnlineMapSettingJson();

        }catch (Throwable e) {
            AppData.SCH2("migrationOnlineMapSettingVersion:" + e.toString());
        }
    }

    /**
     * Adds the red relief map unless its key is already present, copying both maps in order and
     * inserting it right after KOKUDO_ZENKOKU_NEW, because a LinkedHashMap cannot insert in the
     * middle.
     */
    private void addDefaultRedReliefMapIfNeeded(){
        try{
            if(ONLINE_MAP_SETTING_DATA.containsKey(KOKUDO_RED_RELIEF)){
                return;
            }

            OnlineMapContent kokudo_red_relief = new OnlineMapContent("電子国土基本図(赤色立体地図)", "赤色立体地図", "GSI_RED_RELIEF", 2, 14, 22, 14, "https://cyberjapandata.gsi.go.jp/xyz/sekishoku/", ".png", 256, TYPE_KOKUDO);
            // Offset 2 gives the same stamp this map gets as the third built-in entry, so an
            // upgraded list and a fresh one agree.
            kokudo_red_relief.m_createDate = getDefaultCreateDate(2);

            Map<String, OnlineMapContent> newData = new LinkedHashMap<>();
            Map<String, String> newFileName = new LinkedHashMap<>();

            boolean bSeamlessFound = false;

            // Missing folder names are filled with the key while copying, so the rebuilt folder
            // map has an entry for each key.
            for(Map.Entry<String, OnlineMapContent> entry : ONLINE_MAP_SETTING_DATA.entrySet()){
                String key = entry.getKey();

                newData.put(key, entry.getValue());

                String folder = ONLINE_MAP_SETTING_FILE_NAME.get(key);
                if(folder == null || folder.length() == 0){
                    folder = key;
                }
                newFileName.put(key, folder);

                // 全国最新写真の次に追加する
                if(KOKUDO_ZENKOKU_NEW.compareTo(key) == 0){
                    newData.put(KOKUDO_RED_RELIEF, kokudo_red_relief);
                    newFileName.put(KOKUDO_RED_RELIEF, KOKUDO_RED_RELIEF);
                    bSeamlessFound = true;
                }
            }

            // If the list has no KOKUDO_ZENKOKU_NEW entry, the new map goes at the end.
            if(bSeamlessFound == false){
                newData.put(KOKUDO_RED_RELIEF, kokudo_red_relief);
                newFileName.put(KOKUDO_RED_RELIEF, KOKUDO_RED_RELIEF);
            }

            // Clears and refills the existing map objects instead of replacing the fields, so any
            // other holder of these maps sees the new order.
            ONLINE_MAP_SETTING_DATA.clear();
            ONLINE_MAP_SETTING_DATA.putAll(newData);

            ONLINE_MAP_SETTING_FILE_NAME.clear();
            ONLINE_MAP_SETTING_FILE_NAME.putAll(newFileName);

        }catch (Throwable e) {
            AppData.SCH2("addDefaultRedReliefMapIfNeeded:" + e.toString());
        }
    }

    /**
     * Discards every user-added map and restores the built-in list; temp file, in-use key and main
     * file are then brought in line, so a selected map that no longer exists falls back to
     * OSM_STANDARD.
     */
    public void resetDefaultOnlineMapSetting(){
        try{
            if(ONLINE_MAP_SETTING_DATA != null){
                ONLINE_MAP_SETTING_DATA.clear();
            }
            if(ONLINE_MAP_SETTING_FILE_NAME != null){
                ONLINE_MAP_SETTING_FILE_NAME.clear();
            }

            // 既定値マップを再生成
            settingData();

            // 既定値の作成日も補正
            int index = 0;
            for(Map.Entry<String, OnlineMapContent> entry : ONLINE_MAP_SETTING_DATA.entrySet()){
                OnlineMapContent content = entry.getValue();
                if(content == null){
                    continue;
                }
                // Built-in entries start with empty stamps, so each gets base time plus its index,
                // the same values a save would have given them.
                if(isValidCreateDate(content.m_createDate) == false){
                    content.m_createDate = getDefaultCreateDate(index);
                }
                index++;
            }

            // temp は削除
            deleteTempOnlineMapSettingJson();

            // 利用中キーの整合性をチェック
            normalizeOnlineMapUseConfig();

            // 保存
            saveOnlineMapSettingJson();

        }catch (Throwable e) {
            AppData.SCH2("resetDefaultOnlineMapSetting:" + e.toString());
        }
    }
}
