/*
 * Rebuilds raster layer folders that are missing by extracting their zip archives, then
 * regenerates each layer's overall map. Both entry points call RasterFolderRe_Set_Check0 to get a
 * per-layer list of zip paths. They stop when nothing is missing, when no zip exists, or when the
 * zips lie in different groups. StartButton reports through toasts and proceeds at once, while
 * StartOnClickButton reports through dialogs and asks first. RasterFolderRe_Set_Check rewrites
 * that list in place, extracts the zips and, on success, walks the layers one at a time through a
 * callback chain. The chain writes ryouiki_cache.bin and builds the overall map for each layer
 * that had a zip.
 */
package zallavan.broadsupport3;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.RasterAllmapMake;
import zallavan.aruq2017.base3.RasterPrepareRoutineOP;
import zallavan.aruq2017.base3.jbase3;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.IORasterContent;
import zallavan.aruq2017.basedata.RasterAllAreaExplosion;
import zallavan.aruq2017.otherlibrary.zip_sub_library2020.MultiFileDecodeRoutineOP;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JInteger;

import java.io.File;
import java.util.ArrayList;

public class Brb3PropRasterSettei_Sub_Re_Set_sub {
    //ラスタフォルダが無い場合に、zipから再セット(解凍・全体図作成)を行う。
    //zipは外部SDにあるものも内部にあるものも対象
    static int m_Debug;

    public static void StartButton(
            ActAndAruqActivity pappPointa,final JSimpleCallback finishCaller
           ){
        // pretData is filled with exactly one entry per layer, in the same order as
        // pcont.m_RasterLayerAll.
        IORasterContent pcont = AppData2.GetRaster();
        ArrayList<String> pretData = new ArrayList<>();
        String checkStr = RasterFolderRe_Set_Check0(pcont.m_RasterLayerAll, pretData);
        // Only the exact string "success" means every folder exists; any other value is the report
        // text built by RasterFolderRe_Set_Check0.
        if (checkStr.compareTo("success") == 0) {
            Toast.makeTextPostShow(pappPointa,
                    "再セットの必要はありません", 0);
            return;
        }         //再セットする必要なし！

        //zipが1つもない場合
        int emptyCnt = 0;
        // When every entry is "", no missing folder has a zip, so the report (listing each folder
        // with [NoZip]) is shown and nothing is extracted.
        for (int ii0 = 0; ii0 < pretData.size(); ii0++) {
            if (pretData.get(ii0).compareTo("") == 0) emptyCnt++;
        }
        if (pretData.size() == emptyCnt) {
            Toast.makeTextPostShow(pappPointa,
                    "再セットのためのzipがありません。\n" + checkStr,
                    1);
            return;
        }

        //zipのパスがGRP化しているかのチェック
        String grpName = "";
        // The mode-0 FileCutter3 result of the first zip becomes the reference, and any later zip
        // with a different result aborts. Per the message, this is the case where some zips are
        // internal and some are on SD.
        for (int ii0 = 0; ii0 < pretData.size(); ii0++) {
            if (pretData.get(ii0).compareTo("") != 0) {
                if (grpName.compareTo("") == 0) grpName
                        = jbase.FileCutter3(pretData.get(ii0), 0);
                else {//1回目以降
                    if (grpName.compareTo(jbase.FileCutter3(pretData.get(ii0), 0)) != 0) {
                        Toast.makeTextPostShow(pappPointa,
                                "マルチラスタフォルダがグループによって" +
                                        "内蔵とSDの両方使用しているため、処理できません",
                                1);
                        return;
                    }
                }
            }
        }

        // finishCaller is passed through and receives 1 only after the last layer has been
        // processed.
        RasterFolderRe_Set_Check(pappPointa,pcont.m_RasterLayerAll, pretData,finishCaller);
    }
    public static void StartOnClickButton(
            ActAndAruqActivity pappPointa
    ){
        // Runs the same checks as StartButton, but reports through dialogs and asks for
        // confirmation before extracting, with no finish callback.
        IORasterContent pcont = AppData2.GetRaster();
        ArrayList<String> pretData = new ArrayList<>();
        String checkStr = RasterFolderRe_Set_Check0(pcont.m_RasterLayerAll, pretData);
        if (checkStr.compareTo("success") == 0) {
            JAlertDialog2.showHai(pappPointa,"確認",
                    "再セットの必要はありません");
            return;
        }         //再セットする必要なし！

        //zipが1つもない場合
        int emptyCnt = 0;
        for (int ii0 = 0; ii0 < pretData.size(); ii0++) {
            if (pretData.get(ii0).compareTo("") == 0) emptyCnt++;
        }
        if (pretData.size() == emptyCnt) {
            JAlertDialog2.showHai(pappPointa,"確認",
                    "再セットのためのzipがありません。\n" + checkStr);
            return;
        }

        //zipのパスがGRP化しているかのチェック
        String grpName = "";
        for (int ii0 = 0; ii0 < pretData.size(); ii0++) {
            if (pretData.get(ii0).compareTo("") != 0) {
                if (grpName.compareTo("") == 0) grpName
                        = jbase.FileCutter3(pretData.get(ii0), 0);
                else {//1回目以降
                    if (grpName.compareTo(jbase.FileCutter3(pretData.get(ii0), 0)) != 0) {
                        JAlertDialog2.showHai(pappPointa,"確認",
                                "マルチラスタフォルダがグループによって" +
                                        "内蔵とSDの両方使用しているため、処理できません");
                        return;
                    }
                }
            }
        }

        // Extraction starts only when the user picks the accept button; cancelling leaves
        // everything unchanged.
        JAlertDialog2.showMessageType2Dismiss(pappPointa,"確認","再セットの可能なもののみ実施します。\n"+checkStr,
                "実施","キャンセル",
                (adb, KindValueON) -> {
                    if(JAlertDialog2.isOk(adb,KindValueON)){
                        RasterFolderRe_Set_Check(pappPointa,pcont.m_RasterLayerAll, pretData,null);
                    }
                }
        );
    }

