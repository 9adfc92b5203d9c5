/*
 * Paged parameter object. office_id is passed as text rather than a number, and index with count
 * form the page window.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 分页获取某个科室（office_id）的症状。
 */
public class GetSymboListByOfficeRequestParameter {

    private Integer index=0;
    private Integer count=0;
    private String office_id="";

    public GetSymboListByOfficeRequestParameter(Integer index, Integer count, String office_id) {
        this.index=index;
        this.count=count;
        this.office_id=office_id;
    }
}
