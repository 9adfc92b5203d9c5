/*
 * Pull-to-refresh container: the constructor adds a header text view as child 0, the XML child
 * becomes the content, and both are laid out shifted down by mOffset. A downward drag from the top
 * moves them at half the finger distance, and releasing past the header height runs startRefresh,
 * which pins the header and calls PtrHandler.onRefreshBegin. The handler later calls
 * refreshComplete, which honours the minimum display time before sliding back to 0.
 */
package com.torrozo.babyhealth.babyhealth_android.pulltorefresh;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.R;

/**
 * 下拉刷新布局：XML里只放一个子控件（内容），头部提示文字由本类自己添加。
 * 内容在顶部时向下拖动，超过头部高度后松手即开始刷新（回调PtrHandler.onRefreshBegin），
 * 刷新完调用refreshComplete()收回头部。
 */
public class PtrFrameLayout extends ViewGroup {
    private final TextView mHeader;
    private View mContent;
    private PtrHandler mPtrHandler;
    private final int mTouchSlop;
    private int mOffset = 0;//内容向下移动的距离
    private boolean mRefreshing = false;
    private boolean mDragging = false;
    /**
     * mDownY is the gesture start, used for the slop test; mLastY is the previous position, so
     * each move adds only the new distance.
     */
    private float mDownY, mLastY;
    private int mLoadingMinTime = 0;
    private long mRefreshStartTime;

    /**
     * Clearing mRefreshing before setOffset(0) makes the header show the pull-down text again.
     * Keeping one shared instance lets refreshComplete remove a pending post.
     */
    private final Runnable mCompleteRunnable = new Runnable() {
        @Override
        public void run() {
            mRefreshing = false;
            setOffset(0);
        }
    };

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        // 15 dp, e.g. 30 px at density 2.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        mHeader.setPadding(0, padding, 0, padding);
        mHeader.setText(R.string.ptr_pull_down);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Index 1 because the constructor already added the header at 0. Without XML inflation
        // mContent stays null, and measure and layout skip it.
        mContent = getChildAt(1);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /**
     * 头部至少显示多长时间（毫秒），请求返回得再快也等到这个时间才收回
     */
    public void setLoadingMinTime(int time) {
        mLoadingMinTime = time;
    }

    /**
     * 不用拖动直接开始刷新；atOnce为false时放到消息队列里再开始
     */
    public void autoRefresh(boolean atOnce) {
        if (atOnce) {
            startRefresh();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        }
    }

    /**
     * 刷新完成，收回头部（不足最短显示时间时延后收回）
     */
    public void refreshComplete() {
        if (!mRefreshing) return;
        removeCallbacks(mCompleteRunnable);
        // With mLoadingMinTime 1000, a start at 5000 and now at 5300, delay is 700 and the
        // collapse is posted; at now 6200 it is -200 and the collapse runs at once.
        long delay = mLoadingMinTime - (SystemClock.uptimeMillis() - mRefreshStartTime);
        if (delay > 0) {
            postDelayed(mCompleteRunnable, delay);
        } else {
            mCompleteRunnable.run();
        }
    }

    private void startRefresh() {
        if (mRefreshing) return;
        // Set first so that setOffset shows the refreshing text; the offset equals the header
        // height, which leaves the header fully visible.
        mRefreshing = true;
        mRefreshStartTime = SystemClock.uptimeMillis();
        setOffset(mHeader.getMeasuredHeight());
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void setOffset(int offset) {
        // Clamped so that dragging back up pins the content at the top.
        mOffset = Math.max(0, offset);
        if (mRefreshing) {
            mHeader.setText(R.string.ptr_refreshing);
        } else {
            mHeader.setText(mOffset >= mHeader.getMeasuredHeight() ? R.string.ptr_release : R.string.ptr_pull_down);
        }
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture from the content, and later events then go to
        // onTouchEvent.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //内容在顶部且向下拖动时拦截
                if (!mRefreshing && mPtrHandler != null && ev.getY() - mDownY > mTouchSlop
                        && mPtrHandler.checkCanDoRefresh(this, mContent, mHeader)) {
                    mDragging = true;
                    // Restarting the baseline here keeps the slop distance out of the offset.
                    mLastY = ev.getY();
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps later events coming when no child consumed the
                // gesture.
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !mRefreshing && mPtrHandler != null && ev.getY() - mDownY > mTouchSlop
                        && mPtrHandler.checkCanDoRefresh(this, mContent, mHeader)) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                if (mDragging) {
                    //阻尼：内容只移动手指距离的一半
                    setOffset(mOffset + (int) ((ev.getY() - mLastY) / 2));
                    // For example, a move from y 300 to 340 adds 20.
                    mLastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel counts as release: past the header height a refresh starts, otherwise the
                // content slides back.
                if (mDragging) {
                    mDragging = false;
                    if (mOffset >= mHeader.getMeasuredHeight()) {
                        startRefresh();
                    } else {
                        setOffset(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The header is measured against the parent specs, while the content is forced to exactly
        // the frame size.
        measureChild(mHeader, widthMeasureSpec, heightMeasureSpec);
        if (mContent != null) {
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With a 90 px header and mOffset 0, the header spans -90 to 0 and is hidden above; at 90
        // it spans 0 to 90 and the content starts at 90.
        int width = r - l;
        //头部在内容上方，随内容一起下移
        mHeader.layout(0, mOffset - mHeader.getMeasuredHeight(), width, mOffset);
        if (mContent != null) {
            mContent.layout(0, mOffset, width, mOffset + mContent.getMeasuredHeight());
        }
    }
}
