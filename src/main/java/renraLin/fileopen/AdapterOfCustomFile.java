/*
 * Shows a file list in a RecyclerView with one row per AdapterOfCustomFile_InterData, and handles
 * single and multiple selection through each row's check box. Binding copies the item's m_testers
 * strings into the text views named in m_CtrlIDList. For an item with a path, the first bind reads
 * the file head through AppDataF.ReadDataPCByHead and stores the other-data, CPS and GPS marks on
 * the item, and later binds reuse those marks. Long presses and taps change the selection and then
 * refresh the visible rows through notifyItemChangedOrig.
 */
package renraLin.fileopen;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppDataF;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseFile;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.primitive.JByte;

import java.util.ArrayList;

import renraLin.Other.RecycleListOneItemLinerBase;

/** ファイル一覧リストのRecyclerView */
public class AdapterOfCustomFile extends RecyclerView.Adapter<AdapterOfCustomFile.ViewHolder> {
    /**
     * Resource ids of the row's text views; the text view at index i receives m_testers entry i
     * during binding.
     */
    public ArrayList<Integer> m_CtrlIDList = null;  // ダイナミックテキスト
    protected RecyclerView m_parentLisView = null;
    /**
     * True while multiple selection is active. Only setMulchiMode changes it, and it is read at
     * bind time to pick the check box background and by the tap handler.
     */
    public boolean m_MulchiMode = false;
    OnItemClickListenerR m_Clicker = null;
    protected Activity papp_Pointa = null;
    /**
     * The list is held by reference, so the caller and this adapter see the same items and
     * selection flags.
     */
    ArrayList<AdapterOfCustomFile_InterData> localDataSet = null;
    int m_res_id = 0;

    static int m_Debug = 0;
    static long m_start_loopcnt = 0;
    static double m_testTime = 0.0;

    private final Handler m_handler = new Handler( Looper.getMainLooper() );

    /**
     * context must be an Activity because it is cast here and later used to inflate rows and load
     * drawables; any other Context throws ClassCastException.
     */
    public AdapterOfCustomFile(Context context, ArrayList<AdapterOfCustomFile_InterData> dataSet, ArrayList<Integer> CtrlIDList, int  res_id, RecyclerView pOLListV) {
        localDataSet = dataSet;
        m_CtrlIDList = CtrlIDList;
        papp_Pointa= (Activity)context;
        m_res_id = res_id;
        m_parentLisView = pOLListV;
    }

    public void setOnItemClickListener(OnItemClickListenerR clicker ){
        m_Clicker = clicker;
    }

    public ArrayList<AdapterOfCustomFile_InterData> GetAdapterData() {
        return localDataSet;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Each row is a RecycleListOneItemLinerBase holding the inflated m_res_id layout;
        // MATCH_PARENT width and WRAP_CONTENT height make it span the list and size to its
        // content.
        RecycleListOneItemLinerBase layfrme = new RecycleListOneItemLinerBase(papp_Pointa,1.0,false);
        layfrme.m_kakusyukluMode = 1;
        papp_Pointa.getLayoutInflater().inflate(m_res_id, layfrme);
        layfrme.setLayoutParams( new RecyclerView.LayoutParams( RecyclerView.LayoutParams.MATCH_PARENT  , RecyclerView.LayoutParams.WRAP_CONTENT) );
        return new ViewHolder(layfrme);
    }


