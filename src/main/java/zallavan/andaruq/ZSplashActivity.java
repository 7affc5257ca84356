/*
 * Splash screen that, after its first layout, rescales the views, shows the remaining storage and
 * runs a once-a-day cleanup of the backup folders on a worker thread, all under a
 * JDialogDisableBaser dialog. The cleanup thread posts back to the main-thread handler, which
 * keeps the splash up for at least two seconds from m_startTime and then dismisses the dialog and
 * calls finishRear. finishRear may ask, no more than once every 30 days and only when the GNSS GGA
 * delete mode is "kakunin", whether to delete old GNSS log files before the activity finishes. The
 * m_handler, m_startTime, m_disenable_controller2 and m_fileLock fields are shared by these
 * stages.
 */
package zallavan.andaruq;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.aruq2017.base3.JDialogDisableBaser;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2017.basedata.primitive.VolatileInteger;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JMapStringToStringInternal;
import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JDouble;
import selleNo.bearuqdb.JFileSearch;
import selleNo.environment.JTerminalEnviron;

import java.io.File;
import java.util.ArrayList;

public class ZSplashActivity extends Activity {
    JDialogDisableBaser m_disenable_controller2 = null;
    /**
     * Static and bound to the main looper, so every post through it runs on the UI thread
     * whichever thread calls post.
     */
    static Handler m_handler=new Handler(Looper. getMainLooper());
    int m_hour=0;
    boolean m_liner3_kido_kakunin=false;

    /**
     * Static counter that is only incremented, including in catch blocks.
     */
    static int m_Debug;

    LinearLayoutss2 m_spl_lay1=null;

    /**
     * Set in OnLayAfter from SYSTEMTIME.GetLocalTimeF; the minimum display time in
     * m_BetuThreadFunction is measured from it.
     */
    long m_startTime=0l;

    /**
     * Started from OnLayAfter under the disable dialog; the integer argument is not read. It posts
     * to the main handler, which starts a worker thread for the cleanup, and that thread posts
     * back to the main handler to end the splash.
     */
    Consumer<Integer> m_BetuThreadFunction=(id)->{
        AppData.isMainThread();

        m_handler.post(()->{
            // The file work runs off the UI thread; a failure in the cleanup block is only
            // counted, and the separate try below still schedules the dismissal.
            Thread thread=new Thread(()->{try {
            {
                JMapStringToStringInternal configdata=new JMapStringToStringInternal();
                configdata.m_context=ZSplashActivity.this;
                // The "deleteinfo" map stores the day of the last cleanup, so BetuThread_Deleter
                // runs at most once per local day.
                configdata.LoadMap("deleteinfo");
                String datestr=configdata.GetPropString("MAIN_BACKUP_DELETEDATE");
                long ldate=SYSTEMTIME.GetLocalDAYF();
                SYSTEMTIME st=SYSTEMTIME.FileTimeToSystemTime(ldate);
                boolean filiedflag=true;
                // A missing or empty date leaves filiedflag true, so the first run always cleans
                // up.
                if(datestr!=null && datestr.compareTo("")!=0 ){
                    SYSTEMTIME st1=SYSTEMTIME.ParseDate(datestr);
                    long ldate2=SYSTEMTIME.SystemTimeToFiletime(st1);
                    // Equal day values mean today's cleanup is already done.
                    if(ldate2==ldate)filiedflag=false;
                }
                // The date is stored only after BetuThread_Deleter returns; that method catches
                // its own Throwable, so the date is still written when its deletion fails.
                if(filiedflag){
                    BetuThread_Deleter(ZSplashActivity.this);
                    configdata.SetPropVal("MAIN_BACKUP_DELETEDATE",st.toStringYMD(null));
                    configdata.SaveMap("deleteinfo");
                }
            }
            }catch(Throwable e){
                m_Debug++;
            }
            try {
                m_handler.post(()->{
                    //最低表示時間を確保
                    double elapsetime=(2000.0-(SYSTEMTIME.GetLocalTimeF()-m_startTime)/10000.0);
                    // When two seconds have already passed, the dialog is dismissed and finishRear
                    // runs at once rather than after a zero or negative delay.
                    if(elapsetime>0) {
                        m_handler.postDelayed(()->{
                            m_disenable_controller2.dismiss();
                            finishRear();
                        }, (int)elapsetime);
                    }else{
                        m_disenable_controller2.dismiss();
                        finishRear();
                    }
                });

            m_Debug++;
            }catch(Throwable e){
                m_Debug++;
            }
            });
            thread.start();
        });
    };







