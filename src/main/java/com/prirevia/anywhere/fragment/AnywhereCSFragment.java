/*
 * Shows and edits a camera's exposure and white-balance settings, and sends every change to the
 * device through app.PM. The controls are three wheels (EV, ISO, shutter), four mode buttons that
 * decide which of ISO and shutter are pinned, two button pairs for ISO and shutter, and six
 * white-balance buttons with a custom-value field. Each user change calls save(), which reads the
 * widgets through getEV and getWB into request objects and sends them on a background thread,
 * guarded by one shared lock. On load, a delayed thread swaps the shutter list to match
 * app.PM.curPlayButtonState and fills the widgets from app.PM's stored settings via setData. A
 * second thread polls exposure every two seconds into a label on the host activity. Label lists
 * and value lists are parallel by index, and the shutter wheel must hold the list that matches the
 * capture state, or lookups fail.
 */
package com.prirevia.anywhere.fragment;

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
import com.prirevia.anywhere.mainactivity.AnyWhereActivity;
import com.prirevia.prirevia360star.obj.LowUpLimit;
import com.prirevia.prirevia360star.obj.WSExposureInfo;
import com.prirevia.prirevia360star.obj.WSSetExposure;
import com.prirevia.prirevia360star.obj.WSSetExposureParams;
import com.prirevia.prirevia360star.obj.WSSetWhiteBalance;
import com.prirevia.prirevia360star.otherview.WheelView;
import com.prirevia.anywhere.tool.NonReentrantLock;

import java.util.ArrayList;
import java.util.List;

/**
 * The host must be an AnyWhereActivity, because the loading, polling and keyboard paths cast
 * mActivity to it.
 */
public class AnywhereCSFragment extends Fragment {
    /**
     * Assigned in onCreateView; it gives access to app.PM (device settings and state), app.WSM
     * (connection flag) and app.CurrentCam.
     */
    CustomApplication app;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so every later use
     * sees a non-null activity.
     */
    protected Activity mActivity;

    @BindView(R.id.anywhereCSLblEVMode)
    TextView anywhereCSLblEVMode;
    @BindView(R.id.anywhereCSEVModeZiDongBaoGuang)
    Button anywhereCSEVModeZiDongBaoGuang;
    @BindView(R.id.anywhereCSEVModeKuaiMenYouXian)
    Button anywhereCSEVModeKuaiMenYouXian;
    @BindView(R.id.anywhereCSEVModeISOYouXian)
    Button anywhereCSEVModeISOYouXian;
    @BindView(R.id.anywhereCSEVModeShouDongBaoGuang)
    Button anywhereCSEVModeShouDongBaoGuang;
    @BindView(R.id.anywhereCSEVMode)
    ConstraintLayout anywhereCSEVMode;
    @BindView(R.id.anywhereCSLblEV)
    TextView anywhereCSLblEV;
    @BindView(R.id.anywhereCSEV)
    ConstraintLayout anywhereCSEV;
    @BindView(R.id.anywhereCSLblISO)
    TextView anywhereCSLblISO;
    @BindView(R.id.anywhereCSISO2)
    ConstraintLayout anywhereCSISO2;
    @BindView(R.id.anywhereCSLblKuaiMenSuDu)
    TextView anywhereCSLblKuaiMenSuDu;
    @BindView(R.id.anywhereCSKuaiMenSuDu2)
    ConstraintLayout anywhereCSKuaiMenSuDu2;

