/*
 * Envelope for every server call. aut and name default to empty strings and cod to 0.
 */
package com.torrozo.babyhealth.babyhealth_android.data.basebean;

/**
 * 与服务器交互
 * 请求信封：aut 会话令牌，name 名称（现在总是空），cod 动作编号，prm 这个动作的参数对象
 */
public class BaseRequst {

    private String aut = "";
    private String name = "";
    private int cod;
    private Object prm;

    public BaseRequst() {
    }

    /** 复制一份信封：请求真正发出时读取的是复制时的内容 */
    public BaseRequst(BaseRequst other) {
        // The copy is shallow: prm still points to the same parameter object, so that object must
        // not be changed after the call is made.
        aut = other.aut;
        name = other.name;
        cod = other.cod;
        prm = other.prm;
    }

    public void setAut(String aut) {
        this.aut = aut;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    public void setPrm(Object prm) {
        this.prm = prm;
    }
}
