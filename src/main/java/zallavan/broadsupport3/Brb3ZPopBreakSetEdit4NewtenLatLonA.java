/*
 * Uses the lat/lon panel to create one single point in figure data 0. When no re-edit ID is set,
 * the name field is pre-filled from the configured prefix and the document's running number, and
 * on OK the converted x, y and z become a new figure content unless a point already sits at that x
 * and y. After a successful add the view is reloaded and redrawn and the close callback is posted
 * with 1, while Cancel posts 0.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.os.Handler;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;

//============================================================================================
//regionnester
//============================================================================================
public class Brb3ZPopBreakSetEdit4NewtenLatLonA extends Brb3ZPopBreakSetEdit4LatLon {
	Handler m_handler = new Handler();

	//============================================================================================
	//regionクラス変数
	//============================================================================================
	public JSimpleCallback m_windowcloseCallBack = null;
	private String m_ReEditApexID = null;

	//============================================================================================
	//regionnester
	//============================================================================================
	public Brb3ZPopBreakSetEdit4NewtenLatLonA(Context context){
		super(context);
		SetTitle2019("■新規単点作成");
		m_startingName_holdder  = String.valueOf(AppData2.m_MainDocument.m_TenmeiIncriRenban);
	}
	/**
	 * Field initializers run before the constructor body, so this "" does not overwrite the value
	 * set in the constructor.
	 */
	private String m_startingName_holdder = "";
	public void SetInitialDipsData(String SetData,String lat,String lon,double z,String reEditID){
		// Z is formatted with three decimals, e.g. 12.3456 becomes "12.346".
		super.SetInitialDipsData(SetData,lat,lon, String.format("%.3f", z));
		m_ReEditApexID = reEditID;
	}
	@Override protected void OnLayoutInitialAfter(){
		//頭文字の取得と、連番の設定
		String headName = AppData.m_Configsys.GetPropString("p頂点名頭文字");
		String useNendMoji = String.format(Brb3PropChibantenmei.GetformatTenketa(),headName,AppData2.m_MainDocument.m_TenmeiIncriRenban);
		// Refreshed here because the running number may have changed since construction;
		// KanseiVector compares the entered name against it.
		m_startingName_holdder = String.valueOf(AppData2.m_MainDocument.m_TenmeiIncriRenban);
		//点名の決定
		if(m_ReEditApexID == null){
			// Only a new point gets the generated name and empty coordinates; with a re-edit ID
			// the values given to SetInitialDipsData stay.
			super.SetInitialDipsData(useNendMoji,"","","0.000");
		}
		super.OnLayoutInitialAfter();
		// Must follow the super call, which hides the message area.
		setDispMsg("※区切り文字は半角ハイフンまたは、半角スペースになります。");
	}
	@Override public boolean callBackOnOKEvent(Object... data){
		try{
			//セット
			String m_TenName  = (String)data[0];
			double m_x = (double)data[1];
			double m_y = (double)data[2];
			double m_z = (double)data[3];
			//----------------
			if(m_ReEditApexID != null){//新規点か編集か

			}else {
				if (KanseiVector(m_x, m_y, m_z,m_TenName) == false) {
					JAlertDialog2.showHai(pappPointa, "確認", "同じ座標上にすでに点があります。");
					return false;
				}else{
					//点数が1個だった場合に再計算
					if(AppData2.GetZukeidata(0).m_ZData.size() == 1){
						pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn2018();
					}
				}
			}
			//描画とコール!
			pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
			pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
			//コール
			if(m_windowcloseCallBack != null){
				// Posted through the handler, so the callback runs as a later message rather than
				// inside this call, which itself returns before the base OnOK pops the view.
				m_handler.post(() -> m_windowcloseCallBack.CallbackJump(1));
			}
			return true;
		}catch(Throwable e){
			AppData.SCH2(e.toString());return false;
		}
	}
	//頂点追加の判断を行う。(true,falseの2択)
	public boolean KanseiVector(double m_x,double m_y,double m_z,String m_TenName){
		try{
			int opecode = dcOpeCodeOneTec.OPECODE.NH3_NEW_TANTEEN_LATLON_A.getInt();
			if(AppData2.GetZukeidata(0).GetOnaziPoint(m_x, m_y) == true) {
				//同じ座標上にすでに点があります。
				return false;
			}
			//連番の自動調整
			{
				// The running number advances only when the name contains the number text held at
				// layout time; e.g. with counter 5, "P5" moves it to 6 while a typed "Q7" leaves
				// it.
				if(m_TenName.indexOf(m_startingName_holdder) != -1){
					AppData2.m_MainDocument.m_TenmeiIncriRenban++;
				}
			}
			//点を1点でつくる
			JZukeiContent newZuken = JZukeiContent.Make1Zukei1TantenDYNA(m_TenName,m_x, m_y, m_z, opecode);
			//図形データへ追加
			AppData2.GetZukeidata(0).Add_ZData(newZuken);
		}catch(Throwable e){
			AppData.SCH2(e.toString());
		}
		return true;
	}
	@Override public void OnCancel(){
		m_parentKanriClass2.popView();
		//コール
		if(m_windowcloseCallBack != null){
			m_handler.post(() -> m_windowcloseCallBack.CallbackJump(0));
		}
	}
} //クラス終端
