/*
 * Loads and holds the bitmaps that mark the current GPS position on the map, and returns one of
 * them by kind. The constructor decodes every image through loadBitmapFixed, which scales a
 * drawable to a fixed dp size in physical pixels. It then makes the pure-yellow background of the
 * two character frames transparent with TransparentForNewBitmap. SetWalkingCharactor flips the
 * frame index that GetGpsPossitionCharactor reads for kind 2, so alternating calls animate the
 * character. Kinds 0 and 1 return the cursor and the arrow, and any other value returns the simple
 * cursor, all fixed at construction.
 */
package selleNo.Resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;

/**
 * 地図で使うbitmapクラス
 */
public class JBitmapMini {
	/**
	 * Two frames of the position character; m_NowPosCharaSelNum, always 0 or 1, picks which one is
	 * returned for kind 2.
	 */
	public Bitmap [] m_NowPosChara = new Bitmap[2];
	public  int m_NowPosCharaSelNum =0;
	
	public Bitmap m_10zi_cursor = null;	
	public Bitmap m_10zi_cursor_simple = null;
	public Bitmap m_yazirusi_houkou =null;

	public JBitmapMini(Context inContext){
		Resources res = inContext.getResources();

		// bitmapの読み込みオプション
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inScaled = false; // 密度による自動拡縮をしない
		// ★ ARGB_8888

		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		//=============================
		//位置情報人物 on map view
		//-----------------
		// gps on map chara
		m_NowPosChara[0] =loadBitmapFixed(res,R.drawable.chara1,24,36);
		m_NowPosChara[1] =loadBitmapFixed(res,R.drawable.chara2,24,36);
		// bitmapに透明を設定する
		// 消す色　黄色
		m_NowPosChara[0] = TransparentForNewBitmap(m_NowPosChara[0],Color.rgb(255,255,0));
		// Only pixels exactly equal to opaque yellow become transparent; the returned bitmap is a
		// new ARGB_4444 copy that replaces the field.
		m_NowPosChara[1] = TransparentForNewBitmap(m_NowPosChara[1],Color.rgb(255,255,0));

		// tabletの非連動設定
		m_NowPosChara[0].setDensity(0);
		// Density 0 is Bitmap.DENSITY_NONE, so a Canvas draws these at their pixel size without
		// rescaling for screen density.
		m_NowPosChara[1].setDensity(0);


		//===========================
		// 10字カーソル
		//-----------------
		// 設定が1のときは小さいカーソルにする
		int nDarkMode = AppData.m_Configsys.GetPropInt("prop_dispset_gpscursol_small");
		// A property value of 1 selects 26 dp for all three cursor images below; any other value
		// selects 38 dp.
		if(nDarkMode==1)
			m_10zi_cursor = loadBitmapFixed(res,R.drawable.chartest1,26,26);
		else
			m_10zi_cursor = loadBitmapFixed(res,R.drawable.chartest1,38,38);
		// とりあえず透明化しないでおく

		if(nDarkMode==1)
			m_10zi_cursor_simple = loadBitmapFixed(res,R.drawable.gnss_juzi_simple,26,26);
		else
			m_10zi_cursor_simple = loadBitmapFixed(res,R.drawable.gnss_juzi_simple,38,38);

		//-----------------------------------
		// 向きつき矢印シンボル
		//-----------------------------------
		if(nDarkMode==1)
			m_yazirusi_houkou = loadBitmapFixed(res,R.drawable.gnss_houkou_yazirusi,26,26);
		else
			m_yazirusi_houkou = loadBitmapFixed(res,R.drawable.gnss_houkou_yazirusi,38,38);
	}
	/**
	 * 画像 bitmapを指定の dpに合わせて読み込み
	 * @param res
	 * @param resource
	 * @param dpWidth
	 * @param dpHeight
	 * @return 読み込んだbitmap。読み込めなければnull
	 */
	private Bitmap loadBitmapFixed(Resources res,int resource,int dpWidth,int dpHeight)
	{

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// With inScaled false the decode keeps the file's own pixel size; the dp-based scaling is
		// done explicitly below instead.
		opt.inScaled = false; // 密度による自動拡縮をしない

		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;

		Bitmap temp = BitmapFactory.decodeResource(res,resource,opt);
		// Returns null when the resource cannot be decoded.
		if(temp==null)
			return null;
		temp.setDensity(0);
		float scale = res.getDisplayMetrics().density;
		// dp becomes pixels with rounding: at density 1.5, 24x36 dp gives (int)36.5=36 by
		// (int)54.5=54, and 38 dp gives (int)57.5=57.
		Bitmap _dt = Bitmap.createScaledBitmap(temp, (int) ((dpWidth)*scale+0.5f), (int)((dpHeight)*scale+0.5f), true);
		_dt.setDensity(0);
		// createScaledBitmap can return the same object when the size is unchanged, so the source
		// is recycled only when a new bitmap was made.
		if(temp!=_dt)
			temp.recycle();
		return _dt;
	}
	public void SetWalkingCharactor()
	{
		// 二人画像
		m_NowPosCharaSelNum++;
		// Cycles the index 0,1,0,1 so it always stays a valid index into m_NowPosChara.
		if(m_NowPosCharaSelNum==2)
			m_NowPosCharaSelNum=0;
	}
	/**
	 * GPSの位置の図を返す
	 * @param : 0-10字カーソル 1-矢印 2-人物 その他-10字カーソルシンプル
	 * @return
	 */
	public Bitmap GetGpsPossitionCharactor(int nKindNum)	
	{
		//=============================
		//位置情報人物 on map view
		//-----------------
		// gps on map chara
		if(nKindNum==2)
			return m_NowPosChara[m_NowPosCharaSelNum];

		//===========================
		// 10字カーソル
		if(nKindNum==0)
			return m_10zi_cursor;	// 10 string

		//===========================           
		// 向きつき矢印
		if(nKindNum==1)	
			return m_yazirusi_houkou;

		//===========================
		// 10字カーソルシンプル
		return m_10zi_cursor_simple;
	}
	
