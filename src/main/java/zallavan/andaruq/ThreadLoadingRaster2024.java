/*
 * Loads raster images for the current map view on one background thread and asks the view to
 * redraw once something new is ready. The constructor sets, from the device's total memory, how
 * many ranked area rasters one run may consider. RasLoadThreadExec starts a worker only if none is
 * alive. Each run loads or rebuilds at most one raster, either the single whole-map raster or one
 * area raster chosen by its ranking, then posts a redraw to the main handler and returns, so more
 * loading needs further calls. Failed area loads are kept in m_StopTheRasterFullpathes and skipped
 * until cleared. Initial_ThreadLoadingRaster2024 must run first, since the worker uses the view
 * and callback without null checks.
 */
package zallavan.andaruq;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import zallavan.aruq2017.basedata.IORasterContent;
import zallavan.aruq2017.basedata.RasterAllAreaExplosion;
import zallavan.aruq2017.basedata.primitive.JSEDouble2;

import selleNo.be.hm.base2.JSimpleCallback;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class ThreadLoadingRaster2024 {
    static int m_Debug = 0;
    public static int m_nowloadindMulchiMax =9;

    CRasOneLoaderThreadclass m_RasThread=new CRasOneLoaderThreadclass();
    public ThreadLoadingRaster2024(){
        AppData.isMainThread();
        ActivityManager.MemoryInfo memoryInfo1 = new ActivityManager.MemoryInfo();
        ActivityManager am1 = (ActivityManager) ActAndAruqActivity.m_stcpappPointa.getSystemService(Context.ACTIVITY_SERVICE);
        am1.getMemoryInfo(memoryInfo1);
        // Devices reporting more than 5,500,000,000 bytes of total memory get 9 candidates per run
        // and all others get 4; the field is static, so the most recently built instance sets it
        // for every instance.
        if(memoryInfo1.totalMem > 5500000000L){
            m_nowloadindMulchiMax=9;
        }else{
            m_nowloadindMulchiMax=4;
        }
        m_Debug++;
    }
    A2DView m_a2dview=null;
    public void Initial_ThreadLoadingRaster2024(A2DView a2dview,JSimpleCallback pcallfalg){
        m_a2dview=a2dview;
        m_LodinIconDispFlag=pcallfalg;
    }
    /**
     * Emptying the failure map makes rasters that failed earlier eligible to load again on the
     * next run.
     */
    public void Clear_OfThreadLoadingRaster2024(){
        m_StopTheRasterFullpathes.clear();
    }

    JSimpleCallback m_LodinIconDispFlag=null;

    // Full paths of rasters that failed to load; these are not tried again
    ConcurrentHashMap<String, Integer> m_StopTheRasterFullpathes= new ConcurrentHashMap<>();

    public void RasLoadThreadExec(){
        // -1 means the previous worker is still alive; the request is dropped, not queued.
        if( m_RasThread.RunThreadStart()==-1 )m_Debug++;
    }

    /**
     * True only between the worker's start and the return of its runnable; any exception while
     * checking yields false.
     */
    public boolean isLoadingNow(){
        try {
            if (m_RasThread.m_RThread != null) {
                if (m_RasThread.m_RThread.isAlive()) {
                    return true;
                }
            }
        }catch (Throwable ex){

        }
        return  false;
    }



    class CRasOneLoaderThreadclass {
        public Thread m_RThread=null;

        /**
         * A new Thread is made on every start because a finished Thread cannot be restarted; 1 is
         * returned even if start threw, with the error only reported through SCH2.
         */
        public int RunThreadStart(){

            if(m_RThread==null){
            }else if(m_RThread.isAlive()){
                return -1;
            }

            //======後はスレッドに丸投げ==============================
            try {
                m_RThread = new Thread(m_RasLoadRunnable);
                m_RThread.start();

            } catch (Throwable ex) {
                m_Debug++;
                AppData.SCH2(ex.toString());
            }
            return 1;
        }
        /**
         * When true, loads still happen but no redraw is posted for them.
         */
        public boolean m_ThreadEndFlag=false;

        Runnable m_RasLoadRunnable =()->{

            try {
                // With no raster layers the run ends at once and posts nothing.
                IORasterContent mrase= AppData2.GetRaster();
                if(mrase.m_RasterLayerAll.size()==0){
                    return;
                }
                // The config value is used as the layer index; an index at or past the layer count
                // skips all loading, and a negative one throws inside get and is reported by the
                // catch.
                int activelayerFinds=AppData.m_Configsys.GetPropInt("ラスタGroup選択カレント");
                if(mrase.m_RasterLayerAll.size()>activelayerFinds) {
                    boolean isNecesaryRasterLoad = mrase.m_RasterLayerAll.get(activelayerFinds).isRasterOfAllMapDisp(m_a2dview.m_IntefaceGetCalZahyoCCKK);
                    RasterAllAreaExplosion oneAreaRs = mrase.m_RasterLayerAll.get(activelayerFinds);
                    String pRFolder = oneAreaRs.GetRasterFolderFullPath2020();

                    // The whole-map raster is handled only when its ranking has exactly one entry;
                    // if it is already loaded and needed the run ends, and in every other case
                    // control falls through to the area rasters.
                    if (oneAreaRs.m_RasterAllmap.size() > 0) {
                        ArrayList<Integer> PostlankingAllMap = oneAreaRs.m_RasterAllmap.get(0).GetHyoujiPosYuusenLanking();
                        if (PostlankingAllMap.size() == 1) {
                            StringBuilder loadingerror = new StringBuilder();
                            if (oneAreaRs.m_RasterAllmap.get(0).m_RasterArrays.get(0).m_Raster == null) {
                                // The callback gets 1 just before a load and 0 just after it,
                                // around each load in this runnable.
                                m_LodinIconDispFlag.CallbackJump(1);
                                boolean rtn = oneAreaRs.m_RasterAllmap.get(0).m_RasterArrays.get(0).Make2024Load(pRFolder, loadingerror);
                                m_LodinIconDispFlag.CallbackJump(0);

                                if (rtn && isNecesaryRasterLoad) {
                                    if(!m_ThreadEndFlag) {
                                        ActAndAruqActivity.m_handler.postDelayed(() -> {
                                            Bitmap pPosRas=m_a2dview.m_ScreenBufferRasMapEX.GetBitmapRasBuff();
                                            // The redraw runs only if the activity is not
                                            // destroyed and the screen buffer bitmap exists;
                                            // otherwise only m_Debug is counted.
                                            if ( !(m_a2dview.pappPointa.isDestroyed()) && pPosRas!=null  ){
                                                m_a2dview.LoadShapeOfScreenOut2Thread( true );
                                                m_a2dview.invalidate();
                                            }else{
                                                m_Debug++;
                                            }
                                        }, 100);
                                    }
                                    return;
                                }
                            } else {
                                if (isNecesaryRasterLoad) {
                                    return;
                                }
                            }
                        }
                    }
                    if (oneAreaRs.m_RasterArea.size() > 0) {
                        ArrayList<Integer> PostlankingGetED = oneAreaRs.m_RasterArea.get(0).GetHyoujiPosYuusenLanking();
                        // Only the top-ranked entries are tried, for example 12 ranked entries
                        // with a limit of 4 tries indexes 0 to 3.
                        int minarray = PostlankingGetED.size();
                        if (minarray > m_nowloadindMulchiMax)
                            minarray = m_nowloadindMulchiMax;

                        // The label lets the first failed load leave the loop at once, which goes
                        // on to the cache-clear redraw below.
                        restartLoad:
                        for (int i = 0; i < minarray; i++) {
                            boolean rtn = false;
                            StringBuilder loadingerror = new StringBuilder();
                            String rasternamesub = oneAreaRs.m_RasterArea.get(0).m_RasterArrays.get(PostlankingGetED.get(i)).m_Rastername;
                            // Rasters are keyed by folder plus "/" plus raster name; a key already
                            // in the failure map is passed over and the next ranked entry is
                            // tried.
                            if (m_StopTheRasterFullpathes.get(pRFolder + "/" + rasternamesub) == null) {

                              if (oneAreaRs.m_RasterArea.get(0).m_RasterArrays.get(PostlankingGetED.get(i)).m_Raster == null) {
                                  m_LodinIconDispFlag.CallbackJump(1);
                                  rtn = oneAreaRs.m_RasterArea.get(0).m_RasterArrays.get(PostlankingGetED.get(i)).Make2024Load(pRFolder, loadingerror);
                                  m_LodinIconDispFlag.CallbackJump(0);
                                  // After each load attempt, successful or not,
                                  // HyoujiPosYuusenLanking_LastClear1 is given the per-run limit.
                                  oneAreaRs.m_RasterArea.get(0).HyoujiPosYuusenLanking_LastClear1(m_nowloadindMulchiMax);
                                  if (!rtn) {
                                      m_StopTheRasterFullpathes.put(pRFolder + "/" + rasternamesub, 1);
                                      AppData.GetDebugMode();
                                      break restartLoad;
                                  }
                              } else {
                                  // A raster already in memory is rebuilt with MakeRasterSC only
                                  // when isExproRasterCompare is false for the current map
                                  // rectangle; a null rectangle, a match or a failed rebuild moves
                                  // on to the next entry.
                                  JSEDouble2 MapSpaceRect = m_a2dview.m_IntefaceGetCalZahyoCCKK.InterfcaeGetBasisProRectKokyozahyo();
                                  if (MapSpaceRect != null) {
                                      if (!oneAreaRs.m_RasterArea.get(0).m_RasterArrays.get(PostlankingGetED.get(i)).isExproRasterCompare(MapSpaceRect)) {
                                          m_LodinIconDispFlag.CallbackJump(1);
                                          PostlankingGetED.get(i).intValue();
                                          rtn = oneAreaRs.m_RasterArea.get(0).m_RasterArrays.get(PostlankingGetED.get(i)).MakeRasterSC(m_a2dview.m_IntefaceGetCalZahyoCCKK, loadingerror);

                                          m_LodinIconDispFlag.CallbackJump(0);

                                          if (!rtn) {
                                              continue;
                                          }
                                      } else {
                                          continue;
                                      }
                                  } else {
                                      continue;
                                  }
                              }

                                // One successful load or rebuild ends the run after posting a 50
                                // ms redraw, so at most one area raster changes per run.
                                if (!m_ThreadEndFlag) {
                                 // Unlike the whole-map branch, the buffer bitmap is read here on
                                 // the worker thread before posting, not inside the posted task.
                                 Bitmap pPosRas=m_a2dview.m_ScreenBufferRasMapEX.GetBitmapRasBuff();
                                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                                        if (!(m_a2dview.pappPointa.isDestroyed()) && pPosRas!=null  ) {
                                            m_a2dview.LoadShapeOfScreenOut2Thread( true );
                                            m_a2dview.invalidate();
                                        }else{
                                            m_Debug++;
                                        }
                                    }, 50);
                                }
                              return;

                            }else{
                                m_Debug++;

                            }

                        }
                    }
                    // Reached when the loop loaded nothing or stopped on a failure; the view
                    // redraws only if clearCacheBaseRaster_LoadingRaster2024PostCall returns true.
                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                        if ( m_a2dview.m_ScreenBufferRasMapEX.clearCacheBaseRaster_LoadingRaster2024PostCall()) {
                            m_a2dview.LoadShapeOfScreenOut2Thread( true );
                            m_a2dview.invalidate();
                        }
                    }, 50);
                }
            }catch (Throwable ex) {
                // Any exception ends the run, is reported as text and posts no redraw.
                AppData.SCH2(ex.toString());
            }
            m_Debug++;
        };
    }


}
