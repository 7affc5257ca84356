/*
 * Shows the apexes of one line or polygon record, the entry of m_initStruct.m_ZukeiContetArray at
 * m_initStruct.m_recNum, in two RecyclerViews that share one row list, under a header of name,
 * apex count, distances and, for polygons, area and closure ratio. InitiHeadderDataMake fills
 * m_initStruct.m_calinngCache and the header for the current record, and makeAdapter reads that
 * cache, so the header step must run first whenever m_recNum changes. Held step buttons move
 * m_recNum in a ring and defer the list rebuild until release. Menu and button handlers snap the
 * CAD view to an apex, open attribute editors, delete shapes or clear a polygon flag, editing the
 * document inside pappPointa.DocumentSaveBackupStCallB callbacks and then reloading the 2D view.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.cpscalculation.JHeigousaCal2018;
import zallavan.aruq2017.cpscalculation.JKyoriKeisan;
import zallavan.aruq2017.cpscalculation.JSearchHokoKyori;
import selleNo.be.hm.base2.SYSTEMTIME;
import zallavan.aruq2017.operation3.cmHen3ClickVectorScroll;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.dcLine_InfoItemsSSBB;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JInteger;

import java.util.ArrayList;

import renraLin.RecyclerViewAndSeekbar2;
import renraLin.baser.VAdapterHaveData;
import renraLin.baser.VBaseAdapter;
import renraLin.baser.VBaseInterData;
import renraLin.baser.VViewLinkResourceITEMHolder;

/**
 * Row positions are used as indexes into the current record's m_apexfarray by onItemClick,
 * onItemLongClick and GetListSelectOneApex. m_initStruct.m_Usedmode 1 selects the polygon handling
 * (area, closure ratio, polygon editor and backup names), and any other value the line handling,
 * with mode 2 also hiding the area views.
 */
public class Brb3PlineApexList extends Brb3PlineApexList_Kiso
{
    /**
     * Registered with the attribute and delete buttons once the layout is inflated. AllStop(400)
     * is called on it at the start of every onClick and again when a delete or polygon-flag change
     * is confirmed in a dialog; each use is guarded by a null check.
     */
    AxViewBase3.ButtonRendaBrothersStopper m_ButtonRendaProtectedByTouchEvent = new AxViewBase3.ButtonRendaBrothersStopper();
    /**
     * While false, OnLayoutInitialAfter hides this view and applies the parent sheet's initial
     * collapsed position once, then sets it to true so later layout passes skip that step.
     */
    public boolean m_isSdjustPopupPosition = false;

