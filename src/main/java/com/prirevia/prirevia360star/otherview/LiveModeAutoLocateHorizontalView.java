/*
 * A horizontal list that keeps one entry snapped to its middle and marks it as selected.
 * setAdapter wraps the given adapter in WrapperAdapter, which adds a blank header and footer each
 * half the list width, so every wrapped position is the entry index plus one. onScrolled adds each
 * dx to deltaX and works out which entry that offset falls on by summing the entries' measured
 * text widths plus myIIIIIII. When scrolling goes idle, onScrollStateChanged scrolls to that
 * entry's center, and it tells the listener if the settled index changed. selectedPosition scrolls
 * to an entry by code. The adapter must be a LiveModeListAdapter, because the scroll math casts to
 * it and reads its list.
 */
package com.prirevia.prirevia360star.otherview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.prirevia.prirevia360star.tool.DisplayUtil;

public class LiveModeAutoLocateHorizontalView extends RecyclerView {
    private OnSelectedPositionChangedListener listener;

    private RecyclerView.Adapter adapter;
    private WrapperAdapter wrapAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Added to each entry's text width, both when WrapperAdapter sizes a row and in every offset
     * sum, so row widths and snap targets stay in step; changing it changes both together.
     */
    public int myIIIIIII=100;
    public String nameex="";

    public LiveModeAutoLocateHorizontalView(Context context) {
        super(context);
        init();
    }

