/*
 * Runs a list of named steps one after another on the main thread, and starts each step no sooner
 * than three seconds after the one before it. SetList stores the steps in reverse so that taking
 * the last element gives them back in the caller's order. Before each step runs, starter passes
 * the step's name to m_ChangeFunction and then hands this runner to the step. Each step must call
 * EndCode when it is done to schedule the next step. Once no steps remain, m_allProcessEndBack
 * receives 0.
 */
package zallavan.aruq2017.base3;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;

//順次イベントを呼び出すクラスです。
//基本は３秒に１回以下で呼び出します。
//イベントの順番を逆転させています
public class ConsumerRenzoku {

    Handler m_handler = new Handler(Looper.getMainLooper());

    public Consumer<Integer> m_allProcessEndBack = null;
    public Consumer<String > m_ChangeFunction    = null;

    /**
     * Zero means no step has started yet, so the next starter call runs a step at once; clear
     * resets it to zero.
     */
    long m_startTime = 0;
    ArrayList<RConsumer> m_array = new ArrayList<>();

    public static class RConsumer{
        public String m_ProcessName = "";
        public Consumer<ConsumerRenzoku> m_consumer = null;
    }
    public void clear(){
        m_startTime = 0;
        m_allProcessEndBack = null;
        m_ChangeFunction    = null;
        m_array.clear();
    }
    public void SetList(ArrayList<RConsumer> Arra1){
        m_array.clear();
        // Copies from the end to the front, e.g. [A,B,C] is stored as [C,B,A], and removing the
        // last element then yields A first.
        for (int i1 = Arra1.size()-1 ; i1 != -1 ;i1--) {
            m_array.add(Arra1.get(i1));
        }
    }
    public void starter(){
        final int dINIt1 = m_array.size();
        // This first-call path needs at least one step in the list, because it reads index dINIt1
        // - 1 without checking.
        if ( m_startTime == 0) {
            //始めての呼び出し
            do {
                m_handler.post(
                        () -> {
                            m_startTime = SYSTEMTIME.GetLocalTimeF();
                            // The index is the list size taken when starter was called, so the
                            // list must not change before this runnable executes.
                            ConsumerRenzoku.RConsumer con1 = m_array.get(dINIt1 - 1);
                            m_array.remove(dINIt1 - 1);
                            m_ChangeFunction.accept(con1.m_ProcessName);
                            con1.m_consumer.accept(this);
                        }
                );
            } while (false);
        } else {
            double jikan3 = SYSTEMTIME.GetLocalTimeF();
            // The time difference is divided by 10,000,000 and used as seconds; the delay is 3000
            // ms minus that many ms, clamped at zero, e.g. 1.2 s elapsed gives 1800 ms and 4 s
            // gives 0.
            jikan3 = (jikan3 - m_startTime) / 10000000;
            double jujun7 = (3000 - (jikan3 * 1000));
            int jujun4 = 0;
            if (jujun7 > 0 ) {
                jujun4 = (int)jujun7;
            }
            if ( dINIt1 == 0) {
                m_handler.postDelayed(
                        () -> {

                            //全プロセス終わり
                            //コールバックを呼び出す。
                            m_allProcessEndBack.accept(0);

                        }
                        , jujun4);
            } else {

                m_handler.postDelayed(
                        () -> {
                            m_startTime = SYSTEMTIME.GetLocalTimeF();
                            ConsumerRenzoku.RConsumer con1 = m_array.get(dINIt1-1);
                            m_array.remove(dINIt1-1);
                            m_ChangeFunction.accept(con1.m_ProcessName);
                            con1.m_consumer.accept(this);

                        }
                        , jujun4);

            }
        }
    }

    public void EndCode(){
        starter();
    }

}
