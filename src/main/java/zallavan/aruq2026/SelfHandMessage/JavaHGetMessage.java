/*
 * Runs registered tasks strictly one after another. Each ProcessInfX2 wraps a task in a Thread
 * that is not started yet. The task is a Consumer that receives a completion Consumer<Integer>,
 * and the value it reports is posted to the main looper and stored in m_ProcessingFlag.
 * startPassenger starts the first task and m_MessageLooping, which then checks the head of m_array
 * every 100 ms. A value of 1 keeps waiting, 3 or 4 stops the run, and any other value removes the
 * head and starts the next task. The outcome goes to the startPassenger callback with 2, 3 or 4
 * and a message.
 */
package zallavan.aruq2026.SelfHandMessage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.JDialogDisableBaser;
import zallavan.aruq2017.basedata.primitive.VolatileInteger;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;
import java.util.function.BiConsumer;

public class JavaHGetMessage {

    static int m_Debug;

    //-----------------------------------------------------------------------------------------------------------------
    //   [登録した処理を順番にスレッドで実行し、
    //      その終了をHandlerで監視して次の処理を開始する]
    //-----------------------------------------------------------------------------------------------------------------


    Handler m_handler = new Handler(Looper.getMainLooper());
    /**
     * One queued task and its state. The constructor builds the thread, and a Thread object can be
     * started only once.
     */
    static public  class ProcessInfX2{

        /**
         * Result posts go through the main looper, the same looper m_MessageLooping reschedules
         * itself on. The flag is therefore written there rather than on the task's thread.
         */
        Handler m_handler = new Handler(Looper.getMainLooper());
        public String    m_ProcessName = ""; //処理名
        public VolatileInteger m_ProcessingFlag = new VolatileInteger(0);        // 1==実行中 3==キャンセル 4==異常 それ以外==終了
        /**
         * 0 runs the task on its own thread. Any other value makes that thread only post the task
         * to the main looper, so the task then runs on the UI thread.
         */
        public  int     m_THMODE = 0;
        /**
         * Added to the failure message when the flag is 4; it stays empty unless something assigns
         * it.
         */
        public String m_errMessage ="";
        //-----------------------------------------------------------------------------------------
        //   [createRunnableX3IXにてセット]
        //-----------------------------------------------------------------------------------------
        public Thread m_Thread = null;
        /**
         * Set just before the thread starts, and used only for the elapsed-time log entry.
         */
        public long m_StartTime = 0;

        public ProcessInfX2(Consumer<Consumer<Integer>> poniter_omoisyori, int mode_ment_on, String ProcessName ) {
            //処理本体をRunnableにして、スレッドを作成する
            createRunnableX3IX(poniter_omoisyori, mode_ment_on, ProcessName );
        }

        //--------------------------------------------------------------------------------------------
        //   [Runnableの生成
        //--------------------------------------------------------------------------------------------
        protected void    createRunnableX3IX(Consumer<Consumer<Integer>> omoisyori, int mode_ment_on, String ProcessName ){

            //// - モードの確認
            m_THMODE    = mode_ment_on;
            m_ProcessName  = ProcessName;
            //-------------------------------------------------------------------------
            //   [RUN処理]
            //--------------------------------------------------------------------------

            Runnable Prunable = new Runnable() {
                public void run() {
                    //// - スレッド上で直接実行
                    if(m_THMODE== 0) {
                        // Mode 0: the task runs on this worker thread and may report from any
                        // thread; the post moves the flag store onto the main looper.
                        Consumer<Integer> testa = (result) -> {

                            // 結果はメインスレッドでフラグに反映する
                            m_handler.post(() -> {m_ProcessingFlag.SetValue(result);} );

                        };
                        omoisyori.accept(testa);

                    }else{
                        //// - メインスレッドで実行
                        m_handler.post( () -> {

                            ++m_Debug;
                            Consumer<Integer> testa = (result) -> {

                                m_handler.post( () -> {
                                    ++m_Debug;
                                    m_ProcessingFlag.SetValue(result);
                                } );

                            };
                            // Mode 1: the task runs inside a main-looper message. Long work must
                            // be handed to another thread and reported later, as setOmoisyori1B
                            // does.
                            omoisyori.accept(testa);
                            ++m_Debug;
                        } );
                    }
                }
            };
            //--------------------------------------------------------------------------------------------
            //   [スレッドを作成(まだ開始しない]
            //--------------------------------------------------------------------------------------------
            m_Thread = new Thread(Prunable);
        }
    }



