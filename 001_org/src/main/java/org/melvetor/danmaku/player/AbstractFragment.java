/*
 * Declares abstract hooks that subclasses implement to accept new arguments, landscape data
 * changes and an origin name.
 */
package org.melvetor.danmaku.player;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class AbstractFragment extends Fragment {

    /*横屏时，数据改变。*/
    public abstract void notifyLandDataChanged();

    public abstract void notifyDataChanged(Bundle args);

    public abstract void refreshOriginName(String tvName);
}
