/*
 * Paged parameter object whose keyword field carries either a search keyword or a symbo_id,
 * depending on which call sends it.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * 模糊搜索症状的关键字；查询症状关联表时这里放 symbo_id。
 */
public class GetSymboSearchListRequestParameter {

    private Integer index=0;
    private Integer count=0;
    private String keyword="";

    public GetSymboSearchListRequestParameter(Integer index, Integer count, String keyword) {
        this.index=index;
        this.count=count;
        this.keyword=keyword;
    }
}
