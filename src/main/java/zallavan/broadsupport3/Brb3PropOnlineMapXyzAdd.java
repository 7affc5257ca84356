/*
 * Lets the user add a new XYZ web tile map, or edit an existing one, by writing its entry straight
 * into the shared ONLINE_MAP_SETTING_DATA and ONLINE_MAP_SETTING_FILE_NAME maps of
 * OnlineMapServerController, then previewing it on the confirm screen. Pressing the register
 * button validates the inputs, rejects duplicate names, builds one probe tile URL from the current
 * map centre and runs an asynchronous HTTP check. The check's callback stores a provisional entry
 * under a new "user_xyz_" key, or overwrites the edited key in place, and switches the displayed
 * map to it after snapshotting the previous display settings once. The confirm screen's add
 * callback commits the entry to the main JSON and closes both screens. Back, cancel and the delete
 * button undo the provisional entry instead and restore the snapshot, so the m_registered*,
 * m_editBefore* and m_before* fields must stay in step with whatever is held in the controller
 * maps.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.JHttpRequest;
import zallavan.aruq2023.onlineMap.OnlineMapServerController;
import zallavan.aruq2023.onlineMap.OnlineMapServerController.OnlineMapContent;
import zallavan.aruq2023.onlineMap.XYTileSource2BE;

import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.util.Map;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.MapTileIndex;

/**
 * XYZ形式Webタイル地図の追加・編集画面です。
 *
 * 対応策
 * A1：XYZ地図編集時に既存のMapKeyを維持する。
 */
public class Brb3PropOnlineMapXyzAdd extends AxViewBase3 implements View.OnClickListener
{
    /**
     * The Context cast to ActAndAruqActivity; it is the route to toasts, the map view and the
     * shared m_onlineMapServerController, so this view only works when hosted by that activity.
     */
    private ActAndAruqActivity	pappPointa = null;
    /**
     * Input fields looked up after the layout is inflated; they stay null if inflation fails,
     * which is why every reader checks for null first.
     */
    private EditText			m_edtName = null;
    private EditText			m_edtUrl = null;
    private EditText			m_edtZoomMin = null;
    private EditText			m_edtZoomMax = null;

    // 仮登録した地図情報
    private boolean				m_isRegisterConfirmed = false;
    /**
     * Key of the entry currently written into the controller maps by this screen, or empty when
     * there is none; in edit mode it is set to m_editMapKey.
     */
    private String				m_registeredMapKey = "";
    /**
     * Receives 1 after closeThisView or closeConfirmAndThisView pops the screen(s); OnOK pops
     * without calling it.
     */
    public Consumer<Integer>	m_processEndBack = null;


    // 新規仮登録で選択した項目
    private String				m_registeredName = "";
    /**
     * Inputs of the last provisional registration, compared by isSameRegisteredInput so that
     * re-pressing register with unchanged values reuses the entry; -1 and empty mark the cleared
     * state.
     */
    private String				m_registeredUrl = "";
    private int					m_registeredZoomMin = -1;
    private int					m_registeredZoomMax = -1;

    // 登録画面に入る前の、本番地図選択状態
    private String				m_beforeOnlineMapUse1 = "";
    private String				m_beforePOSMDisp = "";
    /**
     * Stays true after the first snapshot, so later confirm rounds never overwrite the original
     * state with a preview key.
     */
    private boolean				m_isBeforeMapSettingSaved = false;

    // XYZタイル編集の場合だけ使う情報
    private boolean				m_isEditMode = false;
    private String				m_editMapKey = "";
    private String				m_editBeforeName = "";
    private String				m_editBeforeUrl = "";
    /**
     * The defaults 5 and 18 match the fallbacks used by onRegisterConfirm; initEditData replaces
     * them with the edited map's values.
     */
    private int					m_editBeforeZoomMin = 5;
    private int					m_editBeforeZoomMax = 18;
    private String				m_editBeforeFileEnding = ".png";
    private String				m_editBeforeCreateDate = "";
    /**
     * Cache folder name that ONLINE_MAP_SETTING_FILE_NAME held for the edited key when editing
     * began; cancel puts it back, and commit deletes or renames this folder.
     */
    private String				m_editOriginalCacheFolder = "";
    private String				m_editOriginalName = "";

