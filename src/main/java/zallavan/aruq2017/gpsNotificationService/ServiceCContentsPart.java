/*
 * Starts and stops one GNSS signal source, chosen by an integer link mode, for either an Activity
 * or a Service. LinkExec builds the ASignalControl subclass for the mode, resets that mode's
 * shared status in JGpsDataStaticGroundS, opens the source, and on success sets the status to 1,
 * gives the source's NMEA engine to the shared status object and updates the notification text.
 * For Bluetooth, TCP/IP and NTRIP the result of the open can also arrive later through a callback,
 * which may clear the held source. UnlinkExec finds the mode from the held source's class name,
 * sets that mode's status to 0, then finishes, closes and drops the source.
 */
package zallavan.aruq2017.gpsNotificationService;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.widget.Toast;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.gpspac.ASignalControlBase;
import zallavan.aruq2017.gpspac.ASignalControlBtGps;
import zallavan.aruq2017.gpspac.ASignalControlDemoGPS;
import zallavan.aruq2017.gpspac.ASignalControlInnerProvider;
import zallavan.aruq2017.gpspac.ASignalControlInnerSpectraProvider;
import zallavan.aruq2017.gpspac.ASignalControlInnerTMMProvider;
import zallavan.aruq2017.gpspac.ASignalControlNtripGps;
import zallavan.aruq2017.gpspac.ASignalControlTCPIPGps;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.broadsupport3.Brb3PropNtripUserset;

import selleNo.be.hm.base2.JCallBackTrueOrFalse;
import selleNo.be.hm.base2.SYSTEMTIME;

//##################################################################### <Continuer>

/**
 * gps連携コンテンツの起動の為の接続部分を担うクラスです
 */
public class ServiceCContentsPart {
    //------------------------------------------------------------------------------------------------ <static>
    static final public int LL_Linkmode_INNER_GPS = 0;//内部GPS
    /**
     * Link mode codes, given to the constructors and also used as the key into the
     * JGpsDataStaticGroundS status table. The values are not contiguous (0, 1, 2, 11 to 15, 17).
     * LinkExec has no case for LL_Linkmode_BT_GPS2 or LL_Linkmode_BT_GPS3, so for those modes it
     * creates nothing and m_gpsInnerService stays null.
     */
    static final public int LL_Linkmode_BT_GPS = 1;//BT連携GPS
    static final public int LL_Linkmode_DEMO_GPS = 2;//DEMO
    static final public int LL_Linkmode_BT_GPS2 = 11;//BT連携GPS2
    static final public int LL_Linkmode_BT_GPS3 = 12;//BT連携GPS3
    static final public int LL_Linkmode_INNER_SPECTRAGPS = 13;//SpectraＧＰＳドライバ
    static final public int LL_Linkmode_TCPIPGPS = 14;//TCP/IPＧＰＳドライバ
    static final public int LL_Linkmode_NTRIPGPS = 15;//NTRIPＧＰＳドライバ
    static final public int LL_Linkmode_INNER_TMM = 17;//TMM直接ＧＰＳドライバ
    //------------------------------------------------------------------------------------------------ <Members>
    public NotificationManagerSetText m_notifyDispController = null;
    /**
     * The one active signal source, and null when nothing is linked. LinkExec sets it, failure
     * paths and UnlinkExec clear it, and isInnerService and the guard at the top of LinkExec test
     * it.
     */
    ASignalControlBase m_gpsInnerService = null;
    //------------------------------------------------------------------------------------------------ <Members>
    //＜入出力＞コンテキスト
    Context m_Context;
    /**
     * Only one of m_service and m_Activity is non-null, depending on the constructor used. DEMO,
     * BT, TCP/IP and NTRIP pass m_service to Open and Toast, so they are meant to be built from a
     * Service. Inner, TMM and Spectra use m_Context, which both constructors set.
     */
    Service m_service;
    Activity m_Activity;
    /**
     * Fixed at construction. LinkExec switches on it and GetBtService compares it; UnlinkExec
     * ignores it and looks at the class of the held source.
     */
    int m_Linkmode;
    //------------------------------------------------------------------------------------------------ <Constructor>

    public ServiceCContentsPart(Activity ac, int iLinkmode) {
        // Activity form: m_service stays null, while m_Context points at the Activity.
        m_service = null;

        m_Activity = ac;
        m_Context = ac;
        m_Linkmode = iLinkmode;
    }

