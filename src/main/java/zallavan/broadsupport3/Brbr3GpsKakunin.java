/*
 * Shows a confirmation panel for a finished GNSS measurement. It reads the sample buffer held by
 * the host activity and lets the user accept, re-measure or discard the result. The constructor
 * inflates the layout, binds the clicks and refills the pile type and eight attribute fields from
 * the last saved values. OnLayoutInitialAfter then raises DOP, correction and satellite warnings
 * and calls SetDisplay, which writes the averaged coordinates, the spread (range or standard
 * deviation, chosen by m_hensaMode) and sample stats into the views. An offset may replace the
 * shown coordinates, with the pre-offset strings kept in a hidden button's tag for restoring. On
 * OK, GpsKakunin_Ok reads everything back from the views, adds a point to shape layer 0 (and to
 * the editing line in LINE mode), stores attributes and fix details, advances the name serial and
 * saves a backup.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.cmLoadOfSmz;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.basedata.primitive.JDPointZTime;
import zallavan.aruq2017.broadsupport2.Brb3TantenOffsetHanyoView;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base.Control.vcScrollView2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JDouble;
import selleNo.environment.Define;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * GNSS測位結果の確認画面．
 */
public class Brbr3GpsKakunin extends AxViewBase3
        implements View.OnClickListener
{

//------------------------------------------
//  GUIパーツ定義
//------------------------------------------
public BearAruqPlaceActivity pappPointa = null;

/**
 * Chooses between POINT and LINE behaviour. It selects the operation code of the new shape in
 * GpsKakunin_Ok, whether that shape is also appended to the editing line, which bottom-navigation
 * button the re-measure click presses, and whether SetDisplay changes the title.
 */
public Define.GPS m_GetGps_ButtonMode = Define.GPS.POINT;


/**
 * Created as the last step of the constructor's try block. If an earlier step there throws, it
 * stays null, and the attribute and pile-type clicks then fail inside onClick's catch.
 */
cmLoadOfSmz.JZokuseiSelectPackage m_zokusePackageMenu = null;

/**
 * Sizes the three view arrays below; it must be declared first because field initializers run in
 * declaration order. The loops in GetZokuIchiran and SetKuisyuZokuseiDisp run to this count, while
 * SetKuisyuZokuseiDisp always assigns exactly eight ids.
 */
int m_nArrayCnt =  8;

//---------------------------
//  属性管理
//---------------------------
private TextView[] m_naZokuseiCaption = new TextView[m_nArrayCnt];//!<属性キャプション一覧
/**
 * Filled by SetKuisyuZokuseiDisp. GetZokuIchiran reads these edits, so it only works after that
 * method has bound them.
 */
private EditText[] m_naZokuseiEdit = new EditText[m_nArrayCnt];//<!属性入力一覧
private View[] m_naZokuseiBtn = new View[m_nArrayCnt];//<!属性選択ボタン一覧

//較差の算出方法　0:セット内較差、それ以外:標準偏差
public  int     m_hensaMode=0;



//------------------------------------------
// コンストラクタ
//------------------------------------------
public Brbr3GpsKakunin(Context context) {
	// The cast on the next line sits outside the try, so a context that is not a
	// BearAruqPlaceActivity makes construction throw instead of being logged.
	super(context);
    pappPointa = (BearAruqPlaceActivity)context;
    try {
        // Passing this as the root attaches the inflated views as children of this panel, which
        // every findViewById call below depends on.
        pappPointa.getLayoutInflater().inflate(R.layout.brb3_gps_getkakunin2, this);

        setWillNotDraw(false);//親レイアウトの設定によりDrawがコールされなくなるので
        // OK, re-measure and discard all go to onClick, which tells them apart by view id.
        findViewById(R.id.br_gpskaku_ok).setOnClickListener(this);
        findViewById(R.id.br_gpskaku_saisoku).setOnClickListener(this);
        findViewById(R.id.br_gpskaku_haki).setOnClickListener(this);

        // The eight attribute select buttons; onClick maps btn1 to btn8 onto attribute indices 0
        // to 7.
        findViewById(R.id.br_tenzokuchange_btn1).setOnClickListener(this);
        findViewById(R.id.br_tenzokuchange_btn2).setOnClickListener(this);
        findViewById(R.id.br_tenzokuchange_btn3).setOnClickListener(this);
        findViewById(R.id.br_tenzokuchange_btn4).setOnClickListener(this);
        findViewById(R.id.br_tenzokuchange_btn5).setOnClickListener(this);
        findViewById(R.id.br_tenzokuchange_btn6).setOnClickListener(this);
        findViewById(R.id.br_tenzokuchange_btn7).setOnClickListener(this);
        findViewById(R.id.br_tenzokuchange_btn8).setOnClickListener(this);

        // The offset check box and the restore button are both handled in onClick. The restore
        // button starts invisible; its visibility later serves as the "offset applied" flag in
        // onClick and GpsKakunin_Ok.
        findViewById(R.id.br_gpskaku_offset).setOnClickListener(this);
        findViewById(R.id.br_gpskaku_val_moto).setOnClickListener(this);
        findViewById(R.id.br_gpskaku_val_moto).setVisibility(View.INVISIBLE);

        // Starts with rows 4 to 8 collapsed; the two toggle buttons switch between the states
        // through the same helper.
        setZokuAllExpanded(false);
        findViewById(R.id.br_zoku_all_displaybtn).setOnClickListener(view->setZokuAllExpanded(true));
        findViewById(R.id.br_zoku_all_hidebtn).setOnClickListener(view->setZokuAllExpanded(false));

        // The pile-type text and its button open the same picker in onClick.
        findViewById(R.id.cps_kuisyuselecttext_a).setOnClickListener(this);
        findViewById(R.id.cps_kuisyuselectbtn_b).setOnClickListener(this);

        vcScrollView2 vcScrollView2 = (vcScrollView2) findViewById(R.id.prpgpsippan_vcsc_child_vcScrollView2);
        vcScrollView2.SetIMMofClickonHide();

        // The slot number 3 matches the SetKuiZokuseiHolds(3, ...) call in GpsKakunin_Ok, so the
        // pile type and attributes saved with the previous GNSS point are prefilled here.
        IOInitPointOption ipo = AppData2.GetInitionPointData();
        ArrayList<String> szArrayZokuseiLastEdit = ipo.GetKuiZokuseiHolds(3,8);
        SetKuisyuZokuseiDisp(AppData2.GetInitionPointData().GetKuiHolds(3), szArrayZokuseiLastEdit);

        //4つ目以降の属性に入力があれば全属性を展開表示する
        for (int i = 3; i < szArrayZokuseiLastEdit.size(); i++) {
            if (szArrayZokuseiLastEdit.get(i).compareTo("") != 0) {
                // The expansion runs on the handler 400 ms later rather than inside the
                // constructor. The break keeps it to a single post: for example, if indices 4 and
                // 6 are both filled, only one expansion is scheduled.
                ActAndAruqActivity.m_handler.postDelayed(() -> setZokuAllExpanded(true), 400);
                break;
            }
        }

        // Takes the activity and the attribute definition list also read by SetKuisyuZokuseiDisp;
        // needed by ClickOfZokuList and the pile-type picker.
        m_zokusePackageMenu = new cmLoadOfSmz.JZokuseiSelectPackage(pappPointa, AppData2.m_zokuDtaController.m_pProcessOfsmzTanten);
    }catch(Exception e){AppData.SCH2(e.toString());m_Debug++;}
}

//属性4～8の行の表示・非表示を切り替える
private void setZokuAllExpanded(boolean init) {
// true shows rows 4 to 8 and false uses GONE, so hidden rows also give up their layout space.
int nCode = init ? View.VISIBLE : View.GONE;
	try {
		findViewById(R.id.br_tenzokuchange_linelay4).setVisibility(nCode);
		findViewById(R.id.br_tenzokuchange_linelay5).setVisibility(nCode);
		findViewById(R.id.br_tenzokuchange_linelay6).setVisibility(nCode);
		findViewById(R.id.br_tenzokuchange_linelay7).setVisibility(nCode);
		findViewById(R.id.br_tenzokuchange_linelay8).setVisibility(nCode);
		// Exactly one of the display and hide buttons is visible at a time, matching the current
		// state of the rows.
		if (init){
			findViewById(R.id.br_zoku_all_displaybtn).setVisibility(GONE);
			findViewById(R.id.br_zoku_all_hidebtn).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.br_zoku_all_displaybtn).setVisibility(View.VISIBLE);
			findViewById(R.id.br_zoku_all_hidebtn).setVisibility(GONE);
		}
	} catch (Throwable er) {
		AppData.SCH2(er.toString());
	}
}