    /**
     * コンストラクラタ
     * @param A
     */
    public Brb3PropOnlineMapXyzAdd(Context A)
    {
        // The cast that follows sits outside the try block, so a Context that is not an
        // ActAndAruqActivity throws out of the constructor instead of being logged.
        super(A);
        ActAndAruqActivity	L_actCont = null;

        pappPointa = (ActAndAruqActivity)A;
        L_actCont = pappPointa;

        try
        {

            // Inflates with this view as root, so the layout's widgets become children and
            // findViewById on this view can find them.
            L_actCont.getLayoutInflater().inflate(R.layout.brb3_prop_online_map_xyz_add_view, this);

            m_edtName = findViewById(R.id.edt_xyz_tile_name);
            m_edtUrl = findViewById(R.id.edt_xyz_tile_url);
            m_edtZoomMin = findViewById(R.id.edt_xyz_tile_zoom_min);
            m_edtZoomMax = findViewById(R.id.edt_xyz_tile_zoom_max);

            // Both buttons send their clicks to onClick, which tells them apart by view id.
            findViewById(R.id.btn_xyz_tile_register_confirm).setOnClickListener(this);
            findViewById(R.id.btn_xyz_tile_setting_delete).setOnClickListener(this);

            // m_isEditMode is still false at this point, so the title shows the add wording until
            // initEditData runs.
            setScreenModeTitle();
        }
        catch(Throwable A2)
        {
            // Any failure while building the view is only logged through AppData.SCH2, leaving the
            // fields that were not yet assigned null.
            AppData.SCH2(A2.toString());
        }
    }
    /**
     * 編集対象の地図情報を画面に設定します。
     * @param Apmapkey
     * @param A_onlineMapContent
     */
    public void initEditData(String Apmapkey , OnlineMapContent A_onlineMapContent)
    {

        String			L_work;
        String			L_map_key;
        String			L_map_codeName;
        String			L_url;
        int				L_zoomMin;
        int				L_zoomMax;


        try
        {
            // Edit mode and the key are set before the null check, so even a null content leaves
            // the screen in edit mode, with the default snapshot values and the old title.
            m_isEditMode = true;
            m_editMapKey = Apmapkey;
            m_editOriginalCacheFolder = "";
            m_editOriginalName = "";

            if(A_onlineMapContent == null)
            {
                return;
            }
            // キャッシュフォルダは名前から再生成しない。既存MapKeyに対応したフォルダ名を維持する。
            m_editOriginalCacheFolder = "";
            try
            {
                // Reads the folder now mapped to this key so that edits keep using it; a failed
                // lookup is logged and the folder stays empty, which later makes
                // registerEditXyzTile derive a name instead.
                OnlineMapServerController L_onlineMapServerController = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
                if(L_onlineMapServerController != null && L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME != null)
                {
                    if(Apmapkey != null && Apmapkey.length() > 0)
                    {
                        L_work = L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.get(Apmapkey);
                        if(L_work != null)
                        {
                            m_editOriginalCacheFolder = L_work;
                        }
                    }
                }
            }
            catch(Throwable ignoreCache)
            {
                AppData.SCH2(ignoreCache.toString());
            }
            if(A_onlineMapContent.m_codeName != null)
            {
                m_editOriginalName = A_onlineMapContent.m_codeName;
            }
            // 既存MapKeyはそのまま維持する。

            L_map_key = Apmapkey;
            L_map_codeName = A_onlineMapContent.m_codeName;
            // An entry without a code name shows its map key as the name, and that value also
            // becomes the snapshot name restored on cancel.
            if(L_map_codeName == null || L_map_codeName.length() == 0)
            {
                L_map_codeName = L_map_key;
            }

            L_url = A_onlineMapContent.m_dataSourceURL;
            if(L_url == null)
            {
                L_url = "";
            }

            L_zoomMin = A_onlineMapContent.m_zoomMin;
            L_zoomMax = A_onlineMapContent.m_zoomMax;

            m_editBeforeName = L_map_codeName;
            m_editBeforeUrl = L_url;
            m_editBeforeZoomMin = L_zoomMin;
            m_editBeforeZoomMax = L_zoomMax;
            m_editBeforeFileEnding = A_onlineMapContent.m_fileEnding;
            // When the entry stores no file ending, one is guessed from the URL, e.g. a URL
            // containing ".jpeg" gives ".jpg".
            if(m_editBeforeFileEnding == null || m_editBeforeFileEnding.length() == 0)
            {
                m_editBeforeFileEnding = getFileEnding(L_url);
            }
            m_editBeforeCreateDate = A_onlineMapContent.m_createDate;

            if(m_edtName != null)
            {
                m_edtName.setText(L_map_codeName);
            }
            if(m_edtUrl != null)
            {
                m_edtUrl.setText(L_url);
            }
            if(m_edtZoomMin != null)
            {
                m_edtZoomMin.setText(String.valueOf(L_zoomMin));
            }
            if(m_edtZoomMax != null)
            {
                m_edtZoomMax.setText(String.valueOf(L_zoomMax));
            }

            // 編集対象は、既存内容と同じ地図として初期状態を持っておく。
            // 既存地図の書き換えは、確認画面に進んだ時だけ行う。
            m_registeredMapKey = Apmapkey;
            m_registeredName = L_map_codeName;
            m_registeredUrl = L_url;
            m_registeredZoomMin = L_zoomMin;
            m_registeredZoomMax = L_zoomMax;

            setScreenModeTitle();
        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
        }
    }
    /**
     * タイトルの表示を同期
     */
    private void setScreenModeTitle()
    {
        TextView	L_tvmodetitle;

        try
        {
            L_tvmodetitle = findViewById(R.id.tv_xyz_tile_screen_title);
            if(L_tvmodetitle == null)
            {
                return;
            }

            if(m_isEditMode)
            {
                L_tvmodetitle.setText("XYZタイル編集設定");
            }
            else
            {
                L_tvmodetitle.setText("XYZタイル追加設定");
            }
        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
        }
    }
    @Override
    public String SetTitleBX3()
    {
        if(m_isEditMode)
        {
            return "XYZタイル編集";
        }
        return "XYZタイル追加";
    }

