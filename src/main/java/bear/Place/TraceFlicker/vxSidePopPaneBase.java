/*
 * A sliding pop-up pane. It inflates a layout into itself. On its first layout pass it posts work
 * that rescales its views by the terminal's resolution ratios, records the bounds of each flick
 * button in the shared list of m_ZeroBase, and measures the gomibuttonMovePalate view. A caller
 * first sets layout rules with addRule, which also fixes the slide direction, and then calls
 * ShowVisbleOnBTR. That call polls on m_Handler until the measured height is nonzero and
 * m_DispSafeStatus is true, then shows the pane and steps the palate's margin toward zero through
 * m_handler. SetChildHHvcx nests another pane beside this pane's button and starts the same
 * sequence on it.
 */
package bear.Place.TraceFlicker;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.jbase3;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JDouble;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;

public class vxSidePopPaneBase extends RelativeLayout
{
	/**
	 * Slide direction codes kept in m_SlideHoko; each names the edge the palate slides in from and
	 * the margin that SlideExec moves.
	 */
	final static  int mDef_Bottom_Top = 3; 
	final static  int mDef_Left_Right = 0; 
	final static  int mDef_Right_Left = 1; 
	final static  int mDef_Top_Bottom = 2; 
	int m_SlideHoko = mDef_Left_Right; //ここ注意。0を焦点のLeftへの動きとしておく

	/**
	 * Shared owner of the button-rect list and the drag stopper flag; it must be set before the
	 * first layout's posted work runs and before a slide ends, since both dereference it.
	 */
	protected vxSidePopPanelVision m_ZeroBase = null;
	/**
	 * Set only by addRule; SetChildHHvcx passes it to each child, so addRule must run on this pane
	 * before any child is added.
	 */
	protected int[] m_addRulerHold = null; //RelativeLayoutのルールを保持しておく

	/**
	 * Used for the readiness poll; slide steps go through the separate m_handler.
	 */
	public  Handler m_Handler = new  Handler(); 

	public vxSidePopPaneBase(Context context, int resid) 
	{
	    super(context);
	    // The context must be an ActAndAruqActivity or this cast throws; the activity's inflater
	    // puts the layout resource inside this pane, and any inflate error is swallowed.
	    pappPointa = (ActAndAruqActivity)context;
	    LayoutInflater oLayoutInflater = pappPointa.getLayoutInflater();
	    try
	    {
	    	oLayoutInflater.inflate(resid, this);
	    }
	    catch(Throwable ee)
	    {
	    	ee.toString();
	    }
	    
	    // Lets onDraw be called for this layout, which otherwise skips drawing.
	    this.setWillNotDraw(false);
	    this.setClickable(true);
	}

	ActAndAruqActivity pappPointa = null;
	
	public void addRule(int[] addRulerHold) //RelativeLayoutのルールを設定し、スライド方向を決める
	{
		m_addRulerHold = addRulerHold;
		View btn =  findViewById(R.id.gomibuttonlayout);

		RelativeLayout.LayoutParams olpb = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		// Rules equal to -1 are skipped; when several alignment rules appear, the last one in the
		// array decides the direction, and with none the slide stays left-to-right. Example:
		// {ALIGN_PARENT_BOTTOM, ALIGN_PARENT_RIGHT} gives Right_Left.
		int iHoko = mDef_Left_Right;
		int iCount = addRulerHold.length;
		for(int ii = 0;ii < iCount;ii++)
		{
			if(addRulerHold[ii] != -1)
			{
				olpb.addRule(addRulerHold[ii]);
				if(addRulerHold[ii] == ALIGN_PARENT_RIGHT) iHoko = mDef_Right_Left;
				if(addRulerHold[ii] == ALIGN_PARENT_TOP) iHoko = mDef_Top_Bottom;
				if(addRulerHold[ii] == ALIGN_PARENT_BOTTOM) iHoko = mDef_Bottom_Top;
				if(addRulerHold[ii] == ALIGN_PARENT_LEFT) iHoko = mDef_Left_Right;
			}
		}
		m_SlideHoko = iHoko;
		// The rules go on the gomibuttonlayout child, not on this pane, and replace its previous
		// layout params.
		btn.setLayoutParams(olpb);
	}

