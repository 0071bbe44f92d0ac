/*
 * Pads every side of each item by half the gap and can drop the first item's top gap.
 */
package com.prirevia.anywhere.filelist;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An even gap of space pixels around every cell; without paddingStart the first row has none above it.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private boolean paddingStart = true;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each side gets half, so two neighbours together make one full gap. For example, space 10
        // gives 5 per side and 10 between items; an odd space loses one pixel to integer division.
        int half = space / 2;
        outRect.set(half, half, half, half);
        // Only adapter position 0 is affected, so in a grid the other cells of the first row keep
        // their top gap.
        if (!paddingStart && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0;
        }
    }
}
