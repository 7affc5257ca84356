/*
 * Builds a RelativeLayout base for screens and scales each descendant's text size, width, height,
 * margins, absolute position and padding by a ratio taken from the display metrics. The first call
 * to LayoutAutoResizeing (or its grid variant) hides the view and posts the scaling pass to the
 * handler. That pass then shows the view and runs OnLayoutInitialAfter and OnActive; later calls
 * schedule nothing. The static resize helpers walk the view tree, skipping flipper and ListView
 * subtrees and, in the size passes, GridView content. Overridable hooks default to toasts or
 * no-ops, and two touch filters block second-finger presses and timed button presses.
 */
package zallavan.broadsupport3;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.Runnable2;

public class AxViewBase3 extends RelativeLayout {
	/**
	 * Static counter shared by all instances; several branches increment it, and no control flow
	 * here depends on its value.
	 */
	protected static int m_Debug=0;
	/**
	 * The constructor's context cast to Activity; it is used for toasts, the title call in
	 * OnActive and invalidateOptionsMenu.
	 */
	Activity AxViewBasepappPointa=null;
	///<summary>
	/// 画面の結果と使用したクラスの組
	/// </summary>
	public static class AxViewBase3UIResult {
		public AxViewBase3 m_usedCalssViewbase;
		public int m_Value;
		/**
		 * Pairs a screen with an int result value.
		 */
		public AxViewBase3UIResult( AxViewBase3 obje,int at){
			m_usedCalssViewbase=obje ;
			m_Value=at;
		}
	};

	/**
	 * True until the first LayoutAutoResizeing call, so only that call schedules the scaling pass.
	 */
	protected boolean m_createive_initial=true;
	/**
	 * Set only after the posted pass has scaled the tree, so callers can tell whether sizes are
	 * final.
	 */
	boolean m_createive_onLayPostFinish=false;
	///<summary>
	/// レイアウト生成終了フラグ
	/// </summary>
	public boolean GetCreateive_onLayPostFinish(){ return m_createive_onLayPostFinish; }

	/**
	 * A context that is not an Activity throws ClassCastException here. Being clickable makes this
	 * layout consume touches that no child takes, so they do not reach views beneath it.
	 */
	public AxViewBase3(Context context) {
		super(context);
		AxViewBasepappPointa=((Activity)context);
		setClickable(true);//必要
	}

	/**
	 * Must be set before OnActive runs, because OnActive calls getClass on it. Subclasses call
	 * popView on it to close the screen.
	 */
	public AxChangeBroadBase3 m_parentKanriClass2=null;//AxChangeBroadBase3に子ChangeBroadBaseクラス登録

	/**
	 *	自動サイズ調整後に表示するか
	 */
	boolean m_AutoVisible=true;
	/**
	 *	自動サイズ調整後の処理の送り方　0:そのまま 1:postで送る 2:500ms待ってから
	 */
	int m_tajuu_postOayoutAfterSendMode=0;

