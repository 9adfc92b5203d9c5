/*
 * Single-field parameter object that carries the push channel_id to be bound.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 推送通道绑定的 channel_id。
 */
public class SetUserChannelRequestParameter {

    private String channel_id="";

    public SetUserChannelRequestParameter(String channel_id) {
        this.channel_id=channel_id;
    }
}
