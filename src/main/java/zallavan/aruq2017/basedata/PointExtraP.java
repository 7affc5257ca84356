/*
 * Stores a 2D point with a z value, creation time, status, id number and name, and writes and
 * reads these fields as a versioned binary record. WriteSVTh and ReadSVTh must keep the same field
 * order. ReadSVTh accepts version 2 or lower and reads the name only from version 2 on. The
 * constructors remember the starting coordinates so that clear() can return the point there.
 * GetSearchFromXY finds a point in a list by coordinates reduced to three decimals.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.StringSV;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jkeisan;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/** Pointクラスを利用型の付加価値メタデータ付きPointとする<br>
 * Zは高さに固有情報
 * maketimeは点が作られた時間
 * statusは色などを固有とするのに使う予定
 */
public class PointExtraP implements Serializable {
	/** statusの例 */
	public static final int PEP_INIT_TEN_POSITION	= 1;// 現在点の始まり
	/** statusの例 */
	public static final int PEP_NAVIPOINT			= 2;// ナビ代用点（グループはJNaviBase.JIFGROUP_POINTEXTRA_NAVI）

	/** XY座標[X.Y] */
	public double m_x, m_y;
	/** 種類を山（Lut）断面形状に２次元各所配置したい等の目的に使う<br>
	 * ただし、各所属するクラスは当面何も保障しない(将来は未定)<br>
	 * こんな感じ JZ:0.00,  M*:0.1234
	 */
	public double m_z;
	/** 作られた時間 */
	public long m_maketime;



	/** 処理の種類（その場ごとの呼び出し元と当意即妙的に）*/
	public int m_status;

	/** KDCの識別用などに使う場合がある（PointExtraP便利なんでね）
	 *
	 */
	public int m_knid;

	/** 点につき1文字列 */
	public String m_TenName;

	/** クリア用 */
	double m_cleaX;
	/** クリア用 */
	double m_cleay;

	/** クリアにより{@link #m_x}, {@link #m_y} はクリア用座標に、{@link #m_z}, {@link #m_status}, {@link #m_knid} は 0に、{@link #m_maketime} は現在時刻に <br>
	 */
	public void clear()
	{
		// Restores the coordinates given at construction, not 0, and stamps the current time;
		// m_TenName keeps its value.
		m_x=m_cleaX;
		m_y=m_cleay;
		m_z=0;
		m_maketime = SYSTEMTIME.GetLocalTimeF();
		m_status = 0;
		m_knid =0;
	}


	public PointExtraP(double x_, double y_)
	{
		m_x = x_;
		m_y = y_;
		m_cleaX = m_x;
		m_cleay = m_y;
		m_z = 0;
		m_maketime = SYSTEMTIME.GetLocalTimeF();
		m_status = 0;
		m_knid = 0;
		m_TenName = "";
	}
	public PointExtraP()
	{
		// Both clear coordinates become 0, so clear() on this point returns it to the origin.
		m_x = m_cleaX = 0;
		m_y = m_cleay = 0;
		m_z = 0;
		m_maketime = SYSTEMTIME.GetLocalTimeF();
		m_status = 0;
		m_knid = 0;
		m_TenName = "";
	}
	private static final long serialVersionUID = 1L;// ExKid------------------

	static final transient public byte m_version = 2;

	/** シリアライズもどき<br>
	 * 自クラスの配置はWrite→Readで同じとすること<br>
	 *
	 * @param dos2	書き出しに使うクラス指定
	 */
	public void WriteSVTh(DataOutputStream dos2) throws Exception {
		try {
			// Record layout: version byte, three doubles, a long, m_knid, m_status, then the name;
			// ReadSVTh depends on this exact order.
			dos2.writeByte(m_version);

			dos2.writeDouble(m_x);
			dos2.writeDouble(m_y);
			dos2.writeDouble(m_z);
			dos2.writeLong(m_maketime);
			dos2.writeInt(m_knid);
			dos2.writeInt(m_status); // statusは状況次第で無視
			// V2
			{
				StringSV.WriteSVDirectTh(m_TenName, dos2);
			}

		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			throw new Exception("PointExtraP write error");
		}
	}

	/** シリアライズもどき<br>
	 * 自クラスの配置はWrite→Readで同じとすること<br>
	 *
	 * @param dis2	自由読み込みに使うクラス指定
	 */
	public void ReadSVTh(DataInputStream dis2) throws Exception {
		try {
			byte m_readVesion = dis2.readByte();
			// Only newer versions are refused; a version-1 record has no name and is still read,
			// with the name set to empty.
			if (m_readVesion > m_version) {
				throw new Exception(
						String.format("PointExtraP VersionError(%d)", m_readVesion));

			}
			m_x = dis2.readDouble();
			m_y = dis2.readDouble();
			m_z = dis2.readDouble();
			m_maketime = dis2.readLong();
			m_knid = dis2.readInt();
			m_status = dis2.readInt();
			// V2
			{
				if (m_readVesion >= 2) {
					m_TenName = StringSV.ReadSVDirectTh(dis2);
				} else {
					m_TenName = "";
				}
			}

		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			// The original cause goes only to the log; the thrown Exception carries fixed text.
			throw new Exception("PointExtraP read error");
		}
	}// ExKid---------------------------------------

	/** XY座標（小数点以下3桁で丸め）が一致する点のIndexを返す。見つからなければ-1 */
	public static int GetSearchFromXY(ArrayList<PointExtraP> getpexl_, double gx,
								double gy) {
		final int SetsiDecimal = 3;
		final int SetRoundingr = 1;
		if (null == getpexl_) {
			return -1;
		}
		// A null or empty list gives -1 before any rounding is done.
		if (0 == getpexl_.size()) {
			return -1;
		}

		// The query and each listed point go through the same suti_cut call with three decimals
		// before jkeisan.EQ compares them, so matching uses the reduced values, not the raw
		// doubles.
		double solX = jkeisan.suti_cut(gx, SetsiDecimal, SetRoundingr);
		double soly = jkeisan.suti_cut(gy, SetsiDecimal, SetRoundingr);

		int loop_ = getpexl_.size();
		// Returns the index of the first point whose X and Y both match.
		for (int loop = 0; loop < loop_; ++loop)
		{

			double targetX = jkeisan.suti_cut(getpexl_.get(loop).m_x, SetsiDecimal, SetRoundingr);
			double targety  = jkeisan.suti_cut(getpexl_.get(loop).m_y, SetsiDecimal, SetRoundingr);

			if(jkeisan.EQ(targetX, solX))
			{
				if(jkeisan.EQ(targety, soly))
				{
					return loop;
				}
			}
		}
        return -1;
	}

}
