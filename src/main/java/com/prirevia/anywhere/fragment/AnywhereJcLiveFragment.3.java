package com.prirevia.anywhere.fragment;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.obj.WSImageParam;
import com.prirevia.anywhere.obj.WSSetGB28181Params;
import com.prirevia.anywhere.otherview.WheelView;

/**
 * Settings screen for live output. app and mActivity must be set before bindUI or any check method
 * runs, since every one of them dereferences app or mActivity.
 */
public class AnywhereJcLiveFragment extends Fragment {

    Button anywhereLiveAutoRunKaiqi;
    Button anywhereLiveAutoRunGuanbi;

    WheelView anywhereLiveMalvHdmiWV;
    EditText anywhereLiveMalvHdmiTextZiDingYi;
    ConstraintLayout anywhereLiveMalvHdmiZiDingYi;

    WheelView anywhereLiveSubMalvWV;
    EditText anywhereLiveSubMalvTextZiDingYi;
    ConstraintLayout anywhereLiveSubMalvZiDingYi;

    WheelView anywhereLiveMalvWV;
    EditText anywhereLiveMalvTextZiDingYi;
    ConstraintLayout anywhereLiveMalvZiDingYi;

    Button anywhereLiveSharpnessKaiqi;
    Button anywhereLiveSharpnessGuanbi;
    Button anywhereLiveYingPin;
    //GB28181
    EditText anywhereLiveGB28181BenDiSIPDuanKouText;
    EditText anywhereLiveGB28181SIPFuWuQiIDText;
    EditText anywhereLiveGB28181SIPFuWuQiYuText;
    EditText anywhereLiveGB28181SIPFuWuQiDiZhiText;
    EditText anywhereLiveGB28181SIPFuWuQiDuanKouText;
    EditText anywhereLiveGB28181SIPYongHuMingText;
    EditText anywhereLiveGB28181SIPYongHuRenZhengIDText;
    EditText anywhereLiveGB28181MimaText;
    EditText anywhereLiveGB28181MimaQueRenText;
    EditText anywhereLiveGB28181ZhuCeYouXiaoQiXianText;
    EditText anywhereLiveGB28181XinTiaoZhouQiText;
    EditText anywhereLiveGB28181XinTiaoChaoShiCiShuText;
    Button anywhereLiveGB28181ChuanShuXieYiUDP;
    Button anywhereLiveGB28181ChuanShuXieYiTCP;

    private CustomApplication app;
    protected Activity mActivity;

