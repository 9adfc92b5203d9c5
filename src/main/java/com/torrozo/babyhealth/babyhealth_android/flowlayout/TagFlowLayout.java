/*
 * Turns a TagAdapter into clickable tag views and tracks which positions are selected. setAdapter
 * and each adapter data change clear the selection and rebuild every view, seeding the selection
 * from the adapter's pre-checked positions. Clicks then toggle positions in the layout's own set
 * and report through OnSelectListener before OnTagClickListener. Clicks never change the adapter's
 * pre-checked set, so after a rebuild only those positions come back selected.
 */
package com.torrozo.babyhealth.babyhealth_android.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

/**
 * 可选择的标签流式布局：标签由TagAdapter生成，点击标签切换选中状态
 * （setCacelable(false)时已选中的标签不能再取消），
 * 选中状态通过标签控件的selected/checked状态显示。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private boolean mCancelable = true;
    /**
     * Current selection; separate from the adapter's pre-checked set, which it only copies from
     * during a rebuild.
     */
    private final Set<Integer> mSelectedView = new HashSet<Integer>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        /**
         * 某个位置被选中
         */
        void onSelectedPos(int pos);

        /**
         * 选中集合变化后的全部选中位置
         */
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent, HashSet<Integer> preCheckedList);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * 已选中的标签再次点击时是否取消选中
     */
    public void setCacelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering first means later notifyDataChanged calls rebuild this layout; a null
        // adapter throws here.
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /**
     * 当前选中位置的副本
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<Integer>(mSelectedView);
    }

    @Override
    public void onChanged() {
        // Selections made by clicks are dropped here; only positions in the adapter's pre-checked
        // set survive the rebuild.
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        HashSet<Integer> preCheckedList = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i), preCheckedList);
            // Each click listener keeps its own copy of the position, since the loop index
            // changes.
            final int position = i;
            addView(tagView);
            if (preCheckedList.contains(i)) {
                mSelectedView.add(i);
            }
            setChildChecked(tagView, mSelectedView.contains(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagView, position);
                    if (mOnTagClickListener != null) {
                        // Runs after doSelect, so the view already shows its new state. It is
                        // handed the adapter's pre-checked set, not the current selection.
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this, mTagAdapter.getPreCheckedList());
                    }
                }
            });
        }
    }

    private void doSelect(View child, int position) {
        // Example with selection {1} and cancelable off: tapping 1 returns early with no
        // callbacks; tapping 2 adds it, calls onSelectedPos(2), then onSelected with {1, 2}.
        if (!mSelectedView.contains(position)) {
            mSelectedView.add(position);
            setChildChecked(child, true);
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelectedPos(position);
            }
        } else if (mCancelable) {
            mSelectedView.remove(position);
            setChildChecked(child, false);
        } else {
            return;
        }
        // Reached after an add or a removal; a removal calls only this, never onSelectedPos.
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<Integer>(mSelectedView));
        }
    }

    private void setChildChecked(View child, boolean checked) {
        // Setting both checked and selected lets tag views styled by either state selector show
        // the choice.
        if (child instanceof Checkable) {
            ((Checkable) child).setChecked(checked);
        }
        child.setSelected(checked);
    }
}
