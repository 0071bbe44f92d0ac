/*
 * Binds a screen of video-recording option buttons and two wheel pickers to the video settings
 * that a manager object on the application reads from and writes to the camera. onCreateView finds
 * the views, wires the click handlers, fills the bit-rate and split wheels, applies defaults and
 * starts a worker running bindUI. After a one-second pause, bindUI pulls the stored mp4 config,
 * sharpness and audio state and pushes them into the buttons through setData. Each option group
 * keeps its state in the buttons' isSelected flags: the setX methods pick one button, updateUi
 * shows or hides dependent buttons and forces a valid choice, and getData turns the selections
 * into a WSVideo. Every change goes through save, saveMic or saveSharpness, which run on new
 * threads, share one lock, and wrap the write in the host activity's loading indicator.
 */
package com.prirevia.prirevia360star.fragment;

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
import com.prirevia.anywhere.tool.NonReentrantLock;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.prirevia360star.obj.CSConfig;
import com.prirevia.prirevia360star.obj.WSImageParam;
import com.prirevia.prirevia360star.obj.WSSetExposure;
import com.prirevia.prirevia360star.obj.WSSetVideoCaptureImageParam;
import com.prirevia.prirevia360star.obj.WSSetWhiteBalance;
import com.prirevia.prirevia360star.obj.WSVideo;
import com.prirevia.prirevia360star.obj.params.Star360WSAudio;
import com.prirevia.prirevia360star.otherview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Option buttons come in groups, and each setX method leaves exactly one button of its group
 * selected; getData, updateUi and the click handlers read only those selected flags, with no
 * separate model object holding the choices.
 */
