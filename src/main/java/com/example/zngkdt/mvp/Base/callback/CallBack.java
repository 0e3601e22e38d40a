/*
 * Declares a class with no fields or methods.
 */
package com.example.zngkdt.mvp.Base.callback;

public class CallBack {

}
