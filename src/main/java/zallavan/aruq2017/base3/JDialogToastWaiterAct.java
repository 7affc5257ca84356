/*
 * Shows a non-cancellable, transparent full-screen dialog whose caption and message panel expands
 * in, waits on a VolatileBoolean, then fades out and dismisses. The waiter is bound to an Activity
 * given at construction: the inner ToastViewLayout inflates through it, and every post goes
 * through this instance's own main-looper handler. ToastOfDialogBase builds the dialog and sets
 * the layout callback. The view's first layout rescales it and fires that callback, which staggers
 * the panel and starts execOfMovingAnimation. DirectModalThreadAuto runs a task on a worker thread
 * and clears the flag when the task ends.
 */
package zallavan.aruq2017.base3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2017.basedata.primitive.VolatileBoolean;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;
import selleNo.environment.JTerminalEnviron;

import java.util.function.Consumer;

public class JDialogToastWaiterAct
{
	/**
	 * Static counter that the code here only increments.
	 */
	static int m_Debug = 0;
	/**
	 * Activity whose inflater every ToastViewLayout of this waiter uses, whatever context reaches
	 * its constructor.
	 */
	Activity pappPointa = null;
	
	public JDialogToastWaiterAct( Activity appPointa )
	{
		pappPointa = appPointa;
		JDialogToastWaiterAct.m_Debug++; 
	}
	
	/**
	 * Main-looper handler used for text updates, layout follow-ups and the 100 ms flag polling, so
	 * all view work lands on the UI thread.
	 */
	Handler  m_handler = new Handler(Looper.getMainLooper());

	/**
	 * Toast(中央表示)
	 * threadEndflag が false になると、表示を終了する
	 * @param caption
	 * @param message
	 * @param threadEndflag
	 * @param Endcallback
	 */
	public Dialog ToastOfDialogMiddle( Activity activity,String caption,String message,VolatileBoolean threadEndflag,Consumer<Integer> Endcallback,int WaitDelayMessage)
	{
		return ToastOfDialogBase(true , activity,caption,message,threadEndflag,Endcallback,WaitDelayMessage);
	}
	
	public Dialog ToastOfDialog( Activity activity,String caption,String message,VolatileBoolean threadEndflag,Consumer<Integer> Endcallback,int WaitDelayMessage)
	{
		return ToastOfDialogBase(false,activity,caption,message,threadEndflag,Endcallback,WaitDelayMessage);
	}
	/**
	 * The flag starts false, so the panel fades out WaitDelayMessage ms after it finishes
	 * expanding, with a no-op end callback.
	 */
	public Dialog ToastOfDialogEsy( Activity activity,String caption,String message,int WaitDelayMessage)
	{
		return ToastOfDialogBase(false,activity,caption,message,new VolatileBoolean(false),(Integer retcode)-> {},WaitDelayMessage);
	}
	/**
	 * Count of this waiter's toasts between layout and fade-out; it sets the stagger of each new
	 * panel.
	 */
	int m_toast_cmt = 0;
    public void SetTextChange(Dialog dialog,String msg)
    {
    	// Lets worker threads change the message; the update runs on the main looper.
    	m_handler.post(() -> 
    	{
    		TextView timer = dialog.findViewById(R.id.toast_message);
    		timer.setText(msg);
    		timer.requestLayout();
		});
    }

