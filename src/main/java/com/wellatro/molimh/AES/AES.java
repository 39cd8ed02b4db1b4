/*
 * Encrypts and decrypts UTF-8 strings with AES in ECB mode with PKCS5 padding, carrying the
 * ciphertext as Base64 text. Both directions build their key through generateKey from the shared
 * MagicShopApplication.keyStr, so that field must hold a 16-character value before either is
 * called. Failures are logged and reported by returning null instead of throwing.
 */
package com.wellatro.molimh.AES;

import com.wellatro.molimh.MagicShopApplication;
import com.wellatro.molimh.utils.Log;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import securityutils.rsa.key.Base64;

/**
 * AES 是一种可逆加密算法，支持128，192and256位密钥加密，这里使用128位，即16个字节的密钥对数据进行加密。
 */
public class AES {


    static final String algorithmStr = "YOUR_AES_SEED";



    /**
     * 加密算法(AES)  对称加密算法，加解密用到同一个密钥
     *
     * @param sSrc 待加密的数据
     * @return 加密后的数据
     */
    public static String Encrypt(String sSrc) {
        String result = null;
        try {

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            // A null key from generateKey makes init throw; the catch below turns that into a null
            // result.
            cipher.init(Cipher.ENCRYPT_MODE, generateKey());//没有向量的模式
            byte[] encData = cipher.doFinal(sSrc.getBytes("utf-8"));//加密
            result = enBase64(encData);//Base64转码处理

        } catch (Exception e) {
            Log.e("Encrypt", e.getMessage());
        }
        return result;
    }


    /**
     * 解密
     *
     * @param strSrc 待解密的字符串  Base64字符串
     * @return 明文
     */
    public static String Decrypt(String strSrc) {

        try {
            byte[] data = deBase64(strSrc);//Base64转码

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, generateKey());

            // The inner catch covers doFinal failures, such as bad padding from a wrong key or
            // corrupted input, and returns null just as the outer catch does.
            try {
                byte[] endata = cipher.doFinal(data);

                String destr = new String(endata, "utf-8");

                return destr;
            } catch (Exception e) {
                Log.e("Decrypt", e.getMessage());
                return null;
            }
        } catch (Exception e) {
            Log.e("Decrypt", e.getMessage());
        }
        return null;
    }


    /**
     * 用 MagicShopApplication.keyStr 生成 AES 密钥，Key 为空或长度不是16位时返回 null
     *
     * @return 密钥
     */
    protected static Key generateKey() {

        try {

            // Read on every call, so a key set after startup takes effect on the next Encrypt or
            // Decrypt.
            String keyStr = MagicShopApplication.keyStr;

            if (keyStr == null) {
                Log.v("Decrypt", "Key为空null");
                return null;
            }
            // Length counts chars, not bytes: 16 ASCII chars give a 16-byte, 128-bit key, but
            // non-ASCII chars encode to more UTF-8 bytes, so the key length can differ from 16.
            if (keyStr.length() != 16) { //判断Key是否为16位
                Log.v("Decrypt", "Key长度不是16位");
                return null;
            }

            byte[] raw = keyStr.getBytes("utf-8");
            SecretKey key = new SecretKeySpec(raw, "AES");

            return key;
        } catch (Exception e) {
            Log.e("generateKey", e.getMessage());
        }
        return null;

    }


    private static String enBase64(byte[] encrypted) {

        return new String(Base64.encode(encrypted));
    }

    private static byte[] deBase64(String encrypted) {

            // getBytes uses the default charset, which is fine because Base64 text is plain ASCII.
            return Base64.decode(encrypted.getBytes());
    }





}
