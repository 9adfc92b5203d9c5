/*
 * Model for the password reset screen that keeps a local and a remote source in a single shared
 * instance.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.forgetPass;

public class ForgetPasModel implements ForgetPassContract.Model {
    private static ForgetPasModel INSTANCE = null;

    private final ForgetPassContract.Model mLocalDataSource;
    private final ForgetPassContract.Model mRemoteDataSource;


    public ForgetPasModel(ForgetPassContract.Model localDataSource,
                          ForgetPassContract.Model remoteDataSource){
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * The first call fixes both sources; any later call returns that same instance even if
     * different sources are passed, and synchronization keeps concurrent first calls from creating
     * two.
     */
    public static  synchronized ForgetPasModel getInstance(ForgetPassContract.Model localDataSource,
                                                           ForgetPassContract.Model remoteDataSource){
        if(INSTANCE==null){
            INSTANCE = new ForgetPasModel(localDataSource, remoteDataSource);
        }
        return INSTANCE;
    }
}
