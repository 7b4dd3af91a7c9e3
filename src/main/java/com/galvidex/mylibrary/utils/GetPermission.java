/*
 * Callback contract with a single method taking no arguments and returning nothing.
 */
package com.galvidex.mylibrary.utils;

public interface GetPermission {
    public void getPermission();
}
