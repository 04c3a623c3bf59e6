/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 uppercase hexadecimal characters;
 * the one-argument overload forwards to the two-argument one with a fixed key.
 */
package com.soldeza.ffvideoplayer.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    private static final String MD5_KEY = "customkey";

    private MD5Utils() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    public static String md5(String source, String key) {
        MessageDigest algorithm = null;
        try {
            algorithm = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("\"System doesn't support MD5 algorithm.");
        }
        // Bytes come from the platform default charset, so non-ASCII input can hash differently
        // across systems.
        algorithm.update(source.getBytes());
        byte messageDigest[] = algorithm.digest();
        char tmpChar;
        String md5Str = new String();
        // Each byte becomes two hex digits, high nibble first
        for (byte value : messageDigest) {
            // The byte is sign-extended to int, but masking with 0xf after the shift still leaves
            // just the high nibble, e.g. -85 (0xAB) gives 10.
            tmpChar = (char) (((value) >>> 4) & 0xf);
            if (tmpChar >= 10) {
                // Maps 10 to 15 onto 'a' to 'f'; 48 is the code of '0'.
                tmpChar = (char) (tmpChar + 97 - 10);
            } else {
                tmpChar = (char) (tmpChar + 48);
            }
            md5Str += tmpChar;
            tmpChar = (char) ((value) & 0xf);
            if (tmpChar >= 10) {
                tmpChar = (char) (tmpChar + 97 - 10);
            } else {
                tmpChar = (char) (tmpChar + 48);
            }
            md5Str += tmpChar;
        }
        // Letters are built lowercase, so 0xAB becomes "AB" only here.
        return md5Str.toUpperCase();
    }

    public static String md5(String source) {

        return md5(source, MD5_KEY);
    }
}