	protected Dialog ToastOfDialogBase( boolean Middle , Activity activity,String title,String message,VolatileBoolean threadEndflag,Consumer<Integer> Endcallback,int WaitDelayMessage)
	{
		// Any throw while building or showing the dialog is logged via AppData.SCH2 and the method
		// returns null, so callers must check the result.
		try
		{
			Dialog retdlg;
			activity.getWindow().getNavigationBarColor();
			ToastViewLayout tsviewslout = new ToastViewLayout(activity,Middle);		
			retdlg = new Dialog(activity, R.style.NoAnimLightDialogTheme);	
			retdlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    retdlg.setContentView(tsviewslout);
	        final Window window = retdlg.getWindow();
	        if (window != null) 
	        {
	            //背景を透明にする
	            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	            // フルスクリーンにする
	            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
	            window.setWindowAnimations(0); //アニメーションなし
	            window.setNavigationBarColor( Color.argb(0xff, 0x10, 0X33, 0X77) );
				window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);        	
				// The status bar is hidden only when SDK is 30 or more and this config property
				// equals 0.
				boolean tsb_Status = AppData.m_Configsys.GetPropInt( "アプリ起動時スクリーン" )==0;
				if ((android.os.Build.VERSION.SDK_INT >= 30) && tsb_Status) 
				{
				    window.getInsetsController().hide(WindowInsets.Type.statusBars());
				    window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
				} 
	        }
	        // Only the fade-out path in execOfMovingAnimation closes the dialog; back presses are
	        // ignored.
	        retdlg.setCancelable(false);//バックボタンの有効性
	        retdlg.show(); 
	        View anim_panel = tsviewslout.findViewById(R.id.toast_view_layout0001);
	        TextView anim_caption = tsviewslout.findViewById(R.id.toast_caption);
	        TextView anim_message = tsviewslout.findViewById(R.id.toast_message);
	        anim_caption.setText(title);
	        anim_message.setText(message);
	        anim_panel.setVisibility(View.INVISIBLE);//アニメーションの前には非表示にしないとアニメーションの前にフラッシュされる。
	        //レイアウト後にサイズと位置が決まるので、このタイミングで設定する。
	        tsviewslout.m_ObLayoutEventCallback =  new Consumer<Integer>() {
				@Override
				public void accept(Integer t) 
				{
					int tnow_x = (int)anim_panel.getX();
					int tnow_y = (int)anim_panel.getY();
			    	// Example: with one toast already counted, the panel shifts 100 px right and
			    	// 20 px up.
			    	anim_panel.setX(tnow_x+m_toast_cmt*100);//現在の多重値と絡んでくるのでここでコントロールは出来ない。
			    	anim_panel.setY(tnow_y-m_toast_cmt*20);	    			
	                // An empty title collapses the caption to 1 px and takes the freed height off
	                // the panel; for example, caption 30 and panel 150 give delest_value 29 and a
	                // panel of 121.
	                if (title.compareTo("")==0)
	                {
				        LinearLayout.LayoutParams tnlt_p = (LinearLayout.LayoutParams)anim_panel.findViewById(R.id.toast_caption).getLayoutParams();	
				        int delest_value =tnlt_p.height-1;				    
				        tnlt_p.height = 1;
				        anim_panel.findViewById(R.id.toast_caption).setLayoutParams(tnlt_p);
				        int h = anim_panel.getHeight();		                	         
				        LinearLayout.LayoutParams outclparams = (LinearLayout.LayoutParams) anim_panel.getLayoutParams();
				        outclparams.height = h-delest_value;
				        anim_panel.setLayoutParams(outclparams);
	                }
	 		    	// Incremented after the offset, so the first toast is not shifted.
	 		    	m_toast_cmt = m_toast_cmt + 1; //＋１の順でとるか－１の順にとるかは、＋１
	 		    	m_handler.postDelayed(() -> {
	 		    		execOfMovingAnimation( retdlg, threadEndflag , Endcallback ,WaitDelayMessage);
	 		    	},0);
				}
	        };
	    	return retdlg;
		}
		catch (Throwable e)
		{
    		AppData.SCH2( e.toString() );
		}
		return null;
	}


	protected void execOfMovingAnimation( Dialog retdlg,VolatileBoolean threadEndflag,Consumer<Integer> Endcallback,int WaitDelayMessage) 
	{
        View anim_panel = retdlg.findViewById(R.id.toast_view_layout0001);
	    // On expand completion, waits WaitDelayMessage ms, then rechecks the flag every 100 ms
	    // until it is false.
	    jbaseControlSupport.expandView3( anim_panel, ( Integer retcode )-> {   //アニメーション終了後呼び出し
	    	m_Debug++;
	    	m_handler.postDelayed( new Runnable() {

	    		@Override
	    		public void run() 
	    		{
	    			if ( threadEndflag.GetValue() == false)
	    			{
	    				// After the fade-out: dismiss, lower the count, and pass 1 to Endcallback,
	    				// which must not be null.
	    				jbaseControlSupport.fadeOutAndHide( anim_panel,( Integer retcode )-> {
	    					retdlg.dismiss();
	    					m_toast_cmt = m_toast_cmt - 1; //＋１の順でとるか－１の順にとるかは、＋１
	    					Endcallback.accept(1); //終了コールバック
	    				} );
	    			}
	    			else
	    			{
	    				m_handler.postDelayed( this ,100); //まだ終了していないので、100ms後にもう一度確認する。
	    			}
	    		}
	    		
	    	} , WaitDelayMessage);
	    });        
	}	



	/**
	 * この関数が、いまのところ、メインループ以外から呼ぶ場合の一番簡単な方法
	 * @param pco_AppCurrent
	 * @param pst_ModalToast
	 * @param caption
	 * @param message
	 * @param actFunc
	 * @param Endcallback
	 */
	public static void DirectModalThreadAuto(Activity pco_AppCurrent, JDialogToastWaiterAct pst_ModalToast,String caption,String message,Runnable actFunc,Consumer<Integer> Endcallback)
	{
		// Starts true to keep the toast up. A normal return or a throw from actFunc sets it false;
		// a throw is also counted in m_Debug.
		VolatileBoolean	il_cancel_check = new VolatileBoolean(true); 
		JInteger		il_retcode = new JInteger(); 
		// pst_ModalToast builds the dialog and pco_AppCurrent hosts it; 300 ms is the minimum hold
		// after expanding, and Endcallback, if given, receives 0.
		pst_ModalToast.ToastOfDialog( pco_AppCurrent, caption , message , il_cancel_check , (Integer retcode) -> {
			JDialogToastWaiterAct.m_Debug++;					
			boolean tmp_il_isMainThread = AppData.isMainThread();
			if ( Endcallback!=null){ Endcallback.accept(0);}
		} ,  300 );  
    	// Local main-looper handler, used only to delay starting the worker by 122 ms.
    	final Handler m_handler = new Handler(Looper.getMainLooper());
		m_handler.postDelayed(() -> {
	    	// actFunc runs off the UI thread, so it must update the message through SetTextChange
	    	// instead of touching views itself.
	    	Thread thr = new Thread(() -> {
					try 
					{ 
						actFunc.run();
						il_cancel_check.SetValue( false );
					} 
					catch (Throwable e) 
					{
						JDialogToastWaiterAct.m_Debug++;
						il_cancel_check.SetValue( false );
					}
		    	});
		    	thr.start(); 
		},122); 
		JDialogToastWaiterAct.m_Debug++;					
	}
	
	/**
	 * Non-static, so it reaches the outer pappPointa; the context argument only feeds the
	 * LinearLayout superclass, and inflate failures are logged and leave the view empty.
	 */
	protected class ToastViewLayout extends LinearLayout 
	{
		public ToastViewLayout( Context context )
		{
			super(context);
			try 
			{
				pappPointa.getLayoutInflater().inflate(R.layout.toast_view_mini3, this);
			} 
			catch (Throwable e) 
			{
				AppData.SCH2(e.toString());
			} 
		}
		public ToastViewLayout( Context context,boolean Middle )
		{
			super(context);
			try 
			{
				LayoutInflater inflater = pappPointa.getLayoutInflater();
				if (Middle == false)
				{
					inflater.inflate(R.layout.toast_view_mini3, this);
				}
				else
				{
					inflater.inflate(R.layout.toast_view_middle, this);
				}
			} 
			catch (Throwable e) 
			{
				AppData.SCH2(e.toString());
			} 
		}

		
		/**
		 * Cleared on the first onLayout so scaling and the callback run only once.
		 */
		boolean m_init_Layout = true;
	    @Override
	    protected void onLayout(boolean changed , int l, int t, int r, int b) 
	    {
	        super.onLayout(changed, l, t, r, b);
		    if (m_init_Layout == true)
		    {
		    	m_init_Layout = false;
		    	// Scaling is posted out of onLayout, and the callback is posted after it, so it
		    	// sees the resized views; the callback field is read only then, after
		    	// ToastOfDialogBase has set it.
		    	m_handler.post(() -> {
		    		
		            JDouble iti_Rex_font = new JDouble();
		            JDouble iti_Fex_WH = new JDouble();
		            // The first ratio goes to the font-size resizer, the second to the width and
		            // height resizer, each applied to all views under this layout.
		            JTerminalEnviron.GetResolutionRatio(iti_Rex_font,iti_Fex_WH);
		            jbase.GetAllViewsOfResizeingFontsize(this,  (float)iti_Rex_font.getValue()); 
		            jbase.GetAllViewsOfResizeingWH(this,(float)iti_Fex_WH.getValue()); 	
		            
		            JDialogToastWaiterAct.m_Debug++;					
		            m_handler.postDelayed(() ->
		            	{
		        		Consumer<Integer> pco_perm = m_ObLayoutEventCallback;
		        		if (pco_perm!=null){pco_perm.accept(0);}   
		        		}
		            	,0);
		    	});
		    }
	    }           
		public Consumer<Integer> m_ObLayoutEventCallback = null; 
	}
	
	
	
}
