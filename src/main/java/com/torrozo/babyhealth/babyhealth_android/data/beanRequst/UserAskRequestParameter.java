/*
 * Single-field parameter object holding the text of a free question.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 免费提问的内容。
 */
public class UserAskRequestParameter {

    private String detail="";

    public UserAskRequestParameter(String detail) {
        this.detail=detail;
    }
}
