/*
 * Runs the compass route check mode on the CAD screen. InitialingStart hides the standard buttons
 * and wires up the controls: a free button that returns to the field book, a Bluetooth connect
 * button, a join-point button and a long-press re-measure button. OnTheLaserCompassEvent receives
 * whether re-measure is allowed and sets the matching title-bar and lock-window controls. A press
 * held for 1000 ms lets a timer call ClickOfSaisoku, which runs warpOfDeleteRectord on the compass
 * input view and disables those controls again. VirualDraw marks the current page's instrument
 * point before the base drawing, and onFinishBase removes the Bluetooth button and ends the
 * operation.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.broadsupport2.Brb3LockmodeWindow;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.OntimerInterface;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

public class cmHen3CompassWriteViewmodeOperation extends cmHenS2DirectScInterCaller
{
	/**
	 * A static counter shared by all instances. In this file it is only incremented, in the
	 * constructor and around the join-point handoff.
	 */
	static int m_Debug = 0;
	/**
	 * Read in OnTheLaserCompassEvent. When true, the lock-window caption and the title-bar
	 * long-press hint are also hidden, and the lock-window long-press listener is not installed.
	 */
	public boolean m_LockModeThen_ButtonDisable = false;		//trueの場合ロックモード時に再測ボタンを非表示にします。falseの場合ボタンは表示。

	public cmHen3CompassWriteViewmodeOperation(BearAruqPlaceActivity papp , A2DView argPview)
	{
		super(papp,argPview);
		m_Debug++;
	}

	@Override
	public String GetModeName() {
		return "コンパス路線確認";
	}

	/**
	 * Callers pass bSaisoku true when re-measure is allowed. With false, a toast is shown and the
	 * join-point button is left as it was, because this branch only ever enables that button.
	 */
	public void OnTheLaserCompassEvent(boolean bSaisoku)
	{
		if (bSaisoku == false)
			Toast.makeTextPostShow(pappPointa, "コンパスレコードが最終ページではないので「再測」はできません。",1);
		else
		{		//再測可能な場合は結合点指示ボタンを有効にする。
			AppCompatButton pButton = pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree_new2);
			pButton.setEnabled(true);
		}

		//現状表示モードかもしれないのでオペレーションタイトルのボタン制御。(こっちは無条件にせずsBSaisokuに従いている)
		Brb3MainCadScreen  pBaseCmcScreen =   pappPointa.GetCadScreenFromBroad2();
		// The re-measure button and its long-press hint may be absent from the title view, so each
		// one is null-checked before use.
		View pTyokusenSplitButton = pBaseCmcScreen.m_opeTitleView.findViewById(R.id.btn_measure_recalc);
		View pWarpView = pBaseCmcScreen.m_opeTitleView.findViewById(R.id.tv_saisoku_long_press);
		if (pTyokusenSplitButton != null )
		{
			pTyokusenSplitButton.setEnabled(bSaisoku);
		}

		if (pWarpView!=null)
		{
			if (bSaisoku)
			{
				// If the lock mode window is the current view, the title-bar hint is hidden and
				// the lock window's own controls take over.
				if (pappPointa.m_axBroad3Change.isCurrentViewN(Brb3LockmodeWindow.class.getName()))
				{		//ロックモードの場合はロックモード画面側で制御する。
					pWarpView.setVisibility(View.INVISIBLE);
				} else {
					pWarpView.setVisibility(View.VISIBLE);
				}

				// Calls clear on the title-bar timer (m_testTImer) when re-measure becomes
				// available. The lock-window timer is not touched here.
				ClearTimer();
			}else {
				pWarpView.setVisibility(View.INVISIBLE);
			}
		}
		// Any failure while updating the lock window is logged through AppData.SCH2. The title-bar
		// changes made above stay in place.
		try {
			Brb3LockmodeWindow pUndoView = (Brb3LockmodeWindow) pappPointa.m_axBroad3Change.GetInterManageViewHasei(Brb3LockmodeWindow.class.getName());
			if (pUndoView != null) {
				// The caption is made visible first. When m_LockModeThen_ButtonDisable is true, it
				// is hidden again a few lines below.
				pUndoView.findViewById(R.id.br2_lockmode_cpssaisoku_layout).setVisibility(View.VISIBLE);
				pUndoView.findViewById(R.id.br2_lockmode_cpssaisoku_text).setVisibility(View.VISIBLE);
				pUndoView.findViewById(R.id.br2_lockmode_cpssaisoku).setEnabled(bSaisoku);

				Button pTyokusenSplitButton2 = pUndoView.findViewById(R.id.br2_lockmode_cpssaisoku);

				if (this.m_LockModeThen_ButtonDisable) {
					pTyokusenSplitButton2.setVisibility(View.GONE);
					pUndoView.findViewById(R.id.br2_lockmode_cpssaisoku_text).setVisibility(View.GONE);
					pBaseCmcScreen.m_opeTitleView.findViewById(R.id.tv_saisoku_long_press).setVisibility(View.INVISIBLE);
				} else {
					// Replaces the lock button's touch listener on every call, so only one
					// long-press handler is attached at a time.
					LockModingSaisokuSeigyo(pTyokusenSplitButton2);
				}
			}
		}catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}


	public void setContentTitle() {
		pappPointa.GetCompassInputFromBroad2().setOpeTitleContents_CpsMain();
	}

	/**
	 * These three flags are assigned before super.InitialingStart(), so they already hold these
	 * values when the base start runs.
	 */
	@Override public void InitialingStart() {
		m_mainmapv_opeend_buttonenable = false;			//操作終了ボタン無効
		m_mainmapv_apexsnap_switchenable = false;		//頂点スナップ無効
		m_mainmapv_opePanelAllbuttonHide = true;                //標準ボタンを非表示にするフラグ
		super.InitialingStart();

		//ボタンの表示内容設定と有効／無効制御。
		final Brb3MainCadScreen  pMainCadScreen =   pappPointa.GetCadScreenFromBroad2();
		pMainCadScreen.showKakuteiOrSyuryouButtonSet(0);
		// The free button is labelled to return to the field book. Its click goes to onFinish,
		// which ends the operation and pushes the compass input view.
		this.FreeButtonCtrl(false,false,"野帳\nに戻る");
		SetOpeFreeButtonEvent(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onFinish();
			}
		});
		View btConnectionButton = pMainCadScreen.m_sideIconFlipper.findViewById(R.id.cps_bt_connection_maincad_button);
		// The icon is cached in m_btConnectionIcon and made non-clickable, so the icon itself does
		// not take the taps meant for the button around it.
		m_btConnectionIcon = pMainCadScreen.m_sideIconFlipper.findViewById(R.id.cps_bt_connection_maincad_icon);
		if (m_btConnectionIcon != null) {
			m_btConnectionIcon.setClickable(false);
			m_btConnectionIcon.setFocusable(false);
			m_btConnectionIcon.setLongClickable(false);
		}

		// The Bluetooth button and the join-point button are set up only when both the button and
		// the icon exist. If either is missing, neither gets a listener here.
		if (btConnectionButton != null && m_btConnectionIcon != null)
		{
			btConnectionButton.setVisibility(View.VISIBLE);
			updateBtConnectionIcon();
			// Reads the connection state, refuses when disconnected and no device MAC is
			// configured, and otherwise calls BTConnecttionOnLinkExec, then polls until the state
			// changes.
			btConnectionButton.setOnClickListener(v -> {
				try {
					Brb3CompassMaininput pThisInputView = pappPointa.GetCompassInputFromBroad2();
					if (pThisInputView == null)
						return;

					boolean bBtConnectionFlag = false;
					if (pappPointa.GetASignalControlBtCompass() != null) {
						bBtConnectionFlag = pappPointa.GetASignalControlBtCompass().GetConnection();
					}
					// compareTo("") == 0 tests whether the configured MAC property is empty. For
					// example, disconnected with an empty property leads to a toast and an icon
					// refresh, then a return. Connected with an empty property still goes on to
					// BTConnecttionOnLinkExec.
					if (!bBtConnectionFlag && AppData.m_Configsys.GetPropString("COMPASS_機器MAC").compareTo("") == 0)
					{
						Toast.makeTextPostShow(pappPointa, "接続する機器が選択されていません", 1);
						updateBtConnectionIcon();
						return;
					} else {
						pappPointa.BTConnecttionOnLinkExec(null,pThisInputView.m_LaerCompassEcnet);
					}
					// Polling starts at count 0 using the state read before the link call, so a
					// later toggle shows up as a difference.
					if (bBtConnectionFlag == false)
					{
						updateBtConnectionDisplayAfterChange(bBtConnectionFlag,0);
					}else{
						updateBtConnectionDisplayAfterChange(bBtConnectionFlag,0);
					}
				} catch (Throwable e) {
					AppData.SCH2(e.toString());
				}
			});

			// The join-point button needs at least 2 points on the route line and the input view
			// showing its latest page.
			Set2026_Free2_NewRightBtn(true, true, "結合点\n指示", new View.OnClickListener() {
				@Override public void onClick(View v) {
					Brb3CompassMaininput pThisInputView = pappPointa.GetCompassInputFromBroad2();

					int iJunkaiLinePoint = pThisInputView.GetCpsEditingData().GetJunkaLineNewInstance().m_pointArray.size();
					// For example, a line with 1 point gives a dialog and nothing else happens.
					if (iJunkaiLinePoint <= 1) {
						JAlertDialog2.showHai(pappPointa,"確認","境界有コンパスデータがライン閉合の場合でも最低2点必要です。");
						return;
					}

					int iViewPointNumber = pThisInputView.GetCurrentPage();

					// The page number must equal the record count. With 5 records, only page 5
					// passes; page 3 shows the dialog.
					if (pThisInputView.GetCpsEditingData().m_pointArray.size() != iViewPointNumber) {
						JAlertDialog2.showHai(pappPointa,"確認","最新コンパスページの場合のみ指示可能です。");
						return;
					}

					m_Debug++;
					// Passing false ends this operation without pushing the compass input view.
					// The join-point operation is then started through OperationRUUSIAGate4, and
					// if that returns true the result of GetOperationH2 is cast to
					// cmHen3CompassSOperation and given ModeChangeOfEndOperation(2).
					onFinishBase(false);

					if (pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIAGate4(dcOpeCodeOneTec.OPECODE.H3COMPASS_KETSUGOTEN2, pappPointa, pappPointa.m_Aruq2DContenaView.m2DView) == true) {
						((cmHen3CompassSOperation) pMainCadScreen.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2()).ModeChangeOfEndOperation(2);
					}
					m_Debug++;
				}});
			AppCompatButton pButton = pMainCadScreen.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree_new2);
			// The join-point button starts disabled. It is enabled later by
			// OnTheLaserCompassEvent(true) or KetugoTenSiziButtonEnabler.
			pButton.setEnabled(false);
		}

		Button saisokuButton = pMainCadScreen.m_opeTitleView.findViewById(R.id.btn_measure_recalc);
		// Long-press handler. ACTION_DOWN arms timer 10 for 1000 ms and ACTION_UP or ACTION_CANCEL
		// kills it. The re-measure only runs if the press is still held when the timer fires. Returning false
		// lets the button keep its normal touch handling.
		saisokuButton.setOnTouchListener(new View.OnTouchListener() {
			long m_tapingTime = 0;
			@Override public boolean onTouch(View v, MotionEvent event) {
				int dfAction = event.getAction();
				if (dfAction == MotionEvent.ACTION_DOWN)
				{
					m_tapingTime = SYSTEMTIME.GetLocalTimeF();
					m_testTImer.clear();
					// Each press re-arms the shared m_testTImer with timer 10 and replaces its
					// event callback.
					m_testTImer.SetTimer(10, 1000);
					m_testTImer.SetTimerEvent(new OntimerInterface.OntimerInterfaceOnTimer() {
						@Override public boolean OnTimer( int argTimerNo){
							if (argTimerNo == 10)
							{
								// Checked when the timer fires. If the button was disabled during
								// the hold, for example by OnTheLaserCompassEvent(false), no sound
								// plays and no re-measure runs.
								if (saisokuButton.isEnabled()) {
									pappPointa.m_PlaySoundPeek.MediaPlay(jbase.CheckSDCard() + "SE02.wav", R.raw.b_se02);
									ClickOfSaisoku();
								}
							}
							return false;
						}
					});
				}else if (dfAction == MotionEvent.ACTION_UP || dfAction == MotionEvent.ACTION_CANCEL)
				{
					m_testTImer.KillTimer(10);
				}
				return false;
			}
		});
		// Stays disabled until OnTheLaserCompassEvent(true) enables it.
		saisokuButton.setEnabled(false);

		View pSaisokuMessView = pMainCadScreen.m_opeTitleView.findViewById(R.id.tv_saisoku_long_press);		//長押しメッセージは初期状態で非表示。
		if (pSaisokuMessView !=null) pSaisokuMessView.setVisibility(View.INVISIBLE);

	}

	/**
	 * Lets other code set the join-point button's enabled state directly.
	 */
	public void KetugoTenSiziButtonEnabler( boolean bFlag) {
		AppCompatButton pButton = pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree_new2);
		pButton.setEnabled(bFlag);
	}

	/**
	 * Bluetoothの接続状態の変化が反映されるまで一定間隔で再確認し、変化があれば表示を更新する。
	 * 上限回数まで変化がない場合は現在の状態で表示を更新する。
	 */
	private void updateBtConnectionDisplayAfterChange(boolean bBtConnectionFlagBefore, int iCallCount)
	{
			// 呼び出し回数上限
			final int MAX_RETRY_COUNT = 20; 
			
			// 各再確認までの遅延ミリ秒
			final int DELAY_MS = 500/2; 

			// Each call schedules one check on the shared handler after 250 ms. Counts 0 to 20
			// give at most 21 checks, the last firing about 5250 ms after the first call.
			ActAndAruqActivity.m_handler.postDelayed(() -> {
				try {
					boolean bBtConnectionFlagAfter = false;
					if (pappPointa.GetASignalControlBtCompass() != null) {
						bBtConnectionFlagAfter = pappPointa.GetASignalControlBtCompass().GetConnection();
					}

					// On a change, the icon and the title are refreshed. On a change from
					// disconnected to connected, the three measurement readouts are also reset.
					if (bBtConnectionFlagBefore != bBtConnectionFlagAfter) {
						updateBtConnectionIcon();
						Brb3CompassMaininput pThisInputView = pappPointa.GetCompassInputFromBroad2();
						if (pThisInputView != null) {
							pThisInputView.setOpeTitleContents_CpsMain();    //タイトル欄の設定。
						}

						if (bBtConnectionFlagBefore == false && bBtConnectionFlagAfter == true)
						{
							Brb3MainCadScreen pMainView = pappPointa.GetCadScreenFromBroad2();
							if (pMainView !=null && pMainView.m_opeTitleView !=null ) {
								TextView tv = pMainView.m_opeTitleView.findViewById(R.id.tv_measure_houi_value);
								// The heading, elevation and slope-distance fields show zero
								// placeholders until new readings arrive.
								tv.setText("000.00");
								tv = pMainView.m_opeTitleView.findViewById(R.id.tv_measure_koudo_value);
								tv.setText("000.00");
								tv = pMainView.m_opeTitleView.findViewById(R.id.tv_measure_syakyori_value);
								tv.setText("00000.000");
							}
						}
					} else {
						// まだ接続状態が変わっていない場合、かつ最大回数に達していない場合は次のステップをスケジュールして再試行
						if (iCallCount < MAX_RETRY_COUNT) {
							// 次のステップをスケジュールして再帰呼び出し
							updateBtConnectionDisplayAfterChange(bBtConnectionFlagBefore, iCallCount + 1);
						} else {
							// 最大回数まで試しても変化がなかった場合、最新の状態で画面を強制更新
							updateBtConnectionIcon();
							Brb3CompassMaininput pThisInputView = pappPointa.GetCompassInputFromBroad2();
							if (pThisInputView != null) {
								pThisInputView.setOpeTitleContents_CpsMain();
							}
						}
					}
				} catch (Throwable e) {
					AppData.SCH2(e.toString());
				}

		}, DELAY_MS);
	}

	/**
	 * A null value means the icon is not set up yet or onFinishBase has run.
	 * updateBtConnectionIcon looks it up again on demand.
	 */
	private ImageView m_btConnectionIcon = null;

	/**
	 * BluetoothのON/OFF状態に応じてコンパスアイコン画像を切り替え
	 */
	public void updateBtConnectionIcon() {
		try {
			// Because of this lazy lookup, a call made after onFinishBase caches the icon again.
			if (m_btConnectionIcon == null) {
				Brb3MainCadScreen pMainView = pappPointa.GetCadScreenFromBroad2();
				if (pMainView == null) return;
				m_btConnectionIcon = pMainView.m_sideIconFlipper.findViewById(R.id.cps_bt_connection_maincad_icon);
			}
			if (m_btConnectionIcon == null) return;

			boolean isConnect = false;
			if (pappPointa.GetASignalControlBtCompass() != null) {
				isConnect = pappPointa.GetASignalControlBtCompass().GetConnection();
			}

			// Both the image and the accessibility description follow the live connection state.
			if (isConnect) {
				m_btConnectionIcon.setImageResource(R.drawable.icon_bt_on_cps);
				m_btConnectionIcon.setContentDescription("Bluetooth接続中");
			} else {
				m_btConnectionIcon.setImageResource(R.drawable.icon_bt_off_cps);
				m_btConnectionIcon.setContentDescription("Bluetooth未接続");
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * Holds timer 10 for the title-bar long press. m_testTImerLock holds timer 11 for the lock
	 * window, so the two presses do not clear each other.
	 */
	OntimerInterface m_testTImer = new OntimerInterface();

	/**
	 * Called from both long-press timers. It disables re-measure in the title bar and the lock
	 * window, hides the hint, resets the title and disables the join-point button. These controls
	 * stay disabled until OnTheLaserCompassEvent(true) runs.
	 */
	protected void ClickOfSaisoku() {
        try {
            Brb3CompassMaininput pThisInputView = pappPointa.GetCompassInputFromBroad2();
			Brb3MainCadScreen	pBaseCmcScreen =   pappPointa.GetCadScreenFromBroad2();
            if (pThisInputView != null)
            {
                pThisInputView.warpOfDeleteRectord();
				pBaseCmcScreen.m_opeTitleView.findViewById(R.id.btn_measure_recalc).setEnabled(false);
				pBaseCmcScreen.m_opeTitleView.findViewById(R.id.tv_saisoku_long_press).setVisibility(View.INVISIBLE);
            }
			Brb3LockmodeWindow	pUndoView =   (Brb3LockmodeWindow) pappPointa.m_axBroad3Change.GetInterManageViewHasei(Brb3LockmodeWindow.class.getName());
			if (pUndoView != null )
			{
				pUndoView.findViewById(R.id.br2_lockmode_cpssaisoku_layout).setVisibility(View.VISIBLE);
				pUndoView.findViewById(R.id.br2_lockmode_cpssaisoku).setEnabled(false);
				pUndoView.findViewById(R.id.br2_lockmode_cpssaisoku_text).setVisibility(View.GONE);
			}
            setContentTitle();      //タイトル欄の再設定。

            AppCompatButton pButton = pBaseCmcScreen.m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opefree_new2);
            // The join-point button is disabled here as well, matching the other re-measure
            // controls.
            pButton.setEnabled(false);

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

	/**
	 * Cancel does the same full finish as the free button, returning to compass input; any
	 * exception is logged.
	 */
	@Override public void onCancel() {
		try{
			onFinish();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * bScreenWindow is false for the join-point handoff and true from onFinish. The Bluetooth
	 * teardown runs only while the icon is cached.
	 */
	public void onFinishBase(boolean bScreenWindow)
	{
		try {
			if (m_btConnectionIcon != null) {
				m_btConnectionIcon.setOnClickListener(null);
				Brb3MainCadScreen pMainCadView = pappPointa.GetCadScreenFromBroad2();
				View btConnectionButton = pMainCadView.m_sideIconFlipper.findViewById(R.id.cps_bt_connection_maincad_button);
				if (btConnectionButton != null) {
					btConnectionButton.setVisibility(View.GONE);
					btConnectionButton.setOnClickListener(null);
				}
				// Clearing the cache makes any later call skip this teardown block.
				m_btConnectionIcon = null;
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}

		// Only the teardown is inside the try, so OperationEND still runs even if the teardown
		// throws.
		m_proc_HoldView.m_pOperationSystem.OperationEND();

		if (bScreenWindow)
		{
			// Brings back the compass input view, then calls ScreenOutDisplay(-1, "") on the CAD
			// screen.
			Brb3CompassMaininput pCompassView = (Brb3CompassMaininput)pappPointa.m_axBroad3Change.PushView(Brb3CompassMaininput.class.getName(), true);
			pappPointa.GetCadScreenFromBroad2().ScreenOutDisplay(-1, "");
		}
    }

	@Override
	public void onFinish()
	{
		onFinishBase(true);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent argE)
	{
		// Single taps are consumed and have no effect in this mode.
		return true;
	}


	@Override public void VirualDraw(Canvas argCanvas)
	{
		try {
			boolean bScrolling = GetScrollingFlag();
			JFPoint sc_sabun = GetScrollSabun();
			boolean bScalingPinchFlag = GetSaclingPinchiFlag();
			// This return leaves the method from inside the try, so during a pinch neither this
			// marker nor super.VirualDraw is drawn.
			if (bScalingPinchFlag == true) {
				//ピンチスケール表示状態。
				return;
			}
			// A copy of the scroll offset, so zeroing it does not change the object returned by
			// GetScrollSabun. When not scrolling, the offset becomes (0, 0).
			JFPoint ScrollSabun = new JFPoint(sc_sabun.x,sc_sabun.y);		//スクロールをCPSの描画にも適用する。
			if (bScrolling == false) {
				ScrollSabun.x = ScrollSabun.y = 0;
			}

			//現在表示しているコンパス部分の器械点をＣＡＤ平面上に表示します。
			CpsTableAndroid cps = AppData2.GetEdittingCompassData();
			int iViewPoint = pappPointa.GetCompassInputFromBroad2().GetCurrentPage();
			String pointName = ((TextView)pappPointa.GetCompassInputFromBroad2().findViewById(R.id.cps_mainedit1_1)).getText().toString();
			// Page 0 uses the start point's name. Other pages use the text shown in
			// cps_mainedit1_1.
			if (iViewPoint == 0)
			{
				pointName = cps.m_StartPoint.m_tenname;
			}else{
				if (cps.m_pointArray.size() > iViewPoint) {
					String kikaiName = cps.m_pointArray.get(iViewPoint).m_kikaiName;
					m_Debug++;
				}
			}
			// An x of Double.MAX_VALUE is treated as no position, and then nothing is drawn.
			JDPointZ pos = cps.GetKikaiZahyo(true,pointName);

			CPoint scr_backd = new CPoint();
			if (pos.x != Double.MAX_VALUE)
			{
				// Converts the position to screen coordinates and then adds the scroll offset, so
				// the marker moves along with a drag in progress.
				m_proc_HoldView.GetCalZahyoKtoC(pos.x, pos.y, scr_backd);
				float iScreenBaseXpos =  scr_backd.x + ScrollSabun.x;
				float iScreenBaseYpos =  scr_backd.y + ScrollSabun.y;
				// Draws a green disc of scaled radius 8 with a red disc of radius 4 on top of it
				// at the same centre.
				float iPointRadius = (float)(JTerminalEnviron.GetResolutionRatioKantan(8));
				float iPointRadiusDevshin=  (float)(JTerminalEnviron.GetResolutionRatioKantan(4));
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setAntiAlias(true);
				paint.setStrokeWidth(JTerminalEnviron.GetResolutionRatioKantanF(2.5f));
				paint.setColor(Color.rgb(30,158,10));
				Paint paintSelect = new Paint(paint);
				paintSelect.setColor(Color.rgb(255,32,32));
				argCanvas.drawCircle(iScreenBaseXpos,iScreenBaseYpos,iPointRadius,paint);
				argCanvas.drawCircle(iScreenBaseXpos,iScreenBaseYpos,iPointRadiusDevshin,paintSelect);
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		// Called after the marker, so the base drawing is laid over it.
		super.VirualDraw(argCanvas);		//基本部分描画。
	}

	@Override public boolean isUndoStock() {
		return false;		//このオペレーションはアンドゥ対象外。
	}


	/**
	 * Uses the same long-press pattern as the title-bar button, with timer 11 on m_testTImerLock
	 * and a 1000 ms hold.
	 */
	private void LockModingSaisokuSeigyo( Button pTyokusenSplitButton)
	{
		m_testTImerLock.clear();
		pTyokusenSplitButton.setOnTouchListener(new View.OnTouchListener() {

			long m_tapingTime = 0;
			@Override public boolean onTouch(View v, MotionEvent event) {
				int dfAction = event.getAction();
				if (dfAction == MotionEvent.ACTION_DOWN)
				{
					m_tapingTime = SYSTEMTIME.GetLocalTimeF();
					m_testTImerLock.clear();
					m_testTImerLock.SetTimer(11, 1000);
					m_testTImerLock.SetTimerEvent(new OntimerInterface.OntimerInterfaceOnTimer() {
						@Override public boolean OnTimer( int argTimerNo){
							if (argTimerNo == 11)
							{
								if (pTyokusenSplitButton.isEnabled()) {
									pappPointa.m_PlaySoundPeek.MediaPlay(jbase.CheckSDCard() + "SE02.wav", R.raw.b_se02);
									ClickOfSaisoku();
								}
							}
							return false;
						}
					});
				}else if (dfAction == MotionEvent.ACTION_UP || dfAction == MotionEvent.ACTION_CANCEL)
				{
					m_testTImerLock.KillTimer(11);
				}
				return false;
			}
		});
	}

	private OntimerInterface m_testTImerLock = new OntimerInterface();

	/**
	 * Clears only the title-bar timer. m_testTImerLock is cleared inside LockModingSaisokuSeigyo
	 * instead.
	 */
	public void ClearTimer(){
		m_testTImer.clear();
	}
}
