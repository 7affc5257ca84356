package zallavan.broadsupport3;

import android.content.Context;
import android.os.Handler;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.PointExtraP;
import zallavan.aruq2026.util.NaviPointArrayUtil;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;

/**
 * @note 目標点の新規作成・再編集ダイアログです。
 */
public class Brb3ZPopBreakSetEdit3NewtenNv extends Brb3ZPopBreakSetEdit3{

    /**
     * Passed by reference to SetTitle2019 in the constructor, so the rows added later by
     * SetInitialDipsData or OnLayoutInitialAfter are the ones the base draws.
     */
    private ArrayList<Br2ZPopBreakSetEdit3Set>  dscreensetup_datas = new ArrayList<Br2ZPopBreakSetEdit3Set>() ;

    // 再編集(0以上)か新規(負数)かの判定
    private int m_ReEditIndex = -1;

    public Brb3ZPopBreakSetEdit3NewtenNv(Context appContext)
    {
        super(appContext );
        String dlgnamecaption =  "新規目標点作成" ;
        // Nothing is drawn yet, and the list is still empty at this point.
        super.SetTitle2019( dlgnamecaption, this.dscreensetup_datas   ) ;
    }

    // 表示する初期値と再編集のインデックス（新規なら負数）を設定する
    public void SetInitialDipsData(String name,double x,double y,double z,int index2_minus1mosi_new) {
        // Must be called before the layout hook runs, because after that the rows are already
        // drawn. Values are shown with three decimals, so x 12.5 appears as 12.500. Only the first
        // four entries are drawn, so a second call adds rows that never show.
        m_ReEditIndex = index2_minus1mosi_new ;

        this.dscreensetup_datas.add(
                new Br2ZPopBreakSetEdit3Set( "点名",name ) );
        this.dscreensetup_datas.add(
                new Br2ZPopBreakSetEdit3Set( "X" ,String.format("%.3f",x) ));
        this.dscreensetup_datas.add(
                new Br2ZPopBreakSetEdit3Set( "Y" ,String.format("%.3f",y) ));
        this.dscreensetup_datas.add(
                new Br2ZPopBreakSetEdit3Set( "Z" ,String.format("%.3f",z)) );
    }

    @Override
    protected void OnLayoutInitialAfter() {
        try{

            //自動命名の命名値を決　----------------------------------------

            //点名の頭文字を想定　ｐと　数値の組み合わせ　　9999とか
            String m_AutoNameHeadOfNAVI = AppData.m_Configsys.GetPropString("m_AutoNameHeadOfNAVI");

            //最後の連番を取り出す。該当なしの場合は開始値
            int shraname = 0;

            //最後の連番を取り出す
            IOInitPointOption wRayer = AppData2.GetInitionPointData();

            // Asks the point data for the highest number used after the prefix, where -1 means
            // none. For example, prefix N with N1 to N5 present gives 5, so the proposed name is
            // N6. With no match the start is 0 or 1, according to tanname_renban_start0.
            int str1 =wRayer.MaxHeaddTenname( m_AutoNameHeadOfNAVI, true);
            //該当なしの場合は自動－１が戻ってくる
            if(str1 != -1)
            {
                shraname = str1+1;
            }else
            {
                // 連番数字チェックを行う
                boolean m_tanname_renban_start0 = AppData.m_Configsys.GetPropBoolean("tanname_renban_start0");
                //０スタートの場合は０から
                if(m_tanname_renban_start0) shraname = 0;
                //それ以外は１から
                else shraname = 1;

            }

            String TenNameA = String.format("%s%d", m_AutoNameHeadOfNAVI,shraname);

            //初期値が未設定なら新規用のデータセットを追加
            if( dscreensetup_datas.size() == 0){
                this.dscreensetup_datas.add(
                        new Br2ZPopBreakSetEdit3Set( "点名",TenNameA ) );
                this.dscreensetup_datas.add(
                        new Br2ZPopBreakSetEdit3Set( "X" ,"") );
                this.dscreensetup_datas.add(
                        new Br2ZPopBreakSetEdit3Set( "Y" ,"") );
                this.dscreensetup_datas.add(
                        new Br2ZPopBreakSetEdit3Set( "Z" ,"") );
            }


        }catch(Throwable tr){
            AppData.SCH2(tr.toString())   ;
        }

        // Called outside the try, so the base still draws the rows even when naming fails. It must
        // run after the list has been filled.
        super.OnLayoutInitialAfter() ;
    }

