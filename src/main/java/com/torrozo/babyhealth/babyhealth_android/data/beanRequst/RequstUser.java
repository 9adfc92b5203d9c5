/*
 * Login parameter object. The constructor order is phone, password, verificode_type, and all three
 * fields default to empty strings.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 登录参数：手机号、密码与权限验证码（verificode_type）。
 */
public class RequstUser {

    private String phone="";
    private String password="";
    private String verificode_type="";

    public RequstUser(String phone, String password, String verificode_type) {
        this.phone=phone;
        this.password=password;
        this.verificode_type=verificode_type;
    }
}
