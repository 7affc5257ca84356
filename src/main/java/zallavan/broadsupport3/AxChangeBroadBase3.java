/*
 * Keeps a stack of AxViewBase3 screens as children of this RelativeLayout and switches between
 * them. Push methods either reuse a view parked in the gone list or build one by reflection from a
 * class name, passing the activity to its constructor. Unless the caller asks otherwise, the push
 * hides the old top view. popView destroys the top view, and popViewGone parks it for later reuse;
 * both then reveal the view below and call its OnActive with a reason code. The lookup methods
 * search the stack and then the gone list. Delayed work runs on one static Handler shared by every
 * instance.
 */
package zallavan.broadsupport3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.broadsupport2.Brb3FileOpenCommonRaku;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.broadsupport3.floatingTest.Br3BottomNaviArea;

import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.Runnable2;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * Viewの階層（スタック）を切り替える
 */
public class AxChangeBroadBase3 extends RelativeLayout
{
	/**
	 * 画面OnLayout()後の通知で使うTYPE
	 */
	public static final int ONACTIVE_OF_OnLayAfter = 0;
	/**
	 * 	popView()からOnActiveを呼ぶ
	 */
	public static final int ONACTIVE_OF_Pop              = 1;
	/**
	 * popViewGone()からOnActiveを呼ぶ
	 */
	public static final int ONACTIVE_OF_PopViewGone      = 2;
	/**
	 * PushView()でGoneListにもある場合、Gone解除したものを追加、それをPushViewから呼ぶ
	 */
	public static final int ONACTIVE_OF_PushOfGoneList   = 3;
	/**
	 * Reason code passed to OnActive when the slide-in animation of PushViewSlideLeft ends.
	 */
	public static final int ONACTIVE_OF_FlipperSlide   = 12;

	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * first loads this class, and all instances post to that same queue.
	 */
	static Handler m_handler = new Handler();
	
	/**
	 * Only incremented in the constructors; nothing in this class reads it.
	 */
	static int m_Debug = 0;
	/**
	 * Static, so every instance shares it and each constructor overwrites it. PushViewSlideLeft
	 * uses its widthPixels as the slide distance while this layout still has zero width.
	 */
	public static android.util.DisplayMetrics m_metrics = new android.util.DisplayMetrics();
	/**
	 * Used as the constructor argument for pushed views, for the keyboard service, and for title
	 * and menu refreshes. In the Context constructors it stays null when the cast fails.
	 */
	public  Activity pappPointa=null;
	/**
	 * Set true by the runnable that onLayout posts, so the ready callback fires once per instance.
	 */
	public boolean  m_createive_AxChangeBroadBase2_onLayPostFinish=false; 
	boolean m_createive_initial=true;
	/**
	 * Viewの配列!!
	 */
	protected ArrayList<AxViewBase3> m_ViewStack = new ArrayList<AxViewBase3>();     
	/**
	 * Views removed by popViewGone but kept alive. A push by matching class name takes them back,
	 * and clear() empties the list without calling DestractOfCloseing on them.
	 */
	private ArrayList<AxViewBase3> m_GoneList = new ArrayList<AxViewBase3>();
	/**
	 * Read only when the runnable posted after the first layout runs, so it must be set before
	 * that point or it is never called.
	 */
	JSimpleCallback m_onlayPrepareStarter=null;  
  public  void setUseableStatrer(JSimpleCallback s){
	  m_onlayPrepareStarter=s;
  }
	/**
	 * The body is empty, so the calls from clear() and popView() have no effect.
	 */
	public static final void cleanupView(View v)
	{  
	}  
    
	/**
	 * インスタンス生成できるように　Contextが必要なため
	 * 
	 * @param context
	 */
	public AxChangeBroadBase3(Context context)
	{
		super(context);
		try {
				// If context is not an Activity, the cast throws before the assignment, the catch
				// swallows it, and pappPointa stays null.
				pappPointa=(Activity) context;
				pappPointa.getWindowManager().getDefaultDisplay().getMetrics(m_metrics);
		}
		catch( Throwable e ){	m_Debug++; }

		m_Debug++;

	}

	public AxChangeBroadBase3(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		try {
				pappPointa=(Activity) context;
				pappPointa.getWindowManager().getDefaultDisplay().getMetrics(m_metrics);
		}
		catch( Throwable e ){	m_Debug++; }
		
		m_Debug++; 
	}
	
