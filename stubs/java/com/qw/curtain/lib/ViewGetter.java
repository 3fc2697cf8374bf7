// Stand-in for the Curtain guide library (com.qw:curtain), which no registry serves here.
// Own code written from this app's calls only.
package com.qw.curtain.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds guide targets.
 */
public final class ViewGetter {
    private ViewGetter() {
    }

    /** The attached row at that child index (0 = first attached row), or null. */
    public static View getFromRecyclerView(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager manager = recyclerView == null ? null : recyclerView.getLayoutManager();
        return manager == null ? null : manager.getChildAt(position);
    }
}
