/*
 * Runs the launch check once, after the first layout, through JSecuDecodeEngine.SecuCheck2, and
 * reports the outcome to the hosting ActSelecterActivity through CallbackSelecter. An exception
 * from the check counts as a failure, and its text is added to the reason shown. The end button
 * skips all of this: it pops the view and finishes the activity.
 */
package zallavan.aruq2017.kidoSecu;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import zallavan.andaruq.ActSelecterActivity;
import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.databinding.Brb3SecuBackgroundBinding;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.environment.JTerminalEnviron;

/**
 * 起動時の kido制限チェック画面（ActSelecterActivity が最初に積む背景画面）。
 * レイアウト表示後に JSecuDecodeEngine.SecuCheck2 で起動セキュリティファイルを確認し、
 * 成功（-1以外）のときだけ結果を AppBearuqApplication.m_optionFlag に写して -1 で呼び戻す。
 * 失敗のときは理由（err）を表示し、閉じたら 0 で呼び戻す（ActSelecterActivity は終了へ進む）。
 */
public class Brb3SecuBackground extends AxViewBase3 implements View.OnClickListener {

	Activity pappPointa = null;
	Brb3SecuBackgroundBinding m_binding = null;
	boolean m_checkDone = false;

	public Brb3SecuBackground(Context context) {
		super(context);
		// The context must be an Activity, or this cast throws.
		pappPointa = (Activity) context;
		try {
			m_binding = Brb3SecuBackgroundBinding.inflate(pappPointa.getLayoutInflater(), this, true);
			// ViewGroups skip drawing by default, and this turns drawing back on.
			setWillNotDraw(false);
			m_binding.brSeuEnd.setOnClickListener(this);
		} catch (Throwable ee) {
			AppData.SCH2(ee.toString());
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Resizing runs on every layout pass, not only the first.
		LayoutAutoResizeing();
	}

	@Override
	protected void OnLayoutInitialAfter() {
		SecuCheckStart();
	}

	/**
	 * 起動セキュリティの確認（1回だけ）。
	 */
	protected void SecuCheckStart() {
		if (m_checkDone) {
			return;
		}
		// The flag is set before the check, so a repeated layout callback cannot start a second
		// check or open a second dialog.
		m_checkDone = true;

		SECU2_OUTKOZOO out = new SECU2_OUTKOZOO();
		StringBuilder err = new StringBuilder();
		// -1 is the failure value, so the result stays a failure if SecuCheck2 throws.
		int nRet = -1;
		try {
			nRet = JSecuDecodeEngine.SecuCheck2(JTerminalEnviron.GetAndroidID(),
					ActSelecterActivity.SecurityFileName, out, err);
		} catch (Throwable ee) {
			AppData.SCH2(ee.toString());
			err.append(ee.toString());
			nRet = -1;
		}

		if (nRet != -1) {
			//成功：確認結果をオプションフラグに写す
			AppBearuqApplication.m_optionFlag.m_secu_ID = out.m_secu_ID;
			AppBearuqApplication.m_optionFlag.m_year = out.m_year;
			AppBearuqApplication.m_optionFlag.m_month = out.m_month;
			AppBearuqApplication.m_optionFlag.m_day = out.m_day;
			AppBearuqApplication.m_optionFlag.m_op1 = out.m_op1;
			AppBearuqApplication.m_optionFlag.m_op2 = out.m_op2;
			CallbackSelecter(-1);
			return;
		}

		//失敗：理由を表示して、閉じたら 0 で呼び戻す
		AppData.SCH2NoToastmm("起動セキュリティ確認NG#" + err.toString().replace("\n", "#"));
		// The logged reason has newlines turned into '#' so it fits on one line, while the dialog
		// shows the original text. Dismissing the dialog reports 0.
		JAlertDialog2.showHaiDismiss(pappPointa, "起動セキュリティ確認", err.toString(),
				(bundle, okcancel) -> CallbackSelecter(0));
	}

	protected void CallbackSelecter(int arg_dete) {
		// Under any other activity, no callback is made.
		if (pappPointa instanceof ActSelecterActivity) {
			((ActSelecterActivity) pappPointa).CallbackJump_FromBr2SecuBack(arg_dete);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.br_seu_end) {
			OnCancel();
		}
	}

	/**
	 * 画面を外してからアクティビティを終了する（Brb3VersionSecuup と同じ）。
	 */
	@Override
	public void OnCancel() {
		// The view is popped from its manager before the activity finishes.
		m_parentKanriClass2.popView();
		pappPointa.finish();
	}
}
