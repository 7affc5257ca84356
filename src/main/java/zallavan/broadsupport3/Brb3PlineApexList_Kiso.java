/*
 * Builds a two-list table screen: a main RecyclerView with a vertical seek bar shows each record
 * across up to eight columns, and a one-column side list shows the same record list next to it.
 * Setup wires scroll syncing so that dragging the side list or moving the seek bar moves both
 * lists to the same item. It also registers four page buttons that switch the main adapter's row
 * layout (m_ViewStyle) and the visible header row. The layout is inflated either by
 * initializeNormalInflate or by a host that inflates getSubThreadInflateLayoutId and then calls
 * onAfterSubThreadInflate; both paths then run the same setup. The adapters are built after the
 * first layout, either posted at once from OnLayoutInitialAfter or later through HandOhMakeAdapter
 * when m_initStruct.m_ChienListMake is set. Item taps copy the multi-select mode into both
 * adapters and redraw both lists.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.basedata.JZukeiContent;

import selleNo.be.hm.base2.dcLine_InfoItemsSSBB;
import selleNo.be.hm.primitive.JBoolean;

import java.util.ArrayList;
import java.util.function.BiConsumer;

import renraLin.Other.HorizontalScrollViewRecycle;
import renraLin.Other.RadioButtonBreakEnable;
import renraLin.RecyclerViewAndSeekbar2;
import renraLin.RecyclerViewAndSeekbar2ren2;
import renraLin.VBaseInterDataTestData;
import renraLin.VViewLinkResourceITEMHolderTest;
import renraLin.baser.VAdapterHaveData;
import renraLin.baser.VBaseAdapter;
import renraLin.baser.VBaseInterData;
import renraLin.baser.VViewLinkResourceITEMHolder;
import renraLin.vseekBar.VerticalSeekBar;

//VB～C#のListViewに近いControl
public class Brb3PlineApexList_Kiso extends AxViewBase3 implements View.OnClickListener, VAdapterHaveData.OnItemClickListenerR, AxChangeBroadBaseFloatingSheet.SubThreadInflateTarget {
    /**
     * Static, so a single counter is shared by every instance; the handlers in this class only
     * ever increment it.
     */
    static int m_Debug = 0;
    /**
     * Options read by this class: m_ChienListMake picks deferred adapter creation, m_Usedmode
     * picks the delete button label, and m_MoveRecIndex decides whether OK and Cancel close the
     * shape info sheet. The remaining fields are not read in this class.
     */
    public class Brb3PlineApexListTestStartStruct{
        public int m_recNum = 0;
        public boolean m_allDisplay = true;
        public int m_Usedmode = 2;
        public boolean m_MoveRecIndex = false;
        public boolean m_ChienListMake = false;
        public ArrayList<JZukeiContent> m_ZukeiContetArray = new ArrayList<>();
        public dcLine_InfoItemsSSBB m_calinngCache = null;
    }
    /**
     * OnLayoutInitialAfter reads m_ChienListMake and m_Usedmode, so changes made after that call
     * do not affect those two decisions.
     */
    public Brb3PlineApexListTestStartStruct m_initStruct = new Brb3PlineApexListTestStartStruct();
    /**
     * Set from the constructor's context by a cast, so constructing this view with any other
     * Context type throws ClassCastException.
     */
    ActAndAruqActivity pappPointa=null;
    /**
     * One shared instance, passed to both adapters' notifyItemChangedOfList calls in the item
     * click handlers.
     */
    public VAdapterHaveData.LinkingSlaveAdapterOgNotifyRungage m_NotifyChangeDatas = new VAdapterHaveData.LinkingSlaveAdapterOgNotifyRungage();

    /**
     * Guards initializeNormalInflate against a second run; it is cleared again if that setup
     * throws, so a failed attempt can be retried.
     */
    private boolean m_normalInflateInitialized = false;
    /**
     * Groups the four page buttons; setup registers them with indexes 0 to 3, which match the
     * nStyle values that onClick derives.
     */
    RaddioButtonGroup2 m_screenLayChangeRaddio = new RaddioButtonGroup2();
    BiConsumer<Integer, Object> test = null;

    /* コンストラクタ */
    public Brb3PlineApexList_Kiso(Context context) {
        // The super call must come first, as Java requires; the activity cast follows it.
        super(context);
        pappPointa = (ActAndAruqActivity) context;
    }

    /**
     * Synchronous counterpart of the sub-thread path: inflates the layout into this view, then
     * runs the same setup, sheet close and child hook as onAfterSubThreadInflate.
     */
    public void initializeNormalInflate() {
        try {
            if (m_normalInflateInitialized) return;
            // The flag is set before the work starts, so a nested or repeated call during setup
            // also returns early.
            this.m_normalInflateInitialized = true;
            // Passing this as the root attaches the inflated children directly to this view, which
            // is what lets the setup's findViewById calls find them.
            View.inflate(getContext(), R.layout.brb3_pline_apex_list, this);

            Brb3FileOpenlist_kiso_Constracta2();
            pappPointa.infoShapeSheetClose();
            // The subclass hook runs last, after the lists and buttons have been wired.
            onAfterSubThreadInflateChild();
        } catch(Throwable e){
            // Clearing the flag on failure lets a later call inflate and set up again instead of
            // returning early.
            this.m_normalInflateInitialized = false;
            AppData.SCH2(e.toString());
        }
    }

    //VB~C#のListViewに近いControl
    public void Brb3FileOpenlist_kiso_Constracta2()
    {
        // Wires the main list, side list, seek bar and page buttons found in the inflated layout;
        // any exception is reported through AppData.SCH2 and the rest of the setup is skipped.
        try{
            //////////////////////////// VB～C#のListViewに近いControl ///////////////////////////////////
            RecyclerViewAndSeekbar2ren2 recycleView = (RecyclerViewAndSeekbar2ren2) this.findViewById(R.id.my_recycler_view);//シークバー付き
            // The main list's shadow view is created and hidden at once; makeAdapter hides the
            // shadow list again after the adapter is set.
            recycleView.makeShadow().setVisibility(INVISIBLE);
            // Raising Z draws the main list above siblings that have a lower Z.
            recycleView.setZ(10);
            RecyclerView recyclerView2 = (RecyclerView) this.findViewById(R.id.my_recycler_view_one_list);
            // Gives the seek-bar list a reference to the side list.
            recycleView.m_rendo_List = recyclerView2;
            // Null item animators make adapter notifications redraw rows at once, without change
            // animations, on both lists.
            recycleView.setItemAnimator(null);
            recyclerView2.setItemAnimator(null);
            // True only from the start of a user drag on the side list until that list goes idle.
            // onScrolled uses it so that scrolls the code itself starts on the side list are not
            // copied back to the main list.
            JBoolean PussingOnRcycler2 = new JBoolean();
            recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // A new drag stops any fling still running on the main list, so the two
                    // motions do not compete.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        recycleView.stopScroll();
                        PussingOnRcycler2.SetValue(true);
                        m_Debug++;
                    }
                    // The flag stays true through SETTLING after a drag, so a fling that follows
                    // the drag is still mirrored until the list goes idle.
                    if (newState ==RecyclerView.SCROLL_STATE_IDLE) {
                        PussingOnRcycler2.SetValue(false);
                    }
                    m_Debug++;
                }
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //右側リストをドラッグ中はシークバー付きリストを同じ位置に合わせる
                    if(PussingOnRcycler2.GetValue()==true){
                        m_Debug++;
                        LinearLayoutManager layoutManager2 = (LinearLayoutManager) recyclerView2.getLayoutManager();
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recycleView.getLayoutManager();
                        // Example: if the side list shows item 12 first, with its top at -30 px,
                        // the main list is scrolled so that item 12 also sits at -30 px. When no
                        // first view exists, for example on an empty list, nothing is scrolled.
                        int ntopIndexP = layoutManager2.findFirstVisibleItemPosition();
                        View firstView = layoutManager2.findViewByPosition(ntopIndexP);
                        if (firstView != null) {
                            layoutManager.scrollToPositionWithOffset( ntopIndexP,firstView.getTop() );
                        }
                    }
                }
            });
            VerticalSeekBar sb = (VerticalSeekBar) this.findViewById(R.id.scrollbartest);
            // The seek bar is attached to the main list; this listener only handles user changes.
            recycleView.setSeekBar(sb);
            sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    m_Debug++;
                    // Only user drags move the lists; progress that code sets arrives with
                    // fromUser false and is ignored, which avoids a scroll-to-progress feedback
                    // loop.
                    if(fromUser==true) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recycleView.getLayoutManager();
                        // Progress is used directly as an adapter position. Example: progress 30
                        // puts item 30 at the top edge (offset 0) of both lists.
                        layoutManager.scrollToPositionWithOffset( progress ,0);
                        layoutManager = (LinearLayoutManager) recyclerView2.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset( progress ,0);
                        m_Debug++;
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    m_Debug++;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release both lists are aligned again to the final progress value, so they
                    // end on the same item whatever the last progress callback did.
                    int nvaluenow = seekBar.getProgress();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recycleView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset( nvaluenow ,0);
                    layoutManager = (LinearLayoutManager) recyclerView2.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset( nvaluenow ,0);
                    m_Debug++;
                }
            } );

            // Registers this view with the button group; the four page ids are then given indexes
            // 0 to 3.
            m_screenLayChangeRaddio.setInitialParent2(this,true); //上のボタン列
            m_screenLayChangeRaddio.addIdIdexa(R.id.recycler_page1, 0);
            m_screenLayChangeRaddio.addIdIdexa(R.id.recycler_page2, 1);
            m_screenLayChangeRaddio.addIdIdexa(R.id.recycler_page3, 2);
            m_screenLayChangeRaddio.addIdIdexa(R.id.recycler_page4, 3);
            TextView itemsheetbisto_tbxrecBasePo_TcolB1 = (TextView) this.findViewById(R.id.recycler_page1);
            TextView itemsheetbisto_tbxrecBasePo_TcolB1B1 = (TextView) this.findViewById(R.id.recycler_page2);
            TextView itemsheetbisto_tbxrecBasePo_TcolB2 = (TextView) this.findViewById(R.id.recycler_page3);
            TextView itemsheetbisto_tbxrecBasePo_TcolB3B1 = (TextView) this.findViewById(R.id.recycler_page4);
            // Saves each button's original typeface once in a tag. onClick restores these before
            // bolding the pressed button, so bold does not build up across taps. Only the first
            // button's tag is checked, since all four are set together.
            if(itemsheetbisto_tbxrecBasePo_TcolB1.getTag(R.id.init_layout_initial_type_face)==null) {
                itemsheetbisto_tbxrecBasePo_TcolB1.setTag(R.id.init_layout_initial_type_face,  itemsheetbisto_tbxrecBasePo_TcolB1.getTypeface());
                itemsheetbisto_tbxrecBasePo_TcolB1B1.setTag(R.id.init_layout_initial_type_face,  itemsheetbisto_tbxrecBasePo_TcolB1B1.getTypeface());
                itemsheetbisto_tbxrecBasePo_TcolB2.setTag(R.id.init_layout_initial_type_face,  itemsheetbisto_tbxrecBasePo_TcolB2.getTypeface());
                itemsheetbisto_tbxrecBasePo_TcolB3B1.setTag(R.id.init_layout_initial_type_face,  itemsheetbisto_tbxrecBasePo_TcolB3B1.getTypeface());
            }

            //////////////////////////////////////////////////////////////////////////
            this.findViewById(R.id.recycler_page1).performClick();
            //          ////////// タイトル部分の切り替え初期化 ///////////////////////////
            this.findViewById(R.id.br3_init_list2_2_headder).setVisibility(View.GONE);
            this.findViewById(R.id.br3_init_list2_3_headder).setVisibility(View.GONE);
            this.findViewById(R.id.br3_init_list2_4_headder).setVisibility(View.GONE);

        }
        catch(Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every layout pass also runs the inherited LayoutAutoResizeing after the standard layout.
        LayoutAutoResizeing();
    }
    @Override
    protected void OnLayoutInitialAfter() {
        // Runs once after the first layout. It repeats the typeface capture in case setup skipped
        // it, styles the seek bar, and either schedules adapter creation or disables the page
        // buttons until HandOhMakeAdapter runs.
        try {
            TextView itemsheetbisto_tbxrecBasePo_TcolB1 = (TextView) this.findViewById(R.id.recycler_page1);
            TextView itemsheetbisto_tbxrecBasePo_TcolB1B1 = (TextView) this.findViewById(R.id.recycler_page2);
            TextView itemsheetbisto_tbxrecBasePo_TcolB2 = (TextView) this.findViewById(R.id.recycler_page3);
            TextView itemsheetbisto_tbxrecBasePo_TcolB3B1 = (TextView) this.findViewById(R.id.recycler_page4);
            if(itemsheetbisto_tbxrecBasePo_TcolB1.getTag(R.id.init_layout_initial_type_face)==null) {
                Typeface fd = itemsheetbisto_tbxrecBasePo_TcolB1.getTypeface();
                Typeface fd2 = itemsheetbisto_tbxrecBasePo_TcolB1B1.getTypeface();
                itemsheetbisto_tbxrecBasePo_TcolB1.setTag(R.id.init_layout_initial_type_face,  itemsheetbisto_tbxrecBasePo_TcolB1.getTypeface());
                itemsheetbisto_tbxrecBasePo_TcolB1B1.setTag(R.id.init_layout_initial_type_face,  itemsheetbisto_tbxrecBasePo_TcolB1B1.getTypeface());
                itemsheetbisto_tbxrecBasePo_TcolB2.setTag(R.id.init_layout_initial_type_face,  itemsheetbisto_tbxrecBasePo_TcolB2.getTypeface());
                itemsheetbisto_tbxrecBasePo_TcolB3B1.setTag(R.id.init_layout_initial_type_face,  itemsheetbisto_tbxrecBasePo_TcolB3B1.getTypeface());
            }
            VerticalSeekBar sbrererem = (VerticalSeekBar) this.findViewById(R.id.scrollbartest);
            sbrererem.setThumb( VerticalSeekBar.createRectangleShape(pappPointa, 23, 36, Color.argb(255,255,87,34)));
            sbrererem.setProgressDrawable( VerticalSeekBar.createShapeDrawable(1) );
            // The seek bar stays in the layout but is not drawn; code still calls setSeekBar on it
            // and its listener stays registered.
            sbrererem.setVisibility(INVISIBLE);

//////////////////////// テストデータの作成開始//////////////////////////////////////
            if(m_initStruct.m_ChienListMake==false) {
                ActAndAruqActivity.m_handler.post(() -> makeAdapter(1.0));
            }
            else{
                // Deferred path: all four page buttons are disabled here and are enabled again
                // only by HandOhMakeAdapter once the adapters exist.
                RadioButtonBreakEnable PS1 = (RadioButtonBreakEnable) this.findViewById(R.id.recycler_page1);
                PS1.setDisable2(true);
                RadioButtonBreakEnable PS2 = (RadioButtonBreakEnable) this.findViewById(R.id.recycler_page2);
                PS2.setDisable2(true);
                RadioButtonBreakEnable PS3 = (RadioButtonBreakEnable) this.findViewById(R.id.recycler_page3);
                PS3.setDisable2(true);
                RadioButtonBreakEnable PS4 = (RadioButtonBreakEnable) this.findViewById(R.id.recycler_page4);
                PS4.setDisable2(true);
            }
            TextView pbutton_plineapex_delete = (TextView) this.findViewById(R.id.plineapex_delete);//ポリゴンごみばこ
            // m_Usedmode 1 gets the polygon-delete label; any other value, including the default
            // 2, gets the line-delete label.
            if(m_initStruct.m_Usedmode==1) pbutton_plineapex_delete.setText("ポリゴン削除");
            else  pbutton_plineapex_delete.setText("ライン削除");
        }
        catch(Throwable e){
            AppData.SCH2(e.toString());
        }
    }
    /**
     * Polls every 20 ms, starting on the next handler turn, until GetCreateive_onLayPostFinish
     * reports true. It then enables the buttons, builds the adapters and selects page 1. The
     * polling has no attempt limit.
     */
    public void HandOhMakeAdapter(){
        //レイアウト完了まで20ms間隔で待ってからアダプターを作る
        ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(GetCreateive_onLayPostFinish() == true) {
                    RadioButtonBreakEnable PS1 = (RadioButtonBreakEnable) findViewById(R.id.recycler_page1);
                    PS1.setDisable2(false);
                    RadioButtonBreakEnable PS2 = (RadioButtonBreakEnable) findViewById(R.id.recycler_page2);
                    PS2.setDisable2(false);
                    RadioButtonBreakEnable PS3 = (RadioButtonBreakEnable) findViewById(R.id.recycler_page3);
                    PS3.setDisable2(false);
                    RadioButtonBreakEnable PS4 = (RadioButtonBreakEnable) findViewById(R.id.recycler_page4);
                    PS4.setDisable2(false);
                    makeAdapter(1.0);
                    // The click comes after makeAdapter, so onClick now finds an adapter and
                    // applies the page-1 header and style.
                    findViewById(R.id.recycler_page1).performClick();
                }
                else{
                    // Inside the anonymous Runnable, this is the Runnable itself, so the same
                    // check is posted again.
                    ActAndAruqActivity.m_handler.postDelayed( this, 20);
                }
            }
        }, 0);
    }

    @Override
    public void OnOK() {
        // Pops this view from its parent manager; the shape info sheet is closed only when
        // m_MoveRecIndex is false.
        m_parentKanriClass2.popView();
        if(m_initStruct.m_MoveRecIndex == false) {
            pappPointa.shapeInfoSheetClose();
        }
    }
    @Override
    public void OnClose() {
    }
    @Override
    public void OnCancel() {
        // Pops this view and closes the shape info sheet.
        m_parentKanriClass2.popView();
        pappPointa.shapeInfoSheetClose();
        if(m_initStruct.m_MoveRecIndex == false) {
            pappPointa.shapeInfoSheetClose();
        }
    }
