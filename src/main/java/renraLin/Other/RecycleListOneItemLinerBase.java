/*
 * A LinearLayout base for a list row that scales its own children to the screen once, on first
 * layout. The first onLayout hides the row and posts work that gets size ratios from the display
 * metrics and from AxViewBase3. That work multiplies the width and height ratios by the
 * constructor's ratio, and resizes fonts and view sizes by m_kakusyukluMode. It then runs
 * m_OnLayoutPostAfter and shows the row. For rows built as master, onDraw writes the current
 * height into the tag object when it is AdapterOfCustomFile_InterData or VBaseInterData. Setting
 * m_stockCkeckFlag before the first layout skips the hiding, the scaling, the callback and the
 * re-show.
 */
package renraLin.Other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.broadsupport3.AxChangeBroadBase3;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.be.hm.base2.JSimpleCallback;

import renraLin.baser.VBaseInterData;
import renraLin.fileopen.AdapterOfCustomFile_InterData;

/*************
 * インフォーメーションリストの基本
 *
 */
public class RecycleListOneItemLinerBase extends LinearLayout
{
    static int m_Debug = 0;

    /**
     * Multiplier on the AxViewBase3 width and height ratios only. Mode 1 sizes everything from
     * ratio_byNomal, so it ignores this value.
     */
    double m_look_bairitu = 1.0d;//大きくなるのもできるようにする。
    /**
     * The constructor casts the context, so building the row with a non-Activity context throws
     * ClassCastException.
     */
    Activity pappPointa = null;
    /**
     * Read both in onLayout and inside the posted work, so it must be set before the first layout
     * to have any effect.
     */
    public boolean m_stockCkeckFlag = false;//テストコードの対策

    /****************
     * 普通のアイテムを作るときに作成
     * @param context
     * @param ratio
     * @param master ダミーかオリジナルか
     */

    public RecycleListOneItemLinerBase(Context context, double ratio, boolean master)
    {
        super(context );
        // Stores ratio and master here; the posted layout work and onDraw read them later.
        pappPointa = (Activity)context;
        m_master = master;
        m_look_bairitu = ratio;

        // LinearLayout skips onDraw by default when it has nothing to draw. Without this call, the
        // height would never be written to the tag.
        this.setWillNotDraw(false);//draw　イベントをひろてもらう
    }

    /*********
     * 世界解像度
     *
     * @param resou_Y
     * @return
     */

    public static boolean GetResolutionRatioZittyouTate(AxViewBase3.EnJDouble resou_Y)
    {
        boolean gentei_ratio = false;
        try
        {
            int px_width = AxChangeBroadBase3.m_metrics.widthPixels;//タブレットでは、このデータを使う
            int px_height = AxChangeBroadBase3.m_metrics.heightPixels;//

            float dpi = AxChangeBroadBase3.m_metrics.density;

            double base77 = AxChangeBroadBase3.m_metrics.xdpi/321f;
            if (jbaseTerminal.m_ModelName.compareTo("Q2") == 0) {
                base77 = AxChangeBroadBase3.m_metrics.ydpi/321f;
            }else if(jbaseTerminal.m_ModelName.compareTo("sdk_gphone64_x86_64") == 0) {//画面が大きいエミュレーター
                resou_Y.SetValue(0.8d);//いったんredmi基準はこれでいく！！
                return true;
            }


            resou_Y.SetValue(base77 / (AxChangeBroadBase3.m_metrics.density /2));

            gentei_ratio = true;
        } catch (Throwable ee) {
            m_Debug += 2;
        }
        return gentei_ratio;
    }
    /**
     * Makes the hide-and-scale work run once per instance. Later layouts only run the base layout.
     */
    boolean m_initial_layout = true;
    /**
     * Set as soon as the posted work starts, even when m_stockCkeckFlag skips the scaling.
     */
    public boolean m_on_lay_after = false;
    /**
     * Values -1, 0, 1 and 2 pick a resize rule. Any other value resizes nothing but still runs the
     * callback and shows the row.
     */
    public int m_kakusyukluMode = 0;
    Handler m_han = new Handler(Looper.getMainLooper());

    /**
     * Called with this row after resizing and before the row is made visible again.
     */
    public JSimpleCallback.JSimpleCallbackObject m_OnLayoutPostAfter = null;
    boolean m_master = false;

