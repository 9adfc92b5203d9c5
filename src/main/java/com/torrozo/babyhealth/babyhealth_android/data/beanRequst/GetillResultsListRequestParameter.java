/*
 * Paged parameter object with the same fields as the ill-and-symbol request. Callers build the
 * symbo_ids text themselves; this class only stores it.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * symbo_ids 是一个字符串，里面是选中的症状 id 列表，例如 "[101,102]"。
 */
public class GetillResultsListRequestParameter {

    private Integer index=0;
    private Integer count=0;
    private String symbo_ids="";

    public GetillResultsListRequestParameter(Integer index, Integer count, String symbo_ids) {
        this.index=index;
        this.count=count;
        this.symbo_ids=symbo_ids;
    }
}
