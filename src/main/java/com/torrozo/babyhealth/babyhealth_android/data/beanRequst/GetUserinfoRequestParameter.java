/*
 * Has no fields, so there is nothing to set before use.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class GetUserinfoRequestParameter {
}
