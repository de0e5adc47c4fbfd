/*
 * Builds danmaku items and hands them to a danmaku view. createParser turns a stream into a
 * parser, and addOneDanmu turns one text plus a Feature into a BaseDanmaku placed on the view's
 * timeline. Feature values come from getFeatureFromCy, which pulls a hex color string and big/vip
 * flags out of a raw style string; addOneDanmu then turns that hex into an int with
 * convertASCIIToColor. emojiFilter and emojiRecovery are reverse text transforms that swap
 * characters outside the Basic Multilingual Plane for [emoji:hex] tokens and back. The class keeps
 * no instance state; its type codes and colors are public static fields.
 */
package org.melvetor.danmaku.danmu;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import java.io.InputStream;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.DanmakuFactory;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;

public class DanmuUtils {
    /**
     * Type codes for addOneDanmu's danmuType parameter; a value matching none of them adds nothing
     * to the view.
     */
    public static int DANMUTYPE_YUNTU = 2; // 云图弹幕
    public static int DANMUTYPE_NORMAL = 0;
    public static int DANMUTYPE_NORMAL_VERTICAL = 4; // 竖屏
    public static int DANMUTYPE_SELF = 1; // 自己发的弹幕
    public static int DANMUTYPE_SELF_VERTICAL = 5; // 自己发的弹幕
    public static int DANMUTYPE_VERTICAL = 3;
    public static int[] textColor = new int[]{Color.RED, Color.YELLOW,
            Color.BLUE, Color.GREEN};
    /**
     * Default hex returned by convertASCIIToColorFromCy. Color.parseColor turns it into -1, the
     * same int that convertASCIIToColor returns for blank or unparseable input.
     */
    public static String COLOR_WHITE="#ffffffff";
    /**
     * Per-item styling read by addOneDanmu. color is a hex string for Color.parseColor, and size 1
     * selects the larger font. ower is cast to the item's priority byte and, when it is 1, also
     * adds a border. vip is filled by getFeatureFromCy but not read in addOneDanmu.
     */
    public static class Feature{
        public String color;
        public int vip;
        public int ower;
        public int size;
    }

