/*
 * Shows a confirmation panel for an XYZ tile map setting. initData stores the name, URL, zoom
 * range, HTTP check result and edit mode, and fills the text views. It also makes the main CAD
 * view visible behind the panel and raises the panel to the front. OnLayoutInitialAfter hides the
 * main CAD title, status area and side icons. Both exits restore those three views, set the main
 * CAD view GONE and pass the map key to their callback: back-edit (its button or OnCancel) and add
 * (its button or OnOK). Only back-edit pops this view from its parent manager.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseNetwork;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.broadsupport3.custom.RoundedPreviewMaskView;

import selleNo.environment.JTerminalEnviron;

/**
 * XYZタイル設定の確認パネル。
 *
 * 名前・URL・ズーム下限・ズーム上限の最終確認、「戻って編集」「追加」を担当する。
 */
public class Brb3PropOnlineMapXyzConfirm extends AxViewBase3 implements View.OnClickListener {

    /**
     * Set by casting the constructor's context outside the try block, so constructing with any
     * other Context type throws ClassCastException.
     */
    private ActAndAruqActivity pappPointa = null;

    /**
     * These defaults are never displayed, because setConfirmText is only called from initData
     * after it has overwritten every field.
     */
    private String m_mapKey = "";
    private String m_name = "";
    private String m_url = "";
    private int m_zoomMin = 5;
    private int m_zoomMax = 18;
    private boolean m_isHttpOk = true;

    /**
     * Public hooks set by the caller; each receives m_mapKey, and a null hook is simply skipped.
     */
    public Consumer<String> m_backEditCallback = null;
    public Consumer<String> m_addCallback = null;

    // 背後のメインCADを表示する直前の可視状態。
    private int m_mainCadOldVisibility = View.GONE;
    /**
     * Chooses both the title text and the toast message shown on add.
     */
    private boolean m_isEditMode = false;

