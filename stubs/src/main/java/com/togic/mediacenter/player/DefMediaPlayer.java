package com.togic.mediacenter.player;

/** Stand-in for the Togic media-center default player (not served): see {@link AbsMediaPlayer}. */
public class DefMediaPlayer extends AbsMediaPlayer {
}