    /**
     * Returns the record at m_initStruct.m_recNum, or null when the lookup throws, for example
     * when the index lies outside the array; the error text is logged through AppData.SCH2.
     */
    public JZukeiContent GetDisplayCurrentvector()
    {
        try {
            return m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum);
        } catch (Throwable er) {AppData.SCH2(er.toString());}
        return null;
    }

    public Brb3PlineApexList(Context contextVC) {
        super(contextVC);
    }

    /**
     * 子ダイアログ/オーバーレイ画面が子スレッドで画面形成されたあとにメインスレッドで行う動作
     */
    @Override
    protected void onAfterSubThreadInflateChild() {
        // All wiring sits in one try block: if one of the view ids is missing, the listeners after
        // it are not attached and the error is only logged.
        try {

            // tstTouch reacts to ACTION_DOWN and ACTION_UP separately, which is what lets a held
            // step button repeat; a click listener would only report the release.
            findViewById(R.id.plineapex_recmove1).setOnTouchListener(tstTouch);
            findViewById(R.id.plineapex_recmove2).setOnTouchListener(tstTouch);

            // These three ids are handled in onClick, which returns after each of them; any other
            // view routed there falls through to super.onClick.
            findViewById(R.id.plineapex_zokusei).setOnClickListener(this);
            findViewById(R.id.plineapex_delete).setOnClickListener(this);

            findViewById(R.id.pline_apex_exit).setOnClickListener(this);

            if( m_ButtonRendaProtectedByTouchEvent != null )
            {
                m_ButtonRendaProtectedByTouchEvent.SetButtonRendaBrothersStopper((Button) findViewById(R.id.plineapex_zokusei));
                m_ButtonRendaProtectedByTouchEvent.SetButtonRendaBrothersStopper((Button) findViewById(R.id.plineapex_delete));
            }

            //背面へのタッチを抑制
            findViewById(R.id.brb3_pline_apex_list_layout).setOnTouchListener( (viewa,Motioni) -> true );

        } catch (Throwable er) {
            AppData.SCH2(er.toString());
        }
    }

    @Override
    public String SetTitleBX3() {
        return "<現状維持>§";
    }

    /**
     * Each recognised menu id is handled in its own block, and most return true to end the
     * dispatch. Any exception thrown while handling is logged and the method then returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            // Needs exactly one selected row in the master list; with none or several,
            // GetListSelectOneApex gives null and the item is consumed without any action.
            if (item.getItemId() == R.id.brb3_apex_sel_infor) {
                ApexFOne apex = GetListSelectOneApex();
                if( apex != null )
                {
                    pappPointa.m_Aruq2DContenaView.m2DView.Tyoten_Scroll_Y_Offet_InvaliReDraw(apex.m_x, apex.m_y, 0.1d);

                    // The list is closed right away, while the snap below is posted 300 ms later
                    // on the activity handler, so it runs after OnCancel has returned and after
                    // the 2D view has been scrolled to the apex coordinates.
                    OnCancel();

                    // Inside the delayed task the cmHen3ClickVectorScroll operation is looked up
                    // by its class name and handed the apex through onSingleTapUpSnap(apex, null).
                    ActAndAruqActivity.m_handler.postDelayed( () -> {
                        cmHen3ClickVectorScroll cmHenControl = (cmHen3ClickVectorScroll) pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName(cmHen3ClickVectorScroll.class.getName());
                        cmHenControl.onSingleTapUpSnap(apex, null);

                        // After the snap, the apex list sheet of the CAD screen, when one exists,
                        // gets m_isSdjustPopupPosition set to true, and the shared floating
                        // sheet's m_dispMinMode is set to 1.
                        Brb3P_ApexList apexList = pappPointa.GetCadScreenFromBroad2().m_pApexListSheet;
                        if( apexList != null )
                        {
                            apexList.m_isSdjustPopupPosition = true;
                            Brb3MainCadScreen.m_baseFloatingSheet.m_dispMinMode = 1;
                        }
                    } ,300);
                }
                return true;
            }
            // Same flow as the item above with one extra step: when the current broad view is a
            // Br3MockToolMenu, it is closed as well before the snap is posted.
            if (item.getItemId() == R.id.brb3_apex_sel_infori) {
                ApexFOne apex = GetListSelectOneApex();
                if( apex != null )
                {
                    pappPointa.m_Aruq2DContenaView.m2DView.Tyoten_Scroll_Y_Offet_InvaliReDraw(apex.m_x,apex.m_y, 0.1d );

                    OnCancel();

                    AxViewBase3 oldView = pappPointa.m_axBroad3Change.GetCurrentView();
                    // getClass() equality matches Br3MockToolMenu itself and not subclasses of it.
                    if (oldView.getClass() == Br3MockToolMenu.class) {
                        //ツールなどを非表示
                        oldView.OnCancel();
                    }

                    ActAndAruqActivity.m_handler.postDelayed( () -> {
                        cmHen3ClickVectorScroll cmHenControl = (cmHen3ClickVectorScroll) pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName(cmHen3ClickVectorScroll.class.getName());
                        cmHenControl.onSingleTapUpSnap(apex, null);

                        Brb3P_ApexList spinOne = pappPointa.GetCadScreenFromBroad2().m_pApexListSheet;
                        if( spinOne!= null )
                        {
                            spinOne.m_isSdjustPopupPosition = true;
                            Brb3MainCadScreen.m_baseFloatingSheet.m_dispMinMode = 1;
                        }

                    } ,300);
                }
                return true;
            }

            // popmenu1 and popmenu4 share one handler that passes the current record to
            // ZukeDelAndTentenMake and then deletes the shape found by its ID; the id only picks
            // the backup name, and the last assignment in each block is the value used.
            if( item.getItemId() == R.id.brb3_popmenu1 ||  item.getItemId() == R.id.brb3_popmenu4 )
            {
                String infoStr = "";
                if( item.getItemId() == R.id.brb3_popmenu1 )
                {
                    infoStr = String.format("ライン削除(構成点を残す)");
                    infoStr = "図情報ライン削除直前";
                }
                if( item.getItemId() == R.id.brb3_popmenu4 )
                {
                    infoStr = String.format("ポリゴン削除(構成点を残す)");
                    infoStr = "図情報ﾎﾟﾘｺﾞﾝ削除直前";
                }
                // Copied into a final local so the dialog and backup lambdas can capture it.
                final String fBaqName = infoStr;
                JAlertDialog2.showMessageType2Dismiss(pappPointa, "削除確認", "構成点を残す図形削除をしてよろしいですか？", "はい", "キャンセル",  (Bundleined, isOk) -> {
                    if( JAlertDialog2.isOk( Bundleined ,isOk) == true )
                    {
                        // The button guard is triggered only after the user confirms, not when the
                        // dialog opens.
                        if( m_ButtonRendaProtectedByTouchEvent != null )
                            m_ButtonRendaProtectedByTouchEvent.AllStop(400);
                        try {

                            // All edits run inside the callback given to DocumentSaveBackupStCallB
                            // along with the backup name; the record is read there, at callback
                            // time, from m_initStruct.m_recNum rather than at click time.
                            pappPointa.DocumentSaveBackupStCallB(fBaqName, (recIndexa) -> {

                                //座標リストRecの用意
                                IOJZukeiContent ioCont = AppData2.GetZukeidata(0);
                                JZukeiContent vectori = m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum);

                                ArrayList<Integer> DeleteIndexs = new ArrayList<>();

                                // The ID is saved before ZukeDelAndTentenMake runs, and the
                                // shape's index in the document is then looked up again from that
                                // ID by GetZukeiIndexFromBspIDBack.
                                String srcID = vectori.m_id;
                                ioCont.ZukeDelAndTentenMake(vectori);
                                int zukeiIndex = ioCont.GetZukeiIndexFromBspIDBack(srcID);
                                // Deletes only when the lookup gives an index inside m_ZData; a
                                // negative or too large index logs an internal error message and
                                // leaves this list open, since OnCancel is not reached on that
                                // path.
                                if ( zukeiIndex >= 0 && ioCont.m_ZData.size() > zukeiIndex ) {
                                    DeleteIndexs.add(zukeiIndex);
                                    ioCont.DEL_Zukei_Indexs(DeleteIndexs);
                                    // The vector min/max cache is cleared before
                                    // LoadShapeOfScreenOut2Thread(true) reloads the shapes, and
                                    // invalidate then schedules a redraw of the 2D view.
                                    AppData2.GetZukeidata(0).VecMinMaxCacheClear();
                                    pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                                    pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
                                    OnCancel();
                                } else {
                                    AppData.SCH2("図形削除内部エラー　KM9-21345");
                                }
                            });
                        } catch (Throwable er) {
                            AppData.SCH2(er.toString());
                        }
                    }
                });
            }

            // Clears the polygon flag of the current record after confirmation. The undo history
            // is cleared inside the backup callback in every mode, but the record itself is
            // changed only when m_Usedmode is 1; in any other mode the callback clears the history
            // and does nothing more.
            if( item.getItemId() == R.id.brb3_popmenu5 )
            {
                m_Debug++;

                JAlertDialog2.showMessageType2Dismiss( pappPointa, "削除確認", "ラインになります。\nよろしいですか？", "はい", "キャンセル", (bundle,isOk) -> {
                    if( JAlertDialog2.isOk( bundle, isOk ) )
                    {
                        if( m_ButtonRendaProtectedByTouchEvent != null )
                            m_ButtonRendaProtectedByTouchEvent.AllStop(400);

                        try {
                            pappPointa.DocumentSaveBackupStCallB("図情報ﾎﾟﾘｺﾞﾝ解除直前", (recIndexa) -> {

                                //取り消し履歴クリア
                                AppData2.m_undoSystemControl.clearM(true);

                                if(m_initStruct.m_Usedmode == 1 )
                                {
                                    //ポリゴン解除
                                    JZukeiContent content = m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum);
                                    content.setPolygonFlag2(false);

                                    // A non-empty apex list is required here; with a single apex,
                                    // both locals refer to the same object.
                                    ApexFOne sentou_node = content.m_apexfarray.get(0);
                                    ApexFOne Tail_node = content.m_apexfarray.get(content.m_apexfarray.size()-1);

                                    //先頭と終端のIDが異なり座標も異なる場合、先頭を終点に追加
                                    if (Tail_node.getID().compareTo(sentou_node.getID()) != 0) {
                                        // Reached when the first and last apexes have different
                                        // IDs. If their x and y match by jkeisan.EQ, nothing is
                                        // appended and an ERR9371 message with both IDs is logged;
                                        // otherwise the first apex object itself is appended at
                                        // the end. Example: A(0,0), B(10,0), C(10,10) becomes A,
                                        // B, C, A. When the IDs are equal the list is left as it
                                        // is.
                                        if( jkeisan.EQ(Tail_node.m_x, sentou_node.m_x)&&
                                                jkeisan.EQ(Tail_node.m_y, sentou_node.m_y)) {
                                            AppData.SCH2( String.format("ERR9371:%s,%s で同一xy確認",Tail_node.getID(),sentou_node.getID()));
                                        }
                                        else
                                        {
                                            content.m_apexfarray.add(sentou_node);
                                        }
                                    }
                                    // Marks the record as changed through m_DynamicUsedFlag and a
                                    // new m_updateDate; in debug mode SyokiHeadDataOnlyDisp shows
                                    // an indicator for records with that flag set.
                                    content.m_DynamicUsedFlag = true;
                                    content.m_updateDate = SYSTEMTIME.GetLocalTimeF();
                                    AppData2.GetZukeidata(0).VecMinMaxCacheClear();
                                    pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                                    pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
                                    OnCancel();
                                }
                            });
                        } catch (Throwable er) {
                            AppData.SCH2(er.toString());
                        }
                    }
                });

                return true;
            }

            // popmenu6 stores "1" and popmenu7 stores "2", and both switch transparency on;
            // setToukaMode reads the stored value and picks root alpha 179 for "1" and 51
            // otherwise. popmenu8 stores "0" and switches it off. SaveMap persists the value,
            // which OnLayoutInitialAfter reads again when the list opens in record-moving mode.
            if( item.getItemId() == R.id.brb3_popmenu6 )
            {
                AppData.m_Configsys.SetPropVal("infoLineApexListTouka","1" );
                AppData.m_Configsys.SaveMap();
                setToukaMode(true);
                return true;
            }
            if( item.getItemId() == R.id.brb3_popmenu7 )
            {
                AppData.m_Configsys.SetPropVal("infoLineApexListTouka","2" );
                AppData.m_Configsys.SaveMap();
                setToukaMode(true);
                return true;
            }
            if( item.getItemId() == R.id.brb3_popmenu8 )
            {
                AppData.m_Configsys.SetPropVal("infoLineApexListTouka","0" );
                AppData.m_Configsys.SaveMap();
                setToukaMode(false);
                return true;
            }



        } catch (Throwable er) { AppData.SCH2(er.toString()); }
        return false;
    }

    /**
     * Drives the record step buttons. The view id picks the direction: plineapex_recmove1 gives -1
     * and any other view +1. On ACTION_DOWN a runnable steps once immediately and then reposts
     * itself every 150 ms, so a hold of about 400 ms steps at 0, 150 and 300 ms, three records in
     * all.
     */
    View.OnTouchListener tstTouch = new View.OnTouchListener() {
        public boolean onTouch(View viewa, MotionEvent Motioni) {
            try {
                final int fincri;
                if (viewa.getId() == R.id.plineapex_recmove1) {
                    fincri = -1;
                    ++m_Debug;
                } else {
                    fincri = 1;
                    ++m_Debug;
                }

                if (Motioni.getAction() == MotionEvent.ACTION_DOWN) {
                    m_RenzokuMookDousaRunnable = new Runnable() {
                        @Override
                        public void run() {
                            renzokuMookDousa(fincri);
                            //再トリガーでのリピート
                            ActAndAruqActivity.m_handler.postDelayed(this, 150);

                        }
                    };
                    // Calling run() directly makes the first step happen on the touch itself; only
                    // the repeats go through the handler.
                    m_RenzokuMookDousaRunnable.run();
                }
                if (Motioni.getAction() == MotionEvent.ACTION_UP || Motioni.getAction() == MotionEvent.ACTION_CANCEL) {
                    ++m_Debug;
                    // Stops the repeat, then rebuilds the lists 300 ms after release or cancel. Each step in
                    // renzokuMookDousa removes any pending rebuild, so the adapter is rebuilt only
                    // once, after the user lets go.
                    ActAndAruqActivity.m_handler.removeCallbacks(m_RenzokuMookDousaRunnable);
                    m_RenzokuMookDousaRunnable = null;

                    ActAndAruqActivity.m_handler.postDelayed(m_postListMakerOcClick, 300);
                }

            } catch (Throwable er) {
            }
            // Returning false leaves the event unconsumed by this listener, so the button's own
            // touch handling still runs.
            return false;
        }

    };

    /**
     * Holds the repeating step task between ACTION_DOWN and ACTION_UP or cancel; it is null when
     * no repeat is running, which OnClose checks before removing it from the handler.
     */
    Runnable m_RenzokuMookDousaRunnable = null;

    //連続操作終了後のリスト再作成
    Runnable m_postListMakerOcClick = new Runnable() {
        @Override
        public void run() {
            // Rebuilds both lists for the record now at m_recNum, whose header and cache
            // renzokuMookDousa has already refreshed. The master adapter gets the view style index
            // currently checked in m_screenLayChangeRaddio, then the apex selection in the CAD
            // view is cleared and the 2D view redrawn.
            RecyclerViewAndSeekbar2 recyclerControlH = findViewById(R.id.my_recycler_view);
            makeAdapter(1.0d);
            VBaseAdapter m_Adapter = (VBaseAdapter) recyclerControlH.getAdapter();
            int viewStyle = m_screenLayChangeRaddio.getCheckIndexa();
            m_Adapter.m_AdpterData.m_ViewStyle = viewStyle;
            m_Adapter.notifyDataSetChanged();

            cmHen3ClickVectorScroll cmHenControl = (cmHen3ClickVectorScroll) pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName(cmHen3ClickVectorScroll.class.getName());
            if( cmHenControl != null ) {
                cmHenControl.ApexSlect_HandStrong(null);
            }
            pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.invalidate();
        }
    };

    /**
     * Moves m_recNum one step in a ring and refreshes the header, leaving the list rows empty
     * until m_postListMakerOcClick rebuilds them. Any exception only increments m_Debug, so a
     * failed step shows no message.
     */
    protected void renzokuMookDousa(int fincri) {
        try
        {
            // Detaching both adapters first means no row of the previous record stays on screen
            // next to the new header while the button is held.
            clearListInstant();

            RecyclerViewAndSeekbar2 recyclerControlH = findViewById(R.id.my_recycler_view);
            RecyclerView recyclerControlH2 = findViewById(R.id.my_recycler_view_one_list);

            //スクロール停止
            recyclerControlH.stopScroll();
            recyclerControlH2.stopScroll();

            // Wrap-around with 5 records: stepping +1 from index 4 gives 0, and stepping -1 from
            // index 0 gives 4; otherwise the index moves by one.
            if (fincri == 1) {

                if( m_initStruct.m_recNum + 1 == m_initStruct.m_ZukeiContetArray.size() ) {
                    //先頭へ戻る
                    m_initStruct.m_recNum = 0;
                } else {
                    m_initStruct.m_recNum++;
                }
            } else {
                if( m_initStruct.m_recNum - 1  == -1 ) {
                    //末尾へ戻る
                    m_initStruct.m_recNum = m_initStruct.m_ZukeiContetArray.size() - 1;
                } else {
                    m_initStruct.m_recNum--;
                }
            }

            //ヘッダー表示
            InitiHeadderDataMake();

            //連続操作時移動処理をリトライしないようにするための処置
            ActAndAruqActivity.m_handler.removeCallbacks(m_postListMakerOcClick);

        } catch( Throwable er ) {
            m_Debug++;
        }
    }

    /**
     * リストのアダプターとキャッシュを即時クリアする
     */
    private void clearListInstant()
    {
            // Each list is handled behind a null check, so a missing view id is skipped. Dropping
            // the animator, setting the view cache to 0, clearing the recycled pool and detaching
            // the adapter leaves no holder of the old adapter to be rebound or animated later.
            RecyclerViewAndSeekbar2 recyclerControlH = findViewById(R.id.my_recycler_view);
            RecyclerView recyclerControlH2 = findViewById(R.id.my_recycler_view_one_list);
            if( recyclerControlH != null ) {
                recyclerControlH.stopScroll();
                recyclerControlH.setItemAnimator(null);
                recyclerControlH.setItemViewCacheSize(0);
                recyclerControlH.getRecycledViewPool().clear();
                recyclerControlH.setAdapter(null);
            }
            if( recyclerControlH2 != null ) {
                recyclerControlH2.stopScroll();
                recyclerControlH2.setItemAnimator(null);
                recyclerControlH2.setItemViewCacheSize(0);
                recyclerControlH2.getRecycledViewPool().clear();
                recyclerControlH2.setAdapter(null);
            }
    }

    /**
     * Row click from either adapter. For a row inside the current apex count, a CheckBox tag view
     * sets the CAD selection to that apex when checked and clears it when unchecked; other tag
     * views change nothing here. The base handler runs in every case, after the selection step.
     */
    @Override
    public void onItemClick(View tagview ,int position,boolean LongClick )
    {
        // Positions at or past the end of m_apexfarray skip the selection step, so get(position)
        // below is not reached out of range.
        if( position < m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum).m_apexfarray.size() ) {

            cmHen3ClickVectorScroll cmHenControl = (cmHen3ClickVectorScroll) pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName(cmHen3ClickVectorScroll.class.getName());
            if( cmHenControl != null ) {
                if (tagview instanceof CheckBox) {
                    CheckBox box = (CheckBox) tagview;
                    if( box.isChecked() == true )
                    {
                        cmHenControl.ApexSlect_HandStrong( m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum).m_apexfarray.get(position) );
                    }
                    else
                    {
                        cmHenControl.ApexSlect_HandStrong(null);
                    }
                }
            }
        }

        super.onItemClick(tagview,position,LongClick );

        m_Debug++;
    }

    /**
     * Same selection handling as onItemClick, plus a scroll of the 2D view to the apex
     * coordinates; the scroll runs only when the cmHen3ClickVectorScroll operation was found.
     */
    @Override
    public void onItemLongClick(View tagview ,int position,boolean LongClick )
    {
        if( position < m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum).m_apexfarray.size() )
        {
            cmHen3ClickVectorScroll cmHenControl = (cmHen3ClickVectorScroll) pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName(cmHen3ClickVectorScroll.class.getName());
            if( cmHenControl != null )
            {
                if (tagview instanceof CheckBox) {
                    CheckBox box = (CheckBox) tagview;
                    if( box.isChecked() == true )
                    {
                        cmHenControl.ApexSlect_HandStrong( m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum).m_apexfarray.get(position) );
                    }
                    else
                    {
                        cmHenControl.ApexSlect_HandStrong(null);
                    }
                }

                ApexFOne  apex = m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum).m_apexfarray.get(position);
                pappPointa.m_Aruq2DContenaView.m2DView.Tyoten_Scroll_Y_Offet_InvaliReDraw( apex.m_x,apex.m_y, 0.1d );
            }
        }

        super.onItemLongClick(tagview,position,LongClick);
        m_Debug++;
    }

    /**
     * Returns the apex behind the one selected row of the master list. The adapter's data set is
     * scanned by VBaseInterData.GetMulchiModeOfDatas; exactly one result maps its m_index into the
     * current record's m_apexfarray, and zero or several results give null. A missing adapter, as
     * between a step and the deferred rebuild, also gives null.
     */
    public ApexFOne GetListSelectOneApex()
    {
        RecyclerViewAndSeekbar2 recyclerControlH = findViewById(R.id.my_recycler_view);
        VBaseAdapter m_Adapter = (VBaseAdapter) recyclerControlH.getAdapter();
        if (m_Adapter == null)
            return null;

        ArrayList<VBaseInterData.AdapterOfCustomFile_InterData_Index> alertLinecodeIndexa = VBaseInterData.GetMulchiModeOfDatas(m_Adapter.m_AdpterData.localDataSet);
        if( alertLinecodeIndexa.size() == 1 )
        {
            int index = alertLinecodeIndexa.get(0).m_index;
            ApexFOne  apex = m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum).m_apexfarray.get(index);
            m_Debug++;
            return apex;
        }
        return null;
    }

    /**
     * Every click first triggers the button guard with AllStop(400). The exit, attribute and
     * delete ids each return after their own handling; other ids, and any click whose handling
     * threw, reach super.onClick.
     */
    @Override
    public void onClick(View viewA)
    {
        int id = viewA.getId();

        try {

            if( m_ButtonRendaProtectedByTouchEvent != null ) {
                m_ButtonRendaProtectedByTouchEvent.AllStop(400);
            }

            if( id == R.id.pline_apex_exit ) {
                OnCancel();
                return;
            }

            // Opens the polygon editor in mode 1 or the line editor otherwise, pushing it onto
            // m_axBroad3Change by class name, giving it the current record and setting callB as
            // its OK callback.
            if( id == R.id.plineapex_zokusei )
            {
                JZukeiContent vectori = m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum);

                // When the editor accepts, the name label is refreshed from the content it hands
                // back.
                Consumer<JZukeiContent> callB = new Consumer<JZukeiContent>() {
                    @Override
                    public void accept(JZukeiContent content) {

                        //図形名の表示を変更
                        String spinOne = content.GetName();
                        TextView zukekNameB = findViewById(R.id.pline_apex_zukeiname);
                        zukekNameB.setText( spinOne );

                    }
                };

                if(m_initStruct.m_Usedmode == 1 )
                {
                    Brb3PolygoninfochangeView view = (Brb3PolygoninfochangeView) pappPointa.m_axBroad3Change.PushView(Brb3PolygoninfochangeView.class.getName(), true);
                    view.SetPolygonData(vectori);
                    view.m_OkCallback = callB;
                }
                else
                {
                    Brb3LineinfochangeView view = (Brb3LineinfochangeView) pappPointa.m_axBroad3Change.PushView(Brb3LineinfochangeView.class.getName(), true);
                    view.SetLineData(vectori);
                    view.m_OkCallback = callB;
                }

                return;

            }

            // Deletes the whole current record after a confirmation that shows its name; mode 1
            // uses the polygon title and backup name, any other mode the line ones.
            if( id == R.id.plineapex_delete )
            {

                String infoStr = "ライン削除";
                String infoStr2 = "図情報ライン削除直前";



                if(m_initStruct.m_Usedmode == 1 )
                {
                    infoStr = "ポリゴン削除";
                    infoStr2 = "図情報ﾎﾟﾘｺﾞﾝ削除直前";
                }
                final String fBaqName = infoStr2;
                // The record is taken at click time and captured by the dialog callback, so a
                // later change of m_recNum does not change which shape is deleted.
                JZukeiContent vectori = m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum);
                JAlertDialog2.showMessageType2Dismiss(pappPointa, infoStr, vectori.GetName() + "を削除してよろしいですか？", "はい", "キャンセル", new Dismiss2() {
                    @Override
                    public void DissmasFunction(Bundle bundle, boolean isOk) {
                        if( JAlertDialog2.isOk(bundle,isOk)== true )
                        {
                            try {
                                pappPointa.DocumentSaveBackupStCallB(fBaqName, (recNumm) -> {

                                //取り消し履歴クリア
                                AppData2.m_undoSystemControl.clearM(true);
                                String srcID =  vectori.m_id;
                                IOJZukeiContent ioCont = AppData2.GetZukeidata(0) ;
                                // Every index that KusizasiZukeiKensaku returns for the record's
                                // ID is deleted in one DEL_Zukei_Indexs call, after the undo
                                // history has been cleared.
                                ioCont.DEL_Zukei_Indexs(ioCont.KusizasiZukeiKensaku(srcID));
                                AppData2.GetZukeidata(0).VecMinMaxCacheClear();
                                pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                                pappPointa.m_Aruq2DContenaView.m2DView.invalidate();

                                });

                            } catch (Throwable er) {
                                AppData.SCH2(er.toString());
                            }

                            // The completion toast and OnCancel run right after
                            // DocumentSaveBackupStCallB returns, still inside the dialog callback,
                            // and also after an exception from it has been logged.
                            if(m_initStruct.m_Usedmode == 1 )
                            {
                                Toast.makeTextPostShow( pappPointa,  "ポリゴン削除完了しました。",1);
                            }
                            else {
                                Toast.makeTextPostShow(pappPointa, "ライン削除完了しました。", 1);
                            }
                            OnCancel();
                        }
                    }
                });
                return;
            }
        } catch(Throwable er) {  m_Debug++;  }

        super.onClick(viewA);
    }

    /**
     * Shows a one-based position: with m_recNum 2 and 5 records the text is "3 / 5".
     */
    protected void RecordIndexDisp()
    {
        TextView textInfo = findViewById(R.id.plineapex_recmovedisp);
        int recLength = m_initStruct.m_ZukeiContetArray.size();
        int indexLength = m_initStruct.m_recNum + 1;
        textInfo.setText( String.format("%d / %d",indexLength,recLength ) );
    }


    /**
     * リストアダプターの生成
     * @param kijunScalePartsSize
     */
    @Override
    protected void makeAdapter(double kijunScalePartsSize)
    {
        // Rebuilds both adapters for the current record. Rows come from InitialGridDispLinePgn2025
        // with the record, m_initStruct.m_calinngCache and the mode, so InitiHeadderDataMake must
        // already have filled the cache for this same m_recNum. Both adapters share the one
        // shareData list. An exception stops the build part way and only increments m_Debug.
        ArrayList<VBaseInterData> shareData = new ArrayList<>();
        try {
            Brb3VecdatalgView_subsupport_sub.InitialGridDispLinePgn2025( m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum), m_initStruct.m_calinngCache, shareData , m_initStruct.m_Usedmode);

            //共用データーリスト作成
            ArrayList<Integer> dataId = new ArrayList<>();
            dataId.add(R.id.listview_inter_item_chk0);
            dataId.add(R.id.listview_inter_item_chk1);
            dataId.add(R.id.listview_inter_item_chk2);
            dataId.add(R.id.listview_inter_item_chk3);

            //行データーアダプタ作成

            RecyclerViewAndSeekbar2 recyclerControlH = findViewById(R.id.my_recycler_view);
            RecyclerView recyclerControlH2 = findViewById(R.id.my_recycler_view_one_list);
            // Each page pairs a row layout with linkers from control ids to data column indexes.
            // Column 0 is on every page: page 0 shows columns 0 to 7, page 1 shows 0, 8, 9, 10,
            // page 2 shows 0, 11, 10, 12 and page 3 shows 0, 13, 11.
            VAdapterHaveData.resourceOfPagesAll pageAll = new VAdapterHaveData.resourceOfPagesAll();
            {
                VAdapterHaveData.CtrlOfDataIndexLinker linkorA = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorB = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk1, 1);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorC = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk2, 2);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorD = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk3, 3);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorE = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk4, 4);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorF = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk5, 5);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorG = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk6, 6);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorH = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk7, 7);
                VAdapterHaveData.resourceOfPageZero pagea = new VAdapterHaveData.resourceOfPageZero();
                pagea.m_CtrlDataColumn.add(linkorA);
                pagea.m_CtrlDataColumn.add(linkorB);
                pagea.m_CtrlDataColumn.add(linkorC);
                pagea.m_CtrlDataColumn.add(linkorD);
                pagea.m_CtrlDataColumn.add(linkorE);
                pagea.m_CtrlDataColumn.add(linkorF);
                pagea.m_CtrlDataColumn.add(linkorG);
                pagea.m_CtrlDataColumn.add(linkorH);
                pageAll.AddPage(R.layout.vsb_text_row_item1, pagea);
            }
            {
                VAdapterHaveData.CtrlOfDataIndexLinker linkorA = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorB = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk1, 8);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorC = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk2, 9);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorD = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk3, 10);
                VAdapterHaveData.resourceOfPageZero pagea = new VAdapterHaveData.resourceOfPageZero();
                pagea.m_CtrlDataColumn.add(linkorA);
                pagea.m_CtrlDataColumn.add(linkorB);
                pagea.m_CtrlDataColumn.add(linkorC);
                pagea.m_CtrlDataColumn.add(linkorD);
                pageAll.AddPage(R.layout.vsb_text_row_item1_1, pagea);
            }
            {
                VAdapterHaveData.CtrlOfDataIndexLinker linkorA = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorB = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk1, 11);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorC = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk2, 10);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorD = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk3, 12);
                VAdapterHaveData.resourceOfPageZero pagea = new VAdapterHaveData.resourceOfPageZero();
                pagea.m_CtrlDataColumn.add(linkorA);
                pagea.m_CtrlDataColumn.add(linkorB);
                pagea.m_CtrlDataColumn.add(linkorC);
                pagea.m_CtrlDataColumn.add(linkorD);
                pageAll.AddPage(R.layout.vsb_text_row_item1_2, pagea);
            }
            {
                VAdapterHaveData.CtrlOfDataIndexLinker linkorA = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorB = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk1, 13);
                VAdapterHaveData.CtrlOfDataIndexLinker linkorC = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk2, 11);
                VAdapterHaveData.resourceOfPageZero pagea = new VAdapterHaveData.resourceOfPageZero();
                pagea.m_CtrlDataColumn.add(linkorA);
                pagea.m_CtrlDataColumn.add(linkorB);
                pagea.m_CtrlDataColumn.add(linkorC);
                pageAll.AddPage(R.layout.vsb_text_row_item1_3, pagea);
            }

            // The master adapter is bound to recyclerControlH, and the same m_NotifyChangeDatas
            // object is given to both adapters.
            VBaseAdapter m_listDataAdapter = new VBaseAdapter(pappPointa, shareData, pageAll, recyclerControlH);
            m_listDataAdapter.m_AdpterData.m_pNotifyChangeDatas = m_NotifyChangeDatas;
            // In record-moving mode both adapters get m_isToukaMd set; otherwise the flag keeps
            // the value VBaseAdapter starts with.
            if( m_initStruct.m_MoveRecIndex == true ) {
                m_listDataAdapter.m_AdpterData.m_isToukaMd = true;
            }

            //アダプタのコントロールフェイスごとのcreate処理は当画面専用とのこと
            m_listDataAdapter.m_callbackCreate = (viewa) -> {
                return new VViewLinkResourceITEMHolder(viewa); };

            //リストクリックの独自対応
            m_listDataAdapter.m_AdpterData.m_LongTapOfMulchiMode = false;//ロングクリックをリスト解除のみとするか否かの選択
            // This class is the click listener of both adapters, so onItemClick and
            // onItemLongClick receive rows from either list.
            m_listDataAdapter.m_AdpterData.setOnItemClickListener(this);


            //マスター側のリスト
            m_listDataAdapter.m_AdpterData.m_Master = true;


            recyclerControlH.setLayoutManager(new LinearLayoutManager(pappPointa));

            //2つ目のリスト
            VAdapterHaveData.resourceOfPagesAll pageAll2 = new VAdapterHaveData.resourceOfPagesAll();
            {
                // The second list has one column, column 0, and the same page object is added
                // three times, so page indexes 0, 1 and 2 all give the same layout and column.
                VAdapterHaveData.CtrlOfDataIndexLinker linkorA = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
                VAdapterHaveData.resourceOfPageZero pagea = new VAdapterHaveData.resourceOfPageZero();
                pagea.m_CtrlDataColumn.add(linkorA);
                pageAll2.AddPage(R.layout.vsb_text_row_item2, pagea);
                pageAll2.AddPage(R.layout.vsb_text_row_item2, pagea);
                pageAll2.AddPage(R.layout.vsb_text_row_item2, pagea);
            }

            VBaseAdapter m_listDataAdapter2 = new VBaseAdapter(pappPointa, shareData, pageAll2, recyclerControlH2);
            m_listDataAdapter2.m_AdpterData.m_pNotifyChangeDatas = m_NotifyChangeDatas;
            if( m_initStruct.m_MoveRecIndex == true )
            {
                m_listDataAdapter2.m_AdpterData.m_isToukaMd = true;
            }

            m_listDataAdapter2.m_callbackCreate = (viewa) -> {
                VViewLinkResourceITEMHolder holder = new VViewLinkResourceITEMHolder(viewa);
                holder.m_MainAdapter = 0;   ///このitemで処理を実行する時のアダプターがどちらであるかを指定。　リスト同士連携のため

                return holder;
            };

            //リストクリックの独自対応
            m_listDataAdapter2.m_AdpterData.setOnItemClickListener(this);
            m_listDataAdapter2.m_AdpterData.m_Master = false;
            recyclerControlH2.setLayoutManager(new LinearLayoutManager(pappPointa));

            m_listDataAdapter2.m_AdpterData.m_LongTapOfMulchiMode = false;//ロングクリックをリスト解除のみ

            // The view cache is set to 0 on both lists before the adapters are attached, and
            // try_shadowList_GetOnTheSeekMaxInitter runs after both are attached.
            recyclerControlH.setItemViewCacheSize(0);
            recyclerControlH2.setItemViewCacheSize(0);

            recyclerControlH.setAdapter(m_listDataAdapter);
            recyclerControlH2.setAdapter(m_listDataAdapter2);

            recyclerControlH.try_shadowList_GetOnTheSeekMaxInitter();

       } catch( Throwable er ) {  m_Debug++;  }
    }
    /**
     * Runs after the base layout setup. On first creation under an AxChangeBroadBaseFloatingSheet
     * the view is positioned while invisible; then the header, title and area fields are set for
     * the mode, an empty record array closes the list, and otherwise the header data and saved
     * transparency are applied.
     */
    @Override
    protected void OnLayoutInitialAfter() {
        super.OnLayoutInitialAfter();
        try {
            //セットアップの検査
            if( m_createive_initial == false )
            {
                if( m_parentKanriClass2 instanceof  AxChangeBroadBaseFloatingSheet ) {
                    AxChangeBroadBaseFloatingSheet spinOne = (AxChangeBroadBaseFloatingSheet)m_parentKanriClass2;
                    if( m_isSdjustPopupPosition == false )
                    {
                        // Alpha 0 hides the view until the posted task has applied the collapsed
                        // position; that task runs on the UI thread after this callback returns,
                        // then sets m_isSdjustPopupPosition and restores alpha 1.
                        setAlpha(0);
                        Brb3PlineApexList refThis = this;
                        post( new Runnable() {
                            @Override
                            public void run() {
                                spinOne.applyInitialCollapsedPosition(refThis);
                                m_isSdjustPopupPosition = true;
                                refThis.setAlpha(1.0f);
                            }
                        } );
                    }
                }
            }

            if( m_initStruct.m_MoveRecIndex == false )
            {
                //ヘッダーを非表示
                findViewById(R.id.plineapex_headderlay01);
                findViewById(R.id.plineapex_headderlay01).setVisibility(View.GONE);
            }

//ラインとポリゴン判定
            AppData.SCH2NoToastmm( "RecordIndexDisp開始");
            IOJZukeiContent ioCont = AppData2.GetZukeidata(0);

            TextView  gonTitle = findViewById(R.id.pline_apex_gon_title);
            // Mode 2 is the line case and hides the four area views; any other mode gets the
            // polygon title. With m_allDisplay set, the matching contents control is given
            // m_initStruct.m_ZukeiContetArray and a scratch JInteger list.
            if( m_initStruct.m_Usedmode == 2 )
            {
                findViewById(R.id.pline_apex_menseki_tl).setVisibility(View.GONE);
                findViewById(R.id.pline_apex_menseki_data).setVisibility(View.GONE);
                findViewById(R.id.pline_apex_menseki_heihou_tl).setVisibility(View.GONE);
                findViewById(R.id.pline_apex_menseki_heihou_data).setVisibility(View.GONE);

                gonTitle.setText( "ライン情報");
                if( m_initStruct.m_allDisplay == true ) {
                    IOJZukeiContent.JPolyLineContentsControl polyControl = new IOJZukeiContent.JPolyLineContentsControl(ioCont);
                    ArrayList<JInteger> spinOnei = new ArrayList<>();
                    polyControl.GetAllLineData(m_initStruct.m_ZukeiContetArray, spinOnei);
                }
            }
            else
            {
                gonTitle.setText( "ポリゴン情報");
                if( m_initStruct.m_allDisplay == true ) {
                    IOJZukeiContent.JPolygonContentsControl polyControl = new IOJZukeiContent.JPolygonContentsControl(ioCont);
                    ArrayList<JInteger> spinOnei = new ArrayList<>();
                    AppData.SCH2NoToastmm("GetAllPolygonData start");
                    polyControl.GetAllPolygonData(m_initStruct.m_ZukeiContetArray, spinOnei);
                    AppData.SCH2NoToastmm("GetAllPolygonData end");
                }

            }

            // With no records the view is hidden and a message shown, and OnCancel is posted to
            // the handler so the close runs after this layout callback has returned.
            if( m_initStruct.m_ZukeiContetArray.size() == 0)
            {
                setVisibility(View.GONE);
                Toast.makeTextPostShow( pappPointa, "図形情報が無いため表示する情報がありません。" ,1);
                ActAndAruqActivity.m_handler.post(()-> {
                    OnCancel();
            });
                return;
            }

            //初期データー表示のメイン処理
            InitiHeadderDataMake();
            // The saved transparency is reapplied only in record-moving mode and only for the
            // stored values "1" and "2".
            String tabStyle = AppData.m_Configsys.GetPropString("infoLineApexListTouka");
            if( m_initStruct.m_MoveRecIndex == true && ( tabStyle.compareTo("1") == 0 ||  tabStyle.compareTo("2") == 0) )
            {
                setToukaMode(true);
            }

            // In record-moving mode the handle view is made INVISIBLE, which keeps its layout
            // space, and the 2D view is asked to redraw.
            if( m_initStruct.m_MoveRecIndex == true)
            {
                //totteを非表示
                findViewById(R.id.pline_apex_gon_totte).setVisibility(View.INVISIBLE);

                //画面の再描画
                if( m_initStruct.m_ZukeiContetArray.size() != 0 ) {

                    int drivideMode = m_initStruct.m_Usedmode;
                    pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.invalidate();
                }
            }

        } catch( Throwable er ) {  AppData.SCH2(er.toString());  }
    }

    /**
     * Recomputes m_initStruct.m_calinngCache for the current record and refreshes the header.
     * JKyoriKeisan.CalLists gets the apex list, a fresh dcLine_InfoItemsSSBB, 1 in polygon mode or
     * 0 otherwise, and the compass angle read from the configuration.
     */
    protected void InitiHeadderDataMake()
    {

        double m_compassStr = AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");

        dcLine_InfoItemsSSBB mensekiCache = new dcLine_InfoItemsSSBB();

        int polygonOk = m_initStruct.m_Usedmode == 1 ? 1 : 0;

        // With no records the step, attribute and delete buttons lose their touch listeners, a
        // message is shown and the cache is left untouched.
        if( m_initStruct.m_ZukeiContetArray.size() == 0)
        {
            //イベントを消す
            findViewById(R.id.plineapex_recmove1).setOnTouchListener( null );
            findViewById(R.id.plineapex_recmove2).setOnTouchListener( null );
            findViewById(R.id.plineapex_zokusei).setOnTouchListener( null );
            findViewById(R.id.plineapex_delete).setOnTouchListener( null);

            Toast.makeTextPostShow(pappPointa,  "図形情報が無いため表示する情報がありません。", 1);
            return;
        }

        JKyoriKeisan.CalLists(m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum).m_apexfarray, mensekiCache,polygonOk , m_compassStr );
        // The new cache replaces the old one before SyokiHeadDataOnlyDisp reads it; a false result
        // from that method is shown as a toast with the message it appended.
        m_initStruct.m_calinngCache = mensekiCache;
        StringBuilder sb = new StringBuilder();
        if( SyokiHeadDataOnlyDisp(sb) == false)
        {
            Toast.makeTextPostShow( pappPointa,sb.toString(),1);
            return;
        }
    }
    /**
     * Writes the header fields from the current record and m_initStruct.m_calinngCache. It appends
     * an error text to errorMess and returns false when the record cannot be read or any step
     * throws; true is returned only after the record counter is written.
     */
    private boolean SyokiHeadDataOnlyDisp(StringBuilder errorMess)
    {
        boolean resultOk = false;
        try
        {
            //初期値無し
            TextView tname = findViewById(R.id.pline_apex_zukeiname);
            // Every field gets a placeholder first, so a failure further down leaves placeholders
            // rather than values of the previous record.
            tname.setText( "ErrName" );
            tname = findViewById(R.id.pline_apex_apex_data);
            tname.setText( "" );
            TextView rightName000_K = findViewById(R.id.pline_apex_suiheikyori_data);
            TextView rightName000_JK = findViewById(R.id.pline_apex_syakyori_data);
            rightName000_K.setText( "err" );
            rightName000_JK.setText( "err" );

            TextView menName01 = findViewById(R.id.pline_apex_menseki_data);
            menName01.setText("err");
            menName01 = findViewById(R.id.pline_apex_menseki_heihou_data);
            menName01.setText("err");

            String str1;
            String str2;


            if( m_initStruct.m_ZukeiContetArray.size() > 0 )
            {
                JZukeiContent vector = null;
                // A failed lookup becomes null and is reported with the fixed 001 message instead
                // of the exception text; that early return also skips RecordIndexDisp.
                try {
                    vector = m_initStruct.m_ZukeiContetArray.get(m_initStruct.m_recNum);


                } catch (Throwable re) {
                    vector = null;
                }

                if (vector == null) {
                    errorMess.append("図形探索エラー　001");
                    return false;
                }

                ++m_Debug;

                TextView poli_dynatyo = findViewById(R.id.pline_apex_gon_dyna_test);
                poli_dynatyo.setVisibility(View.INVISIBLE);
                // The debug label is shown only in debug mode and only for records whose
                // m_DynamicUsedFlag is set.
                if( (AppData.GetDebugMode() ==  true )&& vector.m_DynamicUsedFlag == true )
                {
                    poli_dynatyo.setVisibility(View.VISIBLE);
                    poli_dynatyo.setText("dya");
                }

                {
                    String apexnum = String.format("%d", vector.m_apexfarray.size());
                    tname = findViewById(R.id.pline_apex_apex_data);
                    tname.setText(apexnum);
                }
                {
                    String distName = vector.GetName();
                    tname = findViewById(R.id.pline_apex_zukeiname);
                    tname.setText(distName);
                }

                //値設定
                str1 = String.format("%.3fｍ", m_initStruct.m_calinngCache.m_totak_kyori);
                // Both distances come from the cache with three decimals and a metre suffix; for
                // example 12.3456 is shown as "12.346ｍ".
                str2 = String.format("%.3fｍ", m_initStruct.m_calinngCache.m_total_syakyori);


                rightName000_K.setText( str1 );
                rightName000_JK.setText( str2 );


                if( m_initStruct.m_Usedmode == 1  )
                {
                    {
                        // Area and closure ratio are filled only in polygon mode and only when the
                        // cache holds apexes; otherwise those fields keep "err".
                        if (m_initStruct.m_calinngCache.m_Apex.size() > 0) {
                            {
                                // The area text is the m_DirectmensekiValue that GetMensekiType
                                // returns for the cached area.
                                JKyoriKeisan.MensekiTypeResult resultAllValue = JKyoriKeisan.GetMensekiType(m_initStruct.m_calinngCache.m_menseki);
                                menName01 = findViewById(R.id.pline_apex_menseki_data);
                                menName01.setText(resultAllValue.m_DirectmensekiValue);

                                // The closure ratio is computed from the apex list and the compass
                                // search data. A positive heigouhi is shown as "1/" plus the int
                                // of suti_cut applied to its inverse, so heigouhi 0.0004 gives an
                                // inverse of 2500 before suti_cut; zero or less is shown as "0".
                                JSearchHokoKyori SearchoLink = AppData2.GetCompassData().CalingSearchHKKCache(vector.m_apexfarray);
                                JHeigousaCal2018.JYPRINTER_DataControlDLL2013 printerData = JHeigousaCal2018.MakePrinterDataArray2( vector.m_apexfarray, true, SearchoLink );

                                String strDeepAll = "";
                                if( printerData.heigouhi > 0d ) {
                                    String strDeep = String.format("1/%d", (int)jkeisan.suti_cut(1.0d/printerData.heigouhi, 0, 3));
                                    String mensekiStr = String.format("%.3fm", jkeisan.suti_cut(printerData.heigousa, 3, 1));
                                    strDeepAll = String.format( "%s",strDeep);
                                    menName01 = findViewById(R.id.pline_apex_menseki_heihou_data);
                                    menName01.setText(strDeepAll);
                                }
                                else
                                {
                                    strDeepAll = "0";
                                    menName01 = findViewById(R.id.pline_apex_menseki_heihou_data);
                                    menName01.setText(strDeepAll);
                                }

                            }
                        }
                    }
                    ++m_Debug;
                }
            }
            AppData.SCH2NoToastmm("RecordIndexDisp終了");
            // The record counter is written only on this success path, after all header fields.
            RecordIndexDisp();
            resultOk = true;
        } catch(Throwable er ) {
            errorMess.append(er.toString());

            AppData.SCH2(er.toString());
            resultOk = false;
        }
        return resultOk;
    }


    /**
     * 指定したインデックスのレコードを表示する
     * @param index
     */
    public void ShowRecordByIndex0(int index,boolean SonnouUpdate )
    {
        // Jumps to a record by index, clamped into range: -3 becomes 0, and 7 with 5 records
        // becomes 4. Scrolling is stopped and a pending deferred rebuild removed before m_recNum
        // changes. With SonnouUpdate false only the header changes; with true the adapters are
        // rebuilt and both lists notified.
        boolean kensyoku =  false;
        int viewStyle = 0 ;
        RecyclerViewAndSeekbar2 recyclerControlH = null;
        RecyclerView recyclerControlH2 = null;
        try {
            // A missing m_initStruct, a missing array or an empty array returns without any
            // change.
            if( m_initStruct == null )
                return ;
            if( m_initStruct.m_ZukeiContetArray == null )
                return ;
            int GridMaxNum = m_initStruct.m_ZukeiContetArray.size();
            if( GridMaxNum<= 0 )
                return ;

            int MoveIndex = index;
            if( MoveIndex < 0 ) MoveIndex  = 0;
            if( MoveIndex >= GridMaxNum )   MoveIndex = GridMaxNum-1;

            recyclerControlH = findViewById(R.id.my_recycler_view);
            recyclerControlH2 = findViewById(R.id.my_recycler_view_one_list);

            if( recyclerControlH != null )recyclerControlH.stopScroll();
            if( recyclerControlH2 != null ) recyclerControlH2.stopScroll();

            ActAndAruqActivity.m_handler.removeCallbacks(m_postListMakerOcClick);

            m_initStruct.m_recNum = MoveIndex;
            InitiHeadderDataMake();

            //最新データとの同期
            if( SonnouUpdate == false )
                return;

            // Marks that the full update path was taken; an exception in this try block is logged
            // and returns before the notifications below.
            kensyoku = true;
          try {

            // If the style radio cannot be read, viewStyle stays 0.
            viewStyle = m_screenLayChangeRaddio.getCheckIndexa();
          } catch(Throwable er ) {}

            makeAdapter(1.0d);
        } catch( Throwable er ) { AppData.SCH2(er.toString()); return; }
        // Each list is notified in its own try block, so a failure in one does not skip the other;
        // the master adapter also receives the view style first.
        if( kensyoku == true )
        {
            try {
                VBaseAdapter m_Adapter = (VBaseAdapter) recyclerControlH.getAdapter();
                if( m_Adapter != null ) {
                    m_Adapter.m_AdpterData.m_ViewStyle = viewStyle;
                    m_Adapter.notifyDataSetChanged();
                }
            } catch (Throwable er) {

            }
            try{
                RecyclerView.Adapter adapter = recyclerControlH2.getAdapter();
                if( adapter != null )
                    adapter.notifyDataSetChanged();
            } catch (Throwable er) {
            }
        }
    }
    /**
     * リスト本体を表示する透かし処理を行う
     * @param mode 偽真
     */
    public void setToukaMode(boolean mode)
    {

        {

            // Needs the root layout; without it nothing changes. Both adapters are notified first,
            // and a failure there is logged without stopping the colour changes.
            View viewPlineApex = findViewById(R.id.brb3_pline_apex_list_layout);
            if( viewPlineApex == null )return;

            RecyclerViewAndSeekbar2 recyclerControlH = findViewById(R.id.my_recycler_view);
            RecyclerView recyclerControlH2 = findViewById(R.id.my_recycler_view_one_list);

            //リストの再描画
            try {
                if( recyclerControlH.getAdapter() != null ) {
                    recyclerControlH.getAdapter().notifyDataSetChanged();
                    recyclerControlH2.getAdapter().notifyDataSetChanged();
                }
            } catch (Throwable er) { AppData.SCH2(er.toString());}

            if (mode) {
                //透過モード

                int alpha;
                String toumeiMode = AppData.m_Configsys.GetPropString("infoLineApexListTouka");

                // Only the stored value "1" gives alpha 179 out of 255; every other value,
                // including "2", gives 51.
                if( toumeiMode.compareTo("1") == 0 )
                alpha = 179;
                else
                alpha = 51;

                // The root gets white at the chosen alpha, while the three list containers get
                // alpha 0, so the list areas show the root's background through them.
                viewPlineApex.setBackgroundColor( Color.argb(alpha,255,255,255) );
                viewPlineApex.findViewById(R.id.my_recycler_view_one_listbase).setBackgroundColor(Color.argb(0,255,255,255));
                viewPlineApex.findViewById(R.id.WideScroll_ListViewContena).setBackgroundColor(Color.argb(0,255,255,255));
                viewPlineApex.findViewById(R.id.my_recycler_view).setBackgroundColor(Color.argb(0,255,255,255));
                View spinOne0101 =viewPlineApex.findViewById(R.id.linearLayout1) ;
                if( spinOne0101 != null )
                {
                    if (spinOne0101.getBackground() != null) {
                        // mutate() gives this view its own drawable state, so changing the alpha
                        // does not alter other views that share the same background drawable.
                        spinOne0101.getBackground().mutate().setAlpha(alpha);
                    }
                }

                // Header views get alpha 102 out of 255 whatever level is stored; the text views
                // inside br3_init_list2_headder are set one by one as well.
                setViewBgAlpha(viewPlineApex.findViewById(R.id.my_recycler_view_one_list_headder),102);
                setViewBgAlpha(viewPlineApex.findViewById(R.id. Scroll_line_colmnhead),102);
                setViewBgAlpha(viewPlineApex.findViewById(R.id.br3_init_list2_headder),102);
                ArrayList<TextView> textarray0 = jbaseControlSupport.getLayoutInnerTextViews((ViewGroup) viewPlineApex.findViewById(R.id.br3_init_list2_headder));
                for (int cntA = 0; cntA < textarray0.size(); cntA++) {
                    TextView KensyoColorTextView = textarray0.get(cntA);
                    if (KensyoColorTextView != null) {
                        setViewBgAlpha(KensyoColorTextView, 102);
                    }
                }
                setViewBgAlpha(viewPlineApex.findViewById(R.id.br3_init_list2_2_headder),102);
                setViewBgAlpha(viewPlineApex.findViewById(R.id.br3_init_list2_3_headder),102);
                setViewBgAlpha(viewPlineApex.findViewById(R.id.br3_init_list2_4_headder),102);
                setViewBgAlpha(viewPlineApex.findViewById(R.id.hscroll_right_disp),102);

            } else {
                //透過モード解除

                viewPlineApex.setBackgroundColor(0 );
                {
                    // Together with the root background cleared to fully transparent just above,
                    // this branch paints the list containers solid white and returns the
                    // linearLayout1 background and the header views to alpha 255.
                    View spinOne = viewPlineApex.findViewById(R.id.my_recycler_view_one_listbase);
                    if (spinOne != null) spinOne.setBackgroundColor(Color.WHITE);
                }
                {
                    View spinOne = viewPlineApex.findViewById(R.id.WideScroll_ListViewContena);
                    if (spinOne != null) spinOne.setBackgroundColor(Color.WHITE);
                }
                {
                    View spinOne = viewPlineApex.findViewById(R.id.my_recycler_view);
                    if (spinOne != null) spinOne.setBackgroundColor(Color.WHITE);
                }
                {
                    View spinOne =viewPlineApex.findViewById(R.id.linearLayout1) ;
                    if( spinOne != null )
                    {
                        if (spinOne.getBackground() != null) {
                            spinOne.getBackground().mutate().setAlpha(255);
                        }
                    }
                }

                setViewBgAlpha(viewPlineApex.findViewById(R.id.my_recycler_view_one_list_headder),255);
                setViewBgAlpha(viewPlineApex.findViewById(R. id.Scroll_line_colmnhead),255);
                ArrayList<TextView> textarray0 = jbaseControlSupport.getLayoutInnerTextViews((ViewGroup) viewPlineApex.findViewById(R.id.br3_init_list2_headder));
                for (int cntA = 0; cntA < textarray0.size(); cntA++) {
                    TextView KensyoColorTextView = textarray0.get(cntA);
                    if (KensyoColorTextView != null) {
                        setViewBgAlpha(KensyoColorTextView, 255);
                    }
                }
                setViewBgAlpha(viewPlineApex.findViewById(R.id.br3_init_list2_headder),255);
                setViewBgAlpha(viewPlineApex.findViewById(R.id.br3_init_list2_2_headder),255);
                setViewBgAlpha(viewPlineApex.findViewById(R.id.br3_init_list2_3_headder),255);
                setViewBgAlpha(viewPlineApex.findViewById(R.id.br3_init_list2_4_headder),255);
                setViewBgAlpha(viewPlineApex.findViewById(R.id.hscroll_right_disp),255);
            }
            viewPlineApex.invalidate();
        }

    }

    /**
     * Sets alpha on the view's existing background drawable; a view with no background gets white
     * at that alpha, so 102 becomes Color.argb(102, 255, 255, 255). A null view is ignored, which
     * lets callers pass findViewById results directly.
     */
    private void setViewBgAlpha(View view, int alpha)
    {
        if( view == null )
            return;
        if (view.getBackground() != null)
            view.getBackground().mutate().setAlpha(alpha);
        else
            view.setBackgroundColor(Color.argb(alpha,255,255,255));
    }

    /**
     * Stops any repeat stepping and clears the apex selection in the CAD view whenever this list
     * closes.
     */
    @Override
    public void OnClose() {
        //クローズの割り込み処理
        if( m_RenzokuMookDousaRunnable != null ) {
            ActAndAruqActivity.m_handler.removeCallbacks(m_RenzokuMookDousaRunnable);
            m_RenzokuMookDousaRunnable = null;
        }
        // The CAD selection is cleared through the cmHen3ClickVectorScroll operation when it is
        // registered; without it nothing more happens here.
        cmHen3ClickVectorScroll cmHenControl = (cmHen3ClickVectorScroll) pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName(cmHen3ClickVectorScroll.class.getName());
        if( cmHenControl != null ) {
            cmHenControl.ApexSlect_HandStrong(null);
        }
    }

}
