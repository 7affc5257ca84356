/*
 * Extends the radio group so each button has two "on" backgrounds, one "off" background and a
 * click counter. Clicking the already-selected button toggles it between the two on images.
 * Clicking any other button resets every other button to its off image and a zero count.
 * addFullData is the only add method that fills the drawable and counter lists, and setCheck reads
 * those lists by position. So groups meant for setCheck must be built with addFullData alone.
 * Index values are also used as list positions, so they must be 0, 1, 2 and so on in add order.
 * GetClickCount reports the selected button's counter (1 or 2), or -1 when nothing is checked.
 */
package zallavan.aruq2017.base3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import zallavan.andaruq.AppData;

import java.util.ArrayList;

//ViewPagerで使用する ラジオボタングループコントロール ( 拡張版 )
//RadioButton は１つしかチェックできないのでイベント等でチェックを変更する場合
//親（通常はlayoutほ表示・・・★）へ「OnClickListener」をimplements で実装し
//追加した全ラジオボタンにsetOnClickListenerで登録すればイベントを処理できる
//
//ＧＵＩ画面でFull-Sort-Sにぴったりのクラス
public class RaddioButtonGroupFSortS extends RaddioButtonGroup2
{
//	m_id_lists 				(ID順)
//	m_id_CkickCounter		(ID順)
// 	ResKanri					(ID順)

	static int m_Debug	=0;

	/**
	 * One ResKanri per addFullData call, at the same position as its ID in m_id_lists.
	 */
	ArrayList<ResKanri>	m_id_res_lists			=null;
	/**
	 * Per-button state: 0 means not selected by a click, while 1 and 2 show which on image is
	 * displayed.
	 */
	ArrayList<Integer>	m_id_CkickCounter		=null;	//クリック回数
	
	/**
	 * The three backgrounds of one button: first on image, second on image, and off image.
	 */
	static class ResKanri {
		Drawable m＿CheckResOn1	=null;
		Drawable m＿CheckResOn2	=null;
		Drawable m＿CheckResOff	=null;
	}

	;
	public RaddioButtonGroupFSortS()
	{
		// These replace the lists the parent constructor created and add the two lists this class
		// needs.
		m_id_lists 	 	=new ArrayList<>();
		m_indexa_lists  =new ArrayList<>();
		m_id_res_lists  =new ArrayList<>();
		m_id_CkickCounter=new ArrayList<>();
	}
	@Override
	public void setInitialParent2(ViewGroup viewParents, boolean parent_click)
	{
		m_viewParents=viewParents;
		m_parent_click=parent_click;
	}

	@Override
	public int GetCtrlIdToIndex(int idval) {
		int count =m_id_lists.size();
		for(int index=0;index<count;index++) {
			if(m_id_lists.get(index)==idval) {return(m_indexa_lists.get(index));}
		}
		return(-1);
	}
	//ラジオボタンを追加
	@Override
	public void addId(int val)
	{
		m_id_lists.add(val);
		m_indexa_lists.add(val);
		m_viewParents.findViewById(val).setOnClickListener(this);
	}
	@Override
	public void addIdIdexa(int idVal,int IndexaVal)
	{
		m_id_lists.add(idVal);
		m_indexa_lists.add(IndexaVal);
		m_viewParents.findViewById(idVal).setOnClickListener(this);
	}
	public void addFullData(int idVal, int IndexaVal,int resOn1,int resOn2,int resOff) {
		m_id_lists.add(idVal);
		m_indexa_lists.add(IndexaVal);
		m_viewParents.findViewById(idVal).setOnClickListener(this);
		
		ResKanri motMode=new ResKanri();
		Drawable  origiOn1   	= m_viewParents.getResources().getDrawable(resOn1, null);
		{
			Drawable copy=null;
			if(origiOn1!=null) {
				// getConstantState().newDrawable().mutate() gives this button its own Drawable
				// instance, so changing it does not change other users of the same resource.
				copy = origiOn1.getConstantState().newDrawable().mutate();
			}
			motMode.m＿CheckResOn1= copy;
		}
		{
			Drawable  origi   	= m_viewParents.getResources().getDrawable(resOn2, null);
			Drawable copy=null;
			//On1の取得結果で判定する
			if(origiOn1!=null) {
				copy = origi.getConstantState().newDrawable().mutate();
			}
			motMode.m＿CheckResOn2	= copy;
		}
		{
			Drawable  origi   	= m_viewParents.getResources().getDrawable(resOff, null);
			Drawable copy=null;
			if(origi!=null) {
				copy = origi.getConstantState().newDrawable().mutate();
			}
			motMode.m＿CheckResOff= copy;
		}
		
		m_id_res_lists.add(motMode);
		// New buttons start at 0, so their first click shows the first on image.
		m_id_CkickCounter.add(0);
	}

