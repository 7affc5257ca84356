/*
 * Lets the user pick a navigation target by tapping the map and registers it as the current target
 * point. onSingleTapUpSnap resolves the tap in this order: a vertex from the screen buffer, then
 * the nearest registered target point within a scale-dependent radius, then the raw tap position
 * (this last step only when vertex snap is off). Each path leads to KanseiVector. KanseiVector
 * stores the point through NaviPointArrayUtil, refreshes the GNSS navigation area, clears the
 * reached flag, saves the config and ends the operation through onFinish. The list of registered
 * target points comes from getInitPointOption, which reads the main document's init-point data.
 */
package zallavan.aruq2026.operation;

import android.graphics.Canvas;
import android.view.MotionEvent;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.operation3.cmHenS2DirectScInterCaller;
import zallavan.aruq2026.util.NaviPointArrayUtil;

import selleNo.be.hm.base2.jkeisan;
import selleNo.environment.JTerminalEnviron;

/**
 * 目標点指定操作クラス
 */
public class cmHen4NaviPointSelect extends cmHenS2DirectScInterCaller {
    /**
     * Returned by isOpeKirikaeOk; starts true and changes only through setIsOpeKirikaeOk.
     */
    private boolean m_isOpeKirikaeOk = true;

    /**
     * Fallback name used when neither a snapped vertex nor a matched target point supplies a
     * non-empty name.
     */
    private static final String NAVI_FREE_POINT_NAME = "指定目標点";

    public cmHen4NaviPointSelect(ActAndAruqActivity pAppPointres, A2DView proc_HoldView) {
        super(pAppPointres, proc_HoldView);
    }


    /**
     * 「操作・・の選択」ようの名称
     */
    @Override
    public  String GetModeName(){
        return "目標点指定";
    }


    @Override
    public  void InitialingStart()
    {
        // These flags are assigned before super.InitialingStart() runs, so they are already set
        // during the base initialization.
        m_mainmapv_opeend_buttonenable = true;
        m_mainmapv_opePanelAllbuttonHide = true; //目標点画面ではオペレーションパネルを非表示にする
        m_mainmapv_apexsnap_switchenable = true;

        super.InitialingStart();
    }


    /**
     * 下請けメソッドとして用意
     * 定点があればその座標と名称を目標点にする
     * 定点がない場合は近傍の目標点、それもなければタップ位置を目標点にする
     **/
    @Override
    public boolean onSingleTapUpSnap(ApexFOne pdata,JDPoint dpoint){
        try {
            boolean apexflag1 = GetApexSnap();
            JDPoint dapex2= null;
            String naviPointName = NAVI_FREE_POINT_NAME;

            //定点をスナップする セット
            if(apexflag1 && pdata==null) {
                // Snap is on and no vertex was passed in, so this block either finds a vertex or
                // ends the tap here. When nothing is nearby it returns true without registering
                // anything, so in snap mode the raw tap position is never used.
                pdata = m_proc_HoldView.m_ScreenBufferVectorEX.GetApexF_Parent(dpoint.x, dpoint.y, m_proc_HoldView.m_IntefaceGetCalZahyoCCKK);
                //定点がないときは近傍の目標点を探す
                if(pdata==null )
                {
                    // No vertex under the tap, so the nearest registered target point is used
                    // instead, keeping its own name when it has one.
                    PointExtraP naviPoint = findNaviPointNearByScale(dpoint.x, dpoint.y, m_proc_HoldView.m_IntefaceGetCalZahyoCCKK);
                    if(naviPoint != null)
                    {
                        double dnax = jkeisan.suti_cut(naviPoint.m_x, 3, 1);
                        double dnay = jkeisan.suti_cut(naviPoint.m_y, 3, 1);
                        String targetPointName = (naviPoint.m_TenName != null && !naviPoint.m_TenName.isEmpty()) ? naviPoint.m_TenName : NAVI_FREE_POINT_NAME;
                        KanseiVector(dnax, dnay, targetPointName);

                        // KanseiVector has already ended the operation through onFinish; the
                        // shapes are reloaded and the view redrawn afterwards.
                        m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
                        m_proc_HoldView.invalidate();
                    }
                    return true;
                }
                // pdata is non-null here, so the block below replaces dapex2 with the vertex
                // coordinates.
                dapex2 = dpoint;
            }

            //また、点をスナップしない場合
            if(pdata==null )
            {
                // pdata is still null here only when vertex snap is off. The vertex lookup and the
                // target-point fallback are still tried, and only when both fail does the raw tap
                // position become the target.
                ApexFOne pdata2=m_proc_HoldView.m_ScreenBufferVectorEX.GetApexF_Parent(dpoint.x, dpoint.y, m_proc_HoldView.m_IntefaceGetCalZahyoCCKK);
                if(pdata2 != null) {
                    pdata = pdata2;
                } else {
                    PointExtraP naviPoint = findNaviPointNearByScale(dpoint.x, dpoint.y, m_proc_HoldView.m_IntefaceGetCalZahyoCCKK);
                    if(naviPoint != null)
                    {
                        double dnax = jkeisan.suti_cut(naviPoint.m_x, 3, 1);
                        double dnay = jkeisan.suti_cut(naviPoint.m_y, 3, 1);
                        String targetPointName = (naviPoint.m_TenName != null && !naviPoint.m_TenName.isEmpty()) ? naviPoint.m_TenName : NAVI_FREE_POINT_NAME;
                        KanseiVector(dnax, dnay, targetPointName);

                        m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
                        m_proc_HoldView.invalidate();
                        return true;
                    }
                    dapex2 = dpoint;
                }
            }

            // A found vertex takes priority over the tap position and supplies its name when that
            // name is non-empty; otherwise the fallback name stays.
            if(pdata != null) {
                dapex2 = new JDPoint();
                dapex2.x = pdata.m_x;
                dapex2.y = pdata.m_y;
                if(pdata.m_tenname != null && !pdata.m_tenname.isEmpty()){
                    naviPointName = pdata.m_tenname;
                }
            }


            dapex2.x = jkeisan.suti_cut(dapex2.x,3,1);
            dapex2.y = jkeisan.suti_cut(dapex2.y,3,1);


            //作成する
            if(!KanseiVector(dapex2.x,dapex2.y, naviPointName))
            {
                // KanseiVector returns false only after catching an exception; the reload and
                // redraw are then skipped.
                return false;
            }

            m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
            m_proc_HoldView.invalidate();
        }catch(Throwable e){
            // Exceptions here are only logged, and the method still reports the tap as handled.
            AppData.SCH2(e.toString());
        }
       return true;
    }