public class Star360JcVideoFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings for onCreate to read back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copies of the two factory arguments, filled in onCreate when arguments exist.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach; onCreateView and the handlers cast it to the hosting activity type, so the
     * host must be that activity for those calls to succeed.
     */
    protected Activity mActivity;
    /**
     * Application object, taken from mActivity in onCreateView; its manager field does the camera
     * queries and writes, and its CurrentCam supplies the capability checks (isStarLight,
     * isCanShowHdmi) and the camera address.
     */
    private CustomApplication app;
    /**
     * Row containers whose visibility onCreateView, bindUI and updateUi switch as a unit;
     * star360VideoZheZhao is the local overlay that showLoading and hideLoading toggle.
     */
    ConstraintLayout star360VideoZheZhao,star360VideoYinLiang;
    ConstraintLayout star360VideoMixSteady;
    ConstraintLayout star360VideoFPS,star360VideoMalv,star360VideoMalvZiDingYi;
    ConstraintLayout star360VideoSeShen,star360VideoSharpness;
    /**
     * Wheel pickers for bit rate and split interval; their item lists are MalvList and FDJGList,
     * and getData reads the label at getSelectedPosition rather than an index into the value
     * lists.
     */
    WheelView star360VideoMalvWV,star360VideoFenDuanJianGeWV;
    ImageButton star360VideoBtnMixSteadyAlert;
    TextView star360VideoLblMixSteady,star360VideoLblPaiSheChangJing,star360VideoLblJiNeiPinJie;
    TextView star360VideoLblCodec,star360VideoLblSeShen,star360VideoLblFenBianLv,star360VideoLblFPS,star360VideoLblMalv,star360VideoLblYingPin,star360VideoLblFenDuanJianGe,star360VideoLblSharpness;
    /**
     * Four template buttons, hidden in onCreateView but still kept in a selected state so getData
     * can copy the selected one's tag into the template field.
     */
    Button star360VideoPaiSheChangJing0,star360VideoPaiSheChangJing1,star360VideoPaiSheChangJing2,star360VideoPaiSheChangJing3;
    Button star360VideoJiNeiPinJieKaiqi,star360VideoJiNeiPinJieGuanbi;
    Button star360VideoMixSteadyKaiqi,star360VideoMixSteadyGuanbi;
    Button star360VideoSharpnessKaiqi,star360VideoSharpnessGuanbi;
    Button star360VideoCodecH264,star360VideoCodecH265;
    Button star360VideoSeShen8bit,star360VideoSeShen10bit;
    Button star360VideoFenBianLv4K,star360VideoFenBianLv6K,star360VideoFenBianLv8K;
    /**
     * Single toggle button whose tag string, not isSelected, holds its state; save and saveMic
     * send volume 70 when the tag is star360_btn_yinpin and 0 otherwise.
     */
    Button star360VideoYingPin;
    Button star360VideoFPS10,star360VideoFPS20,star360VideoFPS25,star360VideoFPS30,star360VideoFPS60;
    /**
     * Custom bit-rate text in whole units of 1024 kbps: getData multiplies it by 1024,
     * checkZidingyi caps it, and keyBoardHide fills in an empty entry.
     */
    EditText star360VideoMalvTextZiDingYi;
    /**
     * Parallel lists: MalvList has seven labels but MalvListValue only six kbps values, so the
     * last label (the gt entry) has no fixed value; FDJGList and FDJGListValue both have five
     * entries, the last value 0 pairing with the gt label.
     */
    List<String> MalvList,FDJGList;
    List<Integer> MalvListValue,FDJGListValue;
    /**
     * Shared by save, saveMic, saveSharpness and the HDMI-alert waiters; the writers call tryLock
     * without waiting, so a request made while another write holds the lock is dropped rather than
     * queued.
     */
    public NonReentrantLock lock = new NonReentrantLock();

    /**
     * Factory that packs two strings into the arguments bundle; onCreate reads them back under the
     * same keys.
     */
    public static Star360JcVideoFragment newInstance(String param1, String param2) {
        Star360JcVideoFragment fragment = new Star360JcVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created without newInstance, leaving both
        // fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Builds the view, wires the handlers, sets defaults and starts two worker threads: one runs
     * bindUI, the other runs a check that may hide the MixSteady row. All finds and listeners are
     * set up before the defaults run, because the setters touch many of these widgets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // onAttach runs before onCreateView, so mActivity is already set here.
        app = (CustomApplication)mActivity.getApplication();
        View view = inflater.inflate(R.layout.star360_fragment_star360_jc_video, container, false);
        star360VideoSharpnessKaiqi = view.findViewById(R.id.star360VideoSharpnessKaiqi);
        star360VideoSharpnessGuanbi = view.findViewById(R.id.star360VideoSharpnessGuanbi);
        star360VideoSharpness = view.findViewById(R.id.star360VideoSharpness);
        star360VideoMixSteady = view.findViewById(R.id.star360VideoMixSteady);
        star360VideoZheZhao = view.findViewById(R.id.star360VideoZheZhao);
        star360VideoYinLiang = view.findViewById(R.id.star360VideoYinLiang);

        star360VideoBtnMixSteadyAlert = view.findViewById(R.id.star360VideoBtnMixSteadyAlert);
        // This button only asks the host to show an alert; it changes no setting.
        star360VideoBtnMixSteadyAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Star360Activity)mActivity).showAnywhereZengWenAlert();
            }
        });

        star360VideoLblMixSteady = view.findViewById(R.id.star360VideoLblMixSteady);
        star360VideoLblPaiSheChangJing = view.findViewById(R.id.star360VideoLblPaiSheChangJing);
        star360VideoLblJiNeiPinJie = view.findViewById(R.id.star360VideoLblJiNeiPinJie);
        star360VideoLblCodec = view.findViewById(R.id.star360VideoLblCodec);
        star360VideoLblSeShen = view.findViewById(R.id.star360VideoLblSeShen);
        star360VideoLblFenBianLv = view.findViewById(R.id.star360VideoLblFenBianLv);
        star360VideoLblFPS = view.findViewById(R.id.star360VideoLblFPS);
        star360VideoLblMalv = view.findViewById(R.id.star360VideoLblMalv);
        star360VideoLblSharpness = view.findViewById(R.id.star360VideoLblSharpness);
        star360VideoLblYingPin = view.findViewById(R.id.star360VideoLblYingPin);
        star360VideoLblFenDuanJianGe = view.findViewById(R.id.star360VideoLblFenDuanJianGe);

        star360VideoPaiSheChangJing0 = view.findViewById(R.id.star360VideoPaiSheChangJing0);
        star360VideoPaiSheChangJing1 = view.findViewById(R.id.star360VideoPaiSheChangJing1);
        star360VideoPaiSheChangJing2 = view.findViewById(R.id.star360VideoPaiSheChangJing2);
        star360VideoPaiSheChangJing3 = view.findViewById(R.id.star360VideoPaiSheChangJing3);
        // The template buttons are never shown, but setPaiSheChangJing below still selects button
        // 0, so getData always has a template tag to send.
        star360VideoPaiSheChangJing0.setVisibility(View.GONE);
        star360VideoPaiSheChangJing1.setVisibility(View.GONE);
        star360VideoPaiSheChangJing2.setVisibility(View.GONE);
        star360VideoPaiSheChangJing3.setVisibility(View.GONE);
        star360VideoJiNeiPinJieKaiqi = view.findViewById(R.id.star360VideoJiNeiPinJieKaiqi);
        star360VideoJiNeiPinJieGuanbi = view.findViewById(R.id.star360VideoJiNeiPinJieGuanbi);
        star360VideoMixSteadyKaiqi = view.findViewById(R.id.star360VideoMixSteadyKaiqi);
        star360VideoMixSteadyGuanbi = view.findViewById(R.id.star360VideoMixSteadyGuanbi);
        star360VideoCodecH264 = view.findViewById(R.id.star360VideoCodecH264);
        star360VideoCodecH265 = view.findViewById(R.id.star360VideoCodecH265);
        star360VideoSeShen8bit = view.findViewById(R.id.star360VideoSeShen8bit);
        star360VideoSeShen10bit = view.findViewById(R.id.star360VideoSeShen10bit);
        star360VideoFenBianLv4K = view.findViewById(R.id.star360VideoFenBianLv4K);
        star360VideoFenBianLv6K = view.findViewById(R.id.star360VideoFenBianLv6K);
        star360VideoFenBianLv8K = view.findViewById(R.id.star360VideoFenBianLv8K);
        star360VideoFPS10 = view.findViewById(R.id.star360VideoFPS10);
        star360VideoFPS20 = view.findViewById(R.id.star360VideoFPS20);
        star360VideoFPS25 = view.findViewById(R.id.star360VideoFPS25);
        star360VideoFPS30 = view.findViewById(R.id.star360VideoFPS30);
        star360VideoFPS60 = view.findViewById(R.id.star360VideoFPS60);
        star360VideoFPS = view.findViewById(R.id.star360VideoFPS);
        star360VideoMalv = view.findViewById(R.id.star360VideoMalv);
        star360VideoMalvZiDingYi = view.findViewById(R.id.star360VideoMalvZiDingYi);
        star360VideoSeShen = view.findViewById(R.id.star360VideoSeShen);
        star360VideoMalvWV = view.findViewById(R.id.star360VideoMalvWV);
        star360VideoFenDuanJianGeWV = view.findViewById(R.id.star360VideoFenDuanJianGeWV);
        star360VideoYingPin = view.findViewById(R.id.star360VideoYingPin);

        star360VideoMalvTextZiDingYi = view.findViewById(R.id.star360VideoMalvTextZiDingYi);
        // Every text change reaches afterTextChanged, including changes made by setText in code,
        // so checkZidingyi clamps typed and programmatic values alike.
        star360VideoMalvTextZiDingYi.addTextChangedListener(new TextWatcher() {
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
                Log.d("text事件", "afterTextChanged: "+s.toString());
                // checkZidingyi may call setText, which fires this watcher again; the second pass
                // stops because the clamped value is no longer above the cap, e.g. 150 with 8-bit
                // becomes 100, and then 100 passes.
                checkZidingyi();
            }
        });
        star360VideoMalvTextZiDingYi.setOnTouchListener(new View.OnTouchListener() {
            // Per-listener counter that is never reset, so only the second touch ever asks for
            // focus; later touches skip the call.
            int touch_flag = 0;

            // request focus only on the second touch
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    star360VideoMalvTextZiDingYi.requestFocus();
                }
                // Returning false leaves the event to the EditText's own handling, so the view
                // still processes the touch normally.
                return false;
            }
        });

        // Each group handler first updates the buttons (setCodec with true also reruns updateUi,
        // which may change other groups) and then calls save, so the saved WSVideo reflects any
        // forced choices.
        star360VideoCodecH264.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCodec((Button) v,true);
                save();
            }
        });


        star360VideoCodecH265.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCodec((Button) v,true);
                save();

            }
        });

        // Switching stitching reruns updateUi, which can change the codec, resolution and FPS
        // choices before save reads them.
        star360VideoJiNeiPinJieKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setJiNeiPinJie((Button) v,true);
                save();
            }
        });


        star360VideoJiNeiPinJieGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setJiNeiPinJie((Button) v,true);
                save();
            }
        });

        // setSeShen also reruns checkZidingyi, so switching to 10-bit lowers a custom rate above
        // 80 to 80 before save runs.
        star360VideoSeShen8bit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSeShen((Button) v);
                save();
            }
        });


        star360VideoSeShen10bit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSeShen((Button) v);
                save();
            }
        });


        star360VideoFenBianLv4K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFenBianLv((Button) v,true);
                save();
            }
        });


        star360VideoFenBianLv6K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFenBianLv((Button) v,true);
                save();
            }
        });


        // The HDMI test checks FPS30 after setFenBianLv has run updateUi. For example, going from
        // 4K at 60 to 8K with notZh unset makes updateUi pick FPS30, since 60 is not offered at
        // 8K, so this branch is taken.
        star360VideoFenBianLv8K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFenBianLv((Button) v,true);
                if (star360VideoFPS30.isSelected() && app.CurrentCam.isCanShowHdmi()) {
                    // save(false) leaves the loading indicator up; the thread below hides it after
                    // waiting on the lock, then shows the HDMI alert.
                    save(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The pause lets the save thread take the lock first;
                                // tryLock(5000) followed by an immediate unlock guards no work of
                                // its own and is used only to wait on the save thread holding that
                                // lock.
                                Thread.sleep(500);
                                if (lock.tryLock(5000)) {
                                    lock.unlock();
                                }
                                Thread.sleep(100);
                            } catch (Exception e) {
                            }
                            // Runs whether or not the wait succeeded, because exceptions above are
                            // swallowed; UI calls go through runOnUiThread because this is a
                            // worker thread.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideParentLoading();
                                    ((Star360Activity) mActivity).showAnywhereHdmiPrevAlert();
                                }
                            });
                        }
                    }).start();
                } else {
                    // Any other FPS, or a camera without the HDMI check, takes the plain save,
                    // which hides the loading indicator itself.
                    save();
                }

            }
        });


        star360VideoFPS10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFPS((Button) v);
                save();

            }
        });


        star360VideoFPS20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFPS((Button) v);
                save();

            }
        });


        star360VideoFPS25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFPS((Button) v);
                save();

            }
        });


        star360VideoFPS30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFPS((Button) v);
                // Mirror of the 8K handler: choosing 30 while 8K is selected on an HDMI-capable
                // camera takes the same wait-then-alert path.
                if (star360VideoFenBianLv8K.isSelected() && app.CurrentCam.isCanShowHdmi()) {
                    save(false);
                    new Thread(new Runnable() {

                        @Override

                        public void run() {

                            try {
                                Thread.sleep(500);
                                if (lock.tryLock(5000)) {
                                    lock.unlock();
                                }
                                Thread.sleep(100);
                            } catch (Exception e) {
                            }

                            mActivity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run() {
                                    hideParentLoading();
                                    ((Star360Activity) mActivity).showAnywhereHdmiPrevAlert();
                                }
                            });

                        }



                    }).start();
                } else {
                    save();
                }
            }
        });


        star360VideoFPS60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFPS((Button) v);
                save();

            }
        });


        star360VideoYingPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A volume change needs only the mic call, so saveMic is used instead of the full
                // save that stops and restarts the player.
                setYinPing((Button) v);
                saveMic();

            }
        });


        star360VideoMixSteadyKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMixSteady((Button) v);
                // Selecting the MixSteady on button also shows an alert from the host; the off
                // button does not.
                save();
                ((Star360Activity)mActivity).showAnywhereZengWenKaiQiAlert();

            }
        });


        star360VideoMixSteadyGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMixSteady((Button) v);
                save();

            }
        });


        star360VideoSharpnessKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharpness((Button) v);
                // Sharpness goes out as its own request through saveSharpness; getData and save
                // never send it.
                saveSharpness();
            }
        });


        star360VideoSharpnessGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharpness((Button) v);
                saveSharpness();

            }
        });

        // Labels and kbps values line up by index, each value being the Mb figure times 1024, e.g.
        // 40Mb is 40960; setData looks kbps up in MalvListValue, and getData maps the label back
        // through its switch.
        MalvList = new ArrayList<>();
        MalvList.add("1Mb");
        MalvList.add("2Mb");
        MalvList.add("4Mb");
        MalvList.add("10Mb");
        MalvList.add("40Mb");
        MalvList.add("60Mb");

        // The last label is produced by gt; every test for it compares against the same gt call
        // rather than a literal.
        MalvList.add(app.Prirevia360StarPM.gt("自定义"));
        MalvListValue = new ArrayList<>();
        MalvListValue.add(1024);
        MalvListValue.add(2048);
        MalvListValue.add(4096);
        MalvListValue.add(10240);
        MalvListValue.add(40960);
        MalvListValue.add(61440);
        star360VideoMalvWV.setItems(MalvList);
        // Starts at 1Mb until bindUI loads the camera's value.
        star360VideoMalvWV.selectIndex(0);
        star360VideoMalvWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView wheelView, int index) {
                Log.d("滑动选中", "onWheelItemSelected: "+wheelView.getItems().get(index));
                // Selecting the gt entry reveals the custom text row, and any fixed rate hides it.
                // Only this selected callback saves; the changed callback below just toggles the
                // row.
                if (wheelView.getItems().get(index).equals(app.Prirevia360StarPM.gt("自定义"))) {
                    star360VideoMalvZiDingYi.setVisibility(View.VISIBLE);
                } else {
                    star360VideoMalvZiDingYi.setVisibility(View.GONE);

                }
                save();
            }

            @Override
            public void onWheelItemChanged(WheelView wheelView, int index) {
                Log.d("滑动选中", "onWheelItemChanged: "+wheelView.getItems().get(index));

                if (wheelView.getItems().get(index).equals(app.Prirevia360StarPM.gt("自定义"))) {
                    star360VideoMalvZiDingYi.setVisibility(View.VISIBLE);
                } else {
                    star360VideoMalvZiDingYi.setVisibility(View.GONE);

                }
            }
        });

        // Split intervals in seconds, e.g. 20min is 20*60 = 1200; the gt entry pairs with 0, which
        // getData also sends for it.
        FDJGList = new ArrayList<>();
        FDJGList.add("10min");
        FDJGList.add("20min");
        FDJGList.add("30min");
        FDJGList.add("60min");

        FDJGList.add(app.Prirevia360StarPM.gt("不分段"));
        FDJGListValue = new ArrayList<>();
        FDJGListValue.add(600);
        FDJGListValue.add(1200);
        FDJGListValue.add(1800);
        FDJGListValue.add(3600);
        FDJGListValue.add(0);
        star360VideoFenDuanJianGeWV.setItems(FDJGList);
        star360VideoFenDuanJianGeWV.selectIndex(0);
        star360VideoFenDuanJianGeWV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView wheelView, int index) {
                Log.d("滑动选中", "onWheelItemSelected: "+wheelView.getItems().get(index));
                // Only this callback saves; onWheelItemChanged below only logs.
                save();
            }

            @Override
            public void onWheelItemChanged(WheelView wheelView, int index) {
                Log.d("滑动选中", "onWheelItemChanged: "+wheelView.getItems().get(index));
            }
        });


        // Defaults applied before the camera's settings arrive: stitching on, H265, 8-bit, 8K,
        // MixSteady and sharpness off. These calls come after the wheels are filled because
        // updateUi reads the rate wheel's selected label. No FPS is selected until
        // setFenBianLv(8K) reruns updateUi, whose 8K branch then picks FPS30.
        setPaiSheChangJing(star360VideoPaiSheChangJing0);
        setJiNeiPinJie(star360VideoJiNeiPinJieKaiqi,true);
        setCodec(star360VideoCodecH265,true);
        setSeShen(star360VideoSeShen8bit);
        setFenBianLv(star360VideoFenBianLv8K,true);
        setMixSteady(star360VideoMixSteadyGuanbi);
        setSharpness(star360VideoSharpnessGuanbi);
        // bindUI sleeps and calls the manager's query methods, so it runs off the UI thread and
        // posts its results back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bindUI();
            }
        }).start();
        // When notZh is set, the MixSteady row is shown and the labels take their text from gt;
        // otherwise the layout's own texts and visibility stay.
        if (app.Prirevia360StarPM.notZh) {
            star360VideoMixSteady.setVisibility(View.VISIBLE);
            star360VideoMixSteadyGuanbi.setText(app.Prirevia360StarPM.gt("关闭"));
            star360VideoMixSteadyKaiqi.setText(app.Prirevia360StarPM.gt("开启"));
            star360VideoLblMixSteady.setText(app.Prirevia360StarPM.gt("图像增稳"));
            star360VideoLblPaiSheChangJing.setText(app.Prirevia360StarPM.gt("拍摄场景"));
            star360VideoLblJiNeiPinJie.setText(app.Prirevia360StarPM.gt("机内拼接"));
            star360VideoLblJiNeiPinJie.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            star360VideoLblCodec.setText(app.Prirevia360StarPM.gt("编码格式"));
            star360VideoLblSeShen.setText(app.Prirevia360StarPM.gt("色深"));
            star360VideoLblFenBianLv.setText(app.Prirevia360StarPM.gt("分辨率"));
            star360VideoLblFPS.setText(app.Prirevia360StarPM.gt("帧率"));
            star360VideoLblMalv.setText(app.Prirevia360StarPM.gt("码率"));
            star360VideoLblSharpness.setText(app.Prirevia360StarPM.gt("锐度增强"));
            star360VideoLblYingPin.setText(app.Prirevia360StarPM.gt("音量"));
            star360VideoLblFenDuanJianGe.setText(app.Prirevia360StarPM.gt("分段间隔"));
            star360VideoJiNeiPinJieKaiqi.setText(app.Prirevia360StarPM.gt("开启"));
            star360VideoJiNeiPinJieGuanbi.setText(app.Prirevia360StarPM.gt("关闭"));

            star360VideoSharpnessKaiqi.setText(app.Prirevia360StarPM.gt("开启"));
            star360VideoSharpnessGuanbi.setText(app.Prirevia360StarPM.gt("关闭"));
        }
        // Cameras reporting isStarLight get no sharpness row.
        if (app.CurrentCam.isStarLight()) {
            star360VideoSharpness.setVisibility(View.GONE);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // checkBiaoDingFile takes the camera's IP and HTTP port and runs on its own
                // thread; a false result hides the MixSteady row, which can undo the notZh branch
                // above that showed it.
                boolean hasXingguang = app.Prirevia360StarPM.checkBiaoDingFile(app.CurrentCam.getIp(), app.CurrentCam.getWs_http_port());
                if (!hasXingguang) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            star360VideoMixSteady.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }).start();
        return view;
    }
    /**
     * Runs on the worker thread started in onCreateView: fetches the saved mp4 output and the
     * sharpness, then shows them and the cached audio volume on the UI thread.
     */
    public void bindUI() {
        try {
            // The one-second pause comes before both queries; either result may be null, and each
            // is applied only when present.
            Thread.sleep(1000);
            final CSConfig config = app.Prirevia360StarPM.queryConfig();
            final WSImageParam is = app.Prirevia360StarPM.querySharpness();
            // The queries run on this worker thread, but all widget changes are posted to the UI
            // thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // setYinPing toggles, so it is called only when the tag disagrees with the camera.
                    Star360WSAudio audio = app.Prirevia360StarPM.star360WSAudio;
                    // Example: camera volume 0 while the tag is still star360_btn_yinpin (which
                    // save sends as 70) makes both sides true, so setYinPing flips the tag to
                    // star360_btn_yinpinl.
                    if (audio != null && (audio.getVolume() <= 0) == star360VideoYingPin.getTag().toString().equals("star360_btn_yinpin")) {
                        setYinPing(star360VideoYingPin);
                    }
                    if (is != null) {
                        // Sharpness counts as off when the result has no video part.
                        setSharpness(is.video != null && is.video.checkKaiqi() ? star360VideoSharpnessKaiqi : star360VideoSharpnessGuanbi);
                    }
                    if (config != null && config.getMp4() != null) {
                        // Skipped when the config has no mp4 part, leaving the defaults set in
                        // onCreateView.
                        setData(config.getMp4());
                    }
                }
            });
        } catch (Exception e) {
            // Failures, including an interrupted sleep, are only printed, and the UI keeps its
            // defaults.
            e.printStackTrace();
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Context passed here is kept as an Activity because later code needs runOnUiThread
        // and the host's own methods.
        mActivity = (Activity) context;
    }

    /**
     * Recomputes which dependent buttons are visible from the current selections and forces a
     * valid pick where the old one is now hidden. setFenBianLv, setCodec and setJiNeiPinJie call
     * it when their flag is true, and it calls setCodec and setFenBianLv with false itself, so it
     * never re-enters. It changes selections but never saves; the click handlers save after it
     * returns.
     */
    public void updateUi() {
        Log.d("测试选中","———————————————————————————————");
        if (star360VideoJiNeiPinJieKaiqi.isSelected()) {
            Log.d("测试选中", "updateUi: star360PhotoJiNeiPinJieKaiqi");
            star360VideoCodecH264.setVisibility(View.VISIBLE);
            star360VideoCodecH265.setVisibility(View.VISIBLE);
            star360VideoFPS.setVisibility(View.VISIBLE);
            star360VideoMalv.setVisibility(View.VISIBLE);
            // The custom row is only reopened here when the gt entry is selected; it is not hidden
            // in this branch.
            if (star360VideoMalvWV.getItems().get(star360VideoMalvWV.getSelectedPosition()).equals(app.Prirevia360StarPM.gt("自定义"))) {
                star360VideoMalvZiDingYi.setVisibility(View.VISIBLE);
            }
            star360VideoFenBianLv4K.setVisibility(View.VISIBLE);
            star360VideoFenBianLv6K.setVisibility(View.VISIBLE);
            star360VideoFenBianLv8K.setVisibility(View.VISIBLE);
            // The buttons are placed by start margin in 67 dp steps: 8K at 0, 6K at 67 and 4K at
            // 134. applyDimension converts dp to pixels, e.g. 67 dp at density 2.0 is 134 px.
            ConstraintLayout.LayoutParams layoutParamsFenBianLv8K = (ConstraintLayout.LayoutParams) star360VideoFenBianLv8K.getLayoutParams();
            layoutParamsFenBianLv8K.setMarginStart(0);
            ConstraintLayout.LayoutParams layoutParamsFenBianLv6K = (ConstraintLayout.LayoutParams) star360VideoFenBianLv6K.getLayoutParams();
            layoutParamsFenBianLv6K.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, this.mActivity.getResources().getDisplayMetrics())));
            ConstraintLayout.LayoutParams layoutParamsFenBianLv4K = (ConstraintLayout.LayoutParams) star360VideoFenBianLv4K.getLayoutParams();
            layoutParamsFenBianLv4K.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 134, this.mActivity.getResources().getDisplayMetrics())));
            star360VideoFenBianLv8K.setLayoutParams(layoutParamsFenBianLv8K);
            star360VideoFenBianLv6K.setLayoutParams(layoutParamsFenBianLv6K);
            star360VideoFenBianLv4K.setLayoutParams(layoutParamsFenBianLv4K);
        } else if (star360VideoJiNeiPinJieGuanbi.isSelected()) {
            Log.d("测试选中", "updateUi: star360PhotoJiNeiPinJieGuanbi");
            // Without stitching only H265 is offered, the rate rows are hidden and 6K is removed,
            // with 4K moving to the 67 dp slot.
            star360VideoCodecH264.setVisibility(View.GONE);
            star360VideoFPS.setVisibility(View.VISIBLE);
            star360VideoMalv.setVisibility(View.GONE);
            star360VideoMalvZiDingYi.setVisibility(View.GONE);
            // Passing false keeps setCodec from calling updateUi again while this call is still
            // running.
            setCodec(star360VideoCodecH265,false);
            star360VideoFenBianLv4K.setVisibility(View.VISIBLE);
            star360VideoFenBianLv6K.setVisibility(View.GONE);
            star360VideoFenBianLv8K.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParamsFenBianLv8K = (ConstraintLayout.LayoutParams) star360VideoFenBianLv8K.getLayoutParams();
            layoutParamsFenBianLv8K.setMarginStart(0);
            ConstraintLayout.LayoutParams layoutParamsFenBianLv4K = (ConstraintLayout.LayoutParams) star360VideoFenBianLv4K.getLayoutParams();
            layoutParamsFenBianLv4K.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, this.mActivity.getResources().getDisplayMetrics())));
            star360VideoFenBianLv8K.setLayoutParams(layoutParamsFenBianLv8K);
            star360VideoFenBianLv4K.setLayoutParams(layoutParamsFenBianLv4K);
            // If 6K was selected it is now hidden, so 8K is chosen instead, again without
            // re-entering updateUi.
            if (!star360VideoFenBianLv8K.isSelected() && !star360VideoFenBianLv4K.isSelected()) {
                setFenBianLv(star360VideoFenBianLv8K,false);
            }
        }
        // The bit-depth row is shown only for H265; with stitching off H265 was just forced, so
        // the row always shows in that mode.
        if (star360VideoCodecH265.isSelected()) {
            Log.d("测试选中", "updateUi: star360PhotoJiNeiPinJieKaiqi");
            star360VideoSeShen.setVisibility(View.VISIBLE);
        } else if (star360VideoCodecH264.isSelected()) {
            Log.d("测试选中", "updateUi: star360PhotoJiNeiPinJieGuanbi");
            star360VideoSeShen.setVisibility(View.GONE);
        }

        // All FPS buttons are hidden first, then each branch shows only the rates that fit the
        // current stitching and resolution choice.
        star360VideoFPS10.setVisibility(View.GONE);
        star360VideoFPS20.setVisibility(View.GONE);
        star360VideoFPS25.setVisibility(View.GONE);
        star360VideoFPS30.setVisibility(View.GONE);
        star360VideoFPS60.setVisibility(View.GONE);
        if (star360VideoJiNeiPinJieKaiqi.isSelected()) {
            // With notZh set, FPS10 is always offered when stitching is on, and the other rates
            // shift right by 67 dp.
            if (app.Prirevia360StarPM.notZh) {
                star360VideoFPS10.setVisibility(View.VISIBLE);
                if (star360VideoFenBianLv8K.isSelected()) {
                    star360VideoFPS20.setVisibility(View.VISIBLE);
                    star360VideoFPS30.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParamsFPS10 = (ConstraintLayout.LayoutParams) star360VideoFPS10.getLayoutParams();
                    layoutParamsFPS10.setMarginStart(0);
                    ConstraintLayout.LayoutParams layoutParamsFPS20 = (ConstraintLayout.LayoutParams) star360VideoFPS20.getLayoutParams();
                    layoutParamsFPS20.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, this.mActivity.getResources().getDisplayMetrics())));
                    ConstraintLayout.LayoutParams layoutParamsFPS30 = (ConstraintLayout.LayoutParams) star360VideoFPS30.getLayoutParams();
                    layoutParamsFPS30.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 134, this.mActivity.getResources().getDisplayMetrics())));
                    star360VideoFPS10.setLayoutParams(layoutParamsFPS10);
                    star360VideoFPS20.setLayoutParams(layoutParamsFPS20);
                    star360VideoFPS30.setLayoutParams(layoutParamsFPS30);
                    // Falls back to 30 when the current rate is not among those shown, e.g. 60
                    // left over from 4K.
                    if (!star360VideoFPS30.isSelected() && !star360VideoFPS20.isSelected() && !star360VideoFPS10.isSelected()) {
                        setFPS(star360VideoFPS30);
                    }
                } else if (star360VideoFenBianLv6K.isSelected()) {
                    star360VideoFPS30.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParamsFPS10 = (ConstraintLayout.LayoutParams) star360VideoFPS10.getLayoutParams();
                    layoutParamsFPS10.setMarginStart(0);
                    ConstraintLayout.LayoutParams layoutParamsFPS30 = (ConstraintLayout.LayoutParams) star360VideoFPS30.getLayoutParams();
                    layoutParamsFPS30.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, this.mActivity.getResources().getDisplayMetrics())));
                    star360VideoFPS10.setLayoutParams(layoutParamsFPS10);
                    star360VideoFPS30.setLayoutParams(layoutParamsFPS30);
                    if (!star360VideoFPS30.isSelected() && !star360VideoFPS10.isSelected()) {
                        setFPS(star360VideoFPS30);
                    }
                } else if (star360VideoFenBianLv4K.isSelected()) {
                    ConstraintLayout.LayoutParams layoutParamsFPS10 = (ConstraintLayout.LayoutParams) star360VideoFPS10.getLayoutParams();
                    layoutParamsFPS10.setMarginStart(0);
                    ConstraintLayout.LayoutParams layoutParamsFPS30 = (ConstraintLayout.LayoutParams) star360VideoFPS30.getLayoutParams();
                    layoutParamsFPS30.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, this.mActivity.getResources().getDisplayMetrics())));
                    ConstraintLayout.LayoutParams layoutParamsFPS60 = (ConstraintLayout.LayoutParams) star360VideoFPS60.getLayoutParams();
                    layoutParamsFPS60.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 134, this.mActivity.getResources().getDisplayMetrics())));
                    star360VideoFPS10.setLayoutParams(layoutParamsFPS10);
                    star360VideoFPS30.setLayoutParams(layoutParamsFPS30);
                    star360VideoFPS60.setLayoutParams(layoutParamsFPS60);
                    star360VideoFPS30.setVisibility(View.VISIBLE);
                    star360VideoFPS60.setVisibility(View.VISIBLE);
                    if (!star360VideoFPS30.isSelected() && !star360VideoFPS60.isSelected() && !star360VideoFPS10.isSelected()) {
                        setFPS(star360VideoFPS30);
                    }
                }
            } else {
                // Without notZh, FPS10 is not offered, so the first visible rate takes the 0
                // margin.
                star360VideoFPS10.setVisibility(View.GONE);
                if (star360VideoFenBianLv8K.isSelected()) {
                    star360VideoFPS20.setVisibility(View.VISIBLE);
                    star360VideoFPS30.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParamsFPS20 = (ConstraintLayout.LayoutParams) star360VideoFPS20.getLayoutParams();
                    layoutParamsFPS20.setMarginStart(0);
                    ConstraintLayout.LayoutParams layoutParamsFPS30 = (ConstraintLayout.LayoutParams) star360VideoFPS30.getLayoutParams();
                    layoutParamsFPS30.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, this.mActivity.getResources().getDisplayMetrics())));
                    star360VideoFPS20.setLayoutParams(layoutParamsFPS20);
                    star360VideoFPS30.setLayoutParams(layoutParamsFPS30);
                    if (!star360VideoFPS30.isSelected() && !star360VideoFPS20.isSelected()) {
                        setFPS(star360VideoFPS30);
                    }
                } else if (star360VideoFenBianLv6K.isSelected()) {
                    star360VideoFPS30.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParamsFPS30 = (ConstraintLayout.LayoutParams) star360VideoFPS30.getLayoutParams();
                    layoutParamsFPS30.setMarginStart(0);
                    star360VideoFPS30.setLayoutParams(layoutParamsFPS30);
                    // 6K here offers only 30, so it is always selected.
                    setFPS(star360VideoFPS30);
                } else if (star360VideoFenBianLv4K.isSelected()) {
                    ConstraintLayout.LayoutParams layoutParamsFPS30 = (ConstraintLayout.LayoutParams) star360VideoFPS30.getLayoutParams();
                    layoutParamsFPS30.setMarginStart(0);
                    ConstraintLayout.LayoutParams layoutParamsFPS60 = (ConstraintLayout.LayoutParams) star360VideoFPS60.getLayoutParams();
                    layoutParamsFPS60.setMarginStart((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, this.mActivity.getResources().getDisplayMetrics())));
                    star360VideoFPS30.setLayoutParams(layoutParamsFPS30);
                    star360VideoFPS60.setLayoutParams(layoutParamsFPS60);
                    star360VideoFPS30.setVisibility(View.VISIBLE);
                    star360VideoFPS60.setVisibility(View.VISIBLE);
                    if (!star360VideoFPS30.isSelected() && !star360VideoFPS60.isSelected()) {
                        setFPS(star360VideoFPS30);
                    }
                }
            }
        } else {
            // With stitching off there is one rate per resolution button, 30 for 8K and 60 for 4K,
            // matching the fps that getData sends in that mode.
            if (star360VideoFenBianLv8K.isSelected()) {
                ConstraintLayout.LayoutParams layoutParamsFPS20 = (ConstraintLayout.LayoutParams) star360VideoFPS30.getLayoutParams();
                layoutParamsFPS20.setMarginStart(0);
                star360VideoFPS30.setLayoutParams(layoutParamsFPS20);
                star360VideoFPS30.setVisibility(View.VISIBLE);
                setFPS(star360VideoFPS30);
            } else if (star360VideoFenBianLv4K.isSelected()){
                ConstraintLayout.LayoutParams layoutParamsFPS20 = (ConstraintLayout.LayoutParams) star360VideoFPS60.getLayoutParams();
                layoutParamsFPS20.setMarginStart(0);
                star360VideoFPS60.setLayoutParams(layoutParamsFPS20);
                star360VideoFPS60.setVisibility(View.VISIBLE);
                setFPS(star360VideoFPS60);
            }
        }
        // Re-clamps the custom rate, whose cap depends on the bit depth chosen above.
        checkZidingyi();
    }

    /**
     * Clears the FPS group, gives v the selected background and flag, and returns its tag; it
     * neither saves nor calls updateUi. The other single-choice setters follow the same
     * clear-then-select pattern.
     */
    public String setFPS(Button v) {
        star360VideoFPS10.setSelected(false);
        star360VideoFPS20.setSelected(false);
        star360VideoFPS25.setSelected(false);
        star360VideoFPS30.setSelected(false);
        star360VideoFPS60.setSelected(false);
        star360VideoFPS10.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoFPS20.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoFPS25.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoFPS30.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoFPS60.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        v.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_sel));
        v.setSelected(true);
        return  v.getTag().toString();
    }




    /**
     * With isAutoUI true, updateUi reruns after the selection and may then change the FPS choice;
     * updateUi itself passes false.
     */
    public String setFenBianLv(Button v,boolean isAutoUI) {
        star360VideoFenBianLv4K.setSelected(false);
        star360VideoFenBianLv6K.setSelected(false);
        star360VideoFenBianLv8K.setSelected(false);
        star360VideoFenBianLv4K.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoFenBianLv6K.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoFenBianLv8K.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        v.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_sel));
        v.setSelected(true);
        if (isAutoUI) {
            updateUi();
        }
        return  v.getTag().toString();
    }




    /**
     * Calls checkZidingyi because the custom rate cap is 100 for 8-bit and 80 otherwise.
     */
    public String setSeShen(Button v) {
        star360VideoSeShen8bit.setSelected(false);
        star360VideoSeShen10bit.setSelected(false);
        star360VideoSeShen8bit.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoSeShen10bit.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        v.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_sel));
        v.setSelected(true);
        checkZidingyi();
        return  v.getTag().toString();
    }




    /**
     * The H265 or H264 choice decides in updateUi whether the bit-depth row shows.
     */
    public String setCodec(Button v,boolean isAutoUI) {
        star360VideoCodecH264.setSelected(false);
        star360VideoCodecH265.setSelected(false);
        star360VideoCodecH264.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoCodecH265.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        v.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_sel));
        v.setSelected(true);
        if (isAutoUI) {
            updateUi();
        }
        return  v.getTag().toString();
    }




    /**
     * Stitching on or off, applied with isAutoUI true, drives most of updateUi's branches.
     */
    public String setJiNeiPinJie(Button v,boolean isAutoUI) {
        star360VideoJiNeiPinJieKaiqi.setSelected(false);
        star360VideoJiNeiPinJieGuanbi.setSelected(false);
        star360VideoJiNeiPinJieKaiqi.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoJiNeiPinJieGuanbi.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        v.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_sel));
        v.setSelected(true);
        if (isAutoUI) {
            updateUi();
        }
        return  v.getTag().toString();
    }




    /**
     * Takes no isAutoUI flag, since no updateUi branch depends on the template.
     */
    public String setPaiSheChangJing(Button v) {
        star360VideoPaiSheChangJing0.setSelected(false);
        star360VideoPaiSheChangJing1.setSelected(false);
        star360VideoPaiSheChangJing2.setSelected(false);
        star360VideoPaiSheChangJing3.setSelected(false);
        star360VideoPaiSheChangJing0.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoPaiSheChangJing1.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoPaiSheChangJing2.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoPaiSheChangJing3.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        v.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_sel));
        v.setSelected(true);
        return  v.getTag().toString();
    }




    /**
     * Flips the tag between star360_btn_yinpin and star360_btn_yinpinl and swaps the background to
     * match; it toggles whatever the camera's value is, which is why bindUI checks before calling
     * it.
     */
    public String setYinPing(Button v) {
        if (v.getTag().toString().equals("star360_btn_yinpin")) {
            v.setTag("star360_btn_yinpinl");
            v.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.anywhere_btn_yinpinl));
        } else {
            v.setTag("star360_btn_yinpin");
            v.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.anywhere_btn_yinpin));
        }
        return  v.getTag().toString();
    }






    /**
     * Builds the WSVideo that save sends, using only widget selections. With stitching on, the
     * width comes from the resolution button and the height is half of it, e.g. 6K gives 5760 by
     * 2880; fps and codec follow the selected buttons, and kbps follows the rate wheel. With
     * stitching off, fixed figures are used instead.
     */
    public WSVideo getData() {
        WSVideo video = new WSVideo();
        video.setType("mp4");
        // At most one template button is selected, so the first match wins.
        if (star360VideoPaiSheChangJing0.isSelected()) {
            video.setTemplate(star360VideoPaiSheChangJing0.getTag().toString());
        } else if (star360VideoPaiSheChangJing1.isSelected()) {
            video.setTemplate(star360VideoPaiSheChangJing1.getTag().toString());
        } else if (star360VideoPaiSheChangJing2.isSelected()) {
            video.setTemplate(star360VideoPaiSheChangJing2.getTag().toString());
        } else if (star360VideoPaiSheChangJing3.isSelected()) {
            video.setTemplate(star360VideoPaiSheChangJing3.getTag().toString());
        }
        if (star360VideoMixSteadyKaiqi.isSelected()) {
            video.setStabilization(true);
        } else {
            video.setStabilization(false);
        }


        if (star360VideoJiNeiPinJieKaiqi.isSelected()) {
            video.setStitching(true);
            if (star360VideoFenBianLv4K.isSelected()) {

                int w = 3840;
                video.setW(w);
            } else if (star360VideoFenBianLv6K.isSelected()) {

                int w = 5760;
                video.setW(w);
            } else if (star360VideoFenBianLv8K.isSelected()) {

                int w = 7680;
                video.setW(w);
            }
            // Halving is exact for all three widths: 3840/2 = 1920, 5760/2 = 2880 and 7680/2 =
            // 3840.
            video.setH(video.getW() / 2);

            if (star360VideoFPS20.isSelected()) {


                int i = 20;
                video.setFps(i);
            } else if (star360VideoFPS25.isSelected()) {


                int i = 25;
                video.setFps(i);
            } else if (star360VideoFPS30.isSelected()) {


                int i = 30;
                video.setFps(i);
            } else if (star360VideoFPS60.isSelected()) {


                int i = 60;
                video.setFps(i);
            } else if (star360VideoFPS10.isSelected()) {
                int i = 10;
                video.setFps(i);
            }
            // The switch covers only the six fixed labels; the gt entry matches no case and is
            // handled next.
            switch (star360VideoMalvWV.getItems().get(star360VideoMalvWV.getSelectedPosition())) {
                case "1Mb":
                    video.setKbps(1024);
                    break;
                case "2Mb":
                    video.setKbps(2048);
                    break;
                case "4Mb":
                    video.setKbps(4096);
                    break;
                case "10Mb":
                    video.setKbps(10240);
                    break;
                case "40Mb":
                    video.setKbps(40960);
                    break;
                case "60Mb":
                    video.setKbps(61440);
                    break;
            }
            if (star360VideoMalvWV.getItems().get(star360VideoMalvWV.getSelectedPosition()).equals(app.Prirevia360StarPM.gt("自定义"))) {
                // The text is in 1024-kbps units, e.g. 50 becomes 51200 kbps. A blank or
                // non-numeric text throws NumberFormatException here, which reaches save's catch
                // block, and that block restarts the player.
                video.setKbps(Integer.parseInt(star360VideoMalvTextZiDingYi.getText().toString())*1024);
            }

            if (star360VideoCodecH264.isSelected()) {
                video.setCodec("h264");
            } else if (star360VideoCodecH265.isSelected()) {
                video.setCodec("h265");
                // 10-bit replaces the codec string and caps kbps at 81920 (80 x 1024), the same
                // figure that checkZidingyi's 80 limit gives for custom text.
                if (star360VideoSeShen10bit.isSelected()) {
                    video.setCodec("h265-main10");
                    if (video.getKbps() > 81920) {
                        video.setKbps(81920);
                    }
                }
            }
        } else {
            // Non-stitched output uses fixed figures: 3840 by 2304 (2160 on isStarLight cameras)
            // at 30 fps and 102400 kbps, while the 4K button halves both sides to 1920 by 1152
            // (1080) at 60 fps. The rate wheel and FPS buttons are not read in this mode.
            video.setStitching(false);

            int w = 3840;
            int h = 2304;
            if (app.CurrentCam.isStarLight()) {

                h = 2160;
            }
            video.setW(w);
            video.setH(h);
            video.setKbps(102400);
            int i = 30;
            video.setFps(i);
            if (star360VideoFenBianLv4K.isSelected()) {
                w = 1920;
                h = 1152;

                if(app.CurrentCam.isStarLight()){
                    h = 1080;
                }

                video.setW(w);
                video.setH(h);
                i = 60;
                video.setFps(i);
            }
            // The codec is always H265 here, matching updateUi hiding H264 in this mode; 10-bit
            // switches to h265-main10 and sets kbps to 81920 outright rather than capping it.
            video.setCodec("h265");

            if (star360VideoSeShen10bit.isSelected()) {
                video.setCodec("h265-main10");
                video.setKbps(81920);
            }
        }
        // Labels map to seconds, e.g. 30min is 1800; the gt entry matches no case and is set to 0
        // just below.
        switch (star360VideoFenDuanJianGeWV.getItems().get(star360VideoFenDuanJianGeWV.getSelectedPosition())) {
            case "10min":
                video.setSplit_duration(10*60);
                break;
            case "20min":
                video.setSplit_duration(20*60);
                break;
            case "30min":
                video.setSplit_duration(30*60);
                break;
            case "60min":
                video.setSplit_duration(60*60);
                break;
        }
        if (star360VideoFenDuanJianGeWV.getItems().get(star360VideoFenDuanJianGeWV.getSelectedPosition()).equals(app.Prirevia360StarPM.gt("不分段"))) {
            video.setSplit_duration(0);
        }
        // When isCanShowHdmi is false, HDMI is always disabled. In non-stitched mode, updateUi
        // leaves FPS30 selected with the 8K button, so that pair disables HDMI there too.
        if (app.CurrentCam.isCanShowHdmi()) {
            // HDMI output is turned off for 8K/30 and 6K/30
            if ((star360VideoFenBianLv8K.isSelected() && star360VideoFPS30.isSelected()) || (star360VideoFenBianLv6K.isSelected() && star360VideoFPS30.isSelected())) {
                video.getHdmi_interface().setEnable(false);
            } else {
                video.getHdmi_interface().setEnable(true);
            }
        } else {
            video.getHdmi_interface().setEnable(false);
        }
        // Logs the object as JSON through fastjson before returning it to save.
        Log.d("getdata", "getVideo: "+ JSON.toJSONString(video));
        return video;
    }





    /**
     * Plain two-way select that neither saves nor calls updateUi; getData maps the on button to
     * setStabilization(true).
     */
    public String setMixSteady(Button v) {
        star360VideoMixSteadyKaiqi.setSelected(false);
        star360VideoMixSteadyGuanbi.setSelected(false);
        star360VideoMixSteadyKaiqi.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoMixSteadyGuanbi.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        v.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_sel));
        v.setSelected(true);
        return  v.getTag().toString();
    }



    /**
     * Reverses getData by mapping a camera WSVideo back onto the buttons and wheels. Stitching is
     * set first so that updateUi shows the right resolution and codec buttons; then come codec,
     * bit depth, resolution and fps, each setter with true rerunning updateUi.
     */
    public void setData(WSVideo video) {

        if (video.isStitching()) {
            setJiNeiPinJie(star360VideoJiNeiPinJieKaiqi,true);
        } else {
            setJiNeiPinJie(star360VideoJiNeiPinJieGuanbi,true);
        }
        if (video.isStabilization()) {
            setMixSteady(star360VideoMixSteadyKaiqi);
        } else {
            setMixSteady(star360VideoMixSteadyGuanbi);
        }
        app.CurrentCam.isStarLight();

        if (video.getCodec().equals("h264")) {
            setCodec(star360VideoCodecH264,true);
        } else if (video.getCodec().equals("h265")) {
            setCodec(star360VideoCodecH265,true);
        }
        // Bit depth resets to 8-bit first; h265-main10 matches neither earlier codec test, so it
        // is handled here by choosing H265 and then 10-bit.
        setSeShen(star360VideoSeShen8bit);
        if (video.getCodec().equals("h265-main10")) {
            setCodec(star360VideoCodecH265,true);
            setSeShen(star360VideoSeShen10bit);
        }


        // FPS is applied after resolution because setFenBianLv's updateUi may have picked a
        // fallback rate, which the camera's value then replaces.
        if (video.isStitching()) {
            if (video.getW() == 7680) {
                setFenBianLv(star360VideoFenBianLv8K,true);
            } else if (video.getW() == 5760) {
                setFenBianLv(star360VideoFenBianLv6K,true);
            } else if (video.getW() == 3840) {
                setFenBianLv(star360VideoFenBianLv4K,true);
            }
            if (video.getFps() == 20) {
                setFPS(star360VideoFPS20);
            } else if (video.getFps() == 25) {
                setFPS(star360VideoFPS25);
            } else if (video.getFps() == 30) {
                setFPS(star360VideoFPS30);
            } else if (video.getFps() == 60) {
                setFPS(star360VideoFPS60);
            } else if (video.getFps() == 10) {
                setFPS(star360VideoFPS10);
            }
        } else {
            // Non-stitched widths map back the way getData produced them, 3840 to the 8K button
            // and 1920 to the 4K button; updateUi then forces the single fps for that button.
            if (video.getW() == 3840) {
                setFenBianLv(star360VideoFenBianLv8K,true);
            } else if (video.getW() == 1920) {
                setFenBianLv(star360VideoFenBianLv4K,true);
            }
        }

        int index = -1;
        int key = video.getKbps();
        // Linear search for an exact kbps match; the Integer is unboxed, so == compares values.
        // Example: 51200 matches nothing, so the wheel moves to the last entry (index 6, the gt
        // label) and the text shows 51200/1024 = 50.
        for (int i = 0; i < MalvListValue.size(); i++) {
            if (MalvListValue.get(i) == key) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            star360VideoMalvWV.selectIndex(index);
            star360VideoMalvZiDingYi.setVisibility(View.GONE);
        } else {
            star360VideoMalvWV.selectIndex(MalvList.size()-1);
            // The custom row is shown only with stitching on, since updateUi hides the rate rows
            // otherwise.
            if (video.isStitching()) {
                star360VideoMalvZiDingYi.setVisibility(View.VISIBLE);
            }
            // Integer division drops any remainder, e.g. 51300 kbps shows as 50.
            star360VideoMalvTextZiDingYi.setText((key/1024)+"");
        }

        index = -1;
        key = video.getSplit_duration();
        // Same lookup for the split duration; an unknown value falls back to the last entry, index
        // 4, whose value is 0.
        for (int i = 0; i < FDJGListValue.size(); i++) {
            if (FDJGListValue.get(i) == key) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            star360VideoFenDuanJianGeWV.selectIndex(index);
        } else {
            star360VideoFenDuanJianGeWV.selectIndex(FDJGListValue.size()-1);
        }

        // The template is matched against each button's tag; when nothing matches, the current
        // selection stays as it was.
        if (video.getTemplate().equals(star360VideoPaiSheChangJing0.getTag().toString())) {
            setPaiSheChangJing(star360VideoPaiSheChangJing0);
        } else if (video.getTemplate().equals(star360VideoPaiSheChangJing1.getTag().toString())) {
            setPaiSheChangJing(star360VideoPaiSheChangJing1);
        } else if (video.getTemplate().equals(star360VideoPaiSheChangJing2.getTag().toString())) {
            setPaiSheChangJing(star360VideoPaiSheChangJing2);
        } else if (video.getTemplate().equals(star360VideoPaiSheChangJing3.getTag().toString())) {
            setPaiSheChangJing(star360VideoPaiSheChangJing3);
        }
    }


    /**
     * Delegates to the host's loading indicator; save and the other writers wrap each request in
     * this pair.
     */
    public void showParentLoading() {
        ((Star360Activity)mActivity).showLoading();
    }
    public void hideParentLoading() {
        ((Star360Activity)mActivity).hideLoading();
    }


    /**
     * Local overlay, separate from the host's indicator; star360VideoYinLiang is brought in front
     * of it.
     */
    public void showLoading() {
        star360VideoZheZhao.setVisibility(View.VISIBLE);
        star360VideoYinLiang.bringToFront();
    }

    public void hideLoading() {
        star360VideoZheZhao.setVisibility(View.GONE);

    }
    /**
     * save stops the host's player before setVideo and starts it again afterwards, also after a
     * failure.
     */
    public void stopPlayer() {
        ((Star360Activity)mActivity).stopPlayer();
    }
    public void startPlayer() {
        ((Star360Activity)mActivity).startPlayer();
    }



    /**
     * Sends only the volume: 70 when the tag is star360_btn_yinpin, else 0. Loading is shown
     * before the thread starts and is hidden on every path, including when the lock is busy and
     * nothing is sent.
     */
    public void saveMic() {
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // No waiting here: if another write holds the lock, this click's change is not
                // sent, though the button already shows the new state.
                if (lock.tryLock()) {
                    try {
                        Thread.sleep(10);
                        Star360WSAudio wsAudio = new Star360WSAudio();
                        if (star360VideoYingPin.getTag().toString().equals("star360_btn_yinpin")) {
                            wsAudio.setVolume(70);
                            app.Prirevia360StarPM.setMic(wsAudio);
                        } else {
                            wsAudio.setVolume(0);
                            app.Prirevia360StarPM.setMic(wsAudio);
                        }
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

    /**
     * Shorthand for a save that hides the loading indicator when it finishes.
     */
    public void save() {
        save(true);

    }


    /**
     * Does the full write on a new thread. With isHideLoading false the indicator stays up for a
     * caller that hides it itself, as the 8K and FPS30 handlers do before showing the HDMI alert.
     */
    public void save(boolean isHideLoading) {
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        // The mic setting is resent on every save, so a volume change that saveMic
                        // dropped because the lock was busy goes out with the next save.
                        Star360WSAudio wsAudio = new Star360WSAudio();
                        if (star360VideoYingPin.getTag().toString().equals("star360_btn_yinpin")) {
                            wsAudio.setVolume(70);
                            app.Prirevia360StarPM.setMic(wsAudio);
                        } else {
                            wsAudio.setVolume(0);
                            app.Prirevia360StarPM.setMic(wsAudio);
                        }
                        // Order: stop the player, build and send the WSVideo, pause 100 ms,
                        // restart the player, then hold the lock 200 ms longer before releasing
                        // it.
                        stopPlayer();
                        Thread.sleep(10);
                        WSSetExposure wsExposure = new WSSetExposure();

                        WSSetWhiteBalance wsWhiteBalance = new WSSetWhiteBalance();
                        WSVideo video = getData();
                        app.Prirevia360StarPM.setVideo(video);

                        Thread.sleep(100);
                        startPlayer();
                        Thread.sleep(200);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                        // On any failure the player is started again so it is not left stopped;
                        // the changed buttons keep their new state.
                        startPlayer();
                    } finally {

                        // The timestamp is set on success and failure alike, before the lock is
                        // released.
                        Star360Activity.lastUpdateBtnTime = System.currentTimeMillis();
                        lock.unlock();
                        if (isHideLoading) {
                            hideParentLoading();
                        }
                    }

                } else {
                    // Lock busy: nothing is sent, and the indicator is hidden only if this call is
                    // the one meant to hide it.
                    if (isHideLoading) {
                        hideParentLoading();
                    }
                }
            }
        }).start();

    }


    /**
     * Custom rate text captured when the keyboard opens and compared on close to decide whether to
     * save.
     */
    private String oldText;
    /**
     * Must run before keyBoardHide for the comparison to mean anything; while oldText is null, any
     * text differs from it.
     */
    public void keyBoardShow() {
        oldText =  star360VideoMalvTextZiDingYi.getText().toString();
    }
    public void keyBoardHide() {
        // An emptied field becomes 100; setText fires the watcher, so with 10-bit selected
        // checkZidingyi then turns it into 80.
        if (star360VideoMalvTextZiDingYi.getText().toString().trim().equals("")) {
            star360VideoMalvTextZiDingYi.setText("100");
        }
        star360VideoMalvTextZiDingYi.clearFocus();



        // save(false) keeps the indicator up, but the thread below posts hideParentLoading at
        // once, so the indicator goes away soon after this call rather than when the save ends.
        if (!star360VideoMalvTextZiDingYi.getText().toString().equals(oldText)) {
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
     * Clamps the custom rate text. With 8-bit, values above 100 become 100; otherwise values above
     * 80 become 80. Blank text is left alone, and text that does not parse as an int, such as 12a,
     * becomes 80 whatever the depth. Values at or below the cap pass unchanged.
     */
    public void checkZidingyi() {
        if (!star360VideoMalvTextZiDingYi.getText().toString().trim().equals("")) {
            try {

                int ss = Integer.parseInt(star360VideoMalvTextZiDingYi.getText().toString().trim());

                if (star360VideoSeShen8bit.isSelected()) {
                    if (ss > 100) {
                        // This setText re-enters through the TextWatcher; the second check passes
                        // because 100 is not above 100.
                        star360VideoMalvTextZiDingYi.setText("100");
                    }
                } else {
                    if (ss > 80) {
                        star360VideoMalvTextZiDingYi.setText("80");
                    }
                }
            } catch (java.lang.NumberFormatException ex) {
                System.out.println(ex);
                star360VideoMalvTextZiDingYi.setText("80");
            }
        }
    }


    /**
     * Same select pattern; bindUI calls it with the queried value, and the click handlers call it
     * before saveSharpness.
     */
    public String setSharpness(Button v) {
        star360VideoSharpnessKaiqi.setSelected(false);
        star360VideoSharpnessGuanbi.setSelected(false);
        star360VideoSharpnessKaiqi.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        star360VideoSharpnessGuanbi.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_unsel));
        v.setBackground(ContextCompat.getDrawable(mActivity,  R.drawable.corners_btn_sel));
        v.setSelected(true);
        return  v.getTag().toString();
    }
    /**
     * Sends only the video sharpness setting, on or off according to the selected button, under
     * the same lock and loading rules as saveMic.
     */
    public void saveSharpness() {
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        Thread.sleep(10);
                        WSSetVideoCaptureImageParam params = new WSSetVideoCaptureImageParam(true);
                        if (star360VideoSharpnessKaiqi.isSelected()) {
                            params.getParams().setKaiqi();
                            app.Prirevia360StarPM.setSharpness_Video(params);
                        } else {
                            params.getParams().setGuanbi();
                            app.Prirevia360StarPM.setSharpness_Video(params);
                        }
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
