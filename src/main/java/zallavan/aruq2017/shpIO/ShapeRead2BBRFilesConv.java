/*
 * Converts a shapefile into a background-layer .bbr file in the app's data folder under
 * "vectors/". openvecFile pre-reads the file, shows a progress dialog that cannot be cancelled,
 * and after 500 ms starts a new thread running RunnableXShape. readProcessOtherThread reads the
 * SHP records into an IOJZukeiContentMtx. It then posts a save-name dialog to the UI handler and
 * sleep-polls a shared JInteger until a UI callback sets it to +10 (write) or -10 (stop). Because
 * of this polling it must not run on the handler's own thread. The name chosen there is kept for
 * getBBrhozonName.
 */
package zallavan.aruq2017.shpIO;

import android.app.Activity;
import android.app.ProgressDialog;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.broadsupport3.Brb3BBRnamechangeView;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;

public class ShapeRead2BBRFilesConv extends ShapeRead{
    static int m_Debug = 0;
    /**
     * Empty until the user accepts or enters a save name on the UI thread; holds the bare file
     * name with extension, not the folder.
     */
    String m_bbr_save_name = "";


    public ShapeRead2BBRFilesConv(Activity paapPointa) {
        super(paapPointa);
    }

    /**
     * Returns "" if no conversion has reached the save-name choice yet, or if it ended in an error
     * or a cancel.
     */
    public String getBBrhozonName(){
        return m_bbr_save_name;
    }

    @Override
    public boolean openvecFile(
            final String fullFileName,
            JSimpleCallback.JSimpleCallbackObjectKahen simpleCallback,
            boolean appOpenForce,
            boolean inMode
    ) {
        m_EndSuccessMessage = "背景レイヤファイルへの変換終了";
        m_Start0miri = SYSTEMTIME.getTimeInMillis();
        m_insertModeCheck = inMode;
        // On a failed pre-read the user sees the loader's message, and no dialog or thread is
        // created.
        if( m_shploader.VectorPreRead(fullFileName,appOpenForce,inMode) == false ) {
            JAlertDialog2.showHai(pappPointa,"確認",m_shploader.m_Errmessage);
            return false;
        }
        m_callbackOfVecLoad2 = simpleCallback;
        m_wait = new ProgressDialog(pappPointa);
        m_wait.setTitle("shp --> 背景レイヤ(.bbr)");
        m_wait.setMessage("ファイル読み込み中");
        m_wait.setCancelable(false);
        m_wait.show();//キャンセルなし
        //少し待つ
        ActAndAruqActivity.m_handler.postDelayed(new Runnable2.Runnable2Kahen(fullFileName,appOpenForce){
            @Override public void run(Object[] obj) {
                Thread thread2 = new Thread(new RunnableXShape(obj));
                thread2.start();
            }
        }, 500);
        // True only means the background read was scheduled, not that the conversion succeeded.
        return true;
    }

