/*
 * Unpacks a zip archive into a folder, mirroring the entry paths; any error propagates, and the
 * caller must handle it.
 */
package com.autonavi.utils.io;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {
    /**
     * Extracts every entry of the zip under outFilePath, folders included. A missing file or one
     * that is not a zip throws.
     */
    public static void decompress(String zipFilePath, String outFilePath) throws Exception {
        try (ZipFile zipFile = new ZipFile(zipFilePath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Entry names are relative, so "images/img_0.png" unpacked under /x lands at
                // /x/images/img_0.png.
                File file = new File(outFilePath, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // A file entry may come before its folder entry or have none at all, so its
                    // parent folder is made here.
                    file.getParentFile().mkdirs();
                    try (InputStream in = zipFile.getInputStream(entry)) {
                        // REPLACE_EXISTING lets a second extraction overwrite earlier files
                        // instead of failing because they already exist.
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }
}