/**
 * Only the settings menu item is handled, returning true; every other item returns false. That
 * item pushes the point-name settings panel, and its callback, on result 1, offers to put the
 * newest name into this panel's name field.
 */
@Override
public boolean onMenuItemClick(MenuItem item) {
	try {
		if (item.getItemId() == R.id.menu_of_gnsskakunin_settei) {
			String kuihead = AppData.m_Configsys.GetPropString("p頂点名頭文字");
			String renban = String.valueOf(AppData2.m_MainDocument.m_TenmeiIncriRenban);
			int keta = AppData.m_Configsys.GetPropInt("点名桁数");
			Brb3PropChibantenmei panel = (Brb3PropChibantenmei) pappPointa.m_axBroad3Change.PushView(Brb3PropChibantenmei.class.toString());
			panel.m_KinouEndCallback = (argition) -> {
				if (argition == 1) {//ok
					// The name is formatted when the callback fires, so it reflects the prefix and
					// serial as they stand after the settings panel closes.
					String formatNameHenkou = String.format(Brb3PropChibantenmei.GetformatTenketa(),
							AppData.m_Configsys.GetPropString("p頂点名頭文字"),
							AppData2.m_MainDocument.m_TenmeiIncriRenban);
					String szMessage = String.format("設定で変更した最新点名\n[%s]を\nこのGNSS点に適用しますか？", formatNameHenkou);
					JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", szMessage, "はい", "いいえ", (bundle, result) -> {
						if (JAlertDialog2.isOk(bundle, result)) {
							EditText textView = findViewById(R.id.br_gpskaku_tenname);
							textView.setText(formatNameHenkou);
							m_Debug++;
						}
					});
				}
			};
			m_Debug++;
			return true;
		}
	} catch (Throwable er) {
		AppData.SCH2(er.toString());
	}
	return false;
}
        /**
         * No extra work on activation beyond the base class.
         */
        @Override
	public void OnActive(int reason)
	{
		super.OnActive(reason);
	}

    @Override public void
    OnClose() {

    }
	/**
	 * Back registers the point exactly as the OK button does. If GpsKakunin_Ok returns early on a
	 * duplicate coordinate, the panel stays open while 2 is still returned.
	 */
	@Override//戻るボタン受付
	public	int		BackButtonPressToOK()
	{
        GpsKakunin_Ok();
		return 2;
	
	}

//------------------------------------------
// 描画処理
//------------------------------------------
	@Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The base layout runs first so that LayoutAutoResizeing works on laid-out children.
		super.onLayout(changed, l, t, r, b);//先祖処理はまず動かす
        LayoutAutoResizeing();    //自動画面サイズ調節
    } 

	@Override 
	protected void 
	OnLayoutInitialAfter()
	{
        // The loop body runs once and ends at the break. With an empty sample list the warning
        // part is skipped, but SetDisplay is still called.
        while(true){
            if(pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.size() > 0) {
                int sizes = pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.size();
                // A value of 1 selects PDOP, and any other value selects HDOP. The same choice
                // sets the threshold here, the per-sample comparison and the DOP label in
                // SetDisplay.
                int nSangenFlg = AppData.m_Configsys.GetPropInt("pＤＯＰモード");
                double dKeikokuHdop =  AppData.m_Configsys.GetPropDouble("pm_propa_hdop_keikoku");
                double dKeikokuPdop =  AppData.m_Configsys.GetPropDouble("pm_propa_pdop_keikoku");
                int nKeikokuSvs = AppData.m_Configsys.GetPropInt("衛星数警告SVS数");

                String sKeikokuval="";
                String sSangenname="";
                if (nSangenFlg == 1) {
                    sKeikokuval = String.format("%.2f", dKeikokuPdop);
                    sSangenname="PDOP";
                } else {
                    sKeikokuval = String.format("%.2f", dKeikokuHdop);
                    sSangenname="HDOP";
                }

                int nDopLimitOverCount=0;
                int nPositionUnmatchCount=0;
                int nSvsUnmatchCount=0;
                // Each sample is tested three ways. It counts as over the DOP limit when its DOP
                // is at or above the threshold, as uncorrected when its quality is 0 or 1, and as
                // short of satellites when svs is below the warning count. For example, with an
                // HDOP limit of 2.00 and HDOPs 1.5, 2.0, 3.1 over three samples, two are counted.
                for (int i = 0; i < sizes; i++){
                    double hdop = pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.get(i).m_HDOP;
                    double pdop = pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.get(i).m_PDOP;
                    if (nSangenFlg == 1) {
                        if(dKeikokuPdop <= pdop)
                        {
                            nDopLimitOverCount++;
                        }
                    } else {
                        if(dKeikokuHdop <= hdop)
                        {
                            nDopLimitOverCount++;
                        }
                    }
                    byte quality = pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.get(i).m_Quality;
                    if(quality == 0 || quality == 1){
                        nPositionUnmatchCount++;
                    }
                    if(pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.get(i).m_svs < nKeikokuSvs){
                        nSvsUnmatchCount++;
                    }
                }

                // The DOP warning is always evaluated. The uncorrected and satellite warnings
                // apply only when their flags equal 1.
                int nSvsAlarmOn = AppData.m_Configsys.GetPropInt("衛星数警告FLG");
                int nPositionAlarmOn = AppData.m_Configsys.GetPropInt("未補正警告FLG");

                String sAlarmMessage="";
                String sAlarmTitle="";
                // Each warning appends a tag to the title and a line to the message. It picks the
                // "all points" wording when its count equals the sample count and the "some
                // points" wording otherwise.
                if(nDopLimitOverCount > 0){//DOP警告閾値を超えた点がある
                    if(nDopLimitOverCount == sizes){
                        sAlarmMessage = String.format("平均化取得のすべての点が%s制限値(%s)をオーバーしています\n", sSangenname, sKeikokuval);
                    }else{
                        sAlarmMessage = String.format("平均化取得の点の一部が%s制限値(%s)をオーバーしています\n", sSangenname, sKeikokuval);
                    }
                    sAlarmTitle="[DOP]";
                }
                if(nPositionAlarmOn == 1 && nPositionUnmatchCount > 0){
                    sAlarmTitle += "[未補正]";
                    if(nPositionUnmatchCount == sizes){
                        sAlarmMessage +=  "平均化取得のすべての点が未補正です\n";
                    }else{
                        sAlarmMessage += "平均化取得の点の一部が未補正です\n";
                    }

                }
                if(nSvsAlarmOn == 1 && nSvsUnmatchCount > 0){
                    sAlarmTitle += "[衛星数]";
                    if(nSvsUnmatchCount == sizes){
                        sAlarmMessage +=  "平均化取得のすべての点で衛星数が不足しています";
                    }else{
                        sAlarmMessage += "平均化取得の一部の点で衛星数が不足しています";
                    }
                }
                // Any warning plays SE02 and shows a dialog with the combined title; no warning
                // plays SE01. Each call passes both an SD-card path and a raw resource.
                if(sAlarmMessage.compareTo("") != 0){

                    pappPointa.m_PlaySoundPeek.MediaPlay(jbase.CheckSDCard() + "SE02.wav", R.raw.b_se02);

                    JAlertDialog2.showHai(pappPointa, sAlarmTitle + "警告", sAlarmMessage);
                }else{
                    pappPointa.m_PlaySoundPeek.MediaPlay(jbase.CheckSDCard() + "SE01.wav", R.raw.b_se01);
                }

                // Quality 0 or 1 shows red "補正無し", 4 shows FIX, 5 shows Float, and any other value
                // shows "補正あり". Only the uncorrected branch sets a colour.
                TextView textView = (TextView) findViewById(R.id.textView2);
                //先頭の測位結果のQualityで補正状態を表示
                byte quality = pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.get(0).m_Quality;
                textView.setText("");
                if(quality == 0 || quality == 1){
                    textView.setTextColor(Color.RED);
                    textView.setText("補正無し");
                }else if(quality == 4){
                    textView.setText("FIX");
                }else if(quality == 5){
                    textView.setText("Float");
                }else{
                    textView.setText("補正あり");
                }
            }
            // Runs even without samples, so the name and coordinate fields are always filled from
            // the buffer.
            SetDisplay();
            m_Debug++;
        	break;}

	}
	
