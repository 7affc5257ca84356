package zallavan.andaruq;
import android.hardware.SensorEventListener;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpspac.CLogTest;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.operation3.cmHen3ClickVectorScroll;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.aruq2017.otherlibrary.JMasterDataXml;
import zallavan.aruq2017.otherlibrary.JMasterDataXmlDecode;
import zallavan.aruq2026.util.NaviPointArrayUtil;
import zallavan.broadsupport3.Brb3PropHaikeiVectaGrpsetteiViewCh;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;

import java.io.File;

public class ActAndAruqActivity extends AiBearAruqZanteiActivity
        implements SensorEventListener {
    
    static int m_Debug = 0;

    public Aruq2DBase m_Aruq2DContenaView = null;

    public void commonDRT_part1() {

        AppData.SCH2NoToastmm("commonDRT_part1 Start");

        try {
            Brb3MainCadScreen _topadApp = this.GetCadScreenFromBroad2();
            AppData.SCH2NoToastmm("commonDRT_part1 (1)");

            // The cast relies on this operation code always pairing with a cmHen3ClickVectorScroll
            // handler.
            if (_topadApp.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode()== dcOpeCodeOneTec.OPECODE.H2NORMAL_APEXSEL) {
                ((cmHen3ClickVectorScroll) _topadApp.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2()).InitialingStart();
            }

            this.SetTitle2();

            _topadApp.SetMiniDispWindow_Zahyokei();

            AppData.SCH2NoToastmm("commonDRT_part1 (2)");

            _topadApp.m_Aruq2DContenaView.m2DView.m_RasLoadThread2024.Clear_OfThreadLoadingRaster2024();

            _topadApp.m_Aruq2DContenaView.m2DView.m_ScreenBufferRasMapEX.BufferMap4ClearRasBuff();

            SYSTEMTIME.GetLocalTime().toStringYMD(null);
            jbase.makeDirectry(jbase.CheckSDCard() + "MyARUQ", this);

            // The GGA log is created once with the value 10. After that, its save thread is
            // restarted only when no link is found and the thread has stopped.
            if (AppBearuqApplication.m_wLLChannellGGALog == null) {

                AppBearuqApplication.m_wLLChannellGGALog = new CLogTest(this , AppData.GPSGGALOGFOLDER, 10);
                AppBearuqApplication.m_wLLChannellGGALog.SaveThreadStart();
            } else {
                if (!JGpsDataStaticGroundS.isLinkBySearchAll()) {

                    if (!AppBearuqApplication.m_wLLChannellGGALog.isAlive()) {
                        AppBearuqApplication.m_wLLChannellGGALog.SaveThreadStart();
                    }
                }

            }

            m_Aruq2DContenaView.m2DView.m_MyPositionGpsTBufferX.clear();

            // The list is read only while it is empty. If reading fails, a default file is written
            // and read once more.
            if (AppData2.m_pKuiControllerl.m_pKuiArray.size() == 0) {
                if (!AppData2.m_pKuiControllerl.KuiRead(AppData.PATH_OF_KUI)) {
                    AppData2.m_pKuiControllerl.DefaultSaveStat(AppData.PATH_OF_KUI);
                    AppData2.m_pKuiControllerl.KuiRead(AppData.PATH_OF_KUI);
                }
            }

            if (AppData.m_Configsys.GetPropInt("prop_dispset_kuisyu_hanrei") == 1) {
                this.viewKuiHanreiDailogContent();
            }

            AppData.SCH2NoToastmm("commonDRT_part1 (3)");

            // Runs only when none of the three versions is "FileInSMZ".
            if (AppData2.m_zokuDtaController.m_pProcessOfsmzPolygonVesrsion.compareTo("FileInSMZ") != 0
                    && AppData2.m_zokuDtaController.m_pProcessOfsmzTantenVesrsion.compareTo("FileInSMZ") != 0
                    && AppData2.m_zokuDtaController.m_pProcessOfsmzLineVesrsion.compareTo("FileInSMZ") != 0) {

                String pathfiname = AppData.GetDataFolder() + AppData.SMZ_DEFAULTSMZ;

                // If the default smz file is missing, it is built from the attribute definition
                // file when that file exists. Otherwise zoku8Zousyoku is used.
                if (!new File(AppData.GetDataFolder() + AppData.SMZ_DEFAULTSMZ).exists()) {
                    if (new File(AppData.ZOKSEI_PATHFILENAME).exists()) {
                        StringBuilder errstr = new StringBuilder();

                        JMasterDataXmlDecode.JZokuseiIchiranType3 jMasterDataZksTyp3 = JMasterDataXml.XmlExcelDecoder(this, AppData.ZOKSEI_PATHFILENAME, errstr);

                        AppData2.m_zokuDtaController.m_pProcessOfsmzTanten = jMasterDataZksTyp3.m_pProcessOfsmzTanten;
                        AppData2.m_zokuDtaController.m_pProcessOfsmzLine = jMasterDataZksTyp3.m_pProcessOfsmzLine;
                        AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon = jMasterDataZksTyp3.m_pProcessOfsmzPolygon;
                        AppData2.m_zokuDtaController.m_pProcessOfsmzTantenVesrsion = jMasterDataZksTyp3.m_pProcessOfsmzTantenVesrsion.toString();
                        AppData2.m_zokuDtaController.m_pProcessOfsmzLineVesrsion = jMasterDataZksTyp3.m_pProcessOfsmzLineVesrsion.toString();
                        AppData2.m_zokuDtaController.m_pProcessOfsmzPolygonVesrsion = jMasterDataZksTyp3.m_pProcessOfsmzPolygonVesrsion.toString();

                        String pathfiname1 = AppData.GetDataFolder() + AppData.SMZ_DEFAULTSMZ;
                        // The toast appears only when the generated smz file was saved.
                        if (AppData2.m_zokuDtaController.SaveOfSmz(pathfiname1)) {

                            Toast.makeTextPostShow(this, String.format("属性定義ファイル[%s]\n" +
                                            "を使用して\n[%s]を生成しました。"
                                    ,AppBearuqApplication.APP_ZOKSEI_PATHFILENAME, AppData.SMZ_DEFAULTSMZ)
                                    ,1);
                        }

                    } else {

                        AppData2.m_zokuDtaController.zoku8Zousyoku();

                    }
                } else {

                    pathfiname = AppData.GetDataFolder() + AppData.SMZ_DEFAULTSMZ;

                    AppData2.m_zokuDtaController.execOfLoad(pathfiname);

                    // The versions become "smz", not "FileInSMZ", so the check above lets this
                    // branch run again on a later call.
                    AppData2.m_zokuDtaController.m_pProcessOfsmzTantenVesrsion = "smz";
                    AppData2.m_zokuDtaController.m_pProcessOfsmzLineVesrsion = "smz";
                    AppData2.m_zokuDtaController.m_pProcessOfsmzPolygonVesrsion = "smz";
                }
            } else {
                m_Debug++;
            }

            m_Debug++;

            AppData.SCH2NoToastmm("commonDRT_part1 (4(end))");
       } catch (Throwable e) {
            AppData.SCH2(e.toString());
       }

    }

    public void commonDRT_part2() {

        AppData.SCH2NoToastmm("commonDRT_part2 Start");

        try {

              m_Aruq2DContenaView.m2DView.InitScreenBearuq();

              // Turns OSM display off while the screen is initialised. commonDRT_part3 later sets
              // it back from its p_osm_disp argument.
              AppData.m_Configsys.SetPropVal("pOSM表示", "0");
              m_Aruq2DContenaView.OsmMap_DispSwitch_of_NewSetView();

        } catch (Throwable e) {
              AppData.SCH2(e.toString());
        }

        AppData.SCH2NoToastmm("commonDRT_part2 End");

    }
    public void commonDRT_part3(final int p_osm_disp) {

        AppData.SCH2NoToastmm("commonDRT_part3 Start");

        try {
                 // Set once the view has scrolled to the stored center (that scroll redraws by itself)
                 boolean scrolledToCenter = false;

                 // 要素クリア ＝＝＞所持していない
                 if (!m_Aruq2DContenaView.m2DView.mp_mapDisp.GetZahyoClearing()) {

                     String center_xy = AppData2.GetInitionPointData().m_center_xy;
                     String m_width_scale = AppData2.GetInitionPointData().m_width_scale;

                     // DoubleCheck runs before parseDouble, so an empty or non-numeric width
                     // leaves the scale unchanged instead of throwing.
                     if (m_width_scale.compareTo("") != 0 && jbaseMoji.DoubleCheck(m_width_scale)) {

                           double dvalue = Double.parseDouble(m_width_scale);

                           // Clamps the stored screen width to 1.5E06 so a corrupt or huge value
                           // cannot zoom the view out without bound.
                           if (dvalue > 1.5E06) dvalue = 1.5E06;

                           JDPoint pcoord1 = new JDPoint();
                           JDPoint pcoord2 = new JDPoint();

                           m_Aruq2DContenaView.m2DView.GetCalZahyoCtoK(0.0, 0.0, pcoord1);
                           m_Aruq2DContenaView.m2DView.GetCalZahyoCtoK(m_Aruq2DContenaView.m2DView.GetBasisProRect().Width(), 0.0, pcoord2);

                           // Divides the world span currently covered by the screen width by the
                           // stored width. For example, a current span of 500 against a stored
                           // 1000 gives a ratio of 0.5, and m_Bigsz is multiplied by 0.5.
                           double ratio = (pcoord2.y - pcoord1.y) / dvalue;
                           double m_Bigsz = m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz;
                           m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz  = m_Bigsz * ratio;
                           String.format("%.9f", m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_Bigsz);
                           m_Aruq2DContenaView.m2DView.mp_mapDisp.ScaleKeisanEX();
                     }

                     if (center_xy != null && center_xy.compareTo("") != 0) {

                           // A missing second value or a non-number throws here and is swallowed.
                           // scrolledToCenter then stays false, so the fallback load and redraw
                           // below still run.
                           try { //ペアになっていない場合があるので
                               String[] result = center_xy.split(",");

                               double v1 = Double.parseDouble(result[0]);
                               double v2 = Double.parseDouble(result[1]);

                               // Each axis beyond ±2E06 is reset to 0.0 on its own, so one bad
                               // coordinate does not discard the other.
                               if (Math.abs(v1) > 2E06)  v1 = 0.0;
                               if (Math.abs(v2) > 2E06)  v2 = 0.0;

                               m_Aruq2DContenaView.m2DView.Tyoten_ScrollInvaliReDraw(v1, v2);
                               scrolledToCenter = true;

                           } catch (Throwable e) {
                           }

                     }

                 } else {

                     // 背景ベクタ Drawフラグ
                     if (Brb3PropHaikeiVectaGrpsetteiViewCh.CheckBackVector_DispInitial()) {

                         m_Aruq2DContenaView.m2DView.VectorDispLoadAllLay(false);
                         Toast.makeTextPostShow(this, "背景ベクタの初期Load中です。画面が出るまでおまちください。", 1);
                     }
                 }

                 // Runs only when no scroll to the stored center happened, since that scroll
                 // already redraws. This avoids loading the shapes twice.
                 if (!scrolledToCenter) {
                     m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);

                     m_Aruq2DContenaView.m2DView.invalidate();
                 }

                 // Restores the OSM setting passed in by the caller. commonDRT_part2 forces it to
                 // "0" during initialisation.
                 AppData.m_Configsys.SetPropVal("pOSM表示", String.valueOf(p_osm_disp));
                 m_Aruq2DContenaView.OsmMap_DispSwitch_of_NewSetView();

                 // In non-navi mode, the current target point and the related navi flags are
                 // always cleared.
                 if (AppData2.GetNonNaviModeOption()) {
                     // 案内情報クリア＆必ずNaviOption取消し
                     NaviPointArrayUtil.clearCurrentNaviPoint();
                     AppData.m_Configsys.SetPropBoolean("目標点最新SEL_到達_", false);
                     AppData.m_Configsys.SetPropVal("表示DISP_GPS補助案内計算", "0");
                 }

                 GetCadScreenFromBroad2().SetDisplayStatus(null, null);

        } catch (Throwable e) {
                 AppData.SCH2(e.toString());
        }
    }
}
