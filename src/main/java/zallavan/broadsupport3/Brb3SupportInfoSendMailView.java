/*
 * Lets the user email three kinds of support data from one view: today's GNSS raw logs, today's
 * backup .baq files along with the last-used data file, and a caught-info file. Each button
 * handler first checks its preconditions (network, and a GPS link for raw data). It then gathers
 * and, for the first two kinds, zips the files, and asks for confirmation in a dialog before
 * calling GmailSousinIntentStart2026. That method packs the subject, a body with device details
 * and the comma-joined attachment paths into one Intent and hands it to MailSousinEngineSZ. The
 * engine's result string returns through a callback, which shows it in a modal toast and, for
 * zipped sends, deletes the temporary zip.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.sendmail.GMailSender;
import zallavan.aruq2017.base3.sendmail.MailSousinEngineSZ;
import zallavan.aruq2017.base3.smallpac.jbaseNetwork;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.kidoSecu.JSecuStatic;
import zallavan.aruq2017.otherlibrary.createZip;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.bearuqdb.JFileSearch;
import selleNo.environment.JTerminalEnviron;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Registered as the click listener for every button in its own layout, so onClick dispatches on
 * the view id.
 */
public class Brb3SupportInfoSendMailView extends AxViewBase3 implements View.OnClickListener {

    /**
     * The hosting activity; the constructor casts the context to it, so the view can only be
     * created from an ActAndAruqActivity.
     */
    ActAndAruqActivity pappPointa=null;
    public Brb3SupportInfoSendMailView(Context context)
    {
        super(context);
        // The cast happens before the try block, so a context of another type fails here rather
        // than being logged by the catch below.
        pappPointa=(ActAndAruqActivity)context;
        try {
            View v = pappPointa.getLayoutInflater().inflate(R.layout.brb3_tool_support_info_send, this);
            v.findViewById(R.id.btn_send_support_gnss_rawdata).setOnClickListener(this);
            v.findViewById(R.id.btn_send_support_backup).setOnClickListener(this);
            v.findViewById(R.id.btn_send_support_catch_info).setOnClickListener(this);

            v.findViewById(R.id.idok           ).setOnClickListener(this);

        }catch (Throwable e){
            AppData.SCH2(e.toString());
        }
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Resizes child views on every layout pass, after the superclass has placed them.
        LayoutAutoResizeing();

    }

    @Override
    protected void OnLayoutInitialAfter()
    {

        // The caught-info button is hidden first and shown only when the file exists. Without that
        // file, its handler would have nothing to send.
        findViewById(R.id.btn_send_support_catch_info).setVisibility(GONE);
        if(new File(AppData.CATCH_INFO_FILE).exists())
        {
            findViewById(R.id.btn_send_support_catch_info).setVisibility(VISIBLE);
        }


    }

    /**
     * Both cancel and OK simply pop this view from the parent manager; neither sends anything.
     */
    @Override
    public void OnCancel()
    {
        m_parentKanriClass2.popView();
    }
    @Override
    public void OnOK()
    {
        m_parentKanriClass2.popView();
    }


    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // The OK button closes the view and returns before any of the send branches are tested.
        if(id==R.id.idok){OnOK();return;}


