/*
 * Defines the first-diagnosis screen as three roles. The View exposes its tag header and list and
 * carries out navigation and rotate animations. The Presenter receives the user's actions and the
 * symptom query. The Model declares nothing beyond BaseModel.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis;

import android.os.Bundle;
import android.widget.ListView;

import com.torrozo.babyhealth.babyhealth_android.adapter.CommonAdapter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseModel;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagAdapter;
import com.torrozo.babyhealth.babyhealth_android.flowlayout.TagFlowLayout;

import java.util.List;

public interface HomeFDContract {
    /**
     * The presenter calls these to fill the header and list and to move to the more-info, home or
     * online screens.
     */
    interface View extends BaseView<Presenter> {

        TagFlowLayout getTagFlowLayout();

        void toHomeMI(Bundle mArguments);

        void showSelectedTag(TagAdapter mTagAdapter);

        void rotate_right(android.view.View view);

        void rotate_left(android.view.View view);

        ListView getMyListView();

        void showListview(CommonAdapter mCommonAdapter);

        void toHome();

        void toOnline();
    }

    /**
     * The fragment calls getOnline, getPhone and toHome from its click handler.
     */
    interface Presenter extends BasePresenter {

        /**
         * Takes the selected symptom ids as plain strings.
         */
        void GetIllAndSymbolResultsListOnline(List<String> mRequest);

        void getOnline();

        void getPhone();

        void toHome();
    }

    interface Model extends BaseModel {
    }
}
