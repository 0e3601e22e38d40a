/*
 * Declares the app-specific push-message permission name as a compile-time constant.
 */
package com.example.zngkdt;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.example.zngkdt.permission.JPUSH_MESSAGE";
    }
}
