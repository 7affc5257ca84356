/*
 * Turns a NavigationView menu into sections that can be folded. Any item whose title contains "∧"
 * becomes a section header: the marker is removed, the title is drawn bold and dark blue, and the
 * section is linked to the group id of the item right after it. Clicking a header hides or shows
 * that group, switches its title between the full text and a form ending in "...", and makes the
 * drawer's RecyclerView lay out again. Static helpers restyle menu titles and rewrite ON/OFF
 * suffixes on items that act as switches.
 */
package zallavan.aruq2017.base3;

import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class DrawerCommandProcessBase implements DrawerLayout.DrawerListener {

    public NavigationView m_navigationView;

    /**
     * Rebuilt by InitialPartMainMenu001 with one entry for each header that has an item after it,
     * in menu order; click listeners find their entry here by item id.
     */
    public ArrayList<MenuGrpEvent> m_MenuGrpList = new ArrayList<>();

    /**
     * m_openFleek is true while the section's group is visible; each section starts open.
     */
    public class MenuGrpEvent {
        String m_TitleName = "";
        /**
         * The title shown while the section is folded, i.e. the stripped title plus "...".
         */
        String m_TitleNameTansyuku = "";
        int m_itemid;
        int m_groupid;
        boolean m_openFleek = true;
        MenuItem.OnMenuItemClickListener clickListener = null;
    }

    public DrawerCommandProcessBase(NavigationView nav1) {
        m_navigationView = nav1;
    }

    static int m_Debug = 0;

    @Override
    public void onDrawerSlide(@NonNull View view, float v) {

    }

    @Override
    public void onDrawerOpened(@NonNull View view) {
    }

    @Override
    public void onDrawerClosed(@NonNull View view) {

    }

    @Override
    public void onDrawerStateChanged(int i) {

    }

    /**
     * These span objects are shared by every styled title; the size is 17 in density-independent
     * units because the second argument is true.
     */
    private static android.text.style.AbsoluteSizeSpan sSizeChange = new android.text.style.AbsoluteSizeSpan(17,
            true);
    private static android.text.style.StyleSpan sBoldStyleSpan = new android.text.style.StyleSpan(android.graphics.Typeface.BOLD);
    private static android.text.style.StyleSpan sItalicStyleSpan = new android.text.style.StyleSpan(android.graphics.Typeface.ITALIC);

    //タイトル
    public void InitialPartMainMenu001() {
        try {

            NavigationView navigationView = m_navigationView;
            // Clearing first keeps a repeated call from adding duplicate entries.
            m_MenuGrpList.clear();
            final Menu menu = navigationView.getMenu();
            final int siz1 = menu.size();
            for (int in1 = 0; in1 < siz1; in1++) {
                if (menu.getItem(in1).getTitle().toString().indexOf("∧") != -1) {
                    final MenuGrpEvent mgrp = new MenuGrpEvent();
                    mgrp.m_TitleName = menu.getItem(in1).getTitle().toString();
                    mgrp.m_itemid = menu.getItem(in1).getItemId();
                    mgrp.m_openFleek = true;
                    {
                        int sin3 = in1 + 1;
                        // A header that is the last menu item has no group after it, so it is
                        // styled but never added to the list and gets no click listener.
                        if (sin3 < siz1) {
                            mgrp.m_groupid = menu.getItem(sin3).getGroupId();
                            m_MenuGrpList.add(mgrp);
                        }
                    }
                    // The entry may already be in the list, but it is the same object, so the list
                    // also sees the stripped name, e.g. "∧ファイル" becomes "ファイル" and its folded form
                    // "ファイル...".
                    mgrp.m_TitleName = menu.getItem(in1).getTitle().toString();
                    mgrp.m_TitleName = mgrp.m_TitleName.replace("∧", "");
                    mgrp.m_TitleNameTansyuku = mgrp.m_TitleName + "...";
                    DrawerCommandProcessBase.SetStringEffect(menu.getItem(in1), mgrp.m_TitleName, 0);
                }
            }


            {
                int siz1a = m_MenuGrpList.size();
                for (int ini1 = 0; ini1 < siz1a; ini1++) {
                    try {
                        final int in22 = ini1;
                        final MenuItem item22 = menu.findItem(m_MenuGrpList.get(ini1).m_itemid);
                        if (item22 != null) {
                            m_MenuGrpList.get(ini1).clickListener = new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(final MenuItem item227) {
                                    // Finds the clicked header by comparing item ids across the
                                    // whole list instead of using the captured index.
                                    int sizfin = m_MenuGrpList.size();
                                    for (int igroup = 0; igroup < sizfin; igroup++) {
                                        if (item227.getItemId() == m_MenuGrpList.get(igroup).m_itemid) {
                                            // The file header is never folded, so its section
                                            // stays as it was at startup.
                                            if (item227.getItemId() == R.id.menu_grptitle_file) {
                                                //起動直後の内容を保持したいのでこれで完成
                                                return true;
                                            }


                                            // Each click flips the state: an open section is
                                            // hidden and shows the "..." title, and a folded one
                                            // is shown again with its full title.
                                            if (m_MenuGrpList.get(igroup).m_openFleek) {
                                                //閉じて
                                                DrawerCommandProcessBase.SetStringEffect(item227,
                                                        m_MenuGrpList.get(igroup).m_TitleNameTansyuku, 0);

                                                menu.setGroupVisible(m_MenuGrpList.get(igroup).m_groupid, false);
                                                m_MenuGrpList.get(igroup).m_openFleek = false;
                                            } else {
                                                //開く
                                                DrawerCommandProcessBase.SetStringEffect(item227,
                                                        m_MenuGrpList.get(igroup).m_TitleName, 0);

                                                menu.setGroupVisible(m_MenuGrpList.get(igroup).m_groupid, true);
                                                m_MenuGrpList.get(igroup).m_openFleek = true;
                                            }
                                            // Reaches the drawer through the activity's static
                                            // reference; if its first child is a RecyclerView, it
                                            // is invalidated and laid out again so that rows for
                                            // groups just hidden or shown update.
                                            final NavigationView nav12 = ActAndAruqActivity.m_stcpappPointa.findViewById(R.id.nav_view);
                                            final View v = nav12.getChildAt(0);

                                            if (v instanceof androidx.recyclerview.widget.RecyclerView) {
                                                final androidx.recyclerview.widget.RecyclerView recyclerview = (androidx.recyclerview.widget.RecyclerView) v;
                                                recyclerview.invalidate();
                                                recyclerview.requestLayout();
                                            }
                                        }
                                    }

                                    // Returning true marks the click as handled, so the item gets
                                    // no further default handling.
                                    return true;
                                }
                            };
                            item22.setOnMenuItemClickListener(m_MenuGrpList.get(in22).clickListener);
                        }
                    } catch (Throwable ee) {
                        // An error on one header is logged and the loop goes on to the next
                        // header.
                        AppData.SCH2(ee.toString());
                    }
                }
            }




        } catch (Throwable ee) {

            AppData.SCH2(ee.toString());

        }
    }


    /**
     * Every mode colours the whole title dark blue; mode 1 stops there, and any other mode also
     * adds bold and the 17-unit size. If styling throws, the plain text is set as the title
     * instead.
     */
    static protected void SetStringEffect(final MenuItem item, String tapu1, int modo) {
        try {
            android.text.SpannableString bgcolorspan = new android.text.SpannableString(tapu1);
            //色変える場所は共通
            bgcolorspan.setSpan(new android.text.style.ForegroundColorSpan(Color.rgb(24, 34, 110)), 0,
                    bgcolorspan.length(), 0);


            //モードによって変える場所は共通
            if (modo == 1) {
                ;
            } else {
                bgcolorspan.setSpan(sBoldStyleSpan, 0, bgcolorspan.length(), 0);
                bgcolorspan.setSpan(sSizeChange, 0, bgcolorspan.length(), 0);
            }

            item.setTitle(bgcolorspan);
        } catch (Throwable ee) {
            AppData.SCH2( ee.toString());
            item.setTitle( tapu1);
        }
    }

    /**
     * Like SetStringEffect but applies only the given colour, with the same plain-text fallback.
     */
    static protected void SetStringColorEffect(final MenuItem item, String tapu1, int colo1) {
        try {
            android.text.SpannableString bgcolorspan = new android.text.SpannableString(tapu1);
            //色変える場所は共通
            bgcolorspan.setSpan(new android.text.style.ForegroundColorSpan(colo1), 0,
                    bgcolorspan.length(), 0);
            item.setTitle(bgcolorspan);
        } catch (Throwable ee) {
            AppData.SCH2(ee.toString());
            item.setTitle( tapu1);
        }
    }

    /**
     * Rebuilds the sections and then styles each header again, using its current title, which by
     * then no longer contains "∧".
     */
    public  void InitialEnterpriseMainMenu001() {
        try {
            InitialPartMainMenu001();
            NavigationView navigationView = m_navigationView;
            Menu menu = navigationView.getMenu();
            int i1 = menu.size();

            {
                for (int ini1 = 0; ini1 < i1; ini1++) {
                    final MenuItem item229 = menu.getItem(ini1);
                    int siz1a = m_MenuGrpList.size();
                    for (int igroup = 0; igroup < siz1a; igroup++) {
                        if (item229.getItemId() == m_MenuGrpList.get(igroup).m_itemid) {
                            DrawerCommandProcessBase.SetStringEffect(item229, (item229.getTitle().toString()), 0);
                            break;
                        }
                    }
                }
            }

            {
                int siz1a = m_MenuGrpList.size();
                for (int ini1 = 1; ini1 < siz1a; ini1++) {
                    final MenuItem item22 = m_navigationView.getMenu().findItem(m_MenuGrpList.get(ini1).m_itemid);
                }
            }
        } catch (Throwable ee) {
            AppData.SCH2(ee.toString());
        }
        // The counter goes up whether or not the setup above threw.
        DrawerCommandProcessBase.m_Debug++;
    }


    /**
     * Rewrites a switch item's title as its base text plus the current state;
     * statusbar_display_hidden true selects ON, and sdkflag selects between the bracket style and
     * the space style.
     */
    public static void GetOnOffProcedureSpecial(MenuItem item112, boolean statusbar_display_hidden, boolean sdkflag) {
        if (item112 != null) {
            try {
                String tile1 = item112.getTitle().toString();
                if (sdkflag == false) {
                    // e.g. "表示[現在OFF]" splits into "表示" and "現在OFF]", so "表示" is kept; a title
                    // with no "[" or more than one keeps its full text.
                    String sp1[] = tile1.split("\\[");
                    if (sp1.length == 2) {
                        tile1 = sp1[0];
                    }
                } else {
                    // Splits on " O", e.g. "Status ON" gives "Status" and "N", and "Status OFF"
                    // gives "Status" and "FF"; in both cases the base text is kept.
                    String sp1[] = tile1.split("\\ O");
                    if (sp1.length == 2) {
                        tile1 = sp1[0];
                    }
                }
                if (statusbar_display_hidden == true) {
                    if (sdkflag == false) {
                        tile1 = tile1 + "[現在ON]";
                    } else {
                        tile1 = tile1 + " ON";
                    }

                } else {
                    if (sdkflag == false) {
                        tile1 = tile1 + "[現在OFF]";
                    } else {
                        tile1 = tile1 + " OFF";
                    }

                }
                item112.setTitle(tile1);
            } catch (Throwable ee) {
                AppData.SCH2(ee.toString());
            }
        }
    }
}
