/*
 * Extracts a list of zip files one after another from m_srcPath into m_destPath, and reports the
 * outcome through callbacks rather than return values. UnZiptoMakeFolder stores the paths and the
 * list, then starts a chain. kobetsuProcessUnzipBunki picks entry n, kobetsuProcessUnzipBunkiExec
 * runs OpenFrontZipCheck and then ZipDecord2019, and the shared callback either records that
 * entry's output name and starts entry n+1, or ends the chain. The next zip starts only after the
 * previous one reports 1, so files are handled strictly in order. Result codes throughout are 1
 * success, 0 cancel and -1 failure, and messages pile up in one shared list.
 */
package zallavan.aruq2017.otherlibrary.zip_sub_library2020;

import android.app.Activity;
import android.os.Handler;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.JCallbackResultError;
import zallavan.aruq2017.base3.JProgressDialog3;
import zallavan.aruq2017.base3.jbase3;
import zallavan.aruq2017.otherlibrary.ZipDecoder2023;

import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JInteger;
import selleNo.bearuqdb.JFileSearch;

import java.io.File;
import java.util.ArrayList;

/**
 * zip解凍ルーチンオプション
 */
public class MultiFileDecodeRoutineOP {

    /**
     * Set by UnZiptoMakeFolder and later used as the activity for the pre-check and the progress
     * dialog, so the other methods assume that call came first.
     */
    ActAndAruqActivity pappPointa = null;
    public String m_srcPath = ""; //zipソースパス
    public String m_destPath = ""; //デスとパス
    private ArrayList<String> m_rasArNames = null;
    private ArrayList<String> m_rasArNamesOutpathKakutei = null; //出力先child種別パス集約array
    /**
     * Static and built with no looper argument, so posts run on the looper of the thread that
     * first loaded this class; every dialog update and final callback goes through it.
     */
    static Handler m_handelr = new Handler();//ハンドルを設定

    /**
     * 複数zip一括解凍　処理の実際の実行はこちらで
     * @param papp_pointa アクティビティポインタ
     * @param src_path  ソースのディレクトリ
     * @param dest_path デスとのディレクトリ
     * @param rasArNames ソースのzipファイルの配列
     * @param mikakuninZarrayP 配列ポインタ
     * @param result 結果を受け取る
     * @return 処理の開始の可否
     */
    public int UnZiptoMakeFolder(ActAndAruqActivity papp_pointa, String src_path, String dest_path, ArrayList<String> rasArNames, ArrayList<String> mikakuninZarrayP,
                                 JCallbackResultError.JCallbackResultErrorByOb result){

        m_srcPath = src_path;
        m_destPath = dest_path;
        pappPointa = papp_pointa;//アクティビティポインタを保存
        m_rasArNames = rasArNames;//解凍元データzipリスト全体のを保存

        // Kept the same length as m_rasArNames, with "" placeholders, so each set(index, ...)
        // below has a slot; entries that are skipped as non-zip keep "".
        m_rasArNamesOutpathKakutei = new ArrayList<>();
        int l_count = m_rasArNames.size();
        for(int i2=0;i2<l_count;i2++){
            m_rasArNamesOutpathKakutei.add("");
        }
        // A mutable holder because the anonymous callback cannot reassign a captured local; it is
        // the index of the zip currently being processed.
        JInteger zokkou_cnt = new JInteger();//リスト配列の番号位置を指す

        //１ｚｉｐづつ解凍
        kobetsuProcessUnzipBunki(0,mikakuninZarrayP,new JCallbackResultError.JCallbackResultErrorByOb() {
            @Override
            public void CallbackJump(int resulttype, Object resultdata, ArrayList<String> sendmessage) {
                // 0 means cancelled and -1 means failed; both end the whole chain at once and
                // leave later zips untouched.
                if(resulttype == 0){
                    result.CallbackJump(0,"",sendmessage);
                }else if(resulttype == -1){
                    // Uses the current index, so the failing zip's name is put at the front of the
                    // messages.
                    sendmessage.add(0,"[" + m_rasArNames.get(zokkou_cnt.GetValue()) + "]");//ファイル名も付加
                    result.CallbackJump(-1,"",sendmessage);
                } else if(resulttype == 1){
                    //OKなので次へ
                    String str =(String)resultdata;
                    m_rasArNamesOutpathKakutei.set(zokkou_cnt.GetValue(),str);
                    zokkou_cnt.SetValue(zokkou_cnt.GetValue() + 1);//zipフォルダ複数選択時　次を選択
                    // Example: with three entries, the third success moves the counter to 3, which
                    // equals l_count, so the collected output names are delivered with code 1.
                    if(zokkou_cnt.GetValue()==l_count){
                        result.CallbackJump(1,m_rasArNamesOutpathKakutei,sendmessage);
                    }else{
                        // Passing this reuses the same handler for every file, and sendmessage is
                        // the same list handed back, so messages from all zips accumulate in it.
                        kobetsuProcessUnzipBunki(zokkou_cnt.GetValue(),sendmessage,this);
                    }
                }
            }
        });
        // Always 0; success, cancel or failure arrive only through result.
        return 0;
    }