    @Override
    public void onClick(View Arg)
    {

        try
        {
            if(Arg.getId() == R.id.btn_xyz_tile_register_confirm)
            {
                onRegisterConfirm();
                return;
            }
            if(Arg.getId() == R.id.btn_xyz_tile_setting_delete)
            {
                onSettingDelete();
                return;
            }
        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
        }
    }
    /**
     * viewサイズ変換時メイン
     */
    @Override
    protected void onLayout(boolean Asizetrue , int Aleft , int Atop , int Aright , int Abottom)
    {
        super.onLayout(Asizetrue, Aleft, Atop, Aright, Abottom);

        LayoutAutoResizeing();
    }
    /**
     * Intentionally empty; no work is needed after the first layout.
     */
    @Override
    protected void OnLayoutInitialAfter()
    {
        //NoPrcess
    }
    /**
     * 入力内容を検証し、HTTP確認後にXYZタイル設定を仮登録して確認画面へ進みます。
     */
    private void onRegisterConfirm()
    {
        String				L_name;
        String				L_url;
        int					L_zoomMin;
        int					L_zoomMax;
        String				L_urlCheck;
        StringBuilder					L_Errmsg;
        JHttpRequest		L_HttpRequest;

        try
        {
            L_name = getEditText(m_edtName);
            L_url = getEditText(m_edtUrl);
            // Empty or non-numeric zoom text falls back to 5 and 18, e.g. "abc" for the minimum
            // becomes 5 without any message.
            L_zoomMin = getIntEditText(m_edtZoomMin, 5);
            L_zoomMax = getIntEditText(m_edtZoomMax, 18);

            if(L_name.length() == 0)
            {
                Toast.makeTextPostShow(pappPointa, "名前を入力してください。", 0);
                return;
            }

            if(L_url.length() == 0)
            {
                Toast.makeTextPostShow(pappPointa, "URLを入力してください。", 0);
                return;
            }

            // 登録前にURL内の半角スペースを禁止する。
            if(L_url.indexOf(" ") != -1)
            {
                Toast.makeTextPostShow(pappPointa, "URL内に半角SPが入っています。確認してください。", 0);
                return;
            }

            // The checks together accept 0 <= min <= max <= 23; for example min 3 with max 2 is
            // rejected, and so is min 0 with max 24.
            if(L_zoomMin < 0)
            {
                Toast.makeTextPostShow(pappPointa, "最小ズームは0以上を指定してください。", 0);
                return;
            }

            if(L_zoomMax < L_zoomMin)
            {
                Toast.makeTextPostShow(pappPointa, "最大ズームは最小ズーム以上を指定してください。", 0);
                return;
            }

            if(L_zoomMax > 23)
            {
                Toast.makeTextPostShow(pappPointa, "最大ズームは23以下を指定してください。", 0);
                return;
            }

            // Excludes the entry this screen already owns from the name check: in edit mode the
            // edited key, in add mode a provisional key from an earlier round, so re-registering
            // under the same name is not reported as a duplicate of itself.
            String excludeKey = "";
            if(m_isEditMode == true)
            {
                excludeKey = m_editMapKey;
            }
            else if(m_isRegisterConfirmed == true && m_registeredMapKey != null && m_registeredMapKey.length() > 0)
            {
                excludeKey = m_registeredMapKey;
            }

            if(isDuplicateMapListName(L_name, excludeKey) == true)
            {
                Toast.makeTextPostShow(pappPointa, "同じMap名は登録できません。\n別のMap名を入力してください。", 0);
                return;
            }

            // The request is created with the activity's handler, and its callback runs the
            // registration.
            L_HttpRequest = new JHttpRequest(ActAndAruqActivity.m_handler);
            L_Errmsg = new StringBuilder();
            // Only one tile is probed, at the map centre, to decide whether the URL template
            // answers.
            L_urlCheck = makeHttpCheckTileUrl(L_name, L_url, L_zoomMin, L_zoomMax);

            // 確認URLはズーム10以下のタイルで試す。
            // 確認結果にかかわらず仮登録し、結果を確認画面へ渡す。
            L_HttpRequest.easyAccessXyzTileCheck(pappPointa, L_urlCheck, L_Errmsg, (L_result) -> {
                AppData.isMainThread();
                if(L_result == 1)
                {
                    registerUserXyzTile(L_name, L_url, L_zoomMin, L_zoomMax,true);
                }
                else if(L_result == -1)
                {
                    // 判定できない場合も登録を進める。
                    registerUserXyzTile(L_name, L_url, L_zoomMin, L_zoomMax,true);
                }
                else if(L_result == -2)
                {
                    // URL確認に失敗しても一律登録拒否にせず、その旨を渡して確認画面へ進める。
                    registerUserXyzTile(L_name, L_url, L_zoomMin, L_zoomMax,false);
                }
            });

        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
        }
    }
    /**
     * 現在の登録画面状態を考慮して、同じMap名が既に存在するか判定します。
     *
     * 対応策
     * A1：編集中の場合は編集対象mapKeyを除外して判定する。
     * A2：新規確認済みの場合は、確認済みmapKeyの差し替え対象を除外して判定する。
     *
     * @param Anamenow
     * @param Amapkeyexclude
     * @return
     */
    private boolean isDuplicateMapListName(String Anamenow , String Amapkeyexclude)
    {
        String L_name;
        String L_exclude;
        String L_mapKey;
        String L_codeName;
        OnlineMapServerController L_onlineMapServerController;
        OnlineMapContent L_content;

        try
        {
            // A null or blank name is never treated as a duplicate, although onRegisterConfirm has
            // already rejected empty names.
            L_name = (Anamenow == null) ? "" : Anamenow;
            L_name = L_name.trim();
            if(L_name.length() == 0)
            {
                return false;
            }

            L_onlineMapServerController = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
            // With no controller or no data map, there is nothing to compare against, so the
            // answer is no duplicate.
            if(L_onlineMapServerController == null || L_onlineMapServerController.ONLINE_MAP_SETTING_DATA == null)
            {
                return false;
            }

            L_exclude = Amapkeyexclude;
            for(Map.Entry<String, OnlineMapContent> L_Entry : L_onlineMapServerController.ONLINE_MAP_SETTING_DATA.entrySet())
            {
                L_mapKey = L_Entry.getKey();
                if(L_mapKey == null)
                {
                    continue;
                }
                // Only a non-empty exclude key skips an entry; passing "" compares against every
                // entry.
                if(L_exclude != null && L_exclude.length() > 0 && L_mapKey.compareTo(L_exclude) == 0)
                {
                    continue;
                }

                L_content = L_Entry.getValue();
                if(L_content == null)
                {
                    continue;
                }
                L_codeName = L_content.m_codeName;
                if(L_codeName == null)
                {
                    L_codeName = "";
                }
                if(L_codeName.trim().compareTo(L_name) == 0)
                {
                    return true;
                }
            }
            return false;
        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
            // Failures count as not duplicate, so registration can continue when the check itself
            // breaks.
            return false;
        }
    }
    /**
     * XYZタイルアクセス確認用URLを作成します。
     * 現在表示中の地図中央座標と、最大10までのズームでタイルを求めます。
     */
    private String makeHttpCheckTileUrl(String Aname, String Aurl, int AzoomMin, int AzoomMax)
    {
        int				L_z;
        int				L_x;
        int				L_y;
        double			L_lon;
        double			L_lat;
        String			L_fileEnding;
        XYTileSource2BE	L_onlineMap2;
        long			L_tileIndex;
        String			L_url;

        try
        {
            // Starts at zoom 10 and lowers it only when the maximum is smaller, e.g. max 8 probes
            // at z=8 while max 18 probes at z=10.
            L_z = 10;
            if(L_z > AzoomMax)
            {
                L_z = AzoomMax;
            }

            // These stay at Double.MAX_VALUE when no map view or centre is available; the tile
            // formulas below are then applied to that value.
            L_lat = Double.MAX_VALUE;
            L_lon = Double.MAX_VALUE;
            try
            {
                if(pappPointa != null && pappPointa.m_Aruq2DContenaView != null && pappPointa.m_Aruq2DContenaView.m_mapview != null)
                {
                    IGeoPoint mapCenterPoint = pappPointa.m_Aruq2DContenaView.m_mapview.getMapCenter();
                    if(mapCenterPoint != null)
                    {
                        L_lat = mapCenterPoint.getLatitude();
                        L_lon = mapCenterPoint.getLongitude();
                    }
                }
            }
            catch(Throwable AxxxalertDialog)
            {
                AppData.SCH2NoToast("現在表示中座標取得失敗: " + AxxxalertDialog.toString());
            }
            L_x = lonToTileX(L_lon, L_z);
            L_y = latToTileY(L_lat, L_z);

            L_fileEnding = getFileEnding(Aurl);
            // Builds a tile source with the same name, zoom range, file ending and a 256-pixel
            // tile size as the entry that will be registered, so the probe URL uses the same
            // template expansion.
            L_onlineMap2 = new XYTileSource2BE(Aname, AzoomMin, AzoomMax, 256, L_fileEnding, new String[]{Aurl});
            // osmdroid's MapTileIndex packs zoom, x and y into one long, which getTileURLString
            // takes as input.
            L_tileIndex = MapTileIndex.getTileIndex(L_z, L_x, L_y);
            L_url = L_onlineMap2.getTileURLString(L_tileIndex);

            AppData.SCH2NoToast("XYZタイルHTTP確認URL: " + L_url);
            AppData.SCH2NoToast("XYZタイルHTTP確認座標: lat=" + L_lat + ", lon=" + L_lon + ", z=" + L_z + ", x=" + L_x + ", y=" + L_y);
            return L_url;
        }
        catch(Throwable A1)
        {
            AppData.SCH2NoToast("XYZタイルHTTP確認URL作成失敗: " + A1.toString());
            // If building the probe fails, the raw template is returned and probed instead.
            return Aurl;
        }
    }
    /**
     * Web Mercator column: the longitude shifted to 0..360 as a fraction of 2^z tiles; e.g. lon
     * 139.69 at z=10 gives 319.69/360*1024 = 909.3, floored to 909.
     */
    private int lonToTileX(double Alon, int Az)
    {
        int		L_x;

        try
        {
            L_x = (int)Math.floor((Alon + 180.0d) / 360.0d * (1 << Az));
        }
        catch(Throwable A1)
        {
            L_x = 0;
        }
        return L_x;
    }
    /**
     * Web Mercator row, where row 0 is the northern edge; e.g. lat 35.68 at z=10: ln(tan+sec) =
     * ln(0.7181+1.2311) = 0.6674, (1-0.6674/pi)/2*1024 = 403.2, floored to 403.
     */
    private int latToTileY(double Alat, int Az)
    {
        int		L_y;
        double	L_latRad;

        try
        {
            L_latRad = Math.toRadians(Alat);
            L_y = (int)Math.floor(
                (1.0d - (Math.log(Math.tan(L_latRad) + 1.0d / Math.cos(L_latRad)) / Math.PI)) / 2.0d * (1 << Az)
            );
        }
        catch(Throwable A1)
        {
            L_y = 0;
        }
        return L_y;
    }

