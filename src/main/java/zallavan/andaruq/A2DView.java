/*
 * Drives a scrollable, zoomable 2D map view: it keeps its own scroll offset into a zoomed map
 * image, converts between view pixels and map coordinates through mp_mapDisp, and hands touch and
 * gesture events to the current operation in m_pOperationSystem. LoadShapeOfScreenOut2Thread
 * rebuilds the raster buffer on the calling thread and starts background threads that load vector
 * layers and render the background vector bitmap; each thread posts a reload back to the UI
 * handler when it finishes. onDraw leaves all painting to the stacked operations, which read these
 * buffers. The first layout with changed set must run before anything else, because it sizes the
 * off-screen buffers and creates the gesture detectors. Zoom and scroll methods first update
 * m_Bigsz and the scroll fields, then reload the buffers and invalidate.
 */
package zallavan.andaruq;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zallavan.aruq2017.base3.ScaleGestureDetectorHM;
import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.IORasterContent;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZTime;
import zallavan.aruq2017.basedata.primitive.JDPointZTimeStrStatus;
import zallavan.aruq2017.basedata.primitive.JSEDouble2;
import zallavan.aruq2017.basedata.primitive.JWHSize2;
import zallavan.aruq2017.operation3.cmHen3ClickVectorScroll;
import zallavan.aruq2017.operation3.cmHen3GpsLineSubOperation;
import zallavan.aruq2017.operation3.cmHenS2NormaryDraw;
import zallavan.aruq2017.operation3.cmHenS3DDScrollOperation;
import zallavan.aruq2017.operation3.cmOperationBASEforZulook;
import zallavan.aruq2017.operation3.cmOperationNowCode;
import zallavan.broadsupport3.Brb3PropHaikeiVectaGrpsetteiViewCh;

import selleNo.Resource.JBitmapMini;
import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.BitmapOffset;
import selleNo.be.hm.primitive.BitmapOffsetR;
import selleNo.be.hm.primitive.BitmapOffsetRV;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.CRect;
import selleNo.be.hm.primitive.JBoolean;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.HashMap;

public class A2DView extends RelativeLayout implements OnClickListener {

  /**
   * スクロールバーの方向。
   */
  public static final int SB_HORZ = 1;
  /**
   * Scroll methods compare only against SB_HORZ, so any other value, including SB_VERT, selects
   * the vertical fields.
   */
  public static final int SB_VERT = 2;
  static int m_Debug;
  /**
   * Built with new String, so each field is its own object and not the interned literal shared by
   * every equal string constant.
   */
  public static String m_ThreadLockBitmapObj = new String("あめあられ");
  public static String m_ThreadLockBitmapObj2 = new String("あめあられ2");
  /**
   * Scroll range and position kept in pixels of the zoomed map image; coordinate conversion reads
   * only the two current positions, and the min/max pairs are only written, by SetScrollRange.
   */
  int m_hscroll_max;
  int m_hscroll_min;
  int m_hscrollcurrent;
  int m_vscroll_max;
  int m_vscroll_min;
  int m_vscrollcurrent;
  int t = 0;
  private Runnable DispStatusTimer = null;
  Handler m_handler = new Handler();
  /**
   * Cancel flag shared with the selection threads: the stop methods set it to 1 before joining a
   * live thread, and it is set back to 0 after the first thread is stopped and after each full
   * reload.
   */
  public JInteger m_TheradCanceller = new JInteger();
  private Thread m_ZukeSelectThread = null;
  private Thread m_ZukeSelectThread2 = null;
  public ThreadLoadingRaster2024 m_RasLoadThread2024 = new ThreadLoadingRaster2024();

  /**
   * Adapter that hands this view's conversion and rectangle methods to raster drawing code (see
   * DrawRasterOneModeLayGuiThread2) without passing the view itself; GetActContext returns the
   * activity cast in the constructor.
   */
  public IntefaceGetCalZahyoCCKK m_IntefaceGetCalZahyoCCKK = new IntefaceGetCalZahyoCCKK() {

    @Override
    public boolean InterfcaeGetCalZahyoKtoC(double x, double y, CPoint point) {
      return GetCalZahyoKtoC(x, y, point);

    }

    @Override
    public boolean InterfcaeGetCalZahyoCtoK(double x, double y, JDPoint point) {
      return GetCalZahyoCtoK(x, y, point);
    }

    @Override
    public CRect InterfcaeGetBasisProRect() {
      return GetBasisProRect();
    }

    @Override
    public JSEDouble2 InterfcaeGetBasisProRectKokyozahyo() {
      return GetBasisProRectKokyozahyo();
    }

    @Override
    public Context GetActContext() {
      return pappPointa;
    }
  };

  /**
   * Set by the constructor cast, so building this view from any Context that is not
   * ActAndAruqActivity throws ClassCastException.
   */
  public ActAndAruqActivity pappPointa = null;

  /**
   * Holds the display data (m_Hyouzidat with m_Bigsz and m_hyouziritu) and does the pixel/map
   * conversions; GetZahyoClearing on it gates almost every event and reload below.
   */
  public CZuLookSupportcal mp_mapDisp = new CZuLookSupportcal();
  /**
   * Final vector bitmap: LoadShapeOfScreenOut2Thread has m_VectorDrawingCasheSystem draw into it,
   * and InitScreenBearuq fills it when there is no data.
   */
  public BitmapOffset m_ScreenBufferVectorHEX = new BitmapOffset();
  /**
   * Background vector buffer: it is rendered by the thread in VectorDisp into a work bitmap and
   * swapped in when done, and it records the map range it was drawn for.
   */
  public BitmapOffsetRV m_ScreenBufferVectorEX = new BitmapOffsetRV();
  /**
   * Raster buffer, reused when the cache exchange accepts the current map range and cleared
   * otherwise.
   */
  public BitmapOffsetR m_ScreenBufferRasMapEX = new BitmapOffsetR();
  /**
   * View-sized rectangle (0,0,width,height) refreshed on every changed layout; GetBasisProRect
   * returns this very object.
   */
  private CRect m_DrawClipRect2 = new CRect();
  public boolean m_rasterColroOn = false;
  /**
   * Created only on the first changed layout, so events that arrive before it reach neither
   * detector in onTouchEvent.
   */
  private GestureDetector mGDetector = null;
  private ScaleGestureDetector mGDetector2 = null;                //ScaleGestureDetectorHMに変更
  private ScaleGestureDetectorHM mGDetector2a = null;
  public cmOperationNowCode m_pOperationSystem = null;
  public cmHenS2NormaryDraw m_phens2NormalyDraw = null;
  public cmHenS3DDScrollOperation m_phens2DirectScrollOperation = null;
  public cmHen3GpsLineSubOperation m_cmHen3GpsLineSubOpe = null;
  public cmHen3ClickVectorScroll m_cmHen3ClickVectorScroll = null;
  public JBitmapMini m_BitmapCharactor = null;
  /**
   * SetGgaRealtimeCharactor takes x equal to Double.MAX_VALUE to mean no position yet and then
   * skips the auto-scroll.
   */
  public JDPointZTime m_MyPositionGpsT = new JDPointZTime();
  public JDPointZTimeStrStatus.JDPointZTimeStrStatusController m_MyPositionGpsTBufferX = new JDPointZTimeStrStatus.JDPointZTimeStrStatusController();
  public double m_Mukihoko1 = 0;
  public AWBufferingDrawsS2 m_VectorDrawingCasheSystem = null;
  boolean bottom_sheet_neutralF = false;
  /**
   * 1 until the first layout with changed set; that layout sets it to 0 before setup, so a failed
   * buffer allocation is not retried.
   */
  public int m_InitStart = 1;
  /**
   * Goes true only after two handler turns that follow the first layout.
   */
  boolean m_ResizeFinish = false;
  /**
   * Each entry becomes a context menu item whose id is its list index.
   */
  public ArrayList<String> m_ContextMenuStrings = new ArrayList<String>();

  // ***** Smooth scroll offset (Start〜End間の一時的オフセット) *****
  private boolean m_smoothScrollOffsetActive = false;
  // ベースとなるScroll値（OffsetをかけるまえのScroll位置）
  private int m_smoothScrollBaseScrollX = 0;
  /**
   * Captured by BeginSmoothScrollOffset; the offsets below are computed against these values.
   */
  private int m_smoothScrollBaseScrollY = 0;
  // 地図ビューにかけるオフセット
  private float m_smoothScrollOffsetX = 0f;
  private float m_smoothScrollOffsetY = 0f;


  /**
   * Runs in this order: it casts the context, loads the marker bitmaps, creates the operation
   * manager, clears the GPS position, and links the vector drawing cache to the activity and this
   * view.
   */
  public A2DView(Context applicationfirsttime) {
    super(applicationfirsttime);
    SYSTEMTIME.GetLocalTimeF();
    pappPointa = (ActAndAruqActivity) applicationfirsttime;
    try {
      pappPointa.getLayoutInflater();
    } catch (Exception ee) {
      AppData.SCH2(ee.toString());
    }
    // A ViewGroup skips onDraw by default; this flag makes onDraw run so the operations can paint.
    this.setWillNotDraw(false);
    m_BitmapCharactor = new JBitmapMini(applicationfirsttime);

    // If either position marker bitmap failed to load, a toast is shown and m_BitmapCharactor is
    // set to null, so users of it must check for null.
    if (m_BitmapCharactor.m_NowPosChara[0] == null || m_BitmapCharactor.m_NowPosChara[1] == null) {
      Toast.makeTextPostShow(this.pappPointa, "リソースBMPのLoadmemory不足", 1);
      m_BitmapCharactor = null;
    }
    DisplayMetrics metrics = new DisplayMetrics();

    pappPointa.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    m_pOperationSystem = new cmOperationNowCode(null);

    SYSTEMTIME.GetLocalTimeF();
    m_MyPositionGpsT.clearMax();
    // The GPS position history keeps 5 entries.
    m_MyPositionGpsTBufferX.SetArrayCount(5);
    m_VectorDrawingCasheSystem = new AWBufferingDrawsS2();
    m_VectorDrawingCasheSystem.AWBufferingDrawsLinkInitial(pappPointa, this);
  }

