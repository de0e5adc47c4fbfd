/*
 * Holds the 42 Emojicon entries for pager page 1 of EmojiconView, the page tied to mEmojiTabs[1].
 * That view adds this array as the second item of its page list, so moving it in that list moves
 * it to another tab.
 */
package com.rockerhieu.emojicon.emoji;

/**
 * Only a holder for the static array.
 */
public class EmojiTab1 {
    /**
     * The array is built once, at class initialization, and only its reference is final. The
     * single fromChar entry is below 0x10000, so its char cast keeps the whole value, and every
     * other entry goes through fromCodePoint.
     */
    public static final Emojicon[] DATA = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F472),
            Emojicon.fromCodePoint(0x1F473),
            Emojicon.fromCodePoint(0x1F46E),
            Emojicon.fromCodePoint(0x1F477),
            Emojicon.fromCodePoint(0x1F482),
            Emojicon.fromCodePoint(0x1F476),
            Emojicon.fromCodePoint(0x1F466),
            Emojicon.fromCodePoint(0x1F467),
            Emojicon.fromCodePoint(0x1F468),
            Emojicon.fromCodePoint(0x1F469),
            Emojicon.fromCodePoint(0x1F474),
            Emojicon.fromCodePoint(0x1F475),
            Emojicon.fromCodePoint(0x1F471),
            Emojicon.fromCodePoint(0x1F47C),
            Emojicon.fromCodePoint(0x1F478),
            Emojicon.fromCodePoint(0x1F63A),
            Emojicon.fromCodePoint(0x1F638),
            Emojicon.fromCodePoint(0x1F63B),
            Emojicon.fromCodePoint(0x1F63D),
            Emojicon.fromCodePoint(0x1F63C),
            Emojicon.fromCodePoint(0x1F640),
            Emojicon.fromCodePoint(0x1F63F),
            Emojicon.fromCodePoint(0x1F639),
            Emojicon.fromCodePoint(0x1F63E),
            Emojicon.fromCodePoint(0x1F479),
            Emojicon.fromCodePoint(0x1F47A),
            Emojicon.fromCodePoint(0x1F648),
            Emojicon.fromCodePoint(0x1F649),
            Emojicon.fromCodePoint(0x1F64A),
            Emojicon.fromCodePoint(0x1F480),
            Emojicon.fromCodePoint(0x1F47D),
            Emojicon.fromCodePoint(0x1F4A9),
            Emojicon.fromCodePoint(0x1F525),
            Emojicon.fromChar((char) 0x2728),
            Emojicon.fromCodePoint(0x1F31F),
            Emojicon.fromCodePoint(0x1F4AB),
            Emojicon.fromCodePoint(0x1F4A5),
            Emojicon.fromCodePoint(0x1F4A2),
            Emojicon.fromCodePoint(0x1F4A6),
            Emojicon.fromCodePoint(0x1F4A7),
            Emojicon.fromCodePoint(0x1F4A4),
            Emojicon.fromCodePoint(0x1F4A8)
    };
}
