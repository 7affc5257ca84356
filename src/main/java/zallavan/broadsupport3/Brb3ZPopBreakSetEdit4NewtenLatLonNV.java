/*
 * Uses the lat/lon panel to add or edit navigation target points kept in the list from
 * NaviPointArrayUtil.getNaviArray. An m_ReEditIndex of -1 means a new point: the name is
 * pre-filled from a configured prefix plus the next number, and OK appends a point. Any other
 * index edits that list entry in place after checking the index and that no other entry has the
 * same x and y. A successful OK saves a backup with a log label, reloads and redraws the view, and
 * posts the close callback with 1, while Cancel posts 0.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.os.Handler;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2026.util.NaviPointArrayUtil;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;

import java.util.ArrayList;

//============================================================================================
//regionnester
//============================================================================================
public class Brb3ZPopBreakSetEdit4NewtenLatLonNV extends Brb3ZPopBreakSetEdit4LatLon {
	Handler m_handler = new Handler();

	//============================================================================================
	//regionクラス変数
	//============================================================================================
	public JSimpleCallback m_windowcloseCallBack = null;
	/**
	 * -1 selects new-point mode; SetInitialDipsData sets it to the index of the entry to edit.
	 */
	private int m_ReEditIndex = -1;

	//============================================================================================
	//regionnester
	//============================================================================================
	public Brb3ZPopBreakSetEdit4NewtenLatLonNV(Context context){
		super(context);
		SetTitle2019("新規目標点作成");
	}
	public void SetInitialDipsData(String name,String lat,String lon,double z,int index){
		super.SetInitialDipsData(name,lat,lon, String.format("%.3f", z));
		m_ReEditIndex = index;
	}
	/**
	 * true gives the new-point title, false the edit title; the caption text reaches the screen
	 * when OnLayoutInitialAfter runs.
	 */
	public void setTitleNewOrEdit(boolean set){
		if(set == true){SetTitle2019("新規目標点作成");}
		else		   {SetTitle2019("目標点編集");}
	}
	@Override protected void OnLayoutInitialAfter(){
		try {
			//頭文字の取得と、連番の設定
			String headName = AppData.m_Configsys.GetPropString("m_AutoNameHeadOfNAVI");
			IOInitPointOption ret1 = AppData2.GetInitionPointData();
			// A result of -1 leads to a starting number of 0 or 1 taken from the config; any other
			// result is incremented, e.g. prefix "N" and result 3 give "N4".
			int maxHeadmoji = ret1.MaxHeaddTenname(headName,true);
			if(maxHeadmoji == -1){
				if(AppData.m_Configsys.GetPropBoolean("tanname_renban_start0")){maxHeadmoji = 0;} else {maxHeadmoji = 1;}
			}else{
				maxHeadmoji++;
			}
			String ret = String.format("%s%d", headName, maxHeadmoji);
			//点名の決定
			if(m_ReEditIndex == -1){
				super.SetInitialDipsData(ret,"","","0.000");
			}
		}catch(Throwable e){AppData.SCH2(e.toString());}
		// Called outside the try, so the fields are still filled if name generation throws.
		super.OnLayoutInitialAfter();
		setDispMsg("※区切り文字は半角ハイフンまたは、半角スペースになります。");
	}


	//============================================================================================
	//regionhereyouwant
	//============================================================================================
	public boolean callBackOnOKEvent(Object... data){
		try{
			//セット
			String m_TenName  = (String)data[0];
			double m_x = (double)data[1];
			double m_y = (double)data[2];
			double m_z = (double)data[3];
			//----------------
			String msg = "";
			m_TenName  = (m_TenName == null)?"":m_TenName.trim();
			//----------------
			IOInitPointOption m_initialPoint = AppData2.GetInitionPointData();
			// Missing point data or a missing list returns false without a message, so the panel
			// stays open.
			if(m_initialPoint == null){return false;}
			ArrayList<PointExtraP> navigationArray = NaviPointArrayUtil.getNaviArray();
			if (navigationArray == null) {
				return false;
			}
			String logLabel = "目標点追加直後";
			if(m_ReEditIndex != -1){
				//編集モード
				switch (KanseiVectorReEdit_Array(navigationArray,m_x, m_y, m_z, m_TenName)){
					case OPECODETRUE: break;
					case ONAZIPOINT:  msg = "同じ座標上にすでに点があります。";break;
					case IPELSE:	  msg = "その他のエラー"; break;
					case DOUKIP_IPELSE:	  msg = "既存点探索に失敗"; break;
					default:break; //例外
				}
				if(msg.isEmpty() == false){
					JAlertDialog2.showHai(pappPointa, "確認", msg);
					return false;
				}else{
					// The backup label tells an edit apart from an addition.
					logLabel = "目標点変更後";
				}
			}else{
				//新規追加モード
				if (KanseiVector_Array(navigationArray,m_x, m_y, m_z, m_TenName) == false) {
					JAlertDialog2.showHai(pappPointa, "確認", "同じ座標上にすでに点があります。");return false;
				}else{
					//点数が1個だった場合に自動算出して移動
					if(navigationArray.size() == 1){
						pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn2018();
					}
				}
			}
			// Reached only after a successful add or edit, since every failure above has already
			// returned.
			pappPointa.DocumentSaveBackupStCallB(logLabel,null);
			//描画とコール!
			pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
			pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
			//コール
			if(m_windowcloseCallBack != null){
				m_handler.post(() -> m_windowcloseCallBack.CallbackJump(1));
			}
			return true;
		}catch(Throwable e){
			AppData.SCH2(e.toString());return false;
		}
	}
	//編集の場合
	final int OPECODETRUE   = 1; //初期点追加成功
	final int ONAZIPOINT    = -1;//初期点同じ点エラー
	final int IPELSE        = 0; //初期点その他のエラー
	final int DOUKIP_IPELSE = -2;//既存点採索に失敗
	/**
	 * Changes the entry at m_ReEditIndex in place, so the list from getNaviArray holds the new
	 * values without a new add; an out-of-range index or null entry gives DOUKIP_IPELSE, a clash
	 * with another entry ONAZIPOINT, an exception IPELSE.
	 */
	private int KanseiVectorReEdit_Array(ArrayList<PointExtraP> navigationArray,double m_x,double m_y,double m_z,String m_TenName){
		if (navigationArray == null) {
			return DOUKIP_IPELSE;
		}
		try{
			//インデックスの範囲チェック
			if(0 <= m_ReEditIndex && m_ReEditIndex < navigationArray.size()){}
			else{return DOUKIP_IPELSE;}
			//同じ場所チェック
			if(NaviPointArrayUtil.existsSameXYExceptIndex(navigationArray, m_x, m_y, m_ReEditIndex)){return ONAZIPOINT;}
			//データの反映
			PointExtraP getEdit = navigationArray.get(m_ReEditIndex);
			if(getEdit == null){return DOUKIP_IPELSE;}
			getEdit.m_x = m_x;
			getEdit.m_y = m_y;
			getEdit.m_z = m_z;
			getEdit.m_TenName = m_TenName;
		}catch(Throwable e){
			AppData.SCH2(e.toString());
			return IPELSE;
		}
		return OPECODETRUE; //追加成功
	}
	//新規追加の場合
	//頂点追加の判断を行う。(true,falseの2択)
	private boolean KanseiVector_Array(ArrayList<PointExtraP> navigationArray,double m_x,double m_y,double m_z,String m_TenName){
		if (navigationArray == null) {
			return false;
		}
		try{
			//同じ場所チェック
			int dounaziIndex = PointExtraP.GetSearchFromXY(navigationArray, m_x, m_y);
			if(dounaziIndex != -1){return false;}
			//点を1点つくる
			PointExtraP newTen = new PointExtraP(m_x, m_y);
			//データのセット
			newTen.m_z = m_z;
			newTen.m_TenName = (m_TenName == null)?"":m_TenName.trim();
			newTen.m_knid = 2;
			//配列へ追加
			navigationArray.add(newTen);
		}catch(Throwable e){
			AppData.SCH2(e.toString());
			return false;
		}
		return true;
	}
	/**
	 * Closes the panel and posts 0 to the close callback, against 1 after a successful OK.
	 */
	@Override public void OnCancel(){
		m_parentKanriClass2.popView();
		//コール
		if(m_windowcloseCallBack != null){
			m_handler.post(() -> m_windowcloseCallBack.CallbackJump(0));
		}
	}

} //クラス終端
