/*
 * Runs a secu server update using its own layout, starting ServerAccessButtonEvent on the main
 * handler once layout is done and keeping its result in m_Ret. On failure a dialog is shown, the
 * view is cancelled, and m_Ret is handed to m_err_callback.
 */
package zallavan.broadsupport3;

import android.content.Context;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.R;

import selleNo.ChildDialog.JAlertDialog2;

import java.util.function.Consumer;

public class Brb3VersionSecuup_d extends Brb3VersionSecuup {
    int m_Ret;
    public Consumer<Integer> m_err_callback = null;

    @Override
    public void inflateWindow(){
        pappPointa.getLayoutInflater().inflate(R.layout.brb3_version_secuup_d,this);
    }

    public Brb3VersionSecuup_d(Context conts1) {
        super(conts1);
        m_Ret = 0;
    }
    public void SetDebugToReleaseServerMode(){
        // Switches to server id 1 and rebuilds the server URL from it.
        m_server_id = 1;
        UpdateServerUrl();
    }
    @Override
    protected void showHaiError(String t,String m){
        ActAndAruqActivity.m_handler.post(()->
                JAlertDialog2.showHaiDismiss(pappPointa, "確認",
                        "secuファイル更新に失敗しました。\n詳細は指示された画面で[オンライン更新]を再実行してください。",(data,bret)->{
                    this.OnCancel();
                    // m_err_callback must be set before a failure is reported. It receives
                    // whatever m_Ret holds when the dialog is dismissed.
                    m_err_callback.accept(m_Ret);
                }));
    }
    @Override
    protected void showSuccess(boolean good,String m) {
        // An unsuccessful result closes the view without any message.
        if (good) {
            JAlertDialog2.showHaiDismiss(pappPointa,"成功",m,(data,bret)->{
                this.OnCancel();
            });
        }else{
            this.OnCancel();
        }
    }

    @Override
    protected void OnLayoutInitialAfter(){
        super.OnLayoutInitialAfter();
        ActAndAruqActivity.m_handler.post(()->
                m_Ret = ServerAccessButtonEvent());
    }
}