    /**
     * Serialises the GNSS log count and delete threads in finishRear and guards the reads and
     * resets of deletingfiles done from the main thread.
     */
    private final Object m_fileLock = new Object();

    /**
     * Static form of the daily check in m_BetuThreadFunction that runs on the calling thread;
     * b_start true forces the cleanup even if it already ran today, and the date is still
     * restamped. Any Throwable is discarded.
     */
    public static void debug_BackupEnableday_exec(Context context, boolean b_start){
        try {
            {
                JMapStringToStringInternal configdata=new JMapStringToStringInternal();
                configdata.m_context=context;
                configdata.LoadMap("deleteinfo");
                String datestr=configdata.GetPropString("MAIN_BACKUP_DELETEDATE");
                long ldate=SYSTEMTIME.GetLocalDAYF();
                SYSTEMTIME st=SYSTEMTIME.FileTimeToSystemTime(ldate);
                boolean filiedflag=true;
                if(datestr!=null && datestr.compareTo("")!=0 ){
                    SYSTEMTIME st1=SYSTEMTIME.ParseDate(datestr);
                    long ldate2=SYSTEMTIME.SystemTimeToFiletime(st1);
                    if(ldate2==ldate)filiedflag=false;
                }
                // Forcing happens after the stored date is parsed, so a forced run still restamps
                // today's date.
                if(b_start){
                    filiedflag=true;
                }
                if(filiedflag){
                    BetuThread_Deleter(null);
                    configdata.SetPropVal("MAIN_BACKUP_DELETEDATE",st.toStringYMD(null));
                    configdata.SaveMap("deleteinfo");
                }
            }

        }catch(Throwable e){
        }
    }




