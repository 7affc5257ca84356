/*
 * Loads a drawing file through a chain of stages run by JavaHGetMessage. Each stage is a Consumer
 * that receives a callback and reports 2 to continue or 4 to fail. Rungs builds the stages and
 * posts them in a fixed order: load, post-load handling, fixed-data copy start, three DRT steps,
 * wait for the copy, and a final step. It also supplies an end handler that reads the final code:
 * 2 for success, 3 for cancel, anything else for error. The stages share state through fields:
 * path, the load result and its messages, the .baq flag, and the flag set when the fixed-data copy
 * finishes.
 */
package zallavan.andaruq;

import android.app.Activity;

import androidx.core.util.Consumer;

import zallavan.aruq2017.base3.JProgressDialog3;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.primitive.VolatileBoolean;
import zallavan.aruq2026.SelfHandMessage.JavaHGetMessage;
import zallavan.broadsupport3.Brb3FileOpenlist_3File;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;

import java.util.function.BiConsumer;

public class ActFileLoadSupport2026 {
    static int m_Debug=0;
    /**
     * Set by the copy callback in setBAQ_FixdataOnthMemory and polled by
     * setBAQ_FixdataOnthMemoryEnd; it starts false, so a copy that never calls back ends in a
     * timeout.
     */
    VolatileBoolean     m_BAQ_FixdataOnthMemoryFinis=new VolatileBoolean(false);
    /**
     * Set only on that timeout; the end handler then shows the backup-data error dialog.
     */
    volatile boolean	m_BAQ_save_Error=false;
    boolean				m_baqFileFlag=false;
    volatile 			JProgressDialog3 m_tsetWait=null;
    ActAndAruqActivity	m_pappPointa=null;
    StringBuffer        m_hosoku_message=new StringBuffer();
    StringBuffer        m_err_msg=new StringBuffer();
    StringBuffer        m_modoriTimeString=new StringBuffer();
    String              path="";
    /**
     * Written by the loading thread and read by setLoadedAfter, hence volatile.
     */
    volatile boolean    m_load_success=false;
    volatile Brb3FileOpenlist_3File     m_closeWindow=null;
    /**
     * Filled in setDRT2 and passed to commonDRT_part3, so the DRT stages must keep that order.
     */
    int     m_openRearMaplook=0;

