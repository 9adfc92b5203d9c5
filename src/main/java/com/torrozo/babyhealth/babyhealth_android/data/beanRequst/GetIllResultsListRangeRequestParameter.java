/*
 * Holds four values for a ranged illness query: two Integer paging values and two id strings. The
 * constructor sets all four together, and each can be read or replaced through its getter and
 * setter.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class GetIllResultsListRangeRequestParameter {

    /**
     * These are boxed Integers, so unlike an int they become null if the constructor or a setter
     * is given null.
     */
    private Integer index=0;
    private Integer count=0;
    /**
     * Each set of ids travels as one string, and whatever separator the caller uses passes through
     * unchanged.
     */
    private String symbo_ids="";
    private String ill_ids="";


    public GetIllResultsListRangeRequestParameter(Integer index,
                                                  Integer count,
                                                  String symbo_ids,
                                                  String ill_ids) {
        this.index=index;
        this.count=count;
        this.symbo_ids=symbo_ids;
        this.ill_ids =ill_ids;
    }


    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getIll_ids() {
        return ill_ids;
    }

    public void setIll_ids(String ill_ids) {
        this.ill_ids = ill_ids;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getSymbo_ids() {
        return symbo_ids;
    }

    public void setSymbo_ids(String symbo_ids) {
        this.symbo_ids = symbo_ids;
    }
}
