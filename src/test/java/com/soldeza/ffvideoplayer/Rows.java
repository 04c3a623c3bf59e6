package com.soldeza.ffvideoplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soldeza.ffvideoplayer.stubs.Device;

import static org.junit.Assert.assertTrue;

/** The rows of a list as a user sees them once its data has arrived. */
public final class Rows {

    /**
     * Only static helpers; never instantiated.
     */
    private Rows() {
    }

    /** Waits until the list holds {@code count} rows (any when count is negative) and lays them out. */
    public static RecyclerView await(RecyclerView list, int count) throws Exception {
        assertTrue("rows of " + list, Device.waitUntil(() -> list.getAdapter() != null
                && (count < 0 ? list.getAdapter().getItemCount() > 0 : list.getAdapter().getItemCount() == count), 10000));
        // Tests do not lay the list out by itself, and a row gets no view holder until laid out;
        // 1000 by 4000 pixels leaves room for every row awaited here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        // Null holder, and so a NullPointerException, for a position that was not laid out; call
        // await first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((android.widget.TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