	//選択されたものを設定する
	@Override
	public void setCheck(int oid)
	{
		//ID順
		int idxNo	=GetCtrlIdToIndex(oid);
		
		// The index of the selection before this click; comparing it with idxNo shows whether the
		// same button was clicked again.
		int	 idxNo_checked=getCheckIndexa();	//TEST☆
		int count =m_id_lists.size();
		// Every button except a re-clicked, already-selected one is unchecked, gets a zero count
		// and its off image. The re-clicked button keeps its count so the cycle below can advance
		// it.
		for(int idval=0;idval<count;idval++) {
			try {
				
				//同じオブジェク
				if( (idxNo==idval) && (idxNo==idxNo_checked) ){
					m_Debug++;//ブレークポイント用　・・・★
				}
				else
				{
					((RadioButton)m_viewParents.findViewById(m_id_lists.get(idval))).setChecked(false);			//チェックを外す
					m_id_CkickCounter.set(idval,0);//クリック回数
					((RadioButton)m_viewParents.findViewById(m_id_lists.get(idval))).setBackground(m_id_res_lists.get(idval).m＿CheckResOff);
				}
				
				
			}
			catch (Throwable e)
			{
				AppData.SCH2(e.toString()); 	//ログ出力
			}
		}
		((RadioButton)m_viewParents.findViewById(oid)).setChecked(true);//オンに
		
		
		// The count goes 0→1 (On1), then 1→2 (On2), then 2→1 (On1). Example: a first click on B
		// shows On1; a second shows On2; a third shows On1 again. Clicking A then resets B to 0
		// and the off image. An oid that was never added gives idxNo -1, and get(-1) throws.
		int sCounter1=m_id_CkickCounter.get(idxNo);
		if(sCounter1==0){
			sCounter1++;
			m_id_CkickCounter.set(idxNo,sCounter1);//クリック回数
			((RadioButton)m_viewParents.findViewById(oid)).setBackground( m_id_res_lists.get(idxNo).m＿CheckResOn1);
		}
		else if(sCounter1==1){
			sCounter1++;
			m_id_CkickCounter.set(idxNo,sCounter1);//クリック回数
			((RadioButton)m_viewParents.findViewById(oid)).setBackground( m_id_res_lists.get(idxNo).m＿CheckResOn2);
		}
		else if(sCounter1==2) {
			sCounter1=1;
			m_id_CkickCounter.set(idxNo,sCounter1);//クリック回数
			((RadioButton)m_viewParents.findViewById(oid)).setBackground( m_id_res_lists.get(idxNo).m＿CheckResOn1);
		}
		
	}
	
	//選択されているもののクリック回数を返す
	public int GetClickCount(int oid)
	{
		//選択されている状態を取得する
		int idxNo=getCheckIndexa();
		//選択されていない場合
		if(idxNo==-1){return(-1);}
		//選択されるもの回数を返す
		return(m_id_CkickCounter.get(idxNo));
	}
	

	
	//選択されたものを設定する
	@Override
	public void setCheckIndexa(int indexa)
	{
		//クリックカウントを全部リセットをする
		int count =m_indexa_lists.size();
		// Zeroing every count first makes the target start at On1, even if it was already
		// selected.
		for(int idval=0;idval<count;idval++) {
			m_id_CkickCounter.set(idval,0);
		}
		// indexa is used as a position in m_id_lists, and the click goes through onClick so the
		// parent listener is notified as well.
		int id =m_id_lists.get(indexa);
		onClick(m_viewParents.findViewById(id));
	}
	
	@Override
	public int getCheck()
	{
		// Returns the view ID of the first checked button in add order, or -1; lookup failures are
		// logged and skipped.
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
	

	@Override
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
	//ＩｄＩｎｄｅｘＡに適用されるイベント
	@Override
	public void onClick(View v) {
		//2重イベント
		setCheck(v.getId());
		// Forwarded after setCheck, so the parent sees the updated checked state and backgrounds.
		if(m_viewParents instanceof android.view.View.OnClickListener) {
			((View.OnClickListener)m_viewParents).onClick(v);
		}
	}
}
