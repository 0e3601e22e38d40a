/*
 * Enum of two constants, ACTIVITY and FRAGMENT, with no fields or methods.
 */
package com.example.zngkdt.mvp.car.status;

public enum Car {

    ACTIVITY(),
    FRAGMENT();
}
