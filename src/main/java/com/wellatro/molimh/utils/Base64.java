package com.wellatro.molimh.utils;

/**
 * 标准 Base64（不换行），AES 密文的文本形式；与 RSA 密钥用的是同一种。
 */
public class Base64 extends securityutils.rsa.key.Base64 {
}
