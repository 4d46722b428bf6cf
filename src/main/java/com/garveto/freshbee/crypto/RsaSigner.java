/*
 * Signs the UTF-8 bytes of content with SHA1withRSA, using a Base64-encoded PKCS#8 RSA private
 * key, and returns the signature as Base64 text. Any exception, such as one from malformed key
 * text or null content, is printed and turned into a null result.
 */
package com.garveto.freshbee.crypto;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

	public static String sign(String content, String privateKey) {
		try {

			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey priKey = keyFactory.generatePrivate(keySpec);
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(priKey);
			signature.update(content.getBytes("UTF-8"));
			byte[] sign = signature.sign();
			return Base64.encode(sign);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

}
