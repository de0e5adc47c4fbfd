/*
 * Gson type token that decodes a JSON array into a list of TreasureChestFloatItem.
 */
package org.evvovo.v4.manager

import com.google.gson.reflect.TypeToken

import org.evvovo.v3.model.TreasureChestFloatItem

class TreasureChestFloatItemsTypeToken : TypeToken<List<TreasureChestFloatItem>>() {

}
