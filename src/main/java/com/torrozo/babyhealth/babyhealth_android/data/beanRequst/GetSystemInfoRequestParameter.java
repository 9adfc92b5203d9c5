/*
 * No fields: an instance carries no system-info parameters.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class GetSystemInfoRequestParameter {
}
