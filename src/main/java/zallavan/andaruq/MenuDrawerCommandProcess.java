/*
 * Runs the navigation drawer's file menu. At setup it removes menu items that depend on a marker
 * file or on debug mode. Each time the drawer opens, it sets which file commands are enabled from
 * the current screen, the running GUI operation and any lock window, then copies those flags onto
 * the item views already laid out. Selections are debounced by a 400 ms flag and passed to new,
 * open, save, backup-check and exit actions on the activity in pappPointa, mostly through delayed
 * posts to the activity's shared handler. pappPointa must be assigned before any drawer event
 * arrives, because the handlers use it without a null check.
 */
package zallavan.andaruq;

import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import zallavan.aruq2017.base3.DrawerCommandProcessBase;
import zallavan.aruq2017.broadsupport2.Brb3LockmodeWindow;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.kidoSecu.JSecuStatic;
import zallavan.broadsupport3.Brb3FileOpenlist_3File;
import zallavan.broadsupport3.Brb3SavefileView;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;

import com.google.android.material.navigation.NavigationView;

import java.io.File;

public class MenuDrawerCommandProcess extends DrawerCommandProcessBase implements NavigationView.OnNavigationItemSelectedListener {

    static int m_Debug = 0;

    /**
     * Activity that supplies the CAD screen, the view manager (m_axBroad3Change), the drawer
     * layout and the document actions; it stays null until it is assigned from outside this class.
     */
    ActAndAruqActivity pappPointa = null;

    String test_filename = "";

    public MenuDrawerCommandProcess(NavigationView navView) {
        super(navView);
        m_Debug++;
    }

    /**
     * Runs the base menu setup first, then removes items for good: the extra save item unless
     * aruqdata/googledrive.txt exists under the CheckSDCard root, and the two extra save-as items
     * unless debug mode is on. After removal, findItem returns null for those ids, and
     * setMenuItemEnabled skips null items, so later code needs no special case.
     */
    @Override
    public void InitialPartMainMenu001() {
        super.InitialPartMainMenu001();
        //メニュー構造を修正
        try {
            //googleDrive保存項目を消去する
            Menu menu = m_navigationView.getMenu();
            boolean bGDSave = false;
            // Any failure while checking storage leaves bGDSave false, so the item is removed.
            try {
                String filenameRoot = jbase.CheckSDCard();
                String haniDlFileName = filenameRoot + "aruqdata/googledrive.txt";
                File file = new File(haniDlFileName);
                if (file.exists()) {
                    bGDSave = true;
                } else {
                    bGDSave = false;
                }
            } catch (Throwable tr) {

            }
            if (bGDSave == false) {
                menu.removeItem(R.id.menu_file_save_gd);
            }
            if(AppData.GetDebugMode() == false){
                //デバグモードで無ければ追加オプションを消去する
                menu.removeItem(R.id.menu_file_saveas23);
                menu.removeItem(R.id.menu_file_saveasspd);
            }
        } catch (Throwable tr) {
            // A failure here is only logged, and the menu keeps whatever removals were already
            // done.
            AppData.SCH2(tr.toString());
        }
    }