	public AxChangeBroadBase3(Activity ppa)
	{
		// Unlike the Context constructors, a failure here is not caught and propagates to the
		// caller.
		super(ppa);
		pappPointa=ppa;
		pappPointa.getWindowManager().getDefaultDisplay().getMetrics(m_metrics);
	}
	/**
	 * メニュー先送りで使う
	 * CAD画面の頂点リストがあればそちらへ、無ければカレントビューへ渡す
	 * @param item
	 * @return
	 */
	public boolean onMenuItemClickDaihyou(MenuItem item) {
		// The cast throws if the activity is of another type, and nothing here catches it.
		Brb3MainCadScreen sca = ((ActAndAruqActivity) pappPointa).GetCadScreenFromBroad2() ; 
		// The apex list takes priority over the apex list sheet. If the CAD screen exists but both
		// are null, the item goes to the current view.
		if(sca !=null){ 
			if (sca.m_plineApexList != null)
			{
				return sca.m_plineApexList.onMenuItemClick(item);
			}
			else if (sca.m_pApexListSheet != null)
			{ /*apexリスト用ノートの場合*/
				return sca.m_pApexListSheet.onMenuItemClick(item);
			}
		}
		
		// On an empty stack GetCurrentView() returns null, and this call throws
		// NullPointerException.
		return GetCurrentView().onMenuItemClick(item); 
	} 
	
	/**
	 * スタック上の全Viewを閉じて除去し、GoneListも空にする
	 */
	public void clear()  
	{ 
	    try {
	    	AxViewBase3 r4 = GetCurrentView();
	    	// Works from the top down: each pass destroys the top view, detaches it and drops the
	    	// last list entry, so GetCurrentView() moves one level lower. If an exception is
	    	// thrown, the loop stops and the remaining views stay on the stack.
	    	while(r4 != null){
				r4.DestractOfCloseing();
				cleanupView(r4);  
				this.removeView(r4);
				int nbb=this.m_ViewStack.size();
				m_ViewStack.remove(nbb - 1);
				r4 = GetCurrentView();	
	    	}
			m_GoneList.clear();
	    } 
    	catch (Throwable e) {
    			AppData.SCH2( e.toString());
	    }
	}
 
	
	public boolean isCurrentView(String s){
		try {
			AxViewBase3 r4 = GetCurrentView();
			if(r4==null)return false;
			// getClass().toString() returns "class " plus the full name, so any substring matches.
			// For example, "Settei" matches "class zallavan.broadsupport3.Brb3PropRasterSettei".
			int c =r4.getClass().toString().indexOf(s);
			if(c==-1)return false;
			return true;
		} catch (Throwable e) {	 
			AppData.SCH2( e.toString());
	    }
		return false;
	}

	public boolean isCurrentViewN(String s){
		
		try { 
			AxViewBase3 r4 = GetCurrentView();
			if(r4==null)return false;
			// This is an exact comparison with getName(), which has no "class " prefix, so s must
			// be the fully qualified name.
			if(r4.getClass().getName().compareTo(s)==0)return true;
		} catch (Throwable e) {	 
			AppData.SCH2( e.toString());
	    }
		return false; 
	}
	 