    /**
     * Logs the accumulated head-read time with three decimals, together with the number of head
     * reads counted in onBindViewHolder.
     */
    public static void timeKeisokuLogout(){
        AppData.SCH2(String.format("%.3f[%d個]",m_testTime,m_start_loopcnt));
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Any exception, for example from more m_testers entries than text views, ends the bind
        // silently and leaves the rest of the row as it was.
        try {
            AdapterOfCustomFile_InterData aoItem = localDataSet.get(position);
            String sarray;
            int scinsu;

            scinsu = aoItem.m_testers.size();

            for (int i = 0; i < scinsu; i++) {
                sarray = aoItem.m_testers.get(i);

                // An empty third string hides its text view with INVISIBLE, which keeps its space
                // in the layout, unlike GONE.
                if( i == 2 ) {
                    if(sarray.compareTo("") == 0 ) {
                        viewHolder.getTextViewNum(2).setVisibility( View.INVISIBLE );
                    }else{
                        viewHolder.getTextViewNum(2).setVisibility( View.VISIBLE );
                    }
                }

                if( i == 0 ) {
                    // 先頭のファイル名は .cpbak 以外は FileCutter3(…,4) の結果を表示する
                    String extdata = jbaseFile.FileCutter3(sarray,2 );

                    // The comparison ignores case, so .CPBAK also shows the full name.
                    if( extdata.compareToIgnoreCase(".cpbak") == 0 ){
                        viewHolder.getTextViewNum(i).setText(sarray);
                    }else {
                        String dataOf = "";
                        dataOf = jbaseFile.FileCutter3( sarray, 4 );
                        viewHolder.getTextViewNum(i).setText( dataOf );
                    }
                }else{
                    viewHolder.getTextViewNum(i).setText(sarray);
                }
            }

            if( aoItem.m_path.compareTo("") != 0 ) {

                // m_path is prefixed directly to the first string, with no separator added.
                String fullp = aoItem.m_path + aoItem.m_testers.get( 0 );

                // 各画像のマークを反映させる処理
                if( aoItem.m_Loadinged == false ) {                 // 未だロードしてないファイルなら　ファイルのヘッドの部分を解析する

                    long startTime = SYSTEMTIME.GetLocalTimeF();

                    JByte ostr = new JByte();

                    SYSTEMTIME.getTimeInMillis();

                    StringBuffer ggg = new StringBuffer();
                    String[] headinfo = new String[5];

                    AppDataF.ReadDataPCByHead(fullp, new StringBuffer(), ostr, ggg, headinfo, null, AppBearuqApplication.m_APP_ReadFileOf_smrEnable );

                    // The flag is set before the counts are parsed, so an item whose head gives no
                    // usable counts is not read again on later binds.
                    aoItem.m_Loadinged = true;

                    int dataother = 0;
                    int datacps = 0;
                    int datagps = 0;

                    if( headinfo[0].compareTo("") != 0 ) {

                        // Comma-separated counts in the order other, CPS, GPS. For example "3,1,0"
                        // sets the other-data and CPS marks but not GPS. A non-numeric field
                        // leaves the marks false.
                        String[] cpsold = headinfo[0].split("\\,");

                        try {
                            if (cpsold.length >= 1) dataother = Integer.parseInt(cpsold[0]); // その他データの数
                            if (cpsold.length >= 2) datacps = Integer.parseInt(cpsold[1]);   // CPSが含まれているか？
                            if (cpsold.length >= 3) datagps = Integer.parseInt(cpsold[2]);   // GPSが含まれているか？
                        }catch(NumberFormatException nfe){
                            dataother = 0;
                            datacps = 0;
                            datagps = 0;
                        }

                    }


                    long endtime = SYSTEMTIME.GetLocalTimeF();
                    // This read's elapsed time is scaled by 1.0e7 and added to the totals that
                    // timeKeisokuLogout reports.
                    double kksiu = ((double)(endtime-startTime)/1.0e7);

                    m_start_loopcnt++;
                    m_testTime += kksiu;

                    if( dataother > 0 ) {
                        aoItem.m_markOfOtherData = true;
                    }

                    if( datacps > 0 ) {
                        aoItem.m_markOfCPS = true;
                    }
                    if( datagps > 0 ){
                        aoItem.m_markOfGPS = true;
                    }
                }else{
                    m_Debug++;
                }

                // 画像イメージを決定する
                int imageID = R.drawable.file_content_non;
                // Both CPS and GPS choose the combined icon, one mark alone chooses its own icon,
                // and neither chooses the empty icon; m_markOfOtherData plays no part here.
                if( aoItem.m_markOfCPS == true  && aoItem.m_markOfGPS == true ){
                    imageID = R.drawable.file_content_gspscps;
                }else if( aoItem.m_markOfCPS == true ){
                    imageID = R.drawable.file_content_cps;
                }else if( aoItem.m_markOfGPS == true ) {
                    imageID = R.drawable.file_content_gps;
                }

                // The tag caches the resource id last applied to this holder. A recycled holder
                // therefore reloads the image only when its new row needs a different icon, and
                // the empty icon is hidden with GONE.
                if( viewHolder.m_ImageIcon1.getTag() == null || (int)viewHolder.m_ImageIcon1.getTag() != imageID ) {

                    viewHolder.m_ImageIcon1.setImageResource(imageID);
                    viewHolder.m_ImageIcon1.setTag(imageID);
                    if( imageID == R.drawable.file_content_non ){
                        viewHolder.m_ImageIcon1.setVisibility( View.GONE );
                    }else{
                        viewHolder.m_ImageIcon1.setVisibility( View.VISIBLE );
                    }

                }

            }


            //chackboxの状態をリフレッシュ（これはかならず必要・・・・select = falseもあるため
            viewHolder.m_ItemCheck.setChecked( aoItem.m_Checked );

            // The first bind of a holder saves the check box's original background in its tag, so
            // single mode can restore it after multiple mode has replaced it.
            if( viewHolder.m_ItemCheck.getTag() == null ){
                viewHolder.m_ItemCheck.setTag( viewHolder.m_ItemCheck.getBackground() );
            }

            if( m_MulchiMode == false  ){
                viewHolder.m_ItemCheck.setBackground((Drawable)viewHolder.m_ItemCheck.getTag());
            }else{
                // Each holder gets its own mutated copy of the multi-select drawable, so a state
                // change on one check box leaves the drawable shared by others untouched.
                Drawable img = papp_Pointa.getResources().getDrawable(R.drawable.radiobtnselect_2rwhite, null);
                if(img != null){
                    Drawable.ConstantState cState = img.getConstantState();
                    Drawable md = cState.newDrawable().mutate();
                    viewHolder.m_ItemCheck.setBackground(md);
                }
            }

            // Entering multiple selection clears every check the first time. This item is then
            // checked with a timestamp, the visible rows are refreshed and the listener is told.
            // Returning true consumes the press, so no tap follows.
            viewHolder.m_ItemCheck.setOnLongClickListener(v -> {


                setMulchiMode(true);

                aoItem.m_Checked = true;
                aoItem.m_CheckTimeStump = SYSTEMTIME.GetLocalTimeF();
                notifyItemChangedOrig();

                OnItemClickListenerR idx = m_Clicker;
                if (idx != null) {
                    idx.onItemLongClick(v, position);
                }

                return true;

            });

            // CheckBox has already toggled itself before this runs, so isChecked gives the new
            // state. In single mode every item is unchecked first, which leaves at most this one
            // checked. position is the value captured when this row was bound.
            viewHolder.m_ItemCheck.setOnClickListener(v -> {

                if( m_MulchiMode == false ){
                    AdapterOfCustomFile_InterData.SelectOfAllClear(localDataSet,false);
                }
                if( viewHolder.m_ItemCheck.isChecked() == true ) {
                    aoItem.m_Checked = true;
                    aoItem.m_CheckTimeStump = SYSTEMTIME.GetLocalTimeF();
                }else{
                    aoItem.m_Checked = false;
                    aoItem.m_CheckTimeStump = 0;
                }
                OnItemClickListenerR idx = m_Clicker;
                if (idx != null) {
                    idx.onItemClick(v, position);
                }
                notifyItemChangedOrig();
            });


        }catch(Throwable ee){
            m_Debug++;
        }
    }

