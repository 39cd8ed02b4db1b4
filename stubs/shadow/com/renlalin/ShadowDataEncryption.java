// Stand-in for the native library DataNdk behind com.renlalin.DataEncryption, which can't be had: a
// Robolectric shadow, registered for every run in robolectric.properties. The class loads no library, and
// Decrypt gives the AES key setting (system property molimh.aes.key, 16 characters), which the backend
// stand-in reads too.
package com.renlalin;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlalin.DataEncryption")
public class ShadowDataEncryption {

    public static final String KEY_PROPERTY = "molimh.aes.key";
    public static final String DEFAULT_KEY = "molimh-test-key!";

    @Implementation
    protected static void __staticInitializer__() {
    }

    // the app asks only for the key (Decrypt("0", context))
    @Implementation
    public static String Decrypt(String src, Context context) {
        return System.getProperty(KEY_PROPERTY, DEFAULT_KEY);
    }
}
