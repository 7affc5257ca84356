package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.R;
import zallavan.broadsupport3.AxViewBase3;

/**
 * ロックモード中に表示させるダミーウインドウ
 * ＊＊オペレーションタイトルの下にロックモードです。ウインドウを置く
 */
public class Brb3LockmodeWindow extends AxViewBase3 {

    ActAndAruqActivity pappPointa = null;


    public Brb3LockmodeWindow(Context context) {
        super(context);
        // The context must be an ActAndAruqActivity; this cast sits outside the try, so any other
        // context fails construction.
        pappPointa=(ActAndAruqActivity)context;
        try {
            inflate(context, R.layout.br2_lockmodewindow, this);
        } catch (Throwable ex) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing();
    }

    protected void OnLayoutInitialAfter() {
        //ロック表示のレイアウト位置を合わせる
        adjustSaisokuLayout();

    }

    /**
     * キャンセル　OKと同じ扱い
     */
    @Override
    public void OnCancel() {
        // Cancel shows the same notice as OK; neither closes this view.
        OnOK();
    }

    /**
     * OK :ロックモード中である旨を通知する
     */
    @Override
    public void OnOK() {
        //エラッとしかしない
        Toast.makeText(pappPointa, "現在ロックモード中です。\nメニューから解除してください", Toast.LENGTH_SHORT).show();
    }

    /**
     * 必ず実装
     */
    @Override
    public String SetTitleBX3() {
        return "";
    }

    /**
     * 測定メイン画面上のオペレーションタイトルの真下から測定大画面終わりまでに設定する
     */
    private void adjustSaisokuLayout(){
        try {

            // Without a CAD screen or title view, the margin keeps its layout default.
            Brb3MainCadScreen ma= pappPointa.GetCadScreenFromBroad2();
            if (ma==null) return;

            if (ma.m_opeTitleView==null) return;
            View opeTitle= ma.m_opeTitleView;

            //測定大画面のトップからtopMarginを決定する
            View chiln = findViewById(R.id.br2_lockmode_cpssaisoku_layout);
            if (chiln==null) return;
            View par = (View) chiln.getParent();
            if (par==null) return;

            //オペレーションタイトルのY座標
            int[] resultArray = new int[2];
            opeTitle.getLocationOnScreen(resultArray);
            int[] resultArray2 = new int[2];
            par.getLocationOnScreen(resultArray2);
            // Screen Y of the operation title plus its height, minus screen Y of the parent, gives
            // the margin that puts this child's top just below the title. For example, a title at
            // 240 with height 30 and a parent at 200 give 70.
            int topMargin = resultArray[1] + opeTitle.getHeight() - resultArray2[1];
            // If the title's bottom sits above the parent, the child stays at the parent's top.
            if (topMargin<0) topMargin=0;

            //マージンで位置を変える
            ViewGroup.LayoutParams lp = chiln.getLayoutParams();
            // Only margin-capable layout params can carry the offset; otherwise the position is
            // left unchanged.
            if ((lp instanceof ViewGroup.MarginLayoutParams)==false) {
                return;
            }

            ViewGroup.MarginLayoutParams lpm = (ViewGroup.MarginLayoutParams) lp;
            lpm.topMargin=topMargin;
            chiln.setLayoutParams(lpm);
            chiln.requestLayout();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
