/*
 * Empty HttpEntity subclass that adds no fields or behavior of its own.
 */
package com.example.zngkdt.framework.tools.push.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryUrlObject extends HttpEntity {
}