    //----------------------------------------------------------------------------------------------------
    //   [登録された処理の一覧]
    //----------------------------------------------------------------------------------------------------

    public ArrayList<ProcessInfX2> m_array = new ArrayList<>();

    //----------------------------------------------------------------------------------------------------
    //   [CruiseTravel  処理の登録
    //----------------------------------------------------------------------------------------------------
    public void PostCruiseTravel(Consumer<Consumer<Integer>> omoisyori, int mode_ment_on, String ProcessName ){
        // Tasks run in the order they are added here, since only index 0 is ever started.
        m_array.add(new ProcessInfX2(omoisyori, mode_ment_on,  ProcessName  ));
    }

    /**
     * Count of tasks that finished normally; it appears in the end messages.
     */
    int processEndCount = 0;

    //----------------------------------------------------------------------------------------------------
    //   [CruiseTravel集合本体]
    //----------------------------------------------------------------------------------------------------
    JDialogDisableBaser m_modal_of_dissmiss =null;
    /**
     * Receives 2 when every task finished, 3 on cancel and 4 on failure, each with a message.
     * startPassenger stores it before polling begins.
     */
    protected BiConsumer<Integer, String> m_endCallbak = null;

    //------------------------------------------------------------------------------------------------
    //  【スレッドの大元をキック】
    //   ＊＊＊＊＊＊処理追加用は先にPostCruiseTravel()を呼ぶこと
    //------------------------------------------------------------------------------------------------
    public void startPassenger(Activity instance, BiConsumer<Integer, String> callbackRouting) {

        //--------------------------------------------------------------------------------------------
        //   [一個も追加がない場合]
        //--------------------------------------------------------------------------------------------
        if (m_array.size() == 0) {
            //----------------------
            //1個もサブ処理がない場合で、処理終了をコールバック
            //----------------------
            callbackRouting.accept(2, "処理数:0");
            // With nothing queued, the callback gets 2 at once, no dialog is made, and
            // m_endCallbak stays unset.
            return;
        }

        m_endCallbak = callbackRouting;

        JDialogDisableBaser bbr = new JDialogDisableBaser(1);
        bbr.BaseOfDisableRunMode(instance, dds -> {

            m_DebuggerDisplation = bbr.m_debugger_disp;
            AppData.isMainThread();

            // The flag is set to 1 before the thread starts, so the first check already sees the
            // task as running. Left at its initial 0, the task would count as finished.
            m_array.get(0).m_ProcessingFlag.SetValue(1);
            m_array.get(0).m_StartTime = SYSTEMTIME.GetLocalTimeF();
            m_array.get(0).m_Thread.start();
            SetDebuggerText(m_array.get(0).m_ProcessName);
            // The first check runs at once. After that it reschedules itself every 100 ms through
            // m_handler until the run ends.
            m_MessageLooping.run();

            // Held so that the end branches of m_MessageLooping can dismiss it.
            m_modal_of_dissmiss = dds;

        });

    }
    TextView m_DebuggerDisplation = null;

