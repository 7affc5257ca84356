/*
 * Downloads a URL on a background thread while a cancelable ProgressDialog2 is shown, then reports
 * the result through a JSimpleCallback posted on the Handler given at construction. easyAccess and
 * easyAccessXyzTileCheck both run WebrequestDownloadInitial, which appends the body to the
 * caller's StringBuilder and returns 1 or -1 with an error string. The nested
 * JHttpRequestBinarySave does the same for raw bytes written to a file, and ApkFileDowlLoadHanyo
 * wraps it. Callback codes are 1 for success, 0 for a user cancel and -1 for failure; the tile
 * check adds -2. For each call, a JBoolean set by the cancel path stops the later result callback.
 */
package zallavan.aruq2017.base3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import zallavan.andaruq.AppData;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.ChildDialog.ProgressDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JBoolean;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class JHttpRequest {
    /**
     * Result callbacks are posted here, so they run on this handler's thread. It must be non-null
     * before a download is started.
     */
    Handler m_handler = null;
    /**
     * Incremented after each attempt to start the wait dialog, whether or not that attempt throws.
     */
    static int m_Debug = 0;

    public JHttpRequest(Handler handl)
    {
        m_handler = handl;
    }

    /**
     * Returns at once. builderStr is appended from the worker thread, so read it only after
     * axCallback reports 1. The callback gets 0 from the dialog's cancel, -1 on failure and 1 on
     * success.
     */
    public void easyAccess(final Context con, final String url, final StringBuilder builderStr, final JSimpleCallback axCallback){

       final ProgressDialog2 m_waitconst = new ProgressDialog2(con);
        String kstr = "http";
       int ii=url.indexOf("https");
       if(ii == 0){
            kstr = "https";
        }
        // Set by the cancel callback and checked by the worker once the request returns. When it
        // is true, the worker posts nothing, so the caller sees only the 0 from cancel and never a
        // second result.
        final JBoolean cance_haiki = new JBoolean();
        cance_haiki.SetValue(false);
        final JSimpleCallback cancelCallback = new JSimpleCallback() {
            @Override
            public void CallbackJump(int idx) {
                String zid = Thread.currentThread().toString();
                m_waitconst.dismiss();
                cance_haiki.SetValue(true);
                axCallback.CallbackJump(0);
            }
        };
        // A failure to start the dialog is swallowed, so the download still runs without a visible
        // dialog.
        try {
            AppData.isMainThread();
            m_waitconst.initialStart_CancelCallback("アクセス中",kstr + "問い合わせしています", true, cancelCallback);

            m_Debug++;
        }catch(Throwable e)
        {
            AppData.isMainThread();
            m_Debug++;
        }

        new Thread(new  Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder errstr = new StringBuilder();
                    int retc = WebrequestDownloadInitial(url,builderStr,null,errstr);

                   // Cancel is checked only after the request has finished. The request is not
                   // aborted, so builderStr may still hold the downloaded text.
                   if(cance_haiki.GetValue() == true)
                    {
                        return;
                    }

                    // retc is only ever 1 or -1, so the else branch is success. On failure, the
                    // error text goes to AppData.SCH2 before the -1 callback.
                    m_handler.post(()->{
                        if(retc == -1){
                            AppData.SCH2(errstr.toString());
                            axCallback.CallbackJump(-1);
                        }else{
                            axCallback.CallbackJump(1);
                            return;
                        }
                    });

                    m_waitconst.dismiss();

                }catch (Throwable eraa)
                {
                    // An exception that escapes the worker becomes a -1 callback, unless the user
                    // has already canceled.
                    if(cance_haiki.GetValue() != true)
                    {
                        //コールバック呼び出し
                        m_handler.post(()->{
                            AppData.SCH2(eraa.toString());
                            axCallback.CallbackJump(-1);
                        });
                    }
                    m_waitconst.dismiss();
                }
            }
        }).start();
    }



    /**
     * Optional target for a server clock check. When it is non-null, each successful
     * WebrequestDownloadInitial stores the response Date, its absolute difference from the local
     * clock, and whether that difference is at most five minutes. Only the text path fills it.
     */
    JVersionInfoDownload.SertVerResponseGMT	m_serverTimeGMT = null;

    // タイルURLへのアクセス確認
    public void easyAccessXyzTileCheck(final Context con, final String url, final StringBuilder builderStr, final JSimpleCallback axCallback){

        // Same flow as easyAccess, but it accepts a null url and a null axCallback and dismisses
        // the dialog on the handler thread. Failures are split: -1 when the error text looks like
        // a 403 or forbidden error, -2 for any other failure or exception. Success gives 1 and
        // cancel gives 0.
        final ProgressDialog2 m_waitconst = new ProgressDialog2(con);

        // null チェック
        String kstr = "http";
        // A null url only affects the label here. The request then fails inside
        // WebrequestDownloadInitial and is reported as an error code.
        if (url != null) {
            kstr = "https";
            int ii = url.indexOf("https");
            if(ii != 0){
                kstr = "http";
            }
        }
        final JBoolean cance_haiki = new JBoolean();
        cance_haiki.SetValue(false);
        final JSimpleCallback cancelCallback = new JSimpleCallback() {
            @Override
            public void CallbackJump(int idx) {
                try {
                    m_waitconst.dismiss();
                    cance_haiki.SetValue(true);
                    if (axCallback != null) {
                        axCallback.CallbackJump(0);
                    }
                } catch (Throwable eCallB) {
                    AppData.SCH2(eCallB.toString());
                }
            }
        };
        try {
            m_waitconst.initialStart_CancelCallback("アクセス中", kstr + "問い合わせしています", true, cancelCallback);
            m_Debug++;
        }catch(Throwable e) {
            m_Debug++;
        }
        new Thread(new  Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder errstr = new StringBuilder();
                    int retc = WebrequestDownloadInitial(url, builderStr, null, errstr);
                    if(cance_haiki.GetValue() == true) {
                        return;
                    }
                    m_handler.post(()->{			// コールバック呼び出し
                        try {
                            m_waitconst.dismiss();
                            if(retc != -1) {
                                if (axCallback != null) {
                                    axCallback.CallbackJump(1);                          // 正常取得
                                }
                            } else {
                                // errstr is never null here. It holds text such as "403:Forbidden"
                                // from a non-200 response, which is classed as -1, while "404:Not
                                // Found" leads to -2.
                                String zeStr = (errstr != null ? errstr.toString() : "");
                                if (isXyzTileForbiddenError(zeStr)) {
                                    if (axCallback != null) {
                                        axCallback.CallbackJump(-1);				// 403系 最終エラー
                                    }
                                } else {
                                    if (axCallback != null) {
                                        axCallback.CallbackJump(-2);             // 403以外のエラー
                                    }
                                }
                            }
                        } catch (Throwable eret) {
                            AppData.SCH2(eret.toString());
                            if (axCallback != null) {
                                axCallback.CallbackJump(-2);
                            }
                        }
                    });
                } catch (Throwable eraa) {
                    // After a cancel, the caller has already received 0, so nothing more is
                    // posted.
                    if(cance_haiki.GetValue() == true) {
                    return;
                    }
                    m_handler.post(()-> {
                        try {
                            m_waitconst.dismiss();
                            if (axCallback != null) {
                                axCallback.CallbackJump(-2);
                            }
                        } catch (Throwable eCallB) {
                            AppData.SCH2(eCallB.toString());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Case-insensitive substring test on the error text: "403" or "forbidden" anywhere gives true.
     * For example, "403:Forbidden" gives true, while null or "404:Not Found" gives false.
     */
    private boolean isXyzTileForbiddenError(String zeStr) {
        if (zeStr == null) {
            return false;
        }
        try {
            String lower = zeStr.toLowerCase();
            if (lower.indexOf("403") >= 0) {
                return true;
            }
            if (lower.indexOf("forbidden") >= 0) {
                return true;
            }
            if (lower.indexOf("server replied: forbidden") >= 0) {
                return true;
            }
        } catch (Throwable eCheck) {
            // no-op
        }
        return false;
    }
    /**
     * Synchronous request that blocks the calling thread, so callers run it on a worker. It clears
     * errString and waits 300 ms. It then sends every map entry as a request header and requires
     * status 200. On 200 it replaces the map contents with the response headers, records the
     * server Date and appends the whole body to ret_string. It returns 1 on success; otherwise it
     * returns -1 with errString never empty.
     */
    public int WebrequestDownloadInitial(String remoteURL, StringBuilder ret_string,
                                         HashMap<String, String> sendReceiveHeaders_bikokuhinnhazusiyasui, StringBuilder errString){

        // A null map becomes a new local map. The request then carries no extra headers, and the
        // response headers collected below are lost when the method returns.
        if(sendReceiveHeaders_bikokuhinnhazusiyasui == null) {
            sendReceiveHeaders_bikokuhinnhazusiyasui = new HashMap<String, String>();
        }

        int okflag = 0;
        HttpURLConnection con = null ;
        // Cleared so that a reused builder holds only this call's error.
        errString.setLength(0);
        try
        {
            Thread.sleep(300);

            URL url = new URL(remoteURL);

            InputStream is = null;
            BufferedReader br = null;
            char buf[] = new char[64*1024];

            con = (HttpURLConnection)url.openConnection();

            String vt = con.getClass().toString();

            ArrayList<jbase.HshmapResult> aa =jbase.HashMapToStringsOfAll(sendReceiveHeaders_bikokuhinnhazusiyasui);

            int maxx = aa.size();
            for(int i=0; i<maxx; i++)
            {
                String st = aa.get(i).m_key;
                String co = aa.get(i).m_value;
                con.setRequestProperty(aa.get(i).m_key, aa.get(i).m_value);
            }
            con.connect();

            int resp = con.getResponseCode();
            String resMsg = con.getResponseMessage();

            // Any status other than 200 fails with "code:message", for example "404:Not Found".
            // ret_string is left untouched, and the finally block still disconnects.
            if(resp != HttpURLConnection.HTTP_OK) {
                errString.append(String.valueOf(resp) +":"+ resMsg);
                return -1;
            }
            //正常
            sendReceiveHeaders_bikokuhinnhazusiyasui.clear();
            // Walks header indices from 0 to size-1 and skips any entry whose key or value is
            // null.
            maxx = con.getHeaderFields().size();
            for(int ii=0; ii<maxx; ii++)
            {
                String hname =con.getHeaderFieldKey(ii);
                String hvalue = con.getHeaderField(ii);
                String bb = hname + "::" + hvalue +"\r\n";
                if(hname != null && hvalue != null) {
                    // Repeated Set-Cookie headers are joined with "; " rather than replaced. For
                    // example, "a=1" then "b=2" gives "a=1; b=2". For any other repeated header
                    // name, the last value wins.
                    if (hname.compareTo("Set-Cookie") == 0) {
                        //クッキー蓄積延長送信
                        String keepstr = sendReceiveHeaders_bikokuhinnhazusiyasui.get("Set-Cookie");
                        if (keepstr != null && keepstr.compareTo("") != 0) {
                            hvalue = keepstr + "; " + hvalue;
                        }
                    }
                    sendReceiveHeaders_bikokuhinnhazusiyasui.put(hname, hvalue);
                }
            }

            long serverDateMillis = con.getDate();
            // getDate returns 0 when there is no Date header, and then nothing is recorded.
            if(serverDateMillis > 0){
                long serveAccessCalledTime = System.currentTimeMillis();
                long numisa = Math.abs(serveAccessCalledTime - serverDateMillis);
                if(m_serverTimeGMT != null) {
                    m_serverTimeGMT.m_responseServerDateMillis = serverDateMillis;
                    m_serverTimeGMT.m_responseServerDateDiffMillis = numisa;
                    // The limit is 5*60*1000 = 300000 ms. A gap of 240000 ms is within it, and one
                    // of 360000 ms is not.
                    m_serverTimeGMT.m_responseServerDateWithin5Min = numisa <= 5 * 60 * (long) 1000;
                }
            }

            is = con.getInputStream();
            // The body is decoded as MS932, whatever charset the response declares.
            br = new BufferedReader(new InputStreamReader(is,"MS932"));
            int readNum = 0;
            // Reads chunks of up to 65536 chars until read returns -1; a read of 0 appends "" and
            // loops again. Text is appended as it arrives, so if an IOException hits mid-stream,
            // ret_string keeps the partial text while the method returns -1.
            for(int kk=0;;kk++)
            {
                jbase.ClearChars(buf);
                readNum = br.read(buf);
                String li = "";
                if(readNum > 0)
                {
                    li = new String(buf, 0 , readNum);
                }
                if(readNum < 0)
                {   //全部は ReadLineしないこと
                    break;
                }
                ret_string.append(li);
            }
            // Set only after the whole body has been read. Every earlier exit returns -1.
            okflag = 1;			//成功

        } catch (MalformedURLException e) {
            e.printStackTrace();
            errString.append( e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            errString.append( e.toString());
        } catch (Throwable ere)
        {
            // Also catches InterruptedException from the sleep and runtime errors such as a null
            // remoteURL, turning them into -1.
            errString.append( ere.toString());
        }
        finally{
            if (con != null) {
                con.disconnect();
            }
        }

        if(okflag != 0){
            return 1;		//成功
        }
        // Fallback so that callers never receive an empty error text.
        if(errString.toString().compareTo("") == 0){
            errString.append("web access error");
        }

        return -1;
    }

    /**
     * First deletes fname so that an old file cannot pass the existence check. It then downloads
     * url into fname through a Handler created on the calling thread, which needs a Looper,
     * normally the UI thread. On 1 with the file present, it runs jbase.MediaScan2 and passes 1 to
     * axCallback. 0 shows a toast and anything else shows an alert. axCallback is called only on
     * success.
     */
    public static void	ApkFileDowlLoadHanyo(Activity activity, String fname, String url, JSimpleCallback axCallback){

        JHttpRequestBinarySave binarySave = new JHttpRequestBinarySave(new Handler());

        ArrayList<Byte>        writeArrly = new ArrayList<Byte>(8*1000*1000);

        jbase.deleteFile(fname);

        SYSTEMTIME.GetLocalTimeF();

        binarySave.easyAccessBinary(activity, url, fname,new JSimpleCallback() {
            @Override
            public void CallbackJump(int idx) {
                // Success needs both code 1 and the file on disk. The file is written only after a
                // full download.
                if(idx == 1 && (new File(fname)).exists() == true) {
                    //カメラに登録
                    jbase.MediaScan2(activity, fname);
                    /////////////////////////////////////ダウンロード後///////////////////////////////////////////////
                    ArrayList<Object>	attachCallBacks2 = new ArrayList<Object>();
                    axCallback.CallbackJump(1);

                } else if(idx==0) {
                    Toast.makeText(activity, "キャンセルしました", Toast.LENGTH_SHORT).show();
                }else{
                    JAlertDialog2.showHai(activity,"確認", "ダウンロードエラー");
                }
            }
        });

    }

    /**
     * Binary counterpart with its own handler. m_cance_flag is set by the cancel callback and
     * checked by the worker between the read, copy and save steps, so a canceled download stops
     * before the file is written.
     */
    public static class JHttpRequestBinarySave
    {
        /**
         * Reset at the start of each easyAccessBinary. Because of that, one instance should run
         * only one download at a time.
         */
        boolean m_cance_flag = false;
        Handler m_handler = null;
        public JHttpRequestBinarySave(Handler handl)
        {
            m_handler = handl;
        }

        /**
         * Same result flow as easyAccess: 0 on cancel, -1 on failure, 1 after the file is saved.
         * Here show() is called explicitly after the dialog is set up.
         */
        public void easyAccessBinary(final Activity m_activity,final String url, final String fname, final JSimpleCallback axCallback){

            final ProgressDialog2 m_waitconst = new ProgressDialog2(m_activity);
            m_cance_flag = false;

            final JBoolean cance_haiki = new JBoolean();
            cance_haiki.SetValue(false);

            m_waitconst.initialStart_CancelCallback("アクセス中","ダウンロード中", true, new JSimpleCallback() {
                @Override
                public void CallbackJump(int idx) {
                    String zid = Thread.currentThread().toString();
                    m_waitconst.dismiss();
                    cance_haiki.SetValue(true);
                    m_cance_flag = true;
                    axCallback.CallbackJump(0);
                }
            });
            m_waitconst.show();
            new Thread(new  Runnable() {
                @Override
                public void run() {
                    try {
                        StringBuilder errstr = new StringBuilder();
                        // Null headers, so no extra request headers are sent and the response
                        // headers are thrown away.
                        int retc = WebrequestDownloadInitialBinary(url,fname,null,errstr);

                        if(cance_haiki.GetValue() == true)
                        {
                            return;
                        }

                        m_handler.post(()-> {
                            if (retc == -1) {
                                AppData.SCH2(errstr.toString());
                                axCallback.CallbackJump(-1);
                            } else {
                                axCallback.CallbackJump(1);
                                return;
                            }
                        });
                        m_waitconst.dismiss();
                    }catch (Throwable eraa)
                    {
                        if(cance_haiki.GetValue() != true)
                        {
                            //コールバック呼び出し
                            m_handler.post(()-> {
                                AppData.SCH2(eraa.toString());
                                axCallback.CallbackJump(-1);
                            });
                        }

                        m_waitconst.dismiss();
                    }
                }
            }).start();
        }


        /**
         * Uses the same request, status and header handling as WebrequestDownloadInitial. It reads
         * raw bytes in reads of up to 15,000,000 bytes into a ByteArrayOutputStream presized to
         * 20,000,000 bytes. It then writes the whole array to fname with jbase.SaveBinarydata, so
         * the full file is held in memory first.
         */
        public int WebrequestDownloadInitialBinary(String remoteURL,String fname,
                                                   HashMap<String, String> sendReceiveHeaders_bikokuhinnhazusiyasui, StringBuilder errString){

            if(sendReceiveHeaders_bikokuhinnhazusiyasui == null) {
                sendReceiveHeaders_bikokuhinnhazusiyasui = new HashMap<String, String>();
            }

            boolean okflag = false;
            HttpURLConnection con = null ;
            errString.setLength(0);
            try
            {
                Thread.sleep(300);

                URL url = new URL(remoteURL);

                InputStream is = null;
                int byteNum = 0;
                byte buf[] = new byte[15 * 1000 * 1000];

                con = (HttpURLConnection)url.openConnection();

                String vt = con.getClass().toString();

                ArrayList<jbase.HshmapResult> aa =jbase.HashMapToStringsOfAll(sendReceiveHeaders_bikokuhinnhazusiyasui);

                int maxx = aa.size();
                for(int i=0; i<maxx; i++)
                {
                    String st = aa.get(i).m_key;
                    String co = aa.get(i).m_value;
                    con.setRequestProperty(aa.get(i).m_key, aa.get(i).m_value);
                }
                con.connect();

                int resp = con.getResponseCode();
                String resMsg = con.getResponseMessage();

                if(resp != HttpURLConnection.HTTP_OK) {
                    errString.append(String.valueOf(resp) +":"+ resMsg);
                    return -1;
                }
                //正常
                sendReceiveHeaders_bikokuhinnhazusiyasui.clear();
                maxx = con.getHeaderFields().size();
                for(int ii=0; ii<maxx; ii++)
                {
                    String hname =con.getHeaderFieldKey(ii);
                    String hvalue = con.getHeaderField(ii);
                    String bb = hname + "::" + hvalue +"\r\n";
                    if(hname != null && hvalue != null) {
                        if (hname.compareTo("Set-Cookie") == 0) {
                            //クッキー蓄積延長送信
                            String keepstr = sendReceiveHeaders_bikokuhinnhazusiyasui.get("Set-Cookie");
                            if (keepstr != null && keepstr.compareTo("") != 0) {
                                hvalue = keepstr + "; " + hvalue;
                            }
                        }
                        sendReceiveHeaders_bikokuhinnhazusiyasui.put(hname, hvalue);
                    }
                }

                is = con.getInputStream();
                //バッファリングしてファイル書き込み
                ByteArrayOutputStream uush = new ByteArrayOutputStream(20 * 1000 * 1000);

                for(int kk=0;;kk++)
                {
                    byteNum = is.read(buf);
                    if(byteNum > 0)
                    {
                        for (int i=0; i<byteNum; i++)
                        {
                        }
                        uush.write(buf,0,byteNum);

                    }
                    if(byteNum < 0)
                    {
                        //全部は ReadLineしないこと
                        break;
                    }
                }

                // Set before the cancel checks, so a cancel after the body has arrived returns 1
                // without saving. easyAccessBinary ignores that 1 because cance_haiki is also
                // true.
                okflag = true;
                if(m_cance_flag == true){
                    return 1;
                }

                // toByteArray returns a copy, so the data is briefly held twice.
                byte contents[] = uush.toByteArray();          //出力ストリーム取り出し
                if(m_cance_flag == true){
                    return 1;
                }


                int szi = uush.size();
                int gsziipr = contents.length;
                if(m_cance_flag == true){
                    return 1;
                }
                // The file is written only here, in one call, so a failed transfer leaves no file
                // behind.
                jbase.SaveBinarydata(fname,contents);				//セーブ

            } catch (MalformedURLException e) {
                e.printStackTrace();
                errString.append( e.toString());
            } catch (IOException e) {
                e.printStackTrace();
                errString.append( e.toString());
            } catch (Throwable ere)
            {
                errString.append( ere.toString());
            }

            finally{
                if (con != null) {
                    con.disconnect();
                }
            }

            if(okflag == true){
                return 1; //成功
            }
            if(errString.toString().compareTo("") == 0){
                errString.append("web access error");
            }

            return -1;
        }





    }   //END innercLAS


}
