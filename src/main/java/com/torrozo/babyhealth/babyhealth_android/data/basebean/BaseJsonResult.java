/*
 * Server reply envelope with an untyped payload: ret drives the three status checks, and pld stays
 * an org.json JSONObject.
 */
package com.torrozo.babyhealth.babyhealth_android.data.basebean;

import org.json.JSONObject;

/**
 * 与服务器交互
 * json实体
 */
public class BaseJsonResult{



    public int  cod;
    public String msg;
    public int ret;
    /**
     -3	无数据
     -4	数据已到最后一条
     */
    public  boolean isSuccess() {
        if (ret == 0) {
            return true;
        } else {

            return false;
        }
    }

    public  boolean isEmpty() {
        if (ret == -3) {
            return true;
        } else {
            return false;
        }
    }
    public  boolean isNoMore() {
        if (ret == -4) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Callers read pld fields by name themselves, and nothing here checks that pld is present when
     * ret is 0.
     */
    public  JSONObject pld;
}
