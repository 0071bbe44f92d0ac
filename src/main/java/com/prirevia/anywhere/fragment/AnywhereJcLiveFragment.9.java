package com.prirevia.anywhere.fragment;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.obj.WSSetVideoStreamingImageParam;
import com.prirevia.anywhere.tool.KuaiShowSDK2;
import com.prirevia.anywhere.tool.NonReentrantLock;

/**
 * 直播的一些操作
 */
public class AnywhereJcLiveFragment extends Fragment {

    protected Activity mActivity;
    private CustomApplication app;

    Button anywhereLivePTKuaiShou;
    Button anywhereLivePTFacebook;
    Button anywhereLivePTYoutube;
    Button anywhereLivePTQiTa;

    public EditText anywhereLiveUrlText;
    EditText anywhereLiveCodeText;
    Button anywhereLiveSharpnessKaiqi;
    TextView anywhereLiveMainKuaiShouUserInfoText;
    Button anywhereLiveMainKuaiShouUserInfoOPT;
    TextView anywhereLiveMainKuaiShouUserInfoText2;
    EditText anywhereLiveMainKuaiShouCaptionText;
    public ImageView anywhereLiveMainKuaiShouIMGOPT;

    // 辅流地址
    public EditText anywhereLiveSubUrlText;

    // 辅流平台
    Button anywhereLivePTSubKuaiShou;
    Button anywhereLivePTSubFacebook;
    Button anywhereLivePTSubYoutube;
    Button anywhereLivePTSubQiTa;
    EditText anywhereLiveSubCodeText;
    TextView anywhereLiveSubKuaiShouUserInfoText;
    Button anywhereLiveSubKuaiShouUserInfoOPT;
    TextView anywhereLiveSubKuaiShouUserInfoText2;
    EditText anywhereLiveSubKuaiShouCaptionText;
    public ImageView anywhereLiveSubKuaiShouIMGOPT;

    private KuaiShowSDK2 mainKuaiShowSDK;
    private KuaiShowSDK2 subKuaiShowSDK;

    /**
     * This lock guards saveSharpness so that only one sharpness request is sent at a time.
     */
    public NonReentrantLock lock = new NonReentrantLock();
    /**
     * This lock serializes the main and sub Kuaishou binding checks.
     */
    private NonReentrantLock lockBind = new NonReentrantLock();