    ActFileLoadSupport2026(ActAndAruqActivity parent)
    {   m_pappPointa=parent;
    }
    public Consumer<Consumer<Integer>> setLoaderSyori()
    {   Consumer<Consumer<Integer>>  itemOfV330_5_21=(
        (outConsumer)->
        {	m_tsetWait=new JProgressDialog3(m_pappPointa);
            String msg="ファイルを開いています";
            {String kaku=jbaseFile.FileCutter3(path,2);
                // The extension test is case-insensitive, so "A.BAQ" also counts as a .baq file.
                if(kaku.toLowerCase().compareTo(".baq")==0){m_baqFileFlag=true;msg="baqファイルを開いています";}
            }
            {m_tsetWait.initialStart(msg,"お待ちください", false, ()->{
            Thread.currentThread().toString();
            //*************中核Thread***************Start******************
            {try{
                // Here this is the ActFileLoadSupport2026 instance, since a lambda has no this of
                // its own.
                synchronized(this){
                    {
                        String kapasimi=jbaseFile.FileCutter3(path,2);
                        // .baq files use ReadSpeedPC and all others ReadDataPC2; both fill the
                        // three StringBuffer fields read by later stages.
                        if(kapasimi.toLowerCase().compareTo(".baq")==0){m_load_success=AppData2.m_MainDocument.ReadSpeedPC(path,m_hosoku_message,m_err_msg,m_modoriTimeString);}else
                        {m_load_success=AppData2.m_MainDocument.ReadDataPC2(path,m_hosoku_message,m_err_msg,m_modoriTimeString);}
                        // A failed load stops here only when the activity pointer is gone;
                        // otherwise 2 is still reported and setLoadedAfter handles the failure by
                        // clearing the document and reporting 4.
                        if (m_load_success==false)
                        {   if(ActAndAruqActivity.m_stcpappPointa==null) {m_Debug++;outConsumer.accept(4);return;	}//キャンセルする出口
                        }
                    }
                    outConsumer.accept(2);
                }}catch(Throwable e1){outConsumer.accept(4);}//*************中核Thread*****************Finish********************************
            } });}
        }
        );
        return itemOfV330_5_21;
    }
    public Consumer<Consumer<Integer>> setLoadedAfter()
    {   Consumer<Consumer<Integer>>  itemOfV330_5_21=(
            (outConsumer)->
            {   try{String stringPath=path.substring(AppData.GetDataFolder().length());

                boolean sb2=AppData.isMainThread();
                AppBearuqApplication.m_NowingAutoBackupStopper=false;

            // stringPath is path with the data-folder prefix cut off by length, e.g. folder "/x/"
            // and path "/x/a.arq" give "a.arq"; a path shorter than the prefix throws, which the
            // catch turns into 4.
            if(m_load_success==false)
            {	AppData2.m_MainDocument.clear();
                ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.RecalRedrawOn(true);
                // Error text that is already Japanese is shown as is; otherwise it is wrapped with
                // the file name.
                String mess=(jbase.isJapanWord(m_err_msg.toString())==true)?m_err_msg.toString():String.format("[%s]を開けませんでした。\n破損しています。\n%s",stringPath,m_err_msg.toString());
                if(stringPath.compareTo("")!=0){Toast.makeTextPostShow(m_pappPointa,mess,android.widget.Toast.LENGTH_SHORT);}
                // Clearing the stored name keeps the failed file from being recorded as the last
                // one used.
                AppData.m_Configsys.SetPropVal("最終使用ファイル名","");
                AppData.ConfigsysSave();
                outConsumer.accept(4);
                return;
            }
            if(AppData.GetDebugMode()==true) {AppData.SCH2NoToast("File Open 速度："+m_modoriTimeString.toString());}
            AppData.m_Configsys.SetPropVal("最終使用ファイル名",stringPath);
            AppData.ConfigsysSave();
            // The file list window is closed only after a successful load.
            if(m_closeWindow!=null){m_closeWindow.OnOK();}
            // With no supplementary message the stage ends at once; otherwise 2 is reported only
            // when the dialog is dismissed.
            if(m_hosoku_message.length()==0){outConsumer.accept(2);return;}
            JAlertDialog2.showHaiDismiss(m_pappPointa, "確認",	m_hosoku_message.toString(),(d2,err)->{outConsumer.accept(2);});
            }catch(Throwable e1){AppData.SCH2(e1.toString());outConsumer.accept(4);}
            }
    );
    return itemOfV330_5_21;
    }
    public Consumer<Consumer<Integer>> setBAQ_FixdataOnthMemory()
    {   Consumer<Consumer<Integer>>  itemOfV330_5_21=(
        (outConsumer)->
        {   try{
                // Non-.baq loads start the fixed-data copy with 40_000_000 and do not wait for it
                // here; .baq loads mark it finished straight away.
                if(m_baqFileFlag==false)
                {AppData2.m_MainDocument.m_EditContent.m_FixApexElfCtrl.ElfMemoryOfvectorFixDataWrite(40_000_000,(Integer result)->
                {try{boolean sb1=AppData.isMainThread();m_Debug++;}catch(Throwable e1){}
                    m_BAQ_FixdataOnthMemoryFinis.SetValue(true);});
                }else
                {	m_BAQ_FixdataOnthMemoryFinis.SetValue(true);
                }
            } catch(Throwable e1){}
            // 2 is reported even if starting the copy threw; the flag then stays false and the
            // wait stage times out.
            outConsumer.accept(2);
        }
    );
    return itemOfV330_5_21;
    }
    public Consumer<Consumer<Integer>> setBAQ_FixdataOnthMemoryEnd()
    {   Consumer<Consumer<Integer>>  itemOfV330_5_21=(
        (outConsumer)->
        {
            long elapsed=0;
            try{while(true)
            {   if(m_BAQ_FixdataOnthMemoryFinis.GetValue()==true){break;}else
                {	Thread.sleep(100);elapsed+=100;
                    // Polls every 100 ms; the timeout fires on the 101st wait, when elapsed
                    // becomes 10_100, about ten seconds.
                    if(elapsed>10_000){AppData.SCH2("setBAQ_FixdataOnthMemoryEnd TimeOut");Toast.makeTextPostShow(m_pappPointa,"setBAQ_FixdataOnthMemoryEnd TimeOut",android.widget.Toast.LENGTH_SHORT); m_BAQ_save_Error=true;outConsumer.accept(4);return;}
                    m_Debug++;continue;
                }
            }} catch(Throwable e1){AppData.SCH2(e1.toString());}
            // An interrupted sleep is only logged, and the stage still reports 2.
            outConsumer.accept(2);
        }
        );
        return itemOfV330_5_21;
    }
    public Consumer<Consumer<Integer>> setDRT1()
    {   Consumer<Consumer<Integer>>  itemOfV330_5_21=(
        (poutConsumer)->
        {   try{
                boolean sb5=AppData.isMainThread();
                m_pappPointa.commonDRT_part1();
            }catch(Throwable e1){}
                    // The DRT stages and the final stage swallow exceptions and always report 2,
                    // so a failure inside them never stops the chain.
                    poutConsumer.accept(2);}
            );return itemOfV330_5_21;
    }