    /**
     * @param Xparams[0] :名前
     * @param Xparams[1] :X
     * @param Xparams[2] :Y
     * @param Xparams[3] :Z
     * @note バリデートで成功した場合に実行 
     *  点の重複にチェックを加えた <BR>
     *  新規・再編集を区分してKansei２つの振り分け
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
            double yd = jkeisan.suti_cut( Double.parseDouble( dlgYK ), 3, 1  ) ;
            double zn = jkeisan.suti_cut( Double.parseDouble( dlgZN ), 3, 1 ) ;

            // m_ReEditIndex comes from SetInitialDipsData. The default of -1, or any other
            // negative value, selects the add path.
            if( m_ReEditIndex >= 0 ){
                ArrayList<PointExtraP> ad = NaviPointArrayUtil.getNaviArray();
                if(ad==null) {
                    JAlertDialog2.showHai(pappPointa,"確認","目標点配列が取得できません。");
                    return	 false ;
                }
                //再編集の場合は既存点を上書き

                String message = "" ;
                int kansei_i = -1 ;
                // The result codes are 1 written, -1 another point already at this XY, 0 exception
                // while writing, and -2 missing array, out-of-range index or null entry. Every
                // code except 1 shows its message and keeps the form open.
                switch (kansei_i = KanseiVectorReEdit_Array(ad, xd, yd, zn ,dlgTenName)) {
                    case   1:
                        // 再編集の場合ReDraw不要
                        break;
                    case -1:
                        message = "同じ座標上にすでに点があります。" ;
                        break ;
                    case 0:
                        message = "その他のエラー" ;
                        break ;
                    case -2:
                        message = "既存点探索に失敗" ;
                        break ;
                }
                if(message.compareTo("") != 0){
                    JAlertDialog2.showHai(pappPointa,"確認", message );
                    return	 false ;
                }

            }else{
                ArrayList<PointExtraP> ad = NaviPointArrayUtil.getNaviArray();
                if(ad==null) {
                    JAlertDialog2.showHai(pappPointa,"確認","目標点配列が取得できません。");
                    return	 false ;
                }
                if(false == this.KanseiVector_Array(ad,xd, yd, zn ,dlgTenName)){
                    JAlertDialog2.showHai(pappPointa,"確認","同じ座標上にすでに点があります。");
                    return	 false ;
                }
                //最初の1点の場合は再計算して再描画
                if(ad.size() == 1 ){
                    // A size of 1 after the append means the array was empty before, so the view
                    // recalculates before the common redraw below.
                    this.pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn2018() ;
                }
            }

            //自動保存
            String actionName =  "目標点追加直後";
            if( this.m_ReEditIndex >= 0 )actionName = "目標点変更後";

            // Runs for both paths once the array has changed, with a label naming which action
            // triggered the save.
            pappPointa.DocumentSaveBackupStCallB( actionName, null);

            //再表示（表示・サイズ変更のみ）
            this.pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true) ;  //キャッシュを消す
            this.pappPointa.m_Aruq2DContenaView.m2DView.invalidate() ;

            /************************
             *
             * 閉じた時に指定のイベントを呼び出す
             * ************************/
            if(m_windowcloseCallBack != null) {
                // Posting defers the callback until this click handling returns, so it runs after
                // onClick has called OnOK and the view has been popped.
                m_handler.post(() -> m_windowcloseCallBack.CallbackJump(1) );
            }