///////////////////////////////////////////////////////////////////////////////////////////////////
/////////////////////// テストデータの作成開始/////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////
protected void makeAdapter(double phat1){
    // Single entry point that OnLayoutInitialAfter and HandOhMakeAdapter use for adapter creation;
    // a subclass can override it to supply a different data source.
    makeAdapterDemoData(phat1);
}
/**
 * Builds the record list and the page/column mappings, then creates two VBaseAdapter instances
 * over the same list: a master for the main list and a non-master for the side list.
 */
protected void makeAdapterDemoData(double phat1){
    try {
            ArrayList<Integer> mShellCellFormatAdpters = new ArrayList<Integer>();
            mShellCellFormatAdpters.clear();
            mShellCellFormatAdpters.add(R.id.listview_inter_item_chk0);
            mShellCellFormatAdpters.add(R.id.listview_inter_item_chk1);
            mShellCellFormatAdpters.add(R.id.listview_inter_item_chk2);
            mShellCellFormatAdpters.add(R.id.listview_inter_item_chk3);

            ArrayList<Integer> mShellCellFormatAdpters2 = new ArrayList<Integer>();
            mShellCellFormatAdpters2.clear();

            // Shared by both adapters; each receives this same list instance.
            ArrayList<VBaseInterData> pesuda = new ArrayList<VBaseInterData>();

            // j takes the values 0, 18, 36 and 54, so the 18 records below are added four times,
            // 72 records in all. The Math.random offsets lie in [0,1) or [0,10), so coordinate
            // values differ on each run.
            for(int j=0;j<72;j+=18){
                // "%05d#" zero-pads to five digits; for example 6 becomes "00006#", which is the
                // prefix of each record's first field.
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 6 ), -104323.323+Math.random(), -74323.323+Math.random(), 32.111+Math.random()*10, "GPS", "は虫類","どこか","アルマ"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 7 )+"インドクジャク"  , -104323.323+Math.random(), -174323.323+Math.random(), 32.111+Math.random()*10, "GPS", "熱帯鳥","どこか","クジャク"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 8 )+"インドセタカガメ"  , -104323.323+Math.random(), -74323.323+Math.random(), 9999.111+Math.random()*10, "GPS", "は虫類・両生類館","どこかの北海道","インドセタカガメ"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 9 )+"ウマ（シェットランドポニー種）"  , -104323.323+Math.random(), -74323.323+Math.random(), 32.111+Math.random()*10, "GPS", "こども動物園：その他","どこかの北海道","ウマ（シェットランドポニー種）"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 7) + "インドクジャク", -104323.323 + Math.random(), -74323.323 + Math.random(), -1251.123 + Math.random() * 10, "GPS", "熱帯鳥類館", "どこかの北海道", "インドクジャク"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 8) + "インドセタカガメ", -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GPS", "は虫類・両生類館", "どこかの北海道", "インドセタカガメ"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 6) + "アルマジロトカゲ", -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GPS", "は虫類・両生類館", "どこかの北海道", "アルマジロトカゲ"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 7) + "インドクジャク", -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GPS", "熱帯鳥類館", "どこかの北海道", "インドクジャク"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 8) + "インドセタカガメ", -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GPS", "は虫類・両生類館", "どこかの北海道", "インドセタカガメ"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 9), -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GPS", "こども動物園：その他", "どこかの北海道", "ウマ（シェットランドポニー種）"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 7) + "インドクジャク", -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GPS", "熱帯鳥類館", "どこかの北海道", "インドクジャク"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 8) + "インドセタカガメ", -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GPS", "は虫類・両生類館", "どこかの北海道", "インドセタカガメ"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 6) + "アルマジロトカゲ", -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GPS", "は虫類・両生類館", "どこかの北海道", "アルマジロトカゲ"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 7), -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GPS", "熱帯鳥類館", "どこかの北海道", "インドクジャクインドクジャクインドクジャクインドクジャクインドクジャクインドクジャク"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 8), -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GPS", "は虫類・両生類館", "どこかの北海道", "インドセタカガメ"));
                pesuda.add(new VBaseInterDataTestData(String.format("%05d#", 9) + "）", -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GPS", "こども動物園：その他", "どこかの北海道", "ウマ（シェットランドポニー種）"));
                pesuda.add(new VBaseInterDataTestData("" + String.format("%05d#", 7), -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GPS", "熱帯鳥類館", "どこかの北海道", "インドクジャクインドクジャクインドクジャクインドクジャクインドクジャクインドクジャクインドクジャク"));
                pesuda.add(new VBaseInterDataTestData("" + String.format("%05d#", 8), -104323.323 + Math.random(), -74323.323 + Math.random(), 32.111 + Math.random() * 10, "GNSS_SpecialAttack", "は虫類・両生類館", "どこかの北海道", "インドセタカガメインドセタカガメインドセタカガメインドセタカガメインドセタカガメインドセタカガメインドセタ"));
            }
            RecyclerViewAndSeekbar2 muynmanReclePolygn = (RecyclerViewAndSeekbar2) this.findViewById(R.id.my_recycler_view);
            // widthPage holds the main list's four row layouts and widthPage2 holds the side
            // list's; the index a page is added at is what m_ViewStyle selects.
            VAdapterHaveData.resourceOfPagesAll widthPage = new VAdapterHaveData.resourceOfPagesAll();
            VAdapterHaveData.resourceOfPagesAll widthPage2 = new VAdapterHaveData.resourceOfPagesAll();
            //アイテムレイアウトのページ１をつくる
            VAdapterHaveData.CtrlOfDataIndexLinker adaptCell00 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
            VAdapterHaveData.CtrlOfDataIndexLinker adaptCell01 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk1, 1);
            VAdapterHaveData.CtrlOfDataIndexLinker adaptCell02 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk2, 2);
            VAdapterHaveData.CtrlOfDataIndexLinker adaptCell03 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk3, 3);
            VAdapterHaveData.CtrlOfDataIndexLinker adaptCell04 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk4, 4);
            VAdapterHaveData.CtrlOfDataIndexLinker adaptCell05 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk5, 5);
            VAdapterHaveData.CtrlOfDataIndexLinker adaptCell06 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk6, 6);
            VAdapterHaveData.CtrlOfDataIndexLinker adaptCell07 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk7, 7);
            VAdapterHaveData.resourceOfPageZero RCreorPage0 = new VAdapterHaveData.resourceOfPageZero();
            RCreorPage0.m_CtrlDataColumn.add(adaptCell00);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell01);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell02);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell03);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell04);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell05);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell06);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell07);
            widthPage.AddPage(R.layout.vsb_text_row_item1, RCreorPage0);
            //アイテムレイアウトのページ２をつくる
            adaptCell00 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
            adaptCell01 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk1, 1);
            adaptCell02 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk2, 2);
            adaptCell03 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk3, 3);
            // On page 2, chk4 is bound to index 5, so index 4 is not shown on this page.
            adaptCell04 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk4, 5);
            RCreorPage0 = new VAdapterHaveData.resourceOfPageZero();
            RCreorPage0.m_CtrlDataColumn.add(adaptCell00);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell01);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell02);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell03);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell04);
            widthPage.AddPage(R.layout.vsb_text_row_item1_1, RCreorPage0);
            //アイテムレイアウトのページ3をつくる
            adaptCell00 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
            // Page 3 keeps index 0 in chk0 and shows indexes 4, 5 and 6 in chk1 to chk3.
            adaptCell01 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk1, 4);
            adaptCell02 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk2, 5);
            adaptCell03 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk3, 6);
            RCreorPage0 = new VAdapterHaveData.resourceOfPageZero();
            RCreorPage0.m_CtrlDataColumn.add(adaptCell00);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell01);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell02);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell03);
            widthPage.AddPage(R.layout.vsb_text_row_item1_2, RCreorPage0);
            //アイテムレイアウトのページ4をつくる
            adaptCell00 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
            adaptCell01 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk1, 4);
            adaptCell02 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk2, 5);
            adaptCell03 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk3, 6);
            RCreorPage0 = new VAdapterHaveData.resourceOfPageZero();
            RCreorPage0.m_CtrlDataColumn.add(adaptCell00);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell01);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell02);
            RCreorPage0.m_CtrlDataColumn.add(adaptCell03);
            widthPage.AddPage(R.layout.vsb_text_row_item1_3,  RCreorPage0);
            ////////////////////////////one_list側のページ
            adaptCell00 = new VAdapterHaveData.CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
            RCreorPage0 = new VAdapterHaveData.resourceOfPageZero();
            RCreorPage0.m_CtrlDataColumn.add(adaptCell00);
            widthPage2.AddPage(R.layout.vsb_text_row_item2, RCreorPage0);
            widthPage2.AddPage(R.layout.vsb_text_row_item2, RCreorPage0);
            widthPage2.AddPage(R.layout.vsb_text_row_item2, RCreorPage0);

            VBaseAdapter RAdapterPolygn = new VBaseAdapter(pappPointa, pesuda, widthPage, muynmanReclePolygn);
            // Row holders for the main list are created through VViewLinkResourceITEMHolderTest.
            RAdapterPolygn.m_callbackCreate = x -> { return new VViewLinkResourceITEMHolderTest(x); };
            RAdapterPolygn.m_AdpterData.m_LongTapOfMulchiMode = false;//ロングタップにてALL同期変換
            RAdapterPolygn.m_AdpterData.setOnItemClickListener(this);
            // The main adapter is flagged master and the side adapter is not; both send their item
            // clicks to this view.
            RAdapterPolygn.m_AdpterData.m_Master = true;
            muynmanReclePolygn.setAdapter(RAdapterPolygn);
            RecyclerView muynmanReclePolygnR = (RecyclerView) this.findViewById(R.id.my_recycler_view_one_list);
            VBaseAdapter RAdapterPolygnR = new VBaseAdapter(pappPointa, pesuda, widthPage2, muynmanReclePolygnR);
            RAdapterPolygnR.m_callbackCreate = x -> { return new VViewLinkResourceITEMHolderTest(x); };
            RAdapterPolygnR.m_AdpterData.setOnItemClickListener(this);
            RAdapterPolygnR.m_AdpterData.m_Master = false;
            muynmanReclePolygnR.setAdapter(RAdapterPolygnR);
            // The layout managers are LinearLayoutManagers; the scroll listeners and click
            // handlers cast getLayoutManager to that type.
            muynmanReclePolygnR.setLayoutManager(new LinearLayoutManager(pappPointa));

            muynmanReclePolygn.setLayoutManager(new LinearLayoutManager(pappPointa));
            muynmanReclePolygn.getShadowRecycleView().setVisibility(INVISIBLE);
            // Recomputes the seek bar range for the new data; onClick calls this again after each
            // style change.
            muynmanReclePolygn.try_shadowList_GetOnTheSeekMaxInitter();

            this.m_Debug++;
        }
        catch(Throwable e){
            AppData.SCH2(e.toString());
        }
}
    ///////////////////////////////// アダプター接合宛先チェックボタンのクリックアクション /////////////////////////////////////////////////////////
    @Override
    public void onItemClick(View v, int position,boolean b_MulchiModeOrLongClick){
        // Copies the multi-select flag into both adapters, then redraws their visible items
        // through notifyItemChangedOfList, so a mode change from either list shows on both. The
        // CheckBox cast and any other exception end in the catch.
        m_Debug++;
        try{
            RecyclerViewAndSeekbar2 muynmanReclePolygn = (RecyclerViewAndSeekbar2) this.findViewById(R.id.my_recycler_view);
            RecyclerView muynmanReclePolygn2 = (RecyclerView) this.findViewById(R.id.my_recycler_view_one_list);
            boolean YesOriNo = v.isClickable();
            VBaseAdapter RAdapterPolygn = (VBaseAdapter) muynmanReclePolygn.getAdapter();
            LinearLayoutManager mmL = (LinearLayoutManager)muynmanReclePolygn.getLayoutManager();
            VBaseAdapter RAdapterPolygn2 = (VBaseAdapter) muynmanReclePolygn2.getAdapter();
            LinearLayoutManager mmL2 = (LinearLayoutManager)muynmanReclePolygn2.getLayoutManager();

            RAdapterPolygn.m_AdpterData.m_MulchiMode = b_MulchiModeOrLongClick;
            RAdapterPolygn2.m_AdpterData.m_MulchiMode = b_MulchiModeOrLongClick;
            RAdapterPolygn.notifyItemChangedOfList( mmL,m_NotifyChangeDatas );
            RAdapterPolygn2.notifyItemChangedOfList( mmL2,m_NotifyChangeDatas );

            if( ((CheckBox)v).isChecked() ){
                m_Debug++;
            }else{
                m_Debug++;
            }
        }
        catch(Throwable e){
        }
    }
    @Override
    public void onItemLongClick(View v, int position,boolean b_MulchiModeOrLongClick){
        // Same steps as onItemClick: the flag goes to both adapters and both lists' visible items
        // are refreshed.
        try{
            m_Debug++;
            RecyclerViewAndSeekbar2 muynmanReclePolygn = (RecyclerViewAndSeekbar2) this.findViewById(R.id.my_recycler_view);
            RecyclerView muynmanReclePolygn2 = (RecyclerView) this.findViewById(R.id.my_recycler_view_one_list);
            boolean YesOriNo = v.isClickable();
            VBaseAdapter RAdapterPolygn = (VBaseAdapter) muynmanReclePolygn.getAdapter();
            LinearLayoutManager mmL = (LinearLayoutManager)muynmanReclePolygn.getLayoutManager();
            VBaseAdapter RAdapterPolygn2 = (VBaseAdapter) muynmanReclePolygn2.getAdapter();
            LinearLayoutManager mmL2 = (LinearLayoutManager)muynmanReclePolygn2.getLayoutManager();

            RAdapterPolygn.m_AdpterData.m_MulchiMode = b_MulchiModeOrLongClick;
            RAdapterPolygn2.m_AdpterData.m_MulchiMode = b_MulchiModeOrLongClick;
            RAdapterPolygn.notifyItemChangedOfList( mmL,m_NotifyChangeDatas );
            RAdapterPolygn2.notifyItemChangedOfList( mmL2,m_NotifyChangeDatas );

            if( ((CheckBox)v).isChecked() ){
                m_Debug++;
            }else{
                m_Debug++;
            }
        }
        catch(Throwable e){
        }
    }
