/*
 * Shows a point-entry panel where the user types a name, a latitude, a longitude and a Z value,
 * checks the input, and converts latitude and longitude to plane coordinates of the configured
 * coordinate system. Values handed in through SetInitialDipsData are kept in m_dscreensetup_datas
 * and copied into the edit boxes by OnLayoutInitialAfter, which also hides the message area that
 * setDispMsg later shows. On OK, onClick validates the fields, converts them and passes name, x, y
 * and z to callBackOnOKEvent, and the panel closes only when that hook returns true. The base hook
 * returns false, so subclasses decide what is stored and whether the panel closes.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZTime;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.JSokutiSeika;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Brb3ZPopBreakSetEdit4LatLon extends AxViewBase3 implements View.OnClickListener {
	protected ActAndAruqActivity pappPointa = null;
	private JSimpleCallback.JSimpleCallbackObjectKahen m_callBack = null; //コールバックインタフェース
	/**
	 * Holds the values shown when the layout is filled; if SetInitialDipsData is never called,
	 * name, latitude and longitude stay empty and Z shows "0.000".
	 */
	private Br2ZPopBreakSetEdit4LatLonSet m_dscreensetup_datas = new Br2ZPopBreakSetEdit4LatLonSet();
	private String m_Caption = "";

	//============================================================================================
	//regionnester
	//============================================================================================
	public Brb3ZPopBreakSetEdit4LatLon(Context context)	{
		super(context);
		try {
			// The context must be an ActAndAruqActivity; otherwise the cast throws before the
			// layout is inflated, the error is only logged, and the OK and Cancel buttons get no
			// listener.
			pappPointa = (ActAndAruqActivity)context;

			//ライアウト読み込み----------------------------------------
			inflate(context, R.layout.brb3_breaketime_set_edit4_lat_lon, this);
			//ボタンオブジェクトの割り当て----------------------------------------
			findViewById(R.id.idok).setOnClickListener(this);
			findViewById(R.id.idcancel).setOnClickListener(this);
		}catch(Throwable e){
			AppData.SCH2(e.toString());
		}
	}

	public void SetTitle2019(String SetData){ m_Caption = SetData; }
	/**
	 * Only stores the values; they reach the screen when OnLayoutInitialAfter copies them into the
	 * edit boxes.
	 */
	public void SetInitialDipsData(String ten_name,String lat_value,String lon_value,String z_value){
		m_dscreensetup_datas.ten_name = ten_name;
		m_dscreensetup_datas.lat_value = lat_value;
		m_dscreensetup_datas.lon_value = lon_value;
		m_dscreensetup_datas.z_value = z_value;
	}
	public static class Br2ZPopBreakSetEdit4LatLonSet{//ダイアログデータ
		String ten_name = "";
		String lat_value = "";
		String lon_value = "";
		String z_value = "0.000";
		public Br2ZPopBreakSetEdit4LatLonSet(){}
		public Br2ZPopBreakSetEdit4LatLonSet(String ten_name,String lat_value,String lon_value,String z_value){
			this.ten_name = ten_name;
			this.lat_value = lat_value;
			this.lon_value = lon_value;
			this.z_value = z_value;
		}
	}

	@Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		LayoutAutoResizeing();
	}

	protected void OnLayoutInitialAfter(){
		try {
			//キャプション表示
			((TextView)findViewById(R.id.br_brk_edit1_caption)).setText(m_Caption);
			// The same configured system number is read again in onClick for the conversion, so
			// the caption names the system the entered point is converted into.
			int p19ZahyouNaven = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
			String zahyou_system_na = JSokutiSeika.Get19Zahyo_suuzi(p19ZahyouNaven);
			((TextView)findViewById(R.id.br_brk_edit1_caption_19)).setText(zahyou_system_na + "系");
			//読み込みデータ設定
			((TextView)findViewById(R.id.br_brk_edit1_edit)).setText(m_dscreensetup_datas.ten_name);
			((TextView)findViewById(R.id.br_brk_edit2_edit)).setText(m_dscreensetup_datas.lat_value);
			((TextView)findViewById(R.id.br_brk_edit3_edit)).setText(m_dscreensetup_datas.lon_value);
			((TextView)findViewById(R.id.br_brk_edit4_edit)).setText(m_dscreensetup_datas.z_value);
			// Hidden here, so a subclass must call setDispMsg after this method or its text would
			// be hidden again.
			findViewById(R.id.br_brk_disp_msg_area).setVisibility(View.GONE);
		}catch(Throwable e){
			AppData.SCH2(e.toString());
		}
	}
	public void setDispMsg(String set){
		((TextView)findViewById(R.id.br_brk_disp_msg)).setText(set);
		findViewById(R.id.br_brk_disp_msg_area).setVisibility(View.VISIBLE);
	}

	//============================================================================================
	//region画面制御
	//============================================================================================
	//ボタンイベントオンクリック----------------------------------------
	@Override public void onClick(View view) {
    	int id = view.getId();
		if(id == R.id.idok){
			//----------------------------------------
			String Edit1_tenname = ((EditText)findViewById(R.id.br_brk_edit1_edit)).getText().toString().trim();
			// Unlike the name, latitude, longitude and Z are not trimmed; spaces inside them count
			// as separators in checkLatLon.
			String EditLat_str   = ((EditText)findViewById(R.id.br_brk_edit2_edit)).getText().toString();
			String EditLon_str   = ((EditText)findViewById(R.id.br_brk_edit3_edit)).getText().toString();
			String EditZ_str     = ((EditText)findViewById(R.id.br_brk_edit4_edit)).getText().toString();

			//----------------------------------------点名
			if(Edit1_tenname.compareTo("") == 0){
				// The name must be non-empty after trimming and free of commas; each failure shows
				// its own message and leaves the panel open.
				JAlertDialog2.showHai(pappPointa, "確認", "点名がありません。");return;}
			//点名にカンマはNG
			if(Edit1_tenname.indexOf(',') != -1){
					JAlertDialog2.showHai(pappPointa, "確認", "点名にはカンマは使用できません。");return;}
			//----------------------------------------
			StringBuilder sbretlat = new StringBuilder();
			StringBuilder sbretlon = new StringBuilder();
			//mainusu-----------------------------
			EditLat_str = EditLat_str.replace("−", "-");
			EditLon_str = EditLon_str.replace("−", "-");
			// Both coordinates are checked even if the first fails, so all error texts can be
			// shown together.
			boolean bret_lat = checkLatLon(EditLat_str, "緯度", sbretlat);
			boolean bret_lon = checkLatLon(EditLon_str, "経度", sbretlon);
			//Z軸チェック
			String sretz = "";
			// Z is validated here, so the Double.parseDouble on it further down is reached only
			// after this check has passed.
			if(jbase.DoubleCheck(EditZ_str) == false){
				sretz = "Zの値が正しくありません。";
			}
			//----------------
			if(bret_lat == true && bret_lon == true && sretz.compareTo("") == 0){
			}else{
				// Joins the non-empty messages with line breaks, e.g. an empty latitude and a bad
				// Z give "緯度の値が正しくありません。" and "Zの値が正しくありません。" on two lines.
				String sdisp = sbretlat.toString();
				if(sbretlon.toString().compareTo("") != 0){
					if(sdisp.compareTo("") != 0){sdisp += "\n";}
					sdisp += sbretlon.toString();
				}
				if(sretz.compareTo("") != 0){
					if(sdisp.compareTo("") != 0){sdisp += "\n";}
					sdisp += sretz;
				}
				JAlertDialog2.showHai(pappPointa, "確認", sdisp);return;
			}
			int p19ZahyouNaven = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
			// The conversion gets the same separator set that checkLatLon splits on, so a string
			// that passed the check is split the same way.
			double ddval1 = jkeisan.StringDohunbyo2DDddddd(EditLat_str, "[-− 　]" );
			double ddval2 = jkeisan.StringDohunbyo2DDddddd(EditLon_str, "[-− 　]" );
			//日本の範囲外はエラー
			if(checkLatLonInJapan(ddval1, ddval2) == false){
				JAlertDialog2.showHai(pappPointa, "確認", "日本の緯度・経度から、離れた値が入力されています。");return;
			}
			JDPoint retdp = jkeisan.GPSZahyouKeisanEngineNew(ddval1, ddval2, p19ZahyouNaven, 1);
			//セット
			Object[] retobj = new Object[4];
			retobj[0] = Edit1_tenname;
			JDPointZTime retpt = new JDPointZTime();
			retpt.x = jkeisan.suti_cut(retdp.x, 3, 1);
			retpt.y = jkeisan.suti_cut(retdp.y, 3, 1);
			double dretz = jkeisan.suti_cut(Double.parseDouble(EditZ_str), 3, 1); //Z軸座標
			//----------------
			retobj[1] = retpt.x;
			retobj[2] = retpt.y;
			retobj[3] = dretz;
			//----------------
			if(callBackOnOKEvent(retobj)) {
				OnOK();
			}
		} else if(id == R.id.idcancel){
			OnCancel();
		}
	}
	/**
	 * The base version accepts nothing, so with this class alone OK never closes the panel;
	 * overrides return true to close it.
	 */
	public boolean callBackOnOKEvent(Object... data) {return false;}//継承先でこれを使ってデータのチェックをする
	/**
	 * Appends one message to retstr and returns false on the first problem found. Accepted forms
	 * are decimal degrees (one part), degrees and minutes (two parts) or degrees, minutes and
	 * seconds (three parts), split on hyphen, full-width minus, space or full-width space; e.g.
	 * "35 40 12.5" gives 35, 40 and 12.5. Degrees must be below 360, minutes and seconds below 60.
	 */
	public boolean checkLatLon(String checkstr,String kensa_name,StringBuilder retstr){
		if(checkstr.compareTo("") == 0){
			retstr.append(kensa_name + "の値が正しくありません。");
			return false;
		}else{
			// A leading hyphen is refused as a negative value before any other test.
			if(checkstr.substring(0,1).compareTo("-") == 0){
				retstr.append(kensa_name + "はマイナスの値は使用できません。");
				return false;
			}else{
				//数字以外のチェック
				{
					int dotKazu = 0;
					// Splitting on the empty pattern yields one entry per character, so this
					// counts dots in the whole string; two or more anywhere, as in "35.5 40.2",
					// fail.
					String[] charary = checkstr.split(""); //文字列解析ok
					for(int n = 0;n < charary.length ;n++){
						if(".".compareTo(charary[n]) == 0){dotKazu++;}
					}
					if(dotKazu >= 2) {
						retstr.append(kensa_name + "の値が正しくありません。");
						return false;
					}
					//数字・ドット・区切り文字以外NG
					Pattern pattern = Pattern.compile("^([0-9]|\\.|-|−| |　)+$");
					Matcher matcher = pattern.matcher(checkstr);
					if (!matcher.matches()){
						retstr.append(kensa_name + "の値が正しくありません。");
						return false;
					}
				}
				//区切り文字別チェック
				String[] ret = checkstr.split("[-− 　]");
				//区切りなしで[000.0000]
				if(ret.length == 1){
					if(jbase.DoubleCheck(ret[0]) == false) {
						retstr.append(kensa_name + "の値が正しくありません。");
						return false;
					}
					//大の角度一つ
					if(Math.abs(Double.parseDouble(ret[0])) >= 360){
						retstr.append(kensa_name + "の値が正しくありません。");
						return false;
					}
				}
				//経度入力で[000-00.00]
				else if(ret.length == 2){
					//座標系にピリオドが入るのはNG
					if(ret[0].indexOf(".") != -1){
						retstr.append(kensa_name + "の値が正しくありません。");
						return false;
					}
					if(jbase.DoubleCheck(ret[0]) == false
					|| jbase.DoubleCheck(ret[1]) == false) {
						retstr.append(kensa_name + "の値が正しくありません。");
						return false;
					}
					//大の角度一つ
					if(Math.abs(Double.parseDouble(ret[0])) >= 360
					|| Math.abs(Double.parseDouble(ret[1])) >= 60){
						retstr.append(kensa_name + "の値が正しくありません。");
						return false;
					}
				}
				//経度入力で[000-00-00]
				else if(ret.length == 3){
					//座標系にピリオドが入るのはNG
					{
						if(ret[0].indexOf(".") != -1){
							retstr.append(kensa_name + "の値が正しくありません。");
							return false;
						}
						if(ret[1].indexOf(".") != -1){
							retstr.append(kensa_name + "の値が正しくありません。");
							return false;
						}
					}
					if(jbase.DoubleCheck(ret[0]) == false
					|| jbase.DoubleCheck(ret[1]) == false
					|| jbase.DoubleCheck(ret[2]) == false) {
						retstr.append(kensa_name + "の値が正しくありません。");
						return false;
					}
					//大の角度一つ
					if(Math.abs(Double.parseDouble(ret[0])) >= 360
					|| Math.abs(Double.parseDouble(ret[1])) >= 60
					|| Math.abs(Double.parseDouble(ret[2])) >= 60){
						retstr.append(kensa_name + "の値が正しくありません。");
						return false;
					}
				}
				else{
					retstr.append(kensa_name + "の値が正しくありません。");
					return false;
				}
				return true;
			}
		}
	}
	//========================================================
	@Override public void OnOK(){
		m_parentKanriClass2.popView();
	}
	@Override public void OnCancel(){
		m_parentKanriClass2.popView();
	}
	//============================================================================================
	//regionhereyouwant
	//============================================================================================
	//日本の緯度・経度の範囲内か
	public static boolean checkLatLonInJapan(double lat, double lon) {
		// Bounds are inclusive, so latitude 48.0 with longitude 121.0 passes while latitude 16.9
		// fails.
		return lat >= 17.0 && lat <= 48.0 && lon >= 121.0 && lon <= 158.0;
	}

} //クラス終端
