/*
 * Shows a form that maps source item names onto up to ten attribute slots, and hands the chosen
 * mapping back to whoever opened it. The constructor inflates the layout and collects the caption,
 * edit and button views into arrays. OnLayoutInitialAfter then labels the captions and binds each
 * ASpinner to the edit/button pair with the same index. Every spinner is filled from
 * m_KoumokuItemNames and preselected from m_KoumokuInit. On the OK button, InData reads every
 * spinner into m_zokuseiImportIndexarray2 and warns about duplicates before OnOK pops the view.
 * OnCancel also pops the view, and both report through m_simpleCallback2 with result code 1 or 0.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.basedata.dfSmzInterData;

import selleNo.ChildDialog.JAlertDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Brb3kmlzokuImportfView  extends  AxViewBase3 implements View.OnClickListener {

    /**
     * Caption count; the edit and button arrays hold two more slots (m_nArrayCnt+2), which matches
     * the ten spinners.
     */
    int m_nArrayCnt = 8;
    private TextView[] m_naZokuseiCaption = new TextView[m_nArrayCnt];
    private TextView[] m_naZokuseiEdit = new TextView[m_nArrayCnt+2];
    private Button[] m_naZokuseiBtn = new Button[m_nArrayCnt+2];
    ActAndAruqActivity pappPointa = null;
    /**
     * Spinner tag values in spinner order, filled by InData; it is cleared in the constructor and
     * again at the start of each InData call.
     */
    ArrayList<String> m_zokuseiImportIndexarray2=new ArrayList<>();

    /**
     * Checkbox state copied in OnOK just before the callback runs, so the consumer can read it
     * from the result's view.
     */
    public boolean m_zokuseiCheckBox=false;



    /**
     * One spinner per edit/button slot, all ten constructed eagerly; index i pairs with
     * m_naZokuseiEdit[i], m_naZokuseiBtn[i] and m_KoumokuInit.get(i).
     */
    ASpinner m_spinner[]= new ASpinner[]   {
            new ASpinner(),new ASpinner(),new ASpinner(),new ASpinner(),
            new ASpinner(),new ASpinner(),new ASpinner(),new ASpinner(),
            new ASpinner(),new ASpinner()
    };


    /**
     * Item names offered in every spinner after the leading "[インポートしない]" entry; must be set before
     * layout initialisation runs.
     */
    public ArrayList<String> m_KoumokuItemNames = new ArrayList<>();

    /**
     * Initial selection per spinner index; a missing index or empty string falls back to
     * "[インポートしない]".
     */
    public ArrayList<String> m_KoumokuInit = new ArrayList<>();

    /**
     * Receives result code 1 from OnOK or 0 from OnCancel, and only after the view has been
     * popped.
     */
    public Consumer<AxViewBase3UIResult> m_simpleCallback2 =null;

    // 内部で利用される選択リスト
    protected ArrayList<dfSmzInterData> m_selList = new ArrayList<>();

    /**
     * Selects which m_zokuDtaController list supplies caption titles: 0 uses
     * m_pProcessOfsmzTanten, 1 m_pProcessOfsmzLine, 2 m_pProcessOfsmzPolygon. Any non-zero value
     * also switches the form to the shape-name layout.
     */
    public int m_IppanZukeimode=0;

    public Brb3kmlzokuImportfView(Context context) {
        super(context);

        // The cast sits outside the try, so a context that is not an ActAndAruqActivity throws out
        // of the constructor instead of being logged.
        pappPointa=(ActAndAruqActivity)context;

        try {


            m_zokuseiImportIndexarray2.clear();
            // The layout is inflated into this view itself, so the findViewById calls below
            // resolve against it. If any step throws, the remaining array slots stay null.
            pappPointa.getLayoutInflater().inflate(R.layout.brb3_shape_importdbf_selcet, this);

            findViewById(R.id.br_shp_indbf_cancel).setOnClickListener(this);
            findViewById(R.id.br_shp_indbf_ok).setOnClickListener(this);

            // k1 and k2, like the checkbox below, get this listener, but onClick acts only on the
            // cancel and OK ids.
            findViewById(R.id.br_shp_indbf_k1).setOnClickListener(this);
            findViewById(R.id.br_shp_indbf_k2).setOnClickListener(this);


            findViewById(R.id.br_shp_indbf_zokusei_checkbox).setOnClickListener(this);

            m_naZokuseiCaption[0] = (TextView)findViewById(R.id.br_tenzokuchange_cap1);
            m_naZokuseiCaption[1] = (TextView)findViewById(R.id.br_tenzokuchange_cap2);
            m_naZokuseiCaption[2] = (TextView)findViewById(R.id.br_tenzokuchange_cap3);
            m_naZokuseiCaption[3] = (TextView)findViewById(R.id.br_tenzokuchange_cap4);
            m_naZokuseiCaption[4] = (TextView)findViewById(R.id.br_tenzokuchange_cap5);
            m_naZokuseiCaption[5] = (TextView)findViewById(R.id.br_tenzokuchange_cap6);
            m_naZokuseiCaption[6] = (TextView)findViewById(R.id.br_tenzokuchange_cap7);
            m_naZokuseiCaption[7] = (TextView)findViewById(R.id.br_tenzokuchange_cap8);

            m_naZokuseiEdit[0] = (TextView)findViewById(R.id.br_shp_indbf_tennamecap);
            m_naZokuseiEdit[1] = (TextView)findViewById(R.id.br_shp_indbf_kuisyucap);
            m_naZokuseiEdit[2] = (TextView)findViewById(R.id.br_shp_indbf_z1cap);
            m_naZokuseiEdit[3] = (TextView)findViewById(R.id.br_shp_indbf_z2cap);
            m_naZokuseiEdit[4] = (TextView)findViewById(R.id.br_shp_indbf_z3cap);
            m_naZokuseiEdit[5] = (TextView)findViewById(R.id.br_shp_indbf_z4cap);
            m_naZokuseiEdit[6] = (TextView)findViewById(R.id.br_shp_indbf_z5cap);
            m_naZokuseiEdit[7] = (TextView)findViewById(R.id.br_shp_indbf_z6cap);
            m_naZokuseiEdit[8] = (TextView)findViewById(R.id.br_shp_indbf_z7cap);
            m_naZokuseiEdit[9] = (TextView)findViewById(R.id.br_shp_indbf_z8cap);

            m_naZokuseiBtn[0] = (Button)findViewById(R.id.br_shp_indbf_tenname);
            m_naZokuseiBtn[1] = (Button)findViewById(R.id.br_shp_indbf_kuisyu);
            m_naZokuseiBtn[2] = (Button)findViewById(R.id.br_shp_indbf_z1);
            m_naZokuseiBtn[3] = (Button)findViewById(R.id.br_shp_indbf_z2);
            m_naZokuseiBtn[4] = (Button)findViewById(R.id.br_shp_indbf_z3);
            m_naZokuseiBtn[5] = (Button)findViewById(R.id.br_shp_indbf_z4);
            m_naZokuseiBtn[6] = (Button)findViewById(R.id.br_shp_indbf_z5);
            m_naZokuseiBtn[7] = (Button)findViewById(R.id.br_shp_indbf_z6);
            m_naZokuseiBtn[8] = (Button)findViewById(R.id.br_shp_indbf_z7);
            m_naZokuseiBtn[9] = (Button)findViewById(R.id.br_shp_indbf_z8);

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }


    }

    /**
     * Returns the live list, not a copy; its contents are only meaningful after InData has run.
     */
    public  ArrayList<String> GetZokuseiImportIndexarray2(){
        return  m_zokuseiImportIndexarray2;
    }

    /**
     * Fallback for when no item names were supplied: a single selector entry holding the no-import
     * choice plus placeholder names.
     */
    protected  void setDummyData(){
        m_selList.clear();

        {
            dfSmzInterData content = new dfSmzInterData();

            content.m_zokuSelecters = new ArrayList<>();
            content.m_zokuSelecters.add("[インポートしない]");
            content.m_zokuSelecters.add("お名前0");
            content.m_zokuSelecters.add("お名前1");
            content.m_zokuSelecters.add("お名前2");
            content.m_zokuSelecters.add("お名前3");
            content.m_zokuSelecters.add("お名前4");
            content.m_zokuSelecters.add("お名前5");
            content.m_zokuSelecters.add("お名前6");
            m_selList.add(content);
        }
    }

    /**
     * Labels each of the eight captions with the matching title from the list chosen by
     * m_IppanZukeimode, falling back to "属性" plus the 1-based index. For example, i=2 with no
     * title gives "属性3".
     */
    public  void  ChangeCaptionVal(){
        try{

            for( int i=0;i<m_nArrayCnt;i++){

                String temp = "属性"+String.valueOf(i+1);

                String jiten="";

                // A short list, null entry or null title throws here and is treated as "no title",
                // so the default caption is kept.
                try{
                    if( m_IppanZukeimode==0){
                        jiten =  AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.get(i).m_Title;
                    }
                    else  if( m_IppanZukeimode==1){
                        jiten =  AppData2.m_zokuDtaController.m_pProcessOfsmzLine.get(i).m_Title;
                    }
                    else  if( m_IppanZukeimode==2){
                        jiten =  AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.get(i).m_Title;
                    }



                }
                catch (Throwable e){

                    jiten="";


                }

                // An empty title also keeps the default; a mode other than 0-2 leaves jiten empty,
                // so every caption shows its default.
                if( jiten.compareTo("")!=0){
                    temp=jiten;
                }

                m_naZokuseiCaption[i].setText(temp);



            }

        }
        catch (Throwable e){
            AppData.SCH2(e.toString());
        }


    }

    @Override
    protected void onLayout(boolean bChanged, int l, int t, int r, int b){
        super.onLayout(bChanged, l, t, r, b);
        // Re-applies the base class's size adjustment on every layout pass, after the children
        // have been placed.
        LayoutAutoResizeing();
    }

    @Override
    protected  void OnLayoutInitialAfter()
    {

        // Runs once the layout is ready: captions first, then the selector list, then the
        // spinners. All of it reads m_IppanZukeimode, m_KoumokuItemNames and m_KoumokuInit, so
        // those must be set beforehand.
        ChangeCaptionVal();

        if( m_KoumokuItemNames.size()==0){
            // インポート項目無いよ。ダミーをセット
            setDummyData();
        }
        else{

            // Rebuilds m_selList as one entry whose selectors are the no-import choice followed by
            // every item name in order.
            m_selList.clear();

            {
                dfSmzInterData content = new dfSmzInterData();

                content.m_zokuSelecters = new ArrayList<>();
                content.m_zokuSelecters.add("[インポートしない]");
                for(int i=0;i<m_KoumokuItemNames.size();i++){
                    content.m_zokuSelecters.add(m_KoumokuItemNames.get(i));
                }

                m_selList.add(content);
            }




        }

        findViewById(R.id.br_shp_indbf_kcap_layout).setVisibility(INVISIBLE);



        // For any non-zero mode, the first field is retitled and the group for the second field is
        // hidden; its spinner is still bound below.
        if( m_IppanZukeimode!=0){
            ((TextView)findViewById(R.id.br_shp_indbf_tennametl)).setText("図形名");
            findViewById(R.id.kuuhaku_yohaku).setVisibility(GONE);

            findViewById(R.id.br_shp_indbf_kuisyugroup).setVisibility(INVISIBLE);


        }
        else{

            if( m_selList.get(0).m_zokuSelecters.size() > 3){
                if( m_selList.get(0).m_zokuSelecters.get(2).compareTo("杭種")==0){
                }

            }

        }

         // A single content list is built and passed to all ten spinners. Entry 0 is the no-import
         // choice; entry k+1 is m_KoumokuItemNames.get(k), with the name used as both label and
         // value.
         ArrayList<ASpinner.ASpinnerContent> content = new ArrayList<>();
        {


            content.add(new ASpinner.ASpinnerContent("[インポートしない]","[インポートしない]"));
            for(int i=0;i<m_KoumokuItemNames.size();i++){
                content.add(new ASpinner.ASpinnerContent(m_KoumokuItemNames.get(i),m_KoumokuItemNames.get(i)));
            }

        }


        for( int i=0;i<m_spinner.length;i++){
            m_spinner[i].pappPointa = pappPointa;

            m_spinner[i].m_parentWindow = this;

            m_spinner[i].SetContents(content,true);

            String init="";
            try{
                // m_KoumokuInit may be shorter than the ten spinners; an out-of-range index throws
                // and is turned into the empty default.
                init = m_KoumokuInit.get(i);
            }
            catch (Throwable e){

                init="";
            }

            if( init.compareTo("")==0){
                init = "[インポートしない]";
            }

            // Copied into an effectively final local so the selection lambda refers to this
            // spinner's slot, not the loop variable.
            final int index = i;
            m_spinner[i].SpinnerSet2025( m_naZokuseiEdit[i],
                    m_naZokuseiBtn[i],
                    "",
                    init,
                    selectedIndex -> {

                        String temp = m_spinner[index].getSpinnerTagValue();

                        m_Debug++;
                    });

        }

    }

    /**
     * Collects every spinner value into m_zokuseiImportIndexarray2 and writes a duplicate report
     * into errorMsg. It returns true even when duplicates exist; false means an exception was
     * caught. For example, values A, A and eight no-import entries count as {A:2, no-import:8},
     * which appends one line saying A is used 2 times.
     */
    protected boolean InData(StringBuilder errorMsg){

        try {


            m_zokuseiImportIndexarray2.clear();

            // Clears any text the caller left in the builder, so onClick can treat a non-empty
            // builder as "duplicates found".
            errorMsg.setLength(0);

            // は属性を一覧で見て、同じものが２つ以上が場合は、エラーメッセージを出すたよ。
            // 一覧を作って、同じものがあるかどうかをチェックするものが必要だよ。
            int iArray[] = new int[m_spinner.length];

            Map<String, Integer> countMap = new HashMap<>();

            // 全項目を一覧で見て、同じ項目の数を調べる
            for(int i=0;i<iArray.length;i++){
                m_naZokuseiEdit[i].getTag();

                String temp = m_spinner[i].getSpinnerTagValue();

                // カウントを更新（存在しなければ0から）
                countMap.put(temp, countMap.getOrDefault(temp, 0) +1);

                m_zokuseiImportIndexarray2.add(temp);
            }
            Set<String> keySet = countMap.keySet();

            for (String countMap_key : keySet) {
                // Several spinners left on the no-import choice are expected, so that key is never
                // reported.
                if (countMap_key.compareTo("[インポートしない]") == 0) {
                    // 存在しない場合はなにも通知しない！！
                }
                else {

                    if (countMap.get(countMap_key) > 1) {
                        // ２回以上使われている属性を通知
                        errorMsg.append(String.format("属性[%s]が%d回利用されています。\n", countMap_key, countMap.get(countMap_key)));

                    }
                }
            }

            return true;

        } catch (Throwable e) {
            AppData.SCH2(e.toString());

            return false;
        }

    }
    @Override
    public void onClick(View view) {

        int id = view.getId();


        // The cancel and OK checks are separate ifs on the same id, so at most one branch acts per
        // click.
        if (id == R.id.br_shp_indbf_cancel) {
            OnCancel();
        }

        if (id == R.id.br_shp_indbf_ok) {

            StringBuilder errorMsg = new StringBuilder();
            if( InData(errorMsg)){
                // Duplicates do not block the import: the user is asked to confirm, and OnOK runs
                // only if they accept. With no duplicates it runs at once.
                if( errorMsg.length()>0){
                    JAlertDialog2.showMessageType2Dismiss(pappPointa,"確認",
                            errorMsg.toString() + "\nこの後の処理に進んでよろしいですか？",
                            "はい","キャンセル",(bundle, z) -> {
                                if( JAlertDialog2.isOk(bundle, z)){
                                    OnOK();
                                }
                            });
                }
                else{
                    OnOK();
                }
            }else{
                // Reached only when InData caught an exception.
                JAlertDialog2.showHai(pappPointa,"エラー", "エラーがあります");
            }

        }

    }

    @Override
    public void OnCancel(){
        // The view is popped before the callback, so the consumer runs with this view already
        // removed from the parent's stack.
        m_parentKanriClass2.popView();

        if( m_simpleCallback2!=null){

            AxViewBase3UIResult temp= new AxViewBase3UIResult(this,0);
            m_simpleCallback2.accept(temp);
        }
    }

    @Override
    public void OnOK(){

        m_parentKanriClass2.popView();

        // Stored before the callback so the consumer sees the checkbox state chosen at
        // confirmation time.
        m_zokuseiCheckBox=((CheckBox) (findViewById(R.id.br_shp_indbf_zokusei_checkbox))).isChecked();

        if( m_simpleCallback2!=null){

            AxViewBase3UIResult temp= new AxViewBase3UIResult(this,1);
            m_simpleCallback2.accept(temp);
        }

    }


}
