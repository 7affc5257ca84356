/*
 * Builds toasts that show text on a gray custom layout and shows them from any thread, posting to
 * the main handler when called off it. One static flag, m__NotOfSetView, switches a mode in which
 * the custom layout is not attached and text passed to getNotSetViewByPostrun is held back. In
 * that mode the text is delivered by a handler poll once the flag clears or after three retries.
 */
package zallavan.andaruq;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

public class Toast {
    public static final int LENGTH_SHORT = 0; // 短い
    public static final int LENGTH_LONG = 1; // 長い

    /**
     * Static, so the mode set by either toggle method applies to every caller.
     */
    public static boolean m__NotOfSetView=false;
    public static void ToastOfNormalModeStart(){
        m__NotOfSetView=false;
    }
    public static void ToastOfNotSetViewMode(){
        m__NotOfSetView=true;
    }

    static int m_Debug=0;
    public Toast(){m_Debug++;}

    /**
     * In normal mode the callback runs at once on the caller's thread; otherwise a new poller
     * defers it.
     */
    public static void getNotSetViewByPostrun(String str_,Consumer<String> pcallfalg){
        if(!m__NotOfSetView) {
            pcallfalg.accept(str_);
        }else{
            getNotSetViewByPostrunClass pstrun=new getNotSetViewByPostrunClass();
            pstrun.getByPost(str_,pcallfalg);
        }
    }

    public static class getNotSetViewByPostrunClass{
        int m_timeout_pst_cnt=0;
        String m_holdStr2="";

        Runnable pollTask=new Runnable(){
            @Override
            public void run() {
                if(!m__NotOfSetView){
                    m_callback.accept(m_holdStr2);
                    return;
                }
                // The count goes 0, 1, 2 across reposts, so on the fourth run the text is
                // delivered even if the mode has not cleared; zero-delay posts run on later turns
                // of the main looper.
                if(m_timeout_pst_cnt==3){
                    // Give up waiting after a few retries
                    m_callback.accept(m_holdStr2);
                    return;
                }
                ActAndAruqActivity.m_handler.postDelayed(this,0);
                m_timeout_pst_cnt++;

            }
        };

        Consumer<String> m_callback=null;
        public void getByPost(String str_,Consumer<String> pcallfalg){
            m_callback=pcallfalg;
            m_holdStr2=str_;

            ActAndAruqActivity.m_handler.postDelayed(pollTask,0);
        }
    }

    /**
     * A null activity shows nothing; off the main thread the toast is built and shown in a posted
     * task.
     */
    public static void makeTextPostShow(Activity act_ , CharSequence chars ,int tim){
        if(act_==null )return;
        if( AppData.isMainThread() ){
            makeText_(act_,chars,tim).show();
        }else{
            ActAndAruqActivity.m_handler.post(() -> {
                android.widget.Toast toast_ =makeText_(act_, chars, tim);
                if(toast_!=null)toast_.show();
            });
        }
    }

    public static android.widget.Toast makeText_(Activity act_ , CharSequence chars ,int tim){

        return makeTextC(act_,chars,tim,false);

    }

    public static android.widget.Toast makeTextC(Activity act_ , CharSequence chars ,int tim,boolean iscenter){
        return makeTextD(act_,chars,tim,iscenter,m__NotOfSetView);
    }

    /**
     * When isNotSetview is true the layout is still inflated and filled but not attached, so the
     * toast keeps its default view.
     */
    public static android.widget.Toast makeTextD(Activity act_ , CharSequence chars ,int tim,boolean iscenter,boolean isNotSetview){

        if(act_==null)return null;

        android.widget.Toast toast_ = android.widget.Toast.makeText(act_, chars, tim);

        LayoutInflater inflater = act_.getLayoutInflater();
        act_.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout_gray, null);
        TextView text = layout.findViewById(R.id.text);
        text.setText(chars);
        if (iscenter) toast_.setGravity(Gravity.CENTER,0,0);

        if(!isNotSetview) {
            toast_.setView(layout);
        }else{
            m_Debug++;
        }
        return toast_;

    }


}