    public void SetDebuggerText(String message){

        //デバッグモード時のみ処理名を表示する
        if(AppData.GetDebugMode()){
            // Nothing is shown until startPassenger's callback has copied the debugger view from
            // JDialogDisableBaser.
            if(m_DebuggerDisplation != null){
                ActAndAruqActivity.m_handler.post(() -> {
                    m_DebuggerDisplation.setText( "【"+message + "】" );
                });
            }
        }
    }
    //--------------------------------------------------------------------------------------------
    //   [先頭の処理の状態を監視し、終了したら次の処理を開始する]
    //--------------------------------------------------------------------------------------------
    Runnable m_MessageLooping =  new Runnable() {


        @Override
        public void run() {
            // Stays -1 unless the head reports 3 or 4; in those cases it is the status passed to
            // the end callback.
            int failt_cause=-1;
            try {
                int nowRunnningThreadCount = m_array.size();

                int ff = m_array.get(0).m_ProcessingFlag.GetValue();
                String cause = m_array.get(0).m_ProcessName;
                if ( ff == 1 ) {//先頭の処理が実行中
                    //------------------------------------------
                    //100ミリ秒間隔
                    //------------------------------------------
                    m_handler.postDelayed(this, 100);
                } else if (  ff == 3 || ff == 4 ) {//3=キャンセル、4=異常
                    //--------------------------------
                    // [コントロール
                    //--------------------------------
                    failt_cause   =  ff;
                    // On cancel or error no new check is posted, so tasks behind the head are
                    // never started and stay in m_array.
                    if ( m_modal_of_dissmiss != null) {
                        m_modal_of_dissmiss.dismiss();//ユーザーの次コントロール可能
                    }
                    if ( ff  == 3 ) {
                        String msg = String.format("処理数:%d,キャンセル：%s", processEndCount,cause);
                        AppData.SCH2NoToastmm(msg );
                        m_endCallbak.accept( failt_cause, msg );
                    } else {
                        String msg = String.format("処理数:%d,異常:%s,%s",processEndCount , cause,m_array.get(0).m_errMessage);
                        AppData.SCH2NoToastmm(msg );
                        m_endCallbak.accept( failt_cause, msg );
                    }
                }else {
                    //--------------------------------
                    // [先頭の処理が終了
                    //--------------------------------
                    double ffdaa =((SYSTEMTIME.GetLocalTimeF()-m_array.get(0).m_StartTime ))/10000000.0d;
                    String msg = String.format("CruiseTravel_Time %d:[%s][%.2f]",processEndCount,m_array.get(0).m_ProcessName,(ffdaa));
                    processEndCount++;
                    // Counting comes before removal, so the next task moves to index 0. Example:
                    // with three tasks, the last removal leaves an empty list and a count of 3 for
                    // the end message.
                    m_array.remove(0);
                    if (m_array.size() > 0) {
                        SetDebuggerText(m_array.get(0).m_ProcessName);
                    }
                    if (m_array.size() == 0) {
                        if ( m_modal_of_dissmiss != null ) {
                            m_modal_of_dissmiss.dismiss();//ユーザーの次コントロール可能
                        }


                        AppData.SCH2NoToastmm(msg +"[END]");
                        msg = String.format("処理数:%d,全正常終了",  processEndCount );
                        AppData.SCH2NoToastmm(msg );
                        m_endCallbak.accept( 2, msg );

                    } else {
                        //-------------------------------
                        //  [途中経過のログ]
                        //-------------------------------
                        AppData.SCH2NoToastmm(msg );
                        //-------------------------------
                        //  [次の処理のスレッドを開始]
                        //-------------------------------
                        m_array.get(0).m_ProcessingFlag.SetValue(1);

                        m_array.get(0).m_StartTime = SYSTEMTIME.GetLocalTimeF();
                        m_array.get(0).m_Thread.start();
                        m_handler.postDelayed(this, 100);
                    }
                }
            }catch(Throwable ff1){
                String excep_msg="";
                if (ActAndAruqActivity.m_stcpappPointa == null  ) {
                    excep_msg="ActAndAruqActivity.m_stcpappPointa == null";
                } else {
                    AppData.SCH2(ff1.toString() );
                }
                if ( m_modal_of_dissmiss  != null ) {
                    m_modal_of_dissmiss.dismiss();//ユーザーの次コントロール可能
                }
                m_endCallbak.accept( 4, excep_msg );
            }
        }
    };


}
