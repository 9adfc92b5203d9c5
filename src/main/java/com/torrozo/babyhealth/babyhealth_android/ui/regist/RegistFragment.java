/*
 * Shows the registration form and acts as its passive view: each button click goes to the
 * presenter, which reads the trimmed field values through the getters and answers by calling
 * toMain, toxieyi, toLogin or setTextView. The presenter must be set through setPresenter before
 * the host activity finishes creation, because onActivityCreated calls start() on it. ButterKnife
 * fills the fields in onCreateView and clears them in onDestroyView, so code that runs after the
 * view is gone must check them for null, as setTextView does.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.regist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

public class RegistFragment extends BaseFragment implements RegistContract.View
{
	@Bind(R.id.id_editUserName) 	  CleareditTextView id_editUserName;
	@Bind(R.id.id_editPassWord) 	  CleareditTextView id_editPassWord;
	@Bind(R.id.id_editPassWord_again) CleareditTextView id_editPassWord_again;
	@Bind(R.id.id_verificode_type)    CleareditTextView id_verificode_type;
	@Bind(R.id.id_verificode) 		  CleareditTextView id_verificode;
	@Bind(R.id.id_regist) 		  	  TextView id_regist;
	@Bind(R.id.id_getverficode) 	  TextView id_getverficode;
	@Bind(R.id.id_tv_regist_xieyi) 	  TextView id_tv_regist_xieyi;
	@Bind(R.id.id_regist_xieyi) 	  CheckBox id_regist_xieyi;

	private RegistContract.Presenter mPresenter;
	/**
	 * Stores the given id under the "fragment_id" argument key; nothing in this class reads it
	 * back.
	 */
	public static RegistFragment newInstance(String id) {
		Bundle bundle = new Bundle();
		bundle.putString("fragment_id", id);

		RegistFragment registFragment = new RegistFragment();
		registFragment.setArguments(bundle);

		return registFragment;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {super.onActivityCreated(savedInstanceState); mPresenter.start();}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_regist, container, false);
		initHeaderOther();
		// Binding must follow inflation, since the ids are looked up in the new view; until bind
		// returns, every @Bind field is null.
		ButterKnife.bind(this, view);
		return  view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound fields, so the presenter's countdown sees id_getverficode as null and
		// stops.
		ButterKnife.unbind(this);
	}

	@Override  protected void onInitData() {
	}
	@Override  protected void onResload() {
		top_tv_title.setText("注册");
	}
	@Override  protected void setMyViewClick() {
		// The back arrow is not covered by @OnClick, so it is registered here and reaches onClick
		// under top_itv_back.
		top_itv_back.setOnClickListener(this);
	}
	@Override  protected void headerOrFooterViewControl() {
	}


	@Override
	@OnClick({R.id.id_tv_regist_xieyi,R.id.id_regist,R.id.id_getverficode })
	public void onClick(View v){
		// Click ids other than these four are ignored.
		switch (v.getId()) {
			case R.id.id_getverficode:
				mPresenter.getVerifiCode();
				break;
			case R.id.id_tv_regist_xieyi:
				mPresenter.toxieyi();
				break;
			case R.id.id_regist:
				mPresenter.regist();
				break;
			case R.id.top_itv_back:
				toLogin();
				break;
		}
	}

	@Override public void toLogin() {
		openActivity(LoginActivity.class);
		getActivity().overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);
		// Finishing the host activity removes the form, so back from the login screen does not
		// return to it.
		getActivity().finish();
	}

	@Override public void setTextView(String timecount) {
		if (id_getverficode != null){
			id_getverficode.setText(timecount);
		}
	}

	/**
	 * Passes type 0 in the extras to MainActivity and finishes the host activity, so the back
	 * button cannot return to the registration form.
	 */
	@Override public void toMain() {
		Bundle mybundle = new Bundle();
		mybundle.putInt("type", 0);
		Intent intent = new Intent();
		intent.putExtras(mybundle);
		intent.setClass(getActivity(), MainActivity.class);
		startActivity(intent);
		getActivity().finish();
	}

	@Override
	public void toxieyi() {
		Intent intent = new Intent();
		intent.setClass(getActivity(),XieYi.class);
		startActivity(intent);
	}

	/**
	 * Returns trimmed text, so a number typed with surrounding spaces still passes the presenter's
	 * empty and phone checks.
	 */
	@Override public String getPhoneNum() {
		return id_editUserName.getText().toString().trim();
	}
	@Override public String getPassWord() {
		return id_editPassWord.getText().toString().trim();
	}
	@Override public String getPassWordAgain() {
		return	id_editPassWord_again.getText().toString().trim();
	}

	@Override public String getVerificationCode() {
		return id_verificode.getText().toString().trim();
	}

	@Override public void setPresenter(RegistContract.Presenter presenter) {  mPresenter = presenter;
	}
	/**
	 * Not part of RegistContract.View; the presenter can call it only because it holds a
	 * RegistFragment rather than the interface.
	 */
	public  String getverificode_type(){
		return id_verificode_type.getText().toString().trim();
	}
}
