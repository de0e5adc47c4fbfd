/*
 * Holds the 58 Emojicon entries shown on pager page 0 of EmojiconView, the page selected when that
 * view is created. EmojiconView adds this array to its page list, and that page's EmojiAdapter
 * receives it. The Emojicon handed to OnEmojiconClickedListener comes from that adapter's getItem.
 */
package com.rockerhieu.emojicon.emoji;

/**
 * Only a holder for the static array, with nothing else declared.
 */
public class EmojiTab0 {
    /**
     * The array is built once, when the class is initialized. final fixes only the reference, so
     * the elements can still be replaced, and EmojiconView adds this same reference, not a copy,
     * to its page list. The single fromChar entry casts to char, which keeps only the low 16 bits.
     * Its value is below 0x10000, so nothing is lost, while the larger values go through
     * fromCodePoint.
     */
    public static final Emojicon[] DATA = new Emojicon[]{
            Emojicon.fromCodePoint(0x1f604),
            Emojicon.fromCodePoint(0x1f603),
            Emojicon.fromCodePoint(0x1f600),
            Emojicon.fromCodePoint(0x1F60A),
            Emojicon.fromChar((char) 0x263A),
            Emojicon.fromCodePoint(0x1F609),
            Emojicon.fromCodePoint(0x1F60D),
            Emojicon.fromCodePoint(0x1F618),
            Emojicon.fromCodePoint(0x1F61A),
            Emojicon.fromCodePoint(0x1F617),
            Emojicon.fromCodePoint(0x1F619),
            Emojicon.fromCodePoint(0x1F61C),
            Emojicon.fromCodePoint(0x1F61D),
            Emojicon.fromCodePoint(0x1F61B),
            Emojicon.fromCodePoint(0x1F633),
            Emojicon.fromCodePoint(0x1F601),
            Emojicon.fromCodePoint(0x1F614),
            Emojicon.fromCodePoint(0x1F60C),
            Emojicon.fromCodePoint(0x1F612),
            Emojicon.fromCodePoint(0x1F61E),
            Emojicon.fromCodePoint(0x1F623),
            Emojicon.fromCodePoint(0x1F622),
            Emojicon.fromCodePoint(0x1F602),
            Emojicon.fromCodePoint(0x1F62D),
            Emojicon.fromCodePoint(0x1F62A),
            Emojicon.fromCodePoint(0x1F625),
            Emojicon.fromCodePoint(0x1F630),
            Emojicon.fromCodePoint(0x1F605),
            Emojicon.fromCodePoint(0x1F613),
            Emojicon.fromCodePoint(0x1F629),
            Emojicon.fromCodePoint(0x1F62B),
            Emojicon.fromCodePoint(0x1F628),
            Emojicon.fromCodePoint(0x1F631),
            Emojicon.fromCodePoint(0x1F620),
            Emojicon.fromCodePoint(0x1F621),
            Emojicon.fromCodePoint(0x1F624),
            Emojicon.fromCodePoint(0x1F616),
            Emojicon.fromCodePoint(0x1F606),
            Emojicon.fromCodePoint(0x1F60B),
            Emojicon.fromCodePoint(0x1F637),
            Emojicon.fromCodePoint(0x1F60E),
            Emojicon.fromCodePoint(0x1F634),
            Emojicon.fromCodePoint(0x1F635),
            Emojicon.fromCodePoint(0x1F632),
            Emojicon.fromCodePoint(0x1F61F),
            Emojicon.fromCodePoint(0x1F626),
            Emojicon.fromCodePoint(0x1F627),
            Emojicon.fromCodePoint(0x1F608),
            Emojicon.fromCodePoint(0x1F47F),
            Emojicon.fromCodePoint(0x1F62E),
            Emojicon.fromCodePoint(0x1F62C),
            Emojicon.fromCodePoint(0x1F610),
            Emojicon.fromCodePoint(0x1F615),
            Emojicon.fromCodePoint(0x1F62F),
            Emojicon.fromCodePoint(0x1F636),
            Emojicon.fromCodePoint(0x1F607),
            Emojicon.fromCodePoint(0x1F60F),
            Emojicon.fromCodePoint(0x1F611)
    };
}
