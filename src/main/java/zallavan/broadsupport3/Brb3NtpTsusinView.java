/*
 * Shows an NTP time query screen, runs the query through SntpClient under a progress dialog, and
 * hands the resulting time text to m_callback when the view is closed. OnLayoutInitialAfter starts
 * the query unless m_NotAutoNtpaccess is set. runNtp hides every button while the query runs, then
 * shows OK on success, or cancel, retry and server-switch on failure or cancel. OnOK and OnCancel
 * both pop the view and then post the text in textView2 to the callback. A leading '-' in that
 * text means no time was obtained.
 */
package zallavan.broadsupport3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import be2.ntp_secuchk.SntpClient;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.JProgressDialog3;

import selleNo.be.hm.base2.JSimpleCallback;

public class Brb3NtpTsusinView extends AxViewBase3 implements
                    View.OnClickListener {
    /**
     * The constructor casts the context to Activity outside its try block, so a non-Activity
     * context throws ClassCastException.
     */
    Activity pappPointa = null;

    /**
     * Receives the time string, or "cancel" or "error", from OnOK and OnCancel; both skip the call
     * when it is null.
     */
    public JSimpleCallback.JSimpleCallbackString m_callback = null;
    /**
     * Read only in OnLayoutInitialAfter, so it must be set before the first layout to stop the
     * automatic query.
     */
    public boolean m_NotAutoNtpaccess = false;

    public Brb3NtpTsusinView(Context context) {
        super(context);
        pappPointa = (Activity) context;
        try {
            pappPointa.getLayoutInflater().inflate(R.layout.brb3_ntp_tsusinlayout, this);
            findViewById(R.id.button1).setOnClickListener(this);
            findViewById(R.id.ntp_retry).setOnClickListener(this);
            findViewById(R.id.button2).setOnClickListener(this);
            findViewById(R.id.ntp_modechange).setOnClickListener(this);
            ((TextView) findViewById(R.id.textView1)).setText("");
            ((TextView) findViewById(R.id.textView2)).setText("----/--/-- --:--:--");
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }


    @Override
    @MainThread
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LayoutAutoResizeingGridCustom();
    }


    @Override
    @MainThread
    protected void OnLayoutInitialAfter() {
        // OK stays hidden until a query succeeds.
        findViewById(R.id.button1).setVisibility(View.INVISIBLE);
        if( m_NotAutoNtpaccess == false){
            runNtp();
        } else {
            ((TextView) findViewById(R.id.ntp_retry)).setText("インターネットNTP取得");
            ((TextView) findViewById(R.id.textView1)).setText("取得前(NTP取得を\nタップ)");
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so UI
     * updates from the query callback are posted back there.
     */
    Handler m_handle = new Handler();

    protected void runNtp() {
        JProgressDialog3 dialog = new JProgressDialog3(pappPointa);
        // Hiding all four buttons keeps retry or OK from being pressed while a query is in flight.
        findViewById(R.id.button1).setVisibility(View.INVISIBLE);
        findViewById(R.id.button2).setVisibility(View.INVISIBLE);
        findViewById(R.id.ntp_retry).setVisibility(View.INVISIBLE);
        findViewById(R.id.ntp_modechange).setVisibility(View.INVISIBLE);
        // The first lambda is the query work and the second is the handler JProgressDialog3 calls
        // on cancel.
        dialog.initialStartBas2("NTPサーバ通信中", "お待ちください...",true,
                () -> {
                    try {
                        Thread.sleep(300);
                        StringBuilder builderTsusin = new StringBuilder();
                        StringBuilder builderTsusin2 = new StringBuilder();
                        StringBuilder ntptime = new StringBuilder();
                        // ExecNtp fills three builders: builderTsusin holds the message shown on
                        // failure, builderTsusin2 is text passed to AppData.SCH2, and ntptime
                        // holds the time shown on success.
                        int nRet = SntpClient.ExecNtp( builderTsusin, builderTsusin2, ntptime); // 1なら正常
                        dialog.dismiss();
                        m_handle.post(() -> {
                            if( builderTsusin2.toString().compareTo("") != 0 ){
                                AppData.SCH2(builderTsusin2.toString().toString());
                            }
                            // When the dialog reports a cancel, the result is dropped and the
                            // views are left to the cancel handler.
                            if( dialog.getCancel() == true ){
                                ++m_Debug;
                                return;
                            }

                            TextView tv1 = (TextView)findViewById(R.id.textView1);
                            TextView tv2 = (TextView)findViewById(R.id.textView2);
                            if( nRet == 1 ){
                                tv1.setText("時刻取得　成功");
                                tv2.setText(ntptime.toString());
                                findViewById(R.id.button1).setVisibility(View.VISIBLE);
                            } else {
                                // On failure the placeholder is restored, so a later OnOK or
                                // OnCancel sees the leading '-'.
                                tv1.setText(builderTsusin.toString());
                                tv2.setText ("----/--/-- --:--:--");
                                findViewById(R.id.button2).setVisibility(View.VISIBLE);
                                findViewById(R.id.ntp_retry).setVisibility(View.VISIBLE);
                                findViewById(R.id.ntp_modechange).setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Throwable e) {
                        AppData.SCH2(e.toString());
                    }
                }, (value)->{
                    TextView tv1 = (TextView)findViewById(R.id.textView1);
                    TextView tv2 = (TextView)findViewById(R.id.textView2);
                    tv1.setText("キャンセル");
                    tv2.setText ("----/--/-- --:--:--");
                    findViewById(R.id.button2).setVisibility(View.VISIBLE);
                    findViewById(R.id.ntp_retry).setVisibility(View.VISIBLE);
                    findViewById(R.id.ntp_modechange).setVisibility(View.VISIBLE);
                });
    }


    @Override
    public void onClick(@NonNull View view) {
        final int id = view.getId();
        if( id == R.id.button1 ) {
            OnOK();
        } else if( id == R.id.button2 ){
            OnCancel();
        } else if( id == R.id.ntp_retry ){
            ((TextView)findViewById(R.id.ntp_retry)).setText("リトライ");
            runNtp();
        } else if( id == R.id.ntp_modechange ){
            // NtpServerChange returning 1 selects the OLD message; any other value selects GLOBAL.
            if( SntpClient.NtpServerChange() == 1 ){
                Toast.makeTextPostShow(pappPointa, "NtpServe(OLD)に切替ました", 0);
            } else {
                Toast.makeTextPostShow(pappPointa, "NtpServe(GLOBAL)に切替ました", 0);
            }
        }
        return;
    }


    @Override
    @MainThread
    public void OnCancel() {
        // tv2 is looked up before the post, so the runnable reads the text after popView has run.
        m_parentKanriClass2.popView();
        TextView tv2 = (TextView)findViewById(R.id.textView2);
        m_handle.post(()-> {
            String str = tv2.getText().toString();
            if( m_callback != null ){
                // "----/--/-- --:--:--" starts with '-', so a screen with no time reports "cancel"
                // instead of the placeholder.
                if( str.indexOf("-") == 0 ){
                    m_callback.CallbackJump("cancel");
                } else {
                    m_callback.CallbackJump(str);
                }
            }
        });
    }


    @Override
    @MainThread
    public void OnOK() {
        m_parentKanriClass2.popView();
        m_handle.post(()-> {
            if( m_callback != null ){
                TextView tv2 = (TextView)findViewById(R.id.textView2);
                String str = tv2.getText().toString();
                // OK is normally visible only after success, but if the text still starts with '-'
                // the callback gets "error".
                if( str.indexOf("-") == 0 ){
                    m_callback.CallbackJump("error");
                } else {
                    m_callback.CallbackJump(str);
                }
            }
        });
    }


    @Override
    public void OnClose() {
    }
}