//------------------------------------------
// データ設置
//------------------------------------------
	protected void 
	SetDisplay()
	{
		try {
            // The coordinates come from the buffer's GlobalHeikinKeisan result and are passed
            // through suti_cut with 3 and 1 before formatting.
            JDPointZ jdPointZ = pappPointa.m_GpsCountMaxBuffer.GlobalHeikinKeisan();
            String cNewTenmeiNaiyo = String.format(Brb3PropChibantenmei.GetformatTenketa(),  AppData.m_Configsys.GetPropString("p頂点名頭文字"), AppData2.m_MainDocument.m_TenmeiIncriRenban);

            EditText tenmei_edit = (EditText) findViewById(R.id.br_gpskaku_tenname);
            // When pGPS測点名称空白 is true the name starts blank. GpsKakunin_Ok checks the same flag to
            // decide whether to advance the serial.
            if (!AppData.m_Configsys.GetPropBoolean("pGPS測点名称空白")) {
                tenmei_edit.setText(cNewTenmeiNaiyo);
            } else {
                tenmei_edit.setText("");
            }
            TextView xtext = (TextView) findViewById(R.id.br_gpskaku_x);
            TextView ytext = (TextView) findViewById(R.id.br_gpskaku_y);
            TextView ztext = (TextView) findViewById(R.id.br_gpskaku_z);
            jdPointZ.x = jkeisan.suti_cut(jdPointZ.x, 3, 1);
            jdPointZ.y = jkeisan.suti_cut(jdPointZ.y, 3, 1);
            jdPointZ.z = jkeisan.suti_cut(jdPointZ.z, 3, 1);

            //オフセット前の値を戻せるよう保持しておく
            View ValueSave = findViewById(R.id.br_gpskaku_val_moto);
            // %12.3f pads to twelve characters. For example, -12345.6789 becomes two spaces
            // followed by -12345.679. Double.parseDouble in OffsetExec and GpsKakunin_Ok ignores
            // the surrounding whitespace, so these strings parse back.
            String[] str = new String[]{
                    String.format("%12.3f", jdPointZ.x),
                    String.format("%12.3f", jdPointZ.y),
                    String.format("%12.3f", jdPointZ.z)
            };
            // The tag holds the pre-offset strings. onClick's restore branch writes them back, and
            // OffsetExec never updates them, so restore always returns to these values.
            ValueSave.setTag(str);
            // Twelve is the normal formatted width. A value of 100000000 or more formats to 13
            // characters and switches the view to wrap_content.
            setTextFontHabaR(str[0], R.id.br_gpskaku_x, 12);
            setTextFontHabaR(str[1], R.id.br_gpskaku_y, 12);
            setTextFontHabaR(str[2], R.id.br_gpskaku_z, 12);

            JDouble kakusaX = new JDouble();
            JDouble kakusaY = new JDouble();
            JDouble kakusaZ = new JDouble();
            JDouble kakusaXY = new JDouble();


            // The range goes into the JDouble holders, and false is returned for an empty list.
            // The standard deviations below are always computed but only replace the holders when
            // m_hensaMode is not 0. The 2D value is twice the hypotenuse: sx 0.003 and sy 0.004
            // give 0.010.
            boolean dKakusa = GetSetnaiKakusa(pappPointa.m_GpsCountMaxBuffer.m_GpsSokuXYtArrayList, kakusaX, kakusaY, kakusaZ, kakusaXY);

            ArrayList<JDPointZ> a = JDPointZTime.ArrayOfCast(pappPointa.m_GpsCountMaxBuffer.m_GpsSokuXYtArrayList);
            JDPointZ jPointa = HyouzyunHensaXYZ(a);
            double ddss = GetCalHyouzyunHensa2D(jPointa.x, jPointa.y);
            String text1 = "セット内較差";
            if (m_hensaMode != 0) {
                text1 = "標準偏差";
                kakusaX.SetValue(jPointa.x);
                kakusaY.SetValue(jPointa.y);
                kakusaZ.SetValue(jPointa.z);
                kakusaXY.SetValue(ddss);
            }
            // DOP and satellite count come from the first sample only, not from an average over
            // the set.
            if (pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.size() > 0) {
                int nSuu = pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.get(0).m_svs;
                double hdop = pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.get(0).m_HDOP;
                double pdop = pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.get(0).m_PDOP;

                int nSangenFlg = AppData.m_Configsys.GetPropInt("pＤＯＰモード");
                String szDop;
                if (nSangenFlg == 1) {
                    szDop = String.format("PDOP : %.2f", pdop);
                } else {
                    szDop = String.format("HDOP : %.2f", hdop);
                }
                TextView TestDof = (TextView) findViewById(R.id.gnss_kakunin_dop);
                TestDof.setText(szDop);

                String szSvs = String.format("衛星数 : %d個", nSuu);
                TextView TestSvs = (TextView) findViewById(R.id.gnss_kakunin_gnsssuu);
                TestSvs.setText(szSvs);
            }

            // The caption becomes "D" only in range mode; in standard-deviation mode the layout's
            // own text remains.
            TextView hantei22 = (TextView) findViewById(R.id.br_gpskaku_kakusa2d_cap);
            if (m_hensaMode == 0) {
                hantei22.setText("D");
            }

            // With no samples GetSetnaiKakusa returns false and the spread views keep their layout
            // text. A width of 7 fits values up to 999.999, and 1234.567 widens the view.
            if (dKakusa) {
                String dbkakusax = String.format("%.3f", kakusaX.getValue());
                String dbkakusay = String.format("%.3f", kakusaY.getValue());
                String dbkakusaz = String.format("%.3f", kakusaZ.getValue());
                String dbkakusaxy = String.format("%.3f", kakusaXY.getValue());

                setTextFontHabaR(dbkakusax, R.id.br_gpskaku_kakusax, 7);
                setTextFontHabaR(dbkakusay, R.id.br_gpskaku_kakusay, 7);
                setTextFontHabaR(dbkakusaz, R.id.br_gpskaku_kakusaz, 7);
                setTextFontHabaR(dbkakusaxy, R.id.br_gpskaku_kakusa2d, 7);
            }
            TextView textView6 = (TextView) findViewById(R.id.br_gpskaku_kakusamode);

            textView6.setText(String.format(text1));

            // The count is taken from the coordinate list, while the DOP and quality values above
            // come from the result list.
            String sCount = String.format("取得回数 : %2d回", pappPointa.m_GpsCountMaxBuffer.m_GpsSokuXYtArrayList.size());

            TextView textView7 = (TextView) findViewById(R.id.br_gpskaku_getcounttextcnt);

            textView7.setText(sCount);


            TextView titleThis = (TextView)findViewById(R.id.getkaku_gpsten_title);
            // Only LINE mode changes the title; POINT keeps the layout's title.
            if(m_GetGps_ButtonMode == Define.GPS.LINE)
            {
                titleThis.setText("GNSSライン（頂点)");


            }
        }catch(Throwable er){AppData.SCH2(er.toString());}
	}

    //文字数がmaxを超える場合は幅を内容に合わせる
    protected void setTextFontHabaR(String s, int id,int max){

        // The view is only ever widened, never set back to a fixed width, so once it is
        // wrap_content it stays that way for later calls.
        TextView txt = (TextView)findViewById(id) ;
        if(s.length() > max){
            ViewGroup.LayoutParams lp = txt.getLayoutParams();
            lp.width =ViewGroup.LayoutParams.WRAP_CONTENT;
            txt.setLayoutParams(lp);
        }
        txt.setText(s);
    }

    //!入力された属性の一覧を取得する
    public ArrayList<String> GetZokuIchiran()
    {
        // Returns exactly m_nArrayCnt entries in field order, including empty strings, each passed
        // through StringContentNaiyoSyuusei. This is the list stored on the point and saved for
        // prefill.
        ArrayList<String> szArrayZokuseiLast2= new ArrayList<String>();
        for(int n =0 ;n <m_nArrayCnt;n++) {
            szArrayZokuseiLast2.add(StringContentNaiyoSyuusei(m_naZokuseiEdit[n].getText().toString()));
        }

        return szArrayZokuseiLast2;
    }
    //改行を除き、カンマを全角に、全角マイナスを半角にする
    protected String StringContentNaiyoSyuusei(String s)
    {
        // For example, "A,1\n−2" becomes "A，1-2". The Unicode escape in the pattern is resolved by
        // the compiler, so the regex is a backslash-escaped U+2212 that matches that single
        // minus-sign character.
        String sChooseValue = s;
        sChooseValue = sChooseValue.replace("\n","");
        sChooseValue = sChooseValue.replace(",","\uff0c");
        sChooseValue = sChooseValue.replaceAll("\\\u2212","-");
        return sChooseValue;
    }

    public	void OffsetExec()
	{
		// The offset panel starts from the numbers currently shown. If any field fails to parse,
		// the error is logged and no callback is set.
		Brb3TantenOffsetHanyoView view = (Brb3TantenOffsetHanyoView)pappPointa.m_axBroad3Change.PushView(Brb3TantenOffsetHanyoView.class.getName(),true);
		TextView x2 = (TextView)findViewById(R.id.br_gpskaku_x);
		TextView y2 = (TextView)findViewById(R.id.br_gpskaku_y);
		TextView z2 = (TextView)findViewById(R.id.br_gpskaku_z);

        try {
            view.m_initX = Double.parseDouble(x2.getText().toString());
            view.m_initY = Double.parseDouble(y2.getText().toString());
            view.m_initZ = Double.parseDouble(z2.getText().toString());
        }catch (Throwable er){AppData.SCH2(er.toString());return ;}
		// An array whose length is not 3 is treated as a cancelled offset: only a toast is shown
		// and the coordinates stay unchanged. Otherwise the new values are written in the same
		// %12.3f form, and the restore button and the check box mark the offset as applied.
		view.SetCallback(xyz->
			{
                try {
                    if (xyz.length != 3) {
                        Toast.makeTextPostShow(pappPointa, "オフセット値は無効になりました", 0);
                        return;
                    }

                    double x = jkeisan.suti_cut((double) xyz[0], 3, 1);
                    double y = jkeisan.suti_cut((double) xyz[1], 3, 1);
                    double z = jkeisan.suti_cut((double) xyz[2], 3, 1);


                    x2.setText(String.format("%12.3f", x));
                    y2.setText(String.format("%12.3f", y));
                    z2.setText(String.format("%12.3f", z));

                    View valueBak = findViewById(R.id.br_gpskaku_val_moto);
                    valueBak.setVisibility(View.VISIBLE);
                    CheckBox offsetCheck = (CheckBox) findViewById(R.id.br_gpskaku_offset);
                    offsetCheck.setChecked(true);
                } catch (Throwable er) {
                    AppData.SCH2(er.toString());
                }

			}
		);

	}
