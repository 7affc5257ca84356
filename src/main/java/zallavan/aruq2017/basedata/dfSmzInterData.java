/*
 * One schema item, built by cmLoadOfSmz both when it parses lines and when it pads lists to eight
 * items.
 */
package zallavan.aruq2017.basedata;

import java.util.ArrayList;

/**
 * 属性スキーマの1項目（属性名と選択肢）
 */
public class dfSmzInterData {
	public int m_type = 1;							//項目の種類（1:選択肢から選ぶ／手入力）
	public String m_Title = "";						//属性名
	public ArrayList<String> m_zokuSelecters = null;	//選択肢（無い時は null）

	/** 1項目を作る */
	public static dfSmzInterData newOfOneItem(int type, String title, ArrayList<String> selecters) {
		dfSmzInterData one = new dfSmzInterData();
		one.m_type = type;
		one.m_Title = title;
		// The given list itself is kept, not copied, so later changes to it show through here.
		one.m_zokuSelecters = selecters;
		return one;
	}
}
