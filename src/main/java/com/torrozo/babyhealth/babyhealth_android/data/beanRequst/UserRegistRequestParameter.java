/*
 * Registration parameter object. The constructor takes the phone number, password, SMS code,
 * referral code and verificode_type in that order. Each field starts as "", but the constructor
 * overwrites all five, so a null argument stays null.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 注册参数：validatecode 是短信验证码，rec_code 是推荐码（可为空），verificode_type 是权限验证码。
 */
public class UserRegistRequestParameter {

    private String phonenum="";
    private String password="";
    private String validatecode="";
    private String rec_code="";
    private String verificode_type="";

    public UserRegistRequestParameter(String phonenum, String password, String validatecode, String rec_code, String verificode_type) {
        this.phonenum=phonenum;
        this.password=password;
        this.validatecode=validatecode;
        this.rec_code=rec_code;
        this.verificode_type=verificode_type;
    }
}
