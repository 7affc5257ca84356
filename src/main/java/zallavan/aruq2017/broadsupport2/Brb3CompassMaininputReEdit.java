/*
 * Reopens an existing compass traverse for editing. Once the layout is ready it reads the traverse
 * being edited and chooses which record to show. It then checks the start and end points against
 * drawing slot 0, replaces stored coordinates with the drawing's current ones, and reports every
 * change in one dialog. After that it rebuilds the arrays through FullArrayRemaker, attaches the
 * compass event listener when the signal controller reports a connection, locks onto the end point
 * and sets the trupulse mode from a marker file. Leaving is routed through the "観測キャンセル"
 * context-menu item rather than OnCancel.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import zallavan.andaruq.ActzContextMenuSupport;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import zallavan.aruq2017.cpscalculation.FullArrayRemaker;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;

import java.io.File;

public class Brb3CompassMaininputReEdit extends  Brb3CompassMaininput
{
    /**
     * Static, so it counts constructions across every instance of this class, not per screen.
     */
    static int m_Debug = 0;

    public Brb3CompassMaininputReEdit(Context context )
    {
        super( context);
        m_Debug++;


    }

    @Override
    protected void OnLayoutInitialAfter() {
        // Any Throwable below is only logged through AppData.SCH2, and whatever setup steps remain
        // are skipped.
        try{
            //前回の親EDITテーブルから再作業
            m_Tenmei_CountDown = AppData.m_Configsys.GetPropBoolean("pCompassTenRenbanIncMode");

            CpsTableAndroid nowCps = AppData2.GetEdittingCompassData();
            // Holds the largest number StringToBackSuuzi returns over all point names; it stays -1
            // when the traverse has no points.
            int maxTenNo = -1;
            for( int i = 0;i < nowCps.m_pointArray.size();i++ ){
                int thiTe = jbase.StringToBackSuuzi(nowCps.m_pointArray.get(i).m_MokuName);
                if( thiTe > maxTenNo ) maxTenNo = thiTe;
            }


            SpinnerSetKyokai();
            SpinnerSetKuisyu();


            //始点はそのまま
            ApexFOne NewStartPoint = GetCpsEditingData().m_StartPoint;
            //真北角度は変更可能として、初期値を与える
            String mak = GetCpsEditingData().m_makitaKobetsu;
            if( jbaseMoji.DoubleCheck(GetCpsEditingData().m_makitaKobetsu) == false  ){
                double deff = AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");
                GetCpsEditingData().m_makitaKobetsu = String.format("%.2f", deff);
            }

            //最後のを表示点とする。但し、終了点であることが多いので、前詰めした方がよい
            int maxTen = GetCpsEditingData().m_pointArray.size();
            if( maxTen > 0 ) {
                if( GetCpsEditingData().m_EndPoint != null ) {
                    if( GetCpsEditingData().m_EndPoint.m_tenname.compareTo(GetCpsEditingData().m_pointArray.get(maxTen - 1).m_MokuName) == 0 ) {
                        maxTen--;
                    }
                }
            }

            TextView dispa = (TextView) findViewById(R.id.pagecurrentdispall);
            // The "/N" total always uses the full record count, not the adjusted maxTen.
            dispa.setText( "/" + String.valueOf(GetCpsEditingData().m_pointArray.size()) );
            SetDisplay(maxTen,new StringBuilder() );

            String opo = String.format( " 真北角: %.2f ", Double.parseDouble( GetCpsEditingData().m_makitaKobetsu ) );
            TextView dispa2 = (TextView) findViewById(R.id.endten_henkakutext);
            dispa2.setText( opo );


            IOJZukeiContent centralApex = AppData2.GetZukeidata(0);

            // The start point must exist in the drawing. If it does not, the dialog's dismissal
            // calls CompassExit and the return skips the rest of the setup.
            ApexFOne chkPoitn = centralApex.GetApexFromBspstring(GetCpsEditingData().m_StartPoint.getID());
            if( chkPoitn == null ){
                String lasermsg = String.format("始点[%s]が見つかりません。\n編集開始できません。",GetCpsEditingData().m_StartPoint.m_tenname );
                AppData.SCH2( lasermsg );
                //ポップアップ処理で画面終了
                JAlertDialog2.showHaiDismiss(pappPointa, "確認", lasermsg  ,new Dismiss2() {
                    @Override
                    public void DissmasFunction(Bundle bundle, boolean isOKFlag){
                        CompassExit();
                    }
                });
                return;
            }
            StringBuilder logkaki= new StringBuilder();
            //始点座標チェック
            chkPoitn = centralApex.GetApexFromBspstring(GetCpsEditingData().m_StartPoint.getID());
            // If any coordinate differs by jkeisan.EQ, the start point is replaced by a copy of
            // the drawing's apex, so every computed point of the route moves with it.
            if( jkeisan.EQ(chkPoitn.m_x , GetCpsEditingData().m_StartPoint.m_x ) == false ||
                    jkeisan.EQ(chkPoitn.m_y , GetCpsEditingData().m_StartPoint.m_y ) == false ||
                    jkeisan.EQ(chkPoitn.m_z , GetCpsEditingData().m_StartPoint.m_z ) == false )
            {
                logkaki.append(String.format("始点[%s]の座標が変わっています。コンパス路線全体の位置が変わります。\n",GetCpsEditingData().m_StartPoint.m_tenname));
                //起算点は上記に従う
                GetCpsEditingData().m_StartPoint = (ApexFOne) cmCopyUtil.deepCopy(chkPoitn);
            }

            //終点は製図情報の方に同じ座標の点があるかどうか
            if( GetCpsEditingData().m_EndPoint != null ) {
                chkPoitn = centralApex.GetApexFromBspstring(GetCpsEditingData().m_EndPoint.getID());
                if( chkPoitn == null ) {
                    logkaki.append( String.format("終点[%s]が見つかりません。閉合計算は行いません。",GetCpsEditingData().m_EndPoint.m_tenname));
                    GetCpsEditingData().m_EndPoint = null;
                }else {
                    if( jkeisan.EQ(chkPoitn.m_x , GetCpsEditingData().m_EndPoint.m_x ) == false ||
                            jkeisan.EQ(chkPoitn.m_y , GetCpsEditingData().m_EndPoint.m_y ) == false ||
                            jkeisan.EQ(chkPoitn.m_z , GetCpsEditingData().m_EndPoint.m_z ) == false )
                    {
                        logkaki.append(String.format("終点[%s]の座標が変わっています。誤差配布量に影響します。",GetCpsEditingData().m_EndPoint.m_tenname));
                        // Stores the result of cmCopyUtil.deepCopy instead of the drawing's own
                        // apex object.
                        ApexFOne EndPointNew = (ApexFOne) cmCopyUtil.deepCopy(chkPoitn);
                        GetCpsEditingData().m_EndPoint = EndPointNew;
                    }
                }
            }
            // All start and end messages are gathered in logkaki so the user sees a single dialog
            // rather than one per issue.
            if( logkaki.length() > 0 ){
                JAlertDialog2.showHai(pappPointa, "確認", logkaki.toString());
            }


            FullArrayRemaker remaker = new FullArrayRemaker( GetCpsEditingData() );
            StringBuilder erroo = new StringBuilder();
            // If RecalTigerSup fails, its error text is toasted and the return skips the redraw,
            // compass hookup, end-point lock and marker-file check.
            if( remaker.RecalTigerSup( erroo ) == false ){
                Toast.makeText( pappPointa , erroo.toString() , Toast.LENGTH_SHORT ).show();
                return;
            }

            //削除などによってv2dview表示が変化している場合に対策採用。
            pappPointa.m_Aruq2DContenaView.m2DView.invalidate();


            // The compass event is attached only when a controller exists and GetConnection
            // reports true.
            if( this.pappPointa.GetASignalControlBtCompass() != null &&
                    this.pappPointa.GetASignalControlBtCompass().GetConnection() ){
                pappPointa.GetASignalControlBtCompass().SetEvent( m_LaerCompassEcnet );
            }

            //終了点にロックオン　ここから
            if( findViewById( R.id.endten_free).getVisibility() == View.INVISIBLE ){
                // An invisible endten_free control is collapsed to GONE so it no longer takes
                // layout space.
                findViewById( R.id.endten_free).setVisibility(View.GONE);
            }

            //★終了点を合わせに行って　ここから
            EndPointOperateEnd( GetCpsEditingData().m_EndPoint , true );
            //★終了点を合わせに行って　ここまで
            //終了点にロックオン　ここまで

            m_trupulse_cm_mode = false;
            // Trupulse cm mode is reset on every setup and becomes true only if a file named
            // "trupulsecm" exists at the path returned by jbase.CheckSDCard.
            File f = new File(jbase.CheckSDCard() + "trupulsecm");
            if( f.exists() ){
                m_trupulse_cm_mode = true;
            }



        }catch( Throwable e ){
            AppData.SCH2( e.toString());
        }
    }

    @Override
    public void OnCancel()
    {
        // Back/cancel does not close re-editing here; it only points the user to the menu item.
        String plainmsg = "コンパス機能の終了はメニューから「観測キャンセル」を選択してください。";
        JAlertDialog2.showHai(pappPointa, "確認", plainmsg);
    }


    //コンテキストメニュー
    @Override
    void SetrecordAllDeleteMenu(ContextMenu menu , int context_id){
        // context_id++ is post-increment, so this item takes the incoming id and the debug item
        // takes the next one. CompassExit runs only when the confirmation dialog returns OK.
        pappPointa.m_ContextSupporter.CallBackActivityResultRegistO2(  menu,"観測キャンセル",context_id++, null, new ActzContextMenuSupport.JActivityContextMenuCallback() {
            @Override
            public void CallbackJump(Object x) {

                JAlertDialog2.showMessageType2Dismiss(pappPointa, "再編集終了確認", "変更をキャンセルして戻ります。よろしいですか？",
                        "はい", "キャンセル", new Dismiss2() {
                            @Override
                            public void DissmasFunction(Bundle bundle, boolean isOKFlag){
                                if( JAlertDialog2.isOk(bundle, isOKFlag) )
                                {
                                    CompassExit();
                                }

                            }
                        }
                );
            }
        });
        // The delete-all item is registered only in debug mode.
        if( AppData.GetDebugMode() ) {
            //一括削除　コンパス設計点も削除
            pappPointa.m_ContextSupporter.CallBackActivityResultRegistO2(menu, "全レコード一括削除", context_id++, null,
                    new ActzContextMenuSupport.JActivityContextMenuCallback() {
                        @Override
                        public void CallbackJump(Object x) {

                            JAlertDialog2.showMessageType2Dismiss(pappPointa, "削除確認", "レコードと共にコンパス生成点も削除されます。よろしいですか？",
                                    "はい", "キャンセル", new Dismiss2() {
                                        @Override
                                        public void DissmasFunction(Bundle bundle, boolean isOKFlag) {
                                            if (JAlertDialog2.isOk(bundle, isOKFlag)) {
                                                // The order matters: the records are cleared and
                                                // committed through KakuteiCompass, then
                                                // TantenDeleteClass runs on drawing 0. Only after
                                                // that does CompassExit close the screen and the
                                                // view reload and redraw.
                                                GetCpsEditingData().m_pointArray.clear();
                                                StringBuilder seikakuerror = new StringBuilder();
                                                KakuteiCompass(null, seikakuerror, null);

                                                StringBuilder errstring = new StringBuilder();
                                                IOJZukeiContent zukei0 = AppData2.GetZukeidata(0);
                                                TantenDeleteClass.saitekika_TantenSynchroDelTCHS(pappPointa, zukei0, errstring);

                                                CompassExit();

                                                //画面転写
                                                pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                                                pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
                                            }
                                        }
                                    }
                            );
                        }
                    });
        }

    }




}