	/**
	 * 指定クラスのインスタンスをスタックとGoneListから探す
	 */
	public AxViewBase3 GetInterManageViewHasei(String classname){
		try { 
			// Searches the stack bottom-up first, then the gone list. isInstance also matches
			// subclasses. An unknown name makes Class.forName throw, which is logged, and the
			// method returns null.
			for (int i2 = 0, size = this.m_ViewStack.size(); i2 < size; i2++){
				if(Class.forName(classname).isInstance(m_ViewStack.get(i2)))
					return m_ViewStack.get(i2); 
			}
			
			for (int i3 = 0, size2 = this.m_GoneList.size(); i3 < size2; i3++){
				m_GoneList.get(i3).getClass().toString();
				if(Class.forName(classname).isInstance(m_GoneList.get(i3))) 
					return m_GoneList.get(i3); 
			}
		} catch (Throwable e) {	 
			AppData.SCH2( e.toString());
	    }
		return null;  
	}
	
	
	public AxViewBase3 GetInterManageView(String className){
		try { 
			if(className.indexOf("class ")==0){
				int l = "class ".length();
				className.substring(l);
			}
			// Matching uses indexOf on getClass().toString(), which itself begins with "class ",
			// so a name given with or without that prefix matches. The first hit wins, checking
			// the stack bottom-up and then the gone list.
			for (int i2 = 0, size = this.m_ViewStack.size(); i2 < size; i2++){
				int bb = m_ViewStack.get(i2).getClass().toString().indexOf(className); 
				if(bb != -1)return m_ViewStack.get(i2); 
			}
			
			for (int i3 = 0, size2 = this.m_GoneList.size(); i3 < size2; i3++){
				int bb = m_GoneList.get(i3).getClass().toString().indexOf(className);
				if(bb != -1)return m_GoneList.get(i3);  
			}
		} catch (Throwable e) {	 
			AppData.SCH2( e.toString());
	    }
		return null;  
	}
 
	
	public AxViewBase3 GetInterManageViewC(Class c){
		try {  
			for (int i2 = 0, size = this.m_ViewStack.size(); i2 < size; i2++){
				// This is exact class identity, so, unlike GetInterManageViewHasei, subclasses of
				// c do not match.
				if(m_ViewStack.get(i2).getClass()==c)
				return m_ViewStack.get(i2); 
			}
			
			for (int i3 = 0, size2 = this.m_GoneList.size(); i3 < size2; i3++){
				 
				if(m_GoneList.get(i3).getClass()==c) 
					return m_GoneList.get(i3); 
			}
		} catch (Throwable e) {	
			AppData.SCH2( e.toString());
		
	    }
		return null;  
	}
	public String GetBroadCurrentWindowClassName(){
		try {
			AxViewBase3 r4 = GetCurrentView();
			// An empty stack gives ""; null comes back only when an exception was caught.
			if(r4 == null)return "";
			return r4.getClass().toString();
		} catch (Throwable e) {
			AppData.SCH2( e.toString());
		}
		return null; 
	} 
	
	

	protected AxViewBase3 getGoneListCheck(String className,boolean popon){
		try {
		
			// Returns the first gone view whose class string contains className. With popon true
			// it is also removed, so it does not sit in both the gone list and the stack.
			// Returning right after the remove keeps the loop index valid.
			for (int i3 = 0, size2 = this.m_GoneList.size(); i3 < size2; i3++){
				int bb = m_GoneList.get(i3).getClass().toString().indexOf(className);
				if(bb != -1)
				{	
					AxViewBase3 r4 = m_GoneList.get(i3);
					if(popon)
					m_GoneList.remove(i3); 
					return r4;
				}
			}
		} catch (Throwable e) {	
			AppData.SCH2( e.toString());
	    }
		return null;
	}
	
		
	   // true:追加するViewの高さを親いっぱいにする
	   boolean m_Addview_content_oFHeight_ParentMax = true; 	
	   /**
	    * Read by PushView and PushViewSlideLeft for views they add. PushView2 always uses
	    * MATCH_PARENT for both dimensions.
	    */
	   public void setMaxHeightUse(boolean xLe){ m_Addview_content_oFHeight_ParentMax=xLe;}	
	   
		
		
