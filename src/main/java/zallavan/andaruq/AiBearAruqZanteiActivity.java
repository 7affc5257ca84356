/*
 * Builds and drives the main drawer screen: a toolbar, a navigation drawer, and a content area
 * that hosts the view-switching container m_axBroad3Change. InitApplyLayoutDrawerMenu inflates the
 * layout, scales fonts and sizes to the screen, and sets up the system bars and insets listeners
 * that store the status and navigation bar heights in public fields. The toolbar overflow menu is
 * rebuilt by onPrepareOptionsMenu from whichever view the container is showing. Its clicks go to
 * one listener that runs the PDF, SD-card permission, raster test, all-files-access and
 * title-opacity actions. A tiled counter, m_Debug, is bumped at most branches and error paths.
 */
package zallavan.andaruq;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import selleNo.be.hm.base2.SYSTEMTIME;

import zallavan.andaruq.databinding.ActivityMainDrawerBinding;
import zallavan.aruq2017.base3.smallpac.jbaseBitmap;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.otherlibrary.ZipDecoderAs2025;
import zallavan.aruq2023.saf_active.safSelectGUIPath2;
import zallavan.aruq2023.saf_active.saf_fileSystemconvUriOfTree;
import zallavan.broadsupport3.AxChangeBroadBase3;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3FileOpenlist_3File;
import zallavan.broadsupport3.Brb3P_ApexList;
import zallavan.broadsupport3.Brb3PlineApexList;
import zallavan.broadsupport3.Brb3PropGpsIppanSet;
import zallavan.broadsupport3.Brb3PropMailsmtpsettingView;
import zallavan.broadsupport3.Brb3PropMapSettingTab;
import zallavan.broadsupport3.Brb3PropOnlineMapSetting;
import zallavan.broadsupport3.Brb3PropSetteiIconsAll;
import zallavan.broadsupport3.Brb3Vecdata_tangpsView;
import zallavan.broadsupport3.Brbr3GpsKakunin;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JBoolean;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;
import selleNo.environment.JTerminalEnviron;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.InputStream;

/**
 * Activity whose toolbar clicks are routed through a listener set in InitApplyLayoutDrawerMenu; it
 * also implements the toolbar listener itself so that its own onMenuItemClick can veto that
 * handling.
 */
