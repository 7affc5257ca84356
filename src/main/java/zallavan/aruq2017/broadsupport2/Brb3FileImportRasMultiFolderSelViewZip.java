/*
 * Runs a file-picker screen that unzips one or up to four selected zip files into folders under
 * m_InitPathout and then reports the outcome to the caller. A tap on one grid item goes through
 * ItemSelect. The multi-open button gathers the checked items instead. Both paths first look for
 * an output folder that already exists, offer to delete it (DirectDeleteWaiter runs the deletion
 * on a worker thread behind a modal wait dialog), and otherwise ask for confirmation before
 * ZipAfterKakuninAndUnZip. That method either unzips at once or asks how to continue, and
 * OpenMultiFileExec2 does the extraction, may delete the source zips, and then shows the result
 * and either clears the selection or hands the paths to m_onCallBack2.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.jbase3;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.primitive.VolatileBoolean;
import zallavan.aruq2017.control3.GridViewRaku;
import zallavan.aruq2017.otherlibrary.zip_sub_library2020.MultiFileDecodeRoutineOP;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JInteger;

import java.io.File;
import java.util.ArrayList;

/**
 * Raster import picker limited to zip files; it is the grid's item-click listener itself.
 */
public class Brb3FileImportRasMultiFolderSelViewZip extends Brb3FileOpenCommonRaku2_raster implements AdapterView.OnItemClickListener
{
    /**
     * When true, ZipAfterKakuninAndUnZip skips the follow-up question and unzips with mode -1,
     * which sends an empty list to the callback.
     */
    boolean m_NotOpenAfterSelecter = false ;
    /**
     * Set only after a single-item unzip has started from ItemSelect; OnCancel then still notifies
     * the callback before closing.
     */
    boolean m_zipKaiotou_Flag =false ;

    public
    Brb3FileImportRasMultiFolderSelViewZip(Context context)
    {
        super(context);

        try
        {
            // Item taps go to onItemClick through the grid's own listener hook.
            GridViewRaku gridraku = (GridViewRaku) findViewById(R.id.grid_rakuview_2019);
            gridraku.setOnItemClickListener2( this );

            // Both of these buttons simply cancel the view.
            this.findViewById(R.id.filebtn2).setOnClickListener( (View v) -> {
                OnCancel() ;
            });

            this.findViewById(R.id.br2fileopen_modoru).setOnClickListener( (View v) -> {
                OnCancel() ;
            });

            m_CaptionTitleBase = "Zip解凍" ;
            // The multi-open button is made visible here, and its handler below drives the
            // multi-select unzip.
            this.findViewById(R.id.raster_zip_multiopen).setVisibility( View.VISIBLE );

            this.findViewById(R.id.raster_zip_multiopen).setOnClickListener( (View v) -> {

                GridViewRaku raku        = (GridViewRaku)this.findViewById(R.id.grid_rakuview_2019);
                ArrayList<String> SelItem   = new ArrayList<>() ;
                // Fills SelItem with the checked item names and returns how many were checked.
                int cntin    = raku.GetSelectItems(SelItem, 0);

                // 選択の制限
                if ( cntin == 0 ) { Toast.makeText(pappPointa, "選択がありません", Toast.LENGTH_SHORT).show(); return ; }
                // Only one to four checked items pass; for example, five checked items show the
                // toast and nothing is unzipped.
                if ( cntin >= 5 ) {
                    Toast.makeText(pappPointa, "４つまでしか選択できません", Toast.LENGTH_SHORT).show(); return ; }

                //同じ名前選択だとエラー
                int length  = SelItem.size() ;
                ArrayList<String>  exist_Array = new ArrayList<>();
                String allfname             = "";
                String existname            = "";
/*******************************
 0000.ZIP
 0001.ZIP -> 0001
*******************************/
                for( int ipt =0; ipt<length; ipt++) {
                    String onefname     = SelItem.get(ipt) ;
                    String onefname2    = jbase.FileCutter3(onefname,1);
                    allfname    +=  "["+onefname2+"]";

                    // Each zip name is joined to the output root to get its target folder path; a
                    // directory already at that path is collected so that unzipping never runs
                    // over it.
                    File tarfold        = new File(jbase.FileCutter3(m_InitPathout + onefname,  4));
                    if ( tarfold.exists() && tarfold.isDirectory() ) {
                        existname   += "["+onefname2+"]" ;
                        exist_Array.add(tarfold.toString() ) ;
                    }
                }

                // 存在フォルダが見つかった場合、削除して良いかを確認する
                if ( exist_Array.size() > 0 ) {
                    String onestr = existname+"\n";
                    this.DeleteKizonFolder(onestr,exist_Array );
                    return ;
                }

                String existname22  = String.format("%s\nのファイルをそれぞれ解凍します。\n(時間がかかる場合があります)", allfname) ;
                // A single file gets the shorter message without the note about time.
                if ( length  == 1 ) { existname22  = String.format("%s\nのファイルを解凍します。", allfname) ; }

                // 実際の確認メッセージ
                String kaTitle   = "解凍確認" ;
                String kaDetail = existname22 ;
                String sdcard =  jbase.CheckSDCard();
                // The title gets the MicroSD suffix whenever the output root does not begin with
                // the path from CheckSDCard.
                if ( m_InitPathout.indexOf( sdcard ) != 0 ) {
                    kaTitle   = "解凍確認(MicroSD)" ;
                }

                // 確認表示
                JAlertDialog2.showMessageType2Dismiss(pappPointa, kaTitle, kaDetail, "はい", "キャンセル",(Bundle bundle , boolean isok)-> {
                    if ( JAlertDialog2.isOk(bundle,isok) == true )
                    {
                        // The same SelItem list gathered above is unzipped, and only after the
                        // user confirms.
                        ZipAfterKakuninAndUnZip( SelItem  );
                    }
                });

            });
        }
        catch(Throwable e)
        {
            AppData.SCH2(e.toString());
        }
    }

