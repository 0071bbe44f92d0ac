package com.prirevia.prirevia360star.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.tool.NonReentrantLock;
import com.prirevia.prirevia360star.obj.params.Star360WSStitchTransform;
import com.prirevia.prirevia360star.tool.KuaiShowSDK2;

public class Star360JcLiveFragment extends Fragment {
    //region
    @BindView(R.id.star360LiveAnZhuangFangShi0)
    Button star360LiveAnZhuangFangShi0;
    @BindView(R.id.star360LiveAnZhuangFangShi1)
    Button star360LiveAnZhuangFangShi1;
    public EditText star360LiveSubUrlText;

    Button star360LivePTSubFacebook;
    Button star360LivePTSubKuaiShou;
    Button star360LivePTSubQiTa;
    Button star360LivePTSubYoutube;

    Button star360LiveYinyuanLinein;
    Button star360LiveYinyuanNeizhimic;

    public NonReentrantLock lock = new NonReentrantLock();

    //endregion

    /**
     * 登录主账号
     */
    public void loginMainKaiShou() {
        showParentLoading();
        this.mainKuaiShowSDK.login(this.mActivity);
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // waitLogin() blocks until the login ends, which is why it runs on its own thread
                // and not the UI thread.
                Star360JcLiveFragment.this.mainKuaiShowSDK.waitLogin();
                Handler mainHandler = new Handler(Looper.getMainLooper());//新建主线程的Handler
                // The toast and loading indicator touch views, so they are posted to the main
                // looper.
                mainHandler.post(new Runnable() {//通过Handler发送任务到主线程
                    @Override
                    public void run() {
                        hideParentLoading();
                        Toast.makeText(mActivity, mainKuaiShowSDK.mUserName, Toast.LENGTH_LONG)
                            .show();
                    }
                });
                try {
                    Thread.sleep(50);
                } catch (Exception e) {

                }
                // The bind runs on this worker thread after a 50 ms pause, and the posted toast
                // may not have run yet.
                Star360JcLiveFragment.this.bindMainKaiShou(true, false);
            }
        });
        thread.start();
    }

    /**
     * 登录副主播账号
     */
    public void loginSubKaiShou() {
        showParentLoading();
        this.subKuaiShowSDK.login(this.mActivity);
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // Same flow as the main account login, but for the sub account SDK instance.
                Star360JcLiveFragment.this.subKuaiShowSDK.waitLogin();
                Handler mainHandler = new Handler(Looper.getMainLooper());//新建主线程的Handler
                mainHandler.post(new Runnable() {//通过Handler发送任务到主线程
                    @Override
                    public void run() {
                        hideParentLoading();
                        Toast.makeText(mActivity, subKuaiShowSDK.mUserName, Toast.LENGTH_LONG)
                            .show();
                    }
                });
                try {
                    Thread.sleep(50);
                } catch (Exception e) {

                }
                Star360JcLiveFragment.this.bindSubKaiShou(true, false);
            }
        });
        thread.start();
    }

    /**
     * 设置推流平台
     *
     * @param button
     * @param requestExtend
     */
    public String setSubPingTai(Button button, boolean requestExtend) {
        star360LivePTSubKuaiShou.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishou));
        star360LivePTSubKuaiShou.setSelected(false);
        star360LivePTSubFacebook.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebook));
        star360LivePTSubFacebook.setSelected(false);
        star360LivePTSubYoutube.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtube));
        star360LivePTSubYoutube.setSelected(false);
        star360LivePTSubQiTa.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyi));
        star360LivePTSubQiTa.setSelected(false);
        // The button must carry a non-null tag. Any tag other than kuaishou, facebook or youtube
        // is treated as the custom platform.
        String pt_tag = button.getTag().toString();
        if (pt_tag.equals("kuaishou")) {
            button.setBackground(
                ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishoul));
        } else if (pt_tag.equals("facebook")) {
            button.setBackground(
                ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebookl));
            // Facebook and YouTube overwrite the URL field; kuaishou and custom leave whatever the
            // user typed.
            star360LiveSubUrlText.setText("rtmps://live-360.facebook.com:443/rtmp/");
        } else if (pt_tag.equals("youtube")) {
            button.setBackground(
                ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtubel));
            star360LiveSubUrlText.setText("rtmp://x.rtmp.youtube.com/live2");
        } else {
            button.setBackground(
                ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyil));
        }
        button.setSelected(true);
        // The UI is refreshed before the kuaishou bind, and the bind runs only for the kuaishou
        // tag.
        updateUi();
        //区分副主播上快手
        if (pt_tag.equals("kuaishou")) {
            bindSubKaiShou(false, requestExtend);
        }
        return button.getTag().toString();
    }

    /**
     * 设置安装方式
     *
     * @param button
     * @return
     */
    public String setAnZhuangFangShi(Button button) {
        // Clears both mount buttons first, so exactly one is selected afterwards.
        star360LiveAnZhuangFangShi0.setSelected(false);
        star360LiveAnZhuangFangShi1.setSelected(false);
        star360LiveAnZhuangFangShi0.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveAnZhuangFangShi1.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        button.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);
        return button.getTag().toString();
    }

    /**
     * 查询文件路径
     *
     * @param aContext
     * @param aUri
     * @return
     */
    public String parseFilePath(Activity aContext, Uri aUri) {
        Cursor aCursor = null;
        String aResult = null;
        String mImagePath = null;
        String[] mCursorColumn = {MediaStore.Images.Media.DATA};
        try {
            aCursor = aContext.getContentResolver().query(aUri, mCursorColumn, null, null, null);
            // A null cursor or an empty result makes the next lines throw; that is caught and null
            // is returned.
            aCursor.moveToFirst();
            mImagePath = aCursor.getString(aCursor.getColumnIndex(mCursorColumn[0]));
            aResult = mImagePath;
        } catch (Exception ex) {
            Log.e("AllInSdkUtil", ex.getMessage());
        } finally {
            // The cursor is closed in finally, so it is released even when the column read fails.
            if (aCursor != null) {
                aCursor.close();
            }
        }
        return aResult;
    }

    /**
     * 显示隐藏密码
     */
    public void showHideMima(EditText subMimaText, View view) {
        // Treated as hidden if the type is text plus password or the bare password variation; any
        // other type counts as visible, so the next click hides it.
        if (subMimaText.getInputType() != (InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_VARIATION_PASSWORD)
            && subMimaText.getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            subMimaText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((Button) view).setBackground(
                ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kejian));
        } else {
            // Showing uses the visible password variation on its own, without the text class bit.
            subMimaText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ((Button) view).setBackground(
                ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_bukejian));
        }
    }

    protected Activity mActivity;
    KuaiShowSDK2 mainKuaiShowSDK;
    KuaiShowSDK2 subKuaiShowSDK;
    CustomApplication app;

    /**
     * 绑定主账号
     */
    public void bindMainKaiShou(boolean showPop, boolean binDingPcKeFu) {

    }

    /**
     * 设置音源
     */
    public String setYinYuan(Button button) {
        // Clears both audio source buttons first, so only the tapped one stays selected.
        star360LiveYinyuanNeizhimic.setSelected(false);
        star360LiveYinyuanLinein.setSelected(false);
        star360LiveYinyuanNeizhimic.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        star360LiveYinyuanLinein.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        button.setBackground(
            ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        button.setSelected(true);
        updateUi();
        return button.getTag().toString();
    }

    @OnClick(R.id.star360LiveAnZhuangFangShi0)
    public void onstar360LiveAnZhuangFangShi0Click(View view) {
        // The selection must be set before saving, because the save reads isSelected() from the
        // buttons.
        setAnZhuangFangShi(star360LiveAnZhuangFangShi0);
        saveAnZhuangFangXiang();
    }

    @OnClick(R.id.star360LiveAnZhuangFangShi1)
    public void onstar360LiveAnZhuangFangShi1Click(View view) {
        // Same ordering as mount 0: select first, then save.
        setAnZhuangFangShi(star360LiveAnZhuangFangShi1);
        saveAnZhuangFangXiang();
    }

    /**
     * 更改安装方式
     */
    public void saveAnZhuangFangXiang() {
        showParentLoading();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock is tried, not waited on: if another save is still running, this save is
                // skipped rather than queued, so a selection changed meanwhile is not sent.
                if (lock.tryLock()) {
                    try {
                        Thread.sleep(10);
                        Star360WSStitchTransform star360WSStitchTransform;
                        star360WSStitchTransform = new Star360WSStitchTransform();
                        // Reads the selection on this worker thread, so it must already be set
                        // before the thread starts. Mount 0 sends no flip; any other selection
                        // sets both vertical and horizontal reverse.
                        if (star360LiveAnZhuangFangShi0.isSelected()) {
                            star360WSStitchTransform.setVertical_reverse(false);
                            star360WSStitchTransform.setHorizontal_reverse(false);
                        } else {
                            star360WSStitchTransform.setVertical_reverse(true);
                            star360WSStitchTransform.setHorizontal_reverse(true);
                        }
                        app.Prirevia360StarPM
                            .setAnZhuangFangShi(star360WSStitchTransform);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        // Unlocking in finally lets later saves run even after a failed one; the
                        // loading indicator is cleared whether or not a save ran.
                        lock.unlock();
                        hideParentLoading();
                    }
                } else {
                    hideParentLoading();
                }
            }
        });
        thread.start();
    }

    /**
     * 绑定副主播
     */
    public void bindSubKaiShou(boolean showPop, boolean binDingPcKeFu) {

    }

    public void checkKuaishouAndSave() {

    }
}
