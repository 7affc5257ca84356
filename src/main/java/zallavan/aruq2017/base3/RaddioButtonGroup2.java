/*
 * Makes a set of radio buttons under one parent ViewGroup behave as a single-choice group. It does
 * this by keeping parallel lists of view IDs and caller-chosen index values, and by registering
 * itself as each button's click listener. A click unchecks every listed button, checks the clicked
 * one, and then forwards the click to the parent if the parent is itself an OnClickListener. The
 * parent must be set before any add call, because adding looks the button up under it. Lookups
 * between ID and index are linear scans over the two lists.
 */
package zallavan.aruq2017.base3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import zallavan.andaruq.AppData;

import java.util.ArrayList;

//ViewPagerで使用する ラジオボタングループコントロール
//RadioButton は１つしかチェックできないのでイベント等でチェックを変更する場合
//親（通常はlayoutほ表示・・・★）へ「OnClickListener」をimplements で実装し
//追加した全ラジオボタンにsetOnClickListenerで登録すればイベントを処理できる
public class RaddioButtonGroup2 implements View.OnClickListener
{
	/**
	 * Parallel to m_indexa_lists: position i in both lists describes one button, and every add
	 * method appends to both.
	 */
	ArrayList<Integer>	m_id_lists 		 =null;
	ArrayList<Integer>	m_indexa_lists   =null;
	ViewGroup		m_viewParents=null;
	boolean			m_parent_click=false;
	public RaddioButtonGroup2()
	{
		m_id_lists 	 	=new ArrayList<>();
		m_indexa_lists  =new ArrayList<>();
	}
    public void setInitialParent2(ViewGroup viewParents,boolean parent_click)
    {
        m_viewParents=viewParents;
        m_parent_click=parent_click;
    }
	public void setInitialParent(ViewGroup viewParents)
	{
		m_viewParents=viewParents;
	}
	public void clear()
	{
		m_id_lists.clear();
		m_indexa_lists.clear();
	}
	/**
	 * Returns the index value paired with the first matching ID, or -1 when the ID was never
	 * added.
	 */
	public int GetCtrlIdToIndex(int idval) {
		int count =m_id_lists.size();
		for(int index=0;index<count;index++) {
			if(m_id_lists.get(index)==idval) {return(m_indexa_lists.get(index));}
		}
		return(-1);
	}

	/**
	 * Reverse lookup; it returns 0 rather than -1 when no button has that index value.
	 */
	public int GetIndexToCtrlId(int indexaVal) {
		int count =m_indexa_lists.size();
		for(int index=0;index<count;index++) {
			if(m_indexa_lists.get(index)==indexaVal) {return(m_id_lists.get(index));}
		}
		return(0);
	}
	//ラジオボタンを追加
	public void addId(int val)
	{
		// addId pairs the ID with itself, so for such buttons the index value equals the view ID.
		m_id_lists.add(val);
		m_indexa_lists.add(val);
		// findViewById must find the view under the current parent, or this line throws before the
		// click listener is set.
		m_viewParents.findViewById(val).setOnClickListener(this);
	}
	public void addIdIdexa(int idVal,int IndexaVal)
	{
		m_id_lists.add(idVal);
		m_indexa_lists.add(IndexaVal);
		m_viewParents.findViewById(idVal).setOnClickListener(this);
	}
	//選択されたものを設定する
	public void setCheck(int idVal)
	{
		// Every listed button is unchecked, and a failed lookup or cast is only logged. Then idVal
		// is checked outside the try, so an ID that is not a RadioButton under the parent throws
		// there.
		for(int idval:m_id_lists)
		{
			try {
				((RadioButton) m_viewParents.findViewById(idval)).setChecked(false);
			}
			catch (Throwable e)
			{
				AppData.SCH2(e.toString()); 	//ログ出力
			}
		}
		((RadioButton)m_viewParents.findViewById(idVal)).setChecked(true);
	}
	/**
	 * Checks the first button whose index value matches; an unknown index changes nothing.
	 */
	public void setCheckIndexa(int indexa)
	{
		int count =m_indexa_lists.size();
		for(int index=0;index<count;index++)
		{
			if(m_indexa_lists.get(index)==indexa)
			{
				setCheck(m_id_lists.get(index));
				break;
			}
		}
	}

	/**
	 * Returns the view ID of the first checked button in add order, or -1 if none is checked.
	 */
	public int getCheck()
	{

		for(int idval:m_id_lists)
		{
			try {
				if(((RadioButton)m_viewParents.findViewById(idval)).isChecked())
				{
					return(idval);
				}
			}
			catch (Throwable e)
			{
				AppData.SCH2(e.toString()); 	//ログ出力
			}
		}
		return(-1);
	}
	/**
	 * Same scan as getCheck, but it returns the paired index value instead of the ID.
	 */
	public int getCheckIndexa()
	{
		int count =m_id_lists.size();
		for(int index=0;index<count;index++)
		{
			try {

				if(((RadioButton)m_viewParents.findViewById(m_id_lists.get(index))).isChecked())
				{
					return(m_indexa_lists.get(index));
				}
			}
			catch (Throwable e)
			{
				AppData.SCH2(e.toString()); 	//ログ出力
			}
		}
		return(-1);
	}
	@Override
	public void onClick(View v) {
		//2重イベント
		setCheck(v.getId());
		// Runs after setCheck, so a parent listener already sees the new checked state.
		if(m_viewParents instanceof android.view.View.OnClickListener) {
			((View.OnClickListener)m_viewParents).onClick(v);
		}
	}

}
