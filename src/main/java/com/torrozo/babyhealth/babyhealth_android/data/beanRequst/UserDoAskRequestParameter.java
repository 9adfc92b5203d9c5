/*
 * Single-field parameter object whose content field holds the new question text.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 新问题的内容。
 */
public class UserDoAskRequestParameter {

    private String content="";

    public UserDoAskRequestParameter(String content) {
        this.content=content;
    }
}
