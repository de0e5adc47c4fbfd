/*
 * Wraps the text in a SpannableString and adds one ForegroundColorSpan per index pair from the
 * JSON array. It holds no state, so one shared instance serves every caller.
 */
package org.evvovo.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.json.JSONArray;

/**
 * Colours parts of a text, given as a JSON array of index pairs, e.g. "[0,4]" or "[0,4,8,10]"
 * (start inclusive, end exclusive).
 */
public class SpanHelper {

    private static final SpanHelper INSTANCE = new SpanHelper();

    public static SpanHelper getInstance() {
        return INSTANCE;
    }

    public CharSequence parse(String text, String indexJson, int color) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        if (indexJson == null || indexJson.trim().isEmpty()) {
            return span;
        }
        try {
            JSONArray array = new JSONArray(indexJson);
            // A trailing odd index is ignored, and indexes are clamped to the text: for "hello
            // world" (length 11), "[0,4,8,20]" colours 0–4 and 8–11.
            for (int i = 0; i + 1 < array.length(); i += 2) {
                int start = Math.max(0, array.getInt(i));
                int end = Math.min(text.length(), array.getInt(i + 1));
                if (start < end) {
                    span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            // Malformed JSON is logged; spans set before the failure stay on the result.
            Logger.e(e);
        }
        return span;
    }
}
