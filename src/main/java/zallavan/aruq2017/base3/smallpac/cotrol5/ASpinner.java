/*
 * Builds spinner-like pickers on top of AndroidX AlertDialog. The caller fills a list of
 * caption/id entries and binds a button view. Tapping the button opens a single-choice or plain
 * list dialog placed next to it, or above it in some variants. The chosen entry's id is stored on
 * the button as a view tag under R.id.contextmenuOfValue. Depending on the setup method, its
 * caption or its id may also become the button text, and the caller's Consumer receives the row
 * index, or -1 on cancel. Each instance shares one entry list, one bound view, one title and one
 * live m_dialog, and a busy flag stops a second dialog from opening until the callback clears it.
 */
package zallavan.aruq2017.base3.smallpac.cotrol5;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2022.apexMark.AssistKuiDraw;
import zallavan.broadsupport3.kuiHanrei.KuiView;

import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JBoolean;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;


public class ASpinner {
	static int m_Debug=0;

	/**
	 * Entry-count threshold. With 15 or more entries, AlertDialogBuild centres the dialog and
	 * skips placing it beside the button. With fewer entries, the dialog is moved below or above
	 * the button.
	 */
	final int NotControlItemCount=15;

	/**
	 * Activity used as the dialog context, for resources and layout inflation. It must be set
	 * before any dialog-building method runs. The static SimpleMenu helpers set it from their act
	 * argument.
	 */
	public Activity pappPointa = null;
	/**
	 * Reference view whose on-screen bottom edge decides whether AlertDialogBuild flips the dialog
	 * above the button. It is read only when the list has fewer than NotControlItemCount entries.
	 */
	public ViewGroup m_parentWindow = null;
	/**
	 * Reset to true at the start of each AlertDialogBuild. It is cleared when the dialog was
	 * flipped above the button, so the second positioning pass checks against the right target.
	 */
	boolean	m_ButtonDown = true;
	/**
	 * When true, a tag value with no matching id leaves no row checked (index -1) instead of
	 * falling back to row 0. Once set, it stays set for every later dialog of this instance.
	 */
	boolean m_choiseMisentaku =false;

	/**
	 * One entry: captionString is the row text and button caption, and id is the value written
	 * into the tag. SetContents sets hyojiJun to the entry's list position.
	 */
	public static class ASpinnerContent{
		public String id;
		public String captionString;
		int	hyojiJun;
		public ASpinnerContent(String capString,String idString){
			captionString=capString;
			id=idString;			
		}
	}

	/**
	 * Entries in display order. Dialog row i is element i, so every callback indexes this list
	 * directly with the selected row number.
	 */
	ArrayList<ASpinnerContent> m_ListContents = new ArrayList<ASpinnerContent>();

	/**
	 * True builds a radio-style list with setSingleChoiceItems, and false builds a plain list with
	 * setItems. SetContents and SpinnerSet2025K overwrite it.
	 */
	boolean m_choiseMode=true;
	/**
	 * Bound view. Its tag under R.id.contextmenuOfValue holds the current id, and most paths cast
	 * it to TextView to change its text.
	 */
	View m_ButtonView=null;
	String m_menuTitle="";

	/**
	 * Tap guard for the listeners installed by SpinnerSet2025NoCap, SpinnerSet2025 and
	 * SpinnerSet2025_choiceMisentaku. It is set when a dialog opens and cleared only inside the
	 * selection/cancel callbacks, which run on both a row pick and a cancel.
	 */
	boolean	m_renda_stop=false;

	/**
	 * aruqで使用するスピナー
	 */
	public ASpinner() {
	}
	
	/**
	 * Keeps the caller's list object itself, not a copy, and renumbers hyojiJun 0..n-1. A null
	 * list is replaced by five placeholder entries, two of which share id "0", so
	 * GetIndexFromID("0") resolves to the first of them.
	 */
	public void SetContents(ArrayList<ASpinnerContent> firstList,boolean choiceMode) {
		m_choiseMode=choiceMode;
		if( firstList==null ){
			firstList=new ArrayList<ASpinner.ASpinnerContent>();
			ASpinnerContent addItem1=new ASpinnerContent("AlertDialog","0");
			ASpinnerContent addItem2=new ASpinnerContent("2. AlertDialog.Builder でリストとロジックを実装","0");
			ASpinnerContent addItem3=new ASpinnerContent("3. AlertDialog.Builder でリストとロジックを実装","1");
			ASpinnerContent addItem4=new ASpinnerContent("4. AlertDialog.Builder でリストとロジックを実装AlertDialog.Builder でリストとロジックを実装","2");
			ASpinnerContent addItem5=new ASpinnerContent("5. AlertDialog.Builder でリストとロジックを実装","3");
			
			firstList.add(addItem1);
			firstList.add(addItem2);
			firstList.add(addItem3);
			firstList.add(addItem4);
			firstList.add(addItem5);
		}
		m_ListContents=firstList;
		int itemCount=m_ListContents.size();
		for(int ii=0;ii<itemCount;ii++){
			m_ListContents.get(ii).hyojiJun= ii;
		}
	}
	
