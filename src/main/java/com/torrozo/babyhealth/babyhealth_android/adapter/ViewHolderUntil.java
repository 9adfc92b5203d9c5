/*
 * Row holder for CommonAdapter. It inflates a row once, stores itself in the row view's tag and
 * caches child views by id, so a recycled row skips repeated findViewById. get builds a holder for
 * a fresh row, or takes the one from a recycled row and rebinds its position.
 */
package com.torrozo.babyhealth.babyhealth_android.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用ViewHolder：缓存一行里找过的控件，行视图复用时跟着复用。
 */
public class ViewHolderUntil {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolderUntil(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        // attachToRoot is false because the ListView attaches the row itself; parent still
        // supplies the layout params.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder：convertView为空时新建行视图，否则取它身上的holder并更新position
     */
    public static ViewHolderUntil get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolderUntil(context, parent, layoutId, position);
        }
        // The tag set in the constructor is how a recycled row hands back its holder and cache.
        ViewHolderUntil holder = (ViewHolderUntil) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件的Id获取控件，没有则findViewById后缓存
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // An id missing from the layout caches null, so that lookup runs again on the next
            // call.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * 这一行当前绑定的数据位置
     */
    public int getPosition() {
        return mPosition;
    }
}
