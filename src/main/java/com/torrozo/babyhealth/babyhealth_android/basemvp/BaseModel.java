package com.torrozo.babyhealth.babyhealth_android.basemvp;

/**
 * MVP的Model层标记接口
 */
public interface BaseModel {
}
