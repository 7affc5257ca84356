/*
 * Holds one thumbnail job: SetStart fills a map from path to per-file state, DecordStart decodes
 * on a thread pool, and LookAt is polled for results. A file's state goes from 0 to 1 while
 * decoding, then to 2 with a thumbnail, or to -3 (empty path or missing file), -2 (no bitmap
 * produced) or -1 (exception). LookAt turns that state into a status code and returns the bitmap
 * only once decoding has finished.
 */
package zallavan.aruq2026.imagegallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.os.Handler;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseBitmap;

import selleNo.be.hm.primitive.JInteger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class jmiddleFileThumbnailOneIns {
static int m_Debug = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * finish callbacks run on that thread.
     */
    Handler m_han = new Handler();
    public void SetStart(ArrayList<String> files){
        // Each path becomes one entry keyed by itself, so duplicate paths share a single entry.
        clear();
        int lngth = files.size();
        for(int ii = 0;ii < lngth;ii++){
            jsBitmapCtrlLD jbli = new jsBitmapCtrlLD();
            jbli.m_path = files.get(ii);
            m_FileDatas.put(files.get(ii),jbli);
        }
    }
    public void DecordStart(int maxThreads,Consumer<Integer> finish,int arg1){
        m_LoadCanceller = false;
        Runnable ru = ()->{
            try{
                // For example, maxThreads 4 with 2 files gives 2 threads; with no files, or with
                // maxThreads 0, finish is posted without creating a pool.
                int threads = Math.min(maxThreads,m_FileDatas.size());
                if(threads==0){
                    m_han.post(()->{
                        finish.accept(arg1);
                    });
                    return;
                }
                String[] keys = m_FileDatas.keySet().toArray(new String[0]);

                // A negative thread count makes newFixedThreadPool throw; the error is logged and
                // finish is never posted.
                ExecutorService pool = Executors.newFixedThreadPool(threads);
                for(int kk = 0;kk < keys.length;kk++) {
                    // Cancelling only stops further tasks from being queued; tasks already queued
                    // still run.
                    if(m_LoadCanceller) break;
                    pool.execute(m_FileDatas.get(keys[kk]).getRunnableThumbnail);
                }
                // shutdown does not wait, so finish can run while decodes are still in progress;
                // completion per file is seen through LookAt.
                pool.shutdown();
                m_han.post(()->{
                    finish.accept(arg1);
                });
            }catch (Throwable tr){
               AppData.SCH2(tr.toString());
            }
        };
        new Thread(ru).start();
    }
    /**
     * LinkedHashMap keeps insertion order, so tasks are queued in the order of the file list.
     */
    HashMap<String,jsBitmapCtrlLD> m_FileDatas = new LinkedHashMap<>();

    public Bitmap LookAt(String pathin,JInteger successModeOut){
        synchronized (this){
            try {
                jsBitmapCtrlLD jbll = m_FileDatas.get(pathin);
                if(jbll==null){
                    successModeOut.SetValue(-1);
                    return null;
                }else if(jbll.m_successModeOut == -3){
                    successModeOut.SetValue(-3);
                    return null;
                }else if(jbll.m_reading==true
                        || jbll.m_successModeOut==1) {
                    successModeOut.SetValue(1);
                    return null;
                }else{
                    if(jbll.m_successModeOut==2
                    && jbll.m_DecordFinish == true){
                        successModeOut.SetValue(2);
                        return  jbll.m_Thumbnail;
                    }else {
                        // For states 0, -2 and -1 this value is replaced by -1 below, so the
                        // caller sees -1.
                        successModeOut.SetValue(jbll.m_successModeOut);
                    }
                }
            }catch(Throwable tr){
                AppData.SCH2(tr.toString());
            }
            successModeOut.SetValue(-1);
            return null;
        }
    }
    public boolean m_LoadCanceller = false;



    class jsBitmapCtrlLD extends jsBitmapCtrl{

        /**
         * Decodes one file. It prefers the EXIF embedded thumbnail; otherwise it decodes the whole
         * file and scales and crops it to 160 by 120. If either path yields null, the state
         * becomes -2.
         */
        public Runnable getRunnableThumbnail = () -> {
            m_successModeOut = 1;
            m_reading = true;
            String dpath = m_path;
            Bitmap b = null;
            if(dpath.compareTo("")!=0){
                File f = new File(dpath);
                if(f.exists()){
                    ExifInterface exif;
                    try {
                        exif = new ExifInterface(dpath);
                    }catch(Throwable tr2){
                        exif = null;
                    }
                    try {
                        if(exif!=null && exif.hasThumbnail()){
                            byte[] thumbdata = exif.getThumbnail();
                            b = BitmapFactory.decodeByteArray(thumbdata, 0, thumbdata.length);
                        }else {
                            Bitmap bitmap = BitmapFactory.decodeFile(dpath);
                            b = ThumbnailUtils.extractThumbnail(bitmap, 160, 120);
                            if(b==null)
                                m_Debug++;
                        }
                        if(b==null){
                            m_successModeOut = -2;
                            m_reading = false;
                        }else{
                            if(exif!=null) {
                                //回転処理
                                int orientation;
                                orientation = exif.getAttributeInt("Orientation",1);
                                // Only the three rotation orientations are handled; other
                                // orientation values leave the bitmap as decoded.
                                if (orientation == ExifInterface.ORIENTATION_ROTATE_90 ||orientation == ExifInterface.ORIENTATION_ROTATE_180 ||  orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                    b = jbaseBitmap.rotateBitmap(b, orientation);
                                    testRotateCnt++;
                                }
                            }
                            // m_DecordFinish is set together with the state, and LookAt returns
                            // the bitmap only when the state is 2 and this flag is set.
                            synchronized (this) {
                                m_Thumbnail = b;
                                m_successModeOut = 2;
                                m_reading = false;
                                m_DecordFinish = true;
                            }
                        }
                    }catch(Throwable tr){
                        AppData.SCH2(tr.toString());
                        m_successModeOut = -1;
                        m_reading = false;
                    }
                }else{
                    m_successModeOut = -3;
                    m_reading = false;
                    m_Debug++;
                }
            }else{
                m_successModeOut = -3;
                m_reading = false;
                m_Debug++;
            }
        };
    }
    int testRotateCnt = 0;
    /**
     * Per-file decode state: the path, the thumbnail, a reading flag, a finished flag and the
     * status code that LookAt reports.
     */
    public static class jsBitmapCtrl{
        String m_path = "";
        Bitmap m_Thumbnail = null;
        boolean m_reading = false;
        boolean m_yoyaku = false;
        boolean m_DecordFinish = false;
        int m_successModeOut = 0;
        public void clear(){
            synchronized (this){
                m_Thumbnail = null;
                m_reading = false;
                m_yoyaku = false;
                m_DecordFinish = false;
                m_successModeOut = 0;
            }
        }
    }
    public void clear(){
        m_FileDatas.clear();
    }
}
