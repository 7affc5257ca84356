/*
 * Keeps license and running-time state in the shared AppData.m_ConfigInterData map and persists it
 * under the "gpsinfo" key. A base time is checked against the license deadline, then turned into a
 * budget of usable minutes; later callers compare that budget with the minutes already used. The
 * base-time checks, the budget save and the usage queries all read and write the same map keys.
 * Hardware info is rendered as a 55-character code for the expiry message.
 */
package zallavan.aruq2017.kidoSecu;

import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseFile;

import selleNo.be.hm.base2.JCCordecString55Vert;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.primitive.JInteger;
import selleNo.be.hm.primitive.JLong;
import selleNo.be.hm.primitive.JPrimitiveConv2003;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;

public class JSecuStatic  {

  /**
   * 保存領域のクリア。
   */
  public static void saveAreaClear(){
    // Blanks all five keys that saveAreaNewContetUpsaver writes, so the remaining-minutes checks
    // afterwards see 0 left.
    AppData.m_ConfigInterData.put("GPS基準タイム","");
    AppData.m_ConfigInterData.put("GPS有効タイム分","");
    AppData.m_ConfigInterData.put("GPS稼動タイム分","");
    AppData.m_ConfigInterData.put("SECU_CODE", "");
    AppData.m_ConfigInterData.put("端末最新日時", "");

    AppData.SCH2NoToastmm("saveAreaClear(このままだとROOT1行きです)");

    AppData.m_ConfigInterData.SaveMap("gpsinfo");
  }


  /**
   * GPSコンテント基準タイムアップセーバー。
   * GPS基準タイムのとこ。
   * @param strZikoku 基準時刻の文字列
   * @param nDtts 有効タイム（分）
   */
  private static void saveAreaNewContetUpsaver(String strZikoku,int nDtts){
    // Any Throwable skips the remaining steps silently, so a failure after the first puts leaves
    // the map changed but unsaved.
    try {
      AppData.m_ConfigInterData.put("GPS基準タイム", strZikoku);
      AppData.m_ConfigInterData.put("GPS有効タイム分", String.valueOf(nDtts));
      AppData.m_ConfigInterData.put("GPS稼動タイム分", "0");

      String sfp = jbaseFile.CheckInternalSDCard() + "androidaruq2.sc5";
      ArrayList<String> ars = new ArrayList<>();
      jbaseFile.LoadTextFileAlls(sfp, ars);
      String gCode = "";
      // Only the first 24 characters of the file's first line become SECU_CODE; a missing file
      // line or a shorter line stores an empty string.
      if (0 < ars.size()) {
        String s = ars.get(0);
        if (24 <= s.length()) {
          gCode = s.substring(0, 24);
        }
      }
      AppData.m_ConfigInterData.put("SECU_CODE", gCode);

      SYSTEMTIME s5t = new SYSTEMTIME();
      s5t.ParseTime(strZikoku); //変換
      // Stores the base time as a filetime count, the same unit TimeCheckKijun_VS_LocalTime
      // compares.
      long lng = SYSTEMTIME.SystemTimeToFiletime(s5t);
      AppData.m_ConfigInterData.SetPropVal("端末最新日時", String.valueOf(lng));
      AppData.m_ConfigInterData.GetPropLong("端末最新日時");

      AppData.m_ConfigInterData.SaveMap("gpsinfo");
    }catch(Throwable ee){}
  }


  public static int saveAreaNewContetUpsaverSYS(SYSTEMTIME inSt5AcntMin,SYSTEMTIME outSysTM){

    SYSTEMTIME sw_systime = new SYSTEMTIME();
    SYSTEMTIME scheck; //検査対象

    // With no explicit check time, the license deadline from GetUseLimit is used; a nonzero ID
    // with no deadline set cannot be budgeted, so -1 is returned.
    if(outSysTM==null){
      if (AppBearuqApplication.m_optionFlag.m_secu_ID != 0) {
        if (!AppBearuqApplication.m_optionFlag.GetUseLimit(sw_systime)){
          return -1;
        }
      }
      scheck=sw_systime; //制限値の期日。
    }else{
      scheck= outSysTM;
    }

    double DD = SYSTEMTIME.GetTimeSa(inSt5AcntMin, scheck);
    if(DD<0)
      return -1; //エラー
    double dDays = DD/8.64E11; //日数に換算（1日 = 8.64E11 × 100ns）
    double DD1440;
    // Example: 1.5 days gives 24*1.5*60 = 2160 minutes, while 5 days gives 10*5*60 = 3000 minutes
    // and returns 5.
    if(dDays<2){
      //2日未満。 1日待ち＝1440分なので
      DD1440 = 24.0*dDays*60.0;
    }else {
      // 1日あたり10時間分。
      DD1440 = 10.0*dDays*60.0;
    }
    //基準時間を記録する。
    saveAreaNewContetUpsaver(inSt5AcntMin.toString(), (int)DD1440);

    return (int)dDays;
  }


