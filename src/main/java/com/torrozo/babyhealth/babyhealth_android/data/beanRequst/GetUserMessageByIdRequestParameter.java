/*
 * Carries the id of one user message. The 0 default never survives construction, because the only
 * constructor always assigns msg_id.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class GetUserMessageByIdRequestParameter {
    private Integer msg_id=0;

    public GetUserMessageByIdRequestParameter(Integer msg_id) {
        this.msg_id = msg_id;

    }

    public Integer getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(Integer msg_id) {
        this.msg_id = msg_id;
    }
}
