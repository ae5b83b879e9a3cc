package app.util;

import app.social.Base64Utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs content with an RSA private key
 * (SHA1WithRSA signature algorithm is used)
 */
public class RsaSigner {

    public static final String ALGORITHM_SHA1_RSA = "SHA1WithRSA";
    public static final String ALGORITHM_RSA = "RSA";
    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * signature content with private key
     * @param content: string content to be signed
     * @param privateKeyInBase64: private key in base64
     * @return string signature generated, or null on failure
     */
    public static String signWithPrivateKey(String content, String privateKeyInBase64) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Utils.decode(privateKeyInBase64));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM_RSA);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(ALGORITHM_SHA1_RSA);
            signature.initSign(priKey);
            signature.update(content.getBytes(CHARSET_UTF8));
            byte[] signed = signature.sign();
            return Base64Utils.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