    public LiveModeAutoLocateHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Only this constructor turns off change animations and then removes the animator, so
        // notifyItemChanged swaps the selection background without a fade.
        SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        setItemAnimator(null);


    }

    public LiveModeAutoLocateHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    /**
     * Index into the unwrapped list, not a wrapper position; onScrolled updates it while the list
     * moves so the highlight follows the drag.
     */
    public int selectPos=0;
    /**
     * Horizontal scroll offset in pixels, built only from the dx values passed to onScrolled and
     * reset to 0 in setAdapter; all index and center math reads it as the list's current offset.
     */
    private int deltaX;

    /**
     * Index at which the list last settled; the listener fires only when a settle ends on a
     * different value.
     */
    public int lastSelectPos=0;


    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;

        // The wrapper constructor throws unless the adapter implements IAutoLocateHorizontalView.
        wrapAdapter = new WrapperAdapter(adapter, getContext());
        // Any data-set, insert or remove event is passed on to the wrapper as a full refresh,
        // because every wrapper position is offset by one from the inner adapter.
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {//额---应该是如果adapter 有什么修改；应该会重新调
            @Override
            public void onChanged() {
                super.onChanged();
                wrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                wrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                wrapAdapter.notifyDataSetChanged();
            }
        });
        deltaX = 0;
        // The overridden setLayoutManager only stores its argument, so a default
        // LinearLayoutManager is made here if none was set, forced horizontal, and attached
        // through super.
        if (linearLayoutManager == null)
            linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(HORIZONTAL);
        super.setLayoutManager(linearLayoutManager);
        super.setAdapter(wrapAdapter);
        // Scrolls from offset 0 to the kept selection so a replaced adapter still shows the same
        // index centered.
        selectedPosition(lastSelectPos=selectPos);
        int h=getMeasuredHeight();
        Log.d("高度","setAdapter: "+h);
        getHeight();
        Log.d("高度","setAdapter: "+h);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Layout managers are only stored here and attached in setAdapter, which also forces
        // horizontal orientation.
        if (!(layout instanceof LinearLayoutManager)) {
            throw new IllegalStateException("The LayoutManager here must be LinearLayoutManager!");
        }
        linearLayoutManager = (LinearLayoutManager) layout;
        return;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A list with no width (inside a hidden tab) cannot scroll, so settling there would start
        // the same scroll again on every frame.
        if (state == SCROLL_STATE_IDLE && getWidth() > 0) {
            nameex.equals("9527");

            // Example: text widths 80, 120 and 60 with myIIIIIII 100 give running ends 180, 400
            // and 560; with deltaX 250 the first end at or past 250 is 400, so index 1 is chosen.
            int distance = deltaX ;
            float itemLen = 0;
            float temlen=0;
            int nowIndex=0;
            LiveModeListAdapter myad=(LiveModeListAdapter) adapter;
            // 找到已滚过距离所落在的项；都没落上时取最后一项
            for (int i=0;i<myad.mLiveModeList.size();++i)
            {
                itemLen = myad.getTextWidth(myad.mLiveModeList.get(i), DisplayUtil.sp2px(getContext(),14));

                temlen = temlen+itemLen+myIIIIIII;
                nowIndex=i;
                if (temlen>=distance)
                {
                    break;
                }
            }

            // 滚动到该项的中心
            float newdeltaX= temlen - itemLen/2-myIIIIIII/2;
            // Because the header is half the list width, an offset equal to an entry's center puts
            // that center in the middle of the view; in the example the target is 400 - 60 - 50 =
            // 290, so the list scrolls by 40. The next idle pass lands on the same entry, the
            // difference truncates to 0 and no further scroll starts.
            smoothScrollBy((int) (newdeltaX - deltaX), 0);


            // The old values are saved so the previous row can be redrawn and the listener
            // compares against the earlier settle.
            int tempSelectPos = selectPos;
            int tempLastPos = lastSelectPos;



            selectPos=nowIndex;
            lastSelectPos=nowIndex;

            nameex.equals("9527");
            // Plus one turns entry indexes into wrapper positions, which are shifted by the
            // header.
            wrapAdapter.notifyItemChanged(tempSelectPos+1);
            wrapAdapter.notifyItemChanged(lastSelectPos+1);

            if(tempLastPos != lastSelectPos && listener != null) {
                listener.selectedPositionChanged(lastSelectPos);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        nameex.equals("9527");

        // Here the test is strictly greater, so an offset exactly at an entry's right end already
        // counts as the next entry.
        deltaX += dx;
        int distance = deltaX ;

        float nowdeltX=0;
        int nowIndex=0;
        float itemlen=0;
        LiveModeListAdapter myad=(LiveModeListAdapter) adapter;
        for (int i=0;i<myad.mLiveModeList.size();++i)
        {
            itemlen = myad.getTextWidth(myad.mLiveModeList.get(i), DisplayUtil.sp2px(getContext(),14));
            nowdeltX = nowdeltX+ itemlen+myIIIIIII;
            nowIndex=i;
            if (nowdeltX>distance)
            {
                break;
            }
        }
        int finalSelectPos = selectPos;
        // Only selectPos changes during a scroll; lastSelectPos is left for onScrollStateChanged,
        // so the listener hears about settles, not every frame.
        selectPos=nowIndex;

        nameex.equals("9527");

        int finalNowIndex = nowIndex;
        // RecyclerView rejects adapter notifications made while it is scrolling or laying out, so
        // the redraw of the old and new rows is posted to run afterwards, using indexes copied
        // into finals.
        post(new Runnable() {
            @Override
            public void run() {
                wrapAdapter.notifyItemChanged(finalSelectPos +1);
                wrapAdapter.notifyItemChanged(finalNowIndex +1);
            }
        });


        return;

    }

    /**
     * Adds one blank header and one blank footer around the inner adapter and gives each entry row
     * its text width plus myIIIIIII, matching the view's scroll math.
     */
    class WrapperAdapter extends RecyclerView.Adapter {
        private static final int HEADER_FOOTER_TYPE = -1;
        private RecyclerView.Adapter adapter;
        private Context context;
        private int headerFooterWidth;
        private int itemWidth;
        private View itemView;

        public WrapperAdapter(Adapter adapter, Context context) {
            this.adapter = adapter;
            this.context = context;

            if (adapter instanceof IAutoLocateHorizontalView) {
                itemView = ((IAutoLocateHorizontalView)adapter).getItemView();
            } else {
                throw new RuntimeException(adapter.getClass().getSimpleName() + " should implements com.jianglei.view.AutoLocateHorizontalView.IAutoLocateHorizontalView !");
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder;
            if (viewType == HEADER_FOOTER_TYPE) {
                View headerFooterView = new View(context);
                // Half the list width lets the first and last entries' centers reach the middle of
                // the view; height is 90 percent of the list's.
                headerFooterWidth = parent.getMeasuredWidth() / 2;
                headerFooterView.setLayoutParams(new RecyclerView.LayoutParams(headerFooterWidth, (int)(parent.getHeight() * 0.9)));
                viewHolder = new HeaderFooterViewHolder(headerFooterView);
            } else {

                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
                // The inner adapter's view from the most recent create is read again here;
                // itemWidth keeps half the list width and is passed to onViewSelected.
                itemView = ((IAutoLocateHorizontalView)adapter).getItemView();
                int width = parent.getMeasuredWidth() / 2;
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if (params != null) {
                    params.width = width;
                    itemWidth = width;
                    params.height = (int) (parent.getHeight() * 0.9);
                    itemView.setLayoutParams(params);
                }

                return holder;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (isHeaderOrFooter(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - 1);

            float itemLen = ((IAutoLocateHorizontalView) adapter).getItemTextLen(holder, position - 1);

            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Replaces the half-width set at create time with the measured text width plus
            // myIIIIIII, the same sizes the offset sums assume.
            params.width = (int) itemLen+myIIIIIII;
            holder.itemView.setLayoutParams(params);

            // selectPos holds an entry index, so the wrapper position is reduced by one before
            // comparing.
            if (selectPos == position - 1) {
                ((IAutoLocateHorizontalView) adapter).onViewSelected(true, position - 1, holder, itemWidth);
            } else {
                ((IAutoLocateHorizontalView) adapter).onViewSelected(false, position - 1, holder, itemWidth);
            }
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 2;//添加头尾两项进去
        }

        @Override
        public int getItemViewType(int position) {

            if (position == 0 || position == getItemCount() - 1) {//0 是头；getItemCount() - 1 是尾;
                return HEADER_FOOTER_TYPE;
            } else {
                return adapter.getItemViewType(position - 1);//减一是因为 0又多加一行；
            }
        }

        private boolean isHeaderOrFooter(int position) {
            return position == 0 || position == getItemCount() - 1;
        }

        public int getHeaderFooterWidth() {
            return headerFooterWidth;
        }

        public int getItemWidth() {
            return itemWidth;
        }

        class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
            HeaderFooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    public void setOnSelectedPositionChangedListener(OnSelectedPositionChangedListener listener) {
        this.listener = listener;
    }

    public interface IAutoLocateHorizontalView {
        void onViewSelected(boolean selected, int pos,RecyclerView.ViewHolder holder, int width);//最后这个参数为列表宽度的一半
        View getItemView();
        float getItemTextLen(RecyclerView.ViewHolder holder, int position);
    }

    public interface OnSelectedPositionChangedListener {
        void selectedPositionChanged(int position);
    }

    /**
     * Adds widths of entries 0 to position, then scrolls from the current offset to that entry's
     * center; it does not call the listener. On an empty list position becomes -1, the loop is
     * skipped, and the target is -myIIIIIII/2, which is -50 with the default.
     */
    public void selectedPosition(int position) {
        // Kept so the previously highlighted row is redrawn too.
        int tmpLastPos = selectPos;

        selectPos = position;
        lastSelectPos = selectPos;
        int distance = deltaX ;

        LiveModeListAdapter myad=(LiveModeListAdapter) adapter;
        // Indexes past the end are clamped to the last entry; lines above already stored the
        // unclamped value, which is overwritten below.
        if (position >= myad.mLiveModeList.size())
        {
            position = myad.mLiveModeList.size() - 1;
        }

        float temlen=0;
        float itemLen=0;
        for (int i=0;i<=position;++i)
        {
            itemLen = myad.getTextWidth(myad.mLiveModeList.get(i), DisplayUtil.sp2px(getContext(),14));

            temlen = temlen+itemLen+myIIIIIII;
        }

        // 滚动到该项的中心
        float newdeltaX= temlen - itemLen/2-myIIIIIII/2;
        smoothScrollBy((int) (newdeltaX - distance), 0);

        selectPos = position;
        lastSelectPos = position;
        if ((int) (newdeltaX - distance) == 0) stopScroll(); // a scroll of 0 is ignored and would leave an earlier one running
        wrapAdapter.notifyItemChanged(tmpLastPos+1);
        wrapAdapter.notifyItemChanged(lastSelectPos+1);
    }
}
