/*
 * Parameter object whose only field holds the feedback text, set by the constructor.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 反馈内容。
 */
public class FeedbackRequestParameter {

    private String content="";

    public FeedbackRequestParameter(String content) {
        this.content=content;
    }
}