    /**
     * The custom-rate panel is visible only while the wheel's selected item equals the custom
     * label returned by app.PM.gt.
     */
    private void checkShowAnywhereLiveMalvTextZiDingYi(){
        if (anywhereLiveMalvWV.getItems().get(anywhereLiveMalvWV.getSelectedPosition()).equals(app.PM.gt("自定义"))){
            anywhereLiveMalvZiDingYi.setVisibility(View.VISIBLE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 显示");
        }else{
            anywhereLiveMalvZiDingYi.setVisibility(View.GONE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 隐藏");
        }
        // isShown() is false if the sub wheel or any of its ancestors is not visible. In that case
        // the sub panel keeps whatever visibility it had.
        if(anywhereLiveSubMalvWV.isShown()){
        if (anywhereLiveSubMalvWV.getItems().get(anywhereLiveSubMalvWV.getSelectedPosition()).equals(app.PM.gt("自定义"))){

            anywhereLiveSubMalvZiDingYi.setVisibility(View.VISIBLE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 显示");
        }else{
            anywhereLiveSubMalvZiDingYi.setVisibility(View.GONE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 隐藏");
        }
        }
    }
    private void checkShowAnywhereLiveMalvHdmiTextZiDingYi(){
        if (anywhereLiveMalvHdmiWV.getItems().get(anywhereLiveMalvHdmiWV.getSelectedPosition()).equals(app.PM.gt("自定义"))){
            anywhereLiveMalvHdmiZiDingYi.setVisibility(View.VISIBLE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 显示");
        }else{
            anywhereLiveMalvHdmiZiDingYi.setVisibility(View.GONE);
            Log.d("测试显示隐藏", "checkShowAnywhereLiveMalvTextZiDingYi: 隐藏");
        }
    }
    /**
     * Empty text is left as is. Otherwise the value is capped at 80, or at 40 when the mode is
     * "srt". For example, "120" becomes "80" outside srt, and "60" becomes "40" in srt. Text that
     * does not parse as an int, such as "abc" or "99999999999", is replaced by the cap. Zero and
     * negative values pass unchanged.
     */
    private void checkAnywhereLiveSubMalvTextZiDingYi(){
        if(!anywhereLiveSubMalvTextZiDingYi.getText().toString().trim().trim().equals("")){
            if(!nowSelLiveMode().equals("srt")){
                try{
                    if (Integer.parseInt(anywhereLiveSubMalvTextZiDingYi.getText().toString().trim().trim())>80){
                        anywhereLiveSubMalvTextZiDingYi.setText("80");
                    }
                }catch (NumberFormatException e){
                    System.out.println(e);
                    anywhereLiveSubMalvTextZiDingYi.setText("80");
                }
            }else {
                try{
                    if (Integer.parseInt(anywhereLiveSubMalvTextZiDingYi.getText().toString().trim().trim())>40){
                        anywhereLiveSubMalvTextZiDingYi.setText("40");
                    }
                }catch (NumberFormatException e){
                    System.out.println(e);
                    anywhereLiveSubMalvTextZiDingYi.setText("40");
                }

                Log.d("自定义设置", "checkAnywhereLiveSubMalvTextZiDingYi: "+ anywhereLiveSubMalvTextZiDingYi.getText().toString().trim().trim());
                 
            }
        }
    }

    /**
     * Same rule with a cap of 100, or 40 when the mode is "hdmi". For example, "150" becomes "100"
     * in rtmp mode and "40" in hdmi mode.
     */
    private void checkAnywhereLiveMalvHdmiTextZiDingYi(){
        if(!anywhereLiveMalvHdmiTextZiDingYi.getText().toString().trim().trim().equals("")){
            if(!nowSelLiveMode().equals("hdmi")){
                try{
                    if (Integer.parseInt(anywhereLiveMalvHdmiTextZiDingYi.getText().toString().trim().trim())>100){
                        anywhereLiveMalvHdmiTextZiDingYi.setText("100");
                    }
                }catch (NumberFormatException e){
                    System.out.println(e);
                    anywhereLiveMalvHdmiTextZiDingYi.setText("100");
                }
            }else {
                try{
                    if (Integer.parseInt(anywhereLiveMalvHdmiTextZiDingYi.getText().toString().trim().trim())>40){
                        anywhereLiveMalvHdmiTextZiDingYi.setText("40");
                    }
                }catch (NumberFormatException e){
                    System.out.println(e);
                    anywhereLiveMalvHdmiTextZiDingYi.setText("40");
                }

                Log.d("自定义设置", "checkanywhereLiveMalvHdmiTextZiDingYi: "+ anywhereLiveMalvHdmiTextZiDingYi.getText().toString().trim().trim());

            }
        }
    }

    /**
     * Same caps as the sub rate: 80, or 40 in "srt" mode. Unparsable text becomes the cap.
     */
    private void checkAnywhereLiveMalvTextZiDingYi(){
        if(!anywhereLiveMalvTextZiDingYi.getText().toString().trim().trim().equals("")){
            if(!nowSelLiveMode().equals("srt")){
                try{
                    if (Integer.parseInt(anywhereLiveMalvTextZiDingYi.getText().toString().trim().trim())>80){
                        anywhereLiveMalvTextZiDingYi.setText("80");
                    }
                }catch (NumberFormatException e){
                    System.out.println(e);
                    anywhereLiveMalvTextZiDingYi.setText("80");
                }
            }else {
                try{
                    if (Integer.parseInt(anywhereLiveMalvTextZiDingYi.getText().toString().trim().trim())>40){
                        anywhereLiveMalvTextZiDingYi.setText("40");
                    }
                }catch (NumberFormatException e){
                    System.out.println(e);
                    anywhereLiveMalvTextZiDingYi.setText("40");
                }

                Log.d("自定义设置", "checkAnywhereLiveMalvTextZiDingYi: "+ anywhereLiveMalvTextZiDingYi.getText().toString().trim().trim());

            }
        }
    }
    public void bindUI() {
        try {
            // Sleeps a second on the calling thread and posts every view change through
            // runOnUiThread, so bindUI is meant for a background thread. On the main thread it
            // would stall the UI for that second. An InterruptedException or any other exception
            // lands in the catch below and skips the steps after it. Runnables already posted
            // still run.
            Thread.sleep(1000);

            if (app.PM.currentState()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (app.PM.mMic.getVolume()>0){
                            // setYinPing is called only when the button tag disagrees with the mic
                            // volume. A volume above 0 with tag "anywhere_btn_yinpinl" calls it,
                            // and so does a volume of 0 or less with tag "anywhere_btn_yinpin". A
                            // button that already agrees is left alone.
                            if (anywhereLiveYingPin.getTag().toString().equals("anywhere_btn_yinpinl")){

                                setYinPing(anywhereLiveYingPin);
                            }
                        }else{
                            if (anywhereLiveYingPin.getTag().toString().equals("anywhere_btn_yinpin")){
                                setYinPing(anywhereLiveYingPin);
                            }
                        }
                        // setData can run up to three times here: srt, then rtmp, then the mode
                        // named by curState. The current mode's call always comes last. If
                        // curState matches no branch, the last call was the rtmp one, provided
                        // rtmp is non-null.
                        if(app.PM.srt != null){
                            setData(app.PM.srt);
                        }
                        if(app.PM.rtmp != null){
                            setData(app.PM.rtmp);
                        }
                        if (app.PM.curState.equals("rtmp")) {
                            setData( app.PM.rtmp);
                            if(app.PM.mAutoRun.isRtmp()){
                                setAutoRun(anywhereLiveAutoRunKaiqi);
                            }else{
                                setAutoRun(anywhereLiveAutoRunGuanbi);
                            }
                        } else if(app.PM.curState.equals("rtmpserver")) {
                            setData( app.PM.rtmpserver);
                            if(app.PM.mAutoRun.isRtmpserver()){
                                setAutoRun(anywhereLiveAutoRunKaiqi);
                            }else{
                                setAutoRun(anywhereLiveAutoRunGuanbi);
                            }
                        }else if(app.PM.curState.equals("rtsp")) {
                            setData( app.PM.rtsp);
                            if(app.PM.mAutoRun.isRtsp()){
                                setAutoRun(anywhereLiveAutoRunKaiqi);
                            }else{
                                setAutoRun(anywhereLiveAutoRunGuanbi);
                            }
                        }else if(app.PM.curState.equals("gb28181")) {
                            setData( app.PM.gb28181);
                            if(app.PM.mAutoRun.isGb28181()){
                                setAutoRun(anywhereLiveAutoRunKaiqi);
                            }else{
                                setAutoRun(anywhereLiveAutoRunGuanbi);
                            }
                        }else if(app.PM.curState.equals("srt")) {
                            setData( app.PM.srt);
                            if(app.PM.mAutoRun.isSrt()){
                                setAutoRun(anywhereLiveAutoRunKaiqi);
                            }else{
                                setAutoRun(anywhereLiveAutoRunGuanbi);
                            }
                        }
                        else if(app.PM.curState.equals("hdmi")) {
                            setData( app.PM.hdmi);
                            if(app.PM.mAutoRun.isHdmi()){
                                setAutoRun(anywhereLiveAutoRunKaiqi);
                            }else{
                                setAutoRun(anywhereLiveAutoRunGuanbi);
                            }
                        }
                        if (app.PM.mAutoRun.isRtmp()){
                            setAutoRun(anywhereLiveAutoRunKaiqi);
                        }else{
                            setAutoRun(anywhereLiveAutoRunGuanbi);

                        }
                    }
                });
                // The GB28181 fields are filled only when getGB28181Params() returns true and
                // mGB28181Params is non-null. Otherwise they keep whatever they held before.
                if(app.PM.getGB28181Params()){
                    WSSetGB28181Params wsSetGB28181Params = app.PM.mGB28181Params;
                    if(wsSetGB28181Params!=null){
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The numeric getters are joined with "" to pass a String.
                                    // EditText.setText(int) would read the number as a resource id
                                    // and fail on a value such as 5060.
                                    anywhereLiveGB28181BenDiSIPDuanKouText.setText(wsSetGB28181Params.getDevice_port()+"");
                                    anywhereLiveGB28181SIPFuWuQiIDText.setText(wsSetGB28181Params.getServer_id());
                                    anywhereLiveGB28181SIPFuWuQiYuText.setText(wsSetGB28181Params.getServer_realm());
                                    anywhereLiveGB28181SIPFuWuQiDiZhiText.setText(wsSetGB28181Params.getServer_host());
                                    anywhereLiveGB28181SIPFuWuQiDuanKouText.setText(wsSetGB28181Params.getServer_port()+"");
                                    anywhereLiveGB28181SIPYongHuMingText.setText(wsSetGB28181Params.getSip_username());
                                    anywhereLiveGB28181SIPYongHuRenZhengIDText.setText(wsSetGB28181Params.getDevice_id());
                                    anywhereLiveGB28181MimaText.setText(wsSetGB28181Params.getServer_password());
                                    // The confirmation field gets the same password, so both
                                    // fields start out equal.
                                    anywhereLiveGB28181MimaQueRenText.setText(wsSetGB28181Params.getServer_password());
                                    anywhereLiveGB28181ZhuCeYouXiaoQiXianText.setText(wsSetGB28181Params.getExpiration()+"");
                                    anywhereLiveGB28181XinTiaoZhouQiText.setText(wsSetGB28181Params.getHeart_beat_interval()+"");
                                    anywhereLiveGB28181XinTiaoChaoShiCiShuText.setText(wsSetGB28181Params.getHeart_beat_count()+"");
                                    // Only the exact, case-sensitive "TCP" selects TCP; "tcp" or
                                    // any other value selects UDP. A null protocol throws inside
                                    // this runnable on the UI thread, where bindUI's catch does
                                    // not reach.
                                    if (wsSetGB28181Params.getProtocol().equals("TCP")) {
                                        setGB28181Protocol(anywhereLiveGB28181ChuanShuXieYiTCP);
                                    }else{
                                        setGB28181Protocol(anywhereLiveGB28181ChuanShuXieYiUDP);
                                    }
                                }
                            });
                    }
                }
                WSImageParam wsImageParam = app.PM.querySharpness();
                if (wsImageParam != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A missing live section is shown the same as sharpness off.
                            if(wsImageParam.live!=null){
                                if(wsImageParam.live.checkKaiqi()){

                                    setSharpness(anywhereLiveSharpnessKaiqi);
                                }else {
                                    setSharpness(anywhereLiveSharpnessGuanbi);
                                }
                            }else {
                                setSharpness(anywhereLiveSharpnessGuanbi);
                            }

                        }
                    });
                }
            } else {
                // When currentState() returns false, no view is updated.
                Log.d("获得当前状态", "run:失败 ");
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

}
