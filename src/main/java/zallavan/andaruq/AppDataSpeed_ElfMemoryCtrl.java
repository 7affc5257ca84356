/*
 * Serializes pending backup data into two native memory blocks on a background thread: the Apex
 * map goes to B5, and the first shape list of the current main document goes to B6.
 * ElfMemoryOfvectorFixDataWrite creates both blocks on the calling thread with the given size. The
 * worker then writes B5 and then B6, posts an error dialog if m_Elf_err_code is non-zero, and
 * calls the callback with 1. clear empties the Apex map, runs one write and waits for it.
 */
package zallavan.andaruq;

import androidx.core.util.Consumer;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.jspeedIO_writeLibraly;
import zallavan.aruq2022.jniclass;
import zallavan.aruq2026.NdkMemory.ElfMemory;

import selleNo.ChildDialog.JAlertDialog2;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.util.HashMap;

/*********************************************************************************************
 * ElfMemory（NDKメモリ）へバックアップデータを書き込むスレッド制御
 */
public class AppDataSpeed_ElfMemoryCtrl {

    static int m_Debug;
    //==================================================================================================================================
    //［Elf環境管理］
    public HashMap<String,ApexFOne> m_MemoryTensoHashApex =new HashMap<String,ApexFOne>();//Elf[B5]へ書き込むApexデータ
    public ElfMemory m_ElfmmB5 = new ElfMemory();
    public ElfMemory m_ElfmmB6 = new ElfMemory();//メインレイヤ図形データ用
    /**
     * volatile so a value set on another thread is seen by the worker, which reads it once after
     * both writes.
     */
    volatile int m_Elf_err_code=0;//0以外でエラーダイアログ表示
    /**
     * Blocks the caller until the worker ends, so on return B5 holds an empty Apex set, while B6
     * still receives the current document's main-layer shapes. An interrupted join is only logged.
     */
    public void clear(){
        m_MemoryTensoHashApex.clear();
        Thread thread3=ElfMemoryOfvectorFixDataWrite( 10000 , (n2)->{
        });
        try {
            thread3.join();
        } catch (Throwable t) {   AppData.SCH2(t.toString());  }
        m_Debug++;
    }
    //
    // [BGMemory]Serializer   >>> スレッドで書き込む
    public Thread ElfMemoryOfvectorFixDataWrite( int FlexSize ,Consumer<Integer> f){
        // Starts the thread before returning. Callers may join it or rely on f, which is called
        // once with 1 even when a write throws, since each write catches and logs its own errors.
        m_ElfmmB5.CreateElf( FlexSize );    //Apexデータ用
        m_ElfmmB6.CreateElf( FlexSize );    //図形データ用
        final Thread th=new Thread(() ->{
            jniclass.ElfCallFunc  e5 = new jniclass.ElfCallFunc();
            //------------------------------------------------------------------------------------
            // Elf[B5] Apexデータ
            if(m_ElfmmB5!=null){
                m_ElfmmB5.LongbowWrite(  (os)-> {
                    try{
                        boolean isClearAll = false;
                        // An empty map is still written and is logged as clear data.
                        if( m_MemoryTensoHashApex.size()==0 ) isClearAll=true;
                        AppData.SCH2NoToastmm( isClearAll ?"Elf_start(Clearデータ)":"Elf_start");
                        //====================================================================
                        int flexLeng=e5.m_memorySize;
                        m_Debug++;
                        BufferedOutputStream os2 = new BufferedOutputStream( os, 256*1024 );
                        DataOutputStream ot=new DataOutputStream(os2);
                        {
                            jspeedIO_writeLibraly.WriteSpeedFixApexSVTh( ot , m_MemoryTensoHashApex );
                            //-------------------------------
                            ot.close();
                            // Closing the DataOutputStream also flushes and closes the buffered
                            // wrapper and os, before the end position is read.
                            flexLeng =os.getNowPosition();
                            m_Debug++;
                        }
                        AppData.SCH2NoToastmm("Elf_end");
                    }catch( Throwable t ){
                        AppData.SCH2( t.toString() );
                    }
                });
            }
            // Elf[B6] メインレイヤ図形データ
            if(m_ElfmmB6!=null){
                m_ElfmmB6.LongbowWrite(  (os)-> {
                    try{
                        //ＳＭＲに未保存の編集項目を全部Serializeする
                        AppDataSpeed_SagyoSaveIchiranAruq doc=AppData2.m_MainDocument;
                        IOJZukeiContent dt = doc.GetZukeidataIO( 0 );

                        boolean isClearAll = false;
                        if( dt.m_ZData.size()==0 ) isClearAll=true;
                        AppData.SCH2NoToastmm( isClearAll ?"Elf2_start(Clearデータ)":"Elf2_start");
                        //====================================================================
                        int flexLeng=e5.m_memorySize;
                        m_Debug++;
                        int vecCount;
                        BufferedOutputStream os2 = new BufferedOutputStream( os, 256*1024 );
                        DataOutputStream ot=new DataOutputStream(os2);
                        {
                            // Record layout: a byte 1, the shape count as an int, then one record
                            // per shape in list order.
                            ot.writeByte( 1 );
                            vecCount = dt.m_ZData.size();
                            ot.writeInt( vecCount );
                            //---for all
                            for (int ii=0 ; ii!=vecCount ;ii++){
                                jspeedIO_writeLibraly.SpeedWriteSVThOfTableZukeiDataSaverOne(ot,dt.m_ZData.get(ii));
                            }
                            // Here the stream chain is only flushed, not closed, before the end
                            // position is read.
                            ot.flush();
                            flexLeng =os.getNowPosition();
                            m_Debug++;
                        }
                        AppData.SCH2NoToastmm("Elf2_end");
                    }catch( Throwable t ){
                        AppData.SCH2( t.toString() );
                    }
                });
            }
            //----------------------------------
            if( m_Elf_err_code!=0 ){
                // Posted to the activity's handler with a 4000 ms delay rather than shown from
                // this worker thread.
                ActAndAruqActivity.m_handler.postDelayed((Runnable) () -> {
                            JAlertDialog2.showHai(ActAndAruqActivity.m_stcpappPointa,"ELF_ERROR","バックアップ用メモリ操作エラー");
                        }
                        , 4000);
            }
            f.accept(1);
        });//BG ここまで
        th.setPriority(Thread.NORM_PRIORITY);
        AppData.SCH2NoToastmm("sub_thread_of_FixAreaSerializerToNdkMemory#Start");
        th.start();
        return th;
    }
}
