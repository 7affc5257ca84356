// Stand-in for com.google.android.material.navigation.NavigationView (Material Components, not
// served by the registry), written from its callers: the drawer of the main activity
// (layout attribute app:menu and app:headerLayout, getMenu, inflateHeaderView, getHeaderCount,
// getHeaderView, setNavigationItemSelectedListener). Like the real one it is a FrameLayout whose
// first child is a RecyclerView: the headers, then one row per visible menu item (row id = item
// id, enabled/checked from the item; sub-menu titles and group dividers as in the real view).
// The rows follow every change of the menu (titles, visibility, removal, enabled). A tap runs the
// item's own click listener, then the listener set here.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

import com.google.android.material.internal.MenuChangePresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class NavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_SUBHEADER = 2;
    private static final int TYPE_DIVIDER = 3;

    private final MenuBuilder menu;
    private final LinearLayout headerLayout;
    private final RecyclerView menuView;
    private final RowAdapter adapter = new RowAdapter();
    private final int maxWidth;
    private OnNavigationItemSelectedListener listener;
    /** MenuBuilder keeps its presenters weakly: held here. */
    private final MenuPresenter presenter = new MenuChangePresenter(this::rebuildMenuView);

    /**
     * Only the (Context, AttributeSet) constructor exists here, unlike the library class, which
     * also has (Context) and defStyleAttr constructors.
     */
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 280dp, so android:maxWidth is ignored here, unlike the library class, which
        // reads that attribute and falls back to 280dp.
        maxWidth = dp(280);
        // A missing background becomes plain white here, while the library class gives it a themed
        // Material surface drawable.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        menu = new MenuBuilder(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder m, MenuItem item) {
                return listener != null && listener.onNavigationItemSelected(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder m) {
            }
        });

        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);

        menuView = new RecyclerView(context);
        menuView.setLayoutManager(new LinearLayoutManager(context));
        menuView.setAdapter(adapter);
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int menuRes = 0;
        int headerRes = 0;
        if (attrs != null) {
            // Attributes are matched by local name only, and style or theme values are not read,
            // unlike the library class, which reads app:menu and app:headerLayout through its
            // styled attributes.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("menu".equals(name)) {
                    menuRes = attrs.getAttributeResourceValue(i, 0);
                } else if ("headerLayout".equals(name)) {
                    headerRes = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        if (menuRes != 0) {
            menu.stopDispatchingItemsChanged();
            new SupportMenuInflater(context).inflate(menuRes, menu);
            menu.startDispatchingItemsChanged();
        }
        menu.addMenuPresenter(presenter);
        if (headerRes != 0) {
            inflateHeaderView(headerRes);
        }
        adapter.rebuild();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        listener = l;
    }

    public View inflateHeaderView(int res) {
        View view = LayoutInflater.from(getContext()).inflate(res, headerLayout, false);
        headerLayout.addView(view);
        adapter.rebuild();
        return view;
    }

    public int getHeaderCount() {
        return headerLayout.getChildCount();
    }

    public View getHeaderView(int index) {
        return headerLayout.getChildAt(index);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 幅は最大280dp（wrap_content / 未指定のとき）、実物と同じ
        int mode = MeasureSpec.getMode(widthSpec);
        if (mode == MeasureSpec.AT_MOST) {
            widthSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthSpec), maxWidth), MeasureSpec.EXACTLY);
        } else if (mode == MeasureSpec.UNSPECIFIED) {
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** One line of the list: a header block, an item, a sub-menu title or a divider. */
    private void rebuildMenuView() {
        if (menuView.isComputingLayout()) {
            menuView.post(adapter::rebuild);
        } else {
            adapter.rebuild();
        }
    }

    private static final class Row {
        final int type;
        final MenuItemImpl item;

        Row(int type, MenuItemImpl item) {
            this.type = type;
            this.item = item;
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ArrayList<Row> rows = new ArrayList<>();

        void rebuild() {
            rows.clear();
            if (headerLayout.getChildCount() > 0) {
                rows.add(new Row(TYPE_HEADER, null));
            }
            int lastGroup = 0;
            boolean first = true;
            for (MenuItemImpl item : menu.getVisibleItems()) {
                if (!first && item.getGroupId() != lastGroup) {
                    rows.add(new Row(TYPE_DIVIDER, null));
                }
                first = false;
                lastGroup = item.getGroupId();
                if (item.hasSubMenu()) {
                    rows.add(new Row(TYPE_SUBHEADER, item));
                    for (MenuItemImpl sub : ((SubMenuBuilder) item.getSubMenu()).getVisibleItems()) {
                        rows.add(new Row(TYPE_ITEM, sub));
                    }
                } else {
                    rows.add(new Row(TYPE_ITEM, item));
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view;
            if (viewType == TYPE_HEADER) {
                // 見出しは holder ごとの枠に入れ替えて載せる（同じビューを二つの親に持たせない）
                view = new FrameLayout(context);
            } else if (viewType == TYPE_DIVIDER) {
                view = new View(context);
                view.setBackgroundColor(0x1F000000);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1)));
                lp.topMargin = dp(8);
                lp.bottomMargin = dp(8);
                view.setLayoutParams(lp);
                return new RecyclerView.ViewHolder(view) { };
            } else {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(dp(16), 0, dp(16), 0);
                tv.setCompoundDrawablePadding(dp(24));
                tv.setMinHeight(dp(viewType == TYPE_SUBHEADER ? 40 : 48));
                if (viewType == TYPE_SUBHEADER) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tv.setTextColor(0x99000000);
                } else {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tv.setTextColor(0xDE000000);
                }
                view = tv;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == TYPE_HEADER) {
                FrameLayout frame = (FrameLayout) holder.itemView;
                if (headerLayout.getParent() != frame) {
                    if (headerLayout.getParent() instanceof ViewGroup) {
                        ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
                    }
                    frame.addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                return;
            }
            if (row.type == TYPE_DIVIDER) {
                return;
            }
            final MenuItemImpl item = row.item;
            TextView tv = (TextView) holder.itemView;
            tv.setText(item.getTitle());
            if (row.type == TYPE_SUBHEADER) {
                tv.setId(View.NO_ID);
                tv.setOnClickListener(null);
                tv.setClickable(false);
                return;
            }
            tv.setId(item.getItemId());
            // The icon is shown untinted here, while the library class tints item icons with
            // itemIconTint or a colour list taken from the theme.
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                int size = dp(24);
                icon.setBounds(0, 0, size, size);
            }
            tv.setCompoundDrawablesRelative(icon, null, null, null);
            tv.setEnabled(item.isEnabled());
            tv.setActivated(item.isChecked());
            // A fixed translucent fill marks the checked row here, unlike the library class, which
            // uses its themed item background and text colour state lists.
            tv.setBackground(item.isChecked() ? new ColorDrawable(0x1F3F51B5) : null);
            tv.setOnClickListener(v -> {
                if (item.isEnabled()) {
                    // A tap never marks the item checked here, unlike the library class, which
                    // checks a checkable item when performItemAction returns true.
                    menu.performItemAction(item, presenter, 0);
                }
            });
        }
    }

}
