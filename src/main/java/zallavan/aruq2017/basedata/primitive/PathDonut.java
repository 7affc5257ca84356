/*
 * Builds a Path from vertices given twice, in screen coordinates for drawing and in drawing
 * coordinates for comparison. moveToHold starts a ring and lineToHold extends it. Both options are
 * off by default, and setNakanukiCheck also switches the fill rule.
 */
package zallavan.aruq2017.basedata.primitive;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * 図形描画用の Path（画面座標で描き、判定は図面座標で行う）
 * ・重複単点除外：直前と同じ図面座標の頂点は飛ばす
 * ・中抜き：輪の始点に戻った所で輪を閉じ、次の頂点から新しい輪を始める（EVEN_ODDで穴になる）
 */
public class PathDonut extends Path {
	boolean m_tyouhukuJogai = false;
	boolean m_nakanuki = false;

	boolean m_hasLast = false;
	double m_lastX = 0;
	double m_lastY = 0;
	double m_ringStartX = 0;
	double m_ringStartY = 0;
	boolean m_ringClosed = false;

	public void setTyouhukuTantenJogaiCheckFlg(boolean flg) {
		m_tyouhukuJogai = flg;
	}

	public void setNakanukiCheck(boolean flg) {
		m_nakanuki = flg;
		setFillType(flg ? FillType.EVEN_ODD : FillType.WINDING);
	}

	/** 輪の始点 (cx,cy:画面座標 docx,docy:図面座標) */
	public void moveToHold(float cx, float cy, double docx, double docy) {
		moveTo(cx, cy);
		m_ringStartX = docx;
		m_ringStartY = docy;
		m_ringClosed = false;
		m_lastX = docx;
		m_lastY = docy;
		m_hasLast = true;
	}

	public void lineToHold(float cx, float cy, double docx, double docy) {
		// Equality on drawing coordinates is exact, so two vertices that differ by any tiny amount
		// are both kept.
		if (m_tyouhukuJogai && m_hasLast && m_lastX == docx && m_lastY == docy) {
			return;
		}
		// After a ring has closed, the next vertex starts a new ring instead of drawing a
		// connecting line: for A B C D A E F G E, the second A closes the outer ring and E starts
		// the inner one.
		if (m_nakanuki && m_ringClosed) {
			moveToHold(cx, cy, docx, docy);
			return;
		}
		lineTo(cx, cy);
		m_lastX = docx;
		m_lastY = docy;
		m_hasLast = true;
		if (m_nakanuki && docx == m_ringStartX && docy == m_ringStartY) {
			close();
			m_ringClosed = true;
		}
	}

	public void drawPath(Canvas canvas, Paint paint) {
		canvas.drawPath(this, paint);
	}
}