	public void ShowVisbleOnBTR()
	{
		// Starts the readiness poll: m_RunnableOfm_processPositionBtnTakasaInitial re-posts itself
		// until the palate height is known, then m_nextExec waits for m_DispSafeStatus before
		// ShowVisbleOnBTRrxULC runs.
		m_Handler.post(m_RunnableOfm_processPositionBtnTakasaInitial);
	}

	public void StopCallbacks()
	{
		m_Handler.removeCallbacks(m_runx);
	}

	public void ShowVisbleOnBTRrxULC()
	{
		setVisibility(View.VISIBLE);
		View btn =  findViewById(R.id.gomibuttonMovePalate);
		ViewGroup.MarginLayoutParams lp = (MarginLayoutParams)btn.getLayoutParams();

		// Hides the palate past its slide edge by its full measured width (horizontal) or height
		// (vertical) before the slide starts.
		if(m_SlideHoko == mDef_Left_Right)
		{
			lp.leftMargin	= -m_processPositionBtnHaba;
		}
		else if(m_SlideHoko == mDef_Right_Left)
		{
			lp.rightMargin	= -m_processPositionBtnHaba;
		}
		else if(m_SlideHoko == mDef_Bottom_Top)
		{
			lp.bottomMargin = -m_processPositionBtnTakasa;
		}
		else if(m_SlideHoko == mDef_Top_Bottom)
		{
			lp.topMargin	= -m_processPositionBtnTakasa;
		}
		btn.setLayoutParams(lp);
		
		// Resetting this makes the first SlideExec step jump to minus half the width.
		initialmovingflag = 0;
		LooperOfBottomUp();
	}

	public MarginLayoutParams GetLayputParamGomibako()
	{
		View btn =  findViewById(R.id.gomibuttonlayout);
		return (RelativeLayout.LayoutParams)btn.getLayoutParams();
	}

	public void SetLayputParamGomibako(MarginLayoutParams oMargin)
	{
		View btn =  findViewById(R.id.gomibuttonlayout);
		btn.setLayoutParams(oMargin);
	}


	@Override
	protected void onLayout(boolean changed, int left, int top, int right,int bottom) 
	{
	    super.onLayout(changed, left, top, right, bottom);
	    onLayoutPaneBase(changed, left, top, right, bottom);
	}

	@Override
	public void onDraw(Canvas canvas)
	{

	}

	boolean m_createive_initial = true;
	protected void onLayoutPaneBase(boolean changed, int left, int top, int right,int bottom) //ここで実高サを得る
	{
		// Any layout pass after the first marks the pane ready, even if the posted measuring work
		// has not run yet.
		if((!m_createive_initial) && (!m_DispSafeStatus))
		{
			m_DispSafeStatus = true;
		}

		// Runs once, on the first layout that reports a change; the work is posted so it runs
		// after this layout pass returns.
		if((changed) && (m_createive_initial))
		{
			m_createive_initial = false;
			m_Handler.post(new Runnable() 
			{
				@Override
				public void run() 
				{
			    	JDouble dfont = new JDouble();
			    	JDouble dlation = new JDouble();
			    	// Fills the font and size ratios used to rescale every view in this pane.
			    	JTerminalEnviron.GetResolutionRatio(dfont, dlation);

					//ここで画サイズの調整
					jbase.GetAllViewsOfResizeingFontsize(vxSidePopPaneBase.this, (float)dfont.getValue());
				    jbase.GetAllViewsOfResizeingWH(vxSidePopPaneBase.this, (float)dlation.getValue());

					// Posted a second time so the button bounds and palate size are read in a
					// later message than the rescaling.
					m_Handler.post(new Runnable() 
					{
						@Override
						public void run()
						{
						    GetButtonRects(vxSidePopPaneBase.this);
							View btn =  findViewById(R.id.gomibuttonMovePalate);
							// A nonzero height here is what lets the readiness poll move on.
							m_processPositionBtnTakasa = btn.getHeight();
							m_processPositionBtnHaba = btn.getWidth();
							m_DispSafeStatus = true;
						}
					});					
				}
			});
		}
	}


