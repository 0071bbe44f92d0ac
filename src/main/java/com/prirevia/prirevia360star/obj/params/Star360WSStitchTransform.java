/*
 * Parameter bean on Star360WSParamsBase with two flip flags, both false until set.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSStitchTransform extends Star360WSParamsBase {
    /**
     * The flags are independent, so both may be true at once. Their underscore names carry into
     * the derived keys vertical_reverse and horizontal_reverse.
     */
    private boolean vertical_reverse;
    private boolean horizontal_reverse;

    public boolean isVertical_reverse() {
        return vertical_reverse;
    }

    public void setVertical_reverse(boolean vertical_reverse) {
        this.vertical_reverse = vertical_reverse;
    }

    public boolean isHorizontal_reverse() {
        return horizontal_reverse;
    }

    public void setHorizontal_reverse(boolean horizontal_reverse) {
        this.horizontal_reverse = horizontal_reverse;
    }
}
