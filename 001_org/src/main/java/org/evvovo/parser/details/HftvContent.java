package org.evvovo.parser.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evvovo.parser.ParseCallback;

/**
 * Extends BaseParser parse hftvhtml://
 */
public class HftvContent extends BaseParser {

    /**
     * Seconds subtracted from the current time before it is written into nn_day and nn_begin.
     */
    private int     mHftvDelayTime = 60;

    public HftvContent(Context context, String url, ParseCallback specialParseCallback) {
        super(context, url, specialParseCallback);
        String videoId = url.substring("hftvhtml://".length());
        this.url =
            "http://interface.hifuntv.com/mgtv/BasicIndex/ApplyPlayVideo?Tag=26&BussId=1000000&VideoId=" + videoId
                + "&VideoType=1&MediaAssetsId=channel&CategoryId=1000&VideoIndex=0&Version=3.0.11.1.2.MG00_Release";
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected String[] getUrlFromContent(String url) {
        try {
            // The greedy leading [\s\S]* makes this capture the last url="..." value in the reply,
            // and that value cannot span a line break.
            Matcher rtspUrlMatcher = Pattern.compile("[\\s\\S]*url=\"(.*?)\"[\\s\\S]*").matcher(url);
            if (rtspUrlMatcher.matches()) {
                String rtspUrl = rtspUrlMatcher.group(1);
                // Splits the address at the last "/" followed by an alphanumeric run and a comma;
                // group 2 is that run, decoded as Base64, and groups 1 and 3 are kept around it.
                Matcher rtspUrlParamMatcher = Pattern.compile("(.+\\/)([a-zA-Z0-9]*)(,.+)").matcher(rtspUrl);
                if (rtspUrlParamMatcher.matches()) {
                    String rtspPreff = rtspUrlParamMatcher.group(1);
                    String base64encode = rtspUrlParamMatcher.group(2);
                    String rtspSuff = rtspUrlParamMatcher.group(3);
                    byte[] decode = Base64.decode(base64encode, Base64.DEFAULT);
                    String base64decodeStr = new String(decode);
                    // HH is the 0-23 hour field, so midnight formats as 00; "#" only separates day
                    // from time.
                    SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd#HHmmss");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    // At 00:00:30 the shifted time is 23:59:30 of the previous day, so both nn_day
                    // and nn_begin change.
                    calendar.add(Calendar.SECOND, 0 - mHftvDelayTime);
                    String format = f.format(calendar.getTime());
                    // Only the first nn_day and nn_begin in the decoded text are replaced.
                    String delayedstr =
                        base64decodeStr.replaceFirst("nn_day=[0-9]*", "nn_day=" + format.split("#")[0]).replaceFirst(
                            "nn_begin=[0-9]*", "nn_begin=" + format.split("#")[1]);
                    // Adding the flags acts as OR since each is a separate bit; the re-encoded
                    // block has no padding or line breaks.
                    String rtspparam = new String(Base64.encode((delayedstr).getBytes(),
                        Base64.NO_PADDING + Base64.NO_WRAP + Base64.NO_CLOSE));
                    String realUrl = rtspPreff + rtspparam + rtspSuff;
                    return new String[] { realUrl };
                }
            }
        } catch (Exception e) {
        }

        // Reached on a failed match or any swallowed exception; BaseParser then reports failure.
        return null;
    }
}