    /**
     * 画面の表示スケールに応じた範囲内で最も近い目標点を取得する
     * @param dx 計算座標X
     * @param dy 計算座標Y
     * @param pinterfcae 画面座標から計算座標への変換
     * @return 見つからない場合はnull
     */
    private PointExtraP findNaviPointNearByScale(double dx, double dy, A2DView.IntefaceGetCalZahyoCCKK pinterfcae){
        try{
            // Without a main document or a target list there is nothing to search, so null is
            // returned.
            IOInitPointOption inipointa = getInitPointOption();
            if(inipointa==null){
                return null;
            }
            if(inipointa.m_NaviPointArrays==null){
                return null;
            }

            // The radius starts as a screen distance. The screen points (-dNavi,-dNavi) and
            // (+dNavi,+dNavi) are converted to calculation coordinates, and the distance between
            // them is the diagonal of a square with side 2·dNavi. For example, if one screen unit
            // maps to 0.05 calculation units and dNavi is 10, the radius is sqrt(1²+1²) ≈ 1.414.
            double dNavi = JTerminalEnviron.GetResolutionRatioKantanF(10);
            JDPoint dpt1 = new JDPoint();
            JDPoint dpt2 = new JDPoint();
            pinterfcae.InterfcaeGetCalZahyoCtoK(0-dNavi,0-dNavi,dpt1);
            pinterfcae.InterfcaeGetCalZahyoCtoK(0+dNavi,0+dNavi,dpt2);
            double dlenth = Math.sqrt(Math.pow(dpt1.x - dpt2.x,2)+Math.pow(dpt1.y - dpt2.y,2));
            PointExtraP retpa = null;
            double dtyoku1 = Double.MAX_VALUE;
            //全目標点から最も近いものを探す
            for(int i=0;i<inipointa.m_NaviPointArrays.size();i++) {
                PointExtraP naviPoint = inipointa.m_NaviPointArrays.get(i);
                if(naviPoint==null){
                    continue;
                }
                double dtyoku  = Math.sqrt(Math.pow(naviPoint.m_x - dx,2)+Math.pow(naviPoint.m_y - dy,2));
                // A point qualifies only when strictly inside the radius. Among qualifiers the
                // closest wins, and on equal distance the earlier list entry is kept.
                if(dtyoku < dlenth && dtyoku  < dtyoku1)
                {
                    retpa = naviPoint;
                    dtyoku1 = dtyoku;
                }
            }
            return retpa;
        }catch (Throwable e){
            AppData.SCH2(e.toString());
            return null;
        }
    }