    @Override
    public void OnCancel() {
        // エラー以外で、ZipKaiotouflagがtrueの場合はvioid呼び出し
        if ( m_zipKaiotou_Flag == true ) {
            // Sends an empty path, an empty list and code 2 before the view is popped, so the
            // caller hears about an unzip that already ran.
            m_onCallBack2.ResultSousin("", new ArrayList<String>(),2);
        }

        m_parentKanriClass2.popView();
    }


    @Override
    public void ConstractBreak_Setup()
    {
        // The extension list holds one entry, "zip"; the trailing comma adds no element.
        m_ExtArray  = new String[] {"zip",};
    }


    /**
     * Asks whether to delete the listed existing folders and reports the result; onestr is only
     * shown in the message and may be empty, as ItemSelect passes it.
     */
    private void DeleteKizonFolder(final String onestr, ArrayList<String>  modoroLists )
    {
        if(modoroLists.size()>0)
        {
            String kaTitle   = "解凍確認" ;
            String kaDetail = "解凍したフォルダが存在します。\n" + onestr + "フォルダを削除しますか？" ;

            // 掃除対象のフォルダが存在する
            JAlertDialog2.showMessageType2Dismiss(pappPointa, kaTitle, kaDetail, "はい", "キャンセル",
                    new Dismiss2.Dismiss2B(modoroLists){
                        @Override
                        public void DissmasFunction(Bundle bundle,boolean isok) {
                            if (JAlertDialog2.isOk(bundle, isok) == true) {
                                try {
                                    // フォルダの削除処理
                                    if (JAlertDialog2.isOk(bundle, isok) == true) {
                                        AppData.SCH2NoToastmm("DeleteEngine(開始");
                                        // The callback gets the value returned by DeleteEngineD,
                                        // and that value is compared with the list size: with two
                                        // folders, 2 means success and 1 gives the partial-failure
                                        // message.
                                        DirectDeleteWaiter( modoroLists, (JInteger)-> {
                                            int hhhs = modoroLists.size() ;
                                            if ( JInteger.intValue()== hhhs ) {
                                                AppData.SCH2NoToastmm("DeleteEngine(終了A");
                                                JAlertDialog2.showHai(pappPointa,"削除結果" , "削除成功しました。\n再度項目をタップしてください。");
                                            }
                                            else {
                                                AppData.SCH2NoToastmm("DeleteEngine(終了B");
                                                JAlertDialog2.showHai(pappPointa,"削除結果" , "一部、削除できませんでした");
                                            }
                                        });
                                    }
                                }
                                catch(Throwable e){
                                    AppData.SCH2(e.toString());
                                }
                            }
                        }
                    });
        }
    }

