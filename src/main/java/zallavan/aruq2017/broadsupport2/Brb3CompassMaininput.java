/*
 * Runs a traverse input screen over the shared editing table that AppData2.GetEdittingCompassData
 * returns. SetDisplay fills the form from a stored record, or, on the new page, from defaults
 * taken from the previous record. RecordPage reads the form (or a laser observation passed on by
 * OnLaserData) and validates it with CheckInput. It then writes the record, reruns
 * FullArrayRemaker.RecalTigerSup, redisplays the page and writes a backup. These paths share
 * m_CurrentPage, the radial instrument name, the reverse and end-lock flags and the offset
 * strings, most of which reset after each new record. KakuteiCompass turns the finished table into
 * points and a boundary line in figure data 0.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.ActzContextMenuSupport;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.andaruq.databinding.Brb3CompassMaininputBinding;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.CpsInpDataEdit;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JBspID;
import zallavan.aruq2017.basedata.JKuiTextController;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.cmLoadOfSmz;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import zallavan.aruq2017.cpscalculation.FullArrayRemaker;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import zallavan.aruq2017.operation3.cmHen3CompassHousyaSitenOperation;
import zallavan.aruq2017.operation3.cmHen3CompassSOperation;
import zallavan.aruq2017.operation3.cmHen3CompassWriteViewmodeOperation;
import zallavan.aruq2017.operation3.cmOperationBASEforZulook;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.broadsupport3.AxChangeBroadBase3;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3PropChibantenmei;
import zallavan.broadsupport3.Brb3PropCpsSettei;
import zallavan.broadsupport3.floatingTest.Br3popup_opeTitleBar;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * コンパス（トラバース）入力画面。
 * 始点(m_StartPoint)から、器械点・目標点・方位・高度角・斜距離を1ページ1レコードで編集中テーブル
 * (AppData2.GetEdittingCompassData)へ入れていきます。ページ0の器械点は始点、最終ページの次が新規入力ページです。
 * 方位は真北角(m_makitaKobetsu)を加えた値で記録し、画面には観測した方位で表示します。
 * レーザー距離計の観測はm_LaerCompassEcnetで受け、最新ページなら記録して次のページへ進みます。
 * 確定で結合点(終点)への閉合差を配布し、点と境界線を図面0へ書き出して、テーブルをコンパスデータへ登録します。
 */
public class Brb3CompassMaininput extends AxViewBase3 implements View.OnClickListener {

	static int m_Debug = 0;
	/**
	 * The constructor casts its Context to this type before its try block, so any other Context
	 * fails with ClassCastException.
	 */
	ActAndAruqActivity pappPointa = null;
	Brb3CompassMaininputBinding m_bind = null;

	/** 記録種別(m_RecordMode) 0:境界点の測点(V) 1:境界なしの測点(-) 2:放射の境界点(K) */
	public static final int REC_KYOKAI = 0;
	public static final int REC_KYOKAINASI = 1;
	/**
	 * Records in this mode are never accepted as an instrument point by CheckInput.
	 */
	public static final int REC_HOUSYA = 2;

	/** 最初の目標点の点番 0はカウントダウンまたは始点からの自動 */
	public int m_InitMokuhyoTenban = 0;
	/** 始点で検索した真北角を直接使う時の値（未設定はDouble.MAX_VALUE） */
	public double m_ippatsume_makita_kaku = Double.MAX_VALUE;
	/** 点番を減らしていくモード */
	protected boolean m_Tenmei_CountDown = false;
	/** trupulsecmファイルがある時の試験モード(100m未満に±5cmのばらつき) */
	protected boolean m_trupulse_cm_mode = false;
	/** 入力途中から再開した（文書・再編集） */
	public boolean m_SaveBreakFlag = false;
	/** バックアップ(cpbak)から再開した。この時は入力中のバックアップを作らない */
	public boolean m_SaveBreakFlagSUND = false;

	/** 器械高・目標高のオフセット "器械・目標" (x.xxx・x.xxx)、無しは"" */
	public String m_OffsetOfTakasa = "";
	/** 水平オフセット "器械・目標"、無しは"" */
	public String m_OffsetOfWide = "";
	/** 1:オフセットを次の記録にも続けて使う */
	public int m_CpsKitakasaRenzoku2 = 0;

	/** マップ表示中のコンパス路線確認オペレーション（入力画面表示中はnull） */
	public cmHen3CompassWriteViewmodeOperation m_CpsWriteViewmodeOpe = null;

	/** 表示中のページ（レコード番号、レコード数と同じなら新規入力ページ） */
	protected int m_CurrentPage = 0;
	/** 放射の器械点名（nullは放射でない） */
	protected String m_HousyaKikai = null;
	/** 次の観測は逆方向（目標から器械を見た） */
	protected boolean m_GyakuMode = false;
	/** 新規ページの目標点を終点にする（記録したら外れる） */
	protected boolean m_EndLock = false;

	/**
	 * Its tag values are the REC_ constants as strings, and RecordPage reads them back through
	 * ParseIntOr.
	 */
	ASpinner m_SpinnerKyokai = new ASpinner();
	ASpinner m_SpinnerKuisyu = new ASpinner();
	cmLoadOfSmz.JZokuseiSelectPackage m_zokusePackageMenu = null;
	/**
	 * Chosen on the first backup and reused after that, so every later backup from this screen
	 * overwrites the same file.
	 */
	String m_cpbakFileName = null;

	/**
	 * Slot i of both arrays is attribute i; a checked box makes the new page copy that slot from
	 * the previous record.
	 */
	final EditText[] m_ZokuEdit = new EditText[8];
	final CheckBox[] m_ZokuRenzoku = new CheckBox[8];