    /**
     * 下請けメソッドとして用意
     * ・スナップ設定による
     */
    @Override
    public  boolean onSingleTapUp(MotionEvent event)
    {

        // Passes the event to the base class's onSingleTapUpSnapB with false and reports the tap
        // as handled whatever the outcome.
        onSingleTapUpSnapB(event,false);
        return true;
    }

    /**
     * 目標点を登録する
     */
    public boolean KanseiVector(double ditemsX,double ditemsY)
    {
        // Passing null makes resolveTenName look the name up from the target list.
        return KanseiVector(ditemsX, ditemsY, null);
    }

    /**
     * Registers the point, clears the reached flag, saves the config at once and ends the
     * operation. It returns false only when one of these steps throws, and the later steps are
     * then skipped.
     */
    public boolean KanseiVector(double ditemsX,double ditemsY, String naviPointName)
    {
        try {
            double targetX = jkeisan.suti_cut(ditemsX,3,1);
            double targetY = jkeisan.suti_cut(ditemsY,3,1);
            String targetPointName = resolveTenName(targetX, targetY, naviPointName);

            NaviPointArrayUtil.setCurrentNaviPoint(targetPointName, targetX, targetY);//目標点を登録
            Brb3MainCadScreen gnssHenobj = pappPointa.GetCadScreenFromBroad2();
            gnssHenobj.setGnssTopNaviAria();
            AppData.m_Configsys.SetPropBoolean("目標点最新SEL_到達_", false);//一度目標点を指定したら、到達のフラグは降ろす
            AppData.ConfigsysSave();//ここで強制的にセーブする

            // Every successful registration therefore also closes this mode; onFinish refreshes
            // the navigation area again after OperationEND.
            onFinish();

            return true;
        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }
        return  false;
    }

    /**
     * 名称を補完する
     */
    private String resolveTenName(double targetX, double targetY, String naviPointName){
        try {
            // Name resolution order: the given non-empty name, then a target point whose cut
            // coordinates equal the given ones within 1e-9, then the fallback name.
            if (naviPointName != null && !naviPointName.isEmpty()) {
                return naviPointName;
            }
            IOInitPointOption inipointa = getInitPointOption();
            if(inipointa == null || inipointa.m_NaviPointArrays == null){
                return NAVI_FREE_POINT_NAME;
            }

            for(int i = 0; i < inipointa.m_NaviPointArrays.size(); i++){
                PointExtraP naviPoint = inipointa.m_NaviPointArrays.get(i);
                if(naviPoint == null){
                    continue;
                }
                // Both sides go through the same suti_cut call as KanseiVector, so a point picked
                // from the list compares equal to its own stored coordinates.
                double naviX = jkeisan.suti_cut(naviPoint.m_x,3,1);
                double naviY = jkeisan.suti_cut(naviPoint.m_y,3,1);
                if(Math.abs(naviX - targetX) < 1e-9 && Math.abs(naviY - targetY) < 1e-9){
                    if(naviPoint.m_TenName != null && !naviPoint.m_TenName.isEmpty()){
                        return naviPoint.m_TenName;
                    }
                }
            }
        }catch (Throwable e){
            //名称補完の失敗はエラーとして扱わない
        }
        return NAVI_FREE_POINT_NAME;
    }
    private IOInitPointOption getInitPointOption(){
        try{
            // Callers treat a null result as "no target list".
            if(AppData2.m_MainDocument==null){
                return null;
            }
            return AppData2.GetInitionPointData();
        }catch(Throwable e){
            AppData.SCH2(e.toString());
            return null;
        }
    }



    @Override
    public void onFinish(){
        try{
            // Ends the operation on the view's operation system before redrawing and refreshing
            // the GNSS navigation area.
            m_proc_HoldView.m_pOperationSystem.OperationEND();
            m_proc_HoldView.invalidate();
            Brb3MainCadScreen gnssHenobj = pappPointa.GetCadScreenFromBroad2();
            gnssHenobj.setGnssTopNaviAria();
        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }
    }
    @Override
    public void onCancel(){
        try{
            // Cancelling behaves the same as finishing; a point already registered stays
            // registered.
            onFinish();
        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }
    }


    /**
     * 操作に関するビジュアルな表示をする
     */
    @Override
    public void VirualDraw(Canvas canvas )
    {
        super.VirualDraw( canvas );
    }


    /**
     * アンドゥストックに対し
     * 許可にするか？
     */
    @Override
    public  boolean isUndoStock()
    {
        // Registering a target point never adds an undo entry.
        return false;
    }

    /**　操作切替（再選択）を許可するか　**/
    @Override
    public   boolean isOpeKirikaeOk(){	return m_isOpeKirikaeOk;}
    public   void setIsOpeKirikaeOk( boolean isOpeKirikaeOk){	m_isOpeKirikaeOk=isOpeKirikaeOk;}


}
