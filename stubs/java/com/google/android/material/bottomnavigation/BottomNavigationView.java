package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Stand-in for the bottom bar: one tab for each item of the menu that the layout names
 * ({@code app:menu}); a tap calls the listener, and the tab is selected when the listener returns
 * true. The first tab starts selected.
 */
public class BottomNavigationView extends LinearLayout {
    private c_2 listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = new PopupMenu(context, this).getMenu();
        // Only app:menu is read, and tabs show titles alone; Material's view also applies the
        // layout's other attributes and shows item icons.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            final TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                if (listener != null && listener.a(item)) {
                    select(tab);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(getChildAt(0));
    }

    private void select(View tab) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView each = (TextView) getChildAt(i);
            each.setSelected(each == tab);
            each.setTextColor(each == tab ? Color.WHITE : Color.parseColor("#90A4AE"));
        }
    }

    public void setOnNavigationItemSelectedListener(c_2 listener) {
        this.listener = listener;
    }

    /** The item-selected listener. */
    public interface c_2 {
        boolean a(MenuItem item);
    }
}
