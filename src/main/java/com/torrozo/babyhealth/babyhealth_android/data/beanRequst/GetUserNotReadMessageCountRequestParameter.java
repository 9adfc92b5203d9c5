/*
 * Empty parameter type with no fields to fill in.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class GetUserNotReadMessageCountRequestParameter {
}