    /**
     * Acts only when the drawer view is nav_view. It hides the wait indicators and then works out
     * the enabled state of each file item from scratch.
     */
    @Override
    public void onDrawerOpened(View view) {
        int id = view.getId();
        if (id != R.id.nav_view) {
            return;
        }


        //WaitWindowの消去
        View ch_lavel0 = pappPointa.GetCadScreenFromBroad2().findViewById(R.id.check_thread_waitlavel0);
        View ch_lavel1 = pappPointa.GetCadScreenFromBroad2().findViewById(R.id.check_thread_waitlavel1);
        View ch_lavel2 = pappPointa.GetCadScreenFromBroad2().findViewById(R.id.check_thread_vectoricon_zi_v);
        View ch_lavel3 = pappPointa.GetCadScreenFromBroad2().findViewById(R.id.check_thread_vectoricon_zi_r);
        View ch_main = pappPointa.GetCadScreenFromBroad2().findViewById(R.id.check_thread_wait_contena1);
        // The five lookups are handled as a group: finding the first one decides whether all four
        // indicators are hidden and the container background is made fully transparent (alpha 0).
        if (ch_lavel0 != null) {
            ch_lavel0.setVisibility(View.INVISIBLE);
            ch_lavel1.setVisibility(View.INVISIBLE);
            ch_lavel2.setVisibility(View.INVISIBLE);
            ch_lavel3.setVisibility(View.INVISIBLE);
            ch_main.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }


        try {
            pappPointa.TraceFlicClose();
            NavigationView navView = (NavigationView) view;
            Menu menu = navView.getMenu();

            // Everything is re-enabled first, so a lock or disable from an earlier opening does
            // not carry over; the checks below then narrow it down.
            setFileMenuEnabled(navView, menu, true);
            // b1 is true only while the main CAD screen is the current view.
            boolean b1 = pappPointa.m_axBroad3Change.isCurrentView(Brb3MainCadScreen.class.getName());
            boolean b2 = false;
            String opere = "";
            try {
                if (pappPointa.GetCadScreenFromBroad2() != null) {
                    // b2 is true when no GUI operation is running, and opere holds the current
                    // operation code's text. If this chain throws, b2 stays false and opere stays
                    // empty.
                    b2 = pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetNonOperation();
                    opere = pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode().toString();

                } else {
                    b2 = false;
                }
            } catch (Throwable tion) {
                m_Debug++;
            }


            boolean flag = false;


            // New, open and the extra save item need both the main screen and no running
            // operation; the three save-as items need only the main screen. Example: main screen
            // with an operation running gives b1=true, b2=false, so new and open are disabled but
            // save-as stays enabled.
            flag = b1 && b2;
            MenuItem mi_new = menu.findItem(R.id.menu_file_new);
            setMenuItemEnabled(navView, mi_new, flag);
            MenuItem mi_open = menu.findItem(R.id.menu_file_open);
            setMenuItemEnabled(navView, mi_open, flag);
            MenuItem mi_saveGD = menu.findItem(R.id.menu_file_save_gd);
            setMenuItemEnabled(navView, mi_saveGD, flag);

            MenuItem mi_saveas = menu.findItem(R.id.menu_file_saveas);
            setMenuItemEnabled(navView, mi_saveas, b1);
            MenuItem mi_saveas23 = menu.findItem(R.id.menu_file_saveas23);
            setMenuItemEnabled(navView, mi_saveas23, b1);
            MenuItem mi_saveasspd = menu.findItem(R.id.menu_file_saveasspd);
            setMenuItemEnabled(navView, mi_saveasspd, b1);


            // Plain save uses the same b1 && b2 rule, but the operation codes H3CPSWRITE_VIEW and
            // H3COMPASSSTART turn it on whatever b1 is. Example: another window is current
            // (b1=false) and opere is H3COMPASSSTART, so save is still enabled.
            boolean b3sa = (b1) && (b2);
            if (opere.compareTo("H3CPSWRITE_VIEW") == 0) {
                b3sa = true;
            }
            if (opere.compareTo("H3COMPASSSTART") == 0) {
                b3sa = true;
            }
            MenuItem mi_save = menu.findItem(R.id.menu_file_save);
            setMenuItemEnabled(navView, mi_save, b3sa);

            boolean locked = false;
            // locked is true only when there is a current view and the view manager returns a
            // Brb3LockmodeWindow for that class name.
            if (pappPointa.m_axBroad3Change.GetCurrentView() == null) {
                locked = false;
            } else {
                Brb3LockmodeWindow lockView = (Brb3LockmodeWindow) pappPointa.m_axBroad3Change.GetInterManageViewHasei(Brb3LockmodeWindow.class.getName());
                locked = (lockView != null);
                m_Debug++;
            }


            // A lock overrides every choice above: each item reached by index through menu.getItem
            // is disabled.
            if (locked) {
                int size = menu.size();
                for (int i = 0; i < size; i++) {
                    MenuItem item = menu.getItem(i);
                    setMenuItemEnabled(navView, item, false);
                }
            }

            // 描画直後に menu をスキャンして表示子 View の Enabled を手動で同期する。
            navView.post(() -> syncVisibleMenuItemEnabled(navView));

        } catch (Throwable tr) {
            // Errors are logged, and the items keep whatever flags were set before the failure.
            AppData.SCH2(tr.toString());
        }
    }

