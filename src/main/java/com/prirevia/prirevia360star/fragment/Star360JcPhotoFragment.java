/*
 * Builds a photo-settings panel in which sets of buttons act as single-choice groups, with each
 * choice held in the View's selected flag, and turns that state into a WSPhoto that is sent to the
 * camera through app.Prirevia360StarPM. onCreateView finds the views, wires the listeners and
 * applies default choices. It then starts bindUI on a worker thread, which queries the camera and
 * passes the answer to setData to copy it back into the buttons. Choosing a mode, format,
 * stitching, resolution or template runs updateUi, which shows or hides dependent rows and
 * switches the interval wheel between the jpeg and dng lists; getData reads the same flags back.
 * save, saveSharpness and savePPS each send their part on a new thread, guarded by the shared
 * lock, while the parent Star360Activity shows its loading state.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.tool.NonReentrantLock;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.prirevia360star.obj.WSPhoto;
import com.prirevia.prirevia360star.obj.WSImageParam;
import com.prirevia.prirevia360star.obj.CSConfig;
import com.prirevia.prirevia360star.obj.WSSetExposure;
import com.prirevia.prirevia360star.obj.WSSetGPSConfig;
import com.prirevia.prirevia360star.obj.WSSetGPSEnable;
import com.prirevia.prirevia360star.obj.WSSetImageCaptureImageParam;
import com.prirevia.prirevia360star.obj.WSSetPPSConfig;
import com.prirevia.prirevia360star.obj.WSSetPPSEnable;
import com.prirevia.prirevia360star.obj.WSSetWhiteBalance;
import com.prirevia.prirevia360star.otherview.LiveModeAutoLocateHorizontalView;
import com.prirevia.prirevia360star.otherview.LiveModeListAdapter;
import com.prirevia.prirevia360star.otherview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class Star360JcPhotoFragment extends Fragment {
    private CustomApplication app;

    /**
     * Set in onAttach. onCreateView, every set* method (for drawables) and the parent-activity
     * wrappers use it, so none of them may run before the fragment is attached.
     */
    protected Activity mActivity;
    ConstraintLayout star360PhotoMain;
    /**
     * Full-panel overlay. onCreateView raises it above its siblings, showLoading makes it visible
     * and hideLoading removes it.
     */
    View star360PhotoZheZhao;
    Button star360PhotoMoShiPhoto;
    Button star360PhotoMoShiAutop;
    Button star360PhotoMoShiDNG10;
    Button star360PhotoPaiSheChangJing0;
    Button star360PhotoPaiSheChangJing1;
    Button star360PhotoPaiSheChangJing2;
    Button star360PhotoPaiSheChangJing3;
    Button star360PhotoTuXiangGeShiJPEG;
    Button star360PhotoTuXiangGeShiDNG;
    Button star360PhotoJiNeiPinJieKaiqi;
    Button star360PhotoJiNeiPinJieGuanbi;

    Button star360PhotoFenBianLv8K;
    Button star360PhotoFenBianLv6K;
    Button star360PhotoFenBianLv4K;
    ImageButton star360PhotoBtnMixSteadyAlert;

    ConstraintLayout star360PhotoTuXiangGeShi;
    ConstraintLayout star360PhotoJiNeiPinJie;
    ConstraintLayout star360PhotoPaiSheJianGe;
    ConstraintLayout star360PhotoPaiSheJianGeZiDingYi;

    WheelView mWheelView2;
    ConstraintLayout star360PhotoTest;


    EditText star360PhotoPaiSheJianGeZiDingYiText;

    LinearLayout star360PhotoSet;
    TextView star360PhotoLblPaiSheChangJing;
    TextView star360PhotoLblMoShi;
    TextView star360PhotoLblTuXiangGeShi;
    TextView star360PhotoLblJiNeiPinJie;
    TextView star360PhotoLblFenBianLv;
    TextView star360PhotoLblSharpness;
    TextView star360PhotoLblPaishejiange;

    /**
     * Parallel lists: the label at index k pairs with the value at index k. Positive values go
     * with fractional labels (5 for "1/5s") and negative values with whole seconds (-3 for "3s").
     * The last entry is the custom one, and getData reads the text field for it instead of its
     * value.
     */
    List<String> jpegPSJGList;
    List<Integer> jpegPSJGListValue;
    List<String> dngPSJGList;
    List<Integer> dngPSJGListValue;

    /**
     * Always points at either the jpeg pair or the dng pair, never a copy. updateUi switches it.
     * getData and setData search it, so it has to match the items mWheelView2 is showing.
     */
    List<String> nowPSJGList;
    List<Integer> nowPSJGListValue;

    Button star360PhotoSharpnessKaiqi;
    Button star360PhotoSharpnessGuanbi;
    Button star360PhotoMixSteadyKaiqi;
    Button star360PhotoMixSteadyGuanbi;

    ConstraintLayout star360PhotoMixSteady;
    ConstraintLayout star360PhotoSharpness;
    TextView star360PhotoLblMixSteady;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    ConstraintLayout star360PhotoPPS,star360PhotoBoTeLv,star360PhotoTongBuFangXiang;

    Button star360PhotoPPSKaiqi;
    Button star360PhotoPPSGuanbi;

    Button star360PhotoTongBuFangXiangQian;
    Button star360PhotoTongBuFangXiangHou;

    TextView star360PhotoLblBoTeLv,star360PhotoLblTongBuFangXiang;

    /**
     * The order here is the index used by star360PhotoBoTeLvSelect. savePPS parses the entry at
     * lastSelectPos, and setBoTeLv maps a value back to its index.
     */
    List<String> PhotoBoTeLvList;

    List<String> PhotoBoTeLvListValue;

    LiveModeAutoLocateHorizontalView star360PhotoBoTeLvSelect;

    public Star360JcPhotoFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle. onCreate reads them back, and the Bundle
     * survives the fragment being recreated.
     */
    public static Star360JcPhotoFragment newInstance(String param1, String param2) {
        Star360JcPhotoFragment fragment = new Star360JcPhotoFragment();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onAttach has already run by this point in the fragment lifecycle, so mActivity is set
        // and its Application can be cast to CustomApplication.
        app = (CustomApplication) (mActivity.getApplication());
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.star360_fragment_star360_jc_photo, container, false);


        star360PhotoLblBoTeLv=view.findViewById(R.id.star360PhotoLblBoTeLv);
        star360PhotoMixSteady=view.findViewById(R.id.star360PhotoMixSteady);
        star360PhotoBtnMixSteadyAlert=view.findViewById(R.id.star360PhotoBtnMixSteadyAlert);
        star360PhotoBtnMixSteadyAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Star360Activity)mActivity).showAnywhereZengWenAlert();
            }
        });
        star360PhotoLblMixSteady=view.findViewById(R.id.star360PhotoLblMixSteady);
        star360PhotoMixSteadyKaiqi=view.findViewById(R.id.star360PhotoMixSteadyKaiqi);
        star360PhotoMixSteadyGuanbi=view.findViewById(R.id.star360PhotoMixSteadyGuanbi);
        star360PhotoSharpnessKaiqi=view.findViewById(R.id.star360PhotoSharpnessKaiqi);
        star360PhotoSharpnessGuanbi=view.findViewById(R.id.star360PhotoSharpnessGuanbi);
        star360PhotoSharpness=view.findViewById(R.id.star360PhotoSharpness);
        star360PhotoMain=view.findViewById(R.id.star360PhotoMain);

        star360PhotoZheZhao=view.findViewById(R.id.star360PhotoZheZhao);
        star360PhotoSet=view.findViewById(R.id.star360PhotoSet);
        // Raises the overlay above the other children of star360PhotoMain so that, once
        // showLoading makes it visible, it covers the controls.
        star360PhotoMain.bringChildToFront(star360PhotoZheZhao);
        star360PhotoMoShiPhoto=view.findViewById(R.id.star360PhotoMoShiPhoto);
        star360PhotoMoShiAutop=view.findViewById(R.id.star360PhotoMoShiAutop);
        star360PhotoMoShiDNG10=view.findViewById(R.id.star360PhotoMoShiDNG10);
        star360PhotoTuXiangGeShiJPEG=view.findViewById(R.id.star360PhotoTuXiangGeShiJPEG);
        star360PhotoTuXiangGeShiDNG=view.findViewById(R.id.star360PhotoTuXiangGeShiDNG);
        star360PhotoJiNeiPinJieKaiqi=view.findViewById(R.id.star360PhotoJiNeiPinJieKaiqi);
        star360PhotoJiNeiPinJieGuanbi=view.findViewById(R.id.star360PhotoJiNeiPinJieGuanbi);
        star360PhotoFenBianLv8K=view.findViewById(R.id.star360PhotoFenBianLv8K);
        star360PhotoFenBianLv6K=view.findViewById(R.id.star360PhotoFenBianLv6K);
        star360PhotoFenBianLv4K=view.findViewById(R.id.star360PhotoFenBianLv4K);

        star360PhotoLblPaiSheChangJing=view.findViewById(R.id.star360PhotoLblPaiSheChangJing);
        star360PhotoLblMoShi=view.findViewById(R.id.star360PhotoLblMoShi);
        star360PhotoLblTuXiangGeShi=view.findViewById(R.id.star360PhotoLblTuXiangGeShi);
        star360PhotoLblJiNeiPinJie=view.findViewById(R.id.star360PhotoLblJiNeiPinJie);
        star360PhotoLblFenBianLv=view.findViewById(R.id.star360PhotoLblFenBianLv);
        star360PhotoLblSharpness=view.findViewById(R.id.star360PhotoLblSharpness);
        star360PhotoLblPaishejiange=view.findViewById(R.id.star360PhotoLblPaishejiange);

        star360PhotoPaiSheChangJing0=view.findViewById(R.id.star360PhotoPaiSheChangJing0);
        star360PhotoPaiSheChangJing1=view.findViewById(R.id.star360PhotoPaiSheChangJing1);
        star360PhotoPaiSheChangJing2=view.findViewById(R.id.star360PhotoPaiSheChangJing2);
        star360PhotoPaiSheChangJing3=view.findViewById(R.id.star360PhotoPaiSheChangJing3);


        // All four template buttons stay hidden, but the default at the end of this method still
        // selects button 0, so getData always has a template tag to send.
        star360PhotoPaiSheChangJing0.setVisibility(View.GONE);
        star360PhotoPaiSheChangJing1.setVisibility(View.GONE);
        star360PhotoPaiSheChangJing2.setVisibility(View.GONE);
        star360PhotoPaiSheChangJing3.setVisibility(View.GONE);

        star360PhotoTuXiangGeShi=view.findViewById(R.id.star360PhotoTuXiangGeShi);
        star360PhotoJiNeiPinJie=view.findViewById(R.id.star360PhotoJiNeiPinJie);
        star360PhotoPaiSheJianGe=view.findViewById(R.id.star360PhotoPaiSheJianGe);
        star360PhotoPaiSheJianGeZiDingYi=view.findViewById(R.id.star360PhotoPaiSheJianGeZiDingYi);
        star360PhotoPaiSheJianGeZiDingYiText=view.findViewById(R.id.star360PhotoPaiSheJianGeZiDingYiText);


        // Keeps the custom-interval field parseable. getData later calls Integer.parseInt on this
        // text, and an unparseable value there would make the save fail.
        star360PhotoPaiSheJianGeZiDingYiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("text事件","beforeTextChanged: ");
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("text事件","onTextChanged: ");
            }
            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("text事件","afterTextChanged: "+editable.toString());
                // Blank text is left as is here; keyBoardHide fills it in. Any other text that
                // Integer.parseInt rejects, such as "12a" or "99999999999" (past int range), is
                // replaced with "90".
                if(!star360PhotoPaiSheJianGeZiDingYiText.getText().toString().trim().equals("")) {
                    try {
                        Integer.parseInt(star360PhotoPaiSheJianGeZiDingYiText.getText().toString());

                    } catch (NumberFormatException e) {
                        System.out.println(e);
                        // setText fires afterTextChanged again, but "90" parses, so the watcher
                        // settles after one extra pass.
                        star360PhotoPaiSheJianGeZiDingYiText.setText("90");
                    }
                }
            }
        });
        star360PhotoPaiSheJianGeZiDingYiText.setOnTouchListener(new View.OnTouchListener() {
            // Counts every touch event this listener receives. The listener object is created
            // once, so the explicit requestFocus below happens only on the second event it ever
            // sees.
            int touch_flag=0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if(touch_flag==2){
                    star360PhotoPaiSheJianGeZiDingYiText.requestFocus();
                }
                // Returning false lets the EditText handle the event normally, including its own
                // focus and cursor handling.
                return false;
            }
        });
        star360PhotoPaiSheJianGeZiDingYiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // setMoshi updates the selected flags and runs updateUi before save starts. Because save's
        // worker thread calls getData, the new mode is the one that gets sent.
        star360PhotoMoShiPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMoshi((Button) view);
                save();
            }
        });
        star360PhotoMoShiAutop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMoshi((Button) view);
                save();
            }
        });
        star360PhotoMoShiDNG10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMoshi((Button) view);
                save();
            }
        });
        star360PhotoTuXiangGeShiJPEG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTuXiangGeShi((Button) view);
                save();
            }
        });
        star360PhotoTuXiangGeShiDNG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTuXiangGeShi((Button) view);
                save();
            }
        });
        star360PhotoJiNeiPinJieKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both stitching buttons pass true, so updateUi reruns. With Guanbi selected that
                // hides 4K and 6K and forces 8K before save reads the state.
                setJiNeiPinJie((Button) view,true);
                save();
            }
        });
        star360PhotoJiNeiPinJieGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setJiNeiPinJie((Button) view,true);
                save();
            }
        });
        star360PhotoFenBianLv8K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each resolution button reruns updateUi and then saves. getData turns the choice
                // into pixel sizes only while stitching is on.
                setFenBianLv((Button) view,true);
                save();
            }
        });
        star360PhotoFenBianLv6K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFenBianLv((Button) view,true);
                save();
            }
        });
        star360PhotoFenBianLv4K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFenBianLv((Button) view,true);
                save();
            }
        });
        star360PhotoMixSteadyKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMixSteady((Button) view);
                save();
                ((Star360Activity)mActivity).showAnywhereZengWenKaiQiAlert();
            }
        });
        star360PhotoMixSteadyGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMixSteady((Button) view);
                save();
            }
        });
        jpegPSJGList = new ArrayList<>();
        jpegPSJGListValue=new ArrayList<>();
        // The "1/10s" label is added only when notZh is true. The value list below checks the same
        // flag, so both lists have either 10 or 9 entries and stay index-aligned.
        if (app.Prirevia360StarPM.notZh){
            jpegPSJGList.add("1/10s");
        }
        jpegPSJGList.add("1/5s");
        jpegPSJGList.add("1/3s");
        jpegPSJGList.add("1s");
        jpegPSJGList.add("3s");
        jpegPSJGList.add("5s");
        jpegPSJGList.add("10s");
        jpegPSJGList.add("20s");
        jpegPSJGList.add("60s");
        jpegPSJGList.add(app.Prirevia360StarPM.gt("自定义"));

        if (app.Prirevia360StarPM.notZh){
            jpegPSJGListValue.add(10);
        }
        jpegPSJGListValue.add(5);
        jpegPSJGListValue.add(3);
        jpegPSJGListValue.add(-1);
        jpegPSJGListValue.add(-3);
        jpegPSJGListValue.add(-5);
        jpegPSJGListValue.add(-10);
        jpegPSJGListValue.add(-20);
        jpegPSJGListValue.add(-60);
        // The value paired with the custom entry. getData never reads it, because the last index
        // goes to the text field. setData can still match it if the camera reports exactly this
        // fps.
        jpegPSJGListValue.add(9999999);


        // The dng interval list has 5 entries and no fractional ones, so moving between jpeg and
        // dng always changes the list size. updateUi uses that size change to reset the wheel.
        dngPSJGList = new ArrayList<>();
        dngPSJGListValue=new ArrayList<>();
        dngPSJGList.add("6s");
        dngPSJGList.add("10s");
        dngPSJGList.add("20s");
        dngPSJGList.add("60s");
        dngPSJGList.add(app.Prirevia360StarPM.gt("自定义"));
        dngPSJGListValue.add(-6);
        dngPSJGListValue.add(-10);
        dngPSJGListValue.add(-20);
        dngPSJGListValue.add(-60);
        dngPSJGListValue.add(9999999);

        // Starts on the jpeg pair. updateUi switches to the dng pair only in continuous (Autop)
        // mode with DNG selected.
        nowPSJGList = jpegPSJGList;
        nowPSJGListValue=jpegPSJGListValue;
        mWheelView2 = view.findViewById(R.id.wheelview2);
        mWheelView2.setItems(nowPSJGList);
        // onWheelItemSelected saves the new interval. onWheelItemChanged only toggles the custom
        // row and sends nothing.
        mWheelView2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView parent, int position) {
                Log.d("滑动选中","onWheelItemSelected: "+parent.getItems().get(position));
                // The custom entry is found by comparing the label with gt("自定义"), the same call
                // that built the list, not by its index.
                if(parent.getItems().get(position).equals(app.Prirevia360StarPM.gt("自定义"))){
                    star360PhotoPaiSheJianGeZiDingYi.setVisibility(View.VISIBLE);
                }else{
                    star360PhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
                }
                save();
            }
            @Override
            public void onWheelItemChanged(WheelView parent, int position) {
                Log.d("滑动选中","onWheelItemChanged: "+parent.getItems().get(position));
                if(parent.getItems().get(position).equals(app.Prirevia360StarPM.gt("自定义"))){
                    star360PhotoPaiSheJianGeZiDingYi.setVisibility(View.VISIBLE);
                }else{
                    star360PhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
                }
            }
        });
        // Sharpness goes through saveSharpness as a separate request and is not part of the
        // WSPhoto that save sends.
        star360PhotoSharpnessKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSharpness((Button) view);
                saveSharpness();
            }
        });
        star360PhotoSharpnessGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSharpness((Button) view);
                saveSharpness();
            }
        });

        PhotoBoTeLvList=new ArrayList<>();
        PhotoBoTeLvList.add("115200");
        PhotoBoTeLvList.add("57600");
        PhotoBoTeLvList.add("38400");
        PhotoBoTeLvList.add("19200");
        PhotoBoTeLvList.add("14400");
        PhotoBoTeLvList.add("9600");
        star360PhotoPPS=view.findViewById(R.id.star360PhotoPPS);
        star360PhotoPPSKaiqi=view.findViewById(R.id.star360PhotoPPSKaiqi);
        star360PhotoPPSGuanbi=view.findViewById(R.id.star360PhotoPPSGuanbi);
        star360PhotoPPSKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setPPS does not run updateUi itself, so it is called here to show or hide the
                // baud-rate and direction rows. savePPS then sends all PPS and GPS settings.
                setPPS(star360PhotoPPSKaiqi);
                updateUi();
                savePPS();
            }
        });
        star360PhotoPPSGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPPS(star360PhotoPPSGuanbi);
                updateUi();
                savePPS();
            }
        });


        star360PhotoBoTeLv=view.findViewById(R.id.star360PhotoBoTeLv);
        star360PhotoTongBuFangXiang=view.findViewById(R.id.star360PhotoTongBuFangXiang);
        star360PhotoLblTongBuFangXiang=view.findViewById(R.id.star360PhotoLblTongBuFangXiang);
        star360PhotoTongBuFangXiangQian=view.findViewById(R.id.star360PhotoTongBuFangXiangQian);
        star360PhotoTongBuFangXiangHou=view.findViewById(R.id.star360PhotoTongBuFangXiangHou);
        star360PhotoTongBuFangXiangQian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sync direction is sent through savePPS. Hou maps to sync_mode -1 and Qian to 1.
                setTongBuFangXiang(star360PhotoTongBuFangXiangQian);
                savePPS();
            }
        });
        star360PhotoTongBuFangXiangHou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTongBuFangXiang(star360PhotoTongBuFangXiangHou);
                savePPS();
            }
        });

        ConstraintLayout star360PhotoBoTeLvContent2=view.findViewById(R.id.star360PhotoBoTeLvContent2);
        // Raises the baud selector's container so it is drawn above overlapping siblings.
        star360PhotoBoTeLvContent2.bringToFront();
        star360PhotoBoTeLvSelect=view.findViewById(R.id.star360PhotoBoTeLvSelect);
        LiveModeListAdapter adapterPhotoBoTeLv = new  LiveModeListAdapter(mActivity,PhotoBoTeLvList);
        star360PhotoBoTeLvSelect.setAdapter(adapterPhotoBoTeLv);
        star360PhotoBoTeLvSelect.setOnSelectedPositionChangedListener(new LiveModeAutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int position) {
                Log.d("事件监测","selectedPositionChanged onStopTrackingTouch: 我在绘制"+position);
                // Saves only while the selector is on screen, so selection changes made while its
                // row is hidden send nothing.
                if(star360PhotoBoTeLvSelect.isShown()) {
                    savePPS();
                }
            }
        });

        // Starting visibility for the PPS rows. updateUi refines it later, hiding baud rate and
        // direction unless PPS Kaiqi is selected.
        if (app.CurrentCam.isCanShowPPS()){
            star360PhotoPPS.setVisibility(View.VISIBLE);
            star360PhotoBoTeLv.setVisibility(View.VISIBLE);
            star360PhotoTongBuFangXiang.setVisibility(View.VISIBLE);
        }else{
            star360PhotoPPS.setVisibility(View.GONE);
            star360PhotoBoTeLv.setVisibility(View.GONE);
            star360PhotoTongBuFangXiang.setVisibility(View.GONE);
        }

        // Defaults are applied through the set* methods rather than the click handlers, so nothing
        // is sent to the camera here. They must run after every view above is found, because
        // setMoshi and the others call updateUi, which touches most of them.
        setMixSteady(star360PhotoMixSteadyGuanbi);
        setSharpness(star360PhotoSharpnessGuanbi);
        setMoshi(star360PhotoMoShiPhoto);
        setJiNeiPinJie(star360PhotoJiNeiPinJieKaiqi,true);
        setFenBianLv(star360PhotoFenBianLv8K,true);
        setPaiSheChangJing(star360PhotoPaiSheChangJing0);
        setTuXiangGeShi(star360PhotoTuXiangGeShiJPEG);
        setTongBuFangXiang(star360PhotoTongBuFangXiangHou);

        // bindUI loads the camera's values; it runs on a new background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The camera values arrive later and overwrite these defaults through setData on
                // the UI thread.
                bindUI();
            }
        }).start();
        // The stabilization row is hidden by default and shown again only in the notZh branch
        // below.
        star360PhotoMixSteady.setVisibility(View.GONE);

        // When notZh is set, labels are replaced with gt() translations, and the "Autop" mode
        // button is set to wrap its content so the new text fits.
        if(app.Prirevia360StarPM.notZh){
            star360PhotoPPSKaiqi.setText(app.Prirevia360StarPM.gt("开启"));
            star360PhotoPPSGuanbi.setText(app.Prirevia360StarPM.gt("关闭"));
            star360PhotoLblBoTeLv.setText(app.Prirevia360StarPM.gt("波特率"));


            star360PhotoLblTongBuFangXiang.setText(app.Prirevia360StarPM.gt("同步方向"));
            star360PhotoTongBuFangXiangHou.setText(app.Prirevia360StarPM.gt("向后同步"));
            star360PhotoTongBuFangXiangQian.setText(app.Prirevia360StarPM.gt("向前同步"));


            star360PhotoMixSteady.setVisibility(View.VISIBLE);
            star360PhotoLblMixSteady.setText(app.Prirevia360StarPM.gt("图像增稳"));

            star360PhotoMixSteadyKaiqi.setText(app.Prirevia360StarPM.gt("开启"));
            star360PhotoMixSteadyGuanbi.setText(app.Prirevia360StarPM.gt("关闭"));
            star360PhotoLblPaiSheChangJing.setText(app.Prirevia360StarPM.gt("拍摄场景"));
            star360PhotoLblMoShi.setText(app.Prirevia360StarPM.gt("模式"));
            star360PhotoLblTuXiangGeShi.setText(app.Prirevia360StarPM.gt("图像格式"));
            star360PhotoLblJiNeiPinJie.setText(app.Prirevia360StarPM.gt("机内拼接"));
            star360PhotoLblJiNeiPinJie.setTextSize(10);
            star360PhotoLblFenBianLv.setText(app.Prirevia360StarPM.gt("分辨率"));
            star360PhotoLblSharpness.setText(app.Prirevia360StarPM.gt("锐度增强"));
            star360PhotoLblPaishejiange.setText(app.Prirevia360StarPM.gt("拍摄间隔"));

            star360PhotoSharpnessKaiqi.setText(app.Prirevia360StarPM.gt("开启"));
            star360PhotoSharpnessGuanbi.setText(app.Prirevia360StarPM.gt("关闭"));
            star360PhotoJiNeiPinJieKaiqi.setText(app.Prirevia360StarPM.gt("开启"));
            star360PhotoJiNeiPinJieGuanbi.setText(app.Prirevia360StarPM.gt("关闭"));
            star360PhotoMoShiPhoto.setText(app.Prirevia360StarPM.gt("单拍"));
            star360PhotoMoShiAutop.setText(app.Prirevia360StarPM.gt("连拍"));

            ConstraintLayout.LayoutParams paramsMoShiAutop=(ConstraintLayout.LayoutParams) star360PhotoMoShiAutop.getLayoutParams();
            paramsMoShiAutop.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            star360PhotoMoShiAutop.setLayoutParams(paramsMoShiAutop);
        }

        // Sharpness is not offered when isStarLight is true, so this row is hidden after every
        // other visibility rule.
        if (app.CurrentCam.isStarLight()){
            star360PhotoSharpness.setVisibility(View.GONE);
        }


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The first lifecycle callback that receives the host. The cast assumes the host is an
        // Activity, and the Star360Activity casts elsewhere assume a Star360Activity.
        mActivity = (Activity) context;
    }




    /**
     * Shared by save, saveSharpness and savePPS. Each proceeds only when tryLock succeeds, and
     * otherwise just hides the loading state, so overlapping requests are dropped rather than
     * queued.
     */
    public NonReentrantLock lock=new NonReentrantLock();


    /**
     * Derives row visibility from the selected flags of the mode, format, stitching and PPS
     * groups. In some cases it forces 8K, and in continuous mode it switches the interval list. It
     * calls setFenBianLv with false, because passing true would call updateUi again and recurse
     * without end.
     */
    public void updateUi(){
        Log.d("测试选中", "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
        //分辨率
        if(star360PhotoFenBianLv4K.isSelected()){
            Log.d("测试选中", "updateUi: star360PhotoFenBianLv4K");
        }else{
            if(star360PhotoFenBianLv6K.isSelected()){
                Log.d("测试选中", "updateUi: star360PhotoFenBianLv6K");
            }else{
                if(star360PhotoFenBianLv8K.isSelected()) {
                    Log.d("测试选中", "updateUi: star360PhotoFenBianLv8K");
                }
            }
        }

        // Single-shot mode: no interval rows. Format is shown, and stitching is offered only for
        // JPEG.
        if(star360PhotoMoShiPhoto.isSelected()){
            Log.d("测试选中","updateUi: star360PhotoMoShiPhoto");
            star360PhotoPaiSheJianGe.setVisibility(View.GONE);
            star360PhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
            star360PhotoTuXiangGeShi.setVisibility(View.VISIBLE);
            if (star360PhotoTuXiangGeShiJPEG.isSelected()){
                Log.d("测试选中","updateUi: star360PhotoTuXiangGeShiJPEG");
                star360PhotoJiNeiPinJie.setVisibility(View.VISIBLE);
                if (star360PhotoJiNeiPinJieKaiqi.isSelected()){
                    Log.d("测试选中","updateUi: star360PhotoJiNeiPinJieKaiqi");
                    //分辨率
                    star360PhotoFenBianLv4K.setVisibility(View.VISIBLE);
                    star360PhotoFenBianLv6K.setVisibility(View.VISIBLE);
                }else{
                    if (star360PhotoJiNeiPinJieGuanbi.isSelected()){
                        Log.d("测试选中","updateUi: star360PhotoJiNeiPinJieGuanbi");
                        //分辨率
                        star360PhotoFenBianLv4K.setVisibility(View.GONE);
                        star360PhotoFenBianLv6K.setVisibility(View.GONE);
                        // With stitching off, only 8K stays visible and is selected. getData then
                        // sends 3840x2304 (or 2160 when isStarLight), because it ignores
                        // resolution when stitching is off.
                        setFenBianLv(star360PhotoFenBianLv8K,false);
                    }
                }
            }else{
                if (star360PhotoTuXiangGeShiDNG.isSelected()){
                    Log.d("测试选中","updateUi: star360PhotoTuXiangGeShiDNG");
                    star360PhotoJiNeiPinJie.setVisibility(View.GONE);
                    //分辨率
                    star360PhotoFenBianLv4K.setVisibility(View.GONE);
                    star360PhotoFenBianLv6K.setVisibility(View.GONE);
                    setFenBianLv(star360PhotoFenBianLv8K,false);
                }
            }
        }else{
            // Continuous mode is the only mode that shows the interval wheel and the only one that
            // switches between the jpeg and dng interval lists.
            if(star360PhotoMoShiAutop.isSelected()){
                Log.d("测试选中","updateUi: star360PhotoMoShiAutop");
                star360PhotoPaiSheJianGe.setVisibility(View.VISIBLE);

                star360PhotoTuXiangGeShi.setVisibility(View.VISIBLE);

                // The size of the list shown before any switch. Comparing it below tells whether
                // the wheel needs new items.
                int old = nowPSJGList.size();
                if (star360PhotoTuXiangGeShiJPEG.isSelected()){
                    Log.d("测试选中","updateUi: star360PhotoTuXiangGeShiJPEG");
                    star360PhotoJiNeiPinJie.setVisibility(View.VISIBLE);
                    if (star360PhotoJiNeiPinJieKaiqi.isSelected()){
                        Log.d("测试选中","updateUi: star360PhotoJiNeiPinJieKaiqi");
                        //分辨率
                        star360PhotoFenBianLv4K.setVisibility(View.VISIBLE);
                        star360PhotoFenBianLv6K.setVisibility(View.VISIBLE);
                    }else{
                        if (star360PhotoJiNeiPinJieGuanbi.isSelected()){
                            Log.d("测试选中","updateUi: star360PhotoJiNeiPinJieGuanbi");
                            //分辨率
                            star360PhotoFenBianLv4K.setVisibility(View.GONE);
                            star360PhotoFenBianLv6K.setVisibility(View.GONE);
                            setFenBianLv(star360PhotoFenBianLv8K,false);
                        }
                    }
                    nowPSJGList = jpegPSJGList;
                    nowPSJGListValue = jpegPSJGListValue;
                }else {
                    if (star360PhotoTuXiangGeShiDNG.isSelected()) {
                        Log.d("测试选中", "updateUi: star360PhotoTuXiangGeShiDNG");
                        star360PhotoJiNeiPinJie.setVisibility(View.GONE);
                        //分辨率
                        star360PhotoFenBianLv4K.setVisibility(View.GONE);
                        star360PhotoFenBianLv6K.setVisibility(View.GONE);
                        setFenBianLv(star360PhotoFenBianLv8K,false);
                        nowPSJGList = dngPSJGList;
                        nowPSJGListValue = dngPSJGListValue;
                    }
                }

                // Example: going from JPEG (10 entries when notZh) to DNG (5 entries) changes the
                // size, so the wheel gets the dng items and resets to index 0, "6s". Setting the
                // max index first keeps the old position from falling outside the shorter list.
                if(old!=nowPSJGList.size()){
                    mWheelView2.setMaxSelectableIndex(nowPSJGList.size()-1);
                    mWheelView2.setItems(nowPSJGList);
                    mWheelView2.selectIndex(0);
                    if(mWheelView2.getItems().get(mWheelView2.getSelectedPosition()).equals(app.Prirevia360StarPM.gt("自定义"))){
                        star360PhotoPaiSheJianGeZiDingYi.setVisibility(View.VISIBLE);
                    }else{
                        star360PhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
                    }
                }else{
                    // Same list, so the current position is reselected and the custom row follows
                    // whether that entry is the custom one.
                    mWheelView2.selectIndex(mWheelView2.getSelectedPosition());
                    if(mWheelView2.getItems().get(mWheelView2.getSelectedPosition()).equals(app.Prirevia360StarPM.gt("自定义"))){
                        star360PhotoPaiSheJianGeZiDingYi.setVisibility(View.VISIBLE);
                    }else{
                        star360PhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
                    }
                }
            }else{
                // The DNG10 mode hides format, stitching, interval and resolution choices. getData
                // sends fixed dng values for it.
                if(star360PhotoMoShiDNG10.isSelected()){
                    Log.d("测试选中","updateUi: star360PhotoMoShiDNG10");

                    star360PhotoPaiSheJianGe.setVisibility(View.GONE);
                    star360PhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);

                    star360PhotoJiNeiPinJie.setVisibility(View.GONE);
                    star360PhotoTuXiangGeShi.setVisibility(View.GONE);
                    //分辨率
                    star360PhotoFenBianLv4K.setVisibility(View.GONE);
                    star360PhotoFenBianLv6K.setVisibility(View.GONE);
                    setFenBianLv(star360PhotoFenBianLv8K,false);
                }
            }
        }

        // PPS rows appear only when the camera reports isCanShowPPS. Baud rate and direction also
        // require PPS Kaiqi to be selected.
        if (app.CurrentCam.isCanShowPPS()){
            star360PhotoPPS.setVisibility(View.VISIBLE);

            if (star360PhotoPPSKaiqi.isSelected()){

                star360PhotoBoTeLv.setVisibility(View.VISIBLE);
                star360PhotoTongBuFangXiang.setVisibility(View.VISIBLE);
            }else{

                star360PhotoBoTeLv.setVisibility(View.GONE);
                star360PhotoTongBuFangXiang.setVisibility(View.GONE);
            }
        }else{
            star360PhotoPPS.setVisibility(View.GONE);
            star360PhotoBoTeLv.setVisibility(View.GONE);
            star360PhotoTongBuFangXiang.setVisibility(View.GONE);
        }
    }

    /**
     * Single-choice group pattern: clear all members, repaint them unselected, then mark the given
     * button. The return value is the button's tag, so every button in the layout must carry a tag
     * or getTag().toString() throws.
     */
    public String setMoshi(Button button){
        star360PhotoMoShiPhoto.setSelected(false);
        star360PhotoMoShiAutop.setSelected(false);
        star360PhotoMoShiDNG10.setSelected(false);

        star360PhotoMoShiPhoto.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoMoShiAutop.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoMoShiDNG10.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));
        button.setSelected(true);
        updateUi();
        return button.getTag().toString();
    }

    public String setTuXiangGeShi(Button button){
        star360PhotoTuXiangGeShiJPEG.setSelected(false);
        star360PhotoTuXiangGeShiDNG.setSelected(false);

        star360PhotoTuXiangGeShiJPEG.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoTuXiangGeShiDNG.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));
        button.setSelected(true);
        updateUi();
        return button.getTag().toString();
    }

    /**
     * When the flag is false, updateUi is skipped. updateUi relies on this for resolution, and
     * stitching callers pass true.
     */
    public String setJiNeiPinJie(Button button,boolean is){
        star360PhotoJiNeiPinJieKaiqi.setSelected(false);
        star360PhotoJiNeiPinJieGuanbi.setSelected(false);

        star360PhotoJiNeiPinJieKaiqi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoJiNeiPinJieGuanbi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));
        button.setSelected(true);
        if(is) {
            updateUi();
        }
        return button.getTag().toString();
    }

    public String setFenBianLv(Button button,boolean is){
        star360PhotoFenBianLv4K.setSelected(false);
        star360PhotoFenBianLv6K.setSelected(false);
        star360PhotoFenBianLv8K.setSelected(false);

        star360PhotoFenBianLv4K.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoFenBianLv6K.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoFenBianLv8K.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));
        button.setSelected(true);
        if(is) {
            updateUi();
        }
        return button.getTag().toString();
    }

    public String setPaiSheChangJing(Button button){
        star360PhotoPaiSheChangJing0.setSelected(false);
        star360PhotoPaiSheChangJing1.setSelected(false);
        star360PhotoPaiSheChangJing2.setSelected(false);
        star360PhotoPaiSheChangJing3.setSelected(false);

        star360PhotoPaiSheChangJing0.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoPaiSheChangJing1.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoPaiSheChangJing2.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoPaiSheChangJing3.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));
        button.setSelected(true);
        updateUi();
        return button.getTag().toString();
    }

    /**
     * Reads only the selected flags and the interval controls and sends nothing. save calls it on
     * its worker thread. Fields are set only on branches whose buttons are selected, so a group
     * with nothing selected leaves its WSPhoto fields at their defaults.
     */
    public WSPhoto getData(){
        WSPhoto wsPhoto = new WSPhoto();
        //模板
        if(star360PhotoPaiSheChangJing0.isSelected()){
            wsPhoto.setTemplate(star360PhotoPaiSheChangJing0.getTag().toString());
        }else{
            if(star360PhotoPaiSheChangJing1.isSelected()){
                wsPhoto.setTemplate(star360PhotoPaiSheChangJing1.getTag().toString());
            }else{
                if(star360PhotoPaiSheChangJing2.isSelected()){
                    wsPhoto.setTemplate(star360PhotoPaiSheChangJing2.getTag().toString());
                }else{
                    if(star360PhotoPaiSheChangJing3.isSelected()) {
                        wsPhoto.setTemplate(star360PhotoPaiSheChangJing3.getTag().toString());
                    }
                }
            }
        }
        // Single-shot and continuous modes share the format, stitching and size rules. DNG10 sets
        // its own values further down.
        if(star360PhotoMoShiPhoto.isSelected()||star360PhotoMoShiAutop.isSelected()){
            if (star360PhotoTuXiangGeShiJPEG.isSelected()){
                wsPhoto.setType("jpeg");
                if (star360PhotoJiNeiPinJieKaiqi.isSelected()){
                    wsPhoto.setStitching(true);
                    // Stitched sizes: 8K is 8192x4096, 6K is 6400x3200 and 4K is 4096x2048, all
                    // 2:1.
                    if(star360PhotoFenBianLv8K.isSelected()){
                        wsPhoto.setW(8192);
                        wsPhoto.setH(4096);
                    }else{
                        if(star360PhotoFenBianLv6K.isSelected()){
                            wsPhoto.setW(6400);
                            wsPhoto.setH(3200);
                        }else{
                            if(star360PhotoFenBianLv4K.isSelected()) {
                                wsPhoto.setW(4096);
                                wsPhoto.setH(2048);
                            }
                        }
                    }
                }else{
                    // Unstitched output is always 3840x2304, or 3840x2160 when isStarLight,
                    // whatever resolution button is selected.
                    wsPhoto.setStitching(false);
                    wsPhoto.setW(3840);
                    wsPhoto.setH(2304);
                    if (app.CurrentCam.isStarLight()){
                        wsPhoto.setH(2160);
                    }
                }
            }else{
                if (star360PhotoTuXiangGeShiDNG.isSelected()){
                    wsPhoto.setType("dng");
                    wsPhoto.setStitching(false);
                    wsPhoto.setW(3840);
                    wsPhoto.setH(2304);
                    if (app.CurrentCam.isStarLight()){
                        wsPhoto.setH(2160);
                    }
                }
            }

            // Default rate for both modes. Continuous mode overwrites it below with the interval
            // value.
            wsPhoto.setFps(30);
        }

        // The (num, burst) pair encodes the mode: single-shot is (1, 1), continuous is (0, 1) and
        // DNG10 is (1, 10). setData decodes the same pairs.
        if(star360PhotoMoShiPhoto.isSelected()){
            wsPhoto.setNum(1);
            wsPhoto.setBurst(1);

        }else{
            if(star360PhotoMoShiAutop.isSelected()){
                wsPhoto.setNum(0);
                wsPhoto.setBurst(1);

                // The wheel's label is searched in nowPSJGList. If the wheel's items and
                // nowPSJGList differ, nothing matches and i stays -1.
                int positionTwo = mWheelView2.getSelectedPosition();
                String dataTwo = mWheelView2.getItems().get(positionTwo);

                int i =-1;
                for (int j=0, n=nowPSJGList.size();j<n;j++){
                    if(nowPSJGList.get(j).equals(dataTwo)){
                        i=j;
                        break;
                    }
                }
                // No match or the last (custom) entry uses the text field, always negated. Both
                // "90" and "-90" give fps -90. Empty text throws NumberFormatException, which save
                // catches. Otherwise the paired value is sent, for example -3 for "3s".
                if(i==-1||i==(nowPSJGList.size()-1)){
                    wsPhoto.setFps(Math.abs(Integer.parseInt(star360PhotoPaiSheJianGeZiDingYiText.getText().toString()))*-1);
                }else{
                    wsPhoto.setFps(nowPSJGListValue.get(i));
                }
            }else{
                if(star360PhotoMoShiDNG10.isSelected()){
                    wsPhoto.setNum(1);
                    wsPhoto.setBurst(10);
                    // In DNG10 the stitching row is hidden, but its last selection is still sent.
                    if (star360PhotoJiNeiPinJieKaiqi.isSelected()){
                        wsPhoto.setStitching(true);
                    }else{
                        if (star360PhotoJiNeiPinJieGuanbi.isSelected()){
                            wsPhoto.setStitching(false);
                        }
                    }
                    wsPhoto.setFps(30);
                    wsPhoto.setType("dng");
                    wsPhoto.setW(3840);
                    wsPhoto.setH(2304);
                    if (app.CurrentCam.isStarLight()){
                        wsPhoto.setH(2160);
                    }
                }
            }
        }

        // Stabilization follows the MixSteady pair even when its row is hidden.
        if(star360PhotoMixSteadyKaiqi.isSelected()){
            wsPhoto.setStabilization(true);
        }else{
            wsPhoto.setStabilization(false);
        }
        Log.d("getdata","getPhoto: "+ JSON.toJSONString(wsPhoto));
        return wsPhoto;
    }


    /**
     * Applies a WSPhoto in an order that matters. setMoshi and setTuXiangGeShi run updateUi, which
     * points nowPSJGList at the right pair before the interval lookup below. d.getType() and
     * d.getTemplate() must not be null, because equals is called on them.
     */
    public void setData(WSPhoto d){
        // A (num, burst) pair other than the three produced by getData leaves the mode unchanged.
        if(d.getNum()==1&&d.getBurst()==1){
            setMoshi(star360PhotoMoShiPhoto);
        }else{
            if(d.getNum()==0&&d.getBurst()==1){
                setMoshi(star360PhotoMoShiAutop);
            }else{
                if(d.getNum()==1&&d.getBurst()==10){
                    setMoshi(star360PhotoMoShiDNG10);
                }
            }
        }

        if(d.getType().equals("jpeg")){
            setTuXiangGeShi(star360PhotoTuXiangGeShiJPEG);
        }else{
            if(d.getType().equals("dng")){
                setTuXiangGeShi(star360PhotoTuXiangGeShiDNG);
            }
        }
        if(d.isStitching()){
            setJiNeiPinJie(star360PhotoJiNeiPinJieKaiqi,true);
            //分辨率
            switch (d.getW()){
                case 3840:
                case 4096:
                    //4K
                    setFenBianLv(star360PhotoFenBianLv4K,true);
                    break;
                case 5760:
                case 6400:
                    //6K
                    setFenBianLv(star360PhotoFenBianLv6K,true);
                    break;
                case 7680:
                case 8192:
                    //8K
                    setFenBianLv(star360PhotoFenBianLv8K,true);
                    break;
            }
        }else{
            setJiNeiPinJie(star360PhotoJiNeiPinJieGuanbi,true);
        }

        //拍摄间隔
        int i=-1;
        // Looks the fps up by value in the current interval list. Example: -10 matches "10s" in
        // either list. A value not in the list, such as 30 in single-shot mode, goes to the custom
        // entry.
        int value = d.getFps();
        for (int j=0,n=nowPSJGListValue.size();j<n;j++){
            if(nowPSJGListValue.get(j)==value){
                i=j;
                break;
            }
        }
        if (i!=-1) {
            mWheelView2.selectIndex(i);
            star360PhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
        }else{
            // An unmatched fps selects the custom entry, and its magnitude goes into the text
            // field. So -90 shows "90", and 30 shows "30". The custom row is shown only in
            // continuous mode.
            mWheelView2.selectIndex(nowPSJGList.size()-1);
            if(star360PhotoMoShiAutop.isSelected()) {
                star360PhotoPaiSheJianGeZiDingYi.setVisibility(View.VISIBLE);
            }
            star360PhotoPaiSheJianGeZiDingYiText.setText(""+Math.abs(value));
        }

        //拍摄场景
        if(d.getTemplate().equals(star360PhotoPaiSheChangJing0.getTag().toString())){
            setPaiSheChangJing(star360PhotoPaiSheChangJing0);
        }else{
            if(d.getTemplate().equals(star360PhotoPaiSheChangJing1.getTag().toString())){
                setPaiSheChangJing(star360PhotoPaiSheChangJing1);
            }else{
                if(d.getTemplate().equals(star360PhotoPaiSheChangJing2.getTag().toString())){
                    setPaiSheChangJing(star360PhotoPaiSheChangJing2);
                }else{
                    if(d.getTemplate().equals(star360PhotoPaiSheChangJing3.getTag().toString())) {
                        setPaiSheChangJing(star360PhotoPaiSheChangJing3);
                    }
                }
            }
        }

        // Stabilization is set through setMixSteady, which does not run updateUi.
        if(d.isStabilization()){
            setMixSteady(star360PhotoMixSteadyKaiqi);
        }else{
            setMixSteady(star360PhotoMixSteadyGuanbi);
        }

        // PPS state comes from values cached on app.Prirevia360StarPM, not from d. With a null
        // mGPSConfig, baud rate and direction keep their current selection.
        if (app.CurrentCam.isCanShowPPS()){
            // A null mPPSEnable counts as off, so setPPS selects Guanbi.
            if (app.Prirevia360StarPM.mPPSEnable!=null && app.Prirevia360StarPM.mPPSEnable.isEnable()){
                setPPS(star360PhotoPPSKaiqi);
            }else{
                setPPS(star360PhotoPPSGuanbi);
            }

            if (app.Prirevia360StarPM.mGPSConfig!=null){
                // The baud rate is matched as a string. A rate not in PhotoBoTeLvList falls back
                // to index 0, "115200". sync_mode -1 selects Hou, and any other value selects
                // Qian.
                setBoTeLv(""+app.Prirevia360StarPM.mGPSConfig.getBaudrate());
                if (app.Prirevia360StarPM.mGPSConfig.getSync_mode()==-1){
                    setTongBuFangXiang(star360PhotoTongBuFangXiangHou);
                }else{
                    setTongBuFangXiang(star360PhotoTongBuFangXiangQian);
                }
            }
        }

    }

    /**
     * Runs on the worker thread started in onCreateView: fetches the PPS/GPS state, the saved
     * photo output (jpeg, or dng when that is the current state) and the sharpness, then shows
     * them on the UI thread.
     */
    public void bindUI(){
        try {
            Thread.sleep(1000);
            // The return values are not used here. setData later reads mPPSEnable and mGPSConfig
            // from app.Prirevia360StarPM.
            if(app.CurrentCam.isCanShowPPS()){
                app.Prirevia360StarPM.getPPSEnable();
                app.Prirevia360StarPM.getGPSConfig();
            }
            final CSConfig config = app.Prirevia360StarPM.queryConfig();
            final WSImageParam wsImageParam = app.Prirevia360StarPM.querySharpness();
            // The queries run on this worker thread, and the view changes are posted to the UI
            // thread. Either result may be null, and then its part is skipped.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(wsImageParam!=null){
                        // Sharpness Kaiqi is selected only when photo is non-null and checkKaiqi()
                        // is true. Otherwise Guanbi is selected. Nothing is sent back to the
                        // camera.
                        setSharpness(wsImageParam.photo!=null&& wsImageParam.photo.checkKaiqi() ? star360PhotoSharpnessKaiqi : star360PhotoSharpnessGuanbi);
                    }
                    if(config!=null){
                        // The dng config is used only when curState equals "dng" and the config
                        // has a dng entry. Otherwise the jpeg entry is applied.
                        WSPhoto photo = "dng".equals(app.Prirevia360StarPM.curState) && config.getDng()!=null ? config.getDng() : config.getJpeg();
                        if(photo!=null){
                            setData(photo);
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * These four wrappers forward to the host and assume it is a Star360Activity. save and the
     * other workers call them from background threads.
     */
    public void showParentLoading(){
        ((Star360Activity)mActivity).showLoading();
    }

    public void hideParentLoading(){
        ((Star360Activity)mActivity).hideLoading();
    }
    public void stopPlayer(){
        ((Star360Activity)mActivity).stopPlayer();
    }
    public void startPlayer(){
        ((Star360Activity)mActivity).startPlayer();
    }

    /**
     * Toggles only this fragment's overlay, unlike showParentLoading, which forwards to the
     * activity.
     */
    public void showLoading(){
        star360PhotoZheZhao.setVisibility(View.VISIBLE);
    }

    public void hideLoading(){
        star360PhotoZheZhao.setVisibility(View.GONE);
    }

    public void save(){
        save(true);
    }
    /**
     * Shows the parent loading state right away, then sends on a new thread. When hidLoading is
     * false, the caller is responsible for hiding the loading state afterwards.
     */
    public void save(boolean hidLoading){
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If another request holds the lock, this save is skipped without sending, and
                // only the loading state is handled.
                if(lock.tryLock()){
                    Log.d("设置","run:获得锁");
                    try {

                        // The player is stopped before setPhoto and restarted afterwards. The
                        // short sleeps separate those steps, and startPlayer runs on both the
                        // success and the failure path.
                        stopPlayer();
                        Thread.sleep(10L);
                        WSSetExposure setExposure = new WSSetExposure();
                        WSSetWhiteBalance setWhiteBalance = new WSSetWhiteBalance();
                        WSPhoto p = getData();
                        Log.d("设置","run:setPhoto "+app.Prirevia360StarPM.setPhoto(p));
                        Thread.sleep(100L);
                        startPlayer();
                        Thread.sleep(200L);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置","run:失败 ");
                        startPlayer();
                    }
                    finally {
                        // Runs whether setPhoto succeeded or threw. It records the time in a
                        // static field on Star360Activity before releasing the lock.
                        Star360Activity.lastUpdateBtnTime=System.currentTimeMillis();
                        lock.unlock();
                        if(hidLoading) {
                            hideParentLoading();
                        }
                    }

                }else{
                    if(hidLoading) {
                        hideParentLoading();
                    }
                }
            }
        }).start();
    }

    /**
     * The custom-interval text captured by keyBoardShow. keyBoardHide compares against it to
     * decide whether to save.
     */
    private String oldText;

    public void keyBoardShow(){
        oldText = star360PhotoPaiSheJianGeZiDingYiText.getText().toString();
    }
    /**
     * Blank text becomes "90" before the comparison, so clearing the field counts as a change
     * unless the old text was "90".
     */
    public void keyBoardHide(){
        if(star360PhotoPaiSheJianGeZiDingYiText.getText().toString().trim().equals("")) {
            star360PhotoPaiSheJianGeZiDingYiText.setText("90");
        }
        star360PhotoPaiSheJianGeZiDingYiText.clearFocus();

        if(!star360PhotoPaiSheJianGeZiDingYiText.getText().toString().equals(oldText)) {


            // save(false) leaves the loading state up. The hide is then posted to the UI thread
            // from a separate thread that does not wait for the save thread.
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
     * The stabilization, sharpness, PPS and direction setters follow the same single-choice
     * pattern but never call updateUi. Callers that need row visibility updated call it
     * themselves.
     */
    public String setMixSteady(Button button){
        star360PhotoMixSteadyKaiqi.setSelected(false);
        star360PhotoMixSteadyGuanbi.setSelected(false);

        star360PhotoMixSteadyKaiqi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoMixSteadyGuanbi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));
        button.setSelected(true);
        return button.getTag().toString();
    }

    public String setSharpness(Button button){
        star360PhotoSharpnessKaiqi.setSelected(false);
        star360PhotoSharpnessGuanbi.setSelected(false);

        star360PhotoSharpnessKaiqi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoSharpnessGuanbi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));
        button.setSelected(true);
        return button.getTag().toString();
    }

    /**
     * Sends only the sharpness choice. It shares the lock with save and savePPS, so it is skipped
     * while either of those holds the lock.
     */
    public void saveSharpness(){
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {

                if(lock.tryLock()){
                    try {
                        Thread.sleep(10L);
                        WSSetImageCaptureImageParam set = new WSSetImageCaptureImageParam(true);
                        if(star360PhotoSharpnessKaiqi.isSelected()){
                            // The Kaiqi or Guanbi choice is written into the request's params
                            // before it is sent.
                            set.getParams().setKaiqi();
                        }else{
                            set.getParams().setGuanbi();
                        }

                        app.Prirevia360StarPM.setSharpness_Photo(set);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置","run:失败 ");
                    }
                    finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                }else{
                    hideParentLoading();
                }
            }
        }).start();
    }

    public String setPPS(Button button){
        star360PhotoPPSKaiqi.setSelected(false);
        star360PhotoPPSGuanbi.setSelected(false);

        star360PhotoPPSKaiqi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoPPSGuanbi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));
        button.setSelected(true);
        return button.getTag().toString();
    }

    public String setTongBuFangXiang(Button button){
        star360PhotoTongBuFangXiangQian.setSelected(false);
        star360PhotoTongBuFangXiangHou.setSelected(false);

        star360PhotoTongBuFangXiangQian.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        star360PhotoTongBuFangXiangHou.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        button.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));
        button.setSelected(true);
        return button.getTag().toString();
    }

    /**
     * Selects the first entry equal to value, or index 0 if none matches. For example, "9600"
     * selects index 5. It returns the input unchanged, not the selected entry.
     */
    public String setBoTeLv(String value){

        int index=0;
        for (int i=0,n=PhotoBoTeLvList.size();i<n;i++){
            if(value.equals(PhotoBoTeLvList.get(i))){
                index=i;
                break;
            }
        }
        star360PhotoBoTeLvSelect.selectedPosition(index);
        return value;
    }

    /**
     * Sends four requests in a fixed order under one lock acquisition: PPS config, GPS config, PPS
     * enable, then GPS enable. Each has its own try block, so one failure does not stop the later
     * requests.
     */
    public void savePPS(){
        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(lock.tryLock()){
                    try {
                        Thread.sleep(10L);
                        // Sent as newly constructed, with no field taken from the UI.
                        WSSetPPSConfig pps = new WSSetPPSConfig();
                        app.Prirevia360StarPM.setPPSConfig(pps);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置","run:失败 ");
                    }
                    try {
                        Thread.sleep(10L);
                        WSSetGPSConfig pps = new WSSetGPSConfig();
                        // Baud rate comes from the selector's lastSelectPos as an index into
                        // PhotoBoTeLvList. The string is parsed back to an int, so "57600" is sent
                        // as 57600.
                        int index = star360PhotoBoTeLvSelect.lastSelectPos;
                        String value = PhotoBoTeLvList.get(index);
                        pps.getParams().setBaudrate(Integer.parseInt(value));
                        if(star360PhotoTongBuFangXiangHou.isSelected()){
                            pps.getParams().setSync_mode(-1);
                        }else{
                            pps.getParams().setSync_mode(1);
                        }
                        app.Prirevia360StarPM.setGPSConfig(pps);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置","run:失败 ");
                    }
                    try {
                        Thread.sleep(10L);
                        WSSetPPSEnable pps = new WSSetPPSEnable();
                        // The PPS and GPS enable requests both follow the single PPS Kaiqi/Guanbi
                        // choice.
                        if(star360PhotoPPSKaiqi.isSelected()){
                            pps.getParams().setEnable(true);
                        }else{
                            pps.getParams().setEnable(false);
                        }
                        app.Prirevia360StarPM.setPPSEnable(pps);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置","run:失败 ");
                    }
                    try {
                        Thread.sleep(10L);
                        WSSetGPSEnable pps = new WSSetGPSEnable();
                        if(star360PhotoPPSKaiqi.isSelected()){
                            pps.getParams().setEnable(true);
                        }else{
                            pps.getParams().setEnable(false);
                        }
                        app.Prirevia360StarPM.setGPSEnable(pps);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("设置","run:失败 ");
                    }
                    finally {
                        // This finally belongs to the last try only. The earlier blocks catch
                        // their own exceptions, so control always reaches it and the lock is
                        // released once per acquisition.
                        lock.unlock();
                        hideParentLoading();
                    }
                }else{
                    hideParentLoading();
                }
            }
        }).start();
    }
}
