/*
 * Shows a form that lets the user map DBF field names from a shapefile import onto a name slot, a
 * stake-type slot and up to eight attribute slots, then hands the chosen mapping back through a
 * callback. The caller sets m_KoumokuItemNames and m_IppanZukeimode before layout.
 * OnLayoutInitialAfter then builds one selector list with "[インポートしない]" at index 0 followed by the
 * field names, and pre-fills the slots in order. Each slot's TextView keeps its chosen field as a
 * tag holding the selector index minus one, so -1 means "do not import". On OK, InData gathers
 * those tags into m_zokuseiImportIndexarray and warns about duplicates before OnOK pops the view
 * and fires the callback.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.ActzContextMenuSupport;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.cmLoadOfSmz;
import zallavan.aruq2017.basedata.dfSmzInterData;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

public class Brb3ShapeImportdbfView extends AxViewBase3 implements View.OnClickListener{
 /**
  * Number of attribute slots; the caption array has this size and the slot array has two more, for
  * the name and stake-type slots.
  */
 int m_nArrayCnt = 8; //属性入力に制限をかける

    private  TextView[] m_naZokuseiCaption;
    private TextView[] m_naZokuseiEdit;

    ActAndAruqActivity pappPointa = null;


  /**
   * Filled by InData with one entry per slot in the order name, stake type, attribute 1 to 8; each
   * entry is a 0-based index into m_KoumokuItemNames, or -1 for a slot left unimported.
   */
  ArrayList<Integer> m_zokuseiImportIndexarray  = new ArrayList<Integer>();
  /**
   * Copied from the checkbox in OnOK before the callback runs, so the callback can read it.
   */
  public boolean m_zokuseiCheckBox = false;

  /**
   * Field names offered for selection; if empty when layout finishes, placeholder names are used
   * instead.
   */
  public ArrayList<String> m_KoumokuItemNames = new ArrayList<String>();

  /**
   * Receives a result with code 1 from OnOK or 0 from OnCancel, after the view has been popped.
   */
  public Consumer<AxViewBase3UIResult> m_simpleCallback2 = null;


  /**
   * Holds a single entry whose m_zokuSelecters is the selector list, with position 0 meaning "do
   * not import" and position k+1 meaning field k.
   */
  protected ArrayList<dfSmzInterData>  m_selList = new ArrayList<dfSmzInterData>();

  /**
   * Must be set before layout initialization; it picks the attribute titles and whether the
   * stake-type controls stay visible, and uses the same codes that ShapeZukeiKindTest returns.
   */
  public int m_IppanZukeimode = 0;//0 ポイント,1 ポリライン,2　ポリゴン

  public ArrayList<Integer> GetZokuseiImportIndexarray() {
    return m_zokuseiImportIndexarray;
  }


  public Brb3ShapeImportdbfView(Context context)

  {
    super(context);

    m_naZokuseiCaption = new TextView[m_nArrayCnt];
    m_naZokuseiEdit = new TextView[m_nArrayCnt +2];
    // The context must be this activity type; the cast throws otherwise, and the catch below only
    // reports the error.
    pappPointa = (ActAndAruqActivity) context;
    try
    {
      m_zokuseiImportIndexarray.clear();
      // Inflates the layout into this view itself, so every later findViewById searches the
      // inflated children.
      pappPointa.getLayoutInflater().inflate(R.layout.brb3_shape_importdbf_selcet, this);

      findViewById(R.id.br_shp_indbf_cancel).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_ok).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_k1).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_k2).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_zokusei_checkbox).setOnClickListener(this);

      //ラベル
                  m_naZokuseiCaption[0] = (TextView)findViewById(R.id.br_tenzokuchange_cap1);
                  m_naZokuseiCaption[1] = (TextView)findViewById(R.id.br_tenzokuchange_cap2);
                  m_naZokuseiCaption[2] = (TextView)findViewById(R.id.br_tenzokuchange_cap3);
                  m_naZokuseiCaption[3] = (TextView)findViewById(R.id.br_tenzokuchange_cap4);
                  m_naZokuseiCaption[4] = (TextView)findViewById(R.id.br_tenzokuchange_cap5);
                  m_naZokuseiCaption[5] = (TextView)findViewById(R.id.br_tenzokuchange_cap6);
                  m_naZokuseiCaption[6] = (TextView)findViewById(R.id.br_tenzokuchange_cap7);
                   m_naZokuseiCaption[7] = (TextView)findViewById(R.id.br_tenzokuchange_cap8);


       //選択結果の表示欄
            m_naZokuseiEdit[0] = (TextView) findViewById(R.id.br_shp_indbf_tennamecap);
            m_naZokuseiEdit[1] = (TextView) findViewById(R.id.br_shp_indbf_kuisyucap);
            m_naZokuseiEdit[2] = (TextView) findViewById(R.id.br_shp_indbf_z1cap);
            m_naZokuseiEdit[3] = (TextView) findViewById(R.id.br_shp_indbf_z2cap);
            m_naZokuseiEdit[4] = (TextView) findViewById(R.id.br_shp_indbf_z3cap);
            m_naZokuseiEdit[5] = (TextView) findViewById(R.id.br_shp_indbf_z4cap);
            m_naZokuseiEdit[6] = (TextView) findViewById(R.id.br_shp_indbf_z5cap);
            m_naZokuseiEdit[7] = (TextView) findViewById(R.id.br_shp_indbf_z6cap);
            m_naZokuseiEdit[8] = (TextView) findViewById(R.id.br_shp_indbf_z7cap);
            m_naZokuseiEdit[9] = (TextView) findViewById(R.id.br_shp_indbf_z8cap);



      findViewById(R.id.br_shp_indbf_tenname).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_kuisyu).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_z1).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_z2).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_z3).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_z4).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_z5).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_z6).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_z7).setOnClickListener(this);
      findViewById(R.id.br_shp_indbf_z8).setOnClickListener(this);

