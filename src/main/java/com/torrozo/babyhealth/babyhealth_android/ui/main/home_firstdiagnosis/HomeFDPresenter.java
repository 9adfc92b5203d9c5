/*
 * Drives a diagnosis screen that lists illnesses matching a growing set of selected symptoms.
 * start() seeds the selection from the view's initial symptom (symbo_id, symbo_name, office_id)
 * and sends one request. Its result builds the header TagAdapter over mList and the illness list
 * adapter, and wires the tag clicks. Tapping a symptom in an illness row adds it to mList and
 * mRequest, and tapping a header tag other than the initial one removes it from both; either path
 * calls GetIllAndSymbolResultsListOnline, which refills the existing list adapter from the new
 * response. mList and mRequest are shared by every callback, so each header change in mList is
 * paired with a matching change to the ids in mRequest.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.adapter.CommonAdapter;
import com.torrozo.babyhealth.babyhealth_android.adapter.ViewHolderUntil;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetIllAndSymbolResultsListDataItem;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetIllAndSymbolResultsListDataItemIll_symbosItem;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetIllAndSymbolResultsListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.FlowLayout;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagAdapter;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagFlowLayout;
import com.torrozo.babyhealth.babyhealth_android.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeFDPresenter implements HomeFDContract.Presenter {
    private final HomeFDContract.Model mBsaeModel;
    private final HomeFDFragment mBaseView;
    private final Context mContext;
    private boolean isExtend = true;
    /**
     * Holds the listener built last; getData and GetIllAndSymbolResultsListOnline each overwrite
     * it just before sending, so it matches the request just made.
     */
    private SubscriberOnNextListener getResultOnNext;//网络请求监听


    /**
     * Replaced by the data list of the first non-empty response; the refresh path fills the
     * adapter through its own local list and leaves this field unchanged.
     */
    private List<GetIllAndSymbolResultsListDataItem> mDatas = new ArrayList<GetIllAndSymbolResultsListDataItem>();//存储服务器返回的数据集合
    private CommonAdapter<GetIllAndSymbolResultsListDataItem> mCommonadapter = null;//拼接视图
    private TagAdapter mTagAdapter = null;//拼接头部
    /**
     * Header symptoms in display order, with the initial symptom at index 0 after getData. The
     * header adapter is built over this same list object, so changes here show after
     * notifyDataChanged.
     */
    List<GetIllAndSymbolResultsListDataItemIll_symbosItem> mList = new ArrayList<GetIllAndSymbolResultsListDataItemIll_symbosItem>();//头部的数据集合
    /**
     * Symptom ids sent to the server, whose toString form such as [12, 7] is the request
     * parameter. Ids added from rows are trimmed, while the initial id is stored exactly as the
     * view gives it.
     */
    List<String> mRequest = new ArrayList<>();//请求参数


    /**
     * Only stores its collaborators; nothing is requested until start().
     */
    public HomeFDPresenter(Context context, HomeFDContract.Model repository, HomeFDFragment view) {
        this.mContext = context;
        this.mBsaeModel = repository;
        this.mBaseView = view;

    }

    @Override
    public void start() {
        getData();
    }

    /**
     * 获取hometop数据
     */
    private void getData() {
        // Both lists are reset, so calling start() again begins from the initial symptom alone
        // instead of keeping earlier picks.
        mList.clear();
        mList.add(new GetIllAndSymbolResultsListDataItemIll_symbosItem(mBaseView.symbo_name, mBaseView.symbo_id, mBaseView.office_id));

        mRequest.clear();
        mRequest.add(mBaseView.symbo_id);
        retrofitUtil.setUseCache(false);

        //初始化头部
        getResultOnNext = new SubscriberOnNextListener<GetIllAndSymbolResultsListResponsePayload>() {
            @Override
            public void onNext(GetIllAndSymbolResultsListResponsePayload result) {
                // A null result leaves the screen as it was: no adapters are built and no click
                // handlers are wired.
                if (result != null) {
                    // Built anew on each first-load result over mList. getView puts every position
                    // into preCheckedList, so each header tag is drawn as selected.
                    mTagAdapter = new TagAdapter<GetIllAndSymbolResultsListDataItemIll_symbosItem>(mList) {
                        @Override
                        public View getView(FlowLayout parent, int position, GetIllAndSymbolResultsListDataItemIll_symbosItem s, HashSet preCheckedList) {

                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv, parent, false);
                            tv.setText(s.getSymbo_name());
                            tv.setTag(s.getSymbo_id());
                            preCheckedList.add(position);

                            return tv;
                        }
                    };
                    //点击头部标签删除（初始症状除外）；点击不取消选中，初始症状保持选中
                    mBaseView.getTagFlowLayout().setCacelable(false);
                    mBaseView.getTagFlowLayout().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent, HashSet preCheckedList) {
                            mBaseView.showdialog();

                            // The initial symptom is recognised by id, not by position, and
                            // tapping it only shows the notice. Example: with header [12 initial,
                            // 7 added], tapping position 1 drops 7 from both lists and resends
                            // [12].
                            if (mList != null && !mList.get(position).getSymbo_id().equals(mBaseView.symbo_id)) {
                                // The id must be removed from mRequest before the tag leaves
                                // mList, because it is read from mList.get(position).
                                // List.remove(Object) drops only the first matching id; ids
                                // from rows went into mRequest trimmed.
                                mRequest.remove(mList.get(position).getSymbo_id().trim());
                                mList.remove(position);
                                mTagAdapter.notifyDataChanged();
                                GetIllAndSymbolResultsListOnline(mRequest);
                            } else {
                                showAlertDialog(mContext);
                            }
                            // Closes the dialog opened at the start of the tap, on both branches;
                            // the resend started above runs separately through its own subscriber.
                            if (mBaseView.isshowdialog()) {
                                mBaseView.closedialog();
                            }


                            return true;
                        }
                    });


                    //初始化mylistview

                    if (result.getDataList() != null && result.getDataList().size() != 0) {
                        mBaseView.mll_home_fd_nocontent.setVisibility(View.GONE);
                        mBaseView.myListView.setVisibility(View.VISIBLE);
                        mBaseView.fl_background.setVisibility(View.VISIBLE);
                        // Empties the list object the field held before the field is pointed at
                        // the new response list.
                        mDatas.clear();
                        mDatas = result.getDataList();
                        //item拼接
                        mCommonadapter = new CommonAdapter<GetIllAndSymbolResultsListDataItem>(mContext, mDatas, R.layout.item_flowlayout_fd) {
                            @Override
                            public void convert(ViewHolderUntil helper, final GetIllAndSymbolResultsListDataItem item, int position) {
                                TagFlowLayout tagFlowLayout = helper.getView(R.id.id_flowlayout_item);
                                TextView tvItemFlowlayoutNum = helper.getView(R.id.tv_item_flowlayout_num);
                                TextView tv_item_flowlayout = helper.getView(R.id.tv_item_flowlayout);
                                ImageView imageItemIcon = helper.getView(R.id.image_item_icon);
                                LinearLayout ll_listhome = helper.getView(R.id.ll_listhome);
                                LinearLayout ll_right = helper.getView(R.id.ll_right);
                                tv_item_flowlayout.setText(item.getIll_name());
                                //拼接item的TagFlowLayout

                                TagAdapter<GetIllAndSymbolResultsListDataItemIll_symbosItem> tagAdapter = new TagAdapter<GetIllAndSymbolResultsListDataItemIll_symbosItem>(item.getIll_symbos()) {

                                    @Override
                                    public View getView(FlowLayout parent, int position, GetIllAndSymbolResultsListDataItemIll_symbosItem s, HashSet preCheckedList) {
                                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv, parent, false);
                                        tv.setText(s.getSymbo_name());
                                        for (GetIllAndSymbolResultsListDataItemIll_symbosItem symbo : mList) {
                                            if (symbo.getSymbo_id().equals(s.getSymbo_id())) {
                                                preCheckedList.add(position);
                                            }
                                        }

                                        return tv;
                                    }
                                };
                                tagFlowLayout.setCacelable(false);
                                tagFlowLayout.setTag(position);

                                tagFlowLayout.setAdapter(tagAdapter);
                                tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {

                                    }

                                    @Override
                                    public void onSelectedPos(int pos) {
                                    }
                                });

                                //点击事件
                                tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent, HashSet preCheckedList) {
                                        // A symptom already in the header is not added again.
                                        if (mRequest.contains(item.getIll_symbos().get(position).getSymbo_id().trim())) {
                                            return true;
                                        }
                                        mBaseView.showdialog();
                                        // A tapped symptom is appended both to the header and,
                                        // trimmed, to the request ids, and then the whole id list
                                        // is resent.
                                        mList.add(item.getIll_symbos().get(position));
                                        // The header is refreshed before the request is sent, so
                                        // the new tag shows even if the request later fails. The
                                        // dialog opened above is closed straight away.
                                        mTagAdapter.notifyDataChanged();
                                        if (mBaseView.isshowdialog()) {
                                            mBaseView.closedialog();
                                        }
                                        mRequest.add(item.getIll_symbos().get(position).getSymbo_id().trim());
                                        GetIllAndSymbolResultsListOnline(mRequest);

                                        return true;
                                    }
                                });
                                // Both parts of the row open the detail screen with the same
                                // bundle: the tapped illness plus the initial symptom and office
                                // from the view, not the symptoms added since.
                                ll_listhome.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("ill_id", item.getIll_id());
                                        bundle.putString("ill_name", item.getIll_name());
                                        loghxd.e("put  " + item.getIll_name());
                                        bundle.putString("symbo_id", mBaseView.symbo_id);
                                        bundle.putString("symbo_name", mBaseView.symbo_name);
                                        bundle.putString("office_id", mBaseView.office_id);
                                        mBaseView.toHomeMI(bundle);
                                    }
                                });
                                ll_right.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("ill_id", item.getIll_id());
                                        bundle.putString("ill_name", item.getIll_name());
                                        bundle.putString("symbo_id", mBaseView.symbo_id);
                                        bundle.putString("symbo_name", mBaseView.symbo_name);
                                        bundle.putString("office_id", mBaseView.office_id);
                                        mBaseView.toHomeMI(bundle);
                                    }
                                });
                            }


                        };
                    } else {
                        mBaseView.mll_home_fd_nocontent.setVisibility(View.VISIBLE);
                        mBaseView.myListView.setVisibility(View.GONE);
                        mBaseView.fl_background.setVisibility(View.GONE);

                    }

                    // Both branches hand the current adapters to the view, so an empty result
                    // still shows the header that was just built.
                    mBaseView.showListview(mCommonadapter);
                    mBaseView.showSelectedTag(mTagAdapter);


                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String code, String message) {
                // Errors appear only as a toast; the list and the header keep their previous
                // content.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        };
        // The ids are sent as List.toString output, keeping its separator spaces; a single id is
        // sent as just [12]. The refresh path strips these spaces.
        retrofitUtil.GetIllAndSymbolResultsList(new ProgressSubscriber<>(getResultOnNext, mContext, true), 0, 10,
                mRequest.toString());


    }

    @Override
    public void GetIllAndSymbolResultsListOnline(final List<String> mRequest) {
        retrofitUtil.setUseCache(false);
        getResultOnNext = new SubscriberOnNextListener<GetIllAndSymbolResultsListResponsePayload>() {
            @Override
            public void onNext(GetIllAndSymbolResultsListResponsePayload result) {
                if (result != null) {
                    // This local list shadows the field, so a missing data list becomes an empty
                    // list and the field keeps its old reference. The adapter's own data is
                    // cleared and refilled in place, so the list keeps the same adapter.
                    List<GetIllAndSymbolResultsListDataItem> mDatas = new ArrayList<>();
                    mCommonadapter.getDatas().clear();
                    if (result.getDataList() != null) {
                        mDatas = result.getDataList();
                    }
                    mCommonadapter.addAll(mDatas);
                    mCommonadapter.notifyDataSetChanged();
                    // As on the first load: no illness shows the empty-state view instead of the list.
                    mBaseView.mll_home_fd_nocontent.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
                    mBaseView.myListView.setVisibility(mDatas.isEmpty() ? View.GONE : View.VISIBLE);
                    mBaseView.fl_background.setVisibility(mDatas.isEmpty() ? View.GONE : View.VISIBLE);

                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String code, String message) {

                // On failure the rows still show the previous result, even though mList and
                // mRequest already hold the new selection.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        };
        // Every space in the string is removed, so [12, 7] becomes [12,7]; a space inside an id
        // would be removed as well.
        retrofitUtil.GetIllAndSymbolResultsList(new ProgressSubscriber<>(getResultOnNext, mContext, true), 0, 10,
                mRequest.toString().replace(" ", ""));


    }

    @Override
    public void getPhone() {
        // The dialog shows the number that App holds, and the call intent dials that same string.
        showPhoneAlertDialog(mContext, App.getInstance().getCustomphone());

    }

    @Override
    public void getOnline() {
        mBaseView.toOnline();
    }

    @Override
    public void toHome() {
        mBaseView.toHome();

    }

    /**
     * Builds a cancelable dialog titled 温馨提示 with the phone number as its message. The button
     * labelled 否 is the positive button and only dismisses. The one labelled 是 is the negative
     * button and places the call.
     */
    public void showPhoneAlertDialog(Context context, final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage(phone);
        builder.setTitle("温馨提示");

        builder.setPositiveButton("否",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void
                    onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("是",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // 有拨号权限直接拨打，否则打开拨号界面；提示框显示的号码就是拨打的号码
                        Intent intent = new Intent(mContext.checkCallingOrSelfPermission(android.Manifest.permission.CALL_PHONE) == android.content.pm.PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // The activity is started through the fragment, and the dialog is then
                        // dismissed.
                        mBaseView.startActivity(intent);
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Shown when the user taps the initial header symptom, which cannot be removed. Its single
     * button only dismisses the dialog.
     */
    public void showAlertDialog(Context context) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage("初始症状无法取消");
        builder.setTitle("温馨提示");

        builder.setPositiveButton("知道了",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void
                    onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }


}