//////////// 画面切り替えボタン(ページ1～4)のクリックアクション
@Override
public void onClick(View V) {
    // Handles the four page buttons: restores their normal look, highlights the pressed one,
    // updates the header, and when the style changes, rebuilds the main list behind a hidden,
    // touch-blocked phase.
    TextView itemsheetbisto_tbxrecBasePo_TcolB1 = (TextView) this.findViewById(R.id.recycler_page1);
    TextView itemsheetbisto_tbxrecBasePo_TcolB1B1 = (TextView) this.findViewById(R.id.recycler_page2);
    TextView itemsheetbisto_tbxrecBasePo_TcolB2 = (TextView) this.findViewById(R.id.recycler_page3);
    TextView itemsheetbisto_tbxrecBasePo_TcolB3B1 = (TextView) this.findViewById(R.id.recycler_page4);
    try{
        // Clicks from any other view id fall through and do nothing.
        if(V.getId()==R.id.recycler_page1 || V.getId()==R.id.recycler_page2
                || V.getId()==R.id.recycler_page3 || V.getId()==R.id.recycler_page4){
            TextView pActive = (TextView)V;
            //デフォルトのタイプフェイスに戻す
            Typeface typefaceCol1 = (Typeface)itemsheetbisto_tbxrecBasePo_TcolB1.getTag(R.id.init_layout_initial_type_face);
            Typeface typefaceCol2 = (Typeface)itemsheetbisto_tbxrecBasePo_TcolB1B1.getTag(R.id.init_layout_initial_type_face);
            Typeface typefaceCol3= (Typeface)itemsheetbisto_tbxrecBasePo_TcolB2.getTag(R.id.init_layout_initial_type_face);
            Typeface typefaceCol4 = (Typeface)itemsheetbisto_tbxrecBasePo_TcolB3B1.getTag(R.id.init_layout_initial_type_face);
            itemsheetbisto_tbxrecBasePo_TcolB1.setTypeface( typefaceCol1);
            itemsheetbisto_tbxrecBasePo_TcolB1B1.setTypeface( typefaceCol2);
            itemsheetbisto_tbxrecBasePo_TcolB2.setTypeface( typefaceCol3);
            itemsheetbisto_tbxrecBasePo_TcolB3B1.setTypeface( typefaceCol4);
            itemsheetbisto_tbxrecBasePo_TcolB1.setTextColor( Color.argb(255,114,113,113));
            itemsheetbisto_tbxrecBasePo_TcolB1B1.setTextColor( Color.argb(255,114,113,113));
            itemsheetbisto_tbxrecBasePo_TcolB2.setTextColor( Color.argb(255,114,113,113));
            itemsheetbisto_tbxrecBasePo_TcolB3B1.setTextColor( Color.argb(255,114,113,113));

            //押されたボタンを強調表示する
            pActive.setTypeface( pActive.getTypeface(),Typeface.BOLD);
            pActive.setTextColor( Color.argb(255,48,57,135));

            // Maps page1 to 0, page2 to 1 (the initial value), page3 to 2 and page4 to 3, which
            // are the indexes of the pages added to widthPage.
            int nStyle=1;
            if (V.getId() == R.id.recycler_page1) {
                nStyle=0;
            } else if (V.getId() != R.id.recycler_page2) {
                if (V.getId() == R.id.recycler_page3) {
                    nStyle=2;
                } else {
                    nStyle=3;
                }
            }
            RadioButtonBreakEnable PS1 = (RadioButtonBreakEnable) findViewById(R.id.recycler_page1);
            RadioButtonBreakEnable PS2 = (RadioButtonBreakEnable) this.findViewById(R.id.recycler_page2);
            RadioButtonBreakEnable PS3 = (RadioButtonBreakEnable) this.findViewById(R.id.recycler_page3);
            RadioButtonBreakEnable PS4 = (RadioButtonBreakEnable) this.findViewById(R.id.recycler_page4);
            PS1.setBreakEnable(700);
            PS2.setBreakEnable(700);
            PS3.setBreakEnable(700);
            PS4.setBreakEnable(700);

            RecyclerViewAndSeekbar2 muynmanReclePolygnR = (RecyclerViewAndSeekbar2 ) this.findViewById(R.id.my_recycler_view);
            RecyclerView muynmanReclePolygnR2 = (RecyclerView) this.findViewById(R.id.my_recycler_view_one_list);
            final VBaseAdapter pr1 =  (VBaseAdapter)muynmanReclePolygnR.getAdapter();
            // Before makeAdapter has run there is no adapter, so the method returns without
            // updating the header or the style.
            if(pr1==null) return;//アダプター未作成
            // The header is updated even when the pressed page already matches the current style.
            YokoScroll_TitileUpdate( V.getId() );
            // Pressing the page that is already active stops here, with no rebind.
            if(pr1.m_AdpterData.m_ViewStyle == nStyle) return;
            // Scrolling is stopped on both lists so the first-visible position read later stays
            // stable.
            muynmanReclePolygnR.stopScroll();
            muynmanReclePolygnR2.stopScroll();

            //背景を保存しておく
            if(muynmanReclePolygnR.getTag(R.id.init_layout_initial_drawableholder)==null) {
                muynmanReclePolygnR.setTag(R.id.init_layout_initial_drawableholder, muynmanReclePolygnR.getBackground());
            }
            boolean errurehunosei = false;
            ArrayList<Object> logPosPAfter = new ArrayList<>();
            // The main list is made fully transparent while its rows are rebuilt for the new
            // style.
            muynmanReclePolygnR.setAlpha(0.0F);
            //切り替え中はリストを隠し、スクロール位置を合わせてから表示に戻す
            ActAndAruqActivity.m_handler.postDelayed( () -> {
                if(errurehunosei==true) {
                    muynmanReclePolygnR2.setAlpha(0.09F);
                }
                else{
                    muynmanReclePolygnR2.setAlpha(0.0F);
                }
                muynmanReclePolygnR2.setVisibility(VISIBLE);
                ActAndAruqActivity.m_handler.postDelayed( () -> {
                    muynmanReclePolygnR.setAlpha(0.0F);
                    muynmanReclePolygnR2.setAlpha(0.0F);
                    LinearLayoutManager mmL = (LinearLayoutManager)muynmanReclePolygnR.getLayoutManager();
                    LinearLayoutManager mmL2 = (LinearLayoutManager) muynmanReclePolygnR2.getLayoutManager();
                    int ntopIndexP = mmL.findFirstVisibleItemPosition();
                    View FirstView = mmL.findViewByPosition(ntopIndexP);
                    if (FirstView != null) {
                        mmL2.scrollToPositionWithOffset(ntopIndexP, FirstView.getTop());
                        ActAndAruqActivity.m_handler.postDelayed(() -> {
                            muynmanReclePolygnR.setOnTouchListener(null);
                            muynmanReclePolygnR.setAlpha(1.0F);
                            muynmanReclePolygnR2.setAlpha(1.0F);
                            Drawable backgroundDrawable = (Drawable) muynmanReclePolygnR.getTag(R.id.init_layout_initial_drawableholder);
                            muynmanReclePolygnR.setBackground(backgroundDrawable);
                            muynmanReclePolygnR2.setVisibility(VISIBLE);
                        }, 100);
                    }
                },250);
            },250);
            //タッチを一時禁止する
            muynmanReclePolygnR.setOnTouchListener((vvvv, event) -> {
                return true;
            });
            // The side list is hidden until the delayed steps realign and show it.
            muynmanReclePolygnR2.setVisibility(INVISIBLE);
            VBaseAdapter pr2 =  (VBaseAdapter)muynmanReclePolygnR2.getAdapter();
            // Clears the height data held for the adapter's records before the row layout changes.
            VViewLinkResourceITEMHolder.clearHeight(pr1.GetAdapterData());
            // The new style is stored before the full rebind, so every row is bound with the new
            // page layout; the seek range is then recomputed and the side list rebound.
            pr1.m_AdpterData.m_ViewStyle = nStyle;
            pr1.notifyDataSetChanged();
            muynmanReclePolygnR.try_shadowList_GetOnTheSeekMaxInitter();
            pr2.notifyDataSetChanged();
            return;
        }
    }
    catch(Throwable e){
        AppData.SCH2(e.toString());
    }
}
    //タイトル部分の切り替え
    protected void YokoScroll_TitileUpdate(int nSelectButtonIdExpObjView) {
    // Shows only the header row that matches the pressed page and sets m_NotScrollMode on the
    // horizontal container. Pages 1 to 3 leave it false and page 4 sets it true.
    HorizontalScrollViewRecycle cj2 = (HorizontalScrollViewRecycle) findViewById(R.id.WideScroll_ListViewContena);
    if (nSelectButtonIdExpObjView == R.id.recycler_page1) {
            findViewById(R.id.br3_init_list2_headder).setVisibility(View.VISIBLE);
            findViewById(R.id.br3_init_list2_2_headder).setVisibility(View.GONE);
            findViewById(R.id.br3_init_list2_3_headder).setVisibility(View.GONE);
            findViewById(R.id.br3_init_list2_4_headder).setVisibility(View.GONE);
            m_Debug++;
            cj2.m_NotScrollMode = false;
    }
    if (nSelectButtonIdExpObjView == R.id.recycler_page2) {
            findViewById(R.id.br3_init_list2_headder).setVisibility(View.GONE);
            findViewById(R.id.br3_init_list2_2_headder).setVisibility(View.VISIBLE);
            findViewById(R.id.br3_init_list2_3_headder).setVisibility(View.GONE);
            findViewById(R.id.br3_init_list2_4_headder).setVisibility(View.GONE);
            m_Debug++;
            cj2.m_NotScrollMode = false;
    }
    if (nSelectButtonIdExpObjView == R.id.recycler_page3) {
            findViewById(R.id.br3_init_list2_headder).setVisibility(View.GONE);
            findViewById(R.id.br3_init_list2_2_headder).setVisibility(View.GONE);
            findViewById(R.id.br3_init_list2_3_headder).setVisibility(View.VISIBLE);
            findViewById(R.id.br3_init_list2_4_headder).setVisibility(View.GONE);
            cj2.m_NotScrollMode = true;
            m_Debug++;
            cj2.m_NotScrollMode = false;
    }
    if (nSelectButtonIdExpObjView == R.id.recycler_page4) {
            findViewById(R.id.br3_init_list2_headder).setVisibility(View.GONE);
            findViewById(R.id.br3_init_list2_2_headder).setVisibility(View.GONE);
            findViewById(R.id.br3_init_list2_3_headder).setVisibility(View.GONE);
            findViewById(R.id.br3_init_list2_4_headder).setVisibility(View.VISIBLE);
            m_Debug++;
            cj2.m_NotScrollMode = true;
    }
    // Every call resets the horizontal scroll to the left edge, including calls with an id that
    // matches none of the pages.
    cj2.scrollTo(0,0);
}


    ///////////////////////////////////////// サブスレッドでのインフレート用
    @Override
    public int getSubThreadInflateLayoutId() {
        // Returns the same layout that initializeNormalInflate inflates, so both paths build the
        // same view tree.
        return R.layout.brb3_pline_apex_list;
    }
    @Override
    public void onAfterSubThreadInflate() {
        // Runs the same setup, sheet close and child hook as initializeNormalInflate, but leaves
        // m_normalInflateInitialized unchanged.
        try {
            Brb3FileOpenlist_kiso_Constracta2();
            pappPointa.infoShapeSheetClose();
            onAfterSubThreadInflateChild();
        } catch(Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    // 派生クラス用のフック
    protected void onAfterSubThreadInflateChild() { }


}
