/*
 * Opens a full-window Dialog with no title and no dimming, whose content is an AxChangeBroadBase3,
 * and pushes the view class named by axclass onto it. Returns the view that was pushed. The window
 * takes the activity root view's size and is anchored top-left. The body gets a top padding from
 * the toolbar height. Normal cancel is turned off, and the back key is passed to OnCancel of
 * whichever view is current on the body.
 */
package zallavan.aruq2026.SelfHandMessage;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.R;
import zallavan.broadsupport3.AxChangeBroadBase3;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.be.hm.base2.jbase;

public class DialogOnTheAxBroadClass {
    static int m_Debug;

    //-----------------------------------------------------------------------------------------------------------------
    // [Dialogのテンプレート
    //      Broadの開閉をDialogの閉じるに変更して、座標も同じにするクラス
    //     WindowManager.LayoutParamsの変更で
    //　カレントのBroadの座標にし、AxビュースタックのPushView()を使う
    //-----------------------------------------------------------------------------------------------------------------

    static public AxViewBase3 DialogOnTheAxBroad(ActAndAruqActivity pointa, String axclass)
    {

        AxChangeBroadBase3 Bodyview = new AxChangeBroadBase3(pointa);
        //-----------------------------------------------------------------------------------------------------
        //   [メインページのブロード領域の座標を参照]
        //-----------------------------------------------------------------------------------------------------

        View rootView = pointa.m_axBroad3Change.getRootView();
        // These become the dialog window size. Both read 0 if the root view has not been laid out
        // yet.
        int displayx = rootView.getWidth();
        int displayy = rootView.getHeight();

        //-----------------------------------------------------------------------------------------------------
        //   [ダイアログの設定]
        //-----------------------------------------------------------------------------------------------------

        final Dialog dlg = new Dialog(pointa, R.style.NoAnimLightDialogTheme);

        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE); // Dialogからタイトル部分を削除

        dlg.setContentView(Bodyview,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        //　[キャンセルキーを停止]
        dlg.setCancelable(false);
        //　[バックキーで閉じるようにする]
        dlg.setOnKeyListener((dialog, keyCode, event) ->{
                //------------
                //[バックキー]
                //------------
                if (keyCode == 4 && event.getAction() == KeyEvent.ACTION_UP)
                {
                    // Only the key-up of the back key (code 4, KeyEvent.KEYCODE_BACK) is handled,
                    // so one press calls OnCancel once. Returning true consumes that event, and
                    // all other key events return false.
                    AxViewBase3 ncrr = Bodyview.GetCurrentView();
                    ncrr.OnCancel();    //コールバック
                    ++m_Debug;
                    return true;
                }
                return false;
            }
            );

        //-----------------------------------------------------------------------------------------------------
        //   [ステータスバーの色を変更]
        //-----------------------------------------------------------------------------------------------------
        Window window = dlg.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(0x88,0x00,0x00,0x00));//ステータスバーのARGB

        window.setNavigationBarColor(Color.argb(0xff,0x10,0x33,0x77));//ナビゲーションバーのARGB
        // Read at this moment, so the toolbar must already be laid out; otherwise the padding
        // below starts from 0.
        int toolbarHight = pointa.findViewById(R.id.toolbar).getHeight();

        // 0x88 << 24 gives 0x88000000, the same half-transparent black as the status bar color.
        Bodyview.setBackgroundColor((0x88<<24) | 0x0000000);

        //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        //　[背景を暗くしない]
        //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //-----------------------------------------------------------
        // [座標とワイドの変更(displayx[表示幅], displayy[表示高さ])]
        //-----------------------------------------------------------

        //ブロードの座標を、ダイアログに移して、ダイアログの座標変更を行う。
        WindowManager.LayoutParams wmlp = window.getAttributes();
        // Top-left gravity starts the window at the origin, so together with the root view's size
        // it covers the same area.
        wmlp.gravity = (Gravity.LEFT | Gravity.TOP);	//ダイアログ座標（　初期位）を左上にセット
        //　座標　適用
        wmlp.width  = displayx;                //幅
        wmlp.height = displayy;              //高さ
        // Changes to the attributes object take effect only when passed back through
        // setAttributes.
        window.setAttributes(wmlp);

        Bodyview.m_autoDismissDlg = dlg;
        AxViewBase3 responOFSubPage = Bodyview.PushView(axclass);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) Bodyview.getLayoutParams();


        // When no status bar height is recorded, the cutout height is taken off the toolbar
        // height. Example: toolbar 168 and cutout 80 give a top padding of 88.
        if(pointa.m_SystemOf_StatusBarHeight  == 0){
            Bodyview.setPadding(0, (toolbarHight-pointa.m_SystemOf_StatusUp_CutoutHeight) , 0, 0);
        }else{
            Bodyview.setPadding(0, (toolbarHight) , 0, 0);
        }


        dlg.show();
        Bodyview.setUseableStatrer(on_arg -> {

            //-----------------------------------------------------------------------------------------------------
            View scrool_view = (View)Bodyview.getRootView();

            int a = jbase.GetControlYpixcel(scrool_view,Bodyview);

            int b = jbase.GetControlYpixcel(scrool_view,Bodyview.GetCurrentView());

            int c = jbase.GetControlYpixcel(scrool_view,scrool_view);

            ++m_Debug;

        });

        ++m_Debug;

        // Returned so the caller can attach callbacks to the pushed page, as TestUsedClass does
        // with m_simpleCallback2.
        return responOFSubPage;
    }
}
