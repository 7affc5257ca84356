/*
 * Shows and edits one vertex (m_stockApex) of the shape document in a floating sheet: its X/Y/Z,
 * its name, latitude/longitude derived from the plane coordinates, and GNSS capture details when
 * the point has them. Button taps arrive at onClick, which hides the keyboard, drops repeated
 * taps, and dispatches exit, delete, attribute, photo-browse, camera and debug actions. Edits are
 * committed by InData3, which validates the fields and reports a result code to a callback. InData
 * wraps it with redraw, backup save and field refresh. m_stockApex must be set before layout,
 * because OnLayoutInitialAfter calls SetData, which dereferences it.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import be2.camera2020.cameraprimitve.JLatLonBunkaiCamera;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.CameraAccess;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseLatLonChange;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.ZokuseiCollect;
import zallavan.aruq2017.operation3.cmHen3ClickVectorScroll;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.broadsupport3.custom.EditTextNextFocusRDinfo;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JLLPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/** 点情報画面
 */
public class Brb3P_ApexList extends AxViewBase3
        implements View.OnClickListener,
        AxChangeBroadBaseFloatingSheet.SubThreadInflateTarget{
	
	/**
	 * Owning activity. The constructor casts the context to BearAruqPlaceActivity, so creating
	 * this view from any other context throws ClassCastException.
	 */
	ActAndAruqActivity pappPointa = null;

	/**
	 * Vertex shown and edited by this screen. SetData, InData3 and the delete paths all
	 * dereference it. InData3 replaces it with the existing point when an edit is turned into a
	 * move onto that point (result 2).
	 */
	public ApexFOne m_stockApex = null;
	/**
	 * Set from the attribute screen's result callback. It makes InData redraw and save even when
	 * InData3 reports no coordinate change, and InData resets it to false after that refresh.
	 */
	public boolean m_KuiOrZokuseiChange = false;

	/**
	 * When true, OnLayoutInitialAfter hides this view, expands the sheet and goes straight to the
	 * photo gallery, passing the flag on to the gallery view.
	 */
	public boolean m_WindowMoveSenni_ofGalleryWin = false;

	/**
	 * Guards the one-time hidden measuring pass in OnLayoutInitialAfter, so the posted positioning
	 * runs only once per view.
	 */
	public boolean m_isSdjustPopupPosition = false;	// 初期位置調整済み
	/**
	 * Set at the end of OnLayoutInitialAfter on both the gallery path and the normal path.
	 */
	public boolean m_isLayoutSetOK = false;

	public Brb3P_ApexList(Context context) {
		super(context);

		pappPointa		= (BearAruqPlaceActivity) context;
	}

	/**
	 * Handles two popup-menu items and returns true for them. It returns false for other ids, and
	 * also when an exception is caught and logged.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		String str = "";
		try{
			int id = item.getItemId();
			
			//----------------------------
			if (id == R.id.brb3_popmenu1) {
				// The GNSS info map is keyed by vertex ID, so a non-null entry means the point
				// came from GNSS capture. Such points are refused here; all other points get a
				// not-implemented message.
				IOGpsSentenceAndroid.JGGAhojo gnssdata = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(m_stockApex.getID());
				if(gnssdata == null){
					JAlertDialog2.showHai(pappPointa, "確認" ,"未実装です。");
				}else{
					JAlertDialog2.showHai(pappPointa, "確認" ,"GNSS点は移動できません。");
				}
				return true;
			}else if (id == R.id.brb3_popmenu2) {
				//----------------------------
				str = "";
				IOGpsSentenceAndroid.JGGAhojo gnssdata = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(m_stockApex.getID());
				if(gnssdata != null) {
					String STATUS_STR = String.format("取得回数 %d\n%s",gnssdata.m_Count, gnssdata.m_gga);
					String kiikei = "";
					// The inner try keeps a formatting failure local: it is logged, and whatever
					// kiikei and str already hold is still shown.
					try {
						if(gnssdata.m_HyojunHensa == null)
							kiikei = String.format("[標偏]X -.---,Y -.---");
						else
							kiikei = String.format("[標偏]X %.3f,Y %.3f",
									gnssdata.m_HyojunHensa.x,gnssdata.m_HyojunHensa.y);

						str = String.format("[格差]X %.3f,Y %.3f",
								gnssdata.m_SetnaiKakusa.x,gnssdata.m_SetnaiKakusa.y);
					} catch (Throwable e) {
						AppData.SCH2(e.toString());
					}
					// The message is the count and GGA line, then the standard-deviation line,
					// then the difference line.
					STATUS_STR += "\n" + kiikei + "\n" + str;						/*★K:GNSS位置表示*/

					JAlertDialog2.showHaiViewPosition(pappPointa, "GPS情報"
							,STATUS_STR
							,2
					);
				}else{
					JAlertDialog2.showHai(pappPointa, "GPS情報" ,"internal error");
				}
				return true;
			}
			
		}catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return false;
	}

	//-------------------------------
	public void InData(Consumer<Integer> callBacks,boolean GotoTenP) {
		InData3(reslt -> {
			// The branch also runs when only attributes changed (m_KuiOrZokuseiChange), whatever
			// code InData3 returned.
			if(reslt == 1 || reslt == 2 || m_KuiOrZokuseiChange){
				//-------------------------
				m_KuiOrZokuseiChange = false;
				IOJZukeiContent zukeiContent = AppData2.GetZukeidata(0);
				// Cleared before the 2D view reloads, so the reload works from this edit's data.
				zukeiContent.VecMinMaxCacheClear();
				pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
				pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.invalidate();
				pappPointa.DocumentSaveBackupStCallB("頂点情報画面変更後",null);
				// After result 2, m_stockApex is already the existing point, so the fields show
				// that point just before the screen closes.
				SetData();
				if(reslt == 2){
					//既存点へ移動したら点情報画面を閉じる
					Toast.makeTextPostShow(pappPointa,"既存点に重なる移動の場合、\nいったんウィンドウを閉じます。",1);
					// Result 2 closes the screen through OnOK and never calls callBacks, so
					// callers' follow-up actions do not run after a merge.
					OnOK();
					return;
				}
				//--------------------------------------------------------
				if(GotoTenP){
					//このままポイントセレクト継続
					cmHen3ClickVectorScroll tenSelect = (cmHen3ClickVectorScroll)pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName(cmHen3ClickVectorScroll.class.getName());
					if(null != tenSelect){
						// Hands the edited vertex back to the point-select operation, when that
						// operation exists, so selection can continue on it.
						tenSelect.ApexSlect_HandStrong(m_stockApex);
					}
				}
				callBacks.accept(1);
				return;
			}
			// Only 0 is passed through here. Negative results (-1 invalid or failed, -2 merge
			// declined) call nothing, and the screen stays open for correction.
			if(reslt == 0){
				//------------------------- 通過
				callBacks.accept(0);
				return;
			}
		});
	}

	@Override
	public int BackButtonPressToOK() {
		InData(reslt -> {
			pappPointa.infoShapeSheetClose();
			OnOK();
		} ,false);
		return 1;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top,int right, int bottom) {
		// The inherited LayoutAutoResizeing runs after every layout pass, not only the first one.
		super.onLayout(changed, left, top, right, bottom);
		LayoutAutoResizeing();
	}

	@Override
	protected  void OnLayoutInitialAfter(){
		m_Debug ++;
		// The debug photo-adding button is only visible in debug mode.
		if(!AppData.GetDebugMode()){
			//正式実装
			findViewById(R.id.plineapex_p_phot_ddd).setVisibility(GONE);
		}else{
			m_Debug ++;
		}

		//点情報からの始まり
        if (!m_createive_initial &&
				m_parentKanriClass2 instanceof AxChangeBroadBaseFloatingSheet &&
				!m_isSdjustPopupPosition
		) {
			// 初期移動範囲設置のための一時非表示
			// 非表示で距離測定
			setAlpha(0.0f);
			post(() -> {
				((AxChangeBroadBaseFloatingSheet) m_parentKanriClass2).applyInitialCollapsedPositionByRange(this);
				m_isSdjustPopupPosition = true;
				this.setAlpha(1.0f);
			});
		}
		// Fields are filled before the keyboard listener is set up and before any gallery jump.
		SetData();
		setupImeVisibilityListener();

		if(m_WindowMoveSenni_ofGalleryWin){
			setVisibility(GONE);
			if(m_parentKanriClass2 instanceof AxChangeBroadBaseFloatingSheet) {
				((AxChangeBroadBaseFloatingSheet) m_parentKanriClass2).expandSheet(this);
			}
			dispViewBrb3Iimagegallery_view();
			// If dispViewBrb3Iimagegallery_view returned early because there are no photos, the
			// current view is not the gallery. The resulting ClassCastException is ignored on
			// purpose.
			try {
				((Brb3Iimagegallery_view)pappPointa.m_axBroad3Change.GetCurrentView()).m_WindowMoveSenni_ofGalleryWin = true;
			}catch (Throwable ignored){
			}
			m_isLayoutSetOK = true;
			return;
		}
		m_Debug ++;

		m_isLayoutSetOK = true;

	}

	/**
	 * 属性ボタンの下端が親の実測高さを超える場合、
	 * 超えた分だけベースレイアウトの高さを縮める。
	 */
	private void fitBaseHeightToParent() {
		View rootView = this.getRootView();
		View parentView = (View) this.getParent();
		int parentHeight = parentView.getHeight();
		int rootWidth = rootView.getWidth();
		int rootHeight = rootView.getHeight();

		View zokuseiView = this.findViewById(R.id.plineapex_zokusei);
		int topY = zokuseiView.getTop();
		int ash = jbaseControlSupport.GetControlYpixcel(rootView, this.findViewById(R.id.linearLayout1));
		int bshh = jbaseControlSupport.GetControlYpixcel(parentView, zokuseiView);
		int btm = zokuseiView.getHeight();
		int bsh = bshh + btm;
		int s = parentHeight - bsh;//下余白
		if(s < 0) {
			View baseLayout = this.findViewById(R.id.p_apex_disp_relativeLayoutbase);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) baseLayout.getLayoutParams();
			int baseBottom = baseLayout.getBottom();
			lp.height = lp.height + s;//ダウン
			baseLayout.setLayoutParams(lp);
			m_Debug++;
		}
	}

	//ソフトキーボードの表れ状態を監視
	private boolean m_isImeVisible = false;
	/**
	 * The insets listener is installed only on API 30 and above, but requestApplyInsets is called
	 * on every version. The expand is posted to run after the current insets dispatch. The insets
	 * are returned unconsumed, so child views still receive them.
	 */
	private void setupImeVisibilityListener() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
			ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
				boolean imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
				if (imeVisible && !m_isImeVisible) {
					m_isImeVisible = true;
					if (m_parentKanriClass2 instanceof AxChangeBroadBaseFloatingSheet) {
						AxChangeBroadBaseFloatingSheet sheet = (AxChangeBroadBaseFloatingSheet) m_parentKanriClass2;
						v.post(() -> sheet.expandSheet(Brb3P_ApexList.this));
					}
				} else if (!imeVisible && m_isImeVisible) {
					m_isImeVisible = false;
				}
				return insets;
			});
		}
		ViewCompat.requestApplyInsets(this);
	}

	@Override
	public void onClick(View v) {
		
		// The keyboard is hidden before any action, including taps that are then dropped as
		// repeats.
		InputMethodManager im = (InputMethodManager)pappPointa.getSystemService(Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(this.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		long nt = SYSTEMTIME.GetLocalTimeF();
		// The current time is checked against the timestamp recorded by SetTagTajuuClickLooking.
		// When the check returns true the tap is dropped. Each handled button records its own tap
		// time before acting.
		if(jbaseControlSupport.CSetTagTajuuClickLooking.GetTagTajuuClickLooking(this,nt)){
			m_Debug ++;
			return;
		}
		
		int id = v.getId();
		try{
			
			if(id == R.id.pline_apex_exit){
				//----------------------------
				jbaseControlSupport.CSetTagTajuuClickLooking.SetTagTajuuClickLooking(this,nt);

				// Exit never saves anything. It repeats InData3's comparison only to warn that
				// edits are being discarded, then cancels.
				EditTextNextFocusRDinfo dispXView = (EditTextNextFocusRDinfo)findViewById(R.id.p_apex_dispx);
				EditTextNextFocusRDinfo dispYView = (EditTextNextFocusRDinfo)findViewById(R.id.p_apex_dispy);
				EditTextNextFocusRDinfo dispZView = (EditTextNextFocusRDinfo)findViewById(R.id.p_apex_dispz);
				EditText dispTenName = (EditText)findViewById(R.id.pline_apex_zukeiname);

				String dispXS = dispXView.getText().toString();
				String dispYS = dispYView.getText().toString();
				String dispZS = dispZView.getText().toString();
				String dispTenNameS = StringContentNaiyoSyuusei(dispTenName.getText().toString());
				// A non-numeric field counts as a discarded change. Otherwise X, Y and Z go
				// through the same suti_cut as the stored values before jkeisan.EQ compares them,
				// and the name is compared after StringContentNaiyoSyuusei.
				if(jbaseMoji.DoubleCheck(dispXS) == true &&
						jbaseMoji.DoubleCheck(dispYS) == true &&
						jbaseMoji.DoubleCheck(dispZS) == true){
					//入力変更あり(解除)
						double dispX = Double.parseDouble(dispXS);
						double dispY = Double.parseDouble(dispYS);
						double dispZ = Double.parseDouble(dispZS);
						dispX = jkeisan.suti_cut(dispX, 3, 1);
						dispY = jkeisan.suti_cut(dispY, 3, 1);
						dispZ = jkeisan.suti_cut(dispZ, 3, 1);
						double sX = jkeisan.suti_cut(m_stockApex.m_x, 3, 1);
						double sY = jkeisan.suti_cut(m_stockApex.m_y, 3, 1);
						double sZ = jkeisan.suti_cut(m_stockApex.m_z, 3, 1);
						if(jkeisan.EQ(dispX , sX) == false ||
								jkeisan.EQ(dispY , sY) == false ||
								jkeisan.EQ(dispZ , sZ) == false ||
								m_stockApex.m_tenname.compareTo(dispTenNameS) != 0){
							Toast.makeTextPostShow(pappPointa,"入力変更がありましたが、キャンセルしました。",1);
						}
				}else{
					Toast.makeTextPostShow(pappPointa,"入力変更がありましたが、キャンセルしました。",1);
				}

				OnCancel();
			}else if(id == R.id.plineapex_delete){
				//----------------------------
				jbaseControlSupport.CSetTagTajuuClickLooking.SetTagTajuuClickLooking(this,nt);
				String tenId = m_stockApex.getID();
				// Points belonging to a GNSS line still being measured take a separate path, and
				// every outcome of that path returns without reaching the normal delete dialog.
				if(AppData2.m_MainDocument.isGpsFlyingSokuteiCheck(tenId)){
					//測定中のGNSS線の始点、終点は削除できない
					boolean isMoveMode = pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetNonOperation();
					String msg = "観測中のラインに所属している点は、現在削除できません。";
					if(isMoveMode){
						StringBuilder stb = new StringBuilder();
						// From the messages below: 2 means the point may be undone, 1 means it is
						// not the line's last point, and -1 means it is shared with other shapes.
						int resultCode = AppData2.m_MainDocument.isGpsFlyingSokuteiCheckGE(tenId,stb);
						if(resultCode == 2){
							//最後尾の点のみ取り消しON
							IOJZukeiContent zd = AppData2.GetZukeidata(0);
							ArrayList<IOJZukeiContent.ZukeiModoriIndex> mDResult = zd.KusizasiKensaku(m_stockApex.getID());	/*★K:アペックス完全一致検索*/
							// Code 2 is downgraded to -1 unless the vertex is found in exactly one
							// shape and that shape holds at most one vertex. For example, a point
							// found in two shapes gives a size of 2 and is refused.
							if(mDResult.size() != 1 ||
									zd.m_ZData.get(mDResult.get(0).m_zukeIndex).m_apexfarray.size() > 1) {
								//単独の図形の単独点以外は取り消し不可
								resultCode = -1;
							}
						}
						if(resultCode == 2){
							//解除確認
							JAlertDialog2.showMessageType2Dismiss(
									pappPointa
									, "GNSS削除確認"
									, "最新のGNSS点を取り消してよろしいですか？"
									, "はい", "キャンセル"
									,(bundle, okflg)->{
										if (JAlertDialog2.isOk(bundle, okflg)) {
											try {
												AppData.SCH2("GNSS_LINE_最終点削除（取り消し）処理");
												// A point used by a compass measurement is not deleted, so nothing else is changed.
												IOJZukeiContent zdc = AppData2.GetZukeidata(0);
												ArrayList<IOJZukeiContent.ZukeiModoriIndex> cpsChk = zdc.KusizasiKensaku(m_stockApex.getID());
												if(cpsChk.size() > 0){
													ApexFOne cpsApi = (ApexFOne)zdc.m_ZData.get(cpsChk.get(0).m_zukeIndex).m_apexfarray.get(cpsChk.get(0).m_apexIndex);
													if(cpsApi.m_zokusei != null && cpsApi.m_zokusei.m_apexZokusei != null
															&& cpsApi.m_zokusei.m_apexZokusei.m_CpsUseCnt > 0){
														TenDelete();	// 削除不可の通知のみ
														return;
													}
												}
												//呼び出し名を戻す処理
												String tenName = m_stockApex.m_tenname;
												// If the name's trailing number plus one equals the
												// auto-naming counter, the counter steps back. For
												// example, name "12" with counter 13 sets the
												// counter to 12, so the next automatic name reuses
												// 12.
												if(tenName != null && jbase.isStringToBackSuuzModorii(tenName)){
													long bnum = jbase.StringToBackSuuzi(tenName);
													if (bnum + 1 == AppData2.m_MainDocument.m_TenmeiIncriRenban) {
														AppData2.m_MainDocument.m_TenmeiIncriRenban--;

													}
												}
												//ライン管理簿から最終点を削除
												ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> dely = AppData2.m_MainDocument.GetEditingLine2(1);
												dely.remove(dely.size() -1);
												//まず画面表示回復
												pappPointa.GetCadScreenFromBroad2().DispPreparingGPSLineIconset();
												//点削除
												TenDelete();
												ActAndAruqActivity stcpappPointa = BearAruqPlaceActivity.m_stcpappPointa;
												stcpappPointa.DocumentSaveBackupStCallB("最終GNSS点削除後", null);
												OnOK();
											}catch(Throwable ignored){

											}
										}
									}
							);
						}else{
							//操作抑止
							if(resultCode == 1){
								msg =   "GNSSラインの最終点のみ削除可能です。\nGNSSライン確定後に削除してください。";
							}else if(resultCode == -1){
								msg =   "指定のGNSS点は他の図形で共有されています。\nGNSSライン確定後に削除してください。";
							}
							JAlertDialog2.showHai(
									pappPointa,"GNNS点削除確認"
									,msg);
						}
					}else{
						//操作抑止
						JAlertDialog2.showHai(
								pappPointa,"削除確認"
								,"観測中のラインに所属している点は、現在削除できません。");
					}
					return;
				}

				// Ordinary points are deleted only after a yes answer. The save and close run
				// inside the dialog callback, not in onClick.
				JAlertDialog2.showMessageType2Dismiss(
						pappPointa
						, "削除確認"
						, "削除してよろしいですか？"
						, "はい", "キャンセル"
						,(bundle, okflg)->{
							if (JAlertDialog2.isOk(bundle, okflg)) {
								try {
									AppData.SCH2("点情報より点削除");
									TenDelete();

									ActAndAruqActivity stcpappPointa = BearAruqPlaceActivity.m_stcpappPointa;
									stcpappPointa.DocumentSaveBackupStCallB("点削除後", null);

									OnOK();
									m_Debug ++;
								} catch (Throwable e) {
									AppData.SCH2(e.toString());
								}
							}
						}
				);
			}
			else if(id == R.id.plineapex_zokusei || id == R.id.plineapex_p_photbrows || id == R.id.plineapex_p_phot){
				//**********************************************************
				//** 属性画面、写真閲覧、撮影
				//**********************************************************
				//----------------------------
				jbaseControlSupport.CSetTagTajuuClickLooking.SetTagTajuuClickLooking(this,nt);
				// Pending edits are committed first, with re-selection on. The attribute, browse
				// or camera action runs only for 0 (no change) or 1 (applied). Invalid input, a
				// declined merge and a merge that closes the screen all stop here.
				InData((reslt) -> {
					if(reslt == 0 || reslt == 1){
						//------------- 点リンク
						if(id == R.id.plineapex_p_photbrows){
							ZokuseiCollect zFile = m_stockApex.m_zokusei;
							if (zFile == null || (zFile != null && zFile.m_PhotPathArray.size() == 0)) {
								Toast.makeTextPostShow(pappPointa, "点リンクされた写真はありません。", 0);
								return;
							}
							Brb3Iimagegallery_view holdGallery = (Brb3Iimagegallery_view) pappPointa.m_axBroad3Change.PushView(Brb3Iimagegallery_view.class.getName(), true);
							holdGallery.m_holdTenInfo = m_stockApex;

							// Hidden 100 ms after the gallery is pushed, so the gallery opens over
							// this screen before it disappears.
							ActAndAruqActivity.m_handler.postDelayed(() -> setVisibility(View.GONE), 100);		/* 終了時に今の画面を残さない*/

						}else if(id == R.id.plineapex_zokusei){
							Brb3KuisyuZokusei_Apexinfo2 tk1= (Brb3KuisyuZokusei_Apexinfo2)pappPointa.m_axBroad3Change.PushView(Brb3KuisyuZokusei_Apexinfo2.class.getName(), true);
							tk1.m_fixedPopupHeight = findViewById(R.id.linearLayout1).getHeight(); // FixedSheet時のShape情報欄サイズ高さと同じサイズに固定
							tk1.m_io_data = m_stockApex;
							// The attribute screen's change flag is copied back, so the next
							// InData refreshes and saves even without coordinate edits.
							tk1.m_callBackResult = (rsult) -> {
								String dmCompaText = rsult.m_io_data.m_zokusei.m_ZokuInputArray.get(0);
								//属性変更の有無を引き継ぐ
								m_KuiOrZokuseiChange = tk1.m_KuiOrZokuseiChange;
								m_Debug ++;
							};

						}else if(id == R.id.plineapex_p_phot){
							//--------------- 撮影画面を起動
							CameraAccess CamA = new CameraAccess(pappPointa);

							pappPointa.m_onPause_StrongOfNoSave = true;		//写真を撮ってる時すべてセーブさせない

							JLatLonBunkaiCamera PR = CameraAccess.gpsdataFromApex(m_stockApex);
							String tenname = m_stockApex.m_tenname;
							// On success, log carries the saved file name. Its short path from
							// FileCutter3(log, 3) is appended to the vertex's photo list and
							// pushed to every shape referencing the vertex with the photo-link
							// opcode, then a backup is saved. On failure, log is shown as a toast.
							CamA.CameraKido2025Neko(PR,(predResultOK,log)->{
								if(predResultOK){
									//結果を保存
									try {
										String msge = String.format("[%s]\nを保存",log);
										Toast.getNotSetViewByPostrun(msge,(msg)->{
											Toast.makeTextPostShow(pappPointa,msg,1);
										});

										IOJZukeiContent zd = AppData2.GetZukeidata(0) ;		/*単一ファイル*/


										// A vertex without an attribute collection gets a new one
										// before its photo list is used.
										if(m_stockApex.m_zokusei == null){
											//ゼロの場合がある（新点）
											m_stockApex.m_zokusei = new ZokuseiCollect();
										}
										//見かけファイルパス抽出
										String shorthd  = jbaseFile.FileCutter3(log, 3);
										m_stockApex.m_zokusei.m_PhotPathArray.add(shorthd);
										zd.SetApexDataAllKushizashi(m_stockApex, dcOpeCodeOneTec.OPECODE.H4PHOTOLINK_SATSUEI.getInt());
										pappPointa.DocumentSaveBackupStCallB("点リンク撮影後", null);

									}catch (Throwable e){
										AppData.SCH2(e.toString());
									}
								}else{
									Toast.makeTextPostShow(pappPointa,log,1);
								}
							},"撮影画像（点リンク）",tenname
							);
						}
					}
				},true);
				m_Debug ++;
			}
			else if(id == R.id.plineapex_p_phot_ddd){
				// Debug-only action that links every .jpg or .jpeg file in a fixed folder. The
				// file name is lowercased before it is shortened and stored. Each run appends all
				// matches again without checking entries already in the list.
				try {
					//デバッグ
					File dir = new File("/storage/emulated/0/MyARUQ/Phots/");
					File[] files = dir.listFiles();
					ArrayList<String> fileList = new ArrayList<String>();

					// listFiles returns null when the folder is missing or unreadable. In that
					// case nothing is added, but the vertex is still pushed and saved.
					if (files != null) {
						for (int i = 0; i < files.length; i++) {
							File file = files[i];
							// ファイルの場合のみ追加
							if (file.isFile()) {
								String fdNameAry = file.getName();
								fdNameAry = fdNameAry.toLowerCase();
								if (fdNameAry.endsWith(".jpg") || fdNameAry.endsWith(".jpeg")) {
									IOJZukeiContent zd = AppData2.GetZukeidata(0) ;		/*単一ファイル*/


									if(m_stockApex.m_zokusei == null){
										//ゼロの場合がある（新点）
										m_stockApex.m_zokusei = new ZokuseiCollect();
									}
									String shorthd  = jbaseFile.FileCutter3(fdNameAry, 3);
									m_stockApex.m_zokusei.m_PhotPathArray.add(shorthd);
								}
							}
						}
					}
					AppData2.GetZukeidata(0).SetApexDataAllKushizashi(m_stockApex, dcOpeCodeOneTec.OPECODE.H4PHOTOLINK_SATSUEI.getInt());
					pappPointa.DocumentSaveBackupStCallB("点リンク撮影(DEBUG_ADDING)後",null);
				}catch (Throwable e){
					AppData.SCH2(e.toString());
				}
			}

		}catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * Opens the photo gallery for the vertex, or shows a toast and pushes nothing when it has no
	 * linked photos. Unlike the browse button, it does not hide this view afterwards.
	 */
	private void dispViewBrb3Iimagegallery_view() {
		ZokuseiCollect zFile = m_stockApex.m_zokusei;
		if (zFile == null || (zFile != null && zFile.m_PhotPathArray.size() == 0)) {
			Toast.makeTextPostShow(pappPointa, "点リンクされた写真はありません。", 0);
			return;
		}

		Brb3Iimagegallery_view holdGallery = (Brb3Iimagegallery_view) pappPointa.m_axBroad3Change.PushView(Brb3Iimagegallery_view.class.getName(), true);
		holdGallery.m_holdTenInfo = m_stockApex;
	}

	/**
	 * Vertices used by a compass measurement (m_CpsUseCnt > 0) are refused with a message, and
	 * nothing is changed. Otherwise the undo history is cleared with clearM(true) and every shape
	 * position found by KusizasiKensaku is handed to deleteApexEngine3A. The screen is then
	 * reloaded and redrawn.
	 */
	protected  void TenDelete(){
		IOJZukeiContent zd = AppData2.GetZukeidata(0) ;		/*単一ファイル*/
		ArrayList<IOJZukeiContent.ZukeiModoriIndex> mDResult = zd.KusizasiKensaku(m_stockApex.getID());	/*★K:アペックス完全一致検索*/
		if(mDResult.size() > 0){
			ApexFOne api = (ApexFOne)zd.m_ZData.get(mDResult.get(0).m_zukeIndex) .m_apexfarray.get(mDResult.get(0).m_apexIndex);
			if(api.m_zokusei != null && api.m_zokusei.m_apexZokusei != null
					&& api.m_zokusei.m_apexZokusei.m_CpsUseCnt > 0){
				JAlertDialog2.showHai(pappPointa
						,"消去確認"
						,"コンパスの始点、終点になっている点は削除できません。"
				);
				return;
			}
		}

		long nt = SYSTEMTIME.GetLocalTimeF();
		AppData2.m_undoSystemControl.clearM(true);
		zd.deleteApexEngine3A(mDResult, nt);
		// When vertex selection is the active operation, that operation is restarted and its snap
		// vertex list cleared, so it starts fresh after the delete.
		if(pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode() == dcOpeCodeOneTec.OPECODE.H2NORMAL_APEXSEL){
			//頂点フリック移動などにすぐに戻すとき
			cmHen3ClickVectorScroll nortwp = (cmHen3ClickVectorScroll)pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2();
			nortwp.InitialingStart();
			if(nortwp.m_snapList != null && nortwp.m_snapList.m_miniSnapList != null){
				nortwp.m_snapList.clearApexList();
			}
		}
		zd.VecMinMaxCacheClear();
		pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
		pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.invalidate();

	}

	/**
	 * Normalises a point name. Line breaks are removed, ASCII commas become full-width commas, and
	 * the minus sign becomes an ASCII hyphen. For example, "A,1\n−2" becomes "A，1-2".
	 */
	protected String StringContentNaiyoSyuusei(String Slavel){
		String iep = Slavel.replace("\n", "");
		iep = iep.replace(",", "，");

		iep = iep.replaceAll("\\−", "-");

		return iep;
	}

	/**
	 * Commits the edited fields to m_stockApex and reports the outcome to callBacks: -1 for
	 * invalid input or failure, 0 for no change or a locked point, 1 for applied, 2 for moved onto
	 * an existing point, and -2 when that move was declined. Results 2, -1 and -2 from the merge
	 * dialog arrive later, after this method has returned.
	 */
	public void InData3(Consumer<Integer> callBacks) {
		long nt = selleNo.be.hm.base2.SYSTEMTIME.GetLocalTimeF();

		EditTextNextFocusRDinfo dispXView =  (EditTextNextFocusRDinfo)findViewById(R.id.p_apex_dispx);
		EditTextNextFocusRDinfo dispYView =  (EditTextNextFocusRDinfo)findViewById(R.id.p_apex_dispy);
		EditTextNextFocusRDinfo dispZView =  (EditTextNextFocusRDinfo)findViewById(R.id.p_apex_dispz);
		EditText dispTenName = (EditText)findViewById(R.id.pline_apex_zukeiname);

		/*＜＜－－－－＜＜＜＜＜編集＞＞＞＞－－－－－－－＞＞
		 * 	入力変更の取り込み（一つでも入力変更があればOKにする)
		 * -----------------------------------------------------------*/
		String dispXS = dispXView.getText().toString();
		String dispYS = dispYView.getText().toString();
		String dispZS = dispZView.getText().toString();
		String dispTenNameS = StringContentNaiyoSyuusei(dispTenName.getText().toString());
		// If any coordinate field is not numeric, nothing is applied, even when only the name was
		// edited.
		if(jbaseMoji.DoubleCheck(dispXS) == false || jbaseMoji.DoubleCheck(dispYS) == false || jbaseMoji.DoubleCheck(dispZS) == false){
			Toast.makeTextPostShow(pappPointa,"数値以外が入力されています。",0);
			callBacks.accept(-1);
			return;
		}
		//----------------------------------------------------------
		double dispX = Double.parseDouble(dispXS);
		double dispY = Double.parseDouble(dispYS);
		double dispZ = Double.parseDouble(dispZS);
		dispX = jkeisan.suti_cut(dispX, 3, 1);
		dispY = jkeisan.suti_cut(dispY, 3, 1);
		dispZ = jkeisan.suti_cut(dispZ, 3, 1);
		double sX = jkeisan.suti_cut(m_stockApex.m_x, 3, 1);
		double sY = jkeisan.suti_cut(m_stockApex.m_y, 3, 1);
		double sZ = jkeisan.suti_cut(m_stockApex.m_z, 3, 1);
		// The stored values go through the same suti_cut as the entered ones, so the two sides are
		// compared in the same reduced form.
		if(jkeisan.EQ(dispX , sX) == true &&
		   jkeisan.EQ(dispY , sY) == true &&
		   jkeisan.EQ(dispZ , sZ) == true &&
		   m_stockApex.m_tenname.compareTo(dispTenNameS) == 0){
			//入力変更ないので、何もしない
			callBacks.accept(0);
			return;
		}
		//何もない場合は抜けているので、続けあり!!!!!!!
		boolean bFlg = AppData2.m_MainDocument.CheckInternalID2(m_stockApex.getID(),AppData2.m_MainDocument.GetEditingLine2(0)) ;
		boolean aFlg = AppData2.m_MainDocument.CheckInternalID2(m_stockApex.getID(),AppData2.m_MainDocument.GetEditingLine2(1)) ;
		boolean ahFlg = AppData2.m_MainDocument.CheckInternalID2(m_stockApex.getID(),AppData2.m_MainDocument.GetEditingLine2(2)) ;
		if(bFlg == true){
			//編集中ライン＝保留ラインの保持している点は、構成点指しなのでエラーを出す
			Toast.makeTextPostShow(pappPointa, "編集中ラインの構成点は変更できません", 0);
			callBacks.accept(0);
			return;
		}

		if(aFlg == true || ahFlg == true){
			//ＧＮＳＳライン＝保留ラインの保持している点は、構成点指しなのでエラーを出す
			Toast.makeTextPostShow(pappPointa, "GNSSライン中の構成点は変更できません", 0);
			callBacks.accept(0);
			return;
		}
		//ＧＮＳＳライン状態の関連点は変更させない仕組み

		IOJZukeiContent zd = AppData2.GetZukeidata(0) ;		/*単一ファイル*/
		ArrayList<IOJZukeiContent.ZukeiModoriIndex> mDResult = zd.KusizasiKensaku(m_stockApex.getID());	/*★K:アペックス完全一致検索*/

		// A change to X or Y goes down the move path. A change only to Z or the name goes down the
		// else path.
		if(jkeisan.EQ(dispX , sX) == false || jkeisan.EQ(dispY , sY) == false){
			/*＜＜＜＜＜＜＜＜２Ｄ位置変更あり＞＞＞＞＞＞＞*/
			if(dispXView.isReadOnly() == true){
				callBacks.accept(0);
				return;
			}

			/*----------------------------------------------------*
			 * 	＜同一座標アペックスあるなしの確認＞
			 *-----------------------------------------------------*/
			ApexFOne kdari = zd.GetOnaziPointdata(dispX,dispY);
			// A vertex already at the new X,Y turns the edit into a move onto that point, after
			// confirmation. As the message says, Z and the name are not applied in that case.
			if(kdari != null){
				String Msg;
				Msg = String.format("その座標には[%s]が存在します。\n移動処理に変更してよろしいですか？\n（Zの変更も行いません）",kdari.m_tenname);
				final  long ntim = nt;
				final ApexFOne kdari2  = kdari;
				JAlertDialog2.showMessageType2Dismiss(
						pappPointa
						, "確認"
						, Msg
						, "はい", "キャンセル"
						,(bundle, okflg)->{
							if (JAlertDialog2.isOk(bundle, okflg)) {
								//はい
								if(zd.MoveTenToApexPointer2(mDResult, kdari2, ntim) == true){
									if(callBacks != null){
										m_stockApex = kdari2;
										callBacks.accept(2);/* 一番の親ダイアログを消す */
									}
								}else{
									if(callBacks != null) {
										Toast.makeTextPostShow(pappPointa, "ErrOut\u3000DRQ8813",0);
										callBacks.accept(-1);
									}
								}
							}else{
								callBacks.accept(-2);
							}
						}
				);
				return;
			}

			try {
				//重なってもOKにしてみる
				m_stockApex.m_x = dispX;
				m_stockApex.m_y = dispY;
				m_stockApex.m_z = dispZ;
				m_stockApex.m_tenname = new String(dispTenNameS);
				m_stockApex.m_updateDate = nt;
				m_stockApex.m_LastCommandID = dcOpeCodeOneTec.OPECODE.NH3_TAPDIRECTAPEXEDIT1.getInt();

				AppData2.GetZukeidata(0).SetApexDataAllKushizashiZMI(m_stockApex, mDResult);
				callBacks.accept(1);
				return;
			}catch (Throwable e) {
				Toast.makeTextPostShow(pappPointa,"ErrOut\u3000DRQ8814", 0);
				callBacks.accept(-1);
				Toast.makeTextPostShow(pappPointa,"ErrOut\u3000DRQ8820", 0);
				callBacks.accept(-1);
			}

		}else{
			/*＜＜＜＜＜＜＜＜２Ｄ位置変更なし＞＞＞＞－－－－－－－*/
			try {
				// X and Y are unchanged, so only Z and the name are written.
				m_stockApex.m_z = dispZ;
				m_stockApex.m_tenname = new String(dispTenNameS);
				m_stockApex.m_updateDate = nt;
				m_stockApex.m_LastCommandID = dcOpeCodeOneTec.OPECODE.NH3_TAPDIRECTAPEXEDIT1.getInt();
				AppData2.GetZukeidata(0).SetApexDataAllKushizashiZMI(m_stockApex, mDResult);
				callBacks.accept(1);
			}catch (Throwable e) {
				Toast.makeTextPostShow(pappPointa,"ErrOut\u3000DRQ8812", 0);
				callBacks.accept(-1);
			}
		}
	}

	/**
	 * Fills the screen from m_stockApex, and also hides or shows debug-only parts. For GNSS points
	 * it fills the satellite count, capture count, correction flag, standard deviations,
	 * differences and DOP, and makes X/Y/Z read-only.
	 */
	public void SetData() {

		TextView mEdit;
		mEdit = (TextView) findViewById(R.id.pline_apex_dyna_test);
		TextView mEdit3 = (TextView) findViewById(R.id.pline_apex_cpscnt_test);
		mEdit.setVisibility(View.INVISIBLE);
		mEdit3.setVisibility(View.INVISIBLE);

		if(AppData.GetDebugMode() == false) {
			findViewById(R.id.p_apex_disp_d_test).setVisibility(View.GONE);
		}

		if(AppData.GetDebugMode() == true) {
			mEdit.setVisibility(View.VISIBLE);
			mEdit3.setVisibility(View.VISIBLE);
			if(m_stockApex.m_DynamicApexUsedFlag == true)
				mEdit.setText("Dyna");
			mEdit3.setText("CPS:"+String.valueOf(m_stockApex.m_zokusei.m_apexZokusei.m_CpsUseCnt));

		}

		if(AppData.GetDebugMode() == true) {
			mEdit = (TextView) findViewById(R.id.p_apex_id_disp2);
			mEdit.setText(m_stockApex.getID());

		}else{
			findViewById(R.id.p_apex_id_disp1).setVisibility(View.GONE);

			findViewById(R.id.p_apex_id_disp2).setVisibility(View.GONE);
		}

		//-----------------------------
		EditText dispXView =  (EditText)findViewById(R.id.p_apex_dispx);
		EditText dispYView =  (EditText)findViewById(R.id.p_apex_dispy);
		EditText dispZView =  (EditText)findViewById(R.id.p_apex_dispz);

		// Each coordinate goes through suti_cut and is then shown with three decimals. InData3
		// compares entered text against stored values in the same reduced form.
		double dispX = jkeisan.suti_cut(m_stockApex.m_x, 3, 1);
		double dispY = jkeisan.suti_cut(m_stockApex.m_y, 3, 1);
		double dispZ = jkeisan.suti_cut(m_stockApex.m_z, 3, 1);

		dispXView.setText(String.format("%.3f", dispX));
		dispYView.setText(String.format("%.3f", dispY));
		dispZView.setText(String.format("%.3f", dispZ));

		EditText dispTenName = (EditText)findViewById(R.id.pline_apex_zukeiname);
		dispTenName.setText(m_stockApex.m_tenname);

		TextView dmCompaView = (TextView)findViewById(R.id.p_apex_dispdmslat);
		TextView dspareaView	 = (TextView)findViewById(R.id.p_apex_dispdmslon);
		TextView dispfigView = (TextView)findViewById(R.id.p_apex_dispdmlat);
		TextView infoView = (TextView)findViewById(R.id.p_apex_dispdmlon);

		double ido = 0.0;
		double keido = 0.0;
		String[] iep2;
		int yu = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
		// The configured coordinate number is passed with x, y and z to convert the plane position
		// to latitude and longitude.
		JLLPoint llp = jkeisan.GPSGgyakusanEngineNew(m_stockApex.m_x,m_stockApex.m_y,
				m_stockApex.m_z,yu,1);
		ido = llp.Lat;
		keido = llp.Lon;
		iep2 = jbaseLatLonChange.GetLatlonDDDtoDMS_DM(ido, keido,7);

		TextView tw = (TextView)findViewById(R.id.p_apex_dispdmlat_test1);
		tw.setText(String.format("%.10f",ido));

		tw = (TextView)findViewById(R.id.p_apex_dispdmlon_test1);
		tw.setText(String.format("%.10f",keido));

		// The first two entries are shown without the seconds mark in the dmslat/dmslon views. The
		// third and fourth go to the dmlat/dmlon views.
		iep2[0] = iep2[0].replace("″", "");
		iep2[1] = iep2[1].replace("″", "");

		dmCompaView.setText(iep2[0]);
		dspareaView.setText(iep2[1]);
		dispfigView.setText(iep2[2]);
		infoView.setText(iep2[3]);

		if(AppData.GetDebugMode() == false){
			//GPS
			findViewById(R.id.p_apex_gnss_infodebug).setVisibility(GONE);
		}

		// The raw GGA debug text is hidden in every mode.
		findViewById(R.id.p_apex_gnss_infodebug).setVisibility(GONE);
		IOGpsSentenceAndroid.JGGAhojo gnssdata = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(m_stockApex.getID());
		// Non-GNSS points show the no-GNSS title and hide the GNSS area. Their X/Y/Z fields stay
		// editable because the read-only step below is skipped.
		if(gnssdata == null){
			findViewById(R.id.p_apex_gnss_no_titlemode).setVisibility(View.VISIBLE);
			findViewById(R.id.p_apex_gnss_gnss_alldataarea).setVisibility(GONE);
			return;
		}

		//----------ＧＧＡ関連
		findViewById(R.id.p_apex_dispwakux).setBackground(null);
		((EditTextNextFocusRDinfo) dispXView).setReadOnly(true);
		findViewById(R.id.p_apex_dispwakuy).setBackground(null);
		((EditTextNextFocusRDinfo) dispYView).setReadOnly(true);
		findViewById(R.id.p_apex_dispwakuz).setBackground(null);
		((EditTextNextFocusRDinfo) dispZView).setReadOnly(true);

		findViewById(R.id.p_apex_gnss_no_titlemode).setVisibility(GONE);

		String STATUS_STR = String.format("取得回数 %d\n%s",gnssdata.m_Count, gnssdata.m_gga);
		String kiikei = "";
		try {
			if(gnssdata.m_HyojunHensa == null)
				kiikei = String.format("[標偏]X -.---,Y -.---");
			else
				kiikei = String.format("[標偏]X %.3f,Y %.3f",
						gnssdata.m_HyojunHensa.x,gnssdata.m_HyojunHensa.y);

			STATUS_STR = String.format("[格差]X %.3f,Y %.3f",
					gnssdata.m_SetnaiKakusa.x,gnssdata.m_SetnaiKakusa.y);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}

		//*000*---------------
		String gga = gnssdata.m_gga;
		mEdit = (TextView) findViewById(R.id.p_apex_gnss_infodebug);
		mEdit.setText(gga + "#debug時");

		int nSVs = gnssdata.GetGpsSVs();		//衛星数

		TextView SVsdata = (TextView) findViewById(R.id.p_apex_gnss_infosvs);                /*★K:GNSS位置表示*/
		TextView NCSdata = (TextView) findViewById(R.id.p_apex_gnss_infognsscnt);                /*★K:GNSS位置表示*/
		TextView VanisData = (TextView) findViewById(R.id.p_apex_gnss_infognss_hose);                /*★K:GNSS位置表示*/
		SVsdata.setText(String.valueOf(nSVs));
		NCSdata.setText(String.valueOf(gnssdata.m_Count));

		HashMap<String,String> StClibvar = new HashMap<String,String>();         //ハッシュはＣで連想配列のこと
		// "1" is the default correction text. GetGpsOption_InstallDatas2 may replace it before it
		// is displayed.
		StClibvar.put("[GNSS補正有無]","1");
		IOGpsSentenceAndroid.JGGAhojo.GetGpsOption_InstallDatas2(gnssdata,StClibvar);

		String hdatArray = StClibvar.get("[GNSS補正有無]");
		// The correction text turns red when GetGpsQuality returns 1.
		if (gnssdata.GetGpsQuality() == 1) {
			VanisData.setTextColor(Color.RED);
		}
		VanisData.setText(hdatArray);

		TextView  hx= (TextView) findViewById(R.id.p_apex_gnss_infohensax);
		TextView  hy= (TextView) findViewById(R.id.p_apex_gnss_infohensay);
		TextView  kx= (TextView) findViewById(R.id.p_apex_gnss_infokakusax);
		TextView  ky= (TextView) findViewById(R.id.p_apex_gnss_infokakusay);
		TextView  hz= (TextView) findViewById(R.id.p_apex_gnss_infohensa2d);

		// Missing standard deviation or difference data leaves the matching labels empty.
		String hxText = "",hyText = "",hzText = "",kxText = "",kyText = "";
		kxText = "";kyText = "";
		if(gnssdata.m_HyojunHensa != null){
			hxText = String.format("%.3f", gnssdata.m_HyojunHensa.x);
			hyText = String.format("%.3f", gnssdata.m_HyojunHensa.y);
			// The 2D value is computed by Brbr3GpsKakunin from the X and Y standard deviations.
			double kentoHei2 = Brbr3GpsKakunin.GetCalHyouzyunHensa2D(gnssdata.m_HyojunHensa.x, gnssdata.m_HyojunHensa.y);
			hzText = String.format("%.3f", kentoHei2);
		}
		if(gnssdata.m_SetnaiKakusa != null){
			kxText = String.format("%.3f", gnssdata.m_SetnaiKakusa.x);
			kyText = String.format("%.3f", gnssdata.m_SetnaiKakusa.y);
		}
		hx.setText(hxText);
		hy.setText(hyText);
		kx.setText(kxText);
		ky.setText(kyText);
		hz.setText(hzText);

		// DOP
	    String hText = String.format("%.2f",gnssdata.GetGpsHDOP());
		String pText = String.format("%.2f",gnssdata.m_PDOP);

		hx = (TextView) findViewById(R.id.p_apex_gnss_info_doph);                /*★K:DOP表示*/
		ky = (TextView) findViewById(R.id.p_apex_gnss_info_dopp);                /*★K:DOP表示*/
		hx.setText(hText);
		ky.setText(pText);

		m_Debug ++;
	}

	//---------------------------------------------------
	@Override
	public void OnActive(int NeObj) {
		super.OnActive(NeObj);
		m_Debug ++;

	}
	//---------------------------------------------------
	@Override
	public void OnCancel() {
		// Unlike OnOK and OnClose, cancelling leaves the window insets listener in place.
		m_parentKanriClass2.popView();
		pappPointa.shapeInfoSheetClose();	//activity画面外だし
	}
	//---------------------------------------------------
	@Override
	public void OnOK() {
		// ★ IMEリスナーを解除する
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
			// The listener is cleared only on API 30 and above, the same range in which
			// setupImeVisibilityListener installs one.
			pappPointa.getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
		}
		m_parentKanriClass2.popView();
		pappPointa.shapeInfoSheetClose();	//activity画面外だし
	}
	//---------------------------------------------------
	@Override
	public void OnClose() {
		// ★ IMEリスナーを解除する
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
			pappPointa.getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
		}
		// Closes the info sheet with infoShapeSheetClose, which differs from shapeInfoSheetClose
		// used by OnOK and OnCancel. It then clears the point-select operation's selected vertex
		// by passing null.
		pappPointa.infoShapeSheetClose();	//activity画面外だし
		//-----------------------------------
		cmHen3ClickVectorScroll tenSelect = (cmHen3ClickVectorScroll)pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName(cmHen3ClickVectorScroll.class.getName());
		if(null != tenSelect){
			tenSelect.ApexSlect_HandStrong(null);
		}
	}

	//*************************************************************
	@Override
	public int getSubThreadInflateLayoutId() {
		// Layout inflated off the main thread for this view. onAfterSubThreadInflate runs after it
		// to wire listeners.
		return R.layout.brb3_p_apex_list;
	}

	@Override
	public void onAfterSubThreadInflate() {
		// All six buttons route to onClick. The touch listener on linearLayout1 returns true,
		// consuming every touch there so it does not pass on to parent views.
		try{
			findViewById(R.id.pline_apex_exit).setOnClickListener(this);
			findViewById(R.id.plineapex_delete).setOnClickListener(this);
			findViewById(R.id.plineapex_zokusei).setOnClickListener(this);
			findViewById(R.id.plineapex_p_phot).setOnClickListener(this);
			findViewById(R.id.plineapex_p_photbrows).setOnClickListener(this);
			findViewById(R.id.plineapex_p_phot_ddd).setOnClickListener(this);
			findViewById(R.id.linearLayout1).setOnTouchListener((v,e)->true);

			m_Debug ++;
		}catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}
}
