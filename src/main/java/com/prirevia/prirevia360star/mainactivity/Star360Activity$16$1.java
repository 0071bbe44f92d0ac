package com.prirevia.prirevia360star.mainactivity;

/**
 * Switches the mode buttons to "live" and refreshes the JC view only when the JC tab is selected.
 */
class Star360Activity$16$1 implements Runnable {
    final Star360Activity$16 parent;
    Star360Activity$16$1(final Star360Activity$16 outer) {
        parent = outer;
    }

    public void run() {
        try {
            parent.activity.updateModeBtnSelect("live");
            if (parent.activity.star360MainTabBtnJC.isSelected()) {
                parent.activity.showJC("live");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Outside the try, so the dialog is hidden and the fragment saved even if the switch
        // threw.
        parent.activity.hideLoading();
        parent.activity.star360JcLiveFragment.save();
    }
}