    /**
     * 入力値をOnlineMapServerControllerへ組み込んで一時保持用JSONを保存し、
     * その仮地図を表示する確認画面へ進みます。
     *
     * 対応策
     * A1：同じ入力で再度「登録確認」を押した場合は、仮保存関連データを再作成せず確認画面だけ再表示する。
     */
    private void registerUserXyzTile(String Aname, String Aurl, int AzoomMin, int AzoomMax,boolean AisHttpRequestOK)
    {
        try
        {
            OnlineMapServerController L_onlineMapServerController = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
            if(L_onlineMapServerController == null)
            {
                Toast.makeTextPostShow(pappPointa, "OnlineMap設定情報が見つかりません。", 0);
                return;
            }
            // Both maps are written below, so a missing one stops registration with a toast before
            // anything changes.
            if(L_onlineMapServerController.ONLINE_MAP_SETTING_DATA == null || L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME == null)
            {
                Toast.makeTextPostShow(pappPointa, "OnlineMap設定情報が見つかりません。", 0);
                return;
            }

            if(m_isEditMode == true)
            {
                // 編集時は新規仮登録せず、既存MapKeyの内容を更新して確認画面へ進む。
                registerEditXyzTile(Aname, Aurl, AzoomMin, AzoomMax,AisHttpRequestOK);
                return;
            }

            // 同じ入力のまま「登録して確認」を押し直した時は、既存の確認情報を維持する。
            if(m_isRegisterConfirmed == true && m_registeredMapKey != null && m_registeredMapKey.length() > 0)
            {
                // Unchanged inputs reopen the confirm view on the existing key, keeping its entry,
                // temp JSON and cache folder as they are.
                if(isSameRegisteredInput(Aname, Aurl, AzoomMin, AzoomMax) == true)
                {
                    openXyzConfirmView(m_registeredMapKey, Aname, Aurl, AzoomMin, AzoomMax,AisHttpRequestOK);
                    return;
                }

                // Changed inputs discard the previous provisional entry first, which also removes
                // its cache folder and restores the display snapshot, so at most one provisional
                // entry exists at a time.
                deleteRegisteredMapOnly(m_registeredMapKey);
                m_registeredMapKey = "";
                m_isRegisterConfirmed = false;
                m_registeredName = "";
                m_registeredUrl = "";
                m_registeredZoomMin = -1;
                m_registeredZoomMax = -1;
            }

            makeSafeFileName(Aname);
            // The key is unique per millisecond, e.g. "user_xyz_" followed by the current epoch
            // milliseconds.
            String mapKey = "user_xyz_" + System.currentTimeMillis();
            String fileEnding = getFileEnding(Aurl);

            OnlineMapContent onlineMapContent = new OnlineMapContent(
                    Aname,
                    Aname,
                    mapKey,
                    AzoomMin,
                    AzoomMax,
                    22,
                    AzoomMax,
                    Aurl,
                    fileEnding,
                    (Integer)256,
                    0
            );
            onlineMapContent.m_createDate = OnlineMapServerController.getNowCreateDate();
            // ONLINE_MAP_SETTING_DATAへ直接格納する。
            L_onlineMapServerController.ONLINE_MAP_SETTING_DATA.put(mapKey, onlineMapContent);

            // Folder names come from the display name, e.g. "My:Map / v2" becomes "xyz_My_Map_v2";
            // if another key already uses that name, "_" plus the map key is appended so the tiles
            // of the two maps never share a folder.
            String cacheFolder = makeUserOnlineMapCacheFolderName(Aname, mapKey);
            // 既存地図と同じフォルダ名になる場合は、MapKeyを付けて別フォルダにする。
            if(L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.containsValue(cacheFolder))
            {
                cacheFolder = cacheFolder + "_" + mapKey;
            }
            L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.put(mapKey, cacheFolder);

            // 一時保持用の設定キーでJSONを保存する。
            L_onlineMapServerController.saveTempOnlineMapSettingJson(mapKey);

            // Recorded after every write has succeeded; an exception before this point leaves the
            // flags as they were, even though the maps may already hold the entry.
            m_registeredMapKey = mapKey;
            m_isRegisterConfirmed = true;
            m_registeredName = Aname;
            m_registeredUrl = Aurl;
            m_registeredZoomMin = AzoomMin;
            m_registeredZoomMax = AzoomMax;

            // Inputs stay locked while the confirm view shows this entry, so the fields cannot
            // drift from the registered values until the back-edit callback unlocks them.
            setInputEnabled(false);

            openXyzConfirmView(m_registeredMapKey, Aname, Aurl, AzoomMin, AzoomMax,AisHttpRequestOK);
        }
        catch(Throwable A1)
        {
            AppData.SCH2("XYZタイル仮登録失敗: " + A1.toString());
        }
    }
    /**
     * 編集時は新規仮登録ではなく、既存MapKeyの内容だけを更新して確認画面へ進みます。
     */
    private void registerEditXyzTile(String Aname, String Aurl, int AzoomMin, int AzoomMax,boolean AisHttpRequestOK)
    {
        try
        {
            OnlineMapServerController L_onlineMapServerController = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
            if(L_onlineMapServerController == null || L_onlineMapServerController.ONLINE_MAP_SETTING_DATA == null || L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME == null)
            {
                Toast.makeTextPostShow(pappPointa, "OnlineMap設定情報が見つかりません。", 0);
                return;
            }
            if(m_editMapKey == null || m_editMapKey.length() == 0)
            {
                Toast.makeTextPostShow(pappPointa, "編集対象のMapKeyが見つかりません。", 0);
                return;
            }
            String fileEnding = getFileEnding(Aurl);

            // 既存のキャッシュフォルダ名を維持したまま、表示情報だけ更新する。
            // 既存情報は復元用に保持しているため、取り消し時は編集前情報へ戻す。
            OnlineMapContent L_content = L_onlineMapServerController.ONLINE_MAP_SETTING_DATA.get(m_editMapKey);
            // The creation date is taken from the snapshot first, then from the live entry, and
            // only then from the current time, so editing keeps the original date.
            String createDate = m_editBeforeCreateDate;
            if((createDate == null || createDate.length() == 0) && L_content != null)
            {
                createDate = L_content.m_createDate;
            }
            if(createDate == null || createDate.length() == 0)
            {
                createDate =  OnlineMapServerController.getNowCreateDate();
            }
            OnlineMapContent onlineMapContent = new OnlineMapContent(
                    Aname,
                    Aname,
                    m_editMapKey,
                    AzoomMin,
                    AzoomMax,
                    22,
                    AzoomMax,
                    Aurl,
                    fileEnding,
                    (Integer)256,
                    0
            );
            onlineMapContent.m_createDate = createDate;
            // ONLINE_MAP_SETTING_DATAへ直接格納する。
            L_onlineMapServerController.ONLINE_MAP_SETTING_DATA.put(m_editMapKey, onlineMapContent);
            // Keeps the folder that was mapped when editing began; when there was none, the name
            // is derived from the pre-edit name, so the preview does not switch folders with each
            // name change.
            if(m_editOriginalCacheFolder != null && m_editOriginalCacheFolder.length() > 0)
            {
                L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.put(m_editMapKey, m_editOriginalCacheFolder);
            }
            else
            {
                L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.put(m_editMapKey, makeUserOnlineMapCacheFolderName(m_editBeforeName, m_editMapKey));
            }

            // The edited key becomes the registered key, which marks the edit as pending for OnOK
            // and onSettingDelete.
            m_registeredMapKey = m_editMapKey;
            m_isRegisterConfirmed = true;
            m_registeredName = Aname;
            m_registeredUrl = Aurl;
            m_registeredZoomMin = AzoomMin;
            m_registeredZoomMax = AzoomMax;

            setInputEnabled(false);
            openXyzConfirmView(m_editMapKey, Aname, Aurl, AzoomMin, AzoomMax,AisHttpRequestOK);
        }
        catch(Throwable AxxxRegEdit)
        {
            AppData.SCH2("XYZタイル編集仮更新失敗: " + AxxxRegEdit.toString());
        }
    }
    /**
     * 仮登録/編集済みXYZ地図を確認画面に表示します。
     *
     * 対応策
     * A1：確認画面を開く前の本番地図選択状態を保持し、確認対象の地図へ切り替える。
     * A2：本登録時に本体JSONへ反映するコールバックを渡す。
     */
    private void openXyzConfirmView(String mapKey, String name, String url, int zoomMin, int zoomMax,boolean AisHttpRequestOK)
    {
        try
        {
            // 確認画面へ進む前に、現在の本番地図選択状態を保持する。
            // これにより、XYZタイルをONLINE_MAP_USE_1へ切り替えても、閉じる/取り消し時に戻せる。
            saveBeforeMapSettingOnce();

            // 確認対象MapKeyを表示地図設定へ切り替える。
            AppData.m_Configsys.SetPropVal("ONLINE_MAP_USE_1", mapKey );
            AppData.m_Configsys.SetPropVal("pOSM表示", String.valueOf(Brb3PropOnlineMapSetting.ONLINE_MAP_DISP_1));
            // The switch is persisted immediately, so the preview key is stored in the config
            // until it is committed or restored.
            AppData.m_Configsys.SaveMap();
            pappPointa.m_Aruq2DContenaView.m2DView.redrawOnDispPosition();

            // PushView receives the class name and its result is cast, so it must return a
            // Brb3PropOnlineMapXyzConfirm.
            Brb3PropOnlineMapXyzConfirm L_confirmView= (Brb3PropOnlineMapXyzConfirm)pappPointa.m_axBroad3Change.PushView(Brb3PropOnlineMapXyzConfirm.class.getName());
            L_confirmView.initData(mapKey, name, url, zoomMin, zoomMax,AisHttpRequestOK,m_isEditMode);
            // Runs when the user goes back from the confirm view; only the inputs are unlocked,
            // and the provisional entry stays registered for the next round.
            L_confirmView.m_backEditCallback = (A) -> {
                try
                {
                    // 確認画面からこの画面に戻った場合は、再編集または再登録を続ける。
                    setInputEnabled(true);
                }
                catch(Throwable AxxxShowView)
                {
                    AppData.SCH2(AxxxShowView.toString());
                }
            };
            // Commit path. The name and URL are those captured when this confirm view was opened,
            // and the key comes from the confirm view.
            L_confirmView.m_addCallback = (AmapKey) -> {
                try
                {
                    // 確認画面の本登録で、本体のJSONへ保存する。
                    OnlineMapServerController L_onlineMapServerController = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
                    if(L_onlineMapServerController != null)
                    {
                        // Target folder name for the final entry; in edit mode it is suffixed with
                        // the key only when it differs from the original folder and another key
                        // already uses it.
                        String newSafeName = makeUserOnlineMapCacheFolderName(name, AmapKey);
                        if(m_isEditMode == true)
                        {
                            // 既存地図と同じフォルダ名になる場合は、MapKeyを付けて別フォルダにする。
                            if(newSafeName.equals(m_editOriginalCacheFolder) == false && L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.containsValue(newSafeName))
                            {
                                newSafeName = newSafeName + "_" + AmapKey;
                            }
                            // 編集時はMapKeyを変えず、キャッシュフォルダ名だけ地図名から生成した名前にする。
                            boolean isUrlChanged = isSameText(m_editBeforeUrl, url) == false;
                            boolean isFolderNameChanged = (m_editOriginalCacheFolder != null && newSafeName != null && m_editOriginalCacheFolder.compareTo(newSafeName) != 0);
                            // A changed URL deletes the original folder and maps the key to the
                            // new name; otherwise a changed name renames the folder, and when
                            // neither changed the mapping is rewritten with the same name.
                            if(isUrlChanged == true)
                            {
                                // URLが変わった場合は、旧URL由来の古いタイルが使用されないように旧キャッシュフォルダを削除する。
                                deleteUserOnlineMapCacheFolder(m_editOriginalCacheFolder);
                                if(L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME != null)
                                {
                                    L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.put(AmapKey, newSafeName);
                                }
                            }
                            else if(isFolderNameChanged == true)
                            {
                                // URLは同じで名前だけ変わった場合は、既存キャッシュフォルダの名前を変更する。
                                if(renameUserOnlineMapCacheFolder(m_editOriginalCacheFolder, newSafeName) == false)
                                {
                                    Toast.makeTextPostShow(pappPointa, "キャッシュフォルダ名の変更に失敗しました。", 0);
                                    // 変更できなかった場合は、本体設定側に旧フォルダ名を維持する。
                                    if(L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME != null)
                                    {
                                        L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.put(AmapKey, m_editOriginalCacheFolder);
                                    }
                                    return;
                                }
                                if(L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME != null)
                                {
                                    L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.put(AmapKey, newSafeName);
                                }

                            }
                            else
                            {
                                if(L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME != null)
                                {
                                    L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.put(AmapKey, newSafeName);
                                }

                            }
                            // 一時保持用JSONは削除し、本体JSONへ保存する。
                            L_onlineMapServerController.deleteTempOnlineMapSettingJson();
                            L_onlineMapServerController.saveOnlineMapSettingJson();
                        }
                        else
                        {
                            // New entries are committed by the controller from the temporary
                            // settings for this key.
                            L_onlineMapServerController.commitTempOnlineMapSetting(AmapKey);
                        }

                    }

                    // 本登録時は選択状態を取り消さず、そのまま確定する。
                    AppData.m_Configsys.SetPropVal("ONLINE_MAP_USE_1", AmapKey);
                    AppData.m_Configsys.SetPropVal("pOSM表示", String.valueOf(Brb3PropOnlineMapSetting.ONLINE_MAP_DISP_1));
                    AppData.m_Configsys.SaveMap();

                    closeConfirmAndThisView();
                }
                catch(Throwable AxxxAdd)
                {
                    AppData.SCH2(AxxxAdd.toString());
                }
            };
        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
        }
    }
    /**
     * XYZタイルの仮登録済み設定を削除します。
     */
    private void deleteRegisteredMapOnly(String mapKey)
    {
        String cacheFolder;

        try
        {
            if(mapKey == null || mapKey.length() == 0)
            {
                return;
            }
            OnlineMapServerController L_onlineMapServerController = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;

            cacheFolder = "";
            if(L_onlineMapServerController != null && L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME != null)
            {
                // The folder name is read before the removal below, since the key's mapping is
                // gone afterwards; a null result is ignored by the delete helper.
                cacheFolder = L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.get(mapKey);
            }

            if(L_onlineMapServerController != null)
            {
                if(L_onlineMapServerController.ONLINE_MAP_SETTING_DATA != null)
                {
                    L_onlineMapServerController.ONLINE_MAP_SETTING_DATA.remove(mapKey);
                }
                if(L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME != null)
                {
                    L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.remove(mapKey);
                }
                // 一時保持用データなので、一時保持用JSONも削除する。
                L_onlineMapServerController.deleteTempOnlineMapSettingJson();
                // The main JSON is rewritten from maps that no longer contain the key, so the
                // provisional entry is not kept there.
                L_onlineMapServerController.saveOnlineMapSettingJson();
            }
            // 登録画面に入る前の選択状態へ戻す。
            restoreBeforeMapSetting();
            // 仮登録したMapKeyのキャッシュフォルダを削除する。
            deleteUserOnlineMapCacheFolder(cacheFolder);
        }
        catch(Throwable A1)
        {
            AppData.SCH2("XYZタイル登録情報削除失敗: " + A1.toString());
        }
    }

