/*
 * Shows a four-page flipper of settings popups that is driven by a row of four radio buttons and a
 * text label. OnLayoutInitialAfter adds the first page right away and queues the other three on
 * the activity handler. The radios stay disabled and the flipper stays hidden until all pages are
 * preloaded. Checking a radio swipes to the page with the matching index. The page-switch callback
 * then updates the label and the checked radio from the displayed child, detaching the group
 * listener so the two do not trigger each other. OK and Cancel pop this view, and the close button
 * removes it from a floating parent.
 */
package zallavan.broadsupport3.floatingTest;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selleNo.be.hm.base2.JSimpleCallback;

import zallavan.andaruq.ActSelecterActivity;
import zallavan.andaruq.R;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.AxChangeBroadBaseInterFlipper;
import zallavan.broadsupport3.AxViewBase3;

public class Br2ViewflipperIconMnue extends AxViewBase3  implements View.OnClickListener{

	Activity pappPointa = null;
	
	public Br2ViewflipperIconMnue(Context context) {
		super(context);
    	// The context must be an Activity; the cast sits outside the try block, so any other
    	// context throws here.
    	pappPointa=(Activity)context;
		try{
			pappPointa.getLayoutInflater().inflate( R.layout.br3_view_icon_menu_test, this );
			m_Debug++;
		}catch( Throwable e ){
		    m_Debug++;
		}
	}

	@Override
	public void OnActive(int p_mode) {
		m_Debug++;
	}

	@Override
	public void OnCancel() {
		// ボタンのキャンセル処理
		AxChangeBroadBaseInterFlipper view=((AxChangeBroadBaseInterFlipper)findViewById(R.id.viewflipper_test_icon_menu));
		// Both OnCancel and OnOK unlink every window in viewflipper_test_icon_menu before popping this
		// view.
		view.UnlinkAllWindow();
		m_parentKanriClass2.popView();
	}

	@Override
	public void OnOK() {
		AxChangeBroadBaseInterFlipper view=((AxChangeBroadBaseInterFlipper)findViewById(R.id.viewflipper_test_icon_menu));
		view.UnlinkAllWindow();
		m_parentKanriClass2.popView();
	}

    @Override
    protected void onLayout( boolean changed, int left, int top, int right, int bottom) 
    {
        super.onLayout(changed, left, top, right, bottom);
        // Reapplies the base class's automatic resizing after every layout pass.
        LayoutAutoResizeing();
    }       

	@Override
	protected void OnLayoutInitialAfter() {
    	AxChangeBroadBaseInterFlipper view=((AxChangeBroadBaseInterFlipper)findViewById(R.id.viewflipper_test_icon_menu));
    	// Only the first page is added synchronously, so page 0 can appear before the others are
    	// built.
    	view.PushViewF( Br3popup_window_mapsettei.class.getName(),false);
    	
		findViewById(R.id.menu_radio1).setOnClickListener(this);
		findViewById(R.id.menu_radio2).setOnClickListener(this);
		findViewById(R.id.menu_radio3).setOnClickListener(this);
		findViewById(R.id.menu_radio4).setOnClickListener(this);
		findViewById(R.id.close_button).setOnClickListener(this);
		
		((RadioButton)findViewById(R.id.menu_radio1)).setChecked(true);
		setRdioGroupEvent();
		
		view.setSpeedSetting(true);

    	// Returning false leaves touch handling to the flipper.
    	view.m_flip.setOnTouchListener((v,e)->{
			m_Debug++;
    		return false;
    	});
    	//ページ切替のコールバック
    	view.setKirikaeCallback(
    			new JSimpleCallback(){
					@Override
					public void CallbackJump(int p_number) {
						kirikaeViewSetting();
					}
    			}
    			);

		//ＵＩロック
		findViewById(R.id.menu_radio1).setEnabled(false);
		findViewById(R.id.menu_radio2).setEnabled(false);
		findViewById(R.id.menu_radio3).setEnabled(false);
		findViewById(R.id.menu_radio4).setEnabled(false);

		//残りのページはキューに入れて後から登録
		ActSelecterActivity.m_handler.post( ()->{
			long s1=System.currentTimeMillis();

			// The order of these calls sets page indexes 1, 2 and 3, which must match menu_radio2,
			// menu_radio3 and menu_radio4 in setRdioGroupEvent and kirikaeViewSetting.
			view.PushViewF( Br3popup_window_rastersettei.class.getName(),false);
	    	view.PushViewF( Br3popup_window_haikeisettei.class.getName(),false);
	    	view.PushViewF( Br3popup_window_settei_disp_select.class.getName(),false);

			long s2=System.currentTimeMillis();

			// The flipper is hidden while preloadAllPages builds the pages. After a 30 ms delay it
			// is shown again and the radios are unlocked.
			view.setVisibility(View.INVISIBLE);
			view.preloadAllPages( 0 );

			ActSelecterActivity.m_handler.postDelayed(()->{
				//ＵＩロック解除
				findViewById(R.id.menu_radio1).setEnabled(true);
				findViewById(R.id.menu_radio2).setEnabled(true);
				findViewById(R.id.menu_radio3).setEnabled(true);
				findViewById(R.id.menu_radio4).setEnabled(true);
			
				view.setVisibility(View.VISIBLE);
			},30);

		});
	}
	
