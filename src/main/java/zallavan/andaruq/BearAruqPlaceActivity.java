/*
 * An activity that, after creation, runs the parent's normal start-up. When
 * AppBearuqApplication.m_xOperationalHandling is non-zero it instead restores the drawing screen
 * after the process was stopped by the system.
 */
package zallavan.andaruq;


public class BearAruqPlaceActivity extends ActAndAruqActivity
{
    @Override
    public void onCreateAfterH4() {

        if(AppBearuqApplication.m_xOperationalHandling == 0){
            super.onCreateAfterH4();
        }else {
            // On the recovery path the notice is shown after 200 ms. If saved display data exists,
            // it is reattached, the clip rect is reset to the full base rect, the scale is
            // recomputed and the view scrolls to the stored centre. That centre must be "x,y" with
            // two numbers, or parsing throws.
            m_handler.postDelayed(() ->{

                Toast.makeTextPostShow(this,         "OSにより強制停止していましたが、復旧処理を行いました。",1);
            }, 200);

            A2DView m2DView = GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView;
            if(AppBearuqApplication.m_BackupHyouzidat != null){
                m2DView.mp_mapDisp.m_Hyouzidat = AppBearuqApplication.m_BackupHyouzidat;
                m2DView.mp_mapDisp.m_DrawClipRect.SetRect(0,0,
                        m2DView.GetBasisProRect().Width(),
                        m2DView.GetBasisProRect().Height()
                        );
                m_Aruq2DContenaView.m2DView.mp_mapDisp.ScaleKeisanEX();
                String sProp = AppData2.GetInitionPointData().m_center_xy;
                String sVal[] = sProp.split(",");
                double x= Double.parseDouble(sVal[0]);
                double y= Double.parseDouble(sVal[1]);
                m_Aruq2DContenaView.m2DView.Tyoten_ScrollInvaliReDraw(x,y);
            }else{
                m2DView.InitScreenBearuq();
            }

            m_OnPauseingUpdateSave_Enable = true;




        }

    }

    /**
     * This override is empty, so the parent's version of this step does not run.
     */
    @Override
    public void onCreateAfterH3() {



    }


}