	   /**
	    * popView dismisses this dialog whenever the stack is empty after a pop.
	    */
	   public Dialog m_autoDismissDlg =null; 
	   /**
	    * The overloads default to hiding the view below and to no callback.
	    */
	   public AxViewBase3 PushView(String className,boolean m_Gone_NoActive){
	       return PushView(className, m_Gone_NoActive, null);}
	     public AxViewBase3 PushView(String className){
	  	   return PushView(className, false, null);}
	   /**
	 * 画面の移動です。クラス名のViewを生成（GoneListにあればそれを再利用）してスタックへ積む
	    * @param className
	 * @param m_Gone_NoActive true:下のViewを非表示にしない
	 * @param m_postJDash 追加したViewのonLayout完了後に呼ぶコールバック
	 * @return
	 */
	 public AxViewBase3 PushView(String className,boolean m_Gone_NoActive,final JSimpleCallback m_postJDash){


	    try {	    	
			AppData.SCH2NoToastmm("PushView()#"+className); 
	    	{
				// Strips the "class " prefix so the output of getClass().toString() can be passed
				// in; Class.forName needs the bare name.
				int c =className.indexOf("class ");
				if(c==0){
					int l = "class ".length();
					className=className.substring(l);
				}
			}
	    	
	    	
	    	Class cls;
	    	AxViewBase3 r3;
	    	
	    	  
	    	// A parked view of a matching class is reused through PushView2. On that path
	    	// m_postJDash is never called, and OnActive runs at once with
	    	// ONACTIVE_OF_PushOfGoneList.
	    	r3= getGoneListCheck(className,true);
	    	if( r3!=null){
	    		return PushView2(r3, m_Gone_NoActive);
	    	}
	    	
			 Constructor constructor;
			 // getConstructor finds only a public constructor that takes exactly one Context. Its
			 // absence is logged, and the method returns null.
			 Class[] types = {
			 Context.class};
			try {
				 try {
					 cls = Class.forName(className);
				} catch (Throwable e) {
					 AppData.SCH2(e.toString() + "$$$$ Class.forName(classname)でERROR");
					 return null;
				}
				try {
					 constructor = cls.getConstructor(types);
				} catch (Throwable e) {
					 AppData.SCH2(e.toString() + "$$$$ cls.getConstructor(types)でERROR");
					 return null;
				}
				r3 = (AxViewBase3)constructor.newInstance(pappPointa);

				 if (r3 == null)
				return null;
				 // Back-reference from the pushed view to this manager.
				 r3.m_parentKanriClass2 = this;
				
				r3.getClass().toString();
				r3.toString();
				int bSize = (this.m_ViewStack.size());
				// The previous top is hidden with GONE, not removed, so it stays a child and keeps
				// its state. With m_Gone_NoActive true it remains visible beneath the new view.
				if(m_Gone_NoActive ==false){
					if(bSize >0){
						this.m_ViewStack.get(bSize-1).setVisibility(View.GONE);
					}
				}
				this. m_ViewStack.add(r3);
		
				 // A Br3BottomNaviArea gets bottom-aligned, wrap-height params. Because this is a
				 // RelativeLayout, makeBottomWrapParams takes its ALIGN_PARENT_BOTTOM branch.
				 if(this.m_Addview_content_oFHeight_ParentMax)
					 this.addView(r3, new ViewGroup.LayoutParams(
							 ViewGroup.LayoutParams.MATCH_PARENT,
							 ViewGroup.LayoutParams.MATCH_PARENT));
				 else
					 this.addView(r3, (r3 instanceof Br3BottomNaviArea) ? makeBottomWrapParams(this)
							 : new ViewGroup.LayoutParams(
							 ViewGroup.LayoutParams.MATCH_PARENT,
							 ViewGroup.LayoutParams.WRAP_CONTENT));

				// OnActive is not called for a freshly created view here. Without a callback the
				// method returns right after adding it.
				if ((m_postJDash == null))  return r3;
			}
			catch (Throwable e) {
				AppData.SCH2(e.toString() + "#ZZ#" + className);  
				return null;
			}
			// The first readiness check runs 100 ms later, and RunnableX keeps re-posting itself
			// until the view has laid out or is closing.
			RunnableX runx = new RunnableX(r3,m_postJDash);
			m_handler.postDelayed(runx, 100);

	    	return r3;
	    }
		catch (Throwable e) {
			AppData.SCH2(e.toString() + "#SS#" + className);  
		}
         return null;
	 }
	    
	   
	 
	 public AxViewBase3 PushViewSlideLeft(String className)
	 {
		  return PushViewSlideLeft(className, false, null);}
		public   AxViewBase3 PushViewSlideLeft(String className,boolean m_Gone_NoActive)
	 {return PushViewSlideLeft(className, m_Gone_NoActive, null);}

