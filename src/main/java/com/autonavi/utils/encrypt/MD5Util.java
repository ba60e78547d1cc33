/*
 * Hashes a file's contents with MD5 in 8 KB chunks, so a large file is never held whole in memory.
 */
package com.autonavi.utils.encrypt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /**
     * The MD5 of the file's bytes as 32 lower-case hex digits, or null when it can't be read.
     */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // For a non-empty buffer, read returns -1 at end of stream and never 0, so the loop
            // ends only there.
            for (int count; (count = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, count);
            }
            // Signum 1 keeps the number positive, and the 032 width restores leading zeros that
            // BigInteger drops, so a digest whose first byte is below 0x10 still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
