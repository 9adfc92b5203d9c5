/*
 * Parameter object for the user-info update. The constructor takes all twelve values in field
 * order, from realname through phonenum, and stores them as given. Unchanged text items are passed
 * as "", and the region ids are boxed Integers that start at 0. The field set matches
 * GetUserinfoResponsePayload without registtime.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 修改用户信息；空字符串表示这一项不修改。privince、city、county 是地区 id。
 */
public class UpdateHWTXUserInfoRequestParameter {

    private String realname="";
    private String head="";
    private String nickname="";
    private String email="";
    private String qq="";
    private String sex="";
    private Integer privince=0;
    private Integer city=0;
    private Integer county=0;
    private String address="";
    private String birth="";
    private String phonenum="";

    public UpdateHWTXUserInfoRequestParameter(String realname, String head, String nickname, String email, String qq, String sex, Integer privince, Integer city, Integer county, String address, String birth, String phonenum) {
        this.realname=realname;
        this.head=head;
        this.nickname=nickname;
        this.email=email;
        this.qq=qq;
        this.sex=sex;
        this.privince=privince;
        this.city=city;
        this.county=county;
        this.address=address;
        this.birth=birth;
        this.phonenum=phonenum;
    }
}
