/*
 * Supplies the 24 entries of pager page 4 in EmojiconView, which is tied to mEmojiTabs[4].
 */
package com.rockerhieu.emojicon.emoji;

public class EmojiTab4 {
    /**
     * Every entry goes through fromCodePoint. The array is built once when the class loads, and
     * EmojiconView passes on this same reference.
     */
    public static final Emojicon[] DATA = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F3A9),
            Emojicon.fromCodePoint(0x1F451),
            Emojicon.fromCodePoint(0x1F452),
            Emojicon.fromCodePoint(0x1F45F),
            Emojicon.fromCodePoint(0x1F45E),
            Emojicon.fromCodePoint(0x1F461),
            Emojicon.fromCodePoint(0x1F460),
            Emojicon.fromCodePoint(0x1F462),
            Emojicon.fromCodePoint(0x1F455),
            Emojicon.fromCodePoint(0x1F454),
            Emojicon.fromCodePoint(0x1F45A),
            Emojicon.fromCodePoint(0x1F457),
            Emojicon.fromCodePoint(0x1F3BD),
            Emojicon.fromCodePoint(0x1F456),
            Emojicon.fromCodePoint(0x1F458),
            Emojicon.fromCodePoint(0x1F459),
            Emojicon.fromCodePoint(0x1F4BC),
            Emojicon.fromCodePoint(0x1F45C),
            Emojicon.fromCodePoint(0x1F45D),
            Emojicon.fromCodePoint(0x1F45B),
            Emojicon.fromCodePoint(0x1F453),
            Emojicon.fromCodePoint(0x1F380),
            Emojicon.fromCodePoint(0x1F302),
            Emojicon.fromCodePoint(0x1F484)
    };
}
