/*
 * Has no fields, so every instance is interchangeable with any other.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class GetAreaInfoRequestParameter {
}
