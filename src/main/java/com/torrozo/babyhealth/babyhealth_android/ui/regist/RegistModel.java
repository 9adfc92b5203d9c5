/*
 * Shared registration model that only stores a local and a remote source; getInstance is
 * synchronized and builds the instance on its first call, after which later arguments are ignored
 * and the first pair is kept.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.regist;

/**===============================================================================================
 * 类的描述 ： MVP的架构设计  model层
 *===============================================================================================*/

public class RegistModel implements RegistContract.Model {
    private static RegistModel INSTANCE = null;
    /**
     * No code in this class reads either source.
     */
    private final RegistContract.Model mLocalDataSource;
    private final RegistContract.Model mRemoteDataSource;

    public RegistModel(RegistContract.Model localData, RegistContract.Model remoteData) {
        mLocalDataSource = localData;
        mRemoteDataSource = remoteData;
    }

    public synchronized static RegistModel getInstance(RegistContract.Model localData, RegistContract.Model remoteData) {
        if (INSTANCE == null) {
            INSTANCE = new RegistModel(localData, remoteData);
        }
        return INSTANCE;
    }
}
