/*
 * One georeferenced image. The file name and world-file values are saved, while the decoded bitmap
 * and a screen-sized crop for one view exist only in memory. GetArea turns the world-file values
 * into a survey rectangle (X north, Y east), ScreenRect maps that rectangle to screen pixels, and
 * Draw uses the crop when it was made for the same view or else scales the full bitmap. Loading,
 * cropping, drawing and recycling are synchronized on the instance, so no bitmap is recycled while
 * another of these methods is using it.
 */
package zallavan.aruq2017.basedata;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.JSEDouble2;
import zallavan.aruq2017.basedata.primitive.StringSV;

import org.beyka.tiffbitmapfactory.TiffBitmapFactory;

import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.CRect;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.Serializable;

/**
 * ラスタ1枚（画像ファイル＋ワールドファイルの位置）
 * 座標は測量座標（X:北 Y:東）。ワールドファイルの x は東(Y)、y は北(X)
 * m_Raster は読み込んだ画像、m_CacheRasterSC はある表示範囲用に切り出し縮小した画像（どちらも保存しない）
 */
public class RasterOneTest implements Serializable {
	private static final long serialVersionUID = 1L;
	public final static transient byte m_version = 1;
	/** 読み込む画像の長辺の上限（これを超えると間引いて読む） */
	static final int LOAD_MAX_PIXEL = 4096;

	public String m_Rastername = "";	//画像ファイル名（フォルダ内）
	public double m_PixSizeX = 1;		//ワールドファイル A：1画素の東西の大きさ
	public double m_PixSizeY = -1;		//ワールドファイル E：1画素の南北の大きさ（北が上なら負）
	public double m_WorldX = 0;			//ワールドファイル C：左上画素の中心の東(Y)
	public double m_WorldY = 0;			//ワールドファイル F：左上画素の中心の北(X)
	public int m_PixWidth = 0;			//元画像の幅
	public int m_PixHeight = 0;			//元画像の高さ

	public transient Bitmap m_Raster = null;
	public transient Bitmap m_CacheRasterSC = null;
	transient JSEDouble2 m_CacheViewRect = null;	//m_CacheRasterSC を作った時の表示範囲
	transient RectF m_CacheScreenRect = null;		//m_CacheRasterSC を描く画面上の位置

	/** 画像の範囲（Start:南西 End:北東） */
	public JSEDouble2 GetArea() {
		JSEDouble2 r = new JSEDouble2();
		// World values mark the centre of the top-left pixel, so half a pixel is subtracted to
		// reach the edge. For example, WorldX=1000, PixSizeX=0.5 and width 200 give west 999.75
		// and east 1099.75.
		double west = m_WorldX - m_PixSizeX / 2.0;
		double east = west + m_PixSizeX * m_PixWidth;
		double north = m_WorldY - m_PixSizeY / 2.0;
		double south = north + m_PixSizeY * m_PixHeight;
		// PixSizeY is usually negative, which puts south below north; min and max give Start ≤ End
		// for either sign.
		r.m_StartPointX = Math.min(north, south);
		r.m_EndPointX = Math.max(north, south);
		r.m_StartPointY = Math.min(west, east);
		r.m_EndPointY = Math.max(west, east);
		return r;
	}

	/** 範囲が重なるか */
	static boolean Intersects(JSEDouble2 a, JSEDouble2 b) {
		// The intervals are closed, so rectangles that only touch at an edge still count as
		// overlapping.
		return a.m_StartPointX <= b.m_EndPointX && b.m_StartPointX <= a.m_EndPointX
				&& a.m_StartPointY <= b.m_EndPointY && b.m_StartPointY <= a.m_EndPointY;
	}

	static boolean SameRect(JSEDouble2 a, JSEDouble2 b) {
		return a.m_StartPointX == b.m_StartPointX && a.m_StartPointY == b.m_StartPointY
				&& a.m_EndPointX == b.m_EndPointX && a.m_EndPointY == b.m_EndPointY;
	}

	/** 画像の画面上の位置 */
	RectF ScreenRect(A2DView.IntefaceGetCalZahyoCCKK iface) {
		JSEDouble2 a = GetArea();
		CPoint lt = new CPoint();
		CPoint rb = new CPoint();
		// The top-left corner is north (EndX) and west (StartY), and the bottom-right is
		// south-east; min and max normalise the result in case the transform flips an axis.
		iface.InterfcaeGetCalZahyoKtoC(a.m_EndPointX, a.m_StartPointY, lt);
		iface.InterfcaeGetCalZahyoKtoC(a.m_StartPointX, a.m_EndPointY, rb);
		return new RectF(Math.min(lt.x, rb.x), Math.min(lt.y, rb.y), Math.max(lt.x, rb.x), Math.max(lt.y, rb.y));
	}

	/** 画像ファイルを読み込む（長辺が LOAD_MAX_PIXEL を超える時は間引く） */
	public synchronized boolean Make2024Load(String folder, StringBuilder err) {
		try {
			Bitmap b = DecodeImage(folder + "/" + m_Rastername, LOAD_MAX_PIXEL);
			if (b == null) {
				err.append(m_Rastername).append("の読込失敗");
				return false;
			}
			m_Raster = b;
			// Any existing crop came from the previous bitmap, so it is discarded.
			RecycleCacheSC();
			return true;
		} catch (Throwable e) {
			err.append(e.toString());
			AppData.SCH2(e.toString());
			return false;
		}
	}

