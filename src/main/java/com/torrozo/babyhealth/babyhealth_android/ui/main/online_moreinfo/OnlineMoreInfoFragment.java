/*
 * Shows one question thread as a chat-style list with an input box and a send button, and
 * delegates each user action to an injected presenter. Call order matters: setPresenter must run
 * before onActivityCreated, because that step calls start, which loads the replies. Views are
 * bound in onCreateView, and the presenter reads and writes the list and input fields directly.
 * While the screen is shown, the main radio group is hidden and the header back button is visible;
 * toOnline reverses both when it swaps in the online list.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online_moreinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.data.local.OnlineLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.OnlineRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlineFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlineModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlinePresenter;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OnlineMoreInfoFragment extends BaseFragment implements OnlineMoreInfoContract.View {

    @Bind(R.id.messageListview)
    ListView listView;
    @Bind(R.id.messageEditText)
    CleareditTextView messageEditText;
    @Bind(R.id.sendButton)
    Button sendButton;
    private OnlineMoreInfoContract.Presenter mPresenter;
    private OnlineFragment onlineFragment;
    /**
     * Read by the presenter both to load the thread and to attach new replies; it stays null until
     * onCreate runs.
     */
    Integer topic_id = null;

    /**
     * Stores the given id under "fragment_id"; the caller must still set the presenter before the
     * fragment reaches onActivityCreated.
     */
    public static OnlineMoreInfoFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("fragment_id", id);
        OnlineMoreInfoFragment fragment = new OnlineMoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires that arguments were set, since getArguments is dereferenced directly.
        topic_id=getArguments().getInt("topic_id");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting here rather than in onCreateView means the views are already bound when the
        // reply list arrives.
        mPresenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onlinemoreinfo, container, false);
        initHeaderOther();
        // Binding happens after inflation so the @Bind fields point into this view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onResload() {
        // The title variant is chosen by whether "baidu" appears anywhere in the update channel
        // string: a value such as "x_baidu_y" matches through find and gets the baidu title; any
        // other value gets the default title.
        Pattern pt = Pattern.compile("(baidu)");
        Matcher mt = pt.matcher(App.getInstance().getWhichUpdate());
        if (mt.find()) {
            top_tv_title.setText(getString(R.string.online_ask_frag_baidu));//把中间的标题进行重新赋值
        } else
            top_tv_title.setText(getString(R.string.online_ask_frag));//把中间的标题进行重新赋值
        top_itv_back.setVisibility(View.VISIBLE);
        // Hides the main bottom navigation while the thread is open; toOnline shows it again.
        MainActivity.getRadioGroup().setVisibility(View.GONE);
    }

    @Override
    protected void setMyViewClick() {
        // The back button is routed through the same onClick as the bound send button.
        top_itv_back.setOnClickListener(this);
    }

    @Override
    protected void headerOrFooterViewControl() {

    }

    @OnClick(R.id.sendButton)
    @Override
    public void onClick(View v) {
        // Both known ids go through the presenter; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.sendButton:
                mPresenter.sendMessage();
                break;
            case R.id.top_itv_back:
                mPresenter.toOnline();
                break;
        }
    }

    @Override
    public void setPresenter(OnlineMoreInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public String getContent() {
        // Returns whatever is currently in the input box, so the result changes as the user types
        // or after the presenter clears it.
        return messageEditText.getText().toString();
    }

    @Override
    public void toOnline() {
        // The online fragment is created once and reused on later calls.
        if (onlineFragment == null)
            onlineFragment = OnlineFragment.newInstance("ONLINE_FRAGMENT");
        // A fresh presenter is attached on every call, built on the shared online model singleton.
        onlineFragment.setPresenter(new OnlinePresenter(getActivity(),
                OnlineModel.getInstance(
                        OnlineLocalDataSource.getInstance(getActivity()),
                        OnlineRemoteDataSource.getInstance()), onlineFragment));
        Pattern pt = Pattern.compile("(baidu)");
        Matcher mt = pt.matcher(App.getInstance().getWhichUpdate());
        if (mt.find()) {
            switchFragment(onlineFragment, getString(R.string.online_baidu));//把中间的标题进行重新赋值
        } else
            switchFragment(onlineFragment, getString(R.string.online));//把中间的标题进行重新赋值
        // Undoes the header and navigation changes made in onResload.
        top_itv_back.setVisibility(View.GONE);
        MainActivity.getRadioGroup().setVisibility(View.VISIBLE);
    }
}
