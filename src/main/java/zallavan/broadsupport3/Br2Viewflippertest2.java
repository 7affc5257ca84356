/*
 * Builds a test screen: inflates a layout holding a view flipper and four buttons into this
 * AxViewBase3. Because onLayout calls LayoutAutoResizeing with mode 0, the first layout scales the
 * tree and then calls OnLayoutInitialAfter, which wires the buttons. OnActive is overridden to
 * only bump the counter. Two buttons step the flipper within children 0 to 2 and one shows a
 * toast. The remaining button, like OnOK and OnCancel, unlinks the flipper's windows and pops this
 * view from the parent manager.
 */
package zallavan.broadsupport3;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import zallavan.andaruq.R;

public class Br2Viewflippertest2 extends AxViewBase3 implements View.OnClickListener {
	Activity pappPointa=null;
	public Br2Viewflippertest2(Context context) {
		super(context);
		pappPointa=((Activity)context);

		// If inflation fails the error is swallowed, and the later findViewById calls return null
		// and throw.
		try {
			pappPointa.getLayoutInflater().inflate(R.layout.br3_viewflippertest2, this);
			m_Debug++;
		}catch(Throwable err){      m_Debug++;          }
	}

	/**
	 * この画面を開く時
	 */
	@Override
	public void OnActive(int ope_mode) {
		m_Debug++;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Runs on every layout, but only the first call schedules scaling.
		LayoutAutoResizeing();		//何回も
	}


	/**
	 *後半のレイアウト
	 * ＊レイアウトリサイズ終了後の処理
	 */
	@Override
	protected void OnLayoutInitialAfter(){
		AxChangeBroadBaseInterFlipper viewflipper=	(AxChangeBroadBaseInterFlipper)findViewById(R.id.viewflipper_test_2222);

		// Returning false lets the flipper still handle each touch.
		final View.OnTouchListener divTouchStopper=new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				m_Debug++;
				return false;
			}
		};
		viewflipper.m_flip.setOnTouchListener(divTouchStopper);

		int cnt=		viewflipper.getChildCount();



		findViewById(R.id.br2fileopen_break).setOnClickListener(this);
		findViewById(R.id.br2viewfliptestupper1).setOnClickListener(this);
		findViewById(R.id.br2viewfliptestupper2).setOnClickListener(this);
		findViewById(R.id.br2viewfliptestuppertst).setOnClickListener(this);
	}

	/**
	 * 各種ボタン処理
	 */
	@Override
	public void onClick(View obj) {
		int id = obj.getId();
		//登録タイプによる
		if(id==R.id.br2fileopen_break) {OnOK(); return;}

		if(id==R.id.br2viewfliptestuppertst) Toast.makeText(pappPointa, "Version\n2025/05/01", Toast.LENGTH_LONG).show(); //ヴァージョン確認用　

		AxChangeBroadBaseInterFlipper viewflipper=	(AxChangeBroadBaseInterFlipper)findViewById(R.id.viewflipper_test_2222);
		if(id==R.id.br2fileopen_break) return;
		if(id==R.id.br2viewfliptestupper1){
			// Stepping stops at child 0 going back and at child 2 going forward.
			if(viewflipper.m_flip.getDisplayedChild()==0) return;
			viewflipper.swipeLeft();
			return;
		}
		if(id==R.id.br2viewfliptestupper2){
			if(viewflipper.m_flip.getDisplayedChild()==2) return;
			viewflipper.swipeRight();
			return;
		}

	}
	@Override
	public void OnCancel(){
		// Same close path as OnOK: windows are unlinked before the view is popped.
		AxChangeBroadBaseInterFlipper viewflipper=	(AxChangeBroadBaseInterFlipper)findViewById(R.id.viewflipper_test_2222);
		viewflipper.UnlinkAllWindow();

		m_parentKanriClass2.popView();
	}
	@Override
	public void OnOK(){ //決定ボタンも一緒に使う
		AxChangeBroadBaseInterFlipper viewflipper=	(AxChangeBroadBaseInterFlipper)findViewById(R.id.viewflipper_test_2222);
		viewflipper.UnlinkAllWindow();
		m_parentKanriClass2.popView();
	}

}
