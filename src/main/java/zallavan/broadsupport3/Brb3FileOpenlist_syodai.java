/*
 * Shows a list of files from one data folder that match a chosen extension, and lets the user
 * re-list, filter, inspect, copy, delete and rename them. A disk scan fills a master list,
 * m_FileListProtter0. A second list, m_FileListProtterKensakukekka, holds the subset that is
 * shown: it is sorted, then turned into adapter rows by makeAdapter_sub_installer. Both lists hold
 * the same entry objects, so detail info attached through one list is visible through the other.
 * Filtering and detail loading run on the UI thread for fewer than 40 files, and otherwise on a
 * worker thread watched by a progress waiter.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppDataF2;
import zallavan.andaruq.AppDataFileLib.JFileSearch2;
import zallavan.andaruq.AppDataFileLib.fileSortSystem;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.JProgressBarWaiter;
import zallavan.aruq2017.base3.smallpac.jbaseFile;

import selleNo.be.hm.primitive.JBoolean;
import selleNo.be.hm.primitive.JInteger;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import renraLin.fileopen.AdapterOfCustomFile;
import renraLin.fileopen.AdapterOfCustomFile_InterData;

public class Brb3FileOpenlist_syodai extends Brb3FileOpenlist_kiso implements View.OnClickListener, AdapterOfCustomFile.OnItemClickListenerR {
    static int m_Debug;

    /**
     * Folder prefix that every file name is appended to directly, with no separator added. It is
     * reset to AppData.GetDataFolder() by ChangeFileSyubetu modes 0 and 2.
     */
    String m_InitPath;
    /**
     * Extension filter passed to the scan. It starts as a single "*" entry and is replaced by a
     * one-element array in ChangeFileSyubetu.
     */
    String[] m_ExtArray = new String[]{"*"};
    /**
     * Full result of the last disk scan. It is replaced, not cleared, on each refresh, so earlier
     * references to the old list go stale.
     */
    ArrayList<JFileSearch2.JFileStruct3> m_FileListProtter0 = new ArrayList<JFileSearch2.JFileStruct3>();//ファイルこれくしょん　０
    /**
     * Subset currently shown, which is what the adapter rows and the index-based
     * copy/delete/rename callbacks read. It is rebuilt from m_FileListProtter0 by refresh, search
     * and detail runs.
     */
    ArrayList<JFileSearch2.JFileStruct3> m_FileListProtterKensakukekka = new ArrayList<JFileSearch2.JFileStruct3>();//検索結果のファイルこれくしょん

    public String m_saveFilename = "";//保存ファイル名
    /**
     * Lets the first refresh call Initsort() instead of SortEngine. It is set only after Initsort
     * returns without throwing.
     */
    boolean m_initSortHaiei = false;//初回ソート済みか

    /**
     * The context must be an ActAndAruqActivity: the first cast sits outside the try, so any other
     * context makes the constructor throw ClassCastException.
     */
    public Brb3FileOpenlist_syodai(Context context) {//コンストラクタ
        super(context);
        m_InitPath = "";
        pappPointa = (ActAndAruqActivity) context;
        try {
            pappPointa = (ActAndAruqActivity) context;
            //継承されたときには画面作成はサブクラス側で行う
            if (getClass().getName().compareTo(Brb3FileOpenlist_syodai.class.getName()) == 0 ||
                    getClass().getName().compareTo(Brb3FileOpenlist_2sedai.class.getName()) == 0) {
                // The layout is inflated only when the runtime class is exactly this class or
                // Brb3FileOpenlist_2sedai. Any other subclass must build its own view before it
                // relies on findViewById.
                inflate(context, R.layout.brb3_fileopenlist_syodai, this);
                Brb3FileOpenlist_kiso_Constracta2();//画面作成の掃除
            }
            m_Debug++;
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }


    /**
     * Drops the entry named filename from both lists and, when filedele is true, deletes
     * m_InitPath + filename from disk. Only the last matching entry in each list is removed,
     * because each loop scans from the end and breaks on the first hit.
     */
    private void deleteOfMainListData(String filename, boolean filedele) {
        AppData.SCH2NoToastmm("deleteOfMainListData start#" + filename);
        boolean flag1 = false;
        // Counting down to -1 keeps the loop correct after remove(ii), since no later index is
        // visited after the removal.
        for (int ii = m_FileListProtter0.size() - 1; ii != -1; ii--) {
            if (m_FileListProtter0.get(ii).m_filename.compareTo(filename) == 0) {
                m_FileListProtter0.remove(ii);
                flag1 = true;
                break;
            }
        }
        // flag2 ends at 2 only when the name was found in both lists. For example, a file hidden
        // by the current filter is found only in the master list, leaving flag2 at 1 and logging
        // the list-remove error.
        int flag2 = flag1 ? 1 : 0;
        for (int ii = m_FileListProtterKensakukekka.size() - 1; ii != -1; ii--) {
            if (m_FileListProtterKensakukekka.get(ii).m_filename.compareTo(filename) == 0) {
                flag2++;
                m_FileListProtterKensakukekka.remove(ii);
                break;
            }
        }
        if (flag2 != 2) {//両方のリストから削除できなかった
            AppData.SCH2(filename + "ファイル削除失敗[1_ListRemoveErr]");
            m_Debug++;
        }

        //DELETE:PRIMMARY
        int flag3 = -1;
        // flag3 is logged as 1 when the disk delete succeeded, -1 when it failed and 0 when no
        // disk delete was asked for. The list entries are already gone by this point either way.
        if (filedele) {
            //DELECT FILE
            String fffile = m_InitPath + filename;
            flag3 = 1;
            if (jbaseFile.deleteFile(fffile) == false) {
                //DELETEERROR
                AppData.SCH2NoToast("Dele" + "ファイル削除失敗 success#" + fffile);
                AppData.SCH2(filename + "ファイル削除失敗##" + filename);
                flag3 = -1;
                m_Debug++;
            } else {
                AppData.SCH2NoToast("Delete File success#" + fffile);
                flag3 = 1;
            }
        } else {
            flag3 = 0;
        }
        AppData.SCH2NoToastmm("deleteOfMainListData end#" + String.valueOf(flag3));
        m_Debug++;
    }

    /**
     * Copies the listed file into the same folder under a new name and returns that name, or null.
     * Null comes with errorMessage filled when the copy fails or an exception occurs, such as
     * ference out of range. Null comes without a message when cmdfileStr does not match the shown
     * entry at ference. The copy is not added to either list; a refresh is needed for it to
     * appear.
     */
    @Override
    public String copyEngineOne(int ference, String cmdfileStr, StringBuilder errorMessage) {
        m_Debug++;
        try {
            String ccc = jbaseFile.FileCutter3(cmdfileStr, 4);//カット用に名前を取り出す／OK
            String kkk = jbaseFile.FileCutter3(cmdfileStr, 2);//応用
            String ccc2 = ccc + "-cpy";//copyとしたい
            // The new name is built from the FileCutter3 mode-4 part plus "-cpy" and the mode-2
            // part. MakeAutoNumberFilenameExt picks a numbered variant inside m_InitPath.
            String new_filename = Brb3NewfileviewNoAssist.MakeAutoNumberFilenameExt(m_InitPath, ccc2, kkk);
            // The copy is made only when the caller's name still matches the shown row at ference.
            // This guards against the list having been rebuilt since the row was chosen.
            if (cmdfileStr.compareTo(m_FileListProtterKensakukekka.get(ference).m_filename) == 0) {
                if (jbaseFile.copyFile(m_InitPath + cmdfileStr, m_InitPath + new_filename) == true) {
                    return new_filename;
                } else {
                    errorMessage.append("ファイルコピー失敗");
                    return null;
                }
            }
            m_Debug++;
        } catch (Throwable e) {
            errorMessage.append(e.toString());
        }
        return null;
    }

    /**
     * Deletes only when the name matches the shown entry at ference, and otherwise does nothing.
     * There is no try here, so an out-of-range ference reaches the caller as an exception.
     */
    @Override
    public void deleteEngineOne(int ference, String filename) {
        if (filename.compareTo(m_FileListProtterKensakukekka.get(ference).m_filename) == 0) {
            deleteOfMainListData(filename, true);
        } else {
            m_Debug++;
        }
    }

    /**
     * As the calls below show, AFterFilename is the current listed name and BeforeFilename is the
     * destination name. Returns true only when the disk rename succeeded, and fills error on
     * refusal, failure or exception.
     */
    @Override
    //AdapterOfCustomFile.OnItemClickListenerRのオーバラッド
    public boolean reNameEngine(int ference, String AFterFilename, String BeforeFilename, StringBuilder error) {
        m_Debug++;
        try {
            // The rename is refused when a file already exists under the destination name, so an
            // existing file is never overwritten.
            if (new File(m_InitPath + BeforeFilename).exists()) {
                //すでにおなじファイルが存在するとき
                error.append("変更後ファイル名称の既存ファイルが存在します");
                return false;
            }
            if (AFterFilename.compareTo(m_FileListProtterKensakukekka.get(ference).m_filename) == 0) {
                //リスト上のファイル名と一致する場合
                boolean result = jbaseFile.RenameFile(m_InitPath + AFterFilename, m_InitPath + BeforeFilename);
                if (result) {
                    // Only the master-list entry is renamed. The shown list holds the same object
                    // whenever that entry is visible, so the shown row picks up the new name too.
                    // If no master entry matches, the disk rename has still happened and true is
                    // returned after logging.
                    for (int r = m_FileListProtter0.size() - 1; r != -1; r--) {
                        if (m_FileListProtter0.get(r).m_filename.compareTo(AFterFilename) == 0) {
                            //変更前の既存のファイルが存在のとき
                            m_FileListProtter0.get(r).m_filename = BeforeFilename;
                            return result;
                        }
                    }
                    AppData.SCH2(AFterFilename + "ファイル改名失敗[1_ListRenameErr]");
                    m_Debug++;
                } else {
                    error.append("ファイル名変更失敗");
                }
                return result;
            } else {
                m_Debug++;
            }
        } catch (Throwable e) {
            error.append(e.toString());
        }
        return false;
    }

    @Override
    public void OnClose() {
        super.OnClose();
    }

    /**
     * Handles the file-menu ids by replaying clicks on existing controls. Returns true for the
     * four known ids and false for any other id or after an exception.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {//実装部分：インターフェイスクラス
        try {
            int menuIdd = menuItem.getItemId();
            if (menuIdd == R.id.fileopenmenu_01) {
                //再表示クリック
                MiddleWindowClose();
                // Re-listing works by clicking the currently checked extension radio button again,
                // so its click handler redoes the scan. An id of 0 means no control maps to that
                // index, and the click is skipped.
                int indexx = m_radioKakutyousiGroup.getCheckIndexa();
                int id = m_radioKakutyousiGroup.GetIndexToCtrlId(indexx);
                if (id != 0) {
                    findViewById(id).performClick();
                }
                m_Debug++;
                return true;
            } else if (menuIdd == R.id.fileopenmenu_02) {//検索クリック
                findViewById(R.id.grid_head_kensaku).performClick();
                m_Debug++;
                return true;
            } else if (menuIdd == R.id.fileopenmenu_03) {//詳細情報クリック
                m_Debug++;
                FileSyousaiZyouhou();
                return true;
            } else if (menuIdd == R.id.fileo_otherext) {
                //時間計測ログアウト
                AdapterOfCustomFile.timeKeisokuLogout();
                m_Debug++;
                return true;
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Rescans the folder and resets the shown list to every scanned file before sorting and
     * rebuilding the view. Errors from the scan are collected in errorlog but not shown.
     */
    protected void RefreshOfFileSearch() {
        try {
            StringBuilder errorlog = new StringBuilder();
            // FileRetrySearch returns a new list, so any m_syousaiPointa detail attached to old
            // entries is dropped with them.
            m_FileListProtter0 = JFileSearch2.FileRetrySearch(m_InitPath, m_ExtArray, errorlog);
            m_FileListProtterKensakukekka.clear();
            m_FileListProtterKensakukekka.addAll(m_FileListProtter0);
            // The first refresh hands sorting and view creation to Initsort. Later refreshes sort
            // with SortEngine and rebuild the adapter here.
            if (m_initSortHaiei == false) {
                //初回
                Initsort();
                m_initSortHaiei = true;
            } else {
                this.m_FileListProtterKensakukekka = fileSortSystem.SortEngine(this.m_FileListProtterKensakukekka);
                makeAdapter(1.0);//次の画面を作成
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    //サブクラスリバイド用
    protected void OnLayoutInitialAfterEXT() {
        // Default start-up selection: radio index 0 with the "arq" filter and mode 0. This resets
        // the path to the data folder and triggers the first scan. Subclasses override this method
        // to choose a different start.
        this.m_radioKakutyousiGroup.setCheckIndexa(0);
        ChangeFileSyubetu(0, "arq");
    }

    /**
     * Exceptions from the subclass hook are logged so that the base initialisation in
     * super.OnLayoutInitialAfter still counts as done.
     */
    @Override
    protected void OnLayoutInitialAfter() {
        super.OnLayoutInitialAfter();
        try {
            OnLayoutInitialAfterEXT();
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    @Override
    public void OnActive(int startingCode) {
        super.OnActive(startingCode);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vid = v.getId();
    }

    /**
     * Sets a single-extension filter and rescans. Only modes 0 and 2 reset m_InitPath to the data
     * folder; any other mode rescans the current folder with the new extension.
     */
    @Override
    public void ChangeFileSyubetu(int ffff, String tytt) {//画面見出し部分
        m_ExtArray = new String[1];
        m_ExtArray[0] = tytt;
        if (ffff == 0 || ffff == 2) {
            m_InitPath = AppData.GetDataFolder();//初期化
        }
        RefreshOfFileSearch();
        m_Debug++;
    }

    //検索画面からの結果コールバック
    @Override
    public void KensakuKekkaCallBack(Brb3Filekensaku_base.Brb3Filekensaku_baseContents indata) {
        // Handles a result from the search screen. m_refresh means the filter is cleared: every
        // master entry loses its detail info and the shown list goes back to the full sorted list.
        if (indata.m_refresh) {//クラス更新のとき
            final int FDataCount = m_FileListProtter0.size();
            for (int ic = 0; ic < FDataCount; ic++) {
                //一旦SmrDataをきれい
                m_FileListProtter0.get(ic).m_syousaiPointa = null;
            }
            m_FileListProtterKensakukekka.clear();
            m_FileListProtterKensakukekka.addAll(m_FileListProtter0);
            m_FileListProtterKensakukekka = fileSortSystem.SortEngine(m_FileListProtterKensakukekka);
            makeAdapter(1.0);//次の画面を作成
            return;
        } else {//条件を指定していて
            // Below 40 files the filter runs inline on the UI thread. Throwaway flag and progress
            // objects are passed, since nothing waits on them.
            if (m_FileListProtter0.size() < 40) {
                KensakuKekkaCallBackKensakuThread(indata, new JBoolean(), new JInteger());
                m_FileListProtterKensakukekka = fileSortSystem.SortEngine(m_FileListProtterKensakukekka);
                makeAdapter(1.0);//次の画面を作成
                return;
            } else {
                //スレッドの開始
                JBoolean ProsesingWaitFlag = new JBoolean();
                // The flag starts true and is set false by the worker when it finishes. The waiter
                // is handed the same flag and progress counter so it can track the run, and its
                // callback then sorts and rebuilds the view.
                ProsesingWaitFlag.SetValue(true);//どのうすれっど向け
                JProgressBarWaiter waiter = new JProgressBarWaiter();
                waiter.SetWaitFlag(ProsesingWaitFlag);
                final JInteger nowing = new JInteger();
                waiter.setProgress(nowing);
                waiter.WaiterOfSintyokuKanri(pappPointa, true, data -> {
                    m_FileListProtterKensakukekka = fileSortSystem.SortEngine(m_FileListProtterKensakukekka);
                    makeAdapter(1.0);//次の画面を作成
                });
                // The worker thread is started 200 ms later from the activity handler. While it
                // runs, it rewrites m_FileListProtterKensakukekka off the UI thread.
                ActAndAruqActivity.m_handler.postDelayed(() ->
                {
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            //生成処理
                            KensakuKekkaCallBackKensakuThread(indata, ProsesingWaitFlag, nowing);
                        }
                    };
                    Thread t = new Thread(r);
                    t.start();
                }, 200);
            }
        }
    }

    /**
     * Rebuilds the shown list from the master list, keeping only the entries whose loaded file
     * info matches the search, and attaches that info to the matching entries. Non-matching
     * entries keep whatever detail pointer they had. The wait flag is cleared after the try block,
     * so it is also cleared when an exception ends the loop early.
     */
    public void KensakuKekkaCallBackKensakuThread(Brb3Filekensaku_base.Brb3Filekensaku_baseContents indata, JBoolean ProsesingWaitFlag, JInteger nowing) {
        try {
            m_FileListProtterKensakukekka.clear();
            final int FDataCount = m_FileListProtter0.size();
            StringBuffer errolog = new StringBuffer();
            for (int ic = 0; ic < FDataCount; ic++) {
                // The progress value is the percentage done before the current file. With 80
                // files, ic = 20 gives 25. The last value set is below 100, for example 98 for 50
                // files.
                nowing.SetValue((int) (((double) ic / (double) FDataCount) * 100.0));
                String filena = m_FileListProtter0.get(ic).m_filename;
                AppDataF2.SmrFileInformation t1 = AppDataF2.GetFileTest(m_InitPath + m_FileListProtter0.get(ic).m_filename, errolog);
                String sss = m_FileListProtter0.get(ic).m_filename;
                // Files that fail to load are skipped and never shown.
                if (t1.m_loadError == true) {//ここでログ出力は無理
                    m_Debug++;
                } else {
                    if(indata.m_AllZero_sono1){
                        //ゼロカウント数がとても少ないデータ
                        boolean res = AppDataF2.isZERO_data(t1,true);
                        if(res){
                            m_FileListProtterKensakukekka.add(m_FileListProtter0.get(ic));
                            t1.m_KensakuKekkaInfo = "検索結果(ALL_ZERO)";
                            m_FileListProtter0.get(ic).m_syousaiPointa = t1;
                        }
                    }else if(indata.m_AllZero_sono2){
                        // The two all-zero options are exclusive, and sono1 wins when both are
                        // set. They differ only in the boolean passed to isZERO_data. When either
                        // option is set, the general search engine is not used.
                        boolean res = AppDataF2.isZERO_data(t1,false);
                        if(res){
                            m_FileListProtterKensakukekka.add(m_FileListProtter0.get(ic));
                            t1.m_KensakuKekkaInfo = "検索結果(ALL_ZERO)";
                            m_FileListProtter0.get(ic).m_syousaiPointa = t1;
                        }
                    }
                    else{
                        if (filena.indexOf("0_20250903_3_") != -1) {
                            m_Debug++;
                        }
                        boolean res = indata.kensaku_engineXXX(t1);
                        // XOR with true inverts the match when the search is negated, so a file
                        // shown is one the engine rejected.
                        if (indata.m_notkensaku) {
                            res = res ^ true;//論理反転
                        }
                        if (res) {
                            //一致したとき
                            m_FileListProtterKensakukekka.add(m_FileListProtter0.get(ic));
                            t1.m_KensakuKekkaInfo = "詳細検索結果";
                            m_FileListProtter0.get(ic).m_syousaiPointa = t1;
                        }
                    }
                    m_Debug++;
                }
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        ProsesingWaitFlag.SetValue(false);
    }



    /**
     * Loads one file's info and returns three display strings: [0] the output-source label, [1]
     * the background-layer summary and [2] the four layer names joined by newlines. Returns null
     * after an exception. When CntextFileAll is non-null, the loaded info is also passed back in
     * its first slot.
     */
    public static String[] GetFileSyosai(String totalfilepath, AppDataF2.SmrFileInformation[] CntextFileAll) {
        String[] result = new String[3];
        result[0] = "";
        result[1] = "";
        // The default for [2] is three newlines, which gives four empty lines. It is replaced only
        // for the two new-layer labels checked at the end.
        result[2] = "\n\n\n";
        try {
            m_Debug++;
            if (totalfilepath.indexOf("OLD最新") != -1) {
                m_Debug++;
            }
            AppDataF2.SmrFileInformation FileAll = AppDataF2.GetFileTest(totalfilepath, new StringBuffer());
            if (CntextFileAll != null) {
                //値戻けのため
                CntextFileAll[0] = FileAll;
            }
            boolean tyui = FileAll.m_loadError;
            String mt = "";
            //各レイヤの名称
            String bbk1b = "";
            String bbk2b = "";
            String bbk3b = "";
            String bbk4b = "";
            // Files without the four-layer form get only a short note. It depends on whether
            // m_BGData_Count is positive.
            if (FileAll.m_notOfMtxLayer4) {
                mt = "(外部ﾌｧｲﾙ背景ﾚｲﾔ無し)";
                if (FileAll.m_BGData_Count > 0) {
                    mt = "(内蔵背景レイヤ既存型)";
                }
            } else {
                //4レイヤ形式の場合
                String bbrname = AppData.GetDataFolder() + "vectors/";
                //各レイヤの種別/外部ファイルサイズ(MB)
                StringBuilder bakinf = new StringBuilder();
                //L1
                String bbk1inf = "-";
                // Each layer adds one token. "-" means no data. An internal layer adds "内蔵" for
                // layer 1 and "内" for layers 2 to 4, and also records its name or a placeholder.
                // An external layer adds its file size in whole MB, bare for layer 1 and
                // "#"-prefixed for the rest.
                if (FileAll.m_BackLayerInfo[0].m_bbr_filename.compareTo("") == 0) {
                    if (FileAll.m_BackLayerInfo[0].m_backLayerDataCount > 0) {
                        bbk1inf = "内蔵";
                        if (FileAll.m_BackLayerInfo[0].m_Name.compareTo("") != 0) {
                            bbk1b = FileAll.m_BackLayerInfo[0].m_Name;
                        } else {
                            bbk1b = "レイヤ1名称無し";
                        }
                    }
                } else {
                    try {
                        File fff = new File(bbrname + FileAll.m_BackLayerInfo[0].m_bbr_filename);
                        // File.length() is 0 for a missing file, so a missing external layer file
                        // leaves the token as "-".
                        if (fff.length() > 0) {
                            int mbmb = (int)fff.length();
                            // Integer division by 1_000_000 truncates. For example, a
                            // 12,500,000-byte file gives "12", and anything under 1,000,000 bytes
                            // gives "0".
                            bbk1inf = String.valueOf(mbmb / 1_000_000);
                        }
                    } catch (Throwable e1) {
                        bbk1inf = "-";
                    }
                }
                bakinf.append(bbk1inf);
                //L2
                String bbk2inf = "-";
                if (FileAll.m_BackLayerInfo[1].m_bbr_filename.compareTo("") == 0) {
                    if (FileAll.m_BackLayerInfo[1].m_backLayerDataCount > 0) {
                        bbk2inf = "内";
                        if (FileAll.m_BackLayerInfo[1].m_Name.compareTo("") != 0) {
                            bbk2b = FileAll.m_BackLayerInfo[1].m_Name;
                        } else {
                            bbk2b = "レイヤ1名称無し";
                        }
                    }
                } else {
                    try {
                        File fff = new File(bbrname + FileAll.m_BackLayerInfo[1].m_bbr_filename);
                        if (fff.length() > 0) {
                            int mbmb = (int)fff.length();
                            bbk2inf = String.format("#%d", mbmb / 1_000_000);
                        }
                    } catch (Throwable e1) {
                        bbk2inf = "-";
                    }
                }
                bakinf.append(bbk2inf);
                //L3
                String bbk3inf = "-";
                if (FileAll.m_BackLayerInfo[2].m_bbr_filename.compareTo("") == 0) {
                    if (FileAll.m_BackLayerInfo[2].m_backLayerDataCount > 0) {
                        bbk3inf = "内";
                        if (FileAll.m_BackLayerInfo[2].m_Name.compareTo("") != 0) {
                            bbk3b = FileAll.m_BackLayerInfo[2].m_Name;
                        } else {
                            bbk3b = "レイヤ1名称無し";
                        }
                    }
                } else {
                    try {
                        File fff = new File(bbrname + FileAll.m_BackLayerInfo[2].m_bbr_filename);
                        if (fff.length() > 0) {
                            int mbmb = (int)fff.length();
                            bbk3inf = String.format("#%d", mbmb / 1_000_000);
                        }
                    } catch (Throwable e1) {
                        bbk3inf = "-";
                    }
                }
                bakinf.append(bbk3inf);
                //L4
                String bbk4inf = "-";
                if (FileAll.m_BackLayerInfo[3].m_bbr_filename.compareTo("") == 0) {
                    if (FileAll.m_BackLayerInfo[3].m_backLayerDataCount > 0) {
                        bbk4inf = "内";
                        if (FileAll.m_BackLayerInfo[3].m_Name.compareTo("") != 0) {
                            bbk4b = FileAll.m_BackLayerInfo[3].m_Name;
                        } else {
                            bbk4b = "レイヤ1名称無し";
                        }
                    }
                } else {
                    try {
                        File fff = new File(bbrname + FileAll.m_BackLayerInfo[3].m_bbr_filename);
                        if (fff.length() > 0) {
                            int mbmb = (int)fff.length();
                            bbk4inf = String.format("#%d", mbmb / 1_000_000);
                        }
                    } catch (Throwable e1) {
                    }
                }
                bakinf.append(bbk4inf);
                // The joined tokens decide the summary. For example, an external 12 MB layer 1 and
                // 3 MB layer 2 give "12#3--", which becomes "(外部背景レイヤ(MB):12#3--)". Only "内蔵---",
                // an internal layer 1 alone, gets the fixed internal label. Any other mix that
                // contains "内" is shown raw in parentheses.
                if (bakinf.toString().compareTo("----")==0) {
                    mt =String.format("(背景レイヤ無し)");
                } else {
                    if (bakinf.toString().indexOf("内") != -1) {
                        if(bakinf.toString().compareTo("内蔵---") == 0){
                            mt =String.format("(内蔵背景レイヤ）");
                        }
                        else {
                            mt = String.format("(%s)", bakinf.toString());
                        }
                    } else {
                        mt = String.format("(外部背景レイヤ(MB):%s)", bakinf.toString());
                    }
                }
            }
            String shusei = "";
            // ScanSurvey is checked after Assist, so it wins when both flags are set. When neither
            // is set, the label stays empty.
            if (FileAll.m_Assist8Output || FileAll.m_ScansurveyOutput) {
                if (FileAll.m_Assist8Output) {
                    shusei = "(Assist";
                }
                if (FileAll.m_ScansurveyOutput) {
                    shusei = "(ScanSurvey";
                }
                //新型とは
                final int gNaiSou = FileAll.m_BackLayerInfo[0].m_backLayerDataCount;
                // The label counts as new-layer when layers 2 to 4 hold any data, or when layer 1
                // holds data under a name other than "背景レイヤ". Otherwise the parenthesis is just
                // closed.
                if (FileAll.m_BackLayerInfo[1].m_backLayerDataCount + FileAll.m_BackLayerInfo[2].m_backLayerDataCount + FileAll.m_BackLayerInfo[3].m_backLayerDataCount > 0) {
                    shusei += "新型レイヤ)";
                } else {
                    if (gNaiSou > 0) {
                        if (FileAll.m_BackLayerInfo[0].m_Name.compareTo("背景レイヤ") != 0) {
                            shusei += "新型レイヤ)";
                        } else
                            shusei += ")";
                    } else
                        shusei += ")";
                }
                // Layer names are returned only for the two new-layer labels. All other cases keep
                // the default blank lines.
                if (shusei.compareTo("(Assist新型レイヤ)") == 0) {
                    result[2] = bbk1b + "\n" + bbk2b + "\n" + bbk3b + "\n" + bbk4b;
                }
                else if(shusei.compareTo("(ScanSurvey新型レイヤ)") == 0) {
                    result[2] = bbk1b + "\n" + bbk2b + "\n" + bbk3b + "\n" + bbk4b;
                }
            }
            result[0] = shusei;
            result[1] = mt;
            return result;
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        return null;
    }



    /**
     * Switches the list into detail mode: every scanned file is shown with its label and layer
     * summary. The same 40-file split as the search callback decides between running inline and
     * using a worker thread with the progress waiter.
     */
    public void FileSyousaiZyouhou() {
        if (m_FileListProtter0.size() < 40) {
            SetDataListGridraku_BetuThreadDatamake2025(new JBoolean(),new JInteger());
            this.m_FileListProtterKensakukekka = fileSortSystem.SortEngine(this.m_FileListProtterKensakukekka);
            makeAdapter(1.0);//次の画面を作成
        } else {
            //スレッドの開始
            JBoolean ProsesingWaitFlag = new JBoolean();
            ProsesingWaitFlag.SetValue(true);//どのうすれっど向け
            JProgressBarWaiter waiter = new JProgressBarWaiter();
            waiter.SetWaitFlag(ProsesingWaitFlag);
            final JInteger nowing = new JInteger();
            waiter.setProgress(nowing);
            waiter.WaiterOfSintyokuKanri(this.pappPointa, true, data -> {
                m_FileListProtterKensakukekka = fileSortSystem.SortEngine(m_FileListProtterKensakukekka);
                makeAdapter(1.0);//次の画面を作成
            });
            ActAndAruqActivity.m_handler.postDelayed(() ->
            {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        //生成処理
                        SetDataListGridraku_BetuThreadDatamake2025(ProsesingWaitFlag, nowing);
                    }
                };
                Thread t = new Thread(r);
                t.start();
            }, 200);
        }
    }


    /**
     * Worker body for detail mode. Every master entry is added back to the shown list with its
     * loaded info attached, and the info's m_KensakuKekkaInfo holds label [0] followed by summary
     * [1]. The wait flag is cleared after the try block, so it is cleared even when the loop stops
     * on an exception.
     */
    public void SetDataListGridraku_BetuThreadDatamake2025(JBoolean ProsesingWaitFlag,JInteger nowing)
    {
        try {
            m_FileListProtterKensakukekka.clear();

            final int FDataCount = m_FileListProtter0.size();
            for (int ic = 0; ic < FDataCount; ic++) {
                nowing.SetValue((int)(((double)ic / (double)FDataCount)*100.0));
                String filena = m_FileListProtter0.get(ic).m_filename;
                AppDataF2.SmrFileInformation SyousaiData = null;
                AppDataF2.SmrFileInformation[] SyousaiData_array = new AppDataF2.SmrFileInformation[1];
                // GetFileSyosai passes back the loaded info through the one-slot array, so each
                // file is read only once per entry.
                String[] csvPPP = GetFileSyosai(m_InitPath + m_FileListProtter0.get(ic).m_filename, SyousaiData_array);
                //pointaも一応のところ
                //更新しておく
                String syosaiDettail = "";
                if (csvPPP != null) {
                    syosaiDettail = String.format("%s%s", csvPPP[0], csvPPP[1]);
                }
                SyousaiData = SyousaiData_array[0];
                m_FileListProtter0.get(ic).m_syousaiPointa = SyousaiData;
                SyousaiData.m_KensakuKekkaInfo = syosaiDettail;
                m_FileListProtterKensakukekka.add(m_FileListProtter0.get(ic));
                m_Debug++;
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
        ProsesingWaitFlag.SetValue(false);
    }

    /**
     * Exceptions from the base adapter build are logged here instead of reaching menu or thread
     * callbacks.
     */
    @Override
    protected void makeAdapter(double scana) {
        try {
            findViewById(R.id.now_countofselect);
            super.makeAdapter(scana);
            m_Debug++;
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    /**
     * Adds one row per shown entry, in the shown list's current order. Each row carries the name,
     * a size tag, the last-modified time, any detail text and the folder prefix.
     */
    @Override
    public void makeAdapter_sub_installer(ArrayList<AdapterOfCustomFile_InterData> FactData) {
        //見える用を追加実装している
        int FDataCount = m_FileListProtterKensakukekka.size();//こちらの方
        for (int ic = 0; ic < FDataCount; ic++) {
            String filena = m_FileListProtterKensakukekka.get(ic).m_filename;
            // m_lastDate is read as epoch milliseconds and is formatted in Japan time regardless
            // of the device zone.
            DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN);
            df.setTimeZone(TimeZone.getTimeZone("Japan"));
            String koushiStDate = df.format(new Date(m_FileListProtterKensakukekka.get(ic).m_lastDate));
            double wwww = m_FileListProtterKensakukekka.get(ic).m_filesize;
            String addinf = "";
            // Size units are decimal and rounded by %.0f. For example, 2,600,000 bytes gives
            // "(3MB)", 1,500 bytes gives "(2KB)", and exactly 1,000 bytes stays "(1000B)" because
            // the tests are strict.
            if (wwww > 1000 * 1000) {
                addinf = String.format("(%.0fMB)", wwww / (1000 * 1000));
            } else if (wwww > 1000) {
                addinf = String.format("(%.0fKB)", wwww / 1000);
            } else {
                addinf = String.format("(%dB)", (int)wwww);
            }
            String syosai = "";
            // Entries without attached info, such as those not yet searched or in detail mode, get
            // an empty detail column.
            if (m_FileListProtterKensakukekka.get(ic).m_syousaiPointa!=null) {
                syosai = m_FileListProtterKensakukekka.get(ic).m_syousaiPointa.m_KensakuKekkaInfo;
            }
            FactData.add(new AdapterOfCustomFile_InterData(0,filena, addinf, koushiStDate, syosai,m_InitPath));
        }
        m_Debug++;
    }

    /**
     * After the base class handles the chosen sort index, only the shown list is re-sorted. The
     * master list keeps its scan order.
     */
    @Override
    protected void SortOfEngine(int index) {
        super.SortOfEngine(index);
        m_FileListProtterKensakukekka = fileSortSystem.SortEngine(m_FileListProtterKensakukekka);
        makeAdapter(0);
    }

    @Override
    //AdapterOfCustomFile.OnItemClickListenerRのオーバラッド
    public void onItemClick(View view, int idd) {
        super.onItemClick(view, idd);
    }

    @Override
    //AdapterOfCustomFile.OnItemClickListenerRのオーバラッド
    public void onItemLongClick(View view, int idd) {
        super.onItemLongClick(view, idd);
        m_Debug++;
    }


    /**
     * Fixed heading text for this panel. A subclass can override the method to show its own title.
     */
    @Override
    public String SetTitleBX3() {
        return "ファイルを開く";
    }


}
