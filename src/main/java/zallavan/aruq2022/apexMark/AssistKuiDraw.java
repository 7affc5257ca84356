/*
 * Draws one kui symbol, chosen by a JKuiTextController.AS_MARK_ID_* value and centred on a canvas
 * point. DrawKuiMark derives a base size r from the resolution ratio times m_scale. It builds a
 * stroke paint and a fill paint in the same colour, then composes each symbol from circles,
 * squares, lines and the Triangle and Batu helpers, all sized as multiples of r. m_scale is the
 * only state kept between calls.
 */
package zallavan.aruq2022.apexMark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import zallavan.aruq2017.basedata.JKuiTextController;

import selleNo.environment.JTerminalEnviron;

/**
 * 杭種の記号(JKuiTextController.AS_MARK_ID_*)を描く道具。
 * 大きさは画面の解像度比にm_scaleを掛けたもの。KuiViewや杭種選択の行から使う
 */
public class AssistKuiDraw {

	/** 記号の大きさの倍率 */
	double m_scale = 1.0;

	/**
	 * scale multiplies every size, including the stroke width.
	 */
	public AssistKuiDraw(double scale) {
		m_scale = scale;
	}

	/**
	 * (x,y)を中心に記号を一つ描く。知らない記号IDは点を描く
	 */
	public void DrawKuiMark(Canvas canvas, int apexMarkId, float x, float y, int color) {
		// All mark sizes are multiples of r. For example, a ratio value of 14 with scale 1.5 gives
		// r=21, a stroke of 5.25 and a BIG circle of radius 31.5.
		float r = (float) (JTerminalEnviron.GetResolutionRatioKantan(7) * m_scale);
		// A colour with zero alpha would be invisible, so it is made fully opaque with the same
		// RGB; any other alpha is kept.
		if (Color.alpha(color) == 0) {
			color = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
		}
		Paint line = new Paint();
		line.setAntiAlias(true);
		line.setStyle(Paint.Style.STROKE);
		// The stroke is a quarter of r but never below 1 pixel, so r=2 still draws a 1-pixel line.
		line.setStrokeWidth(Math.max(1f, r / 4f));
		line.setColor(color);
		// fill copies every setting of line, colour and width included, and changes only the
		// style.
		Paint fill = new Paint(line);
		fill.setStyle(Paint.Style.FILL);

		switch (apexMarkId) {
			case JKuiTextController.AS_MARK_ID_NORMAL:
				// The normal mark is a filled dot of 0.45r, the same as the fallback for unknown
				// IDs.
				canvas.drawCircle(x, y, r * 0.45f, fill);
				break;
			case JKuiTextController.AS_MARK_ID_CIRCLE:
				canvas.drawCircle(x, y, r, line);
				break;
			case JKuiTextController.AS_MARK_ID_3KAKU:
				Triangle(canvas, x, y, r, false, line);
				break;
			case JKuiTextController.AS_MARK_ID_4KAKU:
				// Squares have a half side of r, so a side of 2r; the BIG variants use 1.5r.
				canvas.drawRect(x - r, y - r, x + r, y + r, line);
				break;
			case JKuiTextController.AS_MARK_ID_CIRCLEBIG:
				canvas.drawCircle(x, y, r * 1.5f, line);
				break;
			case JKuiTextController.AS_MARK_ID_4KAKUBIG:
				canvas.drawRect(x - r * 1.5f, y - r * 1.5f, x + r * 1.5f, y + r * 1.5f, line);
				break;
			case JKuiTextController.AS_MARK_ID_2CIRCLE:
				canvas.drawCircle(x, y, r, line);
				canvas.drawCircle(x, y, r * 0.55f, line);
				break;
			case JKuiTextController.AS_MARK_ID_BATU:
				Batu(canvas, x, y, r, line);
				break;
			case JKuiTextController.AS_MARK_ID_CIRCLEBATU:
				canvas.drawCircle(x, y, r, line);
				// The cross arms are 0.7r, so their ends lie about 0.99r from the centre, just
				// inside the circle.
				Batu(canvas, x, y, r * 0.7f, line);
				break;
			case JKuiTextController.AS_MARK_ID_3KAKUBIG:
				Triangle(canvas, x, y, r * 1.5f, false, line);
				Triangle(canvas, x, y, r * 0.8f, false, line);
				break;
			case JKuiTextController.AS_MARK_ID_CIRCLEZYUUZI:
				canvas.drawCircle(x, y, r, line);
				canvas.drawLine(x - r, y, x + r, y, line);
				canvas.drawLine(x, y - r, x, y + r, line);
				break;
			case JKuiTextController.AS_MARK_ID_4KAKU_SUNA:
				canvas.drawRect(x - r, y - r, x + r, y + r, line);
				for (int i = -1; i <= 1; i += 2) {
					for (int j = -1; j <= 1; j += 2) {
						// Four dots of radius 0.12r sit at (±0.45r, ±0.45r), inside the square.
						canvas.drawCircle(x + i * r * 0.45f, y + j * r * 0.45f, r * 0.12f, fill);
					}
				}
				break;
			case JKuiTextController.AS_MARK_ID_4KAKUIN4KAKU:
				canvas.drawRect(x - r, y - r, x + r, y + r, line);
				canvas.drawRect(x - r * 0.5f, y - r * 0.5f, x + r * 0.5f, y + r * 0.5f, line);
				break;
			case JKuiTextController.AS_MARK_ID_4KAKUBIGINBATU:
				canvas.drawRect(x - r * 1.5f, y - r * 1.5f, x + r * 1.5f, y + r * 1.5f, line);
				// The cross runs corner to corner of the large square.
				Batu(canvas, x, y, r * 1.5f, line);
				break;
			case JKuiTextController.AS_MARK_ID_CIRCLEHONDA:
				canvas.drawCircle(x, y, r, line);
				canvas.drawCircle(x, y, r * 0.35f, fill);
				break;
			case JKuiTextController.AS_MARK_ID_CIRCLETATE:
				canvas.drawCircle(x, y, r, line);
				canvas.drawLine(x, y - r, x, y + r, line);
				break;
			case JKuiTextController.AS_MARK_ID_CIRCLEBIGTATE:
				canvas.drawCircle(x, y, r * 1.5f, line);
				canvas.drawLine(x, y - r * 1.5f, x, y + r * 1.5f, line);
				break;
			case JKuiTextController.AS_MARK_ID_CIRCLEBIGINCIRCLE:
				canvas.drawCircle(x, y, r * 1.5f, line);
				canvas.drawCircle(x, y, r * 0.7f, line);
				break;
			case JKuiTextController.AS_MARK_ID_3KAKUGYAKU:
				Triangle(canvas, x, y, r, true, line);
				break;
			case JKuiTextController.AS_MARK_ID_3KAKUINSAN:
				Triangle(canvas, x, y, r * 1.2f, false, line);
				Triangle(canvas, x, y, r * 0.55f, false, line);
				break;
			case JKuiTextController.AS_MARK_ID_3KAKUGYAKUINSAN:
				Triangle(canvas, x, y, r * 1.2f, true, line);
				Triangle(canvas, x, y, r * 0.55f, true, line);
				break;
			// The cadastral marks pair an outline with a filled centre dot of 0.2r.
			case JKuiTextController.AS_MARK_ID_CHISEKI_HITUKAI:		//地籍筆界点
				canvas.drawCircle(x, y, r * 0.6f, line);
				canvas.drawCircle(x, y, r * 0.2f, fill);
				break;
			case JKuiTextController.AS_MARK_ID_CHISEKI_SANKAKU:		//三角点
				Triangle(canvas, x, y, r * 1.3f, false, line);
				canvas.drawCircle(x, y, r * 0.2f, fill);
				break;
			case JKuiTextController.AS_MARK_ID_CHISEKI_KIHONTAKA:	//基本多角点
				canvas.drawRect(x - r, y - r, x + r, y + r, line);
				canvas.drawCircle(x, y, r * 0.2f, fill);
				break;
			case JKuiTextController.AS_MARK_ID_CHISEKI_ZSANKAKU:	//補助三角点
				Triangle(canvas, x, y, r, false, line);
				canvas.drawCircle(x, y, r * 0.2f, fill);
				break;
			case JKuiTextController.AS_MARK_ID_CHISEKI_ZUKONTAKA:	//補助図根点
				canvas.drawCircle(x, y, r, line);
				canvas.drawCircle(x, y, r * 0.2f, fill);
				break;
			case JKuiTextController.AS_MARK_ID_CHISEKI_SAIBUZUKON:	//細部図根点
				canvas.drawCircle(x, y, r * 0.8f, line);
				// The horizontal line spans the circle's full diameter.
				canvas.drawLine(x - r * 0.8f, y, x + r * 0.8f, y, line);
				break;
			case JKuiTextController.AS_MARK_ID_3KAKUGYAKUBIG:
				Triangle(canvas, x, y, r * 1.5f, true, line);
				break;
			case JKuiTextController.AS_MARK_ID_CIRCLESMALL:
				canvas.drawCircle(x, y, r * 0.6f, line);
				break;
			case JKuiTextController.AS_MARK_ID_CIRCLESMALLMIN:
				canvas.drawCircle(x, y, r * 0.35f, line);
				break;
			default:
				// Unknown IDs fall back to the normal dot, so a new ID draws something instead of
				// nothing.
				canvas.drawCircle(x, y, r * 0.45f, fill);
				break;
		}
	}

	/** 中心(x,y)、外接円半径rの正三角形。gyakuなら下向き */
	private static void Triangle(Canvas canvas, float x, float y, float r, boolean gyaku, Paint p) {
		// s flips the triangle: the tip is at y−r (up, since canvas y grows downward) normally,
		// and at y+r when gyaku is set.
		float s = gyaku ? -1f : 1f;
		// 0.866 is about √3/2, which puts all three corners on the circle of radius r. For
		// example, r=10 gives a tip at (x, y−10) and base corners at (x±8.66, y+5).
		float dx = r * 0.866f;
		Path path = new Path();
		path.moveTo(x, y - s * r);
		path.lineTo(x + dx, y + s * r * 0.5f);
		path.lineTo(x - dx, y + s * r * 0.5f);
		path.close();
		canvas.drawPath(path, p);
	}

	/**
	 * Two diagonals across the square of half side r.
	 */
	private static void Batu(Canvas canvas, float x, float y, float r, Paint p) {
		canvas.drawLine(x - r, y - r, x + r, y + r, p);
		canvas.drawLine(x - r, y + r, x + r, y - r, p);
	}
}
