/*
 * Holds a local and a remote data source for the password-reset screen behind one shared instance.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.resetpass;

public class ResetPassModel implements ResetPassContract.Model {
    private static ResetPassModel INSTANCE = null;
    private final ResetPassContract.Model mLocalDataSource;
    private final ResetPassContract.Model mRemoteDataSource;
    public ResetPassModel(ResetPassContract.Model localData, ResetPassContract.Model remoteData) {
        mLocalDataSource = localData;
        mRemoteDataSource = remoteData;
    }
    public synchronized static ResetPassModel getInstance(ResetPassContract.Model localData, ResetPassContract.Model remoteData) {
        // Only the first call's arguments are used; later calls return that instance and ignore
        // theirs, and synchronized keeps concurrent first calls from creating two.
        if (INSTANCE == null) {
            INSTANCE = new ResetPassModel(localData, remoteData);
        }
        return INSTANCE;
    }
}