    private void kobetsuProcessUnzipBunki(int znumber, ArrayList<String> mikakuninZarrayP, JCallbackResultError.JCallbackResultErrorByOb result){
        String lp_file = m_rasArNames.get(znumber);
        // A null entry or a file without a .zip extension counts as success with an empty output
        // name, so the chain moves on instead of stopping.
        if(lp_file == null){ result.CallbackJump(1,"",mikakuninZarrayP); return; }//ガードエラー
        String fcutfirst = jbase.FileCutter3(lp_file, 2);
        if(fcutfirst.compareToIgnoreCase(".zip") == 0){
            kobetsuProcessUnzipBunkiExec(lp_file, mikakuninZarrayP, result);
            return;

        }
        result.CallbackJump(1,"",mikakuninZarrayP);
    }

    /**
     * zipファイルの解凍実行
     * @param lp_file 解凍元ファイル名
     * @param mikakuninZarrayP 情報array
     * @param results 結果を返す
     */
    private void kobetsuProcessUnzipBunkiExec(String lp_file, ArrayList<String> mikakuninZarrayP, JCallbackResultError.JCallbackResultErrorByOb results){

        ///////////////// ストラクト前方チェック ///////////////////
        StringBuilder err_message = new StringBuilder();
        StringBuilder outpath = new StringBuilder();
        // The dry pass fills outpath, which is later reported as this zip's output name if
        // extraction succeeds.
        int unzipresult = OpenFrontZipCheck(pappPointa,lp_file,err_message,outpath);
        if(unzipresult == -1){
            // The pre-check message is added before -1 is reported, so the caller sees why this
            // zip was rejected.
            mikakuninZarrayP.add(err_message.toString()); results.CallbackJump(-1,"",mikakuninZarrayP); return;
        }

        // The lambda receives val from ZipDecord2019: -1 adds a failure line plus the joined error
        // text, 0 adds a cancel line, and any other value is treated as success.
        ZipDecord2019(pappPointa,lp_file, mikakuninZarrayP, (val, erbuf)->{
            if(val == -1){
                mikakuninZarrayP.add(lp_file + "のzip解凍失敗");
                mikakuninZarrayP.add(jbase3.ArrayKetugou(erbuf, 1));
                results.CallbackJump(-1,"",mikakuninZarrayP); return;//ガードエラー
            }else if(val == 0){
                mikakuninZarrayP.add(lp_file + "キャンセルしました"); results.CallbackJump(0,"",mikakuninZarrayP); return;//ガードエラー
            }
            //処理成功もちといて
            results.CallbackJump(1,outpath.toString(),mikakuninZarrayP); return;
        });
        return;
    }

    /**
     * zip開凍前のチェック　コンテントの存在のみ検索
     * @param papp_pointa アクティビティポインタ
     * @param lp_file ファイル名
     * @param err_messages エラーメッセージの入れ込み場所
     * @param outpath 出力先の種別の名前を入れる
     * @return 実行の成否の数値を返す
     */
    private int  OpenFrontZipCheck(Activity papp_pointa, String lp_file, StringBuilder err_messages, StringBuilder outpath){
        try {
            StringBuilder builder = new StringBuilder();
            // A non-empty builder means the zip's structure could not be read, and a result of 0
            // means no entries were found; either one rejects the file.
            int unzip_result = ZipDecoder2023.unzipMainSThreadfSupport2(m_srcPath + lp_file, builder, outpath);
            String lp_first = jbase.FileCutter3(lp_file, 3);

            //構造の把握でエラーが出ていないか確認する
            if (builder.toString().compareTo("") != 0) {
                err_messages.append(String.format("[%s]構造の把握に失敗しました",lp_first));
                return -1;
            }
            if(unzip_result == 0){
                err_messages.append(String.format("[%s]にファイルはありません",lp_first));
                return -1;
            }
            return  1;//成功
        }catch(Throwable e){
            AppData.SCH2(e.toString());
            return -1;
        }
    }