    // 表示範囲のアイテムをリフレッシュする
    public void notifyItemChangedOrig(){

        // The cast requires the parent RecyclerView to use a LinearLayoutManager. Off-screen rows
        // pick up changed flags only when they are bound again on scrolling.
        LinearLayoutManager listmng = (LinearLayoutManager) m_parentLisView.getLayoutManager();
        int vs = listmng.findFirstVisibleItemPosition();
        int ve = listmng.findLastVisibleItemPosition();
        for(int pos = vs ;pos <= ve ;pos++) {
            this.notifyItemChanged(pos);
        }
    }


    @Override
    public int getItemCount() {
        return localDataSet.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private TextView[] m_textView = null;
        private CheckBox m_ItemCheck = null;
        private ImageView m_ImageIcon1 = null;
        public ViewHolder(View bissobi) {
            super(bissobi);

            m_textView = new TextView[ m_CtrlIDList.size() ];


            for( int loop = 0 ;loop < m_CtrlIDList.size() ;loop++) {
                m_textView[loop] = bissobi.findViewById(m_CtrlIDList.get(loop));
                // Stops at the first id missing from the layout, which leaves the later slots
                // null.
                if( m_textView[loop] == null ) {
                    break;
                }
                m_textView[loop].getBreakStrategy( );
                m_textView[loop].getBreakStrategy( );
                m_Debug++;
            }
            m_ItemCheck = bissobi.findViewById(R.id.listview_inter_item_chk);
            m_ImageIcon1 = bissobi.findViewById(R.id.listview_inter_item_image0);
            // 上２つのimageviewは非表示にしておく
            ImageView img1 = bissobi.findViewById(R.id.listview_inter_item_image1);
            img1.setVisibility(ImageView.GONE);
            img1 = bissobi.findViewById(R.id.listview_inter_item_image2);
            img1.setVisibility(ImageView.GONE);

            m_Debug++;


        }
        public TextView getTextViewNum(int index ){
            return m_textView[index];
        }
    }

    /**
     * onItemClick follows a tap after the item's check state is stored, and onItemLongClick
     * follows a long press after multiple selection has been entered.
     */
    public interface OnItemClickListenerR{
        void onItemClick(View view,int position);
        void onItemLongClick(View view,int position);
    }

    /**
     * Returns false and changes nothing when the adapter is already in the requested mode. Both
     * switches clear every selection. Leaving multiple mode refreshes before the flag drops, which
     * works because notifyItemChanged only schedules a rebind, so the rebind sees single mode.
     */
    public boolean setMulchiMode( boolean bmode )
    {
        if( bmode == true ){
            if( m_MulchiMode == true ){
                return false;
            }
            AdapterOfCustomFile_InterData.SelectOfAllClear(localDataSet,false);
            m_MulchiMode = true;
        }else{
            if( m_MulchiMode == false ){
                return false;
            }

            AdapterOfCustomFile_InterData.SelectOfAllClear(localDataSet,false);
            notifyItemChangedOrig();

            m_MulchiMode = false;
        }
        return true;
    }


}
