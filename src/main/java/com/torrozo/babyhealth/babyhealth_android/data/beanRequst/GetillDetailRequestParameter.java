/*
 * Holds a single illness id as a String, and the only constructor overwrites the empty default
 * with its argument.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class GetillDetailRequestParameter {
    private String ill_id="";

    public GetillDetailRequestParameter(String ill_id) {
        this.ill_id = ill_id;
    }

    public String getIll_id() {
        return ill_id;
    }

    public void setIll_id(String ill_id) {
        this.ill_id = ill_id;
    }
}
