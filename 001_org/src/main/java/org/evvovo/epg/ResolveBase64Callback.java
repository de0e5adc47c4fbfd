/*
 * Turns a scrambled response string into text before handing it to a subclass. call strips extra
 * characters, Base64-decodes the rest and passes the text, or null on failure, to resultCallback.
 */
package org.evvovo.epg;

import android.util.Base64;

import org.evvovo.common.utils.Logger;
import org.evvovo.v3.network.AsyncRespHandlerCallback;

public abstract class ResolveBase64Callback implements AsyncRespHandlerCallback {

    public static String epgBase64Decode(String epgResultStr) {
        String resultStr = null;
        try {

            //删除前两个字符，再删除第20位的字符，然后进行解码
            StringBuffer base64BytesSb = new StringBuffer(epgResultStr);
            base64BytesSb = base64BytesSb.delete(0, 2);
            // Index 20 is counted after the first two are gone, so this removes the character at
            // index 22 of the input.
            base64BytesSb = base64BytesSb.deleteCharAt(20);
            byte[] bytes_result_decode = Base64.decode(base64BytesSb.toString(), Base64.DEFAULT);
            resultStr = new String(bytes_result_decode);
        } catch (Exception e) {
            // Null input, input shorter than 23 characters or bad Base64 ends here and yields
            // null.
            Logger.e(e);
        }
        return resultStr;
    }



    @Override
    public void call(String... params) {
        // Only the first argument is read; empty params throws here, outside the try.
        String desResult = epgBase64Decode(params[0]);
        resultCallback(desResult);
    }

    public abstract void resultCallback(String result);
}
