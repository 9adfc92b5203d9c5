/*
 * Holds a local and a remote About model behind one shared instance. getInstance is synchronized
 * and creates the instance only on its first call, so sources passed on later calls are ignored;
 * the public constructor still allows separate instances.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.about;

public class AboutModel implements AboutContract.Model {
    private final AboutContract.Model mLocalDataSource;
    private final AboutContract.Model mRemoteDataSource;
    private static AboutModel INSTANCE = null;

    public AboutModel(AboutContract.Model localDataSource, AboutContract.Model remoteDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    public static synchronized AboutModel getInstance(AboutContract.Model localDataSource, AboutContract.Model remoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new AboutModel(localDataSource, remoteDataSource);
        }
        return INSTANCE;
    }


}
