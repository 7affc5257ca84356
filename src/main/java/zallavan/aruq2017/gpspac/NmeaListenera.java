/*
 * Collects NMEA sentences from the platform and keeps the latest one of each kind for other code
 * to poll. Either an OnNmeaMessageListener or a legacy GpsStatus.NmeaListener is created, and both
 * forward to onNmeaReceivedDirectPrice. That method optionally appends the raw text to a file,
 * normalizes the line ending, and verifies the XOR checksum. It then calls SetString, which
 * replaces the stored GGA, GSA, RMC, GNS, battery ($PJSI) or $PLTIT sentence or feeds GSV data to
 * m_GsvControl. Stored buffers are written and read under synchronized(this), so GetString and
 * GetStringGGA see whole sentences.
 */
package zallavan.aruq2017.gpspac;

import android.location.GpsStatus;
import android.location.OnNmeaMessageListener;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.Toast;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JLong;
import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;

/**
 * 受信したNMEA文を種類ごとに保持するクラス。
 **/
public class NmeaListenera {

  // region プロパティ

  static int m_Debug=0;	//デバッグ用カウンタ

  //生受信の保存先

  private int m_row_save=0;
  /**
   * m_row_save being nonzero enables appending every raw sentence to this file.
   */
  private String m_row_saveFilename="";

  protected StringBuilder m_NmeaOfGSVs = new StringBuilder();


	protected StringBuilder m_NmeaGGA=new StringBuilder();

	/**
	 * m_NmeaGGATime holds the local clock value when the stored GGA arrived. m_InitNmeaGGATime is
	 * 0 before the first valid fix, then the start time, then -1 once the rate message has been
	 * shown.
	 */
	protected long m_NmeaGGATime = 0;
  protected long m_InitNmeaGGATime = 0;

	protected StringBuilder m_NmeaOfGSVsInter = new StringBuilder();
	public GSVOneData2018 m_GsvControl =new GSVOneData2018();
	protected StringBuilder m_NmeaOfGSA = new StringBuilder();
	protected  StringBuilder m_NmeaOfRMC = new StringBuilder();
	protected  StringBuilder m_NmeaOfBattery = new StringBuilder();
	protected  StringBuilder m_NmeaOfBatteryHOLD = new StringBuilder();

	protected StringBuilder m_NmeaOfGNGNS = new StringBuilder();

	//１４４
	protected StringBuilder m_LaserSokkyo = new StringBuilder();

	//
	public NmeaListen_Old m_NmeaListen_Old = null;
	public NmeaListen_New m_NmeaListen_New = null;

  // endregion プロパティ


	public NmeaListenera() {
	}

  //NMEA
  public void NmeaListenNew(boolean bapi) {
    // Only one listener is created per call; the other field keeps its previous value.
    if(bapi) {
      m_NmeaListen_New = new NmeaListen_New();
    } else {
      m_NmeaListen_Old = new NmeaListen_Old();
    }
  }
  //region Nema_listner
  class NmeaListen_New implements OnNmeaMessageListener {
    @Override
    public void onNmeaMessage(String string, long timestamp) {
      onNmeaReceivedDirectPrice(timestamp, string);
    }
  }
  class NmeaListen_Old implements GpsStatus.NmeaListener {
    @Override
    public void onNmeaReceived(long l, String s) {
      onNmeaReceivedDirectPrice(l, s);
    }
  }
  //endregion




	/**
	 * 生受信の保存の有無と保存先を設定する
	 */
	public void SetRawHozonNextinc(int discode,String fname){
		m_row_save=discode;
		m_row_saveFilename=fname;
	}


	public void ClearString(int codeGga) {

  	// Only code 1 (GGA) can be cleared; other codes do nothing.
  	synchronized (this){
  		switch(codeGga) {
    		case 1:
    			m_NmeaGGA.setLength(0);
        	break;
			}
		}
	}
	//GGAの文と受信時刻を返す。
	public String GetStringGGA(JLong out_lltime){
  	// The sentence and its receive time are read under one lock, so they always belong together.
  	synchronized (this){
  		String mm=m_NmeaGGA.toString();
  		out_lltime.SetValue(m_NmeaGGATime);
  		return mm;
		}
	}

