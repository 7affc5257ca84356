/*
 * A progress dialog that can optionally be cancelled. Cancelling through the negative button, or
 * through the back key via the cancel listener, sets a flag that callers poll with getCancel and
 * calls the callback with 0.
 */
package selleNo.ChildDialog;

import android.app.ProgressDialog;
import android.content.Context;

import zallavan.aruq2017.basedata.primitive.VolatileBoolean;

import selleNo.be.hm.base2.JSimpleCallback;

public class ProgressDialog2 extends ProgressDialog{
	VolatileBoolean m_cancel_flag=new VolatileBoolean(false);
	public ProgressDialog2(Context context) {
		super(context);
	}
	public ProgressDialog2(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * When pProhibition is true, cancel is enabled but outside touches cannot cancel; otherwise
	 * the dialog cannot be cancelled at all. show is called last.
	 */
	public void initialStart_CancelCallback(String pTitle,String pMessageText,boolean pProhibition,JSimpleCallback pCallback){
		setTitle(pTitle);
		setMessage(pMessageText);
		if(pProhibition){
			setCancelable(true);
			setButton(BUTTON_NEGATIVE, "キャンセル",  (aDialogInterface, value)-> {
								m_cancel_flag.SetValue(true);
								if(pCallback!=null){
									pCallback.CallbackJump(0);
									}
							});
			setCanceledOnTouchOutside(false);
			setOnCancelListener(di->{
					m_cancel_flag.SetValue(true);
					if(pCallback!=null){
						pCallback.CallbackJump(0);
					}
			});

		}else{
			setCancelable(false);
		}
		show();
	}
	public void initialStart(String pTitle,String pMessageText,boolean pProhibition){
		initialStart_CancelCallback(pTitle,pMessageText,pProhibition,null);
	}

	public boolean getCancel(){
		return(m_cancel_flag.GetValue());
	}

}
