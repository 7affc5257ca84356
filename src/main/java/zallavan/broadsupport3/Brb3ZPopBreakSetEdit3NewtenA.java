/*
 * Collects a point name and X, Y, Z values, and adds one single-point shape to the first shape
 * layer. The constructor proposes a name from a configured prefix and the document's running
 * counter, and remembers that counter as text. On OK, callBackOnOKEvent validates the four
 * strings. KanseiVector then rejects a duplicate XY, may advance the counter, and appends the
 * shape with Z set to 0. Finally the callback writes Z into that new shape and refreshes the 2D
 * view.
 */
package zallavan.broadsupport3;

import android.content.Context;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;

public class Brb3ZPopBreakSetEdit3NewtenA extends Brb3ZPopBreakSetEdit3{


    /**
     * The counter as text at the time the dialog was created. KanseiVector uses it to tell whether
     * the entered name contains the proposed number.
     */
    private String m_startingName_holdder  = "";    //開始時点の点名連番

    ////////////////////////////////
    //
    // オペレーションの設定を行う。
    //
    ////////////////////////////////
    public Brb3ZPopBreakSetEdit3NewtenA(Context appContext)
    {
        super(appContext )   ;

        //初期インスタンス作成
        final ArrayList<Br2ZPopBreakSetEdit3Set> dscreensetup_datas = new ArrayList<Br2ZPopBreakSetEdit3Set>() ;

        //自動命名の命名値を決　----------------------------------------
        String dsBrkRSetXD ="";

        //点名の頭文字を想定　ｐと　数値の組み合わせ　　9999とか
        dsBrkRSetXD = String.format(Brb3PropChibantenmei.GetformatTenketa()
                        ,AppData.m_Configsys.GetPropString("p頂点名頭文字")
                        , AppData2.m_MainDocument.m_TenmeiIncriRenban);

        // 開始時点の連番を保持
        m_startingName_holdder = String.valueOf(AppData2.m_MainDocument.m_TenmeiIncriRenban);

        //編集受け取りテキストボックスの定義
        Br2ZPopBreakSetEdit3Set  dscreen1 =  new Br2ZPopBreakSetEdit3Set( "点名",dsBrkRSetXD);
        // The coordinate rows start empty, so the user must type all three values before
        // validation passes.
        Br2ZPopBreakSetEdit3Set  dscreen2 =  new Br2ZPopBreakSetEdit3Set( "X" ,"");
        Br2ZPopBreakSetEdit3Set  dscreen3 =  new Br2ZPopBreakSetEdit3Set( "Y" ,"");
        Br2ZPopBreakSetEdit3Set  dscreen4 =  new Br2ZPopBreakSetEdit3Set( "Z" ,"");
        // The four entries fill rows one to four in this order, so onClick passes name, X, Y and Z
        // as Xparams 0 to 3.
        dscreensetup_datas.add(dscreen1);
        dscreensetup_datas.add(dscreen2);
        dscreensetup_datas.add(dscreen3);
        dscreensetup_datas.add(dscreen4);

        //セットアップ発動
        String dlgnamecaption =  "■新規単点作成■" ;

        //タイトルをセット
        super.SetTitle2019( dlgnamecaption, dscreensetup_datas   ) ;
    }


