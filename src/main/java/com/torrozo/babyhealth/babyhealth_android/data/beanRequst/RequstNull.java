/*
 * Fieldless class with only the implicit no-argument constructor.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class RequstNull {
}
