/*
 * Shows and edits the signed-in user's profile: avatar, phone, name, sex, birth date, area and
 * registration time. onResload reads the values from the App singleton into the bound views.
 * onPopwindown builds one shared popup, and onPopSex and onPopdate switch it between a sex chooser
 * and a birth date wheel, with isSex recording which mode is active. Clicks from the bound views,
 * the header and the popup all go through onClick, which either edits a view or hands off to the
 * presenter. The presenter reads the getters when saving and calls toPerson to leave. setPresenter
 * must run before onActivityCreated, which uses the presenter.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personalInfo;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.cache.ACache;
import com.torrozo.babyhealth.babyhealth_android.multi_image_selector.MultiImageSelectorActivity_Headportrait;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personalarea.AreaInfoActivity;
import com.torrozo.babyhealth.babyhealth_android.until.TimeDateUtils;
import com.torrozo.babyhealth.babyhealth_android.wheeldatepicker.WheelBirstDayPicker;
import com.torrozo.babyhealth.babyhealth_android.widget.CleareditTextView;

import java.io.File;

public class PersonalInfoFragment extends BaseFragment implements PersonalInfoContract.View {

    /**
     * Root of the inflated layout; both pickers anchor the popup to it, so it must exist before
     * either picker opens.
     */
    View mview = null;
    LinearLayout pickerview = null;
    /**
     * The popup and its child views are null until onPopwindown runs; setMyViewClick and both
     * picker methods dereference them.
     */
    PopupWindow popupWindow = null;
    TextView geren_qu = null;
    TextView geren_wan = null;
    LinearLayout geren_pop_view = null;
    RelativeLayout geren_pop_image = null;
    WheelBirstDayPicker mWheelBirstDayPicker = null;
    RelativeLayout rl_title=null;
    LinearLayout ll_sex=null;
    LinearLayout ll_man=null;
    LinearLayout ll_woman=null;
    LinearLayout ll_sex_cancel=null;
    /**
     * Set by onPopSex and onPopdate. The shared confirm button only writes a date when this is
     * false.
     */
    boolean isSex=true;//true  为性别选择框


    /**
     * Assigned by ButterKnife.bind in onCreateView and reset to null by unbind in onDestroyView,
     * so they are usable only while the view exists.
     */
    @Bind(R.id.id_sv_icon)
    SimpleDraweeView id_sv_icon;
    @Bind(R.id.id_et_phonenum)
    CleareditTextView id_et_phonenum;
    @Bind(R.id.id_et_name)
    CleareditTextView id_et_name;
    @Bind(R.id.id_tv_sex)
    TextView id_tv_sex;
    @Bind(R.id.id_tv_registtime)
    TextView id_tv_registtime;
    @Bind(R.id.id_tv_birth)
    TextView id_tv_birth;
    @Bind(R.id.id_tv_diqu)
    TextView id_tv_diqu;

    /**
     * Assigned in onActivityCreated; the area click reads the cached area list from it.
     */
    private ACache mCache = null;

    private PersonalInfoContract.Presenter mPresenter;
    private PersonalFragment personalFragment;

    public PersonalInfoFragment() {
    }

    /**
     * The id goes into the arguments Bundle under fragment_id, so it is kept when the system
     * recreates the fragment.
     */
    public static PersonalInfoFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("fragment_id", id);
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs mPresenter to be set already; a null presenter here would throw.
        mCache = ACache.get(mPresenter.getContext());
        mPresenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mview = inflater.inflate(R.layout.fragment_personalinfo, container, false);
        // The header is set up before binding. ButterKnife.bind then fills the annotated fields
        // and attaches click listeners to the avatar, sex, birth and area views.
        initHeaderOther();
        ButterKnife.bind(this, mview);
        return mview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment keeps no reference to the discarded view tree.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onInitData() {
        // Builds the popup. setMyViewClick attaches listeners to its children, so this must have
        // run before that.
        onPopwindown();
    }

    @Override
    protected void onResload() {
        top_itv_back.setVisibility(View.VISIBLE);
        top_tv_right.setVisibility(View.VISIBLE);
        top_tv_title.setText("个人信息");
        top_tv_right.setText("保存");
        // Fills the form from values held by the App singleton. The registration time has no click
        // handler and is display only.
        id_et_name.setText(App.getInstance().getUserName());
        id_et_phonenum.setText(App.getInstance().getPhoneNum());
        id_tv_sex.setText(App.getInstance().getSex());
        id_tv_birth.setText(App.getInstance().getBrith());
        id_tv_diqu.setText(App.getInstance().getAddress());
        id_tv_registtime.setText(App.getInstance().getRegisttime());
        id_sv_icon.setImageURI(App.getInstance().getHead());
    }

    @Override
    protected void setMyViewClick() {
        // Registering the fragment itself routes header and popup clicks into the same onClick
        // used by the bound views.
        top_itv_back.setOnClickListener(this);
        top_tv_right.setOnClickListener(this);
        geren_qu.setOnClickListener(this);
        geren_wan.setOnClickListener(this);
        geren_pop_image.setOnClickListener(this);

        ll_man.setOnClickListener(this);
        ll_sex_cancel.setOnClickListener(this);
        ll_woman.setOnClickListener(this);

    }

    @Override
    protected void headerOrFooterViewControl() {

    }

    @Override
    @OnClick({R.id.id_sv_icon, R.id.id_tv_sex, R.id.id_tv_birth, R.id.id_tv_diqu})
    public void onClick(View v) {
        // Ids from the header and popup reach this switch only through the listeners set in
        // setMyViewClick.
        switch (v.getId()) {
            case R.id.id_sv_icon://头像
                Intent cameraIntent = new Intent(getActivity(), MultiImageSelectorActivity_Headportrait.class);
                cameraIntent.putExtra("show_camera", true);
                cameraIntent.putExtra("max_select_count", 1);
                cameraIntent.putExtra("select_count_mode", 0);
                // Request code 2 tags this pick. At most one image may be chosen, and the camera
                // is offered.
                startActivityForResult(cameraIntent, 2);
                break;
            case R.id.id_tv_sex://性别
                onPopSex();
                break;
            case R.id.id_tv_birth://生日
                onPopdate();
                break;
            case R.id.id_tv_diqu://地区
                showdialog();
                // The area screen opens only if an area list is cached under AreaResponseObject;
                // otherwise nothing opens. The progress dialog is closed in both branches.
                if (mCache.getAsJSONArray("AreaResponseObject") != null) {
                    openActivity(AreaInfoActivity.class);
                    if (isshowdialog()) {
                        closedialog();
                    }
                } else {
                    if (isshowdialog()) {
                        closedialog();
                    }
                }

                break;
            case R.id.top_itv_back:
                mPresenter.toPerson();
                break;
            case R.id.top_tv_right:
                // The presenter does the save and reads the current text back through the getters
                // below.
                mPresenter.upload();
                break;
            case R.id.geren_qu:
                popupWindow.dismiss();
                break;
            case R.id.geren_wan:
                // The confirm button is shared by both modes. Only in date mode does it write the
                // wheel's date, formatted by TimeDateUtils, into the birth field. In sex mode
                // ll_man or ll_woman has already written the choice.
                if (!isSex)
                    id_tv_birth.setText(TimeDateUtils.dateToString(mWheelBirstDayPicker.getCurrentDate()));
                popupWindow.dismiss();
                break;
            case R.id.ll_man:
                id_tv_sex.setText("男");
                popupWindow.dismiss();
                break;
            case R.id.ll_woman:
                id_tv_sex.setText("女");
                popupWindow.dismiss();
                break;
            case R.id.ll_sex_cancel:
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void setPresenter(PersonalInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getHead() {
        String path = App.getInstance().getUpdataPath();//发 file:// 地址，个人中心才能显示
        return TextUtils.isEmpty(path) ? path : Uri.fromFile(new File(path)).toString();
    }
    @Override
    public String getphonenum() {
        // Trimmed so stray spaces around the typed value are not sent.
        return id_et_phonenum.getText().toString().trim();
    }
    @Override
    public String getname() {
        return id_et_name.getText().toString().trim();
    }
    @Override
    public String getsex() {
        return id_tv_sex.getText().toString().trim();
    }
    @Override
    public String getbirstday() {
        return id_tv_birth.getText().toString().trim();
    }
    @Override
    public String getArea() {
        return null;
    }

    @Override
    public void toPerson() {
        // Clears the picked avatar and the chosen province, city and county names so a later upload
        // does not send the old picture or rebuild the address from a stale choice.
        App.getInstance().setUpdataPath("");
        App.getInstance().setPrivincename("");
        App.getInstance().setCityname("");
        App.getInstance().setCountyname("");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * 出生日期
     */

    private void onPopdate() {
        // Date mode shows the wheel and title, hides the sex list and uses a white background.
        isSex=false;
        ll_sex.setVisibility(View.GONE);
        mWheelBirstDayPicker.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.VISIBLE);
        pickerview.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        popupWindow.showAtLocation(mview, Gravity.CENTER, 0, 0);
    }

    /**
     * 性别
     */

    private void onPopSex() {
        // Sex mode hides the wheel and title and uses a transparent background, so only the sex
        // list shows over the screen.
        isSex=true;
        ll_sex.setVisibility(View.VISIBLE);
        pickerview.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        mWheelBirstDayPicker.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        // Centered on the fragment root; the popup covers the window because it was created with
        // MATCH_PARENT sizes.
        popupWindow.showAtLocation(mview, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the shared popup used for both the gender and the birth date picker.
     */
    private void onPopwindown() {

        // Inflated without a parent because the popup window hosts it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_usershezhi, null);
        geren_qu = (TextView) view.findViewById(R.id.geren_qu);
        geren_wan = (TextView) view.findViewById(R.id.geren_wan);
        geren_pop_view = (LinearLayout) view.findViewById(R.id.geren_pop_view);
        geren_pop_image = (RelativeLayout) view.findViewById(R.id.geren_pop_image);
        rl_title= (RelativeLayout) view.findViewById(R.id.rl_title);
        mWheelBirstDayPicker = (WheelBirstDayPicker) view.findViewById(R.id.wheel_date);
        ll_sex= (LinearLayout) view.findViewById(R.id.ll_sex);
        pickerview= (LinearLayout) view.findViewById(R.id.pickerview);
        ll_man= (LinearLayout) view.findViewById(R.id.ll_man);
        ll_woman= (LinearLayout) view.findViewById(R.id.ll_woman);
        ll_sex_cancel= (LinearLayout) view.findViewById(R.id.ll_sex_cancel);

        // Focusable and full-screen. Setting a background drawable lets a touch outside the
        // content, or the back key, dismiss it.
        popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

    }
}
