// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView (Material
// Components, not served by the registry), written from its callers: the layout
// bottom_sheet_layout_mdrless3 (through its binding) creates it with (Context, AttributeSet) and
// gives the menu by the attribute app:menu; the code calls no other member. Like the real view it
// lays the visible menu items out in one row of equal buttons (icon over title, button id = item
// id), the first item selected; a tap on an enabled item runs the item's own click listener and
// selects it. The row follows changes of the menu.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

import com.google.android.material.internal.MenuChangePresenter;

import java.util.ArrayList;

public class BottomNavigationView extends FrameLayout {

    /**
     * Fixed colours replace the theme-derived item colour lists that the Material view uses.
     */
    private static final int COLOR_SELECTED = 0xFF3F51B5;
    private static final int COLOR_NORMAL = 0x99000000;

    private final MenuBuilder menu;
    private final LinearLayout itemRow;
    private int selectedId = 0;
    /** MenuBuilder keeps its presenters weakly: held here. */
    private final MenuPresenter presenter = new MenuChangePresenter(this::rebuild);

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        menu = new MenuBuilder(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder m, MenuItem item) {
                selectedId = item.getItemId();
                rebuild();
                return true;
            }

            @Override
            public void onMenuModeChange(MenuBuilder m) {
            }
        });

        itemRow = new LinearLayout(context);
        itemRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));

        int menuRes = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) {
                    // Any attribute named menu is taken, whatever its namespace, while the
                    // Material view reads only its own app:menu attribute.
                    menuRes = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        if (menuRes != 0) {
            menu.stopDispatchingItemsChanged();
            new SupportMenuInflater(context).inflate(menuRes, menu);
            menu.startDispatchingItemsChanged();
        }
        menu.addMenuPresenter(presenter);
        rebuild();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * Every visible item gets a labelled button, with no item limit. The Material view throws when
     * given more than five items, and when there are more than three it shows the label only on
     * the selected item.
     */
    private void rebuild() {
        itemRow.removeAllViews();
        ArrayList<MenuItemImpl> items = menu.getVisibleItems();
        boolean found = false;
        for (MenuItemImpl item : items) {
            if (item.getItemId() == selectedId) {
                found = true;
            }
        }
        if (!found && !items.isEmpty()) {
            selectedId = items.get(0).getItemId();
        }
        for (final MenuItemImpl item : items) {
            TextView tv = new TextView(getContext());
            tv.setId(item.getItemId());
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.getTitle());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setSingleLine(true);
            boolean selected = item.getItemId() == selectedId;
            tv.setSelected(selected);
            tv.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                int size = dp(24);
                icon.setBounds(0, 0, size, size);
            }
            tv.setCompoundDrawables(null, icon, null, null);
            tv.setEnabled(item.isEnabled());
            tv.setOnClickListener(v -> {
                if (item.isEnabled()) {
                    menu.performItemAction(item, presenter, 0);
                }
            });
            itemRow.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }

}