	/**
	 * レイアウトリサイズ処理
	 */
	protected void LayoutAutoResizeing(){ LayoutAutoResizeing(0); }
	/**
	 * With mode 0 the scaling runs on the first handler post; any other mode adds a second post.
	 * Mode 2 then delays the hooks by 500 ms, mode 1 posts them, and other values run them inline.
	 */
	protected void LayoutAutoResizeing(int mode){
		m_tajuu_postOayoutAfterSendMode=mode;
        if(m_createive_initial) {
			// Kept hidden so the unscaled layout is never drawn.
			setVisibility(INVISIBLE);
			// Posting lets the current layout pass finish, so getWidth and getHeight hold real
			// values when the size pass reads them.
			AxChangeBroadBase3.m_handler.post(() -> {
				final int rev=m_tajuu_postOayoutAfterSendMode;
				if(rev==0) postInitialResize(this);
				else AxChangeBroadBase3.m_handler.post(() -> postInitialResize(this));
			});
        }
        // Cleared outside the if, so every later call only overwrites the mode.
        m_createive_initial=false;
    }
	/**
	 * GetResolutionRatio writes the same value into both holders, so text and sizes get one
	 * factor. Text must be scaled only once, because each pass multiplies the current pixel size
	 * again.
	 */
	private void postInitialResize(ViewGroup obj){
		EnJDouble _Fontrate=new EnJDouble();
		EnJDouble _Hightrate=new EnJDouble();
		GetResolutionRatio(_Fontrate,_Hightrate);
		GetAllViewsOfResizeingFontsize(obj,(float)_Fontrate.getValue());
		GetAllViewsOfResizeingWH(obj,(float)_Hightrate.getValue());//高さも
		m_createive_onLayPostFinish=true;
		// When m_AutoVisible is false the view stays INVISIBLE, and something else must show it.
		if(m_AutoVisible) setVisibility(VISIBLE);
 		if(m_tajuu_postOayoutAfterSendMode==2) postDelayed(() -> { OnLayoutInitialAfter(); OnActive(0); },500);
		else if(m_tajuu_postOayoutAfterSendMode==1) post(() -> { OnLayoutInitialAfter(); OnActive(0); });
		else {OnLayoutInitialAfter(); OnActive(0); }
	}

	/**
	 * Same flow as mode 0, except that GridView content gets the grid size pass and the view is
	 * always made VISIBLE, ignoring m_AutoVisible.
	 */
	protected void LayoutAutoResizeingGridCustom(){
		if(m_createive_initial) {
			setVisibility(INVISIBLE);
			AxChangeBroadBase3.m_handler.post(new Runnable2(this) {
				@Override public void run() {
					ViewGroup _obje = (ViewGroup) m_HolderObject;
					EnJDouble _Fontrate= new EnJDouble();
					EnJDouble _Hightrate= new EnJDouble();
					GetResolutionRatio( _Fontrate, _Hightrate);
					GetAllViewsOfResizeingFontsize( _obje,(float)_Fontrate.getValue());
					GetAllViewsOfResizeingWH_gridview( _obje,(float)_Hightrate.getValue());//高さも
					m_createive_onLayPostFinish=true;
					setVisibility(VISIBLE);

					ViewGroup collect=(ViewGroup)getParent();
					String test=(this.getClass().getName());

					OnLayoutInitialAfter();
					OnActive(0);
				}
			});
		}
		m_createive_initial=false;
	}
	/**
	 * double値の入れ物
	 */
	public static class EnJDouble{
		private double m_value=0;
		public void SetValue(double to){ m_value=to; }
		public double getValue(){ return m_value; }
		public EnJDouble(){
		}
		public EnJDouble(double meki){m_value=meki;}
		public static final int S_LITTLE=1;
		public static final int S_BIG=2;
	}
	///<summary>
	/// 画面サイズ画面サイズのデータ取得。ratiosを取得する
	/// </summary>
	///<param name="ws">主に縦横幅の画面比率</param>
	///<param name="hs">主に縦横幅の画面比率</param>
	public static boolean GetResolutionRatio(EnJDouble ws,EnJDouble hs){
		final boolean depend_HCalc_=AppData.m_Configsys.GetPropBoolean("アスペクト比調整モード２");

		int m_winwidth; int m_winhight;
		m_winwidth=AxChangeBroadBase3.m_metrics.widthPixels;
		m_winhight=AxChangeBroadBase3.m_metrics.heightPixels;
		//短い方を幅にする
		if(m_winhight<m_winwidth) {
			// The swap gives the same ratio in portrait and landscape.
			int obj=m_winwidth; m_winwidth=m_winhight; m_winhight=obj;
		}
		float hei=(int) (m_winwidth/ AxChangeBroadBase3.m_metrics.density);
		float wid=(int) (m_winhight/ AxChangeBroadBase3.m_metrics.density);

		float final_w= hei/600.0f;
		float final_h=wid/960.0f;
		if(depend_HCalc_==false) {ws.SetValue((double) final_w); hs.SetValue((double) final_w); }
		else { ws.SetValue((double) final_h); hs.SetValue((double) final_h); }
		return true;
	}

