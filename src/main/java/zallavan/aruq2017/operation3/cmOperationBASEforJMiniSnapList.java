/*
 * Builds a modeless list of overlapping polygons, lets the user pick one, and hands the chosen
 * entry to a callback when OK is pressed. The outer class owns the list window and the view to
 * redraw. The inner PolygonSnapper owns the candidate list and the current pick. Tapping a row
 * stores the pick and redraws the view. OK passes the pick to the callback and then calls
 * clearApexList, which closes the window and resets all three fields.
 */
package zallavan.aruq2017.operation3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.modelessdlg.ModelessOfMiniList;
import zallavan.aruq2017.modelessdlg.StringArrayAdapterM;

import selleNo.be.hm.base2.JSimpleCallback;

import java.util.ArrayList;

public class cmOperationBASEforJMiniSnapList {		//MiniListによる重複ポリゴン処理クラス

	//child
	PolygonSnapper m_polygonsnapper = new PolygonSnapper();

	//parent
	A2DView m_proc_HoldView = null;

	public cmOperationBASEforJMiniSnapList(A2DView m_proc_HoldView){
		this.m_proc_HoldView = m_proc_HoldView;
	}

	/**
	 * Pairs one shape with an index; m_now_index starts at -1.
	 */
	public static class ArraysOfZukeiContentNumber {
		JZukeiContent m_jzukeiData = null;
		int m_now_index=-1;
	}
	/**
	 * Returns null both before any row is tapped and after clearApexList has run.
	 */
	public JZukeiContent GetRinsetPolygonVB(){
		if(m_polygonsnapper.m_RinsetPolygonB == null){
			return null;
		}
		return m_polygonsnapper.m_RinsetPolygonB.m_jzukeiData;
	}

////////////////////////////////////////////////
//mmmmmmm           MiniView			////////
	public ModelessOfMiniList m_miniSnapList = null;
	/**
	 * Delegates to the inner snapper, which replaces m_miniSnapList with a new window each time.
	 */
	public void onSingleTapUpPolygonSnapList(ActAndAruqActivity pappPointa
				, ArrayList<ArraysOfZukeiContentNumber> RinsetPolygons
					, JSimpleCallback.JSimpleCallbackObject onOKcallback){
		m_polygonsnapper.onSingleTapUpPolygonSnapList(pappPointa, RinsetPolygons,onOKcallback);
	}
	/**
	 * With no window it returns true at once; otherwise it returns the result of removeView. Both
	 * paths clear the window, the pick and the candidate list, so a later OK or GetRinsetPolygonVB
	 * sees nothing selected.
	 */
	public boolean clearApexList(){		//画面解除

		if(m_miniSnapList == null) return true;
		boolean bRet = true;
		try {
			bRet = m_miniSnapList.removeView();
		}catch(Throwable ex){

			// A throwing removeView still gets the same reset here, and bRet stays true because
			// the assignment never completed.
			if(m_polygonsnapper.m_RinsetPolygonB != null){
				m_proc_HoldView.invalidate();
			}
			m_miniSnapList = null;
			m_polygonsnapper.m_RinsetPolygonB = null;
			m_polygonsnapper.m_RinsetuPolygonList2 = null;
			return bRet;
		}
		if(m_polygonsnapper.m_RinsetPolygonB != null){
			m_proc_HoldView.invalidate();
		}
		m_miniSnapList = null;
		m_polygonsnapper.m_RinsetPolygonB = null;
		m_polygonsnapper.m_RinsetuPolygonList2 = null;
		return bRet;
	}
	public class PolygonSnapper {
		//Rinsetpolygon
		public ArrayList<ArraysOfZukeiContentNumber> m_RinsetuPolygonList2 = null;
		public ArraysOfZukeiContentNumber m_RinsetPolygonB = null;

		public void onSingleTapUpPolygonSnapList(ActAndAruqActivity pappPointa
				,ArrayList<ArraysOfZukeiContentNumber> RinsetPolygons
					, JSimpleCallback.JSimpleCallbackObject onOKcallback){

			try{
				m_RinsetuPolygonList2 = RinsetPolygons;		//面の重複ポリゴン

				m_miniSnapList = new ModelessOfMiniList(pappPointa , pappPointa.GetCadScreenFromBroad2());
				m_miniSnapList.SetCaption("重複ポリゴン選択");
				m_miniSnapList.SetOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						try {
							StringArrayAdapterM adpt = (StringArrayAdapterM) parent.getAdapter();
							//先頭2桁の番号から選択ポリゴンを取得
							int ixxx = Integer.parseInt(adpt.getItem(position).substring(0,2));
							m_RinsetPolygonB = m_RinsetuPolygonList2.get(ixxx);

							m_proc_HoldView.invalidate();
						}catch(Throwable ex){
							clearApexList();
						}
					}
				});
				m_miniSnapList.SetOnItemClickOKButton(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Pressing OK before tapping any row only repeats the prompt and leaves
						// the list open.
						if(m_RinsetPolygonB == null){
							Toast.makeText(pappPointa,"選択LISTから指示してください",Toast.LENGTH_SHORT).show();
							return;
						}
						// The callback runs before clearApexList, which sets m_RinsetPolygonB to
						// null.
						onOKcallback.CallbackJump(m_RinsetPolygonB);
						clearApexList();
					}
				});
				final ArrayList<String> liststr = new ArrayList<>();
				int cnt = m_RinsetuPolygonList2.size();
				// Rows are capped at 99 so every index fits two digits. With 150 candidates only
				// rows 00 to 98 are shown, and entries from 99 upward cannot be picked.
				if(cnt >= 100) cnt = 99;
				for(int ix=0; ix< cnt; ix++){
					String head = String.format("%02d ", ix);
					// A polygon with an empty name gets placeholder text after its index.
					if(m_RinsetuPolygonList2.get(ix).m_jzukeiData.GetName().compareTo("") == 0){
						liststr.add(head + "ポリゴン名なし");
					}else{
						liststr.add(head + m_RinsetuPolygonList2.get(ix).m_jzukeiData.GetName());
					}
				}
				m_miniSnapList.SetListStrings(liststr,4);

				Toast.makeText(pappPointa,"選択LISTから指示してください",Toast.LENGTH_SHORT).show();

			}catch(Throwable ex){
				// Any setup failure is logged with the "107#" tag; m_miniSnapList may already hold
				// the new window at that point.
				AppData.SCH2(ex.toString() + "107#");
			}
		}
	}						// class PolygonSnapper
}
