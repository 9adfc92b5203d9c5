/*
 * Declares no fields, so an instance adds no parameters of its own.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class FindResetAskSMSRequestParameter {
}
