/*
 * Hosts a barcode scanner view from the ZXing embedded library and hands scanning and lifecycle
 * handling to a MyCaptureManager built around that view. onCreate inflates the layout, creates the
 * manager, reads options from the launching intent and saved state, then starts decoding. Later
 * lifecycle and state-saving callbacks are forwarded after the super call, and permission results
 * go straight to the manager.
 */
package com.prirevia.anywhere.mainactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.otherview.MyCaptureManager;

public class ScanActivity extends Activity {
    public static final int REQUEST_CODE_SCAN_MAIN = 138;
    public static final int REQUEST_CODE_SCAN_SUB = 139;

    private DecoratedBarcodeView barcodeScannerView;
    private MyCaptureManager capture;
    Button my_zxing_back ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must exist before the manager is constructed around it; decode is started only
        // after initializeFromIntent.
        barcodeScannerView = initializeContent();
        capture = new MyCaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    /**
     * Protected so a subclass can supply another layout, as long as it returns the scanner view
     * the manager will drive.
     */
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_scan);
        my_zxing_back = (Button) findViewById(R.id.my_zxing_back);
        my_zxing_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return (DecoratedBarcodeView)findViewById(R.id.my_zxing_barcode_scanner);

    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; the activity's default handling runs only when it
        // returns false.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
