/*
 * Builds and shows styled AlertDialogs through static helpers. Each helper wraps the message in a
 * scrolling TextView, adds a coloured title view, creates a fresh JAlertDialog2 that serves as the
 * dialog's click and cancel listener, and attaches one of the inner dismiss listeners. It then
 * shows the dialog, restyles the buttons and window background, and returns whether show
 * succeeded. State flows through m_ReturnCode: onClick or onCancel sets it while the dialog
 * closes, and the dismiss listener reads it afterwards to build the caller's Bundle or Integer
 * result. SetBuilderNew has to run before SetOnDismissListener and show, because both use
 * m_alertDialogEX.
 */
package selleNo.ChildDialog;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;

import selleNo.environment.JTerminalEnviron;

import com.google.android.material.button.MaterialButton;

/**
 * Each instance serves one dialog, and its m_ReturnCode is the only channel between the button
 * that was pressed and the inner dismiss listener attached to that dialog.
 */
public class JAlertDialog2 implements DialogInterface.OnClickListener,DialogInterface.OnCancelListener{
	public View m_ChildDialog=null;
	protected Context m_pappPointa=null;
	protected AlertDialog m_alertDialogEX=null;
	/**
	 * Starts at -1. onClick sets it to 1 for positive, -1 for negative and 2 for any other button;
	 * onCancel sets it to -1. A dialog closed without any button therefore reads as negative.
	 */
	protected int m_ReturnCode=-1;
	public JAlertDialog2(Context pappPointa){
		m_pappPointa=pappPointa;
	}


	/**
	 * Any exception from show is caught and reported as false, including the NullPointerException
	 * thrown when SetBuilderNew has not been called.
	 */
	public boolean show(){
		try{
			m_alertDialogEX.show();
		}catch(Exception e){
			return(false);
		}
		return(true);
	}
	/**
	 * Only outside touches are blocked from cancelling; the back key still cancels, which goes
	 * through onCancel and sets m_ReturnCode to -1.
	 */
	public boolean showOutSideNoCancel(){
		try{
			m_alertDialogEX.setCanceledOnTouchOutside(false);
			m_alertDialogEX.show();
		}catch(Exception e){
			return(false);
		}
		return(true);
	}

	/**
	 * The ScrollView lets long messages scroll inside the dialog instead of stretching it.
	 */
	static   ScrollView MakeBackColorAnteiseiClientSc(Context pappPointa,String pHairiMsg){
		ScrollView lScrvw = new ScrollView(pappPointa);
		final TextView slTxtvw= MakeBackColorAnteiseiClient(pappPointa,
				pHairiMsg);
		lScrvw.addView(slTxtvw);
		final ViewGroup.LayoutParams lLayou = lScrvw.getLayoutParams();
		return(lScrvw);
	}
	/**
	 * Padding is scaled by the factor GetResolutionRatioKantanF gives for 1.0. The cast binds
	 * before the multiply, so with a factor of 2.0 lPlus is 66, lLevlVl is 28, and the padding is
	 * 66 left and right, 56 top and 84 bottom.
	 */
	static   TextView MakeBackColorAnteiseiClient(Context pappPointa,String pHairiMsg){
		final TextView slTxtvw=
				new TextView(pappPointa);


		slTxtvw.setText(pHairiMsg);
		slTxtvw.setTextSize(TypedValue.COMPLEX_UNIT_SP,19.0f);
		slTxtvw.setTextColor(Color.BLACK);
		slTxtvw.setBackgroundResource(R.drawable.bg_msg_bottom_line);
		double lPlus=33.0*jbaseTerminal.GetResolutionRatioKantanF(1.0f);
		double lLevlVl=14.0*jbaseTerminal.GetResolutionRatioKantanF(1.0f);
		slTxtvw.setPadding((int)lPlus, (int)lLevlVl*2, (int)lPlus,(int)lLevlVl*3);

		return(slTxtvw);

	}

