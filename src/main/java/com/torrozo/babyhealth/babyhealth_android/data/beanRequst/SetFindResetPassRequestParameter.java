/*
 * Parameter object whose constructor takes the SMS code first and the new password second, the
 * reverse of FindPassRequestParameter.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 已登录用户用短信验证码设置新密码，手机号由 aut 确定。
 */
public class SetFindResetPassRequestParameter {

    private String validatecode="";
    private String password="";

    public SetFindResetPassRequestParameter(String validatecode, String password) {
        this.validatecode=validatecode;
        this.password=password;
    }
}