  /// <summary>
  /// ファイルからセキュリティコードを読み取る。
  /// 前後の空白と「//」以降のコメントは除く。
  /// </summary>
  public static String LoadGetSecuReadCode(String strFname) {

    String secustr = "";
    try {
      // Example: a file holding "ABC123//note" yields "ABC123"; on any read error the error is
      // logged and "" is returned.
      secustr = jbaseFile.LoadTextFileAlls2Single(strFname).trim().replaceAll("//.*$","");
    }catch(Throwable ee){
      AppData.SCH2(ee.toString());
    }
    return secustr;
  }


  /// <summary>
  /// 稼動残時間による利用可否を返す。
  /// </summary>
  /// <returns>＝０：稼動残時間なし、＝１：利用可、＝－１：利用期限の設定なし。</returns>
  public static int GetUseKadouTimeLimitOK3() {

    if(AppBearuqApplication.m_optionFlag.m_secu_ID==0)
      return -1; //日付設定なし

    if(AppBearuqApplication.m_optionFlag.m_year==0)
      return -1; //日付設定なし

    //運動残時間
    int ngps =
            AppData.m_ConfigInterData.GetPropInt("GPS有効タイム分")
                - AppData.m_ConfigInterData.GetPropInt("GPS稼動タイム分");
    if( ngps <= 0 )
      return 0;

    return 1;
  }


  /**
   * Converts remaining minutes to 10-hour days and reports them through out1OKazu when not null;
   * none left also returns true with 0.
   */
  public static boolean isGetUseKadouMonth(JInteger out1OKazu){
    int DD1440 =
           AppData.m_ConfigInterData.GetPropInt("GPS有効タイム分")
            - AppData.m_ConfigInterData.GetPropInt("GPS稼動タイム分");
    if(DD1440 <= 0 ) {
      if(out1OKazu!=null)
        out1OKazu.SetValue(0);
      return true;
    }

    // Example: 18000 minutes gives 30 days and true; 18600 gives 31 and false.
    int dtts = DD1440/60/10;
    if(out1OKazu!=null)
      out1OKazu.SetValue(dtts);
    if(dtts<=30) //ここでは１日＝１０時間稼動。
      return true; //利用可。

    return false; //利用不可。
  }


  /// <summary>
  /// 基準時刻と端末のローカル時刻の差が5分以上ならエラーメッセージを追加してfalseを返す。
  /// </summary>
  public static boolean TimeCheckKijun_VS_LocalTime(SYSTEMTIME willWriteSysTime
          ,StringBuffer sb_stockerr) {

    long lngTMfilt_ = SYSTEMTIME.SystemTimeToFiletime(willWriteSysTime);

    long lngStatic_ = SYSTEMTIME.GetLocalTimeF();
    double ff = lngStatic_ - lngTMfilt_;
    // Filetime counts are 100 ns units, so 3E09 equals 300 seconds; the absolute value catches a
    // clock that is ahead or behind.
    if( Math.abs(ff) >= 3E09 ){ //OSの時計が5分以上違ってました＞
      sb_stockerr.append( "端末の時計（OSの時計）が正しい時刻と5分以上離れています。\n修正してください。");
      return false;
    }

    return true;
  }