    //全フォルダが存在すれば"success"を返す
    //フォルダが無い場合は、返すStringにそのフォルダ名とzipの有無を記載する。
    //pretDataにはzipのパス名(無ければ"")を返す
    public static String RasterFolderRe_Set_Check0(ArrayList<RasterAllAreaExplosion> m_RasterLayerAll,
                                                   ArrayList<String> pretData) {
        // pretData may be null, in which case only the report string is built.
        if (pretData != null) pretData.clear();
        String retStr = "";

        for (int ii0 = 0; ii0 < m_RasterLayerAll.size(); ii0++) {
            String path0 = m_RasterLayerAll.get(ii0).GetRasterFolderFullPath2020();
            // Folder paths containing "raster/" are never rebuilt and get a "" entry, just like
            // folders that already exist.
            if (path0.indexOf("raster/") != -1) {        //"raster/"を含むパスは対象外
                if (pretData != null) pretData.add("");
            } else {
                File pfile = new File(path0);
                if (pfile.isDirectory()) {        //再セットする必要なし！
                    if (pretData != null) pretData.add("");
                } else {
                    String simpleName = m_RasterLayerAll.get(ii0).GetRasterFolderNameSimple();
                    // Each missing folder adds one report line, for example
                    // "map1[NoFolder][zip存在]\n" when its zip exists or "map1[NoFolder][NoZip]\n"
                    // when it does not.
                    retStr += String.format("%s[NoFolder]", simpleName);
                    boolean isexists0 = false;
                    if (
                            simpleName.indexOf("[SD(ARUQ)]") != -1
                    ) {        //'[SD(ARUQ)]を含む場合、SDにあり
                        // For names marked as SD, the zip is expected in the SD import directory
                        // under the FileCutter3 mode-3 part of the folder path plus ".zip".
                        String Sdzip = AppData.ZIP_ON_SD_IMPORT_PATH
                                + "/" + jbaseFile.FileCutter3(path0, 3) + ".zip";
                        pfile = new File(Sdzip);
                        if (pfile.exists()) {
                            retStr += "[zip存在]\n";
                            isexists0 = true;
                            if (pretData != null) pretData.add(Sdzip);
                        } else
                            retStr += "[NoZip]\n";
                    } else {        //内部
                        // For internal folders, the zip is expected beside the missing folder,
                        // named after it with ".zip" appended.
                        String Sdzip = path0 + ".zip";
                        pfile = new File(Sdzip);
                        if (pfile.exists()) {
                            retStr += "[zip存在]\n";
                            isexists0 = true;
                            if (pretData != null) pretData.add(Sdzip);
                        } else
                            retStr += "[NoZip]\n";
                    }
                    // Adds "" when no zip was found, keeping exactly one entry per layer in every
                    // branch.
                    if (isexists0 == false) if (pretData != null) pretData.add("");
                }
            }
        }
        // An empty layer list also yields "success".
        if (retStr.compareTo("") == 0) retStr = "success";
        return (retStr);
    }

