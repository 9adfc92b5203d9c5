/*
 * Paged parameter object. index and count give the window, and symbo_ids must already be list text
 * because the class does no formatting.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

/**
 * symbo_ids 是列表文本，例如 "[101,102]"；返回同时含有这些症状的疾病。
 */
public class GetIllAndSymbolResultsListRequestParameter {

    private Integer index=0;
    private Integer count=0;
    private String symbo_ids="";

    public GetIllAndSymbolResultsListRequestParameter(Integer index, Integer count, String symbo_ids) {
        this.index=index;
        this.count=count;
        this.symbo_ids=symbo_ids;
    }
}
