/*
 * Stand-in for the ScrollablePanel library, which no registry here serves: only the members that
 * the app calls. It lays the PanelAdapter's cells out as a table, row 0 and column 0 being the
 * headers, and scrolls it both ways.
 */
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ScrollablePanel extends ScrollView {
    private final LinearLayout table;

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        horizontal.addView(table);
        addView(horizontal);
    }

    /** Creates and binds every cell again, so the table shows the adapter's current data. */
    public void setPanelAdapter(PanelAdapter adapter) {
        table.removeAllViews();
        for (int row = 0; row < adapter.getRowCount(); row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            for (int column = 0; column < adapter.getColumnCount(); column++) {
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rowLayout, adapter.getItemViewType(row, column));
                adapter.onBindViewHolder(holder, row, column);
                rowLayout.addView(holder.itemView);
            }
            table.addView(rowLayout);
        }
    }
}