    /**
     * Expects pretData from RasterFolderRe_Set_Check0 for the same layer list, since it is indexed
     * by layer position. The list is modified in place and is then read by the unzip routine, the
     * delayed delete and the map chain.
     */
    public static void RasterFolderRe_Set_Check(ActAndAruqActivity pappPointa,
                                                ArrayList<RasterAllAreaExplosion> m_RasterLayerAll,
                                                ArrayList<String> pretData,
                                                JSimpleCallback finishCaller ) {

        final RasterPrepareRoutineOP pobjePrep = new RasterPrepareRoutineOP();
        final ArrayList<String> unZipResultNameArrays = new ArrayList<>();

        //zipのあるグループを求め、pretDataをzipファイル名(無ければnull)にする
        final String grpName;
        {
            final int maxendi = pretData.size();

            String grpName0 = "";
            for (int ii0 = 0; ii0 < maxendi; ii0++) {
                // Entries become null for layers without a zip and the FileCutter3 mode-3 part of
                // the path otherwise. grpName is taken from the first zip found.
                if (pretData.get(ii0).compareTo("") == 0) pretData.set(ii0, null);
                else {
                    if (grpName0.compareTo("") == 0) grpName0 = jbaseFile.FileCutter3(pretData.get(ii0), 0);
                    pretData.set(ii0, jbaseFile.FileCutter3(pretData.get(ii0), 3));
                }
            }
            grpName = grpName0;
        }


        //解凍先のグループを見つける。
        final String toGrpName;
        {
            // The extraction target is the mode-0 FileCutter3 part of the folder path of the first
            // layer that has a zip.
            String toGrpName0 = "";
            final int maxendi = m_RasterLayerAll.size();
            for (int ii0 = 0; ii0 < maxendi; ii0++) {
                if (pretData.get(ii0) != null) {
                    toGrpName0 = jbaseFile.FileCutter3(m_RasterLayerAll.get(ii0).GetRasterFolderFullPath2020(), 0);
                    break;
                }
            }
            toGrpName = toGrpName0;
        }

        // The result callback gets mode 1 on success, -1 on failure and 0 on cancel. The success
        // branch does not return, but the later checks do not match mode 1.
        final MultiFileDecodeRoutineOP pcontUnZip = new MultiFileDecodeRoutineOP();
        pcontUnZip.UnZiptoMakeFolder(pappPointa,
                grpName,//grpName
                toGrpName,
                pretData,//zipFileNameArrays
                unZipResultNameArrays,
                (mode, pinfo, out) -> {
                    //復号成功
                    if (mode == 1) {
                        //解凍したzipの削除は少し遅らせて行う
                        ActAndAruqActivity.m_handler.postDelayed(() -> {
                            // Deletion runs 3000 ms after success and only when the
                            // pm_propa_RasterZipAfterDel setting is true. Each deleted path is
                            // grpName joined with the stored entry.
                            if ((AppData.m_Configsys.GetPropBoolean("pm_propa_RasterZipAfterDel") == true)) {

                                final int maxcnt = pretData.size();
                                for (int ii0 = 0; ii0 < maxcnt; ii0++) {
                                    if (pretData.get(ii0) == null) {
                                        m_Debug++;
                                        continue;
                                    }
                                    String strOld = grpName + pretData.get(ii0);
                                    File fileOld = new File(strOld);
                                    // Each delete is wrapped on its own, so one failing file does
                                    // not stop the rest.
                                    try {
                                        fileOld.delete();
                                    } catch (Throwable e) {
                                        AppData.SCH2(e.toString());
                                    }
                                }
                            }
                        }, 3000L);

                        // Shared step counter for the chain; it is set to -1 before the first
                        // call, so the first increment processes layer 0.
                        final JInteger pindex = new JInteger();
                        //最初
                        AppData.isMainThread();
                        final JSimpleCallback posubRenban = new JSimpleCallback() {
                            @Override
                            public void CallbackJump(int KindValueOnOk) {
                                try {
                                    // AllMapMake2 receives this callback. A call back with 1 moves
                                    // to the next layer, and any other value stops the chain with
                                    // the interrupted message and leaves finishCaller uncalled.
                                    if (KindValueOnOk != 1) {

                                        JAlertDialog2.showHai(pappPointa,"確認",
                                                "全体図作成を中断しました");

                                        return;
                                    }
                                    pindex.SetValue(pindex.GetValue() + 1);

                                    final int passnum0 = pindex.GetValue();

                                    //1.ryouiki_cache.binを作る。
                                    if (
                                            (passnum0 < pretData.size()) &&
                                            (m_RasterLayerAll.get(passnum0).m_RasterFolderName.compareTo("") != 0)) {
                                        String filename0 =
                                                m_RasterLayerAll.get(passnum0).GetRasterFolderFullPath2020()
                                                + "/ryouiki_cache.bin";
                                        AppData2.RasterRyouikiCacheSaver(
                                                filename0,
                                                m_RasterLayerAll.get(passnum0));
                                    }


                                    // Once the counter passes the last index, the completion
                                    // dialog is shown and finishCaller gets 1.
                                    if (pretData.size() <= passnum0) {

                                        JAlertDialog2.showHai(pappPointa,"確認",
                                                "全体図作成が終わりました");


                                        if(finishCaller!=null)
                                            finishCaller.CallbackJump(1);

                                        return;
                                    }

                                    //ここでカウンタを使い一枚ずつ作成
                                    if ((pretData.get(pindex.GetValue()) == null) ||
                                            (pretData.get(pindex.GetValue()).compareTo("") == 0)) {
                                        this.CallbackJump(1);
                                        return;
                                    }
                                    RasterAllmapMake.AllMapMake2(
                                            pappPointa,
                                            passnum0,
                                            this,
                                            false);
                                } catch (Throwable e) {
                                    AppData.SCH2(e.toString());
                                }
                            }
                        };

                        //UIスレッドで実行させる。
                        ActAndAruqActivity.m_handler.post(()->{
                            pindex.SetValue(-1);
                            posubRenban.CallbackJump(1);
                        });
                        m_Debug++;
                    }
                    if (mode == -1) {

                        // The failure dialog joins unZipResultNameArrays, as filled by the unzip
                        // routine, into the message using ArrayKetugou mode 1.
                        JAlertDialog2.showHaiDismiss(pappPointa,"開く",	"失敗しました\n"
                                + jbase3.ArrayKetugou(unZipResultNameArrays, 1),(adb,KindValueOnOk)->{} );
                        return;
                    }
                    // Mode 0 only reports the cancellation; no files are deleted and no maps are
                    // built.
                    if (mode == 0)
                        JAlertDialog2.showHaiDismiss(pappPointa,"開く","キャンセルしました",(adb,KindValueOnOk)->{});

                });
    }

}
