/*
 * View contract that receives its presenter through setPresenter.
 */
package com.torrozo.babyhealth.babyhealth_android.basemvp;

/**
 * MVP的View层基类：由Activity/Fragment在添加前注入Presenter
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
