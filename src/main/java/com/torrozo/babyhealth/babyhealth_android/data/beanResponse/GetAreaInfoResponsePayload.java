/*
 * Declares an empty class with no fields, methods or constructor.
 */
package com.torrozo.babyhealth.babyhealth_android.data.beanResponse;

public class GetAreaInfoResponsePayload {
	
}