            // True lets onClick call OnOK, which closes the form.
            return true ;

        }catch(Throwable tr){
            AppData.SCH2(tr.toString())   ;
        }	
        //OKメニューは閉じない
        return false;
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs this
     * view, so posted callbacks run on that thread.
     */
    Handler m_handler = new Handler() ;
    /**
     * Set by the caller to learn how the form closed: CallbackJump(1) after a successful OK and
     * CallbackJump(0) on cancel. Null means no notification.
     */
    public JSimpleCallback m_windowcloseCallBack = null;



    /**
     * @note 重複がなければ新規の目標点を追加する
     * @param naviArray : ナビアレイ ( = 編集中である既存の配列）
     * @param m_x :x値
     * @param m_y :Y値
     * @param m_z :Z値
     * @param m_TenName :頂点点名
     */
    public boolean KanseiVector_Array(ArrayList<PointExtraP> naviArray,double m_x,double m_y,double m_z,String m_TenName ) {
        // Returns false for a missing array, for a point already at the same X and Y, or when an
        // exception is caught. Only a successful append returns true.
        if(naviArray==null) return false;
        try {
            //入力した座標に重複点があるかどうかを調べる
            //重複点があれば終了
            int m_SearchIndex_NaviArray = PointExtraP.GetSearchFromXY(naviArray, m_x,m_y);
            //見つかればfalse
            if( m_SearchIndex_NaviArray != -1 )	return false ;

            //先ほど調べた重複点が存在しなければ新規に作成
            PointExtraP tempAg = new  PointExtraP(m_x,m_y) ;
            tempAg.m_z = m_z ;
            // The name is trimmed before storing, and every point added here gets m_knid 2.
            tempAg.m_TenName = m_TenName.trim() ;
            tempAg.m_knid = 2;

            naviArray.add( tempAg );

            //エラーなしの信号を返す
            return true ;
        } catch (Throwable tr) {
            AppData.SCH2(tr.toString());
        }
        return false ;
    }

    //再指定のポイントオーバライド用
    public int KanseiVectorReEdit_Array(ArrayList<PointExtraP> naviArray,double m_x,double m_y,double m_z,String m_TenName ) {
        if(naviArray==null) return -2;
        try {
            // --------------------------------------------------
            // インデックスの範囲確認
            final int  edt_index = m_ReEditIndex ;
            // Rechecked here because this public method reads the field directly. A negative or
            // too-large index returns -2 without any change.
            if( edt_index < 0 ) return -2;
            if( edt_index >= naviArray.size() ) return -2;

            // --------------------------------------------------
            // 重複処理（自分自身を除外した場所で判定）
            if( NaviPointArrayUtil.existsSameXYExceptIndex(naviArray, m_x, m_y, edt_index) )
                return -1;

            // --------------------------------------------------
            // 該当インデックスの要素を上書き
            PointExtraP daP = naviArray.get(edt_index);
            // Reached only when no other index holds this X and Y. The edited index itself is
            // skipped, so saving without moving the point, for example only renaming index 3, is
            // accepted.
            if( daP ==null) return -2;

            // Fields are written in place on the shared array entry, so the change is visible
            // without re-adding it. The name is stored as entered, not trimmed as in
            // KanseiVector_Array.
            daP.m_x = m_x ;
            daP.m_y = m_y ;
            daP.m_z = m_z ;
            daP.m_TenName = m_TenName  ;

        } catch (Throwable tr) {
            AppData.SCH2(tr.toString());
            return 0;
        }
        return 1 ;
    }


    @Override
    public void OnCancel() {
        // The view is popped first, and the posted callback with 0 runs after this call returns.
        m_parentKanriClass2.popView();

        /***********
         * 閉じた時に指定のイベントを呼び出す
         */
        if(m_windowcloseCallBack != null) {
            m_handler.post(() -> m_windowcloseCallBack.CallbackJump(0) );
        }
    }


}