    /*******
     * リストを表示させるときのフォーマット部分。
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        try
        {

            int g1 = this.getHeight();
            m_Debug++;

            if (m_master) {
                Object wtag = getTag();
                if(wtag!=null) {
                    if (wtag instanceof AdapterOfCustomFile_InterData)
                    {//インスペクタリストモード
                        AdapterOfCustomFile_InterData wsdata = (AdapterOfCustomFile_InterData) getTag();
                        if (wsdata != null) {
                            wsdata.m_Height = g1;
                            m_Debug++;
                        }
                    }
                    if (wtag instanceof VBaseInterData)
                    {//アーキモード
                        VBaseInterData wsdata = (VBaseInterData) getTag();
                        if (wsdata != null) {
                            wsdata.m_Height = g1;
                            m_Debug++;
                        }
                    }
                }
            } else {
                m_Debug += 2;
            }

        } catch(Throwable ee) {
            m_Debug++;
        }
        m_Debug++;
    }


    /****************
     ***　サイズが変わった処理。
     * ダイアログ中は無頓着となる動作のため、新処理を追加するとき表示にきをつけること
     *
     ***
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (m_initial_layout) {//解像度サイズはこのとき決定する

            m_initial_layout = false;//１回にする。
            if(!m_stockCkeckFlag) {//いったん見せないでおく。
                // INVISIBLE keeps the row's space in the layout while hiding it until the scaled
                // sizes are applied.
                setVisibility(INVISIBLE);
            } else {
                m_Debug++;
            }

            // Posting to the main looper defers scaling until the current layout pass has
            // finished.
            m_han.post(() ->
            {//スクロールの場合でも動作してほしい。
                AxViewBase3.EnJDouble resolutionRatio_width = new AxViewBase3.EnJDouble();
                AxViewBase3.EnJDouble resolutionRatio_height = new AxViewBase3.EnJDouble();
                AxViewBase3.EnJDouble ratio_byNomal = new AxViewBase3.EnJDouble();

                boolean isAllOk2 = GetResolutionRatioZittyouTate(ratio_byNomal);
                boolean isAllOk = AxViewBase3.GetResolutionRatio(resolutionRatio_width, resolutionRatio_height);
                m_on_lay_after = true;

                // Example: a width ratio of 1.2 with m_look_bairitu 1.5 becomes 1.8 before it is
                // applied.
                resolutionRatio_width.SetValue(resolutionRatio_width.getValue() * m_look_bairitu);//サイズ拡大倍率をつける
                resolutionRatio_height.SetValue(resolutionRatio_height.getValue() * m_look_bairitu);//サイズ拡大倍率をつける

                if(!m_stockCkeckFlag) {//通常老の実行コード
                    if (m_kakusyukluMode == -1) {//特殊ケース・ｙだけ変更コントロール
                        AxViewBase3.GetAllViewsOfResizeingFontsize(this, (float) resolutionRatio_width.getValue());
                        AxViewBase3.GetAllViewsOfResizeingWH2(this, (float) resolutionRatio_height.getValue(), (float) resolutionRatio_height.getValue());

                    } else if (m_kakusyukluMode == 0) {


                        if(!m_stockCkeckFlag) {//アーガイタンク用
                            AxViewBase3.GetAllViewsOfResizeingFontsize(this, (float) resolutionRatio_width.getValue());
                            // Fonts follow the scaled width ratio. View sizes get the scaled
                            // height ratio plus ratio_byNomal as the second factor.
                            AxViewBase3.GetAllViewsOfResizeingWH2(this, (float) resolutionRatio_height.getValue(), (float) ratio_byNomal.getValue());//高さのほうをノマルにたいして補正をつける。
                        }else {//テストタンク用
                            m_Debug ++ ;
                        }
                    } else if (m_kakusyukluMode == 1) {//フル
                        AxViewBase3.GetAllViewsOfResizeingFontsize(this, (float) ratio_byNomal.getValue());
                        AxViewBase3.GetAllViewsOfResizeingWH2(this, (float) ratio_byNomal.getValue(), (float) ratio_byNomal.getValue());
                    } else if (m_kakusyukluMode == 2) {//ＸＹが色違う。
                        AxViewBase3.GetAllViewsOfResizeingFontsize(this, (float) ratio_byNomal.getValue());
                        AxViewBase3.GetAllViewsOfResizeingWH2(this, (float) resolutionRatio_height.getValue(), (float) ratio_byNomal.getValue());
                    }
                    if (m_OnLayoutPostAfter != null)//アーカイタンク用（セットの最後の命令を、必ず実行する。）
                    {
                        m_OnLayoutPostAfter.CallbackJump(this);
                    }

                    //表示させる[例外の処理が着くのでここに]
                    setVisibility(VISIBLE);

                    ActAndAruqActivity.m_handler.post(() ->{
                                int rsdf = getHeight();
                                m_Debug++;}
                    );
                    ActAndAruqActivity.m_handler.postDelayed(() ->{
                    }, 2000);
                } else {
                    m_Debug++;
                }
            });
        }
    }
}
