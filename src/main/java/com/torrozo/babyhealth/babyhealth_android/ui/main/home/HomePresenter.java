/*
 * Loads the office-and-symptom list on pull-to-refresh and binds it to two views: a list where
 * each row shows an office with its symptoms as tags, and a strip of the symptoms the user has
 * picked. start installs the refresh handler and posts an automatic refresh, and each refresh runs
 * getData, whose callback rebuilds both adapters and their click listeners from the response.
 * Tapping a symptom in a row adds it to mList, which backs the strip, records where it came from
 * in selectedTextViewMap, and opens the find-doctor screen with its ids. Tapping it in the strip
 * uses that record to uncheck it in its row and removes it from mList, while selectedMap lets rows
 * restore their checked tags when they are bound again.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home;

import android.content.Context;
import android.graphics.BitmapFactory;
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
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetOfficeListAndSymbosDataItem;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetOfficeListAndSymbosDataItemIll_symbosItem;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetOfficeListAndSymbosResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.FlowLayout;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagAdapter;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagFlowLayout;
import com.torrozo.babyhealth.babyhealth_android.pulltorefresh.PtrDefaultHandler;
import com.torrozo.babyhealth.babyhealth_android.pulltorefresh.PtrFrameLayout;
import com.torrozo.babyhealth.babyhealth_android.pulltorefresh.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In the home Tab :
 * responsible for net request, get data(or call the ModelMethod),
 * and show View deal .
 */

public class HomePresenter implements HomeContract.Presenter {


    private final HomeContract.Model mHomeModel;
    /**
     * Held as the concrete HomeFragment, not the contract type, because the presenter reads its
     * fields mPtrFrameLayout and myListView and calls helpers such as showdialog and
     * getTagFlowLayout.
     */
    private final HomeFragment mHomeView;

    private final Context mContext;

    //anout the data
    private List<GetOfficeListAndSymbosDataItem> mDatas=new ArrayList<>();
    /**
     * Both adapters stay null until the first non-null response builds them; row tag clicks that
     * call mTagAdapter can only exist after that same callback has assigned it.
     */
    private CommonAdapter<GetOfficeListAndSymbosDataItem> mCommonadapter=null;
    private TagAdapter mTagAdapter=null;
    private SubscriberOnNextListener getResultOnNext;
    /**
     * Backing list of the selected-symptom strip; it is never reassigned or cleared in getData, so
     * a new strip adapter built on refresh still shows earlier picks.
     */
    List<GetOfficeListAndSymbosDataItemIll_symbosItem> mList=new ArrayList<>();

    /**
     * Keyed by symbo_id; each value is [row position as Integer, tag position within the row as
     * Integer, row position + "num" as String]. The first and third match the tags set on that
     * row's flow layout and count view, so the strip handler can find them with findViewWithTag.
     * Example: tapping the third symptom of row 1 stores [1, 2, "1num"].
     */
    Map<Object,List<Object>> selectedTextViewMap = new HashMap<>();
    /**
     * Row position to the set of checked tag positions in that row; written by onSelected and by
     * the strip handler, and read each time a row is bound.
     */
    public Map<Integer, Set<Integer>> selectedMap = new HashMap<Integer, Set<Integer>>();

    /**
     * Only stores its collaborators; nothing is loaded until start is called.
     */
    public HomePresenter(Context context, HomeContract.Model homeModel
            , HomeFragment homeView){
        mContext=context;
        mHomeModel=homeModel;
        mHomeView=homeView;

    }

    @Override
    public void start() {

        refresh();
    }

