/*
 * Describes one folder of georeferenced raster images. The saved names, the per-image list in
 * m_RasterArea and the overview image in m_RasterAllmap are all made of RasterOneTest entries.
 * Drawing paints the overview underneath and the individual images on top into a caller-supplied
 * bitmap, and draws only the overview when the view is zoomed out far enough. Each RasterArea
 * keeps a transient ranking of images by distance from the view centre, which decides which loaded
 * bitmaps to keep and which to release. The folder name resolves to either SD-card or internal
 * raster storage by its prefix; clear() remembers the old path.
 */
package zallavan.aruq2017.basedata;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.JSEDouble2;
import zallavan.aruq2017.basedata.primitive.StringSV;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.CRect;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

/**
 * ラスタのグループ（1フォルダ分）
 * m_RasterArea[0] にフォルダの全画像、m_RasterAllmap[0] に全体図（allmapcahce.png）1枚
 * m_RasterFolderName は内蔵 MyARUQ/rasters 内のフォルダ名、SD の時は "$(sd)/" 付き
 */
public class RasterAllAreaExplosion implements Serializable {
	private static final long serialVersionUID = 1L;
	public final static transient byte m_version = 1;

	public String m_RasterLayerName = "";	//グループ名（表示用）
	public String m_RasterFolderName = "";	//フォルダ名
	public ArrayList<RasterArea> m_RasterArea = new ArrayList<RasterArea>();
	public ArrayList<RasterArea> m_RasterAllmap = new ArrayList<RasterArea>();
	/**
	 * Set only by clear(), and read only while the folder name is empty.
	 */
	transient String m_ClearedFolderFullPath = null;	//clear() 前のフォルダ（clear 後に読まれても同じフォルダを返す）

	/**
	 * 画像の集まり。表示範囲の中心に近い順の並び（表示優先順位）を持つ
	 */
	public static class RasterArea implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<RasterOneTest> m_RasterArrays = new ArrayList<RasterOneTest>();
		/**
		 * Transient, so it is null after standard Java deserialization; the getters below
		 * therefore check for null.
		 */
		transient ArrayList<Integer> m_Lanking = new ArrayList<Integer>();

		/** 表示範囲 rc に掛かる画像を、中心が rc の中心に近い順に並べる */
		public synchronized void CenterSortOfHyoujiPosYuusenLanking(JSEDouble2 rc) {
			final double cx = (rc.m_StartPointX + rc.m_EndPointX) / 2.0;
			final double cy = (rc.m_StartPointY + rc.m_EndPointY) / 2.0;
			ArrayList<Integer> idx = new ArrayList<Integer>();
			// Indexed by image number. Entries for images outside rc stay 0, but those images are
			// never added to idx.
			final double[] dist = new double[m_RasterArrays.size()];
			for (int i = 0; i < m_RasterArrays.size(); i++) {
				JSEDouble2 a = m_RasterArrays.get(i).GetArea();
				if (!RasterOneTest.Intersects(a, rc)) continue;
				double dx = (a.m_StartPointX + a.m_EndPointX) / 2.0 - cx;
				double dy = (a.m_StartPointY + a.m_EndPointY) / 2.0 - cy;
				dist[i] = dx * dx + dy * dy;
				idx.add(i);
			}
			// Sorts by squared centre distance, nearest first; for example, distances [4, 1] give
			// the order [1, 0].
			Collections.sort(idx, (p, q) -> Double.compare(dist[p], dist[q]));
			// The whole list is replaced under the lock, so readers never see a half-sorted
			// ranking.
			m_Lanking = idx;
		}

		/** 表示優先順位（画像の番号の並び、写し） */
		public synchronized ArrayList<Integer> GetHyoujiPosYuusenLanking() {
			// Returns a copy, so callers can iterate while another thread re-sorts.
			return new ArrayList<Integer>(m_Lanking == null ? new ArrayList<Integer>() : m_Lanking);
		}

		/** 優先順位の上位 keepCount 枚以外の読み込んだ画像を解放する */
		public synchronized void HyoujiPosYuusenLanking_LastClear1(int keepCount) {
			ArrayList<Integer> keep = new ArrayList<Integer>();
			if (m_Lanking != null) {
				// A keepCount of 0 or less keeps nothing; images outside the last view are never
				// ranked and so are always released.
				for (int i = 0; i < m_Lanking.size() && i < keepCount; i++) keep.add(m_Lanking.get(i));
			}
			for (int i = 0; i < m_RasterArrays.size(); i++) {
				if (!keep.contains(i)) m_RasterArrays.get(i).RecycleBitmap();
			}
		}

		void WriteSVTh(DataOutputStream out) throws Exception {
			out.writeInt(m_RasterArrays.size());
			for (RasterOneTest r : m_RasterArrays) r.WriteSVTh(out);
		}

