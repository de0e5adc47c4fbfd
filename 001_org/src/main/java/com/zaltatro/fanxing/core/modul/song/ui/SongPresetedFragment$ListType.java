/*
 * Selects whether the fragment's list shows preset songs or search results.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

enum SongPresetedFragment$ListType {PresetSong, SearchSong}
