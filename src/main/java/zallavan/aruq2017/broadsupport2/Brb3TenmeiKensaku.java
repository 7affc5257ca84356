/*
 * Lists named points that match a keyword typed into a text box, filling a sortable grid, and
 * scrolls the 2D view to a point when its row is tapped. Pressing the search button hides the
 * keyboard, clears the grid and calls search. In mode 0, search runs searchTenmeiAll when
 * tanten_kensaku_mode is 1 and searchTanten otherwise, then sorts and refreshes the grid. Both
 * searches rebuild m_ARUQTantenHash and store each point's ID as the row's m_FreePointa, which the
 * row-click handler passes to GetApexFromBspstring. Closing goes from OnCancel to OnOK, which pops
 * the view and reloads the 2D view's shapes.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import selleNo.bearuqdb.JFileSearch;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.subfunc.JTanetnApexUnionContent;
import zallavan.aruq2017.control3.GridViewRakuHA;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3VecdataView_subsupport_sub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * 点名検索画面
 */
public class Brb3TenmeiKensaku extends AxViewBase3 implements View.OnClickListener {

    /**
     * Grid mode codes; TryRaddioOfGridMode takes the same values 0, 1 and 2 as plain literals.
     */
    static final int DEF_LINE_LIST = 1;
    static final int DEF_POLYGON_LIST = 2;
    static final int DEF_TENMEI_LIST = 0;

    ActAndAruqActivity pappPointa = null;
    /**
     * Set only by TryRaddioOfGridMode; search fills the grid only while it is 0, and it starts at
     * 0, so searching works without first pressing a mode button.
     */
    private int m_used_raddio_mode = 0;


    /**
     * Points currently shown in the grid, keyed by point ID; each search clears it first, so it
     * never mixes results from two searches.
     */
    HashMap<String, ApexFOne> m_ARUQTantenHash = new HashMap<String, ApexFOne>();


    /**
     * 1 selects searchTenmeiAll and any other value selects searchTanten; nothing in this class
     * changes it.
     */
    int tanten_kensaku_mode = 1;

    Brb3VecdataView_subsupport_sub m_vectorSupport = null;


    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public Brb3TenmeiKensaku(Context context) {

        super(context);

        // This cast sits outside the try, so a context that is not an ActAndAruqActivity throws
        // out of the constructor.
        pappPointa = (ActAndAruqActivity) context;


        // Any failure while inflating or wiring is only logged through AppData.SCH2, and the
        // constructor still returns a partly set-up view.
        try {
            inflate(context, R.layout.brb3_tenmei_kensaku_view, this);


            m_vectorSupport = new Brb3VecdataView_subsupport_sub(pappPointa);

            findViewById(R.id.idok).setOnClickListener(this);
            findViewById(R.id.tenmei_kensaku_btn).setOnClickListener(this);
            findViewById(R.id.tenmei_kensaku_komebtn).setOnClickListener(this);
            findViewById(R.id.idok).setOnClickListener(this);

            findViewById(R.id.btn_tenmei_kensaku).setOnClickListener(this);
            findViewById(R.id.btn_line_kensaku).setOnClickListener(this);
            findViewById(R.id.btn_polygon_kensaku).setOnClickListener(this);


            //グリッド関連それぞれ
            GridViewRakuHA ha = (GridViewRakuHA)findViewById(R.id.gridView1);
            ha.SetHeaderInfo(new Integer[]{0});
            ArrayList<View> columnka = new ArrayList<View>();
            columnka.add(findViewById(R.id.tgl_tenmei));
            findViewById(R.id.tgl_tenmei).setTag(R.id.tag_text_color1,Color.rgb(0,0,0x77));
            ha.SetHeaderInfoSortColm(columnka,Color.rgb(0,0,0));

            ToggleButton bto = findViewById(R.id.tgl_tenmei);
            // The toggle's checked state is passed to SetSortJun as the sort order.
            bto.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ha.SetSortJun(isChecked);
            } );