		void ReadSVTh(DataInputStream in) throws Exception {
			int n = in.readInt();
			m_RasterArrays = new ArrayList<RasterOneTest>(n);
			for (int i = 0; i < n; i++) {
				RasterOneTest r = new RasterOneTest();
				r.ReadSVTh(in);
				m_RasterArrays.add(r);
			}
			// The ranking is not saved, so it starts empty after a read until the next sort.
			m_Lanking = new ArrayList<Integer>();
		}
	}

	/** フォルダのフルパス（末尾 "/" なし）。clear() 後はその前のフォルダ */
	public String GetRasterFolderFullPath2020() {
		// After clear() the name is empty, so the path remembered at that time is returned
		// instead.
		if (m_RasterFolderName.length() == 0 && m_ClearedFolderFullPath != null) return m_ClearedFolderFullPath;
		String sd = AppBearuqApplication.APP_RASTER_SDSIKIBETSU;
		// The SD marker must be at the very start; it is stripped and the rest is placed under the
		// SD-card rasters path.
		if (m_RasterFolderName.indexOf(sd) == 0) {
			return AppData.APP_SDCARD_RASTERS_PATH + "/" + m_RasterFolderName.substring(sd.length());
		}
		return jbase.CheckSDCard() + AppData.RASTER_MULTI_FOLDER + "/" + m_RasterFolderName;
	}

	/** フォルダ名（"$(sd)/" を除いたもの） */
	public String GetRasterFolderNameSimple() {
		String sd = AppBearuqApplication.APP_RASTER_SDSIKIBETSU;
		return (m_RasterFolderName.indexOf(sd) == 0) ? m_RasterFolderName.substring(sd.length()) : m_RasterFolderName;
	}

	/** 画像が設定されているか */
	public boolean isRasterSet() {
		// Only the first area is checked, matching how drawing and the zoom test use m_RasterArea.
		return m_RasterArea.size() > 0 && m_RasterArea.get(0).m_RasterArrays.size() > 0;
	}

	/** 画像の総数 */
	public int GetRasterAllMaisuu() {
		int n = 0;
		for (RasterArea a : m_RasterArea) n += a.m_RasterArrays.size();
		return n;
	}

	/** 全画像の読み込み済みビットマップ（未読込は null） */
	public ArrayList<Bitmap> GetAllBimapIcihira_Pointer() {
		ArrayList<Bitmap> out = new ArrayList<Bitmap>();
		for (RasterArea a : m_RasterArea) {
			for (RasterOneTest r : a.m_RasterArrays) out.add(r.m_Raster);
		}
		return out;
	}

	/** 全画像を合わせた範囲（画像が無ければ null） */
	public JSEDouble2 GetAreaSearchMinmax() {
		JSEDouble2 out = null;
		for (RasterArea a : m_RasterArea) {
			for (RasterOneTest r : a.m_RasterArrays) {
				JSEDouble2 g = r.GetArea();
				if (out == null) {
					// GetArea builds a new rectangle on each call, so widening out in place does
					// not change any image.
					out = g;
					continue;
				}
				out.m_StartPointX = Math.min(out.m_StartPointX, g.m_StartPointX);
				out.m_StartPointY = Math.min(out.m_StartPointY, g.m_StartPointY);
				out.m_EndPointX = Math.max(out.m_EndPointX, g.m_EndPointX);
				out.m_EndPointY = Math.max(out.m_EndPointY, g.m_EndPointY);
			}
		}
		return out;
	}

	/**
	 * 全体図で表示する縮尺か：画面1画素の大きさが画像1画素の「ラスタ全体図有効倍率」倍以上
	 */
	public boolean isRasterOfAllMapDisp(A2DView.IntefaceGetCalZahyoCCKK iface) {
		if (m_RasterAllmap.size() == 0 || !isRasterSet()) return false;
		JSEDouble2 view = iface.InterfcaeGetBasisProRectKokyozahyo();
		CRect scr = iface.InterfcaeGetBasisProRect();
		if (view == null || scr.Width() <= 0) return false;
		// Screen pixel size is the view's east-west (Y) extent divided by the screen width. For
		// example, 1000 over 500 px is 2; with a first-image pixel of 0.5 and a multiplier of 2, 2
		// ≥ 1, so only the overview is shown.
		double screenPix = (view.m_EndPointY - view.m_StartPointY) / scr.Width();
		double rasterPix = Math.abs(m_RasterArea.get(0).m_RasterArrays.get(0).m_PixSizeX);
		int bairitu = AppData.m_Configsys.GetPropInt("ラスタ全体図有効倍率");
		// A missing or non-positive setting falls back to a multiplier of 2.
		if (bairitu <= 0) bairitu = 2;
		return screenPix >= rasterPix * bairitu;
	}

	/**
	 * 画面用のビットマップへ描く：全体図（あれば）を下に、全体図で表示する縮尺でなければ各画像を上に
	 * 設定 pm_propa_RasterBorder が 1 なら各画像の枠も描く
	 * @param bufferKept true:ビットマップは前回の描画が残っている（上書きする）
	 */
	public void DrawRasterOneModeLayGuiThread2(A2DView.IntefaceGetCalZahyoCCKK iface, Paint paint, Bitmap target,
											   StringBuilder err, boolean bufferKept) {
		try {
			JSEDouble2 view = iface.InterfcaeGetBasisProRectKokyozahyo();
			if (view == null) return;
			Canvas canvas = new Canvas(target);
			if (m_RasterAllmap.size() > 0) {
				// The overview is drawn first so that the individual images cover it.
				for (RasterOneTest r : m_RasterAllmap.get(0).m_RasterArrays) r.Draw(canvas, iface, view, paint);
			}
			// Without any image area, only the overview is drawn.
			if (m_RasterArea.size() == 0) return;
			boolean allmapOnly = isRasterOfAllMapDisp(iface);
			boolean border = AppData.m_Configsys.GetPropInt("pm_propa_RasterBorder") == 1;
			Paint bp = new Paint();
			bp.setStyle(Paint.Style.STROKE);
			bp.setColor(Color.rgb(255, 0, 255));
			for (RasterOneTest r : m_RasterArea.get(0).m_RasterArrays) {
				if (!RasterOneTest.Intersects(r.GetArea(), view)) continue;
				// At overview-only scale the images themselves are skipped, but their magenta
				// borders are still drawn when enabled.
				if (!allmapOnly) r.Draw(canvas, iface, view, paint);
				if (border) {
					RectF s = r.ScreenRect(iface);
					canvas.drawRect(s, bp);
				}
			}
		} catch (Throwable e) {
			// Failures are reported through err and not thrown, so the target may be left partly
			// drawn.
			err.append(e.toString());
		}
	}

	/** 画面用に切り出した画像だけ解放する */
	public void RasterAllAreaExplosion_CacheRasterSC_RecycleBitmap() {
		for (RasterArea a : m_RasterArea) {
			for (RasterOneTest r : a.m_RasterArrays) r.RecycleCacheSC();
		}
	}

	/** 読み込んだ画像をすべて解放する（設定は残す） */
	public void clearRecycleBitmap() {
		for (RasterArea a : m_RasterArea) {
			for (RasterOneTest r : a.m_RasterArrays) r.RecycleBitmap();
		}
		for (RasterArea a : m_RasterAllmap) {
			for (RasterOneTest r : a.m_RasterArrays) r.RecycleBitmap();
		}
	}

	/** 設定とグループ名を空にする */
	public void clear() {
		clearRecycleBitmap();
		// The path has to be captured before the folder name is cleared, because afterwards it can
		// no longer be computed.
		m_ClearedFolderFullPath = GetRasterFolderFullPath2020();
		m_RasterLayerName = "";
		m_RasterFolderName = "";
		m_RasterArea = new ArrayList<RasterArea>();
		m_RasterAllmap = new ArrayList<RasterArea>();
	}

	public void WriteSVTh(DataOutputStream out) throws Exception {
		try {
			// The layout is version, layer name, folder name, area count with areas, then overview
			// count with areas; ReadSVTh reads it back in the same order.
			out.writeByte(m_version);
			StringSV.WriteSVDirectTh(m_RasterLayerName, out);
			StringSV.WriteSVDirectTh(m_RasterFolderName, out);
			out.writeInt(m_RasterArea.size());
			for (RasterArea a : m_RasterArea) a.WriteSVTh(out);
			out.writeInt(m_RasterAllmap.size());
			for (RasterArea a : m_RasterAllmap) a.WriteSVTh(out);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			throw new Exception("RasterAllAreaExplosion write error");
		}
	}

	/**
	 * @param inBritTotal 読込元の付加情報（使わない）
	 */
	public void ReadSVTh(DataInputStream in, int inBritTotal) throws Exception {
		try {
			byte ver = in.readByte();
			// The version is checked before any field is read, so a newer format fails early.
			if (ver > m_version) throw new Exception(String.format("RasterAllAreaExplosion VersionError(%d)", ver));
			m_RasterLayerName = StringSV.ReadSVDirectTh(in);
			m_RasterFolderName = StringSV.ReadSVDirectTh(in);
			int n = in.readInt();
			m_RasterArea = new ArrayList<RasterArea>(n);
			for (int i = 0; i < n; i++) {
				RasterArea a = new RasterArea();
				a.ReadSVTh(in);
				m_RasterArea.add(a);
			}
			n = in.readInt();
			m_RasterAllmap = new ArrayList<RasterArea>(n);
			for (int i = 0; i < n; i++) {
				RasterArea a = new RasterArea();
				a.ReadSVTh(in);
				m_RasterAllmap.add(a);
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			throw new Exception("RasterAllAreaExplosion read error");
		}
	}
}
