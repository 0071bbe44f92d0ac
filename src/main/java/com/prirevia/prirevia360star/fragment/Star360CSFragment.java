/*
 * Shows a camera image-settings panel and converts between its controls and a Star360WSIq object
 * held by the app. Exposure values (EV, ISO, KM) are picked on three WheelViews whose labels map
 * by index to integer lists. Radio-style buttons pick one of four exposure modes, the ISO/KM lock
 * options and a white-balance preset. setData reads the app's current Star360WSIq into the
 * controls. Every user change calls save(), which on a worker thread runs getEVAndWB to turn the
 * controls back into min/max ranges and hands the result to app.Prirevia360StarPM.setIq. A
 * NonReentrantLock makes overlapping saves drop out.
 */
package com.prirevia.prirevia360star.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.tool.NonReentrantLock;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.prirevia360star.obj.params.Star360WSIq;
import com.prirevia.prirevia360star.otherview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class Star360CSFragment extends Fragment {

    /**
     * Each of the four mode handlers below runs the same three steps. It marks its button in
     * setEVMode, resets the wheels to that mode's defaults, then saves. setEVMode must come first,
     * because getEVAndWB chooses the ISO/KM ranges from which mode button isSelected().
     */
    @OnClick(R.id.star360CSEVModeZiDongBaoGuang)
    public void onAnywhereCSEVModeZiDongBaoGuangClick(View v) {
        setEVMode(star360CSEVModeZiDongBaoGuang);
        setDefEVZiDongBaoGuang();
        save();
    }

    @OnClick(R.id.star360CSEVModeKuaiMenYouXian)
    public void onAnywhereCSEVModeKuaiMenYouXianClick(View v) {
        setEVMode(star360CSEVModeKuaiMenYouXian);
        setDefEVKuaiMenYouXian();
        save();
    }

    @OnClick(R.id.star360CSEVModeISOYouXian)
    public void onAnywhereCSEVModeISOYouXianClick(View v) {
        setEVMode(star360CSEVModeISOYouXian);
        setDefEVISOYouXian();
        save();
    }

    @OnClick(R.id.star360CSEVModeShouDongBaoGuang)
    public void onAnywhereCSEVModeShouDongBaoGuangClick(View v) {
        setEVMode(star360CSEVModeShouDongBaoGuang);
        setDefEVShouDongBaoGuang();
        save();
    }



    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;



    /**
     * Application object, cast in onCreateView. It supplies CurrentCam, Prirevia360StarPM (the
     * current Star360WSIq, gt() labels, play state) and Prirevia360StarWSM.
     */
    CustomApplication app;


    /**
     * Host activity, assigned in onAttach. onCreateView, the drawable lookups and the loading
     * calls all depend on it, so it must be set before the view is created.
     */
    protected Activity mActivity;

    WheelView wheelviewAnyWhereEV;
    WheelView wheelviewAnyWhereISO;
    WheelView wheelviewAnyWhereKM;


    TextView star360CSLblBaiPingHeng;

    Button star360CSISODiyu;
    Button star360CSISOSuoding;
    Button star360CSKuaiMenSuDuKuaiyu;
    Button star360CSKuaiMenSuDuSuoding;

    Button star360CSBaiPingHengZidong, star360CSBaiPingHengBaiChiDeng, star360CSBaiPingHengRiguang,
            star360CSBaiPingHengYingGuangDeng, star360CSBaiPingHengYintian, star360CSBaiPingHengShowdong;

    EditText star360CSBaiPingHengZiDingYiText;

    ConstraintLayout star360CSBaiPingHengZiDingYi;

    Button star360CSBtnReset;
    /**
     * Each label list is paired by index with its *Value list. A wheel selection is turned into a
     * number by finding the label's index and reading the same index from the value list.
     */
    List<String> EVList;
    List<Integer> EVListValue;
    List<String> ISOList;
    List<Integer> ISOListValue;
    List<String> KMList;
    List<Integer> KMListValue;
    /**
     * Built in onCreateView as four extra labels followed by all of KMList, so the KMList entries
     * sit four places later here.
     */
    List<String> KMPhotoList;
    List<Integer> KMPhotoListValue;

    public Star360CSFragment() {
        // Required empty public constructor
    }

    /**
     * Puts KMList back into the KM wheel and keeps the previously shown label when KMList contains
     * it. This runs only when the wheel already holds a non-empty item list, so it is a no-op
     * before the first setItems.
     */
    public void updateKMForMode(){

        if(wheelviewAnyWhereKM.getItems()!=null&&wheelviewAnyWhereKM.getItems().size()!=0) {

            // The wheel's mIntervalDis field is copied here and written back after setItems, so
            // the item spacing is the same before and after the list swap.
            float mIntevalDis = wheelviewAnyWhereKM.mIntervalDis;
            String oldKM = wheelviewAnyWhereKM.getItems().get(wheelviewAnyWhereKM.getSelectedPosition());

            wheelviewAnyWhereKM.selectIndex(0);

            List<String> tKMList = KMList;

            wheelviewAnyWhereKM.setItems(tKMList);
            int kmPos = 0;
            // Linear search for the old label. If it is absent, kmPos stays 0. For example, a
            // selected "1/2" (which only the photo list has) becomes "1/30" at index 0.
            for (int i = 0; i < tKMList.size(); i += 1) {
                if (tKMList.get(i).equals(oldKM)) {
                    kmPos = i;
                    break;
                }
            }

            wheelviewAnyWhereKM.selectIndex(kmPos);

            wheelviewAnyWhereKM.mIntervalDis = mIntevalDis;
            wheelviewAnyWhereKM.postInvalidate();



        }

    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment star360CSFragment.
     */
    public static Star360CSFragment newInstance(String param1, String param2) {
        // Standard fragment factory: the two strings go into the arguments Bundle so they come
        // back in onCreate after the fragment is recreated.
        Star360CSFragment fragment = new Star360CSFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Shared by save() and saveEvForZengWen(). Both use tryLock, so a call made while another
     * worker holds the lock does nothing at all instead of waiting.
     */
    private NonReentrantLock lock = new NonReentrantLock();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // mActivity must already be set by onAttach, which runs before onCreateView in the
        // fragment lifecycle.
        app = (CustomApplication) mActivity.getApplication();
        View view = inflater.inflate(R.layout.star360_fragment_star360_cs, container, false);

        // Fills the @BindView fields and wires the @OnClick handlers. The mode buttons and labels
        // stay null until this call.
        ButterKnife.bind(this, view);


        // 曝光
        // 曝光(ev值) -5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5
        EVList = new ArrayList<>();
        EVList.add("-5");
        EVList.add("-4");
        EVList.add("-3");
        EVList.add("-2");
        EVList.add("-1");
        EVList.add("0");
        EVList.add("1");
        EVList.add("2");
        EVList.add("3");
        EVList.add("4");
        EVList.add("5");
        // EV label to value by index. For example, the "0" label at index 5 maps to 46, and "-5"
        // at index 0 maps to 1.
        EVListValue = new ArrayList<>();
        EVListValue.add(1);
        EVListValue.add(9);
        EVListValue.add(18);
        EVListValue.add(27);
        EVListValue.add(36);
        EVListValue.add(46);
        EVListValue.add(65);
        EVListValue.add(85);
        EVListValue.add(105);
        EVListValue.add(125);
        EVListValue.add(150);

        // When the current camera reports isStarLight, the list is cleared and refilled with the
        // same eleven values in the same order.
        if(app.CurrentCam.isStarLight()) {
            EVListValue.clear();
            EVListValue.add(1);
            EVListValue.add(9);
            EVListValue.add(18);
            EVListValue.add(27);
            EVListValue.add(36);
            EVListValue.add(46);
            EVListValue.add(65);
            EVListValue.add(85);
            EVListValue.add(105);
            EVListValue.add(125);
            EVListValue.add(150);
        }



        ISOList = new ArrayList<>();
        ISOList.add("100");
        ISOList.add("125");
        ISOList.add("160");
        ISOList.add("200");
        ISOList.add("320");
        ISOList.add("350");
        ISOList.add("400");
        ISOList.add("500");
        ISOList.add("640");
        ISOList.add("800");
        ISOList.add("1000");
        ISOList.add("1250");
        ISOList.add("1600");
        ISOList.add("2000");
        ISOList.add("2500");
        ISOList.add("3200");
        ISOList.add("4000");
        ISOList.add("6400");
        // ISO values equal the numeric labels, so index 12 ("1600") maps to 1600.
        ISOListValue = new ArrayList<>();
        ISOListValue.add(100);
        ISOListValue.add(125);
        ISOListValue.add(160);
        ISOListValue.add(200);
        ISOListValue.add(320);
        ISOListValue.add(350);
        ISOListValue.add(400);
        ISOListValue.add(500);
        ISOListValue.add(640);
        ISOListValue.add(800);
        ISOListValue.add(1000);
        ISOListValue.add(1250);
        ISOListValue.add(1600);
        ISOListValue.add(2000);
        ISOListValue.add(2500);
        ISOListValue.add(3200);
        ISOListValue.add(4000);
        ISOListValue.add(6400);

        KMList = new ArrayList<>();
        KMList.add("1/30");
        KMList.add("1/40");
        KMList.add("1/50");
        KMList.add("1/60");
        KMList.add("1/80");
        KMList.add("1/100");
        KMList.add("1/120");
        KMList.add("1/160");
        KMList.add("1/200");
        KMList.add("1/240");
        KMList.add("1/320");
        KMList.add("1/400");
        KMList.add("1/500");
        KMList.add("1/640");
        KMList.add("1/800");
        KMList.add("1/1000");
        KMList.add("1/1250");
        KMList.add("1/1600");
        KMList.add("1/2000");
        KMList.add("1/2500");
        KMList.add("1/3200");
        KMList.add("1/4000");
        KMList.add("1/5000");
        KMList.add("1/6400");
        KMList.add("1/8000");

        // Same order as KMList. For example, "1/30" at index 0 maps to 33333, and "1/8000" at
        // index 24 maps to 125.
        KMListValue = new ArrayList<>();
        KMListValue.add(33333);
        KMListValue.add(25000);
        KMListValue.add(20000);
        KMListValue.add(16666);
        KMListValue.add(12500);
        KMListValue.add(10000);
        KMListValue.add(8333);
        KMListValue.add(6250);
        KMListValue.add(5000);
        KMListValue.add(4166);
        KMListValue.add(3125);
        KMListValue.add(2500);
        KMListValue.add(2000);
        KMListValue.add(1562);
        KMListValue.add(1250);
        KMListValue.add(1000);
        KMListValue.add(800);
        KMListValue.add(625);
        KMListValue.add(500);
        KMListValue.add(400);
        KMListValue.add(312);
        KMListValue.add(250);
        KMListValue.add(200);
        KMListValue.add(156);
        KMListValue.add(125);

        // The four added labels come before the shared KM labels, giving 29 entries in all.
        KMPhotoList = new ArrayList<>();
        KMPhotoList.add("1/2");
        KMPhotoList.add("1/4");
        KMPhotoList.add("1/8");
        KMPhotoList.add("1/16");
        KMPhotoList.addAll(KMList);

        // Matches KMPhotoList by index. "1/2" at index 0 maps to 500000, and "1/30" is now at
        // index 4 and still maps to 33333.
        KMPhotoListValue = new ArrayList<>();
        KMPhotoListValue.add(500000);
        KMPhotoListValue.add(250000);
        KMPhotoListValue.add(125000);
        KMPhotoListValue.add(62500);
        KMPhotoListValue.addAll(KMListValue);


        wheelviewAnyWhereEV = view.findViewById(R.id.wheelviewAnyWhereEV);
        wheelviewAnyWhereISO = view.findViewById(R.id.wheelviewAnyWhereISO);
        wheelviewAnyWhereKM = view.findViewById(R.id.wheelviewAnyWhereKM);

        star360CSLblBaiPingHeng = view.findViewById(R.id.star360CSLblBaiPingHeng);

        star360CSISODiyu = view.findViewById(R.id.star360CSISODiyu);
        star360CSISOSuoding = view.findViewById(R.id.star360CSISOSuoding);
        star360CSKuaiMenSuDuKuaiyu = view.findViewById(R.id.star360CSKuaiMenSuDuKuaiyu);
        star360CSKuaiMenSuDuSuoding = view.findViewById(R.id.star360CSKuaiMenSuDuSuoding);

        // Both ISO option buttons route through setISO, which makes the two buttons mutually
        // exclusive, and then push the new state with save().
        star360CSISODiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setISO((Button) v);
                save();
            }
        });
        star360CSISOSuoding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setISO((Button) v);
                save();
            }
        });

        // The two KM option buttons work the same way, through setKM.
        star360CSKuaiMenSuDuKuaiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setKM((Button) v);
                save();
            }
        });
        star360CSKuaiMenSuDuSuoding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setKM((Button) v);
                save();
            }
        });

        star360CSBaiPingHengZidong = view.findViewById(R.id.star360CSBaiPingHengZidong);
        star360CSBaiPingHengBaiChiDeng = view.findViewById(R.id.star360CSBaiPingHengBaiChiDeng);
        star360CSBaiPingHengRiguang = view.findViewById(R.id.star360CSBaiPingHengRiguang);
        star360CSBaiPingHengYingGuangDeng = view.findViewById(R.id.star360CSBaiPingHengYingGuangDeng);
        star360CSBaiPingHengYintian = view.findViewById(R.id.star360CSBaiPingHengYintian);
        star360CSBaiPingHengShowdong = view.findViewById(R.id.star360CSBaiPingHengShowdong);

        // All six white-balance buttons call setWhiteBalance, which picks drawables by the
        // button's tag and shows the custom-value row only for the Showdong button, then save.
        star360CSBaiPingHengZidong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWhiteBalance((Button) v);
                save();
            }
        });

        star360CSBaiPingHengBaiChiDeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWhiteBalance((Button) v);
                save();
            }
        });

        star360CSBaiPingHengRiguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWhiteBalance((Button) v);
                save();
            }
        });

        star360CSBaiPingHengYingGuangDeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWhiteBalance((Button) v);
                save();
            }
        });

        star360CSBaiPingHengYintian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWhiteBalance((Button) v);
                save();
            }
        });

        star360CSBaiPingHengShowdong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWhiteBalance((Button) v);
                save();
            }
        });




        star360CSBaiPingHengZiDingYiText = view.findViewById(R.id.star360CSBaiPingHengZiDingYiText);
        // Keeps the custom value in 1..10000. setText inside afterTextChanged fires this watcher
        // again, but the replacement text is already in range, so the second pass changes nothing.
        // For example, "20000" becomes "10000" and "0" becomes "1". Text that does not parse as an
        // int, such as "12345678901", becomes "80". Empty text is left alone.
        star360CSBaiPingHengZiDingYiText.addTextChangedListener(new TextWatcher() {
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

                if(!star360CSBaiPingHengZiDingYiText.getText().toString().trim().equals("")) {
                    try {

                        int curText = Integer.parseInt(star360CSBaiPingHengZiDingYiText.getText().toString().trim());
                        if (curText > 10000) {
                            star360CSBaiPingHengZiDingYiText.setText("10000");
                        }
                        if (curText < 1) {
                            star360CSBaiPingHengZiDingYiText.setText("1");
                        }
                    } catch (NumberFormatException nfe) {
                        System.out.println(nfe);
                        star360CSBaiPingHengZiDingYiText.setText("80");
                    }

                }
            }
        });

        // Counts every MotionEvent delivered since the listener was created and requests focus
        // only on the second one. Returning false lets the EditText handle each touch normally.
        star360CSBaiPingHengZiDingYiText.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                touch_flag++;
                if (touch_flag == 2) {
                    star360CSBaiPingHengZiDingYiText.requestFocus();
                }
                return false;
            }
        });




        star360CSBaiPingHengZiDingYi = view.findViewById(R.id.star360CSBaiPingHengZiDingYi);


        star360CSBtnReset= view.findViewById(R.id.star360CSBtnReset);
        // reSet only switches the mode and white-balance buttons. Calling the mode click handler
        // afterwards also resets the wheels and saves. That handler ignores its View argument, so
        // passing null is fine.
        star360CSBtnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSet();

                onAnywhereCSEVModeZiDongBaoGuangClick(null);
            }
        });


        // Each wheel starts at index 0 until setData runs. Only onWheelItemSelected triggers
        // save(). onWheelItemChanged only logs.
        wheelviewAnyWhereEV.setItems(EVList);
        wheelviewAnyWhereEV.selectIndex(0);

        wheelviewAnyWhereEV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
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
        wheelviewAnyWhereISO.setItems(ISOList);
        wheelviewAnyWhereISO.selectIndex(0);
        wheelviewAnyWhereISO.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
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
        wheelviewAnyWhereKM.setItems(KMList);
        wheelviewAnyWhereKM.selectIndex(0);
        wheelviewAnyWhereKM.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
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



        // After a one-second wait, the work is posted to the UI thread. updateKMForMode runs first
        // so the KM wheel holds KMList before setData selects a KM index from KMListValue.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateKMForMode();
                            setData();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();



        // 异步等待: 未关闭WS且仍连接时每2秒轮询一次
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!((Star360Activity)mActivity).notCloseWS && app.Prirevia360StarWSM.isConnect){
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } // end while
            }
        }).start();


        // When notZh is set, every visible label is replaced with its gt() lookup, and the mode
        // texts shrink to size 7 and the mode label to 11.
        if(app.Prirevia360StarPM.notZh) {

            star360CSLblEVMode.setText(app.Prirevia360StarPM.gt("曝光模式"));
            star360CSLblEVMode.setTextSize(11);
            star360CSEVModeZiDongBaoGuang.setText(app.Prirevia360StarPM.gt("自动曝光"));
            star360CSEVModeZiDongBaoGuang.setTextSize(7);

            star360CSEVModeKuaiMenYouXian.setText(app.Prirevia360StarPM.gt("快门优先"));
            star360CSEVModeKuaiMenYouXian.setTextSize(7);

            star360CSEVModeISOYouXian.setText(app.Prirevia360StarPM.gt("ISO优先"));
            star360CSEVModeISOYouXian.setTextSize(7);

            star360CSEVModeShouDongBaoGuang.setText(app.Prirevia360StarPM.gt("手动曝光"));
            star360CSEVModeShouDongBaoGuang.setTextSize(7);




            star360CSLblKuaiMenSuDu.setText(app.Prirevia360StarPM.gt("快门速度"));
            star360CSLblBaiPingHeng.setText(app.Prirevia360StarPM.gt("白平衡"));


            star360CSISODiyu.setText(app.Prirevia360StarPM.gt("低于"));
            star360CSISOSuoding.setText(app.Prirevia360StarPM.gt("锁定"));
            star360CSKuaiMenSuDuKuaiyu.setText(app.Prirevia360StarPM.gt("快于"));
            star360CSKuaiMenSuDuSuoding.setText(app.Prirevia360StarPM.gt("锁定"));

            star360CSBtnReset.setText(app.Prirevia360StarPM.gt("重置"));


        }




        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is an Activity. Later casts in this class further assume it is a
        // Star360Activity.
        mActivity = (Activity) context;
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreateView. setEVMode, getEVAndWB and the
     * click handlers read their isSelected() state.
     */
    @BindView(R.id.star360CSEVModeZiDongBaoGuang)
    Button star360CSEVModeZiDongBaoGuang;

    @BindView(R.id.star360CSEVModeKuaiMenYouXian)
    Button star360CSEVModeKuaiMenYouXian;

    @BindView(R.id.star360CSEVModeISOYouXian)
    Button star360CSEVModeISOYouXian;

    @BindView(R.id.star360CSEVModeShouDongBaoGuang)
    Button star360CSEVModeShouDongBaoGuang;


    @BindView(R.id.star360CSEVMode)
    ConstraintLayout star360CSEVMode;
    @BindView(R.id.star360CSLblEV)
    TextView star360CSLblEV;
    @BindView(R.id.star360CSLblEVMode)
    TextView star360CSLblEVMode;

    @BindView(R.id.star360CSLblISO)
    TextView star360CSLblISO;

    @BindView(R.id.star360CSLblKuaiMenSuDu)
    TextView star360CSLblKuaiMenSuDu;

    @BindView(R.id.star360CSEV)
    ConstraintLayout star360CSEV;


    @BindView(R.id.star360CSISO2)
    ConstraintLayout star360CSISO2;

    @BindView(R.id.star360CSKuaiMenSuDu2)
    ConstraintLayout star360CSKuaiMenSuDu2;



    /**
     *
     * @return 返回button的tag
     */
    public String setEVMode(Button btn) {
        star360CSEVModeZiDongBaoGuang.setSelected(false);
        star360CSEVModeKuaiMenYouXian.setSelected(false);
        star360CSEVModeISOYouXian.setSelected(false);
        star360CSEVModeShouDongBaoGuang.setSelected(false);

        star360CSEVModeZiDongBaoGuang.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel) );
        star360CSEVModeKuaiMenYouXian.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel) );
        star360CSEVModeISOYouXian.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel) );
        star360CSEVModeShouDongBaoGuang.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel) );

        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        btn.setSelected(true);

        // Base label texts are restored here first, so switching modes does not leave an override
        // from the previous mode.
        star360CSLblISO.setText(app.Prirevia360StarPM.gt("ISO"));
        star360CSLblKuaiMenSuDu.setText(app.Prirevia360StarPM.gt("快门速度"));

        if (star360CSEVModeZiDongBaoGuang.isSelected()) {
            star360CSEV.setVisibility(View.VISIBLE);
            star360CSISO2.setVisibility(View.VISIBLE);
            star360CSKuaiMenSuDu2.setVisibility(View.VISIBLE);

            star360CSLblISO.setText(app.Prirevia360StarPM.gt("ISO上限"));
            star360CSLblKuaiMenSuDu.setText(app.Prirevia360StarPM.gt("快门下限"));
        } else if (star360CSEVModeISOYouXian.isSelected()) {
            star360CSEV.setVisibility(View.VISIBLE);
            star360CSISO2.setVisibility(View.VISIBLE);
            star360CSKuaiMenSuDu2.setVisibility(View.GONE);

        } else if (star360CSEVModeKuaiMenYouXian.isSelected()) {
            star360CSEV.setVisibility(View.VISIBLE);
            star360CSISO2.setVisibility(View.VISIBLE);
            star360CSKuaiMenSuDu2.setVisibility(View.VISIBLE);

            star360CSLblISO.setText(app.Prirevia360StarPM.gt("ISO上限"));
        } else if (star360CSEVModeShouDongBaoGuang.isSelected()) {
            star360CSEV.setVisibility(View.GONE);
            star360CSISO2.setVisibility(View.VISIBLE);
            star360CSKuaiMenSuDu2.setVisibility(View.VISIBLE);

        }

        return btn.getTag().toString();
    }

    /**
     *
     * @return 返回button的tag
     */
    public String setISO(Button btn){
        star360CSISODiyu.setSelected(false);
        star360CSISOSuoding.setSelected(false);

        star360CSISODiyu.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel) );
        star360CSISOSuoding.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel) );

        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel) );


        btn.setSelected(true);
        return btn.getTag().toString();
    }

    /**
     *
     * @return 返回button的tag
     */
    public String setKM(Button btn)  {
        star360CSKuaiMenSuDuKuaiyu.setSelected(false);
        star360CSKuaiMenSuDuSuoding.setSelected(false);

        star360CSKuaiMenSuDuKuaiyu.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel) );
        star360CSKuaiMenSuDuSuoding.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel) );

        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));

        btn.setSelected(true);
        return btn.getTag().toString();
    }

    /**
     *
     * @return 返回button的tag
     */
    public String setWhiteBalance(Button btn)  {
        star360CSBaiPingHengZidong.setSelected(false);
        star360CSBaiPingHengBaiChiDeng.setSelected(false);
        star360CSBaiPingHengRiguang.setSelected(false);
        star360CSBaiPingHengYingGuangDeng.setSelected(false);
        star360CSBaiPingHengYintian.setSelected(false);
        star360CSBaiPingHengShowdong.setSelected(false);

        star360CSBaiPingHengZidong.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidongl) );
        star360CSBaiPingHengBaiChiDeng.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_baichidengl) );
        star360CSBaiPingHengRiguang.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_riguangl) );
        star360CSBaiPingHengYingGuangDeng.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yingguangdengl) );
        star360CSBaiPingHengYintian.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yintianl) );
        star360CSBaiPingHengShowdong.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_shoudongl) );

        String tag_name = btn.getTag().toString();

        switch (tag_name) {
            case "star360_btn_shoudong":
                btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_shoudong) );

                break;
            case "star360_btn_baichideng":
                btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_baichideng) );

                break;
            case "star360_btn_riguang":
                btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_riguang) );

                break;
            case "star360_btn_yingguangdeng":
                btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yingguangdeng) );

                break;
            case "star360_btn_yintian":
                btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yintian) );

                break;
            case "star360_btn_zidong":
                btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidong) );

                break;

            default:
                break;
        }


        btn.setSelected(true);

        // The custom-value row is visible only while Showdong is the selected button, so picking
        // any preset hides it again.
        if (star360CSBaiPingHengShowdong.isSelected()) {

            star360CSBaiPingHengZiDingYi.setVisibility(View.VISIBLE);
        } else {
            star360CSBaiPingHengZiDingYi.setVisibility(View.GONE);
        }
        return btn.getTag().toString();
    }




    /**
     * Copies app.Prirevia360StarPM.star360WSIq into the controls and does nothing when it is null.
     * Each stored number is mapped back to a wheel index by searching the matching *Value list.
     * When no entry matches, -1 is passed to selectIndex.
     */
    public void setData() {



        if(app.Prirevia360StarPM.star360WSIq!=null)
        {

            Star360WSIq star360WSIq = app.Prirevia360StarPM.star360WSIq;
            // 设置EV

            Integer exposure_ev = star360WSIq.getExposure_ev();


            int setEVOK = -1;
            for (int i = 0; i < EVListValue.size(); i+=1) {
                if(EVListValue.get(i).intValue()==exposure_ev.intValue()){
                    setEVOK = i;
                    break;
                }
            }
            wheelviewAnyWhereEV.selectIndex(setEVOK);



            // Unequal ISO min and max select the Diyu button. Equal values select Suoding.
            if(star360WSIq.getExposure_iso_max()!=star360WSIq.getExposure_iso_min()) {
                setISO(star360CSISODiyu);
            } else {
                setISO(star360CSISOSuoding);
            }

            // 设置ISO
            Integer exposure_iso_max = star360WSIq.getExposure_iso_max();

            int setISOOK = -1;
            for (int i = 0; i < ISOListValue.size(); i+=1) {
                if(ISOListValue.get(i).intValue()==exposure_iso_max.intValue()){
                    setISOOK = i;
                    break;
                }
            }
            wheelviewAnyWhereISO.selectIndex(setISOOK);



            // The shutter pair chooses between Kuaiyu (unequal) and Suoding (equal) in the same
            // way.
            if(star360WSIq.getExposure_shutter_max()!=star360WSIq.getExposure_shutter_min()) {
                setKM(star360CSKuaiMenSuDuKuaiyu);
            } else {
                setKM(star360CSKuaiMenSuDuSuoding);
            }
            // 设置快门
            Integer exposure_shutter_max = star360WSIq.getExposure_shutter_max();


            int setKMOK = -1;

            // The index is looked up in KMListValue whatever the play state. This lines up with
            // the wheel because updateKMForMode has just put KMList into it.
            List<String> tKMList = new ArrayList<>();
            List<Integer> tKMListValue = KMListValue;

            for (int i = 0; i < tKMListValue.size(); i+=1) {
                if(tKMListValue.get(i).intValue()==exposure_shutter_max.intValue()){
                    setKMOK = i;
                    break;
                }
            }
            wheelviewAnyWhereKM.selectIndex(setKMOK);


            // 曝光模式
            if(star360WSIq.getExposure_iso_max()!=star360WSIq.getExposure_iso_min()) {
                if(star360WSIq.getExposure_shutter_max()!=star360WSIq.getExposure_shutter_min()) {
                    setEVMode(star360CSEVModeZiDongBaoGuang);
                } else {
                    setEVMode(star360CSEVModeKuaiMenYouXian);
                }
            } else {
                if(star360WSIq.getExposure_shutter_max()!=star360WSIq.getExposure_shutter_min()) {
                    setEVMode(star360CSEVModeISOYouXian);
                } else {
                    setEVMode(star360CSEVModeShouDongBaoGuang);
                }
            }





            // 白平衡
            if(star360WSIq.getWhitebalance_colortemp_max()!= star360WSIq.getWhitebalance_colortemp_min()) {
                setWhiteBalance(star360CSBaiPingHengZidong);
            } else {

                Integer whitebalance_colortemp_min = star360WSIq.getWhitebalance_colortemp_min();
                switch (whitebalance_colortemp_min) {
                    case 3000:
                        setWhiteBalance(star360CSBaiPingHengBaiChiDeng);
                        break;
                    case 4200:
                        setWhiteBalance(star360CSBaiPingHengYingGuangDeng);
                        break;
                    case 4800:
                        setWhiteBalance(star360CSBaiPingHengRiguang);
                        break;
                    case 6000:
                        setWhiteBalance(star360CSBaiPingHengYintian);
                        break;
                    default:
                        setWhiteBalance(star360CSBaiPingHengShowdong);
                        star360CSBaiPingHengZiDingYiText.setText(star360WSIq.getWhitebalance_colortemp_min() + "");
                        break;
                } // end switch
            } // end if

        } // end if


    }






    /**
     * Fills star360WSIq from the controls. Each wheel's shown label is found in its label list and
     * converted through the value list. A label missing from the searched list leaves the index at
     * -1, and the get then throws an IndexOutOfBoundsException, which save() catches and logs.
     */
    public void getEVAndWB(Star360WSIq star360WSIq)
    {

        int setEVOK = -1;
        String tEV = wheelviewAnyWhereEV.getItems().get(wheelviewAnyWhereEV.getSelectedPosition());
        for (int i = 0; i < EVList.size(); i+=1) {
            if(EVList.get(i).equals(tEV)){
                setEVOK = i;
                break;
            }
        }
        Integer xtEV = EVListValue.get(setEVOK);

        int setISOOK = -1;
        String tISO = wheelviewAnyWhereISO.getItems().get(wheelviewAnyWhereISO.getSelectedPosition());
        for (int i = 0; i < ISOList.size(); i+=1) {
            if(ISOList.get(i).equals(tISO)){
                setISOOK = i;
                break;
            }
        }
        Integer xtISO = ISOListValue.get(setISOOK);


        int setKMOK = -1;
        String tKM = wheelviewAnyWhereKM.getItems().get(wheelviewAnyWhereKM.getSelectedPosition());
        List<String> tKMList = new ArrayList<>();
        List<Integer> tKMListValue = new ArrayList<>();

        // In the "photo" or "dng" play state, the KM label is looked up in the longer photo list.
        // For example, "1/30" is found at index 4 and gives 33333, the same value KMList gives at
        // index 0. "1/2" gives 500000 only in that state.
        if(app.Prirevia360StarPM.curPlayButtonState.equals("photo")||
                app.Prirevia360StarPM.curPlayButtonState.equals("dng")) {
            tKMList = KMPhotoList;
            tKMListValue = KMPhotoListValue;
        } else {
            tKMList = KMList;
            tKMListValue = KMListValue;
        }



        for (int i = 0; i < tKMList.size(); i+=1) {
            if(tKMList.get(i).equals(tKM)){
                setKMOK = i;
                break;
            }
        }
        Integer xtKM = tKMListValue.get(setKMOK);



        // 默认值(自动曝光): ISO 100~所选值, 快门 125~所选值
        Integer tAutoISOMin = 100;
        // Starting ranges, which the mode branches below narrow. The ISO range runs from 100 up to
        // the wheel value. The KM range runs from 125 up to the wheel value.
        Integer tAutoISOMax = xtISO;

        Integer tAutoKMMin = 125;
        Integer tAutoKMMax = xtKM;




        // Mode rules. ISOYouXian fixes ISO at the wheel value and opens KM from 125 to 33000.
        // KuaiMenYouXian fixes KM at the wheel value. ShouDongBaoGuang fixes both. For example,
        // ISOYouXian with ISO "400" and KM "1/100" writes ISO 400..400 and KM 125..33000.
        if(star360CSEVModeZiDongBaoGuang.isSelected()) {
            // 自动曝光使用默认值
        } else if(star360CSEVModeISOYouXian.isSelected()) {
            tAutoISOMin = xtISO;

            tAutoKMMax = 33000;
        } else if(star360CSEVModeKuaiMenYouXian.isSelected()) {
            tAutoKMMin = xtKM;
        } else if(star360CSEVModeShouDongBaoGuang.isSelected()) {
            tAutoISOMin = xtISO;

            tAutoKMMin = xtKM;
        }




        star360WSIq.setExposure_ev(xtEV);
        star360WSIq.setExposure_iso_min(tAutoISOMin);
        star360WSIq.setExposure_iso_max(tAutoISOMax);
        star360WSIq.setExposure_shutter_min(tAutoKMMin);
        star360WSIq.setExposure_shutter_max(tAutoKMMax);


        // Preset buttons write equal min and max values. Zidong writes the open range 1000..10000,
        // which setData reads back as Zidong because min differs from max.
        if (star360CSBaiPingHengZidong.isSelected()) {
            star360WSIq.setWhitebalance_colortemp_min(1000);
            star360WSIq.setWhitebalance_colortemp_max(10000);
        } else if (star360CSBaiPingHengYingGuangDeng.isSelected()) {
            star360WSIq.setWhitebalance_colortemp_min(4200);
            star360WSIq.setWhitebalance_colortemp_max(4200);
        } else if (star360CSBaiPingHengBaiChiDeng.isSelected()) {
            star360WSIq.setWhitebalance_colortemp_min(3000);
            star360WSIq.setWhitebalance_colortemp_max(3000);
        } else if (star360CSBaiPingHengRiguang.isSelected()) {
            star360WSIq.setWhitebalance_colortemp_min(4800);
            star360WSIq.setWhitebalance_colortemp_max(4800);
        } else if (star360CSBaiPingHengYintian.isSelected()) {
            star360WSIq.setWhitebalance_colortemp_min(6000);
            star360WSIq.setWhitebalance_colortemp_max(6000);
        } else if (star360CSBaiPingHengShowdong.isSelected()) {
            // Uses the custom text as both bounds. Empty or non-numeric text throws
            // NumberFormatException, and save()'s catch then skips setIq for that call.
            int temp = Integer.parseInt(star360CSBaiPingHengZiDingYiText.getText().toString().trim());
            star360WSIq.setWhitebalance_colortemp_min(temp);
            star360WSIq.setWhitebalance_colortemp_max(temp);
        }

        Log.d("getdata", "getEVAndWB: " + JSON.toJSONString(star360WSIq));
    }


    /**
     * Changes only button selection, labels and visibility. It moves no wheel and does not save by
     * itself.
     */
    public void reSet() {
        setEVMode(star360CSEVModeZiDongBaoGuang);
        setWhiteBalance(star360CSBaiPingHengZidong);
    }

    /**
     * These two loading calls assume the host activity is a Star360Activity and forward to its
     * loading indicator.
     */
    public void showParentLoading(){
        ((Star360Activity)mActivity).showLoading();
    }
    public void hideParentLoading(){
        ((Star360Activity)mActivity).hideLoading();
    }


    /**
     * Runs on a new thread each time. If another save still holds the lock, tryLock fails and this
     * call is dropped without retry. Otherwise it builds a fresh Star360WSIq from the controls and
     * hands it to setIq. The 100 ms sleep keeps the lock held, so saves fired within that window
     * are also dropped. finally releases the lock and hides the loading indicator even after an
     * exception.
     */
    public void save() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                if(lock.tryLock()){
                    try {
                        showParentLoading();
                        Star360WSIq star360WSIq = new Star360WSIq();
                        getEVAndWB(star360WSIq);
                        app.Prirevia360StarPM.setIq(star360WSIq);

                        Thread.sleep(100);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                }// end if use lock
            }
        }).start();
    }

    // 快门改为1/200
    public void saveEvForZengWen() {
        // 曝光
        setEVMode(star360CSEVModeZiDongBaoGuang);
        // Puts the mode and wheels into the ZiDongBaoGuang defaults, then moves the KM wheel to
        // "1/200" below.
        setDefEVZiDongBaoGuang();



        // Looks up "1/200" in the list the shutter wheel holds; kmPos stays 0 if it is
        // absent.
        List<String> tKMList = new ArrayList<>();
        if(app.Prirevia360StarPM.curPlayButtonState.equals("photo")||
                app.Prirevia360StarPM.curPlayButtonState.equals("dng")) {
            tKMList = wheelviewAnyWhereKM.getItems();
        } else {
            tKMList = KMList;
        }
        int kmPos = 0;
        for (int i = 0; i < tKMList.size(); i+=1) {
            if(tKMList.get(i).equals("1/200")){
                kmPos = i;
                break;
            }
        }
        wheelviewAnyWhereKM.selectIndex(kmPos);





        // The worker takes the same lock as save(). It shows the loading indicator for two 100 ms
        // sleeps and releases the lock. It builds no Star360WSIq and does not call setIq.
        new Thread(new Runnable() {
            @Override
            public void run() {

                if(lock.tryLock()){
                    try {
                        showParentLoading();
                        Thread.sleep(100);
                        Thread.sleep(100);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    } finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                }// end if use lock
            }
        }).start();
    }

    /**
     * Selects "1/30". That label is index 0 in KMList and index 4 when the wheel holds the photo
     * list. If the label is not found, kmPos stays 0.
     */
    public void setDefKM() {
        List<String> tKMList = new ArrayList<>();
        if(app.Prirevia360StarPM.curPlayButtonState.equals("photo")||
                app.Prirevia360StarPM.curPlayButtonState.equals("dng")) {
            tKMList = wheelviewAnyWhereKM.getItems();
        } else {
            tKMList = KMList;
        }
        int kmPos = 0;
        for (int i = 0; i < tKMList.size(); i+=1) {
            if(tKMList.get(i).equals("1/30")){
                kmPos = i;
                break;
            }
        }
        wheelviewAnyWhereKM.selectIndex(kmPos);
    }

    /**
     * EV index 5 is the "0" label and ISO index 12 is "1600". The KM wheel goes to "1/30" through
     * setDefKM.
     */
    public void setDefEVZiDongBaoGuang() {
        // 曝光
        wheelviewAnyWhereEV.selectIndex(5);

        // ISO
        wheelviewAnyWhereISO.selectIndex(12);

        setDefKM();
    }

    /**
     * Sets the same EV, ISO and KM defaults as setDefEVZiDongBaoGuang.
     */
    public void setDefEVKuaiMenYouXian() {
        // 曝光
        wheelviewAnyWhereEV.selectIndex(5);

        // ISO
        wheelviewAnyWhereISO.selectIndex(12);

        setDefKM();
    }

    /**
     * EV goes to "0" and ISO to index 0 ("100"). The KM wheel keeps its current position.
     */
    public void setDefEVISOYouXian() {
        // 曝光
        wheelviewAnyWhereEV.selectIndex(5);

        // ISO
        wheelviewAnyWhereISO.selectIndex(0);
    }

    /**
     * ISO goes to "100" and KM to "1/30". The EV wheel is left where it is.
     */
    public void setDefEVShouDongBaoGuang() {
        // ISO
        wheelviewAnyWhereISO.selectIndex(0);

        setDefKM();

    }


    // 获取之前存的值
    private String oldText;

    /**
     * Must be called before keyBoardHide. If it has not been, oldText is null, equals returns
     * false, and keyBoardHide always saves.
     */
    public void keyBoardShow(){
        oldText = star360CSBaiPingHengZiDingYiText.getText().toString();
    }

    /**
     * Empty text is replaced with "6000" before the comparison. That setText also passes through
     * the range watcher, which leaves "6000" as is. save() runs only when the final text differs
     * from the snapshot, so closing the keyboard without an edit pushes nothing.
     */
    public void keyBoardHide() {

        if(star360CSBaiPingHengZiDingYiText.getText().toString().trim().equals("")) {
            star360CSBaiPingHengZiDingYiText.setText("6000");
        }


        star360CSBaiPingHengZiDingYiText.clearFocus();
        if(
                !star360CSBaiPingHengZiDingYiText.getText().toString().equals(oldText)
        ) {
            save();
        }

    }




}
