/*
 * Message-less IOException subtype with no members beyond the implicit constructor.
 */
package com.example.zngkdt.framework.tools.rsa.base64;

import java.io.IOException;

public class CEStreamExhausted extends IOException {

}