	/**
	 * レイアウトパラメータを変更するタイプの処理セット
	 * フォントサイズの変更条件設定が入っている
	 * すべてのサブViewも呼び出します
	 * obj:親コンテンツ
     density 指定した倍率をすべてに適用する
     */
	public static void GetAllViewsOfResizeingFontsize(View obj, float density) {
		try {
			boolean callUndifineObj_=(AxChangeBroadBaseInterFlipper.class.isInstance(obj))//画面切り替え（viewflipper）はフォントサイズを設定させない
			||(ListView.class.isInstance(obj));//ListView無視
			//Viewのインスタンスは無視
			if((Class.forName("android.view.ViewGroup").isInstance(obj))&&(callUndifineObj_==false)) {
				ViewGroup _obj = (ViewGroup) obj;
				int child_n = _obj.getChildCount();
				for (int xcou = 0; xcou < child_n; xcou++) {
					View vitem = _obj.getChildAt(xcou);
					if((AxChangeBroadBaseInterFlipper.class.isInstance(vitem))
							||(ListView.class.isInstance(vitem))) continue;	//ListView無視
					GetAllViewsOfResizeingFontsize( vitem, density);
				}
			}
			//再帰処理で全部見つかる
			if(Class.forName("android.widget.GridView").isInstance(obj)) return;
		} catch (ClassNotFoundException e) {
		}
		//フォントサイズの変更
		try {
			if(Class.forName("android.widget.RadioButton").isInstance(obj)) {
				String gettext = ((RadioButton) obj).getText().toString();
			}
			// getTextSize is in pixels and is written back in pixels, so each call compounds.
			// Example: 36.75 px at 0.685 becomes about 25.2 px. A size of 0 is left alone.
			if ((Class.forName("android.widget.TextView").isInstance(obj))) {//TextViewとEditTextを操作
				TextView v = (TextView)obj;
				float t= v.getTextSize();
				if(t>0) {
					v.setTextSize(TypedValue.COMPLEX_UNIT_PX,t*density);
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	///<summary>
	///レイアウトパラメータを変更するタイプの処理セット
	///すべてのサブViewも呼び出します
	///obj:親コンテンツ※
	///</summary>
	public static void GetAllViewsOfResizeingWH(View obj, float density){
		GetAllViewsOfResizeingWH2(obj,density,density);
	}
	/**
	 * Scales children first and then the view itself. It uses x for widths, left/right margins, x
	 * positions and horizontal padding, and y for the vertical values.
	 */
	public static void GetAllViewsOfResizeingWH2(View obj, float xdensity,float ydensity){
		try {
			if(Class.forName("android.widget.TextView").isInstance(obj)) {//TextViewとEditTextを操作
				TextView setter = ((TextView)obj);
				String textowned=setter.getText().toString();
				int ick=textowned.indexOf("※メール設定が完了していないため");
				if(ick!=-1) m_Debug++;

				if(textowned.compareTo(" フォルダ変更 ")==0) m_Debug++;
			}
			if(obj.getClass().getName().indexOf("LRenketsuListView")!=-1) m_Debug++;
		} catch (ClassNotFoundException e) {
			m_Debug++;
		}
		//全部見つかる

		try {
			boolean callUndifineObj_=(AxChangeBroadBaseInterFlipper.class.isInstance(obj))//画面切り替え（viewflipper）はサイズを設定させない
       				 ||(ListView.class.isInstance(obj));//ListView無視
			//Viewのインスタンスは無視
			if((Class.forName("android.view.ViewGroup").isInstance(obj))&&(false==callUndifineObj_)) {
				ViewGroup _obj = (ViewGroup) obj;
				int child_n = _obj.getChildCount();
				for (int xcou = 0; xcou < child_n; xcou++) {
					View vitem = _obj.getChildAt(xcou);
					if(Class.forName("android.widget.GridView").isInstance(vitem)) {
						continue;//GridViewの場合は無視する
					}
					GetAllViewsOfResizeingWH2( vitem, xdensity, ydensity);
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace(); return;
		}
		int idecks=obj.getId();
		float goodIntervalsWidth=(float)obj.getWidth();
		float goodIntervalsHeight=(float)obj.getHeight();

		ViewGroup.LayoutParams lay = obj.getLayoutParams();
		if(lay==null) return ;
		// Only positive sizes are exact; MATCH_PARENT and WRAP_CONTENT are negative and stay as
		// they are. The measured width is scaled when available, otherwise the stored value is.
		// Example: 300 px at 0.685 becomes 205.
		if(lay.width>0) {//レイヤーパラメータ処理
			// The compound assignment truncates the float product back to int.
			if(goodIntervalsWidth==0){m_Debug++; lay.width*=xdensity; }//取得失敗しているときはレイアウトを直接利用
			else lay.width = (int)(goodIntervalsWidth*xdensity);
		}
		if(lay.height>0) {
			if(goodIntervalsHeight==0) { m_Debug++;
				lay.height*=ydensity;
			}
			else lay.height = (int)(goodIntervalsHeight*ydensity);
		}
		obj.setLayoutParams(lay);
		// Padding is scaled unless the RadioButton or CheckBox checks below clear this flag.
		boolean called_for_ListPaddingBasic=true;
		//面倒だけど判定:ボタンのパディングをresizeするかのみ使うためにあるName
		try {
			if(Class.forName("android.view.ViewGroup$MarginLayoutParams").isInstance(lay)) {//MarginLayoutParamsかのチェック
				MarginLayoutParams _lay = (MarginLayoutParams)obj.getLayoutParams();
				if(_lay !=null) {
					_lay.leftMargin   = (int) ((float) _lay.leftMargin   * xdensity);
					_lay.topMargin    = (int) ((float) _lay.topMargin    * ydensity);
					_lay.rightMargin  = (int) ((float) _lay.rightMargin  * xdensity);
					_lay.bottomMargin = (int) ((float) _lay.bottomMargin * ydensity);
					obj.setLayoutParams(_lay);
				}
			}
			if(Class.forName("android.widget.AbsoluteLayout$LayoutParams").isInstance(lay)) {//絶対、レイアウトのパラメータ値操作
				AbsoluteLayout.LayoutParams _lay = (AbsoluteLayout.LayoutParams)obj.getLayoutParams();
				_lay.x=(int)((float)_lay.x*xdensity);
				_lay.y=(int)((float)_lay.y*ydensity);
				obj.setLayoutParams(_lay);
			}
			//RadioButtonは背景がStateListDrawableの時だけパディングを変更する
			if(Class.forName("android.widget.RadioButton").isInstance(obj)) {
				String ii= ((RadioButton)obj).getText().toString();
				called_for_ListPaddingBasic=false;
				Drawable background=obj.getBackground();
				// Relies on Drawable.toString beginning with the class name. Any other background,
				// or none, leaves the RadioButton's padding unscaled.
				if( (background!=null)&&
					(0==background.toString().indexOf("android.graphics.drawable.StateListDrawable"))
				)
					called_for_ListPaddingBasic=true;
			}
			//CheckBoxはパディングを変更しない
			if(Class.forName("android.widget.CheckBox").isInstance(obj)){
				called_for_ListPaddingBasic=false;
			}
		} catch (Throwable e) {
		}
		if(called_for_ListPaddingBasic) {
			int padleft_  =(int) ((float) obj.getPaddingLeft()  * xdensity);
			int padtop_   =(int) ((float) obj.getPaddingTop()   * ydensity);
			int padright_ =(int) ((float) obj.getPaddingRight() * xdensity);
			int padbttom_ =(int) ((float) obj.getPaddingBottom()* ydensity);
			obj.setPadding(padleft_,padtop_,padright_,padbttom_);
		}
	}
	//GridViewのカスタム設定も同じ
	public static void GetAllViewsOfResizeingWH_gridview(View obj,float density) {
		try {
			if(Class.forName("android.widget.TextView").isInstance(obj)) {//TextViewとEditTextを操作
				TextView setter = (TextView)obj;
				String getText = setter.getText().toString();
				int temoporary = getText.compareTo("GPS");
			}
		} catch (ClassNotFoundException e) { }
		try {
			boolean  callUndifineObj_=( Class.forName("android.widget.GridView").isInstance(obj));//グリッドビュー内の個別のサイズを変えない
			if((Class.forName("android.view.ViewGroup").isInstance(obj))&&(false==callUndifineObj_)) {
				ViewGroup _obj = (ViewGroup) obj;
				int child_n = _obj.getChildCount();
				for (int xcou = 0; xcou < child_n; xcou++) {
					View vitem=_obj.getChildAt(xcou);
					if(Class.forName("android.widget.GridView").isInstance(vitem)){

					}
					GetAllViewsOfResizeingWH_gridview( vitem, density);	//GridViewの中は無視
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace(); return;
		} //再帰処理で全部見つかる
		float width_=(float)obj.getWidth();
		float hight_=(float)obj.getHeight();
		ViewGroup.LayoutParams lay = obj.getLayoutParams();
		if(lay==null) return ;

		 if(lay.width>0) {//レイヤーパラメータ処理
			// Unlike WH2, a size whose view has not been measured (getWidth 0) is left unscaled
			// rather than falling back to the stored value.
			if(width_!=0)lay.width=(int)(width_*density);
		}
		if(lay.height>0) {
			if(hight_!=0)lay.height=(int)(hight_*density);
		}
		obj.setLayoutParams(lay);
		boolean  callUndifineObj_=true;
		//面倒だけど判定:ボタンのパディングをresizeするかのみ使うためにあるName
		try {
			if(Class.forName("android.view.ViewGroup$MarginLayoutParams").isInstance(lay)) {//MarginLayoutParamsかのチェック
				MarginLayoutParams _lay = (MarginLayoutParams) obj.getLayoutParams();
				if(_lay !=null) {
					_lay.leftMargin = (int)((float)_lay.leftMargin*density);
					_lay.topMargin = (int)((float)_lay.topMargin*density);
					_lay.rightMargin = (int)((float)_lay.rightMargin*density);
					_lay.bottomMargin = (int)((float)_lay.bottomMargin*density);
					obj.setLayoutParams(_lay);
				}
			}
			if(Class.forName("android.widget.AbsoluteLayout$LayoutParams").isInstance(lay)) {//絶対、レイアウトのパラメータ値操作
				AbsoluteLayout.LayoutParams _lay = (AbsoluteLayout.LayoutParams)obj.getLayoutParams();
				_lay.x=(int)((float)_lay.x*density);
				_lay.y=(int)((float)_lay.y*density);
				obj.setLayoutParams(_lay);
			}
			//RadioButtonは背景がStateListDrawableの時だけパディングを変更する
			if(Class.forName("android.widget.RadioButton").isInstance(obj)) {
				String ii=((RadioButton)obj).getText().toString();
				callUndifineObj_=false;
				Drawable backdrawable=obj.getBackground();
				if( (backdrawable!=null)&& (
						0==backdrawable.toString().indexOf("android.graphics.drawable.StateListDrawable")))
					callUndifineObj_=true;
			}
			//CheckBoxはパディングを変更しない
			if(Class.forName("android.widget.CheckBox").isInstance(obj)){
				callUndifineObj_=false;
			}
		} catch (Throwable e) {
		}


		if(callUndifineObj_) {
			int padleft_  =(int)((float)obj.getPaddingLeft  ()*density);
			int padtop_   =(int)((float)obj.getPaddingTop   ()*density);
			int padright_ =(int)((float)obj.getPaddingRight ()*density);
			int padbttom_ =(int)((float)obj.getPaddingBottom()*density);
			obj.setPadding(padleft_,padtop_,padright_,padbttom_);
		}
	}

	/**
	 * Default OnOK and OnCancel show a toast; subclasses replace them.
	 */
	public void OnOK(){ Toast.makeText(AxViewBasepappPointa, "OnOK未処理", Toast.LENGTH_SHORT).show(); }
	public void OnCancel(){ Toast.makeText(AxViewBasepappPointa, "OnCancel未処理", Toast.LENGTH_SHORT).show(); }

	///<summary>
	/// Activeになる(BackStackのない画面切り替え)
	public void OnActive(int ope_mode){
		if(( m_parentKanriClass2.getClass().getName().compareTo(AxChangeBroadBase3.class.getName())!=0)) {
			m_Debug++; return;
		}
		try{
			if(((ActAndAruqActivity)AxViewBasepappPointa).GetCadScreenFromBroad2().m_AfterAterPostFlag==false){
				m_Debug++; return;
			}
			((ActAndAruqActivity)AxViewBasepappPointa).SetTitle2();
		}catch(Throwable err){
			m_Debug++;		//missすると末端に行く
		}

		 AxViewBasepappPointa.invalidateOptionsMenu();
	}

	///<summary>
	///Close中か
	///</summary>
	boolean m_closeing=false;
	public boolean IsCloseing(){ return m_closeing; }

	///<summary>
	///終了処理
	///</summary>
	public void DestractOfCloseing(){
		// The flag is set before OnClose, so IsCloseing is true during and after it, even if
		// OnClose throws. The exception is passed as text to AppData.SCH2.
		try {
			m_closeing = true;
			OnClose();
		}catch(Throwable err){
			AppData.SCH2(err.toString());
		}
	}

	/////<summary>
	/////終了時の処理　必要な場合オーバーライド
	/////</summary>
	public void OnClose(){ return; }

	///<summary>
	///特殊要件　戻るボタンをカスタマイズ
	///</summary>
	public int BackButtonPressToOK(){ return -1; }
	public static final int PressToOK_UNSUPPORT=-1;
	public static final int PressToOK_ALERT=1;
	public static final int PressToOK_CLOSE=2;
	///<summary>
	///特殊要件　BroadBaseクラスの動作設定
	///</summary>
	public boolean isBackButtonToOK() {return false;}
	protected void OnLayoutInitialAfter(){}




	/**
	 * While true, a second finger's ACTION_POINTER_DOWN is consumed here and never reaches
	 * children. First-finger events pass through.
	 */
	public boolean m_W_Touch_Stopper=true;
	///<summary>
	///マルチタッチで反応してしまうタッチストッパーも含めて停止させたい
	/// </summary>
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(false==m_W_Touch_Stopper) return super.dispatchTouchEvent(ev);
		final int actionmasked=ev.getActionMasked();
		if(actionmasked== MotionEvent.ACTION_POINTER_DOWN){
			m_Debug++; return true;
		}
		return super.dispatchTouchEvent(ev); }

	/**
	 * 連打ストッパー
	 * 対象となるボタンのタッチイベント時に連打にならない
	 *
	 */
	public static class ButtonRendaBrothersStopper implements View.OnTouchListener {
		boolean m_strongStopper =false;
		public void SetButtonRendaBrothersStopper(Button tag){
			// Replaces any tag the button already had.
			tag.setTag(this); tag.setOnTouchListener(this);
		}
		/**
		 * Each call schedules its own reset, so overlapping windows do not extend each other.
		 * Example: AllStop(1000) at 0 ms and again at 500 ms clears the flag at 1000 ms.
		 */
		public void AllStop(int num){	//num ミリ秒の間タッチを無視する
			m_strongStopper =true;
			ActAndAruqActivity.m_handler.postDelayed(
					() -> m_strongStopper =false,num);
		}
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if(m_strongStopper) return true; //処理無視をお知らせ
			else return false;
		}
	}

	public boolean onMenuItemClick(MenuItem item){ return false; }	//サブのメニュー操作する
	public String SetTitleBX3(){ return ""; }	//ビューのタイトル（""はタイトル指定なし）





}
