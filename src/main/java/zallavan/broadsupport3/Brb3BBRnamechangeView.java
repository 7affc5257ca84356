/*
 * Picks the name for an output file kept in the vector-import folder on storage. After layout,
 * FalinameCheck_kaburikaihi derives a free name from m_fullPath and m_lay_number, and that name
 * fills both the automatic-name label and the edit field. The user confirms either name. Each is
 * validated by fileUseenable_check, and a typed name that already exists with the back-layer
 * extension first needs an overwrite confirmation. Processexecute records the result in
 * m_OutSideFileNames[0], then OnOK pops the panel and posts m_endCallBack 400 ms later. Callers
 * set m_fullPath and the callbacks before layout.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseFile;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.util.ArrayList;

public class Brb3BBRnamechangeView extends AxViewBase3 implements View.OnClickListener {
    ActAndAruqActivity pappPointa = null;
    public JSimpleCallback m_endCallBack = null;
    public JSimpleCallback m_endCancelCallBack = null;
    /**
     * This is passed as layType. Left at 0, it appends "_レイヤ1" to the derived name; -1 suppresses
     * the suffix.
     */
    int m_lay_number = 0;
    public String m_fullPath = "";

    //かびりわけ出力したファイル名のデータ
    public String[] m_OutSideFileNames = {"","","",""};

    public Brb3BBRnamechangeView(Context context) {
        super(context);
        pappPointa = ((ActAndAruqActivity) context);
        try {
            LayoutInflater inflater = (LayoutInflater) pappPointa.getLayoutInflater();
            inflater.inflate(R.layout.brb3_bbr_namechange, this);
            // ViewGroups skip onDraw by default, and this call turns drawing back on for this
            // view.
            this.setWillNotDraw(false);
            this.findViewById(R.id.bbr_name_change_autoname_ok).setOnClickListener(this);
            this.findViewById(R.id.bbr_name_change_ope_name_ok).setOnClickListener(this);
            this.findViewById(R.id.idcancel).setOnClickListener(this);
        } catch (Throwable ex2) {
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing();
    }




    /**
     * 名前の重複を調べて使用していい名称があればそれを返す
     * @param targerNameBase 元となる名称（レイヤ名をつけるか選択したファイル名の完全パス）
     * @param layType レイヤー名をつける場合は0から始まるレイヤータイプ。必要ない場合は-1
     * @param msg エラーメッセージを返す
     * @return 使用可の名称を返す。使用できない場合は空文字を返し、エラーメッセージがあればmsgに追加する
     */
    public static String FalinameCheck_kaburikaihi(String targerNameBase, int layType, StringBuilder msg){
        String name = jbaseFile.FileCutter3(targerNameBase,1);
        // With the cut name "abc" and layType 2, the name becomes "abc_レイヤ3".
        if( layType != -1 ){
            //レイヤタイプ別の名称に変更する際は名前の後ろにレイヤー名を追加する
            name = name + "_レイヤ" + (layType + 1);
        }
        String vector_dir = jbase.CheckSDCard()+ AppData.VECTOR_IMPORT +"/";
        String fullPath = vector_dir + name;      //拡張子抜きのパスができる
        //作ったパスをもとに重複しない名称を探す
        String kabutorinamearea = fullPath;
        // The first candidate has no number. If abc.EXT exists, the search tries abc$2.EXT, then
        // abc$3.EXT, and so on, where EXT is AppData.DATA_BACKLAYER_EXT. The loop has no upper
        // bound and exits only through a return.
        int mobCount = 1;
        File fp;
        while (true) {
            String exitstestStr = "";
            if( mobCount == 1 ) {
                exitstestStr = String.format("%s.%s", kabutorinamearea, AppData.DATA_BACKLAYER_EXT);
            }else{
                //２つ目からは「名前$番号.拡張子」の形にする
                exitstestStr = String.format("%s$%d.%s", kabutorinamearea ,mobCount, AppData.DATA_BACKLAYER_EXT);
            }
            fp = new File(exitstestStr);
            if (fp.exists()) {
                mobCount++;
            }else{


                //ファイルが実作成できるか調べてみる
                jbase.SaveTextFileAll(fp.getPath(), "123");

                // The probe file written just above tests storage access. If it still doesn't
                // exist, the search returns "" with a message; otherwise the probe is deleted so
                // the name stays free for the real output.
                if( fp.exists() == false ){
                    msg.append("ストレージへのアクセスに失敗しました。(2)");
                    return "";
                }else{
                    jbase.deleteFile(fp.getPath());
                }
                String resultStr = jbaseFile.FileCutter3( fp.getPath() ,1);
                // The free name must also pass the character and creatability checks, or "" is
                // returned.
                if( fileUseenable_check( resultStr, msg ) == false ){
                    return "";
                }

                return resultStr;
            }
        }
    }



    @Override
    protected void OnLayoutInitialAfter() {
        StringBuilder msg = new StringBuilder();
        String nowOutPutName = FalinameCheck_kaburikaihi( m_fullPath, m_lay_number, msg );
        // The dialog shows only for an empty result with a message. The fields are filled either
        // way, with whatever FileCutter3 gives for an empty name when none was found.
        if( nowOutPutName.compareTo( "" ) == 0 && msg.toString().compareTo("") != 0) {
            JAlertDialog2.showHai(pappPointa, "確認", msg.toString());
        }

        String nameONly = jbaseFile.FileCutter3( nowOutPutName, 1);
        //そのファイル名をセットする
        TextView autoName = (TextView) findViewById( R.id.bbr_name_change_autoname );
        autoName.setText( nameONly );
        EditText operterName = (EditText) findViewById( R.id.bbr_name_change_ope_name_edt);
        operterName.setText( nameONly );
    }

    @Override
    public void onClick(View view) {
        try {
            int viewid = view.getId();

            StringBuilder msg = new StringBuilder();
            if (viewid == R.id.bbr_name_change_autoname_ok) {


                //自動命名ボタンがおされた
                TextView autoNamev = (TextView) findViewById( R.id.bbr_name_change_autoname);

                // There is no overwrite prompt on this path, because the label holds the name that
                // was found free when the panel was laid out.
                if( fileUseenable_check( autoNamev.getText().toString(), msg) == false ){
                    JAlertDialog2.showHai( pappPointa, "確認", msg.toString() );
                    return;
                }


                Processexecute( 0, jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + autoNamev.getText().toString());

            } else if (viewid == R.id.bbr_name_change_ope_name_ok) {
                //自分で命名ボタンがおされた
                EditText opeNamev = (EditText)findViewById( R.id.bbr_name_change_ope_name_edt);

                if( fileUseenable_check( opeNamev.getText().toString(), msg) == false ){
                    JAlertDialog2.showHai( pappPointa, "確認", msg.toString() );
                    return;
                }


                //この名前で終了する
                String file_fullPath =  jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + opeNamev.getText().toString();

                //上書き警告を行う
                String urapath = file_fullPath;
                // The overwrite test uses the same back-layer extension that the free-name search
                // checks, not the ".bbr" that Processexecute adds.
                File fp = new File(urapath + "." + AppData.DATA_BACKLAYER_EXT);
                if (fp.exists()) {
                    JAlertDialog2.showMessageType2Dismiss(pappPointa, "上書き", "同一のファイル名が存在します。\n上書きしてよろしいですか？\n（他のsmrが参照使用している場合、影響が出ます）", "はい", "キャンセル", (arg1, arg2) -> {
                        if (JAlertDialog2.isOk(arg1,arg2) == true) {

                            //要求どおり上書き実行
                            Processexecute(0, urapath);
                        }
                    });
                    // The return makes Processexecute run only from the dialog's OK branch, never
                    // straight after the prompt is shown.
                    return;
                }

                Processexecute( 0 ,file_fullPath );

            } else if( viewid == R.id.idcancel ){
                OnCancel();
            }
        }catch (Throwable e) {
            AppData.SCH2( e.toString() );
        }
    }

    @Override
    public void OnCancel(){
        // The panel is popped first, and the cancel callback then runs 400 ms later on the
        // activity's handler with 0. OK uses the same pattern but passes 1.
        m_parentKanriClass2.popView();
        if( m_endCancelCallBack != null ) {
            ActAndAruqActivity.m_handler.postDelayed(() -> m_endCancelCallBack.CallbackJump(0), 400);
        }
    }
    @Override
    public void OnOK(){
        m_parentKanriClass2.popView();
        if( m_endCallBack != null ) {
            ActAndAruqActivity.m_handler.postDelayed(() -> m_endCallBack.CallbackJump(1), 400);
        }
    }

    /**
     * SMRにおけるファイル名称が適切かどうか調べる
     * @param curFileName 調べるファイル名称
     * @param msg エラーメッセージを追加する
     * @return True:使用可,False:エラー
     */
    private static boolean fileUseenable_check(String curFileName, StringBuilder msg){
        String ng_check = "";
        // The checks run in order, and the first failure returns false: usable characters, the
        // hyphen, characters a PC cannot use, then emptiness, periods, and a probe file.
        if( jbaseFile.FileNameUseablenameCharactor( curFileName, null ) == false ){
            ng_check = "この名称は使用できません";
        }

        if( ng_check.compareTo("") != 0 ){
            msg.append( ng_check );
            return false;
        }
        if( curFileName.indexOf("−") != -1 ){
            msg.append( "\nUNIコードハイフンが使用されています。" );
            return false;
        }

        //PCで使用できない文字が含まれていないかどうか調べる
        int idx = jbaseFile.FileNameUseablenameCharactorC2(curFileName);
        if( idx != -1 ){
            // The index is reported 1-based, so a bad first character (idx 0) gives "1文字目".
            msg.append( String.format("ファイル名の%d文字目はPCでは使用できません(CODE-312F)", 1 + idx) );
            return false;
        }

        // Setting isOkINputSTR to true marks the name as rejected. An empty name or one containing
        // "." is rejected without a probe.
        boolean isOkINputSTR = false;
        if( curFileName.length() == 0 ){
            isOkINputSTR = true;
        }
        if( isOkINputSTR == false ){
            //ピリオドを含む名称は使えない
            if( curFileName.indexOf(".") != -1 ){
                isOkINputSTR = true;
            }
        }

        if( isOkINputSTR == false ){
            //試しにファイルを作成できるか調べる
            String param = AppData.GetDataFolder() + curFileName + ".tst001";
            // A failed probe write in the data folder rejects the name. A successful one is
            // deleted so nothing is left behind.
            if( jbase.SaveTextFileAll(param,new ArrayList<String>()) == false ){
                isOkINputSTR = true;
            }else{
                File fp = new File( param);
                fp.delete();
            }
        }



        if( isOkINputSTR == true ){
            msg.append(msg);
            return false;
        }
        return true;
    }

    void Processexecute( int lay ,String exportPath ){
        // Slot 0 is filled before OnOK, so the end callback, posted 400 ms later, finds it set.
        // The lay argument is not read.
        m_OutSideFileNames[0] = jbaseFile.FileCutter3( exportPath  + ".bbr" , 3);


        OnOK();
    }

}
