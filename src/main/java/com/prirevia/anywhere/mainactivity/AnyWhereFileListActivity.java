/*
 * Shows the current camera's files in a two-column grid, filtered to all, video or photo items,
 * with an edit mode for selecting and deleting them. Every load goes through dataBind:
 * app.PM.getAllFileList runs on a worker thread, then the UI thread builds a new FileListAdapter
 * from the list matching mDataType, reattaches the scroll listeners, layout and spacing, and
 * reapplies mIsEdit. When scrolling comes to rest, a background worker starts at the first visible
 * item and creates missing .mp4 thumbnails, refreshing each row it updates. Scrolling again, the
 * next idle state or onDestroy interrupts that worker. Deletion passes the adapter's delList to
 * app.PM.delFile and then reloads through dataBind.
 */
package com.prirevia.anywhere.mainactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.filelist.FileListAdapter;
import com.prirevia.anywhere.filelist.SpaceDecoration;
import com.prirevia.anywhere.tool.DensityUtils;
import com.prirevia.prirevia360star.filelist.FileModel;
import com.prirevia.prirevia360star.tool.FileUtils;
import com.prirevia.prirevia360star.tool.PanoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseActivity, whose showLoading and hideLoading bracket each background load, delete and
 * navigation step here.
 */
public class AnyWhereFileListActivity extends BaseActivity {

/* 界面控件 S =========================== */
    @BindView(R.id.anywhereFileListFanhui)
    Button anywhereFileListFanhui;
    /**
     * Shown only in edit mode, next to Quxiao and the bottom bar; its click hands select-all to
     * the adapter's doQuanXuan.
     */
    @BindView(R.id.anywhereFileListQuanxuan)
    Button anywhereFileListQuanxuan;
    @BindView(R.id.anywhereFileListQuxiao)
    Button anywhereFileListQuxiao;
    /**
     * The three filter buttons; setDataType restyles them so that at most one, the one matching
     * mDataType, is highlighted.
     */
    @BindView(R.id.anywhereFileListSelPhoto)
    Button anywhereFileListSelPhoto;
    @BindView(R.id.anywhereFileListSelVideo)
    Button anywhereFileListSelVideo;
    @BindView(R.id.anywhereFileListSelAll)
    Button anywhereFileListSelAll;
    @BindView(R.id.anywhereFileListSwiperefresh)
    SwipeRefreshLayout anywhereFileListSwiperefresh;
    @BindView(R.id.anywhereFileListListView)
    RecyclerView anywhereFileListListView;
    /**
     * Shown only outside edit mode, next to Fanhui; its click switches to edit mode.
     */
    @BindView(R.id.anywhereFileListBianji)
    Button anywhereFileListBianji;
    @BindView(R.id.anywhereFileListBottom)
    ConstraintLayout anywhereFileListBottom;
    @BindView(R.id.anywhereFileListDeleteAlertQuxiao)
    TextView anywhereFileListDeleteAlertQuxiao;
    @BindView(R.id.anywhereFileListDeleteAlertShanchu)
    TextView anywhereFileListDeleteAlertShanchu;
    /**
     * Confirmation overlay: hidden in initView, shown by the Delete button, and hidden again by
     * its cancel view, its Zhezhao area or the end of a deletion.
     */
    @BindView(R.id.anywhereFileListDeleteAlert)
    ConstraintLayout anywhereFileListDeleteAlert;
    @BindView(R.id.anywhereFileListDeleteAlertInfo)
    TextView anywhereFileListDeleteAlertInfo;
    @BindView(R.id.anywhereFileListDelete)
    Button anywhereFileListDelete;
    @BindView(R.id.anywhereFileListXiangji)
    TextView anywhereFileListXiangji;
    /* 界面控件 E =========================== */

