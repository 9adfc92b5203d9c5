/*
 * Contract for the personal-info form. The View exposes each form field as a string and can
 * navigate back to the personal center. The Presenter offers its context, toPerson and upload.
 * Model adds nothing to BaseModel.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personalInfo;

import android.content.Context;

import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseModel;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BasePresenter;
import com.torrozo.babyhealth.babyhealth_android.basemvp.BaseView;

/**
 * 个人信息：view 提供表单内容，presenter 负责保存与返回个人中心
 */
public interface PersonalInfoContract {

    interface View extends BaseView<Presenter> {
        String getHead();

        String getphonenum();

        String getname();

        String getsex();

        String getbirstday();

        String getArea();

        void toPerson();
    }

    interface Presenter extends BasePresenter {
        Context getContext();

        void toPerson();

        void upload();
    }

    interface Model extends BaseModel {
    }
}