  /**
   * Returns the live field rather than a copy; a caller that changes it also changes the view's
   * rectangle, which is why SetGgaRealtimeCharactor copies it before inflating.
   */
  public CRect GetBasisProRect() {
    m_Debug++;
    return m_DrawClipRect2;
  }

  /**
   * Converts the view's top-left (0,0) and bottom-right (width,height) corners to map coordinates
   * and returns them as a range, or null when the top-left conversion fails or anything throws.
   */
  public JSEDouble2 GetBasisProRectKokyozahyo() {
    try {
      JSEDouble2 rr = new JSEDouble2();
      JDPoint ls = new JDPoint();
      boolean b;
      b = GetCalZahyoCtoK(0, 0, ls);
      if (b == false) {
        return null;
      }
      JDPoint le = new JDPoint();
      CRect rect = GetBasisProRect();
      b = GetCalZahyoCtoK(rect.Width(), rect.Height(), le);
      // Start X comes from the bottom-right corner and end X from the top-left, while start Y
      // comes from the top-left and end Y from the bottom-right.
      rr.m_StartPointX = le.x;
      rr.m_EndPointX = ls.x;
      rr.m_StartPointY = ls.y;
      rr.m_EndPointY = le.y;

      return rr;
    } catch (Throwable ee) {
      AppData.SCH2(ee.toString());
    }
    return null;
  }