	/** 画像を読む（jpg/png 等は長辺 maxPixel 以下に間引く、tif はそのまま） */
	public static Bitmap DecodeImage(String path, int maxPixel) throws Exception {
		String lower = path.toLowerCase();
		if (lower.endsWith(".tif") || lower.endsWith(".tiff")) {
			// TIFF files go through TiffBitmapFactory at full size, and maxPixel does not apply to
			// them.
			try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY)) {
				TiffBitmapFactory.Options opt = new TiffBitmapFactory.Options();
				opt.inPreferredConfig = TiffBitmapFactory.ImageConfig.RGB_565;
				return TiffBitmapFactory.decodeFileDescriptor(pfd.getFd(), opt);
			}
		}
		BitmapFactory.Options bo = new BitmapFactory.Options();
		// The first pass reads only the dimensions. The sample doubles each step, so a 10000×6000
		// image with a limit of 4096 ends at 4, giving about 2500×1500.
		bo.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bo);
		int sample = 1;
		while (Math.max(bo.outWidth, bo.outHeight) / sample > maxPixel) sample *= 2;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = sample;
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeFile(path, opt);
	}

	/**
	 * 今の表示範囲で見えている部分だけを画面の大きさに切り出した画像を作る
	 * @return 作れた時 true（読み込み前・表示範囲外は false）
	 */
	public synchronized boolean MakeRasterSC(A2DView.IntefaceGetCalZahyoCCKK iface, StringBuilder err) {
		try {
			JSEDouble2 view = iface.InterfcaeGetBasisProRectKokyozahyo();
			if (m_Raster == null || m_Raster.isRecycled() || view == null) return false;
			if (!Intersects(GetArea(), view)) return false;
			CRect scr = iface.InterfcaeGetBasisProRect();
			RectF dst = ScreenRect(iface);
			RectF vis = new RectF(dst);
			// Clips the image's screen rectangle to the screen, and gives up when nothing of the
			// image is visible.
			if (!vis.intersect(0, 0, scr.Width(), scr.Height())) return false;
			int w = (int) Math.ceil(vis.width());
			int h = (int) Math.ceil(vis.height());
			if (w <= 0 || h <= 0) return false;
			// 見えている部分に当たる元画像の範囲
			float sx = m_Raster.getWidth() / dst.width();
			float sy = m_Raster.getHeight() / dst.height();
			Rect src = new Rect((int) ((vis.left - dst.left) * sx), (int) ((vis.top - dst.top) * sy),
					(int) Math.ceil((vis.right - dst.left) * sx), (int) Math.ceil((vis.bottom - dst.top) * sy));
			Bitmap cache = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
			new Canvas(cache).drawBitmap(m_Raster, src, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
			RecycleCacheSC();
			m_CacheRasterSC = cache;
			// Stores the view object itself; isExproRasterCompare compares its values.
			m_CacheViewRect = view;
			// Uses the rounded-up size so the crop is drawn 1:1 without rescaling.
			m_CacheScreenRect = new RectF(vis.left, vis.top, vis.left + w, vis.top + h);
			return true;
		} catch (Throwable e) {
			err.append(e.toString());
			AppData.SCH2(e.toString());
			return false;
		}
	}

	/** m_CacheRasterSC がこの表示範囲(rect)用に作ったものか */
	public synchronized boolean isExproRasterCompare(JSEDouble2 rect) {
		// The comparison uses exact double equality, so any pan or zoom makes the crop unusable
		// until MakeRasterSC runs again.
		return m_CacheRasterSC != null && m_CacheViewRect != null && SameRect(m_CacheViewRect, rect);
	}

	/** 画面のビットマップへ描く（範囲用の切り出しがあればそれ、無ければ読み込んだ画像を拡大縮小） */
	synchronized void Draw(Canvas canvas, A2DView.IntefaceGetCalZahyoCCKK iface, JSEDouble2 view, Paint paint) {
		if (isExproRasterCompare(view)) {
			canvas.drawBitmap(m_CacheRasterSC, null, m_CacheScreenRect, paint);
		} else if (m_Raster != null && !m_Raster.isRecycled()) {
			canvas.drawBitmap(m_Raster, null, ScreenRect(iface), paint);
		}
	}

	public synchronized void RecycleCacheSC() {
		// The bitmap is recycled before its reference is dropped, and the matching view and screen
		// rectangles are cleared with it.
		if (m_CacheRasterSC != null) m_CacheRasterSC.recycle();
		m_CacheRasterSC = null;
		m_CacheViewRect = null;
		m_CacheScreenRect = null;
	}

	public synchronized void RecycleBitmap() {
		RecycleCacheSC();
		if (m_Raster != null) m_Raster.recycle();
		m_Raster = null;
	}

	public void WriteSVTh(DataOutputStream out) throws Exception {
		// The field order must match ReadSVTh exactly, because the stream has no field tags.
		out.writeByte(m_version);
		StringSV.WriteSVDirectTh(m_Rastername, out);
		out.writeDouble(m_PixSizeX);
		out.writeDouble(m_PixSizeY);
		out.writeDouble(m_WorldX);
		out.writeDouble(m_WorldY);
		out.writeInt(m_PixWidth);
		out.writeInt(m_PixHeight);
	}

	public void ReadSVTh(DataInputStream in) throws Exception {
		byte ver = in.readByte();
		if (ver > m_version) throw new Exception(String.format("RasterOneTest VersionError(%d)", ver));
		m_Rastername = StringSV.ReadSVDirectTh(in);
		m_PixSizeX = in.readDouble();
		m_PixSizeY = in.readDouble();
		m_WorldX = in.readDouble();
		m_WorldY = in.readDouble();
		m_PixWidth = in.readInt();
		m_PixHeight = in.readInt();
	}
}