    public static BaseDanmakuParser createParser(InputStream stream) {

        // With no stream, the returned parser's parse() yields an empty Danmakus, so a null stream
        // gives an empty timeline instead of a failure.
        if (stream == null) {
            return new BaseDanmakuParser() {

                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }

        // If load throws IllegalDataException, the error is only logged in debug builds, and the
        // parser is still built from whatever data source the loader holds.
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);

        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            if (Constants.Debug)
                e.printStackTrace();
        }
        BaseDanmakuParser parser = new BiliDanmukuParser();
        parser.load(loader.getDataSource());
        return parser;

    }

    /**
     * Builds one item for danmuType and adds it to mView. It returns quietly on blank text, a null
     * view or parser, or a parser without a timer. Times are milliseconds relative to
     * mView.getCurrentTime(). A NullPointerException, for example from a null feature or missing
     * server config, is caught and only logged in debug builds.
     */
    public static void addOneDanmu(DanmakuContext danmakuContext, IDanmakuView mView, String danmaku, BaseDanmakuParser mParser, int danmuType, int time, Feature feature) {
        try {
            DanmakuFactory mDanmakuFactory = danmakuContext.mDanmakuFactory;
            if (StringUtils.isBlank(danmaku)) {
                return;
            }
            if (mView == null || mParser == null) {
                return;
            }
            if (mParser.getTimer() == null) {
                return;
            }
            BaseDanmaku item = null;
            // -1 means either no usable color or opaque white, since "#ffffffff" also parses to
            // -1.
            int colorInt = convertASCIIToColor(feature.color);
            float density=mParser.getDisplayer().getDensity();
            // Rounds 16 dp to whole pixels: at density 2.0 this is (int) 32.5 = 32. Size 1 uses 18
            // dp instead, giving (int) 36.5 = 36.
            int textsize=(int) (16 * density + 0.5f);
            if(feature.size==1) {
                //一级弹幕，字体需要大
                textsize=(int) (18 * density + 0.5f);
            }
            Random rand = new Random();
            if (danmuType == DANMUTYPE_NORMAL) {
                item = mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                // r is a whole number of seconds in [0, n), where n is getCommentInterval from the
                // server config (default 15). With r = 7, the item appears 7000 ms after the
                // current time.
                int r = rand.nextInt(JSONUtils.getInt(CommonCache.serverConfig.comment_type_config,"getCommentInterval",15));
                item.text = danmaku;
                item.padding = 0;
                item.priority=(byte)feature.ower;

                item.setTime(mView.getCurrentTime() + r * 1000);
                item.textSize = textsize;
                item.textColor = colorInt;
                // Owner items get a border drawn in their text color.
                if(feature.ower==1){
                    item.borderColor=colorInt;
                }
            } else if (danmuType == DANMUTYPE_SELF) {
                item = mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                // -1 covers both "no color given" and white, so either case gets the shadow color
                // from the tab_top_text_1 resource.
                if(colorInt==-1){
                    //自己发的弹幕高亮显示
                    item.textShadowColor= ContextCompat.getColor(mView.getView().getContext(), R.color.tab_top_text_1);
                }
                item.text = danmaku;
                item.padding = 0;
                item.priority=(byte)feature.ower;
                item.setTime(mView.getCurrentTime());
                item.textSize = textsize;
                item.textColor = colorInt;
                if(feature.ower==1){
                    item.borderColor=colorInt;
                }
            } else if (danmuType == DANMUTYPE_YUNTU) {
                // These items are pinned at the top instead of scrolling. time is a delay in
                // seconds, and 0 or a negative value falls back to 1000 ms.
                item = mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_FIX_TOP);
                item.text = new StringBuffer().append(danmaku).toString();
                item.padding = 0;
                item.priority=(byte)feature.ower;
                if (time <= 0) {
                    item.setTime(mView.getCurrentTime() + 1000);
                } else {
                    item.setTime(mView.getCurrentTime() + time * 1000);
                }
                item.textSize = textsize;
                item.textColor = colorInt;
                // A shadow color of 0 is fully transparent, so these items draw with no visible
                // shadow.
                item.textShadowColor=0;
            } else if (danmuType == DANMUTYPE_VERTICAL) {
                item = mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                item.text = danmaku;
                item.padding = 0;
                item.priority=(byte)feature.ower;
                // Vertical items appear at once, with no random delay.
                item.setTime(mView.getCurrentTime());
                item.textSize = textsize;
                item.textColor = colorInt;
                if(feature.ower==1){
                    item.borderColor=colorInt;
                }
            } else if (danmuType == DANMUTYPE_NORMAL_VERTICAL){
                try {
                    item = mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                    int r = 0;
                    // Portrait normal items use a fixed random delay of 0 to 11 seconds instead of
                    // the server-configured interval.
                    r = rand.nextInt(12);
                    item.text = danmaku;
                    item.padding = 0;
                    item.priority=(byte)feature.ower;
                    item.setTime(mView.getCurrentTime() + r * 1000);
                    item.textSize = textsize;
                    item.textColor = colorInt;
                    if(feature.ower==1){
                        item.borderColor=colorInt;
                    }
                }catch(Exception e){
                    if (Constants.Debug)
                        e.printStackTrace();
                }
            } else if (danmuType == DANMUTYPE_SELF_VERTICAL){
                // Same handling as DANMUTYPE_SELF: the item appears immediately and gets the
                // resource shadow when the color is -1.
                item = mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                if(colorInt==-1){
                    item.textShadowColor= ContextCompat.getColor(mView.getView().getContext(), R.color.tab_top_text_1);
                }
                item.text = danmaku;
                item.padding = 0;
                item.priority=(byte)feature.ower;
                item.setTime(mView.getCurrentTime());
                item.textSize = textsize;
                item.textColor = colorInt;
                if(feature.ower==1){
                    item.borderColor=colorInt;
                }
            }
            // item stays null for an unknown danmuType, so nothing is added.
            if (item != null) {
                    mView.addDanmaku(item);
            }
        } catch (NullPointerException e) {
            if(Constants.Debug)
            e.printStackTrace();
        }

    }
    /**
     * Returns Color.parseColor's int, or -1 when the string is blank or parsing throws (for
     * example "#12345").
     */
    public static int convertASCIIToColor(String hexColor) {
        if(StringUtils.isBlank(hexColor)){
            return -1;
        }
        int colorInt = -1;
        try {
            colorInt = Color.parseColor(hexColor);
        } catch (Exception e) {
        }
        return colorInt;
    }
    /**
     * emoji表情转换(utf-16 -> hex)
     *
     * @param source
     * @return
     */
    public static String emojiFilter(String source) {
        // 将emoji表情替换成[emoji:xx]形式
        String regex = "([\\x{10000}-\\x{10ffff}\ud800-\udfff])";
        // The pattern matches one supplementary code point or one lone surrogate. Each UTF-16 char
        // of the match is written as hex, so the pair d83d, de00 becomes "[emoji:d83dde00]", which
        // emojiRecovery splits back into two 4-digit units.
        Matcher m = Pattern.compile(regex).matcher(source);
        StringBuffer buffer = new StringBuffer();
        while (m.find()) {
            try {
                String group = m.group(1);
                String unicode = "";
                char[] cs = group.toCharArray();
                for (int i = 0; i < cs.length; i++) {
                    unicode += Integer.toHexString((int) cs[i]);
                }
                // The replacement holds only hex digits, letters and brackets, so
                // appendReplacement finds no '$' or '\' references in it.
                m.appendReplacement(buffer, "[emoji:" + unicode + "]");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Copies the text after the last match; a string with no emoji comes back unchanged.
        m.appendTail(buffer);
        return buffer.toString();
    }
    /**
     * Reverses emojiFilter. A group longer than 4 hex digits is read as two 4-digit code units,
     * and any digits after the eighth are ignored; a group shorter than 8 but longer than 4 is
     * replaced with empty text. A group that is not valid hex is also replaced with empty text.
     */
    public static String emojiRecovery(String str) {

        // The pattern is non-greedy, so each token ends at its first ']'. "[emoji:]" gives an
        // empty group, which fails parseInt and becomes empty text.
        String patternString = "\\[emoji:(.*?)\\]";

        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(str);

        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String group = matcher.group(1);
            String emoji = "";
            try {
                // Eight digits, as emojiFilter writes for a surrogate pair: "d83dde00" gives char
                // 0xd83d followed by char 0xde00.
                if (group.length() > 4) { // 两个utf-16字符组成一个emoji
                    int cp2 = Integer.parseInt(group.substring(0, 4), 16);
                    emoji = emoji + (char) cp2;
                    int cp1 = Integer.parseInt(group.substring(4, 8), 16);
                    emoji = emoji + (char) cp1;
                }
                else {
                    // Up to four digits become a single char, e.g. "2b50" gives char 0x2b50.
                    int cp2 = Integer.parseInt(group, 16);
                    emoji = emoji + (char) cp2;
                }
            } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                e.printStackTrace();
                emoji = "";
            }

            // The replacement is quoted, so emoji text is inserted literally.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(emoji));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * color comes from convertASCIIToColorFromCy, size is 1 when the string contains "big", and
     * vip is 1 when it contains "vip"; ower stays 0. Matching is by case-sensitive substring, so
     * "bigger" also sets size 1 but "BIG" does not.
     */
    public static Feature getFeatureFromCy(String str){
        Feature feature=new Feature();
        String hexColor=convertASCIIToColorFromCy(str);
        feature.color=hexColor;

        if(StringUtils.isBlank(str)||!str.contains("big")){
            feature.size=0;
        }else{
            feature.size=1;
        }
        if(StringUtils.isBlank(str)||!str.contains("vip")){
            feature.vip=0;
        }else{
            feature.vip=1;
        }
        return feature;
    }
    /**
     * Returns the first hex in this fixed list that appears in str, otherwise COLOR_WHITE.
     * contains is case-sensitive, so "#ffff00" does not match "#FFFF00". A string holding two
     * listed colors gets whichever one is checked first.
     */
    public static String convertASCIIToColorFromCy(String str) {
        String hexColor=DanmuUtils.COLOR_WHITE;
        if(str==null){
            return hexColor;
        }
          if(str.contains("#FFFF00")){
              hexColor="#FFFF00";
          }else if(str.contains("#FEF101")){
              hexColor="#FEF101";
          }else if(str.contains("#7ED321")){
              hexColor="#7ED321";
          }else if(str.contains("#2DB9FF")){
              hexColor="#2DB9FF";
          }else if(str.contains("#FF3E3E")){
              hexColor="#FF3E3E";
          }else if(str.contains("#ffe70012")){
              hexColor="#ffe70012";
          }else if(str.contains("#fffef102")){
              hexColor="#fffef102";
          }else if(str.contains("#ff009843")){
              hexColor="#ff009843";
          }else if(str.contains("#ff00a0ea")){
              hexColor="#ff00a0ea";
          }else if(str.contains("#ffe2027f")){
              hexColor="#ffe2027f";
          }else if(str.contains("#ff90c320")){
              hexColor="#ff90c320";
          }else if(str.contains("#fff0ab2a")){
              hexColor="#fff0ab2a";
          }else if(str.contains("#ff84c0cb")){
              hexColor="#ff84c0cb";
          }else if(str.contains("#ff927939")){
              hexColor="#ff927939";
          }else if(str.contains("#ff683a7b")){
              hexColor="#ff683a7b";
          }
       return hexColor;
    }
}