    @Override
    protected boolean readProcessOtherThread(
            StringBuilder str_errcode,//エラー時文字列
            String fullFileName,
            boolean inMode,
            JDouble t0, JDouble t1
    ){
        try {
            // Timings are reported in seconds; zeroing first leaves 0 in both on every failure
            // path.
            t0.SetValue(0);
            t1.SetValue(0);
            str_errcode.setLength(0);

            StringBuilder error = new StringBuilder();
            long t0s,t0e,t1s,t1e;

            t0s = SYSTEMTIME.getTimeInMillis();
            if( m_shploader.ReadShepeFileSHP(pappPointa,error) == false ){
                str_errcode.append("SHPファイル読込みエラー:"+error.toString());
                return false;
            }

            IOJZukeiContentMtx    InVectorFile = new IOJZukeiContentMtx();//保存に使う

            t1s = SYSTEMTIME.getTimeInMillis();
            int readVectorC = m_shploader.m_pReadBuffer2019.m_SHPZData.size(); //読込ベクター数

            //コンテンツにデータコピーとminmaxの更新
            InVectorFile.clear();
            InVectorFile.SetName(jbase.FileCutter3(fullFileName, 1));
            for (int dataP = 0; dataP < readVectorC; dataP++) {
                // Extents are recomputed on each record before it is added, so the stored content
                // carries its min/max bounds.
                m_shploader.m_pReadBuffer2019.m_SHPZData.get(dataP).minmaxAutoSearchMix();
                InVectorFile.m_ZData.add(m_shploader.m_pReadBuffer2019.m_SHPZData.get(dataP));
            }

            StringBuilder filenameA = new StringBuilder();
            JInteger jSaveDirect = new JInteger();

            // The dialog must be shown on the UI thread; the lambdas report back only through
            // filenameA, jSaveDirect and str_errcode, which the polling loop below reads.
            ActAndAruqActivity.m_handler.post(()->{
                m_wait.dismiss();
                String fileNameCore = jbaseFile.FileCutter3(fullFileName, 1);//拡張子を省いたもの
                String tenpn = Brb3BBRnamechangeView.FalinameCheck_kaburikaihi(fullFileName,0,error);//拡張子なしの重複回避処理

                // A non-empty error from the duplicate-name check sets -10 with filenameA still
                // empty, so the worker returns false.
                if( error.toString().compareTo("") != 0 ){
                    str_errcode.append(error);
                    jSaveDirect.SetValue(-10);//エラー
                }else{
                    String msg = String.format("背景ベクタレイヤファイルを保存します。ファイル名は、\n[%s.bbr]\nでよろしいですか？",tenpn);
                    JAlertDialog2.showMessageType2Dismiss(pappPointa,"背景レイヤファイル保存確認",msg,"そのまま使用","変更する",
                            ((bundle, event)->{
                                if( JAlertDialog2.isOk(bundle,event)) {
                                    String vpath = AppData.GetDataFolder() + "vectors/";//フォルダ

                                    // The real path uses AppData.DATA_BACKLAYER_EXT, while
                                    // m_bbr_save_name below always gets the literal ".bbr".
                                    filenameA.append(vpath + tenpn + "." + AppData.DATA_BACKLAYER_EXT);//バックレイヤ拡張子にする

                                    m_bbr_save_name = tenpn + ".bbr";

                                    m_wait.show();
                                    m_wait.setMessage("背景レイヤ（bbr）書き込み中");
                                    // Set after filenameA is filled, so when the loop sees a
                                    // non-zero value the path is already there.
                                    jSaveDirect.SetValue(+10);
                                }else{
                                    //画面移動
                                    Brb3BBRnamechangeView sss = (Brb3BBRnamechangeView)pappPointa.m_axBroad3Change.PushView(Brb3BBRnamechangeView.class.getName(),true);
                                    String vpath = AppData.GetDataFolder() + "vectors/";//フォルダ
                                    sss.m_fullPath = vpath + fileNameCore;
                                    sss.m_endCallBack = (unuse)->{
                                        Thread.currentThread().toString();

                                        m_wait.show();
                                        m_wait.setMessage("背景レイヤファイル書き込み中");
                                        filenameA.append(vpath+sss.m_OutSideFileNames[0]);

                                        m_bbr_save_name = sss.m_OutSideFileNames[0];//ファイル名

                                        jSaveDirect.SetValue(+10);//書き込み開始へ
                                    };
                                    sss.m_endCancelCallBack =(in)->{
                                        m_Debug++;
                                        // Cancel leaves filenameA empty, so the worker returns
                                        // false with this message.
                                        str_errcode.append("キャンセルされました");
                                        jSaveDirect.SetValue(-10);
                                        //処理終了
                                    };
                                }
                            })
                    );
                }
            });

            //保存先の決定を待つ
            do{
                // Polls every 500 ms with no time limit, and interrupts are ignored, so the thread
                // waits until one of the callbacks sets a non-zero value.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
            }while(jSaveDirect.GetValue() == 0);

            // An empty path covers both the error and the cancel outcomes.
            if( filenameA.toString().compareTo("") == 0 ) {
                m_Debug++;
                return false;
            }

            t0e = SYSTEMTIME.getTimeInMillis();
            //書き込み。
            boolean iret = IOJZukeiContentMtx.VectorBlockWritedMtx2BBR(filenameA.toString(),InVectorFile,str_errcode);
            //メディアスキャン
            jbaseFile.MediaScanA(pappPointa, filenameA.toString());//Localの更新

            // The media scan already ran, even when the write failed.
            if( iret == false ) {
                str_errcode.append("bbrブロック取得エラー");
                return false;
            }
            t1e = SYSTEMTIME.getTimeInMillis();
            // t1 is the write time including the media scan, and t0 is the SHP read time; for
            // example, a read from 1000 ms to 3500 ms gives t0 = 2.5.
            t1.SetValue((t1e - t0e)/1000.0);
            t0.SetValue((t1s - t0s)/1000.0);

            if( AppData.GetDebugMode() ) {
                final String msg = String.format("(readProcessOtherThread)読込Cnt：%d,流入レイヤベクCnt：%d\n", readVectorC, InVectorFile.m_ZData.size());
                ActAndAruqActivity.m_handler.post(()->{AppData.SCH2NoToast(msg);});
            }
            return true;
        }catch(Throwable ex){
            String estring = ex.toString();
            AppData.SCH2(estring);
            str_errcode.append(estring);
            return false;
        }
    }


}