    public void saveSharpness() {
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // tryLock makes a second tap a no-op while a sharpness save is still running. Both
                // branches hide the loading overlay, so it never stays up when the lock is busy.
                if (lock.tryLock()) {
                    try {
                        Thread.sleep(10);
                        WSSetVideoStreamingImageParam t = new WSSetVideoStreamingImageParam(true);
                        if (anywhereLiveSharpnessKaiqi.isSelected()) {
                            t.getParams().setKaiqi();

                        } else {
                            t.getParams().setGuanbi();
                        }
                        app.PM.setSharpness_Live(t);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        // The unlock sits in finally so that a failure in setSharpness_Live or in
                        // building the request still frees the lock for the next save.
                        lock.unlock();
                        hideParentLoading();
                    }
                } else {
                    hideParentLoading();
                }
            }
        }).start();
    }


    /**
     * 设置主流平台
     *
     * @param clickBtn
     */
    public String setMainPingTai(Button clickBtn, boolean isKS) {
        anywhereLivePTKuaiShou.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishou));
        anywhereLivePTKuaiShou.setSelected(false);
        anywhereLivePTFacebook.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebook));
        anywhereLivePTFacebook.setSelected(false);
        anywhereLivePTYoutube.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtube));
        anywhereLivePTYoutube.setSelected(false);
        anywhereLivePTQiTa.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyi));
        anywhereLivePTQiTa.setSelected(false);
        // The button tag chooses the branch and must not be null. Tags other than "kuaishou",
        // "facebook" and "youtube" take the custom branch.
        String tag = clickBtn.getTag().toString();
        if (tag.equals("kuaishou")) {
            // Kuaishou only refreshes the binding status here, with no address fetch and no save.
            // The URL and code fields are left unchanged.
            bindMainKaiShou(false, false);
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishoul));
        } else if (tag.equals("facebook")) {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebookl));
            // Facebook and YouTube load their fixed ingest URL and clear the stream key, so a key
            // from the previous platform is not carried over.
            anywhereLiveUrlText.setText("rtmps://live-360.facebook.com:443/rtmp/");
            anywhereLiveCodeText.setText("");
        } else if (tag.equals("youtube")) {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtubel));
            anywhereLiveUrlText.setText("rtmp://x.rtmp.youtube.com/live2");
            anywhereLiveCodeText.setText("");
        } else {
            // The custom platform keeps whatever URL and key the user has entered.
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyil));
        }
        clickBtn.setSelected(true);

        // updateUi() runs after the selected flags change, so it sees the newly chosen platform.
        updateUi();

        return clickBtn.getTag().toString();
    }

    public void checkKuaishouAndSave() {
    }

    /**
     * 检查主流快手账号绑定状态，needsave 为 true 时获取直播地址并在成功后保存
     *
     * @param show400006 是否提示获取直播地址的错误
     * @param needsave   是否获取直播地址并保存
     */
    public void bindMainKaiShou(boolean show400006, boolean needsave) {
        // checkUser() and getLive() block, so they run on a worker thread. Every view change is
        // posted to the main looper through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Handler mHandler = new Handler(Looper.getMainLooper());
                boolean needSave = false;
                // lockBind is shared with bindSubKaiShou, so main and sub account checks run one
                // after another and never at once. The lock is non-reentrant, so nothing inside
                // this block may start another bind on the same thread.
                lockBind.lock();
                try {
                    if (mainKuaiShowSDK.checkUser()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                anywhereLiveMainKuaiShouUserInfoText.setText(mainKuaiShowSDK.mUserName);
                                anywhereLiveMainKuaiShouUserInfoOPT.setText(app.PM.gt("解绑>"));
                                anywhereLiveMainKuaiShouUserInfoOPT.setTag("haveBind");
                                anywhereLiveMainKuaiShouCaptionText.setText(mainKuaiShowSDK.getCaption());
                                Glide.with(mActivity).load(mainKuaiShowSDK.getImageUrl()).into(anywhereLiveMainKuaiShouIMGOPT);
                            }
                        });
                        try {
                            // This short pause comes after posting the account UI update and
                            // before getLive() is called.
                            Thread.sleep(50);
                        } catch (Exception ignored) {
                        }
                        if (needsave) {
                            String s = mainKuaiShowSDK.getLive();
                            // "400006" means the account has no live permission. There is no early
                            // return here. Because "400006" is not empty, the check below still
                            // sets needSave and save() runs.
                            if (s.equals("400006")) {
                                if (show400006) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mActivity, app.PM.gt("无直播权限"), Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        anywhereLiveMainKuaiShouUserInfoText2.setText(mainKuaiShowSDK.noHaveLiveUrl);
                                    }
                                });
                            }
                            // An empty result means fetching the live address failed. The toast
                            // appears only when show400006 is true, but the save is skipped either
                            // way.
                            if (s.isEmpty()) {
                                if (show400006) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mActivity, app.PM.gt("获取直播地址失败"), Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            } else {
                                needSave = true;
                            }
                        }
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                anywhereLiveMainKuaiShouUserInfoText.setText("");
                                anywhereLiveMainKuaiShouUserInfoText2.setText("");
                                anywhereLiveMainKuaiShouUserInfoOPT.setText(app.PM.gt("未绑定>"));
                                anywhereLiveMainKuaiShouUserInfoOPT.setTag("noBind");
                            }
                        });
                    }
                } catch (Exception e) {
                }
                // The lock is released before save() is posted, so save() runs on the main thread
                // without holding lockBind.
                lockBind.unlock();
                // needSave can only become true when needsave is true, so both flags together mean
                // the address was fetched in this same call.
                if (needSave && needsave) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            save();
                        }
                    });
                }
            }
        }).start();

    }

    public void loginMainKaiShou() {
        showParentLoading();
        // login() starts on the calling thread. Waiting for it to finish blocks, so the wait runs
        // on a worker thread.
        mainKuaiShowSDK.login(mActivity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                mainKuaiShowSDK.waitLogin();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        hideParentLoading();
                        // failMsg is shown only when it is non-null and non-empty.
                        if (mainKuaiShowSDK.failMsg != null && mainKuaiShowSDK.failMsg.length() > 0) {
                            Toast.makeText(mActivity, mainKuaiShowSDK.failMsg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
                try {
                    Thread.sleep(50);
                } catch (Exception ignored) {
                }
                // needsave is false, so no live address is fetched and nothing is saved.
                // show400006 only takes effect when needsave is true.
                bindMainKaiShou(true, false);
            }
        }).start();
    }

    public String setSubPingTai(Button clickBtn, boolean needsave) {
        anywhereLivePTSubKuaiShou.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishou));
        anywhereLivePTSubKuaiShou.setSelected(false);
        anywhereLivePTSubFacebook.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebook));
        anywhereLivePTSubFacebook.setSelected(false);
        anywhereLivePTSubYoutube.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtube));
        anywhereLivePTSubYoutube.setSelected(false);
        anywhereLivePTSubQiTa.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyi));
        anywhereLivePTSubQiTa.setSelected(false);
        String tag = clickBtn.getTag().toString();
        if (tag.equals("kuaishou")) {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kuaishoul));
        } else if (tag.equals("facebook")) {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_facebookl));
            anywhereLiveSubUrlText.setText("rtmps://live-360.facebook.com:443/rtmp/");
            anywhereLiveSubCodeText.setText("");
        } else if (tag.equals("youtube")) {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_youtubel));
            anywhereLiveSubUrlText.setText("rtmp://x.rtmp.youtube.com/live2");
            anywhereLiveSubCodeText.setText("");
        } else {
            clickBtn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidingyil));
        }
        clickBtn.setSelected(true);

        updateUi();
        // Unlike the main stream, the sub stream binds only after updateUi(). It passes needsave
        // through, so a Kuaishou selection here can end in save().
        if (tag.equals("kuaishou")) {
            bindSubKaiShou(false, needsave);
        }

        return clickBtn.getTag().toString();
    }

    public void loginSubKaiShou() {
        showParentLoading();
        subKuaiShowSDK.login(mActivity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                mainKuaiShowSDK.waitLogin();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        hideParentLoading();

                        Toast.makeText(mActivity, subKuaiShowSDK.mUserName, Toast.LENGTH_LONG).show();
                    }
                });
                try {
                    Thread.sleep(50);
                } catch (Exception ignored) {
                }
                // This refreshes the sub account display after login without fetching or saving an
                // address.
                bindSubKaiShou(true, false);
            }
        }).start();
    }

    public void bindSubKaiShou(boolean show400006, boolean needsave) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Handler mHandler = new Handler(Looper.getMainLooper());
                boolean needSave = false;
                try {
                    // The lock is taken inside try, but the unlock below is reached on both the
                    // normal and the caught-exception path.
                    lockBind.lock();
                    if (subKuaiShowSDK.checkUser()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                anywhereLiveSubKuaiShouUserInfoText.setText(subKuaiShowSDK.mUserName);
                                anywhereLiveSubKuaiShouUserInfoOPT.setText(app.PM.gt("解绑>"));
                                anywhereLiveSubKuaiShouUserInfoOPT.setTag("haveBind");
                                anywhereLiveSubKuaiShouCaptionText.setText(subKuaiShowSDK.getCaption());
                                Glide.with(mActivity).load(subKuaiShowSDK.getImageUrl()).into(anywhereLiveSubKuaiShouIMGOPT);
                            }
                        });
                        try {
                            Thread.sleep(50);
                        } catch (Exception ignored) {
                        }
                        if (needsave) {
                            String s = subKuaiShowSDK.getLive();
                            if (s.equals("400006")) {
                                if (show400006) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            anywhereLiveSubKuaiShouUserInfoText2.setText(subKuaiShowSDK.noHaveLiveUrl);
                                            Toast.makeText(mActivity, app.PM.gt("无直播权限"), Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                                // This second post fills the status text whether or not the toast
                                // above was shown.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        anywhereLiveSubKuaiShouUserInfoText2.setText(subKuaiShowSDK.noHaveLiveUrl);
                                    }
                                });
                            }
                            if (s.isEmpty()) {
                                if (show400006) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mActivity, app.PM.gt("获取直播地址失败"), Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            } else {
                                needSave = true;
                            }
                        }
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                anywhereLiveSubKuaiShouUserInfoText.setText("");
                                anywhereLiveSubKuaiShouUserInfoText2.setText("");
                                anywhereLiveSubKuaiShouUserInfoOPT.setText(app.PM.gt("未绑定>"));
                                anywhereLiveSubKuaiShouUserInfoOPT.setTag("noBind");
                            }
                        });

                    }
                } catch (Exception e) {
                }
                lockBind.unlock();
                if (needSave && needsave) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            save();
                        }
                    });
                }

            }
        }).start();
    }

    //解析出文件路径
    public String parseFilePath(Activity act, Uri originalUri) {
        String filePath = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // Any failure, including a null cursor, an empty result or a missing DATA column, ends
            // in the catch, and the method returns null.
            cursor = act.getContentResolver().query(originalUri, projection, null, null, null);
            cursor.moveToFirst();
            int colum_index = cursor.getColumnIndex(projection[0]);
            filePath = cursor.getString(colum_index);

        } catch (Exception e) {
            Log.e("AllInSdkUtil", e.getMessage());

        } finally {
            // The cursor is closed on every path, including when the query or a read throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return filePath;

    }

    public void showHideMima(EditText edit, View v) {
        // Both the full text-password type and the bare password variation count as hidden. Any
        // other input type, including the visible one set below, switches to hidden.
        if (edit.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) && edit.getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD) {

            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_kejian));
        } else {

            // Only the visible-password variation is set here, without TYPE_CLASS_TEXT. The check
            // above still treats this value as visible, so the next toggle hides the text again.
            edit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ((Button) v).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_bukejian));
        }
    }
}
