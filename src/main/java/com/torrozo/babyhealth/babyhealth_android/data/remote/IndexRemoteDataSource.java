/*
 * Supplies the index screen with one model object, built on the first getInstance call under the
 * class lock. It holds the APIFactory reference from that moment and returns no image from
 * getImageView.
 */
package com.torrozo.babyhealth.babyhealth_android.data.remote;

import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.ui.index.IndexContract;

/**
 * Remote model for the index screen, backed by the shared APIFactory.
 */
public class IndexRemoteDataSource implements IndexContract.Model {
    private APIFactory retrofitUtil;
    /**
     * Stays null until the first getInstance call and is not reset afterwards.
     */
    private static IndexRemoteDataSource INSTANCE = null;

    private IndexRemoteDataSource() {
        retrofitUtil = APIFactory.getInstance();
    }

    /**
     * Created on first call only; later calls return that same instance.
     */
    public static synchronized IndexRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IndexRemoteDataSource();
        }
        return INSTANCE;
    }

    /**
     * The start image comes asynchronously (startads of GetSystemInfoAction, shown by
     * IndexPresenter), so there is none to hand back here: always null.
     */
    @Override
    public String getImageView() {
        return null;
    }
}
