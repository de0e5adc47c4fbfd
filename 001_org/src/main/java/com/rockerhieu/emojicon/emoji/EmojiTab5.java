/*
 * Supplies the 21 entries of page 5, the last page in EmojiconView, which is tied to
 * mEmojiTabs[5].
 */
package com.rockerhieu.emojicon.emoji;

public class EmojiTab5 {
    /**
     * The one fromChar entry is below 0x10000, so its char cast loses nothing. The array is built
     * once, and only its reference is final.
     */
    public static final Emojicon[] DATA = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F49B),
            Emojicon.fromCodePoint(0x1F499),
            Emojicon.fromCodePoint(0x1F49C),
            Emojicon.fromCodePoint(0x1F49A),
            Emojicon.fromChar((char) 0x2764),
            Emojicon.fromCodePoint(0x1F494),
            Emojicon.fromCodePoint(0x1F497),
            Emojicon.fromCodePoint(0x1F493),
            Emojicon.fromCodePoint(0x1F495),
            Emojicon.fromCodePoint(0x1F496),
            Emojicon.fromCodePoint(0x1F49E),
            Emojicon.fromCodePoint(0x1F498),
            Emojicon.fromCodePoint(0x1F48C),
            Emojicon.fromCodePoint(0x1F48B),
            Emojicon.fromCodePoint(0x1F48D),
            Emojicon.fromCodePoint(0x1F48E),
            Emojicon.fromCodePoint(0x1F464),
            Emojicon.fromCodePoint(0x1F465),
            Emojicon.fromCodePoint(0x1F4AC),
            Emojicon.fromCodePoint(0x1F463),
            Emojicon.fromCodePoint(0x1F4AD)
    };
}