  /// <summary>
  /// 基準時刻が利用制限日（ライセンス有効期限）より前かをチェックする。
  /// 利用制限が無ければtrue、期限切れやエラーならメッセージを追加してfalseを返す。
  /// </summary>
  static public boolean TimeCheckMes(final SYSTEMTIME st5kijunFfff,StringBuffer stbMesErr) {

    ///利用制限日を求め、現在の日付に完全にオーバーしているか（利用不可）を見る。
    boolean bResult = false;

    SYSTEMTIME inSt5Gatuuyo = new SYSTEMTIME();
    if( !AppBearuqApplication.m_optionFlag.GetUseLimit(inSt5Gatuuyo) )
      return true;

    if( st5kijunFfff!=null){
      String strJitiHikaku = String.format("比較日[%4d/%02d/%02d]\n"
              ,st5kijunFfff.wYear,st5kijunFfff.wMonth,st5kijunFfff.wDay);


      // A negative filetime marks an unconvertible date; a deadline equal to or earlier than the
      // base time counts as expired.
      long lkijunjiki =  SYSTEMTIME.SystemTimeToFiletime(st5kijunFfff);
      if(lkijunjiki<0){
        strJitiHikaku="比較日[error]";
        bResult = false;
      }else {
        long engen = SYSTEMTIME.SystemTimeToFiletime(inSt5Gatuuyo);
        if (engen <= lkijunjiki)
          bResult = false;
        else
          bResult = true;
      }

      if(!bResult){
        stbMesErr.append( "ライセンス有効期限を過ぎています。\n取扱店にご連絡いただき更新の手続きをお願いします。\n"
                + String.format("期限[%4d/%02d/%02d]\n",inSt5Gatuuyo.wYear,inSt5Gatuuyo.wMonth,inSt5Gatuuyo.wDay)
                + strJitiHikaku );
        try {
          // Hardware info is optional extra text; a failure building it leaves the expiry message
          // as is.
          stbMesErr.append("\nHardInfo:" + JSecuStatic.makeHardInfoOf55String(JTerminalEnviron.GetAndroidID()));
        }catch(Throwable ee ){}
      }

    }else{
      bResult = false;
      stbMesErr.append( "エラーが発生しました。\n当アプリは起動できません。");
    }

    return bResult;
  }


  // 16進文字列のハードIDを 0xffffffff 未満の正の値に変換する
  public static long makeHardInfoOf55StringPase1(String strhex3List){
    long i10 = JPrimitiveConv2003.StringHexToLong(strhex3List);
    // Takes the absolute value modulo 0xffffffff, then adds 0xff only if that stays below
    // 0xffffffff. Example: 0x100 gives 0x1FF, but 0xFFFFFF80 + 0xff overflows the bound, so
    // 0xFFFFFF80 is returned.
    i10 = ((i10 < 0) ? -i10 : i10) % 0xffffffffL; //値となれ
    long j9 = i10 + 0xff; //0xffの加算
    j9 = ((j9 < 0xffffffffL) ? j9 : i10); //上方オーバーでi10
    return j9;
  }
  /**
   * Each stage reports its own code: conversion to a number "error:89", encoding "error:90",
   * decoding the result back "error:91".
   */
  public static String makeHardInfoOf55String(String strhex3List){
    long j9;
    try{
      j9 = makeHardInfoOf55StringPase1(strhex3List);

      String.format("%08X", j9);      //必要な、ＯＳのハードＩＤデータ
    }catch(Throwable e){
      return "error:89";
    }

    JCCordecString55Vert cleanC = new JCCordecString55Vert();
    StringBuilder sb = new StringBuilder();

    try {
      //55文字コード（チェックディジット付き）に変換
      cleanC.Code10to55StringChkDijit(sb,j9);
    }catch(Throwable e){
      return "error:90";
    }
    try {
      //逆変換できるか検証
      JLong lngCheck = new JLong();
      cleanC.Code55StringTo10ChkDijit(sb.toString(), lngCheck);
      lngCheck.GetValue();
    }catch(Throwable e){
      return "error:91";
    }

    return sb.toString();
  }


  /// <summary>
  /// 基準時刻を確認し、利用期限内なら日時チェック不要日数を更新する。
  /// </summary>
  public static boolean UpdateResetYuuyoTimeFromHanyo(SYSTEMTIME kanrisya_systime,StringBuffer stbStokerr)
  {
    try{
      if( kanrisya_systime.wYear<2025){
        stbStokerr.append("基準時刻の異常を確認");
        return false;
      }

      //利用制限日かを見る => 期間が終了している場合は、常にエラーを返す。
      if(!JSecuStatic.TimeCheckMes(kanrisya_systime,stbStokerr ) ){
        return false;
      }

      // The null check time makes the budget run up to the license deadline; a -1 from that call
      // is still reported and followed by true.
      stbStokerr.append( String.format("アプリ有効期限内の日時チェック不要日数を[%d日]で更新しました。",
              saveAreaNewContetUpsaverSYS(kanrisya_systime,null))
       );
      return true; //登録済み

    }catch(Throwable ee){
      AppData.SCH2(ee.toString());
      stbStokerr.append(ee.toString());
      return false;
    }
  }



}