  // ***** スレッドの破棄処理 *****
  public void DestroyWindowForThread() {
    // For each selection thread in turn: if alive, set the cancel flag to 1 and join; the flag
    // goes back to 0 after the first thread, then both thread fields and the status timer are
    // dropped so no posted callback keeps running.
    try {
      if (this.m_ZukeSelectThread != null) {
        try {
          if (this.m_ZukeSelectThread.isAlive()) {
            this.m_TheradCanceller.SetValue(1);
            this.m_ZukeSelectThread.join();
          }
        } catch (Exception e) {
          AppData.SCH2(e.toString());
        }
      }
      this.m_TheradCanceller.SetValue(0);
      // ***** スレッドを安全に停止(確認→中止→待機) *****
      this.m_ZukeSelectThread = null;
      if (this.m_ZukeSelectThread2 != null) {
        try {
          if (this.m_ZukeSelectThread2.isAlive()) {
            this.m_TheradCanceller.SetValue(1);
            this.m_ZukeSelectThread2.join();
          }
        } catch (Exception e) {
          AppData.SCH2(e.toString());
        }
      }
      this.m_ZukeSelectThread2 = null;
      // ***** スレッドのordinary Handlerを安全に停止 *****
      if (this.DispStatusTimer != null) {
        // Removes any pending posts of the timer from m_handler before the reference is dropped.
        try {
          m_handler.removeCallbacks(this.DispStatusTimer);
        } catch (Exception e) {
          AppData.SCH2(e.toString());
        }

      }
      this.DispStatusTimer = null;
    } catch (Throwable eeee) {
      AppData.SCH2(eeee.toString());
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Bit flags for the error log: 1 and 2 mark which detectors exist, 8 a move, 16 an up, and 32
    // an up that reached the operation; an up with the gesture detector present and coordinates
    // ready logs 49.
    int iret = 0;
    try {
      ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2();
      // Detectors see every event first, so gesture callbacks such as onDown and onScale reach the
      // operation before the raw move/up dispatch below.
      if (mGDetector != null) {
        iret += 1;
        mGDetector.onTouchEvent(event);

      }
      if (mGDetector2 != null) {
        iret += 2;
        mGDetector2.onTouchEvent(event);

      }
      if (mGDetector2a != null) {
        mGDetector2a.onTouchEvent(event);
      }
      // getAction is compared unmasked, so actions that carry a pointer index, such as
      // ACTION_POINTER_UP, fall to default and are not forwarded.
      int action = event.getAction();
      switch (action) {
        case MotionEvent.ACTION_MOVE:
          iret += 8;
          // While mp_mapDisp reports GetZahyoClearing, moves and ups are dropped; the gesture
          // listeners below follow the same rule.
          if (this.mp_mapDisp.GetZahyoClearing()) {
            break;
          }
          m_pOperationSystem.GetOperationH2().onMove(event);
          break;
        case MotionEvent.ACTION_UP:
          iret += 16;
          if (this.mp_mapDisp.GetZahyoClearing()) {
            break;
          }
          iret += 32;
          m_pOperationSystem.GetOperationH2().onUp(event);
          break;
        default:
          break;
      }
    } catch (Throwable ee) {
      AppData.SCH2(ee.toString() + "#A2dView#" + String.valueOf(iret));
    }
    // Always returns true so the view keeps receiving the rest of the gesture stream after
    // ACTION_DOWN.
    return true;
  }

  /**
   * ***** onClick *****
   */
  @Override
  public void onClick(View v) {
    v.getId();
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {

    super.onLayout(changed, l, t, r, b);
    try {
      // Only a changed layout resizes the rectangle; on the first one it also does the setup, so
      // buffer sizes follow the first size seen.
      if (changed == true) {
        int iWidth = this.getWidth();
        int iHeight = this.getHeight();
        m_DrawClipRect2.SetRect(0, 0, iWidth, iHeight);
        if (this.m_InitStart == 1) {
          m_InitStart = 0;
          int[] locations = new int[2];
          // The view's y position on screen is kept on the activity as m_CaptionHeight.
          this.getLocationOnScreen(locations);

          pappPointa.m_CaptionHeight = locations[1];
          setHorizontalScrollBarEnabled(true);
          setVerticalScrollBarEnabled(true);
          setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
          new JBoolean(false);
          mGDetector = new GestureDetector(pappPointa, new OnGestureListener());
          mGDetector2a = new ScaleGestureDetectorHM(pappPointa, new OnGestureListener2HM());
          try {
            // All three off-screen buffers get the view's pixel size; a failure beeps and is
            // logged, and since m_InitStart is already 0 it is not retried.
            int iBmpWidth = this.GetBasisProRect().Width();        //全体
            int iBmpHeight = this.GetBasisProRect().Height();
            this.m_ScreenBufferVectorHEX.newBitmap(iBmpWidth, iBmpHeight);
            m_ScreenBufferVectorEX.newBitmapRasBuff(iBmpWidth, iBmpHeight);
            this.m_ScreenBufferRasMapEX.newBitmapRasBuff(iBmpWidth, iBmpHeight);
          } catch (Throwable eex) {
            jbase.Beep2(1);
            AppData.SCH2(eex.toString());
          }
          // The post runs after this layout pass returns; its inner post delays m_ResizeFinish by
          // one more handler turn.
          ActAndAruqActivity.m_handler.post(new Runnable2(this) {

            @Override
            public void run() {
              ViewGroup wm = (ViewGroup) this.m_HolderObject;
              JDouble FixScaleX = new JDouble();
              JDouble FixScaleY = new JDouble();
              JTerminalEnviron.GetResolutionRatio(FixScaleX, FixScaleY);//画面サイズ正規化のお試し
              ActAndAruqActivity.m_handler.post(new Runnable() {

                @Override
                public void run() {
                  m_ResizeFinish = true;
                }
              });
            }
          });
        }
      }
    } catch (Throwable eeee) {
      AppData.SCH2(eeee.toString());
    }
  }

  /**
   * Menu ids are list indices, so the item id that reaches onContextItemSelected can index
   * m_ContextMenuStrings.
   */
  public void ContextMenuInOfOperatoeManager(ContextMenu menu) {
    int iCList = this.m_ContextMenuStrings.size();
    for (int i = 0; i < iCList; i++) {
      menu.add(0, i, 0, this.m_ContextMenuStrings.get(i));
    }
  }

  /**
   * The selected item is handed to the current operation, which decides what the id means.
   */
  public void onContextItemSelected(MenuItem mit) {
    m_pOperationSystem.GetOperationH2().onContextItemSelected(mit);
  }

  /**
   * 文字列を表示する場合の文字のrect。
   */
  public static JWHSize2 GetDrawTextRect(String szString, Paint m_PaintObj) {
    float GetTextWidth = m_PaintObj.measureText(szString);
    Paint.FontMetrics metrics = m_PaintObj.getFontMetrics();
    float TextDis = 0 - (metrics.ascent + 1);
    float GetTextHeight = -metrics.ascent + TextDis + 3;
    GetTextHeight -= TextDis;
    JWHSize2 rrr = new JWHSize2();
    rrr.m_width = (int) (GetTextWidth + 0.0000001);
    rrr.m_height = (int) (GetTextHeight + 0.0000001);
    return rrr;
  }

  /**
   * Resets the view for fresh display data: it clears buffers, zeros scroll range and position,
   * sizes mp_mapDisp's clip rectangle, then recomputes the display data from the main document.
   */
  public void InitScreenBearuq() {
    try {
      // ベクタ読込みスレッド動作中はバッファを消さない
      if (AppData2.GetMtxLayerAll().GetThreadingLoadingIndex() != -1) {
        m_Debug++;
      } else {
        this.m_ScreenBufferVectorEX.BufferMap4ClearRasBuffTH(true);
      }

      // The raster buffer is cleared unconditionally, unlike the vector buffer above.
      this.m_ScreenBufferRasMapEX.BufferMap4ClearRasBuff();

      // Scroll state is zeroed before InitialHyouzidatCal, so that computation starts from an
      // unscrolled view.
      SetScrollRange(A2DView.SB_HORZ, 0, 0);
      SetScrollRange(A2DView.SB_VERT, 0, 0);
      SetScrollPos(A2DView.SB_HORZ, 0, true);
      SetScrollPos(A2DView.SB_VERT, 0, true);

      this.mp_mapDisp.m_DrawClipRect.SetRect(0, 0, this.GetBasisProRect().Width(), this.GetBasisProRect().Height());

      boolean b1 = this.mp_mapDisp.InitialHyouzidatCal(AppData2.m_MainDocument);
      // No displayable data: the vector bitmap is cleared and filled with one fixed opaque colour
      // so no old map is left showing.
      if (b1 == false) {
        {//ノーデータ
          @SuppressWarnings("unused")
                  int iSetBmpWidth = this.GetBasisProRect().Width();        //全体
          @SuppressWarnings("unused")
                  int iSetBmpHeight = this.GetBasisProRect().Height();

          m_ScreenBufferVectorHEX.BufferMap4Clear();
          Bitmap bmap = m_ScreenBufferVectorHEX.GetBitmap();
          Canvas canvas = new Canvas(bmap);
          canvas.drawColor(0xff00ffff);
          Paint peg = new Paint();      //TODO:サイズ調整
          float WidthOfPen = 3;
          peg.setStrokeWidth(WidthOfPen);
          peg.setStyle(Paint.Style.STROKE);
          peg.setColor(Color.rgb(200, 0, 0));
          peg.setAntiAlias(true);
          float TextWH = 44.0f;
          peg.setTextSize(TextWH);
          TextWH = 40.0f;
          TextWH = JTerminalEnviron.GetResolutionRatioKantanF(TextWH);
          peg.setTextSize(TextWH);
          float iHarfTxtHeightPixel = JTerminalEnviron.GetResolutionRatioKantanF(55);
          @SuppressWarnings("unused")
                  float iStaticxc = JTerminalEnviron.GetResolutionRatioKantanF(400);

          String szTxtError = "データはありません";
          JWHSize2 rret = GetDrawTextRect(szTxtError, peg);
          int isa = this.GetBasisProRect().Width() - rret.m_width;
          @SuppressWarnings("unused")
                  int iAksStart2 = isa / 2;
          @SuppressWarnings("unused")
                  float iAksStart3 = iHarfTxtHeightPixel - WidthOfPen;
        }

        this.invalidate();
        return;
      }
      this.invalidate();
    } catch (Exception aee) {
      AppData.SCH2(aee.toString());
    }
  }

  /**
   * True only when the activity's container has a map view and that map view reports
   * GetOSMShowEnable.
   */
  public boolean isOnlinemapEanbler() {
    if (this.pappPointa.m_Aruq2DContenaView.m_mapview == null) {
      return false;
    }
    if (this.pappPointa.m_Aruq2DContenaView.m_mapview.GetOSMShowEnable() == false) {
      return false;
    }
    return true;
  }


  /**
   * Same stop steps as DestroyWindowForThread, but the thread fields, the status timer and the
   * final flag value are left as they are.
   */
  public void ZukeSelectThreadStop() {
    if (this.m_ZukeSelectThread != null) {
      try {
        if (this.m_ZukeSelectThread.isAlive()) {
          this.m_TheradCanceller.SetValue(1);
          this.m_ZukeSelectThread.join();
        }
      } catch (Exception e) {
        AppData.SCH2(e.toString());
      }
    }
    this.m_TheradCanceller.SetValue(0);
    // ***** スレッドを安全に停止(確認→中止→待機) *****
    if (this.m_ZukeSelectThread2 != null) {
      try {
        if (this.m_ZukeSelectThread2.isAlive()) {
          this.m_TheradCanceller.SetValue(1);
          this.m_ZukeSelectThread2.join();
        }
      } catch (Exception e) {
        AppData.SCH2(e.toString());
      }
    }
  }

  /**
   * Main reload: it records the current centre and scale, redraws the raster layer for the visible
   * range, starts or skips the background vector render, composes the vector cache into the final
   * bitmap and invalidates.
   */
  public void LoadShapeOfScreenOut2Thread(boolean bNnRealtimeDraw) {
    Paint xPaint;

    try {
      // With coordinates not ready, the saved display data is dropped and nothing is redrawn.
      if (this.mp_mapDisp.GetZahyoClearing()) {
        AppBearuqApplication.m_BackupHyouzidat = null;
        return;
      }
      JDPoint nuCeneterPoint = new JDPoint();
      // Map coordinate of the view centre; the saved scale and centre below are only written when
      // this conversion succeeds.
      boolean b1 = this.GetCalZahyoCtoK((this.GetBasisProRect().Width() / 2), (this.GetBasisProRect().Height() / 2), nuCeneterPoint);

      if (b1 == true) {
        {
          JDPoint ali = new JDPoint();
          JDPoint aru = new JDPoint();
          this.GetCalZahyoCtoK(0, 0, ali);
          this.GetCalZahyoCtoK(this.GetBasisProRect().Width(), 0, aru);
          // Width scale is the y difference between the top-left and top-right corners: y values
          // 100.0 and 350.0 store "250.000".
          double dOldScalex = aru.y - ali.y;
          IOInitPointOption pInitData = AppData2.GetInitionPointData();
          pInitData.m_width_scale = String.format("%.3f", dOldScalex);
          pInitData.m_center_xy = String.format("%.3f,%.3f", nuCeneterPoint.x, nuCeneterPoint.y);
          // Keeps a copy of the current display data on the application object, made through
          // Copy__ and not by sharing the reference.
          AppBearuqApplication.m_BackupHyouzidat = new CZuLookSupportcal.STC_HyouzirituSet();
          AppBearuqApplication.m_BackupHyouzidat.Copy__(this.mp_mapDisp.m_Hyouzidat);
          m_Debug = m_Debug + 1;

        }
      }
      // Map range of the whole view; null sends the raster step into its clear-and-skip path.
      JSEDouble2 rcA = this.GetBasisProRectKokyozahyo();

      try {
        xPaint = new Paint();
        xPaint.setAlpha(0xFF);

        cmHenS3DDScrollOperation pphen3 = (cmHenS3DDScrollOperation) this.m_pOperationSystem.GetOperationH2ForClassName(cmHenS3DDScrollOperation.class.getName());
        // Raster drawing is held back while the scroll operation is dragging, or pinching with the
        // online map off, so the raster buffer is left untouched during those gestures.
        boolean bNoRasterModeShpmode =
                (
                        (pphen3 != null) &&
                                (
                                        (pphen3.m_scrollFlag == true) ||
                                        ((pphen3.m_scaleingPinchiFlag == true) && (isOnlinemapEanbler() == false))
                                )
                );
        boolean bNNNoRasterModeShpmode = false;

        // A pAR_RasterLook of 0 turns the raster layer off.
        int in_worklaynum = AppData.m_Configsys.GetPropInt("pAR_RasterLook");
        IORasterContent pRU = AppData2.GetRaster();
        if (rcA == null) {
          this.m_ScreenBufferRasMapEX.BufferMap4ClearRasBuff();
          bNNNoRasterModeShpmode = true;
        }
        int WorkRasterGroup = AppData.m_Configsys.GetPropInt("ラスタGroup選択カレント");

        if (bNoRasterModeShpmode == true) {

          bNNNoRasterModeShpmode = true;
        }
        // Drawing needs the raster on, not suppressed, and a selected group index below the layer
        // count: with 3 layers, group 2 passes and group 3 does not.
        boolean b2 = (bNNNoRasterModeShpmode == false) && (in_worklaynum != 0) && (pRU.m_RasterLayerAll.size() > 0) && (pRU.m_RasterLayerAll.size() > WorkRasterGroup);
        if (b2 == true) {
          boolean b3;
          JSEDouble2 rc;
          // A second range is taken for sorting; if it is null the method returns here, skipping
          // the vector step and the invalidate.
          rc = this.GetBasisProRectKokyozahyo();
          if (rc == null) {
            return;
          }
          try {

            // Only the first area and the first all-map entry of the group are sorted by the
            // visible range, and only when they exist.
            if (pRU.m_RasterLayerAll.get(WorkRasterGroup).m_RasterArea.size() > 0) {
              pRU.m_RasterLayerAll.get(WorkRasterGroup).m_RasterArea.get(0).CenterSortOfHyoujiPosYuusenLanking(rc);
            }
            if (pRU.m_RasterLayerAll.get(WorkRasterGroup).m_RasterAllmap.size() > 0) {
              pRU.m_RasterLayerAll.get(WorkRasterGroup).m_RasterAllmap.get(0).CenterSortOfHyoujiPosYuusenLanking(rc);
            }
          } catch (Throwable ee) {
            AppData.SCH2("##1LoadShapeOfScreenOut2Thread#" + ee.toString());
          }
          long myansyuTimer = SYSTEMTIME.GetLocalTimeF();
          StringBuilder tRasterImageMakeOfNowing_lastError = new StringBuilder();
          // Tries to reuse the cached raster for this range; on false the buffer is cleared, and
          // the same flag is passed to the draw so it knows whether cached content is present.
          b3 = this.m_ScreenBufferRasMapEX.GetCacheBaseRasterBuff_Exchange(rcA);
          if (b3 == false) {
            this.m_ScreenBufferRasMapEX.BufferMap4ClearRasBuff();
          }
          Bitmap cBitmap = this.m_ScreenBufferRasMapEX.GetBitmapRasBuff();
          if (cBitmap == null) {
            m_Debug++;
          }
          if ((cBitmap != null) && ((pRU.m_RasterLayerAll.size() != 0) || (pRU.m_RasterLayerAll.size() <= WorkRasterGroup))) {
            Paint pDiPA = new Paint();
            pDiPA.setAlpha(0xff);
            {
              pRU.m_RasterLayerAll.get(WorkRasterGroup).DrawRasterOneModeLayGuiThread2(this.m_IntefaceGetCalZahyoCCKK, pDiPA, cBitmap, tRasterImageMakeOfNowing_lastError, b3);
            }
            // Drawing errors collected in the builder are logged without a toast.
            if (tRasterImageMakeOfNowing_lastError.toString().compareTo("") != 0) {
              AppData.SCH2NoToast("一応：" + tRasterImageMakeOfNowing_lastError.toString());
            }
          }

          long myansyuTimerEnd = SYSTEMTIME.GetLocalTimeF();
          // In debug mode the raster build time is logged through SCH2TimeSaEasyNoToastSEC with a
          // 0.4 argument.
          if (AppData.GetDebugMode()) {
            AppData.SCH2TimeSaEasyNoToastSEC("RasterImageMakeOfNowing_waitTime#", myansyuTimer, myansyuTimerEnd, 0.4);
          }
          // After drawing, other raster content is recycled and the loader thread is started for
          // whatever still needs loading.
          pRU.RecycleToCurrentOther();
          this.m_RasLoadThread2024.RasLoadThreadExec();
        } else if (bNNNoRasterModeShpmode == false) {
          m_ScreenBufferRasMapEX.BufferMap4ClearRasBuff();
        } else {
          m_Debug++;
        }
      } catch (Throwable eeee) {
        AppData.SCH2("##RASLoadShapeOfScreenOut2Thread#" + eeee.toString());
      }
      // prop_vecdisp_backvecshow switches the background vector layer on.
      boolean bModeOpeVecter = AppData.m_Configsys.GetPropBoolean("prop_vecdisp_backvecshow");
      if (bModeOpeVecter == true) {
        VectorDisp(rcA);
      }
      // Runs on every call, whatever happened in the raster and vector steps above.
      this.m_VectorDrawingCasheSystem.VectorWBuffMainLinkS2_B(this.m_ScreenBufferVectorHEX.GetBitmap());
      this.m_TheradCanceller.SetValue(0);
      // With a map view present, it is recentred to match the new scroll position.
      if (this.pappPointa.m_Aruq2DContenaView.m_mapview != null) {
        this.pappPointa.m_Aruq2DContenaView.m_mapview.GoogleMapCentering();
      }
      invalidate();
    } catch (Throwable aee) {
      AppData.SCH2("##2LoadShapeOfScreenOut2Thread#" + aee.toString());
    }
  }

  /*
  background========================================================================================
   */
  protected void VectorDisp(JSEDouble2 rcA) {
    try {
      // Any result other than 1 means layer loading is pending or was just started, and that load
      // posts its own reload when done.
      if (this.VectorDispLoadAllLay(false) != 1) {
        return;
      }
      if (!Brb3PropHaikeiVectaGrpsetteiViewCh.getDispDataLifeCheck(-1)) {
        m_Debug++;
        return;
      }
      // A range that differs from the buffer's is treated as stale and the buffer is cleared.
      boolean bget = this.m_ScreenBufferVectorEX.compareMinmax(rcA);
      if (bget == false) {
        m_Debug++;
        this.m_ScreenBufferVectorEX.BufferMap4ClearRasBuffTH(false);
      }
      if ((this.m_ScreenBufferVectorEX.m_vtBitmap_usedAndThreadRequest == false) && (bget == true)) {
        m_Debug++;
        return;
      }
      this.m_ScreenBufferVectorEX.clearScreenInterHaikeiVecMap();
      {
        // A running render is cancelled and joined before the new one starts, so only one thread
        // writes the work bitmap at a time.
        if (m_ScreenBufferVectorEX.m_HaikeivecThread != null) {
          try {
            m_ScreenBufferVectorEX.m_HaikeivecThread.m_cancelFlag.SetValue(true);
            this.m_ScreenBufferVectorEX.m_HaikeivecThread.join();
            m_Debug++;
          } catch (Throwable ee) {
            m_Debug++;
          }
        }
        // The thread body renders into the work bitmap. On cancel it resets the wait indicator and
        // returns without a swap; otherwise it swaps bitmaps, moves the four maps into the buffer,
        // clears the request flag and posts a reload to the UI thread.
        m_ScreenBufferVectorEX.m_HaikeivecThread = new BitmapOffsetRV.Thread2(new Runnable() {
          @Override
          public void run() {
            try {
              ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().OtherThread_VectorWaitImage(1);
              BitmapOffsetRV.Thread2 rcurret = m_ScreenBufferVectorEX.m_HaikeivecThread;
              // Four maps with room for 5000 entries, passed as one array: indexes 0 and 1 for
              // lines, 2 for points, 3 for raster.
              HashMap a_arLine1 = new HashMap<>(5000);
              HashMap a_arLine2 = new HashMap<>(5000);
              HashMap a_arPoint3 = new HashMap<>(5000);
              HashMap a_arRaster = new HashMap<>(5000);
              HashMap[] pr_Allmap = new HashMap[4];//背景ラインのゲタを参照できる配列
              pr_Allmap[0] = a_arLine1;
              pr_Allmap[1] = a_arLine2;
              pr_Allmap[2] = a_arPoint3;
              pr_Allmap[3] = a_arRaster;

              m_VectorDrawingCasheSystem.VectorWBuffMainLinkS2_H(m_ScreenBufferVectorEX.GetThreadWork_ClsBitmap(), pr_Allmap, rcurret.m_cancelFlag);
              if (rcurret.m_cancelFlag.GetValue() == true) {
                ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().OtherThread_VectorWaitImage(0);
                m_Debug++;
                return;
              }
              m_ScreenBufferVectorEX.TensoSwapExchangeBitmap();
              m_ScreenBufferVectorEX.TensoScreenInterHaikeiMapL4(pr_Allmap);
              {
                // Cleared before the reload is posted so that, when compareMinmax then reports the
                // same range, the VectorDisp call made by that reload returns early and does not
                // start another render.
                m_ScreenBufferVectorEX.m_vtBitmap_usedAndThreadRequest = false;
              }
              ActAndAruqActivity.m_handler.post(() -> {
                LoadShapeOfScreenOut2Thread(true);
                invalidate();
              });
              m_ScreenBufferVectorEX.m_HaikeivecThread = null;
              ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().OtherThread_VectorWaitImage(0);
            } catch (Throwable ee) {
              AppData.SCH2(ee.toString());
            }
          }
        });
        // The range is recorded before start, so the buffer describes what this render is drawing,
        // even while it is still running.
        m_ScreenBufferVectorEX.SetMinMax(rcA);
        m_ScreenBufferVectorEX.m_HaikeivecThread.start();
      }
    } catch (Throwable eAllScale) {
      AppData.SCH2("##VECLoadShapeOfScreenOut2Thread#" + eAllScale.toString());
    }

  }

  /**
   * Checks background layers 0 to 3. It returns 1 when every layer is loaded, 0 when any is
   * loading or a new load was just started, and 1 after an exception.
   */
  public int VectorDispLoadAllLay(boolean RecalRedrawOn__) {
    class STThread_BCLayerLOD {
      String m_bbr_Name;
      int m_layNum = 0;
      IOJZukeiContentMtx m_OldMtxLay = null;
      IOJZukeiContentMtx m_laymtxWK = new IOJZukeiContentMtx();
    }
    ArrayList<STThread_BCLayerLOD> STThread_bcstructarray = new ArrayList<STThread_BCLayerLOD>();
    try {
      boolean bReq = false;
      boolean bReqL = false;
      // m_OtherThreadLoading: -1=未読込み、1=読込み待ち、2=読込み中、0=完了
      for (int dzi = 0; dzi < 4; dzi++) {
        IOJZukeiContentMtx rpCkecklay = AppData2.GetMtxLayerAll().GetMtxLayer(dzi);
        // Layers in state -1 are marked 1 here on the calling thread before the thread starts, so
        // a second call made meanwhile does not queue them again.
        if (rpCkecklay.m_OtherThreadLoading == -1) {
          STThread_BCLayerLOD rBCLayerLODstruct = new STThread_BCLayerLOD();
          rBCLayerLODstruct.m_bbr_Name = rpCkecklay.GetFileBBRName();
          rBCLayerLODstruct.m_layNum = dzi;
          rBCLayerLODstruct.m_OldMtxLay = rpCkecklay;

          STThread_bcstructarray.add(rBCLayerLODstruct);
          rpCkecklay.m_OtherThreadLoading = 1;
          bReq = true;
        } else {
          if ((rpCkecklay.m_OtherThreadLoading == 1) || (rpCkecklay.m_OtherThreadLoading == 2)) {
            bReqL = true;
          }
        }
      }
      if (bReq == false) {
        if (bReqL == true) {
          return 0;
        }
        return 1;
      }
      // This load thread is stored in the same field as the render thread in VectorDisp, so
      // cancelling that field's flag stops a load as well.
      this.m_ScreenBufferVectorEX.m_HaikeivecThread = new BitmapOffsetRV.Thread2(new Runnable() {
        @Override
        public void run() {
          try {
            ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().OtherThread_VectorWaitImage(2);
            StringBuilder loadErrors = new StringBuilder();
            for (int i = 0; i < STThread_bcstructarray.size(); i++) {
              STThread_BCLayerLOD rBackLine = STThread_bcstructarray.get(i);
              rBackLine.m_OldMtxLay.m_OtherThreadLoading = 2;
              // Only a layer with no data that isOutsideFile reports as external is read from a
              // file; the others are just marked loaded.
              if ((rBackLine.m_OldMtxLay.m_ZData.size() == 0) && (rBackLine.m_OldMtxLay.isOutsideFile() == true)) {
                String zfile = rBackLine.m_bbr_Name;
                byte[] btBackground = null;
                final String separator = "/";
                int separatorIndex = zfile.indexOf(separator);
                boolean bout = separatorIndex == 0;
                String szWorkVector = zfile;
                // A name that starts with "/" is used as is; any other name is looked up under the
                // SD card path plus VECTOR_IMPORT: "a.bbr" becomes
                // CheckSDCard()+VECTOR_IMPORT+"/a.bbr".
                if (bout == false) {
                  szWorkVector = jbase.CheckSDCard() + AppData.VECTOR_IMPORT + separator + zfile;
                }
                btBackground = jbase.LoadBinarydata(szWorkVector);
                IOJZukeiContentMtx workLayer = rBackLine.m_laymtxWK;
                if (btBackground != null) {
                  BitmapOffsetRV.Thread2 rcurret = m_ScreenBufferVectorEX.m_HaikeivecThread;
                  // Parses into the layer's work copy and not the live layer, so drawing code on
                  // the UI thread never sees a half-read layer.
                  IOJZukeiContentMtx.VectorBlockReadBT2(zfile,
                          btBackground,
                          workLayer, loadErrors, rcurret.m_cancelFlag);
                  // On cancel this layer is marked done and the thread returns without posting, so
                  // nothing is swapped in or redrawn.
                  if (rcurret.m_cancelFlag.GetValue()) {
                    ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().OtherThread_VectorWaitImage(0);
                    m_Debug++;
                    rBackLine.m_OldMtxLay.m_OtherThreadLoading = 0;
                    return;
                  }
                } else {
                  loadErrors.append(String.format("背景外部ファイル[%s]の読込みに失敗", zfile));
                }
              }
              rBackLine.m_OldMtxLay.m_OtherThreadLoading = 0;
            }
            // Results are applied on the UI thread: errors are shown as one toast, then each work
            // layer's data is moved into the live layer.
            ActAndAruqActivity.m_handler.post(() -> {
              String warning = loadErrors.toString();
              if (warning.compareTo("") != 0) {
                Toast.makeTextPostShow(A2DView.this.pappPointa, loadErrors.toString(), 1);
              }
              for (int i = 0; i < STThread_bcstructarray.size(); i++) {
                IOJZukeiContentMtx rGrayomtxLayer = AppData2.GetMtxLayerAll().GetMtxLayer(STThread_bcstructarray.get(i).m_layNum);

                rGrayomtxLayer.m_ZData = STThread_bcstructarray.get(i).m_laymtxWK.m_ZData;
                // Bounds are recomputed only when both the live layer and the work copy still hold
                // Double.MAX_VALUE as min x.
                if ((rGrayomtxLayer.m_minXY.x == Double.MAX_VALUE) && (STThread_bcstructarray.get(i).m_laymtxWK.m_minXY.x == Double.MAX_VALUE)) {
                  rGrayomtxLayer.minmaxAutoSearchMixMtxOneLayAll();
                }
              }
              // A caller that did not ask for a full recalculation, with coordinates ready, gets a
              // plain reload; otherwise RecalRedrawOn recalculates everything.
              if ((RecalRedrawOn__ == false) && (mp_mapDisp.GetZahyoClearing() == false)) {
                LoadShapeOfScreenOut2Thread(true);
                invalidate();
              } else {
                RecalRedrawOn(true);
              }
            });
            ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().OtherThread_VectorWaitImage(0);
          } catch (Throwable ee) {
            AppData.SCH2(ee.toString());
          }
        }
      });
      m_ScreenBufferVectorEX.m_HaikeivecThread.start();
      return 0;

    } catch (Throwable ekkjkjl) {
      AppData.SCH2(ekkjkjl.toString());
    }
    return 1;
  }

  /**
   * Doubles m_Bigsz around the view centre or a_ptCallCenter, capped by gyakusanBigz. With width
   * 1080 and m_hyouziritu 500 the caps are 1080/(1.2*500) = 1.8 and 1080/(0.05*500) = 43.2; the
   * "GPS表示裏ステータス表示" setting picks the second.
   */
  public void OnCpzlokBig(JDPoint a_ptCallCenter) {
    if (this.mp_mapDisp.GetZahyoClearing()) {
      return;
    }
    JDPoint ptScreenCenter = new JDPoint();
    this.GetCalZahyoCtoK(GetBasisProRect().Width() / 2, GetBasisProRect().Height() / 2, ptScreenCenter);
    if (a_ptCallCenter != null) {
      ptScreenCenter.x = a_ptCallCenter.x;
      ptScreenCenter.y = a_ptCallCenter.y;
    }
    final CZuLookSupportcal ZoomInOutInterface = mp_mapDisp;
    final double aNoe = this.mp_mapDisp.m_Hyouzidat.m_Bigsz;
    final double aLimit = gyakusanBigz(ZoomInOutInterface, GetBasisProRect().Width(), 1.2);
    final double aLimitSmall = gyakusanBigz(ZoomInOutInterface, GetBasisProRect().Width(), 0.05);
    double aSetNu = aNoe * 2;
    boolean bGpsSingleModeRikansurepo = AppData.m_Configsys.GetPropBoolean("GPS表示裏ステータス表示");
    // When doubling goes over the active cap, the view zooms to the cap only when there is no map
    // view; with a map view, nothing changes.
    if ((bGpsSingleModeRikansurepo == true) && (aSetNu > aLimitSmall)) {
      if (pappPointa.m_Aruq2DContenaView.m_mapview == null) {
        ZoomDispCommonCode(aLimitSmall, ptScreenCenter);
      }
    } else if ((bGpsSingleModeRikansurepo == false) && (aSetNu > aLimit)) {
      if (pappPointa.m_Aruq2DContenaView.m_mapview == null) {
        ZoomDispCommonCode(aLimit, ptScreenCenter);
      }
    } else {
      ZoomDispCommonCode(aSetNu, ptScreenCenter);
      if (pappPointa.m_Aruq2DContenaView.m_mapview != null) {
        // The map view follows the same zoom, and the check text shows its zoom level and the
        // ratio, as in "Now 15.000:2.0000".
        pappPointa.m_Aruq2DContenaView.m_mapview.SetZoomDrive(aSetNu);
        String pFmt = "Now %.3f:%.4f";
        String strworkdefaultset = String.format(pFmt, pappPointa.m_Aruq2DContenaView.m_mapview.getZoomLevelDouble(), aSetNu);
        TextView CheckTv = ((TextView) ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().findViewById(R.id.textCheckzoomritu_go));
        CheckTv.setText(strworkdefaultset);
      }
    }
  }

  /**
   * Halves m_Bigsz around the view centre or a_ptCallCenter; there is no lower cap, only a refusal
   * once m_Bigsz is below 0.00001.
   */
  public void OnCpzlokSmall(JDPoint a_ptCallCenter) {
    if (this.mp_mapDisp.GetZahyoClearing()) {
      return;
    }
    if (this.mp_mapDisp.m_Hyouzidat.m_Bigsz < 0.00001) {
      return;
    }
    double aSetNu = this.mp_mapDisp.m_Hyouzidat.m_Bigsz / 2;
    JDPoint ptScreenCenter = new JDPoint();
    this.GetCalZahyoCtoK(GetBasisProRect().Width() / 2, GetBasisProRect().Height() / 2, ptScreenCenter);
    if (a_ptCallCenter != null) {
      ptScreenCenter.x = a_ptCallCenter.x;
      ptScreenCenter.y = a_ptCallCenter.y;
    }
    ZoomDispCommonCode(aSetNu, ptScreenCenter);
    if (pappPointa.m_Aruq2DContenaView.m_mapview != null) {
      pappPointa.m_Aruq2DContenaView.m_mapview.SetZoomDrive(aSetNu);
      String pFmt = "Now %.3f:%.4f";
      String strworkdefaultset = String.format(pFmt, pappPointa.m_Aruq2DContenaView.m_mapview.getZoomLevelDouble(), aSetNu);
      TextView CheckTv = ((TextView) ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().findViewById(R.id.textCheckzoomritu_go));
      CheckTv.setText(strworkdefaultset);
    }
  }

  public void OnCpzlokRedraw() {
    this.RecalRedrawOn(true);
  }

  public void RecalRedrawOn2018() {
    RecalRedrawOn(true);
  }

  /**
   * Full refresh: it reinitialises the display data, switches the online map view when coordinates
   * are ready, reloads the buffers and invalidates; it returns false when coordinates are still
   * not ready afterwards.
   */
  public boolean RecalRedrawOn(boolean NoLoad)
  {
    InitScreenBearuq();
    if (this.mp_mapDisp.GetZahyoClearing() == false) {
      pappPointa.m_Aruq2DContenaView.OsmMap_DispSwitch_of_NewSetView();
    }
    LoadShapeOfScreenOut2Thread(true);
    invalidate();
    if (this.mp_mapDisp.GetZahyoClearing()) {
      m_Debug++;
      return false;
    }
    return true;
  }

  /**
   * Recomputes the scroll from the current centre's map point, then switches the online map and
   * reloads, keeping the same spot centred.
   */
  public void redrawOnDispPosition() {
    JDPoint ptScreenCenter = new JDPoint();
    this.GetCalZahyoCtoK(GetBasisProRect().Width() / 2, GetBasisProRect().Height() / 2, ptScreenCenter);
    Tyoten_Scroll(ptScreenCenter.x, ptScreenCenter.y);
    this.pappPointa.m_Aruq2DContenaView.OsmMap_DispSwitch_of_NewSetView();
    this.LoadShapeOfScreenOut2Thread(true);
    invalidate();
  }

  /**
   * Map to view pixels; the current scroll offsets and view rectangle go to mp_mapDisp, so results
   * follow the latest SetScrollPos.
   */
  public boolean GetCalZahyoKtoC(double in_X, double in_Y, CPoint out) {
    int xfloat = this.GetScrollPos(A2DView.SB_HORZ);
    int yfloat = this.GetScrollPos(A2DView.SB_VERT);
    boolean ret = mp_mapDisp.GetCalZahyoKtoC(in_X, in_Y, GetBasisProRect(), xfloat, yfloat, out);
    return ret;
  }

  /**
   * View pixels to map coordinates, using the same scroll offsets and rectangle as
   * GetCalZahyoKtoC.
   */
  public boolean GetCalZahyoCtoK(double X, double Y, JDPoint out) {
    int xfloat = this.GetScrollPos(A2DView.SB_HORZ);
    int yfloat = this.GetScrollPos(A2DView.SB_VERT);
    boolean ret = this.mp_mapDisp.GetCalZahyoCtoK(X, Y, GetBasisProRect(), xfloat, yfloat, out);
    return ret;
  }

  protected void SetScrollRange(int directIO, int minxval2, int alVal2) {
    if (directIO == A2DView.SB_HORZ) {
      m_hscroll_min = minxval2;
      m_hscroll_max = alVal2;
    } else {
      m_vscroll_min = minxval2;
      m_vscroll_max = alVal2;
    }
  }

  /**
   * Only stores the position; redrawF is not read here, and callers invalidate themselves.
   */
  public void SetScrollPos(int directIO, int newPos, boolean redrawF) {
    if (directIO == A2DView.SB_HORZ) {
      m_hscrollcurrent = newPos;
    } else {
      m_vscrollcurrent = newPos;
    }
  }

  public int GetScrollPos(int directIO) {
    if (directIO == A2DView.SB_HORZ) {
      return m_hscrollcurrent;
    } else {
      return m_vscrollcurrent;
    }
  }

  @Override
  public void invalidate() {
    // Counts every invalidate in m_Debug before calling the framework.
    m_Debug = m_Debug + 1;
    super.invalidate();
  }

  public void ZoomDispCommonCode(double aZoomRatio, JDPoint ScreenCenter2) {

    this.ZoomDispCommonCodeSeigyo(aZoomRatio, ScreenCenter2, true);
  }

  /**
   * Sets m_Bigsz, sizes the scroll range to the zoomed image minus the view, recentres on
   * ScreenCenter2, then recomputes the scale. With width 1000, height 600 and ratio 2.5 the range
   * is 1500 by 900; a ratio below 1 gives a negative max.
   */
  public void ZoomDispCommonCodeSeigyo(double aZoomRatio, JDPoint ScreenCenter2, boolean redrawpai) {
    double aScaleing = aZoomRatio;
    this.mp_mapDisp.m_Hyouzidat.m_Bigsz = aScaleing;
    int wsizex = (int) (GetBasisProRect().Width() * aScaleing);
    int wsizey = (int) (GetBasisProRect().Height() * aScaleing);
    wsizex = wsizex - GetBasisProRect().Width();
    wsizey = wsizey - GetBasisProRect().Height();
    SetScrollRange(A2DView.SB_HORZ, 0, wsizex);            //ここにレイヤ全体のスクロールサイズを設定
    SetScrollRange(A2DView.SB_VERT, 0, wsizey);
    Tyoten_Scroll(ScreenCenter2.x, ScreenCenter2.y);
    this.mp_mapDisp.ScaleKeisanEX();
    // Passing false only updates the state; CircleLooksizer uses this and leaves the redraw to its
    // caller.
    if (redrawpai == true) {
      LoadShapeOfScreenOut2Thread(true);

      invalidate();
    }
  }

  public void Tyoten_Scroll_Y_Offet_InvaliReDraw(double aX, double aY, double aYScrIndex) {
    Tyoten_Scroll_Y_Offet(aX, aY, aYScrIndex);
    this.LoadShapeOfScreenOut2Thread(false);
    invalidate();
  }

  /**
   * Same placement as Tyoten_Scroll_Y_Offet, but the map view gets only the smooth-scroll offset
   * instead of a recentre, and the buffers are not reloaded.
   */
  public void Tyoten_Scroll_Y_Offet_Smooth(double ax, double ay, double aYScrIndex) {
    // スクロール位置の更新後、地図ビューへはオフセットのみ反映する
    try {
      CPoint pPos = new CPoint();
      this.SetScrollPos(A2DView.SB_HORZ, 0, false);
      this.SetScrollPos(A2DView.SB_VERT, 0, false);
      boolean bret = this.GetCalZahyoKtoC(ax, ay, pPos);
      if (bret == false) {
        return;
      }
      int x = (int) pPos.x;
      int y = (int) pPos.y;
      int ScrollPerson = x - (GetBasisProRect().Width() / 2);
      int ScrollPersonH = y - ((int) (GetBasisProRect().Height() * aYScrIndex));
      this.SetScrollPos(A2DView.SB_HORZ, ScrollPerson, true);
      this.SetScrollPos(A2DView.SB_VERT, ScrollPersonH, true);

      // Must follow the SetScrollPos calls, since the offset is base minus the new scroll value.
      this.UpdateSmoothScrollOffset();
      this.invalidate();
    } catch (Throwable ee) {
      AppData.SCH2(ee.toString());
    }
  }

  public void Tyoten_Scroll_Height_Designation_InvaliReDraw(double aX, double aY, double aYpixel) {
    Tyoten_Scroll_Height_Designation(aX, aY, aYpixel);
    this.LoadShapeOfScreenOut2Thread(false);
    invalidate();
  }

  /**
   * Puts the point at mid-height of the band below aYpixel: height 600 and aYpixel 200 give target
   * y 200 + 400/2 = 400.
   */
  private void Tyoten_Scroll_Height_Designation(double aX, double aY, double aYpixel) {
    try {
      CPoint pPos = new CPoint();
      this.SetScrollPos(A2DView.SB_HORZ, 0, false);
      this.SetScrollPos(A2DView.SB_VERT, 0, false);
      boolean bret = this.GetCalZahyoKtoC(aX, aY, pPos);
      if (bret == false) {
        return;
      }
      int x = (int) pPos.x;
      int y = (int) pPos.y;
      int ScrollPerson = x - (GetBasisProRect().Width() / 2);
      int ScrollPersonH = y - ((int) (aYpixel + ((GetBasisProRect().Height()) - aYpixel) / 2.0));
      this.SetScrollPos(A2DView.SB_HORZ, ScrollPerson, true);
      this.SetScrollPos(A2DView.SB_VERT, ScrollPersonH, true);
      if (this.pappPointa.m_Aruq2DContenaView.m_mapview != null) {
        this.pappPointa.m_Aruq2DContenaView.m_mapview.GoogleMapCentering();
      }

    } catch (Throwable ee) {
      AppData.SCH2(ee.toString());
    }
  }

  /**
   * Puts the point at horizontal centre and at the fraction aYScrIndex of the height: 0.75 on a
   * 600-pixel view gives y 450.
   */
  private void Tyoten_Scroll_Y_Offet(double aX, double aY, double aYScrIndex) {
    try {
      CPoint pPos = new CPoint();
      this.SetScrollPos(A2DView.SB_HORZ, 0, false);
      this.SetScrollPos(A2DView.SB_VERT, 0, false);
      boolean bret = this.GetCalZahyoKtoC(aX, aY, pPos);
      if (bret == false) {
        return;
      }
      int x = (int) pPos.x;
      int y = (int) pPos.y;
      int ScrollPerson = x - (GetBasisProRect().Width() / 2);
      int ScrollPersonH = y - ((int) (GetBasisProRect().Height() * aYScrIndex));
      this.SetScrollPos(A2DView.SB_HORZ, ScrollPerson, true);
      this.SetScrollPos(A2DView.SB_VERT, ScrollPersonH, true);
      if (this.pappPointa.m_Aruq2DContenaView.m_mapview != null) {
        this.pappPointa.m_Aruq2DContenaView.m_mapview.GoogleMapCentering();
      }

    } catch (Throwable ee) {
      AppData.SCH2(ee.toString());
    }
  }


  public void Tyoten_ScrollInvaliReDraw(double aX, double aY) {
    Tyoten_Scroll(aX, aY);
    this.LoadShapeOfScreenOut2Thread(false);
    invalidate();
  }

  /**
   * Centres the map point in the view. Scroll is zeroed first so the conversion gives the point's
   * position in the unscrolled zoomed image; a point landing at (1700, 900) in a 1000x600 view
   * gives scroll (1200, 600). If the conversion fails, scroll stays at 0,0.
   */
  public void Tyoten_Scroll(double aX, double aY) {
    try {
      CPoint pPos = new CPoint();
      this.SetScrollPos(A2DView.SB_HORZ, 0, false);
      this.SetScrollPos(A2DView.SB_VERT, 0, false);
      boolean bret = this.GetCalZahyoKtoC(aX, aY, pPos);
      if (bret == false) {
        return;
      }
      int x = (int) pPos.x;
      int y = (int) pPos.y;
      int ScrollPerson = x - (GetBasisProRect().Width() / 2);
      int ScrollPersonH = y - (GetBasisProRect().Height() / 2);
      this.SetScrollPos(A2DView.SB_HORZ, ScrollPerson, true);
      this.SetScrollPos(A2DView.SB_VERT, ScrollPersonH, true);
      if (this.pappPointa.m_Aruq2DContenaView.m_mapview != null) {
        this.pappPointa.m_Aruq2DContenaView.m_mapview.GoogleMapCentering();
      }
      m_Debug++;
    } catch (Throwable ee) {
      AppData.SCH2(ee.toString());
    }
  }

  public void Tyoten_Scroll_SiteiCleintInvaliReDraw(double aX, double aY, int ax2, int ay2) {
    Tyoten_Scroll_SiteiCleint(aX, aY, ax2, ay2);
    this.LoadShapeOfScreenOut2Thread(false);
    invalidate();
  }

  /**
   * Same as Tyoten_Scroll, but the point is placed at client pixel (ax2, ay2) instead of the
   * centre.
   */
  private void Tyoten_Scroll_SiteiCleint(double aX, double aY, int ax2, int ay2) {
    try {
      CPoint pPos = new CPoint();
      this.SetScrollPos(A2DView.SB_HORZ, 0, false);
      this.SetScrollPos(A2DView.SB_VERT, 0, false);
      boolean bret = this.GetCalZahyoKtoC(aX, aY, pPos);
      if (bret == false) {
        return;
      }
      int x = (int) pPos.x;
      int y = (int) pPos.y;
      int ScrollPerson = x - ax2;
      int ScrollPersonH = y - ay2;
      this.SetScrollPos(A2DView.SB_HORZ, ScrollPerson, true);
      this.SetScrollPos(A2DView.SB_VERT, ScrollPersonH, true);
      if (this.pappPointa.m_Aruq2DContenaView.m_mapview != null) {
        this.pappPointa.m_Aruq2DContenaView.m_mapview.GoogleMapCentering();
      }
    } catch (Throwable ee) {
      AppData.SCH2(ee.toString());
    }
  }

  /**
   * Painting is left to the stacked operations, called in stack index order so later ones draw
   * over earlier ones; the start time goes on the activity for timing.
   */
  @Override
  public void onDraw(Canvas canvas) {
    cmOperationBASEforZulook pppOpe = null;
    m_Debug = m_Debug + 1;
    pappPointa.m_time_sa_keisoku_start = SYSTEMTIME.GetLocalTimeF();
    try {
      int iCList = m_pOperationSystem.GetOperationStackCount();

      for (int i = 0; i < iCList; i++) {
        pppOpe = m_pOperationSystem.GetOperationH2(i);
        m_pOperationSystem.GetOperationH2(i).VirualDraw(canvas);
      }
    } catch (Throwable ee) {

      String aaBug_______ = pppOpe.getClass().toString();
      Toast.makeTextPostShow(pappPointa, "catch:A2DView::onDraw(Canvas canvas)", 0);
      AppData.SCH2(ee.toString());
    }
  }

  /**
   * Draws a line between two map points by converting both to view pixels; it draws nothing when
   * the first conversion fails.
   */
  protected void sokuryou2TenkanLine(Canvas canvas, int iColorSet, int wide, double x, double y, double x2, double y2) {
    CPoint xtenkan = new CPoint();
    CPoint xtenkan2 = new CPoint();

    boolean b = GetCalZahyoKtoC(x, y, xtenkan);
    if (b == false) {
      return;
    }
    b = GetCalZahyoKtoC(x2, y2, xtenkan2);
    double fwide = wide;
    client2TenkanLine(canvas, iColorSet,
            (int) (fwide), xtenkan.x, xtenkan.y, xtenkan2.x, xtenkan2.y);
  }

  protected void client2TenkanLine(Canvas canvas, int iColorSet, int wide, double x, double y, double x2, double y2) {
    Paint xPaint = new Paint();
    xPaint.setStyle(Paint.Style.STROKE);
    xPaint.setAntiAlias(true);

    xPaint.setStrokeWidth(1);
    // The given width is scaled by the terminal resolution ratio, so a width keeps a similar look
    // across screen densities.
    double wdpaint = JTerminalEnviron.GetResolutionRatioKantan(wide);
    xPaint.setStrokeWidth((float) (wdpaint));
    xPaint.setColor(iColorSet);
    canvas.drawLine((float) x,
            (float) y,
            (float) x2,
            (float) y2,
            xPaint);
  }

  /**
   * Handles a new GPS position. When the point cannot be converted to pixels, it becomes the
   * initial point (m_knid 1) and the whole view is rebuilt around it. Otherwise the view may
   * auto-scroll, then invalidates so the marker is redrawn.
   */
  public void SetGgaRealtimeCharactor(double aX, double aY)
  {
    CPoint tenkanxy = new CPoint();
    JDPoint tKxy = new JDPoint(aX, aY);
    boolean b = this.GetCalZahyoKtoC(aX, aY, tenkanxy);
    if (b == false) {
      PointExtraP rpExpa = new PointExtraP(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
      rpExpa.m_x = aX;
      rpExpa.m_y = aY;
      rpExpa.m_knid = 1;
      IOInitPointOption pInitData = AppData2.GetInitionPointData();
      pInitData.m_InitiPoint = rpExpa;
      this.RecalRedrawOn(true);
      invalidate();
      return;
    }
    {
      cmHenS3DDScrollOperation pphen3 = (cmHenS3DDScrollOperation) this.m_pOperationSystem.GetOperationH2ForClassName(cmHenS3DDScrollOperation.class.getName());
      boolean b_HoZYooscroll = false;
      if (pphen3 != null) {
        if (pphen3.m_scrollFlag == true) {
          m_Debug++;
          b_HoZYooscroll = true;
        }
        if (pphen3.m_scaleingPinchiFlag == true) {
          m_Debug++;
          b_HoZYooscroll = true;
        }
      }
      boolean bScrollModeEnableFujinai = AppData.m_Configsys.GetPropInt("pm_propa2ScrollModeOfGPS") == 1;
      // Auto-follow needs pm_propa2ScrollModeOfGPS equal to 1 and no drag or pinch in progress, so
      // it never fights the user's gesture.
      if ((bScrollModeEnableFujinai == true) && (b_HoZYooscroll == false)) {
        CRect crect = new CRect(GetBasisProRect());
        // The copy is inflated by -200 on each axis; the view recentres on m_MyPositionGpsT only
        // when the converted point falls outside that copy.
        crect.InflateRect(-200, -200);
        if ((crect.PtInRect(tenkanxy) == false)
                && (m_MyPositionGpsT.x != Double.MAX_VALUE)) {
          Tyoten_Scroll(m_MyPositionGpsT.x, m_MyPositionGpsT.y);
          this.LoadShapeOfScreenOut2Thread(true);
        }
      }
    }
    invalidate();
  }

  /**
   * Zooms to fit a map box, in whole steps. Boxes thinner than 0.1 on either axis, or under 1.2 on
   * both, are ignored. The ratio is the smaller of width/|dy| and height/|dx|: a 1000x600 view and
   * a box with dx 200, dy 100 gives min(10, 3) = 3.
   */
  public void BoxLooksizer(double aX, double aY, double aX2, double aY2) {
    CRect rect = GetBasisProRect();
    double dRectWidth = rect.Width();
    double dRectHeight = rect.Height();
    double dDiffX = aX2 - aX;
    double dAbsX = Math.abs(dDiffX);
    double dDiffY = aY2 - aY;
    double dAbsY = Math.abs(dDiffY);
    if (!(dAbsY < 0.1) && !(dAbsX < 0.1)) {
      if (dAbsY < 1.2 && dAbsX < 1.2) {
        return;
      }
      double dRatioW = dRectWidth / dAbsY;
      double dRatioH = dRectHeight / dAbsX;
      double dRatio = !(dRatioW < dRatioH) ? dRatioH : dRatioW;
      double dHyouziritu = this.mp_mapDisp.m_Hyouzidat.m_hyouziritu;
      String.format("%.3f", dHyouziritu);
      // The ratio over m_hyouziritu goes through jkeisan.suti_cut with 0 and 3, is truncated to
      // int, and is then raised to at least 1.
      int iZoom = (int) jkeisan.suti_cut(dRatio / dHyouziritu, 0, 3);
      JDPoint ptCenter = new JDPoint();
      ptCenter.x = aX + dDiffX / 2.0;
      ptCenter.y = aY + dDiffY / 2.0;
      if (iZoom < 1) {
        iZoom = 1;
      }
      JDPoint ptLeftTop = new JDPoint();
      JDPoint ptLeftMid = new JDPoint();
      this.GetCalZahyoCtoK(0, 0, ptLeftTop);
      this.GetCalZahyoCtoK(0, GetBasisProRect().right / 2L, ptLeftMid);
      // Returns without zooming when the top-left and the point at (0, right/2) are under 0.6 map
      // units apart.
      if (Math.sqrt(Math.pow(ptLeftTop.x - ptLeftMid.x, 2.0) + Math.pow(ptLeftTop.y - ptLeftMid.y, 2.0)) < 0.6) {
        return;
      }
      double aSetNu = iZoom;
      ZoomDispCommonCode(aSetNu, ptCenter);
      if (isOnlinemapEanbler()) {
        pappPointa.m_Aruq2DContenaView.m_mapview.SetZoomDrive(aSetNu);
      }
    }
  }

  /**
   * Continuous form of BoxLooksizer: the ratio over m_hyouziritu is used as is, with a floor of
   * 0.01 and no whole-step rounding.
   */
  public void BoxLooksizerDble(double aX, double aY, double aX2, double aY2) {
    CRect rect = GetBasisProRect();
    double dRectWidth = rect.Width();
    double dRectHeight = rect.Height();
    double dDiffX = aX2 - aX;
    double dAbsX = Math.abs(dDiffX);
    double dDiffY = aY2 - aY;
    double dAbsY = Math.abs(dDiffY);
    if (!(dAbsY < 0.1) && !(dAbsX < 0.1)) {
      if (dAbsY < 1.2 && dAbsX < 1.2) {
        return;
      }
      double dRatioW = dRectWidth / dAbsY;
      double dRatioH = dRectHeight / dAbsX;
      double dRatio = !(dRatioW < dRatioH) ? dRatioH : dRatioW;
      double dHyouziritu = this.mp_mapDisp.m_Hyouzidat.m_hyouziritu;
      String.format("%.3f", dHyouziritu);
      double aSetNu = dRatio / dHyouziritu;
      JDPoint ptCenter = new JDPoint();
      ptCenter.x = aX + dDiffX / 2.0;
      ptCenter.y = aY + dDiffY / 2.0;
      if (aSetNu < 0.01) {
        aSetNu = 0.01;
      }
      ZoomDispCommonCode(aSetNu, ptCenter);
      if (isOnlinemapEanbler()) {
        pappPointa.m_Aruq2DContenaView.m_mapview.SetZoomDrive(aSetNu);
      }
    }
  }

  /**
   * Multiplies m_Bigsz by aScale around ptCenter. Enlarging is capped the same way as in
   * OnCpzlokBig; shrinking is refused once m_Bigsz is below 0.00001. No reload or invalidate is
   * done here.
   */
  public void CircleLooksizer(double aScale, JDPoint ptCenter) {
    double aNoe = this.mp_mapDisp.m_Hyouzidat.m_Bigsz;
    double aSetNu = aScale * aNoe;
    if (aScale > 1.0) {
      double aLimit = gyakusanBigz(mp_mapDisp, GetBasisProRect().Width(), 1.2);
      double aLimitSmall = gyakusanBigz(mp_mapDisp, GetBasisProRect().Width(), 0.05);
      boolean bGpsSingleModeRikansurepo = AppData.m_Configsys.GetPropBoolean("GPS表示裏ステータス表示");
      if ((bGpsSingleModeRikansurepo == true) && (aSetNu > aLimitSmall)) {
        aSetNu = aLimitSmall;
      } else if ((bGpsSingleModeRikansurepo == false) && (aSetNu > aLimit)) {
        aSetNu = aLimit;
      }
    } else if (aNoe < 0.00001) {
      return;
    }
    ZoomDispCommonCodeSeigyo(aSetNu, ptCenter, false);
  }

  public void testScreen__() {
    JDPoint ptLeftTop = new JDPoint();
    JDPoint ptLeftMid = new JDPoint();
    this.GetCalZahyoCtoK(0, 0, ptLeftTop);
    this.GetCalZahyoCtoK(0, GetBasisProRect().right / 2L, ptLeftMid);
    Math.sqrt(Math.pow(ptLeftTop.x - ptLeftMid.x, 2.0) + Math.pow(ptLeftTop.y - ptLeftMid.y, 2.0));
    CZuLookSupportcal tWorkDisp = new CZuLookSupportcal();
    tWorkDisp.m_Hyouzidat.Copy__(this.mp_mapDisp.m_Hyouzidat);
    JDPoint ptStart = new JDPoint();
    JDPoint ptEnd = new JDPoint();
    int xfloat = this.GetScrollPos(A2DView.SB_HORZ);
    int yfloat = this.GetScrollPos(A2DView.SB_VERT);
    tWorkDisp.GetCalZahyoCtoK(0, 0, GetBasisProRect(), xfloat, yfloat, ptStart);
    long right = GetBasisProRect().right;
    long bottom = GetBasisProRect().bottom;
    tWorkDisp.GetCalZahyoCtoK(right, bottom, GetBasisProRect(), xfloat, yfloat, ptEnd);
    m_Debug++;
  }

  /**
   * Conversion contract given to drawing code so it can map points and ranges without depending on
   * this class.
   */
  public interface IntefaceGetCalZahyoCCKK {
    public boolean InterfcaeGetCalZahyoKtoC(double a_ptHyoujiX, double a_ptHyoujiY, CPoint a_Return);

    public boolean InterfcaeGetCalZahyoCtoK(double a_ptWindowX, double a_ptWindowY, JDPoint a_Return);

    public CRect InterfcaeGetBasisProRect();

    public JSEDouble2 InterfcaeGetBasisProRectKokyozahyo();

    public Context GetActContext();

  }

  /**
   * Forwards detector gestures to the current operation only while coordinates are ready; the
   * super result is always returned.
   */
  class OnGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(MotionEvent event) {
      if (A2DView.this.mp_mapDisp.GetZahyoClearing() == true) {
        return super.onDown(event);
      }
      A2DView.this.m_pOperationSystem.GetOperationH2().onDown(A2DView.this, event);
      return super.onDown(event);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      if (A2DView.this.mp_mapDisp.GetZahyoClearing() == true) {
        return super.onScroll(e1, e2, distanceX, distanceY);
      }
      A2DView.this.m_pOperationSystem.GetOperationH2().onScroll(e1, e2, distanceX, distanceY);
      return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
      if (A2DView.this.mp_mapDisp.GetZahyoClearing() == true) {
        return super.onSingleTapUp(event);
      }
      A2DView.this.m_pOperationSystem.GetOperationH2().onSingleTapUp(event);
      return super.onSingleTapUp(event);
    }

    @Override
    public void onLongPress(MotionEvent event) {
      // super.onLongPress runs only when the event is not forwarded.
      if (A2DView.this.mp_mapDisp.GetZahyoClearing() == true) {
        super.onLongPress(event);
        return;
      }
      A2DView.this.m_pOperationSystem.GetOperationH2().onLongPress(event);

    }

  }

  /**
   * Scale listener used by the detector created in onLayout: onScale always reports false and
   * onScaleBegin always true, whether or not the event was forwarded.
   */
  class OnGestureListener2HM implements ScaleGestureDetectorHM.SimpleOnScaleGestureListenerHM {


    @Override
    public boolean onScale(ScaleGestureDetectorHM detector) {
      if (A2DView.this.mp_mapDisp.GetZahyoClearing()) {
        return false;
      }
      A2DView.this.m_pOperationSystem.GetOperationH2().onScale(detector);
      return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetectorHM detector) {
      if (A2DView.this.mp_mapDisp.GetZahyoClearing() == true) {
        return true;

      }
      A2DView.this.m_pOperationSystem.GetOperationH2().onScaleBegin(detector);
      return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetectorHM detector) {
      if (A2DView.this.mp_mapDisp.GetZahyoClearing() == true) {
        return;
      }
      A2DView.this.m_pOperationSystem.GetOperationH2().onScaleEnd(detector);
    }
  }

  /**
   * Same forwarding as OnGestureListener2HM but for the platform ScaleGestureDetector, always
   * returning the super results.
   */
  class OnGestureListener2 extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      if (A2DView.this.mp_mapDisp.GetZahyoClearing() == true) {
        return super.onScale(detector);
      }
      A2DView.this.m_pOperationSystem.GetOperationH2().onScale(detector);
      return super.onScale(detector);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      if (A2DView.this.mp_mapDisp.GetZahyoClearing() == true) {
        return super.onScaleBegin(detector);
      }
      A2DView.this.m_pOperationSystem.GetOperationH2().onScaleBegin(detector);
      return super.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
      if (A2DView.this.mp_mapDisp.GetZahyoClearing() == true) {
        super.onScaleEnd(detector);
        return;
      }
      A2DView.this.m_pOperationSystem.GetOperationH2().onScaleEnd(detector);
      super.onScaleEnd(detector);
    }
  }

