package com.prirevia.anywhere.fragment;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.mainactivity.AnyWhereActivity;
import com.prirevia.anywhere.obj.WSLive;
import com.prirevia.anywhere.obj.WSSetMic;
import com.prirevia.anywhere.otherview.WheelView;
import com.prirevia.anywhere.tool.NonReentrantLock;
import java.util.List;

/**
 * Settings panel for live output. It shows protocol, codec, stabilisation, resolution, fps,
 * bitrate, second stream, platform, scene and low-latency choices for the current camera, and
 * pushes microphone changes to it.
 */
public class AnywhereJcLiveFragment extends Fragment {

    protected Activity mActivity;
    private CustomApplication app ;

    /**
     * 推流地址
     */
    public EditText anywhereLiveUrlText;
    public EditText anywhereLiveSubUrlText;

    /**
     * 码率
     */
    WheelView anywhereLiveMalvWV;//wv
    ConstraintLayout anywhereLiveMalvZiDingYi;
    EditText anywhereLiveMalvTextZiDingYi;
    WheelView anywhereLiveSubMalvWV;
    ConstraintLayout anywhereLiveSubMalvZiDingYi;
    EditText anywhereLiveSubMalvTextZiDingYi;
    List<String> MalvList ;
    List<Integer> MalvListValue ;
    List<String> MalvList_SRT ;
    List<Integer> MalvListValue_SRT ;

    //遮罩层 音量
    ConstraintLayout anywhereLiveZheZhao;
    ConstraintLayout anywhereLiveYinLiang;

    //音频
    Button anywhereLiveYingPin;

    /**
     * 编码
     */
    Button anywhereLiveCodecH264;
    Button anywhereLiveCodecH265;


    /**
     * 稳像
     */
    Button anywhereLiveMixSteadyKaiqi;
    Button anywhereLiveMixSteadyGuanbi;

    /**
     * 编码帧率
     */
    Button anywhereLiveFPS20;
    Button anywhereLiveFPS25;
    Button anywhereLiveFPS30;
    Button anywhereLiveFPS60;

    /**
     * HDMI分辨率
     */
    Button anywhereLiveFenBianLvHdmi2K21;
    Button anywhereLiveFenBianLvHdmi4K169;
    Button anywhereLiveFenBianLvHdmi2K169;
    Button anywhereLiveFenBianLvHdmi4K21;

    /**
     * HDMI帧率
     */
    Button anywhereLiveFPSHdmi30;
    Button anywhereLiveFPSHdmi60;

    /**
     * 分辨率
     */
    Button anywhereLiveFenBianLv4K;
    Button anywhereLiveFenBianLv5K;
    Button anywhereLiveFenBianLv6K;
    Button anywhereLiveFenBianLv8K;

    /**
     * 推流码
     */
    EditText anywhereLiveCodeText ;
    EditText anywhereLiveSubCodeText ;


    /**
     * 机内转码
     */
    Button anywhereLiveJiNeiZhuanMaKaiqi;
    Button anywhereLiveJiNeiZhuanMaGuanbi;

    /**
     * 机内第二码流分辨率
     */
    Button anywhereLiveSubFenBianLv2K;
    Button anywhereLiveSubFenBianLv3K;
    Button anywhereLiveSubFenBianLv4K;
    Button anywhereLiveSubFenBianLv5K;
    Button anywhereLiveSubFenBianLv6K;
    Button anywhereLiveSubFenBianLv8K;


    /**
     * 第一个码流的推流平台
     */
    Button anywhereLivePTFacebook;
    Button anywhereLivePTKuaiShou;
    Button anywhereLivePTYoutube;
    /**
     * 第二个码流的推流平台
     */
    Button anywhereLivePTSubFacebook;
    Button anywhereLivePTSubKuaiShou;
    Button anywhereLivePTSubYoutube;

    /**
     * 拍摄场景
     */
    Button anywhereLivePaiSheChangJing0;
    Button anywhereLivePaiSheChangJing1;
    Button anywhereLivePaiSheChangJing2;
    Button anywhereLivePaiSheChangJing3;

    /**
     * RTMP低延时
     */
    Button anywhereLiveRtmpDiYanShiDiYanShi;
    Button anywhereLiveRtmpDiYanShiGaoKeKao;

    private String mLastMainCode;
    private String mLastMainSrtUrl;
    private String mLastMainUrl;
    private String mLastSubCode;
    private String mLastSubSrtUrl;
    private String mLastSubUrl;

