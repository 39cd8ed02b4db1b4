/*
 * Generates a 2048-bit RSA key pair and gives out both halves as Base64 text of their standard
 * encodings, X.509 for the public key and PKCS#8 for the private one, which are the forms
 * KeyWorker parses.
 */
package securityutils.rsa.key;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

public class KeyPaira {

    private KeyPair _rsa;

    private String _private;

    private String _public;

    public KeyPaira() throws NoSuchAlgorithmException
    {

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        _rsa = generator.genKeyPair();
    }
    
    private KeyPaira(KeyPair rsa)
    {
    	_rsa = rsa;
    }
    
    public String getPrivateKey()
    {  
    	// The key is re-encoded on every call, and the field holds only the latest result.
    	_private = _toASNPrivateKey();
    	return _private;
    }

    public String getPublicKey()
    {
    	_public = _toASNPublicKey();
    	return _public;
    }
    
    public KeyPaira toASNKeyPair()
    {
    	
    	// The copy shares the same KeyPair, and no new key is generated.
    	return new KeyPaira(_rsa);
    }
    
    private  String _toASNPublicKey()
	{
		return new String(Base64.encode(_rsa.getPublic().getEncoded()));
	}

	private  String _toASNPrivateKey()
	{
		return new String(Base64.encode(_rsa.getPrivate().getEncoded()));
	}

}
