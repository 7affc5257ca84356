/*
 * Binds rows of a RecyclerView list whose columns depend on the view type. The static factory
 * builds a RecycleListOneItemLinerBase row, inflates that type's page layout into it, wraps it
 * through HolderFactory and links one TextView per column by control ID. On bind, SetViewingData
 * wires the row checkbox's click and long-click handlers, restores its checked state and
 * background, and writes the row's strings into the linked TextViews. Taps toggle m_Checked on
 * entries held in the shared VAdapterHaveData, switch it between single and multi selection,
 * notify m_Clicker and ask the parent adapter to redraw. The factory must run before any bind,
 * since it sets m_AdpterInternalData and m_textView.
 */
package renraLin.baser;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;

import renraLin.Other.RecycleListOneItemLinerBase;
import renraLin.VBaseInterDataTestData;

public class VViewLinkResourceITEMHolder extends RecyclerView.ViewHolder {
    /**
     * Static, so shared by every holder; it is only incremented here and never read.
     */
    static int m_Debug;

	/**
	 * Lets the factory wrap a freshly built row view in a holder of whatever subclass the caller
	 * wants.
	 */
	public interface HolderFactory
	{
		VViewLinkResourceITEMHolder create(View view);
	}

    /**
     * Compared with 100 in SetViewingData, but both branches there call SetViewingDataMM.
     */
    public int      m_MainAdapter = 100;
    /**
     * Adapter state shared by all holders (data list, selection mode, column links, listener,
     * parent adapter); the factory sets it.
     */
    public  VAdapterHaveData   m_AdpterInternalData = null;   //内部ADにて 全ての領域を保存
    /**
     * Row root built by the factory; ResourceLinkage finds its controls inside it.
     */
    RecycleListOneItemLinerBase m_TopItemLayout = null;

    /**
     * Indexed like the page's m_CtrlDataColumn, so slot i shows column i.
     */
    protected TextView [] m_textView = null;//only 1 line=one row

    private CheckBox    m_ItemCheck = null;
    private ImageView   m_ImageIcon1 = null;

    public VViewLinkResourceITEMHolder(View itemView) {
        super(itemView);
    }

//-----------
    public static void clearHeight( ArrayList<VBaseInterData>   localDataSet )
    {
        // Sets m_Height to 0 on each entry; an empty list leaves nothing to do.
        int ct = localDataSet.size();
        for(int ii=0;ii<ct;ii++)
        {
            VBaseInterData PData = localDataSet.get(ii);
            PData.m_Height =0;
        }

    }

    //=========================================================
    //  コントロールIDの紐づけ[データーホルダーのインデックス番号]
    //=========================================================
    //ページ対応リソースIDを保存(コントロール)
    public void ResourceLinkage(int _ViewingPosition) {
		// The column set is chosen by m_ViewStyle, which the factory writes just before this call;
		// the position argument is not read.
		VAdapterHaveData.resourceOfPageZero ctrlzz =
		m_AdpterInternalData.m_PageOfCtrlLink.m_PageData.get(
		m_AdpterInternalData.m_ViewStyle);

		// Example: a page with three columns gives a 3-slot array, and slot i gets the view whose
		// ID is column i's m_CtrlIDOne; an ID missing from the layout leaves that slot null.
		int _ViewingPositionMode = ctrlzz.m_CtrlDataColumn.size();
		m_textView = new TextView[_ViewingPositionMode];
		final View itemLayoutView = m_TopItemLayout;

	    {int iin;
			for( iin=0;iin<_ViewingPositionMode;iin++)
		{
			int CtrIDOne =
			ctrlzz.m_CtrlDataColumn.get(iin).m_CtrlIDOne;
			m_textView[iin] = (TextView) itemLayoutView.findViewById(CtrIDOne);
		}
		}

        // The checkbox and icon use fixed IDs, so every view type's layout is expected to contain
        // them.
        m_ItemCheck = (CheckBox) itemLayoutView.findViewById(
                R.id.listview_inter_item_chk
        );
        m_ImageIcon1 = (ImageView)itemLayoutView.findViewById(
        R.id.listview_inter_item_image0
        );

		m_Debug++;

	}

