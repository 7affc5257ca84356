/*
 * Shows a rename dialog. The caller seeds it with the current name and the original full path
 * through SetEditDataIn, and sets the result callback through SetCallbackOK. The OK button, a tap
 * on the title and the back key all run CheckRetInData. If the check passes, it builds a new full
 * path from the old path's parts and the entered name, with the extension lowercased. OnOK then
 * pops the view and posts that path to the callback, while cancel posts an empty string. On API 30
 * and later, a window-insets listener on the decor view moves a container's bottom margin so the
 * edit field stays above the keyboard; OnClose removes that listener.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.EditText;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2017.base3.smallpac.jbaseFile;

import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.base2.OntimerInterface;

import java.util.function.Consumer;

//imagegallery_rename　画面
//ダイアログ表示です。
public class Brb3Iimagegallery_rename extends AxViewBase3 implements View.OnClickListener, OntimerInterface.OntimerInterfaceOnTimer {

    //=====================================================
    // 基本メンバの設置
    //=====================================================

    /**
     * 時間系
     */
    OntimerInterface m_timer = new OntimerInterface();

    /**
     * ポインタ的、保存
     */
    ActAndAruqActivity pappPointa = null;

    /**
     * Written only by a successful CheckRetInData; OnOK sends whatever is here, so each caller of
     * OnOK validates first.
     */
    String m_outFinishFullPath = ""; //完了時用のファイルフルパス(重複は考慮していないもの)

    //=====================================================
    // サービス用コールバック系
    //=====================================================
    Consumer<String> m_backCaller = null;


    //=====================================================
    // レイアウトサイズ変更系
    //=====================================================
    float downX = 0, downY = 0;

    //=====================================================
    // イメージ入力、IME連動系
    //=====================================================
    View m_ChyouseiView = null; //IME連動するView
    int m_tapCount = 0; //カウントすることで、少しずつずらす
    /**
     * Set after the first keyboard adjustment, so the 100 ms readjustment runs once per dialog
     * instance.
     */
    boolean m_initial_ime_toppa = false; //最初だけ飛ばすとき

    //=====================================================
    // コンストラクタ
    //=====================================================
    public Brb3Iimagegallery_rename(Context context) {
        super(context);

        // The context must be ActAndAruqActivity, because its keyboard check and static handler
        // are used later.
        pappPointa = (ActAndAruqActivity) context;
        try {
            //レイアウトはインフレートするよ
            pappPointa.getLayoutInflater().inflate(R.layout.brb3_imagegallery_rename2, this);
            findViewById(R.id.br_galla_renameok).setOnClickListener(this);
            findViewById(R.id.br_galla_renamecancel).setOnClickListener(this);
            findViewById(R.id.br_galla_renamecancel).setOnClickListener(this);
            // Tapping the title confirms exactly like the OK button.
            findViewById(R.id.br_gyalla_filename_title).setOnClickListener((view) -> {

                //キャプション部分(文字決定)
                if (CheckRetInData() == false) {
                    return;
                }
                OnOK();

            });
        } catch (Throwable ex) {
            m_Debug++;
        }

        m_Debug++;
    }



    //
    //画面アクティブ時
    @Override
    public void OnActive(int flag) {
        super.OnActive(flag);
    }

    /**
     * 戻るを押した時のことを追加します。
     *
     * @return 1：戻るを処理できたので、空振りした 2:正しく処理終了した
     */
    @Override
    public int BackButtonPressToOK() {

        // Returns 1 when validation fails, so the dialog stays open, and 2 once OnOK has run.
        if (CheckRetInData() == false) {
            return 1;
        }

        OnOK();
        return 2;
    }

    /**
     * データを返していい時にtrueを返す
     *
     * @return
     */
    public boolean CheckRetInData() {

        try {
            EditText editP = (EditText) findViewById(R.id.br_gyalla_filenam_ed);
            // The original full path comes from the tag set in SetEditDataIn; the new path is
            // built from it.
            String fullPath = (String) editP.getTag(R.id.tag_filnename);

            String light_nam = "";

            // An empty name shows a toast and rejects without building a path.
            if (editP.getText().toString().compareTo("") == 0) {
                Toast.makeTextPostShow(pappPointa , "ファイル名がありません", 1);
                return false;
            } else {

                String inputName = editP.getText().toString();
                StringBuilder errorMess = new StringBuilder();

                String errorName = "";
                // Both checks run; if both fail, the second message replaces the first. Its
                // zero-based index is shown one-based, e.g. index 3 becomes "4文字目".
                if (jbaseFile.FileNameUseablenameCharactorPlus(inputName, errorMess) == false) {
                    errorName = "この名称は使用できません" + errorMess.toString();
                }
                int bad_index = jbaseFile.FileNameUseablenameCharactorC2(inputName);
                if (bad_index != -1) {
                    errorName = String.format("この名称の%d文字目は使用できません", bad_index + 1);
                }

                // Any message means the name is rejected and m_outFinishFullPath keeps its
                // previous value.
                if (errorName.compareTo("") != 0) {
                    Toast.makeTextPostShow(pappPointa , errorName, 1);
                    return false;
                }

                //名称修正
                //フルパスを分別
                String ext = jbaseFile.FileCutter3(fullPath, 2); //拡張子用意

                //フルパスから生成
                light_nam = jbaseFile.FileCutter3(fullPath, 0) + inputName + ext.toLowerCase(); //ext は小文字にするべき
                m_outFinishFullPath = light_nam;
            }

            return true;
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }

        // Any exception counts as a failed check, so the dialog stays open.
        return false;
    }

    /**
     * データのセット フルパスと名称のみでいい
     */
    public void SetEditDataIn(String light_nam, String fullpath) {

        EditText editP = (EditText) findViewById(R.id.br_gyalla_filenam_ed);
        // The original path is kept on the edit's tag; it must be set before any OK path runs
        // CheckRetInData.
        editP.setTag(R.id.tag_filnename, fullpath);
        editP.setText(light_nam);
    }

    /**
     * 戻り値コールバックをセットする
     */
    public void SetCallbackOK(Consumer<String> sample) {
        // Must be set before the dialog closes, because OnOK and OnCancel call it without a null
        // check.
        m_backCaller = sample;
    }

    /**
     * クリックイベント
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.br_galla_renameok) {
            if (CheckRetInData() == false) {
                return;
            } else {
                OnOK();
            }
        } else if (id == R.id.br_galla_renamecancel) {
            OnCancel();
        }
    }

    /***
     * レイアウト変化時
     * @param changed
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        LayoutAutoResizeing(1);
    }

    /**
     * レイアウトサイズが変化した後に実行する
     */
    @Override
    protected void OnLayoutInitialAfter() {

        m_ChyouseiView = findViewById(R.id.br_gyalla_filenam_movetyousei);

        // WindowInsets.Type.ime exists only from API 30, so older devices get no keyboard
        // adjustment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            pappPointa.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {

                @Override
                public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {

                    //imeは下から

                    int imeH = insets.getInsets(WindowInsets.Type.ime()).bottom;

                    // The keyboard height is the bottom ime inset; the margin work is posted so it
                    // runs after the insets dispatch returns.
                    ActAndAruqActivity.m_handler.post(new Runnable() {
                        @Override
                        public void run() {
                            EditText edit = (EditText) findViewById(R.id.br_gyalla_filenam_ed);
                            // A zero inset means the keyboard is hidden, so the container margin
                            // goes back to 0.
                            if (imeH == 0) {
                                //なし
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) m_ChyouseiView.getLayoutParams();
                                params.bottomMargin = 0;
                                m_ChyouseiView.setLayoutParams(params);
                            } else {
                                //調整
                                int ajust = jbaseControlSupport.AutoMovingOfEdittextBY_IMEKeybordOutSideB(edit);
                                // The margin grows by the negated adjustment, e.g. an adjustment
                                // of -120 adds 120 to bottomMargin and lifts the container.
                                // Repeated inset events while the keyboard is shown keep adding to
                                // it.
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) m_ChyouseiView.getLayoutParams();
                                params.bottomMargin += (-ajust);
                                m_ChyouseiView.setLayoutParams(params);

                                // Only the first keyboard appearance schedules a second pass 100
                                // ms later, to catch layout that was not finished yet.
                                if (m_initial_ime_toppa == false) {
                                    m_initial_ime_toppa = true;

                                    //少し遅れて再調整
                                    ActAndAruqActivity.m_handler.postDelayed(() -> {

                                        int ajust1 = jbaseControlSupport.AutoMovingOfEdittextBY_IMEKeybordOutSideB(edit);
                                        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) m_ChyouseiView.getLayoutParams();
                                        params1.bottomMargin += (-ajust1); //この数値が上にあるほどたかい
                                        // Layout params are only reapplied when the late pass
                                        // found a nonzero shift.
                                        if (ajust1 != 0) {
                                            m_ChyouseiView.setLayoutParams(params1);
                                            AppData.SCH2DT(String.format("IME遅延調整%d dot", ajust1));
                                        }

                                    }, 100);
                                }
                            }
                        }
                    });
                    // The insets are returned unchanged, so normal dispatch to child views
                    // continues.
                    return insets;
                }
            });
        }
    }

    /**
     * 完全に閉じられた時(メンバの解放)
     */
    @Override
    public void OnClose() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // Clears the decor view's listener so the activity window no longer calls back into
            // this closed dialog.
            pappPointa.getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        }
        m_Debug++;
    }

    /**
     * キャンセルされた時に動く
     * 画面を閉じ、空文字を返す。
     */
    @Override
    public void OnCancel() {

        // The view is popped first, and the callback is posted to the handler so it runs after the
        // pop has finished.
        m_parentKanriClass2.popView();

        //戻り値は文字
        ActAndAruqActivity.m_handler.post(() -> {
            // An empty string is how the caller tells a cancel from a rename.
            m_backCaller.accept(""); //空文字戻り値
        });
    }

    /**
     * OKときは
     */
    @Override
    public void OnOK() {

        m_parentKanriClass2.popView();

        ActAndAruqActivity.m_handler.post(() -> {
            // Sends the path from the last successful CheckRetInData, which every OK route runs
            // just before this.
            m_backCaller.accept(m_outFinishFullPath); //完了時のフルパス
        });
    }

    /***
     * コールバックタイマ
     * @param id　int
     * @return true:動作 false:動作せず
     */
    @Override
    public boolean OnTimer(int id) {

        // Only timer id 0 is handled, and it reports true; other ids return false.
        if (id == 0) {

            boolean imeFlag = pappPointa.isIMEKeybordVisible();

            m_Debug++;
            // When the keyboard is hidden, the scroll view's keyboard-hide handling is triggered
            // and it scrolls back to the top.
            if (imeFlag == false) {

                vcScrollView2 vcScr = (vcScrollView2) findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2);
                vcScr.SetIMMofClickonHide();
                vcScr.scrollTo(0, 0);
            }
            return true;
        }
        return false;

    }
}
