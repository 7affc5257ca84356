/*
 * Computes the distance from the current GPS position to a target point and shows it in the
 * operation title, along with the target's point name. The target is, by default, the apex tied to
 * a GNSS record whose ID has the newest make date. Tapping an apex fixes it as the target, and
 * tapping that same apex again returns to the automatic choice. The selection fields are shared by
 * the tap handlers, the drawing helpers and the title update. VirualDraw runs on every redraw: it
 * repeats the automatic search when the number of GNSS records changes, draws a dashed red guide
 * line and a green marker, and refreshes the title. Each method catches any Throwable and passes
 * its text to AppData.SCH2, so errors never leave a handler.
 */
package zallavan.aruq2026.operation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.TextView;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JBspID;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.operation3.cmHenS2DirectScInterCaller;

import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.Map;

public class cmHen4NaviLastGnss extends cmHenS2DirectScInterCaller {

	/**
	 * Returned by isOpeKirikaeOk and changed only through setIsOpeKirikaeOk.
	 */
	private boolean m_isOpeKirikaeOk = true;

	/**
	 * Target position in CAD coordinates; it is meaningful only while m_isSelectGnssPoint is true.
	 */
	private final JDPoint m_selectGnssPoint = new JDPoint();
	private boolean m_isSelectGnssPoint = false;
	private ApexFOne m_selectApex = null;
	private String m_selectPointName = "";
	/**
	 * True after the user taps an apex. It stops VirualDraw from replacing the target and lifts
	 * the 999 m cutoff in getCurrentDistance.
	 */
	private boolean m_isManualFixedPoint = false;

	/**
	 * Text last written to the title. Because a built point name is never empty, setting these to
	 * "" forces the next updateDistanceTitle call to rewrite the views.
	 */
	private String m_lastPointName = "";
	private String m_lastDistanceText = "";
	private String m_lastAutoGnssPointId = "";
	/**
	 * Count of GNSS records seen at the last automatic search; -1 until InitialingStart sets it.
	 */
	private int m_lastGpsInfoCount = -1;

	public cmHen4NaviLastGnss(ActAndAruqActivity parent, A2DView proc) {
		super(parent, proc);
	}

	@Override
	public String GetModeName() {
		return "最終GNSS点距離計算";
	}

