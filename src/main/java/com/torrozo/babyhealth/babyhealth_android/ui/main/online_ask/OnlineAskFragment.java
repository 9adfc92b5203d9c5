package com.torrozo.babyhealth.babyhealth_android.ui.main.online_ask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.data.local.OnlineLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.OnlineRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlineFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlineModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlinePresenter;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen where the user types a question and submits it. Back returns to the online list.
 */
public class OnlineAskFragment extends BaseFragment implements OnlineAskContract.View {

    private OnlineAskContract.Presenter mPresenter;
    private OnlineFragment onlineFragment;
    @Bind(R.id.id_online_ask_content) CleareditTextView id_online_ask_content;
    @Bind(R.id.id_online_ask_update) TextView id_online_ask_update;

    /**
     * The id is stored in the arguments under "fragment_id".
     */
    public static OnlineAskFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("fragment_id",id);
        OnlineAskFragment fragment = new OnlineAskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so any state must
     * travel in the arguments.
     */
    public OnlineAskFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setPresenter must have been called before this point, otherwise mPresenter is null here.
        mPresenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_online_ask, container, false);
        initHeaderOther();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so getContent must not be called after this.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResload() {
        // find() matches anywhere in the string. Any getWhichUpdate value containing "baidu", such
        // as "x_baidu_2", selects the alternate title.
        Pattern pt  = Pattern.compile("(baidu)");
        Matcher mt = pt.matcher(App.getInstance().getWhichUpdate());
        if(mt.find()){
            top_tv_title.setText(getActivity().getResources().getString(R.string.online_ask_frag_baidu));
        }
        else{
            top_tv_title.setText(getActivity().getResources().getString(R.string.online_ask_frag));
        }

        top_itv_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setMyViewClick() {
        top_itv_back.setOnClickListener(this);
    }

    @Override
    protected void headerOrFooterViewControl() {

    }

    @Override
    @OnClick({R.id.id_online_ask_update,R.id.top_itv_back})
    public void onClick(android.view.View v) {
        switch (v.getId()){
            case R.id.id_online_ask_update:
                mPresenter.content_update();
                break;
            case R.id.top_itv_back:
                mPresenter.toOnlineFrag();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(OnlineAskContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getContent() {
        return id_online_ask_content.getText().toString();
    }

    @Override
    public void toOnlineFrag() {
        // The list fragment is created once and reused. A new OnlinePresenter is attached on every
        // return, so its paging state starts empty.
        if (onlineFragment == null) {
            onlineFragment = OnlineFragment.newInstance("ONLINE_FRAGMENT");
        }
        onlineFragment.setPresenter(new OnlinePresenter(getActivity(),
                OnlineModel.getInstance(
                        OnlineLocalDataSource.getInstance(getActivity()),
                        OnlineRemoteDataSource.getInstance()), onlineFragment));


        Pattern pt  = Pattern.compile("(baidu)");
        Matcher mt = pt.matcher(App.getInstance().getWhichUpdate());
        if(mt.find()){
            switchFragment(onlineFragment, getString(R.string.online_baidu));
        }
        else{
            switchFragment(onlineFragment, getString(R.string.online));
        }

        // The back arrow is hidden once the list screen is shown again.
        top_itv_back.setVisibility(View.GONE);
    }
}
