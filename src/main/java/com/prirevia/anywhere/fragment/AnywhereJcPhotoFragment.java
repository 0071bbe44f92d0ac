/*
 * Shows and edits the current camera's photo capture settings as groups of mutually exclusive
 * buttons, plus a wheel of capture intervals, a custom interval box and a baud-rate selector, and
 * writes every change through app.PM. The buttons' selected flags are the only model: the set…
 * methods flip them and usually call updateUi to recompute which rows are visible, getData reads
 * them into a WSPhoto, and setData writes a WSPhoto back into them. onCreateView must run before
 * anything else, because it binds every view, builds the interval lists, applies default
 * selections and then starts bindUI on a thread to load the device state. save, saveSharpness and
 * savePPS each run on a new thread and share one lock through tryLock, so a request that arrives
 * while another holds the lock is dropped rather than queued.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.prirevia.prirevia360star.obj.WSPhoto;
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
import com.prirevia.anywhere.tool.NonReentrantLock;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AnywhereJcPhotoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AnywhereJcPhotoFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    protected Activity mActivity;
    private CustomApplication app;


    public AnywhereJcPhotoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AnywhereJcPhotoFragment.
     */
    public static AnywhereJcPhotoFragment newInstance(String param1, String param2) {
        // The strings travel in the arguments bundle rather than through a constructor, because
        // the framework re-creates fragments with the empty constructor and restores only the
        // bundle.
        AnywhereJcPhotoFragment fragment = new AnywhereJcPhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the empty constructor directly
        // and not through newInstance; in that case both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Shared by save, saveSharpness and savePPS. Each one only proceeds when tryLock succeeds, so
     * at most one of these writes to app.PM at a time, and the others give up after hiding the
     * loading view.
     */
    public NonReentrantLock lock = new NonReentrantLock();


    //除了模式外的
    ConstraintLayout anywherePhotoMixSteady;
    ImageButton anywherePhotoBtnMixSteadyAlert;
    TextView anywherePhotoLblMixSteady;
    Button anywherePhotoMixSteadyKaiqi,anywherePhotoMixSteadyGuanbi,anywherePhotoSharpnessKaiqi,anywherePhotoSharpnessGuanbi;
    ConstraintLayout anywherePhotoSharpness;

    ConstraintLayout anywherePhotoPPS,anywherePhotoBoTeLv,anywherePhotoTongBuFangXiang;
    Button anywherePhotoPPSKaiqi,anywherePhotoPPSGuanbi,anywherePhotoTongBuFangXiangQian,anywherePhotoTongBuFangXiangHou;
    TextView anywherePhotoLblBoTeLv;

    /**
     * Interval wheel whose items are always the list currently aliased by nowPSJGList.
     */
    WheelView mWheelView2;

    ConstraintLayout anywherePhotoMain;
    LinearLayout anywherePhotoSet;


    TextView anywherePhotoLblTongBuFangXiang;

    Button anywherePhotoMoShiPhoto,anywherePhotoMoShiAutop,anywherePhotoMoShiDNG10;
    Button anywherePhotoTuXiangGeShiJPEG,anywherePhotoTuXiangGeShiDNG;
    Button anywherePhotoJiNeiPinJieKaiqi,anywherePhotoJiNeiPinJieGuanbi;
    Button anywherePhotoFenBianLv8K,anywherePhotoFenBianLv6K,anywherePhotoFenBianLv4K;

    Button anywherePhotoPaiSheChangJing0,anywherePhotoPaiSheChangJing1,anywherePhotoPaiSheChangJing2,anywherePhotoPaiSheChangJing3;

    TextView anywherePhotoLblPaiSheChangJing;
    TextView anywherePhotoLblMoShi;
    TextView anywherePhotoLblTuXiangGeShi;
    TextView anywherePhotoLblJiNeiPinJie;
    TextView anywherePhotoLblFenBianLv;
    TextView anywherePhotoLblSharpness;

    TextView anywherePhotoLblPaishejiange;
    ConstraintLayout anywherePhotoPaiSheJianGe;

    ConstraintLayout anywherePhotoTuXiangGeShi;
    ConstraintLayout anywherePhotoJiNeiPinJie;

    /**
     * Overlay toggled by showLoading/hideLoading; onCreateView raises it above its siblings so it
     * draws on top of the settings.
     */
    View anywherePhotoZheZhao;

    //图片模式中显示不同参数用的
    ConstraintLayout anywherePhotoTest;

    //用来做数据回显
    public void bindUI(){
        // Meant to run on a worker thread, which onCreateView starts; the one second sleep delays
        // the device queries until after the default selections are in place. Queries go through
        // app.PM on this thread, and every change to a view is posted with runOnUiThread.
        try {
            Thread.sleep(1000);

            // These queries run before setData, which reads app.PM.mPPSEnable and
            // app.PM.mGPSConfig to set the PPS, baud and sync controls. Cameras without PPS skip
            // them.
            if(app.CurrentCam.isCanShowPPS()){
                app.PM.getPPSEnable();
                app.PM.getPPSConfig();
                app.PM.getGPSEnable();
                app.PM.getGPSConfig();
            }

            boolean canc;
            // A false result only logs. A true result chooses between the app.PM.jpeg and
            // app.PM.dng objects using app.PM.curState.
            canc = app.PM.currentState();

            if(canc){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This call is unconditional. If curState is neither "jpeg" nor "dng", the
                        // controls still show the jpeg object; for "jpeg" the same object is
                        // applied twice.
                        setData(app.PM.jpeg);

                        if(app.PM.curState.equals("jpeg")){
                            setData(app.PM.jpeg);
                        }else if(app.PM.curState.equals("dng")){
                            setData(app.PM.dng);
                        }
                    }
                });
            }else{
                Log.d("获得当前状态", "run:失败 ");
            }

            // A null result leaves the sharpness buttons as they are. Otherwise Guanbi is selected
            // unless photo is present and checkKaiqi() is true.
            final WSImageParam wsImageParam = app.PM.querySharpness();
            if(wsImageParam!=null){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(wsImageParam.photo!=null&& wsImageParam.photo.checkKaiqi()){
                            setSharpness(anywherePhotoSharpnessKaiqi);
                        }else{
                            setSharpness(anywherePhotoSharpnessGuanbi);
                        }
                    }
                });
            }



        }catch (Exception e){
            // The first exception ends the whole sequence. For example, if currentState throws,
            // sharpness is never queried.
            e.printStackTrace();

        }finally {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for every later call; onCreateView gets the application from it, so the fragment
        // must be attached first.
        mActivity = (Activity) context;
    }

    /**
     * Custom interval text as it was when the keyboard appeared; keyBoardHide compares against it
     * to decide whether to save.
     */
    private String oldText;
    /**
     * Aliases of either the jpeg or the dng lists, not copies. A label list and its value list
     * share indexes, so entry i of one pairs with entry i of the other.
     */
    List<String> nowPSJGList;
    List<Integer> nowPSJGListValue;
    List<String> jpegPSJGList;
    List<Integer> jpegPSJGListValue;
    List<String> dngPSJGList;
    List<Integer> dngPSJGListValue;

    /**
     * Baud-rate labels used in three places: as the selector's adapter data, as the match target
     * in setBoTeLv, and as the source parsed to an int in savePPS.
     */
    List<String> PhotoBoTeLvList;
    List<String> PhotoBoTeLvListValue;

    public void updateUi(){
        // Derives visibility only from the buttons' selected flags and app.CurrentCam, and touches
        // views, so it must run on the UI thread after onCreateView has bound everything. The Log
        // calls trace which buttons are selected on each pass.
        Log.d("测试选中","———————————————————————————————");
        if(anywherePhotoFenBianLv4K.isSelected()){
            Log.d("测试选中","updateUi: anywherePhotoFenBianLv4K");
        }else if(anywherePhotoFenBianLv6K.isSelected()){
            Log.d("测试选中","updateUi: anywherePhotoFenBianLv6K");
        }else if(anywherePhotoFenBianLv8K.isSelected()){
            Log.d("测试选中","updateUi: anywherePhotoFenBianLv8K");
        }
        // A single shot has no interval, so both interval rows are hidden; the format row stays
        // visible.
        if(anywherePhotoMoShiPhoto.isSelected()){
            Log.d("测试选中","updateUi: anywherePhotoMoShiPhoto");
            anywherePhotoPaiSheJianGe.setVisibility(View.GONE);
            anywherePhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
            anywherePhotoTuXiangGeShi.setVisibility(View.VISIBLE);

            if(anywherePhotoTuXiangGeShiJPEG.isSelected()){
                Log.d("测试选中","updateUi: anywherePhotoTuXiangGeShiJPEG");
                anywherePhotoJiNeiPinJie.setVisibility(View.VISIBLE);


                if(anywherePhotoJiNeiPinJieKaiqi.isSelected()){
                    Log.d("测试选中","updateUi: anywherePhotoJiNeiPinJieKaiqi");
                    anywherePhotoFenBianLv4K.setVisibility(View.VISIBLE);
                    anywherePhotoFenBianLv6K.setVisibility(View.VISIBLE);
                }else if(anywherePhotoJiNeiPinJieGuanbi.isSelected()){
                    Log.d("测试选中","updateUi: anywherePhotoJiNeiPinJieGuanbi");
                    anywherePhotoFenBianLv4K.setVisibility(View.GONE);
                    anywherePhotoFenBianLv6K.setVisibility(View.GONE);
                    // Turning stitching off leaves 8K as the only resolution button, so 8K is
                    // selected. reUI is false so that updateUi does not re-enter itself. getData
                    // ignores the resolution buttons whenever stitching is off.
                    setFenBianLv(anywherePhotoFenBianLv8K,false);
                }
            }else if(anywherePhotoTuXiangGeShiDNG.isSelected()){
                Log.d("测试选中","updateUi: anywherePhotoTuXiangGeShiDNG");
                anywherePhotoJiNeiPinJie.setVisibility(View.GONE);
                anywherePhotoFenBianLv4K.setVisibility(View.GONE);
                anywherePhotoFenBianLv6K.setVisibility(View.GONE);
                setFenBianLv(anywherePhotoFenBianLv8K,false);
            }
        }else if(anywherePhotoMoShiAutop.isSelected()){
            Log.d("测试选中","updateUi: anywherePhotoMoShiAutop");
            anywherePhotoPaiSheJianGe.setVisibility(View.VISIBLE);
            anywherePhotoTuXiangGeShi.setVisibility(View.VISIBLE);

            // Length of the list before the swap below; comparing it afterwards is how a format
            // change is detected.
            int oldSize = nowPSJGList.size();


            if(anywherePhotoTuXiangGeShiJPEG.isSelected()){
                Log.d("测试选中","updateUi: anywherePhotoTuXiangGeShiJPEG");
                anywherePhotoJiNeiPinJie.setVisibility(View.VISIBLE);
                if(anywherePhotoJiNeiPinJieKaiqi.isSelected()){
                    Log.d("测试选中","updateUi: anywherePhotoJiNeiPinJieKaiqi");
                    anywherePhotoFenBianLv4K.setVisibility(View.VISIBLE);
                    anywherePhotoFenBianLv6K.setVisibility(View.VISIBLE);
                }else if(anywherePhotoJiNeiPinJieGuanbi.isSelected()){
                    Log.d("测试选中","updateUi: anywherePhotoJiNeiPinJieGuanbi");
                    anywherePhotoFenBianLv4K.setVisibility(View.GONE);
                    anywherePhotoFenBianLv6K.setVisibility(View.GONE);
                    setFenBianLv(anywherePhotoFenBianLv8K,false);
                }

                // JPEG in burst mode uses the JPEG intervals; the wheel is only reloaded further
                // down if the list length changed.
                nowPSJGList = jpegPSJGList;
                nowPSJGListValue = jpegPSJGListValue;


            }else if(anywherePhotoTuXiangGeShiDNG.isSelected()){
                Log.d("测试选中","updateUi: anywherePhotoTuXiangGeShiDNG");
                anywherePhotoJiNeiPinJie.setVisibility(View.GONE);
                anywherePhotoFenBianLv4K.setVisibility(View.GONE);
                anywherePhotoFenBianLv6K.setVisibility(View.GONE);
                setFenBianLv(anywherePhotoFenBianLv8K,false);

                nowPSJGList = dngPSJGList;
                nowPSJGListValue = dngPSJGListValue;

            }

            // The jpeg list has 9 or 10 entries and the dng list has 5, so a change of length
            // means the format changed. For example, going from JPEG to DNG with notZh false goes
            // from 9 to 5 and resets the wheel to index 0.
            if(oldSize!=nowPSJGList.size()){
                //切换列表的情况
                mWheelView2.setMaxSelectableIndex(nowPSJGList.size()-1);
                mWheelView2.setItems(nowPSJGList);
                mWheelView2.selectIndex(0);

                // The custom row is shown only when the selected entry equals the string
                // app.PM.gt("自定义") returns, which is the last entry in both lists.
                if(mWheelView2.getItems().get(mWheelView2.getSelectedPosition()).equals(app.PM.gt("自定义"))){
                    anywherePhotoPaiSheJianGeZiDingYi.setVisibility(View.VISIBLE);
                }else{
                    anywherePhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
                }

            }else{
                //没有切换列表
                mWheelView2.selectIndex(mWheelView2.getSelectedPosition());
                if(mWheelView2.getItems().get(mWheelView2.getSelectedPosition()).equals(app.PM.gt("自定义"))){
                    anywherePhotoPaiSheJianGeZiDingYi.setVisibility(View.VISIBLE);
                }else{
                    anywherePhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
                }
            }
        }else if(anywherePhotoMoShiDNG10.isSelected()) {
            Log.d("测试选中","updateUi: anywherePhotoMoShiDNG10");
            anywherePhotoPaiSheJianGe.setVisibility(View.GONE);
            anywherePhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
            anywherePhotoJiNeiPinJie.setVisibility(View.GONE);
            anywherePhotoTuXiangGeShi.setVisibility(View.GONE);
            anywherePhotoFenBianLv4K.setVisibility(View.GONE);
            anywherePhotoFenBianLv6K.setVisibility(View.GONE);
            setFenBianLv(anywherePhotoFenBianLv8K,false);
        }



        // The baud and sync rows need both a PPS-capable camera and PPS switched on (Kaiqi
        // selected); otherwise the whole PPS group collapses.
        if(app.CurrentCam.isCanShowPPS()){
            anywherePhotoPPS.setVisibility(View.VISIBLE);
            if(anywherePhotoPPSKaiqi.isSelected()){
                anywherePhotoBoTeLv.setVisibility(View.VISIBLE);
                anywherePhotoTongBuFangXiang.setVisibility(View.VISIBLE);
            }else{
                anywherePhotoBoTeLv.setVisibility(View.GONE);
                anywherePhotoTongBuFangXiang.setVisibility(View.GONE);
            }
        }else{
            anywherePhotoPPS.setVisibility(View.GONE);
            anywherePhotoBoTeLv.setVisibility(View.GONE);
            anywherePhotoTongBuFangXiang.setVisibility(View.GONE);
        }

    }

    /**
     * Radio-group pattern shared by the set… methods: clear every button in the group, give all of
     * them the unselected background, then mark the chosen one. The selected flag, not the
     * background, is what getData and updateUi read.
     */
    public String setMoshi(Button btn){
        anywherePhotoMoShiPhoto.setSelected(false);
        anywherePhotoMoShiAutop.setSelected(false);
        anywherePhotoMoShiDNG10.setSelected(false);

        anywherePhotoMoShiPhoto.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoMoShiAutop.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoMoShiDNG10.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));

        btn.setSelected(true);

        updateUi();
        // The tag comes from the layout. None of the callers shown here use the returned value.
        return btn.getTag().toString();
    }

    /**
     * Custom interval row and its text box. getData reads the box when the wheel is on its last
     * entry, and setData writes absolute values into it.
     */
    ConstraintLayout anywherePhotoPaiSheJianGeZiDingYi;
    EditText anywherePhotoPaiSheJianGeZiDingYiText;
    /**
     * A format change always re-renders, because updateUi swaps the interval list and the
     * stitching row.
     */
    public String setTuXiangGeShi(Button btn){
        anywherePhotoTuXiangGeShiJPEG.setSelected(false);
        anywherePhotoTuXiangGeShiDNG.setSelected(false);

        anywherePhotoTuXiangGeShiJPEG.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoTuXiangGeShiDNG.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));

        btn.setSelected(true);

        updateUi();
        return btn.getTag().toString();
    }
    /**
     * With reUI false the buttons change but visibility is not recomputed. Every caller shown here
     * passes true.
     */
    public String setJiNeiPinJie(Button btn,boolean reUI){
        anywherePhotoJiNeiPinJieKaiqi.setSelected(false);
        anywherePhotoJiNeiPinJieGuanbi.setSelected(false);

        anywherePhotoJiNeiPinJieKaiqi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoJiNeiPinJieGuanbi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));

        btn.setSelected(true);

        if(reUI){
            updateUi();
        }
        return btn.getTag().toString();
    }
    /**
     * updateUi calls this with reUI false to select 8K without recursing; click handlers pass
     * true.
     */
    public String setFenBianLv(Button btn,boolean reUI){
        anywherePhotoFenBianLv4K.setSelected(false);
        anywherePhotoFenBianLv6K.setSelected(false);
        anywherePhotoFenBianLv8K.setSelected(false);

        anywherePhotoFenBianLv4K.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoFenBianLv6K.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoFenBianLv8K.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));

        btn.setSelected(true);

        if(reUI){
            updateUi();
        }

        return btn.getTag().toString();
    }
    /**
     * All four scene buttons are cleared, including those left hidden because their template slot
     * was null.
     */
    public String setPaiSheChangJing(Button btn){
        anywherePhotoPaiSheChangJing0.setSelected(false);
        anywherePhotoPaiSheChangJing1.setSelected(false);
        anywherePhotoPaiSheChangJing2.setSelected(false);
        anywherePhotoPaiSheChangJing3.setSelected(false);

        anywherePhotoPaiSheChangJing0.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoPaiSheChangJing1.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoPaiSheChangJing2.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoPaiSheChangJing3.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));

        btn.setSelected(true);

        updateUi();
        return btn.getTag().toString();
    }


    //获取控件内容并把控件内容放到WSPhoto里面
    public WSPhoto getData(){

        // Builds a new WSPhoto from the selected flags on each call, without any device query.
        // save calls it on its worker thread.
        WSPhoto photo = new WSPhoto();

        //拍摄场景
        if(anywherePhotoPaiSheChangJing0.isSelected()){
            photo.setTemplate(anywherePhotoPaiSheChangJing0.getTag().toString());
        }else if(anywherePhotoPaiSheChangJing1.isSelected()){
            photo.setTemplate(anywherePhotoPaiSheChangJing1.getTag().toString());
        }else if(anywherePhotoPaiSheChangJing2.isSelected()){
            photo.setTemplate(anywherePhotoPaiSheChangJing2.getTag().toString());
        }else if(anywherePhotoPaiSheChangJing3.isSelected()){
            photo.setTemplate(anywherePhotoPaiSheChangJing3.getTag().toString());
        }


        // Single and burst share the format, stitching and resolution logic. The fps of 15 set
        // here is a default that the burst branch below overrides.
        if(anywherePhotoMoShiPhoto.isSelected()||anywherePhotoMoShiAutop.isSelected()){
            if(anywherePhotoTuXiangGeShiJPEG.isSelected()){
                photo.setType("jpeg");
                if(anywherePhotoJiNeiPinJieKaiqi.isSelected()){
                    photo.setStitching(true);
                    // With stitching on, size follows the resolution button: 8K is 8192×4096, 6K
                    // is 6400×3200 and 4K is 4096×2048. If none of these is selected, no size is
                    // set.
                    if(anywherePhotoFenBianLv8K.isSelected()){
                        photo.setW(8192);
                        photo.setH(4096);
                    }else if(anywherePhotoFenBianLv6K.isSelected()){
                        photo.setW(6400);
                        photo.setH(3200);
                    }else if(anywherePhotoFenBianLv4K.isSelected()){
                        photo.setW(4096);
                        photo.setH(2048);
                    }
                }else{
                    // Without stitching the size is fixed at 3840×2304. Star-light cameras use
                    // 3840×2160.
                    photo.setStitching(false);
                    photo.setW(3840);
                    photo.setH(2304);
                    if(app.CurrentCam.isStarLight()){
                        photo.setH(2160);
                    }
                }
            }else if(anywherePhotoTuXiangGeShiDNG.isSelected()){
                photo.setType("dng");
                photo.setStitching(false);
                photo.setW(3840);
                photo.setH(2304);
                if(app.CurrentCam.isStarLight()){
                    photo.setH(2160);
                }
            }
            photo.setFps(15);

        }

        //拍摄模式
        if(anywherePhotoMoShiPhoto.isSelected()){
            photo.setNum(1);
            photo.setBurst(1);
        }else if(anywherePhotoMoShiAutop.isSelected()){
            // num 0 with burst 1 is the combination setData maps back to the Autop mode.
            photo.setNum(0);
            photo.setBurst(1);

            // Looks up the wheel's current label in the active list. Example with notZh false and
            // JPEG: "10s" is at index 5, which pairs with -10.
            String wheel2Check = mWheelView2.getItems().get(mWheelView2.getSelectedPosition());
            int selectIndex = -1;
            for(int i = 0 ; i < nowPSJGList.size() ; i++){
                if(nowPSJGList.get(i).equals(wheel2Check)){
                    selectIndex = i;
                    break;
                }
            }
            // The last entry is the custom one, so its paired value is never read. A label that is
            // not found falls through to the custom text too. Custom "45" gives -45, and "-45"
            // also gives -45 because of abs. Empty or non-numeric text makes parseInt throw, which
            // save catches.
            if(selectIndex != -1&&selectIndex!=nowPSJGList.size()-1){
                int fps = nowPSJGListValue.get(selectIndex);
                photo.setFps(fps);
            }else{
                int fps = Math.abs(Integer.parseInt(anywherePhotoPaiSheJianGeZiDingYiText.getText().toString())) * -1;
                photo.setFps(fps);
            }
        }else if(anywherePhotoMoShiDNG10.isSelected()){
            // DNG10 sets type, size and fps 30 itself, whatever format button is selected; num 1
            // with burst 10 is how setData recognises this mode.
            photo.setNum(1);
            photo.setBurst(10);

            // Stitching comes from its buttons even though updateUi hides that row in this mode.
            // If neither button is selected, the field is left unset.
            if(anywherePhotoJiNeiPinJieKaiqi.isSelected()){
                photo.setStitching(true);
            }else if(anywherePhotoJiNeiPinJieGuanbi.isSelected()){
                photo.setStitching(false);
            }

            photo.setFps(30);

            photo.setType("dng");
            photo.setW(3840);
            photo.setH(2304);
            if(app.CurrentCam.isStarLight()){
                photo.setH(2160);
            }
        }



        //增稳
        if(anywherePhotoMixSteadyKaiqi.isSelected()){
            photo.setStabilization(true);
        }else{
            photo.setStabilization(false);
        }

        // fastjson serialisation, used only for the log line.
        Log.d("getdata", "getPhoto: " + JSON.toJSONString(photo));

        return photo;
    }


    //从WSPhoto对象中获得值放在控件上
    public void setData(WSPhoto photo){

        //拍摄模式
        if(photo.getNum()==1 && photo.getBurst()==1){
            // Mode is recognised from (num, burst): (1,1), (0,1) or (1,10). Any other pair leaves
            // the mode buttons as they are. Each setter here calls updateUi, so visibility is
            // recomputed several times during one setData.
            setMoshi(anywherePhotoMoShiPhoto);
        }else if(photo.getNum()==0 && photo.getBurst()==1){
            setMoshi(anywherePhotoMoShiAutop);
        }else if(photo.getNum()==1 && photo.getBurst()==10){
            setMoshi(anywherePhotoMoShiDNG10);
        }

        //图像格式
        if(photo.getType().equals("jpeg")){
            // Types other than "jpeg" and "dng" leave the format buttons unchanged.
            setTuXiangGeShi(anywherePhotoTuXiangGeShiJPEG);
        }else if(photo.getType().equals("dng")){
            setTuXiangGeShi(anywherePhotoTuXiangGeShiDNG);
        }

        // Stitching widths map to buttons in pairs: 3840 or 4096 to 4K, 5760 or 6400 to 6K, 7680
        // or 8192 to 8K. Any other width leaves the resolution selection unchanged.
        if(photo.isStitching()){
            setJiNeiPinJie(anywherePhotoJiNeiPinJieKaiqi,true);
            switch (photo.getW()){
                case 3840:
                    setFenBianLv(anywherePhotoFenBianLv4K,true);
                    break;
                case 4096:
                    setFenBianLv(anywherePhotoFenBianLv4K,true);
                    break;

                case 5760:
                    setFenBianLv(anywherePhotoFenBianLv6K,true);
                    break;
                case 6400:
                    setFenBianLv(anywherePhotoFenBianLv6K,true);
                    break;
                case 7680:
                    setFenBianLv(anywherePhotoFenBianLv8K,true);
                    break;
                case 8192:
                    setFenBianLv(anywherePhotoFenBianLv8K,true);
                    break;
            }
        }else{
            // Choosing Guanbi with reUI true makes updateUi hide 4K and 6K and select 8K.
            setJiNeiPinJie(anywherePhotoJiNeiPinJieGuanbi,true);
        }

        // Searched in nowPSJGListValue, which only changes when updateUi runs in Autop mode.
        // Example: a single-shot photo carries fps 15, which is in neither list, so the wheel goes
        // to the custom entry and the text becomes "15", but the row stays hidden because Autop is
        // not selected.
        int getFps = photo.getFps();
        int selectIndex = -1;
        for(int i = 0; i < nowPSJGListValue.size(); i++){
            if(nowPSJGListValue.get(i).equals(getFps)){
                selectIndex = i;
                break;
            }
        }
        // A match such as -10 in the jpeg list (index 5 when notZh is false) selects that entry
        // and hides the custom row.
        if(selectIndex!=-1){
            mWheelView2.selectIndex(selectIndex);
            anywherePhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
        }else{
            mWheelView2.selectIndex(nowPSJGList.size()-1);
            if(anywherePhotoMoShiAutop.isSelected()){
                anywherePhotoPaiSheJianGeZiDingYi.setVisibility(View.VISIBLE);
            }

            // Undoes the negation in getData: an fps of -45 is shown as "45".
            anywherePhotoPaiSheJianGeZiDingYiText.setText(""+Math.abs(getFps));
        }

        //拍摄场景
        if(photo.getTemplate().equals(anywherePhotoPaiSheChangJing0.getTag().toString())){
            // Template is matched against the tags set from app.PM.templateList. If nothing
            // matches, the scene selection stays as it was.
            setPaiSheChangJing(anywherePhotoPaiSheChangJing0);
        }else if(photo.getTemplate().equals(anywherePhotoPaiSheChangJing1.getTag().toString())){
            setPaiSheChangJing(anywherePhotoPaiSheChangJing1);
        }else if(photo.getTemplate().equals(anywherePhotoPaiSheChangJing2.getTag().toString())){
            setPaiSheChangJing(anywherePhotoPaiSheChangJing2);
        }else if(photo.getTemplate().equals(anywherePhotoPaiSheChangJing3.getTag().toString())){
            setPaiSheChangJing(anywherePhotoPaiSheChangJing3);
        }

        if(photo.isStabilization()){
            setMixSteady(anywherePhotoMixSteadyKaiqi);
        }else{
            setMixSteady(anywherePhotoMixSteadyGuanbi);
        }

        // A null mPPSEnable selects Guanbi. A null mGPSConfig leaves the baud and sync controls
        // untouched.
        if(app.CurrentCam.isCanShowPPS()){

            if(app.PM.mPPSEnable!=null&&app.PM.mPPSEnable.isEnable()){
                setPPS(anywherePhotoPPSKaiqi);
            }else{
                setPPS(anywherePhotoPPSGuanbi);
            }

            if(app.PM.mGPSConfig!=null){
                // The baud value is converted to text so setBoTeLv can match it against the label
                // list.
                setBoTeLv(""+app.PM.mGPSConfig.getBaudrate());
                // A sync_mode of -1 maps to Hou and any other value to Qian, mirroring savePPS,
                // which writes -1 or 1.
                if(app.PM.mGPSConfig.getSync_mode()==-1){
                    setTongBuFangXiang(anywherePhotoTongBuFangXiangHou);
                }else{
                    setTongBuFangXiang(anywherePhotoTongBuFangXiangQian);
                }
            }

        }

    }

    /**
     * These four methods cast the host to AnyWhereActivity, so the fragment only works inside that
     * activity.
     */
    public void showParentLoading(){
        ((AnyWhereActivity)mActivity).showLoading();
    }
    public void hideParentLoading(){
        ((AnyWhereActivity)mActivity).hideLoading();
    }

    public void stopPlayer(){
        ((AnyWhereActivity)mActivity).stopPlayer();
    }
    public void startPlayer(){
        ((AnyWhereActivity)mActivity).startPlayer();
    }



    /**
     * Toggles this fragment's own overlay, separately from the host activity's loading view.
     */
    public void showLoading(){
        anywherePhotoZheZhao.setVisibility(View.VISIBLE);
    }
    public void hideLoading(){
        anywherePhotoZheZhao.setVisibility(View.GONE);
    }


    /**
     * Default save: the loading view is hidden when the worker finishes.
     */
    public void save(){
        save(true);
    }

    //图片模式保存
    public void save(boolean load){
        //显示loading，在线程中保存图片参数并更新播放按钮

        showParentLoading();
        // Runs on a new thread so the sleeps and app.PM calls stay off the UI thread. The sequence
        // is: stop the player, write the WSPhoto, restart the player, then refresh the host's play
        // button.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If another save, saveSharpness or savePPS holds the lock, this request is
                // dropped and never retried.
                boolean canc = lock.tryLock();
                if(canc){
                    Log.d("设置","run:获得锁");
                    try {
                        stopPlayer();
                        Thread.sleep(10);


                        WSSetExposure eee = new WSSetExposure();

                        WSSetWhiteBalance ww = new WSSetWhiteBalance();

                        WSPhoto data = getData();
                        boolean canc3 = app.PM.setPhoto(data);

                        Log.d("设置", "run:setPhoto " + canc3);


                        // The pauses around setPhoto space out stopping the player, writing the
                        // settings, restarting the player and querying the stream state.
                        Thread.sleep(100);

                        startPlayer();

                        Thread.sleep(200);


                        // The stream state query comes after the restart; its main-stream in-use
                        // flag goes to updatePlayButton together with app.PM.curPlayButtonState.
                        WSCS1 ws1 = app.PM.currentState_stream();
                        ((AnyWhereActivity)mActivity).updatePlayButton(app.PM.curPlayButtonState,ws1.stream.getMain().getIn_use());


                    }catch (Exception e){
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                        // Restarting the player on failure keeps the preview from staying stopped
                        // after a failed write.
                        startPlayer();
                    }finally {
                        // Recorded whether the write succeeded or failed, and before the lock is
                        // released.
                        AnyWhereActivity.lastUpdateBtnTime = System.currentTimeMillis();
                        //清除锁
                        lock.unlock();
                        if(load){
                            hideParentLoading();
                        }
                    }
                }else{
                    // With load false, a busy lock leaves the loading view showing; keyBoardHide
                    // hides it separately.
                    if(load){
                        hideParentLoading();
                    }
                }
            }
        }).start();
    }



    /**
     * Called when the text box gains focus; the snapshot is compared in keyBoardHide.
     */
    public void keyBoardShow(){
        //text框获得焦点就跑这里
        oldText = anywherePhotoPaiSheJianGeZiDingYiText.getText().toString();
    }

    public void keyBoardHide(){
        //软键盘消失就掉这里
        if(anywherePhotoPaiSheJianGeZiDingYiText.getText().toString().trim().equals("")){
            // An empty box is refilled with "90", the same value the text watcher uses for
            // unparsable input, so getData always finds a value there.
            anywherePhotoPaiSheJianGeZiDingYiText.setText("90");;
        }

        //1. 再去掉焦点
        anywherePhotoPaiSheJianGeZiDingYiText.clearFocus();

        //2. 在看下是否需要保存，比较老的和新的
        if(!anywherePhotoPaiSheJianGeZiDingYiText.getText().toString().equals(oldText)){
            //保存，save(false) 不会自己隐藏loading
            save(false);

            //所以这里用个线程隐藏loading
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The thread only hands hideParentLoading to the UI thread; it does not wait
                    // for the save thread.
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
     * No updateUi here, because stabilization changes no visibility.
     */
    public String setMixSteady(Button btn){
        anywherePhotoMixSteadyKaiqi.setSelected(false);
        anywherePhotoMixSteadyGuanbi.setSelected(false);

        anywherePhotoMixSteadyKaiqi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoMixSteadyGuanbi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));

        btn.setSelected(true);

        return btn.getTag().toString();
    }
    /**
     * Also skips updateUi. The selection is sent separately by saveSharpness, not by save.
     */
    public String setSharpness(Button btn){
        anywherePhotoSharpnessKaiqi.setSelected(false);
        anywherePhotoSharpnessGuanbi.setSelected(false);

        anywherePhotoSharpnessKaiqi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoSharpnessGuanbi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));

        btn.setSelected(true);

        return btn.getTag().toString();
    }

    /**
     * Same threading and lock rules as save, but the player is not stopped, and the loading view
     * is always hidden at the end.
     */
    public void saveSharpness(){
        //显示loading，在线程中保存锐度增强设置

        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean canc = lock.tryLock();
                if(canc){
                    try {
                        Thread.sleep(10);
                        // The Kaiqi/Guanbi choice is read from the buttons on the worker thread
                        // and sent through app.PM.setSharpness_Photo.
                        WSSetImageCaptureImageParam ad = new WSSetImageCaptureImageParam(true);
                        if(anywherePhotoSharpnessKaiqi.isSelected()){
                            ad.getParams().setKaiqi();
                        }else{
                            ad.getParams().setGuanbi();
                        }
                        app.PM.setSharpness_Photo(ad);
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    }finally {
                        lock.unlock();
                        hideParentLoading();
                    }
                }else{
                    hideParentLoading();
                }
            }
        }).start();
    }


    /**
     * Horizontal baud selector; savePPS reads its lastSelectPos as an index into PhotoBoTeLvList.
     */
    LiveModeAutoLocateHorizontalView anywherePhotoBoTeLvSelect;
    /**
     * Does not call updateUi. The PPS click handlers call it themselves, while setData relies on
     * later setters.
     */
    public String setPPS(Button btn){
        anywherePhotoPPSKaiqi.setSelected(false);
        anywherePhotoPPSGuanbi.setSelected(false);

        anywherePhotoPPSKaiqi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoPPSGuanbi.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));

        btn.setSelected(true);

        return btn.getTag().toString();
    }

    public String setTongBuFangXiang(Button btn){
        anywherePhotoTongBuFangXiangQian.setSelected(false);
        anywherePhotoTongBuFangXiangHou.setSelected(false);

        anywherePhotoTongBuFangXiangQian.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));
        anywherePhotoTongBuFangXiangHou.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_unsel));

        btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.corners_btn_sel));

        btn.setSelected(true);

        return btn.getTag().toString();
    }


    /**
     * Linear search over the labels. A value not in the list selects index 0 ("115200"). The
     * argument is returned unchanged.
     */
    public String setBoTeLv(String boTeLv){

        int index = 0;
        for(int i = 0 ; i < PhotoBoTeLvList.size();i++){
            if(boTeLv.equals(PhotoBoTeLvList.get(i))){
                index = i;
                break;
            }
        }

        anywherePhotoBoTeLvSelect.selectedPosition(index);
        return boTeLv;
    }
    /**
     * Sends four settings in order, each in its own try block, so a failure in one does not stop
     * the others.
     */
    public void savePPS(){
        //显示loading，在线程中保存PPS和GPS设置

        showParentLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean canc = lock.tryLock();
                if(canc){
                    try {
                        Thread.sleep(10);
                        // The PPS config is sent as a freshly constructed WSSetPPSConfig, with no
                        // values taken from the views.
                        WSSetPPSConfig o = new WSSetPPSConfig();
                        app.PM.setPPSConfig(o);
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    }

                    try {
                        Thread.sleep(10);
                        WSSetGPSConfig o2 = new WSSetGPSConfig();

                        // The selector position indexes the label list; for example, position 2
                        // gives "38400", which is sent as 38400.
                        int selectIndex = anywherePhotoBoTeLvSelect.lastSelectPos;
                        String selectVlaue = PhotoBoTeLvList.get(selectIndex);
                        o2.getParams().setBaudrate(Integer.parseInt(selectVlaue));

                        // Hou is sent as -1 and anything else as 1, the inverse of the mapping in
                        // setData.
                        if(anywherePhotoTongBuFangXiangHou.isSelected()){
                            o2.getParams().setSync_mode(-1);
                        }else{
                            o2.getParams().setSync_mode(1);
                        }

                        app.PM.setGPSConfig(o2);
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    }

                    try {
                        Thread.sleep(10);
                        WSSetPPSEnable o = new WSSetPPSEnable();
                        // The PPS enable and the GPS enable below both follow the PPS Kaiqi
                        // button.
                        if(anywherePhotoPPSKaiqi.isSelected()){
                            o.getParams().setEnable(true);
                        }else{
                            o.getParams().setEnable(false);
                        }

                        app.PM.setPPSEnable(o);
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    }

                    try {
                        Thread.sleep(10);
                        WSSetGPSEnable o = new WSSetGPSEnable();
                        if(anywherePhotoPPSKaiqi.isSelected()){
                            o.getParams().setEnable(true);
                        }else{
                            o.getParams().setEnable(false);
                        }

                        app.PM.setGPSEnable(o);
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.d("设置", "run:失败 ");
                    }finally {
                        // Earlier blocks catch their own exceptions, so control always reaches
                        // this finally and the lock is always released.
                        lock.unlock();
                        hideParentLoading();
                    }
                }else{
                    hideParentLoading();
                }
            }
        }).start();
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mActivity comes from onAttach, which runs before onCreateView.
        app = (CustomApplication) mActivity.getApplication();

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_anywhere_jc_photo,container,false);

        anywherePhotoLblBoTeLv = view.findViewById(R.id.anywherePhotoLblBoTeLv);


        anywherePhotoMixSteady = view.findViewById(R.id.anywherePhotoMixSteady);

        anywherePhotoBtnMixSteadyAlert = view.findViewById(R.id.anywherePhotoBtnMixSteadyAlert);
        // Info button that opens the host's stabilization alert without changing any setting.
        anywherePhotoBtnMixSteadyAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnyWhereActivity zw = (AnyWhereActivity) mActivity;
                zw.showAnywhereZengWenAlert();
            }
        });


        anywherePhotoLblMixSteady = view.findViewById(R.id.anywherePhotoLblMixSteady);
        anywherePhotoMixSteadyKaiqi = view.findViewById(R.id.anywherePhotoMixSteadyKaiqi);

        anywherePhotoMixSteadyGuanbi = view.findViewById(R.id.anywherePhotoMixSteadyGuanbi);


        anywherePhotoSharpnessKaiqi = view.findViewById(R.id.anywherePhotoSharpnessKaiqi);
        anywherePhotoSharpnessGuanbi = view.findViewById(R.id.anywherePhotoSharpnessGuanbi);
        anywherePhotoSharpness = view.findViewById(R.id.anywherePhotoSharpness);
        anywherePhotoMain = view.findViewById(R.id.anywherePhotoMain);

        anywherePhotoZheZhao = view.findViewById(R.id.anywherePhotoZheZhao);



        anywherePhotoSet = view.findViewById(R.id.anywherePhotoSet);


        // Raises the overlay to the top of its parent so it draws above the settings.
        anywherePhotoMain.bringChildToFront(anywherePhotoZheZhao);


        anywherePhotoMoShiPhoto = view.findViewById(R.id.anywherePhotoMoShiPhoto);//单张
        anywherePhotoMoShiAutop = view.findViewById(R.id.anywherePhotoMoShiAutop);
        anywherePhotoMoShiDNG10 = view.findViewById(R.id.anywherePhotoMoShiDNG10);//dng10张

        anywherePhotoTuXiangGeShiJPEG = view.findViewById(R.id.anywherePhotoTuXiangGeShiJPEG);//jpeg
        anywherePhotoTuXiangGeShiDNG = view.findViewById(R.id.anywherePhotoTuXiangGeShiDNG);

        anywherePhotoJiNeiPinJieKaiqi = view.findViewById(R.id.anywherePhotoJiNeiPinJieKaiqi);
        anywherePhotoJiNeiPinJieGuanbi = view.findViewById(R.id.anywherePhotoJiNeiPinJieGuanbi);

        anywherePhotoFenBianLv8K = view.findViewById(R.id.anywherePhotoFenBianLv8K);
        anywherePhotoFenBianLv6K = view.findViewById(R.id.anywherePhotoFenBianLv6K);
        anywherePhotoFenBianLv4K = view.findViewById(R.id.anywherePhotoFenBianLv4K);



        anywherePhotoLblPaiSheChangJing = view.findViewById(R.id.anywherePhotoLblPaiSheChangJing);
        anywherePhotoLblMoShi = view.findViewById(R.id.anywherePhotoLblMoShi);
        anywherePhotoLblTuXiangGeShi = view.findViewById(R.id.anywherePhotoLblTuXiangGeShi);
        anywherePhotoLblJiNeiPinJie = view.findViewById(R.id.anywherePhotoLblJiNeiPinJie);
        anywherePhotoLblFenBianLv = view.findViewById(R.id.anywherePhotoLblFenBianLv);
        anywherePhotoLblSharpness = view.findViewById(R.id.anywherePhotoLblSharpness);



        anywherePhotoLblPaishejiange = view.findViewById(R.id.anywherePhotoLblPaishejiange);





        anywherePhotoPaiSheChangJing0 = view.findViewById(R.id.anywherePhotoPaiSheChangJing0);
        anywherePhotoPaiSheChangJing1 = view.findViewById(R.id.anywherePhotoPaiSheChangJing1);
        anywherePhotoPaiSheChangJing2 = view.findViewById(R.id.anywherePhotoPaiSheChangJing2);
        anywherePhotoPaiSheChangJing3 = view.findViewById(R.id.anywherePhotoPaiSheChangJing3);


        // All four scene buttons start hidden, and only slots with a non-null app.PM.templateList
        // entry are revealed. Indexes 0 to 3 are read, so that array needs at least four slots.
        anywherePhotoPaiSheChangJing0.setVisibility(View.GONE);
        anywherePhotoPaiSheChangJing1.setVisibility(View.GONE);
        anywherePhotoPaiSheChangJing2.setVisibility(View.GONE);
        anywherePhotoPaiSheChangJing3.setVisibility(View.GONE);


        //拍摄场景
        if(app.PM.templateList[0]!=null){
            anywherePhotoPaiSheChangJing0.setVisibility(View.VISIBLE);
            // The template name becomes the tag that getData sends and setData matches. The label
            // shown is the English display name when app.PM.notZh is set.
            anywherePhotoPaiSheChangJing0.setTag(app.PM.templateList[0].getTemplateName());
            anywherePhotoPaiSheChangJing0.setText(app.PM.templateList[0].getDisplayNameZh());
            if(app.PM.notZh){
                anywherePhotoPaiSheChangJing0.setText(app.PM.templateList[0].getDisplayNameEn());
            }

            anywherePhotoPaiSheChangJing0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPaiSheChangJing((Button)view);
                    showParentLoading();
                    save();
                }
            });
        }
        if(app.PM.templateList[1]!=null){
            anywherePhotoPaiSheChangJing1.setVisibility(View.VISIBLE);
            anywherePhotoPaiSheChangJing1.setTag(app.PM.templateList[1].getTemplateName());
            anywherePhotoPaiSheChangJing1.setText(app.PM.templateList[1].getDisplayNameZh());
            if(app.PM.notZh){
                anywherePhotoPaiSheChangJing1.setText(app.PM.templateList[1].getDisplayNameEn());
            }
            anywherePhotoPaiSheChangJing1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPaiSheChangJing((Button)view);
                    save();
                }
            });
        }
        if(app.PM.templateList[2]!=null){
            anywherePhotoPaiSheChangJing2.setVisibility(View.VISIBLE);
            anywherePhotoPaiSheChangJing2.setTag(app.PM.templateList[2].getTemplateName());
            anywherePhotoPaiSheChangJing2.setText(app.PM.templateList[2].getDisplayNameZh());
            if(app.PM.notZh){
                anywherePhotoPaiSheChangJing2.setText(app.PM.templateList[2].getDisplayNameEn());
            }
            anywherePhotoPaiSheChangJing2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPaiSheChangJing((Button)view);
                    save();
                }
            });
        }
        if(app.PM.templateList[3]!=null){
            anywherePhotoPaiSheChangJing3.setVisibility(View.VISIBLE);
            anywherePhotoPaiSheChangJing3.setTag(app.PM.templateList[3].getTemplateName());
            anywherePhotoPaiSheChangJing3.setText(app.PM.templateList[3].getDisplayNameZh());
            if(app.PM.notZh){
                anywherePhotoPaiSheChangJing3.setText(app.PM.templateList[3].getDisplayNameEn());
            }
            anywherePhotoPaiSheChangJing3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPaiSheChangJing((Button)view);
                    save();
                }
            });
        }


        anywherePhotoTuXiangGeShi = view.findViewById(R.id.anywherePhotoTuXiangGeShi);
        anywherePhotoJiNeiPinJie = view.findViewById(R.id.anywherePhotoJiNeiPinJie);

        //拍摄间隔
        anywherePhotoPaiSheJianGe = view.findViewById(R.id.anywherePhotoPaiSheJianGe);
        anywherePhotoPaiSheJianGeZiDingYi = view.findViewById(R.id.anywherePhotoPaiSheJianGeZiDingYi);
        anywherePhotoPaiSheJianGeZiDingYiText = view.findViewById(R.id.anywherePhotoPaiSheJianGeZiDingYiText);
        anywherePhotoPaiSheJianGeZiDingYiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("text事件", "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("text事件", "onTextChanged: ");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("text事件", "afterTextChanged: "+editable.toString());
                // Empty text is allowed while typing. Anything that does not parse as an int, such
                // as "abc" or "99999999999", is replaced with "90"; that setText calls the watcher
                // again with "90", which parses, so it does not loop.
                if(!anywherePhotoPaiSheJianGeZiDingYiText.getText().toString().trim().equals("")){
                    try {
                        int f = Integer.parseInt(anywherePhotoPaiSheJianGeZiDingYiText.getText().toString());
                    } catch (NumberFormatException e) {
                        System.out.println(e);
                        anywherePhotoPaiSheJianGeZiDingYiText.setText("90");
                    }
                }
            }
        });
        // touch_flag belongs to this single listener instance and is never reset, so requestFocus
        // is only called when it reaches exactly 2. Returning false lets the text box handle every
        // touch normally.
        anywherePhotoPaiSheJianGeZiDingYiText.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                touch_flag++;
                if (touch_flag == 2) {
                    anywherePhotoPaiSheJianGeZiDingYiText.requestFocus();
                }

                return false;
            }
        });
        anywherePhotoPaiSheJianGeZiDingYiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });




        //模式、格式、拼接、分辨率按钮的事件
        anywherePhotoMoShiPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setter runs before save, so getData on the worker thread already sees the
                // new selection. The other option clicks below follow the same order.
                setMoshi((Button)view);
                save();
            }
        });
        anywherePhotoMoShiAutop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMoshi((Button)view);
                save();
            }
        });
        anywherePhotoMoShiDNG10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMoshi((Button)view);
                save();
            }
        });

        anywherePhotoTuXiangGeShiJPEG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTuXiangGeShi((Button)view);
                save();
            }
        });
        anywherePhotoTuXiangGeShiDNG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTuXiangGeShi((Button)view);
                save();
            }
        });

        anywherePhotoJiNeiPinJieKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reUI is true so the resolution row is recomputed before getData reads it.
                setJiNeiPinJie((Button)view,true);
                save();
            }
        });
        anywherePhotoJiNeiPinJieGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setJiNeiPinJie((Button)view,true);
                save();
            }
        });

        anywherePhotoFenBianLv8K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFenBianLv((Button)view,true);
                save();
            }
        });
        anywherePhotoFenBianLv6K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFenBianLv((Button)view,true);
                save();
            }
        });
        anywherePhotoFenBianLv4K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFenBianLv((Button)view,true);
                save();
            }
        });



        anywherePhotoMixSteadyKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMixSteady((Button)view);
                // save is started before the alert is shown.
                save();

                AnyWhereActivity zw = (AnyWhereActivity) mActivity;
                zw.showAnywhereZengWenKaiQiAlert();
            }
        });

        anywherePhotoMixSteadyGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMixSteady((Button)view);
                save();
            }
        });


        //拍摄间隔
        jpegPSJGList = new ArrayList<>();
        // Label and value lists grow in step, including the extra first pair added when notZh is
        // set, so indexes stay aligned. That gives 9 or 10 entries, with the custom entry last.
        // Labels below one second pair with positive values, and whole seconds pair with the
        // negated number of seconds.
        jpegPSJGListValue = new ArrayList<>();
        if(app.PM.notZh){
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
        jpegPSJGList.add(app.PM.gt("自定义"));
        if(app.PM.notZh) {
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
        // Paired with the custom entry. getData never reads this value, but setData would match an
        // fps of 9999999 to the last wheel index.
        jpegPSJGListValue.add(9999999);


        // DNG intervals: five entries, also ending with the custom entry, so their length never
        // equals the jpeg list's.
        dngPSJGList = new ArrayList<>();
        dngPSJGListValue = new ArrayList<>();
        dngPSJGList.add("6s");
        dngPSJGList.add("10s");
        dngPSJGList.add("20s");
        dngPSJGList.add("60s");
        dngPSJGList.add(app.PM.gt("自定义"));
        dngPSJGListValue.add(-6);
        dngPSJGListValue.add(-10);
        dngPSJGListValue.add(-20);
        dngPSJGListValue.add(-60);
        dngPSJGListValue.add(9999999);



        // Starts on the jpeg lists, matching the JPEG default applied at the end of this method.
        nowPSJGList = jpegPSJGList;
        nowPSJGListValue = jpegPSJGListValue;


        mWheelView2 = view.findViewById(R.id.wheelview2);

        //设置显示的数据
        mWheelView2.setItems(nowPSJGList);
        // onWheelItemChanged only follows the custom row while the wheel moves;
        // onWheelItemSelected also saves. selectIndex calls from updateUi and setData can trigger
        // these callbacks as well.
        mWheelView2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {
                Log.d("滑动选中", "onWheelItemSelected: "+view.getItems().get(position));

                if(view.getItems().get(position).equals(app.PM.gt("自定义"))){
                    anywherePhotoPaiSheJianGeZiDingYi.setVisibility(View.VISIBLE);
                }else{
                    anywherePhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
                }
                // The wheel position is read back by getData inside save.
                save();
            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {
                Log.d("滑动选中", "onWheelItemChanged: "+view.getItems().get(position));

                if(view.getItems().get(position).equals(app.PM.gt("自定义"))){
                    anywherePhotoPaiSheJianGeZiDingYi.setVisibility(View.VISIBLE);
                }else{
                    anywherePhotoPaiSheJianGeZiDingYi.setVisibility(View.GONE);
                }
            }
        });



        anywherePhotoSharpnessKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSharpness((Button)view);
                saveSharpness();
            }
        });

        anywherePhotoSharpnessGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSharpness((Button)view);
                saveSharpness();
            }
        });


        // Labels are decimal strings so savePPS can parse them directly. Their order sets the
        // selector's positions.
        PhotoBoTeLvList = new ArrayList<>();
        PhotoBoTeLvList.add("115200");
        PhotoBoTeLvList.add("57600");
        PhotoBoTeLvList.add("38400");
        PhotoBoTeLvList.add("19200");
        PhotoBoTeLvList.add("14400");
        PhotoBoTeLvList.add("9600");



        anywherePhotoPPS = view.findViewById(R.id.anywherePhotoPPS);
        anywherePhotoPPSKaiqi = view.findViewById(R.id.anywherePhotoPPSKaiqi);
        anywherePhotoPPSGuanbi = view.findViewById(R.id.anywherePhotoPPSGuanbi);




        // updateUi runs before savePPS so the baud and sync rows appear or disappear immediately,
        // while the write continues in the background.
        anywherePhotoPPSKaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPPS(anywherePhotoPPSKaiqi);
                updateUi();
                savePPS();
            }
        });

        anywherePhotoPPSGuanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPPS(anywherePhotoPPSGuanbi);
                updateUi();
                savePPS();
            }
        });
        anywherePhotoBoTeLv = view.findViewById(R.id.anywherePhotoBoTeLv);
        anywherePhotoTongBuFangXiang = view.findViewById(R.id.anywherePhotoTongBuFangXiang);
        anywherePhotoLblTongBuFangXiang = view.findViewById(R.id.anywherePhotoLblTongBuFangXiang);
        anywherePhotoTongBuFangXiangQian = view.findViewById(R.id.anywherePhotoTongBuFangXiangQian);
        anywherePhotoTongBuFangXiangHou = view.findViewById(R.id.anywherePhotoTongBuFangXiangHou);



        anywherePhotoTongBuFangXiangQian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTongBuFangXiang(anywherePhotoTongBuFangXiangQian);
                savePPS();
            }
        });

        anywherePhotoTongBuFangXiangHou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTongBuFangXiang(anywherePhotoTongBuFangXiangHou);
                savePPS();
            }
        });

        //波特率
        ConstraintLayout PhotoBoTeLvContent2= view.findViewById(R.id.anywherePhotoBoTeLvContent2);
        // Draws the baud selector's container above overlapping siblings.
        PhotoBoTeLvContent2.bringToFront();


        anywherePhotoBoTeLvSelect = (LiveModeAutoLocateHorizontalView) view.findViewById(R.id.anywherePhotoBoTeLvSelect);



        // The adapter receives the same list instance that setBoTeLv and savePPS index into.
        LiveModeListAdapter boteAdapter = new LiveModeListAdapter(mActivity,anywherePhotoBoTeLvSelect,PhotoBoTeLvList);
        anywherePhotoBoTeLvSelect.setAdapter(boteAdapter);
        anywherePhotoBoTeLvSelect.setOnSelectedPositionChangedListener(new LiveModeAutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                Log.d("事件监测", "selectedPositionChanged onStopTrackingTouch: 我在绘制"+pos);

                //这里会自动回调，所以要过滤
                if(anywherePhotoBoTeLvSelect.isShown()){
                    // isShown is false while the selector or any ancestor is hidden, so position
                    // changes made while the PPS rows are collapsed do not save.
                    savePPS();
                }
            }
        });


        // Starting visibility only; the first updateUi call also takes the PPS Kaiqi button into
        // account.
        if(app.CurrentCam.isCanShowPPS()){
            anywherePhotoPPS.setVisibility(View.VISIBLE);

            anywherePhotoBoTeLv.setVisibility(View.VISIBLE);
            anywherePhotoTongBuFangXiang.setVisibility(View.VISIBLE);

        }else{
            anywherePhotoPPS.setVisibility(View.GONE);

            anywherePhotoBoTeLv.setVisibility(View.GONE);
            anywherePhotoTongBuFangXiang.setVisibility(View.GONE);
        }

        //UI渲染完成后，再回显
        setMixSteady(anywherePhotoMixSteadyGuanbi);
        setSharpness(anywherePhotoSharpnessGuanbi);
        // These default selections must come after every view and both interval lists exist,
        // because setMoshi and the other re-rendering setters reach updateUi, which touches the
        // PPS rows, the wheel and the custom row.
        setMoshi(anywherePhotoMoShiPhoto);
        setJiNeiPinJie(anywherePhotoJiNeiPinJieKaiqi,true);
        setFenBianLv(anywherePhotoFenBianLv8K,true);
        setPaiSheChangJing(anywherePhotoPaiSheChangJing0);
        setTuXiangGeShi(anywherePhotoTuXiangGeShiJPEG);
        setTongBuFangXiang(anywherePhotoTongBuFangXiangHou);

        //绑定当前控件的状态
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Started last so the values loaded from the device replace the defaults above,
                // after bindUI's one second delay.
                bindUI();
            }
        }).start();


        // The stabilization group stays hidden unless app.PM.notZh is set, in which case it is
        // shown below along with the relabelled texts.
        anywherePhotoMixSteady.setVisibility(View.GONE);
        if(app.PM.notZh){
            anywherePhotoPPSKaiqi.setText(app.PM.gt("开启"));
            anywherePhotoPPSGuanbi.setText(app.PM.gt("关闭"));
            anywherePhotoLblBoTeLv.setText(app.PM.gt("波特率"));
            anywherePhotoLblTongBuFangXiang.setText(app.PM.gt("同步方向"));
            anywherePhotoTongBuFangXiangHou.setText(app.PM.gt("向后同步"));
            anywherePhotoTongBuFangXiangQian.setText(app.PM.gt("向前同步"));

            anywherePhotoMixSteady.setVisibility(View.VISIBLE);
            anywherePhotoLblMixSteady.setText(app.PM.gt("图像增稳"));
            anywherePhotoMixSteadyKaiqi.setText(app.PM.gt("开启"));
            anywherePhotoMixSteadyGuanbi.setText(app.PM.gt("关闭"));

            anywherePhotoLblPaiSheChangJing.setText(app.PM.gt("拍摄场景"));
            anywherePhotoLblMoShi.setText(app.PM.gt("模式"));
            anywherePhotoLblTuXiangGeShi.setText(app.PM.gt("图像格式"));
            anywherePhotoLblJiNeiPinJie.setText(app.PM.gt("机内拼接"));
            anywherePhotoLblJiNeiPinJie.setTextSize(10);
            anywherePhotoLblFenBianLv.setText(app.PM.gt("分辨率"));
            anywherePhotoLblSharpness.setText(app.PM.gt("锐度增强"));

            anywherePhotoLblPaishejiange.setText(app.PM.gt("拍摄间隔"));

            anywherePhotoSharpnessKaiqi.setText(app.PM.gt("开启"));
            anywherePhotoSharpnessGuanbi.setText(app.PM.gt("关闭"));
            anywherePhotoJiNeiPinJieKaiqi.setText(app.PM.gt("开启"));
            anywherePhotoJiNeiPinJieGuanbi.setText(app.PM.gt("关闭"));
            anywherePhotoMoShiPhoto.setText(app.PM.gt("单拍"));
            anywherePhotoMoShiAutop.setText(app.PM.gt("连拍"));

            // Switching the Autop button to WRAP_CONTENT lets the replacement label set just above
            // decide its width.
            ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) anywherePhotoMoShiAutop.getLayoutParams();
            p.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            anywherePhotoMoShiAutop.setLayoutParams(p);
        }



        // Star-light cameras hide the sharpness row; the sharpness query in bindUI still runs.
        if(app.CurrentCam.isStarLight()){
            anywherePhotoSharpness.setVisibility(View.GONE);
        }

        return view;
    }
}
