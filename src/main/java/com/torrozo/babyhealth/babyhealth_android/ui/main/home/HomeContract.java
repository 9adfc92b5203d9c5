/*
 * Defines the contract between the home screen and its presenter. The view exposes its list and
 * tag layout and accepts adapters for them. It also runs left or right rotation animations on any
 * given view and handles toHomeFD with a Bundle of arguments. Presenter and model add nothing to
 * their base interfaces.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home;

import android.os.Bundle;
import android.widget.ListView;

import com.torrozo.babyhealth.babyhealth_android.adapter.CommonAdapter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseModel;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagAdapter;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagFlowLayout;

public interface HomeContract {
    interface View extends BaseView<Presenter> {

        void toHomeFD(Bundle bundle);

        TagFlowLayout getTagFlowLayout();

        ListView getMyListView();

        void showSelectedTag(TagAdapter mSelectedAdapter);

        void rotate_right(android.view.View view);

        void rotate_left(android.view.View view);

        void showListview(CommonAdapter mHomeAdapter);
    }

    interface Presenter extends BasePresenter {


    }

    interface Model extends BaseModel {

    }
}