	 /** 左からスライドしてPushする*/
	  public AxViewBase3 PushViewSlideLeft(String className,boolean m_Gone_NoActive,final JSimpleCallback m_postJDash)
	    {
		    
		    try {
		    
				
				AppData.SCH2NoToastmm("PushViewSlideLeft()#"+className);
				// Strips the prefix as in PushView.
				if(className.indexOf("class ")==0){
					int l = "class ".length();
					className=className.substring(l);
				}
		    		    	
		    	// Unlike PushView, a reused view is not sent through PushView2. It is added and
		    	// animated the same way as a new view, without ONACTIVE_OF_PushOfGoneList.
		    	AxViewBase3 r3 = getGoneListCheck(className,true);
		    	if( r3!=null){r3.m_parentKanriClass2=this; }
		    	else {

					 Constructor constructor;
					 Class[] types = {
					 Context.class};
					 Class cls;
					 try {
						 cls = Class.forName(className);
					} catch (Throwable e) {
						 AppData.SCH2(e.toString() + "$$$$ Class.forName(classname)でERROR");
						 return null;
					}
					try {
						 constructor = cls.getConstructor(types);
					} catch (Throwable e) {
						 AppData.SCH2(e.toString() + "$$$$ cls.getConstructor(types)でERROR");
						 return null;
					}
					r3 = (AxViewBase3)constructor.newInstance(pappPointa);
		
					 if (r3 == null)
					return null;
					r3.m_parentKanriClass2=this;
		    	}
		    	
					int bSize = (this.m_ViewStack.size());
					// The old top is captured before the add and hidden only when the animation
					// ends, so it stays visible under the sliding view.
					final AxViewBase3 oldView = (bSize>0) ? this.m_ViewStack.get(bSize - 1) : null;
					final AxViewBase3 newView=r3;
					this. m_ViewStack.add(r3);
 

					 if(this.m_Addview_content_oFHeight_ParentMax)
						 this.addView(r3, new ViewGroup.LayoutParams(
								 ViewGroup.LayoutParams.MATCH_PARENT,
								 ViewGroup.LayoutParams.MATCH_PARENT));
					 else
						 this.addView(r3, (r3 instanceof Br3BottomNaviArea) ? makeBottomWrapParams(this)
								 : new ViewGroup.LayoutParams(
								 ViewGroup.LayoutParams.MATCH_PARENT,
								 ViewGroup.LayoutParams.WRAP_CONTENT));
					 
					
						int host = getWidth();
						// Before the first layout getWidth() is 0, so the screen width is used
						// instead. For example, host 0 with widthPixels 1080 gives a translation
						// of -1080, fully past the left edge.
						int sha = (host>0 )?host: AxChangeBroadBase3.m_metrics.widthPixels;
						// Placing the view off-screen immediately keeps it from drawing at 0
						// before the posted runnable starts the animation.
						newView.setTranslationX(-sha);
						
						 
						r3.setAlpha(1.0f);
						r3.setVisibility(View.VISIBLE);
						// Posting defers the start until queued layout work has run, and the width
						// is read again then.
						r3.post(() -> {	
							try {
								int hostw = getWidth();
								hostw = (hostw>0 ) ? hostw :  AxChangeBroadBase3.m_metrics.widthPixels;
		
								/// 負で左から右 
								newView.setTranslationX(-hostw);
								// 250ミリ秒で滑らかに0へ（正面）移動
								newView.animate()
									.translationX(0f)
									.setDuration(250)
									.withEndAction(() -> {
										try {  
											 
											// 念のため完全に0へ
											newView.setTranslationX(0f);
		
											// 前のviewを隠す（Pushと同じ挙動）
											if (!m_Gone_NoActive && oldView != null) {
												oldView.setVisibility(View.GONE);
											}
		
											// OnActive fires only if the view finished its first
											// layout before the 250 ms animation ended; otherwise
											// no OnActive call comes from this push.
											if (newView.GetCreateive_onLayPostFinish())
												newView.OnActive(ONACTIVE_OF_FlipperSlide);
		
										} catch (Throwable e) {
											AppData.SCH2(e.toString());
										}
									})
									.start();
							} catch (Throwable ee) {
								AppData.SCH2(ee.toString());
							}
						});

					// The callback polling works the same as in PushView.
					if (m_postJDash == null)
						return r3;
					RunnableX runx = new RunnableX(r3,m_postJDash);
					m_handler.postDelayed(runx, 100);

		    		return r3;
		    	}
				catch (Throwable e) {
		    	
				AppData.SCH2(e.toString() + "#SS#PushViewSlideLeft#" + className);  
			}
		    return null;
		 }

