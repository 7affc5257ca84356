/*
 * Builds a polyline from GNSS positions during continuous observation, then stores it as a line
 * figure. InitialingStart empties editing list slot 2 and binds the bottom-right button to
 * onFinish. Each GPS result passed to ActivituCall_OneGPS is throttled by the configured interval
 * and handed to ApexAdderProcess. That method reuses or creates a point, appends it to the list
 * and refreshes the screen and title. onFinish (also reached from onCancel) commits the list
 * through kakuteiLineGNSS and ends the operation, while VirualDraw paints the list onto a cached
 * offscreen bitmap.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import selleNo.be.hm.base2.SYSTEMTIME;
import zallavan.broadsupport3.Brb3PropChibantenmei;
import zallavan.broadsupport3.floatingTest.Br3popup_opeTitleBar;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.BitmapOffset;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.List;

public class cmHen3GpsKisekiLineMakeOperation extends cmHenS2DirectScInterCaller
{
	static final int LOOPER_WAITER_000 = 10;

	/**
	 * Offscreen bitmap sized to the view on the first draw; InitialingStart and onFinish set it to
	 * null so the next VirualDraw creates it again.
	 */
	private Bitmap m_Bitmap = null;

	protected Handler m_handler = new Handler();

	String m_mode_named="GNSS連続観測";

	long m_UsedGGA_Time = 0;
	/**
	 * Time of the last GPS result whose point was registered. The difference is divided by 1.0E7
	 * and compared with seconds, so it is held in 100-nanosecond ticks.
	 */
	long m_LastGPSDateTime = 0;

	/**
	 * True shows the total horizontal distance in the title, false the total slant distance. It
	 * starts from the configuration and is flipped by tapping the title.
	 */
	private boolean m_isTotalHeiDistance_kiseki = false;

	public cmHen3GpsKisekiLineMakeOperation(ActAndAruqActivity mainactivity,A2DView ctrlForm){
		super(mainactivity,ctrlForm);
	}
	@Override
	public String GetModeName()
	{
		return SetModenameChange();
	}

	@Override
	public void InitialingStart(){
		this.m_UsedGGA_Time = 0;
		this.m_isTotalHeiDistance_kiseki = AppData.m_Configsys.GetPropBoolean("prop_dispset_line_make_kyori_default");
		m_Bitmap = null;

		super.InitialingStart();

		// The run starts with no points, so the interval check in ActivituCall_OneGPS lets the
		// first GPS result through at once.
		AppData2.m_MainDocument.GetEditingLine2(2).clear();

		super.m_mainmapv_opeend_buttonenable = true;
		super.m_mainmapv_apexsnap_switchenable=false;
		super.m_mainmapv_opePanelAllbuttonHide = true;
		super.InitialingGUIStart();

		//右下のボタンを有効にします。(フリーボタンの有効設定)
		super.FreeButtonCtrl(true, true,GetKakuteiBtuttoncaption());
	    // Pressing the free button commits whatever has been collected, by the same path as
	    // cancel.
	    super.SetOpeFreeButtonEvent(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onFinish();
			}
		});

	}

	public String GetKakuteiBtuttoncaption(){
		return "連続\n観測\n終了";
	}
	/**
	 * Builds the mode title from the interval setting: an interval of 1 gives "GNSS連続観測(毎秒)" and 5
	 * gives "GNSS連続観測(5秒間隔)".
	 */
	public String SetModenameChange(){

		int space = AppData.m_Configsys.GetPropInt("軌跡単点観測間隔");
		String intervalstr = "毎秒";
		if(space!=1)
			intervalstr = String.format("%d秒間隔", space);
		String modename = String.format("%s(%s)",m_mode_named, intervalstr );
		return modename;
	}

  	public void  ActivituCall_OneGPS(GpsSokuiResult2 gga){

		try {
			// Example with n=3: a result 2.5 s after the last registered one gives 2.5e7/1.0E7 =
			// 2.5 < 3 and is skipped, while one 3 s after is taken. The registered coordinates
			// come from the map view's current GPS position; gga supplies only the time and
			// auxiliary data.
			int n = AppData.m_Configsys.GetPropInt("軌跡単点観測間隔");
			// 前回の測点から設定間隔（秒）が経過していなければ登録しない
			if(AppData2.m_MainDocument.GetEditingLine2(2).size()!= 0 &&
					!(((SYSTEMTIME.SystemTimeToFiletime( gga.m_Time )-m_LastGPSDateTime)/1.0E7) >= n)){
				return;
			}
			JDPointZ gpsp = new JDPointZ();
			gpsp.x = pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.x;
			gpsp.y = pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.y;
			gpsp.z = pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_MyPositionGpsT.z;
			// An x of Double.MAX_VALUE makes the call return without registering anything.
			if(gpsp.x==Double.MAX_VALUE)
				return;

			/*-------------------------------------------------------
			 * 頂点登録
			 --------------------------------------------------------*/
			ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> GPSNameKyori = AppData2.m_MainDocument.GetEditingLine2(2);
			// The list sizes are compared before and after the call so the GGA data is attached
			// only when a point was really appended. ApexAdderProcess refuses a repeat of the
			// previous point.
			int befcnt = GPSNameKyori.size();

			if(!ApexAdderProcess(null,gpsp,true))
				return;

			int aftcnt = GPSNameKyori.size();
			if(befcnt<aftcnt && gga!=null){
				// The newly appended entry is the last one; its id finds the apex, which is tagged
				// with survey method 1 and given the GGA auxiliary data.
				String apexid = GPSNameKyori.get(aftcnt-1).m_id;
				ApexFOne onazitan = AppData2.GetZukeidata(0).GetApexFromBspstring( apexid );
				if(onazitan!=null){
					onazitan.m_zokusei.m_apexZokusei.SetSokuHoho(1);

					// This is updated only after a point was appended and its apex found. If the
					// lookup fails, the next GPS result is not held back by the interval.
					m_LastGPSDateTime = SYSTEMTIME.SystemTimeToFiletime( gga.m_Time );

					IOGpsSentenceAndroid.JGGAhojo ggahojo = GpsSokuiResult2.GetGpsSokuiResult2JGGAhojo(
						gga,onazitan,1,
						null,
						null,
						0);

					// On success the method returns here; a null auxiliary record falls through to
					// the error log below.
					if( ggahojo!=null){

						AppData2.m_MainDocument.GetIOGpsSentence().GpsDataPut(
							onazitan.getID(),ggahojo);
						AppData.GetDebugMode();
						return;
					}
					AppData.SCH2NoToast("cmHen3GpsKisekiLine#Runnable m_autoKiseki-error");
				}
			}
		}
		catch(Throwable tt){
			AppData.SCH2( tt.toString() );
		}
    }

    @Override
	public void onCancel() {

		try{
			// Cancelling also commits the collected points instead of discarding them.
			onFinish();
		}catch(Throwable tt){
			AppData.SCH2( tt.toString() );
		}
    }

   	@Override
	public void onFinish() {
		// The list is turned into a figure first, then the figure data is passed to
		// TantenDeleteClass. After that the bitmap is dropped and the operation is ended, and the
		// view is redrawn.
		kakuteiLineGNSS(true);
		IOJZukeiContent zdata = AppData2.GetZukeidata(0);
		TantenDeleteClass.saitekika_TantenSynchroDelTCHS(pappPointa, zdata, new StringBuilder());
        m_Bitmap = null;
		m_proc_HoldView.m_pOperationSystem.OperationEND();
		m_proc_HoldView.invalidate();
   	}

	/**
	 * onazitan is an existing apex to reuse, or null to search for one at kptz's x,y. If the
	 * chosen apex has the same id as the list's last entry, a toast is shown and false is
	 * returned, so consecutive duplicates never enter the list. Otherwise an entry is appended,
	 * the screen and title are refreshed and the method returns true; any exception gives false.
	 */
	protected boolean ApexAdderProcess(ApexFOne onazitan,JDPointZ kptz,boolean isGps) {
   		try{
			int nowOperationCode =  pappPointa.GetNowOperationCode();

   			IOJZukeiContent zdata = AppData2.GetZukeidata(0);

			//末尾が同一座標なら追加しないように最後の頂点IDを調べます。
			String e_lastApexID;
			if( AppData2.m_MainDocument.GetEditingLine2(2).size()>0)
				e_lastApexID = AppData2.m_MainDocument.GetEditingLine2(2)
					.get( AppData2.m_MainDocument.GetEditingLine2(2).size()-1).m_id;
			else
				e_lastApexID = "";

			if(onazitan==null){
				onazitan = zdata.GetOnaziPointdata(kptz.x,kptz.y);
				if(onazitan!=null && onazitan.getID().compareTo(e_lastApexID)==0){
					Toast.makeTextPostShow(pappPointa,"直前の点と同一座標です",0);
					AppData.SCH2NoToast("ApexAdderProcess タップ位置偶然一致＜canceller＞");
					return false;
				}
			}
			else if(onazitan.getID().compareTo(e_lastApexID)==0){
				Toast.makeTextPostShow(pappPointa,"直前の点と同一座標です",0);
				AppData.SCH2NoToast("ApexAdderProcess タップ　SNAPによる一致＜canceller＞");
				return false;
			}

			if(onazitan==null){
				/*-------------------------------------------------------
				 * ヌル頂点なので強制配置する
				 --------------------------------------------------------*/
				String zahyo_name;

				// A numbered name (prefix plus counter) is used unless this is a GPS point and the
				// blank-name setting is on. The counter advances only when a new point is created,
				// so reused points consume no number.
				if (!isGps || !AppData.m_Configsys.GetPropBoolean("pGPS測点名称空白")){
					zahyo_name = String.format(Brb3PropChibantenmei.GetformatTenketa(),AppData.m_Configsys.GetPropString("p頂点名頭文字"),AppData2.m_MainDocument.m_TenmeiIncriRenban++);
				}
				else{
					zahyo_name = "";
				}

				// A new single-point figure is stored first, and its one apex's id and coordinates
				// are then copied into the editing entry.
				JZukeiContent tmpdata = JZukeiContent.Make1Zukei1TantenDYNA(
						zahyo_name,kptz.x,kptz.y,kptz.z,
						nowOperationCode);
				zdata.Add_ZData(tmpdata);

				EdittingLinnerArraying.EdittingLinnerArrayingContent hoge = new EdittingLinnerArraying.EdittingLinnerArrayingContent();
				hoge.m_id = tmpdata.m_apexfarray.get(0).getID();
				hoge.m_xy.x =tmpdata. m_apexfarray.get(0).m_x;
				hoge.m_xy.y =tmpdata. m_apexfarray.get(0).m_y;
				hoge.m_xy.z =tmpdata. m_apexfarray.get(0).m_z;
				AppData2.m_MainDocument.GetEditingLine2(2) .add(hoge);
				AppData2.m_MainDocument.GetEditingLine2(2);
			}
			else {
				// Reusing an apex makes the line share the existing point's id rather than create
				// a duplicate point.
				EdittingLinnerArraying.EdittingLinnerArrayingContent hoge = new EdittingLinnerArraying.EdittingLinnerArrayingContent();
				hoge.m_id = onazitan.getID();
				hoge.m_xy.x = onazitan.m_x;
				hoge.m_xy.y = onazitan.m_y;
				hoge.m_xy.z = onazitan.m_z;
				AppData2.m_MainDocument.GetEditingLine2(2) .add(hoge);
			}

   			/*
   			 * 途中の画面更新
   			 */
   			m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
			m_proc_HoldView.invalidate();
			// The title's distance and point count are rebuilt after every added point.
			setOpeTitleContents();

			//右下のボタンを有効にします。(フリーボタンの有効設定)
			super.FreeButtonCtrl(true, true,GetKakuteiBtuttoncaption());
			return true;

   		} catch (Throwable ex) {
			Log.d("aruqForAndroid", "cmHen3LineMakeOperation,onSingleTapUp");
			AppData.SCH2(ex.toString());
		}
    	return false;
    }

    /**
     * Shows the running total distance and the point count. Example: 3 points with a slant total
     * of 12.3456 m give "12.346m（3測点）" under 総斜距離. One point gives "0.000m（1測点）", and an empty
     * list keeps the default text.
     */
    private void setOpeTitleContents()
	{
		// 合計距離保持
		double lengthHorizontal_kiriage = 0.0;
		double lengthSlant_kiriage = 0.0;

		ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> gnsslist = AppData2.m_MainDocument.GetEditingLine2(2);
		int sokuryoCount = 0;

		if(gnsslist!=null) {
			sokuryoCount = gnsslist.size();
		}

		// 距離の計算
		if((gnsslist!=null) && (gnsslist.size()>=2)){
			// Totals are computed only from two points up; below that both stay 0.0.
			lengthSlant_kiriage = jkeisan.calcTotalSlantDistance(gnsslist);
			lengthHorizontal_kiriage = jkeisan.calcTotalHorizontalDistance(gnsslist);
		}

		// 表示する距離設定
		double lengthDisplay = lengthSlant_kiriage;
		String lblLength = "総斜距離";
		if(this.m_isTotalHeiDistance_kiseki){
			lengthDisplay = lengthHorizontal_kiriage;
			lblLength = "総水平距離";
		}

		String lblValue = "0.000m（0測点）";
		if(sokuryoCount >= 1){
			String lengthDisplayStr = String.format("%.3f", lengthDisplay);
			lblValue = lengthDisplayStr + "m（" + sokuryoCount + "測点）";
		}

		List<Br3popup_opeTitleBar.TitleValueItem> valueItemList = new ArrayList<Br3popup_opeTitleBar.TitleValueItem>();
		valueItemList.add(new Br3popup_opeTitleBar.TitleValueItem(lblLength, lblValue, true,true," "));

		Brb3MainCadScreen screen = pappPointa.GetCadScreenFromBroad2();
		// タイトルのタップで水平距離と斜距離を切り替える
		((Br3popup_opeTitleBar) screen.m_opeTitleView).setOnPushAreaClickListener((index, item) -> {
				// The listener is set again on every refresh. A tap flips the flag and rebuilds
				// the title with the other distance.
				m_isTotalHeiDistance_kiseki = ! m_isTotalHeiDistance_kiseki;
				setOpeTitleContents();
		});
		screen.setTitleMock(true, GetModeName() , true,  valueItemList);
	}

   	/**
   	 * An empty list returns at once. A single point is converted on its own and the list cleared,
   	 * with no line made. With two or more points a line is built, checked against stored figures,
   	 * named and added. Every path returns true, including after a logged exception.
   	 */
   	public boolean kakuteiLineGNSS(boolean autoasktenmei) {
   		try{
   	 		pappPointa.GetNowOperationCode();

   			if( AppData2.m_MainDocument.GetEditingLine2(2).size() == 0 )
   					return true;
   			// zcount below is read before the new line is added, so the duplicate check covers
   			// only figures that already existed.
   			ArrayList<JZukeiContent>z = AppData2.GetZukeidataAR(0);

   			if( AppData2.m_MainDocument.GetEditingLine2(2).size() == 1 ){
   				AppData2.SagyoSaveIchiranAruq.EditingArray2ZukeiContentArray2(
   						AppData2.m_MainDocument.GetEditingLine2(2),
   						new StringBuilder());
   				AppData2.m_MainDocument.GetEditingLine2(2).clear();
   				m_proc_HoldView.invalidate();
   				return true;
   			}

   			AppData2.m_MainDocument.GetEditingLine2(2).size();
   			StringBuilder syoritext = new StringBuilder();

   			ArrayList<ApexFOne> apexlist = AppData2.SagyoSaveIchiranAruq.EditingArray2ZukeiContentArray2(
   					AppData2.m_MainDocument.GetEditingLine2(2),syoritext);
   			// syoritext holds comma-separated entries for points that could not be found. The
   			// toast counts them by splitting, so "a,b" reports 2.
   			if(syoritext.toString().length()!=0){
   				String mssssage = String.format("当初の指定点が%d点見つかりませんが続行します", syoritext.toString().split(",").length);
   				Toast.makeTextPostShow(pappPointa,mssssage,0);
   				AppData.SCH2(syoritext.toString());
   			}
   			// The placeholder name "まだ" is replaced by SetName once the checks pass. A 3-point
   			// result A,B,A is cut to A,B by the next step.
   			JZukeiContent tmpdata = JZukeiContent.Make1Zukei_1LineMoveAp("まだ", apexlist);

   			// 始点と終点が同じ3点線なら末尾を除く
   			if(tmpdata.m_apexfarray.size()==3 &&
   					tmpdata.m_apexfarray.get(0).getID().compareTo(
   						tmpdata.m_apexfarray.get(2).getID())==0 )
   				tmpdata.m_apexfarray.remove(2);

   			//登録します。
   			IOJZukeiContent zdata = AppData2.GetZukeidata(0);
   			int zcount = z.size();
   			StringBuilder checktext = new StringBuilder();
   			for( int i=0 ; i<zcount ; i++){
   				// On a duplicate the collected points are discarded and a dialog shown; the line
   				// counter is not advanced.
   				if(z.get(i).CompareOfMakeCheckLine(tmpdata,checktext)){
   					AppData2.m_MainDocument.GetEditingLine2(2).clear();
   					m_proc_HoldView.invalidate();
					JAlertDialog2.showHai(pappPointa,"確認","同一ポリラインがあります。作成できません");
   					return true;
   				}
   			}

   			// The name is the route prefix followed by the counter, which is incremented after
   			// use. For example, prefix "L" with counter 4 gives "L4".
   			tmpdata.SetName(
   					String.format("%s%d",
   							AppData.m_Configsys.GetPropString("p路線名頭文字"),
   							AppData2.m_MainDocument.m_LineIncriRenban++));
   			zdata.Add_ZData(tmpdata);

   			AppData2.m_MainDocument.GetEditingLine2(2).clear();
   			AppData2.GetZukeidata(0);
   			AppData2.GetZukeidata(0);

   			m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
   			m_proc_HoldView.invalidate();
   		}
   		catch(Throwable tt){
   			AppData.SCH2( tt.toString() );
   		}

   		return true;
   	}

	/**
	 * When no pinch is in progress, the bitmap is cleared and the list is redrawn into it. The
	 * first point is a red circle, and each later point gets a segment from the previous one,
	 * converted to screen coordinates by GetCalZahyoKtoC. During a pinch the last drawn bitmap is
	 * reused instead of being redrawn.
	 */
	@Override
	public void VirualDraw(Canvas Canvas_Draw) {
		super.VirualDraw(Canvas_Draw);
		try{
			if(m_Bitmap==null){
				m_Bitmap = Bitmap.createBitmap(
						m_proc_HoldView.getWidth(),
						m_proc_HoldView.getHeight(),
						Bitmap.Config.ARGB_8888);
			}

			boolean scrolling = GetScrollingFlag();
			JFPoint sabun = GetScrollSabun();
			if(!GetSaclingPinchiFlag()){
				JFPoint offset = new JFPoint(sabun.x, sabun.y);
				// The scroll difference is applied only while scrolling; otherwise the track is
				// drawn at zero offset.
				if(!scrolling){
					offset.y = 0.0f;
					offset.x = 0.0f;
				}
				ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> editlist = AppData2.m_MainDocument.GetEditingLine2(2);
				int count = editlist.size();
				Paint linePaint = new Paint();
				linePaint.setAntiAlias(true);
				linePaint.setStyle(Paint.Style.STROKE);
				linePaint.setColor(Color.rgb(100, 45, 200));
				linePaint.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan(2));
				Canvas bitmapCanvas = new Canvas(m_Bitmap);
				// Clearing to transparent keeps the previous frame's track from remaining under
				// the new one.
				bitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

				// 始点は円、以降は前の点からの線分を描く
				int isFirst = 1;
				double prevX = 0.0;
				double prevY = 0.0;
				for(int i=0 ; i<count ; i++){
					if(isFirst != 0){
						prevX = editlist.get(i).m_xy.x;
						prevY = editlist.get(i).m_xy.y;
						JDrawSp.CircleDraw1(bitmapCanvas, prevX, prevY, m_proc_HoldView, Color.RED, offset.x, offset.y);
						isFirst = 0;
					}
					else{
						double x = editlist.get(i).m_xy.x;
						double y = editlist.get(i).m_xy.y;
						CPoint startC = new CPoint();
						CPoint endC = new CPoint();
						m_proc_HoldView.GetCalZahyoKtoC(prevX, prevY, startC);
						m_proc_HoldView.GetCalZahyoKtoC(x, y, endC);
						bitmapCanvas.drawLine(startC.x + offset.x, startC.y + offset.y, endC.x + offset.x,
								endC.y + offset.y, linePaint);
						prevX = x;
						prevY = y;
					}
				}
				Canvas_Draw.drawBitmap(m_Bitmap, 0.0f, 0.0f, null);
				return;
			}

			if(!m_proc_HoldView.isOnlinemapEanbler()){
				// Scaling follows the ratio of pinch distances: a start of 200 and a current 300
				// give 1.5. With the online map enabled, the bitmap is drawn unscaled instead.
				double scale = GetScaleNowkyori() / GetScaleBeginkyori();
				JFPoint movingCenter = GetScaleNowkMovingCenter();
				JFPoint scaleCenter = GetScaleCenter();
				BitmapOffset.drawBitmapOffsetZoomIndividual(Canvas_Draw, m_Bitmap, new Paint(), (float) scale, movingCenter.x,
						movingCenter.y, scaleCenter.x, scaleCenter.y);
			}
			else{
				Canvas_Draw.drawBitmap(m_Bitmap, 0.0f, 0.0f, null);
			}
    	}catch(Throwable ex){
				AppData.SCH2( ex.toString() );
			}
	}

   	@Override
	public boolean isUndoStock() {
		// Points added in this mode are not recorded for undo.
		return false;
	}

	/**
	 * Taps on the map add no points here; points come only from GPS results.
	 */
	@Override
	public boolean onSingleTapUpSnap(ApexFOne snapnear,JDPoint wpoint)
	{
		// この機能自体は現在なし
		return false;
	}

}
