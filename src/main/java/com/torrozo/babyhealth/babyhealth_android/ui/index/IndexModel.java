/*
 * Splash-screen Model kept as a single shared instance that holds a local and a remote source,
 * both fixed when it is first created.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.index;

public class IndexModel implements IndexContract.Model{

    private final IndexContract.Model mLocalDataSource;
    private final IndexContract.Model mRemoteDataSource;
    private static IndexModel INSTANCE = null;

    public IndexModel(IndexContract.Model mLocalDataSource, IndexContract.Model mRemoteDataSource) {
        this.mLocalDataSource = mLocalDataSource;
        this.mRemoteDataSource = mRemoteDataSource;
    }

    /**
     * Synchronized, so two threads making the first call still get one object; later calls return
     * it unchanged and their arguments are ignored.
     */
    public static synchronized IndexModel getInstance(IndexContract.Model mLocalDataSource,
                                                    IndexContract.Model mRemoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new IndexModel(mLocalDataSource, mRemoteDataSource);
        }
        return INSTANCE;
    }

    @Override
    public String getImageView() {
        return null;
    }
}