    /**
     * Deletes files from up to four folders so that each stays within its own file count, then, if
     * free storage is below AppBearuqApplication.m_stc_zan_yoryo_kotei, deletes more from the same
     * lists to cover the shortfall. The result is logged through AppData.SCH2DT, and any Throwable
     * goes to AppData.SCH2.
     */
    protected static void BetuThread_Deleter(ZSplashActivity this_base){
        try {
            AppData.isMainThread();
            //----バックアップフォルダでファイル数最多のものを削除する

            //全フォルダでファイル数最も多いものを取得し削除する。
            ArrayList<String> folderlist=new ArrayList<String>();
            String backupfolder=AppData.GetDataFolder() + "aruq_backup";
            String cpsfolder=jbaseFile.CheckInternalSDCard() + AppData.DocumenBackupDataFolder + "/cps_input";
            String kariosfolder=jbaseFile.CheckInternalSDCard() + AppData.DocumenBackupDataFolder + "/assistout";
            String ggalogfolder=AppData.GPSGGALOGFOLDER;
            // Only the value "auto" adds the GNSS GGA log folder to the automatic cleanup; any
            // other value leaves that folder to finishRear.
            String gnss_del_fileature=AppData.m_Configsys.GetPropString( "gnssgga_del_file_mode");

            //aruq_backup
            folderlist.add(backupfolder);
            //CPS
            folderlist.add(cpsfolder);
            //KARIOS out
            folderlist.add(kariosfolder);
            //GNSS GGA LOG
            if(gnss_del_fileature.compareTo("auto")==0){
                folderlist.add(ggalogfolder);
            }
            // One combined list of files is gathered first; each deleteingMaxFieTotal call is
            // given its folder and works against that shared list.
            ArrayList<File> filelists=JFileSearch.GetFileLists(folderlist);
            StringBuffer messageview=new StringBuffer();
            // Per-folder counts passed in: 1000 for the backup folder, 300 for cps_input, 100 for
            // assistout and 100 for the GGA log folder.
            int max_numerofiles=1000;//1000ファイルまでは無条件残す
            int backupcounter=JFileSearch.deleteingMaxFieTotal( backupfolder, filelists, max_numerofiles,messageview);
            int cpsconterter=JFileSearch.deleteingMaxFieTotal( cpsfolder, filelists,     300, messageview);//カリオスインプット
            int karisconterter=JFileSearch.deleteingMaxFieTotal( kariosfolder, filelists, 100, messageview);//カリオスアウトプット
            int ggatotalcounter=0;
            if(gnss_del_fileature.compareTo("auto")==0){
                ggatotalcounter=JFileSearch.deleteingMaxFieTotal( ggalogfolder, filelists, 100, messageview);//ＧＧＡログ
            }

            // Free space is measured after the count-based deletions, so the capacity pass below
            // only covers what they did not free.
            long areafreecheach=jbaseFile.StrageAreaCheck2();

            if(messageview.toString().compareTo("")!=0 ){
                AppData.SCH2NoToast(messageview.toString());
            }

            // Example: a free value of 800 against a fixed reserve of 1000 gives -200, and
            // StorageCapacityDeleter is asked to free 200 in the same units.
            long areafressize=areafreecheach-AppBearuqApplication.m_stc_zan_yoryo_kotei;
            long filesdeletcounterb=0;
            int areatotaldeltcount=0;
            if(areafressize<0){
                messageview.setLength(0);
                // messageview is cleared first so the comparison below sees only this pass's
                // message.
                areatotaldeltcount=JFileSearch.StorageCapacityDeleter(filelists,-areafressize, messageview);
                filesdeletcounterb=jbaseFile.StrageAreaCheck2();
                // The message is shown only when the deleter reported exactly this text, that
                // deleting files still did not free the requested amount.
                if(messageview.toString().compareTo("ファイル削除でも指定容量に足らず")==0) {
                    AppData.SCH2NoToast(messageview.toString());
                }
                m_Debug++;
            }

            // Summary line: the four count-based results, the capacity-pass count, and free space
            // before and after the capacity pass; the after value stays 0 when no capacity pass
            // ran.
            String syuuri_messege=String.format("splash delete files##baq%d,cpsbak%d,assistbak%d,areaTotaldel%d,freespace%dM,%dM",
                    backupcounter,cpsconterter,karisconterter,areatotaldeltcount,areafreecheach,filesdeletcounterb);
            if(gnss_del_fileature.compareTo("auto")==0){
                syuuri_messege+=String.format("##gnssgga:%d",ggatotalcounter );
            }
            AppData.SCH2DT(syuuri_messege);


        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }

        m_Debug++;
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        try {
            //フルスクリーン
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The inflated splash layout is placed inside a LinearLayoutss2 so that its onLayout
            // can start the rescale and the cleanup once real sizes are known.
            m_spl_lay1 = new LinearLayoutss2(ZSplashActivity.this);
                try {
                    getLayoutInflater().inflate(R.layout.splash, m_spl_lay1);
                    // Handing the consumer to the layout lets OnLayAfter start the cleanup without
                    // reaching back into the activity field.
                    m_spl_lay1.m_BetuThreadFunction = m_BetuThreadFunction;

                } catch (Exception e) {
                    m_Debug++;
                }
            setContentView(m_spl_lay1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageButton splashbutton = findViewById(R.id.spla_imageButton1);
        }catch(Throwable e){
            AppData.SCH2(e.toString());;
        }
    }

    /**
     * Layout wrapper whose first changed layout hides the views, rescales them for the screen,
     * shows them again and then calls OnLayAfter.
     */
    class  LinearLayoutss2 extends LinearLayout {
        LinearLayoutss2(Activity m_parent)
        {
            super(m_parent );
        }

        /**
         * Cleared after the first changed layout, so later layout passes do not redo the rescale
         * or start a second cleanup.
         */
        boolean m_createive_initial=true;
        Consumer<Integer> m_BetuThreadFunction=null;
        protected void onLayout ( boolean changed, int l, int t, int r, int b)
        {
            super.onLayout(changed, l, t, r, b);

            if (changed) {
                if(m_createive_initial){
                    // Hidden until the rescale below has run, so the unscaled layout is not drawn.
                    setVisibility( View.INVISIBLE);

                    // A Handler made with no looper here uses the UI thread's looper, because
                    // onLayout runs on that thread.
                    Handler hander=new Handler();
                    hander.post(new Runnable2(this){
                        public void run(){
                            LinearLayout m_HolderObject=(LinearLayout)this.m_HolderObject;

                            JDouble DisPlayBoms =new JDouble();
                            JDouble DisPlayRatio =new JDouble();
                            // Gets a font factor and a size ratio from the terminal resolution;
                            // the views are then resized by these values.
                            JTerminalEnviron.GetResolutionRatio(DisPlayBoms, DisPlayRatio);
                            jbase.GetAllViewsOfResizeingFontsize(m_HolderObject,(float)DisPlayBoms.getValue() );
                            jbase.GetAllViewsOfResizeingWH(m_HolderObject,(float)DisPlayRatio.getValue() );
                            // Showing the views and calling OnLayAfter are posted once more so
                            // they run after the resize, in a later turn of the main loop.
                            m_handler.post (()->{
                                m_HolderObject.setVisibility( View.VISIBLE);
                                OnLayAfter(m_HolderObject);
                            });
                        }
                    });

                    m_createive_initial=false;
                }
            }
        }


        /**
         * Runs once after the rescale: stamps the start time, opens the disable dialog whose
         * callback starts the cleanup, and writes the available storage into
         * spla_nokori_strageinfo.
         */
        public void OnLayAfter(LinearLayout m_Holderviews) {
            try {

                // Taken before the cleanup starts, so the two-second minimum covers the whole
                // cleanup time.
                m_startTime=SYSTEMTIME.GetLocalTimeF();

                // Kept in a field because m_BetuThreadFunction dismisses this same dialog when the
                // splash ends.
                m_disenable_controller2 = new JDialogDisableBaser(0);
                m_disenable_controller2.BaseOfDisableRunMode(ZSplashActivity.this, (disabledialog) -> {
                    AppData.isMainThread();
                    //重量級フォルダ処理
                    try{
                        m_BetuThreadFunction.accept(0);//別スレッド処理起動
                        m_Debug++;

                    }catch(Throwable e){

                    }
                });

                TextView strageview=(TextView)m_Holderviews.findViewById(R.id.spla_nokori_strageinfo);
                try {

                    // Bytes divided by 1e9 give decimal gigabytes, e.g. 650,000,000 bytes shows as
                    // "約0.65GB".
                    double zantxt=jbaseTerminal.getAvailableSize(jbase.CheckSDCard())/1e9;

                    double areaGB = (double) jbaseTerminal.getTotalSize(jbase.CheckSDCard()) / 1000 / 1000 / 1000;
                    String freeareatotal = String.format("%.2fGB", areaGB);
                    String viewservice = String.format("約%.2fGB", zantxt);
                    strageview.setText(viewservice);
                    AppData.SCH2NoToast("strage残容量(確認位置splash)"+viewservice);
                    strageview.setTextColor(Color.rgb(20, 20, 20));
                    // 0.7 GB or less turns the text red; the example 0.65 GB is red, 1.2 GB stays
                    // dark grey.
                    if (zantxt <= 0.7) strageview.setTextColor(Color.rgb(255, 20, 20));

                } catch (Throwable e) {//strage容量確認

                    AppData.SCH2(e.toString());
                }

            }catch(Throwable e){
                AppData.SCH2( e.toString());
            }
        }
    }





    /**
     * Ends the splash. When the GNSS GGA mode is "kakunin" and the stored check date is over 30
     * days old, it first runs a count, ask, delete sequence driven by a 20 ms polling Runnable,
     * and that path calls finish itself. Every other path reaches the finish call at the end.
     */
    public void finishRear(){

        String gnss_del_fileature=AppData.m_Configsys.GetPropString( "gnssgga_del_file_mode");
        {
            // VolatileInteger holders let the worker threads and the polling Runnable share the
            // count and stage.
            VolatileInteger deletingfiles=new VolatileInteger(0);
            VolatileInteger deletingstages =new VolatileInteger(-1);//-1:未開始,0:確認中,1:確認待ち,2:削除中,3:削除完了
            JMapStringToStringInternal configdata=new JMapStringToStringInternal();
            // Any mode other than "kakunin" skips the check and finishes at once.
            boolean b_kaksunins = (gnss_del_fileature.compareTo("kakunin") == 0);
            if (b_kaksunins) {
               //次回処理日時確認
                    configdata.m_context = ZSplashActivity.this;
                    configdata.LoadMap("gnsslogdeleteinfo");
                    String datestr = configdata.GetPropString("GNSSGGAログ削除確認DATE");

                        // With no stored date, today is stored and nothing is asked, so the first
                        // question comes only once 30 more days have passed.
                        if (datestr != null && datestr.compareTo("") != 0) {
                            SYSTEMTIME st1 = SYSTEMTIME.ParseDate(datestr);
                            SYSTEMTIME st2 = SYSTEMTIME.GetLocalTime();
                            long ldate = SYSTEMTIME.SystemTimeToFiletime(st2);
                            //前回確認から30日を超えていれば確認する
                            if (ldate - SYSTEMTIME.SystemTimeToFiletime(st1) > (30L * 24L * 60L * 60L * 10000000L)) {
                                // Under a second disable dialog, the polling Runnable below is
                                // first run 20 ms later and then reposts itself until the sequence
                                // ends.
                                new JDialogDisableBaser(0).BaseOfDisableRunMode(ZSplashActivity.this, (disabledialog) -> {

                        m_handler.postDelayed(new Runnable() {
                            // Counting thread: it restamps the check date first, so the 30 days
                            // start again even if the user declines, then stores the count found
                            // with the false flag in deletingfiles and sets stage 1.
                            private Thread check_behide_godelete_thread = new Thread(() -> {
                                //チェックシーケンスの一部
                                try {
                                    configdata.SetPropVal("GNSSGGAログ削除確認DATE",SYSTEMTIME.GetLocalTime().toStringYMD(null));
                                    configdata.SaveMap("gnsslogdeleteinfo");

                                    AppBearuqApplication app=(AppBearuqApplication) getApplication();
                                    // Holding m_fileLock keeps this count from overlapping the
                                    // delete thread's work on the same folder.
                                    synchronized(m_fileLock) {
                                        int del_matimes=32;

                                        String folder_id = AppData.GPSGGALOGFOLDER;
                                        ArrayList<String> folderlist = new ArrayList<String>();
                                        folderlist.add(folder_id);
                                        ArrayList<File> files = JFileSearch.GetFileLists(folderlist);
                                        StringBuffer ero=new StringBuffer();
                                        // Both this call and the delete thread's call pass 32.
                                        int deletsfilstemp = JFileSearch.deleteingDateOperate(folder_id,  files,
                                                del_matimes, ero, false);
                                        deletingfiles.SetValue(deletsfilstemp);
                                        AppData.SCH2NoToast(String.format("deleteingDateOperate#gnssggaDeleteFilesLook:%d", deletsfilstemp));
                                    m_Debug++;
                                    }
                                } catch (Throwable e) {
                                    m_Debug++;
                                }
                                // Set outside the try, so a failed count still moves the poller
                                // on; deletingfiles then keeps 0, and the poller finishes without
                                // asking.
                                deletingstages.SetValue(1);
                            });

                            //ダイアログシーケンス、削除部
                            Thread delete_thread=new Thread(()->{
                                // The deletion runs with the true flag and only starts after the
                                // user agrees; stage 3 is set even when it throws, so the poller
                                // always finishes.
                                synchronized(m_fileLock) {
                                    try {
                                        int del_matimes=32;

                                        String folder_id=AppData.GPSGGALOGFOLDER;
                                        ArrayList<String> folderlist=new ArrayList<String>();
                                        folderlist.add( folder_id );
                                        ArrayList<File> files=JFileSearch.GetFileLists(folderlist);
                                        StringBuffer ero=new StringBuffer();
										int deletsfiles=JFileSearch.deleteingDateOperate(folder_id, files,
                                                del_matimes, ero, true);
                                        AppData.SCH2NoToast(String.format("deleteingDateOperate#gnssggaDeleteFilesExec:%d", deletsfiles));
                                        deletingfiles.SetValue(0);
                                    }catch(Throwable e){
                                        AppData.SCH2(e.toString());
                                    }
                                }

                                deletingstages.SetValue(3);
                                m_Debug++;

                            });
                            // Checked each tick: stage -1 starts the count thread, stage 1 asks
                            // the user or finishes, stage 3 finishes, and any other stage polls
                            // again in 20 ms.
                            @Override public void run() {
                                // Moving to stage 0 before starting the thread keeps later ticks
                                // from starting it again.
                                if(deletingstages.GetValue()==-1){
                                    deletingstages.SetValue(0);
                                    check_behide_godelete_thread.start();
                                }

                                // The return below stops the polling here; it starts again only if
                                // the user agrees and the delete thread is started.
                                if (deletingstages.GetValue()==1) {
                                    int view_fileconuet=0;
                                    synchronized(m_fileLock) {
                                    view_fileconuet=deletingfiles.GetValue();
                                      }
                                    // With a zero count there is nothing to ask about, and the
                                    // activity finishes straight away.
                                    if (view_fileconuet > 0) {
                                        String messegeneko = String.format("[MyARUQ/gnssgga]フォルダにGNSSのログ(NMEA-GGA)があります。\nひと月以上前のデータを削除しますか？\n(対象は%dファイル)", view_fileconuet);
                                        JAlertDialog2.showMessageType2Dismiss(ZSplashActivity.this,
                                                "gnssログ削除確認", messegeneko, "はい", "消去しない",
                                                (bundle,index)->{
                                                    // Stage 2 is set before the thread starts and
                                                    // polling resumes, so the next ticks wait until the
                                                    // thread sets stage 3.
                                                    if (JAlertDialog2.isOk(bundle,index)){
                                                        deletingstages.SetValue(2);
                                                        delete_thread.start();
                                                        m_handler.postDelayed(this,20);
                                                    }else{
                                                        // On refusal the count is cleared and the activity
                                                        // finishes without deleting.
                                                        synchronized(m_fileLock) {
                                                            deletingfiles.SetValue(0);
                                                        }
                                                        //終了
                                                        disabledialog.dismiss();
                                                        finish();
                                                    }
                                                });
                                    } else {
                                        disabledialog.dismiss();
                                        finish();
                                    }
                                    return;
                                }
                                if(deletingstages.GetValue()==3){//削除終了
                                    //終了
                                    disabledialog.dismiss();
                                    finish();
                                    return;
                                }
                                // Stages 0 and 2 wait for a worker thread, so polling goes on
                                // every 20 ms.
                                m_handler.postDelayed(this,20);
                            }
                        },20);
                        m_Debug++;
                                });
                                // Returns so the finish below is skipped; the dialog sequence
                                // finishes the activity itself.
                                return;
                            }
                        } else {
                            // Stores today's date as the first check date.
                            configdata.SetPropVal("GNSSGGAログ削除確認DATE",SYSTEMTIME.GetLocalTime().toStringYMD(null));
                            configdata.SaveMap("gnsslogdeleteinfo");
                        }
            }
        }

        // Reached when the mode is not "kakunin", when no date was stored, or when fewer than 30
        // days have passed.
        finish();

    }





}
