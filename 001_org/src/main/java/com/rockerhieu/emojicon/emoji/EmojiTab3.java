/*
 * Supplies the 21 entries of pager page 3 in EmojiconView, which is tied to mEmojiTabs[3].
 */
package com.rockerhieu.emojicon.emoji;

public class EmojiTab3 {
    /**
     * Every entry goes through fromCodePoint. The array is built once at class initialization, and
     * only its reference is final.
     */
    public static final Emojicon[] DATA = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F6B6),
            Emojicon.fromCodePoint(0x1F3C3),
            Emojicon.fromCodePoint(0x1F483),
            Emojicon.fromCodePoint(0x1F46B),
            Emojicon.fromCodePoint(0x1F46A),
            Emojicon.fromCodePoint(0x1F46C),
            Emojicon.fromCodePoint(0x1F46D),
            Emojicon.fromCodePoint(0x1F48F),
            Emojicon.fromCodePoint(0x1F491),
            Emojicon.fromCodePoint(0x1F46F),
            Emojicon.fromCodePoint(0x1F646),
            Emojicon.fromCodePoint(0x1F645),
            Emojicon.fromCodePoint(0x1F481),
            Emojicon.fromCodePoint(0x1F64B),
            Emojicon.fromCodePoint(0x1F486),
            Emojicon.fromCodePoint(0x1F487),
            Emojicon.fromCodePoint(0x1F485),
            Emojicon.fromCodePoint(0x1F470),
            Emojicon.fromCodePoint(0x1F64E),
            Emojicon.fromCodePoint(0x1F64D),
            Emojicon.fromCodePoint(0x1F647)
    };
}
