/*
 * Parameter object pairing follow-up text with the Integer id of the topic it continues. The
 * constructor order is content, then topic_id.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 对话题（topic_id）继续提问的内容。
 */
public class UserAskTopicAgainRequestParameter {

    private String content="";
    private Integer topic_id=0;

    public UserAskTopicAgainRequestParameter(String content, Integer topic_id) {
        this.content=content;
        this.topic_id=topic_id;
    }
}
