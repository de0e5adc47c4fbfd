/*
 * Streams the zip's entries one by one into the folder, creating subfolders as needed, and
 * remembers the first regular file written.
 */
package org.evvovo.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded zip.
 */
public class UnzipFile {

    /**
     * Unpacks the zip into the folder and returns the first file it held (the plug-in), or null
     * when there was none or the zip could not be read.
     */
    public static File getUnZipFile(File zipFile, String outDir) {
        File first = null;
        ZipInputStream zin = null;
        try {
            File dir = new File(outDir);
            dir.mkdirs();
            // The trailing separator makes the prefix test below reject a sibling such as "out2"
            // when the folder is "out".
            String dirPath = dir.getCanonicalPath() + File.separator;
            zin = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // Entries whose resolved path leaves the folder, such as "../x", are skipped
                // without being written.
                if (!out.getCanonicalPath().startsWith(dirPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    // Reading zin stops at the end of the current entry, so each file gets only
                    // its own bytes.
                    while ((n = zin.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                } finally {
                    os.close();
                }
                // First means first in the zip's entry order; folders never count.
                if (first == null) {
                    first = out;
                }
            }
        } catch (Exception e) {
            // On a failure partway through, files already written stay, and the first of them is
            // still returned.
            Logger.e(e);
        } finally {
            if (zin != null) {
                try {
                    zin.close();
                } catch (Exception ignored) {
                }
            }
        }
        return first;
    }
}
