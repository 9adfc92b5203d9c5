package com.android.internal.util;

/**
 * Stand-in for the framework interface that older Android releases carried and SDK 35 (the
 * Robolectric host here) no longer has; Fresco 0.12's image pipeline still refers to it.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