        else if(id==R.id.btn_send_support_gnss_rawdata)
        {
            // Sending is refused while any GPS link is active.
            if(JGpsDataStaticGroundS.isLinkBySearchAll())
            {
                JAlertDialog2.showHai(pappPointa,"メール確認","GPS接続中は送信できません");
                return;
            }
            if(jbaseNetwork.netWorkCheck(pappPointa)==false) {
                JAlertDialog2.showHai(pappPointa, "確認", "インターネットにつながっておりません");
                return;
            }


            //ZIPに＿最新のファイル群
            JFileSearch sea = new JFileSearch();
            ArrayList<String> adpFile = new ArrayList<String>();
            // Lists the raw-data folder. The day filter below then keeps only non-empty files
            // modified today, excluding the marker text file and any zip, such as one left by an
            // earlier send.
            String soejul[] = sea.GetFileList(AppData.GPSROWSAVEFOLDER,null,0);
            for(String file0:soejul)
            {
                if(file0.toLowerCase().compareTo("makeday.txt")==0) continue;
                if(jbase.FileCutter3(file0,2).toLowerCase().compareTo(".zip")==0) continue;
                //ファイル更新日付
                File fff=new File(AppData.GPSROWSAVEFOLDER+"/"+file0);
                // Zero-length files are skipped, so a log that has been created but not yet
                // written is not attached.
                if(fff.length()==0) continue;
                long epoc = fff.lastModified();
                //最終更新日時
                String sss2601;SimpleDateFormat sdf2601 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");sss2601=sdf2601.format(epoc);
                SYSTEMTIME sstim2601=new SYSTEMTIME();
                sstim2601.ParseTime2(sss2601);
                SYSTEMTIME sres2601=SYSTEMTIME.GetLocalTime();
                if(sstim2601.wYear!=sres2601.wYear) continue;
                if(sstim2601.wMonth!=sres2601.wMonth) continue;
                if(sstim2601.wDay!=sres2601.wDay) continue;
                adpFile.add(fff.toString());
            }

            // Holds the raw file paths; it is replaced by the single zip path only if zipping
            // succeeds.
            String[] attachArry = adpFile.toArray(new String[0]);


            String zipfile=null;
            try {

                // This return exits onClick entirely, so no dialog appears when nothing was
                // modified today.
                if(adpFile.size()==0)
                {
                    Toast.makeTextPostShow(pappPointa,"本日のGPSログがありません",0);
                    return;
                }

                // The zip is named after the device model and written into the same folder. Each
                // send overwrites the previous one, which is why the zip filter above is needed.
                String mm = JTerminalEnviron.m_ModelName+"_gps_raw.zip";
                String mlTempFile_saifin_odatazip = AppData.GPSROWSAVEFOLDER+"/"+mm;
                zipfile=mlTempFile_saifin_odatazip;
                createZip.createZip( mlTempFile_saifin_odatazip, attachArry);
                // If createZip throws, this line is skipped and the unzipped file list is sent
                // instead, while final_zipname still names the zip path for deletion.
                attachArry=new String[]{mlTempFile_saifin_odatazip};
            }catch (Throwable e){
                AppData.SCH2(e.toString());
            }
            // Copied to final locals so the dialog lambda and the callback can capture them.
            final String[] fullpathAr=attachArry;
            final String final_zipname=zipfile;

            JAlertDialog2.showMessageType2Dismiss(pappPointa,"ML確認","[GNSS_RAWDATA Mail]を開発会社に\n送信してよろしいですか？","OK","キャンセル",(option,ok)->{
                    if(JAlertDialog2.isOk(option,ok)) {
                        SendData param = new SendData();
                        param.m_fullpathAr = fullpathAr;
                        param.m_subject240="android aruq gps raw message";
                        pappPointa.m_ModalToast.ToastOfDialogEsy(ActAndAruqActivity.m_stcpappPointa, "メール情報", "メール送信中", 1000);

                        // The callback runs with the engine's result text; it shows that text and
                        // then deletes the temporary zip.
                        GmailSousinIntentStart2026(pappPointa,param, new JSimpleCallback.JSimpleCallbackString() {
                            @Override
                            public void CallbackJump(String data) {
                                pappPointa.m_ModalToast.ToastOfDialogEsy(ActAndAruqActivity.m_stcpappPointa, "メール情報", data, 1500);

                                //一時的に作成したzipファイルを削除する
                                if(final_zipname!=null){jbase.deleteFile(final_zipname);}
                            }
                        });
                    }
                }
            );

        }
        else if(id==R.id.btn_send_support_backup ) {
            m_Debug++;
            if(jbaseNetwork.netWorkCheck(pappPointa)==false) {
                JAlertDialog2.showHai(pappPointa, "確認", "インターネットにつながっておりません");
                return;
            }


            // Stays null unless a last-used file name is stored in config. The stored name is
            // appended directly to the data folder path, with no separator added.
            String bakufile=null;
            //最後に使用したファイルも、一連のbaqファイルと一緒に添付する
            String addFile = AppData.m_Configsys.GetPropString("最終使用ファイル名");
            if (addFile.compareTo("") != 0) {
                bakufile = AppData.GetDataFolder() + addFile;
            }
            // Everything else, including the today filter, zipping and the size check, happens in
            // MailSousinBaq.
            MailSousinBaq(pappPointa,bakufile );

            return;
        }
        else if(id==R.id.btn_send_support_catch_info) {

            // A null path skips the whole branch, including the network check.
            if(AppData.CATCH_INFO_FILE!=null)
            {

                if(jbaseNetwork.netWorkCheck(pappPointa)==false) {
                    JAlertDialog2.showHai(pappPointa, "確認", "インターネットにつながっておりません");
                    return;
                }


                File ff=new File(AppData.CATCH_INFO_FILE);
                try {
                    boolean b = new File(AppData.CATCH_INFO_FILE).exists();

                    if(b) {

                        // The file is attached as-is, without zipping, so no temporary file is
                        // deleted afterwards.
                        JAlertDialog2.showMessageType2Dismiss(pappPointa,"ML確認","[CatchInfo Mail]を開発会社に\n送信してよろしいですか？","OK","キャンセル",(option,ok)->{
                                if(JAlertDialog2.isOk(option,ok)) {

                                        SendData param = new SendData();
                                        param.m_fullpathAr = new String[1];
                                        param.m_fullpathAr[0] = AppData.CATCH_INFO_FILE;
                                        param.m_subject240 = "aruq_v2 catchinfo message";

                                        pappPointa.m_ModalToast.ToastOfDialogEsy(ActAndAruqActivity.m_stcpappPointa, "メール情報", "メール送信中", 1000);

                                        GmailSousinIntentStart2026(pappPointa, param, new JSimpleCallback.JSimpleCallbackString() {
                                            @Override
                                            public void CallbackJump(String data) {
                                                pappPointa.m_ModalToast.ToastOfDialogEsy(ActAndAruqActivity.m_stcpappPointa, "メール情報", data, 1500);
                                            }
                                        });
                                }
                            }
                        );
                        return;



                    } else {
                        // Reached if the file vanished after the button was made visible.
                        Toast.makeTextPostShow(pappPointa,"ファイルがありません",0);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
            return;
        }
    }


    /**
     * Parameter holder for GmailSousinIntentStart2026. A null m_fullpathAr makes that method fail
     * inside its outer try, and nothing is sent.
     */
    public static class SendData
    {
        public String m_subject240="";
        public String[] m_fullpathAr=null;
    }

    /**
     * Any exception is swallowed by the outer catch. In that case the callback is never invoked,
     * and the caller's progress toast is the only feedback.
     */
    public static void GmailSousinIntentStart2026(Context context,SendData aa,JSimpleCallback.JSimpleCallbackString callback)
    {
        try {

            Intent intent_mailsousinSZ = new Intent();
            Intent msg = new Intent();

            //添付ファイルの一覧をカンマ区切りで作成
            int j=aa.m_fullpathAr.length;
            String sousinlist = "";
            for (int ii = 0; ii < j; ii++) {
                String cc = jbase.FileCutter3(aa.m_fullpathAr[ii],2).toLowerCase();
                if(ii!=0)
                {
                    sousinlist=sousinlist+",";
                }
                sousinlist=sousinlist+aa.m_fullpathAr[ii];
            }
            // The body's first line depends only on whether there are attachments; j is zero for
            // an empty array.
            String sdata="";
            if(j>0) {
                sdata += "データを添付します。\r\n";
            } else {
                sdata += "添付はありません。\r\n";
            }



            // Device details are added in their own try, so a failure here still lets the mail go
            // out with the shorter body.
            try {
                String model5 = "release";
                if (AppData.GetDebugMode()) {
                    model5 = "debugger";
                }
                sdata += String.format("[機種名:%s]\r\n[%s]", JTerminalEnviron.m_ModelName, model5);
                //端末の識別コード
                sdata += String.format("\r\nHardInfo:%s [16進:%08X]", JSecuStatic.makeHardInfoOf55String(JTerminalEnviron.GetAndroidID()), JSecuStatic.makeHardInfoOf55StringPase1(JTerminalEnviron.GetAndroidID()));
                sdata += "\r\nApplyVersion:2026/11/18";

            } catch (Throwable e) {
                m_Debug++;
            }
            sdata += "\r\n";


            // Both names now refer to the same Intent, so the extras put on msg below end up in
            // the Intent passed to SetFromIntent.
            intent_mailsousinSZ=msg;

            intent_mailsousinSZ.putExtra("m_mlSubject", aa.m_subject240);
            intent_mailsousinSZ.putExtra("m_mlBodytext", sdata.toString());
            intent_mailsousinSZ.putExtra("m_mlTempFile", sousinlist);
            // The SMTP port and host come from config, with built-in defaults when the keys are
            // absent.
            intent_mailsousinSZ.putExtra("m_mlPort", AppData.m_Configsys.get("pSMTP_PORT_SUPPORT", "587"));
            intent_mailsousinSZ.putExtra("m_mlHost", AppData.m_Configsys.get("pSMTP_SERVER_SUPPORT", "smtp.lolipop.jp"));

            msg.putExtra("m_mlSousinsyaG", "support-sender@mail.example");
            msg.putExtra("m_mlID", "support-sender@mail.example");
            msg.putExtra("m_mlPass", "YOUR_SMTP_PASSWORD");
            msg.putExtra("m_mlSousinsaki", "support-a@mail.example,support-b@mail.example");


            MailSousinEngineSZ ent=new MailSousinEngineSZ();
            ent.SetFromIntent(intent_mailsousinSZ);

            // Forwards the engine's result string to the caller's callback.
            ent.SetCallBack(data -> callback.CallbackJump(data));


            ent.MailSousinEngine(context,GMailSender.GMailSender_tenpu_filename_EncodeMode_Default);
            return;


        }catch (Throwable e){}

    }

    /**
     * The file argument may be null. When it is not, it is attached only if at least one .baq file
     * from today exists.
     */
    public static void MailSousinBaq( ActAndAruqActivity pappPointa ,String file) {
        String tmp="";
        //ZIPに＿最新のファイル群
        JFileSearch sea = new JFileSearch();
        ArrayList<String> adpFile = new ArrayList<String>();
        // The backup folder sits under the SD card root returned by CheckSDCard.
        tmp=jbase.CheckSDCard()+AppData.DocumenBackupDataFolder;
        String [] soejul = sea.GetFileList(tmp,null,0);
        for(String file0:soejul)
        {
            // Only files with the .baq extension are kept; the same today filter as the raw-data
            // branch follows.
            if(jbase.FileCutter3(file0,2).toLowerCase().compareTo(".baq")!=0) continue;
            //ファイル更新日付
            File fff=new File(tmp+"/"+file0);
            if(fff.length()==0) continue;
            long epoc = fff.lastModified();
            //最終更新日時
            String sss2601;SimpleDateFormat sdf2601 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");sss2601=sdf2601.format(epoc);
            SYSTEMTIME sstim2601=new SYSTEMTIME();
            // Unlike the raw-data branch, a failed parse skips the file.
            if(sstim2601.ParseTime2(sss2601)==false)continue;
            SYSTEMTIME sres2601=SYSTEMTIME.GetLocalTime();
            if(sstim2601.wYear!=sres2601.wYear) continue;
            if(sstim2601.wMonth!=sres2601.wMonth) continue;
            if(sstim2601.wDay!=sres2601.wDay) continue;
            adpFile.add(fff.toString());
        }


        try {
            int filepoint = adpFile.size();
            if (filepoint == 0) {
                Toast.makeTextPostShow(pappPointa,"本日のbaqファイルがありません",0);
                return;
            }
            // filepoint counts the extra file too: three .baq files plus the last-used file show
            // as 4 in the dialog.
            if(file!=null){adpFile.add(file);filepoint++;}

            String[] attachArry = adpFile.toArray(new String[0]);
            String mm = JTerminalEnviron.m_ModelName+"_baq_logs.zip";

            String mlTempFile_saifin_odatazip = tmp+"/"+mm;
            createZip.createZip(mlTempFile_saifin_odatazip, attachArry);

            final String final_zipname=mlTempFile_saifin_odatazip;
            attachArry = new String[1];
            attachArry[0] = mlTempFile_saifin_odatazip;

            // The zip is checked after it is written. A zip over 10,000,000 bytes stops the send,
            // and the temporary zip is not deleted on this path.
            File fii=new File(final_zipname);
            if(fii.length()>10000000)
            {
                JAlertDialog2.showHai(pappPointa,"確認","送信ファイルが10MBより大きいので\nメール送信できません。");
                return;
            }


            final String[] final_attachArry=attachArry;

            // The zip is deleted only in the send callback, so cancelling this dialog leaves it in
            // the backup folder.
            JAlertDialog2.showMessageType2Dismiss(pappPointa,"ML確認",String.format("バックアップファイル異常の検査のため、Baqファイル(%d)を開発会社に送信してよろしいですか？",filepoint),"送信","キャンセル",(option,ok)->{
                    if(JAlertDialog2.isOk(option,ok)) {

                        SendData param = new SendData();
                        param.m_fullpathAr = final_attachArry;
                        param.m_subject240="android aruq bak files message";
                        pappPointa.m_ModalToast.ToastOfDialogEsy(ActAndAruqActivity.m_stcpappPointa, "メール情報", "(baq)メール送信中", 1000);

                        GmailSousinIntentStart2026(pappPointa,param, new JSimpleCallback.JSimpleCallbackString() {
                            @Override
                            public void CallbackJump(String data) {
                                pappPointa.m_ModalToast.ToastOfDialogEsy(ActAndAruqActivity.m_stcpappPointa, "メール情報", data, 1500);

                                //一時的に作成したzipファイルを削除する
                                if(final_zipname!=null){jbase.deleteFile(final_zipname);}
                            }
                        });
                    }
                }
            );

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        return;
    }
}
