/*
 * Serializable marker type with a fixed serialVersionUID and no fields.
 */
package com.example.zngkdt.framework.model;

import java.io.Serializable;

public class HttpEntity implements Serializable {

	private static final long serialVersionUID = 4073993376572234562L;
}
