/*
 * No fields or methods beyond those inherited from Object.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanRequst;

public class UserGetNoReadTopicNumRequestParameter {
}
