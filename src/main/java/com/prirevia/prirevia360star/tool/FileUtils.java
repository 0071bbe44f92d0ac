/*
 * Two static helpers with no shared state: a hex MD5 digest of a string, and a null-safe existence
 * test for a path.
 */
package com.prirevia.prirevia360star.tool;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FileUtils {
    /**
     * 32 lower-case hex digits, used as a cache file name for a URL.
     */
    public static String stringToMD5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x pads the leading zeros BigInteger
            // would drop, so the result is always 32 digits.
            return String.format("%032x", new BigInteger(1, hash));
        } catch (Exception e) {
            // A null string throws inside the try and also ends here with null.
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }
}
