/*
 * Shows one shared list of records in two stacked RecyclerViews: a multi-column list with a
 * vertical seek bar whose row layout switches between three page styles, and a one-column list
 * that is kept aligned with it. The constructor inflates the layout and wires scroll following
 * between the lists, and OnLayoutInitialAfter then builds both adapters over the same record list
 * once layout is done. Dragging the one-column list drags the main list along, and the seek bar
 * moves both lists to the same item. Clicking one of the three page buttons runs a delayed hide,
 * align and show sequence on the activity's handler while the main list switches style. Item
 * clicks from either adapter copy the multi-select mode into both adapters.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;

import selleNo.be.hm.primitive.JBoolean;

import java.util.ArrayList;

import renraLin.Other.RadioButtonBreakEnable;
import renraLin.RecyclerViewAndSeekbar2;
import renraLin.RecyclerViewAndSeekbar2ren2;
import renraLin.VBaseInterDataTestData;
import renraLin.VViewLinkResourceITEMHolderTest;
import renraLin.baser.VAdapterHaveData;
import renraLin.baser.VAdapterHaveData.CtrlOfDataIndexLinker;
import renraLin.baser.VAdapterHaveData.resourceOfPageZero;
import renraLin.baser.VAdapterHaveData.resourceOfPagesAll;
import renraLin.baser.VBaseAdapter;
import renraLin.baser.VViewLinkResourceITEMHolder;
import renraLin.fileopen.AdapterOfCustomFile_InterData;
import renraLin.vseekBar.VerticalSeekBar;

public class Brb3FileOpenlist_kiso2tst extends AxViewBase3 implements View.OnClickListener , VAdapterHaveData.OnItemClickListenerR{

    /**
     * Static, so every instance shares it; in this class it is only incremented, at points of
     * interest in the callbacks.
     */
    static int m_Debug = 0;

    /**
     * The context must be an ActAndAruqActivity, because the adapters and the seek bar shapes are
     * built from it.
     */
    ActAndAruqActivity pappPointa = null;


    /**
     * Filled with four checkbox ids each time makeAdapter runs and cleared first, so repeated
     * calls do not pile up entries.
     */
    ArrayList<Integer> m_ItemFldIndexOfCtrlID = new ArrayList<>();
    ArrayList<AdapterOfCustomFile_InterData> serviceList = new ArrayList<>();
    /**
     * Maps the three page buttons to indices 0 to 2, the same numbers onClick stores as the
     * adapter's view style.
     */
    RaddioButtonGroup2 m_screenLayChangeRaddio = new RaddioButtonGroup2();

    public Brb3FileOpenlist_kiso2tst(Context context) {
        super(context);
        // This cast sits outside the try block, so a context of another type throws from the
        // constructor instead of being reported through AppData.SCH2.
        pappPointa = (ActAndAruqActivity)context;
        try
        {
            pappPointa = (ActAndAruqActivity)context;

            // The exact class name must match, so a subclass skips this inflate and setup and has
            // to build its own layout.
            if(getClass().getName().compareTo(Brb3FileOpenlist_kiso2tst.class.getName()) == 0) {
                View.inflate(context, R.layout.brb3_fileopenlist_kisotst20251121, this);
                Brb3FileOpenlist_kiso_Constracta2();

            }
        }catch(Throwable e){
            // Only the exception's text is passed on and the view stays half built; later
            // callbacks that use missing children fail inside their own try blocks.
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Links the two lists and the seek bar and selects the first page; adapters are not created
     * here but later in OnLayoutInitialAfter.
     */
    public void Brb3FileOpenlist_kiso_Constracta2() {
        try {
            RecyclerViewAndSeekbar2ren2 recycleView = (RecyclerViewAndSeekbar2ren2) findViewById(R.id.my_recycler_view) ;
            // The shadow view created by the main list is hidden, and the main list is drawn at
            // elevation 10 above its siblings.
            recycleView.makeShadow().setVisibility(INVISIBLE);
            recycleView.setZ(10.0f);
            RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.my_recycler_view_one_list) ;
            // Gives the main list a reference to the one-column list.
            recycleView.m_rendo_List = recyclerView2;

            // With no item animators, notifyDataSetChanged rebinds rows at once in both lists,
            // without change animations.
            recycleView.setItemAnimator(null);
            recyclerView2.setItemAnimator(null);
            // True only from a finger drag on the one-column list until it comes to rest, so the
            // main list follows user scrolling but not scrolls made by code, such as the seek
            // bar's.
            final JBoolean PussingOnRcycler2 = new JBoolean();
            recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    //手で触れたらもう一方のリストのスクロールを停止し、追従を開始する
                    if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                        // Stops any fling still running in the main list, so it does not move
                        // against the list being dragged.
                        recycleView.stopScroll();
                        PussingOnRcycler2.SetValue(true);
                        m_Debug++;
                    }
                    // A fling after the drag keeps the state SETTLING, so the flag stays true and
                    // the main list keeps following until the scroll goes idle.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE){
                        PussingOnRcycler2.SetValue(false);
                    }
                    m_Debug++;
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dxp, int dyp) {
                    super.onScrolled(recyclerView, dxp, dyp);
                    if(!PussingOnRcycler2.GetValue()){
                        return;
                    }
                    m_Debug++;
                    LinearLayoutManager layoutManager    = (LinearLayoutManager)recyclerView2.getLayoutManager();
                    LinearLayoutManager layoutManagerdest    =
                            (LinearLayoutManager)recycleView.getLayoutManager();

                    // Copies the first visible position and that row's top pixel offset. For
                    // example, if item 12 is first with its top at -40, the main list is scrolled
                    // to item 12 at -40.
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                    // findViewByPosition gives null when nothing is laid out, such as for an empty
                    // list, and then no scroll is copied.
                    if (firstVisibleItemView != null) {
                        layoutManagerdest.scrollToPositionWithOffset(firstVisibleItemPosition, firstVisibleItemView.getTop());
                    }
                }
            });

            VerticalSeekBar bar = (VerticalSeekBar)findViewById(R.id.scrollbartest);
            recycleView.setSeekBar(bar);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    m_Debug++;
                    // Only drags by the user move the lists; progress set by code is ignored here.
                    if (fromUser) {
                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) recycleView.getLayoutManager();
                        // Progress is used directly as an item position at offset 0, so progress
                        // 30 puts item 30 at the top of both lists.
                        layoutManager.scrollToPositionWithOffset(progress, 0);
                        layoutManager =
                                (LinearLayoutManager) recyclerView2.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(progress, 0);
                        m_Debug++;

                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    m_Debug++;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar){
                    // On release the final progress is applied once more to both lists, whatever
                    // fromUser was during the drag.
                    int progress = seekBar.getProgress();

                    LinearLayoutManager layoutManager =
                            (LinearLayoutManager) recycleView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(progress, 0);
                    layoutManager =
                            (LinearLayoutManager) recyclerView2.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(progress, 0);
                    m_Debug++;
                }
            });

            m_screenLayChangeRaddio.setInitialParent2(this, true);
            m_screenLayChangeRaddio.addIdIdexa(R.id.recycler_page1 , 0);
            m_screenLayChangeRaddio.addIdIdexa(R.id.recycler_page2 , 1);
            m_screenLayChangeRaddio.addIdIdexa(R.id.recycler_page3 , 2);

            // This runs before any adapter exists, so if the click reaches onClick the
            // style-change branch is skipped because the adapter is null.
            findViewById(R.id.recycler_page1).performClick();
            // Only the first page's header stays visible, matching the first page selected above.
            findViewById(R.id.br3_init_list2_2_headder).setVisibility(GONE);
            findViewById(R.id.br3_init_list2_3_headder).setVisibility(GONE);



        }catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs on every layout pass, not only when the size changed.
        LayoutAutoResizeing();

    }

    /**
     * レイアウトが終わった後にくる
     */
    @Override
    protected  void OnLayoutInitialAfter() {
        // The adapters are built here, after layout, rather than in the constructor; the seek bar
        // starts hidden.
        try{
            VerticalSeekBar bar = (VerticalSeekBar)findViewById(R.id.scrollbartest);
            bar.setThumb(VerticalSeekBar.createRectangleShape(pappPointa,23, 36, Color.argb(255, 255, 87, 34)));
            bar.setProgressDrawable(VerticalSeekBar.createShapeDrawable(1));

            bar.setVisibility(INVISIBLE);

            makeAdapter(1.0);

        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    @Override
    public void OnOK() {
        // OK and Cancel both only pop this view from the parent manager.
        m_parentKanriClass2.popView();
    }

    @Override
    public void OnCancel() {
        m_parentKanriClass2.popView();
    }

    /**
     * Adpterをつくります。
     */
    protected void makeAdapter(double ucherRatio){
        try{

            // Both lists are cleared first, so calling makeAdapter again starts from empty lists.
            m_ItemFldIndexOfCtrlID.clear();
            m_ItemFldIndexOfCtrlID.add(R.id.listview_inter_item_chk0);
            m_ItemFldIndexOfCtrlID.add(R.id.listview_inter_item_chk1);
            m_ItemFldIndexOfCtrlID.add(R.id.listview_inter_item_chk2);
            m_ItemFldIndexOfCtrlID.add(R.id.listview_inter_item_chk3);

            serviceList.clear();
            // This single list object is passed to both adapters, so both lists show the same
            // records at the same positions.
            ArrayList userModels = new ArrayList <>();

            // The loop runs for 0, 18, 36 and 54, four passes, and each pass adds 18 records, so
            // the lists hold 72 rows.
            for(int bjdata=0; bjdata<72; bjdata+= 18) {
                // The numeric arguments add Math.random() to fixed bases, and the third adds up to
                // 10, so the numbers differ on every run.
                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 6), -104323.323 +  Math.random(), -74323.323+  Math.random(),
                        32.111 + Math.random()*10, "GPS", "は虫類・両生類館", "どこかの北海道", "アルマジロトカゲ"));
                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 7) + "インドクジャク", -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "熱帯鳥類館", "どこかの北海道", "インドクジャク"));
                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 8) + "インドセタカガメ", -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "は虫類・両生類館", "どこかの北海道", "インドセタカガメ"));
                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 9) + "ウマ（シェットランドポニー種）", -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "こども動物園：その他", "どこかの北海道", "ウマ（シェットランドポニー種）"));


                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 7) + "インドクジャク", -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "熱帯鳥類館", "どこかの北海道", "インドクジャク"));
                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 8) + "インドセタカガメ", -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "は虫類・両生類館", "どこかの北海道", "インドセタカガメ"));


                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 6) + "アルマジロトカゲ", -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "は虫類・両生類館", "どこかの北海道", "アルマジロトカゲ"));

                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 7) + "インドクジャク", -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "熱帯鳥類館", "どこかの北海道", "インドクジャク"));
                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 8) + "インドセタカガメ", -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "は虫類・両生類館", "どこかの北海道", "インドセタカガメ"));


                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 9), -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "こども動物園：その他", "どこかの北海道", "ウマ（シェットランドポニー種）"));

                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 7) + "インドクジャク", -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "熱帯鳥類館", "どこかの北海道", "インドクジャク"));
                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 8) + "インドセタカガメ", -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "は虫類・両生類館", "どこかの北海道", "インドセタカガメ"));
                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 6) + "アルマジロトカゲ", -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "は虫類・両生類館", "どこかの北海道", "アルマジロトカゲ"));

                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 7), -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "熱帯鳥類館", "どこかの北海道", "インドクジャクインドクジャクインドクジャクインドクジャクインドクジャクインドクジャク"));
                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 8), -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "は虫類・両生類館", "どこかの北海道", "インドセタカガメ"));
                userModels.add(new VBaseInterDataTestData(String.format("%05d#", 9) + "）", -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "こども動物園：その他", "どこかの北海道", "ウマ（シェットランドポニー種）"));


                userModels.add(new VBaseInterDataTestData(""+String.format("%05d#", 7), -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GPS", "熱帯鳥類館", "どこかの北海道", "インドクジャクインドクジャクインドクジャクインドクジャクインドクジャクインドクジャクインドクジャク"));

                userModels.add(new VBaseInterDataTestData(""+String.format("%05d#", 8), -104323.323+Math.random(), -74323.323+Math.random(),
                        32.111 + Math.random()*10, "GNSS_SpecialAttack", "は虫類・両生類館", "どこかの北海道",
                        "インドセタカガメインドセタカガメインドセタカガメインドセタカガメインドセタカガメインドセタカガメインドセタ"));

            }



            RecyclerViewAndSeekbar2 seekbar = (RecyclerViewAndSeekbar2)findViewById(R.id.my_recycler_view);


            // MultipleResource gets three row pages for the main list; OnePageResource gets the
            // one-column rows.
            resourceOfPagesAll MultipleResource =
                    new resourceOfPagesAll();
            resourceOfPagesAll OnePageResource =
                    new resourceOfPagesAll();


            // Each linker pairs a checkbox id in the row layout with a column index of the record;
            // the first page binds controls 0 to 7 to columns 0 to 7.
            CtrlOfDataIndexLinker lineker1 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
            CtrlOfDataIndexLinker lineker2 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk1, 1);
            CtrlOfDataIndexLinker lineker3 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk2, 2);
            CtrlOfDataIndexLinker lineker4 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk3, 3);
            CtrlOfDataIndexLinker lineker5 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk4, 4);
            CtrlOfDataIndexLinker lineker6 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk5, 5);
            CtrlOfDataIndexLinker lineker7 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk6, 6);
            CtrlOfDataIndexLinker lineker8 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk7, 7);

            resourceOfPageZero fyeldRezorceItems = new resourceOfPageZero();
            fyeldRezorceItems.m_CtrlDataColumn.add(lineker1);
            fyeldRezorceItems.m_CtrlDataColumn.add(lineker2);
            fyeldRezorceItems.m_CtrlDataColumn.add(lineker3);
            fyeldRezorceItems.m_CtrlDataColumn.add(lineker4);
            fyeldRezorceItems.m_CtrlDataColumn.add(lineker5);
            fyeldRezorceItems.m_CtrlDataColumn.add(lineker6);
            fyeldRezorceItems.m_CtrlDataColumn.add(lineker7);
            fyeldRezorceItems.m_CtrlDataColumn.add(lineker8);
            // Pages are added in order, so this is index 0, item1_1 is 1 and item1_2 is 2, the
            // values onClick writes to m_ViewStyle.
            MultipleResource.AddPage(R.layout.vsb_text_row_item1, fyeldRezorceItems);

            CtrlOfDataIndexLinker lineker11 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
            CtrlOfDataIndexLinker lineker12 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk1, 1);
            CtrlOfDataIndexLinker lineker13 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk2, 2);
            CtrlOfDataIndexLinker lineker14 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk3, 3);
            // On the second page the fifth control shows column 5, so this page shows columns 0,
            // 1, 2, 3 and 5.
            CtrlOfDataIndexLinker lineker15 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk4, 5);

            resourceOfPageZero AdditionalfyeldRezorceItems = new resourceOfPageZero();
            AdditionalfyeldRezorceItems.m_CtrlDataColumn.add(lineker11);
            AdditionalfyeldRezorceItems.m_CtrlDataColumn.add(lineker12);
            AdditionalfyeldRezorceItems.m_CtrlDataColumn.add(lineker13);
            AdditionalfyeldRezorceItems.m_CtrlDataColumn.add(lineker14);
            AdditionalfyeldRezorceItems.m_CtrlDataColumn.add(lineker15);
            MultipleResource.AddPage(R.layout.vsb_text_row_item1_1, AdditionalfyeldRezorceItems);

            resourceOfPageZero AdditionalfyeldRezorceItems2 = new resourceOfPageZero();
            // The third page shows columns 0, 4, 5 and 6 in its four controls.
            CtrlOfDataIndexLinker lineker21 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
            CtrlOfDataIndexLinker lineker22 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk1, 4);
            CtrlOfDataIndexLinker lineker23 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk2, 5);
            CtrlOfDataIndexLinker lineker24 = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk3, 6);
            AdditionalfyeldRezorceItems2.m_CtrlDataColumn.add(lineker21);
            AdditionalfyeldRezorceItems2.m_CtrlDataColumn.add(lineker22);
            AdditionalfyeldRezorceItems2.m_CtrlDataColumn.add(lineker23);
            AdditionalfyeldRezorceItems2.m_CtrlDataColumn.add(lineker24);
            MultipleResource.AddPage(R.layout.vsb_text_row_item1_2, AdditionalfyeldRezorceItems2);


            CtrlOfDataIndexLinker lineker21b = new CtrlOfDataIndexLinker(R.id.listview_inter_item_chk0, 0);
            resourceOfPageZero AdditionalfyeldRezorceItems21b = new resourceOfPageZero();
            AdditionalfyeldRezorceItems21b.m_CtrlDataColumn.add(lineker21b);

            // The same layout and linker set is added three times, so indices 0 to 2 all exist and
            // each gives a one-column row showing column 0.
            OnePageResource.AddPage(R.layout.vsb_text_row_item2, AdditionalfyeldRezorceItems21b);
            OnePageResource.AddPage(R.layout.vsb_text_row_item2, AdditionalfyeldRezorceItems21b);
            OnePageResource.AddPage(R.layout.vsb_text_row_item2, AdditionalfyeldRezorceItems21b);


            // The main adapter is bound to the seek-bar list view and uses the three-page
            // resource.
            VBaseAdapter  customAdapter = new  VBaseAdapter(pappPointa, userModels, MultipleResource, seekbar);
            customAdapter.m_callbackCreate = (Parent) -> { return new VViewLinkResourceITEMHolderTest(Parent);};
            // The main adapter is marked as master and has long-tap multi mode turned off; the
            // one-column adapter below is marked as not master.
            customAdapter.m_AdpterData.m_LongTapOfMulchiMode = false;

            // Both adapters report clicks to this view, so a click in either list reaches
            // onItemClick.
            customAdapter.m_AdpterData.setOnItemClickListener(this);
            customAdapter.m_AdpterData.m_Master = true;
            seekbar.setAdapter(customAdapter);


            RecyclerView v2 = (RecyclerView) findViewById(R.id.my_recycler_view_one_list);
            VBaseAdapter  customAdapter2 = new  VBaseAdapter(pappPointa, userModels, OnePageResource, v2);
            customAdapter2.m_callbackCreate = (Parent) -> { return new VViewLinkResourceITEMHolderTest(Parent);};
            customAdapter2.m_AdpterData.setOnItemClickListener(this);
            customAdapter2.m_AdpterData.m_Master = false;
            v2.setAdapter(customAdapter2);


            // Layout managers are set after the adapters; every scroll handler in this class casts
            // them to LinearLayoutManager, so another manager type would throw there.
            v2.setLayoutManager(new LinearLayoutManager(pappPointa));
            seekbar.setLayoutManager(new LinearLayoutManager(pappPointa));

            seekbar.getShadowRecycleView().setVisibility(INVISIBLE);

            // Called once the main list has its adapter and layout manager; onClick calls it again
            // after a page change.
            seekbar.try_shadowList_GetOnTheSeekMaxInitter();


            m_Debug++;
        }catch( Throwable e){

            AppData.SCH2(e.toString());
        }
    }

    @Override
    public void onItemClick(View view, int position, boolean multiMode) {
        m_Debug++;
        try {
            RecyclerViewAndSeekbar2 seekbar = (RecyclerViewAndSeekbar2) findViewById(R.id.my_recycler_view);
            RecyclerView v2 = (RecyclerView) findViewById(R.id.my_recycler_view_one_list);

            view.isClickable();
            VBaseAdapter adapter0 = (VBaseAdapter) seekbar.getAdapter();
            VBaseAdapter adapter1 = (VBaseAdapter) v2.getAdapter();

            // The mode is written before the cast below, so it is already set even when the view
            // is not a CheckBox and the cast throws into the empty catch.
            adapter0.m_AdpterData.m_MulchiMode = multiMode;
            adapter1.m_AdpterData.m_MulchiMode = multiMode;
            CheckBox checkBox = ((CheckBox) view);
            if (checkBox.isChecked()) {
                m_Debug++;
            } else {
                m_Debug++;
            }
        }catch (Throwable e){}
    }
    @Override
    public void onItemLongClick(View view, int position, boolean multiMode){
        try {
            m_Debug++;
            RecyclerViewAndSeekbar2 seekbar = (RecyclerViewAndSeekbar2) findViewById(R.id.my_recycler_view);
            RecyclerView v2 = (RecyclerView) findViewById(R.id.my_recycler_view_one_list);

            view.isClickable();
            VBaseAdapter adapter0 = (VBaseAdapter) seekbar.getAdapter();
            VBaseAdapter adapter1 = (VBaseAdapter) v2.getAdapter();

            adapter0.m_AdpterData.m_MulchiMode = multiMode;
            adapter1.m_AdpterData.m_MulchiMode = multiMode;
            CheckBox checkBox = ((CheckBox) view);
            if (checkBox.isChecked()) {
                m_Debug++;
            } else {
                m_Debug++;
            }
        }catch (Throwable e){}
    }


    @Override
    public void onClick(View v) {
        try {

            int id = v.getId();
            if(id == R.id.recycler_page1 ||
                    id == R.id.recycler_page2 ||
                    id == R.id.recycler_page3 ){
                int toval = 0;

                if(id == R.id.recycler_page1){
                    toval = 0;
                }else if(id == R.id.recycler_page2){
                    toval = 1;
                }else{
                    toval = 2;
                }

                RadioButtonBreakEnable comp = ((RadioButtonBreakEnable) findViewById(R.id.recycler_page1));
                RadioButtonBreakEnable comp2 = ((RadioButtonBreakEnable) findViewById(R.id.recycler_page2));
                RadioButtonBreakEnable comp3 = ((RadioButtonBreakEnable) findViewById(R.id.recycler_page3));
                // All three page buttons get setBreakEnable(700) on every page click.
                comp.setBreakEnable(700);
                comp2.setBreakEnable(700);
                comp3.setBreakEnable(700);

                RecyclerViewAndSeekbar2 seekbar = (RecyclerViewAndSeekbar2) findViewById(R.id.my_recycler_view);
                RecyclerView v2 = (RecyclerView) findViewById(R.id.my_recycler_view_one_list);
                VBaseAdapter adapter0 = (VBaseAdapter) seekbar.getAdapter();
                // Nothing changes when the adapter is not set yet or the chosen style is already
                // the current one.
                if(adapter0 == null){
                    //なにもしない
                }else if(adapter0.m_AdpterData.m_ViewStyle == toval){
                    //なにもしない。
                }else{

                    // Both lists stop scrolling before the rows change, so a running fling does
                    // not move them while they are hidden.
                    seekbar.stopScroll();
                    v2.stopScroll();

                    //初期の背景を一度だけ保持しておく
                    if(seekbar.getTag(R.id.init_layout_initial_drawableholder) == null){
                        seekbar.setTag(R.id.init_layout_initial_drawableholder, seekbar.getBackground());
                    }
                    Object otag = seekbar.getTag(R.id.init_layout_initial_drawableholder);
                    ArrayList<Drawable> objArr = new ArrayList<Drawable>();

                    // The main list is made fully transparent while its rows are rebuilt for the
                    // new style.
                    seekbar.setAlpha(0);

                    final boolean v2NeesionF = false;
                    // After 250 ms the one-column list is shown at alpha 0, since the flag is
                    // fixed at false; 250 ms later it is aligned to the main list; 100 ms after
                    // that both become opaque and touch is released.
                    ActAndAruqActivity.m_handler.postDelayed(
                            () -> {

                                if(v2NeesionF == true) {

                                    v2.setAlpha(0.09f);
                                }else{
                                    v2.setAlpha(0);
                                }
                                v2.setVisibility(VISIBLE);
                                ActAndAruqActivity.m_handler.postDelayed(
                                        () -> {
                                            seekbar.setAlpha(0.0f);
                                            v2.setAlpha(0.0f);
                                            LinearLayoutManager layoutManager    =
                                                    (LinearLayoutManager)seekbar.getLayoutManager();
                                            LinearLayoutManager layoutManagerdest    =
                                                    (LinearLayoutManager)v2.getLayoutManager();

                                            // As in the drag follower, the one-column list takes
                                            // the main list's first visible position and top
                                            // offset, so both lists line up under the new row
                                            // heights.
                                            int firstVisibleItemPosition =
                                                    layoutManager.findFirstVisibleItemPosition();
                                            View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                                            // The restore step is posted only when the main list
                                            // has a visible first item at that moment.
                                            if (firstVisibleItemView != null) {
                                                layoutManagerdest.scrollToPositionWithOffset(firstVisibleItemPosition, firstVisibleItemView.getTop());

                                                ActAndAruqActivity.m_handler.postDelayed(
                                                        () -> {
                                                            // Removing the touch listener ends the block set up
                                                            // before the delays started.
                                                            seekbar.setOnTouchListener(null);
                                                            seekbar.setAlpha(1.0f);
                                                            v2.setAlpha(1.0f);
                                                            // Restores the background kept in the tag when the
                                                            // first page change ran.
                                                            seekbar.setBackground((Drawable) otag);
                                                            v2.setVisibility(VISIBLE);

                                                        }, 100);

                                            }
                                        }, 250);

                            }, 250);

                    //触れないようにします。
                    ((View)seekbar).setOnTouchListener((view, event) -> { return true;});
                    // The one-column list stays hidden until the first delayed step shows it
                    // again.
                    v2.setVisibility(INVISIBLE);

                    VBaseAdapter adapter2 = (VBaseAdapter) v2.getAdapter();

                    VViewLinkResourceITEMHolder.clearHeight(adapter0.GetAdapterData());//サイズ変化が行われるのでクリアすべき。
                    adapter0.GetAdapterData();

                    if(id == R.id.recycler_page1) {
                        adapter0.notifyDataSetChanged();
                        findViewById(R.id.br3_init_list2_headder).setVisibility(View.VISIBLE);
                        findViewById(R.id.br3_init_list2_2_headder).setVisibility(GONE);
                        findViewById(R.id.br3_init_list2_3_headder).setVisibility(GONE);
                        m_Debug++;
                    }
                    if(id == R.id.recycler_page2){
                        findViewById(R.id.br3_init_list2_headder).setVisibility(GONE);
                        findViewById(R.id.br3_init_list2_2_headder).setVisibility(View.VISIBLE);
                        findViewById(R.id.br3_init_list2_3_headder).setVisibility(GONE);
                        m_Debug++;
                    }
                    if(id == R.id.recycler_page3){
                        findViewById(R.id.br3_init_list2_headder).setVisibility(GONE);
                        findViewById(R.id.br3_init_list2_2_headder).setVisibility(GONE);
                        findViewById(R.id.br3_init_list2_3_headder).setVisibility(View.VISIBLE);
                        m_Debug++;
                    }
                    // The new style is set before notifyDataSetChanged, so the rebind uses the new
                    // page's layout and columns.
                    adapter0.m_AdpterData.m_ViewStyle = toval;
                    adapter0.notifyDataSetChanged();
                    HorizontalScrollView ll =
                            (HorizontalScrollView) findViewById(R.id.WideScroll_ListViewContena);
                    // The wide horizontal scroller returns to its left edge, so the new layout
                    // starts at its first column.
                    ll.scrollTo(0, 0);
                    seekbar.try_shadowList_GetOnTheSeekMaxInitter();

                    // The one-column adapter rebinds as well, so its rows are redrawn with the
                    // main list's.
                    adapter2.notifyDataSetChanged();

                }
            }
        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }
    }
    /**
     * Nothing is done when the view closes.
     */
    @Override
    public void OnClose()
    {
    }
}
