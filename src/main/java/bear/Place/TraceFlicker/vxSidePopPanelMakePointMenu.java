/*
 * A point-making pop-up menu. The constructor wires three buttons to this panel's own click
 * handler and hides the traceflic_rassel_waku_parent4 and parent5 frames, passing any setup error
 * to AppData.SCH2. Each click first clears the shown panes with RemoveViewingClearBX(true) and
 * then opens the matching point-entry screen.
 */
package bear.Place.TraceFlicker;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.broadsupport3.Brb3ZPopBreakSetEdit3NewtenA;
import zallavan.broadsupport3.Brb3ZPopBreakSetEdit4NewtenLatLonA;

public class vxSidePopPanelMakePointMenu extends vxSidePopPanelVision implements View.OnClickListener
{

	public vxSidePopPanelMakePointMenu(Context context, int resid,vxSidePopMenuCallBack mcs)
	{
		super(context, resid,mcs);

		try 
		{
			Button btn1 = (Button) findViewById(R.id.traceflic_tenmake);
			Button btn2 = (Button) findViewById(R.id.traceflic_zahyoinput_ten);
			Button btn4 = (Button) findViewById(R.id.traceflic_zahyoinput_latlon);
			
			View  viewSpenMenu = (View)findViewById(R.id.traceflic_rassel_waku_parent4);
			viewSpenMenu.setVisibility(View.GONE);
			viewSpenMenu = (View)findViewById(R.id.traceflic_rassel_waku_parent5);
			viewSpenMenu.setVisibility(View.GONE);


			btn1.setOnClickListener(this);
			btn2.setOnClickListener(this);
			btn4.setOnClickListener(this);
		} 
		catch (Throwable ee) 
		{
			AppData.SCH2(ee.toString());
		}
	}

	
	@Override
	public void onClick(View btntempo)
	{ 
		try 
		{
			int id = btntempo.getId();

			if (id == R.id.traceflic_tenmake)  //頂点としてcad画面か表示可能
			{
				RemoveViewingClearBX(true);
				Brb3MainCadScreen oOpenDispath = pappPointa.GetCadScreenFromBroad2();
				// Simulates a tap on the CAD screen's bottom navigation by passing it the
				// make-apex view, so the existing handler takes that branch.
				oOpenDispath.m_Br3BottomNaviArea.onClick(oOpenDispath.m_Br3BottomNaviArea.findViewById(R.id.bottom_sheet_free_sub_make_apex));
			} 
			else if (id == R.id.traceflic_zahyoinput_ten) 
			{
				RemoveViewingClearBX(true);
				// Pushes the coordinate-entry screen 100 ms later through the activity's static
				// handler, after the menu has been cleared.
				ActAndAruqActivity.m_handler.postDelayed((new Runnable() 
				{
					public void run() 
					{
						pappPointa.m_axBroad3Change.PushView(Brb3ZPopBreakSetEdit3NewtenA.class.toString(),true);
					}
				}), 100);
			}   		
			else if (id == R.id.traceflic_zahyoinput_latlon) 
			{
				RemoveViewingClearBX(true);
				// Pushes the latitude/longitude entry screen at once, without the delay that the
				// coordinate branch uses.
				Brb3ZPopBreakSetEdit4NewtenLatLonA oOpenDispath = (Brb3ZPopBreakSetEdit4NewtenLatLonA)pappPointa.m_axBroad3Change.PushView(Brb3ZPopBreakSetEdit4NewtenLatLonA.class.toString(),true);
			}
		}
		catch (Throwable ee) 
		{
			AppData.SCH2(ee.toString());
		}
	
	} 
	
	
}
