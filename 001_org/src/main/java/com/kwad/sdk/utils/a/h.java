/*
 * Static helpers for reading and replacing a whole file, creating and deleting files and directory
 * trees, making random hex identifiers, reading the memory page size, and searching an int array
 * laid out as key/value pairs. Replacing a file writes a sibling ".tmp" file first and renames it
 * over the target. Failures during replacement are reported as false instead of being thrown.
 * Deleting a tree ignores every exception.
 */
package com.kwad.sdk.utils.a;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

final class h {

    /**
     * Lazy holder, so the SecureRandom and digit table are created only on the first Qd call.
     */
    static final class a_2 {
        static final char[] aYi = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        static final SecureRandom aYh = new SecureRandom();
    }

    // 16 random bytes as 32 lowercase hex characters
    static String Qd() {
        byte[] bytes = new byte[16];
        a_2.aYh.nextBytes(bytes);
        char[] chars = new char[32];
        for (int i = 0; i < 16; i++) {
            // Masking turns the signed byte into 0..255. For example, byte -1 becomes 255, which
            // writes 'f' at position 2i and 'f' at 2i+1.
            int value = bytes[i] & 255;
            int pos = i << 1;
            char[] digits = a_2.aYi;
            chars[pos] = digits[value >> 4];
            chars[pos + 1] = digits[value & 15];
        }
        return new String(chars);
    }

    // memory page size, 4096 when it cannot be read
    static int Qe() {
        try {
            // The page size is read by reflection, and any failure along the way, including a
            // missing class, falls back to 4096.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field declaredField = unsafeClass.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Method declaredMethod = unsafeClass.getDeclaredMethod("pageSize");
            declaredMethod.setAccessible(true);
            return (Integer) declaredMethod.invoke(declaredField.get(null));
        } catch (Throwable unused) {
            return 4096;
        }
    }

    /**
     * An existing regular file is accepted as is. Otherwise the parent directories are created as
     * needed, then the file. Returns false when there is no parent, when the parent cannot be
     * made, or when createNewFile finds the name already taken, for example by a directory.
     */
    static boolean af(File file) throws IOException {
        if (file.isFile()) {
            return true;
        }
        File parentFile = file.getParentFile();
        return parentFile != null && (parentFile.isDirectory() || parentFile.mkdirs()) && file.createNewFile();
    }

    static byte[] ag(File file) throws IOException {
        if (file.isFile()) {
            long length = file.length();
            // Files whose length needs more than 32 bits are rejected.
            if (length >> 32 == 0) {
                byte[] bytes = new byte[(int) length];
                a(file, bytes, bytes.length);
                return bytes;
            }
            throw new IllegalArgumentException("file too large, path:" + file.getPath());
        }
        // Null means the path is missing or is not a regular file.
        return null;
    }

    /**
     * Fills data with up to count bytes from the start of the file. It loops because one read may
     * return fewer bytes than asked. At end of file it stops early and leaves the rest of data
     * untouched.
     */
    static void a(File file, byte[] data, int count) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
        try {
            int offset = 0;
            while (offset < count) {
                int read = randomAccessFile.read(data, offset, count - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
        } finally {
            closeQuietly(randomAccessFile);
        }
    }

    // writes to a ".tmp" file first, then renames it over the target
    static boolean a(File file, byte[] data) {
        try {
            File tmpFile = new File(file.getParent(), file.getName() + ".tmp");
            if (!af(tmpFile)) {
                return false;
            }
            RandomAccessFile randomAccessFile = new RandomAccessFile(tmpFile, "rw");
            try {
                // Setting the length first drops any leftover tail from an earlier, longer .tmp
                // file.
                randomAccessFile.setLength(data.length);
                randomAccessFile.write(data);
                closeQuietly(randomAccessFile);
                // If an existing target cannot be removed, the method returns false and leaves the
                // .tmp file behind.
                if (file.exists() && !file.delete()) {
                    return false;
                }
                return tmpFile.renameTo(file);
            } catch (Throwable t) {
                closeQuietly(randomAccessFile);
                throw t;
            }
        } catch (Exception unused) {
            return false;
        }
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception unused) {
            }
        }
    }

    static void h(File file) {
        try {
            if (file.exists()) {
                ah(file);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Children are deleted first, because File.delete fails on a directory that is not empty.
     */
    private static void ah(File file) {
        File[] listFiles;
        if (file.isDirectory() && (listFiles = file.listFiles()) != null) {
            for (File child : listFiles) {
                ah(child);
            }
        }
        file.delete();
    }

    // binary search over the keys stored at the even indices of the array
    static int binarySearch(int[] array, int key) {
        int high = (array.length >> 1) - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int value = array[mid << 1];
            if (value < key) {
                low = mid + 1;
            } else if (value <= key) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return high;
    }
}
