/*
 * Converts bytes to and from standard Base64 using Android's Base64; encoded output carries no
 * line breaks.
 */
package securityutils.rsa.key;

/**
 * 标准 Base64（不换行），RSA 密钥、密文和签名的文本形式；AES 密文用的也是它。
 */
public class Base64 {

    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
