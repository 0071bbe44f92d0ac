/*
 * Full-screen barcode scanner that hands its scanner view to MyCaptureManager and forwards the
 * lifecycle, saved-state and permission callbacks to it, while key presses go to the scanner view.
 * onCreate sets the layout through initializeContent, builds the manager, applies the launching
 * Intent and any saved state, then starts decoding. The later callbacks only delegate.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.otherview.MyCaptureManager;

public class ScanActivity extends Activity {

    private DecoratedBarcodeView barcodeScannerView;
    private MyCaptureManager capture;// 核心扫码类

    // 扫码请求码
    public static final int REQUEST_CODE_SCAN_MAIN = 138;
    public static final int REQUEST_CODE_SCAN_SUB = 139;
    Button my_zxing_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        barcodeScannerView = initializeContent();
        // The view must exist before the manager is built, which is why initializeContent runs
        // first.
        capture = new MyCaptureManager(this, barcodeScannerView);
        // savedInstanceState is null on a fresh start; after recreation it holds what
        // onSaveInstanceState stored.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    /**
     * Overridable; whatever view it returns is the one given to the manager and used by onKeyDown.
     */
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.star360_activity_scan);
        my_zxing_back = (Button) findViewById(R.id.my_zxing_back);
        my_zxing_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() without setResult, so a caller waiting for a result gets
                // RESULT_CANCELED.
                ScanActivity.this.finish();
            }
        });

        return (DecoratedBarcodeView) findViewById(R.id.my_zxing_barcode_scanner);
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
        // super isn't called, so the manager alone handles the permission result.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees the key first; the activity's default handling runs only when it
        // returns false.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
