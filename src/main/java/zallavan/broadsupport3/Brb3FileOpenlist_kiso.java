/*
 * Implements a file-list screen: a RecyclerView of file rows with a vertical seek bar for
 * scrolling, a file-type choice, a sort choice that is saved in the app config, and multi-select
 * actions for rename, copy and delete. onClick routes every button through one id check, and the
 * item listener methods keep the selection panel, its action icons and the count label in step.
 * Two slide-out panels, the selection icons and the extension chooser, are open at most one at a
 * time; MiddleWindowClose shuts whichever is open, and OnCancel does that before it pops the view.
 * File work goes through overridable hooks that this class leaves empty or failing. Setup that
 * inflates and fills the list runs only when the instance is exactly this class.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.RaddioButtonGroupFSortS;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.primitive.VolatileBoolean;
import zallavan.aruq2017.broadsupport2.Brb3ZPopBreakSetEdit1;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;

import java.util.ArrayList;
import java.util.function.Consumer;

import renraLin.RecyclerViewAndSeekbar2;
import renraLin.fileopen.AdapterOfCustomFile;
import renraLin.fileopen.AdapterOfCustomFile_InterData;
import renraLin.vseekBar.VerticalSeekBar;

public class Brb3FileOpenlist_kiso extends   AxViewBase3  implements View.OnClickListener,    AdapterOfCustomFile.OnItemClickListenerR{

    public String m_saveFilename="";
    /**
     * Host activity, taken from the constructor's Context; its handler schedules every delayed
     * step and its view stack pushes and pops screens.
     */
    ActAndAruqActivity  pappPointa = null;
    /**
     * File-type radio group; its indexes 0, 1 and 2 match the modes passed to ChangeFileSyubetu in
     * onClick.
     */
    RaddioButtonGroup2 m_radioKakutyousiGroup = new RaddioButtonGroup2();
    /**
     * Sort radio group; the file, date and size buttons are registered as indexes 0, 1 and 2, each
     * with three drawables.
     */
    RaddioButtonGroupFSortS m_radioSortGroup = new RaddioButtonGroupFSortS();
    /**
     * Ids of the four checkbox fields in each list row, rebuilt by makeAdapter and handed to the
     * adapter.
     */
    ArrayList<Integer> m_ItemFldIndexOfCtrlID=new ArrayList<Integer>();
    /**
     * Rows behind the list; makeAdapter refills it, and the rename and delete branches change it
     * in place before telling the adapter to refresh.
     */
    ArrayList<AdapterOfCustomFile_InterData> serviceList =new   ArrayList<AdapterOfCustomFile_InterData>();



    /**
     * The cast assumes the Context is the host activity; any throw during setup, including a
     * failed cast or inflate, is caught and passed as text to AppData.SCH2.
     */
    public Brb3FileOpenlist_kiso(Context context) {
        super(context);
        pappPointa=(ActAndAruqActivity)context;

        try {

            pappPointa = (ActAndAruqActivity)context;

            // A subclass returns here and skips the inflate and the wiring below, so it has to do
            // its own setup.
            if (getClass().getName().compareTo(Brb3FileOpenlist_kiso.class.getName())!=0) return;

            inflate(context, R.layout.brb3_fileopenlist_kiso, this);

            Brb3FileOpenlist_kiso_Constracta2();

        }catch (Throwable ep){
            AppData.SCH2(ep.toString());
        }


    }


    /**
     * Wires the inflated layout: every action button reports to onClick, the seek bar scrolls the
     * list, and the two radio groups get their ids. It has to run after inflate, because each
     * findViewById here expects the layout's views.
     */
    public void Brb3FileOpenlist_kiso_Constracta2(){
        try {



            RecyclerViewAndSeekbar2 recycleView=(RecyclerViewAndSeekbar2)findViewById(R.id.recyvleview_2025);

            // The list's shadow view stays hidden; the panel code uses its layout manager to
            // measure scroll range.
            recycleView.makeShadow().setVisibility(INVISIBLE);
            recycleView.setZ(10);

            findViewById(R.id.br2fileopen_close).setOnClickListener(this);
            findViewById(R.id.br2fileopen_del).setOnClickListener(this);
            findViewById(R.id.br2fileopen_cancel).setOnClickListener(this);
            findViewById(R.id.br2fileopen_copy).setOnClickListener(this);
            findViewById(R.id.br2fileopen_rename).setOnClickListener(this);
            findViewById(R.id.br2fileopen_delall).setOnClickListener(this);
            findViewById(R.id.br2fileopen_allsel).setOnClickListener(this);
            findViewById(R.id.br2fileopen_allsel).setOnClickListener(this);
            findViewById(R.id.br2fileopen_kautyousi).setOnClickListener(this);
            findViewById(R.id.br2fileopen_cancel2).setOnClickListener(this);
            findViewById(R.id.grid_head_kensaku).setOnClickListener(this);



            // No item animator, so notifyDataSetChanged redraws rows at once without animating the
            // changes.
            recycleView.setItemAnimator(null);


            VerticalSeekBar seekbarTest = (VerticalSeekBar)findViewById(R.id.scrollbartest);

            // Links the seek bar to the list so the list can set the bar's max and position.
            recycleView.setSeekBar(seekbarTest);


            seekbarTest.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    m_Debug++;

                    // Only drags by the user scroll the list; a progress change the list makes
                    // itself would otherwise scroll back to the same row. Example: dragging to
                    // progress 120 puts row 120 at the top with offset 0.
                    if (fromUser){
                        RecyclerView.LayoutManager manager=recycleView.getLayoutManager();
                        LinearLayoutManager layoutManager2=(LinearLayoutManager)manager;

                        layoutManager2.scrollToPositionWithOffset(progress,0);





                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                    m_Debug++;

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    m_Debug++;

                }

            });







            m_radioKakutyousiGroup.setInitialParent2(this,true);
            m_radioKakutyousiGroup.addIdIdexa(R.id.br2fileopen_arq,0);
            m_radioKakutyousiGroup.addIdIdexa(R.id.br2fileopen_backup,1);
            m_radioKakutyousiGroup.addIdIdexa(R.id.br2fileopen_as_smr ,2);

            // Starts with index 0, the arq button.
            m_radioKakutyousiGroup.setCheckIndexa(0);



            m_radioSortGroup.setInitialParent2(this,true);

            m_radioSortGroup.addFullData(
                    R.id.br2fileopen_sortof_file,0,
                    R.drawable.filesrorticon_1_1,
                    R.drawable.filesrorticon_1_2,
                    R.drawable.filesrorticon_1_3);

            m_radioSortGroup.addFullData(
                    R.id.br2fileopen_sortof_date,1,
                    R.drawable.filesrorticon_3_1,
                    R.drawable.filesrorticon_3_2,
                    R.drawable.filesrorticon_3_3);

            m_radioSortGroup.addFullData(
                    R.id.br2fileopen_sortof_size,2,
                    R.drawable.filesrorticon_2_1,
                    R.drawable.filesrorticon_2_2,
                    R.drawable.filesrorticon_2_3);

            // Both slide-out panels start hidden, so MiddleWindowClose returns false until one is
            // opened.
            findViewById(R.id.mulchiselect_of_ope_icons).setVisibility(GONE);
            findViewById(R.id.mulchiselect_of_ope_icons2).setVisibility(GONE);



        }catch (Throwable ep){
            AppData.SCH2(ep.toString());
        }

    }


    /**
     * Runs the base class resize on every layout pass, not only the first one.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);

        LayoutAutoResizeing();
    }

    /**
     * Styles the seek bar and hides it, then restores the saved sort only for this exact class,
     * since that restore ends in makeAdapter.
     */
    @Override
    protected void OnLayoutInitialAfter() {

        try{


            VerticalSeekBar    seekbarTest2 = (VerticalSeekBar)findViewById(R.id.scrollbartest);

            VerticalSeekBar seekBar=seekbarTest2;

            seekBar.setThumb(VerticalSeekBar.createRectangleShape(pappPointa,23,36,Color.argb(255,255,0x57,0x22)));
            seekBar.setProgressDrawable(VerticalSeekBar.createShapeDrawable(1));
            seekBar.setVisibility(INVISIBLE);


            if ( getClass().getName().compareTo(Brb3FileOpenlist_kiso.class.getName())==0){

                Initsort();

            }


        }catch (Throwable ep){
            AppData.SCH2(ep.toString());
        }


    }

    /**
     * Restores the sort button from the two saved config strings. The column codes map to radio
     * indexes as 2 to date (index 1), 1 to size (index 2), and anything else, an empty string
     * included, to file (index 0). Only when the order value is "0" does it also perform a click
     * on that button. The click goes through onClick into SortOfEngine, which saves the setting
     * again and rebuilds the list.
     */
    protected void Initsort(){

        String  zjyun = AppData.m_Configsys.GetPropString("ファイルを開くソートモード_順");
        String  zretu = AppData.m_Configsys.GetPropString("ファイルを開くソートモード_列");


        if (  zretu.compareTo("2")==0) {

            m_radioSortGroup.setCheckIndexa(1);

            if (  zjyun.compareTo("0")==0) {

                findViewById(R.id.br2fileopen_sortof_date).performClick();
            }
        }else
        if (  zretu.compareTo("1")==0) {

            m_radioSortGroup.setCheckIndexa(2);

            if ( zjyun.compareTo("0") == 0) {

                findViewById(R.id.br2fileopen_sortof_size).performClick();
            }
        }else{

            m_radioSortGroup.setCheckIndexa(0);

            if (  zjyun.compareTo("0")==0) {

                findViewById(R.id.br2fileopen_sortof_file).performClick();

            }
        }

    }

    /**
     * Saves the sort setting for the clicked button and rebuilds the list. The column value is "0"
     * for file, "2" for date and "1" for size. The order value is "1" when the group's click count
     * for that button is 1, and "0" for any other count. Example: a date click with count 2 saves
     * order "0" and column "2", which Initsort later reads back as index 1 plus a click on the
     * date button.
     */
    protected void  SortOfEngine(int v2flg){


        int howgutaime   = m_radioSortGroup.GetClickCount(v2flg);
        if (v2flg ==R.id.br2fileopen_sortof_file) {
            if (howgutaime == 1 ){
                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_順", "1");
                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_列", "0");

                AppData.m_Configsys.SaveMap();
                AppData.GetDebugMode();


            }else
            {
                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_順", "0");
                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_列", "0");

                AppData.m_Configsys.SaveMap();
                AppData.GetDebugMode();

            }
        }

        if (v2flg ==R.id.br2fileopen_sortof_date) {
            if (howgutaime == 1 ) {

                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_順", "1");
                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_列", "2");
                AppData.m_Configsys.SaveMap();
                AppData.GetDebugMode();


            }else
            {
                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_順", "0");
                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_列", "2");
                AppData.m_Configsys.SaveMap();
                AppData.GetDebugMode();

            }
        }

        if (v2flg ==R.id.br2fileopen_sortof_size ) {
            if (howgutaime == 1 ) {

                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_順", "1");
                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_列", "1");
                AppData.m_Configsys.SaveMap();
                AppData.GetDebugMode();


            }else
            {
                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_順", "0");
                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_列", "1");
                AppData.m_Configsys.SaveMap();
                AppData.GetDebugMode();


            }
        }

        // A subclass only gets the setting saved and has to reload its own list.
        if (getClass().getName().compareTo(Brb3FileOpenlist_kiso.class.getName())==0){
            this.makeAdapter(0);
        }



    }



    /**
     * Dispatches every wired button and radio button by view id. Most branches return once
     * handled.
     */
    @Override
    public void onClick(View view) {


        int itov=view.getId();

        RecyclerViewAndSeekbar2 recycleView=(RecyclerViewAndSeekbar2)findViewById(R.id.recyvleview_2025);


        // If a panel was open, the sort waits 100 ms, so the refresh that MiddleWindowClose posts
        // runs before SortOfEngine replaces the adapter.
        if ((itov==R.id.br2fileopen_sortof_file)){
            if (MiddleWindowClose()){
                pappPointa.m_handler.postDelayed(()->SortOfEngine(itov),100);
            }else{
                SortOfEngine(itov);
            }
            return;
        }
        if ((itov==R.id.br2fileopen_sortof_date)){
            if (MiddleWindowClose()){
                pappPointa.m_handler.postDelayed(()->SortOfEngine(itov),100);
            }else{
                SortOfEngine(itov);
            }
            return;
        }

        if ((itov==R.id.br2fileopen_sortof_size)){
            if (MiddleWindowClose()){
                pappPointa.m_handler.postDelayed(()->SortOfEngine(itov),100);

            }else{
                SortOfEngine(itov);
            }
            return;
        }



        // The file-type buttons close any open panel, then pass mode 0, 1 or 2 and its extension
        // text to ChangeFileSyubetu, which does nothing in this class.
        if (itov==R.id.br2fileopen_arq){
            MiddleWindowClose();
            ChangeFileSyubetu(0,"arq");
            m_Debug++;
            return;
        }

        if (itov==R.id.br2fileopen_backup){
            MiddleWindowClose();
            ChangeFileSyubetu(1,"baq");
            m_Debug++;
            return;
        }

        if (itov==R.id.br2fileopen_as_smr ){
            MiddleWindowClose();
            ChangeFileSyubetu(2,"smr");
            m_Debug++;
            return;
        }


        if ((itov==R.id.grid_head_kensaku)){

            // Pushes the search screen. Its callback runs later; on success it passes the search
            // result to KensakuKekkaCallBack.
            Brb3Filekensaku_base pv=(Brb3Filekensaku_base)pappPointa.m_axBroad3Change.PushView(Brb3Filekensaku_base.class.getName() ,true);

            pv.m_callback = (success) -> {

                if (!success) return;

                KensakuKekkaCallBack(pv.m_out_data);

                if (pv.m_out_data.m_AllZero_sono1) {

                    m_Debug++;
                }
            };

            m_Debug++;
            return;
        }


        if ((itov==R.id.br2fileopen_close)){
            OnCancel();
            return;
        }

        // Opens the extension panel only when it is hidden; a click while it is open changes
        // nothing.
        if ((itov==R.id.br2fileopen_kautyousi)){
            if (findViewById(R.id.mulchiselect_of_ope_icons2).getVisibility()==GONE) {
                KakutyousiSelecterWindowWide(true);
            }else{
                m_Debug++;
            }
        }


        if ((itov==R.id.br2fileopen_cancel)){
            OnCancel();
            return;
        }

        if ((itov==R.id.br2fileopen_cancel2)){
            OnCancel();
            m_Debug++;
        }


        // Marks every row as checked, redraws, and updates the icons and the count to match the
        // new selection.
        if ((itov==R.id.br2fileopen_allsel)){

            AdapterOfCustomFile_InterData.SelectOfAllClear(serviceList,true);

            AdapterOfCustomFile adapter=(AdapterOfCustomFile)recycleView.getAdapter();

            adapter.notifyDataSetChanged();

            this.MulchiModeOfIconDisping();
            DispCount();

            return;
        }

        // Rename needs exactly one checked row. Names that contain "/" are refused as subfolder
        // files, and only names whose FileCutter3 mode-2 result, lowercased, equals ".arq" can be
        // renamed.
        if ((itov==R.id.br2fileopen_rename)){

            ArrayList<AdapterOfCustomFile_InterData.AdapterOfCustomFile_InterData_Index> dat2=GetMulchiModeOfDatas();
            if (dat2.size()!=1) return;

            int index=dat2.get(0).m_index;

            if (dat2.get(0).m_recData.m_testers.get(0).indexOf( "/") != -1){
                JAlertDialog2.showHaiDismiss(pappPointa, "確認", "サブフォルダ内のファイル名の変更はできません。", (haiOrIieBundle, flag) -> {

                });
                return;
            }

            String orgname=dat2.get(0).m_recData.m_testers.get(0);
            String p2d = jbaseFile.FileCutter3(orgname,2).toLowerCase();
            if (p2d.compareTo(".arq")!=0){
                JAlertDialog2.showHaiDismiss(pappPointa, "確認", "拡張子[" + p2d+"]のファイル名の変更はできません。", (haiOrIieBundle, flag) -> {

                });
                return;
            }


            Brb3ZPopBreakSetEdit1 pv=(Brb3ZPopBreakSetEdit1)pappPointa.m_axBroad3Change.PushView(Brb3ZPopBreakSetEdit1.class.getName() ,true);

            // The edit box starts with the lowercased FileCutter3 mode-3 result of the stored
            // name.
            String  haa=jbaseFile.FileCutter3(orgname,3);
            haa=haa.toLowerCase();
            String fname=haa;

            pv.SetTitle("ファイル名変更", "ファイル名",  fname, new JSimpleCallback.JSimpleCallbackObjectKahen() {
                @Override
                public void CallbackJump(Object[] backdata, Object[] data) {
                    try {
                        // An empty or missing input is ignored, and so is a name equal to the
                        // current one after both are lowercased.
                        if (data==null || data.length<=0 || ((String) data[0]).length()<=0) return;

                        String s = ((String) data[0]).toLowerCase();

                        if (fname.compareTo(s) == 0) return;

                        // Runs the rename hook and, only if it succeeds, stores the new name as
                        // the row's first text and redraws. On failure the hook's error text is
                        // shown, and the row keeps its old name.
                        Consumer<Integer> successAction=v->{

                            StringBuilder errlist=new StringBuilder();
                            if (reNameEngine(index,fname,s,errlist)==false){
                                JAlertDialog2.showHai(pappPointa, "確認(Error)", errlist.toString());
                                return;
                            }

                            serviceList.get(index).m_testers.set(0,s);
                            AdapterOfCustomFile adapter=(AdapterOfCustomFile)recycleView.getAdapter();
                            adapter.notifyDataSetChanged();

                        };


                        String p2dNew = jbaseFile.FileCutter3(s,2).toLowerCase();
                        // If the extension changed, for example from ".arq" to ".txt", the rename
                        // waits for a yes in a confirmation dialog; cancel leaves everything
                        // unchanged.
                        if ( p2d.compareTo(p2dNew) !=0) {

                            String alttmsg=String.format("拡張子が[%s]から[%s]に変更されています。\n続行しますか？", p2d, p2dNew);

                            JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認", alttmsg, "はい", "キャンセル", (haiOrIieBundle, flag) -> {

                                if (JAlertDialog2.isOk(haiOrIieBundle,flag)){
                                      successAction.accept(0);
                                }


                            });
                            return;
                        }

                        successAction.accept(0);


                        }catch (Throwable ep){
                        AppData.SCH2(ep.toString());
                        }

                    m_Debug++;
                        }
            });

            return;
        }


        // Copy needs exactly one checked row. A null result from copyEngineOne counts as failure
        // and shows its error text, and this class's version always returns null.
        if ((itov==R.id.br2fileopen_copy)){

            ArrayList<AdapterOfCustomFile_InterData.AdapterOfCustomFile_InterData_Index> dat=GetMulchiModeOfDatas();
            if (dat.size()!=1) return;

            int index=dat.get(0).m_index;

            String fname=dat.get(0).m_recData.m_testers.get(0);


            StringBuilder copyerr=new StringBuilder();
            if (copyEngineOne(index,fname,copyerr)==null) {
                JAlertDialog2.showHai(pappPointa, "確認(Error)", copyerr.toString());
                return;
            }


            MiddleWindowClose();

            // Clicking the currently checked file-type button again runs the type change once
            // more, which reloads the list so that the new copy can appear. A control id of 0
            // means there is no button to click, so that step is skipped.
            int clflg  = m_radioKakutyousiGroup.getCheckIndexa();
            int ctrlid = m_radioKakutyousiGroup.GetIndexToCtrlId(clflg);

            if (ctrlid!=0){
                findViewById(ctrlid).performClick();
            }

            Toast.makeTextPostShow(pappPointa,"ファイルを再サーチします。",0);

            m_Debug++;

            return;
        }


        // Single delete asks for confirmation, then calls the hook, removes the row at its list
        // index and redraws.
        if ((itov==R.id.br2fileopen_del)){

            ArrayList<AdapterOfCustomFile_InterData.AdapterOfCustomFile_InterData_Index> dat=GetMulchiModeOfDatas();
            if (dat.size()!=1) return;

            int index=dat.get(0).m_index;

            String d1=String.format("[%s]\n削除してよろしいですか？",dat.get(0).m_recData.m_testers.get(0));

            JAlertDialog2.showMessageType2Dismiss(pappPointa,"消去確認",d1,"はい", "キャンセル", (haiOrIieBundle,flag)->{
                if (JAlertDialog2.isOk(haiOrIieBundle,flag)){
                    deleteEngineOne(index,dat.get(0).m_recData.m_testers.get(0));
                    serviceList.remove(index);

                    AdapterOfCustomFile adapter=(AdapterOfCustomFile)recycleView.getAdapter();
                    adapter.notifyDataSetChanged();

                    // OnCancel closes the still-open selection panel here instead of leaving the
                    // screen.
                    this.OnCancel();

                    // 500 ms later the seek bar's range is measured again for the shorter list.
                    pappPointa.m_handler.postDelayed(()->{
                        recycleView.try_shadowList_GetOnTheSeekMaxInitter();
                    },500);
                }
            });
            return;
        }


        // Bulk delete works on every checked row and needs at least one. After confirmation it
        // shows a wait dialog tied to stopflg, and a worker thread deletes the files.
        if ((itov==R.id.br2fileopen_delall)){

            ArrayList<AdapterOfCustomFile_InterData.AdapterOfCustomFile_InterData_Index> dat=GetMulchiModeOfDatas();
            if (dat.size()==0) return;

            String d1=String.format("[選択%dファイル]\n削除してよろしいですか？",dat.size());

            JAlertDialog2.showMessageType2Dismiss(pappPointa,"消去確認",d1,"はい", "キャンセル", (haiOrIieBundle,flag)->{
                if (JAlertDialog2.isOk(haiOrIieBundle,flag)){

                    // The wait dialog keys off this flag; only the main-thread post after a
                    // successful pass clears it.
                    VolatileBoolean stopflg=new VolatileBoolean(true);

                    pappPointa.m_ModalToast.ToastOfDialog(pappPointa.m_stcpappPointa,"ファイル削除","お待ちください",stopflg,(rr)->{

                        m_Debug++;

                        AppData.isMainThread();

                        AdapterOfCustomFile adapter=(AdapterOfCustomFile)recycleView.getAdapter();
                        adapter.notifyDataSetChanged();

                        this.OnCancel();

                        pappPointa.m_handler.postDelayed(()->{
                            recycleView.try_shadowList_GetOnTheSeekMaxInitter();
                        },500);


                    },300);




                    // The worker starts 122 ms after the wait dialog is requested. It deletes the
                    // files off the main thread, removes the rows from serviceList on the main
                    // thread, and the adapter is only told to refresh inside the ToastOfDialog
                    // callback.
                    pappPointa.m_handler.postDelayed(()->{

                        new Thread(()->{

                            try{

                                // delete from the end so the remaining indexes stay valid
                                for (int zk=dat.size()-1;zk!=-1;zk--) {

                                    int index=dat.get(zk).m_index;

                                    deleteEngineOne(index,dat.get(zk).m_recData.m_testers.get(0));

                                }

                                pappPointa.m_handler.post(()->{
                                    // Removes rows by descending index. For checked rows 2 and 5,
                                    // removing 5 first leaves row 2 in place, while removing 2
                                    // first would shift row 5 down to 4.
                                    for (int zk=dat.size()-1;zk!=-1;zk--) {
                                        serviceList.remove(dat.get(zk).m_index);
                                    }
                                    stopflg.SetValue(false);
                                });

                            }catch (Throwable ep){
                                m_Debug++;
                            }
                        }).start();


                    },122);


                    m_Debug++;
                }
            });
            return;
        }





    }

    /**
     * Sets the count label. It shows the total row count, or "checked/total" while the selection
     * panel is visible; for example 3 checked of 1853 rows gives 選択数 3/1853.
     */
    protected void DispCount(){


        String sz1=String.format("ファイル数 %d",serviceList.size());


        if (findViewById(R.id.mulchiselect_of_ope_icons).getVisibility()==VISIBLE){
            ArrayList<AdapterOfCustomFile_InterData.AdapterOfCustomFile_InterData_Index> dat=GetMulchiModeOfDatas();

            sz1=String.format("選択数 %d/%d",dat.size(),serviceList.size());

        }

        findViewById(R.id.now_countofselect);

        ((TextView)findViewById(R.id.now_countofselect)).setText(sz1);
    }




    /**
     * Back and cancel close an open panel first, and leave the screen only when no panel was open.
     */
    @Override
    public void OnCancel(){

        if (MiddleWindowClose()) return;

        this.m_parentKanriClass2.popView();


    }

    /**
     * Pops the view straight away, even if a panel is open.
     */
    @Override
    public void OnOK(){


        this.m_parentKanriClass2.popView();


    }

    @Override
    public void  OnClose(){

    }



    /**
     * Appends a fixed, built-in set of rows: 3 at the start, 46 in each of 40 passes of the loop,
     * and 10 at the end, so an empty list ends with 1853 rows.
     */
    public void makeAdapter_sub_installer(ArrayList<AdapterOfCustomFile_InterData> serviceList2){

        serviceList2.add(new AdapterOfCustomFile_InterData(0,"101スギ", "(8MB)","外部背景4,ベクタ総数657312,GNSS7633","20205/08/08 14:22"));
        serviceList2.add(new AdapterOfCustomFile_InterData(2,"3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）","サイズ83251231Byte","20205/08/08"));
        serviceList2.add(new AdapterOfCustomFile_InterData(0,"104アカマツ","サイズ83251231Byte","20205/08/08"));


        for (int z2=0;z2<40;z2++) {
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"3030きのこ原-copy-copy-copy","サイズ83251231Byte","外部背景4,ベクタ総数657312,GNSS7633","20205/08/08 14:22"));

            serviceList2.add(new AdapterOfCustomFile_InterData(1,"105カラマツ","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"108ブナ","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"110その他広葉樹110その他広葉樹110その他広葉樹110その他広葉樹その他広葉樹110その他広葉樹110その他広葉樹110その他広葉樹","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"108ブナ","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"3021薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"3023薪（広葉樹混）かっこいいかっこいいかっこいいかっこいいかっこいいかっこいい3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"111ナラ混","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"150スギエス150スギエス150スギエス150スギエス150スギエス150スギエス150スギエス150スギエス150スギエス150スギエス","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"151カラエス","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"601バイオマスＣ材","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"701スギ下目","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"705カラマツ下目705カラマツ下目705カラマツ下目705カラマツ下目","サイズ83251231Byte","外部背景4,ベクタ総数657312,GNSS7633","20205/08/08 08:21"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"801スギ中目801スギ中目801スギ中目801スギ中目801スギ中目801スギ中目801スギ中目801スギ中目801スギ中目","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"805カラマツ中目","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"1000販売品","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"1011スギＣ材","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"1041アカマツＣ材","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"1051カラマツＣ材","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"3010細木丸太","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"3020まき","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"3021薪（ナラ）","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"3030きのこ原木","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"101スギ","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"102ヒノキ","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"104アカマツ","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"105カラマツ","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"108ブナ","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"110その他広葉樹110その他広葉樹110その他広葉樹110その他広葉樹その他広葉樹110その他広葉樹110その他広葉樹110その他広葉樹","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"111ナラ混","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"150スギエス150スギエス150スギエス150スギエス150スギエス150スギエス150スギエス150スギエス150スギエス150スギエス","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"151カラエス","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"601バイオマスＣ材","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(0,"701スギ下目","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(1,"705カラマツ下目705カラマツ下目705カラマツ下目705カラマツ下目","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"801スギ中目801スギ中目801スギ中目801スギ中目801スギ中目801スギ中目801スギ中目801スギ中目801スギ中目","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"805カラマツ中目","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"1000販売品","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"1011スギＣ材","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"1041アカマツＣ材","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"1051カラマツＣ材","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"3010細木丸太","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"3020まき","サイズ83251231Byte","20205/08/08"));
            serviceList2.add(new AdapterOfCustomFile_InterData(2,"3021薪（ナラ）","サイズ83251231Byte","20205/08/08"));
        }

        serviceList2.add(new AdapterOfCustomFile_InterData(2,"3021薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）","サイズ83251231Byte","20205/08/08"));
        serviceList2.add(new AdapterOfCustomFile_InterData(2,"3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）","サイズ83251231Byte","20205/08/08"));
        serviceList2.add(new AdapterOfCustomFile_InterData(2,"3023薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）","サイズ83251231Byte","20205/08/08"));
        serviceList2.add(new AdapterOfCustomFile_InterData(2,"3024薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）","サイズ83251231Byte","20205/08/08"));
        serviceList2.add(new AdapterOfCustomFile_InterData(2,"3025薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）","サイズ83251231Byte","20205/08/08"));
        serviceList2.add(new AdapterOfCustomFile_InterData(2,"3026薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）","サイズ83251231Byte","20205/08/08"));
        serviceList2.add(new AdapterOfCustomFile_InterData(2,"3027薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）3022薪（広葉樹混）","サイズ83251231Byte","20205/08/08"));
        serviceList2.add(new AdapterOfCustomFile_InterData(2,"3030きのこ原木","サイズ83251231Byte","20205/08/08"));
        serviceList2.add(new AdapterOfCustomFile_InterData(2,"3030きのこ原木","サイズ83251231Byte","20205/08/08"));
        serviceList2.add(new AdapterOfCustomFile_InterData(2,"3030きのこ原木","サイズ83251231Byte","20205/08/08"));


    }

    /**
     * Rebuilds the list from scratch: the checkbox ids, the rows, a new adapter and layout
     * manager, the item listener, the seek bar range and the count. The stopwaittim argument is
     * not read.
     */
    protected void  makeAdapter(double  stopwaittim){

        try{


            m_ItemFldIndexOfCtrlID.clear();
            m_ItemFldIndexOfCtrlID.add(R.id.listview_inter_item_chk0);
            m_ItemFldIndexOfCtrlID.add(R.id.listview_inter_item_chk1);
            m_ItemFldIndexOfCtrlID.add(R.id.listview_inter_item_chk2);
            m_ItemFldIndexOfCtrlID.add(R.id.listview_inter_item_chk3);


            // Clears the rows first, so that repeated sorts don't stack copies of the same rows.
            serviceList.clear();




            makeAdapter_sub_installer(serviceList);






            RecyclerViewAndSeekbar2 recyclew = (RecyclerViewAndSeekbar2)findViewById(R.id.recyvleview_2025);

            AdapterOfCustomFile swdata=new AdapterOfCustomFile(pappPointa,
                    serviceList,
                    m_ItemFldIndexOfCtrlID,
                    R.layout.listview_b3_fileopentest2,
                    recyclew);

            recyclew.setLayoutManager(new LinearLayoutManager(pappPointa));
            recyclew.setAdapter(swdata);



            swdata.setOnItemClickListener(this);
            recyclew.getShadowRecycleView().setVisibility(INVISIBLE);


            // Measures the shadow list so the seek bar's max matches the new row count.
            recyclew.try_shadowList_GetOnTheSeekMaxInitter();

            DispCount();


            m_Debug++;




        }catch (Throwable ep){
            AppData.SCH2(ep.toString());
        }

    }


    /**
     * Closes the extension panel on every row tap. If the tap unchecked a checkbox in multi mode
     * and no row is left checked, OnCancel closes the selection panel and the method returns;
     * otherwise the icons and the count are updated.
     */
    @Override
    public void onItemClick(View view, int pos) {

        m_Debug++;

        KakutyousiSelecterWindowWide(false);

        RecyclerViewAndSeekbar2 recycleView=(RecyclerViewAndSeekbar2)findViewById(R.id.recyvleview_2025);


        if(CheckBox.class.isInstance(view)){
            CheckBox cv=(CheckBox)view;


            AdapterOfCustomFile adptr=(AdapterOfCustomFile)recycleView.getAdapter();

            if (cv.isChecked()==false) {
                if (adptr.m_MulchiMode == true) {
                    ArrayList<AdapterOfCustomFile_InterData.AdapterOfCustomFile_InterData_Index> dat=GetMulchiModeOfDatas();

                    if (dat.size()==0){
                        this.OnCancel();
                        return;
                    }

                }
            }

        }


        MulchiModeOfIconDisping();

        DispCount();
    }

    /**
     * A long press opens the selection panel, then shows the icons and count for whatever rows are
     * checked.
     */
    @Override
    public void onItemLongClick(View view, int pos) {


        MulchiDeleterWindowWide(true);

        MulchiModeOfIconDisping();

        DispCount();

        m_Debug++;

    }


    /**
     * Walks the adapter's rows in order and returns each checked row with its position, so the
     * indexes are in ascending order. The bulk-delete loops depend on that order when they walk it
     * backwards.
     */
    protected ArrayList<AdapterOfCustomFile_InterData.AdapterOfCustomFile_InterData_Index> GetMulchiModeOfDatas(){
        RecyclerViewAndSeekbar2 recycleView=(RecyclerViewAndSeekbar2)findViewById(R.id.recyvleview_2025);

        ArrayList<AdapterOfCustomFile_InterData.AdapterOfCustomFile_InterData_Index>      dat=new ArrayList<>();

        AdapterOfCustomFile adptr=(AdapterOfCustomFile)recycleView.getAdapter();

        ArrayList<AdapterOfCustomFile_InterData>  dat2=adptr.GetAdapterData();

        int c1=dat2.size();

        for (int z2=0;z2<c1;z2++){

            if (dat2.get(z2).m_Checked==true){
                AdapterOfCustomFile_InterData.AdapterOfCustomFile_InterData_Index d1=new AdapterOfCustomFile_InterData.AdapterOfCustomFile_InterData_Index();
                d1.m_index=z2;
                d1.m_recData=dat2.get(z2);

                dat.add(d1);
            }
        }

        return dat;
    }

    /**
     * Hides every action icon, then shows them by checked count: none for 0; delete, copy, rename,
     * select-all and cancel for 1; and bulk delete, select-all and cancel for 2 or more.
     */
    protected void MulchiModeOfIconDisping(){

        int     sizefores=GetMulchiModeOfDatas().size();

        findViewById(R.id.br2fileopen_del).setVisibility(GONE);
        findViewById(R.id.br2fileopen_copy).setVisibility(GONE);
        findViewById(R.id.br2fileopen_rename).setVisibility(GONE);

        findViewById(R.id.br2fileopen_allsel).setVisibility(GONE);
        findViewById(R.id.br2fileopen_delall).setVisibility(GONE);


        findViewById(R.id.br2fileopen_cancel).setVisibility(GONE);

        if (sizefores==0) return;

        if (sizefores==1){
            findViewById(R.id.br2fileopen_del).setVisibility(VISIBLE);
            findViewById(R.id.br2fileopen_copy).setVisibility(VISIBLE);
            findViewById(R.id.br2fileopen_rename).setVisibility(VISIBLE);

            findViewById(R.id.br2fileopen_allsel).setVisibility(VISIBLE);

            findViewById(R.id.br2fileopen_cancel).setVisibility(VISIBLE);
            return;
        }

        findViewById(R.id.br2fileopen_delall).setVisibility(VISIBLE);
        findViewById(R.id.br2fileopen_allsel).setVisibility(VISIBLE);

        findViewById(R.id.br2fileopen_cancel).setVisibility(VISIBLE);





    }

    /**
     * Closes whichever panel is visible, checking the selection panel first. It returns true when
     * a panel was closed. Closing the selection panel also leaves multi mode. The redraw is posted
     * rather than run inline. If the adapter is null the panel is still hidden, but the result is
     * false.
     */
    protected boolean MiddleWindowClose(){
        boolean    closeflg=false;

        if (findViewById(R.id.mulchiselect_of_ope_icons).getVisibility()==VISIBLE){
            findViewById(R.id.mulchiselect_of_ope_icons).setVisibility(GONE);

            RecyclerViewAndSeekbar2 recycleView=(RecyclerViewAndSeekbar2)findViewById(R.id.recyvleview_2025);
            AdapterOfCustomFile adptr=(AdapterOfCustomFile)recycleView.getAdapter();

            if (adptr==null) return closeflg;

            adptr.setMulchiMode(false);

            MulchiDeleterWindowWide(false);

            pappPointa.m_handler.post(()->{
                adptr.notifyDataSetChanged();
            });

            DispCount();

            return true;
        }


        if (findViewById(R.id.mulchiselect_of_ope_icons2).getVisibility()==VISIBLE){
            findViewById(R.id.mulchiselect_of_ope_icons2).setVisibility(GONE);

            RecyclerViewAndSeekbar2 recycleView=(RecyclerViewAndSeekbar2)findViewById(R.id.recyvleview_2025);

            AdapterOfCustomFile adptr=(AdapterOfCustomFile)recycleView.getAdapter();

            if (adptr==null) return closeflg;

            KakutyousiSelecterWindowWide(false);

            pappPointa.m_handler.post(()->{
                adptr.notifyDataSetChanged();
            });


            DispCount();

            return true;
        }
        return closeflg;

    }


    /**
     * Opens or closes the selection panel. If the extension panel is showing, it closes that panel
     * through OnCancel and posts itself again, so the two panels never show together. After the
     * expand animation it waits 100 ms, scrolls the shadow list to its last row, and 200 ms later
     * recomputes the seek bar max and position for the smaller visible area. Closing hides the
     * panel and restores the default scroll size.
     */
    protected void MulchiDeleterWindowWide(boolean ity){

        RecyclerViewAndSeekbar2 recycleView=(RecyclerViewAndSeekbar2)findViewById(R.id.recyvleview_2025);

        if (ity){

            if (findViewById(R.id.mulchiselect_of_ope_icons2).getVisibility() == VISIBLE) {
                this.OnCancel();
                pappPointa.m_handler.post(() -> {
                    MulchiDeleterWindowWide(ity);
                });
                return;
            }

            findViewById(R.id.mulchiselect_of_ope_icons).setVisibility(VISIBLE);
            jbaseControlSupport.expandView2(  findViewById(R.id.mulchiselect_of_ope_icons) ,  (transyukei)->{
                pappPointa.m_handler.postDelayed(() -> {


                    RecyclerView seek =recycleView.getShadowRecycleView();

                    LinearLayoutManager laymanger =(LinearLayoutManager)seek.getLayoutManager();
                    laymanger.scrollToPosition(seek.getAdapter().getItemCount() -1);

                    pappPointa.m_handler.postDelayed(() -> {

                        recycleView.GetSeekKeisanPlusSetMax();
                        recycleView.DispListOfSeekbarIndexRequest2();

                    },200);
                }, 100);
            });


        }else{
            findViewById(R.id.mulchiselect_of_ope_icons).setVisibility(GONE);

            recycleView.DefaultScrollSizeSet();
        }

    }


    /**
     * Mirror of MulchiDeleterWindowWide for the extension panel. It closes the selection panel
     * first if that one is showing, and then the same expand, scroll and seek bar steps follow.
     */
    protected void KakutyousiSelecterWindowWide(boolean ity){

        RecyclerViewAndSeekbar2 recycleView=(RecyclerViewAndSeekbar2)findViewById(R.id.recyvleview_2025);

        if (ity){

            if (findViewById(R.id.mulchiselect_of_ope_icons).getVisibility() == VISIBLE) {
                this.OnCancel();
                pappPointa.m_handler.post(() -> {
                    KakutyousiSelecterWindowWide(ity);
                });
                return;
            }

            findViewById(R.id.mulchiselect_of_ope_icons2).setVisibility(VISIBLE);
            jbaseControlSupport.expandView2(  findViewById(R.id.mulchiselect_of_ope_icons2) ,  (transyukei)->{
                pappPointa.m_handler.postDelayed(() -> {


                    RecyclerView seek =recycleView.getShadowRecycleView();

                    LinearLayoutManager laymanger =(LinearLayoutManager)seek.getLayoutManager();
                    laymanger.scrollToPosition(seek.getAdapter().getItemCount() -1);

                    pappPointa.m_handler.postDelayed(() -> {

                        recycleView.GetSeekKeisanPlusSetMax();
                        recycleView.DispListOfSeekbarIndexRequest2();

                    },200);
                }, 100);
            });


        }else{
            findViewById(R.id.mulchiselect_of_ope_icons2).setVisibility(GONE);

            RecyclerViewAndSeekbar2 recycleView2 = (RecyclerViewAndSeekbar2) findViewById(R.id.recyvleview_2025);


            recycleView.DefaultScrollSizeSet();
        }

    }









    /**
     * Copy hook. This class returns null, which onClick treats as failure and reports with errstr.
     */
    public  String copyEngineOne(int index_,String saiyouti_tp2,StringBuilder errstr)
    {
        return null;
    }


    /**
     * Delete hook; empty here. The bulk delete calls it from a worker thread, not the main thread.
     */
    public void deleteEngineOne(int index_,String saiyouti_tp2) { }


    /**
     * Rename hook. This class returns false, so the rename flow shows errstr and keeps the old
     * name.
     */
    public boolean reNameEngine(int index_,String oldname,String newname,StringBuilder errstr){
        return false;
    }


    /**
     * File-type hook, called with modes 0, 1 and 2 and the extensions arq, baq and smr; it does
     * nothing in this class.
     */
    public void ChangeFileSyubetu(int mode,String extension){

    }

    /**
     * Receives the search screen's result after a successful search; it does nothing in this
     * class.
     */
    public void KensakuKekkaCallBack(Brb3Filekensaku_base.Brb3Filekensaku_baseContents brb3Filekensaku_baseContents){

    }


    /**
     * Returns false, so no menu item click is marked as handled here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }



    /**
     * Static counter that many branches increment; nothing in this class reads it.
     */
    static int m_Debug=0;



}
