/*
 * Callback reporting a clicked item view, its bound data and its position.
 */
package org.evvovo.v3.view.marqueen;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V view, E data, int position);
}
