/*
 * Builds three sample tasks and runs them in order through JavaHGetMessage. The first sleeps on
 * its worker thread and reports 2. The second runs on the main looper and shows a wait dialog;
 * after 300 ms a new thread sleeps 11 seconds, closes the dialog and reports 2. The third opens a
 * Brb3ShapeImportdbfView page through DialogOnTheAxBroadClass and reports 2 or 3 from the user's
 * choice.
 */
package zallavan.aruq2026.SelfHandMessage;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.primitive.VolatileInteger;
import zallavan.broadsupport3.Brb3ShapeImportdbfView;

public class TestUsedClass {
    static int m_Debug;

    //-------------------------------------------------------------------------------------------------------------
    //   [test]
    //-------------------------------------------------------------------------------------------------------------

    public Consumer<Consumer<Integer>> setOmoisyori1() {
        Consumer<Consumer<Integer>> omoisyori = (callback) -> {
            try {
                // 1100 * 10 = 11,000 ms. An interruption is ignored and success is still reported.
                Thread.sleep(1100 * 10);
            } catch (Throwable t) {

            }
            callback.accept(2);//成功

        };
        return omoisyori;
    }

    public Consumer<Consumer<Integer>> setOmoisyori1B() {
        // This task creates UI, so it must be registered with a nonzero mode to run on the main
        // looper, as startSampleLoop does with mode 1.
        Consumer<Consumer<Integer>> omoisyori = (callback) -> {
            //--------------------------------------------------------------------------------------------
            //   [プログレスダイアログ
            //--------------------------------------------------------------------------------------------

            AppData.isMainThread();
            /*
             * カスタムレイアウトを設定
             */
            LayoutInflater inflater = ActAndAruqActivity.m_stcpappPointa.getLayoutInflater();	//レイアウトインフレータ取得
            final View view = inflater.inflate(R.layout.br2_breaketime_waitoriginal, null);

            final AlertDialog dialog = new AlertDialog.Builder(ActAndAruqActivity.m_stcpappPointa)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            dialog.show();

            TextView progresstext = (TextView) view.findViewById(R.id.progress_message);
            progresstext.setText("お待ちください");


            // The sleep runs on a separate thread started from a delayed post. This keeps the main
            // looper free to draw the dialog and to keep polling the queue.
            ActAndAruqActivity.m_handler.postDelayed(
                    () -> {

                        new Thread(
                                () -> {
                                    try {
                                        Thread.sleep(1100 * 10);
                                    } catch (Throwable t) {

                                    }
                                    dialog.dismiss();
                                    callback.accept(2);//成功
                                }
                        ).start();

                    }, 300);

        };

        return omoisyori;
    }



    //-----------------------------------------------------------------------------------------------------------------
    //   [test2]
    //-----------------------------------------------------------------------------------------------------------------

    public Consumer<Consumer<Integer>> setOmoisyori2() {
        Consumer<Consumer<Integer>> omoisyori = (callback) -> {
            try {

                // Runs on the main looper because it is registered with mode 1. The cast relies on
                // the pushed page being the class whose name is passed.
                Brb3ShapeImportdbfView responder_casttype = (Brb3ShapeImportdbfView) DialogOnTheAxBroadClass.DialogOnTheAxBroad (ActAndAruqActivity.m_stcpappPointa ,Brb3ShapeImportdbfView.class.getName());
                responder_casttype.m_simpleCallback2 = (result) -> {
                    // The task reports only from this page callback: 1 gives success, and any
                    // other value gives 3, which stops the queue.
                    if (result.m_Value == 1) {

                        //---------------
                        //Background
                        //---------------
                        m_m_chiban_FieldNumber.SetValue(-2);
                        m_m_chiban_FieldNumber.SetValue(10000);
                        if (m_m_chiban_FieldNumber.GetValue() == -1) {
                            m_m_chiban_FieldNumber.SetValue(0);
                        }

                        callback.accept(2);//成功
                    } else {
                        callback.accept(3);//キャンセル

                    }
                    ++m_Debug;
                };

                ++m_Debug;
            } catch (Throwable t) {
                ++m_Debug;
            }
        };
        return omoisyori;
    }

    /**
     * Changed by the third task when its page returns 1.
     */
    VolatileInteger m_m_chiban_FieldNumber = new VolatileInteger(0);


    public void startSampleLoop(Activity act) {

        //--------------------------------------------------------------------------------------------
        //   [サンプルLoop]
        //     登録した様に前の処理が完了した時点で次の処理が開始する
        //--------------------------------------------------------------------------------------------
        JavaHGetMessage omoigetcatch = new JavaHGetMessage();

        // All three tasks are only built here; none runs until startPassenger starts the queue.
        Consumer<Consumer<Integer>> omoisyori_1 = setOmoisyori1();
        Consumer<Consumer<Integer>> omoisyori_1B = setOmoisyori1B();
        Consumer<Consumer<Integer>> omoisyori_2 = setOmoisyori2();

        //--------------------------------------------------------------------------------------------
        //   [登録]
        //--------------------------------------------------------------------------------------------
        {
            //1番目
            omoigetcatch.PostCruiseTravel(omoisyori_1, 0, "sleepのみ");
            //2番目
            omoigetcatch.PostCruiseTravel(omoisyori_1B, 1, "sleepのみ(WAIT表示)");

            //3番目
            omoigetcatch.PostCruiseTravel(omoisyori_2, 1, "属性選択");
        }
        //--------------------------------------------------------------------------------------------
        //   [処理を開始し、結果をコールバックで受け取る]
        //--------------------------------------------------------------------------------------------

        omoigetcatch.startPassenger(act, (stattus, desc) -> {

            // 2 means every task finished, 3 that the page was cancelled, and anything else a
            // failure or an exception in the polling.
            if (stattus == 2) {
                //  [つまり、全部成功]
                ++m_Debug;
            } else if (stattus == 3) {
                //  [キャンセル]
                ++m_Debug;
            } else {
                //  [失敗
                ++m_Debug;
            }

        });
    }

}
