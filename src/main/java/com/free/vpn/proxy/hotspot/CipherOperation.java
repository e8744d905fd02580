/*
 * Declares one operation that maps a byte buffer to a result array under integer flags, and may
 * throw JCE key, algorithm, padding or block-size exceptions.
 */
package com.free.vpn.proxy.hotspot;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CipherOperation {

    byte[] doFinal(int flags, byte[] buffer)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