            ha.setOnItemClickListener2((listView, view, positiona, id) -> {
                try {
                    // Clicks that leave no row checked are ignored.
                    if (ha.getCheckedItemPosition() == -1) {
                        return;
                    }
                    // The row's stored object is the point ID that the searches put in
                    // m_FreePointa, hence the String cast below.
                    Object obb = ha.GetAdapterFreePoint(positiona);
                    IOJZukeiContent zukeiContens_ =
                            AppData2.GetZukeidata(0);


                    ApexFOne apex = null;
                    if (obb != null) {
                        // Looks the point up in figure data 0, the same data both searches read;
                        // if it is not found, apex stays null and no scroll happens.
                        apex = zukeiContens_.GetApexFromBspstring((String) obb);
                    }
                    if (apex != null) {
                        pappPointa.m_Aruq2DContenaView.m2DView.Tyoten_Scroll_Y_Offet_InvaliReDraw(apex.m_x,apex.m_y,0.690);
                    }
                } catch (Throwable e) {AppData.SCH2(e.toString());}
            });




        } catch (Throwable e) {AppData.SCH2(e.toString());}


    }
    /** {@inheritDoc} */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Resizing runs after the base layout on every layout pass.
        LayoutAutoResizeing();


    }
    /** {@inheritDoc} */
    @Override
    protected void OnLayoutInitialAfter() {

        // Hides the line and polygon headers and buttons, so only point mode can be reached, and
        // marks the point button red to match m_used_raddio_mode's starting value of 0.
        View gridHead = findViewById(R.id.include_header_2);
        gridHead.setVisibility(GONE);

        View gridHead3 = findViewById(R.id.include_header_3);
        gridHead3.setVisibility(GONE);

        View btn3 = findViewById(R.id.btn_line_kensaku);
        btn3.setVisibility(GONE);
        View btn4 = findViewById(R.id.btn_polygon_kensaku);
        btn4.setVisibility(GONE);

        Button btn1 = (Button) findViewById(R.id.btn_tenmei_kensaku);
        btn1.setTextColor(Color.RED);


        GridViewRakuHA ha = (GridViewRakuHA)findViewById(R.id.gridView1);
        // The row layout must be set before InitialGridDispStart clears the grid and before any
        // rows are added.
        ha.SetOneRecodLayout(R.layout.gridrec_veclist_zahyo_contents);
        InitialGridDispStart();

    }
    /**
     * Turns off check boxes and removes all rows; onClick calls this before each search, so
     * results do not build up across searches.
     */
    protected void InitialGridDispStart(){
        try{
            GridViewRakuHA ha = (GridViewRakuHA)findViewById(R.id.gridView1);
            ha.SetCheckBoxMode(false);

            ha.allClearData();



        }catch(Throwable e){ AppData.SCH2(e.toString());}

    }
    @Override
    public void onClick(View v) {

        int idx = v.getId();
        try {

            if(idx == R.id.btn_tenmei_kensaku){
                TryRaddioOfGridMode(0);
            }
            else if(idx == R.id.btn_line_kensaku){
                TryRaddioOfGridMode(1);
            }
            else if(idx == R.id.btn_polygon_kensaku){
                TryRaddioOfGridMode(2);
            }
            // This is a separate if chain, so a mode button click is also tested here but matches
            // none of these ids.
            if (idx == R.id.tenmei_kensaku_btn) {
                //テンキーを黙らせる
                InputMethodManager imeManager = (InputMethodManager)pappPointa.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard, which would otherwise stay open over the result grid.
                imeManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                InitialGridDispStart();

                search();

            }
            else if (idx == R.id.tenmei_kensaku_komebtn) {
                // Appends '*' to the keyword unless it already ends with '*'. For example, "AB"
                // becomes "AB*", "AB*" is left as it is, and an empty box becomes "*".
                EditText ed1 = (EditText)findViewById(R.id.edit_meisyou);
                String edita = ed1.getText().toString();

                if(edita.length() > 0)
                {
                    if(edita.lastIndexOf('*') == edita.length() -1)
                    {
                        //最後が＊の場合
                        m_Debug ++;
                    }
                    else{
                        edita = edita + "*";
                    }
                }
                else{
                    edita = edita + "*";
                }
                ed1.setText(edita);
            }
            else if (idx == R.id.idok) {

                // The idok button closes the screen through OnCancel, which calls OnOK.
                OnCancel();

            }
        }catch(Throwable e){ AppData.SCH2(e.toString());}

    }
    /**
     * Hides all three headers and turns all three buttons black, then shows the header and reds
     * the button for idx. Any idx other than 0, 1 or 2 leaves every header hidden and
     * m_used_raddio_mode unchanged.
     */
    protected void TryRaddioOfGridMode(int idx)//0:展開点 / 1:展開線 / 2:展開面
    {
        View gridHead = findViewById(R.id.include_header_1);
        gridHead.setVisibility(GONE);

        View gridHead2 = findViewById(R.id.include_header_2);
        gridHead2.setVisibility(GONE);
        View gridHead3 = findViewById(R.id.include_header_3);
        gridHead3.setVisibility(GONE);

        Button btn1 = (Button)findViewById(R.id.btn_tenmei_kensaku);
        btn1.setTextColor(Color.BLACK);
        Button btn3 = (Button)findViewById(R.id.btn_line_kensaku);
        btn3.setTextColor(Color.BLACK);
        Button btn4 = (Button)findViewById(R.id.btn_polygon_kensaku);
        btn4.setTextColor(Color.BLACK);


        if(idx == 0) {
            gridHead = findViewById(R.id.include_header_1);
            gridHead.setVisibility(VISIBLE);
            m_used_raddio_mode = 0;

            btn1 = (Button)findViewById(R.id.btn_tenmei_kensaku);
            btn1.setTextColor(Color.RED);

        }
        if(idx == 1) {
            gridHead2 = findViewById(R.id.include_header_2);
            gridHead2.setVisibility(VISIBLE);
            m_used_raddio_mode = 1;

            btn3 = (Button)findViewById(R.id.btn_line_kensaku);
            btn3.setTextColor(Color.RED);
        }
        if(idx == 2) {
            gridHead3 = findViewById(R.id.include_header_3);
            gridHead3.setVisibility(VISIBLE);
            m_used_raddio_mode = 2;

            btn4 = (Button)findViewById(R.id.btn_polygon_kensaku);
            btn4.setTextColor(Color.RED);

        }

    }
    /**
     * 手入力点名検索抽出グリッドでの検索ONCLICKイベント
     */
    private void search()
    {
        GridViewRakuHA ha = (GridViewRakuHA)findViewById(R.id.gridView1);


        // In modes 1 and 2 nothing is added, so the grid stays as InitialGridDispStart left it,
        // yet the sort and refresh below still run.
        if(m_used_raddio_mode == 0) {

            if (tanten_kensaku_mode == 1) {
                searchTenmeiAll();
            } else {
                searchTanten();
            }

        }


        {//★グリッド共通部

            // Sorts on column 0, the point name, after the rows are added and before the grid is
            // redrawn.
            ha.sortExec(0);

            ha.notifyDataSetChanged();


        }

    }
    /**
     * Gathers apexes from a JTanetnApexUnionContent built over figure data 0 and adds one grid row
     * per apex whose name matches the keyword.
     */
    public void searchTenmeiAll() {

        try {
            EditText ed = (EditText) findViewById(R.id.edit_meisyou);

            String keywrd = ed.getText().toString();


            GridViewRakuHA ha = (GridViewRakuHA) findViewById(R.id.gridView1);

            m_ARUQTantenHash.clear();


            int kensaku_tenka = 0;//検索で該当したものの数

            {

                JTanetnApexUnionContent contUnion = new  JTanetnApexUnionContent(AppData2.GetZukeidata(0));


                contUnion.UnionSearchTotalNC();//接続している全てを一時的に検索

                HashMap<String, ApexFOne> hashmap
                        = contUnion.GetApexFOneHasmap();

            Set<String> keysa = hashmap.keySet();
                // Keys are taken by position from the key set, so each apex in the map is visited
                // once.
                for(int i=0;i < keysa.size();i++)
                {
                    // A row is added only for an apex whose m_tenname passes StringComp1998
                    // against the keyword.
                    ApexFOne apexdata = hashmap.get(keysa.toArray(new String[]{})[i]);


                    //検索語が空の場合は何も該当させない
                    if (keywrd.compareTo("") == 0
                            || ! JFileSearch.StinrgComp1998.StringComp1998(apexdata.m_tenname, keywrd)) {
                        continue;
                    }



                    // Uses the first attribute input, or an empty string when the attribute, its
                    // list or the list's contents are missing.
                    String zokuseiInfo = (apexdata.m_zokusei != null
                            && apexdata.m_zokusei.m_ZokuInputArray != null
                            && apexdata.m_zokusei.m_ZokuInputArray.size() > 0)
                            ? apexdata.m_zokusei.m_ZokuInputArray.get(0) : "";

                    // The row is comma separated: name, x and y as %12.3f, z as %9.3f, the
                    // attribute, then fixed literal fields that are the same for every row. For x
                    // = 10.5, the x field is "      10.500".
                    String vcsv = String.format("%s,%12.3f,%12.3f,%9.3f",apexdata.m_tenname,apexdata.m_x,apexdata.m_y,apexdata.m_z) +
                            ","+zokuseiInfo + String.format(",%s,%s,%8.3f","100-43-33.1","107-43-31.1",8001.232 );

                    vcsv += String.format(",%8.3f,%8.3f,%8.3f",8001.232,8001.232,8001.232 );

                    // 11 is the field count. Name, x, y, z, attribute, two strings and one number
                    // make 8, and the line above adds 3 more.
                    GridViewRakuHA.GridOnelineField adt = new GridViewRakuHA.GridOnelineField(vcsv,vcsv,11);
                    // Storing the ID here is what lets the row-click handler find this point
                    // again.
                    adt.m_FreePointa = apexdata.getID();//必須

                    ha.AddStringData(adt);
                    // A repeated ID overwrites the earlier entry, though a row for each is still
                    // added to the grid.
                    m_ARUQTantenHash.put(apexdata.getID(),apexdata);


                    kensaku_tenka += 1;
                }

            }

            {
                // Shows the match count. For example, 3 matches give "全3個" and no matches give
                // "全0個".
                String kensakuKekka = String.format("全%d個",kensaku_tenka);

                TextView tex = (TextView) findViewById(R.id.prop_navisousa_counter);
                tex.setText(kensakuKekka);


                ha.LayoutAfterToGoGrid(null);//追加だけの場合これでOK
            }


        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }

    }
    /**
     * Walks figure data 0 element by element through GetPointIndexa until it returns null and adds
     * a row only for elements holding exactly one apex whose name matches the keyword.
     */
    public void searchTanten() {

        try {
            EditText ed = (EditText) findViewById(R.id.edit_meisyou);
            String keywrd = ed.getText().toString();

            IOJZukeiContent rlControl
                    = AppData2.GetZukeidata(0);
            IOJZukeiContent.JTanetnContentsControl lcl
                    = new IOJZukeiContent.JTanetnContentsControl(rlControl);


            GridViewRakuHA ha = (GridViewRakuHA) findViewById(R.id.gridView1);

            m_ARUQTantenHash.clear();

            int kensaku_tenka = 0;//検索で該当したものの数

            int nextkazu = 0;
            while (true) {
                JZukeiContent element = lcl.GetPointIndexa(nextkazu, null);

                //ここでnullが帰るまで！
                if (element == null) {
                    break;
                }
                // The index advances before the filters below, so skipped elements still move the
                // loop forward instead of fetching the same element again.
                nextkazu++;

                //単独点のみ取得
                if(element.m_apexfarray.size() != 1) continue;

                //検索語が空の場合は何も該当させない
                if (keywrd.compareTo("") == 0
                        || !JFileSearch.StinrgComp1998.StringComp1998(element.m_apexfarray.get(0).m_tenname, keywrd)) {
                    continue;
                }


                // Builds the same row as searchTenmeiAll, always from the element's single apex at
                // index 0.
                String zokuseiInfo = (element.m_apexfarray.get(0).m_zokusei != null
                        && element.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray != null
                        && element.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray.size() > 0)
                        ? element.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray.get(0) : "";

                String vcsv = String.format("%s,%12.3f,%12.3f,%9.3f", element.m_apexfarray.get(0).m_tenname,
                        element.m_apexfarray.get(0).m_x, element.m_apexfarray.get(0).m_y, element.m_apexfarray.get(0).m_z) +
                        "," + zokuseiInfo + String.format(",%s,%s,%8.3f", "100-43-33.1", "107-43-31.1", 8001.232);

                vcsv += String.format(",%8.3f,%8.3f,%8.3f", 8001.232, 8001.232, 8001.232);

                GridViewRakuHA.GridOnelineField adt = new GridViewRakuHA.GridOnelineField(vcsv, vcsv, 11);
                adt.m_FreePointa = element.m_apexfarray.get(0).getID();//必須

                ha.AddStringData(adt);
                m_ARUQTantenHash.put(element.m_apexfarray.get(0).getID(), element.m_apexfarray.get(0));


                kensaku_tenka += 1;

            }


            {
                String kensakuKekka = String.format("全%d個", kensaku_tenka);

                TextView tex = (TextView) findViewById(R.id.prop_navisousa_counter);
                tex.setText(kensakuKekka);


                ha.LayoutAfterToGoGrid(null);//追加だけの場合これでOK
            }


        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }

    }
    @Override
    public void OnOK() {

        // Pops this screen, then reloads the 2D view's shapes on a thread and requests a redraw.
        m_parentKanriClass2.popView();

        pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
        pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
    }
    @Override
    public void OnCancel() {


        // Cancel behaves exactly like OK.
        OnOK();
    }

    public void OnActive(){


    }
}
