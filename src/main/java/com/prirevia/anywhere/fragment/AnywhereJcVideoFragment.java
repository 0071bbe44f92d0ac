/*
 * Builds a camera's video-recording settings screen. Each setting is a group of buttons, and the
 * button whose selected flag and background are set holds the chosen value; two WheelViews hold
 * the bitrate and the split interval. A tap calls a set* method to move the selection. Some of
 * these re-run updateUi, which shows only the resolution, frame-rate and bitrate choices that fit
 * the current stitching, codec and resolution. The tap then calls save(), which on a worker thread
 * reads the whole UI back through getData() into a WSVideo and passes it to app.PM.setVideo along
 * with the mic volume. The reverse path is bindUI(): after a one-second pause it reads the camera
 * state and feeds app.PM.mp4 into setData() on the UI thread. Camera writes share the public
 * NonReentrantLock field, and the host activity's loading indicator is shown before each write and
 * normally hidden when it ends.
 */
package com.prirevia.anywhere.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.mainactivity.AnyWhereActivity;
import com.prirevia.prirevia360star.obj.WSCS1;
import com.prirevia.prirevia360star.obj.WSImageParam;
import com.prirevia.prirevia360star.obj.WSSetExposure;
import com.prirevia.prirevia360star.obj.WSSetMic;
import com.prirevia.prirevia360star.obj.WSSetVideoCaptureImageParam;
import com.prirevia.prirevia360star.obj.WSSetWhiteBalance;
import com.prirevia.prirevia360star.obj.WSVideo;
import com.prirevia.prirevia360star.otherview.WheelView;
import com.prirevia.anywhere.tool.NonReentrantLock;

import java.util.ArrayList;
import java.util.List;

/**
 * 全景相机-录像设置
 */
public class AnywhereJcVideoFragment extends Fragment {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that newInstance uses to store the two string arguments and that onCreate uses
     * to read them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Application object, cast from the host activity in onCreateView; every read and write of
     * camera settings in this class goes through app.PM and app.CurrentCam.
     */
    private CustomApplication app;

    private String mParam1;
    private String mParam2;

    /**
     * Bitrate wheel fed from MalvList; getData maps the text of its selected item to a kbps value.
     */
    WheelView anywhereVideoMalvWV;

    /**
     * Option buttons grouped by setting; each set* method leaves exactly one button of its group
     * selected, and getData reads those flags. The template buttons carry template names in their
     * tags, while anywhereVideoYingPin keeps its on/off state in its tag string.
     */
    Button anywhereVideoPaiSheChangJing1, anywhereVideoPaiSheChangJing2, anywhereVideoPaiSheChangJing3,
            anywhereVideoJiNeiPinJieKaiqi, anywhereVideoJiNeiPinJieGuanbi,
            anywhereVideoMixSteadyKaiqi, anywhereVideoMixSteadyGuanbi, anywhereVideoSharpnessKaiqi, anywhereVideoSharpnessGuanbi,
            anywhereVideoCodecH264, anywhereVideoCodecH265, anywhereVideoSeShen8bit, anywhereVideoSeShen10bit,
            anywhereVideoYingPin;
    /**
     * Resolution and frame-rate groups; updateUi decides which of them are visible and shifts
     * their start margins so the visible buttons sit side by side.
     */
    Button anywhereVideoFenBianLv4K, anywhereVideoFenBianLv6K, anywhereVideoFenBianLv8K,
            anywhereVideoFPS10, anywhereVideoFPS20, anywhereVideoFPS25, anywhereVideoFPS30, anywhereVideoFPS60;
    /**
     * Custom bitrate entry in whole Mb; checkZidingyi caps it, and getData multiplies it by 1024
     * when the custom wheel entry is selected.
     */
    EditText anywhereVideoMalvTextZiDingYi;
    /**
     * Text of the custom bitrate field captured by keyBoardShow, which keyBoardHide compares
     * against to decide whether a save is needed.
     */
    private String oldText;
    /**
     * Button for templateList[0]; onCreateView also selects it as the default before camera state
     * arrives.
     */
    Button anywhereVideoPaiSheChangJing0;
    /**
     * Labels whose text onCreateView replaces when app.PM.notZh is true.
     */
    TextView anywhereVideoLblMixSteady, anywhereVideoLblPaiSheChangJing,
            anywhereVideoLblJiNeiPinJie,
            anywhereVideoLblCodec, anywhereVideoLblSeShen,
            anywhereVideoLblFenBianLv, anywhereVideoLblFPS, anywhereVideoLblMalv,
            anywhereVideoLblSharpness,
            anywhereVideoLblYingPin;

    /**
     * Split-interval wheel fed from FDJGList; getData maps its selected text to seconds.
     */
    WheelView anywhereVideoFenDuanJianGeWV;//分段间隔
    TextView anywhereVideoLblFenDuanJianGe;//分段间隔视频片段时长
    /**
     * Bitrate wheel labels; the first six line up by index with MalvListValue, and the seventh is
     * the custom entry, which has no value there.
     */
    List<String> MalvList;//码率
    /**
     * Bitrate values in kbps, each the Mb figure times 1024 (10Mb gives 10240); setData searches
     * this list to find the wheel index.
     */
    List<Integer> MalvListValue;//码率
    /**
     * Split-interval labels; all five line up by index with FDJGListValue.
     */
    List<String> FDJGList;//分段间隔
    /**
     * Split intervals in seconds (20min gives 1200); the last value, 0, pairs with the last label
     * and is also the fallback index in setData.
     */
    List<Integer> FDJGListValue;//分段间隔

    /**
     * Rows hidden or shown as a whole: the sharpness row for StarLight cameras, the MixSteady row
     * when checkBiaoDingFile returns false, and the frame-rate row from updateUi.
     */
    ConstraintLayout anywhereVideoSharpness, anywhereVideoMixSteady, anywhereVideoFPS;
    /**
     * Bitrate row, custom bitrate row and bit-depth row, shown or hidden by updateUi, setData and
     * the wheel listeners.
     */
    ConstraintLayout anywhereVideoMalv, anywhereVideoMalvZiDingYi, anywhereVideoSeShen;//码率,码率自定义，色深
    /**
     * Overlay toggled by showLoading and hideLoading, and the row that showLoading brings in front
     * of it.
     */
    ConstraintLayout anywhereVideoZheZhao, anywhereVideoYinLiang;
    /**
     * Shared by every camera write: save, saveMic and saveSharpness call tryLock() and give up at
     * once if it is held, so overlapping taps send only one request; the HDMI alert threads use
     * tryLock(5000) only to wait until a running save lets go.
     */
    public NonReentrantLock lock = new NonReentrantLock();
    ImageButton anywhereVideoBtnMixSteadyAlert;//图像增稳按钮