    /**
     * Looked up by findViewById in onCreateView rather than bound by ButterKnife; the EV wheel
     * only ever holds EVList and the ISO wheel only ISOList, while the shutter wheel switches
     * between KMList and KMPhotoList.
     */
    WheelView wheelviewAnyWhereEV;
    WheelView wheelviewAnyWhereISO;
    WheelView wheelviewAnyWhereKM;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public AnywhereCSFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go in a Bundle so the platform can restore them when it recreates the fragment;
     * onCreate reads them back.
     */
    public static AnywhereCSFragment newInstance(String param1, String param2) {
        AnywhereCSFragment fragment = new AnywhereCSFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Each label list pairs by index with the value list below it: the wheels show labels, and the
     * device gets the values at the same index.
     */
    List<String> EVList;
    List<Integer> EVListValue;
    List<String> ISOList;
    List<Integer> ISOListValue;
    List<String> KMList;
    List<Integer> KMListValue;
    List<String> KMPhotoList;
    List<Integer> KMPhotoListValue;

    /**
     * Swaps the shutter wheel between the video list (25 entries) and the photo list (29 entries)
     * and keeps the same shutter label selected if it exists in the new list. Call it on the UI
     * thread whenever curPlayButtonState may have changed, and before setData or getEV read the
     * wheel.
     */
    public void updateKMForMode() {
        // The wheel's item spacing is saved here and written back after setItems, so the spacing
        // after the swap stays what it was before.
        float old = wheelviewAnyWhereKM.mIntervalDis;
        {
            // The label is read before the swap so it can be searched for in the new list; a label
            // is kept even when its index moves.
            String kmStr = wheelviewAnyWhereKM.getItems().get(wheelviewAnyWhereKM.getSelectedPosition());
            // Index 0 exists in both lists, so the selection stays in range while the items
            // change.
            wheelviewAnyWhereKM.selectIndex(0);
            int selectValue = 0;
            // "photo" and "dng" use the longer list with four slower speeds in front; any other
            // state uses KMList.
            if (app.PM.curPlayButtonState.equals("photo") || app.PM.curPlayButtonState.equals("dng")) {
                wheelviewAnyWhereKM.setItems(KMPhotoList);
                for (int i = 0; i < KMPhotoList.size(); i++) {
                    if (KMPhotoList.get(i).equals(kmStr)) {
                        selectValue = i;
                        break;
                    }
                }
            } else {
                wheelviewAnyWhereKM.setItems(KMList);
                for (int i = 0; i < KMList.size(); i++) {
                    if (KMList.get(i).equals(kmStr)) {
                        selectValue = i;
                        break;
                    }
                }
            }
            // If the old label is missing from the new list, selectValue stays 0, so the wheel
            // lands on the first entry. For example, "1/4" selected in photo mode falls back to
            // "1/30" in video mode, and "1/200" moves from index 12 to index 8.
            wheelviewAnyWhereKM.selectIndex(selectValue);
            wheelviewAnyWhereKM.mIntervalDis = old;
            wheelviewAnyWhereKM.postInvalidate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mActivity is already set here because onAttach ran first.
        app = (CustomApplication) mActivity.getApplication();
        View v = inflater.inflate(R.layout.fragment_anywhere_cs, container, false);

        // Binds the @BindView fields and the @OnClick mode handlers; the Button and EditText
        // fields declared further down are not annotated and are filled by findViewById below.
        ButterKnife.bind(this, v);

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

        // Paired by index with EVList: "-5" maps to 1, "0" (index 5) maps to 46, and "5" maps to
        // 150; getEV sends these values and setData looks them up.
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

        {
            if (app.CurrentCam.isStarLight()) {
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
        }

        // ISOList and ISOListValue hold the same 18 numbers in the same order, so index 12 is
        // "1600" in both.
        ISOList = new ArrayList<>();
        ISOList.add("100");

        ISOList.add("125");
        ISOList.add("160");
        ISOList.add("200");
        ISOList.add("320");
        ISOList.add("350");

        {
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
        }

        ISOListValue = new ArrayList<>();
        {
            ISOListValue.add(100);

            ISOListValue.add(125);
            ISOListValue.add(160);
            ISOListValue.add(200);
            ISOListValue.add(320);
            ISOListValue.add(350);

            {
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
            }
        }

        // 25 shutter labels from "1/30" down to "1/8000"; KMListValue below has 25 values in the
        // same order.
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


        {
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
        }

        // Paired by index with KMList; for example, index 8 is "1/200" and 5000.
        KMListValue = new ArrayList<>();
        KMListValue.add(33333);
        KMListValue.add(25000);
        KMListValue.add(20000);
        KMListValue.add(16666);
        KMListValue.add(12500);
        KMListValue.add(10000);

        {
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
        }

        KMPhotoList = new ArrayList<>();
        KMPhotoList.add("1/2");
        KMPhotoList.add("1/4");
        KMPhotoList.add("1/8");
        KMPhotoList.add("1/16");
        // The photo list is four slower entries followed by all of KMList, so KMList index i sits
        // at index i + 4 here.
        KMPhotoList.addAll(KMList);

        KMPhotoListValue = new ArrayList<>();
        KMPhotoListValue.add(500000);//1/2
        KMPhotoListValue.add(250000);//1/4
        KMPhotoListValue.add(125000);//1/8
        KMPhotoListValue.add(62500);//1/16

        // Appending KMListValue after the four photo-only values keeps the same i + 4 offset, so
        // both photo lists stay paired by index.
        KMPhotoListValue.addAll(KMListValue);


        wheelviewAnyWhereEV = v.findViewById(R.id.wheelviewAnyWhereEV);
        wheelviewAnyWhereISO = v.findViewById(R.id.wheelviewAnyWhereISO);
        wheelviewAnyWhereKM = v.findViewById(R.id.wheelviewAnyWhereKM);
        anywhereCSLblBaiPingHeng = v.findViewById(R.id.anywhereCSLblBaiPingHeng);

        anywhereCSISODiyu = v.findViewById(R.id.anywhereCSISODiyu);
        anywhereCSISOSuoding = v.findViewById(R.id.anywhereCSISOSuoding);
        anywhereCSKuaiMenSuDuKuaiyu = v.findViewById(R.id.anywhereCSKuaiMenSuDuKuaiyu);
        anywhereCSKuaiMenSuDuSuoding = v.findViewById(R.id.anywhereCSKuaiMenSuDuSuoding);

        {
            // These two ISO buttons and the two shutter buttons below change only highlight and
            // selection before saving. getEV never reads them; the ISO and shutter ranges come
            // from the mode buttons alone.
            anywhereCSISODiyu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setISO((Button) v);
                    save();
                }
            });

            anywhereCSISOSuoding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setISO((Button) v);
                    save();
                }
            });

            anywhereCSKuaiMenSuDuKuaiyu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setKM((Button) v);
                    save();
                }
            });

            anywhereCSKuaiMenSuDuSuoding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setKM((Button) v);
                    save();
                }
            });

        }

        anywhereCSBaiPingHengZidong = v.findViewById(R.id.anywhereCSBaiPingHengZidong);
        anywhereCSBaiPingHengBaiChiDeng = v.findViewById(R.id.anywhereCSBaiPingHengBaiChiDeng);
        anywhereCSBaiPingHengRiguang = v.findViewById(R.id.anywhereCSBaiPingHengRiguang);
        anywhereCSBaiPingHengYingGuangDeng = v.findViewById(R.id.anywhereCSBaiPingHengYingGuangDeng);
        anywhereCSBaiPingHengYintian = v.findViewById(R.id.anywhereCSBaiPingHengYintian);
        anywhereCSBaiPingHengShowdong = v.findViewById(R.id.anywhereCSBaiPingHengShowdong);

        {
            // Each white-balance button highlights itself through setWhiteBalance and then saves;
            // getWB later picks the value by checking which button is selected.
            anywhereCSBaiPingHengZidong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setWhiteBalance(((Button) v));
                    save();
                }
            });

            anywhereCSBaiPingHengBaiChiDeng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setWhiteBalance(((Button) v));
                    save();
                }
            });

            anywhereCSBaiPingHengRiguang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setWhiteBalance(((Button) v));
                    save();
                }
            });

            anywhereCSBaiPingHengYingGuangDeng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setWhiteBalance(((Button) v));
                    save();
                }
            });

            anywhereCSBaiPingHengYintian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setWhiteBalance(((Button) v));
                    save();
                }
            });

            anywhereCSBaiPingHengShowdong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setWhiteBalance(((Button) v));
                    save();
                }
            });
        }

        anywhereCSBaiPingHengZiDingYiText = v.findViewById(R.id.anywhereCSBaiPingHengZiDingYiText);
        // Keeps the custom white-balance field as an integer between 1 and 10000 while it is
        // typed.
        anywhereCSBaiPingHengZiDingYiText.addTextChangedListener(new TextWatcher() {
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
                // An empty or blank field is left alone here, so the user can clear it while
                // typing; keyBoardHide fills in a value later.
                if (!anywhereCSBaiPingHengZiDingYiText.getText().toString().trim().equals("")) {
                    try {
                        int wi = Integer.parseInt(anywhereCSBaiPingHengZiDingYiText.getText().toString().trim());
                        // setText inside afterTextChanged runs this watcher again, and the second
                        // pass sees an in-range value and stops. For example, "12000" becomes
                        // "10000", then 10000 passes both checks; "0" or "-5" becomes "1".
                        if (wi > 10000) {
                            anywhereCSBaiPingHengZiDingYiText.setText("10000");
                        }
                        if (wi < 1) {
                            anywhereCSBaiPingHengZiDingYiText.setText("1");
                        }
                    } catch (NumberFormatException nfe) {
                        System.out.println(nfe);
                        anywhereCSBaiPingHengZiDingYiText.setText("80");
                    }
                }
            }
        });
        anywhereCSBaiPingHengZiDingYiText.setOnTouchListener(new View.OnTouchListener() {
            // The counter lives in this listener and is never reset. A tap delivers a down event
            // and an up event, so requestFocus runs on the up event of the first tap and never
            // again.
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;

                if (touch_flag == 2) {
                    anywhereCSBaiPingHengZiDingYiText.requestFocus();
                }
                // Returning false lets the EditText still handle the touch itself, such as placing
                // the cursor.
                return false;
            }
        });

        anywhereCSBaiPingHengZiDingYi = v.findViewById(R.id.anywhereCSBaiPingHengZiDingYi);
        anywhereCSBtnReset = v.findViewById(R.id.anywhereCSBtnReset);
        // reSet alone neither sends anything nor resets the wheels, so the handler then runs the
        // ZiDongBaoGuang mode click. That click selects the same mode again, applies its default
        // wheel positions and saves; the null view is fine because the handler ignores it.
        anywhereCSBtnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSet();
                onAnywhereCSEVModeZiDongBaoGuangClick(null);
            }
        });


        // 设置EV滚动
        {
            // Each wheel starts at index 0 until setData or a mode default moves it.
            wheelviewAnyWhereEV.setItems(EVList);
            wheelviewAnyWhereEV.selectIndex(0);
            wheelviewAnyWhereEV.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onWheelItemSelected(WheelView view, int position) {
                    Log.d("滑动选中", "onWheelItemSelected: " + view.getItems().get(position));
                    // Only onWheelItemSelected saves; onWheelItemChanged, which fires while
                    // scrolling, only logs, so a fling sends one request rather than one per item.
                    save();
                }

                @Override
                public void onWheelItemChanged(WheelView view, int position) {
                    Log.d("滑动选中", "onWheelItemChanged: " + view.getItems().get(position));
                }
            });
        }


        // 设置ISO滚动
        {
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
        }

        // 设置KM滚动
        {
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
        }


        // 载入后更新快门速度滚轮的列表，并按当前状态回填数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits one second, then asks app.PM.currentState(); the controls are filled
                    // only when it returns true, and otherwise the failure is just logged.
                    Thread.sleep(1000);
                    if (app.PM.currentState()) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The shutter list must be swapped first, because setData looks up
                                // the stored shutter value in the list chosen by
                                // curPlayButtonState and selects that index on this wheel.
                                updateKMForMode();
                                // 自动 上拉 到 数据状态 如果 state 拿不到 就不 上拉
                                setData();
                            }
                        });
                    } else {
                        Log.d("获得当前状态", "run:失败 ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Polls the device's current exposure and shows EV and ISO on the host activity's label.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop keeps running while the activity's notCloseWS flag is false; when the
                // flag becomes true the thread ends.
                while (!((AnyWhereActivity) mActivity).notCloseWS) {
                    // Also ends the thread as soon as app.WSM reports no connection; after that,
                    // nothing in this fragment restarts polling.
                    if (!app.WSM.isConnect) {
                        return;
                    }

                    try {
                        // The sleep comes before each query, so the first reading appears about
                        // two seconds after the view is created.
                        Thread.sleep(2000);

                        // A null result only logs, and the loop carries on to the next two-second
                        // cycle.
                        WSExposureInfo info = app.PM.queryExposure();
                        if (info != null) {
                            String shutter = "";
                            {
                                int shutterValue = info.getCurrentshuttervalue();
                                int index = -1;
                                for (int i = 0; i < KMListValue.size(); i++) {
                                    int id = KMListValue.get(i);
                                    if (id == shutterValue) {
                                        index = i;
                                        break;
                                    }
                                }

                                if (index == -1) {
                                    shutter = "" + info.getCurrentshuttervalue();
                                } else {
                                    shutter = KMList.get(index);
                                }

                                shutter = "" + info.getCurrentshuttervalue();
                            }


                            final String finfo = String.format("EV:%d　ISO:%d", info.getCurrentexposurevalues(), info.getCurrentisovalue(), shutter);
                            // The label belongs to the activity's view hierarchy, so it is written
                            // on the UI thread.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((AnyWhereActivity) mActivity).anywhereMainLblCSInfo.setText(finfo);
                                }
                            });
                        } else {
                            Log.d("获得当前状态", "run:失败 ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();


        {
            // Only when app.PM.notZh is true are the labels replaced through app.PM.gt and shrunk
            // to smaller text sizes; otherwise the layout's own text stays.
            if (app.PM.notZh) {
                anywhereCSLblEVMode.setText(app.PM.gt("曝光模式"));
                anywhereCSLblEVMode.setTextSize(11);
                anywhereCSEVModeZiDongBaoGuang.setText(app.PM.gt("自动曝光"));
                anywhereCSEVModeZiDongBaoGuang.setTextSize(7);
                anywhereCSEVModeKuaiMenYouXian.setText(app.PM.gt("快门优先"));
                anywhereCSEVModeKuaiMenYouXian.setTextSize(7);
                anywhereCSEVModeISOYouXian.setText(app.PM.gt("ISO优先"));
                anywhereCSEVModeISOYouXian.setTextSize(7);
                anywhereCSEVModeShouDongBaoGuang.setText(app.PM.gt("手动曝光"));
                anywhereCSEVModeShouDongBaoGuang.setTextSize(7);
                anywhereCSLblKuaiMenSuDu.setText(app.PM.gt("快门速度"));
                anywhereCSLblBaiPingHeng.setText(app.PM.gt("白平衡"));
                anywhereCSISODiyu.setText(app.PM.gt("低于"));
                anywhereCSISOSuoding.setText(app.PM.gt("锁定"));
                anywhereCSKuaiMenSuDuKuaiyu.setText(app.PM.gt("快于"));
                anywhereCSKuaiMenSuDuSuoding.setText(app.PM.gt("锁定"));
                anywhereCSBtnReset.setText(app.PM.gt("重置"));
            }
        }

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * Makes b the only selected mode button and then sets which rows show and how they are
     * labelled. Returns b's tag, so b must be one of the four mode buttons and must carry a tag in
     * the layout.
     */
    public String setEVMode(Button b) {
        anywhereCSEVModeZiDongBaoGuang.setSelected(false);
        anywhereCSEVModeKuaiMenYouXian.setSelected(false);
        anywhereCSEVModeISOYouXian.setSelected(false);
        anywhereCSEVModeShouDongBaoGuang.setSelected(false);
        anywhereCSEVModeZiDongBaoGuang.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereCSEVModeKuaiMenYouXian.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereCSEVModeISOYouXian.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereCSEVModeShouDongBaoGuang.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        b.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        b.setSelected(true);

        // Labels are reset to their plain form first, so a mode that does not override them never
        // keeps the wording of the previous mode.
        anywhereCSLblISO.setText(app.PM.gt("ISO"));
        anywhereCSLblKuaiMenSuDu.setText(app.PM.gt("快门速度"));

        // ZiDongBaoGuang shows all three rows and labels ISO and shutter as limits. ISOYouXian
        // hides the shutter row, KuaiMenYouXian shows all three with an ISO limit label, and
        // ShouDongBaoGuang hides the EV row.
        if (anywhereCSEVModeZiDongBaoGuang.isSelected()) {
            anywhereCSEV.setVisibility(View.VISIBLE);
            anywhereCSISO2.setVisibility(View.VISIBLE);
            anywhereCSKuaiMenSuDu2.setVisibility(View.VISIBLE);

            anywhereCSLblISO.setText(app.PM.gt("ISO上限"));
            anywhereCSLblKuaiMenSuDu.setText(app.PM.gt("快门下限"));
        } else if (anywhereCSEVModeISOYouXian.isSelected()) {
            anywhereCSEV.setVisibility(View.VISIBLE);
            anywhereCSISO2.setVisibility(View.VISIBLE);
            anywhereCSKuaiMenSuDu2.setVisibility(View.GONE);
        } else if (anywhereCSEVModeKuaiMenYouXian.isSelected()) {
            anywhereCSEV.setVisibility(View.VISIBLE);
            anywhereCSISO2.setVisibility(View.VISIBLE);
            anywhereCSKuaiMenSuDu2.setVisibility(View.VISIBLE);

            anywhereCSLblISO.setText(app.PM.gt("ISO上限"));
        } else if (anywhereCSEVModeShouDongBaoGuang.isSelected()) {
            anywhereCSEV.setVisibility(View.GONE);
            anywhereCSISO2.setVisibility(View.VISIBLE);
            anywhereCSKuaiMenSuDu2.setVisibility(View.VISIBLE);
        }
        return b.getTag().toString();
    }

    @OnClick(R.id.anywhereCSEVModeZiDongBaoGuang)
    public void onAnywhereCSEVModeZiDongBaoGuangClick(View v) {
        setEVMode(anywhereCSEVModeZiDongBaoGuang);
        setDefEVZiDongBaoGuang();
        save();
    }

    @OnClick(R.id.anywhereCSEVModeKuaiMenYouXian)
    public void onAnywhereCSEVModeKuaiMenYouXianClick(View v) {
        setEVMode(anywhereCSEVModeKuaiMenYouXian);
        setDefEVKuaiMenYouXian();
        save();
    }

    @OnClick(R.id.anywhereCSEVModeISOYouXian)
    public void onAnywhereCSEVModeISOYouXianClick(View v) {
        setEVMode(anywhereCSEVModeISOYouXian);
        setDefEVISOYouXian();
        save();
    }


    @OnClick(R.id.anywhereCSEVModeShouDongBaoGuang)
    public void onAnywhereCSEVModeShouDongBaoGuangClick(View v) {
        setEVMode(anywhereCSEVModeShouDongBaoGuang);
        setDefEVShouDongBaoGuang();
        save();
    }

    Button anywhereCSISODiyu;
    Button anywhereCSISOSuoding;

    /**
     * Makes b the only highlighted ISO button and returns its tag; setData calls it to show
     * whether the stored ISO range is open or fixed.
     */
    public String setISO(Button b) {
        anywhereCSISODiyu.setSelected(false);
        anywhereCSISOSuoding.setSelected(false);
        anywhereCSISODiyu.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereCSISOSuoding.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        b.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        b.setSelected(true);
        return b.getTag().toString();
    }

    Button anywhereCSKuaiMenSuDuKuaiyu;
    Button anywhereCSKuaiMenSuDuSuoding;

    /**
     * Shutter twin of setISO, used the same way by setData for the stored shutter range.
     */
    public String setKM(Button b) {
        anywhereCSKuaiMenSuDuKuaiyu.setSelected(false);
        anywhereCSKuaiMenSuDuSuoding.setSelected(false);
        anywhereCSKuaiMenSuDuKuaiyu.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        anywhereCSKuaiMenSuDuSuoding.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_unsel));
        b.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corners_btn_sel));
        b.setSelected(true);
        return b.getTag().toString();
    }

    Button anywhereCSBaiPingHengZidong;
    Button anywhereCSBaiPingHengBaiChiDeng;
    Button anywhereCSBaiPingHengRiguang;
    Button anywhereCSBaiPingHengYingGuangDeng;
    Button anywhereCSBaiPingHengYintian;
    Button anywhereCSBaiPingHengShowdong;
    EditText anywhereCSBaiPingHengZiDingYiText;
    ConstraintLayout anywhereCSBaiPingHengZiDingYi;
    TextView anywhereCSLblBaiPingHeng;
    Button anywhereCSBtnReset;

    /**
     * Makes b the only selected white-balance button, gives it the drawable named by its tag and
     * shows the custom-value panel only for anywhereCSBaiPingHengShowdong. Each button is first
     * reset to its drawable with the "l" suffix; a tag missing from the switch leaves b selected
     * but still drawn with that reset drawable.
     */
    public String setWhiteBalance(Button b) {
        anywhereCSBaiPingHengZidong.setSelected(false);
        anywhereCSBaiPingHengBaiChiDeng.setSelected(false);
        anywhereCSBaiPingHengRiguang.setSelected(false);
        anywhereCSBaiPingHengYingGuangDeng.setSelected(false);
        anywhereCSBaiPingHengYintian.setSelected(false);
        anywhereCSBaiPingHengShowdong.setSelected(false);
        anywhereCSBaiPingHengZidong.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidongl));
        anywhereCSBaiPingHengBaiChiDeng.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_baichidengl));
        anywhereCSBaiPingHengRiguang.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_riguangl));
        anywhereCSBaiPingHengYingGuangDeng.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yingguangdengl));
        anywhereCSBaiPingHengYintian.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yintianl));
        anywhereCSBaiPingHengShowdong.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_shoudongl));

        switch (b.getTag().toString()) {
            case "anywhere_btn_zidong":
                b.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_zidong));
                break;
            case "anywhere_btn_baichideng":
                b.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_baichideng));
                break;
            case "anywhere_btn_riguang":
                b.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_riguang));
                break;
            case "anywhere_btn_yingguangdeng":
                b.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yingguangdeng));
                break;
            case "anywhere_btn_yintian":
                b.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_yintian));
                break;
            case "anywhere_btn_shoudong":
                b.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.anywhere_btn_shoudong));
                break;
        }
        b.setSelected(true);


        // The custom-value field matters only for this button, since getWB reads the text only in
        // that case.
        if (anywhereCSBaiPingHengShowdong.isSelected()) {
            anywhereCSBaiPingHengZiDingYi.setVisibility(View.VISIBLE);
        } else {
            anywhereCSBaiPingHengZiDingYi.setVisibility(View.GONE);
        }

        return b.getTag().toString();
    }


    /**
     * Copies app.PM's stored exposure and white balance into the widgets without sending anything.
     * Values not found in the lists leave the matching wheel where it was. Must run on the UI
     * thread, with the shutter list already matching curPlayButtonState.
     */
    public void setData() {
        if (app.PM.mExposure != null) {
            WSSetExposureParams data = app.PM.mExposure;
            {
                {
                    int index = -1;
                    int value = data.getExposurevalues();
                    for (int i = 0; i < EVListValue.size(); i++) {
                        int v = EVListValue.get(i);
                        if (v == value) {
                            index = i;
                            break;
                        }
                    }
                    // EV is matched by value, so a stored 46 selects index 5, the "0" label.
                    if (index != -1) wheelviewAnyWhereEV.selectIndex(index);
                }

                {
                    // An open ISO range (upper != lower) highlights anywhereCSISODiyu, and a fixed
                    // one highlights anywhereCSISOSuoding.
                    if (data.getIso().getUpperlimit() != data.getIso().getLowerlimit()) {
                        setISO(anywhereCSISODiyu);
                    } else {
                        setISO(anywhereCSISOSuoding);
                    }

                    {
                        int index = -1;
                        // The wheel is positioned from the upper limit, the same bound getEV fills
                        // from the wheel.
                        int isoValue = data.getIso().getUpperlimit();
                        for (int i = 0; i < ISOListValue.size(); i++) {
                            int v = ISOListValue.get(i);
                            if (v == isoValue) {
                                index = i;
                                break;
                            }
                        }
                        if (index != -1) wheelviewAnyWhereISO.selectIndex(index);
                    }
                }

                {
                    if (data.getShutter().getUpperlimit() != data.getShutter().getLowerlimit()) {
                        setKM(anywhereCSKuaiMenSuDuKuaiyu);
                    } else {
                        setKM(anywhereCSKuaiMenSuDuSuoding);
                    }

                    {
                        int index = -1;
                        int shutterValue = data.getShutter().getUpperlimit();
                        List<Integer> kmUse = new ArrayList<>();

                        // The value list must match the list the shutter wheel holds, so the index
                        // found here points at the same label; in photo states, 5000 gives index
                        // 12, otherwise 8.
                        if (app.PM.curPlayButtonState.equals("photo") || app.PM.curPlayButtonState.equals("dng")) {
                            kmUse = KMPhotoListValue;
                        } else {
                            kmUse = KMListValue;
                        }
                        for (int i = 0; i < kmUse.size(); i++) {
                            int v = kmUse.get(i);
                            if (v == shutterValue) {
                                index = i;
                                break;
                            }
                        }

                        if (index != -1) wheelviewAnyWhereKM.selectIndex(index);
                    }
                }

                {
                    // The mode comes from which ranges are fixed: both fixed gives
                    // ShouDongBaoGuang, ISO only gives ISOYouXian, shutter only gives
                    // KuaiMenYouXian, and neither gives ZiDongBaoGuang. This is the reverse of the
                    // pinning in getEV.
                    if (data.getIso().getUpperlimit() == data.getIso().getLowerlimit()) {
                        if (data.getShutter().getUpperlimit() == data.getShutter().getLowerlimit()) {
                            setEVMode(anywhereCSEVModeShouDongBaoGuang);
                        } else {
                            setEVMode(anywhereCSEVModeISOYouXian);
                        }
                    } else {
                        if (data.getShutter().getUpperlimit() == data.getShutter().getLowerlimit()) {
                            setEVMode(anywhereCSEVModeKuaiMenYouXian);
                        } else {
                            setEVMode(anywhereCSEVModeZiDongBaoGuang);
                        }
                    }
                }
            }
        }


        // The white-balance check runs even when no exposure is stored; each part of setData
        // depends only on its own field.
        if (app.PM.mWhiteBalance != null) {
            LowUpLimit data = app.PM.mWhiteBalance;

            // Any open range counts as automatic, not only the 1 to 10000 range that getWB sends.
            if (data.getUpperlimit() != data.getLowerlimit()) {
                setWhiteBalance(anywhereCSBaiPingHengZidong);
            } else {
                {
                    // A fixed value is matched against the four presets that getWB sends, so a
                    // round trip selects the same button.
                    switch (data.getLowerlimit()) {
                        case 3000:
                            setWhiteBalance(anywhereCSBaiPingHengBaiChiDeng);
                            break;
                        case 4200:
                            setWhiteBalance(anywhereCSBaiPingHengYingGuangDeng);
                            break;
                        case 4800:
                            setWhiteBalance(anywhereCSBaiPingHengRiguang);
                            break;
                        case 6000:
                            setWhiteBalance(anywhereCSBaiPingHengYintian);
                            break;
                        // Any other fixed value selects the custom button and writes the number
                        // into the field, which the watcher then clamps to 1 to 10000.
                        default:
                            setWhiteBalance(anywhereCSBaiPingHengShowdong);
                            anywhereCSBaiPingHengZiDingYiText.setText(data.getLowerlimit() + "");
                            break;
                    }
                }
            }
        }
    }

    /**
     * Fills wsSetExposure's params from the wheels and the selected mode: it turns each wheel's
     * label back into its paired value and then pins the bounds the mode fixes. The shutter
     * wheel's current label must exist in the list chosen by curPlayButtonState, which
     * updateKMForMode keeps true.
     */
    public void getEV(WSSetExposure wsSetExposure) {

        //1.EV
        int exposurevalues = 0;
        if (true) {
            String item = wheelviewAnyWhereEV.getItems().get(wheelviewAnyWhereEV.getSelectedPosition());
            int index = -1;
            for (int i = 0; i < EVList.size(); i++) {
                String v = EVList.get(i);
                if (v.equals(item)) {
                    index = i;
                    break;
                }
            }
            // The label came from EVList, which the EV wheel always holds, so the index points at
            // its paired value.
            exposurevalues = EVListValue.get(index);
        }

        //2.ISO
        int isoValueLower = 100;
        int isoValueUpper = 100;
        if (true) {
            String item = wheelviewAnyWhereISO.getItems().get(wheelviewAnyWhereISO.getSelectedPosition());
            int index = -1;
            for (int i = 0; i < ISOList.size(); i++) {
                String v = ISOList.get(i);
                if (v.equals(item)) {
                    index = i;
                    break;
                }
            }
            isoValueUpper = ISOListValue.get(index);
        }

        //3.KM
        int KMLower = 125;
        // Likewise the shutter lower bound stays 125 unless pinned; ZiDongBaoGuang with "1/200" in
        // video mode sends 125 to 5000.
        int KMUpper = 125;
        if (true) {
            String item = wheelviewAnyWhereKM.getItems().get(wheelviewAnyWhereKM.getSelectedPosition());
            int index = -1;

            List<String> kmUse = new ArrayList<>();

            List<Integer> kmValueUse = new ArrayList<>();

            // The label and value lists are chosen together so that the label index and the value
            // index refer to the same speed.
            if (app.PM.curPlayButtonState.equals("photo") || app.PM.curPlayButtonState.equals("dng")) {
                kmUse = KMPhotoList;
                kmValueUse = KMPhotoListValue;
            } else {
                kmUse = KMList;
                kmValueUse = KMListValue;
            }
            for (int i = 0; i < kmUse.size(); i++) {
                String v = kmUse.get(i);
                if (v.equals(item)) {
                    index = i;
                    break;
                }
            }
            KMUpper = kmValueUse.get(index);
        }

        // Pinning copies the upper bound down: ISOYouXian with ISO "1600" sends 1600 to 1600, and
        // ShouDongBaoGuang pins both ISO and shutter. With no mode button selected, both ranges
        // stay open, as in ZiDongBaoGuang.
        if (anywhereCSEVModeZiDongBaoGuang.isSelected()) {
            //描述：无
        } else if (anywhereCSEVModeISOYouXian.isSelected()) {
            //描述：固定ISO
            isoValueLower = isoValueUpper;
        } else if (anywhereCSEVModeKuaiMenYouXian.isSelected()) {
            //描述：固定快门
            KMLower = KMUpper;
        } else if (anywhereCSEVModeShouDongBaoGuang.isSelected()) {
            //描述：固定ISO 固定快门
            KMLower = KMUpper;
            isoValueLower = isoValueUpper;
        }

        // Mutates the caller's object in place; save and saveEvForZengWen then hand it to
        // app.PM.setExposure.
        wsSetExposure.getParams().setExposurevalues(exposurevalues);
        wsSetExposure.getParams().setIso(new LowUpLimit(isoValueLower, isoValueUpper));
        wsSetExposure.getParams().setShutter(new LowUpLimit(KMLower, KMUpper));

        Log.d("getdata", "getEV: " + JSON.toJSONString(wsSetExposure));
    }

    /**
     * Only resets highlights and visibility: it moves no wheel and sends nothing.
     */
    public void reSet() {
        setEVMode(anywhereCSEVModeZiDongBaoGuang);
        setWhiteBalance(anywhereCSBaiPingHengZidong);
    }

    /**
     * Sets wsSetWB's params from the selected white-balance button: automatic sends the range 1 to
     * 10000 and each preset sends a fixed value. If no button is selected, params are left unset.
     */
    public void getWB(WSSetWhiteBalance wsSetWB) {
        if (anywhereCSBaiPingHengZidong.isSelected()) {
            wsSetWB.setParams(new LowUpLimit(1, 10000));
        } else if (anywhereCSBaiPingHengYingGuangDeng.isSelected()) {
            wsSetWB.setParams(new LowUpLimit(4200, 4200));
        } else if (anywhereCSBaiPingHengBaiChiDeng.isSelected()) {
            wsSetWB.setParams(new LowUpLimit(3000, 3000));
        } else if (anywhereCSBaiPingHengRiguang.isSelected()) {
            wsSetWB.setParams(new LowUpLimit(4800, 4800));
        } else if (anywhereCSBaiPingHengYintian.isSelected()) {
            wsSetWB.setParams(new LowUpLimit(6000, 6000));
        } else if (anywhereCSBaiPingHengShowdong.isSelected()) {
            // The custom value is parsed from the field. Empty text makes parseInt throw, and
            // save's catch then drops both requests, because getWB runs before either one is sent.
            int value = Integer.parseInt(anywhereCSBaiPingHengZiDingYiText.getText().toString().trim());
            wsSetWB.setParams(new LowUpLimit(value, value));
        }

        Log.d("getdata", "getWB: " + JSON.toJSONString(wsSetWB));
    }

    // 设置内调整到加载图标
    public void showParentLoading() {
        // Called from the save worker threads, so it depends on the activity's showLoading and
        // hideLoading.
        AnyWhereActivity a = (AnyWhereActivity) mActivity;
        a.showLoading();
    }

    // 取消设置内调整到的加载图标
    public void hideParentLoading() {
        AnyWhereActivity a = (AnyWhereActivity) mActivity;
        a.hideLoading();
    }

    /**
     * Shared by save and saveEvForZengWen, so only one send runs at a time.
     */
    private NonReentrantLock lock = new NonReentrantLock();

    /**
     * Sends the whole exposure and white-balance state built from the widgets. If a send is
     * already running, tryLock fails and this call does nothing, so a rapid burst of changes may
     * leave the last change unsent.
     */
    public void save() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        showParentLoading();

                        WSSetExposure ws1 = new WSSetExposure();
                        // Both requests are built before either is sent, so a failure while
                        // building one means neither is sent.
                        getEV(ws1);
                        WSSetWhiteBalance ws2 = new WSSetWhiteBalance();
                        getWB(ws2);

                        app.PM.setExposure(ws1);
                        app.PM.setWhiteBalance(ws2);

                        // The loading indicator stays up at least 100 ms after the second send
                        // returns.
                        Thread.sleep(100);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");

                    } finally {
                        // Unlocking in finally frees the lock even when building or sending
                        // throws, so later saves are not blocked.
                        lock.unlock();
                        hideParentLoading();
                    }
                }
            }
        }).start();
    }

    /**
     * Switches to ZiDongBaoGuang with its default EV and ISO, moves the shutter wheel to "1/200",
     * and sends only the exposure. White balance is left untouched on the device.
     */
    public void saveEvForZengWen() {
        setEVMode(anywhereCSEVModeZiDongBaoGuang);
        setDefEVZiDongBaoGuang();
        List<String> kmUse = new ArrayList<>();

        if (app.PM.curPlayButtonState.equals("photo") || app.PM.curPlayButtonState.equals("dng")) {
            kmUse = KMPhotoList;
        } else {
            kmUse = KMList;
        }
        int index = 0;
        for (int i = 0; i < kmUse.size(); i++) {
            String v = kmUse.get(i);
            // "1/200" is index 8 in KMList and 12 in KMPhotoList; if it were absent, index would
            // stay 0.
            if (v.equals("1/200")) {
                index = i;
                break;
            }
        }
        wheelviewAnyWhereKM.selectIndex(index);


        // Uses the same lock as save, so it is dropped when a save is in flight, and it also
        // blocks saves while it runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (lock.tryLock()) {
                    try {
                        showParentLoading();

                        // The widgets are read after the 100 ms pause, and getEV sees the mode and
                        // wheel positions set above.
                        Thread.sleep(100);
                        WSSetExposure ws1 = new WSSetExposure();
                        getEV(ws1);
                        app.PM.setExposure(ws1);

                        Thread.sleep(100);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");

                    } finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                }
            }
        }).start();
    }


    /**
     * Index 5 of EVList is "0" and index 12 of ISOList is "1600"; the shutter wheel is not moved.
     */
    public void setDefEVZiDongBaoGuang() {
        wheelviewAnyWhereEV.selectIndex(5);
        wheelviewAnyWhereISO.selectIndex(12);
    }

    /**
     * Selects "1/30", which is index 0 in the video list and index 4 in the photo list.
     */
    public void setDefKM() {
        List<String> kmUse = new ArrayList<>();

        if (app.PM.curPlayButtonState.equals("photo") || app.PM.curPlayButtonState.equals("dng")) {
            kmUse = KMPhotoList;
        } else {
            kmUse = KMList;
        }
        int index = 0;
        for (int i = 0; i < kmUse.size(); i++) {
            String v = kmUse.get(i);
            if (v.equals("1/30")) {
                index = i;
                break;
            }
        }
        wheelviewAnyWhereKM.selectIndex(index);
    }

    /**
     * The same EV and ISO defaults as ZiDongBaoGuang, plus the shutter reset to "1/30".
     */
    public void setDefEVKuaiMenYouXian() {
        wheelviewAnyWhereEV.selectIndex(5);
        wheelviewAnyWhereISO.selectIndex(12);
        setDefKM();
    }

    /**
     * ISO index 0 is "100"; EV goes to "0" and the shutter wheel is not moved.
     */
    public void setDefEVISOYouXian() {
        wheelviewAnyWhereEV.selectIndex(5);
        wheelviewAnyWhereISO.selectIndex(0);
    }

    /**
     * ISO goes to "100" and the shutter to "1/30"; the EV row is hidden in this mode and keeps its
     * position.
     */
    public void setDefEVShouDongBaoGuang() {
        wheelviewAnyWhereISO.selectIndex(0);
        setDefKM();
    }

    //键盘显示了
    public void keyBoardShow() {
        // Records the field's text when the keyboard opens, so keyBoardHide can tell whether
        // anything changed.
        oldText = anywhereCSBaiPingHengZiDingYiText.getText().toString();
    }

    /**
     * Null until keyBoardShow first runs; in that case any text after hiding counts as changed.
     */
    private String oldText;

    //键盘不显示了
    public void keyBoardHide() {
        // A field left empty is filled with "6000", so getWB can parse it on the next save.
        if (anywhereCSBaiPingHengZiDingYiText.getText().toString().trim().equals("")) {
            anywhereCSBaiPingHengZiDingYiText.setText("6000");
        }
        anywhereCSBaiPingHengZiDingYiText.clearFocus();
        // Saves only on a real change; for example, "5000" cleared to empty becomes "6000", which
        // differs, so it saves.
        if (!anywhereCSBaiPingHengZiDingYiText.getText().toString().equals(oldText)) {
            save();
        }
    }
}