    /**
     * Applies one flag to the fixed set of file ids, including the group title and the exit item.
     * Ids removed at setup come back null and are skipped.
     */
    private void setFileMenuEnabled(NavigationView navView, Menu menu, boolean enabled) {
        if (navView == null || menu == null) {
            return;
        }

        MenuItem target = null;
        target = menu.findItem(R.id.menu_grptitle_file);
        setMenuItemEnabled(navView, target, enabled);
        target = menu.findItem(R.id.menu_file_new);
        setMenuItemEnabled(navView, target, enabled);
        target = menu.findItem(R.id.menu_file_open);
        setMenuItemEnabled(navView, target, enabled);
        target = menu.findItem(R.id.menu_file_saveas);
        setMenuItemEnabled(navView, target, enabled);
        target = menu.findItem(R.id.menu_file_saveas23);
        setMenuItemEnabled(navView, target, enabled);
        target = menu.findItem(R.id.menu_file_saveasspd);
        setMenuItemEnabled(navView, target, enabled);
        target = menu.findItem(R.id.menu_file_save);
        setMenuItemEnabled(navView, target, enabled);
        target = menu.findItem(R.id.menu_file_save_gd);
        setMenuItemEnabled(navView, target, enabled);
        target = menu.findItem(R.id.menu_end);
        setMenuItemEnabled(navView, target, enabled);
    }

    /**
     * Changes only the MenuItem flag. The posted syncVisibleMenuItemEnabled pass copies it onto
     * rows that are already laid out.
     */
    private void setMenuItemEnabled(NavigationView navView, MenuItem item, boolean enabled) {
        if (item == null) {
            return;
        }
        item.setEnabled(enabled);
    }