    public Consumer<Consumer<Integer>> setDRT2()
    {   Consumer<Consumer<Integer>>  itemOfV330_5_21=((poutConsumer)->
    {
        try{m_openRearMaplook=AppData.m_Configsys.GetPropInt("pOSM表示");
        m_pappPointa.commonDRT_part2();}catch(Throwable e1){}
        poutConsumer.accept(2);}
            );return itemOfV330_5_21;
    }

    public Consumer<Consumer<Integer>> setDRT3()
    {   Consumer<Consumer<Integer>>  itemOfV330_5_21=((poutConsumer)->
    {   try{m_pappPointa.commonDRT_part3(m_openRearMaplook);
    }catch(Throwable e1){}
        poutConsumer.accept(2);}
        );return itemOfV330_5_21;
    }

    public Consumer<Consumer<Integer>> setInitFileLoadAfterDrtAfter()
    {   Consumer<Consumer<Integer>>  itemOfV330_5_21=(
        (poutConsumer)->
        {
            try{m_pappPointa.InitFileLoadAfterDrtAfter();}catch(Throwable e1){}
            poutConsumer.accept(2);
        }
        );
        return itemOfV330_5_21;
    }


    /**
     * The activity pointer is captured at start so the end handler can tell whether the activity
     * was replaced while loading.
     */
    public void Rungs(String opath1, Consumer<Boolean> reyt2,Brb3FileOpenlist_3File m_closeWindowIN)
    {	Activity m_stcpappPointa=ActAndAruqActivity.m_stcpappPointa;
        {AppData.SCH2NoToastmm("ActFileLoadSupport2026#Rungs()稼働開始");}
        m_closeWindow=m_closeWindowIN;
        JavaHGetMessage    m_startPassenger=new JavaHGetMessage();
        Consumer<Consumer<Integer>> spc24_1=setLoaderSyori();
        Consumer<Consumer<Integer>> spc24_4=setLoadedAfter();
        Consumer<Consumer<Integer>> spc24_5=setBAQ_FixdataOnthMemory();
        Consumer<Consumer<Integer>> spc25_1=setDRT1();
        Consumer<Consumer<Integer>> spc25_2=setDRT2();
        Consumer<Consumer<Integer>> spc25_3=setDRT3();
        Consumer<Consumer<Integer>> spc26=setBAQ_FixdataOnthMemoryEnd();
        Consumer<Consumer<Integer>> Sspc1=setInitFileLoadAfterDrtAfter();
        // The stages read path only when they run, so setting it here, before posting, is enough
        // even though they were built above.
        path=opath1;
        // The second argument is 1 for most stages and 0 for the two fixed-data stages; the
        // trailing numbers give the run order.
        m_startPassenger.PostCruiseTravel(spc24_1,1,(jbaseFile.FileCutter3(opath1,2).toLowerCase().compareTo(".baq")==0)?"baq fileload(WAIT)":"arq fileload(WAIT)");//0
        m_startPassenger.PostCruiseTravel(spc24_4,1,"Load after");//1
        m_startPassenger.PostCruiseTravel(spc24_5,0,"BAQ_FIXmemoru転送");//2
        m_startPassenger.PostCruiseTravel(spc25_1,1,"drt1");//3
        m_startPassenger.PostCruiseTravel(spc25_2,1,"drt2");//4
        m_startPassenger.PostCruiseTravel(spc25_3,1,"drt3");//5
        m_startPassenger.PostCruiseTravel(spc26,0,"BAQ_FIXmemoru転送END");//6
        m_startPassenger.PostCruiseTravel(Sspc1,1,"drtAfter");//7

        //全段階の終了通知
        BiConsumer<Integer,String> report_1=	(reportx,tagx)->
        {   boolean sbu=AppData.isMainThread();
            AppData.SCH2NoToastmm("startPassenger->EndCallback"+"#"+reportx+"#"+tagx);
            // The progress dialog created by the load stage is dismissed whatever the outcome.
            if(m_tsetWait!=null){try{m_tsetWait.dismiss();}catch(Throwable e1){}m_tsetWait=null;}
            if(reportx.intValue()==2)
            {   Toast.makeTextPostShow(m_pappPointa,"ファイルの読込完了",android.widget.Toast.LENGTH_SHORT);
                Activity m_stcpappPointa2=ActAndAruqActivity.m_stcpappPointa;
                // Success is passed on as true only if the activity pointer is unchanged since
                // Rungs began; a replaced or cleared activity gets false.
                if((ActAndAruqActivity.m_stcpappPointa!=null)&&(m_stcpappPointa==m_stcpappPointa2))
                {   AppBearuqApplication.m_xOperationalHandling=40;
                    if(reyt2!=null) {reyt2.accept(true);}
                }else
                {if(reyt2!=null) {reyt2.accept(false);}
                }
                m_Debug++;
                return;
            }
            if(reportx.intValue()==3){Toast.makeTextPostShow(m_pappPointa,"キャンセルされました",android.widget.Toast.LENGTH_SHORT);
                if(reyt2!=null) {reyt2.accept(false);}
                m_Debug++;
                return;
            }
            //エラー
            if(m_BAQ_save_Error==true){ JAlertDialog2.showHai(m_pappPointa, "Error", "バックアップ作成用の固定データを取り置きできません。\nバックアップファイルは以降作成できません。");}
            Activity m_stcpappPointa2=ActAndAruqActivity.m_stcpappPointa;
            // A tag naming the null activity pointer, or a pointer that is now null, is treated as
            // the app being closed during loading, and the last-used file name is cleared.
            if	((tagx.compareTo("ActAndAruqActivity.m_stcpappPointa == null")==0)||
                    (m_stcpappPointa2==null))
            {{android.widget.Toast.makeText(AppBearuqApplication.m_appContext,"アプリの直接終了によるLoadキャンセル",android.widget.Toast.LENGTH_SHORT).show();}
                AppData.m_Configsys.SetPropVal("最終使用ファイル名","");
                AppData.ConfigsysSave();
            }
            if(reyt2!=null) {reyt2.accept(false);}
            m_Debug++;
        };
        // Starts the chain; report_1 receives the final code and the tag.
        m_startPassenger.startPassenger(m_pappPointa,report_1);
    }
}