	/**
	 * Walks the view tree depth-first, appending a BtnInfoToWindow to m_ZeroBase.m_Btnrects for
	 * each ButtonFlk, ButtonSpinnerFlk or ButtonFlk2 child; nothing here clears the list, so a
	 * second call adds duplicates.
	 */
	protected void GetButtonRects(ViewGroup view)
	{
		int iChild = view.getChildCount();
		for (int ii = 0;ii < iChild;ii++)
		{
			View vchild = view.getChildAt(ii);
			try 
			{

				// If either class cannot be loaded, the exception skips this child entirely,
				// including the recursion into it.
				Class<?> c = Class.forName("bear.Place.TraceFlicker.ButtonFlk");
				Class<?> cspin = Class.forName("bear.Place.TraceFlicker.ButtonSpinnerFlk");


				if ((c.isInstance(vchild))||(cspin.isInstance(vchild))||(ButtonFlk2.class.isInstance(vchild)))//ButtonFlkでなくてよい
				{
					BtnInfoToWindow rc = new BtnInfoToWindow();
					// Bounds are the child's position within this pane plus its width and height,
					// so a 100x40 button at (20,300) spans 20..120 by 300..340.
					float Lpixcel =  ControlBase.GetControlXpixcel(this, vchild); //ここは、自身のViewより、小のViewをいう。浦側のことしか想定しなくて良い
					float Tpixcel =  ControlBase.GetControlYpixcel(this, vchild);

					rc.m_left = Lpixcel;
					rc.m_top = Tpixcel;
					rc.m_right = Lpixcel + vchild.getWidth();
					rc.m_bottom = Tpixcel + vchild.getHeight();
					rc.m_Btn = vchild;
					rc.m_PanelParentBase = vxSidePopPaneBase.this; //それぞれの親
					m_ZeroBase.m_Btnrects.add(rc);

					// ButtonFlk2 children keep their background; the others get the pressed
					// drawable when their background is not a BitmapDrawable, and are then dimmed.
					if(ButtonFlk2.class.isInstance(vchild))
					{
					}
					else
					{
						(vchild.getBackground()).toString();

						if(vchild.getBackground().getClass().toString().indexOf( "BitmapDrawable" ) == -1)
						{
							//ここで元のイメージを同じ高さ・幅のものを作る(選択時のイメージ)
							jbase3.setBackground2(vchild, getResources().getDrawable(R.drawable.btn_media_player_pressed));
						}
						
						ButtonPushpopColoringChange(vchild,false);
					}
				}
				// Any ViewGroup child is searched, including one that also matched as a button.
				if(Class.forName("android.view.ViewGroup").isInstance(vchild) )
				{
					ViewGroup viewpare = (ViewGroup)vchild;
					GetButtonRects(viewpare);
				}
			}
			catch(ClassNotFoundException e)
			{
				e.printStackTrace();
			}
		}


	}


	/**
	 * Full alpha for buttons whose next pane is showing (m_AddViewing), dimmed alpha otherwise.
	 */
	public static void ButtonPushpopColoringChangeAutoCheck(ArrayList<BtnInfoToWindow> btns)
	{
		int icou = btns.size();
		for(int ii = 0;ii < icou;ii++)
		{
			if(btns.get(ii).m_AddViewing)
			{
				ButtonPushpopColoringChange(btns.get(ii).m_Btn,true);
			}
			else
			{
				ButtonPushpopColoringChange(btns.get(ii).m_Btn,false);
			}

		}
	}

	/**
	 * Sets the background alpha to 255 when icolor is true and to 54 (about a fifth opaque)
	 * otherwise; ButtonFlk2 views are left alone.
	 */
	public static void ButtonPushpopColoringChange(View vchild,boolean icolor)
	{
		try
		{
			if(ButtonFlk2.class.isInstance(vchild)) return;
		}
		catch(Throwable ee)
		{

		}
		if(icolor)
		{
			vchild.getBackground().setAlpha(255);
		}
		else
		{
			vchild.getBackground().setAlpha(54);
		}
	}


    /**
     * Each run performs one slide step.
     */
    class RunnableX implements Runnable
    {
		@Override
		public void run() 
		{
			SlideExec();
		}
	};
	
	Handler m_handler = new  Handler(); 

	public void ClearChild()
	{

	}