	/**
	*	画像全体の指定した色にあるドットを透明に変換
	*/
	public static Bitmap TransparentForNewBitmap(Bitmap InBitm,int color) {
	      Bitmap dstBmp = null;
	      Bitmap.Config mConfig = Bitmap.Config.ARGB_4444;
	      try{
	    	  
	            int mWidth = InBitm.getWidth(); // 横幅を取得
	            int mHeight = InBitm.getHeight(); // 縦幅を取得
	            // Row-major pixel buffer: the pixel at (x, y) sits at y*width+x, matching the
	            // stride passed to getPixels and setPixels.
	            int[] mColArr = new int[mWidth * mHeight];
	            dstBmp = Bitmap.createBitmap(mWidth, mHeight, mConfig); // 空のBMP作成
	            InBitm.getPixels(mColArr, 0, mWidth, 0, 0, mWidth, mHeight); // 画像のピクセル配列をgetPixelsで取得する
	            for(int y=0; y<mHeight; y++) {
	                  for(int x=0; x<mWidth; x++) {
	                        int pos = (y * mWidth) + x;
	                        // Exact ARGB comparison with no tolerance, so antialiased edge pixels
	                        // close to the key color stay opaque.
	                        if(mColArr[pos] == color) {
	                              mColArr[pos] = Color.TRANSPARENT;
	                        }
	                  }
	            }
	            // これで、全体をクリア処理しておく
	            dstBmp.eraseColor(Color.argb(0, 0, 0, 0));
	            dstBmp.setPixels(mColArr, 0, mWidth, 0, 0, mWidth, mHeight); // ピクセル配列からBMPに戻す
	      }catch(Throwable th){
			// Any Throwable, such as a NullPointerException from a null input or an
			// OutOfMemoryError while allocating, makes the method return null.
			return null;
	      }
	      return dstBmp;
	}

}