    //----更新
    protected void ClickCommonSingleModeLongProcess(View itemLayoutView)
    {//更新
        // A long press in single mode: every selection is cleared, only this row is checked and
        // time-stamped, the listener gets onItemLongClick, and visible rows are redrawn.
        // NO_POSITION means the holder has no current adapter row, so the press is ignored.
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        //1.データの行頭の位置を取得
        VBaseInterData  pdata = m_AdpterInternalData.localDataSet.get(position);
        // （レイアウトマネージャーで画面表示している行頭を戻す。広範囲のクリア)
        VBaseInterData.SelectOfAllClear(m_AdpterInternalData.localDataSet ,false,
                m_AdpterInternalData.m_pNotifyChangeDatas
        );
        // Set after the clear so this row ends up the only checked one.
        pdata.m_Checked = true;
        pdata.m_CheckTimeStump = SYSTEMTIME.GetLocalTimeF();

        if(m_AdpterInternalData.m_Clicker != null) {
            m_AdpterInternalData.m_Clicker.onItemLongClick(
			itemLayoutView, position ,
                                                    m_AdpterInternalData.m_MulchiMode );
                    }
        //2.上から何番目*3を表示しているか。保存
        LinearLayoutManager layoutManager =
        (LinearLayoutManager)m_AdpterInternalData.m_parentLisView.
        getLayoutManager();

        // The list's layout manager is handed to the parent adapter so it can redraw the affected
        // rows.
        m_AdpterInternalData.m_parentAdapter.notifyItemChangedLooking(layoutManager);


    }