//ラベルをクリックしてもリストを開く
          findViewById(R.id.br_shp_indbf_tennamecap).setOnClickListener((v) -> {findViewById(R.id.br_shp_indbf_tenname).performClick();});
          findViewById(R.id.br_shp_indbf_kuisyucap).setOnClickListener((v) -> {findViewById(R.id.br_shp_indbf_kuisyu).performClick();});
          findViewById(R.id.br_shp_indbf_z1cap).setOnClickListener((v) -> {findViewById(R.id.br_shp_indbf_z1).performClick();});
          findViewById(R.id.br_shp_indbf_z2cap).setOnClickListener((v) -> {findViewById(R.id.br_shp_indbf_z2).performClick();});
          findViewById(R.id.br_shp_indbf_z3cap).setOnClickListener((v) -> {findViewById(R.id.br_shp_indbf_z3).performClick();});
          findViewById(R.id.br_shp_indbf_z4cap).setOnClickListener((v) -> {findViewById(R.id.br_shp_indbf_z4).performClick();});
          findViewById(R.id.br_shp_indbf_z5cap).setOnClickListener((v) -> {findViewById(R.id.br_shp_indbf_z5).performClick();});
          findViewById(R.id.br_shp_indbf_z6cap).setOnClickListener((v) -> {findViewById(R.id.br_shp_indbf_z6).performClick();});
          findViewById(R.id.br_shp_indbf_z7cap).setOnClickListener((v) -> {findViewById(R.id.br_shp_indbf_z7).performClick();});
          findViewById(R.id.br_shp_indbf_z8cap).setOnClickListener((v) -> {findViewById(R.id.br_shp_indbf_z8).performClick();});



    }catch (Throwable e)
    {
      AppData.SCH2(e.toString());
    }

  }

  /**
   * For each of the eight captions, uses the title of the attribute at the same position in the
   * list for the current figure mode, falling back to "属性N". For example, with a missing or empty
   * title at index 2 the caption becomes "属性3".
   */
  public void ChangeCaptionVal() {
    try {
      for(int iii = 0; iii < m_nArrayCnt; iii++ )
      {
        String default_title = "属性" +(iii+1) ;
        String cpt="";
        try{
          if(m_IppanZukeimode == 0){
            cpt = AppData2.m_zokuDtaController.m_pProcessOfsmzTanten.get(iii).m_Title;
          }
          else if(m_IppanZukeimode == 1){
            cpt = AppData2.m_zokuDtaController.m_pProcessOfsmzLine.get(iii).m_Title;
          }
          else if(m_IppanZukeimode == 2){
            cpt = AppData2.m_zokuDtaController.m_pProcessOfsmzPolygon.get(iii).m_Title;
          }
        }catch (Throwable ee)
        {
          // An index past the end of the list, or a missing controller, lands here and gives the
          // default caption.
          cpt = "";
        }

        if(cpt.compareTo("") != 0)
          default_title = cpt;

        m_naZokuseiCaption[iii].setText(default_title);
      }

    } catch (Throwable e) {
      AppData.SCH2(e.toString());
    }
  }
   @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r ,b);
    this.LayoutAutoResizeing();

  }

  /**
   * Runs after the first layout; m_KoumokuItemNames and m_IppanZukeimode must already be set,
   * because the selector list and the default assignment are built from them here.
   */
  @Override
  protected void OnLayoutInitialAfter()
  {
    ChangeCaptionVal();

    if(m_KoumokuItemNames.size() == 0)
    {
      setDummyData();
    }
    else{
      {
        m_selList.clear();

        dfSmzInterData zo = new dfSmzInterData();
        zo.m_zokuSelecters = new ArrayList<String>();
        // Index 0 of the selector list is always the "do not import" choice, which is why tags are
        // stored as the selector index minus one.
        zo.m_zokuSelecters.add("[インポートしない]");
        int zokukazu = m_KoumokuItemNames.size();

        for (int uuu = 0; uuu < zokukazu; uuu++) {
          zo.m_zokuSelecters.add(m_KoumokuItemNames.get(uuu));
        }
        m_selList.add(zo);
      }
    }

    // Line and polygon modes hide the stake-type controls and always use the assignment that skips
    // the stake-type slot.
    if(m_IppanZukeimode != 0)
    {
      //    エリア用処理 番号で管理するエリアでは意味がない
      ((TextView)findViewById(R.id.br_shp_indbf_tennametl)).setText("図形名");
      findViewById(R.id.br_shp_indbf_kuisyugroup).setVisibility(GONE);
      findViewById(R.id.br_shp_indbf_k1).setVisibility(GONE);
      findViewById(R.id.br_shp_indbf_k2).setVisibility(GONE);
      findViewById(R.id.br_shp_indbf_kcap).setVisibility(GONE);
      findViewById(R.id.kuuhaku_yohaku).setVisibility(GONE);
      Defsset_ListPositionTitle(0);
    }
    else{
      // Point mode gives the stake-type slot the second field only when that field is named "杭種"
      // and at least three fields exist; otherwise the stake-type slot starts as "do not import".
      if((m_selList.get(0).m_zokuSelecters.size() > 3) &&
          (m_selList.get(0).m_zokuSelecters.get(2).compareTo("杭種") == 0)
        )

      {
        Defsset_ListPositionTitle(1);
      }
      else{
        Defsset_ListPositionTitle(0);
      }
    }

  }

  /**
   * Always returns true when the tags can be read; duplicate picks only add text to errorcarry,
   * which the caller treats as a warning. If any slot has no Integer tag yet, unboxing throws and
   * the method returns false.
   */
  protected boolean InData( final StringBuilder errorcarry)
  {
    try {
      errorcarry.setLength(0);
      m_zokuseiImportIndexarray.clear();

      int len = m_naZokuseiEdit.length;
      HashMap<Integer,Integer> salingCheck = new HashMap<Integer,Integer>();

      for(int iiii =0; iiii <len; iiii++)
      {
        // Tags are set either by Defsset_ListPositionTitle or by a menu pick, and both store
        // selector index minus one.
        int n = ((Integer)m_naZokuseiEdit[iiii].getTag()).intValue();

        Integer ii =  salingCheck.get(n);
        if( ii != null)
        {
          salingCheck.put(n, ii.intValue() +1);
        }
        else{
          salingCheck.put(n, 1);
        }

        // Added in slot order, so the list positions follow m_naZokuseiEdit: 0 name, 1 stake type,
        // 2 to 9 attributes.
        m_zokuseiImportIndexarray.add(n);
      }

      // Messages come out in HashMap key order, not slot order. -1 is skipped so several
      // unimported slots are not reported.
      Set<Integer> keys = salingCheck.keySet();
      for(Integer k : keys) {
        int kk = k.intValue();
        if(kk != -1)
        {
          Integer v =salingCheck.get(k);
          // kk+1 turns the stored field index back into the selector position to name the field.
          // For example, two slots tagged 2 report the third field name used 2 times.
          if( v > 1)
            errorcarry.append(String.format("属性[%s]が%d回利用されています。\n", m_selList.get(0).m_zokuSelecters.get(kk+1), salingCheck.get(k)));
        }
      }

return true;

     } catch (Throwable e) {
      AppData.SCH2(e.toString());

      return false;
    }
  }

  /**
   * Fills every slot in order with fields 1, 2, 3 and so on of the selector list, giving "do not
   * import" once the fields run out. Mode 0 first sets the stake-type slot to "do not import" and
   * removes it from the sequence. Example with fields [名前, 杭種, A]: mode 1 gives name=名前, stake=杭種,
   * attr1=A; mode 0 gives name=名前, stake=none, attr1=杭種, attr2=A.
   */
  protected void Defsset_ListPositionTitle(int fmode) {
    try {


      // A copy is used so that removing the stake-type slot does not touch the field array.
      ArrayList<TextView>  av = new ArrayList<TextView>(Arrays.asList(m_naZokuseiEdit));


      if (fmode == 0) {
        //一般モード
        av.get(1).setText( m_selList.get(0).m_zokuSelecters.get(0));
        av.get(1).setTag( -1);

        // After removal, av index 1 is attribute 1, so the loop below skips the stake-type slot.
        av.remove(1);


      }


      int cnt = av.size();
      int yYYYY = 1;
      for (int uu = 0; uu < cnt; uu++) {

        // The selector list has one more entry than there are fields, so yYYYY equal to its size
        // means the fields are used up.
        if (m_selList.get(0).m_zokuSelecters.size() <= yYYYY) {
          av.get(uu).setText( m_selList.get(0).m_zokuSelecters.get(0));
          av.get(uu).setTag( -1);
        }
        else{

          av.get(uu).setText( m_selList.get(0).m_zokuSelecters.get(yYYYY));
          // Slot uu gets selector yYYYY = uu+1 and tag yYYYY-1, which is the 0-based field index.
          av.get(uu).setTag(Integer.valueOf(yYYYY).intValue()-1 );
        }

        yYYYY++;
      }
    }
    catch (Throwable e) {
      AppData.SCH2(e.toString());
    }
  }
  @Override
  public void onClick(View v) {
    int xid = v.getId();

    //キャンセルボタン
    if (xid == R.id.br_shp_indbf_cancel) {
      OnCancel();
    }

    if (xid == R.id.br_shp_indbf_ok) {
      StringBuilder errorcarry = new StringBuilder();

      // InData returns false only on an exception; a non-empty errorcarry lists duplicates, which
      // the user may accept in the dialog and continue.
      if (InData(errorcarry) == true) {
        if (errorcarry.length() > 0) {
          JAlertDialog2.showMessageType2Dismiss(pappPointa,
              "確認", errorcarry.toString(), "はい", "キャンセル",
              (arg1, arg2) -> {

                if (JAlertDialog2.isOk(arg1, arg2))
                  OnOK();
              });


        } else {
          OnOK();

        }
      } else {
        JAlertDialog2.showHai(pappPointa, "エラー", "エラーがあります");

      }
    }

    // These two buttons reapply the default assignment, k1 without the stake-type slot and k2 with
    // it, overwriting any manual picks.
    if (xid == R.id.br_shp_indbf_k1) {
      Defsset_ListPositionTitle(0);
    }
    if (xid == R.id.br_shp_indbf_k2) {
      Defsset_ListPositionTitle(1);
    }

  if(xid== R.id.br_shp_indbf_tenname)
    {
      ClickOfZokuList((Button)v, 0);

    }
    else if(xid== R.id.br_shp_indbf_kuisyu)
    {   ClickOfZokuList((Button)v, 0);

    }
    else if(xid== R.id.br_shp_indbf_z1)
    {
      ClickOfZokuList((Button)v, 0);

    }
    else if(xid== R.id.br_shp_indbf_z2)
    {
      ClickOfZokuList((Button)v, 0);

    }
    else if(xid== R.id.br_shp_indbf_z3)
    {
      ClickOfZokuList((Button)v, 0);

    }
    else if(xid== R.id.br_shp_indbf_z4)
    {
      ClickOfZokuList((Button)v, 0);

    }
    else if(xid== R.id.br_shp_indbf_z5)
    {
      ClickOfZokuList((Button)v, 0);

    }
    else if(xid== R.id.br_shp_indbf_z6)
    {
      ClickOfZokuList((Button)v, 0);

    }
    else if(xid== R.id.br_shp_indbf_z7)
    {
      ClickOfZokuList((Button)v, 0);

    }
    else if(xid== R.id.br_shp_indbf_z8)
    {
      ClickOfZokuList((Button)v, 0);

    }



  }

  /**
   * Finds the result TextView paired with the pressed button and opens the selection menu, which
   * writes the pick into that TextView.
   */
  public void ClickOfZokuList(Button btn, int fmode) {

    try {

       int xid = btn.getId();


       TextView edit = null;

      if(xid==R.id.br_shp_indbf_tenname)
      {  edit = m_naZokuseiEdit[0];     }
      else if(xid==R.id.br_shp_indbf_kuisyu)
      {   edit = m_naZokuseiEdit[1];       }
      else if(xid==R.id.br_shp_indbf_z1)
      {      edit = m_naZokuseiEdit[2];   }
      else if(xid==R.id.br_shp_indbf_z2)
      {   edit = m_naZokuseiEdit[3];        }
      else if(xid==R.id.br_shp_indbf_z3)
      {    edit = m_naZokuseiEdit[4];      }
      else if(xid==R.id.br_shp_indbf_z4)
      {    edit = m_naZokuseiEdit[5];      }
      else if(xid==R.id.br_shp_indbf_z5)
      {    edit = m_naZokuseiEdit[6];      }
      else if(xid==R.id.br_shp_indbf_z6)
      {   edit = m_naZokuseiEdit[7];        }
      else if(xid==R.id.br_shp_indbf_z7)
      {    edit = m_naZokuseiEdit[8];        }
      else if(xid==R.id.br_shp_indbf_z8)
      {    edit = m_naZokuseiEdit[9];        }


      // The whole shared selector list is passed with 0, matching the single entry that m_selList
      // holds.
      JZokuseiSelectPackage2 jzz = new JZokuseiSelectPackage2(pappPointa, m_selList, 0,
          edit,
          btn);

      jzz.ZokuTantenSelecterXX();

    } catch (Throwable e) {
      AppData.SCH2(e.toString());
    }


  }


  /**
   * Gives placeholder field names so the form still lays out when no names were supplied.
   */
  protected void setDummyData() {

    {
      m_selList.clear();

      dfSmzInterData zo = new dfSmzInterData();
      zo.m_zokuSelecters = new ArrayList<String>();
      zo.m_zokuSelecters.add("[インポートしない]");
      zo.m_zokuSelecters.add("お名前0");
      zo.m_zokuSelecters.add("お名前1");
      zo.m_zokuSelecters.add("お名前2");
      zo.m_zokuSelecters.add("お名前3");
      zo.m_zokuSelecters.add("お名前4");
      zo.m_zokuSelecters.add("お名前5");
      zo.m_zokuSelecters.add("お名前6");
      m_selList.add(zo);
    }
  }

  /**
   * Pops the view before notifying, so the callback runs with this view already off the stack.
   */
  @Override
  public  void OnCancel()
  {
    m_parentKanriClass2.popView();

    if (m_simpleCallback2 != null ) {
      AxViewBase3UIResult result = new AxViewBase3UIResult(this, 0);
      m_simpleCallback2.accept(result);
    }

  }
 @Override
  public void OnOK()
  {

    m_parentKanriClass2.popView();

    // Read after popView; findViewById still works because the checkbox is a child of this view.
    m_zokuseiCheckBox = ((CheckBox)findViewById(R.id.br_shp_indbf_zokusei_checkbox)).isChecked();

    if (m_simpleCallback2 != null ) {
      AxViewBase3UIResult result = new AxViewBase3UIResult(this, 1);
      m_simpleCallback2.accept(result);
    }
  }
  /**
   * Reads the shape type from a shapefile main header and maps it to 0 point, 1 polyline or 2
   * polygon, or -1 when the file cannot be loaded or has another type. Each group of three codes
   * is the plain, Z and M variant of the same geometry in the ESRI shapefile format.
   */
  static public int ShapeZukeiKindTest(String strFile) {
    // Loads 36 bytes, which is exactly enough to read the 4-byte shape type at offset 32.
    byte[] bs = jbase.LoadBinarydata(strFile, 100 - 64);
    if (bs == null) {
      return -1;
    }

    // The Buffer casts below keep the call bound to the Buffer position and clear methods on
    // runtimes where ByteBuffer does not override them.
    ByteBuffer byteBuffer = ByteBuffer.wrap(bs);
    ((Buffer) byteBuffer).position(24);
    byteBuffer.order(ByteOrder.BIG_ENDIAN);
    // Big-endian file length at offset 24; it is read and discarded, and the version word at
    // offset 28 is skipped.
    byteBuffer.getInt();

    ((Buffer) byteBuffer).position(32);//4byte スキップ
    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    // The shape type is stored little-endian, unlike the length field before it.
    int n = byteBuffer.getInt();
    ((Buffer) byteBuffer).clear();

    // 0 ポイント,1 ポリライン,2 ポリゴン
    switch (n) {
      case 1:
      case 11:
      case 21:
        return 0;

      case 3:
      case 13:
      case 23:
        return 1;

      case 5:
      case 15:
      case 25:
        return 2;
      // Null shapes, multipoints and multipatches also land here, so the caller treats them as
      // unsupported.
      default:
        return -1;
    }


  }
  /**
   * The checkbox is shown only when a caller asks for it; OnOK reads its state whether or not it
   * is visible.
   */
  public void setZokuseiCheckbox()
  {
    ((CheckBox)findViewById(R.id.br_shp_indbf_zokusei_checkbox)).setVisibility(VISIBLE);
  }

  /**
   *  属性用 選択コンテキストメニュー
   */
  public static class JZokuseiSelectPackage2 extends cmLoadOfSmz.JZokuseiSelectPackage {



    public JZokuseiSelectPackage2(ActAndAruqActivity iticiBufferActivity,
        ArrayList<dfSmzInterData> pProcessOfsmz,
        int xamode, TextView btn, Button zokubtn) {

      super(iticiBufferActivity, pProcessOfsmz, xamode, btn, zokubtn);
    }


    /**
     * Builds a context menu with a cancel entry followed by one entry per selector, opens it at
     * once, then detaches the builder.
     */
    @Override
    public void ZokuTantenSelecterXX() {
      //メニュー生成
      if (m_pProcessOfsmz.get(m_zokuNumber).m_zokuSelecters == null)
        return;

      m_btn.setOnCreateContextMenuListener(new ActzContextMenuSupport.OnCreateContextMenuListener2(null) {
        @Override
        public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {

          // The cancel entry has no callback, so choosing it leaves the slot's text and tag
          // unchanged.
          String msg = String.format("キャンセル");
          m_iticiBufferActivity.m_ContextSupporter.CallBackActivityResultRegistR2(menu, msg, 2400, 0, null, null);

          if(m_pProcessOfsmz.get(m_zokuNumber).m_zokuSelecters == null)
            return;

          int sz = m_pProcessOfsmz.get(m_zokuNumber).m_zokuSelecters.size();
          int m = 1;
          for ( int u =0; u < sz; u++)
          {

            String s = m_pProcessOfsmz.get(m_zokuNumber).m_zokuSelecters.get(u);

            // Menu order starts at 1 so that cancel stays first, and u is the payload handed back
            // to the callback.
            m_iticiBufferActivity.m_ContextSupporter.CallBackActivityResultRegistR2(menu, s, 2400, m++, u, new ActzContextMenuSupport.JActivityContextMenuCallback() {
              @Override
              public void CallbackJump(Object ooo) {
                int wee = (Integer)ooo;

                String s = m_pProcessOfsmz.get(m_zokuNumber).m_zokuSelecters.get(wee);

                // Choosing position 0 ("do not import") stores tag -1, which matches the
                // convention used by Defsset_ListPositionTitle and InData.
                m_edt.setTag(Integer.valueOf(wee).intValue()-1 );
                m_edt.setText(s);
              }}
            );

          }
        }
      });
      // The long click makes the view build and show the context menu from the listener attached
      // above.
      m_btn.performLongClick();

      // Removing the listener afterwards stops a later long-press on the view from opening the
      // menu outside this method.
      m_btn.setOnCreateContextMenuListener(null);

    }
  }
}
