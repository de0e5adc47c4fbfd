/*
 * Static I/O helpers that turn failures into return values instead of exceptions: writeFile
 * returns false, the string readers return "", and inputStreamToByte returns null, each after
 * logging the error. Reading a file runs from readFileToString(String) through
 * readFileToString(File) to readInputStreamToString, which consumes the stream line by line and
 * closes it. The close helpers are the shared cleanup path; each ignores null and logs an
 * IOException from close.
 */
package org.evvovo.helpers;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FileUtils {

    public static boolean writeFile(byte[] bytes, String url) {
        OutputStream out = null;
        boolean state = true;
        try {
            File file = new File(url);
            // Creates any missing parent directories; the mkdirs result is not checked, so a
            // failure surfaces when the stream is opened and the method returns false.
            file.getParentFile().mkdirs();
            // Opening without append truncates an existing file, so the bytes replace its
            // contents.
            out = new FileOutputStream(file);
            out.write(bytes);
        } catch (Exception e) {
            Logger.e(e);
            state = false;
        } finally {
            closeOutputStream(out);
        }
        return state;
    }

    public static String readFileToString(File f) {
        // Stays "" when the file cannot be opened, since the catch only logs.
        String s = "";
        try {
            InputStream inputStream = new FileInputStream(f);
            // Ownership of the stream passes here; readInputStreamToString closes it in its
            // finally block.
            s = readInputStreamToString(inputStream);
        } catch (Exception e) {
            Logger.e(e);
        }
        return s;
    }

    public static String readFileToString(String path) {
        return readFileToString(new File(path));
    }

    public static String readInputStreamToString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            String string = "";
            inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            StringBuilder result = new StringBuilder();
            // readLine strips line terminators and each line gets "\n" appended, so "a\r\nb"
            // becomes "a\nb\n"; empty input yields "". Decoding uses the platform default charset.
            while ((line = bufferedReader.readLine()) != null)
                result.append(line).append("\n");

            string = result.toString();
            return string;
        } catch (Exception e) {
            Logger.e(e);
            return "";
        } finally {
            // The stream is also closed directly, so it is released even if the reader was never
            // created.
            closeInputStreamReader(inputStreamReader);
            closeInputStream(inputStream);
        }
    }

    /**
     * Returns null for a null stream or on a read error; the input stream is left open for the
     * caller to close.
     */
    public static final byte[] inputStreamToByte(InputStream is) {
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        byte imgdata[] = null;
        byte[] tmp = new byte[100];
        try {
            // Reads in 100-byte chunks until read returns -1 at end of stream; a 250-byte stream
            // is copied as 100, 100 and 50.
            while ((ch = is.read(tmp, 0, 100)) > 0) {
                bytestream.write(tmp, 0, ch);
            }
            imgdata = bytestream.toByteArray();
            return imgdata;
        } catch (IOException e) {
            Log.e("tag", e.toString());
        } finally {
            closeOutputStream(bytestream);
        }
        return null;
    }

    public static void closeOutputStream(OutputStream out) {
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            Logger.e(e);
        }
    }

    public static void closeInputStream(InputStream inputStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            Logger.e(e);
        }
    }

    public static void closeInputStreamReader(InputStreamReader cacheReader) {
        try {
            if (cacheReader != null) {
                cacheReader.close();
            }
        } catch (IOException e) {
            Logger.e(e);
        }
    }

}
