// Stand-in helper of the com.google.android.material stand-ins (not served by the registry): follows a menu,
// since MenuBuilder calls updateMenuView on every change of its items, and runs the view's rebuild then.
package com.google.android.material.internal;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class MenuChangePresenter implements MenuPresenter {
    private final Runnable onChange;

    public MenuChangePresenter(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        onChange.run();
    }

    @Override
    public void initForMenu(Context context, MenuBuilder m) {
    }

    @Override
    public MenuView getMenuView(ViewGroup root) {
        return null;
    }

    @Override
    public void setCallback(Callback cb) {
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder m, boolean allMenusAreClosing) {
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder m, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder m, MenuItemImpl item) {
        return false;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
    }
}