    /**
     * @param Xparams[0] :名前
     * @param Xparams[1] :X
     * @param Xparams[2] :Y
     * @param Xparams[3] :Z
     * 
     * @note バリデートで成功した場合に実行 
     *  　点の重複にチェックを加えた 
     */
    @Override
    public boolean callBackOnOKEvent(Object ...Xparams) {
        try{
        

            String dlgTenName = (String)Xparams[0] ;
            String dlgXD = (String)Xparams[1] ;
            String dlgYK = (String)Xparams[2] ;
            String dlgZN = (String)Xparams[3] ;

            String msgStr = "" ;

            //実行前備前要領チェック
            if( dlgTenName.compareTo("")==0 ){
                // The name checks stop at the first failure. The coordinate checks below instead
                // collect every bad value into one message.
                JAlertDialog2.showHai(pappPointa,"確認","点名がありません。");
                return	 false ;
            }else if( dlgTenName.indexOf(',') != -1 ){
                JAlertDialog2.showHai(pappPointa,"確認","点名にはカンマは使用できません。");
                return	 false ;
            }

            if( jbase.DoubleCheck(dlgXD) != true )msgStr += "Xの値が正しくありません。"+"\n" ;
            if( jbase.DoubleCheck(dlgYK) != true )msgStr += "Yの値が正しくありません。"+"\n" ;
            if( jbase.DoubleCheck(dlgZN) != true )msgStr += "Zの値が正しくありません。"+"\n" ;
            if(msgStr.compareTo("") != 0 ){
                JAlertDialog2.showHai(pappPointa,"確認",msgStr);
                return	 false ;
            }

            //計算開始
            double xd = jkeisan.suti_cut( Double.parseDouble( dlgXD ), 3 ,1 ) ;
            // All three strings have already passed DoubleCheck before they reach parseDouble.
            double yd = jkeisan.suti_cut( Double.parseDouble( dlgYK ), 3, 1  ) ;
            double zn = jkeisan.suti_cut( Double.parseDouble( dlgZN ), 3, 1 ) ;

            //1タンテン追加
            //頂点点名を加算
            if( KanseiVector(xd,yd,dlgTenName ) == false ){
                // The duplicate test compares X and Y only; Z takes no part in it.
                JAlertDialog2.showHai(pappPointa,"確認","同じ座標上にすでに点があります。");
                return	 false ;
            }

            //作成した図形を追加データで修正
            IOJZukeiContent boxOne = AppData2.GetZukeidata(0);
            // KanseiVector appended the new shape at the end of the list with Z set to 0, so the
            // last entry's first vertex is the point just added and receives the entered Z here.
            // For example, with three shapes before OK, the size becomes 4 and index 3 is updated.
            int naviArrayCapacity =  boxOne.m_ZData.size() ;
            boxOne.m_ZData.get( naviArrayCapacity-1).m_apexfarray.get(0).m_z = zn ;// 最後に追加した点にZを設定

            //ReDraw
            if( naviArrayCapacity == 1){
                // A size of 1 means this is the first shape in the layer, so the view recalculates
                // before the usual redraw below.
                this.pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn2018() ;
            }

            //再表示
            this.pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true) ;  //キャッシュを消す
            this.pappPointa.m_Aruq2DContenaView.m2DView.invalidate() ;
            return true ;

        }catch(Throwable tr){
            AppData.SCH2(tr.toString())   ;
        }	
        return false;
    }


    /*===========================================================================
     * <p>
     * @note 重複なし追加            <br>
     * 一つづつ入力された場合の追加
     * </P><p>
     * @return 同じ座標に点があればfalse
     * </p>
     =============================================================================*/
    public boolean KanseiVector(double m_x,double m_y ,String m_TenName) {
        try {
            // -----------------------------------
            // ①初期化
            int opeCode = dcOpeCodeOneTec.OPECODE.NH3_NEW_ZAHYO_TANTEEN.getInt();    // 新規点作成コード

            IOJZukeiContent boxOne =AppData2.GetZukeidata(0);

            // -----------------------------------
            // ②新規タンテン登録
            if (boxOne.GetOnaziPoint( m_x, m_y) == true ){
                // Returning here leaves both the counter and the shape list untouched.
                return false ;
            }

            //開始時点の連番を含む点名なら連番を進める
            if( m_TenName.indexOf( this.m_startingName_holdder) != -1 )
            {
                // Advances the counter when the name contains the starting counter text, so
                // accepting the proposed name moves the next proposal on. For example, with
                // counter 12, the name "P12" raises it to 13 while "A5" leaves it. Any name
                // containing "12", such as "P120", also raises it.
                AppData2.m_MainDocument.m_TenmeiIncriRenban++;
            }

            JZukeiContent ztan2 = JZukeiContent.Make1Zukei1TantenDYNA(m_TenName, m_x, m_y, 0, opeCode);
            AppData2.GetZukeidata(0).Add_ZData(ztan2);

        } catch (Throwable tr) {
            AppData.SCH2(tr.toString());
        }
        return true;
    }



    @Override
    public void OnOK() {
        m_parentKanriClass2.popView();
    }

}