    /**
     * Expects the NavigationView's first child to be the RecyclerView of item rows, and does
     * nothing otherwise. Only rows attached at this moment are visited. Each row is matched to a
     * menu item by its view id, and rows whose id is not a menu item id, such as headers or
     * dividers, are skipped.
     */
    private void syncVisibleMenuItemEnabled(NavigationView navView) {
        if (navView == null) {
            return;
        }

        Menu menu = navView.getMenu();
        View firstChild = navView.getChildAt(0);
        if (!(firstChild instanceof androidx.recyclerview.widget.RecyclerView)) {
            return;
        }

        androidx.recyclerview.widget.RecyclerView recyclerView =
                (androidx.recyclerview.widget.RecyclerView) firstChild;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            MenuItem item = menu.findItem(child.getId());
            if (item == null) {
                continue;
            }
            setViewEnabledRecursive(child, item.isEnabled());
        }
        recyclerView.invalidate();
    }

    /**
     * Sets the flag depth-first on the row and every descendant, so text and icon children also
     * switch to their disabled drawable state. refreshDrawableState and invalidate make the change
     * show at once.
     */
    private void setViewEnabledRecursive(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        view.refreshDrawableState();
        view.invalidate();

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setViewEnabledRecursive(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Answers through response with 0 when a new or open may not start and 1 when it may, calling
     * it synchronously before returning. The checks run in order: a GUI operation is running,
     * another window is current, a GNSS line is still being edited. The first that fails shows its
     * toast and answers 0. Only on success is the shape editor closed before answering 1.
     */
    protected void FileNew_AbleIsCheck(Consumer<Integer> response) {

        m_Debug++;
        Integer Result = 0;
        if (pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetNonOperation() == false) {
            Toast.makeTextPostShow(pappPointa, "GUIオペレーションが動作中です", 0);
            response.accept(Result);
            return;
        }

        if (pappPointa.m_axBroad3Change.isCurrentView(Brb3MainCadScreen.class.getName()) == false) {
            Toast.makeTextPostShow(pappPointa, "他のウィンドウ機能が稼働中です", 0);
            response.accept(Result);
            return;
        }

        if (AppData2.m_MainDocument.isGpsLineEditing()) {
            Toast.makeTextPostShow(pappPointa, "GNSSラインが確定していません", 0);
            response.accept(Result);
            return;
        }

        //形状エディタを閉じる
        pappPointa.infoShapeSheetClose();


        Result = 1;
        response.accept(Result);
    }

    /**
     * True for 400 ms after each accepted selection; while it is set, further selections are
     * refused.
     */
    boolean m_TimeOfKinsiTimer = false;

    /**
     * The flag is cleared by a callback posted 400 ms later on the activity's static handler.
     * Until then onNavigationItemSelected only closes the drawer.
     */
    protected void SetKinshiTimer() {
        m_TimeOfKinsiTimer = true;
        ActAndAruqActivity.m_handler.postDelayed(() -> {
            m_TimeOfKinsiTimer = false;
        }, 400);
    }

    /**
     * Returns false on every normal path, so the chosen item is not shown as selected; true is
     * returned only after an exception has been logged. Each accepted selection starts the 400 ms
     * block before any action runs.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (m_TimeOfKinsiTimer) {
            // クリック阻止
            DrawerLayout drawer = pappPointa.findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return false;
        }

        SetKinshiTimer();

        try {
            boolean closeflag = false;
            int id = item.getItemId();
            AppData.SCH2NoToast("onNavigationItemSelected#" + item.getTitle());
            if (id == R.id.menu_file_new) {
                closeflag = true;
                // closeflag is set before the check answers, so the drawer closes even when the
                // check refuses. On success, the new-file window is pushed 220 ms later.
                FileNew_AbleIsCheck((AreturnB) -> {
                    if (AreturnB == 0) {
                        return;
                    }
                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                        try {
                            pappPointa.AxBroadPushView_FileNewWindow(true);
                        } catch (Throwable tr) {
                        }
                    }, 220);
                });
            } else if (id == R.id.menu_file_open) {
                // Open is refused when the usage-period check returns 0. A dialog is shown and the
                // drawer is closed without running the new-or-open checks.
                boolean bKadou = JSecuStatic.GetUseKadouTimeLimitOK3() != 0;
                if (bKadou == false) {
                    JAlertDialog2.showHai(pappPointa, "機能制限", "ARUQ V2の有効期限が切れています。\n[開く]の機能は使用できません");
                    DrawerLayout drawer = pappPointa.findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                    return false;
                }


                closeflag = true;
                FileNew_AbleIsCheck((AreturnB) -> {
                    if (AreturnB == 0) {
                        return;
                    }

                    //上書き保存ダイアログを表示する
                    ActAndAruqActivity.m_handler.postDelayed(() -> {

                        // When m_hyouziritu is nonzero, the user is first asked whether to
                        // overwrite-save. OK saves through DocumentSaveUpdate2 and pushes the file
                        // list in its callback. The other button pushes the list at once. A value
                        // of zero skips the dialog.
                        if (pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_hyouziritu != 0) {
                            String messe = "既存のデータを上書き保存しますか？";
                            JAlertDialog2.showMessageType2Dismiss(pappPointa
                                    , "保存確認"
                                    , messe
                                    , "OK"
                                    , "保存はしない"
                                    , (bundle, which) -> {
                                        if (JAlertDialog2.isOk(bundle, which)) {
                                            AppData.SCH2NoToast("DocumentSaveUpdate2 from 保存確認(Brb3NewfileviewNoAssist)");
                                            pappPointa.DocumentSaveUpdate2((AreturnB1) -> {
                                                Brb3FileOpenlist_3File brb3File_OpenList = (Brb3FileOpenlist_3File) pappPointa.m_axBroad3Change.PushView(Brb3FileOpenlist_3File.class.getName());
                                            });
                                        } else {
                                            Brb3FileOpenlist_3File brb3File_OpenList = (Brb3FileOpenlist_3File) pappPointa.m_axBroad3Change.PushView(Brb3FileOpenlist_3File.class.getName());
                                        }
                                    });
                        } else {
                            Brb3FileOpenlist_3File brb3File_OpenList = (Brb3FileOpenlist_3File) pappPointa.m_axBroad3Change.PushView(Brb3FileOpenlist_3File.class.getName());
                        }
                    }, 220);

                });
            } else if (id == R.id.menu_file_saveasspd) {
                // Runs after the manual backup save. In debug mode it reads back the newest backup
                // file (data folder plus m_SaisinBackupFile) and toasts the error text if the read
                // check fails. The result argument is not used.
                Consumer<Integer> responce = new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) {

                        if (AppData.GetDebugMode()) {
                            boolean flag = false;
                            flag = AppData.GetDebugMode();
                            if (flag) {
                                String checkFile = AppData.GetDataFolder() + AppData2.m_MainDocument.m_SaisinBackupFile;
                                StringBuilder sbError = new StringBuilder();
                                boolean Aresult = AppDataSpeed_SagyoSaveIchiranAruqEsy.CheckSpeedDataRead(pappPointa, checkFile, sbError);
                                if (Aresult == false) {
                                    Toast.makeTextPostShow(pappPointa, "baq(CHK)不良#" + sbError.toString(), 1);
                                } else {
                                    m_Debug++;
                                }

                                return;
                            }
                        }
                    }
                };

                pappPointa.DocumentSaveBackupStCallB2025content("手動CHK保存", responce);
                closeflag = true;
            } else if (id == R.id.menu_file_saveas) {
                // Overwrite-saves 220 ms later, and the completion callback does nothing else.
                closeflag = true;
                ActAndAruqActivity.m_handler.postDelayed(() -> {
                    {
                        AppData.SCH2NoToast("DocumentSaveUpdate2 Form R.id.menu_file_saveas");
                        pappPointa.DocumentSaveUpdate2((AreturnB) -> {
                            m_Debug++;
                        });
                    }
                }, 220);
            } else if (id == R.id.menu_file_saveas23) {
                // After the overwrite save finishes, reopens the file named by the 最終使用ファイル名
                // config property.
                closeflag = true;
                ActAndAruqActivity.m_handler.postDelayed(() -> {
                    {
                        AppData.SCH2NoToast("DocumentSaveUpdate2 Form R.id.menu_file_saveas23");
                        pappPointa.DocumentSaveUpdate2((AreturnB) -> {
                            String fileName = AppData.m_Configsys.GetPropString("最終使用ファイル名");
                            pappPointa.OpenFileExecDocumentOpenCruise(fileName, null, null);
                            m_Debug++;
                        });
                    }
                }, 220);
            } else if (id == R.id.menu_file_save) {
                closeflag = true;
                // Pushes the save view, then casts whatever is current to Brb3SavefileView to
                // switch it to named-save mode, so PushView must leave that view current.
                ActAndAruqActivity.m_handler.postDelayed(() -> {

                    pappPointa.m_axBroad3Change.PushView(Brb3SavefileView.class.toString(), true);
                    ((Brb3SavefileView) pappPointa.m_axBroad3Change.GetCurrentView()).SetNamedSaveMode();
                }, 220);
            } else if (id == R.id.menu_file_save_gd) {

            } else if (id == R.id.menu_end) {
                // Runs the exit confirmation 100 ms after the drawer close request.
                closeflag = true;
                ActAndAruqActivity.m_handler.postDelayed(() -> {
                    pappPointa.FinishKakuninTryHanteiCBC();
                }, 100);
            }

            NavigationView navView = (NavigationView) pappPointa.findViewById(R.id.nav_view);

            if (closeflag) {
                DrawerLayout drawer = pappPointa.findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
            }

            return false;
        } catch (Throwable
                tr) {
            AppData.SCH2(tr.toString());
        }
        return true;
    }

}
