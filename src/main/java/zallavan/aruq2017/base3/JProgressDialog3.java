/*
 * Shows a progress dialog and, after a short delay, runs caller-supplied work on a new thread
 * while the dialog stays up. When cancelling is allowed, both the Cancel button and a dialog
 * cancel set m_cancel_flag and can report to an optional callback. getCancel reads that same flag,
 * so code running during the work can check whether the user cancelled. initialStartBas2 shows the
 * dialog first and only then schedules the thread, m_WaitMessageTimeOperation milliseconds later.
 * ProgressIOstruct and its callback interface are a plain data holder and listener type for
 * reporting progress counts.
 */
package zallavan.aruq2017.base3;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.VolatileBoolean;

import selleNo.be.hm.base2.JSimpleCallback;

//=====================================================================}
//	名称		処理中ダイアログ
//=====================================================================}
public class JProgressDialog3 extends ProgressDialog {
	static int m_Debug;
	Context pappPointa =null;
	/**
	 * Starts false and is only ever set to true here, so once a cancel happens it stays true for
	 * the life of this dialog object.
	 */
	public VolatileBoolean	m_cancel_flag	=new VolatileBoolean(false);
	/**
	 * Delay in milliseconds between showing the dialog and starting the background thread; it must
	 * be changed before initialStart is called to take effect.
	 */
	public int m_WaitMessageTimeOperation = 200;
	public JProgressDialog3(Context context) {
		super(context);
		pappPointa = context;
	}
	
	public JProgressDialog3(Context context,int progseTyp) {
		super(context, progseTyp);
		pappPointa = context;
	}
	//============================================================================
	//	名称		初期化＆処理する（☆上位処理と画面処理をする場合）
	//	引数		title タイトル
	//			message 表記文字
	//			is_cancelable false:ダイアログを常時表示する,true:キャンセルボタンを表示する
	//			backAftarOprattion 背面処理をする
	//	戻値		なし
	//	機能		初期化し上位処理と画面処理する
	//============================================================================
	public void initialStartBas2(final String title,final String message,final boolean is_cancelable,final Runnable backAftarOprattion,JSimpleCallback wCallBack)
	{
		setTitle(title);			//タイトル
		setMessage(message);		//内容
		// Non-cancelable is the default, so the back key and outside touches cannot close the
		// dialog unless is_cancelable opens that path below.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		
		if(is_cancelable==true) {
			//「キャンセルボタン」表示が必要な場合
			setCancelable(true);	//キャンセル可能にする
			// The Cancel button passes 0 to the callback and the cancel listener passes 1, so a
			// callback can tell the two cancel paths apart.
			setButton(DialogInterface.BUTTON_NEGATIVE, "キャンセル",(dialog, which) -> {
				//(★bass2のメンバー)キャンセルフラグ
				m_cancel_flag.SetValue(true);
				if(wCallBack!=null){
					wCallBack.CallbackJump(0);
				}
			});
			setCanceledOnTouchOutside(false);
			//キャンセル時の処理
			setOnCancelListener(dialog -> {
				//キャンセルフラグ → Trueに変更
				m_cancel_flag.SetValue(true);
				if(wCallBack!=null){
					wCallBack.CallbackJump(1);
				}
			});
		}
		// The dialog is shown before the work is scheduled so its message is visible first; new
		// Handler() binds to the calling thread's Looper, so this method must run on a thread that
		// has one, normally the UI thread.
		JProgressDialog3.this.show();  // ダイアログ表示
	
		//m_WaitMessageTimeOperation分の後に、背面動作をする → バックグランドに以下処理が実行される模様
		new Handler().postDelayed(() -> {
				//(★上位のメンバー)background処理を実行する
				new Thread(backAftarOprattion).start();
		},m_WaitMessageTimeOperation);

	}
	
	/**
	 * Same as initialStartBas2 with no callback, so a cancel only sets the flag.
	 */
	public void initialStart(final String title,final String message,final boolean is_cancelable,final Runnable backAftarOprattion) {
		initialStartBas2(title, message, is_cancelable, backAftarOprattion,null);
	}

	/**
	 * Returns the flag set by either cancel path; false until a cancel happens.
	 */
	public boolean getCancel(){
		AppData.isMainThread();
		return(m_cancel_flag.GetValue());
	}
	//////////////////////////////////////////////////////////////////////////////////////////
	public static class ProgressIOstruct {
		/**
		 * Fields are not read or written anywhere in this class; callers fill them and pass the
		 * holder to ProgressIOstructCallback.
		 */
		public int	 m_mode=0;
		public int	 m_count=0;
		public int	 m_nowProcessingCnt=0;
	}
	
	public  interface ProgressIOstructCallback {
		void ProgressIOstructCallbackMessage(ProgressIOstruct iostruct);
	}

}
