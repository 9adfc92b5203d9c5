/*
 * Holds a local and a remote data source for the personal info screen and hands out one shared
 * instance. getInstance is synchronized and creates the instance only on the first call. Later
 * calls return that same instance and ignore the sources passed to them.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personalInfo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PersonalInfoModel implements PersonalInfoContract.Model {

    @Nullable
    private static PersonalInfoModel INSTANCE = null;
    @NonNull
    private final PersonalInfoContract.Model mRemoteDataSource;
    @NonNull
    private final PersonalInfoContract.Model mLocalDataSource;

    public PersonalInfoModel(@NonNull PersonalInfoContract.Model localDataSource,
                             @NonNull PersonalInfoContract.Model remoteDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }


    public static synchronized PersonalInfoModel getInstance(
            @NonNull PersonalInfoContract.Model localDataSource,
            @NonNull PersonalInfoContract.Model remoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new PersonalInfoModel(localDataSource, remoteDataSource);
        }
        return INSTANCE;
    }
}