	public Brb3CompassMaininput(Context context) {
		super(context);
		pappPointa = (ActAndAruqActivity) context;
		try {
			// Inflating with attach set to true places the layout inside this view.
			m_bind = Brb3CompassMaininputBinding.inflate(pappPointa.getLayoutInflater(), this, true);
			setWillNotDraw(false);

			m_ZokuEdit[0] = m_bind.brTenzokuchangeZoku1; m_ZokuEdit[1] = m_bind.brTenzokuchangeZoku2;
			m_ZokuEdit[2] = m_bind.brTenzokuchangeZoku3; m_ZokuEdit[3] = m_bind.brTenzokuchangeZoku4;
			m_ZokuEdit[4] = m_bind.brTenzokuchangeZoku5; m_ZokuEdit[5] = m_bind.brTenzokuchangeZoku6;
			m_ZokuEdit[6] = m_bind.brTenzokuchangeZoku7; m_ZokuEdit[7] = m_bind.brTenzokuchangeZoku8;
			m_ZokuRenzoku[0] = m_bind.checkRenzokuB1; m_ZokuRenzoku[1] = m_bind.checkRenzokuB2;
			m_ZokuRenzoku[2] = m_bind.checkRenzokuB3; m_ZokuRenzoku[3] = m_bind.checkRenzokuB4;
			m_ZokuRenzoku[4] = m_bind.checkRenzokuB5; m_ZokuRenzoku[5] = m_bind.checkRenzokuB6;
			m_ZokuRenzoku[6] = m_bind.checkRenzokuB7; m_ZokuRenzoku[7] = m_bind.checkRenzokuB8;

			// Every view listed here routes to onClick, which dispatches on the view id.
			View[] clicks = {
					m_bind.pagemove001, m_bind.pagemove002, m_bind.pagemovenext,
					m_bind.cpsCpskakutei, m_bind.cpsCpskakutei00,
					m_bind.cpsMapdispsenni, m_bind.cpsMapdispsenni00,
					m_bind.cpsHousya, m_bind.cpsBtlinkonoff, m_bind.cpsHeadmenu, m_bind.cpsHeadbtn2,
					m_bind.endtenFree, m_bind.endtenHenkakutext,
					m_bind.checkGyaku, m_bind.checkOffset, m_bind.cpsMeasureOffsetHistory,
					m_bind.brZokuAllDisplaybtn, m_bind.brZokuAllHidebtn,
					m_bind.brTenzokuchangeBtn1, m_bind.brTenzokuchangeBtn2, m_bind.brTenzokuchangeBtn3,
					m_bind.brTenzokuchangeBtn4, m_bind.brTenzokuchangeBtn5, m_bind.brTenzokuchangeBtn6,
					m_bind.brTenzokuchangeBtn7, m_bind.brTenzokuchangeBtn8};
			for (View v : clicks) {
				v.setOnClickListener(this);
			}
			// 使わないボタン
			m_bind.cpsBtn6.setVisibility(View.GONE);
			m_bind.cpsBtn7.setVisibility(View.GONE);
			// 終点指示は新規入力だけ（OnLayoutInitialAfterで表示）
			m_bind.endtenFree.setVisibility(View.INVISIBLE);

			try {
				m_zokusePackageMenu = new cmLoadOfSmz.JZokuseiSelectPackage(pappPointa, AppData2.m_zokuDtaController.m_pProcessOfsmzTanten);
				SetZokuseiCaption();
			} catch (Throwable e2) {
				AppData.SCH2(e2.toString());
			}

			// These are only the initial states of the continuation checkboxes; SetDisplay reads
			// the boxes each time it builds the new page.
			boolean kuiRen = AppData.m_Configsys.GetPropBoolean("cpssettei_kuisyurenzoku");
			boolean bikoRen = AppData.m_Configsys.GetPropBoolean("cpssettei_bikorenzoku");
			m_bind.checkRenzokuKuisyu.setChecked(kuiRen);
			for (CheckBox c : m_ZokuRenzoku) c.setChecked(bikoRen);

			m_bind.br2CompassMaininput.SetIMMofClickonHide();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	public String SetTitleBX3() {
		return "コンパス入力";
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		LayoutAutoResizeing();
	}

	/**
	 * 新規入力の初期化。再編集(Brb3CompassMaininputReEdit)は自分で初期化する
	 */
	@Override
	protected void OnLayoutInitialAfter() {
		try {
			m_Tenmei_CountDown = AppData.m_Configsys.GetPropBoolean("pCompassTenRenbanIncMode");
			// Only the presence of this file matters; it switches on the distance jitter in
			// DecodeOfCompase.
			m_trupulse_cm_mode = new File(jbase.CheckSDCard() + "trupulsecm").exists();

			CpsTableAndroid table = GetCpsEditingData();
			// Without an editing table the screen is left unconfigured.
			if (table == null) {
				return;
			}
			//真北角は始点で検索した値、なければ設定値（続き・バックアップからはテーブルの値）
			if ((m_SaveBreakFlag == false && m_SaveBreakFlagSUND == false) || MakitaOf(table) == Double.MAX_VALUE) {
				double makita = (m_ippatsume_makita_kaku != Double.MAX_VALUE)
						? m_ippatsume_makita_kaku : AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");
				table.m_makitaKobetsu = String.format("%.2f", makita);
			}
			// A stable table ID lets KakuteiCompass find the copy registered by an earlier
			// confirmation.
			if (table.m_TableID == null || table.m_TableID.compareTo("") == 0) {
				table.m_TableID = JBspID.GenerateID(0L).toString();
			}

			// The spinners are built here, before SetDisplay sets their selected values.
			SpinnerSetKyokai();
			SpinnerSetKuisyu();
			m_bind.endtenFree.setVisibility(View.VISIBLE);
			// The end lock starts off. The SetDisplay call that follows passes the record count,
			// which opens the new page, so a resumed table continues after its last record.
			m_EndLock = false;

			// 続きからなら最新ページ
			SetDisplay(table.m_pointArray.size(), new StringBuilder());

			// The laser listener is attached only when a device is already connected; otherwise
			// the connect button attaches it.
			if (pappPointa.GetASignalControlBtCompass() != null && pappPointa.GetASignalControlBtCompass().GetConnection()) {
				pappPointa.GetASignalControlBtCompass().SetEvent(m_LaerCompassEcnet);
			}
			updateBtConnectionIcon();
			IsDispHitakasaRenzoku();
			pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	@Override
	public void OnActive(int mode) {
		super.OnActive(mode);
		// Returns unless the first layout has finished and the screen has come back from the
		// hidden-list state, so the values being typed survive other returns.
		try {
			// マップから戻った時だけ表示し直す（小画面から戻った時は入力中の値を残す）
			if (GetCreateive_onLayPostFinish() == false || mode != AxChangeBroadBase3.ONACTIVE_OF_PushOfGoneList) {
				return;
			}
			// Clearing the map operation stops OnLaserData from forwarding events to it.
			m_CpsWriteViewmodeOpe = null;
			if (GetCpsEditingData() != null) {
				int size = GetCpsEditingData().m_pointArray.size();
				// Math.min keeps the page valid when records were deleted while the map was shown.
				SetDisplay(Math.min(m_CurrentPage, size), new StringBuilder());
			}
			updateBtConnectionIcon();
			IsDispHitakasaRenzoku();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * Every method fetches the shared editing table again through here rather than caching it, so
	 * a table replaced elsewhere is seen on the next call.
	 */
	public CpsTableAndroid GetCpsEditingData() {
		return AppData2.GetEdittingCompassData();
	}

	public int GetCurrentPage() {
		return m_CurrentPage;
	}

	/**
	 * Double.MAX_VALUE signals a null or unparsable string, or a null table; GetMakita turns that
	 * into 0.
	 */
	static double MakitaOf(CpsTableAndroid t) {
		try {
			return Double.parseDouble(t.m_makitaKobetsu);
		} catch (Throwable e) {
			return Double.MAX_VALUE;
		}
	}

	/** 真北角 */
	protected double GetMakita() {
		double m = MakitaOf(GetCpsEditingData());
		return (m == Double.MAX_VALUE) ? 0.0 : m;
	}

	//=====================================================================
	// 表示
	//=====================================================================

	/**
	 * ページを表示する。ページ番号がレコード数ならそのまま新規入力ページ
	 */
	protected boolean SetDisplay(int page, StringBuilder err) {
		try {
			CpsTableAndroid t = GetCpsEditingData();
			if (t == null) {
				err.append("コンパスデータがありません");
				return false;
			}
			int size = t.m_pointArray.size();
			// Out-of-range pages are clamped: page 7 with 3 records shows the new page 3, and page
			// -1 shows page 0.
			if (page < 0) page = 0;
			if (page > size) page = size;
			m_CurrentPage = page;

			String kikai;
			String moku;
			String hoko = "";
			String kodo = "";
			String kyori = "";
			int mode;
			int kui;
			ArrayList<String> zoku;
			if (page < size) {
				CpsInpDataEdit r = t.m_pointArray.get(page);
				kikai = r.m_kikaiName;
				moku = r.m_MokuName;
				// Records hold the bearing with the true-north angle added, so subtracting the
				// angle shows the observed value: a stored 95.50 with an angle of 5.50 passes
				// 90.00 to AutoKakudo.
				hoko = String.format("%.2f", jkeisan.AutoKakudo(r.m_hoko - GetMakita()));
				kodo = String.format("%.2f", r.m_kodo);
				kyori = String.format("%.3f", r.m_syakyori);
				mode = r.m_RecordMode;
				kui = r.m_kuiID;
				zoku = r.m_zokusei;
			} else {
				kikai = DefaultKikaiName();
				moku = DefaultMokuhyoName();
				// A new page inherits the last record's mode, except that an active radial
				// instrument forces REC_HOUSYA.
				mode = (size > 0) ? t.m_pointArray.get(size - 1).m_RecordMode : REC_KYOKAI;
				if (m_HousyaKikai != null) mode = REC_HOUSYA;
				if (size > 0 && m_bind.checkRenzokuKuisyu.isChecked()) {
					kui = t.m_pointArray.get(size - 1).m_kuiID;
				} else {
					kui = AppData2.GetInitionPointData().GetKuiHolds(1);
				}
				// Each slot starts from the initial point defaults and takes the previous record's
				// value instead when its continuation box is checked; missing entries become empty
				// strings.
				ArrayList<String> def = AppData2.GetInitionPointData().GetKuiZokuseiHolds(1, 8);
				zoku = new ArrayList<>();
				for (int i = 0; i < 8; i++) {
					String v = (def != null && i < def.size()) ? def.get(i) : "";
					if (size > 0 && m_ZokuRenzoku[i].isChecked()) {
						ArrayList<String> prev = t.m_pointArray.get(size - 1).m_zokusei;
						v = (prev != null && i < prev.size()) ? prev.get(i) : "";
					}
					zoku.add(v);
				}
			}

			// ページ0の器械点は始点で固定
			boolean kikaiFix = (page == 0);
			// Both views get the text, and visibility decides which one the user sees.
			m_bind.cpsMainedit11.setText(kikai);
			m_bind.cpsMainedit11Rdonly.setText(kikai);
			m_bind.cpsMainedit11.setVisibility(kikaiFix ? View.GONE : View.VISIBLE);
			m_bind.cpsMainedit11Rdonly.setVisibility(kikaiFix ? View.VISIBLE : View.GONE);
			// 終点へ向かう観測は目標点名を変えられない
			boolean mokuFix = IsEndName(moku);
			m_bind.cpsMainedit12.setText(moku);
			m_bind.cpsMainedit12Rdonly.setText(moku);
			m_bind.cpsMainedit12.setVisibility(mokuFix ? View.GONE : View.VISIBLE);
			m_bind.cpsMainedit12Rdonly.setVisibility(mokuFix ? View.VISIBLE : View.GONE);
			m_bind.cpsMaintext12D.setText(mokuFix ? "(終点)" : "");

			m_bind.cpsMainedit13.setText(hoko);
			m_bind.cpsMainedit14.setText(kodo);
			m_bind.cpsMainedit15.setText(kyori);

			m_SpinnerKyokai.setSpinnerTagValue(String.valueOf(mode), true);
			SetKuisyuDisp(kui);
			for (int i = 0; i < 8; i++) {
				m_ZokuEdit[i].setText((zoku != null && i < zoku.size()) ? zoku.get(i) : "");
			}

			// Pages count from 0 inside the code and from 1 on screen.
			m_bind.pagecurrentdisp.setText(page < size ? String.valueOf(page + 1) : "新規");
			m_bind.pagecurrentdispall.setText("/" + String.valueOf(size));
			m_bind.pagemove001.setEnabled(page > 0);
			// Forward stays enabled until the new page is reached.
			m_bind.pagemove002.setEnabled(page < size);
			m_bind.pagemovenext.setText(page < size ? "修正\n記録" : "記録");
			m_bind.endtenHenkakutext.setText(String.format(" 真北角: %.2f ", GetMakita()));
			m_bind.endtenFree.setText(t.m_EndPoint != null ? "終点\n" + t.m_EndPoint.m_tenname : "終点\n指示");
			m_bind.cpsHousya.setText(m_HousyaKikai != null ? "放射\n解除" : "放射");
			m_bind.cpsMeasureGyakuHistory.setText(m_GyakuMode ? "逆方向観測" : "");
			return true;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			err.append(e.toString());
			return false;
		}
	}

	private boolean IsEndName(String name) {
		CpsTableAndroid t = GetCpsEditingData();
		// An exact, case-sensitive match against the end point's name.
		return t != null && t.m_EndPoint != null && name != null && name.compareTo(t.m_EndPoint.m_tenname) == 0;
	}

	/** 新規ページの器械点：放射中はその点、それ以外は最後の測点（最初は始点） */
	protected String DefaultKikaiName() {
		CpsTableAndroid t = GetCpsEditingData();
		if (m_HousyaKikai != null) return m_HousyaKikai;
		// The instrument follows the target of the last record in GetLinePointOnlyApexesK; an
		// empty result falls back to the start point.
		ArrayList<CpsInpDataEdit> sokuten = t.GetLinePointOnlyApexesK();
		if (sokuten.size() == 0) return t.m_StartPoint.m_tenname;
		return sokuten.get(sokuten.size() - 1).m_MokuName;
	}

	/** 新規ページの目標点名 */
	protected String DefaultMokuhyoName() {
		CpsTableAndroid t = GetCpsEditingData();
		// The end-lock suggestion applies only while no record targets the end point yet.
		if (m_EndLock && t.m_EndPoint != null && FindMokuhyoIndex(t.m_EndPoint.m_tenname) == -1) {
			return t.m_EndPoint.m_tenname;
		}
		int size = t.m_pointArray.size();
		if (size == 0) {
			return FirstMokuhyoName(t.m_StartPoint.m_tenname);
		}
		// Otherwise the last record's target is stepped by +1, or by -1 in countdown mode.
		return NextTenName(t.m_pointArray.get(size - 1).m_MokuName, m_Tenmei_CountDown ? -1 : 1);
	}

	/**
	 * 最初の目標点名。m_InitMokuhyoTenbanがあれば始点の頭文字＋その番号、カウントダウンは始点の番号−1
	 */
	protected String FirstMokuhyoName(String startName) {
		// A start of "P005" with no preset number gives "P006", or "P004" when counting down. A
		// start with no trailing digits uses the configured prefix with 1. A preset number such as
		// 20 gives that same head with 20. Both of the last two are formatted through
		// GetformatTenketa.
		String[] sp = SplitTenName(startName);
		String head = sp[0];
		if (sp[1].compareTo("") == 0) {
			head = AppData.m_Configsys.GetPropString("p頂点名頭文字");
		}
		if (m_Tenmei_CountDown || m_InitMokuhyoTenban <= 0) {
			if (sp[1].compareTo("") != 0) {
				return NextTenName(startName, m_Tenmei_CountDown ? -1 : 1);
			}
			return String.format(Brb3PropChibantenmei.GetformatTenketa(), head, 1);
		}
		return String.format(Brb3PropChibantenmei.GetformatTenketa(), head, m_InitMokuhyoTenban);
	}

	/**
	 * 末尾の番号を増減した点名。桁数(0埋め)は元の名前に合わせる。例 "P009"+1→"P010"、"K3"-1→"K2"
	 */
	static String NextTenName(String name, int add) {
		String[] sp = SplitTenName(name);
		// A name with no trailing digits gets "1" appended, so "A" becomes "A1".
		if (sp[1].compareTo("") == 0) {
			return name + "1";
		}
		long n = Long.parseLong(sp[1]) + add;
		// Results below 0 are held at 0, and the digit width can only grow: "K0" minus 1 stays
		// "K0", and "P99" plus 1 becomes "P100".
		if (n < 0) n = 0;
		String num = String.valueOf(n);
		while (num.length() < sp[1].length()) num = "0" + num;
		return sp[0] + num;
	}

	/** 点名を頭文字と末尾の数字に分ける */
	static String[] SplitTenName(String name) {
		if (name == null) name = "";
		// Scans back over digits, so "AB12" splits into "AB" and "12", "12" into "" and "12", and
		// null into two empty strings.
		int i = name.length();
		while (i > 0 && Character.isDigit(name.charAt(i - 1))) i--;
		return new String[]{name.substring(0, i), name.substring(i)};
	}

	/** 目標点名のレコード番号。無ければ-1 */
	protected int FindMokuhyoIndex(String name) {
		CpsTableAndroid t = GetCpsEditingData();
		// The first matching record wins.
		for (int i = 0; i < t.m_pointArray.size(); i++) {
			if (t.m_pointArray.get(i).m_MokuName.compareTo(name) == 0) return i;
		}
		return -1;
	}

	private void SetZokuseiCaption() {
		TextView[] caps = {m_bind.brTenzokuchangeCap1, m_bind.brTenzokuchangeCap2, m_bind.brTenzokuchangeCap3,
				m_bind.brTenzokuchangeCap4, m_bind.brTenzokuchangeCap5, m_bind.brTenzokuchangeCap6,
				m_bind.brTenzokuchangeCap7, m_bind.brTenzokuchangeCap8};
		Button[] btns = {m_bind.brTenzokuchangeBtn1, m_bind.brTenzokuchangeBtn2, m_bind.brTenzokuchangeBtn3,
				m_bind.brTenzokuchangeBtn4, m_bind.brTenzokuchangeBtn5, m_bind.brTenzokuchangeBtn6,
				m_bind.brTenzokuchangeBtn7, m_bind.brTenzokuchangeBtn8};
		int zokuMax = AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.size();
		// Buttons become INVISIBLE rather than GONE, so hidden slots keep their layout space; a
		// slot with no selectors, or beyond the schema, gets no menu.
		for (int i = 0; i < 8; i++) {
			if (i < zokuMax) {
				caps[i].setText(AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.get(i).m_Title);
				if (AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.get(i).m_zokuSelecters == null) {
					btns[i].setVisibility(View.INVISIBLE);
				}
			} else {
				caps[i].setText(String.format("属性%d", i + 1));
				btns[i].setVisibility(View.INVISIBLE);
			}
		}
	}

	/** 記録種別のスピナー */
	protected void SpinnerSetKyokai() {
		m_SpinnerKyokai.pappPointa = pappPointa;
		m_SpinnerKyokai.m_parentWindow = this;
		ArrayList<ASpinner.ASpinnerContent> cont = new ArrayList<>();
		cont.add(new ASpinner.ASpinnerContent("境界点(V)", String.valueOf(REC_KYOKAI)));
		cont.add(new ASpinner.ASpinnerContent("測点 境界なし(-)", String.valueOf(REC_KYOKAINASI)));
		cont.add(new ASpinner.ASpinnerContent("放射 境界点(K)", String.valueOf(REC_HOUSYA)));
		m_SpinnerKyokai.SetContents(cont, true);
		// Starts on REC_KYOKAI; the change callback only counts.
		m_SpinnerKyokai.SpinnerSet2025(m_bind.cpsKyokaiselectbtnA, m_bind.cpsKyokaiselectbtnB, "記録種別",
				String.valueOf(REC_KYOKAI), integer -> m_Debug++);
	}

	/** 杭種のスピナー */
	protected void SpinnerSetKuisyu() {
		m_SpinnerKuisyu.pappPointa = pappPointa;
		m_SpinnerKuisyu.m_parentWindow = this;
		ArrayList<ASpinner.ASpinnerContentKui> cont = new ArrayList<>();
		for (JKuiTextController.JKuiOneData k : AppData2.m_pKuiControllerl.m_pKuiArray) {
			cont.add(new ASpinner.ASpinnerContentKui(k.m_kuiname, String.valueOf(k.m_kuiID), k.m_color, k.m_apexMarkId));
		}
		m_SpinnerKuisyu.SetContentsKui(cont, true);
		SetKuisyuDisp(AppData2.GetInitionPointData().GetKuiHolds(1));
	}

	private void SetKuisyuDisp(int kuiID) {
		m_SpinnerKuisyu.SpinnerSet2025Kui(m_bind.cpsKuisyuselecttextA, m_bind.cpsKuisyuselectbtnB, "杭種",
				String.valueOf(kuiID), integer -> m_Debug++);
		m_bind.cpsKuisyuselecttextA.setText(AppData2.m_pKuiControllerl.GetNameFromID(kuiID));
	}

	/**
	 * Parses the string ID stored in the text view's contextmenuOfValue tag; a missing or
	 * non-numeric tag yields 0.
	 */
	private int GetKuisyuSelect() {
		try {
			return Integer.parseInt((String) m_bind.cpsKuisyuselecttextA.getTag(R.id.contextmenuOfValue));
		} catch (Throwable e) {
			return 0;
		}
	}

	/** オフセット表示を更新（Brb3CompassOffsetViewから戻った時） */
	public void IsDispHitakasaRenzoku() {
		try {
			StringBuilder sb = new StringBuilder();
			Brb3CompassOffsetView.CpsHWOffsetClass cof = Brb3CompassOffsetView.GetOffset2008Mode(m_OffsetOfTakasa, m_OffsetOfWide);
			if (cof != null) {
				sb.append(String.format("器械高%.3f 目標高%.3f", cof.ih, cof.fh));
				if (cof.wideKi != 0 || cof.wideMoku != 0) {
					sb.append(String.format(" 水平%.3f/%.3f", cof.wideKi, cof.wideMoku));
				}
				if (m_CpsKitakasaRenzoku2 == 1) sb.append(" (連続)");
			}
			// When GetOffset2008Mode returns null, the summary is left empty and the box
			// unchecked, so the checkbox always mirrors the stored offset strings rather than the
			// click.
			m_bind.checkOffset.setChecked(cof != null);
			m_bind.offsetSyakyoiLook.setText(sb.toString());
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/** BT接続状態のアイコン */
	public void updateBtConnectionIcon() {
		try {
			boolean isConnect = false;
			if (pappPointa.GetASignalControlBtCompass() != null) {
				isConnect = pappPointa.GetASignalControlBtCompass().GetConnection();
			}
			if (isConnect) {
				m_bind.cpsBtConnectionIcon.setImageResource(R.drawable.icon_bt_on_cps);
				m_bind.cpsBtConnectionIcon.setContentDescription("Bluetooth接続中");
				m_bind.cpsBtlinkonoff.setText("切断");
			} else {
				m_bind.cpsBtConnectionIcon.setImageResource(R.drawable.icon_bt_off_cps);
				m_bind.cpsBtConnectionIcon.setContentDescription("Bluetooth未接続");
				m_bind.cpsBtlinkonoff.setText("接続");
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * マップ画面のタイトル欄にコンパスの状態を出す
	 */
	public void setOpeTitleContents_CpsMain() {
		try {
			Brb3MainCadScreen scr = pappPointa.GetCadScreenFromBroad2();
			CpsTableAndroid t = GetCpsEditingData();
			// Returns without change when the map screen or the table is missing.
			if (scr == null || t == null) return;
			int size = t.m_pointArray.size();
			ArrayList<Br3popup_opeTitleBar.TitleValueItem> items = new ArrayList<>();
			items.add(new Br3popup_opeTitleBar.TitleValueItem("頁", m_CurrentPage < size
					? String.format("%d/%d", m_CurrentPage + 1, size) : String.format("新規/%d", size)));
			items.add(new Br3popup_opeTitleBar.TitleValueItem("器械点", m_bind.cpsMainedit11.getText().toString()));
			items.add(new Br3popup_opeTitleBar.TitleValueItem("目標点", m_bind.cpsMainedit12.getText().toString()));
			scr.setTitleMock(true, "コンパス路線確認", true, items, 0, Brb3MainCadScreen.TITLE_INFO_MODE_COMPASS, null, null);

			// The placeholders stay when no record exists; otherwise the values come from the last
			// record, not from the page on display.
			String houi = "000.00", kodo = "000.00", kyori = "00000.000";
			if (size > 0) {
				CpsInpDataEdit r = t.m_pointArray.get(size - 1);
				houi = String.format("%.2f", jkeisan.AutoKakudo(r.m_hoko - GetMakita()));
				kodo = String.format("%.2f", r.m_kodo);
				kyori = String.format("%.3f", r.m_syakyori);
			}
			if (scr.m_opeTitleView != null) {
				((TextView) scr.m_opeTitleView.findViewById(R.id.tv_measure_houi_value)).setText(houi);
				((TextView) scr.m_opeTitleView.findViewById(R.id.tv_measure_koudo_value)).setText(kodo);
				((TextView) scr.m_opeTitleView.findViewById(R.id.tv_measure_syakyori_value)).setText(kyori);
				((TextView) scr.m_opeTitleView.findViewById(R.id.tv_measure_sub_title)).setText("最終観測");
				scr.m_opeTitleView.findViewById(R.id.layout_compass_measure_values).setVisibility(View.VISIBLE);
			}
			// The indicator shows whenever the distance offset that DecodeOfCompase adds is
			// nonzero.
			boolean ofs = jkeisan.EQ(AppData.m_Configsys.GetPropDouble("compass_syakyori_offset"), 0d) == false;
			scr.findViewById(R.id.compass_offset_use_txt).setVisibility(ofs ? View.VISIBLE : View.GONE);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	//=====================================================================
	// ボタン
	//=====================================================================
	@Override
	public void onClick(View v) {
		try {
			int id = v.getId();
			if (id == R.id.pagemove001) {
				// Page moves go through SetDisplay, which clamps at 0 and at the new page.
				SetDisplay(m_CurrentPage - 1, new StringBuilder());
			} else if (id == R.id.pagemove002) {
				SetDisplay(m_CurrentPage + 1, new StringBuilder());
			} else if (id == R.id.pagemovenext) {
				StringBuilder err = new StringBuilder();
				if (RecordPage(null, err) == false) {
					JAlertDialog2.showHai(pappPointa, "確認", err.toString());
				}
			} else if (id == R.id.cps_cpskakutei || id == R.id.cps_cpskakutei00) {
				KakuteiKakunin();
			} else if (id == R.id.cps_mapdispsenni || id == R.id.cps_mapdispsenni00) {
				MapHe_OpeStarter(true);
			} else if (id == R.id.cps_housya) {
				HousyaClick();
			} else if (id == R.id.cps_btlinkonoff) {
				// Connecting is refused only when there is neither a saved device address nor a
				// controller object.
				if (AppData.m_Configsys.GetPropString("COMPASS_機器MAC").compareTo("") == 0
						&& pappPointa.GetASignalControlBtCompass() == null) {
					Toast.makeText(pappPointa, "接続する機器が選択されていません", Toast.LENGTH_SHORT).show();
					return;
				}
				pappPointa.BTConnecttionOnLinkExec(null, m_LaerCompassEcnet);
				// The icon reads the connection state again one second later instead of right
				// away.
				ActAndAruqActivity.m_handler.postDelayed(this::updateBtConnectionIcon, 1000);
			} else if (id == R.id.cps_headmenu) {
				HeadMenu(v);
			} else if (id == R.id.cps_headbtn2) {
				OnCancel();
			} else if (id == R.id.endten_free) {
				EndtenClick();
			} else if (id == R.id.endten_henkakutext) {
				MakitaChange();
			} else if (id == R.id.checkGyaku) {
				// The flag applies only to the next new record; RecordPage clears it after adding
				// one.
				m_GyakuMode = !m_GyakuMode;
				m_bind.cpsMeasureGyakuHistory.setText(m_GyakuMode ? "逆方向観測" : "");
			} else if (id == R.id.checkOffset || id == R.id.cps_measure_offset_history) {
				IsDispHitakasaRenzoku();
				pappPointa.m_axBroad3Change.PushView(Brb3CompassOffsetView.class.getName(), true);
			} else if (id == R.id.br_zoku_all_displaybtn) {
				m_bind.cpsZokuselistInputt.setVisibility(View.VISIBLE);
			} else if (id == R.id.br_zoku_all_hidebtn) {
				m_bind.cpsZokuselistInputt.setVisibility(View.GONE);
			} else {
				int[] zokuBtns = {R.id.br_tenzokuchange_btn1, R.id.br_tenzokuchange_btn2, R.id.br_tenzokuchange_btn3,
						R.id.br_tenzokuchange_btn4, R.id.br_tenzokuchange_btn5, R.id.br_tenzokuchange_btn6,
						R.id.br_tenzokuchange_btn7, R.id.br_tenzokuchange_btn8};
				// The remaining ids are the attribute buttons: button i opens the selector menu of
				// attribute i, whose value goes into the matching field found under this view.
				for (int i = 0; i < 8; i++) {
					if (id == zokuBtns[i]) {
						m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa, this, (Button) v, i);
						return;
					}
				}
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	private void HeadMenu(View v) {
		// This follows the same pattern as cmLoadOfSmz: attach a listener, open the menu by long
		// click, then detach it. seq carries on into SetrecordAllDeleteMenu so the item ids keep
		// counting.
		v.setOnCreateContextMenuListener(new ActzContextMenuSupport.OnCreateContextMenuListener2(null) {
			@Override
			public void onCreateContextMenu(ContextMenu menu, View menuView, ContextMenu.ContextMenuInfo menuInfo) {
				int seq = 0;
				pappPointa.m_ContextSupporter.CallBackActivityResultRegistO2(menu, "表示中のレコード削除", seq++, null, itemObj -> DeleteCurrentRecord());
				pappPointa.m_ContextSupporter.CallBackActivityResultRegistO2(menu, "オフセット設定", seq++, null,
						itemObj -> pappPointa.m_axBroad3Change.PushView(Brb3CompassOffsetView.class.getName(), true));
				pappPointa.m_ContextSupporter.CallBackActivityResultRegistO2(menu, "コンパス設定", seq++, null,
						itemObj -> pappPointa.m_axBroad3Change.PushView(Brb3PropCpsSettei.class.getName()));
				SetrecordAllDeleteMenu(menu, seq);
			}
		});
		v.performLongClick();
		v.setOnCreateContextMenuListener(null);
	}

	/**
	 * メニューの取消・一括削除（再編集は差し替える）
	 */
	void SetrecordAllDeleteMenu(ContextMenu menu, int context_id) {
		pappPointa.m_ContextSupporter.CallBackActivityResultRegistO2(menu, "観測キャンセル", context_id++, null,
				itemObj -> CancelKakunin());
		pappPointa.m_ContextSupporter.CallBackActivityResultRegistO2(menu, "全レコード削除", context_id++, null,
				itemObj -> JAlertDialog2.showMessageType2Dismiss(pappPointa, "削除確認", "入力した全レコードを削除します。よろしいですか？",
						"はい", "キャンセル", (bundle, isOk) -> {
							if (JAlertDialog2.isOk(bundle, isOk)) {
								// Recalculating an empty table and then showing page 0 lands on
								// the new page, since the record count is now 0.
								GetCpsEditingData().m_pointArray.clear();
								new FullArrayRemaker(GetCpsEditingData()).RecalTigerSup(new StringBuilder());
								SetDisplay(0, new StringBuilder());
								WriteCpsBackup();
								pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
							}
						}));
	}

	private void CancelKakunin() {
		JAlertDialog2.showMessageType2Dismiss(pappPointa, "観測キャンセル", "入力中のコンパスデータを破棄して終了します。よろしいですか？",
				"はい", "キャンセル", (bundle, isOk) -> {
					if (JAlertDialog2.isOk(bundle, isOk)) {
						CompassExit();
					}
				});
	}

	/** 戻るは観測キャンセルの確認 */
	@Override
	public void OnCancel() {
		CancelKakunin();
	}

	private void DeleteCurrentRecord() {
		CpsTableAndroid t = GetCpsEditingData();
		if (m_CurrentPage >= t.m_pointArray.size()) {
			Toast.makeText(pappPointa, "新規ページは削除できません", Toast.LENGTH_SHORT).show();
			return;
		}
		// Captured now, so the dialog deletes the record that was on screen when it opened;
		// afterwards the same index shows the following record or the new page.
		final int page = m_CurrentPage;
		String name = t.m_pointArray.get(page).m_MokuName;
		JAlertDialog2.showMessageType2Dismiss(pappPointa, "削除確認", String.format("レコード[%s]を削除します。よろしいですか？", name),
				"はい", "キャンセル", (bundle, isOk) -> {
					if (JAlertDialog2.isOk(bundle, isOk)) {
						new FullArrayRemaker(GetCpsEditingData()).RecalFullZahyoDeleteRecord(page, new StringBuilder());
						SetDisplay(page, new StringBuilder());
						WriteCpsBackup();
						pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
					}
				});
	}

	private void HousyaClick() {
		if (m_HousyaKikai != null) {
			// Releasing radial mode redisplays the current page, so the defaults go back to the
			// last survey point.
			m_HousyaKikai = null;
			SetDisplay(m_CurrentPage, new StringBuilder());
			return;
		}
		// 放射の器械点をマップで選ぶ
		m_parentKanriClass2.popViewGone();
		// The screen is hidden while the map operation picks the radial instrument.
		cmHen3CompassHousyaSitenOperation ope = new cmHen3CompassHousyaSitenOperation(
				(BearAruqPlaceActivity) pappPointa, pappPointa.m_Aruq2DContenaView.m2DView);
		pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIA(dcOpeCodeOneTec.OPECODE.H3CPSHOSYASTAT, ope);
	}

	/**
	 * 放射の器械点を決める（cmHen3CompassHousyaSitenOperationから）
	 */
	public void SetHousyaSet(String kikaiName) {
		m_HousyaKikai = kikaiName;
		CpsTableAndroid t = GetCpsEditingData();
		// Jumping to the new page makes DefaultKikaiName offer the radial instrument.
		SetDisplay(t.m_pointArray.size(), new StringBuilder());
		Toast.makeText(pappPointa, String.format("放射器械点[%s]", kikaiName), Toast.LENGTH_SHORT).show();
	}

	private void EndtenClick() {
		CpsTableAndroid t = GetCpsEditingData();
		if (t.m_EndPoint != null) {
			JAlertDialog2.showMessageType2Dismiss(pappPointa, "終点", String.format("終点[%s]を解除しますか？", t.m_EndPoint.m_tenname),
					"解除", "キャンセル", (bundle, isOk) -> {
						if (JAlertDialog2.isOk(bundle, isOk)) {
							EndPointOperateEnd(null, false);
						}
					});
			return;
		}
		// 終点をマップで選ぶ（コンパスオペレーションを結合点指示モードへ）
		cmOperationBASEforZulook ope = pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem
				.GetOperationH2ForClassName(cmHen3CompassSOperation.class.getName());
		if (ope == null) {
			Toast.makeText(pappPointa, "コンパス操作がありません", Toast.LENGTH_SHORT).show();
			return;
		}
		// The choice continues on the map, in the compass operation's end-point mode.
		m_parentKanriClass2.popViewGone();
		((cmHen3CompassSOperation) ope).ModeChangeOfEndOperation(1);
	}

	/**
	 * 終点(結合点)を決める。lockOnなら表示中のページの目標点を終点にする
	 */
	public void EndPointOperateEnd(ApexFOne endApex, boolean lockOn) {
		try {
			CpsTableAndroid t = GetCpsEditingData();
			if (t == null) return;
			if (endApex == null) {
				// Releasing clears both the end point and the lock.
				t.m_EndPoint = null;
				m_EndLock = false;
			} else {
				t.m_EndPoint = ApexFOne.DeepCopy(endApex, true);
				// With lockOn on a stored page, that record is retargeted to the end point and the
				// table is recalculated; on the new page only m_EndLock is set, so
				// DefaultMokuhyoName offers the end name.
				if (lockOn) {
					m_EndLock = true;
					int size = t.m_pointArray.size();
					if (m_CurrentPage < size) {
						CpsInpDataEdit r = t.m_pointArray.get(m_CurrentPage);
						r.m_MokuName = t.m_EndPoint.m_tenname;
						r.m_MokuID = t.m_EndPoint.getID();
						new FullArrayRemaker(t).RecalTigerSup(new StringBuilder());
						WriteCpsBackup();
					}
				}
			}
			SetDisplay(m_CurrentPage, new StringBuilder());
			// The misclosure dialog appears only when some record already reaches the end point.
			String info = HeigouInfo();
			if (info != null) {
				JAlertDialog2.showHai(pappPointa, "閉合確認", info);
			}
			pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	private void MakitaChange() {
		CpsTableAndroid t = GetCpsEditingData();
		// PushView may return null, and then nothing more happens.
		Brb3CpsMakitaChangeseettei view = (Brb3CpsMakitaChangeseettei) pappPointa.m_axBroad3Change.PushView(Brb3CpsMakitaChangeseettei.class.getName(), true);
		if (view == null) return;
		view.SetData(t.m_StartPoint.m_x, t.m_StartPoint.m_y, GetMakita());
		view.m_resultDoubleVal = new JSimpleCallback.JSimpleCallbackObject() {
			@Override
			public void CallbackJump(Object obj) {
				// A null result means the angle was not changed.
				if (obj == null) return;
				SetMakita((Double) obj);
			}
		};
	}

	/**
	 * 真北角を変える。記録済みの方位も新しい真北角に合わせ直す
	 */
	protected void SetMakita(double makita) {
		CpsTableAndroid t = GetCpsEditingData();
		double old = GetMakita();
		for (CpsInpDataEdit r : t.m_pointArray) {
			// Each stored bearing moves by the change in angle, so the observed bearings on screen
			// stay the same: going from 5.00 to 7.00 turns a stored 95.00 into 97.00, which still
			// shows as 90.00.
			r.m_hoko = jkeisan.AutoKakudo(r.m_hoko - old + makita);
		}
		t.m_makitaKobetsu = String.format("%.2f", makita);
		new FullArrayRemaker(t).RecalTigerSup(new StringBuilder());
		SetDisplay(m_CurrentPage, new StringBuilder());
		WriteCpsBackup();
		pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
	}

	//=====================================================================
	// 記録
	//=====================================================================

	/**
	 * 表示中のページを記録する。新規ページは追加して次の新規ページへ、既存ページは修正する。
	 * obs が null なら画面の値を使う。obs は {観測方位, 高度角, 斜距離}
	 */
	protected boolean RecordPage(double[] obs, StringBuilder err) {
		CpsTableAndroid t = GetCpsEditingData();
		int size = t.m_pointArray.size();
		boolean isNew = (m_CurrentPage >= size);

		// Page 0 always uses the start point's name, whatever the hidden text field holds.
		String kikai = (m_CurrentPage == 0) ? t.m_StartPoint.m_tenname : m_bind.cpsMainedit11.getText().toString().trim();
		// The read-only field is used only while it shows the end name and the editable field is
		// hidden, which matches SetDisplay's choice.
		String moku = IsEndName(m_bind.cpsMainedit12Rdonly.getText().toString())
				&& m_bind.cpsMainedit12.getVisibility() != View.VISIBLE
				? m_bind.cpsMainedit12Rdonly.getText().toString() : m_bind.cpsMainedit12.getText().toString().trim();

		double hoko, kodo, kyori;
		if (obs != null) {
			hoko = obs[0];
			kodo = obs[1];
			kyori = obs[2];
		} else {
			String s3 = m_bind.cpsMainedit13.getText().toString().trim();
			String s4 = m_bind.cpsMainedit14.getText().toString().trim();
			String s5 = m_bind.cpsMainedit15.getText().toString().trim();
			// A blank elevation angle counts as 0, but bearing and distance must be given.
			if (s4.compareTo("") == 0) s4 = "0";
			if (!jbase.DoubleCheck(s3) || !jbase.DoubleCheck(s4) || !jbase.DoubleCheck(s5)) {
				err.append("方位・高度角・斜距離を数値で入力してください");
				return false;
			}
			hoko = Double.parseDouble(s3);
			kodo = Double.parseDouble(s4);
			kyori = Double.parseDouble(s5);
		}
		// Validation sees the observed bearing before reversal, offsets and the true-north angle
		// are applied; -1 marks a new record.
		String chk = CheckInput(t, kikai, moku, hoko, kodo, kyori, isNew ? -1 : m_CurrentPage);
		if (chk != null) {
			err.append(chk);
			return false;
		}

		String history = "";
		// Reversal and offsets are applied only to new records; editing a stored page saves the
		// typed values as they are.
		if (isNew) {
			// 逆方向観測は方位を反転、高度角も逆
			if (m_GyakuMode) {
				// A reverse sight of 10.00 with an elevation of 3.00 is stored as 190.00 (through
				// AutoKakudo) and -3.00.
				hoko = jkeisan.AutoKakudo(hoko + 180.0);
				kodo = -kodo;
				history = "逆";
			}
			// 器械高・目標高・水平オフセット
			Brb3CompassOffsetView.CpsHWOffsetClass cof = Brb3CompassOffsetView.GetOffset2008Mode(m_OffsetOfTakasa, m_OffsetOfWide);
			if (cof != null) {
				double[] o = ApplyOffset(kodo, kyori, cof);
				kodo = o[0];
				kyori = o[1];
				// The history text records "逆" for a reverse sight, followed by the two offset
				// strings joined by "/".
				history += m_OffsetOfTakasa + "/" + m_OffsetOfWide;
			}
		}

		// A new record is created; an existing one is updated in place, keeping any field not set
		// below.
		CpsInpDataEdit r = isNew ? new CpsInpDataEdit() : t.m_pointArray.get(m_CurrentPage);
		r.m_kikaiName = kikai;
		r.m_MokuName = moku;
		// The instrument ID comes from the record that targeted that name; failing that, it is the
		// start ID when the name is the start, and otherwise empty.
		CpsInpDataEdit kikaiRec = FindMokuhyoIndex(kikai) >= 0 ? t.m_pointArray.get(FindMokuhyoIndex(kikai)) : null;
		r.m_kikaiID = (kikaiRec != null) ? kikaiRec.m_MokuID : (kikai.compareTo(t.m_StartPoint.m_tenname) == 0 ? t.m_StartPoint.getID() : "");
		// An end target always takes the end point's ID. A new ordinary target starts with an
		// empty ID, which KakuteiCompass later fills with the ID of the point it creates. An
		// edited record keeps its ID.
		if (IsEndName(moku)) {
			r.m_MokuID = t.m_EndPoint.getID();
		} else if (isNew) {
			r.m_MokuID = "";
		}
		r.m_RecordMode = ParseIntOr(m_SpinnerKyokai.getSpinnerTagValue(), REC_KYOKAI);
		// Stored bearing = observed bearing + true-north angle, the reverse of SetDisplay's
		// subtraction.
		r.m_hoko = jkeisan.AutoKakudo(hoko + GetMakita());
		r.m_kodo = kodo;
		r.m_syakyori = kyori;
		r.m_kuiID = GetKuisyuSelect();
		ArrayList<String> zoku = new ArrayList<>();
		for (int i = 0; i < 8; i++) {
			// Newlines are removed and ASCII commas become full-width commas, so no stored
			// attribute contains either one.
			zoku.add(m_ZokuEdit[i].getText().toString().replace("\n", "").replace(",", "，"));
		}
		r.m_zokusei = zoku;
		// After an addition the one-shot states reset: reverse mode, the end lock, and the offsets
		// unless continuous use is 1.
		if (isNew) {
			r.m_offsetHistory = history;
			t.m_pointArray.add(r);
			m_GyakuMode = false;
			m_EndLock = false;
			if (m_CpsKitakasaRenzoku2 != 1) {
				m_OffsetOfTakasa = "";
				m_OffsetOfWide = "";
			}
			IsDispHitakasaRenzoku();
		}
		// FullArrayRemaker recalculates the whole table after both additions and edits.
		new FullArrayRemaker(t).RecalTigerSup(new StringBuilder());

		// New and edited records alike return the display to the new page.
		SetDisplay(t.m_pointArray.size(), new StringBuilder());
		WriteCpsBackup();
		pappPointa.m_Aruq2DContenaView.m2DView.invalidate();

		// 終点への観測なら閉合を知らせる
		if (IsEndName(moku)) {
			String info = HeigouInfo();
			if (info != null) JAlertDialog2.showHai(pappPointa, "閉合確認", info);
		}
		return true;
	}

	/**
	 * 入力の検査。問題なければnull
	 */
	static String CheckInput(CpsTableAndroid t, String kikai, String moku, double hoko, double kodo, double kyori, int selfIndex) {
		// The checks run in order and the first failure is returned. The ranges are bearing in
		// [0,360), elevation in [-90,90] and distance above 0.
		if (kikai.compareTo("") == 0) return "器械点を入力してください";
		if (moku.compareTo("") == 0) return "目標点を入力してください";
		if (kikai.compareTo(moku) == 0) return "器械点と目標点が同じです";
		if (hoko < 0 || hoko >= 360) return "方位は0～360度未満で入力してください";
		if (kodo < -90 || kodo > 90) return "高度角は-90～90度で入力してください";
		if (kyori <= 0) return "斜距離は0より大きい値を入力してください";
		// 器械点は始点か、自分より前の測点（記録種別0,1）
		boolean kikaiOk = kikai.compareTo(t.m_StartPoint.m_tenname) == 0;
		// An edit may only use instruments targeted by records before it; a new record may use any
		// existing non-radial target.
		int limit = (selfIndex < 0) ? t.m_pointArray.size() : selfIndex;
		for (int i = 0; i < limit && !kikaiOk; i++) {
			CpsInpDataEdit r = t.m_pointArray.get(i);
			if (r.m_MokuName.compareTo(kikai) == 0 && r.m_RecordMode != REC_HOUSYA) kikaiOk = true;
		}
		if (!kikaiOk) return String.format("器械点[%s]は始点か前の測点にしてください", kikai);
		// The start name may be a target only when it is also the end point, which closes a loop.
		if (moku.compareTo(t.m_StartPoint.m_tenname) == 0
				&& !(t.m_EndPoint != null && t.m_EndPoint.m_tenname.compareTo(moku) == 0)) {
			return String.format("目標点[%s]は始点と同じ名前です", moku);
		}
		for (int i = 0; i < t.m_pointArray.size(); i++) {
			// Target names are unique across the table, not counting the record being edited.
			if (i != selfIndex && t.m_pointArray.get(i).m_MokuName.compareTo(moku) == 0) {
				return String.format("目標点[%s]は既にあります", moku);
			}
		}
		return null;
	}

	/**
	 * 器械高・目標高と水平オフセットを観測値に入れる。{高度角, 斜距離} を返す
	 * 高さは(器械高−目標高)を足し、水平距離は器械側・目標側の水平オフセットを足す
	 */
	static double[] ApplyOffset(double kodo, double kyori, Brb3CompassOffsetView.CpsHWOffsetClass cof) {
		double rad = Math.toRadians(kodo);
		// Example: elevation 0, distance 10, horizontal offsets 0.1 and 0.2, instrument height 1.5
		// and target height 1.0 give a horizontal of 10.3 and a rise of 0.5. The new distance is
		// then about 10.312 and the new elevation about 2.78 degrees.
		double suihei = kyori * Math.cos(rad) + cof.wideKi + cof.wideMoku;
		double takasa = kyori * Math.sin(rad) + cof.ih - cof.fh;
		double newKyori = Math.sqrt(suihei * suihei + takasa * takasa);
		double newKodo = Math.toDegrees(Math.atan2(takasa, suihei));
		return new double[]{newKodo, newKyori};
	}

	static int ParseIntOr(String s, int def) {
		try {
			// Null or non-numeric text returns def.
			return Integer.parseInt(s);
		} catch (Throwable e) {
			return def;
		}
	}

	/**
	 * 再測：最後のレコードを消して、新規ページで測り直す
	 */
	public void warpOfDeleteRectord() {
		try {
			CpsTableAndroid t = GetCpsEditingData();
			int size = t.m_pointArray.size();
			// An empty table is left unchanged.
			if (size == 0) return;
			new FullArrayRemaker(t).RecalFullZahyoDeleteRecord(size - 1, new StringBuilder());
			SetDisplay(t.m_pointArray.size(), new StringBuilder());
			WriteCpsBackup();
			pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
			Toast.makeText(pappPointa, "最後のレコードを削除しました。再測してください", Toast.LENGTH_SHORT).show();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * レーザー距離計の観測。最新ページなら記録して次へ
	 */
	public GpsSokuiResult2.locationClassSetInterface m_LaerCompassEcnet = new GpsSokuiResult2.locationClassSetInterface() {
		@Override
		public void OnGpsResult(int iVerKojo, GpsSokuiResult2 d) {
			if (d == null) return;
			final String cal = d.m_ST2_Data;
			// The sentence is copied and the work is posted to ActAndAruqActivity.m_handler, so
			// OnLaserData and its view updates run there rather than on the calling thread.
			ActAndAruqActivity.m_handler.post(() -> OnLaserData(cal));
		}
	};

	protected void OnLaserData(String cal) {
		try {
			double[] obs = DecodeOfCompase(cal, m_trupulse_cm_mode);
			if (obs == null) {
				// Input that cannot be decoded plays the error sound and records nothing.
				pappPointa.m_PlaySoundPeek.MediaPlay(jbase.CheckSDCard() + "SE03.wav", R.raw.b_se03);
				Toast.makeText(pappPointa, "レーザー距離計のデータにエラーがありました。", Toast.LENGTH_SHORT).show();
				return;
			}
			CpsTableAndroid t = GetCpsEditingData();
			if (t == null) return;
			// Only the new-input page records. The fields are filled first, so the screen shows
			// the raw values even if RecordPage then rejects them.
			boolean saisin = (m_CurrentPage >= t.m_pointArray.size());
			if (saisin) {
				m_bind.cpsMainedit13.setText(String.format("%.2f", obs[0]));
				m_bind.cpsMainedit14.setText(String.format("%.2f", obs[1]));
				m_bind.cpsMainedit15.setText(String.format("%.3f", obs[2]));
				StringBuilder err = new StringBuilder();
				// Passing obs skips parsing the text fields, but reversal, offsets and the
				// true-north angle still apply.
				if (RecordPage(obs, err)) {
					pappPointa.m_PlaySoundPeek.MediaPlay(jbase.CheckSDCard() + "SE02.wav", R.raw.b_se02);
				} else {
					saisin = false;
					JAlertDialog2.showHai(pappPointa, "確認", err.toString());
				}
			}
			// The map operation is told whether this observation was recorded; without a map
			// operation, a toast explains why an older page ignored it.
			if (m_CpsWriteViewmodeOpe != null) {
				m_CpsWriteViewmodeOpe.OnTheLaserCompassEvent(saisin);
				setOpeTitleContents_CpsMain();
			} else if (!saisin && m_CurrentPage < t.m_pointArray.size()) {
				Toast.makeText(pappPointa, "最終ページではないので観測値は記録されません", Toast.LENGTH_SHORT).show();
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * $PLTIT/$PMDLA の文から {方位, 高度角, 斜距離} を取り出す。読めなければnull。
	 * 斜距離には設定の斜距離オフセットを足す
	 */
	static double[] DecodeOfCompase(String cal, boolean trupulseCm) {
		try {
			if (cal == null) return null;
			cal = cal.trim();
			// The sentence must begin with one of the two prefixes; anything after '*' is dropped
			// without being checked.
			if (cal.indexOf("$PMDLA") != 0 && cal.indexOf("$PLTIT") != 0) return null;
			int ast = cal.indexOf('*');
			if (ast != -1) cal = cal.substring(0, ast);
			String[] f = cal.split(",", -1);
			// Bearing, elevation and distance are fields 4, 6 and 8 of at least nine fields; a
			// zero distance or any parse failure yields null.
			if (f.length < 9) return null;
			double hoko = Double.parseDouble(f[4].trim());
			double kodo = Double.parseDouble(f[6].trim());
			double kyori = Double.parseDouble(f[8].trim());
			if (kyori == 0.0) return null;
			kyori = jkeisan.suti_cut(kyori, 3, 1);
			// With this option on, a distance whose two-decimal text ends in 1 is refused, such as
			// 12.31.
			if (AppData.m_Configsys.GetPropBoolean("TruPuls_1cmError")) {
				String k = String.format("%.2f", kyori);
				if (k.substring(k.length() - 1).compareTo("1") == 0) return null;
			}
			if (trupulseCm && kyori < 100.0) {
				// (int)(random*1000) % 11 ranges from 0 to 10, so the change lies between -0.05
				// and +0.05 m; 637 % 11 = 10, for example, gives -0.05.
				kyori += (5.0 - (int) (Math.random() * 1000.0) % 11) / 100.0;
			}
			// The configured distance offset is added after any jitter.
			kyori += AppData.m_Configsys.GetPropDouble("compass_syakyori_offset");
			return new double[]{jkeisan.suti_cut(jkeisan.AutoKakudo(hoko), 2, 1), jkeisan.suti_cut(kodo, 2, 1), kyori};
		} catch (Throwable e) {
			return null;
		}
	}

	//=====================================================================
	// マップへ
	//=====================================================================

	/**
	 * マップ表示（コンパス路線確認オペレーション）を始める。
	 * popGoneがtrueならこの画面を隠す（既に隠れている時はfalse）
	 */
	public cmHen3CompassWriteViewmodeOperation MapHe_OpeStarter(boolean popGone) {
		if (popGone) {
			m_parentKanriClass2.popViewGone();
		}
		cmHen3CompassWriteViewmodeOperation ope = new cmHen3CompassWriteViewmodeOperation(
				(BearAruqPlaceActivity) pappPointa, pappPointa.m_Aruq2DContenaView.m2DView);
		pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIA(dcOpeCodeOneTec.OPECODE.H3CPSWRITE_VIEW, ope);
		// Kept so that OnLaserData forwards later observations to this operation; OnActive and
		// CompassExit clear it.
		m_CpsWriteViewmodeOpe = ope;
		setOpeTitleContents_CpsMain();
		pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
		return ope;
	}

	//=====================================================================
	// 閉合・確定
	//=====================================================================

	/**
	 * 終点への観測の閉合差の文字列。終点へ観測していなければnull
	 */
	protected String HeigouInfo() {
		CpsTableAndroid t = GetCpsEditingData();
		double[] e = HeigouSa(t);
		if (e == null) return null;
		double sa = Math.sqrt(e[0] * e[0] + e[1] * e[1]);
		// The ratio is route length over horizontal misclosure, truncated: dX 0.03 and dY 0.04
		// give 0.05 m, and a 250 m route then gives 1/5000. It shows --- when the route length is
		// 0 or the misclosure is under 1 mm.
		String hi = (e[3] <= 0 || sa < 0.001) ? "---" : String.format("1/%d", (long) (e[3] / sa));
		return String.format("終点[%s]\n閉合差 X:%.3f Y:%.3f Z:%.3f\n閉合差 %.3fm  路線長 %.3fm\n閉合比 %s",
				t.m_EndPoint.m_tenname, e[0], e[1], e[2], sa, e[3], hi);
	}

	/**
	 * 終点への観測の閉合差 {dX, dY, dZ, 路線の水平距離} （計算値−終点）。無ければnull
	 */
	static double[] HeigouSa(CpsTableAndroid t) {
		if (t == null || t.m_EndPoint == null) return null;
		ArrayList<CpsInpDataEdit> chain = ChainToEnd(t);
		if (chain == null) return null;
		CpsInpDataEdit last = chain.get(chain.size() - 1);
		// A target whose coordinates are still at Double.MAX_VALUE has no computed position, so no
		// misclosure is given.
		if (last.m_FullZahyo.x == Double.MAX_VALUE) return null;
		double len = 0;
		// The route length sums horizontal distances, slope distance times cos(elevation), over
		// the chain only; sights outside the chain do not count.
		for (CpsInpDataEdit r : chain) len += r.m_syakyori * Math.cos(Math.toRadians(r.m_kodo));
		return new double[]{last.m_FullZahyo.x - t.m_EndPoint.m_x, last.m_FullZahyo.y - t.m_EndPoint.m_y,
				last.m_FullZahyo.z - t.m_EndPoint.m_z, len};
	}

	/**
	 * 始点から終点への観測までの路線（器械点をたどったレコードの列）。無ければnull
	 */
	static ArrayList<CpsInpDataEdit> ChainToEnd(CpsTableAndroid t) {
		int endIdx = -1;
		for (int i = 0; i < t.m_pointArray.size(); i++) {
			// If several records target the end name, the last one is used.
			if (t.m_pointArray.get(i).m_MokuName.compareTo(t.m_EndPoint.m_tenname) == 0) endIdx = i;
		}
		if (endIdx == -1) return null;
		ArrayList<CpsInpDataEdit> chain = new ArrayList<>();
		CpsInpDataEdit r = t.m_pointArray.get(endIdx);
		HashSet<String> seen = new HashSet<>();
		while (r != null) {
			// Walks backwards by instrument name and puts each record in front, so the records S
			// to 1, 1 to 2 and 2 to E come out in that order. The seen set ends a cycle with null,
			// and so does an instrument that no record targets.
			chain.add(0, r);
			if (r.m_kikaiName.compareTo(t.m_StartPoint.m_tenname) == 0) return chain;
			if (!seen.add(r.m_kikaiName)) return null;
			CpsInpDataEdit prev = null;
			for (int i = 0; i < t.m_pointArray.size(); i++) {
				// When several records target the instrument, the last one is taken.
				if (t.m_pointArray.get(i).m_MokuName.compareTo(r.m_kikaiName) == 0) prev = t.m_pointArray.get(i);
			}
			r = prev;
		}
		return null;
	}

	/**
	 * 閉合差を配布した各目標点の座標（名前→座標）。
	 * 路線上の点は距離に比例（COMPASS_誤差配布モード 0:コンパス法 1:トランシット法）、
	 * 高さはCOMPASS_高さ配布が1の時だけ。路線外の点（放射など）は器械点の補正をそのまま受ける
	 */
	static HashMap<String, JDPointZ> HaibunZahyo(CpsTableAndroid t, int mode, boolean takasa) {
		HashMap<String, JDPointZ> hosei = new HashMap<>();
		double[] e = HeigouSa(t);
		if (e != null) {
			ArrayList<CpsInpDataEdit> chain = ChainToEnd(t);
			double sumL = 0, sumX = 0, sumY = 0;
			// The first pass totals the lengths, and the second accumulates them leg by leg.
			for (CpsInpDataEdit r : chain) {
				double h = r.m_syakyori * Math.cos(Math.toRadians(r.m_kodo));
				double a = Math.toRadians(r.m_hoko);
				sumL += h;
				// Transit mode uses the absolute X and Y components, while compass mode uses
				// horizontal lengths.
				sumX += Math.abs(h * Math.cos(a));
				sumY += Math.abs(h * Math.sin(a));
			}
			double cumL = 0, cumX = 0, cumY = 0;
			for (CpsInpDataEdit r : chain) {
				double h = r.m_syakyori * Math.cos(Math.toRadians(r.m_kodo));
				double a = Math.toRadians(r.m_hoko);
				cumL += h;
				cumX += Math.abs(h * Math.cos(a));
				cumY += Math.abs(h * Math.sin(a));
				double fx, fy;
				// Each target's correction is minus the misclosure times its cumulative share: two
				// 100 m legs with dX 0.04 give -0.02 at the first target and -0.04 at the end.
				if (mode == 1) {
					fx = (sumX > 0) ? cumX / sumX : 0;
					fy = (sumY > 0) ? cumY / sumY : 0;
				} else {
					fx = fy = (sumL > 0) ? cumL / sumL : 0;
				}
				// Height uses the length share and is corrected only when takasa is true.
				double fz = (sumL > 0) ? cumL / sumL : 0;
				hosei.put(r.m_MokuName, new JDPointZ(-e[0] * fx, -e[1] * fy, takasa ? -e[2] * fz : 0));
			}
		}
		HashMap<String, JDPointZ> out = new HashMap<>();
		for (CpsInpDataEdit r : t.m_pointArray) {
			// Records without computed coordinates are left out of the result, so KakuteiCompass
			// makes no point for them.
			if (r.m_FullZahyo.x == Double.MAX_VALUE) continue;
			JDPointZ h = HoseiOf(t, r.m_MokuName, hosei, new HashSet<String>());
			out.put(r.m_MokuName, new JDPointZ(r.m_FullZahyo.x + h.x, r.m_FullZahyo.y + h.y, r.m_FullZahyo.z + h.z));
		}
		return out;
	}

	private static JDPointZ HoseiOf(CpsTableAndroid t, String name, HashMap<String, JDPointZ> hosei, HashSet<String> seen) {
		// Chain targets return their own correction and the start returns zero. Any other name
		// takes the correction of its instrument, found through the first record that targets it,
		// so a radial point shot from chain point 2 moves with point 2. The seen set returns zero
		// on a cycle.
		if (hosei.containsKey(name)) return hosei.get(name);
		if (name.compareTo(t.m_StartPoint.m_tenname) == 0 || !seen.add(name)) return new JDPointZ(0, 0, 0);
		for (CpsInpDataEdit r : t.m_pointArray) {
			if (r.m_MokuName.compareTo(name) == 0) {
				return HoseiOf(t, r.m_kikaiName, hosei, seen);
			}
		}
		return new JDPointZ(0, 0, 0);
	}

	private void KakuteiKakunin() {
		CpsTableAndroid t = GetCpsEditingData();
		String info = HeigouInfo();
		String msg = String.format("%d件のレコードを図面に確定します。", t.m_pointArray.size());
		if (info != null) {
			msg += "\n\n" + info + "\n(閉合差は配布されます)";
		} else if (t.m_EndPoint != null) {
			msg += "\n\n終点への観測がないため閉合計算は行いません。";
		}
		JAlertDialog2.showMessageType2Dismiss(pappPointa, "コンパス確定", msg, "確定", "キャンセル", (bundle, isOk) -> {
			if (JAlertDialog2.isOk(bundle, isOk)) {
				StringBuilder err = new StringBuilder();
				// The document is saved only after a successful confirmation and exit.
				if (KakuteiCompass(null, err, null)) {
					CompassExit();
					pappPointa.DocumentSaveUpdate2(null);
				} else {
					JAlertDialog2.showHai(pappPointa, "確認", err.toString());
				}
			}
		});
	}

	/**
	 * 編集中のテーブルを図面0に確定する。以前にこのテーブルで作った点と境界線は作り直す。
	 * レコードが無い時はテーブルをコンパスデータから外す
	 * @param tableName テーブル名（nullなら今の名前、無ければ始点名から付ける）
	 * @param err エラー
	 * @param endRun 終了後に呼ぶ（null可）
	 */
	public boolean KakuteiCompass(String tableName, StringBuilder err, Runnable endRun) {
		try {
			CpsTableAndroid t = GetCpsEditingData();
			if (t == null) {
				err.append("コンパスデータがありません");
				return false;
			}
			IOJZukeiContent zukei0 = AppData2.GetZukeidata(0);
			if (t.m_TableID == null || t.m_TableID.compareTo("") == 0) {
				t.m_TableID = JBspID.GenerateID(0L).toString();
			}
			if (tableName != null) {
				t.m_Name = tableName;
			} else if (t.m_Name == null || t.m_Name.compareTo("") == 0) {
				// The default name joins the start name to the current local time.
				t.m_Name = String.format("CPS_%s_%s", t.m_StartPoint.m_tenname,
						new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.JAPAN).format(new Date()));
			}
			// Coordinates are recalculated first, because HaibunZahyo reads each record's
			// m_FullZahyo.
			new FullArrayRemaker(t).RecalTigerSup(err);

			// 1.前に作った点のうち、今のレコードに無いものと、この路線の点だけでできた線を消す
			String startID = t.m_StartPoint.getID();
			String endID = (t.m_EndPoint != null) ? t.m_EndPoint.getID() : "";
			// oldIDs gathers the target IDs of the previously registered copy and of the current
			// records, minus the empty, start and end IDs; keepIDs holds the current non-end
			// target IDs.
			HashSet<String> oldIDs = new HashSet<>();
			CpsTableAndroid old = AppData2.GetCompassData().GetCpsTableAndroidFromTableID(t.m_TableID);
			if (old != null) {
				for (CpsInpDataEdit r : old.m_pointArray) oldIDs.add(r.m_MokuID);
			}
			HashSet<String> keepIDs = new HashSet<>();
			for (CpsInpDataEdit r : t.m_pointArray) {
				oldIDs.add(r.m_MokuID);
				if (IsEndName(r.m_MokuName) == false) keepIDs.add(r.m_MokuID);
			}
			oldIDs.remove("");
			oldIDs.remove(startID);
			oldIDs.remove(endID);
			keepIDs.remove("");
			ArrayList<Integer> delIndex = new ArrayList<>();
			for (int i = 0; i < zukei0.m_ZData.size(); i++) {
				JZukeiContent z = zukei0.m_ZData.get(i);
				boolean hasOld = false;
				boolean allTable = true;
				for (ApexFOne a : z.m_apexfarray) {
					String id = a.getID();
					if (oldIDs.contains(id)) hasOld = true;
					else if (id.compareTo(startID) != 0 && id.compareTo(endID) != 0) allTable = false;
				}
				// Only figures that touch an old ID are considered. Single points are removed
				// unless they are still current. Open lines made only of table, start and end
				// points are removed so step 3 can draw them again. Polygons stay.
				if (hasOld == false) continue;
				if (z.m_apexfarray.size() == 1) {
					if (keepIDs.contains(z.m_apexfarray.get(0).getID()) == false) delIndex.add(i);
				} else if (allTable && z.m_polygonflag == false) {
					delIndex.add(i);
				}
			}
			if (delIndex.size() > 0) {
				zukei0.Remove_ZData(delIndex);
			}

			// 2.閉合差を配布した座標で点を作る（前からある点は同じIDのまま動かす）
			HashMap<String, JDPointZ> zahyo = HaibunZahyo(t,
					AppData.m_Configsys.GetPropInt("COMPASS_誤差配布モード"),
					AppData.m_Configsys.GetPropInt("COMPASS_高さ配布") == 1);
			int opeCode = dcOpeCodeOneTec.OPECODE.H3COMPASSSTART.getInt();
			// Maps each target name to the apex written for it, which step 3 uses to build the
			// line.
			HashMap<String, ApexFOne> madeApex = new HashMap<>();
			for (CpsInpDataEdit r : t.m_pointArray) {
				JDPointZ p = zahyo.get(r.m_MokuName);
				// The end point is never moved or recreated here.
				if (IsEndName(r.m_MokuName) || p == null) {
					continue;
				}
				double x = jkeisan.suti_cut(p.x, 3, 1);
				double y = jkeisan.suti_cut(p.y, 3, 1);
				double z3 = jkeisan.suti_cut(p.z, 3, 1);
				ApexFOne now = (r.m_MokuID.compareTo("") != 0) ? zukei0.GetApexFromBspstring(r.m_MokuID) : null;
				ApexFOne a;
				// An existing point is copied, moved and written back under the same ID. Otherwise
				// a new single-point figure is added and its ID saved into the record, so the next
				// confirmation finds it.
				if (now != null) {
					a = ApexFOne.DeepCopy(now, true);
					a.m_x = x;
					a.m_y = y;
					a.m_z = z3;
					a.m_tenname = r.m_MokuName;
					zukei0.SetApexDataAllKushizashi(a, opeCode);
				} else {
					JZukeiContent z = JZukeiContent.Make1Zukei_1Tanten(r.m_MokuName, x, y, z3, opeCode);
					a = z.m_apexfarray.get(0);
					z.m_DynamicUsedFlag = true;
					a.m_DynamicApexUsedFlag = true;
					zukei0.Add_ZData(z);
					r.m_MokuID = a.getID();
				}
				a.m_zokusei.m_ZokuInputArray = new ArrayList<>(r.m_zokusei);
				// The pile type is copied only when the apex has point attributes.
				if (a.m_zokusei.m_apexZokusei != null) a.m_zokusei.m_apexZokusei.m_kuiID = r.m_kuiID;
				madeApex.put(r.m_MokuName, a);
			}
			zukei0.minmaxAutoSearchReCal();

			// 3.境界点（記録種別0,2）を始点から順に結ぶ線
			ArrayList<ApexFOne> line = new ArrayList<>();
			ApexFOne st = zukei0.GetApexFromBspstring(startID);
			// The line starts at the start point as it now exists in the figure data, falling back
			// to the table's copy.
			line.add(ApexFOne.DeepCopy(st != null ? st : t.m_StartPoint, true));
			for (CpsInpDataEdit r : t.CheckLinePointOnlyApexesKyoukai()) {
				ApexFOne a = madeApex.get(r.m_MokuName);
				// The end target has no point made here, so it resolves to the end apex in the
				// figure data or to the table's copy; records without a point are skipped.
				if (a == null && IsEndName(r.m_MokuName)) {
					a = zukei0.GetApexFromBspstring(endID);
					if (a == null) a = t.m_EndPoint;
				}
				if (a != null) line.add(ApexFOne.DeepCopy(a, true));
			}
			if (line.size() >= 2) {
				// The name counter is post-incremented, so each line created takes the next
				// number.
				String lineName = String.format("%s%d", AppData.m_Configsys.GetPropString("p路線名頭文字"),
						AppData2.m_MainDocument.m_LineIncriRenban++);
				zukei0.Add_ZData(JZukeiContent.Make1Zukei_1LineMoveAp(lineName, line));
			}

			// 4.コンパスデータへ登録（レコードが無ければ外す）
			CpsTableAndroid copy = (CpsTableAndroid) cmCopyUtil.deepCopy(t);
			AppData2.GetCompassData().AddCompassTable(copy, t.m_pointArray.size() == 0);

			TantenDeleteClass.saitekika_TantenSynchroDelTCHS(pappPointa, zukei0, new StringBuilder());
			zukei0.VecMinMaxCacheClear();
			pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
			pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
			// endRun runs only on success.
			if (endRun != null) endRun.run();
			return true;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			err.append(e.toString());
			return false;
		}
	}

	/**
	 * コンパス入力を終える（画面を閉じて、コンパスのオペレーションと編集中データを終わらせる）
	 */
	public void CompassExit() {
		try {
			m_CpsWriteViewmodeOpe = null;
			// The screen is closed first, and then the compass operation is ended.
			m_parentKanriClass2.popView();
			cmOperationBASEforZulook ope = pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem
					.GetOperationH2ForClassName(cmHen3CompassSOperation.class.getName());
			if (ope != null) {
				// 始点指示モードのonFinishで編集中データを消してオペレーションを終える
				((cmHen3CompassSOperation) ope).ModeChangeOfEndOperation(0);
				ope.onFinish();
			} else {
				// Without the compass operation, the editing data is cleared directly.
				AppData2.AllocOfEdittingNullClear();
			}
			pappPointa.GetCadScreenFromBroad2().ScreenOutDisplay(-1, "");
			pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * 入力中のバックアップ（aruq_backup/cps_input/*.cpbak）。Brb3FileOpenlist_Cpbakで開ける形
	 */
	protected void WriteCpsBackup() {
		if (m_SaveBreakFlagSUND) return;
		CpsTableAndroid t = GetCpsEditingData();
		if (t == null) return;
		DataOutputStream out = null;
		FileOutputStream fo = null;
		try {
			String dir = jbaseFile.CheckInternalSDCard() + AppData.DocumenBackupDataFolder + "/cps_input/";
			new File(dir).mkdirs();
			if (m_cpbakFileName == null) {
				// Characters not allowed in file names become '_', and a timestamp is appended.
				String head = t.m_StartPoint.m_tenname.replaceAll("[\\\\/:*?\"<>|]", "_");
				m_cpbakFileName = String.format("%s_%s.cpbak", head,
						new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.JAPAN).format(new Date()));
			}
			fo = new FileOutputStream(dir + m_cpbakFileName);
			out = new DataOutputStream(fo);
			// Layout: a byte 1, the current time in milliseconds, then the table's own stream.
			out.writeByte(1);
			out.writeLong(System.currentTimeMillis());
			t.WriteSVTh(out);
			out.flush();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		} finally {
			try {
				// Closing the DataOutputStream also closes fo, so fo is closed directly only if
				// the wrapper was never created. Failures are only logged, and input goes on.
				if (out != null) out.close();
				else if (fo != null) fo.close();
			} catch (Throwable e2) {
				m_Debug++;
			}
		}
	}
}
