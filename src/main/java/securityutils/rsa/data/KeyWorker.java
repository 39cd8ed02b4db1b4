/*
 * Encrypts, decrypts, signs and verifies UTF-8 text with one Base64-encoded RSA key, passing
 * ciphertext and signatures around as Base64 strings. Each public method first calls a _makesure
 * helper, which parses the key once, builds the Cipher or Signature and caches it in a field for
 * later calls. Text longer than one RSA block is split into fixed-size chunks. Each chunk is
 * padded and processed on its own, and the results are joined. Signing needs a PKCS#8 private key
 * and verifying needs an X.509 public key.
 */
package securityutils.rsa.data;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import securityutils.rsa.key.Base64;

public class KeyWorker
{
	/**
	 * These sizes assume a 2048-bit key: a 256-byte RSA block carries at most 256 minus 11 bytes
	 * of PKCS#1 padding of plaintext, and each ciphertext block is exactly 256 bytes.
	 */
	final private static int MAX_ENCRYPT_BLOCK = 245;
	final private static int MAX_DECRYPT_BLOCK = 256;
	private String _key;
	private Signature _sigverify;
	private Signature _sigEng;
	private Cipher _decryptProvider;
	private Cipher _encryptProvider;
	
	public KeyWorker(String key)
	{
		_key = key;
	}
	
	public String encryptBase64(String str) throws Exception
	{
		
		// The limit is in bytes, so length is measured on the UTF-8 encoding, not in characters.
		int len = str.getBytes("UTF-8").length;
		
		if(len <= MAX_ENCRYPT_BLOCK)
		{
			
			return this.encryptBase64_f(str);
			
		}
	
		_makesureEncryptProvider();
		//需要遍历多次
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		int offSet=0;
		byte [] buff;
		int i=0;
		// For 600 bytes the loop encrypts 245, 245 and 110 bytes and emits three 256-byte blocks,
		// 768 bytes in all; each doFinal resets the cipher for the next chunk.
		while(len-offSet > 0)
		{
			if(len-offSet > MAX_ENCRYPT_BLOCK)
			{
				
				buff =_encryptProvider.doFinal(str.getBytes("UTF-8"), offSet, MAX_ENCRYPT_BLOCK);
			}
			else
			{
				buff = _encryptProvider.doFinal(str.getBytes("UTF-8"), offSet, len-offSet);
			}
			bout.write(buff, 0, buff.length);
			//准备下一块	开始点
			i++;
			offSet = i * MAX_ENCRYPT_BLOCK;
			
		}
		byte[] result = bout.toByteArray();
		bout.close();
		return new String(Base64.encode(result));


	}
	
	public String decryptBase64(String str) throws Exception
	{
		
		byte[] tmp = Base64.decode(str.getBytes("UTF-8"));
		
		int len = tmp.length; 
		
		// Input of one block or less goes to decryptBase64_f, which decodes the Base64 text on its
		// own.
		if(len <= MAX_DECRYPT_BLOCK)
		{
			return decryptBase64_f(str);
		}
		
		_makesureDecryptProvider();
		
		//需要遍历多次
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		int offSet=0;
		byte [] buff;
		int i=0;
		// A 768-byte input splits into three 256-byte blocks, the layout encryptBase64 produces.
		while(len-offSet > 0)
		{
			if(len-offSet > MAX_DECRYPT_BLOCK)
			{
				
				buff =_decryptProvider.doFinal(tmp, offSet, MAX_DECRYPT_BLOCK);
			}
			else
			{
				buff = _decryptProvider.doFinal(tmp, offSet, len-offSet);
			}
			bout.write(buff, 0, buff.length);
			//准备下一块	开始点
			i++;
			offSet = i * MAX_DECRYPT_BLOCK;
			
		}
		byte[] result = bout.toByteArray();
		bout.close();
		// Turning bytes into text only after all blocks are joined keeps a multi-byte character
		// intact when its bytes straddle a chunk boundary.
		return new String(result,"UTF-8");
		
	}
	private String encryptBase64_f(String str) throws  Exception
	{
		_makesureEncryptProvider();
		byte[] tmp = str.getBytes("UTF-8");
		byte[] rs = _encryptProvider.doFinal(tmp);

		return new String(Base64.encode(rs));
	}

