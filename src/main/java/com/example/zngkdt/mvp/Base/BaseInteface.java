/*
 * Empty marker interface in the same package as the base activity.
 */
package com.example.zngkdt.mvp.Base;

public interface BaseInteface {
}
