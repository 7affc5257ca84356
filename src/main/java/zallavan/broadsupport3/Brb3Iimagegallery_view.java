/*
 * Shows the photos linked to one point (m_holdTenInfo) as a horizontal RecyclerView of full paths,
 * padded with blank entries at both ends so the first and last photo can reach the center. The
 * item that ends up centered after a scroll or tap becomes the selection: its short name is shown
 * in the filename TextView and its full path is stored as that view's tag, which onClick reads
 * back. The camera, rename and delete actions change the point's photo name list, write the point
 * back through AppData2's figure data with an opcode, save a backup, and rebuild the list with
 * addingSeikidata followed by RemakeAdapter. The first build waits for OnLayoutInitialAfter's
 * one-item placeholder adapter to report an item width, so m_holdTenInfo and its m_zokusei must
 * already be set by then, because addingSeikidata reads them without null checks.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be2.camera2020.cameraprimitve.JLatLonBunkaiCamera;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.CameraAccess;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.ZokuseiCollect;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.aruq2026.imagegallery.image_GalleryAdapter;
import zallavan.aruq2026.imagegallery.jmiddleFileThumbnail;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JInteger;

import java.io.File;
import java.util.ArrayList;

//ギャラリービュー。
public class Brb3Iimagegallery_view extends AxViewBase3 implements View.OnClickListener {

    //AndroidのContextクラスの優生クラスをこのアプリのAndroidActivityクラスから型取ったものに。
    ActAndAruqActivity pappPointa = null;

    //親クラスから名前知らせ用
    public ApexFOne m_holdTenInfo = null;
    //サムネイルビット計算クラス
    jmiddleFileThumbnail m_ThumbnailController = new jmiddleFileThumbnail();

    //戻りの移動先指定のトリガー。
    public boolean m_WindowMoveSenni_ofGalleryWin = false;

    /**
     * Counts taps reported by the adapter's tap callback; the running value is written into the
     * br_userj_password TextView.
     */
    int m_tapCount = 0;

    /**
     * Pixel width of one gallery item, measured from the placeholder adapter's first laid-out
     * view; it stays -1 until then and is the divisor in addingSeikidata.
     */
    protected int m_ItemViewWidth = -1;
    /**
     * Generation number of each thumbnail decode run: only the callback whose index equals this
     * value minus one refreshes the adapter. For example, the third rebuild passes 2 and raises
     * the counter to 3, so its callbacks (2 == 3-1) refresh the list while late ones from run 1
     * are ignored.
     */
    int m_ThumbnailTryIndex = 0;


    public Brb3Iimagegallery_view(Context context) {
        super(context);

        // The context must be ActAndAruqActivity; this cast sits outside the try, so any other
        // context throws here, whereas inflate failures are only counted in m_Debug.
        pappPointa = (ActAndAruqActivity) context;
        try {
            pappPointa.getLayoutInflater().inflate(R.layout.brb3_imagegallery_view, this);

            //全体の動きはここ。
            this.findViewById(R.id.br_gyalla_filename_title).setOnClickListener(this);
            this.findViewById(R.id.br_gyalla_borwsviewer).setOnClickListener(this);
            this.findViewById(R.id.br_galla_rename).setOnClickListener(this);
            this.findViewById(R.id.br_galla_delete).setOnClickListener(this);
            this.findViewById(R.id.br_galla_camera).setOnClickListener(this);

        } catch (Throwable e) {
            m_Debug++;//FirstLoop1
        }
        m_Debug++;//Mainloop2
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        try {
            // The start time drives the repeat-click guard: a click the guard reports as too soon
            // after the last recorded one is dropped, and each handled branch records its own time
            // before acting.
            long gyalla_starttime = SYSTEMTIME.GetLocalTimeF();
            if (jbaseControlSupport.CSetTagTajuuClickLooking.GetTagTajuuClickLooking(this, gyalla_starttime)) {
                m_Debug++;//Tajuu0
                return;
            }

            // The tag holds the selected item's full path as set by onCenterItemChanged; it is
            // null when nothing is selected, for example after a drag clears it.
            TextView nowselect = (TextView) this.findViewById(R.id.br_gyalla_filename);
            String selectFileName = (String) nowselect.getTag(R.id.tag_filnename);

            RecyclerView gallarycour = this.findViewById(R.id.br_gyalla_filename_recyclerView);
            image_GalleryAdapter gyallAdapt = (image_GalleryAdapter) gallarycour.getAdapter();

            //ファイル位置を「ファイル名」から探す。
            int selectItem = -1;
            // Searches the current adapter's items for the selected path by exact string
            // comparison; selectItem stays -1 when nothing is selected or nothing matches, and it
            // is later reused as the scroll position after a rename or delete.
            findBlock:
            if (selectFileName != null) {
                for (int ij = 0, ijmax = gyallAdapt.items.size(); ij < ijmax; ij += 1) {
                    if (gyallAdapt.items.get(ij).compareTo(selectFileName) == 0) {
                        selectItem = ij;
                        break findBlock;
                    }
                }
            }

            // The title bar works as the back button.
            if (id == R.id.br_gyalla_filename_title) {
                jbaseControlSupport.CSetTagTajuuClickLooking.SetTagTajuuClickLooking(this, gyalla_starttime);
                this.OnCancel();
                return;
            } else if (id == R.id.br_galla_camera) {
                jbaseControlSupport.CSetTagTajuuClickLooking.SetTagTajuuClickLooking(this, gyalla_starttime);

                //カメラを呼び出して点リンク用の写真を撮影する。
                CameraAccess cameraDriver = new CameraAccess(pappPointa);
                // The activity's m_onPause_StrongOfNoSave flag is set before the camera takes the
                // foreground.
                pappPointa.m_onPause_StrongOfNoSave = true;


                JLatLonBunkaiCamera latlonKakaishiKyokutenz2 = CameraAccess.gpsdataFromApex(m_holdTenInfo);

                String ld_apexname = m_holdTenInfo.m_tenname;

                // The result callback gets a success flag and a file name; on failure that string
                // is shown as the message text.
                cameraDriver.CameraKido2025Neko(latlonKakaishiKyokutenz2,
                        (isOk, doFileName) -> {
                            try {

                                if (isOk) {
                                    String transString = String.format("[%s]\n", doFileName);
                                    Toast.getNotSetViewByPostrun(transString + "を保存", (toast) -> {
                                        Toast.makeTextPostShow(pappPointa, toast, 1);
                                    });
                                    IOJZukeiContent thisZukeimgr = AppData2.GetZukeidata(0);

                                    //点情報に登録。
                                    //属性を探して、ＪＳＯＮ書込
                                    if (m_holdTenInfo.m_zokusei == null) {
                                        m_holdTenInfo.m_zokusei = new ZokuseiCollect();
                                    }
                                    // Only the short form of the name (FileCutter3 mode 3) goes
                                    // into the point's list; addingSeikidata puts the photo folder
                                    // back in front of it.
                                    String writefilename = jbaseFile.FileCutter3(doFileName, 3);//短い長さのファイル名が欲しい。それが登録対象だ。
                                    m_holdTenInfo.m_zokusei.m_PhotPathArray.add(writefilename);
                                    // Writes the updated point back with the photo-capture opcode,
                                    // then saves a backup before the list is rebuilt.
                                    thisZukeimgr.SetApexDataAllKushizashi(m_holdTenInfo, dcOpeCodeOneTec.OPECODE.H4PHOTOLINK_SATSUEI.getInt());

                                    pappPointa.DocumentSaveBackupStCallB("点リンク撮影後", null);


                                    //リストを取りなおす。
                                    ArrayList<String> arrayData = new ArrayList<>();
                                    addingSeikidata(arrayData, m_ItemViewWidth);
                                    // The center is the last index of the padded list, so the view
                                    // scrolls to the end, where the new photo was appended; for
                                    // example, 3 photos with 2 blanks on each side give 7 entries
                                    // and a center of 6.
                                    int center = arrayData.size() - 1;
                                    RemakeAdapter(arrayData, center);
                                } else {
                                    Toast.makeTextPostShow(pappPointa, doFileName, 1);
                                }
                            } catch (Throwable e) {
                                AppData.SCH2(e.toString());
                            }
                        },
                        "撮影画像（点リンク）",
                        ld_apexname);


                return;
            } else if (id == R.id.br_galla_rename) {
                jbaseControlSupport.CSetTagTajuuClickLooking.SetTagTajuuClickLooking(this, gyalla_starttime);
                // The viewer button is hidden while the rename screen is on top, and the callback
                // shows it again as its first step, whatever the outcome.
                this.findViewById(R.id.br_gyalla_borwsviewer).setVisibility(INVISIBLE);

                if (selectFileName != null && selectFileName.compareTo("") != 0) {

                    File fileh = new File(selectFileName);
                    if (fileh.exists() == false) {
                        Toast.makeTextPostShow(pappPointa, "画像ファイルがありません。", 0);
                        return;
                    }
                    // The lowercase short name lets the callback detect a new name that differs
                    // from the old one only by case.
                    final String oldName = jbaseFile.FileCutter3(selectFileName, 3).toLowerCase();


                    // Pushes the rename screen, filled with the displayed name and the full path;
                    // the lambda below runs when that screen confirms.
                    Brb3Iimagegallery_rename newView = (Brb3Iimagegallery_rename) pappPointa.m_axBroad3Change.PushView(Brb3Iimagegallery_rename.class.getName(), true);
                    newView.SetEditDataIn(nowselect.getText().toString(), selectFileName);
                    final String finalSelectFileName = selectFileName;
                    final int selectCenter = selectItem;//改名後の表示位置
                    newView.SetCallbackOK((newName) -> {
                        try {
                            this.findViewById(R.id.br_gyalla_borwsviewer).setVisibility(VISIBLE);
                            // An empty name, or a short name equal to the old one ignoring case,
                            // leaves everything unchanged.
                            if (newName.compareTo("") == 0) {
                                return;
                            } else if (jbaseFile.FileCutter3(newName, 3).toLowerCase().compareTo(oldName.toString()) == 0) {
                                return;
                            }

                            File fileh3 = new File(newName);
                            // An existing target file blocks the rename, so no other photo is
                            // overwritten.
                            if (fileh3.exists()) {
                                Toast.makeTextPostShow(pappPointa, "既存ファイルがあるので改名できません。", 0);
                                return;
                            } else {
                                Toast.makeTextPostShow(pappPointa, "ファイル名を変更しました。", 1);
                            }


                            //ファイルも変える。
                            if (jbaseFile.RenameFile(finalSelectFileName, newName) == false) {
                                String erloMason = String.format("[%s]へのファイル名に変更失敗しました。", jbaseFile.FileCutter3(newName, 3));
                                JAlertDialog2.showHai(pappPointa, "ファイル名エラー", erloMason);
                                AppData.SCH2NoToast(erloMason);
                                return;
                            }

                            jbaseFile.MediaScanA(pappPointa, newName);

                            //属性を探して、ＪＳＯＮ書込
                            if (m_holdTenInfo == null) {
                                return;
                            }
                            //文字列の下一部保存
                            String lastBackName = jbaseFile.FileCutter3(finalSelectFileName, 3);//短い長さのファイル名が欲しい。それが登録対象だ。
                            String nextName = jbaseFile.FileCutter3(newName, 3);//短い

                            // Walks backwards and replaces every entry equal to the old short
                            // name, ignoring case, so duplicate links are all renamed.
                            int ij = m_holdTenInfo.m_zokusei.m_PhotPathArray.size() - 1;
                            for (; ij != -1; ij--) {
                                if (m_holdTenInfo.m_zokusei.m_PhotPathArray.get(ij).compareToIgnoreCase(lastBackName) != 0) {
                                    continue;
                                }
                                m_holdTenInfo.m_zokusei.m_PhotPathArray.set(ij, nextName);
                            }
                            IOJZukeiContent thisZukeimgr = AppData2.GetZukeidata(0);
                            //点情報を保存＋TDEXファイルをわりこみ
                            thisZukeimgr.SetApexDataAllKushizashi(m_holdTenInfo, dcOpeCodeOneTec.OPECODE.NH4PHOTOLINK_BROWS.getInt());
                            pappPointa.DocumentSaveBackupStCallB("写真ファイル名変更後", null);


                            ArrayList<String> folderarray = new ArrayList<>();
                            //サムネイル情報。
                            addingSeikidata(folderarray, m_ItemViewWidth);

                            // After a rename the gallery reopens at the same list position that
                            // was selected before.
                            int center = selectCenter;//既存の場所。
                            RemakeAdapter(folderarray, center);
                            m_Debug++;//AFS3
                        } catch (Throwable e) {
                            AppData.SCH2(e.toString());
                        }
                    });
                    m_Debug++;//INterr0
                }
                return;
            } else if (id == R.id.br_galla_delete) {
                jbaseControlSupport.CSetTagTajuuClickLooking.SetTagTajuuClickLooking(this, gyalla_starttime);

                // Delete needs a selection; an empty path also counts as none.
                if (selectFileName == null || selectFileName.compareTo("") == 0) {
                    return;
                }

                String sentouName = jbaseFile.FileCutter3(selectFileName, 3).toLowerCase();
                final int selectCenter = selectItem;//削除時の次ポジション確認用

                String yesNoText = String.format("%s\nを削除します。\nよろしいですか？", sentouName);
                // Only the OK answer of the confirmation dialog goes on to the deletion.
                JAlertDialog2.showMessageType2Dismiss(pappPointa, "削除確認", yesNoText, "はい", "キャンセル", (Bundle bp, boolean isTrue) -> {
                    if (JAlertDialog2.isOk(bp, isTrue)) {
                    } else {
                        return;
                    }
                    try {
                        //削除実行
                        jbaseFile.deleteFile(selectFileName);

                        //属性を探して、ＪＳＯＮ書込
                        //文字列の下一部保存
                        String lastBackName = jbaseFile.FileCutter3(selectFileName, 3);//短い長さのファイル名が欲しい。それが登録対象だ。

                        // Walks backwards so that removing an entry does not shift the indexes
                        // still to be checked; every case-insensitive match is removed.
                        int ij = m_holdTenInfo.m_zokusei.m_PhotPathArray.size() - 1;
                        for (; ij != -1; ij--) {
                            if (m_holdTenInfo.m_zokusei.m_PhotPathArray.get(ij).compareToIgnoreCase(lastBackName) != 0) {
                                continue;
                            }
                            m_holdTenInfo.m_zokusei.m_PhotPathArray.remove(ij);
                        }
                        IOJZukeiContent thisZukeimgr = AppData2.GetZukeidata(0);
                        //点情報を保存＋TDEXファイルをわりこみ
                        thisZukeimgr.SetApexDataAllKushizashi(m_holdTenInfo, dcOpeCodeOneTec.OPECODE.NH4PHOTOLINK_BROWS.getInt());

                        pappPointa.DocumentSaveBackupStCallB("写真ファイル削除後", null);


                        ArrayList<String> folderarray = new ArrayList<>();
                        addingSeikidata(folderarray, m_ItemViewWidth);

                        // The old position is clamped to the shorter list's last index; for
                        // example, a center of 6 in a rebuilt list of size 6 becomes 5. A center
                        // of -1 passes through and is resolved later in RemakeAdapter.
                        int center = selectCenter;
                        int ed = folderarray.size();
                        if (center >= ed) {
                            center = ed - 1;
                        }
                        RemakeAdapter(folderarray, center);
                    } catch (Throwable e) {
                        AppData.SCH2(e.toString());
                    }
                });

                return;
            } else if (id == R.id.br_gyalla_borwsviewer) {
                jbaseControlSupport.CSetTagTajuuClickLooking.SetTagTajuuClickLooking(this, gyalla_starttime);
                // The viewer opens only when a selected file still exists on disk; exceptions from
                // starting the viewer are reported as a toast.
                if (selectFileName == null || selectFileName.compareTo("") == 0) {
                    return;
                }

                File fileh = new File(selectFileName);
                if (fileh.exists() == false) {
                    Toast.makeTextPostShow(pappPointa, "ファイルがありません。", 0);
                    return;
                }
                try {
                    pappPointa.m_onPause_StrongOfNoSave = true;
                    // The viewer returns asynchronously; its result is only counted.
                    CameraAccess.preview2025(pappPointa, selectFileName, (doneResult) -> {
                        m_Debug++;//フォトビューワ終了・非同期です
                    });
                } catch (Throwable e) {
                    Toast.makeTextPostShow(pappPointa, "Intent起動例外(212AA)", 0);
                }
                return;
            }
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Reruns the base class's automatic resize with argument 1 after every layout pass.
        this.LayoutAutoResizeing(1);
    }

    @Override
    protected void OnLayoutInitialAfter() {
        // Rename and delete stay hidden until an item is selected.
        this.findViewById(R.id.br_galla_rename).setVisibility(INVISIBLE);
        this.findViewById(R.id.br_galla_delete).setVisibility(INVISIBLE);


        //写真を横並びで表示する。
        final RecyclerView ImageGridBox = this.findViewById(R.id.br_gyalla_filename_recyclerView);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(pappPointa, LinearLayoutManager.HORIZONTAL, false);
        ImageGridBox.setLayoutManager(horizontalLayoutManager);

        // A single blank item lets the adapter lay out one item view so its width can be measured
        // before the real list exists.
        ArrayList<String> countisiteHairetu = new ArrayList<>();
        countisiteHairetu.add("");


        image_GalleryAdapter madeShowAdapter = new image_GalleryAdapter(pappPointa, countisiteHairetu, null);
        madeShowAdapter.m_InitLayoutAfterBack = v -> {
            // Posting to the handler moves the rebuild out of the layout callback; the real list
            // then opens with center 0, meaning the position is found from the view.
            ActAndAruqActivity.m_handler.post(() -> {

                ArrayList<String> arrayData = new ArrayList<>();

                //ベースの作成
                arrayData.clear();

                m_ItemViewWidth = v.getWidth();
                addingSeikidata(arrayData, m_ItemViewWidth);

                int center = 0;
                RemakeAdapter(arrayData, center);
                m_Debug++;//AP12d
            });
            m_Debug++;//AP12c
        };

        ImageGridBox.setAdapter(madeShowAdapter);

        m_Debug++;//AP12b
    }

    protected void RemakeAdapter(ArrayList<String> arrayData, int center) {
        final RecyclerView ImageGridBox = this.findViewById(R.id.br_gyalla_filename_recyclerView);

        // On a tap, the adapter's setCenterPos2 in mode 1 turns the tapped position into the new
        // center, which then becomes the selection.
        image_GalleryAdapter madeShowAdapter2 = new image_GalleryAdapter(pappPointa, arrayData, centerNo -> {
            TextView tappo = (TextView) this.findViewById(R.id.br_userj_password);
            tappo.setText(String.format("%d", m_tapCount++));

            image_GalleryAdapter foper = (image_GalleryAdapter) ImageGridBox.getAdapter();
            centerNo = foper.setCenterPos2(1, centerNo, null);
            onCenterItemChanged(centerNo);
        });
        ImageGridBox.setAdapter(madeShowAdapter2);

        // Every rebuilt adapter shares this view's single thumbnail controller.
        madeShowAdapter2.m_ThumbnailController = m_ThumbnailController;

        // Old listeners are removed so repeated rebuilds do not stack up several selection updates
        // per scroll.
        ImageGridBox.clearOnScrollListeners();
        ImageGridBox.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                image_GalleryAdapter madeShowAdapter = (image_GalleryAdapter) ImageGridBox.getAdapter();
                // When scrolling stops, the view found at the center is snapped with mode 2 and
                // selected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int cnetrView = madeShowAdapter.cnetrSeachView();
                    int centerNo = madeShowAdapter.setCenterPos2(2, cnetrView, null);
                    onCenterItemChanged(centerNo);
                    m_Debug++;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    m_Debug++;

                    // When a drag starts, the label fades and its tag is cleared so onClick sees
                    // no selection while the list moves.
                    TextView lockindisp = (TextView) Brb3Iimagegallery_view.this.findViewById(R.id.br_gyalla_filename);
                    String nowshowFileName = lockindisp.getText().toString();
                    if (nowshowFileName.compareTo("") != 0) {
                        lockindisp.setAlpha(0.0f);
                        lockindisp.setText("");
                        lockindisp.animate()
                                .alpha(1.0f)
                                .setDuration(300)
                                .start();
                        lockindisp.setTag(R.id.tag_filnename, null);
                    }

                    Brb3Iimagegallery_view.this.findViewById(R.id.br_galla_rename).setVisibility(INVISIBLE);
                    Brb3Iimagegallery_view.this.findViewById(R.id.br_galla_delete).setVisibility(INVISIBLE);
                }
            }
        });
        long iyamaplt = SYSTEMTIME.GetLocalTimeF();//作り直し開始時刻

        // The list stays hidden until the delayed centering below has run, so the user does not
        // see the jump.
        ImageGridBox.setVisibility(INVISIBLE);
        madeShowAdapter2.m_FinishLayoutAfterBack = v -> {
            // Only a positive center is scrolled to; 0 or -1 keeps the current position and lets
            // the center be found from the view.
            if (center > 0) {
                ImageGridBox.scrollToPosition(center);
            }
            //人間的に演出を作りなおす。
            ActAndAruqActivity.m_handler.postDelayed(() -> {
                int centerPos = center;
                madeShowAdapter2.cnetrSeachView();
                int centernow = madeShowAdapter2.cnetrSeachView();
                // If no position was given, the detected center view is used; if that is also -1,
                // nothing further runs here.
                if (centerPos <= 0) {
                    centerPos = centernow;
                }

                if (centerPos != -1) {
                    long nowFramesLow2 = SYSTEMTIME.GetLocalTimeF();
                    // The time since the rebuild started is divided by 1E07 and multiplied by
                    // 1000, then 650 is subtracted to get the second delay; for example, a
                    // difference of 8,000,000 gives 800 and a delay of 150.
                    int mnsUse = (int) ((nowFramesLow2 - iyamaplt) / 1E07 * 1000.0);
                    mnsUse -= 650;

                    JInteger countexp = new JInteger();
                    madeShowAdapter2.setCenterPos2(0, centerPos, countexp);
                    m_Debug++;
                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                        // After the second delay the center is searched again, snapped in mode 0
                        // with the same counter, selected, and only then is the list made visible.
                        onCenterItemChanged(madeShowAdapter2.setCenterPos2(0, madeShowAdapter2.cnetrSeachView(), countexp));

                        int countkeathuda = Math.abs(countexp.GetValue());

                        ImageGridBox.setVisibility(VISIBLE);
                        m_Debug++;
                    }, mnsUse);
                }
                m_Debug++;
            }, 700);
        };

        //ギャラリーが演算対象とする画像名リストの準備。
        //サムネイル作成のあとにサムネイルのユーテテートが必要なので、実行状態にあるか否かにより処理が必要が変化する。
        this.m_ThumbnailController.SetStart(arrayData);
        // Thumbnail decoding runs over the new list; each finished callback refreshes the adapter
        // only if it belongs to the latest generation.
        this.m_ThumbnailController.DecordStart(3, (index) -> {

            if (index == (this.m_ThumbnailTryIndex - 1)) {
                try {
                    madeShowAdapter2.notifyDataSetChanged();
                } catch (Throwable e) {
                    AppData.SCH2(e.toString());
                }
            }
        }, this.m_ThumbnailTryIndex++);
    }

    protected void addingSeikidata(ArrayList<String> arrayData, int DisplayOneWidth) {
        View picvi = this.findViewById(R.id.br_gyalla_filename_recyclerView);
        this.getWidth();
        DisplayOneWidth = (int) (float) DisplayOneWidth;

        // Counts how many items fit across, rounds up to an odd number, and halves it to get the
        // blanks placed on each side. For example, 1080/300 = 3; 3 % 300 is not 0, so 4; even, so
        // 5; 5/2 = 2 blanks at each end. A zero width throws ArithmeticException here.
        int maisuu = (int) (picvi.getWidth() / DisplayOneWidth);
        if (maisuu % DisplayOneWidth != 0) {
            maisuu += 1;
        }
        int addOnePutiBreakPoint = maisuu;
        //偶数マイナス面倒なので(奇数で計算したい)＋１
        addOnePutiBreakPoint = addOnePutiBreakPoint % 2 == 0 ? addOnePutiBreakPoint + 1 : addOnePutiBreakPoint;

        addOnePutiBreakPoint /= 2;

        //画像ファイルリストを作る
        //保存するべき画像リストを、保存。
        String foder = jbase.CheckSDCard() + AppData.PHOTFOLDER;
        for (int ij = 0, ijmax = m_holdTenInfo.m_zokusei.m_PhotPathArray.size(); ij < ijmax; ij += 1) {
            String folname = m_holdTenInfo.m_zokusei.m_PhotPathArray.get(ij);
            String post = foder + "/" + folname;
            arrayData.add(post);
        }

        // The photo count is shown before padding, so the blank entries are not counted.
        TextView lockindisp = (TextView) this.findViewById(R.id.br_gyalla_phot_maisuu);
        lockindisp.setText(String.format("%d", arrayData.size()));

        //前後に道っぱ新設。
        for (int ij = 0; ij < addOnePutiBreakPoint; ij += 1) {
            // Blanks are inserted one at a time at index 0 to build the leading padding.
            arrayData.add(0, "");//スペースで埋める。
        }
        for (int ij = 0; ij < addOnePutiBreakPoint; ij += 1) {
            arrayData.add("");//スペースで埋める。
        }
    }

    void onCenterItemChanged(int centerNo) {
        final RecyclerView ImageGridBox = this.findViewById(R.id.br_gyalla_filename_recyclerView);


        TextView lockindisp = (TextView) this.findViewById(R.id.br_gyalla_filename);

        //centerNo -1 は選択なし
        if (centerNo == -1) {
            lockindisp.setText("");

            this.findViewById(R.id.br_galla_rename).setVisibility(INVISIBLE);
            this.findViewById(R.id.br_galla_delete).setVisibility(INVISIBLE);
            lockindisp.setTag(R.id.tag_filnename, null);
            return;
        }

        image_GalleryAdapter madeShowAdapter = (image_GalleryAdapter) ImageGridBox.getAdapter();

        String nowshowFileName = madeShowAdapter.items.get(centerNo);

        // A centered padding entry gives an empty path, which the rename, delete and viewer
        // branches of onClick treat as no selection.
        String nowshowFileName2 = jbaseFile.FileCutter3(nowshowFileName, 1);

        String tequoia = lockindisp.getText().toString();
        int rus = tequoia.compareTo(nowshowFileName2);
        //選択変更なければスルー
        if (rus == 0) {
            m_Debug++;
            return;
        }


        //選択変更ありなら、テキスト表示
        lockindisp.setText(nowshowFileName2);
        // The full path goes into the tag for onClick, while the label shows only the short form
        // (FileCutter3 mode 1).
        lockindisp.setTag(R.id.tag_filnename, nowshowFileName);

        lockindisp.setAlpha(0.0f);

        lockindisp.animate()
                .alpha(1.0f)
                .setDuration(300)
                .start();


        this.findViewById(R.id.br_galla_rename).setVisibility(VISIBLE);
        this.findViewById(R.id.br_galla_delete).setVisibility(VISIBLE);

        // The label fades in over 300 ms and the two buttons over 500 ms, each starting from alpha
        // 0.
        this.findViewById(R.id.br_galla_rename).setAlpha(0.0f);
        this.findViewById(R.id.br_galla_delete).setAlpha(0.0f);
        this.findViewById(R.id.br_galla_rename).animate()
                .alpha(1.0f)
                .setDuration(500)
                .start();

        this.findViewById(R.id.br_galla_delete).animate()
                .alpha(1.0f)
                .setDuration(500)
                .start();
        m_Debug++;//changiEtesuEdn
    }

    @Override
    public void OnActive(int ryenta) {
        super.OnActive(ryenta);
        m_Debug++;
    }

    @Override
    public void OnClose() {
        // Makes the point list sheet visible again and requests garbage collection.
        this.pappPointa.GetCadScreenFromBroad2().m_pApexListSheet.setVisibility(VISIBLE);
        System.gc();
        m_Debug++;
    }

    //戻る・キャンセルボタン挙動
    @Override
    public void OnCancel() {
        // Pops this view first, then either closes the shape info sheet when
        // m_WindowMoveSenni_ofGalleryWin is set, or shows the point list sheet again.
        this.m_parentKanriClass2.popView();

        if (this.m_WindowMoveSenni_ofGalleryWin) {
            //画像ギャラリーシートを戻る必要はない・と考える。
            this.pappPointa.shapeInfoSheetClose();
        } else {
            //元のリストを表示。
            this.pappPointa.GetCadScreenFromBroad2().m_pApexListSheet.setVisibility(VISIBLE);
        }
    }

    //OKボタン挙動
    @Override
    public void OnOK() {
        // Shows the point list sheet again before this view is popped.
        this.pappPointa.GetCadScreenFromBroad2().m_pApexListSheet.setVisibility(VISIBLE);
        this.m_parentKanriClass2.popView();
    }
}
