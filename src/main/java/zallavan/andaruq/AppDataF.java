/*
 * Reads the header of saved data files and launches an APK installer. The version check opens the
 * file and reads only its first byte, which is then compared with a supported maximum. The header
 * reader checks the file extension, then reads in order: the version byte, an application tag, a
 * shape string, five extra strings for version 20 and above, and finally the module header into a
 * JOffsetModuleMem. The installer method starts a view intent for a package file and finishes the
 * activity two seconds later. Failures are logged through AppData.SCH2 and are not thrown; callers
 * get them as a null, a message string or text in the buffers they pass.
 */
package zallavan.andaruq;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.IOCompassContent;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JOffsetModuleMem;
import zallavan.aruq2017.basedata.primitive.StringSV;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JByte;
import selleNo.environment.JTerminalEnviron;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class AppDataF
{
    static int m_Debug;

    /**
     * Returns "success" when the file's version byte is at most the supported maximum. Otherwise
     * it returns a message in Japanese. A result of 0 from the byte reader is the failure signal,
     * so in that case the collected error text is returned.
     */
    public static String IsVersionCheck(String fileName)
    {//バージョンのチェック

        File inF = new File(fileName);
        if (inF.exists() == false) {
            return "ファイルがありません。";
        }
        //ファイルは存在する
        byte fileDataVersion = 0;

        String retS = "";

        StringBuilder errorMessage=new StringBuilder();
        fileDataVersion = GetReadDataPCFileVersion(fileName,errorMessage);
        if(fileDataVersion==0){
            return errorMessage.toString();
        }
        // For example, a file byte of 30 against a maximum of 25 produces the message that names
        // both numbers.
        if (fileDataVersion > AppDataSpeed_SagyoSaveIchiranAruq.m_docVersionPC) {
            retS = String.format("File Ver.%dまでのファイルを開けます。\nFile Ver.%dは開けません", AppDataSpeed_SagyoSaveIchiranAruq.m_docVersionPC, fileDataVersion);
        } else {
            retS = "success";
        }
        return retS;
    }

    /**
     * Returns 0 and appends a reason to errorMessage on failure. The inner catch covers a failed
     * read of an opened file, such as an empty file. The outer catch covers failure to open it.
     */
    private static byte GetReadDataPCFileVersion(String ainFileName,StringBuilder errorMessage)
    {
        FileInputStream inFS=null;
        DataInputStream dis=null;
        byte  vern=0;
        try {
            inFS=new FileInputStream(ainFileName);
            dis=new DataInputStream(inFS);
            try {
                vern=dis.readByte();
            }catch(Throwable e){
                //空ファイルまたは読み込み不可
                AppData.SCH2(e.toString()+"#ファイルサイズ0エラーもしくはRead禁止エラー");
                errorMessage.append("ファイルサイズ0エラーもしくはRead禁止エラー");
                vern=0;
            }

        }catch(Throwable e){
            AppData.SCH2(e.toString());
            errorMessage.append(e.toString());
            vern=0;
        }finally{
            // Each stream is closed on its own, with its exceptions swallowed, so a close error
            // never replaces the returned value.
            if(dis!=null)try{dis.close();}catch(Throwable e2){}
            if(inFS!=null)try{inFS.close();}catch(Throwable e2){}
        }
        return vern;
    }



    //読み込み(モジュール内の情報を前もって読み込む)
    public static JOffsetModuleMem ReadDataPCByHead(String ainFileName ,  StringBuffer noBaicTasuF,
                                                    JByte pcFileVersion, StringBuffer apbnameS, String[] additionalGet ,
                                                    StringBuffer fileShapeString , boolean versionError)
    {
        // Stays null unless every header field reads without an exception.
        JOffsetModuleMem relateInfom=null;

        // A local buffer replaces a null argument, so the caller only gets the application name
        // back if it passes a non-null buffer.
        if(apbnameS==null){
            apbnameS = new StringBuffer();
        }
        // noBaicTasuF must be non-null and is cleared, so it only holds messages from this call.
        // additionalGet needs at least five slots, which are reset to empty strings.
        noBaicTasuF.setLength(0);
        if(additionalGet!=null){
            for(int kl=0;kl<5;kl++ ){
                additionalGet[kl] ="";
            }
        }

        FileInputStream inFS=null;
        DataInputStream dis=null;

        byte moduV =  0;

        String middllerTag="";
        // Only names whose FileCutter3 result equals .arq, .smr or .baq, ignoring case, go on. Any
        // other name returns null before the file is opened.
        if((jbaseFile.FileCutter3(ainFileName, 2).compareToIgnoreCase(".arq")!=0)&&
                (jbaseFile.FileCutter3(ainFileName, 2).compareToIgnoreCase(".smr")!=0)&&
                (jbaseFile.FileCutter3(ainFileName, 2).compareToIgnoreCase(".baq")!=0)){
            return null;
        }
        try {
            inFS=new FileInputStream(ainFileName);
            dis=new DataInputStream(inFS);
            //メイン情報を読み込む
            moduV   =dis.readByte();
            // The version is reported to the caller before any rejection, so it is available even
            // when null is returned.
            pcFileVersion.SetValue(moduV);
            if(moduV>AppData2.SagyoSaveIchiranAruq.m_docVersionPC){
                noBaicTasuF.append( String.format("File Ver.%dまでのファイルを開けます。\nFile Ver.%dは開けません",AppData2.SagyoSaveIchiranAruq.m_docVersionPC,moduV));
                return null;
            }

            // With versionError set, only versions 9 to 19 are rejected. Without it, every version
            // below 20 is rejected. For example, version 5 passes only when versionError is true.
            if(versionError) {
                if ((moduV > 8) && (moduV < 20)) {
                    noBaicTasuF.append( String.format("File Ver.%dは存在しません。",moduV));
                    return null;
                }
            } else {
                if (moduV < 20) {
                    noBaicTasuF.append( String.format("File Ver.%dは存在しません。",moduV));
                    return null;
                }
            }

            String arugMeiS= StringSV.ReadSVDirectTh(dis);

            middllerTag=arugMeiS;
            // "Assist8" is tested before "Assist" because any tag containing Assist8 also contains
            // Assist. At most one name is appended, and an unmatched tag leaves the buffer
            // unchanged.
            if(middllerTag.indexOf("Assist8")!=-1)//Assist
            {
                apbnameS.append( "Assist8");
            }else if(middllerTag.indexOf("Assist")!=-1)//Assist
            {
                apbnameS.append( "Assist");
            }else if(middllerTag.indexOf("ScanSurvey")!=-1)//SS
            {
                apbnameS.append( "ScanSurvey");
            }else if(middllerTag.indexOf("countree")!=-1)//Countree
            {
                apbnameS.append( "Countree");
            }
            String pAphabetShort = StringSV.ReadSVDirectTh(dis);
            if(fileShapeString!=null){
                fileShapeString.append(pAphabetShort);
            }
            // All five strings are read even when additionalGet is null, so that the stream is
            // positioned at the module header.
            if(moduV>=20){
                //Ver.20以降は追加情報が5件続く
                String kyoufuHakkouS  = StringSV.ReadSVDirectTh(dis);
                String insuNameS      = StringSV.ReadSVDirectTh(dis);
                String siyou2S        = StringSV.ReadSVDirectTh(dis);
                String compassIo      = StringSV.ReadSVDirectTh(dis);
                String compassNameS   = StringSV.ReadSVDirectTh(dis);
                if(additionalGet!=null) {
                    additionalGet[0] = kyoufuHakkouS;
                    additionalGet[1] = insuNameS;
                    additionalGet[2] = siyou2S;
                    additionalGet[3] = compassIo;
                    additionalGet[4] = compassNameS;
                }
            }

            relateInfom=new JOffsetModuleMem();
            // The module header is read from the current stream position and may add messages to
            // noBaicTasuF.
            relateInfom.ReadHeaderTh( dis , noBaicTasuF);
        }catch(Throwable e){
            // Text already appended to apbnameS or fileShapeString before the failure stays there.
            AppData.SCH2(e.toString());
            relateInfom=null;
        }finally{
            if(dis!=null)try{dis.close();}catch(Throwable e2){}
            if(inFS!=null)try{inFS.close();}catch(Throwable e2){}
        }
        return relateInfom;
    }

    public static boolean VectorBlockReadCps(String ainFileName, IOJZukeiContent readVectNaiyou, IOCompassContent readDirectNaiyou ,StringBuilder saveFileName)
    {
        return false;
    }

    public static void menu_strageinstall_name(ActAndAruqActivity aact ,String dirpath2){
        try {
            {
                // From API 24, file URIs can no longer be shared with other apps. Here a
                // FileProvider content URI is built with the authority of the package name plus
                // ".provider", and the intent grants read permission on it.
                if(JTerminalEnviron.m_Os_Version>=24){//7.0 N
                    Object[] mel = aact.getExternalFilesDirs(null);
                    jbase.CheckSDCard();
                    Intent kyoType=new Intent(Intent.ACTION_VIEW);
                    String fng= Uri.fromFile(new File(dirpath2)).toString();
                    String sdd=aact.getApplicationContext().getPackageName();

                    Uri uuri =FileProvider.getUriForFile(aact,aact.getApplicationContext().getPackageName()+".provider", new File( Uri.parse(fng.toString()).getPath()) );

                    kyoType.setDataAndType(uuri, "application/vnd.android.package-archive");
                    kyoType.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppData.SCH2NoToast("intent+A");
                    aact.startActivity(kyoType);
                    AppData.SCH2NoToast("intent+Staract");

                }else{
                    // Below API 24 the install is left to jbase.ApkInstaller.
                    jbase.ApkInstaller(aact, dirpath2);
                    AppData.SCH2NoToast("intent+Staract");
                }
                //インストーラ起動後に終了する
                ActAndAruqActivity.m_handler.postDelayed(new Runnable(){public void run() { AppData.SCH2NoToast("sfinish"); aact.superfinish(); }},2000);
            }
        }catch(Throwable e){
            // Any failure is logged only. Since it skips the delayed finish, the activity stays
            // open.
            AppData.SCH2(e.toString());
        }

    }

    /**
     * A mutable holder of three counts, each starting at zero.
     */
    public static class FileInterDartaCountStruct{
        public int m_mainVector     =0;//メインの頂点数
        public int m_backVector     =0;//後ろ等の頂点数
        public int m_gpsDataGetCount=0;
    }

}