  /**
   * Returns the m_Bigsz at which a_greyWidth pixels equals the given multiple: width 1080,
   * multiple 1.2 and m_hyouziritu 500 give 1.8; a zero m_hyouziritu gives 0.0 rather than dividing
   * by zero.
   */
  public double gyakusanBigz(CZuLookSupportcal a_DispTarget, double a_greyWidth, double aSenkaiBairitu) {
    if (a_DispTarget.m_Hyouzidat.m_hyouziritu == (double) 0) {
      return 0.0;
    }
    return a_greyWidth / (aSenkaiBairitu * a_DispTarget.m_Hyouzidat.m_hyouziritu);
  }

  // ***** Start: スムーススクロールを開始（基準Scroll値を保持して以後はOffsetのみ適用） *****
  public void BeginSmoothScrollOffset() {
    try {
      // Records the scroll position as the base; UpdateSmoothScrollOffset measures later scroll
      // changes from it.
      m_smoothScrollBaseScrollX = this.GetScrollPos(SB_HORZ);
      m_smoothScrollBaseScrollY = this.GetScrollPos(SB_VERT);
      m_smoothScrollOffsetX = 0f;
      m_smoothScrollOffsetY = 0f;
      m_smoothScrollOffsetActive = true;
    } catch(Throwable ee) {
      AppData.SCH2(ee.toString());
    }
  }

