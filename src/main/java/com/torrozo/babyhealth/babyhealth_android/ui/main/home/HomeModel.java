/*
 * Holds the home screen's local model, a HomeRemoteDataSource and a list of
 * GetOfficeListAndSymbosDataItem entries, empty at start, behind one shared instance. getInstance
 * is synchronized and builds the instance only on its first call, so arguments passed on later
 * calls are ignored.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home;

import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetOfficeListAndSymbosDataItem;
import com.torrozo.babyhealth.babyhealth_android.data.remote.HomeRemoteDataSource;

import java.util.ArrayList;
import java.util.List;

public class HomeModel implements HomeContract.Model {
    private final HomeContract.Model mLocalDataSource;
    private final HomeRemoteDataSource mRemoteDataSource;
    private static HomeModel INSTANCE = null;
    private List<GetOfficeListAndSymbosDataItem> mDatas = new ArrayList<>();

    public HomeModel(HomeContract.Model localDataSource, HomeRemoteDataSource remoteDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    public static synchronized HomeModel getInstance(HomeContract.Model localDataSource, HomeRemoteDataSource remoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new HomeModel(localDataSource, remoteDataSource);
        }
        return INSTANCE;
    }


}
