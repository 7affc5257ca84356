/*
 * Builds a reusable file-list screen: a sortable grid of the files in m_InitPath that match
 * m_ExtArray, with size and date columns, multi-select deletion and a back button. Construction
 * inflates the layout and wires the header, the sort toggle and the selection callbacks. It then
 * runs the ConstractBreak_Setup hook, SetPathDisp and a first FileRetrySearch. FileRetrySearch
 * fills m_FilesData through GetUseModeFileList, and GridDispStart turns m_FilesData into grid rows
 * via SetDataListGridraku, sorting them once layout has finished. OnLayoutInitialAfter restores
 * the saved sort column and order from AppData.m_Configsys, and OnOK and OnCancel report 1 or 0 to
 * m_onOK_Callback before popping the view.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.control3.GridViewRaku;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;
import selleNo.bearuqdb.JFileSearch;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Brb3FileOpenCommonRaku extends AxViewBase3 {

    /**
     * Hosting activity, cast from the constructor's context before the try block, so a context of
     * any other type makes construction throw ClassCastException.
     */
    ActAndAruqActivity pappPointa = null;
    /**
     * Receives 1 from OnOK and 0 from OnCancel; it is checked for null before each use.
     */
    public JSimpleCallback m_onOK_Callback = null;
    /**
     * GridDispStart shows this as the title prefix, followed by the current file count.
     */
    public String m_CaptionTitleBase = "";
    int m_DirectrySearchMode = 0;

    public Brb3FileOpenCommonRaku(Context context) {
        super(context);
        pappPointa = (ActAndAruqActivity) context;
        try {



            //========================
            inflate(context, R.layout.br2_fileopenlist_gridraku, this);
            final GridViewRaku gridRaku = (GridViewRaku) findViewById(R.id.grid_rakuview_2019);
            gridRaku.m_MultiModeSetteiCheckBox = (CheckBox) findViewById(R.id.gridraku_multicheck);


            //=========================
            //ヘッダ行設定
            Integer[] headerInfoAllFor3 = {0, 1, 1};
            gridRaku.SetHeaderInfo(headerInfoAllFor3);
            ArrayList<View> m_HeaderSortColmArray = new ArrayList<View>();
            m_HeaderSortColmArray.add(findViewById(R.id.grid_head_sortcolm1));
            m_HeaderSortColmArray.add(findViewById(R.id.grid_head_sortcolm2));
            m_HeaderSortColmArray.add(findViewById(R.id.grid_head_sortcolm3));
            // The three header views are registered as sort columns in display order;
            // OnLayoutInitialAfter relies on this order when it maps the saved column number 0, 1
            // or other to sortcolm1, 2 or 3.
            gridRaku.SetHeaderInfoSortColm(m_HeaderSortColmArray, Color.rgb(200, 32, 32));


            // Kept INVISIBLE rather than GONE, so OnLayoutInitialAfter can tell which frames a
            // subclass made visible and collapse the rest.
            findViewById(R.id.br2fileopen_folderchange_waku).setVisibility(View.INVISIBLE);
//フォルダ変更WAKUを最初は隠す
            findViewById(R.id.br2fileopen_zipkaitou_waku).setVisibility(View.INVISIBLE);
            //----------------------------------------------
            //ソート順の切り替え
            ToggleButton toggle1 = (ToggleButton) findViewById(R.id.grid_head_sortcheck);
            toggle1.setOnCheckedChangeListener((buttonView, onoff) -> {
                gridRaku.SetSortJun(onoff);
            });
            //-----------------------------------------------選択数の表示--------------------
		gridRaku.m_SimpleCallBack_SelectCountCallback = (slen) ->{
			// Called with the current selection count; at 0 multi-select mode ends and its
			// controls are hidden, otherwise the label reads, for example, "1 file" or "3 files".
			TextView selectCnt = (TextView) findViewById(R.id.gridraku_multicheckfilecnt);
			String morp = String.valueOf( slen);
			if(slen ==0){
				gridRaku.SetCheckBoxMode(false);
				findViewById(R.id.gridraku_multicheck).setVisibility(View.INVISIBLE) ;
				findViewById(R.id.gridraku_multicheckdelete).setVisibility(View.INVISIBLE) ;
				findViewById(R.id.gridraku_multicheckfilecnt).setVisibility(View.INVISIBLE) ;
			}else if(slen ==1){
				morp += " file";
			}else{
				morp += " files";
			}
			selectCnt.setText(morp);
		};


            //[ＵＩ]ソート列と順序を設定に保存するコールバック
            gridRaku.m_SimpleCallBack_SortTapFieldnumber = (slen2, slen23) ->{
                // Stores the tapped column number and the order flag ("1" for true, "0" for false)
                // and saves at once, so the next screen opened restores them in
                // OnLayoutInitialAfter.
                if(slen23){
                    AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_順","1");
                }else{
                    AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_順","0");
                }
                AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_列",String.valueOf(slen2));
                AppData.m_Configsys.SaveMap();
            };

            //複数選択モードの切り替え
		findViewById(R.id.gridraku_multicheck).setOnClickListener((sender) -> {
			// Checking enters multi-select mode and shows the delete and count controls;
			// unchecking hides the checkbox itself along with them and clears any selection.
			CheckBox cb = (CheckBox) sender;
			if(cb.isChecked()==true){
				gridRaku.SetCheckBoxMode(true);
				findViewById(R.id.gridraku_multicheckdelete).setVisibility(View.VISIBLE) ;
				findViewById(R.id.gridraku_multicheckfilecnt).setVisibility(View.VISIBLE) ;
				((TextView)findViewById(R.id.gridraku_multicheckfilecnt)).setText("");

			}else{
				gridRaku.SetCheckBoxMode(false);
				sender.setVisibility(View.INVISIBLE);
				findViewById(R.id.gridraku_multicheck).setVisibility(View.INVISIBLE) ;
				findViewById(R.id.gridraku_multicheckdelete).setVisibility(View.INVISIBLE) ;
				findViewById(R.id.gridraku_multicheckfilecnt).setVisibility(View.INVISIBLE) ;
				gridRaku.selectionClear();
			}
		});


            findViewById(R.id.grid_head_submenu).setVisibility(View.INVISIBLE);

            //既定では項目クリックで何もしない
            gridRaku.setOnItemClickListener2(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        }
                    }
            );




            m_InitPath = "";
            m_FolderSelectMode = false;
            m_DirectrySearchMode = 0;

            // Default one-entry filter with an empty extension; subclasses replace it in
            // ConstractBreak_Setup, which may assign index 0 directly.
            m_ExtArray = new String[1];

            m_ExtArray[0] = "";

            m_InitPath = "";


            //-------------------------------------
            findViewById(R.id.br2fileopen_modoru).setOnClickListener(v -> {
                OnCancel();
            });



            //-------------------------------------
            findViewById(R.id.gridraku_multicheckdelete).setOnClickListener(v -> {
                GridViewRaku gridRaku5 = (GridViewRaku) findViewById(R.id.grid_rakuview_2019);
                ArrayList<String> deleteSelects = new ArrayList<String>() ;
                String mesgView;
                // Names from grid column 0 are added to deleteSelects; with nothing selected the
                // button does nothing.
                int resultCount= GetGridRakuFromGetSelectItems(deleteSelects);
                if(resultCount==0){
                    return;
                }else if(resultCount==1){
                    mesgView = String.format("[%s]を削除してもよろしいですか？",deleteSelects.get(0));
                }else if(resultCount==2){
                    mesgView = String.format("[%s]\n[%s]\n"
                                    +"%d"
                                    +"ファイルを削除してもよろしいですか？"
                            ,deleteSelects.get(0),deleteSelects.get(1),deleteSelects.size());
                }else {
                    // The %d is the total selected count, so with 5 selected the text shows the
                    // first two names and then 5.
                    mesgView = String.format("[%s]\n[%s]、他の\n"
                                    +"%d"
                                    +"ファイルを削除してもよろしいですか？"
                            ,deleteSelects.get(0),deleteSelects.get(1),deleteSelects.size());
                }
                pappPointa.m_PlaySoundPeek.MediaPlay
                        (
                                jbase.CheckSDCard()  + "SE01.wav",
                                R.raw.b_se01);

                JAlertDialog2.showMessageType2Dismiss(
                        pappPointa,
                        "削除確認", //タイトル文字列
                        mesgView, //本文
                        "はい", //OKボタンの文字列
                        "キャンセル", //CANCELボタンの文字列
                        (bundle, result) -> {//コールバック
                            // Only an OK result goes on to delete; afterwards multi-select mode
                            // ends, the folder is searched again, and DeletedKekkaEvent runs
                            // before the grid is redrawn from the new m_FilesData.
                            if (JAlertDialog2.isOk(bundle,result)  ){

                            }else {
                                return;
                            }

                            DeleteEngine(deleteSelects);//削除エンジン
                            gridRaku5.SetCheckBoxMode(false);
                            findViewById(R.id.gridraku_multicheck).setVisibility(View.INVISIBLE) ;
                            findViewById(R.id.gridraku_multicheckdelete).setVisibility(View.INVISIBLE) ;
                            findViewById(R.id.gridraku_multicheckfilecnt).setVisibility(View.INVISIBLE) ;

                            FileRetrySearch(0);
                            DeletedKekkaEvent();//削除通知
                            GridDispStart();
                        });


            });

            // Overridable hooks run here while a subclass is still inside its super() call, so
            // their overrides see none of the subclass's own field initializers; SetPathDisp then
            // needs the m_InitPath set by the hook.
            ConstractBreak_Setup();
            SetPathDisp();
            ConstractBreak_Setup2FS();
        } catch (Throwable e) {


        }
        // Any Throwable during setup is caught and ignored above, so this line runs and the view
        // is built even if the grid was only partly wired.
        this.setWillNotDraw(false);
    }
    public void SetCallback(JSimpleCallback allBack){
        m_onOK_Callback = allBack;
    }

    public void ConstractBreak_Setup2FS(){
        FileRetrySearch(0);
    }
    /**
     * Returns GetSelectItems' result, which the delete button treats as the number of selected
     * names, after it fills filenames from column 0.
     */
    public int GetGridRakuFromGetSelectItems(ArrayList<String> filenames){
        GridViewRaku gridRaku5 = (GridViewRaku) findViewById(R.id.grid_rakuview_2019);
        int resultCount= gridRaku5.GetSelectItems(filenames,0);
        return resultCount;
    }
    public void SetPathDisp(){
        TextView pathDispTW =(TextView) findViewById(R.id.br2fileopen_pathname);
        String ROOTPATH = jbase.CheckSDCard();
        int sps = m_InitPath.indexOf(ROOTPATH);
        // Drops the first root-length characters, so m_InitPath must begin with the root path for
        // the label to be right; a shorter path throws.
        pathDispTW.setText(m_InitPath.substring(ROOTPATH.length() ));
    }
    public void ConstractBreak_Setup(){
        //派生先で初期パスや拡張子を設定する
    }
    public void DeleteEngine(ArrayList<String> filenames){
        int delCount = filenames.size();
        for(int ii = 0 ;ii<delCount ;ii++){
            // Names are appended straight to m_InitPath, so the path needs its trailing separator.
            String file_Target = m_InitPath + filenames.get(ii);
            File fooo = new File(file_Target);
            if(fooo.isDirectory()==true){
                try {
                    // A directory is removed through JFileSearch.DrectryDelete; a failure is
                    // printed and the loop goes on with the next name.
                    JFileSearch.DrectryDelete(fooo,false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{//ファイル削除
                jbase.deleteFile(file_Target);

            }
        }
    }
    /**
     * Hook called with the newly built list before it becomes m_FilesData; entries may be edited
     * in place, for example to set m_OtherComment.
     */
    public void GetUseModeFileListOverlide(ArrayList<FileDataInfo> plis){
        //--固有処理
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b){
        super.onLayout(changed, l, t, r, b);

        // Runs on every layout pass, not just the first.
        LayoutAutoResizeing();


    }



    @Override
    protected void OnLayoutInitialAfter()//レイアウト完了後
    {
        // A frame still INVISIBLE was not turned on by a subclass; GONE also frees the space that
        // INVISIBLE keeps.
        if(findViewById(R.id.br2fileopen_folderchange_waku).getVisibility() ==View.INVISIBLE ){
            findViewById(R.id.br2fileopen_folderchange_waku).setVisibility(View.GONE);
        }
        if(findViewById(R.id.br2fileopen_zipkaitou_waku).getVisibility() ==View.INVISIBLE ){
            findViewById(R.id.br2fileopen_zipkaitou_waku).setVisibility(View.GONE);
        }
        GridDispStart();



        //保存されたソート順と列を復元する
        String fserare2 = AppData.m_Configsys.GetPropString("ファイルを開くソートモード_順");
        String fserare3 = AppData.m_Configsys.GetPropString("ファイルを開くソートモード_列");
        ToggleButton cb1 = (ToggleButton) findViewById(R.id.grid_head_sortcheck);
        GridViewRaku gridRaku = (GridViewRaku) findViewById(R.id.grid_rakuview_2019);
        // A saved column of "0", empty or missing selects the first header, "1" the second and
        // anything else the third; when the saved order is "0", the header drawable is preset with
        // 1 before performClick simulates a tap on that header.
        if(fserare3 ==null || fserare3.compareTo("") ==0 ||  (fserare3.compareTo("0") ==0 ) ){
            if(fserare2.compareTo("0") ==0 ){
                gridRaku.InitialDirectDrawable( findViewById(R.id.grid_head_sortcolm1) ,1);
            }
            findViewById(R.id.grid_head_sortcolm1).performClick();
        }else  if(fserare3.compareTo("1") ==0 ){
            if(fserare2.compareTo("0") ==0 ){
                gridRaku.InitialDirectDrawable( findViewById(R.id.grid_head_sortcolm2) ,1);
            }
            findViewById(R.id.grid_head_sortcolm2).performClick();

        }else {
            if(fserare2.compareTo("0") ==0 ){

                gridRaku.InitialDirectDrawable( findViewById(R.id.grid_head_sortcolm3) ,1);
            }
            findViewById(R.id.grid_head_sortcolm3).performClick();
        }
    }
    protected void GridDispStart(){
        try {
            TextView pathDispTW =(TextView) findViewById(R.id.sqlitedlgtextView1);
            // The title is the caption plus the count, so 12 files gives "caption...(12)";
            // m_FilesData must be non-null here.
            pathDispTW.setText(String.format("%s...(%d)" , m_CaptionTitleBase,m_FilesData.size()));
            int fserare = AppData.m_Configsys.GetPropInt("ファイルを開くソートモード");
            String fserare2 = AppData.m_Configsys.GetPropString("ファイルを開くソートモード_順");
            String fserare3 = AppData.m_Configsys.GetPropString("ファイルを開くソートモード_列");

            SetDataListGridraku();


            // Rows are loaded either way, but sorting waits until layout has finished;
            // OnLayoutInitialAfter calls this method again at that point.
            if (GetCreateive_onLayPostFinish() == false) {//レイアウト前はソートしない
                m_Debug = m_Debug + 1;
                return;
            }
            ((GridViewRaku)findViewById(R.id.grid_rakuview_2019)).SortEngin();

        }catch(Throwable ee){
            AppData.SCH2(ee.toString());
        }
    }
    protected void DeletedKekkaEvent(){
        //削除後のフォローが必要な時に上書き
    }
    @Override
    public void OnClose(){
    }
    protected void SetDataListGridraku(){
        GridViewRaku gridRaku = (GridViewRaku) findViewById(R.id.grid_rakuview_2019);

        //--------------------------------------------------表示系設定
        gridRaku.SetOneRecodLayout(R.layout.gridrec_filelist_contents);

        gridRaku.allClearData();


        // Dates show as yyyy/MM/dd HH:mm in Japan time, whatever the device time zone is.
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm",Locale.JAPAN);
        df.setTimeZone(TimeZone.getTimeZone("Japan"));

        int fiCount = m_FilesData.size();
        //フォルダが一つでもあればフォルダ列を追加する
        boolean flferrought = false;
        // One folder anywhere in the list adds a fourth column to every row, so all rows keep the
        // same field count.
        for (int findex = 0; findex < fiCount; findex++) {
            if (m_FilesData.get(findex).m_Folder == true) {
                flferrought = true;
                break;
            }
        }

        for(int ii = 0; ii < fiCount ; ii++){
            String FileCaptionsize ;
            if(m_FilesData.get(ii).m_Folder ==true){
                long wsize = m_FilesData.get(ii).m_fileSize ;
                // A folder's size holds its child count, or -1 when it could not be listed, which
                // is shown as "---".
                if(wsize ==-1) {
                    FileCaptionsize ="---";
                }else{
                    StringBuilder wsb = new StringBuilder();
                    wsb.append("FilesCount:");
                    wsb.append(String.valueOf(wsize));
                    FileCaptionsize = wsb.toString();
                }
            }else{
                double wsize2 = m_FilesData.get(ii).m_fileSize ;
                // Uses decimal units with strict greater-than: 2,400,000 bytes shows "2 MB",
                // exactly 1,000,000 shows "1000 KB" and exactly 1000 shows "1000 B".
                if(wsize2 >1000*1000) {
                    FileCaptionsize =String.format("%.0f MB",wsize2/(double)(1000*1000));
                }else if(wsize2 >1000) {
                    FileCaptionsize =String.format("%.0f KB",wsize2/(double)(1000));
                }else{
                    FileCaptionsize =String.format("%d B",(int)wsize2 );
                }
            }

            //--別のコメントがあれば追記
            String addKomentOriginal = m_FilesData.get(ii).m_OtherComment;
            // m_OtherComment must not be null; a non-empty comment is added two spaces after the
            // size text.
            if(addKomentOriginal.compareTo("") != 0){
                FileCaptionsize = FileCaptionsize + "  "+addKomentOriginal;
            }
            //表示用の文字列
            String pass_memober3_append = String.format(
                    "%s,%s,%s",
                    m_FilesData.get(ii).m_strFileName ,
                    FileCaptionsize,
                    df.format( new Date(  m_FilesData.get(ii).m_lLastDate)  ));


            //ソート用の文字列
            String pass_order_memober3_append = String.format(	"%s,%d,%d" ,	m_FilesData.get(ii).m_strFileName ,
                    m_FilesData.get(ii).m_fileSize ,
                    m_FilesData.get(ii).m_lLastDate) ;


            GridViewRaku.GridOnelineField ggfi;
            if(flferrought==false){
                ggfi = new GridViewRaku.GridOnelineField(
                        pass_memober3_append,
                        pass_order_memober3_append, 3);
            }else {
                if(m_FilesData.get(ii).m_Folder==true){
                    // "F" marks folders in the fourth column; files get an empty fourth field.
                    pass_memober3_append += ",F";
                    pass_order_memober3_append += ",F";
                }else{
                    pass_memober3_append += ",";
                    pass_order_memober3_append += ",";
                }
                ggfi = new GridViewRaku.GridOnelineField(
                        pass_memober3_append,
                        pass_order_memober3_append, 4);

            }
            gridRaku.AddStringData(ggfi);
        }

        // The grid is laid out and notified once, after all rows have been added.
        gridRaku.LayoutAfterToGoGrid(null);

        gridRaku.notifyDataSetChanged();

    }
    @Override
    public void OnCancel(){
        if(m_onOK_Callback !=null){
            m_onOK_Callback.CallbackJump(0);
        }
        m_parentKanriClass2.popView();
    }
    @Override
    public void OnOK(){
        if(m_onOK_Callback !=null){
            m_onOK_Callback.CallbackJump(1);
        }
        m_parentKanriClass2.popView();

    }

    public void FileRetrySearch(int moudodeType){
        JFileSearch tempFoo = new JFileSearch();


        //拡張子リストに"Folder"があればフォルダも検索対象にする
        int folderInclude =-1;
        // "Folder" is not an extension but a request to list subfolders too; for example,
        // {"shp","Folder"} searches "shp" with mode 0, then lists folders with a null extension
        // and mode 2.
        int fff = m_ExtArray.length;
        for(int ee =0 ; ee< fff; ee++){
            if(m_ExtArray[ee].compareTo("Folder") ==0){
                folderInclude = ee;break;
            }
        }
        String[] re_ExArraysTank;
        if(folderInclude !=-1){//"Folder"を抜いた拡張子リストを作成

            // A copy without the "Folder" entry, sized for exactly one such entry.
            re_ExArraysTank = new String[fff-1];

            int aitecard=0;
            for(int ee =0 ; ee< fff ; ee++){
                if(m_ExtArray[ee].compareTo("Folder") !=0){
                    re_ExArraysTank[aitecard] = m_ExtArray[ee];
                    aitecard++;
                }
            }
        }else{
            re_ExArraysTank = m_ExtArray;
        }

        int cff = re_ExArraysTank.length;
        ArrayList<String>  fileList = new ArrayList<String>();
        // Results are joined per extension in array order, with folders last; the grid sort
        // reorders them later.
        for(int ff = 0 ; ff< cff ; ff++){
            String[] wkstrs = tempFoo.GetFileList(m_InitPath
                    , re_ExArraysTank[ff]
                    , 0);
            int iii = wkstrs.length;
            for(int nn = 0 ; nn <iii ; nn++){
                fileList.add(wkstrs[nn]);
            }
        }
        if(folderInclude !=-1){
            String[] wkstrs = tempFoo.GetFileList(m_InitPath
                    , null
                    ,  2 );

            int iii = wkstrs.length;
            for(int nn = 0 ; nn <iii ; nn++){
                fileList.add(wkstrs[nn]);
            }

        }

        String[] stts = fileList.toArray(new String[0]);
        ArrayList<FileDataInfo>m_FilesData_former = GetUseModeFileList( stts);
        // m_FilesData is replaced as a whole, not merged.
        m_FilesData = m_FilesData_former;
    }


    protected ArrayList<FileDataInfo> GetUseModeFileList(String[] fileArray){


        ArrayList<FileDataInfo>m_FilesData_former = new ArrayList<FileDataInfo>();
        AppData.m_Configsys.GetPropBoolean("ファイルを開くフォルダ時ファイル数");


        int fiCount = fileArray.length;
        for(int findex = 0 ; findex < fiCount ; findex++){
            FileDataInfo ffi = new FileDataInfo();


            // Each name is resolved against m_InitPath, so names from JFileSearch are treated as
            // relative to it.
            File fault = new File(m_InitPath + fileArray[findex]);
            if(fault.isDirectory() ==true){
                ffi.m_Folder = true;
                String[] children = fault.list();
                ffi.m_fileSize = children != null ? children.length : -1;//読めないフォルダは"---"表示
            }else{
                ffi.m_Folder = false;
                ffi.m_fileSize =fault.length();
            }
            // The shown name comes from FileCutter3 mode 3 of the listed name; DeleteEngine later
            // appends this same text to m_InitPath.
            ffi.m_strFileName = jbase.FileCutter3(fileArray[findex],3);
            ffi.m_lLastDate =fault.lastModified();
            ffi.m_strJissisya= "";

            m_FilesData_former.add(ffi);
        }
        //＋固有処理
        GetUseModeFileListOverlide(m_FilesData_former);

        return m_FilesData_former ;

    }

    /**
     * Extensions to list, which may include the "Folder" marker.
     */
    String[] m_ExtArray;

    /**
     * Folder being listed; every file name is appended to it directly.
     */
    String m_InitPath;
    boolean m_FolderSelectMode;

    /**
     * Null until the first FileRetrySearch; each search replaces it rather than changing it.
     */
    public ArrayList<FileDataInfo>m_FilesData = null;

    protected class FileDataInfo{
        /**
         * Bytes for a file; for a folder, its child count, or -1 if it could not be listed.
         */
        public long m_fileSize = 0;
        public long m_lLastDate;
        public String m_strFileName;
        public String m_strJissisya;
        public boolean m_Folder = false;
        public String m_OtherComment ="";


    }


}
