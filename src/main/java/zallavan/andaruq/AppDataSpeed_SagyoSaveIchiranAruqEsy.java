/*
 * Loads a saved drawing file through its tagged sections and checks that the figures read back
 * match the figures currently held in memory. CheckSpeedDataRead builds a fresh instance and calls
 * ReadSpeedEasyPC to fill that instance's m_EditContent.m_ZData. It then compares that list figure
 * by figure with AppData2.GetZukeidata(0). ReadSpeedEasyPC locates sections through the offset
 * module returned by ReadDataPCByHead and parses them in a fixed order, because each later parser
 * takes the maps built before it. Failures come back as a false result plus text in the caller's
 * builders.
 */
package zallavan.andaruq;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JOffsetModuleMem;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.jspeedIO_readLibraly;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.primitive.JByte;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;

public class  AppDataSpeed_SagyoSaveIchiranAruqEsy extends AppDataSpeed_SagyoSaveIchiranAruq {
static int m_Debug;
	/**
	 * Returns true when the file reads and every figure matches. Otherwise it returns false and
	 * appends the reason to sErrorString. The three StringBuffers are local, so whatever the
	 * reader writes into them is dropped.
	 */
	public static boolean CheckSpeedDataRead(ActAndAruqActivity a,String sFpath,StringBuilder sErrorString){
		AppDataSpeed_SagyoSaveIchiranAruqEsy esy = new AppDataSpeed_SagyoSaveIchiranAruqEsy();
		StringBuffer sb=new StringBuffer();
		StringBuffer sbLengError = new StringBuffer();
		StringBuffer sbCh=new StringBuffer();

		// Files larger than 10,000,000 bytes skip the check entirely and count as passing.
		if(new File(sFpath).length() > 10000000){

			return true;
		}
		boolean bif = false;

		try {

				bif = esy.ReadSpeedEasyPC(sFpath, sb,sbLengError, sbCh);


			m_Debug++;

			// A false read means the header offsets or a section could not be parsed, so the
			// comparison is skipped.
			if(bif == false) {
				sErrorString.append("[.baq]ファイルが開けませんでした[ファイル破損可能性あり]");
				return false;
			}


				// Figures are compared by position, so both lists need the same count. When the
				// counts differ, only the count message is added and no figure is checked.
				int iHaitti = esy.m_EditContent.m_ZData.size();
				StringBuilder dddsb = new StringBuilder();
				if (AppData2.GetZukeidata(0).m_ZData.size() == iHaitti) {
					for (int i = 0; i < iHaitti; i++) {
						JZukeiContent jrCont1 = esy.m_EditContent.m_ZData.get(i);
						JZukeiContent jrCont2 = AppData2.GetZukeidata(0).m_ZData.get(i);
						int iCountJdot = jrCont1.m_apexfarray.size();
						// A differing apex count or polygon flag stops the loop before the
						// detailed comparison below, which relies on both figures having the same
						// shape.
						if ((jrCont2.m_apexfarray.size() != iCountJdot)
								|| (jrCont2.m_polygonflag != jrCont1.m_polygonflag)
						) {
							sErrorString.append("ApexData数相違");
							break;
						}
						// Single-apex figures compare their one apex directly. Others compare as
						// polygon or line, by the read figure's flag. The first unequal figure adds
						// its message and what differed, and stops the loop.
						boolean bSame;
						if (iCountJdot == 1) {
							bSame = jrCont1.m_apexfarray.get(0).Compare(jrCont2.m_apexfarray.get(0), dddsb);

						}else {
							if(esy.m_EditContent.m_ZData.get(i).m_polygonflag){
								bSame = jrCont1.CompareOfMakeCheckPolygon(jrCont2, dddsb);
							}else{
								bSame = jrCont1.CompareOfMakeCheckLine(jrCont2, dddsb);
							}
						}
						if (bSame == false) {
							sErrorString.append("ApexData相違").append(dddsb);
							break;
						}
					}
				} else {
					sErrorString.append("メインデータ数相違");
				}
				m_Debug++;
		}catch (Throwable ex) {
			sErrorString.append(ex.toString());
			m_Debug++;
			return false;
		}
		// Success needs the builder to be empty at the end, so any text already in it on entry
		// also yields false.
		if (sErrorString.toString().compareTo("") == 0 ){
			return true;
		}
		m_Debug++;
		return false;
	}
	/**
	 * Fills m_EditContent.m_ZData from the file at sFilePath and returns true, or returns false
	 * with the reason in sbError. When sbErrorString is not null it receives the elapsed time.
	 * sbLengError is only cleared.
	 */
	public boolean ReadSpeedEasyPC(String sFilePath, StringBuffer sbLengError,StringBuffer sbError,StringBuffer sbErrorString){
		boolean oldReadDataOfNotMtxMode = m_ReadDataOfNotMtxMode;
		// m_ReadDataOfNotMtxMode is forced off for the whole read.
		m_ReadDataOfNotMtxMode = false;

		AppData.isMainThread();
		AppData.SCH2NoToast("ReadSpeedEasyPC#"+sFilePath);
		sbLengError.setLength(0);
		
		JOffsetModuleMem mOff = null;
		JByte byByteSize = new JByte();
		long lLong01 = SYSTEMTIME.getTimeInMillis();

		// The header read yields the offset module that locates each tagged section; null means
		// the header could not be read.
		mOff = ReadDataPCByHead(sFilePath,sbError,byByteSize,new StringBuffer(),null,new StringBuffer(),AppBearuqApplication.m_APP_ReadFileOf_smrEnable);
		if(mOff == null){
			return  false;
		}
		RandomAccessFile rr = null;
		try {

			File f = new File(sFilePath);
			long lFs = f.length();
			rr = new RandomAccessFile(f, "r");

			byte[] byFix = null;
			String sEq0 = "NewApexFixArea";
			// Fixed apexes are read first because both the apex header parser and the figure
			// assembly below take this map. If the section is absent, the map stays null and is
			// passed on as null.
			JOffsetModuleMem.SeriaOptionEX mOFiux  = mOff.ReadExecTagcontent(rr,sEq0);
			HashMap<String,ApexFOne> mapZFix=null;
			if(mOFiux != null){
				int iA = mOFiux.m_DataMemoryReadSize;
				byFix = mOFiux.GetDataBytememory2();
				long lLong0 = SYSTEMTIME.GetLocalTimeF();
				ByteArrayInputStream baFix = new ByteArrayInputStream(byFix);
				DataInputStream diFIx = new DataInputStream(baFix);

				long lNewLong2 = SYSTEMTIME.GetLocalTimeF();
				mapZFix = jspeedIO_readLibraly.ReadSVThFixApex__(diFIx);
				long lNewLong3 = SYSTEMTIME.GetLocalTimeF();


				AppData.SCH2TimeSaEasyNoToastSEC("(☆彡☆彡☆"+sEq0+"[Serialize]PlusNDKTenso)",lLong0,lNewLong3,0);
				AppData.SCH2TimeSaEasyNoToastSEC("(☆彡☆彡☆"+sEq0+"[Serialize])",lNewLong2,lNewLong3,0);
				diFIx.close();
				baFix.close();

			}else{
				m_InputtingCompssData=null;

			}
			sEq0 = "NewApexHeadder";
			byte[] byHeadderApex = null;
			HashMap<String,jspeedIO_readLibraly.j2ioHeadderOneContent2a> mapHeadderOne=null;
			// The apex header map is built against the fixed-apex map read just above.
			mOFiux  = mOff.ReadExecTagcontent(rr,sEq0);

			if(mOFiux != null) {
				int iA = mOFiux.m_DataMemoryReadSize;
				byHeadderApex = mOFiux.GetDataBytememory2();

				ByteArrayInputStream baHeadderApex = new ByteArrayInputStream(byHeadderApex);

				DataInputStream diHeadderApex = new DataInputStream(baHeadderApex);
				long lLong1 = SYSTEMTIME.GetLocalTimeF();
				mapHeadderOne = jspeedIO_readLibraly.ReadVThNewApexHeadder2(diHeadderApex,mapZFix);
				long lLongER = SYSTEMTIME.GetLocalTimeF();
				AppData.SCH2TimeSaEasyNoToastSEC("(☆彡☆彡☆ReadSpeedPC "+sEq0+")", lLong1,lLongER, 0);
				diHeadderApex.close();
				baHeadderApex.close();
			}else{
				m_InputtingCompssData=null;

			}
			sEq0 = "NewZukeiFIX";
			byte[] byHeadderZukei = null;
			HashMap<String,jspeedIO_readLibraly.HJZukeiContent_ApexIDArryay> mapZFixKazu = null;
			// There is no else branch here, so a missing section just leaves mapZFixKazu null.
			mOFiux  = mOff.ReadExecTagcontent(rr,sEq0);

			if(mOFiux != null) {
				int iA = mOFiux.m_DataMemoryReadSize;
				byHeadderZukei = mOFiux.GetDataBytememory2();

				long lLong0 = SYSTEMTIME.GetLocalTimeF();
				ByteArrayInputStream bZukeiFix = new ByteArrayInputStream(byHeadderZukei);
				DataInputStream diFix = new DataInputStream(bZukeiFix);
				long f1 = SYSTEMTIME.GetLocalTimeF();
				mapZFixKazu = jspeedIO_readLibraly.SpeedReadSVThOfZukei2ByFIX(diFix);
				long f2 = SYSTEMTIME.GetLocalTimeF();
				AppData.SCH2TimeSaEasyNoToastSEC("(☆彡☆彡☆ReadSpeedPC "+sEq0+"[serialize]PlusNDKTenso)",lLong0,f2,0);
				AppData.SCH2TimeSaEasyNoToastSEC("(☆彡☆彡☆ReadSpeedPC "+sEq0+"[serialize])"          ,f1,f2,0);
				diFix.close();
				bZukeiFix.close();
			}
			sEq0 = "NewZukeiAllHeadder";
			byte[] byHeadderZukeiA = null;
			ArrayList<JZukeiContent> listZ=null;
			mOFiux  = mOff.ReadExecTagcontent(rr,sEq0);

			if(mOFiux != null) {
				int iA = mOFiux.m_DataMemoryReadSize;
				byHeadderZukeiA = mOFiux.GetDataBytememory2();
				ByteArrayInputStream bZukeiHead = new ByteArrayInputStream(byHeadderZukeiA);
				DataInputStream diZ = new DataInputStream(bZukeiHead);
				long lLong2 = SYSTEMTIME.GetLocalTimeF();

				// Assembles the figure list from this section plus all three maps read above,
				// which is why the order of sections matters.
				listZ = jspeedIO_readLibraly.SpeedReadeSVThOfTableZukei2_Gousei(diZ,mapZFixKazu, mapHeadderOne,mapZFix, new StringBuilder());
				long lLongER = SYSTEMTIME.GetLocalTimeF();

				AppData.SCH2TimeSaEasyNoToastSEC("(☆彡☆彡☆ReadSpeedPC "+sEq0+")", lLong2,lLongER, 0);

				diZ.close();
				bZukeiHead.close();
				AppData2.GetZukeidata(0);
				// m_ZData is replaced only when this section exists; otherwise it keeps whatever
				// it held before the call.
				m_EditContent.m_ZData = listZ;
				m_Debug++;
			}
			if(sbErrorString != null) {
				Object[]obYobaSecondji = new Object[1];
				// Elapsed milliseconds become seconds: for example, 1234 ms gives 1.234 and the
				// text "ReadSpeedPCタイム:1.234秒".
				obYobaSecondji[0] = (double)(SYSTEMTIME.getTimeInMillis()-lLong01)/1000.0;
				String sYtemplate = "ReadSpeedPCタイム:";
				sYtemplate = sYtemplate+String.format("%.3f秒\n",obYobaSecondji);
				sbErrorString.append(sYtemplate);
			}
			return true;
		}catch(Throwable ex0){
			AppData.SCH2(ex0.toString());
			sbError.append(ex0.toString());
			return false;
		}finally{
			if(rr != null){
				try{ rr.close(); }catch(Exception exClose){}
			}
		}
	}
}