    /**
     * Fills every control from a WSLive snapshot. The type chosen by setZhiBoXieYi also decides
     * which bitrate list is used and how paths are split. For "rtmp", each path is split into a
     * server URL and a stream code; other types show the path as is.
     */
    public void setData(WSLive data) {
        setZhiBoXieYi(data.getType());

        /**
         * 编码格式
         */
        if(data.getCodec() != null && data.getCodec().equals("h265")) {
            setCodec( anywhereLiveCodecH265);
        } else {
            setCodec( anywhereLiveCodecH264);
        }
        /**
         * 是否开启防抖
         */
        if(data.isStabilization()) {
            setMixSteady( anywhereLiveMixSteadyKaiqi);
        } else {
            setMixSteady( anywhereLiveMixSteadyGuanbi);
        }
        app.CurrentCam.isStarLight();
        /**
         * 机内转码
         */
        if(data.getAux() != null && data.getAux().getType() != null && !data.getAux().getType().equals("none")) {
            setJiNeiZhuanMa( anywhereLiveJiNeiZhuanMaKaiqi);
        } else {
            setJiNeiZhuanMa( anywhereLiveJiNeiZhuanMaGuanbi);
        }
        /**
         * 分辨率
         */
        if(data.getW() == 7680) {
            setFenBianLv( anywhereLiveFenBianLv8K,true);
        } else if(data.getW() == 5760) {
            setFenBianLv( anywhereLiveFenBianLv6K,true);
        } else if(data.getW() == 5400) {
            setFenBianLv( anywhereLiveFenBianLv5K,true);
        } else if(data.getW() == 3840) {
            setFenBianLv( anywhereLiveFenBianLv4K,true);
        }
        /**
         * 帧率
         */
        if(data.getFps() == 20) {
            setFPS( anywhereLiveFPS20);
        } else if(data.getFps() == 25) {
            setFPS( anywhereLiveFPS25);
        } else if(data.getFps() == 30) {
            setFPS( anywhereLiveFPS30);
        } else if(data.getFps() == 60) {
            setFPS( anywhereLiveFPS60);
        }

        /**
         * 码率
         */
        List<String> list;
        List<Integer> list2;
        if(data.getType().equals("srt")) {
            list=MalvList_SRT;
            list2=MalvListValue_SRT;
        } else {
            list=MalvList;
            list2=MalvListValue;
        }
        int kbps = data.getKbps();
        int index=-1;
        for (int i = 0 ; i<list2.size() ; i++) {
            // This compares an Integer with an int, so the list value is unboxed and compared by
            // value, not by reference.
            if(list2.get(i) == kbps) {
                index = i;
                break;
            }
        }
        Log.d("自定义设置", list2.size()+"setData: "+index+"");
        if(index != -1) {
            anywhereLiveMalvWV.selectIndex(index);
            anywhereLiveMalvZiDingYi.setVisibility(View.GONE);
        } else {
            // If the bitrate is not in the preset list, the wheel's last entry is selected and the
            // custom field is shown. The field shows kbps/1024 with integer division, so 10240
            // shows "10" and 5000 shows "4".
            anywhereLiveMalvWV.selectIndex(list.size()-1);
            anywhereLiveMalvZiDingYi.setVisibility(View.VISIBLE);
            anywhereLiveMalvTextZiDingYi.setText(kbps/1024+"");
        }

        /**
         * 第二个码流
         */
        if(data.getAux() != null) {
            if (data.getAux().getW() == 7680) {
                setSubFenBianLv(anywhereLiveSubFenBianLv8K, true);
            } else if (data.getAux().getW() == 5760) {
                setSubFenBianLv(anywhereLiveSubFenBianLv6K, true);
            } else if (data.getAux().getW() == 5400) {
                setSubFenBianLv(anywhereLiveSubFenBianLv5K, true);
            } else if (data.getAux().getW() == 3840) {
                setSubFenBianLv(anywhereLiveSubFenBianLv4K, true);
            } else if (data.getAux().getW() == 2680) {
                setSubFenBianLv(anywhereLiveSubFenBianLv3K, true);
            } else if (data.getAux().getW() == 1920) {
                setSubFenBianLv(anywhereLiveSubFenBianLv2K, true);
            }
            /**
             * 第二个码流码率
             */
            kbps = data.getAux().getKbps();
            index = -1;
            // The sub stream's bitrate is looked up in the same list2 as the main stream. That is
            // the SRT list when the type is "srt" and the regular list otherwise.
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i) == kbps) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                anywhereLiveSubMalvWV.selectIndex(index);
                anywhereLiveSubMalvZiDingYi.setVisibility(View.GONE);
            } else {
                anywhereLiveSubMalvWV.selectIndex(list.size() - 1);
                anywhereLiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
                anywhereLiveSubMalvTextZiDingYi.setText(kbps / 1024 + "");
            }

        }
        if (data.getType().equals("rtmp")){
            String path=data.getPath();
            if(path != null && !path.isEmpty()) {//第一个码流
                // Platforms are matched by substring in this order, and the first hit wins. A path
                // matching none leaves the platform selection as it was.
                if (path.contains("yximgs.com")) {
                    setMainPingTai(anywhereLivePTKuaiShou, false);
                } else if (path.contains("facebook.com")) {
                    setMainPingTai(anywhereLivePTFacebook, false);
                } else if (path.contains("x.rtmp.youtube.com")) {
                    setMainPingTai(anywhereLivePTYoutube, false);
                }
                String Url;
                String Code;

                // Strips one trailing slash so that the key after the last slash is not empty. The
                // `isEmpty` check above guarantees there is at least one character to test.
                if (path.substring(path.length() - 1).equals("/")) {
                    path = path.substring(0, path.length() - 1);
                }
                int firstSlashIndex = path.indexOf("://"); // 找到协议名后"://"的位置
                if (firstSlashIndex != -1) {
                    firstSlashIndex = firstSlashIndex + 3;
                    String a = path.substring(firstSlashIndex);
                    int lastSlashIndex = a.lastIndexOf("/");
                    if (lastSlashIndex != -1) {
                        // The offset is added back because lastSlashIndex was measured in the
                        // substring, not in the full path.
                        Url = path.substring(0, firstSlashIndex + lastSlashIndex + 1); // 获取到最后一个斜杠（含）为止的内容
                        Code = a.substring(lastSlashIndex + 1); // 获取最后一个斜杠后的内容
                        Log.d("getdata", "getLive: " + Url + "   " + Code);
                    } else {
                        // There is no slash after the host, so the whole path is shown as the URL
                        // and the code stays empty.
                        Url = path;
                        Code = "";
                    }
                } else {
                    // Without "://" the path is not split at all, and both fields are cleared.
                    Url = "";
                    Code = "";
                }
                anywhereLiveUrlText.setText(Url);
                anywhereLiveCodeText.setText(Code);
            }


            path=data.getAux().getPath();
            if (path!= null && !path.isEmpty()) {//第二个码流
                if (path.contains("yximgs.com")) {
                    setSubPingTai(anywhereLivePTSubKuaiShou, false);
                } else if (path.contains("facebook.com")) {
                    setSubPingTai(anywhereLivePTSubFacebook, false);
                } else if (path.contains("x.rtmp.youtube.com")) {
                    setSubPingTai(anywhereLivePTSubYoutube, false);
                }
                String Url;
                String Code;

                if (path.substring(path.length() - 1).equals("/")) {
                    path = path.substring(0, path.length() - 1);
                }

                int firstSlashIndex = path.indexOf("://"); // 找到协议名后"://"的位置
                if (firstSlashIndex != -1) {
                    firstSlashIndex = firstSlashIndex + 3;
                    String a = path.substring(firstSlashIndex);
                    int lastSlashIndex = a.lastIndexOf("/");
                    if (lastSlashIndex != -1) {
                        Url = path.substring(0, firstSlashIndex + lastSlashIndex + 1); // 获取到最后一个斜杠（含）为止的内容
                        Code = a.substring(lastSlashIndex + 1); // 获取最后一个斜杠后的内容
                        Log.d("getdata", "getLive: " + Url + "   " + Code);
                    } else {
                        Url = path;
                        Code = "";
                    }
                } else {
                    Url = "";
                    Code = "";
                }
                anywhereLiveSubUrlText.setText(Url);
                anywhereLiveSubCodeText.setText(Code);
            }
            // These hold the trimmed field contents as they stand right after this load. They are
            // set only in the rtmp and srt branches.
            mLastMainUrl=anywhereLiveUrlText.getText().toString().trim();//初始赋值
            mLastMainCode=anywhereLiveCodeText.getText().toString().trim();
            mLastSubUrl=anywhereLiveSubUrlText.getText().toString().trim();
            mLastSubCode=anywhereLiveSubCodeText.getText().toString().trim();
        } else if (data.getType().equals("rtsp")||data.getType().equals("rtmpserver"))
        {// rtsp / rtmp服务器
            /**
             * 拉流地址显示
             */
            String path=data.getPath();
            if(path != null && !path.isEmpty()) {
                anywhereLiveUrlText.setText(path);
            }
            path=data.getAux().getPath();
            if (path!= null && !path.isEmpty()) {
                anywhereLiveSubUrlText.setText(path);
            }
        } else if (data.getType().equals("srt"))
        {//SRT路径显示
            String path=data.getPath();
            if(path != null && !path.isEmpty()) {//第一个码流
                anywhereLiveUrlText.setText(path);
                anywhereLiveCodeText.setText("");
            }
            path=data.getAux().getPath();
            if (path!= null && !path.isEmpty()) {//第二个码流
                anywhereLiveSubUrlText.setText(path);
                anywhereLiveSubCodeText.setText("");
            }
            // Only the URL fields are recorded for SRT, because the code fields were just cleared.
            mLastMainSrtUrl=anywhereLiveUrlText.getText().toString().trim();//初始赋值
            mLastSubSrtUrl=anywhereLiveSubUrlText.getText().toString().trim();
        }


        if (data.getType().equals("hdmi")){
            /**
             * HDMI分辨率
             */
            if(data.getHdmi_interface().getW() == 3840 && data.getHdmi_interface().getH() == 2160 && !data.getHdmi_interface().isStretch() ) {
                setFenBianLvHdmi(anywhereLiveFenBianLvHdmi4K21,true);
            } else if(data.getHdmi_interface().getW() == 3840 && data.getHdmi_interface().getH() == 2160 && data.getHdmi_interface().isStretch()) {
                setFenBianLvHdmi( anywhereLiveFenBianLvHdmi4K169,true);
            } else if(data.getHdmi_interface().getW() == 1920 && data.getHdmi_interface().getH() == 1080 && !data.getHdmi_interface().isStretch()) {
                setFenBianLvHdmi( anywhereLiveFenBianLvHdmi2K21,true);
            } else if(data.getHdmi_interface().getW() == 1920 && data.getHdmi_interface().getH() == 1080 && data.getHdmi_interface().isStretch()) {
                setFenBianLvHdmi( anywhereLiveFenBianLvHdmi2K169,true);
            }
            if(data.getHdmi_interface().getFps() == 30) {
                setFPSHdmi( anywhereLiveFPSHdmi30);
            } else if(data.getHdmi_interface().getFps() == 60) {
                setFPSHdmi( anywhereLiveFPSHdmi60);
            }
        }

        // The template is matched against each scene button's tag, so the tag strings must equal
        // the values the device reports.
        if(data.getTemplate().equals(anywhereLivePaiSheChangJing0.getTag().toString())) {
            setPaiSheChangJing( anywhereLivePaiSheChangJing0);
        } else if(data.getTemplate().equals(anywhereLivePaiSheChangJing1.getTag().toString())) {
            setPaiSheChangJing( anywhereLivePaiSheChangJing1);
        } else if(data.getTemplate().equals(anywhereLivePaiSheChangJing2.getTag().toString())) {
            setPaiSheChangJing( anywhereLivePaiSheChangJing2);
        } else if(data.getTemplate().equals(anywhereLivePaiSheChangJing3.getTag().toString())) {
            setPaiSheChangJing( anywhereLivePaiSheChangJing3);
        }
        if(data.isRtmp_low_latency()) {
            setRtmpDiYanShi(anywhereLiveRtmpDiYanShiDiYanShi);
        } else {
            setRtmpDiYanShi(anywhereLiveRtmpDiYanShiGaoKeKao);
        }
    }

    /**
     * These require the host activity to be an AnyWhereActivity; any other host throws
     * ClassCastException.
     */
    public void showParentLoading() {
        ((AnyWhereActivity)mActivity).showLoading();
    }
    public void hideParentLoading() {
        ((AnyWhereActivity)mActivity).hideLoading();
    }

    public void stopPlayer() {
        ((AnyWhereActivity)mActivity).stopPlayer();
    }
    public void startPlayer() {
        ((AnyWhereActivity)mActivity).startPlayer();
    }

    public void showLoading() {
        anywhereLiveZheZhao.setVisibility(View.VISIBLE);
        // The volume panel is raised above the overlay so it stays usable while the rest is
        // masked.
        anywhereLiveYinLiang.bringToFront();//置顶
    }

    public void hideLoading() {
        anywhereLiveZheZhao.setVisibility(View.GONE);
    }

    public void saveMic() {
        showParentLoading();
        // The mic call runs off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // tryLock is used so that a second tap while a save is running is dropped, not
                // queued. Either way the parent loading indicator is hidden.
                if(lock.tryLock()) {
                    try {
                        Thread.sleep(10);
                        WSSetMic data = new WSSetMic();
                        // The microphone state is read from the button's tag. Volume is 70 when
                        // the tag is "anywhere_btn_yinpin" and 0 otherwise.
                        if(anywhereLiveYingPin.getTag().toString().equals("anywhere_btn_yinpin")) {//开启麦克风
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
     * Shared by saveMic so that only one mic update is in flight at a time.
     */
    public NonReentrantLock lock = new NonReentrantLock();

    public void save() {
        save(true,false);
    }


}