	/**
	 * Single OK dialog whose HaiMessageBox gets a null callback, so dismissing it reports to no
	 * one.
	 */
	public static boolean showHai(Context pappPointa,String pTitle,String pHairiMsg){
		final ScrollView lScrvw  = MakeBackColorAnteiseiClientSc(pappPointa,pHairiMsg);
		boolean lResult=false;
		TextView slTxtvw= getLayoutTitle(pappPointa, pTitle);
		JAlertDialog2 lJAlt=new JAlertDialog2(pappPointa);
		JAlertDialog2.HaiMessageBox slMessageBox=lJAlt.new HaiMessageBox(null);
		DialogInterface.OnClickListener lOnClick1=lJAlt;
		AlertDialog.Builder lbuil02=new AlertDialog.Builder(pappPointa).setCustomTitle(slTxtvw)
				.setView(lScrvw)
				.setPositiveButton("OK",lOnClick1);

		lJAlt.SetBuilderNew(lbuil02.create());
		lJAlt.SetOnDismissListener(slMessageBox);
		lResult=lJAlt.show();
		// Styling happens after show because the dialog's buttons are only available from
		// getButton once the dialog has been shown.
		ButtonTextColor_Change(lJAlt.m_alertDialogEX);

		// Replaces the window background with a white rounded shape, applied after show like the
		// button styling.
		setContentLayout(lJAlt);

		return(lResult);
	}
	public static boolean showHaiViewPosition(Context pappPointa,String pTitle,String pHairiMsg,int pView){
		return(showHaiViewPositionDownY(pappPointa,pTitle,pHairiMsg,pView,0,null));
	}
	/**
	 * pView 1 pins the window to the top, 2 to the bottom, and any other value keeps the default
	 * gravity. The window attributes are edited on the created dialog before show, so the position
	 * applies when it first appears.
	 */
	public static boolean showHaiViewPositionDownY(Context pappPointa,String pTitle,String pHairiMsg,int pView,int pDownYpxcOrDP2,Dismiss2 pResulter){
		final ScrollView lScrvw  = MakeBackColorAnteiseiClientSc(pappPointa,pHairiMsg);
		boolean lResult=false;
		TextView slTxtvw= getLayoutTitle(pappPointa, pTitle);
		JAlertDialog2 lJAlt=new JAlertDialog2(pappPointa);
		JAlertDialog2.HaiMessageBox slMessageBox=lJAlt.new HaiMessageBox(pResulter);
		DialogInterface.OnClickListener lOnClick1=lJAlt;
		AlertDialog.Builder lbuil02=new AlertDialog.Builder(pappPointa).setCustomTitle(slTxtvw)
				.setView(lScrvw)
				.setPositiveButton("OK",lOnClick1);
		lJAlt.SetBuilderNew(lbuil02.create());
		AlertDialog lD=lJAlt.m_alertDialogEX;
		Window lW=lD.getWindow();
		WindowManager.LayoutParams attributes=lW.getAttributes();
		double lChange=jbaseTerminal.GetResolutionRatioKantanF(pDownYpxcOrDP2);
		// When GetResolutionRatioKantanF returns exactly 0, the window keeps its existing y
		// offset.
		if(lChange!=0){
			attributes.y = (int)lChange ;
		}
		if(pView==1){
			attributes.gravity=Gravity.TOP;
		}else
		if(pView==2){
			attributes.gravity=Gravity.BOTTOM;
		}

		lW.setAttributes(attributes);
		lJAlt.SetOnDismissListener(slMessageBox);
		lResult=lJAlt.show();
		ButtonTextColor_Change(lJAlt.m_alertDialogEX);

		setContentLayout(lJAlt);

		return(lResult);
	}
	/**
	 * Same single OK dialog as showHai, but on dismissal pResulter receives a null Bundle.
	 */
	public static boolean showHaiDismiss(Context pappPointa,String pTitle,String pHairiMsg,Dismiss2 pResulter){
		final ScrollView lScrvw  = MakeBackColorAnteiseiClientSc(pappPointa,pHairiMsg);
		boolean lResult=false;
		TextView slTxtvw= getLayoutTitle(pappPointa, pTitle);
		JAlertDialog2 lJAlt=new JAlertDialog2(pappPointa);
		JAlertDialog2.HaiMessageBox slMessageBox=lJAlt.new HaiMessageBox(pResulter);
		DialogInterface.OnClickListener lOnClick1=lJAlt;
		AlertDialog.Builder lbuil02=new AlertDialog.Builder(pappPointa).setCustomTitle(slTxtvw)
				.setView(lScrvw)
				.setPositiveButton("OK",lOnClick1);
		lJAlt.SetBuilderNew(lbuil02.create());
		lJAlt.SetOnDismissListener(slMessageBox);
		lResult=lJAlt.show();
		ButtonTextColor_Change(lJAlt.m_alertDialogEX);

		setContentLayout(lJAlt);

		return(lResult);
	}
	/**
	 * An empty or null message skips the dialog and immediately reports a Bundle with result true.
	 * Otherwise pCenterMessage must be non-null because compareTo is called on it. A non-empty
	 * centre label gives a two-button dialog; an empty one gives a single OK dialog, and true is
	 * returned whatever show returned.
	 */
	public static boolean showMessageType2DismissNULLST_autoresult(Context pappPointa,String pTitle,String pMessage,
																   String pLeftMessage,String pCenterMessage,
																   Dismiss2 pResulter){
		if(pMessage==null||pMessage.compareTo("")==0){
			Bundle dat=new Bundle();
			dat.putBoolean("result",true);
			pResulter.DissmasFunction(dat,false);
			return(true);
		}else{
			if(pCenterMessage.compareTo("")!=0) {
				return(showMessageType2Dismiss(pappPointa,pTitle,pMessage,pLeftMessage,pCenterMessage,pResulter));
			}else{
				showHaiDismiss(pappPointa,pTitle,pMessage,pResulter);
				return(true);
			}
		}
	}
	/**
	 * An empty or null message reports 1 at once without a dialog. With an empty centre label,
	 * pRightMessage is shown in the neutral slot of a two-button dialog. In that case positive
	 * maps to 1, while the neutral button (result false) and cancel (null Bundle, so isOk is
	 * false) both map to -1.
	 */
	public static boolean showMessageType3_NULLST_autoresult(Context pappPointa,String pTitle,String pMessage,
															String pLeftMessage,String pRightMessage,String pCenterMessage,
															Consumer<Integer> pResulter2){
		if(pMessage==null||pMessage.compareTo("")==0){
			Bundle dat=new Bundle();
			dat.putBoolean("result",true);
			pResulter2.accept(1);
			return(true);
		}else{
			if(pCenterMessage.compareTo("")==0) {
				return(showMessageType2Dismiss(pappPointa,pTitle,pMessage,pLeftMessage,pRightMessage,(pstc_dat,pstc_IsCancel)->{
					boolean isok=isOk(pstc_dat,pstc_IsCancel);
					if(isok){
						pResulter2.accept(1);
					}else{
						pResulter2.accept(-1);
					}
				}));
			}else{
				// A non-empty centre label gives all three buttons, with the raw m_ReturnCode
				// passed to pResulter2.
				showMessageType3(pappPointa,pTitle,pMessage,pLeftMessage,pRightMessage,pCenterMessage,pResulter2);
				return(true);
			}
		}
	}
	/**
	 * The left label goes on the positive button and the centre label on the neutral one.
	 * TwoModeMessageBox turns positive into result true, neutral into result false, and cancel
	 * into a null Bundle.
	 */
	public static boolean showMessageType2Dismiss(Context pappPointa,String pTitle,String pHairiMsg,
			String pLeftMessage,String pCenterMessage,Dismiss2 pResulter){
			final ScrollView lScrvw  = MakeBackColorAnteiseiClientSc(pappPointa,pHairiMsg);
			boolean lResult=false;
			TextView slTxtvw= JAlertDialog2.getLayoutTitle(pappPointa, pTitle);
			JAlertDialog2 lJAlt=new JAlertDialog2(pappPointa);
			TwoModeMessageBox slMessageBox=lJAlt.new TwoModeMessageBox(pResulter);
			DialogInterface.OnClickListener lOnClick1=lJAlt;
			Builder lbuil02=new AlertDialog.Builder(pappPointa).setCustomTitle(slTxtvw).setView(lScrvw)
					.setPositiveButton(pLeftMessage,lOnClick1)
					.setNeutralButton(pCenterMessage,lOnClick1)
					.setOnCancelListener(lJAlt);
			lJAlt. SetBuilderNew(lbuil02.create());
			lJAlt. SetOnDismissListener(slMessageBox);
			lResult=lJAlt.showOutSideNoCancel();
			ButtonTextColor_Change(lJAlt.m_alertDialogEX);

			setContentLayout(lJAlt);

			return(lResult);
	}
	public interface OnClickListener2{