	/**
	 * One slide step: the first step after ShowVisbleOnBTRrxULC sets the slide-edge margin to
	 * minus half the palate width and stores a quarter of that as the step, and later steps add
	 * the step. A width of 200 gives -100, -75, -50, -25, 0, then 25 clamped to 0, which ends the
	 * slide on the sixth call. Half the width is used for vertical slides as well.
	 */
	void SlideExec()
	{
		View btn =  findViewById(R.id.gomibuttonMovePalate);
		ViewGroup.MarginLayoutParams lp = (MarginLayoutParams)btn.getLayoutParams();
		boolean idone = false;
		if(initialmovingflag == 0)
		{
			initialmovingflag = 1;
			int df = m_processPositionBtnHaba/2;
			initialmovingflag2 = df/4;
			if(m_SlideHoko == mDef_Left_Right)
			{
				lp.leftMargin = -df;
			}
			else if(m_SlideHoko == mDef_Right_Left)
			{
				lp.rightMargin = -df;
			}
			else if(m_SlideHoko == mDef_Bottom_Top)
			{
				lp.bottomMargin = -df;
			}
			else if(m_SlideHoko == mDef_Top_Bottom)
			{
				lp.topMargin = -df;
			}
		}
		else
		{
			if(m_SlideHoko == mDef_Left_Right)
			{
				lp.leftMargin += initialmovingflag2;
			}
			else if(m_SlideHoko == mDef_Right_Left)
			{
				lp.rightMargin += initialmovingflag2;
			}
			else if(m_SlideHoko == mDef_Bottom_Top)
			{
				lp.bottomMargin += initialmovingflag2;
			}
			else if(m_SlideHoko == mDef_Top_Bottom)
			{
				lp.topMargin += initialmovingflag2;
			}
		}

		// A positive margin on any side ends the slide and is clamped to zero, so a palate with a
		// positive margin on another side stops after one step.
		if(lp.leftMargin > 0) 
		{
			idone = true;
			lp.leftMargin = 0;
		}
		if(lp.rightMargin > 0) 
		{
			idone = true;
			lp.rightMargin = 0;
		}
		if(lp.topMargin > 0) 
		{
			idone = true;
			lp.topMargin = 0;
		}
		if(lp.bottomMargin > 0) 
		{
			idone = true;
			lp.bottomMargin = 0;
		}
		btn.setLayoutParams(lp);

		// Keep sliding until a margin reaches zero
		if(idone == false) LooperOfBottomUp();
		else m_ZeroBase.m_ProcessDraggingOneStopper = false;
	}

	
	/**
	 * Each step is posted as a separate message, so the slide advances one step per message-loop
	 * turn rather than on a timer.
	 */
	private void LooperOfBottomUp()
	{
		m_handler.post(m_runx);
	}

	/**
	 * Becomes true after the palate is measured or on any layout after the first; m_nextExec waits
	 * on it.
	 */
	public boolean m_DispSafeStatus = false;
	int m_processPositionBtnTakasa = 0;
	int m_processPositionBtnHaba = 0;
    /**
     * Re-posts itself on every turn of the message loop until the pane is ready.
     */
    private Runnable m_nextExec = new Runnable()
    {
        public void run()
        {
        	if(m_DispSafeStatus == false) //表示準備が整うまで再投入する
        	{
  			  m_Handler.post(m_nextExec);
        	}
        	else
        	{
        		ShowVisbleOnBTRrxULC();
        	}
        }
    };
    RunnableX m_runx = new RunnableX();
    /**
     * Re-posts itself while the palate height is still zero, then hands over to m_nextExec.
     */
    Runnable m_RunnableOfm_processPositionBtnTakasaInitial = new Runnable()
    {
        public void run()
        {
        	if(m_processPositionBtnTakasa != 0) //高さが得られるまで再投入する
        	{
        		m_Handler.post(m_nextExec); 
        	}
        	else
        	{
        		m_Handler.post(m_RunnableOfm_processPositionBtnTakasaInitial);
        	}
        }
    };
    