//------------------------------------------
// クリック
//------------------------------------------
	@Override//View.OnClickListener
	public void		
	onClick(View v) 
	{
        // The restore and offset branches return early. The remaining ids go through independent
        // if chains, where at most one id matches.
        try {
            int id = v.getId();

            // The restore branch writes back the strings SetDisplay stored in the tag, then hides
            // the restore button and unchecks the offset box. A null tag leaves everything as it
            // is.
            if (id == R.id.br_gpskaku_val_moto) {
                //オフセット前の値に戻す
                View valueBak = findViewById(R.id.br_gpskaku_val_moto);
                if (valueBak.getTag() != null) {

                    try {
                        String[] str = (String[]) valueBak.getTag();

                        TextView x2 = (TextView) findViewById(R.id.br_gpskaku_x);
                        TextView y2 = (TextView) findViewById(R.id.br_gpskaku_y);
                        TextView z2 = (TextView) findViewById(R.id.br_gpskaku_z);

                        x2.setText(str[0]);
                        y2.setText(str[1]);
                        z2.setText(str[2]);
                        valueBak = findViewById(R.id.br_gpskaku_val_moto);
                        valueBak.setVisibility(View.INVISIBLE);
                        CheckBox offsetCheck = (CheckBox) findViewById(R.id.br_gpskaku_offset);
                        offsetCheck.setChecked(false);
                    } catch (Throwable er) {
                        AppData.SCH2(er.toString());
                    }

                }
                return;
            } else if (id == R.id.br_gpskaku_offset) {
                // The check box toggles itself on click, so it is forced off here; only the
                // OffsetExec callback checks it. If an offset is already applied, a "yes" first
                // restores the original values through this same method, so offsets never stack; a
                // "cancel" re-checks the box.
                CheckBox offsetCheck = (CheckBox) findViewById(R.id.br_gpskaku_offset);
                offsetCheck.setChecked(false);//オフセット設定が済んでからチェックする

                View valueBak = findViewById(R.id.br_gpskaku_val_moto);
                if (valueBak.getVisibility() == View.VISIBLE) {
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", "以前のオフセット値を削除して設定しなおしますか？", "はい", "キャンセル", (bundle, result) -> {
                        if (JAlertDialog2.isOk(bundle, result)) {
                            onClick(findViewById(R.id.br_gpskaku_val_moto));
                            OffsetExec();
                        } else {
                            offsetCheck.setChecked(true);
                        }
                    });
                }else{
                    OffsetExec();


                }
                return;
            }
            // Maps btn1 to btn8 onto attribute indices 0 to 7 for ClickOfZokuList.
            m_Debug++;
            if (id == R.id.br_tenzokuchange_btn1) {
                ClickOfZokuList((Button) v, 0);
            } else if (id == R.id.br_tenzokuchange_btn2) {
                ClickOfZokuList((Button) v, 1);
            } else if (id == R.id.br_tenzokuchange_btn3) {
                ClickOfZokuList((Button) v, 2);
            } else if (id == R.id.br_tenzokuchange_btn4) {
                ClickOfZokuList((Button) v, 3);
            } else if (id == R.id.br_tenzokuchange_btn5) {
                ClickOfZokuList((Button) v, 4);
            } else if (id == R.id.br_tenzokuchange_btn6) {
                ClickOfZokuList((Button) v, 5);
            } else if (id == R.id.br_tenzokuchange_btn7) {
                ClickOfZokuList((Button) v, 6);
            } else if (id == R.id.br_tenzokuchange_btn8) {
                ClickOfZokuList((Button) v, 7);
            }
            // The picker receives this panel and the pile array.
            if (id == R.id.cps_kuisyuselecttext_a || id == R.id.cps_kuisyuselectbtn_b) {
                m_zokusePackageMenu.ZokuTantenSelecterXX2025Kui(pappPointa, this, AppData2.m_pKuiControllerl.m_pKuiArray);
            }
            if (id == R.id.br_gpskaku_ok) {
                GpsKakunin_Ok();
                return;
            } else if (id == R.id.br_gpskaku_saisoku) {
                //画面を閉じた後、ボトムナビのGNSS取得ボタンを押して再測位する
                BearAruqPlaceActivity.m_handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (m_GetGps_ButtonMode == Define.GPS.POINT) {
                            pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.findViewById(R.id.bottom_sheet_gps_sub_make_gps_apex).performClick();
                        } else {
                            pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.findViewById(R.id.bottom_sheet_gps_sub_make_gps_line).performClick();
                        }
                    }
                }, 500);
                OnCancel();
                return;
            } else if (id == R.id.br_gpskaku_haki) {
                OnCancel();
            }


        }catch(Throwable er){AppData.SCH2(er.toString());}

    }

    //取得したGNSS点を図形データに登録する
    protected void GpsKakunin_Ok()
    {
        // The serial is captured before the name logic, which compares it with the number at the
        // end of the typed name.
        int UsedTenmeiSiyouzumis = AppData2.m_MainDocument.m_TenmeiIncriRenban;

        JDPointZ jdPointZ = new JDPointZ();

        TextView tenmei_txt = (TextView) findViewById(R.id.br_gpskaku_tenname);
        TextView xtext = (TextView)findViewById(R.id.br_gpskaku_x);
        TextView ytext = (TextView)findViewById(R.id.br_gpskaku_y);
        TextView ztext = (TextView)findViewById(R.id.br_gpskaku_z);
        String cNewTenmeiNaiyo = StringContentNaiyoSyuusei(tenmei_txt.getText().toString());
        // Suppose the serial is 12. If jbase.StringToBackSuuzi yields 12 the serial becomes 13, if
        // it yields 20 the serial becomes 21, and if it yields 5 the serial stays 12. The serial
        // is never advanced while names are configured blank.
        if (!AppData.m_Configsys.GetPropBoolean("pGPS測点名称空白")) {
            int tenmeiIncrit = jbase.StringToBackSuuzi(cNewTenmeiNaiyo);
            if (tenmeiIncrit == UsedTenmeiSiyouzumis) {
                AppData2.m_MainDocument.m_TenmeiIncriRenban++;
            } else if (UsedTenmeiSiyouzumis <= tenmeiIncrit) {
                AppData2.m_MainDocument.m_TenmeiIncriRenban = tenmeiIncrit + 1;
            }
        }
        // The coordinates are parsed outside any try, so text that is not a number throws out of
        // this method to its caller.
        jdPointZ.x = Double.parseDouble(xtext.getText().toString());
        jdPointZ.y = Double.parseDouble(ytext.getText().toString());
        jdPointZ.z = Double.parseDouble(ztext.getText().toString());

        int kuisyuID = 0;
        ArrayList<String> ichiran = null;
        // The pile ID is read from the string tag set by SetKuisyuZokuseiDisp. A missing or
        // unparsable tag leaves kuisyuID at 0.
        try {
            String kuisyuIDText = (String)findViewById(R.id.cps_kuisyuselecttext_a).getTag(R.id.contextmenuOfValue);
            kuisyuID = Integer.parseInt(kuisyuIDText);
        }catch(Throwable er){}

        // The duplicate check on layer 0 uses x and y only. On a match, the method shows a toast
        // and returns without adding anything or closing the panel.
        if (AppData2.GetZukeidata(0).GetOnaziPointdata(jdPointZ.x, jdPointZ.y) != null)
        {
            Toast.makeTextPostShow(pappPointa, "座標上に既存点があります。点追加はできません", 0);
            return;
        }

        pappPointa.GetNowOperationCode();

        JZukeiContent gnssZukeiData ;
        View ValueSave = findViewById(R.id.br_gpskaku_val_moto);
        // A visible restore button means an offset is applied, so "P12" is stored as "ofP12". The
        // prefix is added after the serial logic and does not affect numbering.
        if (ValueSave.getVisibility() == View.VISIBLE) {
            cNewTenmeiNaiyo = "of" + cNewTenmeiNaiyo;

            Toast.makeTextPostShow(pappPointa, "座標オフセットされたため点名先頭にofが追加されます。", 1);


        }
        if (m_GetGps_ButtonMode == Define.GPS.POINT)
        {
             gnssZukeiData = JZukeiContent.Make1Zukei1TantenDYNA(  cNewTenmeiNaiyo,    jdPointZ.x, jdPointZ.y, jdPointZ.z, dcOpeCodeOneTec.OPECODE.NH3_GPSGETTANTEN.getInt());
        }else{
             gnssZukeiData = JZukeiContent.Make1Zukei1TantenDYNA(  cNewTenmeiNaiyo,    jdPointZ.x, jdPointZ.y, jdPointZ.z, dcOpeCodeOneTec.OPECODE.H3GPSLINE_SUB.getInt());
        }

        // The new shape's first apex receives the pile ID, acquisition method 1 and the attribute
        // list. The same ID and list are saved under slot 3 so the next panel's constructor
        // prefills them.
        AppData2.GetZukeidata(0).Add_ZData(gnssZukeiData);



        ApexFOne apexFFF = gnssZukeiData.m_apexfarray.get(0);

        apexFFF.m_zokusei.m_apexZokusei.m_kuiID =kuisyuID;
        apexFFF.m_zokusei.m_apexZokusei.SetSokuHoho(1);//!<取得手法
        ichiran = GetZokuIchiran();
        apexFFF.m_zokusei.m_ZokuInputArray = ichiran;//!<属性入力

        IOInitPointOption ipo = AppData2.GetInitionPointData();
        ipo.SetKuiZokuseiHolds(3,kuisyuID,ichiran);


        if (m_GetGps_ButtonMode == Define.GPS.POINT) {

            m_Debug++;
        }else if (m_GetGps_ButtonMode == Define.GPS.LINE)
        {
            ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> gnsslinearray = AppData2.m_MainDocument.GetEditingLine2(1);
            EdittingLinnerArraying.EdittingLinnerArrayingContent gnssLiner = new EdittingLinnerArraying.EdittingLinnerArrayingContent();
            gnssLiner.m_id = new String(gnssZukeiData.m_apexfarray.get(0).getID());
            gnssLiner.m_xy.x = gnssZukeiData.m_apexfarray.get(0).m_x;
            gnssLiner.m_xy.y = gnssZukeiData.m_apexfarray.get(0).m_y;
            gnssLiner.m_xy.z = gnssZukeiData.m_apexfarray.get(0).m_z;
            gnsslinearray.add(gnssLiner);

            pappPointa.GetCadScreenFromBroad2().DispPreparingGPSLineIconset();
        }

        //測位情報を点に紐付けて保存する
        if(pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.size() > 0) {
        try {
                JDouble kakusaX = new JDouble();
                JDouble kakusaY = new JDouble();
                JDouble kakusaZ = new JDouble();
                JDouble kakusaXY = new JDouble();


                boolean dKakusa = GetSetnaiKakusa(pappPointa.m_GpsCountMaxBuffer.m_GpsSokuXYtArrayList, kakusaX, kakusaY, kakusaZ, kakusaXY);
                JDPointZ jDPointz = new JDPointZ(kakusaX.getValue(), kakusaY.getValue(), kakusaZ.getValue());

                ArrayList<JDPointZ> a = JDPointZTime.ArrayOfCast(pappPointa.m_GpsCountMaxBuffer.m_GpsSokuXYtArrayList);
                JDPointZ jPointa = HyouzyunHensaXYZ(a);

                IOGpsSentenceAndroid.JGGAhojo pJGGAhojo = GpsSokuiResult2.GetGpsSokuiResult2JGGAhojo(
                        pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.get(0),
                        apexFFF, pappPointa.m_GpsCountMaxBuffer.m_GpsSokuiResult2ArrayList.size(), jDPointz, jPointa, m_hensaMode);
                if (pJGGAhojo != null) {
                    AppData2.m_MainDocument.GetIOGpsSentence().GpsDataPut(apexFFF.getID(), pJGGAhojo);
                    AppData.SCH2NoToast("(Br2GpsKakunin)JGGAhojo#" + pJGGAhojo.toString());
                }else
                {
                    AppData.SCH2NoToast("Br2GpsKakunin#onClick#GetGpsSokuiResult2JGGAhojo-error");
                }

            }catch (Throwable er){AppData.SCH2(er.toString());}
        }

        // The shapes are reloaded and the map redrawn before OnOK closes the panel and saves the
        // backup.
        pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread( false );
        View map = pappPointa.m_Aruq2DContenaView.m2DView;
        map.invalidate();
        OnOK();
    }
