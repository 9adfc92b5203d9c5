/*
 * Holds one shared settings model built from a local and a remote source of the same contract
 * type; getInstance creates it on the first call and returns that same object on every later call.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.set;

/**===============================================================================================
 * 类的描述 ：设置 ：MVP的架构设计  model层
 *===============================================================================================*/

public class SetModel implements SetContract.Model {
    private static SetModel INSTANCE = null;
    private final SetContract.Model mLocalDataSource;
    private final SetContract.Model mRemoteDataSource;

    public SetModel(SetContract.Model localData, SetContract.Model remoteData) {
        mLocalDataSource = localData;
        mRemoteDataSource = remoteData;
    }

    /**
     * Synchronized so that two threads making the first call cannot build two instances; arguments
     * passed after the first call are ignored, so the first pair of sources stays in use.
     */
    public synchronized static SetModel getInstance(SetContract.Model localData, SetContract.Model remoteData) {
        if (INSTANCE == null) {
            INSTANCE = new SetModel(localData, remoteData);
        }
        return INSTANCE;
    }
}