    // ----------------------------------------------------------
    // コンストラクタ
    // ----------------------------------------------------------
    public Brb3PropOnlineMapXyzConfirm(Context context) {
        super(context);
        pappPointa = (ActAndAruqActivity) context;

        // Inflates the layout into this view, so the findViewById calls below and in later methods
        // search the panel's own children.
        try {
            LayoutInflater inflater = pappPointa.getLayoutInflater();
            inflater.inflate(R.layout.brb3_prop_online_map_xyz_confirm_view, this);

            // Both buttons route to onClick, which tells them apart by id.
            findViewById(R.id.btn_xyz_confirm_back_edit).setOnClickListener(this);
            findViewById(R.id.btn_xyz_confirm_add).setOnClickListener(this);
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    // ----------------------------------------------------------
    // 標準ライフサイクル
    // ----------------------------------------------------------
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs after every layout pass, because the preview area's edges are only known once its
        // parent has been laid out.
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing();
        adjustPreviewMaskWidth();
    }

    /**
     * 確認パネル基準でプレビューマスクの範囲を補正する。
     *
     * ・左右はプレビュー表示域の左端・右端に合わせる。
     * ・上下は固定の余白を取る。
     */
    private void adjustPreviewMaskWidth() {
        try {
            RoundedPreviewMaskView previewMask =
                    (RoundedPreviewMaskView) findViewById(R.id.view_xyz_preview_mask);

            View previewArea = findViewById(R.id.xyz_tile_confirm_area);
            // A layout without either view leaves the mask unchanged instead of failing.
            if (previewMask == null || previewArea == null) return;

            View parentView = (View) previewArea.getParent();
            if (parentView == null) return;

            int topMarginDp = 8;
            int buttomMarginDp = 10;

            // Horizontal margins come from the preview area's position inside its parent: a parent
            // 1080 px wide with the area spanning 40 to 1040 gives 40 px on the left and 1080 -
            // 1040 = 40 px on the right.
            float leftMarginPx = previewArea.getLeft();
            float rightMarginPx =
                    parentView.getWidth() - previewArea.getRight();

            // The vertical margins of 8 dp and 10 dp are converted to pixels, so they scale with
            // screen density while the horizontal ones follow the layout.
            previewMask.setPreviewMarginPx(
                    leftMarginPx, JTerminalEnviron.DpToPixcel(topMarginDp), rightMarginPx,
                    JTerminalEnviron.DpToPixcel(buttomMarginDp));
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Hides the three main CAD views; onBackEdit and onAdd are the places that set them VISIBLE
     * again.
     */
    @Override
    protected void OnLayoutInitialAfter() {
        // 確認中はメインCADのタイトル・情報行・サイドアイコンを隠す。
        Brb3MainCadScreen mainCad =
                ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2();
        mainCad.m_opeTitleView.setVisibility(View.INVISIBLE);

        mainCad.m_top_statusDispEria.setVisibility(View.INVISIBLE);

        mainCad.m_sideIconFlipper.setVisibility(View.INVISIBLE);
    }

    // ----------------------------------------------------------
    // 初期化
    // ----------------------------------------------------------

    /**
     * 表示するXYZ設定値とモードを受け取る。
     */
    public void initData(
            String mapKey,
            String name,
            String url,
            int zoomMinSetting,
            int zoomMaxSetting,
            boolean isHttpOk,
            boolean isEditMode
    ) {
        // Fields must be assigned before setConfirmText, which reads them, and showMainCadBehind
        // runs last so the panel is raised only after its text is filled.
        try {
            m_mapKey = mapKey;
            m_name = name;
            m_url = url;
            m_zoomMin = zoomMinSetting;
            m_zoomMax = zoomMaxSetting;
            m_isHttpOk = isHttpOk;
            m_isEditMode = isEditMode;

            setConfirmText();

            // 確認パネルの背後にメインCADを表示する。
            showMainCadBehind();

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    // ----------------------------------------------------------
    // 表示制御
    // ----------------------------------------------------------

    /**
     * メインCADを表示し、確認パネルをその前面に置く。
     */
    private void showMainCadBehind() {
        // The main CAD view is looked up by its class name in the activity's view manager; if it
        // is not registered, only bringToFront happens.
        try {
            AxViewBase3 prevMainCadView =
                    pappPointa.m_axBroad3Change.GetInterManageView(
                            Brb3MainCadScreen.class.getName());

            if (prevMainCadView != null) {
                // Records the visibility before forcing it to VISIBLE.
                m_mainCadOldVisibility = prevMainCadView.getVisibility();
                prevMainCadView.setVisibility(View.VISIBLE);
            }

            // 確認パネルを最前面に置く。
            bringToFront();

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Called by both exit paths; it sets the main CAD view GONE.
     */
    private void hideMainCadBehind() {
        try {
            AxViewBase3 prevMainCadView =
                    pappPointa.m_axBroad3Change.GetInterManageView(
                            Brb3MainCadScreen.class.getName());

            if (prevMainCadView != null) {
                prevMainCadView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    // ----------------------------------------------------------
    // AxViewBase3共通タイトル
    // ----------------------------------------------------------
    @Override
    public String SetTitleBX3() {
        // Edit mode selects the edit-confirmation title, otherwise the registration-confirmation
        // title is used.
        if (m_isEditMode) {
            return "XYZタイル編集確認";
        }
        return "XYZタイル登録確認";
    }
    // ----------------------------------------------------------
    // ボタン処理
    // ----------------------------------------------------------
    @Override
    public void onClick(View view) {
        try {
            // Ids other than the two buttons fall through and do nothing.
            int id = view.getId();

            if (id == R.id.btn_xyz_confirm_back_edit) {
                onBackEdit();
                return;
            }

            if (id == R.id.btn_xyz_confirm_add) {
                onAdd();
                return;
            }

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    // ----------------------------------------------------------
    // プレビュー
    // ----------------------------------------------------------

    /**
     * メインCADを表示し、確認パネル本体を隠す。
     */
    private void startPreview() {
        // Unlike showMainCadBehind, this hides the panel's root layout instead of raising the
        // panel, so the main CAD view underneath becomes visible.
        try {
            AxViewBase3 prevMainCadView =
                    pappPointa.m_axBroad3Change.GetInterManageView(
                            Brb3MainCadScreen.class.getName());

            if (prevMainCadView != null) {
                m_mainCadOldVisibility = prevMainCadView.getVisibility();
                prevMainCadView.setVisibility(View.VISIBLE);
            }

            // 確認パネル本体を隠して、その下の画面を見せる。
            View confirmRoot = findViewById(R.id.xyz_tile_confirm_root);
            if (confirmRoot != null) {
                confirmRoot.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    // ----------------------------------------------------------
    // 戻って編集
    // ----------------------------------------------------------
    private void onBackEdit() {
        // Order matters: the main CAD views are restored first, then the CAD view is hidden, then
        // the callback gets the key, and only then is this panel popped.
        try {
            Brb3MainCadScreen mainCad =
                    ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2();

            mainCad.m_opeTitleView.setVisibility(View.VISIBLE);
            mainCad.m_top_statusDispEria.setVisibility(View.VISIBLE);
            mainCad.m_sideIconFlipper.setVisibility(View.VISIBLE);


            hideMainCadBehind();

            if (m_backEditCallback != null) {
                m_backEditCallback.accept(m_mapKey);
            }

            // Popping only happens when a parent manager has been attached; otherwise the panel
            // stays in place.
            if (m_parentKanriClass2 != null) {
                m_parentKanriClass2.popView();
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    // ----------------------------------------------------------
    // 追加
    // ----------------------------------------------------------
    private void onAdd() {
        // Same restore steps as onBackEdit, but the panel is not popped here; after the toast,
        // only m_addCallback runs.
        try {

            Brb3MainCadScreen mainCad =
                    ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2();

            mainCad.m_opeTitleView.setVisibility(View.VISIBLE);
            mainCad.m_top_statusDispEria.setVisibility(View.VISIBLE);
            mainCad.m_sideIconFlipper.setVisibility(View.VISIBLE);

            hideMainCadBehind();

            // The toast wording follows the mode: update in edit mode, add otherwise.
            if (m_isEditMode) {
                Toast.makeText(pappPointa, "XYZタイルを更新しました。", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(pappPointa, "XYZタイルを追加しました。", Toast.LENGTH_SHORT).show();
            }

            if (m_addCallback != null) {
                m_addCallback.accept(m_mapKey);
            }

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    // ----------------------------------------------------------
    // 表示文言
    // ----------------------------------------------------------
    private void setConfirmText() {
        try {
            TextView tvName = (TextView) findViewById(R.id.tv_xyz_confirm_name);
            TextView tvUrl = (TextView) findViewById(R.id.tv_xyz_confirm_url);
            TextView tvZoom = (TextView) findViewById(R.id.tv_xyz_confirm_zoom);
            TextView tvPreviewWarning = (TextView) findViewById(R.id.tv_xyz_confirm_preview_warning);

            // The offline message takes priority over the URL message; when online and m_isHttpOk
            // is true, the warning keeps whatever text the layout gave it.
            if (!jbaseNetwork.netWorkCheck(pappPointa)) {
                tvPreviewWarning.setText("インターネットにつながっていないため、プレビュー表示が行えません。");
            } else {
                if (!m_isHttpOk) {
                    tvPreviewWarning.setText("指定URLが間違っている可能性があるため、タイルの表示が行えません。");
                }
            }

            if (tvName != null) {
                tvName.setText(m_name);
            }

            if (tvUrl != null) {
                tvUrl.setText(m_url);
            }

            if (tvZoom != null) {
                // The range is joined with a full-width tilde (U+FF5E), for example min 5 and max
                // 18 show as "5 ～ 18".
                tvZoom.setText(m_zoomMin + " \uff5e " + m_zoomMax);
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    // ----------------------------------------------------------
    // ×相当
    // ----------------------------------------------------------
    @Override
    public void OnCancel() {
        // Cancel behaves exactly like the back-edit button.
        onBackEdit();
    }

    @Override
    public void OnOK() {
        // OK runs the same path as the add button.
        try {
            // 「追加」ボタンと同じ処理
            onAdd();

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }
}