//------------------------------------------
// イベント処理
//------------------------------------------
	@Override 
	public void
	OnCancel()
	{
		// Closes the panel only; no data or serial is touched.
		m_parentKanriClass2.popView();
	}
	@Override
	public void
	OnOK()
	{
		// Closes the panel and then writes a backup labelled for the GNSS point.
		m_parentKanriClass2.popView();
		m_parentKanriClass2.GetCurrentView();
		pappPointa.DocumentSaveBackupSt("GPS点取得後");
	}

    // 測定結果のリストから平均値を算出する
    public static double GetHeikin(final ArrayList<Double> data) {
        // Returns the arithmetic mean, or 0.0 for an empty list instead of dividing by zero. For
        // example, [1, 2, 6] gives 3.0.
        final int dA = data.size();
        double suuti = 0.0;
        if (dA == 0) {
            return 0.0;
        }
        for (int i = 0; i < dA; i++) {
            suuti += (double) data.get(i);
        }
        return suuti / dA;
    }
    public static double PythagoreanTheorem(double p1, double p2) {
        // Length of the vector (p1, p2). For example, 3 and 4 give 5.
        return Math.sqrt(Math.pow(p1, 2) + Math.pow(p2, 2));
    }


    //計算処理
    //2次元の標準偏差（2倍値）
    public static double GetCalHyouzyunHensa2D(double p1, double p2) {
        // Twice the 2D length. For example, 0.003 and 0.004 give 2 × 0.005 = 0.010.
        double length = Math.sqrt(Math.pow(p1, 2) + Math.pow(p2, 2));
        return 2.0 * length;
    }
    //取得データから標準偏差 XYZ
    private static JDPointZ HyouzyunHensaXYZ(ArrayList<JDPointZ> p1) {
        // Splits the points into x, y and z lists and takes each list's population standard
        // deviation about its mean. Results below 0.001 become 0.0. For example, x values 10.000,
        // 10.002 and 10.004 have a mean of 10.002 and give sqrt(8e-6 / 3) ≈ 0.00163, which is
        // kept.
        JDPointZ dPrev = new JDPointZ();
        JDPointZ dReturn = new JDPointZ();
        int cnt = p1.size();
        ArrayList<Double> arrayOfA = new ArrayList<>();
        ArrayList<Double> arrayOfB = new ArrayList<>();
        ArrayList<Double> arrayOfC = new ArrayList<>();

        for(int i = 0 ;i < cnt;i++)
        {
            arrayOfA.add(  p1.get(i).x);
            arrayOfB.add(  p1.get(i).y);
            arrayOfC.add(  p1.get(i).z);
        }

        double a = GetHeikin(arrayOfA);
        double b = GetHeikin(arrayOfB);
        double c = GetHeikin(arrayOfC);

        Double calA = CalHeikinGGA_Dtest(arrayOfA, a);
        Double calB = CalHeikinGGA_Dtest(arrayOfB, b);
        Double calC = CalHeikinGGA_Dtest(arrayOfC, c);
        dReturn.x = calA;
        dReturn.y = calB;
        dReturn.z = calC;
        double tehakamattetoOokii  = 0.001;
        if( dReturn.x < tehakamattetoOokii ) {dReturn.x = 0.0;}
        if( dReturn.y < tehakamattetoOokii ) {dReturn.y = 0.0;}
        if( dReturn.z < tehakamattetoOokii ) {dReturn.z = 0.0;}

        return dReturn;
    }
    // 標準偏差σ(シグマ)を求める
    public static double HyouzyunHensa(ArrayList<Double> data, double heikin2) {
        // The returned value is sqrt(|mean of squares − heikin2²|), which is the population
        // standard deviation when heikin2 is the list's mean. For example, [2, 4] with 3 gives
        // sqrt(10 − 9) = 1. An empty list gives 0.0.
        int mLeng = data.size();
        if (mLeng == 0) {
            return 0.0;
        }
        double suuti_log = 0.0;
        double suuti = 0.0;
        for (int i = 0; i < mLeng; i++) {
            //誤差＝（平均値ｰデータ）
            double logt = data.get(i) * data.get(i);
            double gosa = heikin2 - data.get(i);
            suuti_log += logt;
            suuti += gosa * gosa;
        }

        double Dnomi = heikin2 * heikin2;

        double D_real = Math.abs(suuti_log - 10 * Dnomi);
        double logOkasa = Math.sqrt(D_real);

        // 標準偏差(Real_calc)
        double heikin_log2 = heikin2 * heikin2;
        double D_log = Math.abs(suuti_log / mLeng - heikin_log2);
        double Real_calc = Math.sqrt(D_log);

        double sigma = suuti / mLeng;
        double 平方根value2 = Math.sqrt(sigma);

        ArrayList<Double> data3 = data;
        double suut3 = 0.0;

        suut3 = calculateStandardDeviation(data3, 22);

        suut3 = CalHeikinGGA_Dtest(data3, heikin2);


        return Real_calc;
    }
    public static double CalHeikinGGA_Dtest(ArrayList<Double> data, double heikin) {

        // Divides the sum of squared deviations by n (population form), then takes the square
        // root. An empty list, or a list of one value, gives 0.0. For example, [1, 3] about 2
        // gives sqrt(2 / 2) = 1.
        int cnt = data.size();
        if (cnt == 0){
            return 0.0;
        }

        double DKinji = 0.0;
        for (int i = 0; i < cnt; i++) {
            DKinji += Math.pow( (data.get(i) - heikin) , 2);
        }
        double gokuiKinji = 0.0;
        if (cnt > 1) {
            gokuiKinji =  ( DKinji / (cnt) );
            gokuiKinji =  Math.sqrt( gokuiKinji );
        }

        return gokuiKinji;
    }
    public static double calculateStandardDeviationXtest(ArrayList<JDPointZ> data, int suu) {
        // Standard deviation of the x coordinates only, using suu as the BigDecimal scale.
        ArrayList<Double> c = new ArrayList<Double>();
        int len = data.size();
        for(int i = 0 ;i < len;i++){
            c.add(data.get(i).x);
        }
        return    calculateStandardDeviation(c,suu);
    }
    public static double calculateStandardDeviation(ArrayList<Double> data, int suu) {
        // suu is the number of decimal places kept, with HALF_UP rounding, in both the mean and
        // the variance divisions; a null or empty list gives 0. For example, [1, 2, 3, 4] with suu
        // 2 gives a mean of 2.50, a sum of squares of 5.00 and a variance of 1.25, so the result
        // is about 1.118.
        if (data == null || data.size() == 0) {
            return 0;
        }

        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < data.size(); i++) {
            sum = sum.add(BigDecimal.valueOf(data.get(i)));
        }

        BigDecimal mean = sum.divide(BigDecimal.valueOf(data.size()), suu, RoundingMode.HALF_UP);

        BigDecimal sumOfSquares = BigDecimal.ZERO;
        for (int i = 0; i < data.size(); i++) {
            BigDecimal diff = BigDecimal.valueOf(data.get(i)).subtract(mean);
            sumOfSquares = sumOfSquares.add(diff.multiply(diff));
        }

        BigDecimal variance = sumOfSquares.divide(BigDecimal.valueOf(data.size()), suu, RoundingMode.HALF_UP);
        return Math.sqrt(variance.doubleValue());

    }


    //------------------------------------------
    // 内部処理
    //------------------------------------------
    //取得データの最大値と最小値の差（セット内較差）を求める
	protected boolean 
	GetSetnaiKakusa(ArrayList<JDPointZTime> GpsSokuXYtArrayList  , JDouble kakusaX, JDouble kakusaY, JDouble kakusaZ, JDouble kakusaXY
	)
	{
		// The range on each axis is the maximum minus the minimum, and the 2D value is their
		// hypotenuse passed through suti_cut. The method returns false, leaving the holders
		// untouched, for an empty list or any exception. A single sample gives zeros.
		try {

			double xMin = Double.MAX_VALUE;
			double xMax = 0;
			double yMin = 0;
			double yMax = 0;
			double zMin = 0;
			double zMax = 0;
			int suu = GpsSokuXYtArrayList.size();
			for( int i = 0 ;i < suu ;i++ )
			{
				double x = GpsSokuXYtArrayList.get(i).x;
				double y = GpsSokuXYtArrayList.get(i).y;
				double z = GpsSokuXYtArrayList.get(i).z;

			}
            if (GpsSokuXYtArrayList.size() <= 0) {
                return false;
            }
			for (int i = 0; i < GpsSokuXYtArrayList.size(); i++) {
				// xMin still holding MAX_VALUE marks the first element, which seeds all six
				// bounds. For example, x values 10.001, 10.004 and 10.002 end with a range of
				// 0.003.
				if (xMin == Double.MAX_VALUE)
				{
					xMin = GpsSokuXYtArrayList.get(i).x;
					xMax = GpsSokuXYtArrayList.get(i).x;
					yMin = GpsSokuXYtArrayList.get(i).y;
					yMax = GpsSokuXYtArrayList.get(i).y;
					zMin = GpsSokuXYtArrayList.get(i).z;
					zMax = GpsSokuXYtArrayList.get(i).z;
				}else{
					if( xMin   > GpsSokuXYtArrayList.get(i).x) { xMin = GpsSokuXYtArrayList.get(i).x;}
					if( xMax   < GpsSokuXYtArrayList.get(i).x) { xMax = GpsSokuXYtArrayList.get(i).x;  }
					if( yMin   > GpsSokuXYtArrayList.get(i).y) { yMin = GpsSokuXYtArrayList.get(i).y;}
					if( yMax   < GpsSokuXYtArrayList.get(i).y) { yMax = GpsSokuXYtArrayList.get(i).y;}
					if( zMin   > GpsSokuXYtArrayList.get(i).z) { zMin = GpsSokuXYtArrayList.get(i).z;}
					if( zMax   < GpsSokuXYtArrayList.get(i).z) { zMax = GpsSokuXYtArrayList.get(i).z;}
				}
			}
			if (GpsSokuXYtArrayList.size() > 1) {

				kakusaX.SetValue(xMax - xMin);
				kakusaY.SetValue(yMax - yMin);
				kakusaZ.SetValue(zMax - zMin);
				kakusaXY.SetValue(jkeisan.suti_cut(Math.sqrt(Math.pow(kakusaX.getValue(), 2) + Math.pow(kakusaY.getValue(), 2)), 3, 1));
			} else {
				kakusaX.SetValue(0.0);
				kakusaY.SetValue(0.0);
				kakusaZ.SetValue(0.0);
				kakusaXY.SetValue(0.0);
			}
		}catch(Throwable er){AppData.SCH2(er.toString());return false;}
	    return true;
    }

    /*!属性の選択ボタンのクリック*/
    public void ClickOfZokuList( Button dEdit , int zokunumber)
    {
        // Passes the host activity, this panel, the pressed button and the 0-based attribute index
        // to the shared attribute menu.
        m_zokusePackageMenu.ClickOfZokuListInternalCommomn(pappPointa , this  , dEdit , zokunumber);
    }

