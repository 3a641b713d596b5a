/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.gt.vestatexpo;

public class DataBindingTriggerClass {
}
