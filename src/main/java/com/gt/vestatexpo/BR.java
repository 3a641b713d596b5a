/*
 * Integer ids for binding variables, which the mapper turns back into names.
 */
package com.gt.vestatexpo;

public class BR {
    public static final int _all = 0;
    public static final int foo = 1;
}