    /**
     * 地図名からキャッシュフォルダ名を作成します。
     * 追加時と編集時は基本的にこの命名を使う。
     */
    private String makeUserOnlineMapCacheFolderName(String Aname, String AmapKey)
    {
        String L_safeName;

        try
        {
            L_safeName = Aname;
            if(L_safeName == null || L_safeName.length() == 0)
            {
                L_safeName = "map";
            }
            L_safeName = L_safeName.trim();
            L_safeName = L_safeName.replace("\\", "_");
            L_safeName = L_safeName.replace("/", "_");
            L_safeName = L_safeName.replace(":", "_");
            L_safeName = L_safeName.replace("*", "_");
            L_safeName = L_safeName.replace("?", "_");
            L_safeName = L_safeName.replace("\"", "_");
            L_safeName = L_safeName.replace("<", "_");
            L_safeName = L_safeName.replace(">", "_");
            L_safeName = L_safeName.replace("|", "_");
            L_safeName = L_safeName.replace(" ", "_");
            L_safeName = L_safeName.replace("　", "_");
            // Collapsing runs of "_" repeats until none remain, e.g. "a___b" becomes "a_b".
            while(L_safeName.indexOf("__") >= 0)
            {
                L_safeName = L_safeName.replace("__", "_");
            }
            while(L_safeName.startsWith("_"))
            {
                L_safeName = L_safeName.substring(1);
            }
            while(L_safeName.endsWith("_"))
            {
                L_safeName = L_safeName.substring(0, L_safeName.length() - 1);
            }
            if(L_safeName.length() == 0)
            {
                L_safeName = "map";
            }

            return "xyz_" + L_safeName;
        }
        catch(Throwable A1)
        {
            return "xyz_map";
        }
    }
    /**
     * 地図設定削除ボタン押下時の処理です。
     *
     * 対応策
     * A1：編集時は登録しないで、編集内容復元と選択状態の復元を実行してから、自身で地図設定画面へ戻す。
     * A2：仮登録済みの場合は仮登録地図を削除してから地図設定画面へ戻す。
     * A3：仮登録していない場合は、そのまま地図設定画面へ戻す。
     */
    private void onSettingDelete()
    {
        try
        {
            if(m_isEditMode == true)
            {
                // In edit mode the pre-edit entry and display settings are restored even if the
                // confirm view was never reached, which simply rewrites the unchanged data.
                restoreEditBeforeData();
                restoreBeforeMapSetting();
                closeThisView();
                return;
            }

            if(m_isRegisterConfirmed == true && m_registeredMapKey != null && m_registeredMapKey.length() != 0)
            {
                deleteRegisteredMapAndBack();
                return;
            }

            closeThisView();
        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
        }
    }