    /**
     * Host activity stored in onAttach; the code casts it to AnyWhereActivity for loading, player
     * and alert calls, so the fragment must be hosted by that activity.
     */
    protected Activity mActivity;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AnywhereJcVideoFragment.
     */
    public static AnywhereJcVideoFragment newInstance(String param1, String param2) {
        // Arguments travel in a Bundle so the framework can hand them back when it re-creates the
        // fragment.
        AnywhereJcVideoFragment fragment = new AnywhereJcVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, which leaves both
        // params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mActivity is set in onAttach, which the fragment lifecycle runs before onCreateView, so
        // it is non-null here.
        app = (CustomApplication) mActivity.getApplication();
        // Inflate the layout for this fragment
        View fragment = inflater.inflate(R.layout.fragment_anywhere_jc_video, container, false);

        anywhereVideoSharpnessKaiqi = fragment.findViewById(R.id.anywhereVideoSharpnessKaiqi);
        anywhereVideoSharpnessGuanbi = fragment.findViewById(R.id.anywhereVideoSharpnessGuanbi);
        anywhereVideoSharpness = fragment.findViewById(R.id.anywhereVideoSharpness);
        anywhereVideoMixSteady = fragment.findViewById(R.id.anywhereVideoMixSteady);
        anywhereVideoZheZhao = fragment.findViewById(R.id.anywhereVideoZheZhao);
        anywhereVideoYinLiang = fragment.findViewById(R.id.anywhereVideoYinLiang);
        anywhereVideoBtnMixSteadyAlert = fragment.findViewById(R.id.anywhereVideoBtnMixSteadyAlert);
        // The info button opens the host activity's MixSteady alert without changing any setting.
        anywhereVideoBtnMixSteadyAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AnyWhereActivity) mActivity).showAnywhereZengWenAlert();
            }
        });
        anywhereVideoLblMixSteady = fragment.findViewById(R.id.anywhereVideoLblMixSteady);
        anywhereVideoLblPaiSheChangJing = fragment.findViewById(R.id.anywhereVideoLblPaiSheChangJing);
        anywhereVideoLblJiNeiPinJie = fragment.findViewById(R.id.anywhereVideoLblJiNeiPinJie);
        anywhereVideoLblCodec = fragment.findViewById(R.id.anywhereVideoLblCodec);
        anywhereVideoLblSeShen = fragment.findViewById(R.id.anywhereVideoLblSeShen);
        anywhereVideoLblFenBianLv = fragment.findViewById(R.id.anywhereVideoLblFenBianLv);
        anywhereVideoLblFPS = fragment.findViewById(R.id.anywhereVideoLblFPS);
        anywhereVideoLblMalv = fragment.findViewById(R.id.anywhereVideoLblMalv);
        anywhereVideoLblSharpness = fragment.findViewById(R.id.anywhereVideoLblSharpness);
        anywhereVideoLblYingPin = fragment.findViewById(R.id.anywhereVideoLblYingPin);
        anywhereVideoLblFenDuanJianGe = fragment.findViewById(R.id.anywhereVideoLblFenDuanJianGe);

        anywhereVideoPaiSheChangJing0 = fragment.findViewById(R.id.anywhereVideoPaiSheChangJing0);
        anywhereVideoPaiSheChangJing1 = fragment.findViewById(R.id.anywhereVideoPaiSheChangJing1);
        anywhereVideoPaiSheChangJing2 = fragment.findViewById(R.id.anywhereVideoPaiSheChangJing2);
        anywhereVideoPaiSheChangJing3 = fragment.findViewById(R.id.anywhereVideoPaiSheChangJing3);
        // All four template buttons start hidden, and only those whose templateList slot is
        // non-null are shown below, so the number of visible buttons equals the number of non-null
        // slots among the first four.
        anywhereVideoPaiSheChangJing0.setVisibility(View.GONE);
        anywhereVideoPaiSheChangJing1.setVisibility(View.GONE);
        anywhereVideoPaiSheChangJing2.setVisibility(View.GONE);
        anywhereVideoPaiSheChangJing3.setVisibility(View.GONE);
        if (app.PM.templateList[0] != null) {
            anywhereVideoPaiSheChangJing0.setVisibility(View.VISIBLE);
            // The tag holds the template name; getData sends it as the template, and setData
            // matches the camera's template against it.
            anywhereVideoPaiSheChangJing0.setTag(app.PM.templateList[0].getTemplateName());
            anywhereVideoPaiSheChangJing0.setText(app.PM.templateList[0].getDisplayNameZh());
            // When app.PM.notZh is true, the English display name replaces the one set just above.
            if (app.PM.notZh) {
                anywhereVideoPaiSheChangJing0.setText(app.PM.templateList[0].getDisplayNameEn());
            }
            // Picking a template moves the highlight and at once saves the full settings; no
            // updateUi pass is needed because no other row depends on the template.
            anywhereVideoPaiSheChangJing0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPaiSheChangJing((Button) view);
                    save();
                }
            });
        }
        // Slots 1, 2 and 3 repeat the slot 0 setup, each with its own button.
        if (app.PM.templateList[1] != null) {
            anywhereVideoPaiSheChangJing1.setVisibility(View.VISIBLE);
            anywhereVideoPaiSheChangJing1.setTag(app.PM.templateList[1].getTemplateName());
            anywhereVideoPaiSheChangJing1.setText(app.PM.templateList[1].getDisplayNameZh());
            if (app.PM.notZh) {
                anywhereVideoPaiSheChangJing1.setText(app.PM.templateList[1].getDisplayNameEn());
            }
            anywhereVideoPaiSheChangJing1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPaiSheChangJing((Button) view);
                    save();
                }
            });
        }
        if (app.PM.templateList[2] != null) {
            anywhereVideoPaiSheChangJing2.setVisibility(View.VISIBLE);
            anywhereVideoPaiSheChangJing2.setTag(app.PM.templateList[2].getTemplateName());
            anywhereVideoPaiSheChangJing2.setText(app.PM.templateList[2].getDisplayNameZh());
            if (app.PM.notZh) {
                anywhereVideoPaiSheChangJing2.setText(app.PM.templateList[2].getDisplayNameEn());
            }
            anywhereVideoPaiSheChangJing2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPaiSheChangJing((Button) view);
                    save();
                }
            });
        }
        if (app.PM.templateList[3] != null) {
            anywhereVideoPaiSheChangJing3.setVisibility(View.VISIBLE);
            anywhereVideoPaiSheChangJing3.setTag(app.PM.templateList[3].getTemplateName());
            anywhereVideoPaiSheChangJing3.setText(app.PM.templateList[3].getDisplayNameZh());
            if (app.PM.notZh) {
                anywhereVideoPaiSheChangJing3.setText(app.PM.templateList[3].getDisplayNameEn());
            }
            anywhereVideoPaiSheChangJing3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPaiSheChangJing((Button) view);
                    save();
                }
            });
        }

        anywhereVideoJiNeiPinJieKaiqi = fragment.findViewById(R.id.anywhereVideoJiNeiPinJieKaiqi);
        anywhereVideoJiNeiPinJieGuanbi = fragment.findViewById(R.id.anywhereVideoJiNeiPinJieGuanbi);
        anywhereVideoMixSteadyKaiqi = fragment.findViewById(R.id.anywhereVideoMixSteadyKaiqi);
        anywhereVideoMixSteadyGuanbi = fragment.findViewById(R.id.anywhereVideoMixSteadyGuanbi);


        anywhereVideoCodecH264 = fragment.findViewById(R.id.anywhereVideoCodecH264);
        anywhereVideoCodecH265 = fragment.findViewById(R.id.anywhereVideoCodecH265);
        anywhereVideoSeShen8bit = fragment.findViewById(R.id.anywhereVideoSeShen8bit);
        anywhereVideoSeShen10bit = fragment.findViewById(R.id.anywhereVideoSeShen10bit);


        anywhereVideoFenBianLv4K = fragment.findViewById(R.id.anywhereVideoFenBianLv4K);
        anywhereVideoFenBianLv6K = fragment.findViewById(R.id.anywhereVideoFenBianLv6K);
        anywhereVideoFenBianLv8K = fragment.findViewById(R.id.anywhereVideoFenBianLv8K);

        anywhereVideoFPS10 = fragment.findViewById(R.id.anywhereVideoFPS10);
        anywhereVideoFPS20 = fragment.findViewById(R.id.anywhereVideoFPS20);
        anywhereVideoFPS25 = fragment.findViewById(R.id.anywhereVideoFPS25);
        anywhereVideoFPS30 = fragment.findViewById(R.id.anywhereVideoFPS30);
        anywhereVideoFPS60 = fragment.findViewById(R.id.anywhereVideoFPS60);

        anywhereVideoFPS = fragment.findViewById(R.id.anywhereVideoFPS);
        anywhereVideoMalv = fragment.findViewById(R.id.anywhereVideoMalv);
        anywhereVideoMalvZiDingYi = fragment.findViewById(R.id.anywhereVideoMalvZiDingYi);
        anywhereVideoSeShen = fragment.findViewById(R.id.anywhereVideoSeShen);
        anywhereVideoMalvWV = fragment.findViewById(R.id.anywhereVideoMalvWV);
        anywhereVideoFenDuanJianGeWV = fragment.findViewById(R.id.anywhereVideoFenDuanJianGeWV);
        anywhereVideoYingPin = fragment.findViewById(R.id.anywhereVideoYingPin);


        anywhereVideoMalvTextZiDingYi = fragment.findViewById(R.id.anywhereVideoMalvTextZiDingYi);

        // Every edit of the custom bitrate field runs checkZidingyi, which may rewrite the text.
        // That rewrite fires afterTextChanged again, but the new value is already in range, so the
        // second pass changes nothing.
        anywhereVideoMalvTextZiDingYi.addTextChangedListener(new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("text事件", "beforeTextChanged: ");
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("text事件", "onTextChanged: ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("text事件", "afterTextChanged: " + s.toString());
                checkZidingyi();
            }
        });
        // Counts touches on the custom field over the listener's lifetime and requests focus only
        // on the second touch; the counter is never reset, so later touches do not request focus
        // again.
        anywhereVideoMalvTextZiDingYi.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    anywhereVideoMalvTextZiDingYi.requestFocus();
                }
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });
        // Codec, stitching, bit-depth and resolution taps select the button, let the set* method
        // refresh the dependent rows, then save the complete settings.
        anywhereVideoCodecH264.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCodec((Button) view, true);
                save();
            }
        });
        anywhereVideoCodecH265.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCodec((Button) view, true);
                save();
            }
        });
        anywhereVideoJiNeiPinJieKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setJiNeiPinJie((Button) view, true);
                save();
            }
        });
        anywhereVideoJiNeiPinJieGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setJiNeiPinJie((Button) view, true);
                save();
            }
        });

        // A bit-depth change also re-checks the custom bitrate, since setSeShen calls
        // checkZidingyi and the cap drops from 100 to 80 when 8bit is not selected.
        anywhereVideoSeShen8bit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSeShen((Button) view);
                save();
            }
        });
        anywhereVideoSeShen10bit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSeShen((Button) view);
                save();
            }
        });
        anywhereVideoFenBianLv4K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFenBianLv((Button) view, true);
                save();
            }
        });
        anywhereVideoFenBianLv6K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFenBianLv((Button) view, true);
                save();
            }
        });

        // With 8K and 30 fps both selected on a camera that reports isCanShowHdmi, getData
        // disables the HDMI interface. The save therefore keeps the loading indicator up, and an
        // HDMI alert is shown once the save has finished.
        anywhereVideoFenBianLv8K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFenBianLv((Button) view, true);
                if (anywhereVideoFPS30.isSelected() && app.CurrentCam.isCanShowHdmi()) {
                    //检测高清模式
                    save(false);
                    // Waits for the save thread on a separate thread instead of hiding the
                    // indicator right away.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //检测高清模式,解锁后
                            //等待ws锁
                            try {
                                // The 500 delay gives the save thread time to take the lock before
                                // this thread probes it.
                                Thread.sleep(500);
                                // tryLock(5000) succeeds once the save lets go or fails when its
                                // timeout runs out, and the alert follows either way; a successful
                                // probe is released at once so later saves are not blocked.
                                boolean islock = lock.tryLock(5000);//添加锁,等待set状态请求完成并解锁
                                if (islock) {
                                    lock.unlock();
                                }
                                Thread.sleep(100);
                            } catch (Exception e) {
                            }
                            // View work must run on the main thread, so the indicator and the
                            // alert are posted there.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The indicator is hidden first, so it is gone before the
                                    // alert appears.
                                    hideParentLoading();
                                    ((AnyWhereActivity) mActivity).showAnywhereHdmiPrevAlert();
                                }
                            });
                        }
                    }).start();
                } else {
                    save();
                }
            }
        });
        anywhereVideoFPS10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFPS((Button) view);
                save();
            }
        });
        anywhereVideoFPS20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFPS((Button) view);
                save();
            }
        });
        anywhereVideoFPS25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFPS((Button) view);
                save();
            }
        });
        // Mirrors the 8K handler: with 8K selected and isCanShowHdmi true, 30 fps also disables
        // HDMI in getData, so the same wait-then-alert sequence runs.
        anywhereVideoFPS30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFPS((Button) view);
                if (anywhereVideoFenBianLv8K.isSelected() && app.CurrentCam.isCanShowHdmi()) {
                    //检测高清模式
                    save(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //检测高清模式,解锁后
                            //等待ws锁
                            try {
                                Thread.sleep(500);
                                boolean islock = lock.tryLock(5000);//添加锁,等待set状态请求完成并解锁
                                if (islock) {
                                    lock.unlock();
                                }
                                Thread.sleep(100);
                            } catch (Exception e) {
                            }
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideParentLoading();
                                    ((AnyWhereActivity) mActivity).showAnywhereHdmiPrevAlert();
                                }
                            });
                        }
                    }).start();
                } else {
                    save();
                }
            }
        });
        anywhereVideoFPS60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFPS((Button) view);
                save();
            }
        });
        // The mic button flips its tag and sends only the mic volume, not the full video settings.
        anywhereVideoYingPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setYinPing((Button) view);
                saveMic();
            }
        });

        // Turning MixSteady on saves and shows an alert; the alert appears while the save is still
        // running on its worker thread.
        anywhereVideoMixSteadyKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMixSteady((Button) view);
                save();
                //弹出提示
                ((AnyWhereActivity) mActivity).showAnywhereZengWenKaiQiAlert();
            }
        });
        anywhereVideoMixSteadyGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMixSteady((Button) view);
                save();
            }
        });

        // Sharpness taps go through saveSharpness, which sends only the sharpness parameter.
        anywhereVideoSharpnessKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSharpness((Button) view);
                saveSharpness();
            }
        });
        anywhereVideoSharpnessGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSharpness((Button) view);
                saveSharpness();
            }
        });


        //设置界面元素需要先设置界面元素,再setdata,有的设置界面元素用于setdata中定位当前选择的位置
        MalvList = new ArrayList<>();
        // The labels must match the case strings in getData exactly, because getData maps the
        // selected text back to kbps with a switch.
        MalvList.add("1Mb");
        MalvList.add("2Mb");
        MalvList.add("4Mb");
        MalvList.add("10Mb");
        MalvList.add("40Mb");
        MalvList.add("60Mb");
        // The custom entry is added last, so its index is MalvList.size() - 1 = 6, which setData
        // selects when no preset value matches.
        MalvList.add(app.PM.gt("自定义"));
        MalvListValue = new ArrayList<>();
        MalvListValue.add(1024);
        MalvListValue.add(2048);
        MalvListValue.add(4096);
        MalvListValue.add(10240);
        MalvListValue.add(40960);
        MalvListValue.add(61440);

        anywhereVideoMalvWV.setItems(MalvList);//数据源的设置
        // Starts on index 0 (1Mb); bindUI later calls setData, which reselects the index from the
        // camera value.
        anywhereVideoMalvWV.selectIndex(0);//位置的索引位
        anywhereVideoMalvWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {
                Log.d("滑动选中", "onWheelItemSelected: " + view.getItems().get(position));
                // The custom row is toggled by comparing the item text with app.PM.gt of the same
                // key, so that same call must be used wherever the custom entry is detected.
                if (view.getItems().get(position).equals(app.PM.gt("自定义"))) {
                    anywhereVideoMalvZiDingYi.setVisibility(View.VISIBLE);
                } else {
                    anywhereVideoMalvZiDingYi.setVisibility(View.GONE);
                }
                // Only a settled selection saves; onWheelItemChanged below fires while scrolling
                // and only updates the custom row's visibility.
                save();
            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {
                Log.d("滑动选中", "onWheelItemChanged: " + view.getItems().get(position));
                if (view.getItems().get(position).equals(app.PM.gt("自定义"))) {
                    anywhereVideoMalvZiDingYi.setVisibility(View.VISIBLE);
                } else {
                    anywhereVideoMalvZiDingYi.setVisibility(View.GONE);
                }
            }
        });

        // Four labels match the case strings in getData; the last is handled there by a separate
        // equals check.
        FDJGList = new ArrayList<>();
        FDJGList.add("10min");
        FDJGList.add("20min");
        FDJGList.add("30min");
        FDJGList.add("60min");
        FDJGList.add(app.PM.gt("不分段"));
        FDJGListValue = new ArrayList<>();
        FDJGListValue.add(600);
        FDJGListValue.add(1200);
        FDJGListValue.add(1800);
        FDJGListValue.add(3600);
        FDJGListValue.add(0);

        anywhereVideoFenDuanJianGeWV.setItems(FDJGList);//数据源的设置
        anywhereVideoFenDuanJianGeWV.selectIndex(0);//位置的索引位
        // As with the bitrate wheel, only the settled selection triggers save.
        anywhereVideoFenDuanJianGeWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {
                Log.d("滑动选中", "onWheelItemSelected: " + view.getItems().get(position));
                save();
            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {
                Log.d("滑动选中", "onWheelItemChanged: " + view.getItems().get(position));
            }
        });


        // Defaults applied before camera state arrives: template 0, stitching on, H265, 8bit, 8K,
        // MixSteady off and sharpness off. setJiNeiPinJie and setFenBianLv run updateUi, which
        // reads the bitrate wheel's selected item, so the wheels must already be filled.
        setPaiSheChangJing(anywhereVideoPaiSheChangJing0);
        setJiNeiPinJie(anywhereVideoJiNeiPinJieKaiqi, true);
        setCodec(anywhereVideoCodecH265, true);
        setSeShen(anywhereVideoSeShen8bit);
        setFenBianLv(anywhereVideoFenBianLv8K, true);
        setMixSteady(anywhereVideoMixSteadyGuanbi);
        setSharpness(anywhereVideoSharpnessGuanbi);

        // bindUI sleeps and queries the camera, so it runs off the main thread and posts its view
        // changes back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bindUI();
            }
        }).start();


        // With app.PM.notZh true, the MixSteady row is forced visible and each label takes the
        // text that app.PM.gt returns for its key.
        if (app.PM.notZh) {
            anywhereVideoMixSteady.setVisibility(View.VISIBLE);//全部变为英文时,显示自动增稳

            anywhereVideoMixSteadyGuanbi.setText(app.PM.gt("关闭"));
            anywhereVideoMixSteadyKaiqi.setText(app.PM.gt("开启"));

            anywhereVideoLblMixSteady.setText(app.PM.gt("图像增稳"));
            anywhereVideoLblPaiSheChangJing.setText(app.PM.gt("拍摄场景"));
            anywhereVideoLblJiNeiPinJie.setText(app.PM.gt("机内拼接"));
            anywhereVideoLblJiNeiPinJie.setTextSize(10);
            anywhereVideoLblCodec.setText(app.PM.gt("编码格式"));
            anywhereVideoLblSeShen.setText(app.PM.gt("色深"));
            anywhereVideoLblFenBianLv.setText(app.PM.gt("分辨率"));
            anywhereVideoLblFPS.setText(app.PM.gt("帧率"));
            anywhereVideoLblMalv.setText(app.PM.gt("码率"));
            anywhereVideoLblSharpness.setText(app.PM.gt("锐度增强"));
            anywhereVideoLblYingPin.setText(app.PM.gt("音量"));

            anywhereVideoLblFenDuanJianGe.setText(app.PM.gt("分段间隔"));


            anywhereVideoJiNeiPinJieKaiqi.setText(app.PM.gt("开启"));
            anywhereVideoJiNeiPinJieGuanbi.setText(app.PM.gt("关闭"));


            anywhereVideoSharpnessKaiqi.setText(app.PM.gt("开启"));
            anywhereVideoSharpnessGuanbi.setText(app.PM.gt("关闭"));


        }
        // StarLight cameras get no sharpness row; with stitching off, getData also gives them the
        // shorter heights 2160 and 1080.
        if (app.CurrentCam.isStarLight()) {
            anywhereVideoSharpness.setVisibility(View.GONE);
        }
        // app.PM.checkBiaoDingFile is called on a worker thread with the camera's IP and HTTP
        // port; a false result hides the MixSteady row on the main thread, overriding the notZh
        // branch above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isCanUse = app.PM.checkBiaoDingFile(app.CurrentCam.getIp(),app.CurrentCam.getWs_http_port());
                if(!isCanUse){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            anywhereVideoMixSteady.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }).start();
        return fragment;
    }

    /**
     * Runs on a worker thread. After a one-second pause it calls app.PM.currentState(); on success
     * it aligns the mic button with app.PM.mMic and applies app.PM.mp4 through setData on the main
     * thread, otherwise it only logs. Sharpness is then queried separately, so a failed state
     * query does not skip it; an exception is printed and drops the remaining steps.
     */
    public void bindUI() {
        try {
            Thread.sleep(1000);
            if (app.PM.currentState()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The mic button is toggled only when its tag disagrees with the camera. A
                        // null mic or a volume of 0 or less should leave the tag at
                        // anywhere_btn_yinpinl, and any positive volume at anywhere_btn_yinpin,
                        // matching how save maps the tag to 0 or 70.
                        if (app.PM.mMic == null || app.PM.mMic.getVolume() <= 0) {
                            //原来已经是无音，音量点击按钮后数据也是无音
                            if (anywhereVideoYingPin.getTag().toString().equals("anywhere_btn_yinpin")) {
                                setYinPing(anywhereVideoYingPin);
                            }
                        } else {
                            //原来是有音，音量点击后也要是有音
                            if (anywhereVideoYingPin.getTag().toString().equals("anywhere_btn_yinpinl")) {
                                setYinPing(anywhereVideoYingPin);
                            }
                        }
                        setData(app.PM.mp4);
                        if (app.PM.curState.equals("mp4")) {//只有 状态一致的时候才set进去
                            setData(app.PM.mp4);//有数据更新一下
                        }
                    }
                });
            } else {
                Log.d("获得当前状态", "run:失败 ");
            }
            // querySharpness runs on this worker thread; a null result leaves the sharpness
            // buttons as they are.
            WSImageParam is = app.PM.querySharpness();
            if (is != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sharpness shows as Kaiqi only when the video part exists and its
                        // checkKaiqi() returns true; a missing video part counts as Guanbi.
                        if (is.video != null && is.video.checkKaiqi()) {
                            setSharpness(anywhereVideoSharpnessKaiqi);
                        } else {
                            setSharpness(anywhereVideoSharpnessGuanbi);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    }

    /**
     * Stores the host for view setup and worker threads; the cast assumes the context is an
     * Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * Recomputes which dependent buttons are visible, and where they sit, from the current
     * selection flags. Order matters: the stitching block may force H265 and 8K, the codec block
     * then reads the codec, and the frame-rate block reads the resolution just settled. Start
     * margins of 0, 67 and 134 dp pack the visible buttons from the start, and a final call
     * re-checks the custom bitrate.
     */
    public void updateUi() {
        Log.d("测试选中", "———————————————————————————————");
        if (anywhereVideoJiNeiPinJieKaiqi.isSelected()) {
            Log.d("测试选中", "updateUi: anywherePhotoJiNeiPinJieKaiqi");
            anywhereVideoCodecH264.setVisibility(View.VISIBLE);
            anywhereVideoCodecH265.setVisibility(View.VISIBLE);
            anywhereVideoFPS.setVisibility(View.VISIBLE);
            anywhereVideoMalv.setVisibility(View.VISIBLE);
            // Reshows the custom bitrate row only if the wheel sits on the custom entry; otherwise
            // the row keeps its current visibility.
            String zidingyi = anywhereVideoMalvWV.getItems().get(anywhereVideoMalvWV.getSelectedPosition());
            if (zidingyi.equals(app.PM.gt("自定义"))) {
                anywhereVideoMalvZiDingYi.setVisibility(View.VISIBLE);
            }
            anywhereVideoFenBianLv4K.setVisibility(View.VISIBLE);
            anywhereVideoFenBianLv6K.setVisibility(View.VISIBLE);
            anywhereVideoFenBianLv8K.setVisibility(View.VISIBLE);
            // With stitching on, all three resolutions show, laid out 8K, 6K, 4K at start margins
            // of 0, 67 and 134 dp. applyDimension converts dp to pixels (67 dp at density 2.0
            // gives 134 px), and the int cast drops any fraction.
            ConstraintLayout.LayoutParams layoutParamsTmp8 = (ConstraintLayout.LayoutParams) anywhereVideoFenBianLv8K.getLayoutParams();
            layoutParamsTmp8.setMarginStart(0);
            ConstraintLayout.LayoutParams layoutParamsTmp6 = (ConstraintLayout.LayoutParams) anywhereVideoFenBianLv6K.getLayoutParams();
            layoutParamsTmp6.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, mActivity.getResources().getDisplayMetrics()));
            ConstraintLayout.LayoutParams layoutParamsTmp = (ConstraintLayout.LayoutParams) anywhereVideoFenBianLv4K.getLayoutParams();
            layoutParamsTmp.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 134, mActivity.getResources().getDisplayMetrics()));
            // Setting the params again makes each view request a new layout with the changed
            // margins.
            anywhereVideoFenBianLv8K.setLayoutParams(layoutParamsTmp8);
            anywhereVideoFenBianLv6K.setLayoutParams(layoutParamsTmp6);
            anywhereVideoFenBianLv4K.setLayoutParams(layoutParamsTmp);
        } else if (anywhereVideoJiNeiPinJieGuanbi.isSelected()) {
            Log.d("测试选中", "updateUi: anywherePhotoJiNeiPinJieGuanbi");
            // Without stitching, only H265 is offered and the bitrate rows are hidden, because
            // getData uses a fixed bitrate on this path.
            anywhereVideoCodecH264.setVisibility(View.GONE);
            anywhereVideoFPS.setVisibility(View.VISIBLE);
            anywhereVideoMalv.setVisibility(View.GONE);
            anywhereVideoMalvZiDingYi.setVisibility(View.GONE);
            // refresh_ui false keeps setCodec from calling updateUi again while this pass is
            // running.
            setCodec(anywhereVideoCodecH265, false);
            anywhereVideoFenBianLv4K.setVisibility(View.VISIBLE);
            // 6K is hidden, and 4K moves into the 67 dp slot next to 8K.
            anywhereVideoFenBianLv6K.setVisibility(View.GONE);
            anywhereVideoFenBianLv8K.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParamsTmp8 = (ConstraintLayout.LayoutParams) anywhereVideoFenBianLv8K.getLayoutParams();
            layoutParamsTmp8.setMarginStart(0);
            ConstraintLayout.LayoutParams layoutParamsTmp6 = (ConstraintLayout.LayoutParams) anywhereVideoFenBianLv4K.getLayoutParams();
            layoutParamsTmp6.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, mActivity.getResources().getDisplayMetrics()));
            anywhereVideoFenBianLv8K.setLayoutParams(layoutParamsTmp8);
            anywhereVideoFenBianLv4K.setLayoutParams(layoutParamsTmp6);
            // If 6K was selected before stitching was turned off, neither visible button is
            // selected, so 8K is chosen; false again avoids re-entering updateUi.
            if (!anywhereVideoFenBianLv8K.isSelected() && !anywhereVideoFenBianLv4K.isSelected()) {//默认选中
                setFenBianLv(anywhereVideoFenBianLv8K, false);
            }

        }
        // Bit depth is offered only with H265; with neither codec selected, the row keeps its
        // visibility.
        if (anywhereVideoCodecH265.isSelected()) {
            Log.d("测试选中", "updateUi: anywherePhotoJiNeiPinJieKaiqi");
            anywhereVideoSeShen.setVisibility(View.VISIBLE);
        } else if (anywhereVideoCodecH264.isSelected()) {
            Log.d("测试选中", "updateUi: anywherePhotoJiNeiPinJieGuanbi");
            anywhereVideoSeShen.setVisibility(View.GONE);

        }

        // Every frame-rate button is hidden first. Each branch then reshows the set allowed for
        // the current stitching, notZh flag and resolution, and selects 30 fps (or 60 in one case)
        // when the current choice is not among them.
        anywhereVideoFPS10.setVisibility(View.GONE);
        anywhereVideoFPS20.setVisibility(View.GONE);
        anywhereVideoFPS25.setVisibility(View.GONE);
        anywhereVideoFPS30.setVisibility(View.GONE);
        anywhereVideoFPS60.setVisibility(View.GONE);
        // Stitching on. With notZh: 8K gets 10/20/30, 6K gets 10/30 and 4K gets 10/30/60.
        // Otherwise: 8K gets 20/30, 6K only 30, and 4K 30/60.
        if (anywhereVideoJiNeiPinJieKaiqi.isSelected()) {
            if (app.PM.notZh) {
                //不是中文 有fps10
                anywhereVideoFPS10.setVisibility(View.VISIBLE);
                if (anywhereVideoFenBianLv8K.isSelected()) {
                    anywhereVideoFPS20.setVisibility(View.VISIBLE);
                    anywhereVideoFPS30.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParamsTmp10 = (ConstraintLayout.LayoutParams) anywhereVideoFPS10.getLayoutParams();
                    layoutParamsTmp10.setMarginStart(0);
                    ConstraintLayout.LayoutParams layoutParamsTmp20 = (ConstraintLayout.LayoutParams) anywhereVideoFPS20.getLayoutParams();
                    layoutParamsTmp20.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, mActivity.getResources().getDisplayMetrics()));
                    ConstraintLayout.LayoutParams layoutParamsTmp30 = (ConstraintLayout.LayoutParams) anywhereVideoFPS30.getLayoutParams();
                    layoutParamsTmp30.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 134, mActivity.getResources().getDisplayMetrics()));
                    anywhereVideoFPS10.setLayoutParams(layoutParamsTmp10);
                    anywhereVideoFPS20.setLayoutParams(layoutParamsTmp20);
                    anywhereVideoFPS30.setLayoutParams(layoutParamsTmp30);
                    // Falls back to 30 fps when the selected rate is hidden, for example after
                    // switching from 4K at 60 fps to 8K.
                    if (!anywhereVideoFPS30.isSelected() && !anywhereVideoFPS20.isSelected() && !anywhereVideoFPS10.isSelected()) {
                        setFPS(anywhereVideoFPS30);
                    }
                } else if (anywhereVideoFenBianLv6K.isSelected()) {
                    anywhereVideoFPS30.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParamsTmp10 = (ConstraintLayout.LayoutParams) anywhereVideoFPS10.getLayoutParams();
                    layoutParamsTmp10.setMarginStart(0);
                    ConstraintLayout.LayoutParams layoutParamsTmp30 = (ConstraintLayout.LayoutParams) anywhereVideoFPS30.getLayoutParams();
                    layoutParamsTmp30.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, mActivity.getResources().getDisplayMetrics()));
                    anywhereVideoFPS10.setLayoutParams(layoutParamsTmp10);
                    anywhereVideoFPS30.setLayoutParams(layoutParamsTmp30);
                    if (!anywhereVideoFPS30.isSelected() && !anywhereVideoFPS10.isSelected()) {
                        setFPS(anywhereVideoFPS30);
                    }
                } else if (anywhereVideoFenBianLv4K.isSelected()) {
                    ConstraintLayout.LayoutParams layoutParamsTmp10 = (ConstraintLayout.LayoutParams) anywhereVideoFPS10.getLayoutParams();
                    layoutParamsTmp10.setMarginStart(0);
                    ConstraintLayout.LayoutParams layoutParamsTmp30 = (ConstraintLayout.LayoutParams) anywhereVideoFPS30.getLayoutParams();
                    layoutParamsTmp30.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, mActivity.getResources().getDisplayMetrics()));
                    ConstraintLayout.LayoutParams layoutParamsTmp60 = (ConstraintLayout.LayoutParams) anywhereVideoFPS60.getLayoutParams();
                    layoutParamsTmp60.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 134, mActivity.getResources().getDisplayMetrics()));
                    anywhereVideoFPS10.setLayoutParams(layoutParamsTmp10);
                    anywhereVideoFPS30.setLayoutParams(layoutParamsTmp30);
                    anywhereVideoFPS60.setLayoutParams(layoutParamsTmp60);
                    anywhereVideoFPS30.setVisibility(View.VISIBLE);
                    anywhereVideoFPS60.setVisibility(View.VISIBLE);
                    if (!anywhereVideoFPS30.isSelected() && !anywhereVideoFPS60.isSelected() && !anywhereVideoFPS10.isSelected()) {
                        setFPS(anywhereVideoFPS30);
                    }
                }
            } else {
                //中文
                anywhereVideoFPS10.setVisibility(View.GONE);
                if (anywhereVideoFenBianLv8K.isSelected()) {
                    anywhereVideoFPS20.setVisibility(View.VISIBLE);
                    anywhereVideoFPS30.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParamsTmp10 = (ConstraintLayout.LayoutParams) anywhereVideoFPS20.getLayoutParams();
                    layoutParamsTmp10.setMarginStart(0);
                    ConstraintLayout.LayoutParams layoutParamsTmp30 = (ConstraintLayout.LayoutParams) anywhereVideoFPS30.getLayoutParams();
                    layoutParamsTmp30.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, mActivity.getResources().getDisplayMetrics()));
                    anywhereVideoFPS20.setLayoutParams(layoutParamsTmp10);
                    anywhereVideoFPS30.setLayoutParams(layoutParamsTmp30);
                    if (!anywhereVideoFPS30.isSelected() && !anywhereVideoFPS20.isSelected()) {
                        setFPS(anywhereVideoFPS30);
                    }
                } else if (anywhereVideoFenBianLv6K.isSelected()) {
                    anywhereVideoFPS30.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParamsTmp10 = (ConstraintLayout.LayoutParams) anywhereVideoFPS30.getLayoutParams();
                    layoutParamsTmp10.setMarginStart(0);
                    anywhereVideoFPS30.setLayoutParams(layoutParamsTmp10);
                    // With only 30 fps visible, it is selected unconditionally.
                    setFPS(anywhereVideoFPS30);
                } else if (anywhereVideoFenBianLv4K.isSelected()) {
                    ConstraintLayout.LayoutParams layoutParamsTmp10 = (ConstraintLayout.LayoutParams) anywhereVideoFPS30.getLayoutParams();
                    layoutParamsTmp10.setMarginStart(0);
                    ConstraintLayout.LayoutParams layoutParamsTmp20 = (ConstraintLayout.LayoutParams) anywhereVideoFPS60.getLayoutParams();
                    layoutParamsTmp20.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, mActivity.getResources().getDisplayMetrics()));
                    anywhereVideoFPS30.setLayoutParams(layoutParamsTmp10);
                    anywhereVideoFPS60.setLayoutParams(layoutParamsTmp20);
                    anywhereVideoFPS30.setVisibility(View.VISIBLE);
                    anywhereVideoFPS60.setVisibility(View.VISIBLE);
                    if (!anywhereVideoFPS30.isSelected() && !anywhereVideoFPS60.isSelected()) {
                        setFPS(anywhereVideoFPS30);
                    }
                }
            }
        } else {
            //画幅切换
            if (anywhereVideoFenBianLv8K.isSelected()) {
                // Stitching off: a single rate is shown in the first slot and forced, 30 fps for
                // 8K and 60 fps for 4K, matching the fixed fps getData sends on this path.
                ConstraintLayout.LayoutParams layoutParamsTmp10 = (ConstraintLayout.LayoutParams) anywhereVideoFPS30.getLayoutParams();
                layoutParamsTmp10.setMarginStart(0);
                anywhereVideoFPS30.setLayoutParams(layoutParamsTmp10);
                anywhereVideoFPS30.setVisibility(View.VISIBLE);
                setFPS(anywhereVideoFPS30);
            } else if (anywhereVideoFenBianLv4K.isSelected()) {
                ConstraintLayout.LayoutParams layoutParamsTmp10 = (ConstraintLayout.LayoutParams) anywhereVideoFPS60.getLayoutParams();
                layoutParamsTmp10.setMarginStart(0);
                anywhereVideoFPS60.setLayoutParams(layoutParamsTmp10);
                anywhereVideoFPS60.setVisibility(View.VISIBLE);
                setFPS(anywhereVideoFPS60);
            }
        }

        // Re-validates the custom bitrate against the bit depth that may have changed above.
        checkZidingyi();
    }


    /**
     * Radio-style selection: clears every frame-rate button, marks the given one and returns its
     * tag. It neither saves nor calls updateUi, so callers decide when to persist.
     */
    public String setFPS(Button btn) {
        //取消其它所有选中
        anywhereVideoFPS10.setSelected(false);
        anywhereVideoFPS20.setSelected(false);
        anywhereVideoFPS25.setSelected(false);
        anywhereVideoFPS30.setSelected(false);
        anywhereVideoFPS60.setSelected(false);
        anywhereVideoFPS10.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoFPS20.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoFPS25.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoFPS30.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoFPS60.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        //重新设置选中
        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        btn.setSelected(true);

        return btn.getTag().toString();
    }

    /**
     * Same radio pattern for resolution. refresh_ui true runs updateUi so the frame rates and
     * layout follow the new resolution, while updateUi itself passes false to avoid recursion.
     */
    public String setFenBianLv(Button btn, boolean refresh_ui) {
        //取消其它所有选中
        anywhereVideoFenBianLv4K.setSelected(false);
        anywhereVideoFenBianLv6K.setSelected(false);
        anywhereVideoFenBianLv8K.setSelected(false);
        anywhereVideoFenBianLv4K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoFenBianLv6K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoFenBianLv8K.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        //重新设置选中
        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        btn.setSelected(true);
        //更新UI
        if (refresh_ui) {
            updateUi();
        }

        return btn.getTag().toString();
    }


    /**
     * Bit-depth selection; always followed by checkZidingyi, because the custom bitrate cap
     * depends on whether 8bit is selected.
     */
    public String setSeShen(Button btn) {
        anywhereVideoSeShen8bit.setSelected(false);
        anywhereVideoSeShen10bit.setSelected(false);
        anywhereVideoSeShen8bit.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoSeShen10bit.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        btn.setSelected(true);
        checkZidingyi();
        return btn.getTag().toString();
    }

    /**
     * Codec selection; refresh_ui true lets updateUi show or hide the bit-depth row.
     */
    public String setCodec(Button btn, boolean refresh_ui) {
        anywhereVideoCodecH264.setSelected(false);
        anywhereVideoCodecH265.setSelected(false);
        anywhereVideoCodecH264.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoCodecH265.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        btn.setSelected(true);
        if (refresh_ui) {
            updateUi();
        }
        return btn.getTag().toString();
    }

    /**
     * Stitching selection; with refresh_ui true, updateUi reshapes the codec, resolution,
     * frame-rate and bitrate rows for the new mode.
     */
    public String setJiNeiPinJie(Button btn, boolean refresh_ui) {
        anywhereVideoJiNeiPinJieKaiqi.setSelected(false);
        anywhereVideoJiNeiPinJieGuanbi.setSelected(false);
        anywhereVideoJiNeiPinJieKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoJiNeiPinJieGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        btn.setSelected(true);
        if (refresh_ui) {
            updateUi();
        }
        return btn.getTag().toString();
    }

    /**
     * Selection among the four template buttons, hidden ones included; returns the template name
     * held in the tag.
     */
    public String setPaiSheChangJing(Button btn) {
        anywhereVideoPaiSheChangJing0.setSelected(false);
        anywhereVideoPaiSheChangJing1.setSelected(false);
        anywhereVideoPaiSheChangJing2.setSelected(false);
        anywhereVideoPaiSheChangJing3.setSelected(false);
        anywhereVideoPaiSheChangJing0.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoPaiSheChangJing1.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoPaiSheChangJing2.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoPaiSheChangJing3.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        btn.setSelected(true);
        return btn.getTag().toString();
    }

    /**
     * Toggles the mic button between its two tag strings and drawables and returns the new tag;
     * save and saveMic send volume 70 for anywhere_btn_yinpin and 0 for anything else.
     */
    public String setYinPing(Button btn) {

        if (btn.getTag().toString().equals("anywhere_btn_yinpin")) {
            btn.setTag("anywhere_btn_yinpinl");
            btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yinpinl));
        } else {
            btn.setTag("anywhere_btn_yinpin");
            btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yinpin));
        }
        return btn.getTag().toString();
    }


    /**
     * Builds a WSVideo of type mp4 from the selection flags and wheel positions. With stitching
     * on, width, fps, bitrate and codec come from the UI; with stitching off, fixed sizes and
     * rates are used. The split interval and HDMI flag are set on both paths, and save calls this
     * from its worker thread.
     */
    public WSVideo getData() {//当前的UI转化成对象
        WSVideo data = new WSVideo();
        data.setType("mp4");

        // With no template button selected, the template is left unset.
        if (anywhereVideoPaiSheChangJing0.isSelected()) {
            data.setTemplate(anywhereVideoPaiSheChangJing0.getTag().toString());
        } else if (anywhereVideoPaiSheChangJing1.isSelected()) {
            data.setTemplate(anywhereVideoPaiSheChangJing1.getTag().toString());
        } else if (anywhereVideoPaiSheChangJing2.isSelected()) {
            data.setTemplate(anywhereVideoPaiSheChangJing2.getTag().toString());
        } else if (anywhereVideoPaiSheChangJing3.isSelected()) {
            data.setTemplate(anywhereVideoPaiSheChangJing3.getTag().toString());
        }

        if (anywhereVideoMixSteadyKaiqi.isSelected()) {
            data.setStabilization(true);
        } else {
            data.setStabilization(false);
        }

        if (anywhereVideoJiNeiPinJieKaiqi.isSelected()) {
            data.setStitching(true);
            // Width comes from the resolution and height is half of it: 4K is 3840x1920, 6K is
            // 5760x2880 and 8K is 7680x3840.
            if (anywhereVideoFenBianLv4K.isSelected()) {
                data.setW(3840);
            } else if (anywhereVideoFenBianLv6K.isSelected()) {
                data.setW(5760);
            } else if (anywhereVideoFenBianLv8K.isSelected()) {
                data.setW(7680);
            }
            data.setH(data.getW() / 2);
            // Only one fps button can be selected, so the order of these checks does not change
            // the result.
            if (anywhereVideoFPS20.isSelected()) {
                data.setFps(20);
            } else if (anywhereVideoFPS25.isSelected()) {
                data.setFps(25);
            } else if (anywhereVideoFPS30.isSelected()) {
                data.setFps(30);
            } else if (anywhereVideoFPS60.isSelected()) {
                data.setFps(60);
            } else if (anywhereVideoFPS10.isSelected()) {
                data.setFps(10);
            }
            // Preset labels map to Mb times 1024 (40Mb gives 40960 kbps); the custom label matches
            // no case and is handled next.
            String malv = anywhereVideoMalvWV.getItems().get(anywhereVideoMalvWV.getSelectedPosition());
            switch (malv) {
                case "60Mb":
                    data.setKbps(1024 * 60);
                    break;
                case "40Mb":
                    data.setKbps(1024 * 40);
                    break;
                case "10Mb":
                    data.setKbps(1024 * 10);
                    break;
                case "4Mb":
                    data.setKbps(1024 * 4);
                    break;
                case "2Mb":
                    data.setKbps(1024 * 2);
                    break;
                case "1Mb":
                    data.setKbps(1024);
                    break;
            }
            if (malv.equals(app.PM.gt("自定义"))) {
                // The custom value is read as whole Mb and multiplied by 1024 (50 gives 51200).
                // Empty text makes parseInt throw; inside save that exception is caught and the
                // player restarted.
                int zidingyi = Integer.parseInt(anywhereVideoMalvTextZiDingYi.getText().toString());
                data.setKbps(zidingyi * 1024);
            }

            if (anywhereVideoCodecH264.isSelected()) {
                data.setCodec("h264");
            } else if (anywhereVideoCodecH265.isSelected()) {
                data.setCodec("h265");
                // 10-bit switches the codec string to h265-main10 and caps the bitrate at 80 x
                // 1024 = 81920 kbps. With 8bit the preset or custom value stands, the custom one
                // up to 100 Mb (102400).
                if (anywhereVideoSeShen10bit.isSelected()) {
                    data.setCodec("h265-main10");
                    if (data.getKbps() > 1024 * 80) {
                        data.setKbps(1024 * 80);
                    }
                }
            }
        } else {
            // Stitching off: the 8K button means 3840x2304 at 30 fps (3840x2160 on StarLight), and
            // the 4K button means 1920x1152 at 60 fps (1920x1080). Both use H265 at 100 x 1024 =
            // 102400 kbps, and 10bit lowers that to 81920.
            data.setStitching(false);
            data.setW(3840);
            data.setH(2304);
            if (app.CurrentCam.isStarLight()) {
                data.setH(2160);
            }
            data.setKbps(1024 * 100);
            data.setFps(30);
            if (anywhereVideoFenBianLv4K.isSelected()) {
                data.setW(1920);
                data.setH(1152);
                if (app.CurrentCam.isStarLight()) {
                    data.setH(1080);
                }
                data.setFps(60);
            }
            data.setCodec("h265");
            if (anywhereVideoSeShen10bit.isSelected()) {
                data.setCodec("h265-main10");
                data.setKbps(1024 * 80);
            }
        }
        // The split interval maps labels to seconds (30min gives 1800), and the last label gives
        // 0.
        String fdjg = anywhereVideoFenDuanJianGeWV.getItems().get(anywhereVideoFenDuanJianGeWV.getSelectedPosition());
        switch (fdjg) {
            case "60min":
                data.setSplit_duration(3600);
                break;
            case "30min":
                data.setSplit_duration(1800);
                break;
            case "20min":
                data.setSplit_duration(1200);
                break;
            case "10min":
                data.setSplit_duration(600);
                break;
        }
        if (fdjg.equals(app.PM.gt("不分段"))) {
            data.setSplit_duration(0);
        }
        // HDMI is disabled for 8K or 6K at 30 fps and enabled for every other combination, but
        // always disabled when the camera does not report isCanShowHdmi.
        if (app.CurrentCam.isCanShowHdmi()) {
            //检测高清模式
            if ((anywhereVideoFenBianLv8K.isSelected() && anywhereVideoFPS30.isSelected()) || (anywhereVideoFenBianLv6K.isSelected() && anywhereVideoFPS30.isSelected())) {
                data.getHdmi_interface().setEnable(false);
            } else {
                data.getHdmi_interface().setEnable(true);
            }
        } else {
            data.getHdmi_interface().setEnable(false);

        }

        Log.d("getdata", "getVideo: " + JSON.toJSONString(data));
        return data;
    }


    /**
     * MixSteady selection; getData sends stabilization true only when the Kaiqi button is
     * selected.
     */
    public String setMixSteady(Button btn) {

        anywhereVideoMixSteadyKaiqi.setSelected(false);
        anywhereVideoMixSteadyGuanbi.setSelected(false);
        anywhereVideoMixSteadyKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoMixSteadyGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        btn.setSelected(true);
        return btn.getTag().toString();
    }


    /**
     * Applies a camera WSVideo to the buttons and wheels, the inverse of getData. Stitching comes
     * first because its updateUi pass reshapes the rows the later steps select in. Each later
     * setCodec or setFenBianLv call reruns updateUi, which may pick a default fps before the
     * camera's own fps is applied.
     */
    public void setData(WSVideo data) {
        if (data.isStitching()) {//机内拼接
            setJiNeiPinJie(anywhereVideoJiNeiPinJieKaiqi, true);
        } else {
            setJiNeiPinJie(anywhereVideoJiNeiPinJieGuanbi, true);
        }

        if (data.isStabilization()) {//自动增稳
            setMixSteady(anywhereVideoMixSteadyKaiqi);
        } else {
            setMixSteady(anywhereVideoMixSteadyGuanbi);
        }

        app.CurrentCam.isStarLight();
        // Codec strings map to buttons: h264 and h265 directly, h265-main10 to H265 plus 10bit.
        // 8bit is selected first, so any other codec ends with 8bit.
        if (data.getCodec().equals("h264")) {
            setCodec(anywhereVideoCodecH264, true);
        } else if (data.getCodec().equals("h265")) {
            setCodec(anywhereVideoCodecH265, true);
        }
        setSeShen(anywhereVideoSeShen8bit);
        if (data.getCodec().equals("h265-main10")) {
            setCodec(anywhereVideoCodecH265, true);
            setSeShen(anywhereVideoSeShen10bit);
        }


        // With stitching on, the width picks the resolution directly (7680, 5760, 3840), then the
        // exact fps is selected; an unknown width or fps leaves updateUi's choice in place.
        if (data.isStitching()) {
            if (data.getW() == 7680) {
                setFenBianLv(anywhereVideoFenBianLv8K, true);
            } else if (data.getW() == 5760) {
                setFenBianLv(anywhereVideoFenBianLv6K, true);
            } else if (data.getW() == 3840) {
                setFenBianLv(anywhereVideoFenBianLv4K, true);
            }
            if (data.getFps() == 20) {
                setFPS(anywhereVideoFPS20);
            } else if (data.getFps() == 25) {
                setFPS(anywhereVideoFPS25);
            } else if (data.getFps() == 30) {
                setFPS(anywhereVideoFPS30);
            } else if (data.getFps() == 60) {
                setFPS(anywhereVideoFPS60);
            } else if (data.getFps() == 10) {
                setFPS(anywhereVideoFPS10);
            }
        } else {
            // Without stitching, getData sends 3840 for the 8K button and 1920 for the 4K button,
            // so the same widths map back here.
            if (data.getW() == 3840) {
                setFenBianLv(anywhereVideoFenBianLv8K, true);
            } else if (data.getW() == 1920) {
                setFenBianLv(anywhereVideoFenBianLv4K, true);
            }
        }

        // Finds the preset whose kbps equals the camera value; the list element is unboxed for the
        // comparison with the int.
        int malv = data.getKbps();
        int idx = -1;
        for (int i = 0; i < MalvListValue.size(); i++) {
            if (MalvListValue.get(i) == malv) {
                idx = i;
                break;
            }
        }
        // A preset match selects its index and hides the custom row.
        if (idx != -1) {
            anywhereVideoMalvWV.selectIndex(idx);//位置的索引位
            anywhereVideoMalvZiDingYi.setVisibility(View.GONE);
        } else {
            // Otherwise the custom entry (index 6) is selected, and the text becomes kbps / 1024
            // by integer division (51200 gives 50, 81920 gives 80). The custom row is shown only
            // when stitching is on.
            anywhereVideoMalvWV.selectIndex(MalvList.size() - 1);//位置的索引位
            //码率自定义只在开启机内拼接时显示
            if (data.isStitching()) {
                anywhereVideoMalvZiDingYi.setVisibility(View.VISIBLE);
            }
            // Setting the text fires the TextWatcher, so checkZidingyi may lower it: 102400 kbps
            // gives 100, which becomes 80 when 10bit is selected.
            anywhereVideoMalvTextZiDingYi.setText("" + (malv / 1024));
        }

        // The split interval lookup works the same way; a value not found in FDJGListValue falls
        // back to the last entry, the one with value 0.
        int splitDuration = data.getSplit_duration();//分段间隔
        idx = -1;
        for (int i = 0; i < FDJGListValue.size(); i++) {
            if (FDJGListValue.get(i) == splitDuration) {
                idx = i;
                break;
            }
        }
        if (idx != -1) {
            anywhereVideoFenDuanJianGeWV.selectIndex(idx);//位置的索引位
        } else {
            anywhereVideoFenDuanJianGeWV.selectIndex(FDJGListValue.size() - 1);//位置的索引位
        }


        // The template name is compared with each button's tag, and a name matching none leaves
        // the selection unchanged; getTemplate() must be non-null here.
        if (data.getTemplate().equals(anywhereVideoPaiSheChangJing0.getTag().toString())) {
            setPaiSheChangJing(anywhereVideoPaiSheChangJing0);
        } else if (data.getTemplate().equals(anywhereVideoPaiSheChangJing1.getTag().toString())) {
            setPaiSheChangJing(anywhereVideoPaiSheChangJing1);
        } else if (data.getTemplate().equals(anywhereVideoPaiSheChangJing2.getTag().toString())) {
            setPaiSheChangJing(anywhereVideoPaiSheChangJing2);
        } else if (data.getTemplate().equals(anywhereVideoPaiSheChangJing3.getTag().toString())) {
            setPaiSheChangJing(anywhereVideoPaiSheChangJing3);
        }


    }

    /**
     * Host activity's loading indicator, wrapped around background saves; hideParentLoading is
     * called from worker threads as well as the main thread.
     */
    public void showParentLoading() {
        ((AnyWhereActivity) mActivity).showLoading();
    }

    public void hideParentLoading() {
        ((AnyWhereActivity) mActivity).hideLoading();
    }

    /**
     * Fragment-local overlay, separate from the activity's indicator; the volume row is brought in
     * front so it stays drawn above the overlay.
     */
    public void showLoading() {
        anywhereVideoZheZhao.setVisibility(View.VISIBLE);
        anywhereVideoYinLiang.bringToFront();//将音量槽提起到最前
    }

    public void hideLoading() {
        anywhereVideoZheZhao.setVisibility(View.GONE);
    }

    /**
     * Delegates to the host activity; save stops the player before sending video settings and
     * starts it again afterwards.
     */
    public void stopPlayer() {
        ((AnyWhereActivity) mActivity).stopPlayer();
    }

    public void startPlayer() {
        ((AnyWhereActivity) mActivity).startPlayer();
    }

    /**
     * Sends only the mic volume, on a worker thread under the shared lock; if the lock is held,
     * the request is dropped and only the loading indicator is hidden.
     */
    public void saveMic() {
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean islock;
                islock = lock.tryLock();//已在设置中则不再设置
                if (islock) {
                    try {
                        Thread.sleep(10);
                        WSSetMic data = new WSSetMic();
                        if (anywhereVideoYingPin.getTag().toString().equals("anywhere_btn_yinpin")) {
                            data.getParams().setVolume(70);
                            app.PM.setMic(data);
                        } else {
                            data.getParams().setVolume(0);
                            app.PM.setMic(data);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");

                    } finally {
                        // Releases the lock and hides loading even when setMic throws.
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
     * Saves and hides the loading indicator at the end.
     */
    public void save() {
        save(true);
    }

    /**
     * Sends mic and video settings on a worker thread in this order: mic volume, stop the player,
     * build and send the WSVideo, restart the player, then query stream state to refresh the play
     * button. isHideLoading false leaves the indicator up for callers that hide it themselves,
     * such as the HDMI alert threads and keyBoardHide.
     */
    public void save(boolean isHideLoading) {
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean islock;
                // Non-waiting tryLock: a save started while another write holds the lock is
                // discarded, not queued, so the current UI state is sent only by a later save.
                islock = lock.tryLock();//已在设置中则不再保存
                if (islock) {
                    try {
                        //设置麦克风
                        WSSetMic data = new WSSetMic();
                        if (anywhereVideoYingPin.getTag().toString().equals("anywhere_btn_yinpin")) {
                            data.getParams().setVolume(70);
                            app.PM.setMic(data);
                        } else {
                            data.getParams().setVolume(0);
                            app.PM.setMic(data);
                        }

                        // The player is stopped before the video settings change and restarted
                        // after a 100 pause; the catch block also restarts it, so a failed save
                        // does not leave it stopped.
                        stopPlayer();
                        Thread.sleep(10);

                        WSSetExposure exData = new WSSetExposure();
                        WSSetWhiteBalance wbData = new WSSetWhiteBalance();
                        // getData reads the view states at this moment, not at tap time.
                        WSVideo videoData = getData();
                        app.PM.setVideo(videoData);
                        Thread.sleep(100);
                        //刷新播放
                        startPlayer();
                        Thread.sleep(200);
                        // The stream state drives the play button: updatePlayButton gets
                        // app.PM.curPlayButtonState and whether the main stream is in use.
                        WSCS1 response = app.PM.currentState_stream();
                        ((AnyWhereActivity) mActivity).updatePlayButton(app.PM.curPlayButtonState, response.stream.getMain().getIn_use());

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                        startPlayer();

                    } finally {
                        // Timestamp stored on AnyWhereActivity after every attempt that held the
                        // lock, whether it succeeded or failed.
                        AnyWhereActivity.lastUpdateBtnTime = System.currentTimeMillis();
                        lock.unlock();
                        if (isHideLoading) {
                            hideParentLoading();
                        }
                    }
                } else {
                    if (isHideLoading) {
                        hideParentLoading();
                    }
                }

            }
        }).start();
    }

    /**
     * Snapshot taken when the keyboard opens, so keyBoardHide can tell whether the custom bitrate
     * changed.
     */
    public void keyBoardShow() {
        oldText = anywhereVideoMalvTextZiDingYi.getText().toString();
    }

    /**
     * On keyboard close, an empty field becomes 100, focus is cleared, and the settings are saved
     * only if the text differs from the snapshot. The loading indicator is then hidden by a posted
     * runnable that does not wait for the save.
     */
    public void keyBoardHide() {
        //键盘隐藏
        if (anywhereVideoMalvTextZiDingYi.getText().toString().trim().equals("")) {
            // Setting 100 fires the TextWatcher, so checkZidingyi lowers it to 80 when 8bit is not
            // selected.
            anywhereVideoMalvTextZiDingYi.setText("100");
        }
        anywhereVideoMalvTextZiDingYi.clearFocus();
        if (!anywhereVideoMalvTextZiDingYi.getText().toString().equals(oldText)) {
            save(false);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideParentLoading();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Caps the custom bitrate text by bit depth: with 8bit, anything above 100 becomes 100;
     * otherwise, anything above 80 becomes 80. Non-numeric text becomes 80, while empty text and
     * values of 0 or below are left alone. Each setText re-enters this method through the
     * TextWatcher, but the new text is in range, so it stops after one extra pass.
     */
    public void checkZidingyi() {
        if (!anywhereVideoMalvTextZiDingYi.getText().toString().trim().equals("")) {
            try {
                int i = Integer.parseInt(anywhereVideoMalvTextZiDingYi.getText().toString().trim());
                if (anywhereVideoSeShen8bit.isSelected()) {
                    //8bit
                    if (i > 100) {
                        anywhereVideoMalvTextZiDingYi.setText("100");
                    }
                } else {
                    if (i > 80) {
                        anywhereVideoMalvTextZiDingYi.setText("80");
                    }
                }
            } catch (NumberFormatException e) {
                System.out.println(e);
                //不能转化成数字
                anywhereVideoMalvTextZiDingYi.setText("80");
            }

        }
    }

    /**
     * Sharpness selection; saveSharpness reads the Kaiqi button's flag.
     */
    public String setSharpness(Button btn) {
        //取消其它所有选中
        anywhereVideoSharpnessKaiqi.setSelected(false);
        anywhereVideoSharpnessGuanbi.setSelected(false);
        anywhereVideoSharpnessKaiqi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereVideoSharpnessGuanbi.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        //重新设置选中
        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        btn.setSelected(true);

        return btn.getTag().toString();
    }

    /**
     * Sends only the sharpness setting through app.PM.setSharpness_Video on a worker thread, under
     * the same drop-if-locked rule as save.
     */
    public void saveSharpness() {
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean islock;
                islock = lock.tryLock();//已在设置中则不再保存
                if (islock) {
                    try {
                        Thread.sleep(10);

                        WSSetVideoCaptureImageParam data = new WSSetVideoCaptureImageParam(true);
                        if (anywhereVideoSharpnessKaiqi.isSelected()) {
                            data.getParams().setKaiqi();
                        } else {
                            data.getParams().setGuanbi();
                        }
                        app.PM.setSharpness_Video(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");

                    } finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                } else {
                    hideParentLoading();
                }
            }
        }).start();
    }
}
