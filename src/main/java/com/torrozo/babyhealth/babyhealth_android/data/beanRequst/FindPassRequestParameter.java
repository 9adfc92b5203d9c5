/*
 * Parameter object for password recovery. The constructor takes the phone number, the new password
 * and the SMS code in that order, and the fields have no getters.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 找回密码：用短信验证码给这个手机号设置新密码。
 */
public class FindPassRequestParameter {

    private String phonenum="";
    private String password="";
    private String validatecode="";

    public FindPassRequestParameter(String phonenum, String password, String validatecode) {
        this.phonenum=phonenum;
        this.password=password;
        this.validatecode=validatecode;
    }
}