    /**
     * Service form: the Service serves both as m_service and as m_Context, and m_Activity is null.
     */
    public ServiceCContentsPart(Service serv, int iLinkmode) {
        m_service = serv;

        m_Context = serv;
        m_Activity = null;
        m_Linkmode = iLinkmode;
    }

    //------------------------------------------------------------------------------------------------ <Functions>

    public boolean isInnerService() {
        // True whenever a source object is held. For BT, TCP/IP and NTRIP this includes the time
        // after Open returns true but before the callback reports the outcome.
        if (m_gpsInnerService != null) return true;
        return false;
    }

    /**
     * Returns the held source, cast to the Bluetooth type, only when the mode is
     * LL_Linkmode_BT_GPS. In any other mode it returns null, and in BT mode before linking it
     * returns the null field.
     */
    public ASignalControlBtGps GetBtService() {
        if (m_Linkmode == LL_Linkmode_BT_GPS) return (ASignalControlBtGps) m_gpsInnerService;
        return null;
    }

    /**
     * Connects the source for m_Linkmode. Any Throwable is caught and logged, so callers never see
     * an exception and can only learn the outcome from isInnerService, the JGpsDataStaticGroundS
     * status (-1 for failure, 1 for success) or the notification text.
     */
    public void LinkExec() {
        try {
            // A second call while a source is held does nothing. It logs the multiple-connection
            // note only if the held source reports an active connection, then returns without
            // reopening.
            if (m_gpsInnerService != null)//２重チェック
            {
                if (m_gpsInnerService.GetConnection()) {
                    AppData.SCH2NoToast("LinkExec()#多重接続");
                }
                return;
            }
            // Each case follows the same order: create the source, set its options,
            // InitialJGpsDataStaticGroundS(mode, 0), Open, then either status -1 and clear the
            // source, or status 1 and attach the NMEA engine. The status object is initialised
            // before Open so that the SetStatus calls that follow always find an entry.
            switch (m_Linkmode) {
                case LL_Linkmode_DEMO_GPS:// DEMO
                {
                    {
                        // The base-typed field is assigned first and then viewed through ls, so
                        // that the demo-only fields can be set before Open.
                        m_gpsInnerService = new ASignalControlDemoGPS();
                        ASignalControlDemoGPS ls = (ASignalControlDemoGPS) m_gpsInnerService;
                        //＜＞次回GNSS-SVS表示
                        ls.m_GngnsSVSUse = AppData.m_Configsys.GetPropBoolean("GNGNS_SVS_USE");
                        //＜＞デモ設定
                        int i = AppData.m_Configsys.GetPropInt("DEMO_Data_type");
                        // Only 0 and 1 are accepted for DEMO_Data_type; any other value falls back
                        // to 0. For example, a stored 5 becomes m_demomode_nuimber 0, and 1 stays
                        // 1.
                        if (i == 0) {
                            //＜＞１通過
                        } else if (i == 1) {
                            //＜＞１折り返し

                        } else {
                            //＜＞エラー⇒１通過
                            i = 0;
                        }
                        ls.m_demomode_nuimber = i;
                        //＜＞接続
                        JGpsDataStaticGroundS.InitialJGpsDataStaticGroundS(LL_Linkmode_DEMO_GPS, 0);
                        // The demo source opens with an empty path and no callback, so this return
                        // value is the whole outcome.
                        if (m_gpsInnerService.Open("", m_service, null) == false) {
                            JGpsDataStaticGroundS.SetStatus(LL_Linkmode_DEMO_GPS, -1);
                            // On failure the status is set to -1 and the user is told before the
                            // reference is dropped. A later LinkExec then sees null and tries
                            // again.
                            m_notifyDispController.SetNotifyText("起動中");
                            Toast.makeText(m_service, "DEMO-GNSSへの接続失敗", Toast.LENGTH_SHORT).show();
                            m_gpsInnerService = null;
                        } else {
                            Toast.makeText(m_service, "DEMO GNSSへの接続成功", Toast.LENGTH_SHORT).show();

                            JGpsDataStaticGroundS.SetStatus(LL_Linkmode_DEMO_GPS, 1);
                            // The instance is looked up only after SetStatus(…, 1), so the NMEA
                            // engine is attached to the status entry that was just initialised for
                            // this mode.
                            JGpsDataStaticGroundS jst = JGpsDataStaticGroundS.GetJGpsDataStaticGroundSInstance(LL_Linkmode_DEMO_GPS);
                            jst.m_directNmeaAccesser = ((ASignalControlDemoGPS) m_gpsInnerService).m_nmeaEngine;
                            m_notifyDispController.SetNotifyText("DEMO GNSS接続中");
                            //＜＞受信処理設定
                            m_gpsInnerService.SetEvent(new GpsSokuiResult2.locationClassSetInterface() {
                                // The result handler body is empty, so nothing is done for each
                                // fix in this mode beyond what the source itself does.
                                @Override
                                public void OnGpsResult(int iKind, GpsSokuiResult2 gp) {

                                }
                            });

                        }

                    }

                }
                break;
                case LL_Linkmode_INNER_GPS: {
                    // The inner provider opens with the "GPS_PROVIDER" path and m_Context, so it
                    // works with either constructor.
                    m_gpsInnerService = new ASignalControlInnerProvider();
                    //＜＞次回GNSS-SVS表示
                    ((ASignalControlInnerProvider) m_gpsInnerService).m_GngnsSVSUse = AppData.m_Configsys.GetPropBoolean("GNGNS_SVS_USE");
                    //＜＞接続
                    JGpsDataStaticGroundS.InitialJGpsDataStaticGroundS(LL_Linkmode_INNER_GPS, 0);
                    // No callback is given, so the boolean returned by Open decides success or
                    // failure right away.
                    if (m_gpsInnerService.Open("GPS_PROVIDER", m_Context, null) == false) {
                        JGpsDataStaticGroundS.SetStatus(LL_Linkmode_INNER_GPS, -1);
                        Toast.makeText(m_Context, "内部GNSSへの接続失敗", Toast.LENGTH_SHORT).show();
                        m_gpsInnerService = null;
                        if (m_notifyDispController != null)
                            m_notifyDispController.SetNotifyText("起動中");
                    } else {
                        JGpsDataStaticGroundS.SetStatus(LL_Linkmode_INNER_GPS, 1);
                        Toast.makeText(m_Context, "内部GNSSへの接続成功", Toast.LENGTH_SHORT).show();

                        JGpsDataStaticGroundS jst = JGpsDataStaticGroundS.GetJGpsDataStaticGroundSInstance(LL_Linkmode_INNER_GPS);
                        jst.m_directNmeaAccesser = ((ASignalControlInnerProvider) m_gpsInnerService).m_nmeaEngine;
                        // Here the notification is checked for null, so the Activity constructor
                        // can be used without setting m_notifyDispController.
                        if (m_notifyDispController != null)
                            m_notifyDispController.SetNotifyText("内部GNSS接続中");
                        //＜＞受信処理設定
                        m_gpsInnerService.SetEvent(new GpsSokuiResult2.locationClassSetInterface() {
                            @Override
                            public void OnGpsResult(int iKind, GpsSokuiResult2 gp) {

                            }
                        });
                    }
                }
                break;
                case LL_Linkmode_INNER_TMM: {
                    // Unlike the other inner modes, TMM sets no SVS flag and registers no result
                    // handler after a successful open.
                    m_gpsInnerService = new ASignalControlInnerTMMProvider();
                    //＜＞接続
                    JGpsDataStaticGroundS.InitialJGpsDataStaticGroundS(LL_Linkmode_INNER_TMM, 0);
                    if (m_gpsInnerService.Open("GPS_PROVIDER", m_Context, null) == false) {
                        JGpsDataStaticGroundS.SetStatus(LL_Linkmode_INNER_TMM, -1);
                        Toast.makeText(m_Context, "TMMへの接続失敗", Toast.LENGTH_SHORT).show();
                        m_gpsInnerService = null;
                        if (m_notifyDispController != null)
                            m_notifyDispController.SetNotifyText("起動中");
                    } else {
                        JGpsDataStaticGroundS.SetStatus(LL_Linkmode_INNER_TMM, 1);
                        Toast.makeText(m_Context, "TMMへの接続成功", Toast.LENGTH_SHORT).show();

                        JGpsDataStaticGroundS jst = JGpsDataStaticGroundS.GetJGpsDataStaticGroundSInstance(LL_Linkmode_INNER_TMM);
                        jst.m_directNmeaAccesser = ((ASignalControlInnerTMMProvider) m_gpsInnerService).m_nmeaEngine;
                        if (m_notifyDispController != null)
                            m_notifyDispController.SetNotifyText("TMM接続中");
                    }

                }
                break;
                case LL_Linkmode_BT_GPS://BT連携GPS
                {
                    // Bluetooth source. Its device address comes from the config key built as "p"
                    // followed by "BT機器MAC".
                    m_gpsInnerService = new ASignalControlBtGps();
                    //＜＞次回GNSS-SVS表示
                    ((ASignalControlBtGps) m_gpsInnerService).m_GngnsSVSUse = AppData.m_Configsys.GetPropBoolean("GNGNS_SVS_USE");
                    //＜＞通知パス
                    String sPath = AppData.m_Configsys.GetPropString("p" + "BT機器MAC");
                    //＜＞接続
                    JGpsDataStaticGroundS.InitialJGpsDataStaticGroundS(LL_Linkmode_BT_GPS, 0);
                    // There are two failure paths. Open can return false at once (handled below
                    // the callback), or it can return true and later call back with false. Either
                    // way the status becomes -1 and m_gpsInnerService is cleared. The callback
                    // reads the field at the time it runs, not at the time of the call.
                    if (m_gpsInnerService.Open(sPath, m_service, new JCallBackTrueOrFalse() {
                        @Override
                        public void callbackEvent(boolean bTrue) {
                            if (bTrue == true)
                            {
                                JGpsDataStaticGroundS.SetStatus(LL_Linkmode_BT_GPS, 1);
                                JGpsDataStaticGroundS  jst=JGpsDataStaticGroundS.GetJGpsDataStaticGroundSInstance(LL_Linkmode_BT_GPS);
                                // The cast reads m_gpsInnerService when the callback runs. If
                                // UnlinkExec has cleared the field in the meantime, there is no
                                // object to cast here.
                                jst.m_directNmeaAccesser = ((ASignalControlBtGps)m_gpsInnerService).m_nmeaEngine;
                                m_notifyDispController.SetNotifyText("BT-GNSS接続中");
                                Toast.makeText(m_service, "BT-GNSSへの接続成功", Toast.LENGTH_SHORT).show();
                                //＜＞受信処理設定
                                m_gpsInnerService.SetEvent(new GpsSokuiResult2.locationClassSetInterface() {
                                    @Override
                                    public void OnGpsResult(int iKind, GpsSokuiResult2 gp) {

                                    }
                                });
                            } else {
                                JGpsDataStaticGroundS.SetStatus(LL_Linkmode_BT_GPS, -1);
                                Toast.makeText(m_service, "BT-GNSSへの接続失敗(2)", Toast.LENGTH_SHORT).show();
                                m_notifyDispController.SetNotifyText("起動中");
                                // Clearing the field inside the callback lets a later LinkExec get
                                // past the guard and reconnect.
                                m_gpsInnerService = null;
                            }
                        }
                    }) == false) {
                        JGpsDataStaticGroundS.SetStatus(LL_Linkmode_BT_GPS, -1);
                        m_notifyDispController.SetNotifyText("起動中");
                        Toast.makeText(m_service, "BT-GNSSへの接続失敗", Toast.LENGTH_SHORT).show();
                        m_gpsInnerService = null;
                    }

                }
                break;
                case LL_Linkmode_INNER_SPECTRAGPS: {
                    // The Spectra source opens like the inner provider, with m_Context and no
                    // callback. On failure it shows the same message as the inner provider, and on
                    // success it uses its own text.
                    m_gpsInnerService = new ASignalControlInnerSpectraProvider();
                    //＜＞接続
                    JGpsDataStaticGroundS.InitialJGpsDataStaticGroundS(LL_Linkmode_INNER_SPECTRAGPS, 0);


                    // The result comes back only through the return value, and no result handler
                    // is registered afterwards.
                    if (m_gpsInnerService.Open("GPS_PROVIDER", m_Context, null) == false) {
                        JGpsDataStaticGroundS.SetStatus(LL_Linkmode_INNER_SPECTRAGPS, -1);
                        Toast.makeText(m_Context, "内部GNSSへの接続失敗", Toast.LENGTH_SHORT).show();
                        m_gpsInnerService = null;
                        if (m_notifyDispController != null)
                            m_notifyDispController.SetNotifyText("起動中");
                    } else {

                        JGpsDataStaticGroundS.SetStatus(LL_Linkmode_INNER_SPECTRAGPS, 1);
                        Toast.makeText(m_Context, "Spaceへの接続成功", Toast.LENGTH_SHORT).show();

                        JGpsDataStaticGroundS jst = JGpsDataStaticGroundS.GetJGpsDataStaticGroundSInstance(LL_Linkmode_INNER_SPECTRAGPS);
                        jst.m_directNmeaAccesser = ((ASignalControlInnerSpectraProvider) m_gpsInnerService).m_nmeaEngine;
                        if (m_notifyDispController != null)
                            m_notifyDispController.SetNotifyText("Space接続中");

                    }

                }
                break;
                case LL_Linkmode_TCPIPGPS: {
                    // TCP/IP source. Its SVS flag comes from the same GNGNS_SVS_USE setting as the
                    // DEMO, inner and BT modes.
                    m_gpsInnerService = new ASignalControlTCPIPGps();
                    //＜＞次回GNSS-SVS表示
                    ((ASignalControlTCPIPGps) m_gpsInnerService).m_GngnsSVSUse = AppData.m_Configsys.GetPropBoolean("GNGNS_SVS_USE");
                    //＜＞通知パス
                    String sPath = String.format("%s:%s", AppData.m_Configsys.GetPropString("tcpip_lingkgps_ipaddress"), AppData.m_Configsys.GetPropString("tcpip_lingkgps_port"));
                    //＜＞接続
                    JGpsDataStaticGroundS.InitialJGpsDataStaticGroundS(LL_Linkmode_TCPIPGPS, 0);
                    // The path has the form "address:port", built from the two config strings.
                    // Success and late failure then follow the same callback pattern as Bluetooth.
                    if (m_gpsInnerService.Open(sPath, m_service, new JCallBackTrueOrFalse() {
                        @Override
                        public void callbackEvent(boolean bTrue) {
                            if (bTrue == true)
                            {
                                JGpsDataStaticGroundS.SetStatus(LL_Linkmode_TCPIPGPS, 1);
                                JGpsDataStaticGroundS jst = JGpsDataStaticGroundS.GetJGpsDataStaticGroundSInstance(LL_Linkmode_TCPIPGPS);
                                jst.m_directNmeaAccesser = ((ASignalControlTCPIPGps) m_gpsInnerService).m_nmeaEngine;
                                m_notifyDispController.SetNotifyText("TCP/IP GNSS接続中");
                                Toast.makeText(m_service, "TCP/IP GNSSへの接続成功", Toast.LENGTH_SHORT).show();
                                //＜＞受信処理設定
                                m_gpsInnerService.SetEvent(new GpsSokuiResult2.locationClassSetInterface() {
                                    @Override
                                    public void OnGpsResult(int iKind, GpsSokuiResult2 gp) {

                                    }
                                });
                            } else {
                                JGpsDataStaticGroundS.SetStatus(LL_Linkmode_TCPIPGPS, -1);
                                m_notifyDispController.SetNotifyText("起動中");
                                Toast.makeText(m_service, "TCP/IP GNSSへの接続失敗(2)", Toast.LENGTH_SHORT).show();
                                // After a late failure the field is cleared, so isInnerService
                                // turns false and the next LinkExec can retry.
                                m_gpsInnerService = null;
                            }
                        }
                    }) == false) {
                        JGpsDataStaticGroundS.SetStatus(LL_Linkmode_TCPIPGPS, -1);
                        m_notifyDispController.SetNotifyText("起動中");
                        Toast.makeText(m_service, "TCP/IP GNSSへの接続失敗", Toast.LENGTH_SHORT).show();
                        m_gpsInnerService = null;
                    }

                }
                break;
                case LL_Linkmode_NTRIPGPS: {
                    // NTRIP source. Unlike BT and TCP/IP, its path comes from the selected NTRIP
                    // account and not from Configsys.
                    m_gpsInnerService = new ASignalControlNtripGps();

                    //＜＞通知パス
                    Brb3PropNtripUserset.UserContent um = Brb3PropNtripUserset.GetNtripSelectAccount();
                    // Five account fields joined by colons, in the order address, port, user,
                    // password, mount point. For example, port 2101 puts ":2101:" between the
                    // address and the user.
                    String sPath = um.address + ":" + um.port + ":" + um.usr + ":" + um.pass + ":" + um.montpos;
                    //＜＞接続
                    JGpsDataStaticGroundS.InitialJGpsDataStaticGroundS(LL_Linkmode_NTRIPGPS, 0);
                    // Immediate and late outcomes work as in BT and TCP/IP. The difference is that
                    // here the notification text shows the success or failure message itself,
                    // instead of "起動中".
                    if (m_gpsInnerService.Open(sPath, m_service, new JCallBackTrueOrFalse() {
                        @Override
                        public void callbackEvent(boolean bTrue) {
                            if (bTrue == true)
                            {
                                JGpsDataStaticGroundS.SetStatus(LL_Linkmode_NTRIPGPS, 1);
                                JGpsDataStaticGroundS jst = JGpsDataStaticGroundS.GetJGpsDataStaticGroundSInstance(LL_Linkmode_NTRIPGPS);
                                jst.m_directNmeaAccesser = ((ASignalControlTCPIPGps) m_gpsInnerService).m_nmeaEngine;
                                m_notifyDispController.SetNotifyText("NTRIP GNSSへの接続成功");
                                Toast.makeText(m_service, "NTRIP GNSSへの接続成功", Toast.LENGTH_SHORT).show();
                                //＜＞受信処理設定
                                m_gpsInnerService.SetEvent(new GpsSokuiResult2.locationClassSetInterface() {
                                    @Override
                                    public void OnGpsResult(int iKind, GpsSokuiResult2 gp) {

                                        // NTRIP is the only mode whose handler does anything. Each
                                        // result replaces the notification text with the second
                                        // element of the local-time strings, then ":SVS" and
                                        // gp.m_svs; for example, 8 satellites makes the text end
                                        // in ":SVS8".
                                        String[] ss = SYSTEMTIME.GetLocalTimeStringAStc(true, SYSTEMTIME.GetLocalTimeF());
                                        m_notifyDispController.SetNotifyText(ss[1] + ":SVS" + String.valueOf(gp.m_svs));
                                    }
                                });
                            } else {
                                JGpsDataStaticGroundS.SetStatus(LL_Linkmode_NTRIPGPS, -1);
                                m_notifyDispController.SetNotifyText("NTRIP GNSSへの接続失敗(2)");
                                Toast.makeText(m_service, "NTRIP GNSSへの接続失敗(2)", Toast.LENGTH_SHORT).show();
                                m_gpsInnerService = null;
                            }
                        }
                    }) == false) {
                        JGpsDataStaticGroundS.SetStatus(LL_Linkmode_NTRIPGPS, -1);
                        m_notifyDispController.SetNotifyText("NTRIP GNSSへの接続失敗");
                        Toast.makeText(m_service, "NTRIP GNSSへの接続失敗", Toast.LENGTH_SHORT).show();
                        m_gpsInnerService = null;
                    }

                }
                break;
            }
        } catch (Throwable e) {
            // If the exception happens after the source was created, m_gpsInnerService stays set,
            // and the next LinkExec returns at the guard until UnlinkExec is called.
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Disconnects whatever source is held, whatever the current m_Linkmode is. If no source is
     * held, it only writes the status table to the log.
     */
    public void UnlinkExec() {
        // pos records how far the call got, for the catch log: 0 means before Runnablefinish, 2
        // means inside Runnablefinish, 3 means inside Close, and 6 means after Close.
        int pos=0;
        try {
            if (m_gpsInnerService != null) {
                // getClass().toString() gives "class " followed by the full class name, so indexOf
                // looks for the simple name as a substring. None of the tested names is contained
                // in another, so at most one branch matches.
                String s = m_gpsInnerService.getClass().toString();
                if (s.indexOf("ASignalControlInnerProvider") != -1) {
                    AppData.SCH2NoToast("内部GNSSの切断");
                    JGpsDataStaticGroundS.SetStatus(LL_Linkmode_INNER_GPS, 0);
                    // Only this branch uses m_Context for the toast; every other branch uses
                    // m_service.
                    Toast.makeText(m_Context, "内部GNSSの切断", Toast.LENGTH_SHORT).show();
                } else if (s.indexOf("ASignalControlBtGps") != -1) {
                    AppData.SCH2NoToast("BT-GNSSの切断");
                    JGpsDataStaticGroundS.SetStatus(LL_Linkmode_BT_GPS, 0);
                    Toast.makeText(m_service, "BT-GNSSの切断", Toast.LENGTH_SHORT).show();
                } else if (s.indexOf("ASignalControlDemoGPS") != -1) {
                    AppData.SCH2NoToast("DEMO GNSSの切断");
                    JGpsDataStaticGroundS.SetStatus(LL_Linkmode_DEMO_GPS, 0);
                    Toast.makeText(m_service, "DEMO GNSSの切断", Toast.LENGTH_SHORT).show();
                } else if (s.indexOf("ASignalControlInnerSpectraProvider") != -1) {
                    AppData.SCH2NoToast("内部GNSS(S)の切断");
                    JGpsDataStaticGroundS.SetStatus(LL_Linkmode_INNER_SPECTRAGPS, 0);
                    Toast.makeText(m_service, "内部GNSS(S)の切断", Toast.LENGTH_SHORT).show();
                } else if (s.indexOf("ASignalControlTCPIPGps") != -1) {
                    AppData.SCH2NoToast("TCP/IP GNSSの切断");
                    JGpsDataStaticGroundS.SetStatus(LL_Linkmode_TCPIPGPS, 0);
                    Toast.makeText(m_service, "TCP/IP GNSSの切断", Toast.LENGTH_SHORT).show();
                } else if (s.indexOf("ASignalControlNtripGps") != -1) {
                    AppData.SCH2NoToast("NTRIP GNSSの切断");
                    JGpsDataStaticGroundS.SetStatus(LL_Linkmode_NTRIPGPS, 0);
                    Toast.makeText(m_service, "NTRIP GNSSの切断", Toast.LENGTH_SHORT).show();
                }  else if (s.indexOf("ASignalControlInnerTMMProvider") != -1) {
                    AppData.SCH2NoToast("TMMの切断");
                    JGpsDataStaticGroundS.SetStatus(LL_Linkmode_INNER_TMM, 0);
                    Toast.makeText(m_service, "TMMの切断", Toast.LENGTH_SHORT).show();
                }
                else {
                    // An unrecognised class gets no SetStatus(…, 0), so its status entry keeps
                    // whatever value it had. The source is still finished and closed below.
                    AppData.SCH2NoToast("不明の切断");
                    Toast.makeText(m_service, "不明の切断", Toast.LENGTH_SHORT).show();

                }

                // Writes all statuses to the log after the reset above. An empty result is logged
                // as an error text instead.
                StringBuilder sb = JGpsDataStaticGroundS.GetStatusAlls();
                if (sb.length() == 0)
                    AppData.SCH2NoToast("JGpsDataStaticGroundS. GetStatusAlls() Error");
                else AppData.SCH2NoToast(sb.toString());

                pos=2;
                // Runnablefinish is called before Close. If either one throws, the catch logs pos
                // and m_gpsInnerService remains set, because it is cleared only after Close
                // returns.
                m_gpsInnerService.Runnablefinish();
                pos=3;
                m_gpsInnerService.Close();
                pos=6;
                // Dropping the reference here lets the next LinkExec get past its guard and
                // connect again.
                m_gpsInnerService = null;
                if (m_notifyDispController != null)
                    m_notifyDispController.SetNotifyText("起動中");
            } else {
                // Calling this with nothing linked is harmless: it only writes the log lines and
                // the status dump.
                AppData.SCH2NoToast("UnlinkExec Error#m_gpsInnerService == null");
                StringBuilder sb = JGpsDataStaticGroundS.GetStatusAlls();
                if (sb.length() == 0)
                    AppData.SCH2NoToast("JGpsDataStaticGroundS. GetStatusAlls() Error");
                else AppData.SCH2NoToast(sb.toString());
            }
        } catch (Throwable e) {
            // The log line ends with "#UnlinkExec:" and pos, which shows which step failed.
            AppData.SCH2(e.toString() + "#UnlinkExec:" + String.valueOf(pos));
        }
    }


}
//##################################################################### </Continuer>