    /**
     * 対応策
     * A1：XYZ編集時に変更した地図設定を、編集前の内容へ戻す。
     * 　　　本体の地図設定データへ既存内容を戻す処理のみ担い、キャッシュは削除しない。
     */
    private void restoreEditBeforeData()
    {
        String				L_fileEnding;
        OnlineMapContent	L_onlineMapContent;

        try
        {
            if(m_isEditMode == false)
            {
                return;
            }
            if(m_editMapKey == null || m_editMapKey.length() == 0)
            {
                return;
            }
            OnlineMapServerController L_onlineMapServerController = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
            if(L_onlineMapServerController == null || L_onlineMapServerController.ONLINE_MAP_SETTING_DATA == null)
            {
                return;
            }

            // The snapshot file ending is preferred; only an empty one is guessed again from the
            // pre-edit URL.
            L_fileEnding = m_editBeforeFileEnding;
            if(L_fileEnding == null || L_fileEnding.length() == 0)
            {
                L_fileEnding = getFileEnding(m_editBeforeUrl);
            }

            L_onlineMapContent = new OnlineMapContent(
                    m_editBeforeName,
                    m_editBeforeName,
                    m_editMapKey,
                    m_editBeforeZoomMin,
                    m_editBeforeZoomMax,
                    22,
                    m_editBeforeZoomMax,
                    m_editBeforeUrl,
                    L_fileEnding,
                    (Integer)256,
                    0
            );
            L_onlineMapContent.m_createDate = m_editBeforeCreateDate;
            L_onlineMapServerController.ONLINE_MAP_SETTING_DATA.put(m_editMapKey, L_onlineMapContent);
            // The original folder is put back even when it is empty, so the mapping matches what
            // was read at edit start.
            if(L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME != null)
            {
                // フォルダ名は編集開始時点のものを維持する。
                L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.put(m_editMapKey, m_editOriginalCacheFolder);
            }

            // 一時保持用JSONは削除し、本体JSONには編集前内容だけを戻す。
            L_onlineMapServerController.deleteTempOnlineMapSettingJson();
            L_onlineMapServerController.saveOnlineMapSettingJson();
        }
        catch(Throwable A1)
        {
            AppData.SCH2("XYZタイル編集内容復元失敗: " + A1.toString());
        }
    }