	/**
	 * Writes tagValue into the tag. When sameTextchenge is true, it also shows the caption of the
	 * entry with that id; an unknown id shows entry 0's caption through GetIndexFromID. Failures
	 * such as an unbound view, an empty list or a non-TextView are logged through AppData.SCH2 and
	 * not rethrown.
	 */
	public void setSpinnerTagValue(String tagValue,boolean sameTextchenge){
		try{
			m_ButtonView.setTag(R.id.contextmenuOfValue, tagValue);
			if( sameTextchenge ){
				int nowSelect_index = GetIndexFromID(tagValue);
				((TextView)m_ButtonView).setText(m_ListContents.get(nowSelect_index).captionString);
			}
		}catch(Throwable e){
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * Returns the stored tag, or null when none was set. Only when reading the tag throws, for
	 * example with no bound view, does it fall back to the first entry's id, and that throws in
	 * turn if the list is empty.
	 */
	public String getSpinnerTagValue() {
		try{
			return (String)m_ButtonView.getTag(R.id.contextmenuOfValue);
		}catch(Throwable e){
			return m_ListContents.get(0).id;
		}
	}
	
	/**
	 * Exact-match linear search by id. A null id or no match returns 0, so callers always get a
	 * usable index for a non-empty list. Example: with ids ["a","b"], "b" gives 1 and "z" gives 0.
	 */
	protected int GetIndexFromID(String id){
		if(id==null) return 0;
		int listsize=m_ListContents.size();
		for(int ii=0;ii<listsize;ii++){
			if( m_ListContents.get(ii).id.compareTo(id)==0){
				return ii;
			}
		}
		return 0; 
	}
	
	/**
	 * Same search, but a null id or no match returns -1. When passed as the checked item to
	 * setSingleChoiceItems, -1 leaves every row unchecked.
	 */
	protected int GetIndexFromID_Misentaku(String id){
		if(id==null) return -1;
		int listsize=m_ListContents.size();
		for(int ii=0;ii<listsize;ii++){
			if( m_ListContents.get(ii).id.compareTo(id)==0){
				return ii;
			}
		}
		return -1;
	}

	
	/**
	 * Optional fixed placement for AlertDialogBuild. When both x and width are 0, the dialog keeps
	 * wrap-content width. Otherwise both values are scaled by
	 * JTerminalEnviron.GetResolutionRatioKantanF, and the dialog is anchored top-left, or
	 * top-right when gravity_right is true, at that x with that width.
	 */
	public static class StartingLocation{
		public int x=0;
		public int width=0;
		public boolean gravity_right=false;
	};
	public StartingLocation m_starting=new StartingLocation();

	public void start0(View dsZui,int dsZuib) {
	}



	/**
	 * Spinner設定 NoCap
	 * ボタンの表示文字は変更せず、選択した項目のidをタグにセットする
	 * 
	 * @param currentCaptionEqulNochengeButton：初期のタグ値
	 * @param clickRender2025Interface：選択後に呼ぶ処理（キャンセル時は-1）
	 */	
	public void SpinnerSet2025NoCap(View  ButtonView ,String MenuTitle,String currentCaptionEqulNochengeButton,
			Consumer<Integer> clickRender2025Interface) {
		m_ButtonView = ButtonView;//contextmenuOfValue
		m_menuTitle=MenuTitle;
		// The tag starts as the given value, and the button text is never changed on this path.
		m_ButtonView.setTag(R.id.contextmenuOfValue, currentCaptionEqulNochengeButton);
		
		// Shared by row picks and cancels. It dismisses the dialog, clears the tap guard and
		// removes the highlight. It stores an id only for a real row (not -1) and then forwards
		// the index.
		Consumer<Integer> primaryOf2025 = (selectNo) ->{
			m_dialog.dismiss();
			m_renda_stop=false;
			ButtonView .setSelected(false);

			if( selectNo != -1 ){
				m_ButtonView.setTag(R.id.contextmenuOfValue, m_ListContents.get( selectNo ).id);
			}
			if(clickRender2025Interface!=null){
				clickRender2025Interface.accept(selectNo);
			}
		};
		ButtonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View currentV) {
				if( m_renda_stop) return;
				m_renda_stop=true;
				// Closes any dialog this instance still holds before a new one replaces m_dialog.
				if( m_dialog!=null ){
					try{m_dialog.dismiss();}catch (Throwable t2){}			
				}
				getSpinnerTagValue();
				// Keeps the button in its selected state while the dialog is open; the callback
				// clears it.
				ButtonView.setSelected(true);
				AlertDialogBuild(m_ButtonView,primaryOf2025);
			}
		});
	}

	/**
	 * Spinner設定2025
	 * 選択した項目のcaptionをボタンに表示し、idをタグにセットする
	 * 
	 * @param currentCaptionEqulNochengeButton：初期のタグ値。「★nomarlmenu」のときは表示文字を変更しない
	 * @param clickRender2025Interface：選択後に呼ぶ処理（キャンセル時は-1）
	 */
	public void SpinnerSet2025(View  HyojiComponentView,View  OptionalFrame ,String MenuTitle,String currentCaptionEqulNochengeButton ,
			Consumer<Integer> clickRender2025Interface) {
		m_ButtonView = HyojiComponentView;//contextmenuOfValue
		m_menuTitle=MenuTitle;
		// The sentinel "★nomarlmenu" leaves the button text alone, both now and after a selection.
		// The tag still becomes the sentinel string, so GetIndexFromID finds no match and row 0 is
		// checked the first time the dialog opens.
		if( currentCaptionEqulNochengeButton.compareTo("★nomarlmenu")!=0 ){
			int nowSelect_index = GetIndexFromID(currentCaptionEqulNochengeButton);
			String nowSelectCaption = m_ListContents.get(nowSelect_index).captionString;
			((TextView)m_ButtonView).setText(nowSelectCaption);
		}
		m_ButtonView.setTag(R.id.contextmenuOfValue, currentCaptionEqulNochengeButton);
		
		// Same contract as in SpinnerSet2025NoCap, plus the caption update and unhighlighting
		// OptionalFrame when one is given.
		Consumer<Integer> primaryOf2025 = (selectNo) ->{
			m_dialog.dismiss();
			m_renda_stop=false;
			HyojiComponentView .setSelected(false);
			if( OptionalFrame != null ){
				OptionalFrame .setSelected(false);
			}
			if( selectNo != -1 ){
				m_ButtonView.setTag(R.id.contextmenuOfValue, m_ListContents.get( selectNo ).id);
				if( currentCaptionEqulNochengeButton.compareTo("★nomarlmenu")!=0 ){
					((TextView)m_ButtonView).setText(m_ListContents.get(selectNo).captionString);
				}
			}
			if(clickRender2025Interface!=null){
				clickRender2025Interface.accept(selectNo);
			}
		};
		
		
		// One listener is installed on both views, so a tap on either opens the same dialog under
		// the same guard.
		View.OnClickListener listen = new View.OnClickListener() {
			
			@Override
			public void onClick(View currentV) {
				if( m_renda_stop) return;
				m_renda_stop=true;
				if( m_dialog!=null ){
					try{m_dialog.dismiss();}catch (Throwable t2){}			
				}
				getSpinnerTagValue();
				HyojiComponentView .setSelected(true);
				if( OptionalFrame != null ){
					OptionalFrame .setSelected(true);
				}
				AlertDialogBuild(m_ButtonView,primaryOf2025);
			}
		};
			
		HyojiComponentView.setOnClickListener(listen);
		if( OptionalFrame != null ){
			OptionalFrame.setOnClickListener(listen);
		}
	}


	/**
	 * Spinner設定 未選択を許す
	 * タグ値に一致する項目が無いときは、どの項目もチェックしない
	 * 
	 * @param currentCaptionEqulNochengeButton：初期のタグ値。「★nomarlmenu」のときは表示文字を変更しない
	 * @param clickRender2025Interface：選択後に呼ぶ処理（キャンセル時は-1）
	 */
	public void SpinnerSet2025_choiceMisentaku(View  HyojiComponentView,View  OptionalFrame ,String MenuTitle,
			String currentCaptionEqulNochengeButton ,
			Consumer<Integer> clickRender2025Interface) {
		m_ButtonView = HyojiComponentView;//contextmenuOfValue
		m_menuTitle=MenuTitle;
		// Switches this instance to allow no selection: an unmatched tag opens with no row
		// checked. The initial caption still uses GetIndexFromID, so an unmatched tag shows row
		// 0's caption even though row 0 is not checked.
		m_choiseMisentaku=true;
		if( currentCaptionEqulNochengeButton.compareTo("★nomarlmenu")!=0 ){
			int nowSelect_index = GetIndexFromID(currentCaptionEqulNochengeButton);
			String nowSelectCaption = m_ListContents.get(nowSelect_index).captionString;
			((TextView)m_ButtonView).setText(nowSelectCaption);
		}
		m_ButtonView.setTag(R.id.contextmenuOfValue, currentCaptionEqulNochengeButton);
		
		Consumer<Integer> primaryOf2025 = (selectNo) ->{
			m_dialog.dismiss();
			m_renda_stop=false;
			HyojiComponentView .setSelected(false);
			if( OptionalFrame != null ){
				OptionalFrame .setSelected(false);
			}
			if( selectNo != -1 ){
				m_ButtonView.setTag(R.id.contextmenuOfValue, m_ListContents.get( selectNo ).id);
				if( currentCaptionEqulNochengeButton.compareTo("★nomarlmenu")!=0 ){
					((TextView)m_ButtonView).setText(m_ListContents.get(selectNo).captionString);
				}
			}
			if(clickRender2025Interface!=null){
				clickRender2025Interface.accept(selectNo);
			}
		};
		
		
		View.OnClickListener listen = new View.OnClickListener() {
			
			@Override
			public void onClick(View currentV) {
				if( m_renda_stop) return;
				m_renda_stop=true;
				if( m_dialog!=null ){
					try{m_dialog.dismiss();}catch (Throwable t2){}			
				}
				getSpinnerTagValue();
				HyojiComponentView .setSelected(true);
				if( OptionalFrame != null ){
					OptionalFrame .setSelected(true);
				}
				AlertDialogBuild(m_ButtonView,primaryOf2025);
			}
		};
			
		HyojiComponentView.setOnClickListener(listen);
		if( OptionalFrame != null ){
			OptionalFrame.setOnClickListener(listen);
		}
	}
	
	/**
	 * Opens the dialog immediately instead of installing a listener. The guard is a caller-owned
	 * JBoolean, cleared in the callback. It forces single-choice mode, and on a pick it sets both
	 * the caption and the id without notifying anyone.
	 */
	public void SpinnerSet2025K(View  ButtonView ,View  OptionalFrame ,String MenuTitle,
			JBoolean m_renda_men ){
		
		if( m_renda_men.GetValue()) return;//連打防止
		m_renda_men.SetValue(true);
		m_ButtonView = ButtonView;//contextmenuOfValue
		m_menuTitle=MenuTitle;
		
		Consumer<Integer> prim = (selectNo) ->{
			m_dialog.dismiss();
			m_renda_men.SetValue(false);
			ButtonView .setSelected(false);
			if( OptionalFrame != null ){
				OptionalFrame .setSelected(false);
			}
			if( selectNo != -1 ){
				((TextView)m_ButtonView).setText(m_ListContents.get(selectNo).captionString);
				m_ButtonView.setTag(R.id.contextmenuOfValue, m_ListContents.get(selectNo).id );
			}
		};

		if( m_dialog!=null ){
			try{m_dialog.dismiss();}catch (Throwable t2){}			
		}
		
		ButtonView .setSelected(true);
		if( OptionalFrame != null ){
			OptionalFrame .setSelected(true);
		}
		// Overrides whatever SetContents chose, so this path always shows radio rows.
		m_choiseMode=true;
		AlertDialogBuild(m_ButtonView,prim);

	}
	
	
	/**
	 * Spinner設定 Edit
	 * 選択した項目のcaptionを表示文字にセットする（タグは変更しない）
	 */
	public void SpinnerSet2025Edit(View  HyojiComponentView,View  OptionalFrame ,String MenuTitle,
			JBoolean m_renda_men){

		if( m_renda_men.GetValue()) return;//連打防止
		m_renda_men.SetValue(true);
		m_ButtonView = HyojiComponentView;//contextmenuOfValue
		m_menuTitle=MenuTitle;
		
		Consumer<Integer> prim = (selectNo) ->{
			m_dialog.dismiss();
			m_renda_men.SetValue(false);
			if( OptionalFrame != null ){
				OptionalFrame .setSelected(false);
			}
			if( selectNo != -1 ){
				((TextView)m_ButtonView).setText(m_ListContents.get(selectNo).captionString);
			}
		};

		if( m_dialog!=null ){
			try{m_dialog.dismiss();}catch (Throwable t2){}			
		}
		
		getSpinnerTagValue();
		if( OptionalFrame != null ){
			OptionalFrame .setSelected(true);
		}
		AlertDialogBuild(m_ButtonView,prim);

	}


	/**
	 * Spinner設定 Edit（初期選択あり）
	 * タグが無いときは表示文字をタグにする。選択した項目のidを表示文字とタグにセットする
	 * idが「not_select」の項目を選んだときはタグのみセットする
	 */	
	public void SpinnerSet2025Edit_syokiSelect(View  HyojiComponentView,View  OptionalFrame ,String MenuTitle,
			JBoolean m_renda_men
			 ) {

		if( m_renda_men.GetValue() ) return;//連打防止
		m_renda_men.SetValue(true);
		m_ButtonView = HyojiComponentView;//contextmenuOfValue
		m_menuTitle=MenuTitle;
		// Makes an unmatched tag open with no row checked, and the setting stays on for this
		// instance.
		m_choiseMisentaku=true;
		
		try{
			// Seeds a missing tag from the current text so that the row whose id equals the shown
			// text opens checked. Example: text " 12 " becomes tag "12".
			if( m_ButtonView .getTag(R.id.contextmenuOfValue) == null ){
				String text =((TextView)m_ButtonView).getText().toString().trim();
				m_ButtonView .setTag(R.id.contextmenuOfValue,text);
			}
		}catch( Throwable t ){
			AppData.SCH2(t.toString());
		}
		
		Consumer<Integer> prim = (selectNo) -> {
			m_dialog.dismiss();
			m_renda_men.SetValue( false );
			if( OptionalFrame != null ){
				OptionalFrame.setSelected(false);
			}
			if( selectNo != -1 ){
				String id =m_ListContents.get(selectNo).id;
				// Picking the "not_select" entry records only the tag and returns early, so the
				// text keeps its previous value.
				if( id.compareTo("not_select")==0 ){
					m_ButtonView.setTag(R.id.contextmenuOfValue,"not_select");
					return;
				}
				((TextView)m_ButtonView).setText(m_ListContents.get(selectNo).id);
				m_ButtonView .setTag(R.id.contextmenuOfValue,id);
			}
		};
		
		if( m_dialog != null ){
			try{
				m_dialog.dismiss();
			}catch(Throwable t ){}			
		}
		
		if( OptionalFrame != null ){
			OptionalFrame .setSelected(true);
		}
		AlertDialogBuild(m_ButtonView,prim);
	}
	
	
	/**
	 * 項目一覧だけのメニューを表示する
	 * 
	 * @param parentWindow 位置調整の基準になる親View
	 * @param ItemList 表示する項目
	 * @param HyojiComponentView メニューを出すボタン
	 * @param MenuTitle メニューのタイトル
	 * @param clickRender_menuIndex 選択後に呼ぶ処理（キャンセル時は-1）
	 * @param m_renda_men 連打防止フラグ
	 */
	public static void SpinnerSet2025SimpleMenu(ActAndAruqActivity act,ViewGroup parentWindow,
			ArrayList<ASpinnerContent> ItemList,
			View  HyojiComponentView,String MenuTitle,
			Consumer<Integer> clickRender_menuIndex,
			JBoolean m_renda_men){

		if( m_renda_men.GetValue()) return;//連打防止
		ASpinner spin= new ASpinner();
		spin.SetContents(ItemList, false);
		spin.pappPointa = act;
		spin.m_parentWindow = parentWindow;
		m_renda_men.SetValue(true);
		spin.m_ButtonView = HyojiComponentView;//contextmenuOfValue
		spin.m_menuTitle=MenuTitle;
		
		// Frees the guard and unhighlights the button before forwarding the row index, or -1 on
		// cancel.
		Consumer<Integer> continuation = (menInd) ->{
			spin.m_dialog.dismiss();
			m_renda_men.SetValue(false);
			HyojiComponentView.setSelected(false);
			if( clickRender_menuIndex != null ){
				clickRender_menuIndex.accept(menInd);
			}
		};

		HyojiComponentView.setSelected(true);
		spin.AlertDialogBuild(spin.m_ButtonView,continuation);

	}  

	/**
	 * 項目一覧だけのメニューをボタンの上に表示する
	 */
	public static void SpinnerSet2025SimpleMenuUpper(ActAndAruqActivity act,ViewGroup parentWindow,
			ArrayList<ASpinnerContent> ItemList,
			View  HyojiComponentView,String MenuTitle,
			Consumer<Integer> clickRender_menuIndex,
			JBoolean m_renda_men){

		// Same as SpinnerSet2025SimpleMenu, but positioned above the button by
		// AlertDialogBuildUpper.
		if( m_renda_men.GetValue()) return;//連打防止
		ASpinner spin= new ASpinner();
		spin.SetContents(ItemList, false);
		spin.pappPointa = act;
		spin.m_parentWindow = parentWindow;
		m_renda_men.SetValue(true);
		spin.m_ButtonView = HyojiComponentView;//contextmenuOfValue
		spin.m_menuTitle=MenuTitle;
		
		Consumer<Integer> continuation = (menInd) ->{
			// The null check matters here: AlertDialogBuildUpper calls back with -1 when
			// newDialogMode returned null, before m_dialog holds a dialog.
			if( spin.m_dialog!=null) spin.m_dialog.dismiss();
			m_renda_men.SetValue(false);
			HyojiComponentView.setSelected(false);
			if( clickRender_menuIndex != null ){
				clickRender_menuIndex.accept(menInd);
			}
		};

		HyojiComponentView.setSelected(true);
		spin.AlertDialogBuildUpper(spin.m_ButtonView, continuation);

	}  


	
	
 	/**
 	 * The single live dialog of this instance. Each build overwrites it, and every callback
 	 * dismisses whatever this field holds at the moment it runs.
 	 */
 	AlertDialog m_dialog=null;
 	

 	
 	/**
 	 * Shows the dialog, keeps it invisible through the first layout, restyles the list, then in a
 	 * posted task sets the window offset so the dialog's bottom meets the button's top. A null
 	 * dialog, a missing window or any exception reports -1 through the callback so the caller's
 	 * guard is released.
 	 */
 	protected void AlertDialogBuildUpper(View displayview,Consumer<Integer> callBackCancel) {
		try{
			m_dialog=newDialogMode(m_choiseMode, callBackCancel);
			
			if( m_dialog==null ){
				callBackCancel.accept(-1);
				return;
			}
			// Shown before the window is configured, because the decor view and its children must
			// exist for the styling below.
			m_dialog.show();
			Window dw = m_dialog.getWindow();
	        if( dw==null ) {
	        	callBackCancel.accept(-1);
				return;
	        }

	        WindowManager.LayoutParams par = dw.getAttributes();
	        par.dimAmount = (float)0.20; //背面の暗さ
	        dw.setAttributes(par);
	        dw.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //透過有効化

	        View peJanshop2025decorView_base = dw.getDecorView();
	        ViewGroup topWindow3=(ViewGroup)peJanshop2025decorView_base;

	        // Stays hidden until the posted task has moved the window, so the dialog never appears
	        // at its default spot first.
	        topWindow3.setVisibility(View.INVISIBLE); // 一旦非表示に
	        topWindow3.setClickable(true);
	        topWindow3.setBackgroundColor(Color.argb(0, 0, 0, 0)); // 正しく透明に
	        topWindow3.setPadding(0, 0, 0, 0);

	        try{
		        Drawable	drawKadori = ResourcesCompat.getDrawable(pappPointa.getResources(),R.drawable.cornewview_cpsmain_wakugraywh,null);
		        int childcnt = topWindow3.getChildCount();
		        if( childcnt > 0 ){
		        	View firstc = topWindow3.getChildAt(0);
		        	firstc.setBackground(drawKadori);
		        }
	        }catch(Throwable t){
	        	AppData.SCH2(t.toString());
	        }

		    // ボタンの画面位置を取得
		    int[] buttonLocation = new int[2];
		    // The button position is sampled once, before the dialog's layout; later moves of the
		    // button are not followed.
		    displayview.getLocationOnScreen(buttonLocation);
		    final int buttonYT = buttonLocation[1]; // ボタンのY座標

	        
	        WindowManager.LayoutParams params = dw.getAttributes();
	        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
	        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
	        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
	        dw.setAttributes(params);

	        // Runs once after the first layout; removing the listener first stops the divider from
	        // being added again on later layouts.
	        topWindow3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		        @Override
		        public void onGlobalLayout() {
		        	try{
			        	topWindow3.getViewTreeObserver().removeOnGlobalLayoutListener(this);

			        	TitleUnderBarPlus(topWindow3);
			        	UpperListBottomYohaku(topWindow3);

			        	AlertInterRaddio_TintSet();

			        	CompactUpperListRowHeight();

			        	// Posted so the height is read after the margin, tint and row-height
			        	// changes above have been laid out.
			        	ActAndAruqActivity.m_handler.post(()-> {
				        	try{
					            // ダイアログの高さを取得し、ボタンの上に置く
					            int dialogHeight = topWindow3.getHeight();

					        	WindowManager.LayoutParams params = dw.getAttributes();
					        	params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
					        	// Example: a button top at 1200 and a dialog height of 500 give y
					        	// = 700. A button top at 300 with the same height gives -200,
					        	// which is clamped to 0, so the dialog then overlaps the button.
					        	params.y = buttonYT  - dialogHeight;

					        	if( params.y < 0 ) params.y = 0;
					        	dw.setAttributes(params);

				        		// Made visible on the error path as well, so a failed positioning
				        		// never leaves an invisible dialog on screen.
				        		topWindow3.setVisibility(View.VISIBLE);
				        	}catch(Throwable t4){
				        		AppData.SCH2(t4.toString());
				        		topWindow3.setVisibility(View.VISIBLE);
				        	}
				        });
		        	}catch(Throwable t){
		        		AppData.SCH2(t.toString());
		        		topWindow3.setVisibility(View.VISIBLE);
		        	}
		        }
		    });

			
		}catch(Throwable t){
			AppData.SCH2(t.toString());
			callBackCancel.accept(-1);
		}
			
	}

	//リストの底は、余白を付ける
	protected void UpperListBottomYohaku(ViewGroup root){
		try{
			ListView rVsub = (ListView)jbaseControlSupport.GetViewClassPointa(root, ListView.class.getName());
			if( rVsub==null ) return;
			
			FrameLayout.LayoutParams rVlp = (FrameLayout.LayoutParams)rVsub.getLayoutParams();
			rVlp.bottomMargin=(int)JTerminalEnviron.GetResolutionRatioKantanF(30);
			rVsub.setLayoutParams(rVlp);
		}catch( Throwable t3 ){
			AppData.SCH2(t3.toString());
		}
	}

	//リストの行の高さを詰める
	protected void CompactUpperListRowHeight(){
		try{
			if( m_dialog==null ) return;
			ListView lv=m_dialog.getListView();
			if( lv==null ) return;

			int compactHeightYPx=(int)JTerminalEnviron.GetResolutionRatioKantanF(50);

			int count=lv.getChildCount();
			for(int jj=0;jj<count;jj++){
				View oneRow=lv.getChildAt(jj);
				if( oneRow==null )continue;
				// Minimum heights and vertical padding are cleared first; otherwise they could
				// keep a row taller than the fixed height set below.
				oneRow.setMinimumHeight(0);
				if( oneRow instanceof TextView ){
					TextView txv=(TextView)oneRow;
					txv.setMinHeight(0);
					txv.setMinimumHeight(0);
					txv.setIncludeFontPadding(false);
					int padLeft=txv.getPaddingLeft();
					int padRight=txv.getPaddingRight();
					txv.setPadding(padLeft, 0, padRight, 0);
				}
				ViewGroup.LayoutParams rowLp=oneRow.getLayoutParams();
				if( rowLp==null )continue;
				rowLp.height=compactHeightYPx;
				oneRow.setLayoutParams(rowLp);
			}

			int dividerHeight=lv.getDividerHeight();
			int targetHeight=count*compactHeightYPx;
			if( count>1 ) targetHeight+=dividerHeight*(count-1);

			ViewGroup.LayoutParams lvLp=lv.getLayoutParams();
			if( lvLp!=null ){
				lvLp.height=targetHeight;
				lv.setLayoutParams(lvLp);
			}
			lv.requestLayout();

		}catch(Throwable t){
			AppData.SCH2(t.toString());
		}
	}

	
	/**
	 * Builds the dialog without showing it. The checked row comes from the current tag, using -1
	 * or 0 for no match depending on m_choiseMisentaku, and is ignored in plain-list mode. Row
	 * clicks pass the row index to the callback, which must dismiss the dialog itself. An empty
	 * title string omits the title bar.
	 */
	protected AlertDialog newDialogMode(boolean isChoiseMode,Consumer<Integer> clanceledCaller) {
		int checkOn=-1;
		if( m_choiseMisentaku){
			checkOn = GetIndexFromID_Misentaku(getSpinnerTagValue());
		}else {
			checkOn = GetIndexFromID(getSpinnerTagValue());
		}
		
		String[]	ListAdapter = new String[m_ListContents.size()];

		int max3=ListAdapter.length;
		for( int ii=0;ii<max3;ii++){
			ListAdapter[ii] = m_ListContents.get(ii).captionString;
		}
					
		AlertDialog dialogD=null;
		if( isChoiseMode ){
			try{
				if( m_menuTitle.compareTo("")==0 ){
					dialogD = new AlertDialog.Builder(pappPointa)
					       .setSingleChoiceItems(ListAdapter, checkOn,(di,whichSelect)-> {
					    	    clanceledCaller.accept(whichSelect);
					        })
					       .create();
				}else{
					dialogD = new AlertDialog.Builder(pappPointa)
							.setTitle(m_menuTitle)
					       .setSingleChoiceItems(ListAdapter, checkOn,(di,whichSelect)-> {
					    	    clanceledCaller.accept(whichSelect);
					        })
					       .create();			   
				}
			
			}catch(Throwable t){
				m_Debug++;
				dialogD=null;
			}
		}
		else{
			if( m_menuTitle.compareTo("")==0 ){
				dialogD = new AlertDialog.Builder(pappPointa)
				       .setItems(ListAdapter,(di,whichSelect)-> {
				    	   	clanceledCaller.accept(whichSelect);
				       })
				       .create();
			}else{
				dialogD = new AlertDialog.Builder(pappPointa)
				    .setTitle(m_menuTitle)
					.setItems(ListAdapter,(di,whichSelect)-> {
				    	   clanceledCaller.accept(whichSelect);
					})
				   .create();			   
			}
		}
		
		// Back press and touches outside both cancel the dialog, which reports -1. This lets every
		// callback release its guard even when nothing was picked.
		dialogD.setOnCancelListener((o)->{clanceledCaller.accept(-1);m_Debug++;});
		dialogD.setCanceledOnTouchOutside(true);
		
		return dialogD;
	}

	/**
	 * Scrolls the checked row to the top, then waits two posted frames so rows exist. It then
	 * tints the left compound drawable of each visible CheckedTextView with
	 * R.color.checkbox_color. mutate() keeps the tint from changing the drawable state shared with
	 * other views.
	 */
	protected void AlertInterRaddio_TintSet(){

		ListView list=m_dialog.getListView();
		if( list==null )return;

		int listInd=list.getCheckedItemPosition();
		// 1) まず checked 行を画面上に確実に出す
		list.setSelectionFromTop(listInd, 0);

		// 2) 行が生成されるのを待ってから CheckedTextView を探す（1フレーム待つ）
		list.post(() -> {
			try{
				list.setSelectionFromTop(listInd, 0);
				list.post(() -> {
					try{
						int count = list.getChildCount();
						for (int i = 0; i < count; i++) {
							View row = list.getChildAt(i);
							if (!(row instanceof CheckedTextView)) continue;

							ColorStateList csl = AppCompatResources.getColorStateList(pappPointa, R.color.checkbox_color);
							CheckedTextView ctv = row.findViewById(android.R.id.text1);
							if (ctv != null) {
								Drawable d = ctv.getCompoundDrawables()[0]; // 左側のチェックアイコン
								if (d != null) {
									d = d.mutate();
									DrawableCompat.setTintList(d, csl);
								}
							}
						}
					}catch(Throwable t){
						m_Debug++;
					}
				});
			}catch (Throwable t2){
				m_Debug++;
			}
		});
	}
	
	/**
	 * Creates the dialog, styles its window and shows it invisible. After the first layout it
	 * decorates the list. Short lists are then moved below the button in posted passes, or above
	 * it when the bottom of m_parentWindow would be exceeded. Lists of NotControlItemCount entries
	 * or more are shown centred with no repositioning.
	 */
	protected void AlertDialogBuild(View displayview,Consumer<Integer> callBackCancel) { 

		m_ButtonDown=true;
		
		// Created here but shown only at the end, after the layout listener is attached, so the
		// first layout is observed.
		m_dialog=newDialogMode(m_choiseMode, callBackCancel);

		
	    // Button geometry is captured before the dialog is shown and reused by every later
	    // positioning pass.
	    int[] buttonLocation = new int[2];
	    displayview.getLocationOnScreen(buttonLocation);

	    final int buttonXL = buttonLocation[0]; // ボタンのX座標
	    final int buttonHeight = displayview.getHeight();
	    final int buttonYT = buttonLocation[1]; // ボタンのY座標
	    final int buttonYB = buttonYT + buttonHeight;

	    final Window dw = m_dialog.getWindow();
        // With no window there is nothing to position, so the dialog is shown as built.
        if( dw==null ){
        	m_dialog.show();
        	return;
        }
        
        WindowManager.LayoutParams params = dw.getAttributes();
        
        //getDecorView()の直接の子は、FrameLayout
        ViewGroup rootView=(ViewGroup)dw.getDecorView();
        rootView.setClickable(true);
        rootView.setBackgroundColor(Color.argb(0,0,0,0)); // 正しく透明に
        int partp=rootView.getPaddingTop();
        int rVlc=rootView.getChildCount();
        ViewGroup.LayoutParams rvpar=rootView.getLayoutParams();
        FrameLayout.LayoutParams rVlp=(FrameLayout.LayoutParams)rootView.getChildAt(0).getLayoutParams();
        
        rootView.setPadding( 0,0,0,0);

        // Replaces the default dialog background with the rounded frame drawable on the decor
        // view's first child.
        Drawable	drawKadori = ResourcesCompat.getDrawable(pappPointa.getResources(),
        		R.drawable.cornewview_cpsmain_wakugraywh,null);
        View cvView = rootView.getChildAt(0);
        cvView.setBackground(drawKadori);


        if( m_ListContents.size()>=NotControlItemCount ){
        	params.gravity = Gravity.CENTER;
        }else{
        	params.gravity = Gravity.TOP | Gravity.CENTER;
        }
        
        // Both zero means no fixed placement was requested.
        if( m_starting.x ==0 && m_starting.width ==0 ){
        	params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }else{
        	int x=(int)JTerminalEnviron.GetResolutionRatioKantanF(m_starting.x);
        	int width=(int)JTerminalEnviron.GetResolutionRatioKantanF(m_starting.width);
        	params.gravity = Gravity.TOP | Gravity.LEFT;
        	if( m_starting.gravity_right ) {
        		params.gravity = Gravity.TOP | Gravity.RIGHT;
        	}
        	params.x=x;
        	params.width= width;
        }
                
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Starts at offset 0 so the first posted pass can measure where the window actually lands
        // and correct from there.
        params.y = 0;
        dw.setAttributes(params);

        
        //微調整
        rootView.setVisibility(View.INVISIBLE);//白くちらつきを避けるため非表示にしている
        // Runs once after the first layout: it tints the radios, adds the title divider when a
        // title exists and sets the list margins. Long lists become visible at once; short lists
        // go on to the positioning passes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            	AlertInterRaddio_TintSet();

            	ArrayList<String> vals=new ArrayList<>();
            	jbaseControlSupport.GetViewClassPointaAll(rootView,0,vals);
            	TextView title=(TextView)jbaseControlSupport.GetViewClassPointa(rootView, TextView.class.getName());
            	if( title != null ) {
            		TitleUnderBarPlus(rootView);
            	}
        		RecyclerViewBottomYohaku(rootView);
        		if( m_ListContents.size()>=NotControlItemCount ){
        			rootView.setVisibility(View.VISIBLE);
    	            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    				return;
        		}

                int dialogHeight = rootView.getHeight();
                ActAndAruqActivity.m_handler.post(() -> {
                    // もう一度画面上の位置と高さを取得
                    int[] rootLoc = new int[2];
                    // The window's real top is measured, so the offset can be derived from the gap
                    // between it and the button. Example: button bottom 800 with the window top at
                    // 100 gives y = 700.
                    rootView.getLocationOnScreen(rootLoc);
                    int startY= rootLoc[1];
                    int nowHeight = rootView.getHeight();

                    // まずボタンの下へ
                    WindowManager.LayoutParams pd = dw.getAttributes();
                    pd.y = buttonYB - startY;
                    dw.setAttributes(pd);

                    // 親Viewの下端からはみ出す場合はボタンの上へ
                    int[] parentLoc = new int[2];
                    m_parentWindow.getLocationOnScreen(parentLoc);
                    int parentHeight = m_parentWindow.getHeight();

                    // Flip test. If the dialog would cross the bottom of m_parentWindow, the
                    // offset moves up by the dialog height plus the button height so the dialog
                    // ends at the button's top. Example: y 700, height 400, button 80 gives 220.
                    if (buttonYB + nowHeight > parentHeight + parentLoc[1]) {
                        WindowManager.LayoutParams pv = dw.getAttributes();
                        pv.y = pv.y - nowHeight - buttonHeight;
                        dw.setAttributes(pv);
                        m_ButtonDown = false;
                    }

                    // Second pass after the window has moved. If the measured top differs from the
                    // target, the target coordinate is written straight into y and visibility is
                    // deferred.
                    ActAndAruqActivity.m_handler.post(() -> {

                        // もう一度画面上の位置と高さを取得
                        int[] againLoc = new int[2];
                        rootView.getLocationOnScreen(againLoc);
                        int againY= againLoc[1];
                        int againHeight = rootView.getHeight();

                        if( m_ButtonDown ){
                            if( againY != buttonYB ){
                                WindowManager.LayoutParams pv = dw.getAttributes();
                                pv.y = buttonYB;
                                dw.setAttributes(pv);
                                postVisible(rootView,"再調整実施");
                                return;
                            }
                        }else{
                            int topY= buttonYT - againHeight;
                            if( againY != topY ){
                                WindowManager.LayoutParams pv = dw.getAttributes();

                                pv.y = topY ;
                                if( pv.y < 0 ){
                               		// There is no room above the button, so the dialog drops to
                               		// 0.66 of the centred position. Example: a root height of 2000
                               		// and a dialog of 1400 give (600/2)*0.66 = 198.
                               		int buttonY=(int)((m_parentWindow.getRootView().getHeight()-againHeight)/2*0.66);
                                    pv.y = buttonY;
                                    postVisible(rootView,"CENTER再調整実施");
                                }else {
                                    postVisible(rootView,"上方再調整実施");
                                }
                                dw.setAttributes(pv);
                                return;
                            }
                        }
                        // Already at the target, so the dialog is shown without another move.
                        rootView.setVisibility(View.VISIBLE);

                    });
                    m_Debug++;

                });
                
	            // Removed after scheduling so the decoration and positioning run only once per
	            // dialog.
	            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        
        m_dialog.show();

	}


	/**
	 * UIハンドラ経由でviewを表示する。
	 * デバッグモードのときは reason をトーストで表示する
	 */
	protected void postVisible(View rootView,String reason){
		// Posting defers the show until after the current task ends, so in AlertDialogBuild it
		// follows the setAttributes call that comes after postVisible.
		ActAndAruqActivity.m_handler.post(()->{
			if(AppData.GetDebugMode()){
				Toast.makeTextPostShow(pappPointa,reason,0);
			}
			rootView.setVisibility(View.VISIBLE);
		});
	}

	//タイトルの下に区切り線を追加する
	protected void TitleUnderBarPlus(ViewGroup root){
		TextView title=(TextView)jbaseControlSupport.GetViewClassPointa(root, TextView.class.getName());
		if( title == null ) return;
		if( title.getText().toString().compareTo("") == 0 ) return;
		
		ViewGroup baseFrame=(ViewGroup)title.getParent().getParent();
		LinearLayout parentLin=(LinearLayout)title.getParent();
		parentLin.setGravity(Gravity.CENTER);
	
		title.setPadding(0,0,0,0);
		LinearLayout.LayoutParams tl=(LinearLayout.LayoutParams)title.getLayoutParams();
		tl.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		title.setLayoutParams(tl);
		
		View line=new View(pappPointa);
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		line.setLayoutParams(llp);
		line.setBackgroundColor(Color.GRAY);
		llp.topMargin=31;
		llp.rightMargin=66;
		llp.leftMargin=66;

		baseFrame.addView(line,1);

	}
	
	//リストの底は、余白を付ける
	protected void RecyclerViewBottomYohaku(ViewGroup root){
		ListView rVsub = (ListView)jbaseControlSupport.GetViewClassPointa(root, ListView.class.getName());
		if( rVsub==null ) return;
		
		FrameLayout.LayoutParams rVlp = (FrameLayout.LayoutParams)rVsub.getLayoutParams();
		if( m_menuTitle.compareTo("")!=0) rVlp.bottomMargin=100;
		else{
			rVlp.topMargin=10;
			rVlp.bottomMargin=10;
		}
		rVsub.setLayoutParams(rVlp);
		m_Debug++;
	}


	//------------------------------------------------------------------------
	//
	//kui用　spinner
	//
	//------------------------------------------------------------------------
	private ArrayList<ASpinnerContentKui> m_ListContentsKui = new ArrayList<>();
	/**
	 * Entry for the mark-picker dialog. An apexMarkId below 0 hides the row's KuiView, and
	 * kuiColor is passed to KuiView.setKuisyu with the mark id.
	 */
	public static class ASpinnerContentKui {
		public String id;
		public String captionString;
		public int kuiColor;
		public int apexMarkId;

		public ASpinnerContentKui(String captionString, String id, int kuiColor, int apexMarkId) {
			this.captionString = captionString;
			this.id = id;
			this.kuiColor = kuiColor;
			this.apexMarkId = apexMarkId;
		}
	}


	/**
	 * Copies the entries into this instance's own list, so later changes to the caller's list are
	 * not seen. A null list leaves the picker empty.
	 */
	public void SetContentsKui(ArrayList<ASpinnerContentKui> firstList,boolean choiceMode) {
		try{
			m_ListContentsKui.clear();
			if( firstList!=null ) m_ListContentsKui.addAll(firstList);
		}catch(Throwable t){
			AppData.SCH2(t.toString());
		}
	}

	/**
	 * Opens the mark picker immediately with the caller's guard. A pick shows the caption and
	 * stores the id, without a callback.
	 */
	public void SpinnerSet2025Kui(View  ButtonView ,View  OptionalFrame ,String MenuTitle,JBoolean renda_men ){
		SpinnerSet2025KuiNow(ButtonView,OptionalFrame,MenuTitle,renda_men,true,null);
	}

	public void SpinnerSet2025Kui(View  ButtonView ,View  OptionalFrame ,String MenuTitle,
			String currentTagValue,
			Consumer<Integer> clickRender2025Interface ){
		try{
			m_ButtonView = ButtonView;
			m_menuTitle = MenuTitle;
			boolean displayetArainoRow=true;
			// Passing the sentinel "★nomarlmenu" keeps the button text unchanged after a pick. A
			// null value counts as a normal menu but skips the initial caption lookup.
			if( currentTagValue != null && currentTagValue.compareTo("★nomarlmenu")==0 ) displayetArainoRow=false;
			if( currentTagValue != null && currentTagValue.compareTo("★nomarlmenu")!=0 ){
				int nowSelect_index = GetIndexFromIDKui(currentTagValue);
				// GetIndexFromIDKui returns 0 when nothing matches, so an unknown id shows the
				// first entry's caption whenever the list is non-empty.
				if( nowSelect_index >= 0 && nowSelect_index < m_ListContentsKui.size() ){
					String nowSelectCaption = m_ListContentsKui.get(nowSelect_index).captionString;
					((TextView)m_ButtonView).setText(nowSelectCaption);
				}
			}
			m_ButtonView.setTag(R.id.contextmenuOfValue, currentTagValue);

			final boolean displayFlag=displayetArainoRow;
			View.OnClickListener listen= v->{
				// Each tap builds a fresh guard that starts false, so the check in
				// SpinnerSet2025KuiNow always passes here. A repeated tap instead dismisses the
				// open dialog through m_dialog before building a new one.
				JBoolean renda = new JBoolean();
				renda.SetValue( false );
				SpinnerSet2025KuiNow(ButtonView,OptionalFrame,MenuTitle,renda,
						displayFlag,
						clickRender2025Interface);
			};
			ButtonView.setOnClickListener(listen);
			if( OptionalFrame != null ){
				OptionalFrame.setOnClickListener(listen);
			}
		}catch (Throwable t){
			AppData.SCH2(t.toString());
		}
	}

	/**
	 * Entries with a null id are skipped. A null target or no match returns 0.
	 */
	protected int GetIndexFromIDKui(String targetID){
		if(targetID==null) return 0;
		try{
			int listsize=m_ListContentsKui.size();
			for(int ii=0;ii<listsize;ii++){
				if( m_ListContentsKui.get(ii).id != null
						&& m_ListContentsKui.get(ii).id.compareTo(targetID) == 0 ){
					return ii;
				}
			}
		}catch (Throwable t){
			AppData.SCH2(t.toString());
		}
		return 0;
	}

	/**
	 * Rows for the mark picker. Each row's radio reflects whether the button's current tag equals
	 * the row id at bind time. The radios are not clickable or focusable, so taps reach the list
	 * row and then the dialog's click listener.
	 */
	class KuiSelectAdapter extends BaseAdapter{
		/**
		 * One drawing helper is shared by every row this adapter creates.
		 */
		AssistKuiDraw m_kuiDraw = new AssistKuiDraw(1.0);

		@Override
		public int getCount() {
			return m_ListContentsKui.size();
		}

		@Override
		public Object getItem(int position) {
			return m_ListContentsKui.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View retv = convertView;
			try{
				if( retv == null ){
					retv = pappPointa.getLayoutInflater().inflate(R.layout.dialog_row_kuisyu_select,parent,false);
				}
				ASpinnerContentKui oneRowInfo = m_ListContentsKui.get(position);
				TextView txtName = (TextView)retv.findViewById(R.id.txt_kuisyu_name);
				final RadioButton radio = (RadioButton)retv.findViewById(R.id.radio_kuisyu_select);
				final KuiView kuiView = (KuiView)retv.findViewById(R.id.kuiView1);

				txtName.setText(oneRowInfo.captionString);
				boolean isSelected = false;
				try{
					Object selectedTag = m_ButtonView.getTag(R.id.contextmenuOfValue);
					isSelected = (selectedTag != null
							&& oneRowInfo != null
							&& oneRowInfo.id != null
							&& selectedTag.toString().compareTo(oneRowInfo.id) == 0 );
				}catch(Throwable t){
					AppData.SCH2(t.toString());
				}
				if( radio != null ){
					radio.setChecked(isSelected);
					radio.setClickable(false);
					radio.setFocusable(false);
					radio.setFocusableInTouchMode(false);
				}
				CPoint beginCont = new CPoint();
				// Cleared with mark -1 first, so a recycled row does not keep the previous row's
				// mark until the posted redraw runs.
				kuiView.setKuisyu(m_kuiDraw,-1,beginCont,0);
				kuiView.showCanvas();

				if( oneRowInfo.apexMarkId >= 0 ){
					kuiView.setVisibility(View.VISIBLE);
					final int apexMarkId = oneRowInfo.apexMarkId;
					final int kuiColor = oneRowInfo.kuiColor;
					// Posted so the view has a measured size. Example: a 120x80 view draws its
					// mark centred at (60, 44), that is, half the width and 55% of the height.
					kuiView.post(()->{
						try{
							CPoint showCont = new CPoint();
							showCont.x = kuiView.getWidth()/2;
							showCont.y = (long)(kuiView.getHeight() * 0.55);
							kuiView.setKuisyu(m_kuiDraw,apexMarkId,showCont,kuiColor);
							kuiView.showCanvas();
						}catch(Throwable t2){
							AppData.SCH2(t2.toString());
						}
					});
				}else{
					kuiView.setVisibility(View.INVISIBLE);
				}
			}catch(Throwable t){
				AppData.SCH2(t.toString());
			}
			return retv;
		}
	}

	/**
	 * Guarded entry point for the mark picker. It dismisses any previous dialog, highlights the
	 * views and builds the dialog. Its callback clears both the caller's guard and m_renda_stop,
	 * including when handling fails, so the button is never left locked by an exception.
	 */
	private void SpinnerSet2025KuiNow(View ButtonView,View OptionalFrame,String MenuTitle,JBoolean renda_men,
			boolean displayget,
			Consumer<Integer> clickRender2025Interface){
		try{
			if( renda_men.GetValue() ) return;
			renda_men.SetValue(true);
			m_ButtonView = ButtonView;
			m_menuTitle = MenuTitle;

			if( m_dialog != null ){
				try{m_dialog.dismiss();}catch(Throwable t2){}
			}
			ButtonView.setSelected(true);
			if( OptionalFrame != null ) OptionalFrame.setSelected(true);

			Consumer<Integer> continuation = selectNo -> {
				try{
					if( m_dialog != null ){
						m_dialog.dismiss();
					}
					renda_men.SetValue(false);
					m_renda_stop=false;
					ButtonView.setSelected(false);
					if( OptionalFrame != null ) OptionalFrame.setSelected(false);

					// -1 means cancel: the tag and text stay as they were, but the caller is still
					// notified.
					if( selectNo != -1 ){
						ASpinnerContentKui selected = m_ListContentsKui.get(selectNo);
						m_ButtonView.setTag(R.id.contextmenuOfValue, selected.id);
						if( displayget ){
							((TextView)m_ButtonView).setText(selected.captionString);
						}
					}
					if( clickRender2025Interface != null ){
						clickRender2025Interface.accept(selectNo);
					}
				}catch(Throwable t){
					renda_men.SetValue(false);
					m_renda_stop=false;
					AppData.SCH2(t.toString());
				}
			};
			AlertDialogBuildKui(m_ButtonView,continuation);
		}catch(Throwable t){
			renda_men.SetValue(false);
			m_renda_stop=false;
			AppData.SCH2(t.toString());
		}
	}

	/**
	 * Builds the mark picker from KuiSelectAdapter, shows it and hides it until the first layout
	 * has added the title divider and list margins, then makes it visible in a posted task. It
	 * does not reposition the window. Any failure reports -1 so the guards are released.
	 */
	protected void AlertDialogBuildKui(View displayview,Consumer<Integer> callBackCancel){
		try{
			m_ButtonDown = true;
			AlertDialog.Builder builder = new AlertDialog.Builder(pappPointa);
			if( m_menuTitle != null && m_menuTitle.compareTo("") != 0 ){
				builder.setTitle(m_menuTitle);
			}
			builder.setAdapter(new KuiSelectAdapter(),(di,clickingIndex) -> {
				callBackCancel.accept(clickingIndex);
			});
			m_dialog = builder.create();
			m_dialog.setOnCancelListener(dialog ->{
				callBackCancel.accept(-1);
			});
			m_dialog.setCanceledOnTouchOutside(true);
			m_dialog.show();

			final Window dw = m_dialog.getWindow();
			// Without a window the dialog stays as shown, with the default styling.
			if( dw == null ) return;

			final ViewGroup rootView = (ViewGroup)dw.getDecorView();
			rootView.setVisibility(View.INVISIBLE);
			rootView.setClickable(true);
			rootView.setPadding(0,0,0,0);
			rootView.setBackgroundColor(Color.argb(0,0,0,0));
			try{
				Drawable drawKadori = ResourcesCompat.getDrawable(pappPointa.getResources(),
						R.drawable.cornewview_cpsmain_wakugraywh,null);
				if( rootView.getChildCount() > 0 ){
					rootView.getChildAt(0).setBackground(drawKadori);
				}
			}catch(Throwable t){
				AppData.SCH2(t.toString());
			}

			rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
				@Override
				public void onGlobalLayout(){
					try{
						TitleUnderBarPlus(rootView);
						RecyclerViewBottomYohaku(rootView);
					}catch(Throwable t){
						AppData.SCH2(t.toString());
					}
					// Removed before the post so the divider is added only once, even when later
					// layouts occur.
					rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					ActAndAruqActivity.m_handler.post(()->{
						try{
							rootView.setVisibility(View.VISIBLE);
						}catch(Throwable t2){
							AppData.SCH2(t2.toString());
						}
					});
				}
			});
		}catch(Throwable t){
			AppData.SCH2(t.toString());
			callBackCancel.accept(-1);
		}
	}

}