	/**
	 * 下端に寄せる横幅いっぱい・高さwrapのLayoutParamsを親の種類に合わせて作る
	 */
	private ViewGroup.LayoutParams makeBottomWrapParams(ViewGroup parent)
	{
		// The branch is chosen by the parent's type so the params match the class that parent
		// expects. Every caller passes this RelativeLayout.
		if (parent instanceof FrameLayout) {
			return new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM);
		}
		if (parent instanceof RelativeLayout) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			return lp;
		}
		if (parent instanceof ConstraintLayout) {
			ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
			lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
			lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
			return lp;
		}
		if (parent instanceof LinearLayout) {
			return new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		return new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}


	/**
	 * GoneListから取り出したViewをスタックへ戻す
	 * @param r3
	 * @param m_Gone_NoActive
	 * @return
	 */
	private AxViewBase3 PushView2(final AxViewBase3 r3,boolean m_Gone_NoActive){
			// Always fills the parent whatever setMaxHeightUse chose. OnActive is called
			// synchronously right after addView, before the view's next layout pass.
			try { 
				AppData.SCH2NoToast("PushView2()#"+r3.getClass().toString());
				r3.m_parentKanriClass2 = this;
				
				r3.getClass().toString();
				r3.toString();
				int bSize = (this.m_ViewStack.size());
				if(m_Gone_NoActive==false){
					if(bSize >0){
						this.m_ViewStack.get(bSize-1).setVisibility(View.GONE);
					}
				}
				
				this. m_ViewStack.add(r3);
		
				 this.addView(r3, new ViewGroup.LayoutParams(
						 ViewGroup.LayoutParams.MATCH_PARENT,
						 ViewGroup.LayoutParams.MATCH_PARENT));
			     
				 r3.OnActive(ONACTIVE_OF_PushOfGoneList);
				 
			     	return r3;
			}
			catch (Throwable e) { 
				AppData.SCH2(e.toString() + "##" + r3);  
			}
		return null;
	}


	/**
	 * 一時的に表示しない
	 * m_GoneListに保存して以後再表示可能とするPop
	 */
	public void popViewGone()  
	{
	    try { 
	    	 // The keyboard is hidden using this layout's window token before the top view is
	    	 // parked.
	    	 InputMethodManager imm = (InputMethodManager)pappPointa.getSystemService(Context.INPUT_METHOD_SERVICE);   
			 imm.hideSoftInputFromWindow(this.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);    	

	    	AxViewBase3 r4 = GetCurrentView();	
	    	if (r4 != null)  
			{ 		  
	    		// The view is parked without DestractOfCloseing, so it keeps its state until a
	    		// push by name revives it.
	    		m_GoneList.add(r4);
	    		AppData.SCH2NoToast("popViewGone#"+r4.getClass().toString());
				r4.m_createive_initial = false;
				this.removeView(r4);
				int i0 = this.m_ViewStack.size();
				this.m_ViewStack.remove(i0 - 1);
		    	AxViewBase3 r5 = GetCurrentView();
		    	if (r5 != null)
				{  
		    		r5.setVisibility(View.VISIBLE);
		    		// Called without the layout-finished check that popView applies.
		    		r5.OnActive(ONACTIVE_OF_PopViewGone);
				}
			}
	    	else   
			{  
				AppData.SCH2NoToast("popViewGone#null");
			}	
	    	
	    	// A failure of the title refresh is ignored so the menu is still rebuilt for the new
	    	// top view.
	    	try {
	    		((ActAndAruqActivity)pappPointa).SetTitle2();
			} catch (Throwable e) {	}
	    	pappPointa.invalidateOptionsMenu();
	    }
	    catch (Throwable e) {	
	    	AppData.SCH2( e.toString());
	    }
	}

	public void popView()  
	{
	    try { 
	    	 InputMethodManager imm = (InputMethodManager)pappPointa.getSystemService(Context.INPUT_METHOD_SERVICE);   
			 imm.hideSoftInputFromWindow(this.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);    	

	    	AxViewBase3 r4 = GetCurrentView();
	    	   
	    	if (r4 != null )  
			{
				AppData.SCH2NoToast("popView#"+r4.getClass().toString());
				// The view is destroyed rather than parked, so a later push of its class builds a
				// fresh instance.
				r4.DestractOfCloseing();
				cleanupView(r4); 

				this.removeView(r4); 
				int i0 = this.m_ViewStack.size(); 
				// The inner try lets a failure while revealing the lower view still reach the
				// dialog, title and menu steps below.
				try
				{
					this.m_ViewStack.remove(i0 - 1);

			    	AxViewBase3 r5 = GetCurrentView();
			    	if (r5 != null)
					{  
			    		r5.setVisibility(View.VISIBLE);

						 // OnActive runs only for a view that has completed its first layout.
						 if (r5.GetCreateive_onLayPostFinish())
							 r5.OnActive(ONACTIVE_OF_Pop);
					}
				}
				catch (Throwable e1)
				{
					AppData.SCH2( e1.toString()+ "#popView+V2["+String.valueOf(i0));	
				}
			}
	    	else 
			{    
				AppData.SCH2NoToast("popView#null");
			}	

	    	m_ViewStack.size();

	    	// This also fires when popView is called on an already empty stack.
	    	if(m_ViewStack.size()==0){
	    		if(m_autoDismissDlg!=null){
	    			m_autoDismissDlg.dismiss();
	    		}
	    	}  
	    	try {
	    		((ActAndAruqActivity)pappPointa).SetTitle2();
			} catch (Throwable e) {	}
	    	pappPointa.invalidateOptionsMenu();
	    }
	    catch (Throwable e) {	
	    	AppData.SCH2( e.toString());
	    }
	}	
	
	
	/**
	 * The last list element is the top view.
	 */
	public  AxViewBase3 GetCurrentView()
	{ 
		int bSize = (this.m_ViewStack.size() );
		if ( bSize > 0) return this.m_ViewStack.get(bSize - 1);
		return null;
	}
	
	public  boolean isCurrentOfOparetionNowView_ForOnPause()
	{ 
		// An empty stack gives null, which fails every instanceof, so the result is false.
		if(this.GetCurrentView() instanceof Brb3NewfileviewNoAssist) return true;
		if(this.GetCurrentView() instanceof Brb3FileOpenCommonRaku) return true;
		if(this.GetCurrentView() instanceof Brb3FileOpenlist_kiso) return true;
		if(this.GetCurrentView() instanceof Brb3PropRasterSettei) return true;
		if(this.GetCurrentView() instanceof Brb3PropHaikeiVectaGrpsetteiViewCh) return true;
		if(this.GetCurrentView() instanceof Brb3PropHaikeiSetteiMtx1)return true;
		
		return false;
		
	}
	/**
	 * 一つ下層のView返し、無ければnull
	 * @return
	 */
	public  AxViewBase3 GetCurrentViewNext()
	{ 
		int bSize = (this.m_ViewStack.size() );
		// Needs at least two entries. With size 3, index 1 is returned.
		if ( bSize > 1) return this.m_ViewStack.get(bSize - 2);
		return null;
	}
	/**
	 * 現在が最下層レイヤーか?
	 * @return
	 */
	public	boolean GetLastView()
	{ 
		int bSize = (this.m_ViewStack.size());
 
			// An empty stack also counts as the last layer.
			if (bSize <= 1) return true;
			else
				return false; 
	} 

    @Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) 
	{
		super.onLayout(changed, l, t, r, b);
		if (this.m_createive_initial)
		{
			this.m_createive_initial = false;
		}
		
		// 最初のレイアウト後に一度だけ準備完了を通知する
		if (!m_createive_AxChangeBroadBase2_onLayPostFinish) 
		{
			this.m_handler.post(new Runnable2(AxChangeBroadBase3.this){
	 			@Override
				public void run() { 
					if(!m_createive_AxChangeBroadBase2_onLayPostFinish){
						m_createive_AxChangeBroadBase2_onLayPostFinish = true;
						if( m_onlayPrepareStarter!=null)
							m_onlayPrepareStarter.CallbackJump(ONACTIVE_OF_OnLayAfter);
					}
				}
			});
		}
	}

	
	/**
	 * 追加したViewのonLayout完了を待ってコールバックを呼ぶ
	 */
	class RunnableX extends Runnable2.Runnable2Kahen{
		/**
		 * Callers pass the pushed view first and the callback second; run() relies on that order.
		 */
		public RunnableX(Object... a_Holds) {
			super();
			this.m_HoldObjects = a_Holds;
		}
		/**
		 * If the view has laid out, the callback gets 1. If the view is closing, polling stops.
		 * Otherwise it re-posts every 100 ms with no limit. An exception stops polling silently.
		 */
		@Override public void run() {
			try{		
				AxViewBase3 nab=(AxViewBase3)m_HoldObjects[0];
				JSimpleCallback jdash=(JSimpleCallback)m_HoldObjects[1];
				if (nab.GetCreateive_onLayPostFinish())
				{
					jdash.CallbackJump(1);
				}
				else if (nab.IsCloseing()){
					return; //popしたか
				}
				else 
					m_handler.postDelayed( this, 100);
			}
			catch (Throwable e){		
			}
		}
	 }  
	 /**
	  * Always returns 0 in this class.
	  */
	 public int getParentViewKind() {
		return 0;
	}
}