    /**
     * 仮登録済み地図を削除し、地図設定画面へ戻ります。
     */
    private void deleteRegisteredMapAndBack()
    {
        String L_mapKey;
        String L_cacheFolder;
        OnlineMapServerController L_onlineMapServerController;

        try
        {
            // The key is read from the field here because the field is cleared only after every
            // removal step.
            L_mapKey = m_registeredMapKey;
            L_onlineMapServerController = pappPointa.m_Aruq2DContenaView.m_onlineMapServerController;
            if(L_onlineMapServerController != null && L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME != null)
            {
                // 仮保存した地図だけを削除する。
                L_cacheFolder = L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.get(L_mapKey);
            }
            else
            {
                L_cacheFolder = "";
            }

            if(L_onlineMapServerController != null)
            {
                if(L_onlineMapServerController.ONLINE_MAP_SETTING_DATA != null)
                {
                    L_onlineMapServerController.ONLINE_MAP_SETTING_DATA.remove(L_mapKey);
                }
                if(L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME != null)
                {
                    L_onlineMapServerController.ONLINE_MAP_SETTING_FILE_NAME.remove(L_mapKey);
                }
                // 一時保持情報に続いて、一時保持用JSONも削除する。
                L_onlineMapServerController.deleteTempOnlineMapSettingJson();
                L_onlineMapServerController.saveOnlineMapSettingJson();
            }

            // 登録画面に入る前の選択状態へ戻す。
            restoreBeforeMapSetting();

            // 仮登録地図のキャッシュも削除する。
            deleteUserOnlineMapCacheFolder(L_cacheFolder);

            // 削除完了後なので仮登録値をクリアして、ここから地図設定画面へ戻る。
            m_registeredMapKey = "";
            m_isRegisterConfirmed = false;
            // The name, URL and zoom fields are not reset, but with the flag false,
            // isSameRegisteredInput cannot match them.
            closeThisView();
        }
        catch(Throwable A1)
        {
            AppData.SCH2("XYZタイル設定削除失敗: " + A1.toString());
        }
    }

    /**
     * XYZ入力画面を閉じます。
     */
    private void closeThisView()
    {
        try
        {
            if(m_parentKanriClass2 != null)
            {
                // 地図追加から地図設定画面へ
                m_parentKanriClass2.popView();
            }
            if(m_processEndBack != null)
            {
                m_processEndBack.accept(1);
            }
        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
        }
    }

    /**
     * XYZ追加・編集確認画面からこの入力画面まで閉じます。
     *
     * 対応策
     * A1：確認画面とこの画面の2画面分を戻る。
     */
    private void closeConfirmAndThisView()
    {
        try
        {
            if(m_parentKanriClass2 != null)
            {
                m_parentKanriClass2.popView();
                m_parentKanriClass2.popView();
            }
            if(m_processEndBack != null)
            {
                m_processEndBack.accept(1);
            }
        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
        }
    }

    /**
     * Records the current display settings before the first preview switch; later calls return at
     * once, so repeated confirm rounds cannot replace the snapshot with a preview key.
     */
    private void saveBeforeMapSettingOnce()
    {
        try
        {
            if(m_isBeforeMapSettingSaved == true)
            {
                return;
            }

            m_beforeOnlineMapUse1 = AppData.m_Configsys.GetPropString("ONLINE_MAP_USE_1");
            m_beforePOSMDisp = AppData.m_Configsys.GetPropString("pOSM表示");

            // A missing selection is stored as empty, and an empty display mode defaults to "1".
            if(m_beforeOnlineMapUse1 == null)
            {
                m_beforeOnlineMapUse1 = "";
            }
            if(m_beforePOSMDisp == null || m_beforePOSMDisp.length() == 0)
            {
                m_beforePOSMDisp = String.valueOf(1);
            }

            m_isBeforeMapSettingSaved = true;
        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
        }
    }
    /**
     * Writes the snapshot back, persists it and redraws; without a snapshot it does nothing.
     */
    private void restoreBeforeMapSetting()
    {
        try
        {
            if(m_isBeforeMapSettingSaved == false)
            {
                return;
            }

            // An empty snapshot value is not written, so that setting keeps its current value.
            if(m_beforeOnlineMapUse1 != null && m_beforeOnlineMapUse1.length() > 0)
            {
                AppData.m_Configsys.SetPropVal("ONLINE_MAP_USE_1", m_beforeOnlineMapUse1);
            }
            if(m_beforePOSMDisp != null && m_beforePOSMDisp.length() > 0)
            {
                AppData.m_Configsys.SetPropVal("pOSM表示", m_beforePOSMDisp);
            }

            AppData.m_Configsys.SaveMap();
            pappPointa.m_Aruq2DContenaView.m2DView.redrawOnDispPosition();
        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
        }
    }

    /**
     * Applies one enabled state to all four inputs, skipping any that were not found.
     */
    private void setInputEnabled(boolean Aenable)
    {
        try
        {
            if(m_edtName != null)
            {
                m_edtName.setEnabled(Aenable);
            }
            if(m_edtUrl != null)
            {
                m_edtUrl.setEnabled(Aenable);
            }
            if(m_edtZoomMin != null)
            {
                m_edtZoomMin.setEnabled(Aenable);
            }
            if(m_edtZoomMax != null)
            {
                m_edtZoomMax.setEnabled(Aenable);
            }
        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
        }
    }

    /**
     * Returns the trimmed text, or "" for a missing field or any failure, so callers never receive
     * null.
     */
    private String getEditText(EditText Aedt)
    {
        String				L_ret;

        L_ret = "";
        try
        {
            if(Aedt != null && Aedt.getText() != null)
            {
                L_ret = Aedt.getText().toString().trim();
            }
        }
        catch(Throwable A1)
        {
            L_ret = "";
        }
        return L_ret;
    }

    /**
     * Parses the trimmed field, e.g. " 7 " gives 7, while "" or "1.5" gives the supplied default.
     */
    private int getIntEditText(EditText Aedt, int Adef)
    {
        String				L_work;

        try
        {
            L_work = getEditText(Aedt);
            if(L_work.length() == 0)
            {
                return Adef;
            }
            return Integer.parseInt(L_work);
        }
        catch(Throwable A1)
        {
            return Adef;
        }
    }
    /**
     * XYZタイルのファイル終端をURLから推定します。
     * jpg系・webp以外は png を指定します。
     */
    private String getFileEnding(String Aurl)
    {
        String		L_work;

        try
        {
            if(Aurl == null)
            {
                return ".png";
            }
            L_work = Aurl.toLowerCase();
            if(L_work.indexOf(".jpg") >= 0 || L_work.indexOf(".jpeg") >= 0)
            {
                return ".jpg";
            }
            if(L_work.indexOf(".webp") >= 0)
            {
                return ".webp";
            }
            return ".png";
        }
        catch(Throwable A1)
        {
            return ".png";
        }
    }

    /**
     * XYZ地図の表示名をファイル名として使える文字列へ整形します。
     */
    private String makeSafeFileName(String Aname)
    {
        String		L_work;

        try
        {
            L_work = Aname.trim();
            L_work = L_work.replaceAll("[\\\\/:*?\"<>|]", "_");
            L_work = L_work.replaceAll("\\s+", "_");
            if(L_work.length() == 0)
            {
                L_work = "map";
            }
            if(L_work.length() > 30)//長すぎる名前は30文字に切り詰める
            {
                L_work = L_work.substring(0, 30);
            }
            return L_work;
        }
        catch(Throwable A1)
        {
            return "map";
        }
    }

