/*
 * Adds no behaviour to CaptureManager; the constructor only forwards the activity and the
 * DecoratedBarcodeView that the manager drives while scanning.
 */
package com.prirevia.prirevia360star.otherview;

import android.app.Activity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The scanner's capture manager, as both ScanActivity screens build it.
 */
public class MyCaptureManager extends CaptureManager {
    public MyCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }
}
