/*
 * Builds a Danmakus collection from XML read off the base parser's data source. parse walks the
 * document with a pull parser and reads each d element's p attribute and its text. It converts the
 * time, type, size and colour fields and adds one comment for each element it accepts.
 */
package org.melvetor.danmaku.danmu;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuFactory;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Reads comments in Bilibili's XML form: each {@code <d p="time,type,size,color,...">text</d>}
 * becomes a comment due at time (seconds) of type 1-3 scrolling, 4 bottom, 5 top or 6 reverse
 * scrolling; other types are skipped. Unreadable data gives the comments read so far.
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus danmakus = new Danmakus();
        // A missing data source, or one that is not an InputStream, gives an empty collection.
        if (mDataSource == null || !(mDataSource.data() instanceof InputStream)) {
            return danmakus;
        }
        DanmakuFactory factory = new DanmakuFactory();
        // try-with-resources closes the stream even when reading stops on an exception.
        try (InputStream in = (InputStream) mDataSource.data()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"d".equals(parser.getName())) {
                    continue;
                }
                // When the p attribute is absent, String.valueOf turns null into "null". That
                // splits into one field, and the check below skips it.
                String[] p = String.valueOf(parser.getAttributeValue(null, "p")).split(",");
                // The text is read before the length check, so the parser moves past the element's
                // content either way.
                String text = parser.nextText();
                if (p.length < 4) {
                    continue;
                }
                // A field that is not a number throws here. The catch below then ends the whole
                // loop.
                int type = Integer.parseInt(p[1]);
                if (type == 2 || type == 3) {
                    type = BaseDanmaku.TYPE_SCROLL_RL;
                }
                if (type != BaseDanmaku.TYPE_SCROLL_RL && type != BaseDanmaku.TYPE_FIX_BOTTOM
                        && type != BaseDanmaku.TYPE_FIX_TOP && type != BaseDanmaku.TYPE_SCROLL_LR) {
                    continue;
                }
                BaseDanmaku item = factory.createDanmaku(type);
                // Seconds become milliseconds and the fraction is cut off: "12.5" gives 12500.
                item.setTime((long) (Float.parseFloat(p[0]) * 1000));
                item.textSize = Float.parseFloat(p[2]);
                // The decimal RGB value gets a fully opaque alpha. For example 16777215 (0xFFFFFF)
                // becomes 0xFFFFFFFF, opaque white.
                item.textColor = (int) (Long.parseLong(p[3]) | 0xFF000000L);
                item.text = text;
                danmakus.addItem(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return danmakus;
    }
}