		void onClick(android.app.AlertDialog dalyo, View view);

	}
	/**
	 * The positive button's view listener is replaced after show, which bypasses AlertDialog's own
	 * handler. Tapping it therefore calls pResulter with the dialog and button but does not
	 * dismiss, so the caller must dismiss the returned dialog itself. No dismiss listener is
	 * attached, and the title is the plain setTitle text rather than the custom title view.
	 */
	public static AlertDialog showMessageType2Dismiss_NextClick(Context pappPointa,String pTitle,String pHairiMsg,
		String pLeftMessage,String pCenterMessage,OnClickListener2 pResulter){
			final ScrollView lScrvw  = MakeBackColorAnteiseiClientSc(pappPointa,pHairiMsg);
		boolean lResult=false;
		JAlertDialog2 lJAlt=new JAlertDialog2(pappPointa);

		DialogInterface.OnClickListener lOnClick1=lJAlt;
		Builder lbuil02=new AlertDialog.Builder(pappPointa).setTitle(pTitle)
				.setView(lScrvw)
				.setPositiveButton(pLeftMessage,lOnClick1)
				.setNeutralButton(pCenterMessage,lOnClick1)
				.setOnCancelListener(lJAlt);
		lJAlt. SetBuilderNew(lbuil02.create());
		lResult=lJAlt.showOutSideNoCancel();
		{
			Button lButtonOK_nvButton=lJAlt.m_alertDialogEX.getButton( AlertDialog.BUTTON_POSITIVE);
			Button lButtonNeutral=lJAlt.m_alertDialogEX.getButton( AlertDialog.BUTTON_NEUTRAL);
			Button lButtonCancel=lJAlt.m_alertDialogEX.getButton( AlertDialog.BUTTON_NEGATIVE);

			lButtonOK_nvButton.setOnClickListener((pButton)->{
				pResulter.onClick(lJAlt.m_alertDialogEX,pButton);
			});

		}
		ButtonTextColor_Change(lJAlt.m_alertDialogEX);

		setContentLayout(lJAlt);

		return(lJAlt.m_alertDialogEX);
}
	/**
	 * Two-button dialog like showMessageType2Dismiss, placed at top or bottom by pView (1 or 2)
	 * with no y offset.
	 */
	public static boolean showMessageType2DismissViewPosition(Context pappPointa,String pTitle,String pHairiMsg,
			String pLeftMessage,String pCenterMessage,int pView,Dismiss2 pResulter){
		final ScrollView lScrvw  = MakeBackColorAnteiseiClientSc(pappPointa,pHairiMsg);
		boolean lResult=false;
		TextView slTxtvw= JAlertDialog2.getLayoutTitle(pappPointa, pTitle);
		JAlertDialog2 lJAlt=new JAlertDialog2(pappPointa);

		TwoModeMessageBox slMessageBox=lJAlt.new TwoModeMessageBox(pResulter);
		DialogInterface.OnClickListener lOnClick1=lJAlt;
		Builder lbuil02=new AlertDialog.Builder(pappPointa).setCustomTitle(slTxtvw)
				.setView(lScrvw)
				.setPositiveButton(pLeftMessage,lOnClick1)
				.setNeutralButton(pCenterMessage,lOnClick1)
				.setOnCancelListener(lJAlt);
		lJAlt. SetBuilderNew(lbuil02.create());
		lJAlt. SetOnDismissListener(slMessageBox);
		{
			AlertDialog lD=lJAlt.m_alertDialogEX;
			Window lW=lD.getWindow();
			WindowManager.LayoutParams attributes=lW.getAttributes();
			if(pView==1){
				attributes.gravity=Gravity.TOP;
			}else
			if(pView==2){
				attributes.gravity=Gravity.BOTTOM;
			}
			lW.setAttributes(attributes);
		}
		lResult=lJAlt.showOutSideNoCancel();
		ButtonTextColor_Change(lJAlt.m_alertDialogEX);

		setContentLayout(lJAlt);

		return(lResult);
	}
	/**
	 * Fixed labels for the positive and negative buttons; only the centre label comes from the
	 * caller.
	 */
	public static boolean showMessageType3YCOther(Context pappPointa,String pTitle,String pHairiMsg,
			String pCenterMessage,Consumer<Integer> pResulter2){
		String slLeftMessage="はい";
		String slRightMessage="キャンセル";
		return(showMessageType3(pappPointa,pTitle,pHairiMsg,
			slLeftMessage,slRightMessage,pCenterMessage,pResulter2));
	}
	/**
	 * Left, centre and right labels go on the positive, neutral and negative buttons. pResulter2
	 * receives 1 for positive, 2 for neutral, and -1 for negative or cancel.
	 */
	public static boolean showMessageType3(Context pappPointa,String pTitle,String pHairiMsg,
			String pLeftMessage,String pRightMessage,String pCenterMessage,Consumer<Integer> pResulter2){
			final ScrollView lScrvw  = MakeBackColorAnteiseiClientSc(pappPointa,pHairiMsg);
			boolean lResult=false;
			JAlertDialog2 lJAlt=new JAlertDialog2(pappPointa);


			ThreeModeMessageBox slMessageBox=lJAlt.new ThreeModeMessageBox(pResulter2);
			DialogInterface.OnClickListener lOnClick1=lJAlt;
			
			TextView slTxtvw= JAlertDialog2.getLayoutTitle(pappPointa, pTitle);
			Builder lbuil02=new AlertDialog.Builder(pappPointa).setCustomTitle(slTxtvw)
					.setView(lScrvw)
					.setPositiveButton(pLeftMessage,lOnClick1)
					.setNeutralButton(pCenterMessage,lOnClick1)
					.setNegativeButton(pRightMessage,lOnClick1)
					.setOnCancelListener(lJAlt);
			lJAlt. SetBuilderNew(lbuil02.create());
			lJAlt. SetOnDismissListener(slMessageBox);
			Button lButtonOK_nvButton=lJAlt.m_alertDialogEX.getButton( AlertDialog.BUTTON_POSITIVE);
			lJAlt.m_alertDialogEX.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {

				}
			});
			
			lResult=lJAlt.showOutSideNoCancel();
			ButtonTextColor_Change(lJAlt.m_alertDialogEX);

			setContentLayout(lJAlt);



			return(lResult);
	}

	/**
	 * The corner radius is 24 pixels; nothing is done when the dialog has no window.
	 */
	private static void setContentLayout(JAlertDialog2 pAlyo) {
        Window lW=pAlyo.m_alertDialogEX.getWindow();
        if(lW!=null){
            GradientDrawable lGraDraw=new GradientDrawable();
            lGraDraw.setColor(Color.WHITE);
            lGraDraw.setCornerRadius(24);
            lW.setBackgroundDrawable(lGraDraw);
        }
    }

	/**
	 * Centred 21sp white text on a dark blue band, with top and bottom padding of
	 * GetResolutionRatioKantan(20) truncated to int.
	 */
	private static TextView getLayoutTitle(Context pappPointa, String pTitle) {
		TextView slTxtvw= new TextView(pappPointa);
		slTxtvw.setText(pTitle);
		slTxtvw.setTextSize(TypedValue.COMPLEX_UNIT_SP,21.0f);

		slTxtvw.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		slTxtvw.setTextColor(Color.WHITE);
		int dpi=(int)JTerminalEnviron.GetResolutionRatioKantan(20);
		slTxtvw.setPadding(0,dpi,0,dpi);

		slTxtvw.setBackgroundColor(Color.parseColor("#162B7D"));
		return slTxtvw;
	}

	/**
	 * A null button is handled by ButtonEffect2025's null checks. A negative button that is
	 * present but unlabelled is caught separately by the text check on pCancel.
	 */
	protected static void ButtonTextColor_Change(AlertDialog pAlyo) {
		Button lButtonOK_nvButton=pAlyo.getButton( AlertDialog.BUTTON_POSITIVE);
		Button lButtonNeutral=pAlyo.getButton( AlertDialog.BUTTON_NEUTRAL);
		Button lButtonCancel=pAlyo.getButton( AlertDialog.BUTTON_NEGATIVE);
		ButtonEffect2025(lButtonOK_nvButton, lButtonCancel, lButtonNeutral);
	}

	static int m_Debug=0;
	/**
	 * Restyles up to three buttons, skipping any that is null. The positive button gets white
	 * text; the negative and neutral buttons get black text on the cornerview2025 drawable.
	 */
	protected static void ButtonEffect2025(@Nullable Button pOK_nvButton,
										   @Nullable Button pCancel,
																  @Nullable Button pNeutral
																	){
		{
			if(pOK_nvButton!=null){
				String lText=pOK_nvButton.getText().toString();
				boolean lIsBrunch=MaterialButton.class.isInstance(pOK_nvButton);
				// A MaterialButton's tint would otherwise recolour the background drawable set
				// below.
				if(lIsBrunch){
					((MaterialButton)pOK_nvButton).setBackgroundTintList(null);
				}
				pOK_nvButton.setTextColor(Color.WHITE);



				pOK_nvButton.setLetterSpacing(0);

				float ll=pOK_nvButton.getLetterSpacing();

				// With a second button beside it, the OK button gets a left inset
				if(pCancel!=null&&pCancel.getText().toString().compareTo("")!=0) {
					// The inset is GetResolutionRatioKantan(8) truncated to int. The drawable is
					// loaded through the activity's static context, and if anything here throws,
					// the plain background is used without the inset.
					try {
						Drawable padding=ContextCompat.getDrawable(ActAndAruqActivity.m_stcpappPointa,R.drawable.cornewview_cpsmain_bt2);
						int pp=(int)JTerminalEnviron.GetResolutionRatioKantan(8);
						InsetDrawable slDr=new InsetDrawable(padding, (pp), 0, 0, 0);
						pOK_nvButton.setBackground(slDr);
					} catch (Throwable e) {
						pOK_nvButton.setBackgroundResource(R.drawable.cornewview_cpsmain_bt2);
					}
				}else{
					pOK_nvButton.setBackgroundResource(R.drawable.cornewview_cpsmain_bt2);
				}
				{
					// The margins are set on the button's parent, so one call spaces the whole
					// button row by 10dp on the bottom, left and right. The cast requires that
					// parent's layout params to be MarginLayoutParams.
					ViewGroup ll1=(ViewGroup)pOK_nvButton.getParent();
					ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams)ll1.getLayoutParams();
					params.bottomMargin=JTerminalEnviron.DpToPixcel(10);
					params.leftMargin=JTerminalEnviron.DpToPixcel(10);
					params.rightMargin=JTerminalEnviron.DpToPixcel(10);
					ll1.setLayoutParams(params);
				}

			}
			if(pCancel!=null){
				String lText=pCancel.getText().toString();
				boolean lIsBrunch=MaterialButton.class.isInstance(pCancel);
				if(lIsBrunch){
					((MaterialButton)pCancel).setBackgroundTintList(null);
				}
				String slText=pCancel.getText().toString();
				pCancel.setTextColor(Color.BLACK);
				pCancel.setLetterSpacing(0);
				pCancel.setBackgroundResource(R.drawable.cornerview2025);
			}
			if(pNeutral!=null){
				String lText=pNeutral.getText().toString();
				boolean lIsBrunch=MaterialButton.class.isInstance(pNeutral);
				if(lIsBrunch){
					((MaterialButton)pNeutral).setBackgroundTintList(null);
				}
				pNeutral.setTextColor(Color.BLACK);
				pNeutral.setBackgroundResource(R.drawable.cornerview2025);
				pNeutral.setLetterSpacing(0);
			}
		}
		m_Debug++;
	}

	/**
	 * The anonymous subclass makes cancel report 2, the same as the neutral button, instead of -1.
	 * Plain show is used, so touching outside can cancel.
	 */
	public static boolean showMessageType3B2_3(Context pappPointa,String pTitle,String pHairiMsg,
			String pLeftMessage,String pRightMessage,String pCenterMessage,boolean pButtonIsWeb,Consumer<Integer> pResulter2){

			JAlertDialog2 lJAlt=new JAlertDialog2(pappPointa){
				@Override
				public void onCancel(DialogInterface dialog) {
					m_ReturnCode=2;
				}
			};
			final ScrollView lScrvw  = MakeBackColorAnteiseiClientSc(pappPointa,pHairiMsg);
			boolean lResult=false;

			ThreeModeMessageBox slMessageBox=lJAlt.new ThreeModeMessageBox(pResulter2);
			DialogInterface.OnClickListener lOnClick1=lJAlt;

			TextView slTxtvw= JAlertDialog2.getLayoutTitle(pappPointa, pTitle);
			Builder lbuil02=new AlertDialog.Builder(pappPointa).setCustomTitle(slTxtvw)
					.setView(lScrvw)
					.setPositiveButton(pLeftMessage,lOnClick1)
					.setNeutralButton(pCenterMessage,lOnClick1)
					.setNegativeButton(pRightMessage,lOnClick1)
					.setOnCancelListener(lJAlt);

			lJAlt. SetBuilderNew(lbuil02.create());
			lJAlt. SetOnDismissListener(slMessageBox);
		lResult=lJAlt.show();
		ButtonTextColor_Change(lJAlt.m_alertDialogEX);

		// Both minimum widths are set to 90dp because TextView measures against its own minimum
		// width as well as View's.
		if(pButtonIsWeb){
			Button slNw= lJAlt.m_alertDialogEX.getButton(AlertDialog.BUTTON_POSITIVE);
			if(slNw!=null){
				slNw.setMinWidth(JTerminalEnviron.DpToPixcel(90));
				slNw.setMinimumWidth(JTerminalEnviron.DpToPixcel(90));
			}
		}

		setContentLayout(lJAlt);
		
		return(lResult);
	}

	/**
	 * Returns false for a null Bundle or a missing "result" key; pcansel does not affect the
	 * result.
	 */
	public static boolean isOk(Bundle pdat,boolean pcansel){
		if(pdat==null)return(false);
		boolean istrue=pdat.getBoolean("result");
		return(istrue);
	}
	/**
	 * Must be called before SetOnDismissListener, show or showOutSideNoCancel, all of which use
	 * m_alertDialogEX.
	 */
	public void SetBuilderNew(AlertDialog pD){
		m_alertDialogEX=pD;
	}
	public void SetOnDismissListener(DialogInterface.OnDismissListener pD){
		m_alertDialogEX.setOnDismissListener(pD);
	}

	  /**
	   * The click arrives before the dialog's automatic dismissal, so m_ReturnCode is already set
	   * when the dismiss listener runs.
	   */
	  @Override
	  public void onClick(DialogInterface dialog, int which) {
		if(which== DialogInterface.BUTTON_POSITIVE) {
		  m_ReturnCode = 1;//OK;
		}else if(which== DialogInterface.BUTTON_NEGATIVE) {
		  m_ReturnCode = -1;//NO;
		}else{
		  m_ReturnCode = 2;
		}
	  }

		/**
		 * Cancellation is delivered before dismissal, so a back-key close reaches the dismiss
		 * listener as -1.
		 */
		@Override
		public void onCancel(final DialogInterface dialog) {
			m_ReturnCode=-1;
		}
		/**
		 * Maps -1 to a null Bundle, 1 to result true, and every other code (2) to result false.
		 * The second argument is always false, and m_resulter must be non-null.
		 */
		public class TwoModeMessageBox  implements DialogInterface.OnDismissListener{
			private Dismiss2 m_resulter;
			public TwoModeMessageBox(Dismiss2 pResulter){
				m_resulter=pResulter;
			}
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(m_ReturnCode==-1){
					m_resulter.DissmasFunction(null,false);
				}else
				if(m_ReturnCode==1){
					Bundle dat=new Bundle();
					dat.putBoolean("result",true);
					m_resulter.DissmasFunction(dat,false);
				}else{
					Bundle dat=new Bundle();
					dat.putBoolean("result",false);
					m_resulter.DissmasFunction(dat,false);
				}
			}
		}
		/**
		 * Passes m_ReturnCode through unchanged: 1, 2 or -1, or 2 on cancel in the
		 * showMessageType3B2_3 subclass.
		 */
		public class ThreeModeMessageBox  implements DialogInterface.OnDismissListener{
			private Consumer<Integer> m_resulter2;
			public ThreeModeMessageBox(Consumer<Integer> pResulter2){
				m_resulter2=pResulter2;
			}
			@Override
			public void onDismiss(DialogInterface dialog) {

					m_resulter2.accept(Integer.valueOf(m_ReturnCode));
			}
		}


		/**
		 * Accepts a null callback. When one is given, it always receives a null Bundle, whichever
		 * button closed the dialog.
		 */
		public class HaiMessageBox  implements DialogInterface.OnDismissListener{
			private Dismiss2 m_resulter;
			public HaiMessageBox(Dismiss2 pResulter){
				m_resulter=pResulter;
			}
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(m_resulter!=null) {
					m_resulter.DissmasFunction(null,false);
				}
			}
		}
	  /**
	   * Built on an existing JAlertDialog2, it replaces that instance's dialog with an OK/CANCEL
	   * dialog holding a new EditText and registers itself as the dismiss listener. The caller
	   * then calls show on the outer instance. m_pappPointa must already be set by the outer
	   * constructor.
	   */
	  public class EditDialog implements DialogInterface.OnDismissListener{
		private Dismiss2 m_resulter;
		public EditDialog(String pTitle,Dismiss2 pResulter,String pExtra){
			m_resulter=pResulter;
		  m_ChildDialog=new EditText(m_pappPointa);
			JAlertDialog2.this.SetBuilderNew(new AlertDialog.Builder(m_pappPointa).setTitle(pTitle)
					.setView(m_ChildDialog)
					.setPositiveButton("OK",JAlertDialog2.this)
					.setNegativeButton("CANCEL",JAlertDialog2.this)
					.create());
			// A non-null pExtra pre-fills the field.
			if(pExtra!=null){
				EditText slEditText=(EditText)m_ChildDialog;
				slEditText.setText(pExtra);
			}
			JAlertDialog2.this.SetOnDismissListener(this);
		}
		  @Override
		  public void onDismiss(DialogInterface dialog) {
			// Only OK (code 1) returns the text, under "editOfString"; CANCEL and back both give
			// null.
			if(JAlertDialog2.this.m_ReturnCode==1){
			  EditText slEditText=(EditText)m_ChildDialog;
			  String slText=slEditText.getText().toString();
			  Bundle dat=new Bundle();
			  dat.putString("editOfString",slText);
				m_resulter.DissmasFunction(dat,false);
			}else{
				m_resulter.DissmasFunction(null,false);
			}
		  }
	  }
	/**
	 * Positive gives an empty, non-null Bundle and anything else gives null. Because isOk returns
	 * false for that empty Bundle, callers must test for null instead of using isOk.
	 */
	public class HaiIIeMessageBox  implements DialogInterface.OnDismissListener{
		private Dismiss2 m_resulter;
		public HaiIIeMessageBox(Dismiss2 pResulter){
			m_resulter=pResulter;
		}
		@Override
		public void onDismiss(DialogInterface dialog) {
			if(JAlertDialog2.this.m_ReturnCode==1){
				Bundle dat=new Bundle();
				m_resulter.DissmasFunction(dat,false);
			}else{
				m_resulter.DissmasFunction(null,false);
			}
		}
	}
}
