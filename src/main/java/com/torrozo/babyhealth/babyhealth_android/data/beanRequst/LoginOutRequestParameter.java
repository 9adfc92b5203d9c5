/*
 * Field-less type, so creating it with new needs no arguments.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class LoginOutRequestParameter {
}
