/*
 * Lets the user pick a circular region of a picture and keeps the crop in the static sourceImg,
 * using a bundled logo bitmap when nothing was set. A seek bar drives the crop view's scale, and
 * the circle radius comes from the real screen width. Apply replaces sourceImg with the crop,
 * while Skip leaves it unchanged. Both end the screen with RESULT_OK and an intent aimed at
 * AnyWhereActivity.
 */
package com.prirevia.anywhere.mainactivity;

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

public class AnyWhereSelBuDiActivity extends BaseActivity {


    /**
     * Static and public, so the bitmap outlives this activity and is the value the next onCreate
     * starts from; onCreate only fills it when it is still null.
     */
    public static Bitmap sourceImg;
    private PictureCropView imageView;
    private ImageView resultIv;
    private SeekBar seekBar;
    private Button anywhereSZSelTiaoGuo;
    private Button anywhereSZSelBtnYingYong;
    private TextView anywhereSZSelLblSuoFang;
    private CustomApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_any_where_sel_bu_di);

        app = (CustomApplication) getApplication();



        imageView = (PictureCropView) findViewById(R.id.imageView2_sel_budi);
        resultIv = (ImageView) findViewById(R.id.resultIv2_sel_budi);
        anywhereSZSelTiaoGuo = findViewById(R.id.anywhereSZSelTiaoGuo);
        anywhereSZSelBtnYingYong = findViewById(R.id.anywhereSZSelBtnYingYong);
        anywhereSZSelLblSuoFang = findViewById(R.id.anywhereSZSelLblSuoFang);

        // Skip returns RESULT_OK just like Apply, so the caller cannot tell the two apart by
        // result code; only sourceImg differs.
        anywhereSZSelTiaoGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnyWhereSelBuDiActivity.this, AnyWhereActivity.class);
                AnyWhereSelBuDiActivity.this.setResult(RESULT_OK, intent);
                AnyWhereSelBuDiActivity.this.finish();
            }
        });
        anywhereSZSelBtnYingYong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getExternalCacheDir().getPath();
                // 裁剪结果作为新的背景图
                sourceImg = imageView.cropPicture();
                Intent intent = new Intent(AnyWhereSelBuDiActivity.this, AnyWhereActivity.class);

                AnyWhereSelBuDiActivity.this.setResult(RESULT_OK, intent);
                AnyWhereSelBuDiActivity.this.finish();


            }
        });


        seekBar = (SeekBar) findViewById(R.id.seekBar2_sel_budi);
        // setScale gets the raw progress on every change, including changes not made by the user,
        // and once more with the final value when a drag ends.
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
                imageView.setScale(seekBar.getProgress());
            }
        });
        imageView.mSeekBar = seekBar;
        Bitmap bmBG = BitmapFactory.decodeResource(getResources(), R.drawable.anywhere_logo);
        // Only an empty sourceImg is replaced, so a crop applied earlier becomes the starting
        // picture next time.
        if (AnyWhereSelBuDiActivity.sourceImg == null)
            AnyWhereSelBuDiActivity.sourceImg = bmBG;

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(size);
        int w = size.x;
        int h = size.y;

        // Radius is half the full screen width less 40 px, e.g. a 1080 px wide display gives 1080
        // / 2 - 40 = 500.
        imageView.setCircleRadius(w / 2 - 40);
        // The picture is set only after a 100 ms sleep on a worker thread, then posted to the UI
        // thread, so setPicture runs after onCreate has returned; an interrupted sleep is printed
        // and the picture is still set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                AnyWhereSelBuDiActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setPicture(sourceImg);
                    }
                });
            }
        }).start();


        // StartPageActivity sets notZh when the system language is not Chinese; the three labels
        // then take what app.PM.gt returns for their Chinese captions.
        if (app.PM.notZh) {
            anywhereSZSelLblSuoFang.setText(app.PM.gt("缩放"));
            anywhereSZSelTiaoGuo.setText(app.PM.gt("跳过"));
            anywhereSZSelBtnYingYong.setText(app.PM.gt("应用"));
        }
    }

    /**
     * Public with a View parameter, so it fits an XML onClick handler; it previews the current
     * crop in resultIv without touching sourceImg.
     */
    public void crop(View view) {
        String absolutePath = getExternalCacheDir().getPath();

        Bitmap bitmap = imageView.cropPicture();
        resultIv.setImageBitmap(bitmap);
    }


    /**
     * 将Bitmap以PNG格式保存到指定路径
     */
    public void saveBitmapAsPng(Bitmap bitmap, String path) {
        // An existing file at path is overwritten; a missing directory or a write error is only
        // printed, so callers get no sign that saving failed.
        try {
            // FileOutputStream以流的形式输出文件
            File file = new File(path);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // 将Bitmap以PNG格式压缩，到出到指定文件，100表示最高质量
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
