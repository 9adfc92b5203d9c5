/*
 * Single-field parameter object that carries the phone number for the SMS code request.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 请求服务器向这个手机号发送短信验证码。
 */
public class AskServerSendMSGRequestParameter {

    private String phone="";

    public AskServerSendMSGRequestParameter(String phone) {
        this.phone=phone;
    }
}
