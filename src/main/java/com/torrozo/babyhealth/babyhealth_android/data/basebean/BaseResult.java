/*
 * Generic twin of BaseJsonResult whose pld is typed as T, the payload class named in each
 * APIService method signature.
 */
package com.torrozo.babyhealth.babyhealth_android.data.basebean;

/**
 * 与服务器交互
 * json实体
 */
public class BaseResult<T>{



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
    /**
     * A ret outside 0, -3 and -4, for example -1, makes all three checks false, so callers need a
     * fallback branch.
     */
    public  boolean isNoMore() {
        if (ret == -4) {
            return true;
        } else {
            return false;
        }
    }

    public T pld;
}
