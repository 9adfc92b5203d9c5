/*
 * Connects the personal info fragment to the save request. upload first merges the chosen
 * province, city and county names into the stored address. It then sends the fragment's current
 * fields plus values from the App singleton in one update request. A non-null reply leaves the
 * screen through the fragment's toPerson, and an error shows its message as a toast. toPerson
 * forwards to the fragment directly.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personalInfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseBase;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.until.StringUtils;

public class PersonalInfoPresenter implements PersonalInfoContract.Presenter{

    @NonNull
    public final Context mContext;
    @NonNull
    private final PersonalInfoContract.Model mBsaeModel;
    @NonNull
    private final PersonalInfoFragment mBaseView;

    private SubscriberOnNextListener getResultOnNext;


    public PersonalInfoPresenter(@NonNull Context context, @NonNull PersonalInfoContract.Model mbaseModel, @NonNull PersonalInfoFragment view) {
        this.mContext = context;
        this.mBsaeModel=mbaseModel;
        this.mBaseView=view;
    }

    @Override
    public void start() {

    }



    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void toPerson() {
        mBaseView.toPerson();
    }

    @Override
    public void upload() {
        // The address is rebuilt only when all three names are non-empty, by plain concatenation,
        // so names A, B and C give ABC. If any name is empty, the previously stored address is
        // sent unchanged.
        if (!StringUtils.isEmpty(App.getInstance().getPrivincename()) &&!StringUtils.isEmpty(App.getInstance().getCityname()) && !StringUtils.isEmpty(App.getInstance().getCountyname())){
            App.getInstance().setAddress(App.getInstance().getPrivincename()+App.getInstance().getCityname()+App.getInstance().getCountyname());
        }
        retrofitUtil.setUseCache(false);
        getResultOnNext = new SubscriberOnNextListener<ResponseBase>() {
            @Override
            public void onNext(ResponseBase result) {
                // A null result neither navigates nor shows an error, so the user stays on the
                // form.
                if (result!=null){
                    mBaseView.toPerson();
                }
            }
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(String code,String message) {
                Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
            }
        };
        retrofitUtil.UpdateUserInfoAction(new ProgressSubscriber<ResponseBase>(getResultOnNext,mContext,true),"",mBaseView.getHead(),mBaseView.getname(),"","",mBaseView.getsex(),App.getInstance().getPrivince() ,App.getInstance().getCity(), App.getInstance().getCounty(), App.getInstance().getAddress(),mBaseView.getbirstday(),mBaseView.getphonenum());
    }
}