    /**
     * 仮登録地図を取り消す場合などに、指定したキャッシュフォルダを削除します。
     */
    private void deleteUserOnlineMapCacheFolder(String Afoldername)
    {
        String				L_path;
        File				L_folder;

        try
        {
            if(Afoldername == null || Afoldername.length() == 0)
            {
                return;
            }
            if(Afoldername.compareTo("null") == 0)
            {
                return;
            }

            // The path is the CheckSDCard result, then AppData.ONLINE_MAP_CACHE_FOLDER, then "/"
            // and the name.
            L_path = jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER + "/" + Afoldername;
            L_folder = new File(L_path);

            deleteFileOrDirectory(L_folder);
        }
        catch(Throwable A1)
        {
            AppData.SCH2("XYZタイルキャッシュフォルダ削除失敗: " + A1.toString());
        }
    }

    /**
     * 新旧文字列が同じかどうか判定します。
     * URL変更時にキャッシュフォルダを整理するため、編集画面中の比較に使います。
     */
    private boolean isSameText(String Aleft, String Aright)
    {
        String			L_left;
        String			L_right;

        L_left = (Aleft == null) ? "" : Aleft;
        L_right = (Aright == null) ? "" : Aright;

        try
        {
            return L_left.trim().compareTo(L_right.trim()) == 0;
        }
        catch(Throwable A1)
        {
            return false;
        }
    }
    /**
     * XYZ地図キャッシュフォルダ名を、新しいフォルダ名へ変更します。
     * 対応策
     * A1：キャッシュ格納先フォルダだけ、地図名から生成される安全名へ変更する。
     * A2：MapKey、本体設定、地図名、ズームなどの他項目には触らない。
     */
    private boolean renameUserOnlineMapCacheFolder(String AoldFolderName, String ANewFolderName)
    {
        String			L_path;
        File			L_oldFolder;
        File			L_newFolder;
        File[]			L_fileList;

        try
        {
            if(AoldFolderName == null || AoldFolderName.length() == 0)
            {
                return true;
            }
            if(ANewFolderName == null || ANewFolderName.length() == 0)
            {
                return false;
            }
            if(AoldFolderName.compareTo(ANewFolderName) == 0)
            {
                return true;
            }
            if(AoldFolderName.compareTo("null") == 0)
            {
                return true;
            }
            if(ANewFolderName.compareTo("null") == 0)
            {
                return false;
            }

            L_path = jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER + "/" + AoldFolderName;
            L_oldFolder = new File(L_path);
            L_path = jbase.CheckSDCard() + AppData.ONLINE_MAP_CACHE_FOLDER + "/" + ANewFolderName;
            L_newFolder = new File(L_path);

            if(L_oldFolder.exists() == false)
            {
                return true;
            }
            // An existing but empty target is removed first, because File.renameTo generally fails
            // when the destination exists.
            if(L_newFolder.exists() == true)
            {
                L_fileList = L_newFolder.listFiles();
                if(L_fileList == null || L_fileList.length == 0)
                {
                    // フォルダ変更先が空なら、変更先フォルダは削除して変更する。
                    L_newFolder.delete();
                }
                else
                {
                    // フォルダ変更先に中身がある場合は変更しない。
                    AppData.SCH2("キャッシュフォルダ変更先が既に存在します: " + ANewFolderName);
                    return false;
                }
            }

            // File.renameTo reports failure only through its return value, so false is logged and
            // passed to the caller, which then keeps the old mapping.
            if(L_oldFolder.renameTo(L_newFolder) == false)
            {
                AppData.SCH2("キャッシュフォルダ名変更失敗: " + AoldFolderName + " -> " + ANewFolderName);
                return false;
            }
            return true;
        }
        catch(Throwable A1)
        {
            AppData.SCH2("キャッシュフォルダ名変更失敗: " + A1.toString());
            return false;
        }
    }
    /**
     * ファイルまたはフォルダを再帰的に削除します。
     */
    private boolean deleteFileOrDirectory(File Afile)
    {
        File[]		L_childList;

        try
        {
            if(Afile == null || Afile.exists() == false)
            {
                return true;
            }
            if(Afile.isDirectory() == true)
            {
                L_childList = Afile.listFiles();
                if(L_childList != null)
                {
                    for(File L_child : L_childList)
                    {
                        // Each child's result is ignored, so the return value reflects only
                        // whether the top-level file or folder itself was deleted.
                        deleteFileOrDirectory(L_child);
                    }
                }
            }
            return Afile.delete();
        }
        catch(Throwable A1)
        {
            AppData.SCH2NoToast("ファイル削除失敗: " + A1.toString());
            return false;
        }
    }

    /**
     * 戻る（バックキー・ハードキー）
     * 対応策１：OnOKと同じ処理に統一
     */
    @Override
    public void OnCancel()
    {
        OnOK();
    }
    /**
     * この画面から戻る時の処理です。
     *
     * 対応策
     * A1：編集時は、仮更新済みなら編集内容復元と選択状態の復元を実行してから戻る。
     * A2：新規追加時は、仮登録済みなら仮登録地図を削除してから戻る。
     */
    @Override
    public void OnOK()
    {
        try
        {
            if(m_isEditMode == true)
            {
                // Edits are rolled back only after a confirm round; before that, the stored entry
                // was never changed, so popping is enough.
                if(m_isRegisterConfirmed == true && m_registeredMapKey != null && m_registeredMapKey.length() > 0)
                {
                    restoreEditBeforeData();
                    restoreBeforeMapSetting();
                    // 仮更新状態も消しておく。
                    m_registeredMapKey = "";
                    m_isRegisterConfirmed = false;
                }
                m_parentKanriClass2.popView();
                return;
            }

            // In add mode the provisional entry, temp JSON, snapshot and cache folder are removed
            // before leaving, and the fields are reset so no stale key survives.
            if(m_isRegisterConfirmed == true && m_registeredMapKey != null && m_registeredMapKey.length() > 0)
            {
                deleteRegisteredMapOnly(m_registeredMapKey);
                m_registeredMapKey = "";
                m_isRegisterConfirmed = false;
                m_registeredName = "";
                m_registeredUrl = "";
                m_registeredZoomMin = -1;
                m_registeredZoomMax = -1;
            }
            m_parentKanriClass2.popView();
        }
        catch(Throwable A1)
        {
            AppData.SCH2(A1.toString());
        }
    }

    /**
     * True only while a provisional entry exists and all four values match exactly; inputs arrive
     * already trimmed from getEditText, so "Topo" matches "Topo", and any exception counts as a
     * change.
     */
    private boolean isSameRegisteredInput(String Aname, String Aurl, int AzoomMin, int AzoomMax)
    {
        try
        {
            if(m_isRegisterConfirmed == false)
            {
                return false;
            }
            if(m_registeredMapKey == null || m_registeredMapKey.length() == 0)
            {
                return false;
            }
            if(m_registeredName.compareTo(Aname) != 0)
            {
                return false;
            }
            if(m_registeredUrl.compareTo(Aurl) != 0)
            {
                return false;
            }
            if(m_registeredZoomMin != AzoomMin)
            {
                return false;
            }
            if(m_registeredZoomMax != AzoomMax)
            {
                return false;
            }
            return true;
        }
        catch(Throwable A1)
        {
            return false;
        }
    }
}
