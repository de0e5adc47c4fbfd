/*
 * Callbacks that FloatAdManager fires on click, hide and show of a float ad item.
 */
package org.evvovo.v4.manager;

import org.evvovo.v3.model.AdFloatItem;

public interface FloatAdListener {
    void onClick(AdFloatItem adFloatItem);

    void hide(AdFloatItem adFloatItem);

    void show(AdFloatItem adFloatItem);
}
