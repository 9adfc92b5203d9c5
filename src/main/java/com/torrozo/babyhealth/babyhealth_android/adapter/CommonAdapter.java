/*
 * Base ListView adapter. getView gets a new or recycled row from ViewHolderUntil, lets the
 * subclass fill it in convert, then sets a whole-row click listener that forwards to
 * setOncliklisenter3. The list is held by reference, so changes made through addAll or by the
 * caller show only after notifyDataSetChanged.
 */
package com.torrozo.babyhealth.babyhealth_android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用的ListView适配器：子类只需在convert里给一行的控件赋值，
 * 需要整行点击时重写setOncliklisenter3。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, but getItem and addAll need a non-null list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when items are inserted before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolderUntil viewHolder = ViewHolderUntil.get(mContext, convertView, parent, mItemLayoutId, position);
        final T item = getItem(position);
        convert(viewHolder, item, position);
        // convert runs before the listener is set. Each bind replaces the recycled row's old
        // listener, so a click reports the item and position bound last.
        View view = viewHolder.getConvertView();
        //整行点击
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOncliklisenter3(v, item, position);
            }
        });
        return view;
    }

    /**
     * 给一行的控件赋值
     */
    public abstract void convert(ViewHolderUntil helper, T item, int position);

    /**
     * 一行被点击时调用，默认不做处理，需要时子类重写
     */
    public void setOncliklisenter3(View v, T item, int position) {
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * 把list追加到数据后面（刷新由调用者notifyDataSetChanged）
     */
    public void addAll(List<T> list) {
        mDatas.addAll(list);
    }
}