//杭種と属性の表示を設定する
void
SetKuisyuZokuseiDisp(int nKuisyuIDa,ArrayList<String> szArrayZokuseiLast)
{
	try {
		// A null list becomes empty, so every attribute edit is cleared below.
		if (szArrayZokuseiLast == null) {
			szArrayZokuseiLast = new ArrayList<String>();
		}
		{
			m_naZokuseiBtn[0] = findViewById(R.id.br_tenzokuchange_btn1);
			m_naZokuseiBtn[1] = findViewById(R.id.br_tenzokuchange_btn2);
			m_naZokuseiBtn[2] = findViewById(R.id.br_tenzokuchange_btn3);
			m_naZokuseiBtn[3] = findViewById(R.id.br_tenzokuchange_btn4);
			m_naZokuseiBtn[4] = findViewById(R.id.br_tenzokuchange_btn5);
			m_naZokuseiBtn[5] = findViewById(R.id.br_tenzokuchange_btn6);
			m_naZokuseiBtn[6] = findViewById(R.id.br_tenzokuchange_btn7);
			m_naZokuseiBtn[7] = findViewById(R.id.br_tenzokuchange_btn8);

			m_naZokuseiCaption[0] = (TextView) findViewById(R.id.br_tenzokuchange_cap1);
			m_naZokuseiCaption[1] = (TextView) findViewById(R.id.br_tenzokuchange_cap2);
			m_naZokuseiCaption[2] = (TextView) findViewById(R.id.br_tenzokuchange_cap3);
			m_naZokuseiCaption[3] = (TextView) findViewById(R.id.br_tenzokuchange_cap4);
			m_naZokuseiCaption[4] = (TextView) findViewById(R.id.br_tenzokuchange_cap5);
			m_naZokuseiCaption[5] = (TextView) findViewById(R.id.br_tenzokuchange_cap6);
			m_naZokuseiCaption[6] = (TextView) findViewById(R.id.br_tenzokuchange_cap7);
			m_naZokuseiCaption[7] = (TextView) findViewById(R.id.br_tenzokuchange_cap8);
			m_naZokuseiEdit[0] = (EditText) findViewById(R.id.br_tenzokuchange_zoku1);
			m_naZokuseiEdit[1] = (EditText) findViewById(R.id.br_tenzokuchange_zoku2);
			m_naZokuseiEdit[2] = (EditText) findViewById(R.id.br_tenzokuchange_zoku3);
			m_naZokuseiEdit[3] = (EditText) findViewById(R.id.br_tenzokuchange_zoku4);
			m_naZokuseiEdit[4] = (EditText) findViewById(R.id.br_tenzokuchange_zoku5);
			m_naZokuseiEdit[5] = (EditText) findViewById(R.id.br_tenzokuchange_zoku6);
			m_naZokuseiEdit[6] = (EditText) findViewById(R.id.br_tenzokuchange_zoku7);
			m_naZokuseiEdit[7] = (EditText) findViewById(R.id.br_tenzokuchange_zoku8);

			// Suppose there are 3 definitions. Rows 0 to 2 take their titles from the definitions
			// and hide the button when m_zokuSelecters is null. Rows 3 to 7 show "属性4" to "属性8"
			// with the button hidden.
			int nSize = AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.size();
			for (int i = 0; i < m_nArrayCnt; i++) {
				if (nSize > i) {

                    if(AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.get(i).m_zokuSelecters == null)
                    {
						m_naZokuseiBtn[i].setVisibility(View.INVISIBLE);//選択肢が無ければ選択ボタンを隠す
					}
					String szCaption1 = AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.get(i).m_Title;
					m_naZokuseiCaption[i].setText(szCaption1);
				} else {
					String szCaptionfix = String.format("属性%d", i + 1);
					m_naZokuseiCaption[i].setText(szCaptionfix);
					m_naZokuseiBtn[i].setVisibility(View.INVISIBLE);
				}
			}
			// Each edit gets the saved value at its index, and indices beyond the list are
			// cleared.
			for (int i = 0; i < m_nArrayCnt; i++) {
				if (i < szArrayZokuseiLast.size()) {
					m_naZokuseiEdit[i].setText(szArrayZokuseiLast.get(i));
				} else {
					m_naZokuseiEdit[i].setText("");
				}
			}
			TextView cText = (TextView)findViewById(R.id.cps_kuisyuselecttext_a);
			// The ID is kept as a string tag because GpsKakunin_Ok reads it back from this view
			// with Integer.parseInt.
			cText.setTag(R.id.contextmenuOfValue,String.valueOf(nKuisyuIDa));
			String kuiName = AppData2.m_pKuiControllerl.GetNameFromID(nKuisyuIDa);
			TextView text = findViewById(R.id.cps_kuisyuselecttext_a);
			text.setText(kuiName);
		}
	}catch(Throwable er){AppData.SCH2(er.toString());}
}
}
