/*
 * Encrypts sensitive fields with the server's RSA public key. Each call rebuilds the key from the
 * Base64 X.509 constant, encrypts with PKCS#1 v1.5 padding and returns the ciphertext as
 * single-line Base64. Any failure is logged and yields null, so callers must check for null.
 */
package com.example.zngkdt.framework.tools.rsa;

import android.util.Base64;

import com.example.zngkdt.framework.tools.LogUtil;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密：手机号、密码等敏感字段用服务端公钥加密后提交
 */
public class RsaUtil {
	private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDc7ttTdQYM+cZtLrC1ixOe+EH+TnlmXT54Jd5eKQM/gBfJn6Knp2yd64mnYKSiH0StSjcLvgjHb2X/r53HT4QTMs28/Mbw1xV3b2E8KmpgcIn5p+/mNa2LuKSS9j/pFOBeUrhddYiTwbWjQiui7euv67gqz/RvJESTiLw4BK7RaQIDAQAB";

	/**
	 * 公钥加密
	 *
	 * @param data 明文
	 * @return Base64编码的密文
	 */
	public static String encryptByPublicKey(byte[] data) {
		try {
			PublicKey publicKey = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
			// With this padding the plaintext may be at most the key's modulus length in bytes
			// minus 11; longer input makes doFinal throw and ends in the null return.
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
		} catch (Exception e) {
			LogUtil.log("RSA加密失败" + e);
			return null;
		}
	}
}
