/*
 * Paged parameter object with an Integer topic_id. For example, (0, 20, 5) asks for the first
 * twenty replies of topic 5.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 获取话题（topic_id）的回复列表，index 与 count 是分页窗口。
 */
public class GetTopicReplyListRequestParameter {

    private Integer index=0;
    private Integer count=0;
    private Integer topic_id=0;

    public GetTopicReplyListRequestParameter(Integer index, Integer count, Integer topic_id) {
        this.index=index;
        this.count=count;
        this.topic_id=topic_id;
    }
}
