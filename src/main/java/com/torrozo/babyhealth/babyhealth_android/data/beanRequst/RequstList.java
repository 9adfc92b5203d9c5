/*
 * For example, index 20 with count 10 asks for the third page of ten items.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 分页参数：index 是起始位置（从 0 开始），count 是每页条数。
 */
public class RequstList {

    private Integer index=0;
    private Integer count=0;

    public RequstList(Integer index, Integer count) {
        this.index=index;
        this.count=count;
    }
}