	public String GetString(int codeGga){
  	synchronized (this){
  		String onoma = "";
  		switch(codeGga) {
    			case 1:				onoma = m_NmeaGGA.toString();break;
    			case 2:				onoma = m_NmeaOfGSA.toString();break;
    			case 3:				onoma = m_NmeaOfRMC.toString();break;
    			case 4:             onoma = m_NmeaOfGNGNS.toString();break;
    			case 0:             onoma = "";break;
    			// Codes 312 and 144 clear their buffer when read, so each battery or $PLTIT
    			// sentence is returned once. Code 313 keeps the battery sentence for repeated
    			// reads. Code 0 and unknown codes give "".
    			case 312:           onoma = m_NmeaOfBattery.toString(); m_NmeaOfBattery.setLength(0); break;	//読むとクリア
    			case 313:           onoma = m_NmeaOfBatteryHOLD.toString(); break;
    			case 144:			onoma = m_LaserSokkyo.toString(); m_LaserSokkyo.setLength(0); break;
    			case 299:			onoma = m_GsvControl.GetStringGsv(); break;
    		}
    		String retsd=new String(onoma);
    		return retsd;
  	}
  }
	public void SetGsv2018(ArrayList<GSVOneData2018.GSV2018> _setGsv){
		m_GsvControl.AddGSV(_setGsv);
	}

  //保存だけ
  public void SetString(String _addStr) {

    // Battery sentences go into both buffers: one is consumed by code 312, the other is held for
    // code 313.
    if(_addStr.indexOf("$PJSI")==0){
      //バッテリーの保存
      synchronized(this){
        m_NmeaOfBattery.setLength(0);
        m_NmeaOfBattery.append(_addStr);
        m_NmeaOfBatteryHOLD.setLength(0);
        m_NmeaOfBatteryHOLD.append(_addStr);
      }
    }

    if(_addStr.indexOf("$GNGNS")!=0 && _addStr.indexOf("$GPGNS")!=0 ){
    }else{
      // GNS sentences from either talker are stored only if JNmeaLoader.CheckGnsData accepts them.
      if(new JNmeaLoader().CheckGnsData(_addStr) ){
        //有効
        synchronized(this){
          //保存
          m_NmeaOfGNGNS.setLength(0);
          m_NmeaOfGNGNS.append(_addStr);
        }

      }

    }


		if(_addStr.indexOf("$GPGSA")!=0 && _addStr.indexOf("$GNGSA")!=0 ){
		}else{
			synchronized(this){
				//保存
				m_NmeaOfGSA.setLength(0);
				m_NmeaOfGSA.append(_addStr);
			}
		}
		if(_addStr.indexOf("$GPRMC")!= 0 && _addStr.indexOf("$GNRMC")!= 0){
		}else{
			synchronized(this){
				//保存
				m_NmeaOfRMC.setLength(0);
				m_NmeaOfRMC.append(_addStr);
			}
		}

		if(_addStr.indexOf("$GPGGA")!=0 && _addStr.indexOf("$GNGGA")!=0 ){
		}else {
			synchronized (this) {

          m_NmeaGGATime = SYSTEMTIME.GetLocalTimeF();

          // The first GGA with at least 15 fields, a time of 6+ characters and a latitude of 4+
          // characters starts the rate timer.
          if(m_InitNmeaGGATime==0) {
            //開始
            String dd[]=_addStr.split(",");
            if(dd.length>=15){
              int ll1=dd[1].trim().length();
              int ll2=dd[2].trim().length();	//緯度
              if(ll1>=6 && ll2>=4){
                m_InitNmeaGGATime=m_NmeaGGATime;
              }
            }
          }

          if(m_InitNmeaGGATime>0){
            // Ten seconds is 10000000*10 in the clock's units, which are the same 100 ns units
            // GetTimeOfGGA uses.
            if((m_InitNmeaGGATime+10000000*10)<=m_NmeaGGATime){

              m_Debug++;

              //開始から10秒後に出力速度を表示
              //GGAの文章から時間を出す。
              double sokkouA=GetTimeOfGGA(m_NmeaGGA.toString());
              double sokkouB=GetTimeOfGGA(_addStr);
              if(sokkouA!=0 && sokkouB!=0 ) {
                // Converts the gap to seconds and inverts it into a rate. For example, a 0.2 s gap
                // gives "5" and a 2 s gap gives "0.5". When the gap is not positive the check
                // repeats on the next GGA.
                double spot2=(sokkouB-sokkouA)/10000000;
                if(spot2>0){
                  String mes;
                  spot2=1/spot2;
                  if(spot2<1){
                    mes=String.format("%.1f", spot2);
                  }else{
                    mes=String.format("%d", (int)spot2);
                  }

                  String mes2=String.format("GGA出力速度["+mes+"]Hzです。[%s][%s]",m_NmeaGGA.toString(),_addStr);
                  String mes3=String.format("GGA出力速度["+mes+"]Hzです。");
                  AppData.SCH2NoToastmm(mes2);
                  // A 1 Hz rate is only logged. Any other rate also shows a toast, with both
                  // sentences included when debug mode is on.
                  if(mes.compareTo("1")==0 || mes.compareTo("1.0")==0  ){
                    m_Debug++;
                  }else {

                    if(AppData.GetDebugMode()){
                      Toast.makeTextPostShow(ActAndAruqActivity.m_stcpappPointa,mes2,1);
                    }else{
                      Toast.makeTextPostShow(ActAndAruqActivity.m_stcpappPointa,mes3,1);
                    }

                  }

                  // Setting -1 stops both the start check (needs 0) and this check (needs >0), so
                  // the message appears at most once.
                  m_InitNmeaGGATime=-1;
                }
              }

            }
          }




					m_NmeaGGA.setLength(0);
					m_NmeaGGA.append(_addStr);
			}
		}
		if (_addStr.indexOf("$GNGGA") == 0 || _addStr.indexOf("$GPGGA") == 0) {
		} else if (_addStr.indexOf("$GNGSA") == 0 || _addStr.indexOf("$GPGSA") == 0) {
		} else if (_addStr.indexOf("$GNRMC") == 0 || _addStr.indexOf("$GPRMC") == 0) {
		} else if (_addStr.substring(3,6).compareTo("GSV")==0) {
				ArrayList<GSVOneData2018.GSV2018> xdata=JNmeaLoader.Format_Decorder_GSV2018(_addStr);
			m_GsvControl.AddGSV(xdata);
		}else if(_addStr.indexOf("$PLTIT")==0){
			synchronized (this) {
				m_LaserSokkyo.setLength(0);
				m_LaserSokkyo.append(_addStr);
			}
		}

	}


