/*
 * Shows the home screen: a list with a footer, a presenter-filled tag header, and a self-cycling
 * banner pager. The presenter must be set through setPresenter before onActivityCreated calls its
 * start, and it drives the list and tags through the HomeContract view methods. initTopImage reads
 * banner URLs as a JSON array from App, builds an ImageView and an indicator dot per banner, and
 * gives the views to an adapter with an effectively endless count. ImageHandler advances the pager
 * every five seconds; page selections and drag states flow back through the same handler to sync
 * its counter and the dots.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.adapter.CommonAdapter;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.base.BaseFragment;
import com.torrozo.babyhealth.babyhealth_android.data.local.HomeFDLocalDataSource;
import com.torrozo.babyhealth.babyhealth_android.data.remote.HomeFDRemoteDataSource;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagAdapter;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagFlowLayout;
import com.torrozo.babyhealth.babyhealth_android.pulltorefresh.PtrFrameLayout;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis.HomeFDFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis.HomeFDModel;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis.HomeFDPresenter;
import com.torrozo.babyhealth.babyhealth_android.widget.MyViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeFragment extends BaseFragment implements HomeContract.View, ViewPager.OnPageChangeListener {
    /**
     * Footer inflated by initView and the LinearLayout that wraps it; the wrapper, not the footer
     * itself, is what gets added to the list.
     */
    private View footerLayout = null;
    private LinearLayout footerParent = null;
    @Bind(R.id.lv_home)
    ListView myListView;
    @Bind(R.id.id_flowlayout_header)
    TagFlowLayout mHeaderFlowLayout;
    @Bind(R.id.load_more_list_view_detailed_frameLayout)
    PtrFrameLayout mPtrFrameLayout;
    private Context mContext;
    private HomeContract.Presenter mPresenter;
    private HomeFDFragment mHomeFDFragment;
    private PagerAdapter pagerAdapter = null;
    /**
     * Banner ImageViews, handed to BasePagerAdapter by reference, so clearing and refilling this
     * list in initTopImage changes what the adapter holds.
     */
    private ArrayList<View> views = new ArrayList<View>();
    /**
     * One indicator dot per banner; its length is the modulus used to pick the current dot in
     * MSG_PAGE_CHANGED.
     */
    private ImageView[] indicators = null;


    @Bind(R.id.vp_home)
    MyViewPager viewPager;
    @Bind(R.id.indicator)
    LinearLayout indicatorLayout;
    /**
     * A single handler instance serializes auto-advance, drag and page-change messages, so its
     * queue is the one place autoplay is scheduled.
     */
    private ImageHandler handler = new ImageHandler(new WeakReference<HomeFragment>(this));
    /**
     * Index of the dot last marked as current, set on each page change.
     */
    private int downid = 0;

    private class ImageHandler extends Handler{
        /**
         * Message codes handled below; MSG_DELAY is the auto-advance interval in milliseconds.
         */
        protected static final int MSG_UPDATE_IMAGE  = 1;
        protected static final int MSG_KEEP_SILENT   = 2;
        protected static final int MSG_BREAK_SILENT  = 3;
        protected static final int MSG_PAGE_CHANGED  = 4;
        //轮播间隔时间
        protected static final long MSG_DELAY = 5000;
        //使用弱引用避免Handler泄露.这里的泛型参数可以不是Activity，也可以是Fragment等
        private WeakReference<HomeFragment> weakReference;
        /**
         * Page index the next auto-advance counts up from; MSG_PAGE_CHANGED keeps it in step with
         * the pager, so a manual swipe doesn't make autoplay jump back.
         */
        private int currentItem = 0 ;
        protected ImageHandler(WeakReference<HomeFragment> wk){
            weakReference = wk;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeFragment activity = weakReference.get();
            if (activity==null){
                //Activity已经回收，无需再处理UI了
                return ;
            }
            //检查消息队列并移除未发送的消息，这主要是避免在复杂环境下消息出现重复等问题。
            if (activity.handler.hasMessages(MSG_UPDATE_IMAGE)){
                activity.handler.removeMessages(MSG_UPDATE_IMAGE);
            }
            switch (msg.what) {
                case MSG_UPDATE_IMAGE:
                    currentItem++;
                    // After unbind nulls viewPager, no new advance is scheduled, so autoplay ends
                    // with the view.
                    if (activity.viewPager != null) {
                        activity.viewPager.setCurrentItem(currentItem);
                        //准备下次播放
                        activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    }
                    break ;
                // Because every message first drops pending advances, receiving this one is enough
                // to stop autoplay while the user drags.
                case MSG_KEEP_SILENT:
                    break ;
                case MSG_BREAK_SILENT:
                    // Restarts counting from page 0; nothing is rescheduled here.
                    currentItem = 0;
                    break;
                case MSG_PAGE_CHANGED:
                    //记录当前的页号，避免播放的时候页面显示不正确。
                    currentItem = msg.arg1;
                    int currentItemTem = currentItem;
                    // Maps the endless pager position onto a dot, e.g. position 7 with 3 dots
                    // gives 7 % 3 = 1; the negative check turns a result like -1 into 2, since
                    // Java's % keeps the dividend's sign.
                    currentItemTem %= indicators.length;
                    if (currentItemTem<0){
                        currentItemTem+=indicators.length ;
                    }
                    downid = currentItemTem;

                    // The current dot is set to point_n on every pass and each other dot to
                    // point_s, so once the loop ends exactly one dot is highlighted.
                    for (int index = 0 ; index<indicators.length ; index++){
                        indicators[currentItemTem].setBackgroundResource(R.mipmap.point_n);
                        if (currentItemTem!=index){
                            indicators[index].setBackgroundResource(R.mipmap.point_s);
                        }
                    }
                    break ;
            }
        }
    }

    /**
     * Banner URLs from the last successful parse; a failed parse leaves the previous array in
     * place.
     */
    JSONArray arrys;




    /**
     * 获取MyFragment实例。
     *
     * @param fragment_id fragment唯一标识
     * @return 该fragment实例
     **/
    public static HomeFragment newInstance(String fragment_id) {
        // Stores the id under the "fragment_id" argument key, which the framework keeps when it
        // re-creates the fragment.
        Bundle args = new Bundle();
        args.putString("fragment_id", fragment_id);
        HomeFragment fragment = new HomeFragment();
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
        // mPresenter is null unless setPresenter ran before this point.
        mPresenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding here fills the @Bind fields; they stay valid until onDestroyView unbinds them.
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
        // initView must run first: it creates footerParent, which initListViewFooter then adds to
        // the bound list.
        initView();
        initListViewFooter();
    }

    private void initView() {
        mContext = getActivity();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the root's layout params are set right after to full width
        // and wrapped height.
        footerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.footer_lvhome, null, true);
        footerLayout.setLayoutParams(params);
        footerParent = new LinearLayout(getActivity());
        footerParent.addView(footerLayout);
    }

    private void initListViewFooter() {
        myListView.addFooterView(footerParent);
    }

    @Override
    protected void onResload() {
        initTopImage();
    }

    @Override
    protected void setMyViewClick() {

    }

    @Override
    protected void headerOrFooterViewControl() {

    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public TagFlowLayout getTagFlowLayout() {
        return mHeaderFlowLayout;
    }

    @Override
    public ListView getMyListView() {
        return myListView;
    }

    @Override
    public void showSelectedTag(TagAdapter mSelectedAdapter) {
        mHeaderFlowLayout.setAdapter(mSelectedAdapter);
    }

    @Override
    public void rotate_right(android.view.View view) {
        // Loads the rotation from the anim resources and switches it to a linear interpolator so
        // it turns at a constant speed; rotate_left differs only in the resource.
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_right);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            view.startAnimation(operatingAnim);
        }
    }

    @Override
    public void rotate_left(android.view.View view) {
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_left);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            view.startAnimation(operatingAnim);
        }
    }

    @Override
    public void showListview(CommonAdapter mHomeAdapter) {
        myListView.setAdapter(mHomeAdapter);
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toHomeFD(Bundle bundle) {
        mHomeFDFragment = new HomeFDFragment();
        mHomeFDFragment.setArguments(bundle);
        // The new fragment gets its presenter before the switch, wired to the shared HomeFDModel
        // built from the local and remote data sources.
        mHomeFDFragment.setPresenter(new HomeFDPresenter(getActivity(), HomeFDModel.getInstance(HomeFDLocalDataSource.getInstance(getActivity()), HomeFDRemoteDataSource.getInstance()), mHomeFDFragment));
        switchFragment(mHomeFDFragment, getString(R.string.home_fd));
    }

    /**
     * 顶部广告条
     */
    public void initTopImage() {
        try {
            // The banners string is expected to be a JSON array of image URLs; a parse error is
            // only logged.
            arrys = new JSONArray(App.getInstance().getBanners());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (views != null || indicatorLayout != null) {
            // Clears views and dots from any earlier call so repeated loads don't pile up pages or
            // dots.
            views.clear();
            indicatorLayout.removeAllViews();
        }
        if (arrys != null && arrys.length() != 0) {
            indicators = new ImageView[arrys.length()];
            for (int i = 0; i < arrys.length(); i++) {
                if (getActivity() == null) {
                    // If the fragment is detached, stop here; the adapter is then not replaced and
                    // no advance is scheduled.
                    return;
                }
                try {
                    ImageView imageView = new ImageView(getActivity());
                    // Glide loads the image into the view asynchronously, tied to this fragment's
                    // lifecycle.
                    Glide.with(this).load(arrys.getString(i)).into(imageView);
                    views.add(imageView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                indicators[i] = new ImageView(getActivity());
                // The first dot starts highlighted, matching page 0.
                if (i == 0) {
                    indicators[i].setBackgroundResource(R.mipmap.point_n);
                } else {
                    indicators[i].setBackgroundResource(R.mipmap.point_s);
                }
                indicatorLayout.addView(indicators[i]);
            }
            // With two banners the pager's previous and next page would be the same view: each
            // banner gets a second view, so positions map to four views and the dots stay two.
            if (views.size() == 2) {
                for (int i = 0; i < 2; i++) {
                    ImageView imageView = new ImageView(getActivity());
                    Glide.with(this).load(arrys.optString(i)).into(imageView);
                    views.add(imageView);
                }
            }
        }
        // A new adapter over the refilled list replaces any earlier one.
        pagerAdapter = new BasePagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // Calling this again queues a second delayed advance, but whichever one is handled first
        // removes the other.
        handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE , ImageHandler.MSG_DELAY);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
        // Sends the position as arg1 through the handler's queue, so counter and dot updates stay
        // in order with the advance messages.
        handler.sendMessage(Message.obtain(handler, ImageHandler.MSG_PAGE_CHANGED, position, 0));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // In ViewPager's scroll states 0 is idle and 1 is dragging: idle schedules the next
        // advance, dragging sends a message whose handling cancels the pending one, and settling
        // (2) changes nothing.
        switch (state) {
            case 0:
                handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
                break;
            case 1:
                handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
                break;
            default:
                break;
        }
    }


    /**
     * Reuses the banner ImageViews (one per banner, two each when there are two) instead of creating pages.
     */
    public class BasePagerAdapter extends PagerAdapter {
        private List<View> views = new ArrayList<View>();

        public BasePagerAdapter(List<View> view) {
            super();
            views = view;
        }

        @Override
        public boolean isViewFromObject(android.view.View arg0, Object arg1) {
            // Pages are the ImageViews themselves, since instantiateItem returns the view it adds.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // Zero or one banner gives the exact count, so a single image doesn't scroll; more
            // gives Integer.MAX_VALUE, so swiping seems endless and positions wrap in
            // instantiateItem.
            if (views.size() <= 1) {
                return views.size();
            } else {
                return Integer.MAX_VALUE;
            }

        }

        @Override
        public void destroyItem(View container, int position, Object object) {


        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Wraps the position onto the list, e.g. position 4 with 3 views gives index 1; the
            // negative check covers a negative remainder.
            position %= views.size();
            if (position < 0) {
                position = views.size() + position;
            }
            ImageView view = (ImageView) views.get(position);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each ImageView is reused for every position that maps to it, so it is detached from
            // its current parent first; adding a view that still has a parent throws
            // IllegalStateException.
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            ((ViewGroup) container).addView(view);
            return view;
        }

    }
}