    /* 公共参数 S =========================== */
    private boolean mIsEdit;
    private com.prirevia.anywhere.CustomApplication app;
    /**
     * Holds "all", "video" or "photo"; it picks the list dataBind gives the adapter and the
     * highlighted filter button. Any other value leaves the previous adapter in place.
     */
    public String mDataType;
    /**
     * Replaced by a new instance on every dataBind; click handlers and the thumbnail worker use
     * whichever instance the field holds when they run.
     */
    private FileListAdapter mFileListAdapter;
    /**
     * References at most one thumbnail worker. It is created when scrolling goes idle, then
     * interrupted and cleared when scrolling starts again or the activity is destroyed; only
     * UI-thread code reads or writes this field.
     */
    Thread doGetVideoPrevImageThread;
    /* 公共参数 E =========================== */

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Interrupt only sets the thread's flag; the worker stops at its next check, which comes
        // between items.
        if(doGetVideoPrevImageThread != null) {
            doGetVideoPrevImageThread.interrupt();
            doGetVideoPrevImageThread = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_any_where_file_list);
        // Binding has to come before initView and the label code, since both dereference the bound
        // views.
        ButterKnife.bind(this);

        //设置列表为所有类型
        mDataType = "all";

        // app has to be set before initView, which calls app.PM.currentState().
        app = (CustomApplication) getApplication();
        doGetVideoPrevImageThread = null;
        initView();


        //多语言
        if(app.PM.notZh){
            anywhereFileListXiangji.setText(app.PM.gt("相册"));
            anywhereFileListQuanxuan.setText(app.PM.gt("全选"));
            anywhereFileListQuxiao.setText(app.PM.gt("取消"));
            anywhereFileListSelPhoto.setText(app.PM.gt("照片"));
            anywhereFileListSelAll.setText(app.PM.gt("全部"));
            anywhereFileListSelVideo.setText(app.PM.gt("视频"));
            anywhereFileListDelete.setText(app.PM.gt("删除"));
            anywhereFileListDeleteAlertQuxiao.setText(app.PM.gt("取消"));
            anywhereFileListDeleteAlertShanchu.setText(app.PM.gt("删除"));
            anywhereFileListDeleteAlertInfo.setText(app.PM.gt("删除所选素材"));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, including right after onCreate: the first load.
        dataBind();
    }