    // ファイル、フォルダ削除待ち
    protected void DirectDeleteWaiter(ArrayList<String> subFolder,Consumer<Integer>CallBack) {
        // The flag starts true and is cleared by the worker thread when deletion ends; it is
        // handed to the modal wait dialog together with the completion lambda.
        VolatileBoolean sonzai = new VolatileBoolean(true);
        JInteger modoruint = new JInteger();
        pappPointa.m_ModalToast.ToastOfDialog(
                ActAndAruqActivity.m_stcpappPointa,
                "ファイル削除",
                "お待ちください",
                sonzai,
                (JInteger)-> {
                    m_Debug++;
                    AppData.isMainThread();
                    // Passes on the count the worker stored in modoruint.
                    CallBack.accept(modoruint.GetValue());
                },
                300);
        // After a 122 ms delay a new thread runs the deletion, keeping the file work off the UI
        // thread.
        ActAndAruqActivity.m_handler.postDelayed(() -> {
            Thread th1 = new Thread( ()-> {
                try {
                    int hmtag = jbaseFile.DeleteEngineD(subFolder);
                    // The count is stored before the flag is cleared, so it is already set by the
                    // time the flag reads false.
                    modoruint.SetValue(hmtag);
                    sonzai.SetValue(false);
                }
                catch(Throwable e)
                {
                    m_Debug++ ;
                }
            });
            th1.start();
        }, 122);
        m_Debug++ ;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            GridView gvv = (GridView)parent ;
            // The first field of the tapped row is taken as the file name passed to ItemSelect.
            GridViewRaku.GridOnelineField hhaa = (GridViewRaku.GridOnelineField) gvv.getAdapter().getItem(position);
            String ttstring = hhaa.m_FiledDatas.get(0);

            this.ItemSelect(ttstring);
        }
        catch(Throwable e)
        {
            AppData.SCH2(e.toString());
        }
    }

    public void ItemSelect(String tsortFilelongName)
    {
        try {
            // m_InitPathout : フルパス(Root)

            // 拡張子がzipかを判定する
            String extType = jbase.FileCutter3(tsortFilelongName, 2);
            // compareToIgnoreCase returns 0 only for an extension equal to ".zip" in any letter
            // case, so ".ZIP" also counts.
            int bexit = extType.compareToIgnoreCase(".zip");
            String kigentimeStr = "";

            if ( bexit == 0 ) {
                File file = null;

                // 既存フォルダのチェックを行う
                file = new File(jbase.FileCutter3(m_InitPathout + tsortFilelongName, 4));

                // As in the multi-select path, an existing target folder sends the user to
                // deletion instead of unzipping.
                if ( file.exists() && file.isDirectory() ) {

                    ArrayList<String> modoroLists = new ArrayList<>();
                    modoroLists.add(file.toString());

                    // 掃除開始
                    String onestr = "";
                    DeleteKizonFolder(onestr,modoroLists );
                    return;
                }
                kigentimeStr = String.format("[%s]を解凍します。\nよろしいですか？",
                        tsortFilelongName);
            }

            // A final copy is needed so the posted lambda can capture the message.
            final String kigentimeStr2 = kigentimeStr;
            // The confirmation is posted to the activity handler rather than shown directly.
            ActAndAruqActivity.m_handler.post(() -> {
                String kaTitle   = "解凍確認" ;

                String kaDetail = kigentimeStr2 ;
                String sdcard =  jbase.CheckSDCard();
                if ( m_InitPathout.indexOf( sdcard ) != 0 ) {
                    kaTitle   = "解凍確認(MicroSD)" ;
                }

                JAlertDialog2.showMessageType2Dismiss(pappPointa, kaTitle, kaDetail, "はい", "キャンセル",
                        new Dismiss2.Dismiss2B(tsortFilelongName){
                            @Override
                            public void DissmasFunction(Bundle bundle,boolean isok) {
                                if (JAlertDialog2.isOk(bundle, isok) == true) {
                                    try {
                                        // 解凍開始
                                        String ttstring = (String)m_HolderObject ;
                                        ArrayList<String>  scv1   = new ArrayList<>() ;
                                        scv1.add(ttstring);

                                        Brb3FileImportRasMultiFolderSelViewZip.this.ZipAfterKakuninAndUnZip(scv1);
                                        // Set after the unzip call returns, and only on this
                                        // single-item path.
                                        m_zipKaiotou_Flag   = true ;
                                    } catch (Throwable e) {
                                        AppData.SCH2(e.toString());
                                    }
                                }
                            }
                        });
            });
        }
        catch(Throwable e)
        {
            AppData.SCH2(e.toString());
        }
    }

    // Zip解凍のコア部分です
    public void OpenMultiFileExec2( ArrayList<String> fileZLongName, int kaisouHoukou ) {
        AppData.SCH2NoToast("◆◇zip解凍開始◆◇");

        // Filled by UnZiptoMakeFolder and read only on failure, when its lines are joined into the
        // error dialog.
        ArrayList<String>  outputlists = new ArrayList<>() ;
        // Reads zips from m_InitPathZipsrc and writes into m_InitPathout; the lambda receives the
        // result code, the produced entries and a message list.
        new MultiFileDecodeRoutineOP().UnZiptoMakeFolder( pappPointa,
                m_InitPathZipsrc,
                m_InitPathout,
                fileZLongName,
                outputlists,
                ( resultint, stst, m_Msg2array ) -> {

                    AppData.SCH2NoToast("◆◇zip解凍終了◆◇");
                    // With the setting on, the source zips are removed only after a run that
                    // neither failed nor was cancelled.
                    if ( resultint != -1 && resultint != 0
                            && AppData.m_Configsys.GetPropBoolean("pm_propa_RasterZipAfterDel") == true ) {
                        // zip解凍後、zipファイルを直ちに削除する設定の場合
                        int zipCount = fileZLongName.size() ;
                        for (int ii = 0; ii < zipCount; ii++) {
                            // zipファイルのパス
                            String zipfilePath = m_InitPathZipsrc +fileZLongName.get(ii) ;
                            File filec = new File( zipfilePath );
                            try {
                                filec.delete();
                            } catch (Throwable e) {
                                AppData.SCH2(e.toString());
                            }
                        }
                    }

                    m_Debug++ ;
                    // -1 means failure and 0 means cancelled; any other code is handled as success
                    // below.
                    if ( resultint == -1 ) {
                        String retexth = jbase3.ArrayKetugou( outputlists, 1);
                        JAlertDialog2.showHaiDismiss( pappPointa, "開く", "失敗しました\n"+retexth,
                                (Bundle,id)->{});
                    }
                    else {
                        if ( resultint == 0 ) {
                            JAlertDialog2.showHaiDismiss(pappPointa, "開く", "キャンセルしました",
                                    (Bundle,id)->{});
                        }
                        else {
                            // メッセージボックスの表示
                            if ( m_Msg2array.size() > 0) {
                                // Only the first message is shown, and only if it is not empty.
                                if (m_Msg2array.get(0).compareTo("") != 0) {
                                    Toast.makeText(pappPointa, m_Msg2array.get(0), Toast.LENGTH_LONG).show();
                                }
                            }

                            // Mode 2 keeps the picker open: it turns off check-box mode, hides the
                            // multi-check controls, clears the selection and sends no callback.
                            if ( kaisouHoukou == 2 ) {

                                GridViewRaku gridraku = (GridViewRaku) findViewById(R.id.grid_rakuview_2019);

                                // マルチ選択状態を解除する
                                gridraku.SetCheckBoxMode(false);
                                this.findViewById(R.id.gridraku_multicheck).setVisibility(View.INVISIBLE);
                                this.findViewById(R.id.gridraku_multicheckdelete).setVisibility(View.INVISIBLE);
                                this.findViewById(R.id.gridraku_multicheckfilecnt).setVisibility(View.INVISIBLE);
                                gridraku.selectionClear();

                                return;
                            }


                            if (m_onCallBack2 != null) {
                                int kaiCount = fileZLongName.size();
                                // Unchecked cast of the unzip result to a list of strings.
                                ArrayList<String> retsz = (ArrayList<String>)stst ;

                                // Mode -1 (no follow-up question asked) reports only the output
                                // root with an empty list; any other mode also passes the unzip
                                // result list.
                                if ( kaisouHoukou == -1 ) {
                                    m_onCallBack2.ResultSousin(m_InitPathout, new ArrayList<>(), 2);
                                }
                                else {
                                    m_onCallBack2.ResultSousin(m_InitPathout, retsz , 2);
                                }

                                // The view is closed through OnOK only when a callback exists;
                                // otherwise it stays open.
                                this.OnOK();
                            }
                        }
                    }
                });
    }

    private void ZipAfterKakuninAndUnZip(ArrayList<String> fileZLongName)
    {
        // With this flag set, the three-way question is skipped.
        if ( m_NotOpenAfterSelecter == true ) {
            // 選択後開かない
            // ZIP解凍コア部分
            this.OpenMultiFileExec2( fileZLongName,  -1 );
            return;
        }

        // ここはCallback
        String titlks = "確認";
        String dd = "ただちにラスタを開きますか？";
        // The choice made in this three-button dialog arrives as kaisou and is passed on unchanged
        // as the mode for OpenMultiFileExec2.
        JAlertDialog2.showMessageType3B2_3(
                this.pappPointa, titlks, dd, "はい", "ラスタ選択に戻る", "Zip解凍を続ける", false, kaisou -> {
                    try {
                        this.OpenMultiFileExec2(fileZLongName, kaisou);

                    } catch (Throwable e4) {
                        AppData.SCH2(e4.toString());
                    }
                });
    }

}