	/**
	 * initialmovingflag marks whether the first slide step has run; initialmovingflag2 holds the
	 * step size in pixels.
	 */
	int initialmovingflag = 0;
	int initialmovingflag2 = 0;


	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
        // Returns false for every event, so the pane itself never consumes a touch even though it
        // is clickable; the event goes back up to the parent.
        return false;
    }



	// 子パネルを追加し、このパネルのボタン位置の隣に表示する
	public void SetChildHHvcx(vxSidePopPaneBase p,boolean iRatioCalc)
	{
		try
		{
			// The child fills this pane; if addView throws, for example when p already has a
			// parent, execution continues and the child is still repositioned and shown.
			ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			addView(p, lp);
		}
		catch(Throwable ee)
		{
			int icount = m_ZeroBase.m_Btnrects.size();
			for(int ii = 0;ii < icount;ii++)
			{
				if(m_ZeroBase.m_Btnrects.get(ii).m_PanelParentBase == p) //それぞれの親
				{
					boolean iview = m_ZeroBase.m_Btnrects.get(ii).m_AddViewing;  //現在この次の画面が表示されているかの状態(画面の2重呼び出し防止)
				}
			}			
		}

		// The child stays invisible until its own readiness poll shows it, and it takes this
		// pane's rules, so it slides from the same edge.
		p.setVisibility(View.INVISIBLE);
		p.addRule(m_addRulerHold);
		
		MarginLayoutParams lpC = (MarginLayoutParams)p.GetLayputParamGomibako();

		View btnB =  findViewById(R.id.gomibuttonlayout);

		// Places the child's button block 2 px past this pane's button on the slide edge.
		// Left_Right example: a button at x=40 with width 120 gives leftMargin 162. Right_Left and
		// Bottom_Top measure from this pane's full width or height: pane width 1080 with x=900
		// gives rightMargin 182.
		float fgx = btnB.getX();
		float fgy = btnB.getY();

		if(m_SlideHoko == mDef_Left_Right)
		{
			lpC.leftMargin = btnB.getWidth() + 2 + (int)fgx;
		}
		else if(m_SlideHoko == mDef_Right_Left)
		{
			lpC.rightMargin = getWidth() + 2 - (int)fgx;
		}
		else if(m_SlideHoko == mDef_Bottom_Top)
		{
			lpC.bottomMargin = getHeight() + 2 - (int)fgy;
		}
		else if(m_SlideHoko == mDef_Top_Bottom)
		{
			lpC.topMargin = btnB.getHeight() + 2 + (int)fgy;
		}
		
		// With iRatioCalc set, each margin is divided by the resolution ratio and truncated; a
		// ratio of 1.5 turns 162 into 108.
		if(iRatioCalc)
		{
		    JDouble dfont = new JDouble();
		    JDouble dlation = new JDouble();
		    JTerminalEnviron.GetResolutionRatio(dfont, dlation);
		    
		    lpC.leftMargin = (int)(lpC.leftMargin / dlation.getValue());
		    lpC.rightMargin = (int)(lpC.rightMargin / dlation.getValue());
		    lpC.topMargin = (int)(lpC.topMargin / dlation.getValue());
		    lpC.bottomMargin = (int)(lpC.bottomMargin / dlation.getValue());
		}
		
		p.SetLayputParamGomibako(lpC);
		p.ShowVisbleOnBTR();
	}






	/**
	 * Screen bounds of one recorded button, with links to its pane and whether that button's next
	 * pane is showing.
	 */
	public static class BtnInfoToWindow
	{
		View m_Btn = null; 
		ViewGroup m_PanelNextBase = null;//次の画面との遷移  -なくてもよいフラグ
		vxSidePopPaneBase m_PanelParentBase = null;  //それぞれの親　-なくてもよいフラグ
		boolean m_AddViewing = false;  //現在この次の画面が表示されているかの状態(画面の2重呼び出し防止)
		float m_left;
		float m_right;
		float m_top;
		float m_bottom;
		
		/**
		 * The comparisons are strict, so a point on any edge of the rect counts as outside.
		 */
		public boolean IsButtonRect(float fctrlx,float fctrly)
		{
			if(
					(fctrly > m_top) 	&&
					(fctrly < m_bottom) &&
					(fctrlx > m_left) 	&&
					(fctrlx < m_right)
				)
			{
				return true;
			}
			return false;
		}
	}

}