	/**
	 * Maps radio 1 to 4 onto pages 0 to 3. The second argument to viewSelectPageSwipe is true when
	 * the target page comes after the displayed child and false when it comes before; for example,
	 * choosing radio 3 while page 3 is shown passes false.
	 */
	private void setRdioGroupEvent(){
	    ((RadioGroup)findViewById(R.id.menu_radioGroup)).setOnCheckedChangeListener( (group,checkedId) ->
	    {
	    	AxChangeBroadBaseInterFlipper view=((AxChangeBroadBaseInterFlipper)findViewById(R.id.viewflipper_test_icon_menu));
	    	if( checkedId == R.id.menu_radio1 ){
		    	view.viewSelectPageSwipe(0,false,true); 
	    	}else if( checkedId == R.id.menu_radio2 ){
	    		if( view.m_flip.getDisplayedChild() == 0 ){
	    			view.viewSelectPageSwipe(1,true,true);
	    		}else{
		    		view.viewSelectPageSwipe(1,false,true); 
	    		}
	    	}else if( checkedId == R.id.menu_radio3 ){
	    		if( view.m_flip.getDisplayedChild() == 3 ){
	    			view.viewSelectPageSwipe(2,false,true);
	    		}else{
		    		view.viewSelectPageSwipe(2,true,true); 
	    		}
	    	}else if( checkedId == R.id.menu_radio4 ){
		    	view.viewSelectPageSwipe(3,true,true); 
	    	}	    
	    });
	}
	
	/**
	 * The group listener is detached around each setChecked call, so selecting the radio that
	 * matches the displayed page does not start another swipe. A child index outside 0 to 3 leaves
	 * the label and radios unchanged.
	 */
	public void kirikaeViewSetting(){
    	AxChangeBroadBaseInterFlipper view=((AxChangeBroadBaseInterFlipper)findViewById(R.id.viewflipper_test_icon_menu));
    	RadioGroup radiogroup = ((RadioGroup)findViewById(R.id.menu_radioGroup));
    	int i=view.m_flip.getDisplayedChild();
    	if( i == 0 ){
    		((TextView)findViewById(R.id.icon_menu_text)).setText( "OnlineMap選択");
    		RadioButton rbtn=((RadioButton)findViewById(R.id.menu_radio1));
    		radiogroup.setOnCheckedChangeListener(null);
    		rbtn.setChecked(true); 
    		setRdioGroupEvent();
    	}else if( i == 1 ){
    		((TextView)findViewById(R.id.icon_menu_text)).setText( "ラスタ選択");
    		RadioButton rbtn=((RadioButton)findViewById(R.id.menu_radio2));
    		radiogroup.setOnCheckedChangeListener(null);
    		rbtn.setChecked(true); 
    		setRdioGroupEvent();
    	}else if( i == 2 ){
    		((TextView)findViewById(R.id.icon_menu_text)).setText( "背景レイヤ選択");
    		RadioButton rbtn=((RadioButton)findViewById(R.id.menu_radio3));
    		radiogroup.setOnCheckedChangeListener(null);
    		rbtn.setChecked(true); 
    		setRdioGroupEvent();
    	}else if( i == 3 ){
    		((TextView)findViewById(R.id.icon_menu_text)).setText( "設定選択");
    		RadioButton rbtn=((RadioButton)findViewById(R.id.menu_radio4));
    		radiogroup.setOnCheckedChangeListener(null);
    		rbtn.setChecked(true); 
    		setRdioGroupEvent();
    	}
	}

	@Override
	public void onClick(View v) 
	{
    	// Only the close button is handled here, because the radios act through the group
    	// listener. It only takes effect when the parent reports view kind 1, which is the case
    	// where the parent is cast to the floating base and this view is removed from it.
    	if( v.getId()== R.id.close_button ) {
    		if( m_parentKanriClass2.getParentViewKind()  == 1 ){
    			((AxChangeBroadBaseFloating)m_parentKanriClass2).removeViewFloating( this );
    		}
    	}	
	}
}
