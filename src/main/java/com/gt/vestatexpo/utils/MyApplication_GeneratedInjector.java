/*
 * Declares the hook through which SingletonC injects the fields of a MyApplication instance.
 */
package com.gt.vestatexpo.utils;

public interface MyApplication_GeneratedInjector {
    void injectMyApplication(MyApplication application);
}