	//GGAの時刻をFILETIME形式で抜き出す（単位0.1マイクロ秒）。取れない場合は0
	protected long GetTimeOfGGA(String GGACav) {
		try{
      String [] GGAAs=GGACav.split(",");
      if(GGAAs.length>=15) {
        // The time field is hhmmss with optional fraction. For "123519.25" this gives 12:35:19 and
        // 250 ms; the 0.000001 guards against the fraction landing just below a whole millisecond.
        String tm = GGAAs[1].trim();
        if(tm.length()>=6){
          String hh=tm.substring(0,2);
          String mm=tm.substring(2,4);
          String ss=tm.substring(4);
          SYSTEMTIME systemtime=new SYSTEMTIME();
          // The date part comes from Free1970, so only differences between two results, as used
          // for the rate, are meaningful.
          systemtime.Free1970();
          systemtime.wHour=Short.parseShort(hh);
          systemtime.wMinute=Short.parseShort(mm);
          double d1=Double.parseDouble(ss);
          double id1=Math.floor(d1);
          systemtime.wSecond=(short)id1;
          int fs=(short)	( (d1-id1)*1000+0.000001);
          systemtime.wMilliseconds=(short)fs;
          long ltimer=SYSTEMTIME.SystemTimeToFiletime(systemtime);
          return ltimer;
				}
			}
		}catch(Throwable e){

		}
		return 0;
	}

