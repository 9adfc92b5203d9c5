/*
 * Holds a score amount and a bank card code for an exchange application, both set by the
 * constructor.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class UserExchangeScoreApplyRequestParameter {

    /**
     * score_num is a primitive double, so it can never be null, and fractions such as 12.5 are
     * kept exactly as given.
     */
    private   double score_num  =0;
    private   String bank_card_code ="";

    public UserExchangeScoreApplyRequestParameter(double score_num,
                                                  String bank_card_code) {
        this.score_num=score_num;
        this.bank_card_code=bank_card_code;
    }

    public String getBank_card_code() {
        return bank_card_code;
    }

    public void setBank_card_code(String bank_card_code) {
        this.bank_card_code = bank_card_code;
    }

    public double getScore_num() {
        return score_num;
    }

    public void setScore_num(double score_num) {
        this.score_num = score_num;
    }
}
