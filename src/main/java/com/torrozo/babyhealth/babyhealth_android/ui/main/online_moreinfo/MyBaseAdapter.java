/*
 * Backs the reply list. Each item's type picks one of two row layouts, and getView fills the head
 * image, content and time from the same view ids in either layout.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online_moreinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetTopicReplyListDataItem;

import java.util.List;

/**
 * 问题详情的回复列表：type 0 是用户自己的追问（头像在右），其余是医生的回复（头像在左）
 */
public class MyBaseAdapter extends BaseAdapter {

    private final List<GetTopicReplyListDataItem> mList;
    private final LayoutInflater mInflater;

    public MyBaseAdapter(List<GetTopicReplyListDataItem> list, Context context) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public GetTopicReplyListDataItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With two view types, the list recycles user rows only as user rows and doctor rows only
        // as doctor rows.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Compares through Integer.equals, so a null type counts as a doctor reply: type 0 gives
        // 0, while 1, 2 or null give 1.
        return Integer.valueOf(0).equals(getItem(position).getType()) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetTopicReplyListDataItem item = getItem(position);
        // A recycled view already has the right layout, since ListView passes back only views of
        // the same type.
        if (convertView == null)
            convertView = mInflater.inflate(getItemViewType(position) == 0 ? R.layout.item_reply_user : R.layout.item_reply_doctor, parent, false);
        ((SimpleDraweeView) convertView.findViewById(R.id.iv_reply_head)).setImageURI(item.getHead());
        ((TextView) convertView.findViewById(R.id.tv_reply_content)).setText(item.getContent());
        ((TextView) convertView.findViewById(R.id.tv_reply_time)).setText(item.getAddtime() == null ? "" : String.valueOf(item.getAddtime()));
        return convertView;
    }
}
