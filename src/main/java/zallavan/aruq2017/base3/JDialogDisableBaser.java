/*
 * Blocks input to an activity while a transition runs. Touches on the activity window are turned
 * off at once, and on the next main-thread turn a full-screen, transparent, non-cancelable dialog
 * with no animation is shown. After 300 ms, touches are restored and the caller's consumer
 * receives this object, which it can use to close the dialog with dismiss or BaseOfEnable.
 * Constructor mode 1 makes the dialog's status bar transparent, and debug mode adds a text view to
 * the dialog.
 */
package zallavan.aruq2017.base3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;

import selleNo.environment.JTerminalEnviron;

import java.util.function.Consumer;

public class JDialogDisableBaser {

    static int m_Debug = 0;
    Handler m_handler = new Handler(Looper.getMainLooper());
    /**
     * Only mode 1 sets this; Normal (0) or any other value leaves the status bar colour as it is.
     */
    boolean m_statusbar_no_color = false;
    Dialog dialog = null;

    public static final int Normal = 0;

    public JDialogDisableBaser(final int modo) {
        if ( modo == 1 ) {
            m_statusbar_no_color = true;
        }
    }

    public void dismiss(){
        // Assumes the dialog was created; BaseOfEnable does the same with a null check.
        dialog.dismiss();
    }
    public void BaseOfEnable() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //このダイアログが表示されている間は、ステータスバーの隠し条件は通過する
    public void BaseOfDisableRunMode(final Activity p1,Consumer<JDialogDisableBaser> hougan) {
        // The flag is set before anything is posted, so no touch reaches the activity while the
        // dialog is being built.
        p1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        m_handler.postDelayed(()->{
                    dialog = BaseOfDisaableB(p1);
                    // The 300 ms delay counts from when the dialog was shown, so the consumer runs
                    // with touch restored and the dialog still on screen.
                    m_handler.postDelayed(()->{
                                //タッチを戻します。
                                p1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                hougan.accept(this);
                            }
                            ,300);
                }
                , 0);
        m_Debug++;
    }

    //基本バージョン
    public TextView m_debugger_disp = null;
    /**
     * Returns the shown dialog, or null if any step throws, in which case the exception is
     * swallowed.
     */
    private Dialog BaseOfDisaableB(Activity p1) {
        try {
            int col = p1.getWindow().getNavigationBarColor();

            final Dialog dialog2 = new Dialog(p1,
                    R.style.NoAnimLightDialogTheme);

            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);


            if ( AppData.GetDebugMode() ) {
                //デバッグレイアウトを追加
                m_debugger_disp = new TextView(p1);
                m_debugger_disp.setText("");
                m_debugger_disp.setTextColor(Color.BLUE);
                // The text size and the view height go through the terminal scaling helper rather
                // than being used as raw values.
                m_debugger_disp.setTextSize((int) JTerminalEnviron.GetResolutionRatioKantanF(12));
                int IFA = (int) JTerminalEnviron.GetResolutionRatioKantanF(166);
                dialog2.setContentView(m_debugger_disp, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IFA));
                m_debugger_disp.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialog2.getWindow().getAttributes();
                // Anchors the debug dialog at the top-left corner.
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                dialog2.getWindow().setAttributes(lp);
            }



            if ( m_statusbar_no_color ) {
                Window w = dialog2.getWindow();
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take
                // effect.
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                w.setStatusBarColor(Color.argb(0, 0, 0, 0));
            }

            Window window = dialog2.getWindow();
            if (window != null) {

                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // A transparent background stretched over the whole screen covers the activity
                // without changing what the user sees.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                //アニメーション切る
                window.setWindowAnimations(0);

                window.clearFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND
                );

                // When the startup-screen setting is 0, the dialog hides the status bar too, so
                // that it matches the full-screen activity.
                if ( AppData.m_Configsys.GetPropInt("アプリ起動時スクリーン") == 0 ) {
                    window.getDecorView().
                            setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }

            // Back and outside touches cannot close the dialog, so only dismiss or BaseOfEnable
            // removes it.
            dialog2.setCancelable(false);//自動で画面を閉じさせない
            dialog2.setCanceledOnTouchOutside(false);//タッチしても位置を閉じさせない
            dialog2.show();
            AppData.SCH2NoToastmm("dialog.show();");
            return dialog2;
        } catch ( Throwable ee ) {
            m_Debug++;
            return null;
        }
    }

}