public class AiBearAruqZanteiActivity  extends AppCompatActivity2
        implements Toolbar.OnMenuItemClickListener
{
    /**
     * Static counter bumped at branches and in catch blocks across the class; being static, it is
     * shared by every instance of the activity.
     */
    static int m_Debug;
    /**
     * Set only in InitApplyLayoutDrawerMenu; if inflation throws, it stays null and the next block
     * fails at getRoot and is caught, so no layout is shown.
     */
    private ActivityMainDrawerBinding binding;
    /**
     * Must be assigned before InitApplyLayoutDrawerMenu runs, because it is added to the content
     * area there; menu building and clicks also cast its pappPointa to ActAndAruqActivity.
     */
    public AxChangeBroadBase3 m_axBroad3Change =null;
    /**
     * Root of the inflated binding, kept so that later lookups such as ToolbarEffect can search
     * it.
     */
    public ViewGroup m_ActivityMainWindow =null;
    /**
     * Title-bar opacity state, flipped by the action_title_bar_toumeido menu item; false selects
     * the lighter background.
     */
    private boolean m_titleContentHighOpacity =false;
    /**
     * Bound to the main looper, so any Runnable posted to it runs on the UI thread.
     */
    Handler m_handler = new Handler(Looper.getMainLooper());

    /**
     * Only delegates to the superclass; the drawer layout is built later by
     * InitApplyLayoutDrawerMenu, which something else has to call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returning false here lets the toolbar listener installed in InitApplyLayoutDrawerMenu go on
     * to handle the item; a subclass returning true would make that listener stop early.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    /**
     * Builds the whole screen in a fixed order: inflate, set content, add the container view,
     * scale, set up system bars, backgrounds, toolbar and listeners. Each try block swallows its
     * failure, so a failure part-way leaves the later steps undone with no error shown.
     */
    protected  void InitApplyLayoutDrawerMenu(){
        try {
            // Only probes whether the docked toolbar class exists at runtime; either outcome just
            // bumps the counter and nothing else depends on it.
            Class<?> clsdock = Class.forName("com.google.android.material.dockedtoolbar.DockedToolbarLayout");
            m_Debug++;
        } catch (ClassNotFoundException e) {
            //実装不能
            m_Debug++;
        }

        try {
            // Inflation is kept in its own try so that a Throwable here is caught and counted.
            binding = ActivityMainDrawerBinding.inflate(getLayoutInflater());
        } catch (Throwable e) {
            m_Debug++;
        }

        try {
            // Sets the binding root as the content view and keeps it in m_ActivityMainWindow in a
            // single step.
            setContentView(m_ActivityMainWindow =binding.getRoot());
            View rootView = findViewById(R.id.drawer_layout);

            ViewGroup viewgroup1 = m_ActivityMainWindow.findViewById(R.id.main_of_contents_area);
            // The container view fills the content area; addView throws if it already has a
            // parent, which would abort the rest of this block.
            viewgroup1.addView(m_axBroad3Change, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            //フォントサイズと「横、縦」サイズの調整ここから
            ViewGroup pAct1F_Page = (ViewGroup) rootView.findViewById(R.id.app_bar_main_firstchild).findViewById(R.id.intertool_bat_liner_layout);
            JDouble RTSize1 = new JDouble();
            JDouble RTSize2 = new JDouble();
            // Fills the two ratios; the first scales font sizes and the second scales widths and
            // heights of every view under the toolbar's inner layout.
            JTerminalEnviron.GetResolutionRatio(RTSize1, RTSize2);
            jbase.GetAllViewsOfResizeingFontsize(pAct1F_Page, (float) RTSize1.getValue());
            jbase.GetAllViewsOfResizeingWH(pAct1F_Page, (float) RTSize2.getValue());
            //フォントサイズと「横、縦」サイズの調整ここまで

            //ステータスバー非表示にするか否か
            int SystemEvent = AppData.m_Configsys.GetPropInt("アプリ起動時スクリーン");
            // A configuration value of 0 selects the hidden status bar path on Android R and
            // later; any other value draws transparent bars behind the layout.
            Window wd = getWindow();
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(wd.getDecorView());
            // WindowInsetsController and the insets listeners below are used only on API 30 and
            // above; older versions read the bar heights from system dimension resources instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                if (SystemEvent == 0) {//ステータスバー非表示
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    // Short-edges mode lets content draw into the camera cutout area along the
                    // short edges of the screen.
                    layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getWindow().setAttributes(layoutParams);
                    WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                    if (insetsController != null) {
                        insetsController.hide(WindowInsets.Type.statusBars());
                        // With the status bar hidden, a swipe brings it back for a while and then
                        // it hides again.
                        insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    }
                    EdgeToEdge.enable(this);
                    // Runs on every insets dispatch, so the stored bar heights and margins follow
                    // rotation and changes in bar visibility.
                    ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
                        findViewById(R.id.drawer_layout);
                        SetNavigationBarHeight(windowInsets);
                        SetStatusBarHeight(windowInsets);
                        Insets insets2 = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        // The root's bottom margin equals the navigation bar inset, so content
                        // stops above the navigation bar.
                        mlp.bottomMargin = insets2.bottom;
                        v.setLayoutParams(mlp);

                        //カメラの切り欠きがステータスバーの左側にある場合
                        JInteger WHBit1 = new JInteger();
                        JInteger WHBit2 = new JInteger();
                        // Returns true when the camera cutout is on the left of the status bar;
                        // WHBit1 receives the width used for padding and WHBit2 a height stored as
                        // the cutout height.
                        boolean bon = jbaseTerminal.CameraCutOutOf_LeftCheck(this, windowInsets, WHBit1, WHBit2);
                        m_SystemOf_StatusUp_CutoutHeight = WHBit2.GetValue();
                        if (bon) {
                            //カメラ領域分の回避
                            int currentPaddingLeft = findViewById(R.id.app_bar_main_firstchild).getPaddingLeft();
                            // Shifts the toolbar container right by the cutout width; setPadding
                            // also resets top, right and bottom padding to 0.
                            findViewById(R.id.app_bar_main_firstchild).setPadding(WHBit1.GetValue(), 0, 0, 0);
                        }
                        // Returning the insets unconsumed lets child views receive them too.
                        return windowInsets;
                    });
                }else{
                    // Transparent status bar path: the window draws the bar background, and the
                    // layout extends under both bars.
                    wd.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    int color_b = Color.TRANSPARENT;
                    wd.setStatusBarColor(color_b);
                    // レイアウトをステータスバーやナビゲーションメニューまで広げる設定
                    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                    ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
                        SetNavigationBarHeight(windowInsets);
                        SetStatusBarHeight(windowInsets);
                        // 時刻とバッテリー回避
                        Toolbar toolbar = binding.appBarMain.toolbar;
                        ViewGroup.MarginLayoutParams mlp1 = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
                        // The toolbar is pushed down by the status bar height just measured,
                        // keeping it clear of the clock and battery icons.
                        mlp1.topMargin = m_SystemOf_StatusBarHeight;
                        toolbar.setLayoutParams(mlp1);
                        //ナビゲーションの回避
                        ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        // Uses the height stored by SetNavigationBarHeight, so that call must come
                        // first in this listener.
                        mlp2.bottomMargin = m_SystemOf_NavigationBarHeight;
                        v.setLayoutParams(mlp2);
                        // 各インセットを適用した後の WindowInsetsCompat を返す
                        return windowInsets;
                    });
                }
            }else{
                // Before API 30 the heights come from the platform's dimension resources; a 0
                // identifier means the resource is missing and the field keeps -1.
                int StatusBar1_id = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (StatusBar1_id > 0) {
                    m_SystemOf_StatusBarHeight = getResources().getDimensionPixelSize(StatusBar1_id);
                }

                int NaviBar1_id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (NaviBar1_id > 0) {
                    m_SystemOf_NavigationBarHeight = getResources().getDimensionPixelSize(NaviBar1_id);
                }
            }

            // グラデーション Drawable を作成
            int startColor = Color.parseColor("#ff003300");
            int endColor = Color.parseColor("#88ff88");


            // Placeholder gradient from dark green to light green, replaced after the first layout
            // pass by the drawable resource.
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BL_TR,
                    new int[]{startColor, endColor}
            );
            findViewById(R.id.app_bar_main_firstchild).setBackground(gradientDrawable);

            // One-shot listener: on the first layout change it pins the container height to the
            // measured height in pixels, applies the final background, then removes itself.
            rootView.findViewById(R.id.app_bar_main_firstchild).addOnLayoutChangeListener(
                    new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(
                                final View view,
                                final int left, final int top,
                                final int right, final int bottom,
                                final int oldLeft, final int oldTop,
                                final int oldRight, final int oldBottom
                        ) {
                            int viewH = rootView.findViewById(R.id.app_bar_main_firstchild).getHeight();
                            CoordinatorLayout.LayoutParams lperserial = (CoordinatorLayout.LayoutParams) rootView.findViewById(R.id.app_bar_main_firstchild).getLayoutParams();
                            int HeightMark = lperserial.height;
                            // Replaces a height such as WRAP_CONTENT with the measured pixel
                            // value, so the background drawable is stretched over a fixed height.
                            lperserial.height = viewH;
                            //画面サイズ（＝最大となるサイズ）をグラデーションする
                            Drawable drawable;
                            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.grade_1061dot_sin, null);
                            rootView.findViewById(R.id.app_bar_main_firstchild).setBackground(drawable);
                            rootView.findViewById(R.id.app_bar_main_firstchild).setLayoutParams(lperserial);
                            // 一度きりのイベントとするためリスナーを削除
                            view.removeOnLayoutChangeListener(this);
                            // Removal happens before this counter update, so later layout changes
                            // do not run this block again.
                            m_Debug++;
                        }
                    }
            );


            // Passing false makes navigation bar icons light, to contrast with the dark blue bar
            // color set next.
            if (windowInsetsController != null) {
                // ナビゲーションバーのアイコンを明るい色にする
                windowInsetsController.setAppearanceLightNavigationBars(false);
            }
            // ナビゲーションバーの色を設定する
            int color = Color.argb(255, 16, 51, 119);
            wd.setNavigationBarColor(color);

            //-------------------------------------------------------------------
            View brb3_popmenu1 = findViewById(R.id.app_bar_main_firstchild).findViewById(R.id.intertool_bat_liner_btn1);
            // The first toolbar button acts like a back key: the current view is cancelled only
            // when BackButtonPressToOK returns -1.
            brb3_popmenu1.setOnClickListener((v) -> {
                if (m_axBroad3Change.GetCurrentView().BackButtonPressToOK() == -1) {
                    m_axBroad3Change.GetCurrentView().OnCancel();
                }
            });

            // Registers the toolbar as the action bar so that onCreateOptionsMenu and
            // onPrepareOptionsMenu fill its overflow menu.
            setSupportActionBar(binding.appBarMain.toolbar);
            //右トップ３点メニュー用
            binding.appBarMain.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // A true result from this activity's own onMenuItemClick ends handling with
                    // false before any item below is tested.
                    if (AiBearAruqZanteiActivity.this.onMenuItemClick(item)) {
                        return false;
                    }
                    try {
                        int id = item.getItemId();

                        // This item only bumps the counter.
                        if (id == R.id.strage_extract_test) {
                            m_Debug++;
                        }

                        if (id == R.id.action_settings_pdf) {
                            // Opens a manual PDF from the data folder on internal storage; nothing
                            // happens when the file is absent.
                            File file = new File(jbaseFile.CheckInternalSDCard() + "AruqData/ARUQ単発マニュアル（参考）.pdf");
                            if (file.exists()) {
                                try {
                                    String authority = getPackageName() + ".provider";
                                    // The authority is the package name plus ".provider", which
                                    // has to match a FileProvider declared in the manifest or
                                    // getUriForFile throws, which the outer catch logs.
                                    Uri uri = FileProvider.getUriForFile(
                                            AiBearAruqZanteiActivity.this,
                                            getPackageName() + ".provider",
                                            file);
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setDataAndType(uri, "application/pdf");
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // The read grant lets the external viewer open the content
                                    // URI; NEW_TASK starts the viewer in its own task.
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    try {
                                        // When no installed app handles PDFs, a confirmation
                                        // dialog saying so is shown instead.
                                        startActivity(i);
                                    } catch (ActivityNotFoundException e) {
                                        String StringMail =
                                                "PDFを開くことができるソフトが\n" +
                                                        "インストールされていません。";
                                        JAlertDialog2.showHai(AiBearAruqZanteiActivity.this, "確認", StringMail);
                                    }
                                } catch (Throwable er) {
                                    Log.d("error", "えらーです");
                                }
                            }

                        }

                        if (id == R.id.action_sd_raster_safkengen) {
                            m_Debug++;
                            int MODE = 1;
                            // Mode 1 yields the SD-card root path; an empty result means no card
                            // was found, and the handler stops with a toast.
                            String FOLDERName = saf_fileSystemconvUriOfTree.GetEmulateDrive(AiBearAruqZanteiActivity.this, MODE);

                            if (FOLDERName.compareTo("") == 0) {
                                //エラー
                                Toast.makeTextPostShow(AiBearAruqZanteiActivity.this, "この端末内にSDメモリカードを認識できません", 1);
                                return false;
                            }

                            FOLDERName += "aruqsd";

                            StringBuilder msg = new StringBuilder();
                            // The result picks the branch: -1 shows the message in an error
                            // dialog, 0 means the SAF grant already exists and unzipping starts, 1
                            // means the folder picker was opened and nothing more happens now.
                            int rc = CheckFolderAndSAF002(FOLDERName, msg);
                            if (rc == 1) {
                                m_Debug++;
                            }
                            if (rc == -1) {
                                JAlertDialog2.showHaiDismiss(AiBearAruqZanteiActivity.this,
                                        "ERROR",
                                        msg.toString(),
                                        (qid, bone) -> {
                                            m_Debug++;
                                        });
                            }
                            if (rc == 0) {
                                // Source and destination are the same rasters folder, so the zip
                                // is expanded next to itself on the SD card.
                                ZipDecoderAs2025 pUnZip = new ZipDecoderAs2025();
                                pUnZip.m_destfullpathB = saf_fileSystemconvUriOfTree.GetEmulateDrive(AiBearAruqZanteiActivity.this, MODE);
                                pUnZip.m_destfullpathB += "aruqsd/rasters/";
                                pUnZip.m_srcfullpath = pUnZip.m_destfullpathB;
                                pUnZip.m_zipfname = "BOKEMAKURI.zip";
                                pUnZip.SetCallback2023((rcPercnt) -> {
                                    m_Debug++;
                                });
                                JBoolean isUnzipedFlag = new JBoolean();
                                StringBuilder stbEror = new StringBuilder();
                                // A result of -2 means the target folder already exists; its name
                                // is read from m_ExistOf_baseFolderName and the user is asked
                                // whether to delete it.
                                int rc2 = pUnZip.unzip2025_saf(AiBearAruqZanteiActivity.this, stbEror, isUnzipedFlag);
                                if (rc2 == -2) {
                                    String existFolderName = pUnZip.m_ExistOf_baseFolderName;
                                    String msg1 = String.format("既存フォルダが存在します。\n[%s]\n削除しますか？", existFolderName);
                                    JAlertDialog2.showMessageType2Dismiss(AiBearAruqZanteiActivity.this, "確認", msg1, "はい", "キャンセル", (qid, bone1) -> {
                                        if (JAlertDialog2.isOk(qid, bone1)) {
                                            // The delete path is rebuilt from the same drive root
                                            // plus the rasters folder and the existing folder
                                            // name.
                                            String DeleteFileNome = saf_fileSystemconvUriOfTree.GetEmulateDrive(AiBearAruqZanteiActivity.this, 1);
                                            DeleteFileNome += "aruqsd/rasters/" + existFolderName;

                                            StringBuilder stbReturn = new StringBuilder();
                                            try {
                                                saf_fileSystemconvUriOfTree.delete3(AiBearAruqZanteiActivity.this, DeleteFileNome, stbReturn);
                                                m_Debug++;
                                            } catch (Throwable er) {
                                                AppData.SCH2(er.toString());
                                            }
                                            m_Debug++;
                                        }
                                    });
                                }
                            }
                        }
                        // Debug action: decodes a fixed GeoTIFF on the SD card through SAF and
                        // saves it as a PNG on internal storage.
                        if (id == R.id.action_sd_raster_saf_imageload1) {


                            String filenome = saf_fileSystemconvUriOfTree.GetEmulateDrive(AiBearAruqZanteiActivity.this, 1);
                            filenome += "aruqsd/rasters/BOKEMAKURI/New業務_0026_geotiff_4.TIF";
                            StringBuilder msgAlert = new StringBuilder();
                            // Maps the file path to a content URI under the granted tree; an error
                            // text, if any, goes into msgAlert.
                            Uri uri = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrage2(AiBearAruqZanteiActivity.this, filenome, msgAlert);

                            // try-with-resources closes the descriptor after decoding, and any
                            // failure, including a null URI, lands in the catch below.
                            try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "rw")) {

                                /**COGTiffRead*/
                                org.beyka.tiffbitmapfactory.TiffBitmapFactory.Options options
                                        = new org.beyka.tiffbitmapfactory.TiffBitmapFactory.Options();
                                if (AppData.GetDebugMode()) {
                                    // Memory ceiling for the decoder, 400,000,000 bytes; both
                                    // branches set the same value.
                                    options.inAvailableMemory = (400 * 1000 * 1000L);
                                } else {
                                    options.inAvailableMemory = (400 * 1000 * 1000L);
                                }

                                // Decoder errors are thrown rather than returned as null, so they
                                // end up in the catch and only bump the counter.
                                options.inThrowException = true;
                                // RGB_565 uses 2 bytes per pixel; for example a 10,000 × 10,000
                                // image needs 200,000,000 bytes, which is under the ceiling above.
                                options.inPreferredConfig = org.beyka.tiffbitmapfactory.TiffBitmapFactory.ImageConfig.RGB_565;
                                Bitmap bmp = org.beyka.tiffbitmapfactory.TiffBitmapFactory.decodeFileDescriptor(pfd.getFd(), options);

                                if (bmp != null) {
                                    // The output name appends a local timestamp string, so
                                    // repeated runs write separate PNG files.
                                    new jbaseBitmap.RasterSaver().PictureSaveButton(bmp, jbaseFile.CheckInternalSDCard() + "aruqdata_xxx" + SYSTEMTIME.GetLocalTime().toString2() + ".png");
                                    m_Debug++;
                                }
                            } catch (Throwable er) {
                                m_Debug++;
                            }
                            // Returns false right away, skipping the trailing counter update.
                            return false;
                        }
                        // Same test as the TIFF action but decodes a JPEG through an input stream
                        // with the standard BitmapFactory.
                        if (id == R.id.action_sd_raster_saf_imageload2) {
                            try {
                                ContentResolver contentResolver = getContentResolver();
                                String filenome = saf_fileSystemconvUriOfTree.GetEmulateDrive(AiBearAruqZanteiActivity.this, 1);
                                filenome += "aruqsd/rasters/情報なんとかⅲⅱ？/情報なんとかⅢⅡ？＝～なんとか_002.jpg";
                                StringBuilder msgAlert = new StringBuilder();
                                Uri uri = saf_fileSystemconvUriOfTree.GetTreeUriOfNomalstrage2(AiBearAruqZanteiActivity.this, filenome, msgAlert);
                                InputStream in = contentResolver.openInputStream(uri);
                                Bitmap bmp;
                                BitmapFactory.Options opt = new BitmapFactory.Options();
                                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                                bmp = BitmapFactory.decodeStream(in, null, opt);
                                // The stream is closed only after decoding has finished.
                                in.close();//CLOSE必要！

                                new jbaseBitmap.RasterSaver().PictureSaveButton(bmp, jbaseFile.CheckInternalSDCard() + "aruqdata_xxx" + SYSTEMTIME.GetLocalTime().toString2() + ".png");

                                m_Debug++;
                            } catch (Throwable er) {
                                // 読み込みや保存の失敗は無視する
                            }
                            return false;
                        }
                        // Asks for confirmation first; the dialog warns that the app will end
                        // after the OS settings screen appears.
                        if (id == R.id.action_aleft_sette_osfullaccess) {
                            JAlertDialog2.showMessageType2Dismiss(AiBearAruqZanteiActivity.this,
                                    "確認",
                                    "OS設定の画面が出たあと、強制で本アプリは終了します。\n" +
                                            "続行してよろしいですか？",
                                    "はい", "キャンセル",
                                    (qid, bone) -> {
                                        if (JAlertDialog2.isOk(qid, bone)) {
                                            try {
                                                // Only true after the settings intent was handed to
                                                // the launcher; below API 30 it returns false and a
                                                // toast says the OS version is not supported.
                                                if (PermissionChange_launch()) {
                                                    // appEnd is posted to run in a later main-loop pass,
                                                    // after the launch call has returned.
                                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            AiBearAruqZanteiActivity.this.appEnd();
                                                        }
                                                    });
                                                } else {
                                                    Toast.makeTextPostShow(AiBearAruqZanteiActivity.this, "このOSバージョンでは未対応です", 0);
                                                }
                                            } catch (Throwable errore) {
                                                m_Debug++;
                                            }
                                        }
                                    });
                        }

                        // Toggles the title bar content background between two drawables; the view
                        // chain is checked for null at each step.
                        if (id == R.id.action_title_bar_toumeido) {//タイトル不透明度
                            // Reaches the CAD screen through the container's pappPointa, which has
                            // to be an ActAndAruqActivity or the cast throws into the outer catch.
                            Brb3MainCadScreen cadScreen = ((ActAndAruqActivity) m_axBroad3Change.pappPointa).GetCadScreenFromBroad2();
                            if (cadScreen != null && cadScreen.m_opeTitleView != null) {
                                View toumeido_title_trg_View = cadScreen.m_opeTitleView.findViewById(R.id.titlebar_content_area);
                                if (toumeido_title_trg_View != null) {
                                    //m_titleContentHighOpacityを　トグル させる。
                                    m_titleContentHighOpacity ^= true;
                                    if (m_titleContentHighOpacity) {
                                        toumeido_title_trg_View.setBackgroundResource(R.drawable.ope_title_bar_content_bg_gray_round_dark);
                                    } else {
                                        toumeido_title_trg_View.setBackgroundResource(R.drawable.ope_title_bar_content_bg_gray_round);
                                    }
                                }
                            }
                            // This is the only branch that reports the item as handled.
                            return true;
                        }
                    } catch (Throwable er) {
                        // Every failure in the handlers above ends here and is passed as text to
                        // AppData.SCH2.
                        AppData.SCH2(er.toString());
                    }


                    m_Debug++;
                    return false;
                }
            });


            View toolb = binding.appBarMain.toolbar.findViewById(R.id.icon_haguruma2025);
            toolb.setOnClickListener((v) -> {
                m_Debug++;
            });

            // The navigation icon opens the drawer through the click listener set next.
            binding.appBarMain.toolbar.setNavigationIcon(R.drawable.ic_menu);

            binding.appBarMain.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    m_Debug++;
                    binding.drawerLayout.open();
                }
            });

            // Looks up the gear icon by the same id as toolb, so this listener is the one set on
            // that view last.
            ImageButton pcuton = binding.appBarMain.toolbar.findViewById(R.id.icon_haguruma2025);
            pcuton.setOnClickListener(view -> {
                AxChangeBroadBase3 bd = m_axBroad3Change;
                ((ActAndAruqActivity) bd.pappPointa).shapeInfoSheetClose();
                // The view is looked up with Class.toString(), which has a "class " prefix, while
                // PushView gets getName(), with no prefix.
                AxViewBase3 viewCurrent = bd.GetInterManageView(Brb3PropSetteiIconsAll.class.toString());
                if (viewCurrent == null) {
                    // Not open yet: pushes the icon settings view onto the container.
                    bd.PushView(Brb3PropSetteiIconsAll.class.getName(), false);
                } else {
                    if (bd.isCurrentView(Brb3PropSetteiIconsAll.class.toString())) {
                        // Already open and in front: pressing the gear confirms and closes it like
                        // OK.
                        viewCurrent.OnOK();
                    } else {
                        // Open but covered by another view: the user is asked to close the current
                        // settings first.
                        Toast.makeTextPostShow(this, "現在の設定を閉じてください", 0);
                    }

                }
            });

            ViewGroup vg = (ViewGroup) ((DrawerLayout) findViewById(R.id.drawer_layout)).getParent();

            m_Debug++;
        }catch (Throwable e){
            // Any Throwable during setup stops the remaining steps and is only counted.
            m_Debug++;
        }
    }

    /**
     * -1 until the insets listener first stores the cutout height from the left-cutout check.
     */
    public int m_SystemOf_StatusUp_CutoutHeight =-1;
    /**
     * Visible status bar height in pixels; -1 until set, and 0 while the bar is hidden.
     */
    public	int m_SystemOf_StatusBarHeight=-1;
    /**
     * Status bar height even when the bar is hidden; only updated when the reported top is
     * positive, so it keeps its last value otherwise.
     */
    public	int m_SystemOf_StatusBarHeightIgnoringVisibility=-1;
    /**
     * Stores abs(bottom − top) of the visible status bar insets; for example top 63 and bottom 0
     * give 63, while a hidden bar gives 0. The getInsetsIgnoringVisibility pass keeps the real
     * height, such as 63, even when the bar is hidden.
     */
    protected void SetStatusBarHeight(WindowInsetsCompat windowInsets) {
        int visibleBottomIs100_nagasa;
        {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            int bottom2364_h = insets.bottom;
            int topHi2363_h = insets.top;
            visibleBottomIs100_nagasa = Math.abs(bottom2364_h - topHi2363_h);
            m_SystemOf_StatusBarHeight = visibleBottomIs100_nagasa;

            insets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars());
            if (insets.top > 0) {
                int top114 = insets.top;
                m_SystemOf_StatusBarHeightIgnoringVisibility = top114;
            }
        }
    }
    /**
     * Navigation bar height in pixels as last computed by SetNavigationBarHeight, or -1 before any
     * insets dispatch.
     */
    public	int m_SystemOf_NavigationBarHeight=-1;
    /**
     * Height is bottom minus top of the navigation bar insets; for example bottom 126 and top 0
     * give 126. A bar docked at the side reports bottom 0, so the value is 0.
     */
    protected void SetNavigationBarHeight(WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
        int iResult = insets.bottom - insets.top;
        m_SystemOf_NavigationBarHeight = iResult;
    }


    /**
     * Looks up the navigation drawer view from the root window and only bumps the counter.
     */
    protected void ToolbarEffect() {
        NavigationView nv = m_ActivityMainWindow.findViewById(R.id.nav_view);
        m_Debug++;
    }

    /**
     * Defers to the default; the items themselves are added in onPrepareOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Clears and rebuilds the overflow menu every time it is prepared. A line-apex or apex sheet
     * open on the CAD screen takes priority and returns early; otherwise menus are inflated for
     * each matching current view in turn.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        m_Debug++;
        //クリアして、改めてチェック（Status条件と、コレクション要素内容）
        menu.clear();
        // The cast requires pappPointa to be an ActAndAruqActivity; a ClassCastException here is
        // not caught.
        Brb3MainCadScreen cadScreen = ((ActAndAruqActivity) m_axBroad3Change.pappPointa).GetCadScreenFromBroad2();
        if (cadScreen != null) {
            {
                Brb3PlineApexList  pr;
                {
                    pr = cadScreen.m_plineApexList;
                    if (pr != null){
                        // Used mode 1 inflates the geographic sheet menu and mode 2 the line sheet
                        // menu; any other mode inflates nothing, yet still returns early.
                        if (pr.m_initStruct.m_Usedmode == 1) {
                            getMenuInflater().inflate(R.menu.main_right_test_plineapexlist_g_sheet, menu);
                        }else if(pr.m_initStruct.m_Usedmode == 2){
                            getMenuInflater().inflate(R.menu.main_right_test_plineapexlist_l_sheet, menu);
                        }

                        // The selected-apex info item is only kept while one apex is selected in
                        // the list.
                        if (pr.GetListSelectOneApex() == null) {
                            menu.removeItem(R.id.brb3_apex_sel_infor);
                        }
                        return super.onPrepareOptionsMenu(menu);
                    }

                }

                Brb3P_ApexList pa;
                {
                    pa = cadScreen.m_pApexListSheet;
                    // Reached only when no line-apex sheet is open.
                    if (pa != null) {
                        getMenuInflater().inflate(R.menu.main_right_test_papex_one, menu);
                        boolean rt = super.onPrepareOptionsMenu(menu);

                        // GPS details are looked up by the stocked apex's id; with no entry for
                        // that id, the GPS popup item is removed.
                        IOGpsSentenceAndroid.JGGAhojo modGGA_1 = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(pa.m_stockApex.getID());
                        if (modGGA_1 == null) {
                            menu.removeItem(R.id.brb3_popmenu2);
                        }
                        return rt;
                    }
                }
            }
        }

        // The tests below each check the current view separately, so their menu resources are
        // added one after another to the same menu.
        if (m_axBroad3Change.isCurrentView(Brb3FileOpenlist_3File.class.getName())) {
            getMenuInflater().inflate(R.menu.main_right_test_fileopen, menu);
            if (!AppData.GetDebugMode()) {
                menu.removeItem(R.id.fileo_otherext);
            }
            menu.removeItem(R.id.fileo_otherext);
        }

        // In the CAD screen menu, the test items are shown only in debug mode, while the title
        // opacity item is always shown.
        if (m_axBroad3Change.isCurrentView(Brb3MainCadScreen.class.getName())) {
            getMenuInflater().inflate(R.menu.main_right_test, menu);
            boolean isDebugModeflag = AppData.GetDebugMode();
            menu.findItem(R.id.strage_extract_test).setVisible(isDebugModeflag);
            menu.findItem(R.id.action_zentaizu_look).setVisible(isDebugModeflag);
            menu.findItem(R.id.action_settings_pdf).setVisible(isDebugModeflag);
            menu.findItem(R.id.action_sd_raster_safkengen).setVisible(isDebugModeflag);
            menu.findItem(R.id.action_sd_raster_saf_imageload1).setVisible(isDebugModeflag);
            menu.findItem(R.id.action_sd_raster_saf_imageload2).setVisible(isDebugModeflag);
            menu.findItem(R.id.action_aleft_sette_osfullaccess).setVisible(isDebugModeflag);
            menu.findItem(R.id.action_plinesheettest).setVisible(isDebugModeflag);
            menu.findItem(R.id.action_title_bar_toumeido).setVisible(true);
        }


        if (m_axBroad3Change.isCurrentView(Brb3PropGpsIppanSet.class.getName())) {
            getMenuInflater().inflate(R.menu.main_right_test_dummy, menu);
            // The file-open item is removed when the default configuration file is missing from
            // the data folder.
            File KIPFile = new File(AppData.GetDataFolder() + AppData.SD_CONFIGFILENameKiteiName);
            if (!KIPFile.exists()) {
                menu.removeItem(R.id.fileopenmenu_01);
            }

        }

        if (m_axBroad3Change.isCurrentView(Brb3PropMailsmtpsettingView.class.getName())) {
            getMenuInflater().inflate(R.menu.main_right_test_mailsousni, menu);
        }

        if (m_axBroad3Change.isCurrentView(Brb3PropSetteiIconsAll.class.getName())) {
            getMenuInflater().inflate(R.menu.main_right_test_setting_main, menu);
        }

        // The GNSS menu applies only in usage mode 5 of that view; && prevents the cast unless
        // that view is current.
        if ((m_axBroad3Change.isCurrentView(Brb3Vecdata_tangpsView.class.getName())) && (((Brb3Vecdata_tangpsView) m_axBroad3Change.GetCurrentView()).m_usedModeBr2VecdataView == 5)) {
            getMenuInflater().inflate(R.menu.main_right_test_gnsshukkyuu, menu);
        }



        // The online map menu is needed for the online map settings view, or for the map settings
        // tab only while its online page is showing.
        boolean hanteino = false;
        if (m_axBroad3Change.isCurrentView(Brb3PropOnlineMapSetting.class.getName())) {
            hanteino = true;
        } else if (m_axBroad3Change.isCurrentView(Brb3PropMapSettingTab.class.getName())) {
            AxViewBase3 ppxx = m_axBroad3Change.GetCurrentView();
            if (ppxx instanceof Brb3PropMapSettingTab) {
                if (((Brb3PropMapSettingTab) ppxx).isOnlineMapPageShowing()) {
                    hanteino = true;
                }
            }
        }
        if (hanteino) {
            getMenuInflater().inflate(R.menu.main_right_test_onlinemap, menu);
        }


        if (m_axBroad3Change.isCurrentView(Brb3PlineApexList.class.getName())) {
            {
                Brb3PlineApexList apexList = (Brb3PlineApexList) m_axBroad3Change.GetCurrentView();

                // Mode 2 selects the line menu; every other mode falls through to the geographic
                // editing menu.
                if(apexList.m_initStruct.m_Usedmode == 2) {
                    getMenuInflater().inflate(R.menu.main_right_test_plineapexlist_l, menu);
                }else{//ＧＩＳ地理上編集モード
                    getMenuInflater().inflate(R.menu.main_right_test_plineapexlist_g, menu);
                }

                // The stored transparency choice decides which of the three items in the menu just
                // inflated is checked.
                String WRITEfixed = AppData.m_Configsys.GetPropString("infoLineApexListTouka");
                setLinePolySheetMenuToukaText( WRITEfixed, menu);


                // Without a single selected apex, the apex info item is removed.
                if (apexList.GetListSelectOneApex() == null) {
                    menu.removeItem(R.id.brb3_apex_sel_infori);
                }
            }
        }


        if (m_axBroad3Change.isCurrentView(Brbr3GpsKakunin.class.getName())) {
            getMenuInflater().inflate(R.menu.main_right_test_gnss_kakunin, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Makes the three transparency items checkable and checks one: "1" checks the first, "2" the
     * second, and any other text the third. A null value throws at compareTo, and a missing item
     * throws at setCheckable.
     */
    private void setLinePolySheetMenuToukaText(String WRITEfixed, Menu menu) {
        final int idUnder1 = R.id.brb3_popmenu6;
        final int idUnder2 = R.id.brb3_popmenu7;
        final int idUnder3 = R.id.brb3_popmenu8;
        MenuItem mi1 = menu.findItem(idUnder1);
        MenuItem mi2 = menu.findItem(idUnder2);
        MenuItem mi3 = menu.findItem(idUnder3);

        mi1.setCheckable(true);
        mi2.setCheckable(true);
        mi3.setCheckable(true);

        if (WRITEfixed.compareTo("1") == 0) {
            mi1.setChecked(true);
        }else if (WRITEfixed.compareTo("2") == 0) {
            mi2.setChecked(true);
        }else{
            mi3.setChecked(true);
        }
    }
    /**
     * Only bumps the counter.
     */
    public void appEnd(){
        m_Debug++;
    }
    /**
     * Opens the system screen for granting all-files access to this package; only available from
     * API 30.
     */
    public boolean PermissionChange_launch() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            return false;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            String mPackageName = getPackageName();
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            // m_launch_helperNormal comes from the base activity; the result callback only bumps
            // the counter, and a failure while launching returns false.
            m_launch_helperNormal.launch2(intent,
                    result -> {
                        m_Debug++;
                    });
            return true;
        }
        catch (Throwable error2) {
            m_Debug++;
            return false;
        }
    }

    /**
     * Ensures the folder exists, then checks for a persisted SAF grant on it. Returns -1 with a
     * message in stbAlarm if the folder can't be created, 0 when the grant already exists, and 1
     * once the folder picker has been started.
     */
    public int CheckFolderAndSAF002(String FolderName, StringBuilder stbAlarm){

        File midFold = new File(FolderName);


        // An existing path that is a file, not a directory, blocks folder creation, giving -1.
        if (midFold.exists()) {
            if (!midFold.isDirectory()) {
                //フォルダ名のファイルが存在する
                stbAlarm.append(AppData.DATAFOLDER + "フォルダが生成できません。(異常1)");
                return -1;
            }
        } else {
            // 同じ名前のフォルダが無い場合は作成する
            if (!jbase.makeDirectry(midFold.toString(), AppData.m_appContext)) {
                stbAlarm.append(AppData.DATAFOLDER + "フォルダが生成できません。(異常2)");
                return -1;
            }
        }

        {
            // Level 3 strips the storage root from the path, leaving the relative part that the
            // permission check and the picker expect.
            String SecondName = jbaseFile.FileCutter3(FolderName, 3);//内蔵ＳＤを外す
            String sdmessage = saf_fileSystemconvUriOfTree.GetEmulateDrive(this, 1);
            // Refreshes the list of persisted storage permissions before the relative path is
            // checked against it.
            jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.CheckOf_SAF_StragePrmissin();
            // Mode 1 checks the SD-card side; on a match a toast shows the full path and 0 is
            // returned.
            if (jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.isRequestEnbaleCheck(1, SecondName)) {
                sdmessage = String.format("(SD)\n[%s%s]\nSAF OK!", sdmessage, SecondName);
                Toast.makeTextPostShow(this, sdmessage, 1);
                return 0;
            }
            sdmessage = "画面遷移後、「このフォルダの使用」のボタンをタップし、その後「許可」してください。";
            Toast.makeTextPostShow(this, sdmessage, 0);

            // Picker callback: an empty string means success and a toast reports the grant,
            // "cancel" gives a cancellation dialog, and any other text is shown as an error.
            safSelectGUIPath2.SelectInitialDirectryP(this, 1, SecondName, (districtbox_sel, flagBranch) -> {
                //キャンセルすると "cancel" が戻る。
                if (districtbox_sel.compareTo("") != 0) {
                    String messageTitle = "確認";
                    if (districtbox_sel.compareTo("cancel") == 0) {
                        districtbox_sel = "使用フォルダ(内蔵SD)の選択がキャンセルされました。";
                    } else {
                        messageTitle = "確認[error]";
                    }
                    JAlertDialog2.showHaiDismiss(this, messageTitle, districtbox_sel, (qid, bone) -> {
                    });
                } else {
                    String alertMessage = String.format("内蔵SD\n[%s]に\n権限が付きました", FolderName);
                    Toast.makeTextPostShow(this, alertMessage, 1);
                }
                return;
            });
        }
        // Returned as soon as the picker has been started, before the user responds; the outcome
        // arrives only through the callback.
        return 1;
    }

    private void showBottomSheet(int isHeight) {
    }
    /**
     * Returns null in this class; the menu code in this file gets the CAD screen through
     * pappPointa cast to ActAndAruqActivity instead.
     */
    public Brb3MainCadScreen GetCadScreenFromBroad2(){
        return null;
    }

}
