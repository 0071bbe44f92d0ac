/*
 * Turns one of Star360SZFragment's five slot buttons into an add button, choosing the slot from
 * the count given at construction. Because run changes views, Android requires it to execute on
 * the thread that owns them.
 */
package com.prirevia.prirevia360star.fragment;

import android.view.View;

import com.prirevia.anywhere.R;

class ShowAddButtonTask implements Runnable {
    private final Star360SZFragment fragment;
    /**
     * Number of images already shown; only 0 through 4 select a slot.
     */
    private final int listCount;

    ShowAddButtonTask(Star360SZFragment fragment, int listCount) {
        this.fragment = fragment;
        this.listCount = listCount;
    }

    @Override
    public void run() {
        // The "add" button goes into the first free slot after the existing images
        switch (listCount) {
            // Each case does the same three steps on one button: make it visible, show the add
            // drawable, and tag it "add" under key_budi_btn_mode; for example, listCount 2 changes
            // star360SZBtnBuDi3.
            case 0:
                fragment.star360SZBtnBuDi1.setVisibility(View.VISIBLE);
                fragment.star360SZBtnBuDi1.setImageResource(R.drawable.anywhere_budi_add);
                fragment.star360SZBtnBuDi1.setTag(R.string.key_budi_btn_mode, "add");
                break;
            case 1:
                fragment.star360SZBtnBuDi2.setVisibility(View.VISIBLE);
                fragment.star360SZBtnBuDi2.setImageResource(R.drawable.anywhere_budi_add);
                fragment.star360SZBtnBuDi2.setTag(R.string.key_budi_btn_mode, "add");
                break;
            case 2:
                fragment.star360SZBtnBuDi3.setVisibility(View.VISIBLE);
                fragment.star360SZBtnBuDi3.setImageResource(R.drawable.anywhere_budi_add);
                fragment.star360SZBtnBuDi3.setTag(R.string.key_budi_btn_mode, "add");
                break;
            case 3:
                fragment.star360SZBtnBuDi4.setVisibility(View.VISIBLE);
                fragment.star360SZBtnBuDi4.setImageResource(R.drawable.anywhere_budi_add);
                fragment.star360SZBtnBuDi4.setTag(R.string.key_budi_btn_mode, "add");
                break;
            case 4:
                fragment.star360SZBtnBuDi5.setVisibility(View.VISIBLE);
                fragment.star360SZBtnBuDi5.setImageResource(R.drawable.anywhere_budi_add);
                fragment.star360SZBtnBuDi5.setTag(R.string.key_budi_btn_mode, "add");
                break;
        }
    }
}