    /**
     * Shows a progress dialog and runs the extraction inside the Runnable given to
     * JProgressDialog3. It routes dialog text and the final modori call through m_handelr, and
     * appends the extractor's message text to err_msgss.
     */
    public void ZipDecord2019(Activity papp_pointa,String zipname,
                              ArrayList<String> err_msgss,
                                   JCallbackResultError modori){

        JProgressDialog3 progress = new JProgressDialog3(papp_pointa);
        progress.initialStart("zipファイル解凍","お待ちください",true, new Runnable() {

                    @Override
                    public void run() {
                        try {

                            //スレッド開始
                            ZipDecoder2023 proc = new ZipDecoder2023();
                            proc.m_srcfullpath = m_srcPath;
                            proc.m_destfullpathB = m_destPath;
                            proc.m_zipfname = zipname;
                            //進捗状態のコールバック
                            JProgressDialog3.ProgressIOstructCallback callback = new JProgressDialog3.ProgressIOstructCallback() {
                                @Override
                                public void ProgressIOstructCallbackMessage(JProgressDialog3.ProgressIOstruct pstruct) {

                                    // Only mode 1 carries counts; the index is shown 1-based, so
                                    // m_nowProcessingCnt 4 of m_count 10 displays as (5 / 10).
                                    if (pstruct.m_mode == 1) {
                                        try {
                                            String mess3 = String.format("お待ちください(%d / %d)", (pstruct.m_nowProcessingCnt + 1), pstruct.m_count);
                                            m_handelr.post(() -> { progress.setMessage(mess3); });
                                        }catch(Throwable e2){ AppData.SCH2(e2.toString()); }
                                    }
                                }
                            };


                            //メッセージコールバック
                            JSimpleCallback.JSimpleCallbackString mcallback =new JSimpleCallback.JSimpleCallbackString() {
                                @Override
                                public void CallbackJump(String message) {
                                    m_handelr.post(() -> {
                                        progress.setMessage(message);
                                    });
                                }
                            };

                            proc.SetCallback2019(callback);
                            proc.SetCallback2023(mcallback);
                            StringBuilder err_msgs = new StringBuilder();
                            // The dialog's cancel flag is passed in so the extractor can stop
                            // early; a result of 0 is what the caller treats as cancellation.
                            int unzip_result = proc.unzip2023(err_msgs, progress.m_cancel_flag);
                            // The dialog is dismissed before the result is posted, so the callback
                            // never runs while it is still showing.
                            progress.dismiss();//ダイアログをなくす

                            m_handelr.post(() -> {
                                try {
                                    // The extractor's text is appended even on success, when it
                                    // may be empty.
                                    err_msgss.add(err_msgs.toString());//メッセージを入れる
                                    if (unzip_result == 0) {
                                        String out2 = m_destPath + zipname;
                                        out2 = jbase.FileCutter3(out2, 4);
                                        // On cancel, the directory derived from the destination
                                        // path plus the zip name is deleted, so no partly
                                        // extracted output remains.
                                        JFileSearch.DrectryDelete(new File(out2), false);//キャンセル時ディレクトリは削除する
                                    }
                                    modori.CallbackJump(unzip_result, err_msgss);
                                }catch(Throwable e2){ AppData.SCH2(e2.toString());
                                    // A failure during clean-up or in the callback is turned into
                                    // -1, so the caller still gets exactly one answer.
                                    modori.CallbackJump(-1, err_msgss); }//error
                            });

                        }catch(Throwable e){ AppData.SCH2(e.toString());
                            // An error in the extraction path is reported as -1 through the
                            // handler, and the dialog is then dismissed separately so a failing
                            // dismiss does not block that report.
                            m_handelr.post(() -> {
                                err_msgss.add(e.toString());
                                modori.CallbackJump(-1, err_msgss);
                            });
                            try { progress.dismiss(); }catch(Throwable e3){ AppData.SCH2(e3.toString()); }
                        }
                    }
                });
    }

}