  // ***** End: スムーススクロールを終了（オフセットを解除する） *****
  public void EndSmoothScrollOffset() {
    try {
      m_smoothScrollOffsetActive = false;
      // 一時offsetをリセット（画面表示だけ元に戻す）
      m_smoothScrollOffsetX = 0f;
      m_smoothScrollOffsetY = 0f;
      // Only the map view's shift is undone; the scroll positions set during the smooth scroll
      // stay as they are.
      if (this.pappPointa.m_Aruq2DContenaView.m_mapview != null) {
        this.pappPointa.m_Aruq2DContenaView.m_mapview.scrollTo(0, 0);
      }
    } catch(Throwable ee) {
      AppData.SCH2(ee.toString());
    }
  }

  // ***** UpdateSmoothScrollOffset: Scroll値が変更された時にoffsetを再計算 *****
  private void UpdateSmoothScrollOffset() {
    try {
      // スムーススクロール中でなければ追従は不要
      if (!m_smoothScrollOffsetActive) {
        return;
      }
      // offset = base値 - 現在のScroll値
      m_smoothScrollOffsetX = m_smoothScrollBaseScrollX - this.GetScrollPos(SB_HORZ);
      m_smoothScrollOffsetY = m_smoothScrollBaseScrollY - this.GetScrollPos(SB_VERT);
      if (this.pappPointa.m_Aruq2DContenaView.m_mapview != null) {
        // 地図ビューにも同じoffsetを反映
        this.pappPointa.m_Aruq2DContenaView.m_mapview.scrollTo((int) (-m_smoothScrollOffsetX), (int) (-m_smoothScrollOffsetY));
      }
    } catch(Throwable ee) {
      AppData.SCH2(ee.toString());
    }
  }

}
