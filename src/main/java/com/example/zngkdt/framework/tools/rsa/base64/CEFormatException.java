/*
 * IOException subtype that only passes a caller-supplied message to its superclass.
 */
package com.example.zngkdt.framework.tools.rsa.base64;

import java.io.IOException;

public class CEFormatException extends IOException {
	public CEFormatException(String message) {
		super(message);
	}
}
