/*
 * Extends ListView, where material's NavigationView extends a FrameLayout, and shows only item
 * titles, with no header views or icons.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.nav.SavedState;

/**
 * Stand-in for material's NavigationView, on the framework's list view: it lists the items of the
 * menu that its layout names (app:menu), marks the checked one, tells its listener of the item
 * tapped, and keeps the checked item in its saved state.
 */
public class NavigationView extends ListView {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final BaseAdapter rows;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0), this.menu);
        this.rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return NavigationView.this.menu.size();
            }

            @Override
            public MenuItem getItem(int position) {
                return NavigationView.this.menu.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return this.getItem(position).getItemId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_activated_1, parent, false));
                row.setText(this.getItem(position).getTitle());
                row.setActivated(this.getItem(position).isChecked());
                return row;
            }
        };
        this.setAdapter(this.rows);
        this.setOnItemClickListener((parent, view, position, id) -> {
            if (this.listener != null) {
                // The listener's result is ignored and the tapped item is not checked, while
                // material checks a checkable item when the listener returns true.
                this.listener.onNavigationItemSelected(this.menu.getItem(position));
            }
        });
    }

    public Menu getMenu() {
        return this.menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCheckedItem(MenuItem item) {
        // Checks the given item but does not itself uncheck the one checked before, which
        // material's setCheckedItem does.
        item.setChecked(true);
        this.rows.notifyDataSetChanged();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.bundle = new Bundle();
        for (int i = 0; i < this.menu.size(); ++i) {
            if (this.menu.getItem(i).isChecked()) {
                state.bundle.putInt("checkedItem", this.menu.getItem(i).getItemId());
            }
        }
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.superState);
        MenuItem checked = this.menu.findItem(saved.bundle.getInt("checkedItem"));
        if (checked != null) {
            this.setCheckedItem(checked);
        }
    }
}
