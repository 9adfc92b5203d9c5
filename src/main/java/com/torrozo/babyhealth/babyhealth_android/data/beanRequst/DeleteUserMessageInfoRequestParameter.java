/*
 * Holds the id of the message to delete. The constructor replaces the 0 default, so passing null
 * leaves msg_id null.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class DeleteUserMessageInfoRequestParameter {
    private Integer msg_id=0;

    public DeleteUserMessageInfoRequestParameter(Integer msg_id) {
        this.msg_id = msg_id;

    }

    public Integer getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(Integer msg_id) {
        this.msg_id = msg_id;
    }
}
