/*
 * Lets the user pick a round region of an image and crop it into the static sourceImg, then closes
 * with RESULT_OK. onCreate wires the skip and apply buttons and the seek bar to the
 * PictureCropView, sizes its circle from the screen width, and loads sourceImg into it shortly
 * afterwards on the UI thread. Because sourceImg is static, a crop outlives this screen and is
 * shown again the next time it opens.
 */
package com.prirevia.prirevia360star.mainactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.otherview.PictureCropView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Star360SelBuDiActivity extends BaseActivity {
    private CustomApplication app;
    private PictureCropView imageView;
    private ImageView resultIv;
    private SeekBar seekBar;
    private Button star360SZSelTiaoGuo;
    private Button star360SZSelBtnYingYong;
    private TextView star360SZSelLblSuoFang;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star360_activity_star360_sel_bu_di);
        app = (CustomApplication) getApplication();
        imageView = (PictureCropView) findViewById(R.id.imageView2_sel_budi);
        resultIv = (ImageView) findViewById(R.id.resultIv2_sel_budi);
        star360SZSelTiaoGuo = (Button) findViewById(R.id.star360SZSelTiaoGuo);
        star360SZSelBtnYingYong = (Button) findViewById(R.id.star360SZSelBtnYingYong);
        star360SZSelLblSuoFang = (TextView) findViewById(R.id.star360SZSelLblSuoFang);
        star360SZSelTiaoGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip returns RESULT_OK just as apply does, but it leaves sourceImg unchanged, so
                // the result code alone does not show which button was pressed.
                Intent intent = new Intent(Star360SelBuDiActivity.this, Star360Activity.class);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        star360SZSelBtnYingYong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = getExternalCacheDir().getPath();
                // The cropped bitmap replaces the shared image before finishing, and that is how
                // the result reaches other code, since the Intent carries no extras.
                sourceImg = imageView.cropPicture();
                Intent intent = new Intent(Star360SelBuDiActivity.this, Star360Activity.class);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        seekBar = (SeekBar) findViewById(R.id.seekBar2_sel_budi);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                imageView.setScale(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Applies the final progress again when the drag ends, although onProgressChanged
                // has already set the scale for every step.
                imageView.setScale(seekBar.getProgress());
            }
        });
        imageView.mSeekBar = seekBar;
        Bitmap photo = BitmapFactory.decodeResource(getResources(), R.drawable.anywhere_logo);
        // The bundled logo is used only when nothing has been stored yet, so an earlier crop is
        // shown again instead of the logo.
        if (sourceImg==null) {
            sourceImg = photo;
        }
        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(outSize);
        int w = outSize.x;
        int h = outSize.y;
        // Radius is half the full physical width less 40 px, so a 1080 px wide screen gives 500.
        imageView.setCircleRadius(w / 2 - 40);
        // Sets the picture from a background thread after about 100 ms and posts it back with
        // runOnUiThread, because view calls must run on the UI thread. An interrupt only skips the
        // wait.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setPicture(sourceImg);
                    }
                });
            }
        }).start();
        // Only non-Chinese locales relabel the three controls, and each lookup uses the Chinese
        // label text as its key.
        if (app.Prirevia360StarPM.notZh) {
            star360SZSelLblSuoFang.setText(app.Prirevia360StarPM.gt("缩放"));
            star360SZSelTiaoGuo.setText(app.Prirevia360StarPM.gt("跳过"));
            star360SZSelBtnYingYong.setText(app.Prirevia360StarPM.gt("应用"));
        }
    }

    /**
     * Previews a crop in resultIv without changing sourceImg or closing the screen.
     */
    public void crop(View v) {
        String path = getExternalCacheDir().getPath();
        resultIv.setImageBitmap(imageView.cropPicture());
    }

    /**
     * Public and static, so one bitmap is shared by all instances and any class can set it.
     */
    public static Bitmap sourceImg;

    public void saveBitmapAsPng(Bitmap bitmap, String path) {
        try {
            File file = new File(path);
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 has no effect on lossless PNG, and errors are only printed, never
            // returned.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
