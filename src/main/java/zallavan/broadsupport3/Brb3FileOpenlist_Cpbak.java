/*
 * Lists compass backup files and restores a chosen one into compass input. When layout setup
 * finishes, the list is filled from a backup folder and its aruq_backup subfolder, then sorted and
 * shown. The open button asks for confirmation, then reads the file into a table and checks that
 * its start point exists in drawing 0. It then starts the compass operation, installs the table as
 * the editing data and pushes either the re-edit or the new-input view.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.AppDataFileLib.JFileSearch2;
import zallavan.andaruq.AppDataFileLib.fileSortSystem;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininputReEdit;
import zallavan.aruq2017.operation3.cmHen3CompassSOperation;

import selleNo.ChildDialog.JAlertDialog2;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.ArrayList;

public class Brb3FileOpenlist_Cpbak
    extends Brb3FileOpenlist_2sedai
{
//=================================================================
//ファイルオープンリスト

    public

    Brb3FileOpenlist_Cpbak(Context context){

        // Any Throwable here, including a failed cast of a context that is not an
        // ActAndAruqActivity, is only logged, so the view can be built with pappPointa unset.
        super(context);

        try {

            pappPointa = (ActAndAruqActivity) context;

            //このViewを独自で作るときはこいつが必要
            View.inflate(context, R.layout.brb3_fileopenlist_cpbak, this);

            Brb3FileOpenlist_kiso_Constracta2();

            m_Debug++;

        }catch (Throwable e){AppData.SCH2(e.toString());}

    }

    @Override
    protected void OnLayoutInitialAfterEXT(){


        try {

            // Runs after layout so the list and adapter exist before makeAdapter fills them.
            ChangeFileSyubetuOfTheBackuupFilesCps("cpbak");

        }catch (Throwable e){AppData.SCH2(e.toString());}


    }



//*************************************************************
//* バックアップ復旧の場所はここを変更
    public
    void ChangeFileSyubetuOfTheBackuupFilesCps(String FPref){

        //拡張子設定
        m_ExtArray[0] = FPref;

        // m_InitPath is also the base that OpenEvent joins with the chosen key, so every listed
        // name must stay relative to it.
        String DodataDir = AppData.DocumenBackupDataFolder+"/cps_input/";
        m_InitPath = jbaseFile.CheckInternalSDCard() + DodataDir;

        StringBuilder sbrData    = new StringBuilder();
        // The same sbrData builder is passed to both searches and is not read afterwards.
        m_FileListProtter0 = JFileSearch2.FileRetrySearch(m_InitPath, m_ExtArray, sbrData);
        m_FileListProtter0.size();



        //* よけいな条件を設定=======================================
        ArrayList<JFileSearch2.JFileStruct3> fslWORK
            = JFileSearch2.FileRetrySearch(m_InitPath + "aruq_backup/", m_ExtArray, sbrData);

        //　よけいなファイル名のを排除
        for(int ii = fslWORK.size() - 1; ii != -1; ii--) {


            // The loop walks from the end so that remove(ii) only shifts entries already visited;
            // a forward loop would skip the element after each removal.
            if(!isBackFile(fslWORK.get(ii).m_filename)) {
                fslWORK.remove(ii);
                continue;
            }

            // Entries that pass get the subfolder prefix. For example "x.cpbak" becomes
            // "aruq_backup/x.cpbak", so m_InitPath + key resolves into the subfolder when opened.
            fslWORK.get(ii).m_filename ="aruq_backup/"+ fslWORK.get(ii).m_filename;

        }
        // Root-folder entries come first here, but the sort below sets the final order.
        m_FileListProtter0.addAll(fslWORK);

        //--------------------------------------------------------

        //* 検索結果を並べ替えて表示＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
        m_FileListProtterKensakukekka.clear();
        // The result list is rebuilt from scratch on each call, so repeated calls do not duplicate
        // entries.
        m_FileListProtterKensakukekka.addAll(m_FileListProtter0);
        m_FileListProtterKensakukekka = fileSortSystem.SortEngine(m_FileListProtterKensakukekka);
        makeAdapter(1.0);


        m_Debug++;

    }



    //**********************************************************************************
//* 開くボタンで開くイベント
//* 確認ダイアログ


    @Override
    public void OpenEvent(String strKeyID) {

        // The path is fixed before the dialog, so the callback opens the file that was listed even
        // if m_InitPath changes later.
        String fullfilename = m_InitPath + strKeyID;
        m_Debug++;

        JAlertDialog2.showMessageType2Dismiss(pappPointa,
                "バックアップファイルを開く",
                "[" + strKeyID + "]\n" + "を開いてよろしいですか？\n" + "(バックアップを開いている入力中のバックアップは作成されません)",
                "OK", "キャンセル",
                ((pData, pyy) -> {

                    // The tap lock and the checkbox are reset on both OK and Cancel, before the
                    // button is tested.
                    m_MulicTapDisableFlag = false;

                    if(mCheakOffVT != null)
                        mCheakOffVT.setChecked(false);


//--------------------------------------------------------------------------------------

                    if (JAlertDialog2.isOk(pData, pyy)) {


                        StringBuilder sbrErr = new StringBuilder();

                        // An error dialog appears only on a false result; the path where the
                        // compass operation fails to start returns true and shows just a toast.
                        if( !ReadDocumentSaveUpdateNonDisp_AndErrcheck2026(
                                fullfilename,
                                sbrErr) ){
                            JAlertDialog2.showHai(pappPointa, "復旧処理停止", sbrErr.toString());
                        }

                    }

                })
        );
    }




//--------------------------------------------------------------------------------------
    public boolean ReadDocumentSaveUpdateNonDisp_AndErrcheck2026(String filename, StringBuilder pErr){

        try{

            //* ここでは本コンパスファイルだけの読み込みを行うので、コンパスデータファイルは考慮しない
            CpsTableAndroid table_temp =
                    new CpsTableAndroid();

            // Layout: one byte, one long (both read and unused here), then the table body read by
            // ReadSVTh.
            FileInputStream in_kcf =
                    new FileInputStream(filename);

            DataInputStream st_stream_kcf =
                    new DataInputStream( in_kcf );

            //* ヘッダー（読み飛ばし）
            byte dataMAKE = st_stream_kcf.readByte();

            long accessID_Cps = st_stream_kcf.readLong();

            table_temp.ReadSVTh(st_stream_kcf, 0.0);

            jbaseFile.allClose(st_stream_kcf, in_kcf);

            //* 開始点の始点ＢＰｓｔｒｉｎｇＩＤは図面に存在してるか確認
            int Zuid = 0;

            // The start point is looked up by its ID string in drawing 0; a null apex aborts
            // before any state is changed.
            if (!(AppData2.GetZukeidata(Zuid).GetApexFromBspstring(table_temp.m_StartPoint.getID())
                    != null)) {

                // The coordinates are formatted to three decimals, so a point at (12.5, 3) prints
                // as (12.500 , 3.000).
                pErr.append("コンパスの開始点\n"+
                        String.format("(%.3f , %.3f)\n", table_temp.m_StartPoint.m_x, table_temp.m_StartPoint.m_y)+
                        "がこの図面に存在しないので、復旧処理はできません。");
                return false;

            }




            //* 払い出し復旧準備＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
            OnOK();



            //* //ｺﾝﾊﾟｽ編集（新規ｺﾝﾊﾟｽ入力用）コマンド====================
            if( pappPointa.GetCadScreenFromBroad2().CommandProces_CompassStartOperation() == 1){

            }else{
                //失敗時　排出された場合は一応ここまで　
                Toast.makeTextPostShow(pappPointa, "コンパス入力遷移への失敗", 0);
                // Returns before the table is installed, so editing data stays unchanged.
                return true;
            }

            // This must follow the successful start of the operation, because the strategy cast
            // below relies on the compass operation being current.
            AppData2.SetEdittingCompassData(table_temp);

            //***************************************************************************
            CpsTableAndroid cpsTable =
                AppData2.GetEdittingCompassData();

            cmHen3CompassSOperation strategyCps =
                (cmHen3CompassSOperation)pappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2();

            JDPoint compassPoint = null;
            JDPoint compassPoint2 = null;

            // Points are copied into new JDPoint objects; the end point is optional and stays null
            // when the table has none.
            compassPoint = new JDPoint(cpsTable.m_StartPoint.m_x, cpsTable.m_StartPoint.m_y);

            if (cpsTable.m_EndPoint != null)
                compassPoint2 = new JDPoint(cpsTable.m_EndPoint.m_x, cpsTable.m_EndPoint.m_y);

            //* ＪＳＯＮ 保存 準備 リカバリーは２点まで
            strategyCps.SetBackupOutputPrepare(compassPoint, compassPoint2);


            CpsTableAndroid Get_OneTable = AppData2.GetCompassData().GetCpsTableAndroidFromTableID(cpsTable.m_TableID);

            // A table ID already present in the compass data means an existing compass, which is
            // reopened in re-edit mode; otherwise the new-input view is used.
            if (Get_OneTable != null){

                pappPointa.m_axBroad3Change.PushView(Brb3CompassMaininputReEdit.class.getName(), true);
            }else{

                pappPointa.m_axBroad3Change.PushView(Brb3CompassMaininput.class.getName(), true);
            }


            //* ＪＳＯＮ復旧ルートではない＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
            pappPointa.GetCompassInputFromBroad2().m_SaveBreakFlagSUND = true;

        }catch (Throwable e){
            // Exception text goes to pErr so OpenEvent shows it in the stop dialog.
            pErr.append(e.toString());
            AppData.SCH2( e.toString());
            return false;
        }

        return true;

    }

}