	public void onNmeaReceivedDirectPrice(long skip1, String ori) {

    String _strRaw = ori;
    //9998はチェックsumを確認せずに適用する
    boolean bForce=false;
    // 9999 neither saves nor forces. 9998 skips the checksum check for the main sentence types.
    // 9997 and any other value append the raw text when saving is enabled.
    if(skip1==9999){
      bForce=false;
		}else if(skip1==9998){
   		//強制適用mode
   		bForce=true;

		}else if(skip1==9997){
      if(m_row_save!=0){
        jbase.SaveTextFileAllAppendNR(m_row_saveFilename,_strRaw);
      }

      bForce=false;
    }else{
      //生受信の保存
      if(m_row_save!=0) {
        jbase.SaveTextFileAllAppendNR(m_row_saveFilename, _strRaw);
      }
      bForce=false;
    }

    //末尾の改行をそろえる
    try {
      // Line-ending rules: a trailing "\0" is dropped and a trailing "\r" gains "\n". Otherwise,
      // if the text does not end in CRLF, each "\n" becomes "\r\n". An empty string throws, is
      // caught, and passes through unchanged.
      if (_strRaw.substring(_strRaw.length() - 1).compareTo("\0") == 0) {
        _strRaw = _strRaw.substring(0, _strRaw.length() - 1);
      } else if (_strRaw.substring(_strRaw.length() - 1).compareTo("\r") == 0) {
        _strRaw = _strRaw + "\n";
      } else if (_strRaw.substring(_strRaw.length() - 2).compareTo("\r\n") != 0) {
        _strRaw = _strRaw.replace("\n", "\r\n");
      }
		}catch(Throwable e){

		}

	    if(_strRaw.indexOf("$GNGGA")==0 ||  _strRaw.indexOf("$GPGGA") ==0 || _strRaw.indexOf("$GPGSA") ==0 || _strRaw.indexOf("$GNGSA")==0
	        || _strRaw.indexOf("$GPRMC")==0 || _strRaw.indexOf("$GNRMC")==0 || _strRaw.indexOf("GSV")!=-1
	        || _strRaw.indexOf("$GNGNS")==0 || _strRaw.indexOf("$GPGNS")==0){

				if(!GGA_CheckSumCheck(_strRaw) && bForce==false) {
					AppData.SCH2NoToast("check_sum_err#" + _strRaw);
				}else{
					SetString(_strRaw);
				}
	    }
	    // $PLTIT and $PJSI always require a valid checksum, even in forced mode.
	    if(_strRaw.indexOf("$PLTIT")==0 && GGA_CheckSumCheck(_strRaw)){
	    	SetString(_strRaw);
			}
			if(_strRaw.indexOf("$PJSI")==0 && GGA_CheckSumCheck(_strRaw)){
      	SetString(_strRaw);
			}
	}

	/**
	 * 	ＧＧＡの終了部分のチェックsumをチェックする。＄から＊までのBCCと＊後のチェックsum文字列を比べる。
	 * @param _addStr
	 * @return チェックsumエラーなら　false
	 */
	public static boolean GGA_CheckSumCheck(String _addStr) {
		byte[] revst1 =smallbase.UnicodeToShiftJisMemory(_addStr);
		int icou=revst1.length;
		byte []xxxxisda=null;		//計算対象のバイト列（＄と＊の間）
			// Takes the bytes between the first character and the first '*'. '*' at position 0, or
			// fewer than two characters after it, counts as a checksum error.
			for(int frd=0;frd<icou;frd++){
				if(revst1[frd]=='*'){
					if(frd==0)return false;
					if(frd+2>=icou)return false;					//チェックsum文字列がないことになりチェックsumエラーとみなす
					xxxxisda=new byte [frd-1];
					System.arraycopy(revst1, 1, xxxxisda, 0, frd-1);
					break;
				}
			}
			if(xxxxisda==null)return false;
		String _testbc="";
		byte byte_error_test=_GetCalBCC(xxxxisda);
		_testbc=smallbase._HexToMozi(byte_error_test);

		int _sta=_addStr.indexOf("*");
		// The two characters after '*' must equal the hex text that smallbase._HexToMozi makes
		// from the XOR.
		String _strAnalysedAfter1=_addStr.substring(_sta+1,_sta+3);
		String gdfc;

		gdfc=String.format("%X",byte_error_test);

		int icheck=_strAnalysedAfter1.compareTo(_testbc);

		if(icheck==0){
			return true;
		}else{
			return false;
		}
	}

	//バイト列のXORを返す
	protected  static byte _GetCalBCC(byte[] buffer){
	    byte bcc = 0;
	    int cou=buffer.length;

	    for (int i = 0; i < cou; i++) {
	      // Masking with 0xff keeps the XOR on unsigned byte values. For example, 'G' (0x47) ^ 'P'
	      // (0x50) = 0x17, and an empty array gives 0.
	      bcc = (byte) ((bcc & 0xff) ^ (buffer[i] & 0xff));
	    }
	    return bcc;
	}

}