    /*
     * 初始化
     * */
    private void initView() {
        //隐藏删除弹出层
        anywhereFileListDeleteAlert.setVisibility(View.GONE);

        //刷新
        anywhereFileListSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-runs the full dataBind; the swipe spinner is stopped at the end of
                // that bind's UI step.
                showLoading();
                dataBind();

            }
        });

        //列表
        app.PM.currentState();
        // The adapter must exist before setEditMode below, which calls into it. It stays empty
        // until the first dataBind has read the camera's list.
        mFileListAdapter = new FileListAdapter(new ArrayList<FileModel>(), this);

        //按钮点击(全部、照片、视频)
        setDataType("all");

        //隐藏底部操作条
        setEditMode(false);

    }

    /**
     * Only changes state and button styling; every caller runs dataBind afterwards to load the
     * matching list. Example: setDataType("video") resets all three buttons to colorA with no
     * background, then gives Video the selected drawable and colorB.
     */
    public void setDataType(String type){
        //修改属性
        mDataType = type;

        //设置背景颜色
        int colorA = Color.parseColor("#FFFFFF");
        int colorB = Color.parseColor("#00D2FF");

        // Clearing all three first keeps at most one button highlighted; an unrecognised type
        // leaves none highlighted.
        anywhereFileListSelAll.setBackground(null);
        anywhereFileListSelAll.setTextColor(colorA);

        anywhereFileListSelVideo.setBackground(null);
        anywhereFileListSelVideo.setTextColor(colorA);

        anywhereFileListSelPhoto.setBackground(null);
        anywhereFileListSelPhoto.setTextColor(colorA);

        if (mDataType.equals("all")){
            anywhereFileListSelAll.setBackground(
                    ContextCompat.getDrawable(getBaseContext(),
                            R.drawable.anywhere_filelist_tool_selbtn_sytle)
            );
            anywhereFileListSelAll.setTextColor(colorB);

        }else if(mDataType.equals("video")){
            anywhereFileListSelVideo.setBackground(
                    ContextCompat.getDrawable(getBaseContext(),
                            R.drawable.anywhere_filelist_tool_selbtn_sytle)
            );
            anywhereFileListSelVideo.setTextColor(colorB);

        }else if(mDataType.equals("photo")){
            anywhereFileListSelPhoto.setBackground(
                    ContextCompat.getDrawable(getBaseContext(),
                            R.drawable.anywhere_filelist_tool_selbtn_sytle)
            );
            anywhereFileListSelPhoto.setTextColor(colorB);
        }
    }

    @OnClick(R.id.anywhereFileListSelAll)
    public void onAnywhereFileListSelAllClick(View view) {
        // Each filter click calls getAllFileList again through dataBind rather than reusing the
        // last lists.
        setDataType("all");
        dataBind();
    }

    @OnClick(R.id.anywhereFileListSelVideo)
    public void onAnywhereFileListSelVideoClick(View view) {
        setDataType("video");
        dataBind();
    }

    @OnClick(R.id.anywhereFileListSelPhoto)
    public void onAnywhereFileListSelPhotoClick(View view) {
        setDataType("photo");
        dataBind();
    }

    /*
    * 列表绑定函数
    * */
    public void dataBind(){
        // The loading indicator stays up until the UI-thread step below calls hideLoading. The
        // three result lists are read only after getAllFileList has returned on the worker thread.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                app.PM.getAllFileList(app.CurrentCam.getIp(), app.CurrentCam.getWs_http_port());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The new adapter wraps the list matching mDataType; for example "photo"
                        // gives it app.PM.mPhotoFileList.
                        if (mDataType.equals("all")){
                            mFileListAdapter = new FileListAdapter(app.PM.mAllFileList, AnyWhereFileListActivity.this);

                        }else if(mDataType.equals("video")){
                            mFileListAdapter = new FileListAdapter(app.PM.mVideoFileList, AnyWhereFileListActivity.this);

                        }else if(mDataType.equals("photo")){
                            mFileListAdapter = new FileListAdapter(app.PM.mPhotoFileList, AnyWhereFileListActivity.this);

                        }


                        // setOnScrollListener holds a single listener, so each bind replaces the
                        // previous one instead of adding another.
                        anywhereFileListListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                /*
                                * 滚动列表事件
                                * */
                                if(newState == 0){
                                    Log.d("列表滚动结束", "onScrollStateChanged: " + anywhereFileListListView.getScrollState());

                                    /*
                                    *  判断当前位置
                                    * */
                                    if(recyclerView!=null && recyclerView.getChildCount() > 0){
                                        try {
                                            // Child 0 is the first laid-out view, the top-left
                                            // cell of the two-column grid, and its adapter
                                            // position is where thumbnail work starts. Example: if
                                            // the top row shows items 10 and 11, the worker walks
                                            // from 10 downward.
                                            RecyclerView.LayoutParams lm = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                                            int currentPosition = lm.getAbsoluteAdapterPosition();

                                            Log.e("列表滚动结束", "当前地址：" + currentPosition);

                                            // Any earlier worker is interrupted before a new one
                                            // starts, so only the latest resting position is
                                            // served.
                                            if(doGetVideoPrevImageThread != null) {
                                                doGetVideoPrevImageThread.interrupt();
                                                doGetVideoPrevImageThread = null;
                                            }

                                            Log.e("列表滚动结束", "当前地址：创建线程");
                                            doGetVideoPrevImageThread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Reads the adapter's own list so that index i is
                                                    // the same row position later passed to
                                                    // notifyItemChanged.
                                                    List<FileModel> fileModels = mFileListAdapter.getData();

                                                    PanoUtils pu = new PanoUtils();

                                                    // Counts videos visited, not thumbnails created:
                                                    // videos that already have a cached thumbnail count
                                                    // too.
                                                    int indexNum = 0;
                                                    for (int i = currentPosition; i < fileModels.size(); i++) {

                                                        try{
                                                            final FileModel fileModel = fileModels.get(i);


                                                            // Only items of type 0 are examined; items of other
                                                            // types are passed over and do not count toward the
                                                            // limit.
                                                            if (fileModel.getItemType() == 0) {
                                                                //判断是否是视频
                                                                String mp4Name = fileModel.getImageUrl();
                                                                // Type-0 items whose URL lacks ".mp4" are skipped
                                                                // and not counted.
                                                                if (!mp4Name.contains(".mp4")) {
                                                                    if(Thread.currentThread().isInterrupted()){
                                                                        break;
                                                                    }
                                                                    continue;
                                                                }

                                                                // A thumbnail already present at the adapter's cache
                                                                // path is not regenerated, so each video is decoded
                                                                // once per cache file.
                                                                String cachePath = mFileListAdapter.getCacheIMGPath(fileModel);

                                                                //判断图片是否存在
                                                                if (!FileUtils.isFileExist(cachePath)) {

                                                                    // Builds a 192 by 96 frame from the video URL.
                                                                    Bitmap bitmap = pu.createVideoThumbnailFFmpeg(fileModel.getImageUrl(), 192, 96);

                                                                    String retForSaveIamge = mFileListAdapter.saveBitmap(bitmap, cachePath);

                                                                    // Only a non-empty result from saveBitmap triggers a
                                                                    // row refresh, and that refresh is posted to the UI
                                                                    // thread.
                                                                    if (!retForSaveIamge.isEmpty()) {

                                                                        //刷新指定元素
                                                                        final int finalPosition = i;

                                                                        // Checked before posting, so an interrupted worker
                                                                        // sends no more row updates.
                                                                        if(Thread.currentThread().isInterrupted()){
                                                                            break;
                                                                        }
                                                                        runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                mFileListAdapter.notifyItemChanged(finalPosition);
                                                                            }
                                                                        });

                                                                    }
                                                                }

                                                                //每次最多处理20个视频
                                                                indexNum++;
                                                                // indexNum reaches 21 on the twenty-first counted
                                                                // video, which ends this run; the next time
                                                                // scrolling comes to rest a fresh run starts from
                                                                // the new position.
                                                                if(indexNum > 20){
                                                                    break;
                                                                }

                                                            }

                                                        }catch (Exception e){
                                                            // A failure on one item only skips that item; the
                                                            // loop goes on unless the thread was interrupted.
                                                            if(Thread.currentThread().isInterrupted()){
                                                                break;
                                                            }
                                                        }finally {
                                                            //线程被中断时停止
                                                            if(Thread.currentThread().isInterrupted()){
                                                                // The finally block runs after every item, including
                                                                // continue and exceptions, so an interrupt is
                                                                // honoured between any two items.
                                                                break;
                                                            }
                                                        }


                                                    }
                                                }
                                            });
                                            // Started from the UI thread; the field keeps the
                                            // reference so the next scroll or onDestroy can
                                            // interrupt it.
                                            doGetVideoPrevImageThread.start();


                                        }catch (Exception e){
                                            //忽略错误
                                        }

                                    }
                                }else{
                                    // Any non-idle state, dragging or settling, cancels the
                                    // running worker.
                                    if(doGetVideoPrevImageThread != null) {


                                        doGetVideoPrevImageThread.interrupt();
                                        Log.e("列表滚动结束", "销毁");
                                        doGetVideoPrevImageThread = null;
                                    }
                                }

                            }
                        });

                        // Only logs the scroll state on each scroll change.
                        anywhereFileListListView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                                anywhereFileListListView.getScrollState();
                                Log.d("列表滚动结束", "onScrollChange: " + anywhereFileListListView.getScrollState());


                            }
                        });


                        // A new two-column GridLayoutManager is installed on every bind.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(AnyWhereFileListActivity.this.getBaseContext(), 2);
                        anywhereFileListListView.setLayoutManager(gridLayoutManager);


                        // 10 dp of spacing is converted to pixels, and setPaddingStart(false) is
                        // applied to the decoration.
                        SpaceDecoration spaceDecoration = new SpaceDecoration(DensityUtils.dp2px(AnyWhereFileListActivity.this.getBaseContext(),10));
                        spaceDecoration.setPaddingStart(false);

                        // Removing decoration 0 before adding one keeps repeated binds from
                        // stacking spacing, given that the list carries no other decoration.
                        if(anywhereFileListListView.getItemDecorationCount() > 0){
                            anywhereFileListListView.removeItemDecorationAt(0);
                        }

                        anywhereFileListListView.addItemDecoration(spaceDecoration);

                        anywhereFileListListView.setAdapter(mFileListAdapter);

                        // The fresh adapter has not yet seen the edit state, so mIsEdit is
                        // reapplied; edit mode therefore survives a refresh, filter change or
                        // delete.
                        setEditMode(mIsEdit);

                        mFileListAdapter.notifyDataSetChanged();

                        //停止刷新
                        anywhereFileListSwiperefresh.setRefreshing(false);


                        // Ends the loading indicator shown at the start of dataBind.
                        hideLoading();
                    }
                });

            }
        }).start();
    }



    @OnClick(R.id.anywhereFileListBianji)
    public void onAnywhereFileListBianjiClick(View view) {
        setEditMode(true);
    }

    @OnClick(R.id.anywhereFileListQuxiao)
    public void onAnywhereFileListQuxiaoClick(View view) {
        setEditMode(false);
    }

    @OnClick(R.id.anywhereFileListFanhui)
    public void onAnywhereFileListFanhuiClick(View view) {
        // Opens AnyWhereActivity, or Star360Activity when app.CurrentCam.is360Star(), then hides
        // loading and finishes this screen about 100 ms later on the UI thread.
        showLoading();
        Intent intent = new Intent(this, com.prirevia.anywhere.mainactivity.AnyWhereActivity.class);
        if(app.CurrentCam.is360Star()){
            intent = new Intent(this, com.prirevia.prirevia360star.mainactivity.Star360Activity.class);
        }
        startActivity(intent);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException       e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        finish();
                    }
                });


            }
        }).start();

    }

    @OnClick(R.id.anywhereFileListQuanxuan)
    public void onAnywhereFileListQuanxuanClick(View view) {
        // Select-all is left entirely to the adapter; the button is reachable only in edit mode,
        // where it is shown.
        mFileListAdapter.doQuanXuan();
    }

    @OnClick(R.id.anywhereFileListDelete)
    public void onAnywhereFileListDeleteClick(View view) {
        // Only shows the confirmation; nothing is deleted until its Shanchu view is pressed.
        anywhereFileListDeleteAlert.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.anywhereFileListDeleteAlertShanchu)
    public void onAnywhereFileListDeleteAlertShanchuClick(View view) {
        // Each URL in the adapter's delList goes to app.PM.delFile in turn on a worker thread;
        // then the overlay is hidden and dataBind reloads, building a new adapter from the
        // refreshed lists. An empty delList still triggers the reload.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {

                //删除文件
                for (String fileUrl: mFileListAdapter.delList){
                    app.PM.delFile(fileUrl);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        anywhereFileListDeleteAlert.setVisibility(View.GONE);
                        dataBind();
                    }
                });
            }
        }).start();
    }

    @OnClick(R.id.anywhereFileListDeleteAlertQuxiao)
    public void onAnywhereFileListDeleteAlertQuxiaoClick(View view) {
        anywhereFileListDeleteAlert.setVisibility(View.GONE);
    }

    @OnClick(R.id.anywhereFileListDeleteAlertZhezhao)
    public void onAnywhereFileListDeleteAlertZhezhaoClick(View view) {
        // A tap on the overlay's Zhezhao area dismisses it the same way as cancel.
        anywhereFileListDeleteAlert.setVisibility(View.GONE);
    }

    /* 其它函数 E ========================== */
    private void setEditMode(boolean mode){
        // Stored so dataBind can restore the mode on each new adapter.
        mIsEdit = mode;

        //默认隐藏所有
        anywhereFileListFanhui.setVisibility(View.GONE);
        // Hiding everything first and then showing one group keeps the groups apart: edit mode
        // shows Quanxuan, Quxiao and the bottom bar, while normal mode shows Fanhui and Bianji.
        anywhereFileListBianji.setVisibility(View.GONE);
        anywhereFileListQuanxuan.setVisibility(View.GONE);
        anywhereFileListQuxiao.setVisibility(View.GONE);
        anywhereFileListBottom.setVisibility(View.GONE);

        if(mode){
            anywhereFileListQuanxuan.setVisibility(View.VISIBLE);
            anywhereFileListQuxiao.setVisibility(View.VISIBLE);
            anywhereFileListBottom.setVisibility(View.VISIBLE);

        }else{
            anywhereFileListFanhui.setVisibility(View.VISIBLE);
            anywhereFileListBianji.setVisibility(View.VISIBLE);
        }

        // The adapter is told last, so its rows follow the same mode as the toolbar.
        mFileListAdapter.setEditMode(mode);

    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed for both down and up events. This screen is left only through
        // the back button handler, which opens the camera family's main screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // Every other key goes through the default handling.
        return super.dispatchKeyEvent(event);
    }
}
