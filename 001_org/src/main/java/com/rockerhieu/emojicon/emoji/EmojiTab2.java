/*
 * Supplies the 23 entries of pager page 2 in EmojiconView, which is tied to mEmojiTabs[2].
 */
package com.rockerhieu.emojicon.emoji;

public class EmojiTab2 {
    /**
     * Four entries use fromChar, and each of their values is below 0x10000, so the char cast keeps
     * it whole. The array is created once with the class, and its elements stay replaceable.
     */
    public static final Emojicon[] DATA = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F442),
            Emojicon.fromCodePoint(0x1F440),
            Emojicon.fromCodePoint(0x1F443),
            Emojicon.fromCodePoint(0x1F445),
            Emojicon.fromCodePoint(0x1F444),
            Emojicon.fromCodePoint(0x1F44D),
            Emojicon.fromCodePoint(0x1F44E),
            Emojicon.fromCodePoint(0x1F44C),
            Emojicon.fromCodePoint(0x1F44A),
            Emojicon.fromChar((char) 0x270A),
            Emojicon.fromChar((char) 0x270C),
            Emojicon.fromCodePoint(0x1F44B),
            Emojicon.fromChar((char) 0x270B),
            Emojicon.fromCodePoint(0x1F450),
            Emojicon.fromCodePoint(0x1F446),
            Emojicon.fromCodePoint(0x1F447),
            Emojicon.fromCodePoint(0x1F449),
            Emojicon.fromCodePoint(0x1F448),
            Emojicon.fromCodePoint(0x1F64C),
            Emojicon.fromCodePoint(0x1F64F),
            Emojicon.fromChar((char) 0x261D),
            Emojicon.fromCodePoint(0x1F44F),
            Emojicon.fromCodePoint(0x1F4AA)
    };
}