	private String decryptBase64_f(String str) throws Exception
	{
		_makesureDecryptProvider();
		byte[] tmp = Base64.decode(str.getBytes("UTF-8"));

		byte[] encode = _decryptProvider.doFinal(tmp);
		return new String(encode,"UTF-8");
	}
	
	public boolean verifyBase64(String sign,String src) throws Exception
	{
		_makesureVerifier();
		// Signature.verify resets the engine to its initialized state, so the cached verifier is
		// ready for the next call.
		_sigverify.update(src.getBytes("UTF-8"));
		byte[] signed = Base64.decode(sign.getBytes("UTF-8"));
		return _sigverify.verify(signed);
		
	}
	public String signBase64(String str) throws Exception
	{
		_makesureSigner();
		_sigEng.update(str.getBytes("UTF-8"));
		// sign() likewise resets the engine, so data from one call does not carry into the next.
		byte [] signed =_sigEng.sign();
		return new String(Base64.encode(signed));
	}

	private void _makesureVerifier() throws Exception
	{
		if(_sigverify != null)
		{
			return;
		}

		Signature sigEng = Signature.getInstance("SHA1withRSA");
		// The key must decode to X.509 public-key bytes, or generatePublic throws.
		X509EncodedKeySpec pubKS = new X509EncodedKeySpec(Base64.decode(_key.getBytes("UTF-8")));


		sigEng.initVerify((RSAPublicKey)KeyFactory.getInstance("RSA").generatePublic(pubKS));

		_sigverify = sigEng;

	}

	private void _makesureSigner() throws Exception
	{
		if(_sigEng != null)
		{
			return;
		}

		Signature sigeng = Signature.getInstance("SHA1withRSA");

		// Here the key must decode to PKCS#8 private-key bytes.
		PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(_key.getBytes("UTF-8")));

		sigeng.initSign((RSAPrivateKey)KeyFactory.getInstance("RSA").generatePrivate(priPKCS8));

		_sigEng = sigeng;
	}

	private void _makesureDecryptProvider() throws Exception
	{
		if(_decryptProvider !=null)
		{
			return;
		}

		// Built in DECRYPT_MODE with the same key-type rule as the encrypt provider, then cached
		// for reuse.
		Cipher cripher  = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		// long keys are taken as PKCS#8 private keys, short ones as X.509 public keys
		if(_key.length() > 500)
		{
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(_key.getBytes("UTF-8")));

			cripher.init(Cipher.DECRYPT_MODE,(RSAPrivateKey)KeyFactory.getInstance("RSA").generatePrivate(priPKCS8));
		}
		else
		{
			X509EncodedKeySpec pubKS = new X509EncodedKeySpec(Base64.decode(_key.getBytes("UTF-8")));
			cripher.init(Cipher.DECRYPT_MODE,(RSAPublicKey)KeyFactory.getInstance("RSA").generatePublic(pubKS));
		}

		_decryptProvider = cripher;

	}

	private void _makesureEncryptProvider() throws Exception
	{
		if(_encryptProvider != null)
		{
			return;
		}

		Cipher cripher  = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		// long keys are taken as PKCS#8 private keys, short ones as X.509 public keys
		if(_key.length() > 500)
		{
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(_key.getBytes("UTF-8")));

			cripher.init(Cipher.ENCRYPT_MODE,(RSAPrivateKey)KeyFactory.getInstance("RSA").generatePrivate(priPKCS8));
		}
		else
		{
			X509EncodedKeySpec pubKS = new X509EncodedKeySpec(Base64.decode(_key.getBytes("UTF-8")));
			cripher.init(Cipher.ENCRYPT_MODE,(RSAPublicKey)KeyFactory.getInstance("RSA").generatePublic(pubKS));
		}

		_encryptProvider = cripher;
	}

	
}