	@Override
	public void InitialingStart() {
		m_mainmapv_opeend_buttonenable = true;
		m_mainmapv_opePanelAllbuttonHide = true;
		m_mainmapv_apexsnap_switchenable = false;

		// Reset every selection and cache field so that a restarted mode keeps nothing from an
		// earlier run.
		m_isSelectGnssPoint = false;
		m_selectApex = null;
		m_selectPointName = "";
		m_isManualFixedPoint = false;
		m_lastPointName = "";
		m_lastDistanceText = "";
		m_lastAutoGnssPointId = "";
		m_lastGpsInfoCount = -1;

		super.InitialingStart();

		try {
			Brb3MainCadScreen p = pappPointa.GetCadScreenFromBroad2();
			p.setTitleMock(true, "最終GNSS点距離計算", true, null, 2);

			//ここから事前設定

			setLastGnssPoint();

			// Record the count right after the search, so the first VirualDraw does not repeat it
			// unless records were added or removed.
			IOGpsSentenceAndroid gps = AppData2.m_MainDocument.GetIOGpsSentence();
			if (gps == null || gps.m_gpsInfos == null) {
				m_lastGpsInfoCount = 0;
			} else {
				m_lastGpsInfoCount = gps.m_gpsInfos.size();
			}

			updateDistanceTitle();
			m_proc_HoldView.invalidate();
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
	}

	/**
	 * Clears the selection first, so any early return leaves no target. Each key of m_gpsInfos is
	 * resolved to an apex in drawing layer 0, that apex's ID is parsed into a JBspID, and the apex
	 * with the greatest m_makeDate is kept.
	 */
	private void setLastGnssPoint() {
		try {
			m_isSelectGnssPoint = false;
			m_selectApex = null;
			m_selectPointName = "";
			m_isManualFixedPoint = false;
			m_lastAutoGnssPointId = "";

			IOGpsSentenceAndroid gps = AppData2.m_MainDocument.GetIOGpsSentence();
			if (gps == null || gps.m_gpsInfos == null) {
				return;
			}

			if (gps.m_gpsInfos.size() <= 0) {
				return;
			}

			IOJZukeiContent cad = AppData2.GetZukeidata(0);
			if (cad == null) {
				return;
			}

			String latestKey = "";
			ApexFOne latestApex = null;
			long latestMakeDate = Long.MIN_VALUE;

			for (Map.Entry<String, IOGpsSentenceAndroid.JGGAhojo> e : gps.m_gpsInfos.entrySet()) {
				String key = e.getKey();
				if (key == null) {
					continue;
				}
				if (key.compareTo("") == 0) {
					continue;
				}

				ApexFOne apex = cad.GetApexFromBspstring(key);
				if (apex == null) {
					continue;
				}

				if (apex.getID() == null) {
					continue;
				}
				if (apex.getID().compareTo("") == 0) {
					continue;
				}

				JBspID bspID = JBspID.StringIDtoBspID(apex.getID());
				if (bspID == null) {
					continue;
				}

				// The first valid candidate is taken without comparison, which seeds
				// latestMakeDate with a real date.
				if (latestApex == null) {
					latestKey = key;
					latestApex = apex;
					latestMakeDate = bspID.m_makeDate;
					continue;
				}

				// The comparison is strict, so when make dates are equal the entry met first in
				// the map's iteration order wins.
				if (bspID.m_makeDate > latestMakeDate) {
					latestKey = key;
					latestApex = apex;
					latestMakeDate = bspID.m_makeDate;
				}
			}

			if (latestApex == null) {
				return;
			}

			if (latestKey.compareTo("") == 0) {
				return;
			}

			m_selectGnssPoint.x = latestApex.m_x;
			m_selectGnssPoint.y = latestApex.m_y;
			m_selectApex = latestApex;
			m_isSelectGnssPoint = true;
			m_lastAutoGnssPointId = latestKey;

			if (latestApex.m_tenname != null) {
				m_selectPointName = latestApex.m_tenname;
			} else {
				m_selectPointName = "";
			}
		} catch (Throwable th) {
			AppData.SCH2(th.toString());

			// Clear everything again so that an exception thrown partway never leaves a half-set
			// selection.
			m_isSelectGnssPoint = false;
			m_selectApex = null;
			m_selectPointName = "";
			m_isManualFixedPoint = false;
			m_lastAutoGnssPointId = "";
		}
	}

	@Override
	public boolean onSingleTapUpSnap(ApexFOne hitApex, JDPoint vp) {
		// A tap that hits no apex changes nothing. This handler always reports the tap as
		// consumed.
		if (hitApex == null) {
			return true;
		}
		try {
			// Toggle: tapping the fixed apex again drops the fixed state and goes back to the
			// newest GNSS apex.
			if (m_isManualFixedPoint && isSameSelectedPoint(hitApex)) {
				// 最終GNSSの固定状態で同じ最終移動点を再タップしたら固定解除して、最終GNSS点に戻す
				setLastGnssPoint();
				// Empty caches make updateDistanceTitle write the new name and distance.
				m_lastPointName = "";
				m_lastDistanceText = "";
				updateDistanceTitle();
				m_proc_HoldView.invalidate();
				return true;
			}

			m_selectGnssPoint.x = hitApex.m_x;
			m_selectGnssPoint.y = hitApex.m_y;
			m_isSelectGnssPoint = true;
			m_selectApex = hitApex;
			m_isManualFixedPoint = true;

			if (hitApex.m_tenname != null) {
				m_selectPointName = hitApex.m_tenname;
			} else {
				m_selectPointName = "";
			}

			m_lastPointName = "";
			m_lastDistanceText = "";
			updateDistanceTitle();
			m_proc_HoldView.invalidate();
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
		return true;
	}

	/**
	 * Compares by ID string rather than by reference. A null ID on either side counts as a
	 * different point.
	 */
	private boolean isSameSelectedPoint(ApexFOne hitApex) {
		if (hitApex == null) {
			return false;
		}
		if (m_selectApex == null) {
			return false;
		}
		if (m_selectApex.getID() == null) {
			return false;
		}
		if (hitApex.getID() == null) {
			return false;
		}

		if (!m_selectApex.getID().equals(hitApex.getID())) {
			return false;
		}

		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (e == null) {
			return true;
		}
		try {
			JDPoint v = new JDPoint();
			// Convert the touch from screen coordinates to CAD coordinates, then pass both axes
			// through jkeisan.suti_cut before the search.
			m_proc_HoldView.GetCalZahyoCtoK(e.getX(), e.getY(), v);

			double rv = 3.0;
			v.x = jkeisan.suti_cut(v.x, (int) rv, 1);
			v.y = jkeisan.suti_cut(v.y, (int) rv, 1);

			ApexFOne hitApex = searchNearestApexFast(e.getX(), e.getY(), v.x, v.y);
			if (hitApex == null) {
				return true;
			}

			return onSingleTapUpSnap(hitApex, null);
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
		return true;
	}

	/**
	 * Finds the apex nearest the touch inside a radius r. r is the CAD-space diagonal of a square
	 * of ±touchJudgePx pixels around the touch, and rmin = r² is the starting squared bound.
	 * Example: if that square spans 3 by 4 CAD units, then r = 5 and rmin = 25. An apex offset by
	 * (3,3) passes the box test, and its squared distance 18 is below 25, so it becomes the hit
	 * and rmin drops to 18. The search scans every apex of every figure in layer 0.
	 */
	private ApexFOne searchNearestApexFast(float touchBspX, float touchBspY, double rtcadx, double rtcady) {
		try {
			int touchJudgePx = (int) JTerminalEnviron.GetResolutionRatioKantan(10);

			JDPoint tp1 = new JDPoint();
			JDPoint tp2 = new JDPoint();
			m_proc_HoldView.GetCalZahyoCtoK(touchBspX - touchJudgePx, touchBspY - touchJudgePx, tp1);
			m_proc_HoldView.GetCalZahyoCtoK(touchBspX + touchJudgePx, touchBspY + touchJudgePx, tp2);

			double r = Math.sqrt(Math.pow(tp1.x - tp2.x, 2D) + Math.pow(tp1.y - tp2.y, 2D));
			double rmin = r * r;

			IOJZukeiContent cad = AppData2.GetZukeidata(0);
			if (cad == null) {
				return null;
			}

			if (cad.m_ZData == null) {
				return null;
			}

			ApexFOne hitApex = null;

			int i;
			int j;
			double kari;
			int sz1;
			int sz2;

			ApexFOne now = null;
			sz1 = cad.m_ZData.size();
			for (i = 0; i < sz1; i++) {
				JZukeiContent nowReca = cad.m_ZData.get(i);
				if (nowReca == null) {
					continue;
				}

				if (nowReca.m_apexfarray == null) {
					continue;
				}

				sz2 = nowReca.m_apexfarray.size();
				for (j = 0; j < sz2; j++) {
					now = nowReca.m_apexfarray.get(j);
					if (now == null) {
						continue;
					}

					// A cheap per-axis box test rejects far apexes before the squared distance is
					// computed.
					kari = now.m_x - rtcadx;
					if ((kari < -r) || (kari > r)) {
						continue;
					}

					kari = now.m_y - rtcady;
					if ((kari < -r) || (kari > r)) {
						continue;
					}

					kari = Math.pow(now.m_x - rtcadx, 2D) + Math.pow(now.m_y - rtcady, 2D);
					// Using >= means a later apex at exactly the same distance does not replace an
					// earlier one.
					if (kari >= rmin) {
						continue;
					}

					rmin = kari;
					hitApex = now;
				}
			}
			return hitApex;
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
		return null;
	}

	/**
	 * Returns -1 to mean "no value" when there is no target, or when there is no GPS position (x
	 * equals Double.MAX_VALUE). An automatic target 999 m or more away also gives -1, but a fixed
	 * target has no cutoff. Example: with the position at (3,4) from the target, hypot gives 5.0,
	 * which is shown as "5.000 m".
	 */
	private double getCurrentDistance() {
		try {
			if (!m_isSelectGnssPoint) {
				return -1.0D;
			}

			if (m_proc_HoldView.m_MyPositionGpsT.x == Double.MAX_VALUE) {
				return -1.0D;
			}

			double x = jkeisan.suti_cut(m_proc_HoldView.m_MyPositionGpsT.x, 3, 1);
			double y = jkeisan.suti_cut(m_proc_HoldView.m_MyPositionGpsT.y, 3, 1);

			double gx = jkeisan.suti_cut(m_selectGnssPoint.x, 3, 1);
			double gy = jkeisan.suti_cut(m_selectGnssPoint.y, 3, 1);

			double distance = jkeisan.suti_cut(Math.hypot(x - gx, y - gy), 3, 1);

			if (!m_isManualFixedPoint) {
				if (distance >= 999.0D) {
					return -1.0D;
				}
			}

			return distance;
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
		return -1.0D;
	}

	/**
	 * Builds the name and distance strings and writes them to the four TextViews in
	 * m_opeTitleView. When both strings match the last written pair, the view lookups and writes
	 * are skipped, which keeps the per-frame call cheap.
	 */
	private void updateDistanceTitle() {
		try {
			String pointName = "GNSS点無し";
			String distanceText = "--";

			if (!m_isSelectGnssPoint) {
				pointName = "GNSS点無し";
			} else if (m_selectPointName == null) {
				pointName = "点名未設定";
			} else if (m_selectPointName.compareTo("") == 0) {
				pointName = "点名未設定";
			} else {
				pointName = m_selectPointName;
			}

			if (m_isManualFixedPoint) {
				// Marks a user-fixed target so it is not mistaken for the automatic latest point.
				pointName += "【固定中】";
			}

			// The link check comes first, so a disconnected receiver shows "GNSS未接続" even while a
			// stored position remains.
			if (!JGpsDataStaticGroundS.isLinkBySearchAll()) {
				distanceText = "GNSS未接続";
			} else if (m_proc_HoldView.m_MyPositionGpsT.x == Double.MAX_VALUE) {
				distanceText = "GNSS未接続";
			} else if (!m_isSelectGnssPoint) {
				distanceText = "--";
			} else {
				double distance = getCurrentDistance();
				if (distance < 0.0D) {
					distanceText = "--";
				} else {
					distanceText = String.format("%.3f m", distance);
				}
			}

			if ((pointName.equals(m_lastPointName)) && (distanceText.equals(m_lastDistanceText))) {
				return;
			}

			m_lastPointName = pointName;
			m_lastDistanceText = distanceText;

			Brb3MainCadScreen p = pappPointa.GetCadScreenFromBroad2();

			TextView title1 = (TextView) p.m_opeTitleView.findViewById(R.id.navi_info_title_row1);
			TextView value1 = (TextView) p.m_opeTitleView.findViewById(R.id.navi_info_row1);

			TextView title2 = (TextView) p.m_opeTitleView.findViewById(R.id.navi_info_title_row2);
			TextView row2 = (TextView) p.m_opeTitleView.findViewById(R.id.navi_info_row2);

			title1.setText("点名");
			value1.setText(pointName);
			title2.setText("距離");
			row2.setText(distanceText);

		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
	}

	/**
	 * Builds an outcode from single-bit flags. Points on the border give 0, and y below minY
	 * counts as top.
	 */
	private int getClipCode(double x, double y,
			double minX, double minY, double maxX, double maxY) {
		int code = 0;

		if (x < minX) {
			code |= CLIP_LEFT;
		} else if (x > maxX) {
			code |= CLIP_RIGHT;
		}

		if (y < minY) {
			code |= CLIP_TOP;
		} else if (y > maxY) {
			code |= CLIP_BOTTOM;
		}

		return code;
	}

	/**
	 * Cohen–Sutherland clipping. If both outcodes are 0, the segment is accepted. If they share a
	 * bit, both ends lie outside on the same side and the segment is rejected. Otherwise one
	 * outside endpoint is moved to the boundary intersection and the loop repeats. Example:
	 * (-10,50)→(90,50) in 0..99 has code1 LEFT, so x1 becomes 0 with y1 = 50, and the result is
	 * (0,50)→(90,50).
	 */
	private boolean clipLineToScreen(
			double x1,
			double y1,
			double x2,
			double y2,
			double minX,
			double minY,
			double maxX,
			double maxY,
			JDPoint clipP1,
			JDPoint clipP2) {
		try {
			int code1 = getClipCode(x1, y1, minX, minY, maxX, maxY);
			int code2 = getClipCode(x2, y2, minX, minY, maxX, maxY);

			while (true) {
				if ((code1 | code2) == 0) {
					clipP1.x = x1;
					clipP1.y = y1;
					clipP2.x = x2;
					clipP2.y = y2;
					return true;
				}

				if ((code1 & code2) != 0) {
					return false;
				}

				// The first endpoint is moved first whenever it lies outside.
				int outCode = (code1 != 0) ? code1 : code2;

				double nx = 0.0D;
				double ny = 0.0D;

				if ((outCode & CLIP_BOTTOM) != 0) {
					// A horizontal or vertical segment cannot cross that edge, so it is rejected
					// rather than divided by zero.
					if (y2 == y1) {
						return false;
					}
					ny = maxY;
					nx = x1 + (x2 - x1) * (ny - y1) / (y2 - y1);
				} else if ((outCode & CLIP_TOP) != 0) {
					if (y2 == y1) {
						return false;
					}
					ny = minY;
					nx = x1 + (x2 - x1) * (ny - y1) / (y2 - y1);
				} else if ((outCode & CLIP_RIGHT) != 0) {
					if (x2 == x1) {
						return false;
					}
					nx = maxX;
					ny = y1 + (y2 - y1) * (nx - x1) / (x2 - x1);
				} else if ((outCode & CLIP_LEFT) != 0) {
					if (x2 == x1) {
						return false;
					}
					nx = minX;
					ny = y1 + (y2 - y1) * (nx - x1) / (x2 - x1);
				}

				if (outCode == code1) {
					x1 = nx;
					y1 = ny;
					code1 = getClipCode(x1, y1, minX, minY, maxX, maxY);
				} else {
					x2 = nx;
					y2 = ny;
					code2 = getClipCode(x2, y2, minX, minY, maxX, maxY);
				}
			}
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
		return false;
	}

	private void drawGnssGuideLine(Canvas canvas) {
		try {
			if (!m_isSelectGnssPoint) {
				return;
			}

			if (m_proc_HoldView.m_MyPositionGpsT.x == Double.MAX_VALUE) {
				return;
			}

			// An automatic target past the 999 m cutoff gets no line, matching the "--" shown in
			// the title.
			if (!m_isManualFixedPoint) {
				if (getCurrentDistance() < 0.0D) {
					return;
				}
			}

			if (canvas == null) {
				return;
			}

			if (canvas.getWidth() <= 0) {
				return;
			}

			if (canvas.getHeight() <= 0) {
				return;
			}

			CPoint currentBsp = new CPoint();
			CPoint gnssBsp = new CPoint();

			// Convert both the GPS position and the target to screen coordinates before clipping
			// to the canvas bounds, which run from 0 to width-1 and 0 to height-1.
			m_proc_HoldView.GetCalZahyoKtoC(
					m_proc_HoldView.m_MyPositionGpsT.x,
					m_proc_HoldView.m_MyPositionGpsT.y,
					currentBsp);

			m_proc_HoldView.GetCalZahyoKtoC(
					m_selectGnssPoint.x,
					m_selectGnssPoint.y,
					gnssBsp);

			JDPoint clipP1 = new JDPoint();
			JDPoint clipP2 = new JDPoint();

			double minX = 0.0D;
			double minY = 0.0D;
			double maxX = canvas.getWidth() - 1.0D;
			double maxY = canvas.getHeight() - 1.0D;

			boolean canDraw = clipLineToScreen(
					currentBsp.x,
					currentBsp.y,
					gnssBsp.x,
					gnssBsp.y,
					minX,
					minY,
					maxX,
					maxY,
					clipP1,
					clipP2);

			if (!canDraw) {
				return;
			}

			Paint pen = new Paint();
			pen.setColor(Color.RED);
			pen.setStrokeWidth(4.0f);
			pen.setStyle(Paint.Style.STROKE);
			pen.setAntiAlias(true);

			// The dash pattern is 20 pixels on and 12 off, starting at phase 0.
			float on = 20.0f;
			float off = 12.0f;
			pen.setPathEffect(new DashPathEffect(new float[] { on, off }, 0.0f));

			canvas.drawLine(
					(float) clipP1.x,
					(float) clipP1.y,
					(float) clipP2.x,
					(float) clipP2.y,
					pen);

		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
	}

	/**
	 * Draws a green circle at the selected apex through JDrawSp.CircleDraw1. It depends on
	 * m_selectApex rather than m_selectGnssPoint.
	 */
	private void drawSelectGnssPoint(Canvas canvas) {
		try {
			if (m_selectApex == null) {
				return;
			}

			JDrawSp.CircleDraw1(canvas, m_selectApex, m_proc_HoldView, Color.rgb(0, 200, 0), 0F, 0F);

		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
	}

	@Override
	public void onFinish() {
		// Clears the selection before ending the operation. The title caches are left as they are,
		// and InitialingStart resets them on the next start.
		try {
			m_isSelectGnssPoint = false;
			m_selectApex = null;
			m_selectPointName = "";
			m_isManualFixedPoint = false;

			m_proc_HoldView.m_pOperationSystem.OperationEND();
			m_proc_HoldView.invalidate();
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
	}

	@Override
	public void onCancel() {
		try {
			//キャンセル時にファイナルを呼び出す。
			onFinish();
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
	}

	/**
	 * The parent draws first. Then, while the target is not fixed, any change in the GNSS record
	 * count triggers a new automatic search with the title caches cleared. A record replaced with
	 * the count unchanged does not trigger a search.
	 */
	@Override
	public void VirualDraw(Canvas canvas) {
		super.VirualDraw(canvas);

		try {
			if (!m_isManualFixedPoint) {
				IOGpsSentenceAndroid gps = AppData2.m_MainDocument.GetIOGpsSentence();
				int nowCount = 0;

				if (gps == null) {
					nowCount = 0;
				} else if (gps.m_gpsInfos == null) {
					nowCount = 0;
				} else {
					nowCount = gps.m_gpsInfos.size();
				}

				if (m_lastGpsInfoCount != nowCount) {
					m_lastGpsInfoCount = nowCount;
					setLastGnssPoint();
					m_lastPointName = "";
					m_lastDistanceText = "";
				}
			}

			// Skip the overlay while the map is scrolling or being pinch-zoomed. The title is
			// still refreshed on every frame.
			if (!GetScrollingFlag() && !GetSaclingPinchiFlag()) {
				drawGnssGuideLine(canvas);
				drawSelectGnssPoint(canvas);
			}

			updateDistanceTitle();
		} catch (Throwable th) {
			AppData.SCH2(th.toString());
		}
	}

	@Override
	public boolean isOpeKirikaeOk() {
		return m_isOpeKirikaeOk;
	}

	public void setIsOpeKirikaeOk(boolean ok) {
		m_isOpeKirikaeOk = ok;
	}

	@Override
	public boolean isUndoStock() {
		// This mode puts nothing on the undo stock.
		return false;
	}

	/**
	 * Single-bit outcodes for clipLineToScreen, combined with OR; 0 means inside the rectangle.
	 */
	private static final int CLIP_INSIDE = 0;
	private static final int CLIP_LEFT = 1;
	private static final int CLIP_RIGHT = 2;
	private static final int CLIP_TOP = 4;
	private static final int CLIP_BOTTOM = 8;
}