    /**
     * Builds a fresh callback on every call, so each refresh replaces the adapters and every
     * listener with ones bound to the new response.
     */
    private void getData(){

        retrofitUtil.setUseCache(false);
        getResultOnNext = new SubscriberOnNextListener<GetOfficeListAndSymbosResponsePayload>() {
            @Override
            public void onNext(GetOfficeListAndSymbosResponsePayload result) {
                if (result!=null){
                    // The shown list is left as it is until the response list replaces it here.
                    mDatas= result.getDataList();
                    // Rows are inflated from item_flowlayout and each bind rebuilds that row's tag
                    // adapter and listeners.
                    mCommonadapter=new CommonAdapter<GetOfficeListAndSymbosDataItem>(mContext, mDatas, R.layout.item_flowlayout) {

                        @Override
                        public void convert(final ViewHolderUntil helper, final GetOfficeListAndSymbosDataItem item, final int position) {

                            final TagFlowLayout tagFlowLayout=helper.getView(R.id.id_flowlayout_item);
                            final TextView tv_num=helper.getView(R.id.tv_item_flowlayout_num);
                            TextView tv_item_flowlayout=helper.getView(R.id.tv_item_flowlayout);
                            final ImageView image_item_icon=helper.getView(R.id.image_item_icon);
                            final LinearLayout ll_listhome=helper.getView(R.id.ll_listhome);

                            tv_item_flowlayout.setText(item.getOffice_name());

                            // Each tag is a TextView inflated from R.layout.tv with flow_item_bg
                            // as background and white text, labelled with the symptom name.
                            TagAdapter tagAdapter =new TagAdapter<GetOfficeListAndSymbosDataItemIll_symbosItem>(item.getIll_symbosList()) {
                                @Override
                                public View getView(FlowLayout parent, int position, GetOfficeListAndSymbosDataItemIll_symbosItem s,HashSet preCheckedList) {

                                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(
                                            R.layout.tv, parent, false);
                                    tv.setBackgroundDrawable(mHomeView.getResources().getDrawable(
                                            R.drawable.flow_item_bg));
                                    tv.setTextColor(mHomeView.getResources().getColor(R.color.white));
                                    tv.setText(s.getSymbo_name());
                                    return tv;
                                }
                            };
                            // The tags set below are what the strip handler looks up: the flow
                            // layout carries its Integer row position and the count view carries
                            // position + "num". The count view is hidden, but its text is still
                            // kept current.
                            tagFlowLayout.setCacelable(false);
                            tagFlowLayout.setTag(position);
                            tv_num.setTag(position+"num");
                            tv_num.setVisibility(View.GONE);

                            tagFlowLayout.setAdapter(tagAdapter);

                            // Restores this row's checked tags from selectedMap; a row with no
                            // entry gets null.
                            tagAdapter.setSelectedList(selectedMap.get(helper.getPosition()));

                            tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                @Override
                                public void onSelectedPos(int pos) {

                                }

                                @Override
                                public void onSelected(Set<Integer> selectPosSet) {

                                    // Replaces the row's stored set with the whole current
                                    // selection and writes its size into the hidden count view.
                                    selectedMap.put(helper.getPosition(),selectPosSet);
                                    tv_num.setText(""+selectPosSet.size());

                                }
                            });
                            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout parent,HashSet preCheckedList) {

                                    mHomeView.showdialog();
                                    // The selected strip holds a symptom once: removing it looks up
                                    // its one entry in selectedTextViewMap.
                                    if (!selectedTextViewMap.containsKey(item.getIll_symbosList().get(position).getSymbo_id())) {
                                        mList.add(item.getIll_symbosList().get(position));
                                    }
                                    mTagAdapter.notifyDataChanged();

                                    // Record layout as described for selectedTextViewMap;
                                    // helper.getPosition() is used both as the Integer tag and
                                    // inside the "num" string, so both match what convert set on
                                    // this row.
                                    List<Object> list = new ArrayList<>();
                                    list.add(helper.getPosition());
                                    list.add(position);
                                    list.add(helper.getPosition()+"num");

                                    // put overwrites any earlier record for the same symbo_id, so
                                    // the record always points at the most recent row and tag
                                    // tapped for that symptom.
                                    selectedTextViewMap.put(item.getIll_symbosList().get(position).getSymbo_id(),list);
                                    if (mHomeView.isshowdialog()){
                                        mHomeView.closedialog();
                                    }
                                    //add here pass to find doctor
                                    Bundle bundle = new Bundle();
                                    // The tapped symptom's symbo_id, symbo_name and office_id are
                                    // handed to toHomeFD in a Bundle.
                                    bundle.putString("symbo_id",item.getIll_symbosList().get(position).getSymbo_id());
                                    bundle.putString("symbo_name",item.getIll_symbosList().get(position).getSymbo_name());
                                    bundle.putString("office_id",item.getIll_symbosList().get(position).getOffice_id());
                                    mHomeView.toHomeFD(bundle);
                                    return true;
                                }
                            });

                            ll_listhome.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // 每行按自己的标签区是否展开来切换
                                    if (tagFlowLayout.getVisibility()==View.VISIBLE){
                                        // Icon rotation and bitmap follow the flow layout's
                                        // visibility: rotate left and pull_n when collapsing,
                                        // rotate right and pull_p when expanding.
                                        mHomeView.rotate_left(image_item_icon);
                                        tagFlowLayout.setVisibility(View.GONE);
                                        image_item_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.pull_n));
                                    }else {
                                        tagFlowLayout.setVisibility(View.VISIBLE);
                                        mHomeView.rotate_right(image_item_icon);
                                        image_item_icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources() ,R.mipmap.pull_p));

                                    }

                                }
                            });

                        }
                    };
                    // Wraps mList itself, so the strip changes only by editing mList and calling
                    // notifyDataChanged. Each tag carries its symbo_id, the key the strip handler
                    // uses in selectedTextViewMap.
                    mTagAdapter =new TagAdapter<GetOfficeListAndSymbosDataItemIll_symbosItem>(mList) {
                        @Override
                        public View getView(FlowLayout parent, int position, GetOfficeListAndSymbosDataItemIll_symbosItem s, HashSet preCheckedList) {
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(
                                    R.layout.tv, parent, false);
                            tv.setText(s.getSymbo_name());
                            tv.setTag(s.getSymbo_id());
                            return tv;
                        }
                    };

                    // Undoes a row pick: the tapped view's symbo_id tag finds the record, whose
                    // entries locate the row's flow layout and count view. The record is removed,
                    // then only the recorded tag position is dropped from the row's checked set
                    // and from selectedMap. Example: record [1, 2, "1num"] with row 1 checked {0,
                    // 2} leaves {0}, and the count reads "1".
                    mHomeView.getTagFlowLayout().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent,HashSet mpreCheckedList) {
                            //add selectedText delete here
                            mHomeView.showdialog();
                            Object[] checkedPositions = null;
                            TagFlowLayout rowFlowLayout = null;
                            TagAdapter rowAdapter = null;
                            Set<Integer> preCheckedList = null;
                            TextView textView= null;
                            ArrayList entry= null;

                            if (selectedTextViewMap != null) {
                                entry = (ArrayList) selectedTextViewMap.get(view.getTag());
                                // findViewWithTag returns null when no view in the list carries
                                // the tag; rowFlowLayout then stays null and every step under the
                                // rowAdapter check, including removal from mList, does not run.
                                rowFlowLayout = mHomeView.getMyListView().findViewWithTag(entry.get(0));
                                textView =  mHomeView.getMyListView().findViewWithTag(entry.get(2));
                                selectedTextViewMap.remove(view.getTag());
                            }
                            if (rowFlowLayout != null) {
                                rowAdapter = rowFlowLayout.getAdapter();
                                preCheckedList = rowFlowLayout.getSelectedList();
                            }
                            if (preCheckedList != null && preCheckedList.size() != 0) {

                                checkedPositions = preCheckedList.toArray();
                            }
                            if (checkedPositions != null && checkedPositions.length != 0) {
                                for (int i = 0; i < checkedPositions.length; i++) {

                                    // Both sides are Integers, so equals compares values; other
                                    // checked tags in the same row stay checked.
                                    if( entry.get(1).equals(checkedPositions[i])){
                                        preCheckedList.remove(checkedPositions[i]);
                                        selectedMap.get(entry.get(0)).remove(checkedPositions[i]);
                                    }
                                }
                            }
                            if (rowAdapter != null) {
                                // An emptied set is passed to the adapter as null, and the count
                                // view then shows "0".
                                if (preCheckedList.size() == 0) {
                                    preCheckedList = null;
                                }
                                rowAdapter.setSelectedList(preCheckedList);
                                if (preCheckedList == null){
                                    textView.setText("0");
                                }else {
                                    textView.setText(""+preCheckedList.size());
                                }
                                if (mList!=null&&mList.size()!=0){
                                    // Removes by index: the strip's tag position is the index in
                                    // mList because mTagAdapter is built directly on mList.
                                    mList.remove(position);

                                    if (mList.size()==0){

                                        // Hides the strip once its last pick is removed.
                                        mHomeView.getTagFlowLayout().setVisibility(View.GONE);
                                    }
                                }
                                mTagAdapter.notifyDataChanged();
                                if (mHomeView.isshowdialog()){

                                    mHomeView.closedialog();
                                }

                            }

                            return true;
                        }
                    });
                    mHomeView.showListview(mCommonadapter);
                    mHomeView.showSelectedTag(mTagAdapter);

                }

            }

            @Override
            public void onCompleted() {
                // Ends the refresh animation after a completed load.
                mHomeView.mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
                // A failed load also retracts the pull-to-refresh header.
                mHomeView.mPtrFrameLayout.refreshComplete();
            }
        };

        // Results reach getResultOnNext through ProgressSubscriber; the request passes 0 and 100
        // as its last two arguments.
        retrofitUtil.GetOfficeListAndSymbos(new ProgressSubscriber(getResultOnNext,mContext,true),0,100);


    }



    /**
     * 设置刷新
     */
    private void refresh() {

        // Keeps the refresh header up for at least the set minimum even when the response arrives
        // sooner.
        mHomeView.mPtrFrameLayout.setLoadingMinTime(1000);

        mHomeView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,  View header) {

                // Whether a pull may start is decided from myListView rather than the content
                // argument, so refresh is only offered while that list can be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mHomeView.myListView, header);

            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {

                // Manual pulls and the automatic refresh below both go through this, so getData is
                // the only load path.
                getData();

            }
        });

        // Posted to the frame layout's queue with a 150 ms delay; autoRefresh triggers
        // onRefreshBegin, which performs the first load.
        mHomeView.mPtrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHomeView.mPtrFrameLayout.autoRefresh(true);
            }
        }, 150);
    }


}
