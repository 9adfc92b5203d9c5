/*
 * Feeds TagFlowLayout with the tag count, items and views. It also holds the set of positions to
 * show as checked, which the layout reads directly and uses to seed its selection on each rebuild.
 */
package com.torrozo.babyhealth.babyhealth_android.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout的数据适配器：getView为每个标签创建控件，
 * 往preCheckedList里加入的位置在显示时为选中状态。
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    /**
     * getPreCheckedList hands out this very set, not a copy, so changes made through it show on
     * the next rebuild.
     */
    private final HashSet<Integer> mCheckedPosList = new HashSet<Integer>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * 设置选中的位置（null表示全不选），并刷新标签
     */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    HashSet<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        // No null guard here; TagFlowLayout calls this only for positions below getCount.
        return mTagDatas.get(position);
    }

    /**
     * 数据变了之后调用，TagFlowLayout重新生成所有标签
     */
    public void notifyDataChanged() {
        // Does nothing until setAdapter on a TagFlowLayout has registered the listener.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t, HashSet<Integer> preCheckedList);
}
