/*
 * Wires the thread screen's layout to its fragment, looking up the input box, send button and
 * message list by id and storing them in the fragment's fields. Binding must happen after the
 * layout is inflated, and unbinding clears the same three fields, so the fragment must not touch
 * them between onDestroyView and the next bind.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online_moreinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

public class OnlineMoreInfoFragment$$ViewBinder<T extends OnlineMoreInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.messageEditText, "field 'messageEditText'");
        target.messageEditText = finder.castView(view, R.id.messageEditText, "field 'messageEditText'");
        view = finder.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'onClick'");
        target.sendButton = finder.castView(view, R.id.sendButton, "field 'sendButton'");
        // Clicks on the send button reach the fragment's onClick through ButterKnife's debouncing
        // listener, which filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.messageListview, "field 'listView'");
        target.listView = finder.castView(view, R.id.messageListview, "field 'listView'");
    }

    /**
     * Only fields are cleared; the click listener stays on the detached button view.
     */
    @Override
    public void unbind(T target) {
        target.messageEditText = null;
        target.sendButton = null;
        target.listView = null;
    }
}