    //--------------
    //  ---  クリックのsubrtn
    //  一発選択モードならば 一つデータの選択を外す
    //  マルチセレクトモードならフラグはそのままで*3 一つデータの選択を外す
    protected void ClickCommonProcess(View v,boolean Innermyu)
    {//更新
        // Innermyu picks which listener method is called at the end: true for onItemLongClick,
        // false for onItemClick.
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;

        // Becomes true when this tap leaves multi mode; setMulchiMode(false) already redraws, so
        // the final redraw is skipped.
        boolean    SelectNoURoNaMode = false;
        //1.データの行頭の位置を取得
        VBaseInterData  pdata = m_AdpterInternalData.localDataSet.get(position);
        //&check1このデータがチェックされている場合に 全クリアボタンモードに復帰
        boolean    shigeUcheck = (pdata.m_Checked != false )?true:false;
        //&kamok1-mulchi-vs-onecheckclear
        if(!m_AdpterInternalData.m_MulchiMode)
        {// （レイアウトマネージャーで画面表示している行頭を戻す。広範囲のクリア)
            // Single mode clears all rows first. Example: row 2 checked, tap row 2, so everything
            // is cleared and the method returns with nothing selected; tap row 5 instead, so the
            // clear runs and execution falls through to check row 5.
            VBaseInterData.SelectOfAllClear(m_AdpterInternalData.localDataSet ,false,
                    m_AdpterInternalData.m_pNotifyChangeDatas
            );
            //&check1このデータがチェックされていた場合は終了(No mulichi mode)
            if(shigeUcheck == true )
            {
                if(m_AdpterInternalData.m_Clicker != null) {
                    m_AdpterInternalData.m_Clicker.onItemClick(
					v, position ,
                            m_AdpterInternalData.m_MulchiMode );
                }
                //2.上から何番目*3を表示しているか。保存
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager)m_AdpterInternalData.m_parentLisView.
                                getLayoutManager();
                //背景の書き換え
                m_AdpterInternalData.m_parentAdapter.notifyItemChangedLooking(layoutManager);
                // The uncheck in single mode is complete, so the toggle below must not run and
                // re-check the row.
                return;

            }

        }
        //3.このデータがチェックされている場合に ｍ＊*3にfalseをつける
        if( pdata.m_Checked == false ) {
            // In multi mode this simply toggles; a check records the current time, an uncheck
            // resets the stamp to 0.
            pdata.m_Checked = true;
            pdata.m_CheckTimeStump = SYSTEMTIME.GetLocalTimeF();
        }else
        {
            //&kamok1-mulchi-vs-onecheckclear　 全クリアボタンモードに復帰
            pdata.m_Checked = false;
            pdata.m_CheckTimeStump = 0;
            // &kamok1-mulchi-vs-onecheckclear
            //存在しない場があるときだけ＜マルチモードリセット
            if (VBaseInterData.GetMulchiModeOfDatas(m_AdpterInternalData.localDataSet)
                    .size() == 0) {
                // Runs when GetMulchiModeOfDatas returns an empty list after this uncheck, ending
                // multi mode.
                setMulchiMode( false );
                SelectNoURoNaMode = true;//setMulchiMode()側で再描画済み
            }
        }
        ///----
        if(Innermyu == false) {
            if(m_AdpterInternalData.m_Clicker != null) {
                m_AdpterInternalData.m_Clicker.onItemClick(
			v, position ,
                                                    m_AdpterInternalData.m_MulchiMode );
            }
        }
        else {
            if(m_AdpterInternalData.m_Clicker != null) {
                m_AdpterInternalData.m_Clicker.onItemLongClick(
			v, position ,
                        m_AdpterInternalData.m_MulchiMode );
    }

        }
        //2.上から何番目*3を表示しているか。保存
        LinearLayoutManager layoutManager =
                (LinearLayoutManager)m_AdpterInternalData.m_parentLisView.
                        getLayoutManager();
        //背景の書き換え
        if(SelectNoURoNaMode == false)
        m_AdpterInternalData.m_parentAdapter.notifyItemChangedLooking(layoutManager);

    }
    //-----------




    //  サンプルデータをセットする。
    //  コントロールIDリソース割り振り済
    public void SetViewingDataDefDataOut(int _ViewingPosition)
    {
        // Any failure (an entry of another type, an index past m_testers, a null slot) is caught
        // and its text passed to AppData.SCH2, leaving later columns unset.
        try {
        VAdapterHaveData.resourceOfPageZero ctrlzz =
        m_AdpterInternalData.m_PageOfCtrlLink.m_PageData.get(
        m_AdpterInternalData.m_ViewStyle
        );

            // Entries must be VBaseInterDataTestData; any other type makes this cast throw into
            // the catch below.
            VBaseInterDataTestData pData = (VBaseInterDataTestData)
            m_AdpterInternalData.localDataSet.get(_ViewingPosition);
        //コントロールIDリソース割り振りにあったデータを割り振る。

        int iin;

        int ctrlcts = ctrlzz.m_CtrlDataColumn.size();
        for( iin=0;iin<ctrlcts;iin++)
        {
            // Example: if column 0 has index 2, m_testers.get(2) is shown in m_textView[0].
            int ddata_i = ctrlzz.m_CtrlDataColumn.get(iin).
            m_MainDataHolderOfArrayStringIndex;
              String dH = pData.m_testers.get(ddata_i);
            m_textView[iin].setText(dH);
        }
 		m_Debug++;
        }catch(Throwable EasyBasedrawData ){
            AppData.SCH2(EasyBasedrawData.toString());
            m_Debug++;
        }
    }


    /**
     * Bind entry point; both values of m_MainAdapter lead to the same call.
     */
    public void SetViewingData(int _ViewingPosition)
    {
        if(m_MainAdapter == 100 )
        {
        SetViewingDataMM( _ViewingPosition);
        m_Debug++;
        }else
        {
            SetViewingDataMM( _ViewingPosition);
            m_Debug++;
        }
    }

    public void SetViewingDataMM(int _ViewingPosition)
    {
        // Listeners are reattached on each bind and read getBindingAdapterPosition when fired, so
        // a recycled holder acts on the row it currently shows.
        if( m_ItemCheck != null )
        {
            m_ItemCheck.setOnClickListener(v -> {
                // Empties m_pNotifyChangeDatas before the tap; the clear calls in
                // ClickCommonProcess receive this list.
                m_AdpterInternalData.m_pNotifyChangeDatas.clear();
                ClickCommonProcess(v,false);

            });//click
            m_ItemCheck.setOnLongClickListener( v ->{

                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return true;

                VBaseInterData  pdata = m_AdpterInternalData.localDataSet.get(position);
                if (CheckBox.class.isInstance(v) ) {
                    CheckBox    chb = (CheckBox)v;
                    chb.setChecked(!chb.isChecked());
                }

                // When long taps are not set to open multi mode, the long press is handled as a
                // single-mode selection. Otherwise it switches on multi mode and selects this row,
                // or in multi mode acts as an ordinary tap.
                if( false == m_AdpterInternalData.m_LongTapOfMulchiMode )
                //long tap でマルチモードにしない場合は一個モードとして処理する
                {
                    //&mulchi to 1 mode 一個モードに変更する
                    if (CheckBox.class.isInstance(v)) {
                        ((CheckBox) v).setChecked(true);
                    }
                    ClickCommonSingleModeLongProcess(v);
                } else {
                    //&3にはいっていいのは もうマルチモードに遷移しているモードだけ
                    if (!m_AdpterInternalData.m_MulchiMode) {

                        //switch on は マルチモードにし、以後はクリックの処理になる
                        setMulchiMode(true);

                        if (CheckBox.class.isInstance(v)) {
                            ((CheckBox) v).setChecked(true);
                        }

                        //通常のクリック動作を行う
                        ClickCommonProcess(v,true);
                    } else {
                        ClickCommonProcess(v,false);
                    }

                }
                // Returning true consumes the long press, so Android does not also deliver a click
                // for it.
                return true;

            });//longclick
        }
        
        // Recycled views keep the previous row's state, so the checkbox is reset from the data on
        // each bind.
        VBaseInterDataTestData pData = (VBaseInterDataTestData)
        m_AdpterInternalData.localDataSet.get(_ViewingPosition);
        m_ItemCheck.setChecked(pData.m_Checked);

        if( m_AdpterInternalData.m_MulchiMode == false )
        {
            if( m_AdpterInternalData.m_isToukaMd == true ) {
                // The property value "1" or "2" picks one of two drawables, and any other value
                // picks the plain one; the R.id.tag_transpart_level tag stores the applied value
                // so the background is rebuilt only when the setting changes.
                String aa = AppData.m_Configsys.GetPropString("infoLineApexListTouka");
                String  tagOfTranspa = (String)m_ItemCheck.getTag(R.id.tag_transpart_level);
                //透過レベルが変わった時だけ背景を差し替える
                if(tagOfTranspa == null || tagOfTranspa.compareTo(aa) != 0 )
                {
                Drawable drawable;

                if (aa.compareTo("1") == 0)
                {
                drawable = m_AdpterInternalData.papp_Pointa.getResources().getDrawable(
                R.drawable.radiobtnselect_2white_touka_jaku,
                null);
                } else if (aa.compareTo("2") == 0) {
                drawable = m_AdpterInternalData.papp_Pointa.getResources().getDrawable(
                R.drawable.radiobtnselect_2white_touka_kyou,
                null);
                } else
                {

                drawable = m_AdpterInternalData.papp_Pointa.getResources().getDrawable(
                R.drawable.radiobtnselect_2white,
                null);
                }
                if ( drawable != null ) {
                // newDrawable().mutate() gives this checkbox its own drawable instance, so its
                // state changes do not leak to other views sharing the same constant state.
                Drawable Oriwscreen = drawable.getConstantState().newDrawable().mutate();
                m_ItemCheck.setBackground(Oriwscreen);
                m_ItemCheck.setTag(R.id.tag_transpart_level, aa);
                }
                }

            }else {
                // On the first such bind the current background is copied into the untagged tag;
                // later binds restore it, for example after multi mode had replaced it with
                // radiobtnselect_2rwhite.
                if (m_ItemCheck.getTag() == null ) {
                //とりあえず保存して置かないと
                //again 来た時に本来と異なる背景になってしまう。
                if (m_ItemCheck.getBackground() != null
                        &&
                        m_ItemCheck.getBackground().
                                getConstantState() != null) {

                Drawable Oriwscreen =
                m_ItemCheck.
                        getBackground().
                        getConstantState().
                        newDrawable().
                        mutate();
                m_ItemCheck.
                        setTag(Oriwscreen)
                ;
                m_ItemCheck.
                        setBackground(Oriwscreen);

                }

                } else if (m_ItemCheck.getTag() instanceof Drawable) {
                m_ItemCheck.setBackground((Drawable) m_ItemCheck.getTag());
                }
            }
            // Clearing selected, activated and pressed, then jumping drawables, stops a recycled
            // row from showing or animating its old touch state.
            m_ItemCheck.setSelected(false);
            m_ItemCheck.setActivated(false);
            m_ItemCheck.setPressed(false);
            m_ItemCheck.refreshDrawableState();
            m_ItemCheck.jumpDrawablesToCurrentState();

        }else {

            // In multi mode every bind installs a fresh copy of this background.
            Drawable drawable =
            m_AdpterInternalData.papp_Pointa.
            getResources().
            getDrawable(
            R.drawable.radiobtnselect_2rwhite,null
            );
            if ( drawable != null ) {

                Drawable Oriwscreen = drawable.getConstantState().newDrawable().mutate();
                m_ItemCheck.setBackground(Oriwscreen);
            }
        }
        //コントロールIDリソース割り振り　は紐づけが済んである
        SetViewingDataDefDataOut( _ViewingPosition);

		m_TopItemLayout.findViewById(
            R.id.listview_inter_item_chk );



		m_Debug++;

	}



    /**
     * The layout comes from m_PageLayoutResourceID for viewType, and its controls are linked
     * through that view type's column list.
     */
    public static VViewLinkResourceITEMHolder

	    adapter_onCreateViewHolderLink_New( VViewLinkResourceITEMHolder.

			    HolderFactory Dd
        , VAdapterHaveData m_AdpterInternalData, int viewType
	) {//viewTypeのレイアウトリソースを選択されたコントロールリンクから呼び出す
               	try {
                RecycleListOneItemLinerBase view = null;

                double kore = 1.0;
                view = new RecycleListOneItemLinerBase(m_AdpterInternalData.papp_Pointa, kore,
                        m_AdpterInternalData.m_Master);
                view.m_kakusyukluMode = 0;

                LayoutInflater lineViewR = m_AdpterInternalData.papp_Pointa.getLayoutInflater();


	            // Must precede ResourceLinkage, which reads m_ViewStyle; as the field is shared,
	            // the most recently created view type wins.
	            m_AdpterInternalData.m_ViewStyle = viewType;
	            // Inflating with the row as root attaches the layout's views as the row's
	            // children.
	            lineViewR.inflate(m_AdpterInternalData.m_PageOfCtrlLink.
			            m_PageLayoutResourceID.get(viewType),
                        view);


                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitting the
                // content.
                view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                VViewLinkResourceITEMHolder viewholder = Dd.create(view);

                // Both fields must be set before ResourceLinkage, which reads them.
                viewholder.m_TopItemLayout = view;
                viewholder.m_AdpterInternalData = m_AdpterInternalData;
                //ホルダーがインスタンス化された　この時点のviewtypeを使いリソースのリンキングを　行う
                viewholder.ResourceLinkage(viewType);

                return viewholder;
	} catch( Throwable dd ){
			// On any failure a holder around an empty row is returned, with neither field set and
			// no controls linked.
			AppData.SCH2( dd.toString());
		{
			RecycleListOneItemLinerBase view =
					new RecycleListOneItemLinerBase(m_AdpterInternalData.papp_Pointa, 1.0,
			m_AdpterInternalData.m_Master);
			return Dd.create(view);
		}
	}
	}



    /**
     * Returns false when the mode is already _mmode, true when it changed. Switching on does not
     * redraw, so callers redraw; switching off redraws visible rows itself.
     */
    public boolean setMulchiMode(boolean _mmode)
    {
        if( _mmode ){
            if( m_AdpterInternalData.m_MulchiMode == _mmode) return false;
            //一個選択を外す
            VBaseInterData.SelectOfAllClear(m_AdpterInternalData.localDataSet ,false,
                    m_AdpterInternalData.m_pNotifyChangeDatas
            );
            //マルチモードをｏｎにする
            m_AdpterInternalData.m_MulchiMode = true;
            //データの配列を空にする。
            m_AdpterInternalData.m_pNotifyChangeDatas.clear();

        }else
        {
            if( m_AdpterInternalData.m_MulchiMode == _mmode) return false;

            //全てのデータの選択を外す
            VBaseInterData.SelectOfAllClear(m_AdpterInternalData.localDataSet ,false,
                    m_AdpterInternalData.m_pNotifyChangeDatas
            );
            LinearLayoutManager layoutManager = (LinearLayoutManager)m_AdpterInternalData.m_parentLisView.
                    getLayoutManager();
            m_AdpterInternalData.m_parentAdapter.notifyItemChangedLooking(layoutManager);

            //&kamok1-mulchi-vs-onecheckclear
            m_AdpterInternalData.m_MulchiMode = false;
            m_AdpterInternalData.m_pNotifyChangeDatas.clear();
        }
        return true;
    }

    /**
     * cFIX must lie between 0 and the page's column count minus one.
     */
    public TextView getTextViewNum( int cFIX ) {

        return m_textView[cFIX];
    }


}
