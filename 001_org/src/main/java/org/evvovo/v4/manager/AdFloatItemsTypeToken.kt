/*
 * Gson type token that decodes a JSON array into an ArrayList of AdFloatItem.
 */
package org.evvovo.v4.manager

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import org.evvovo.v3.model.AdFloatItem

class AdFloatItemsTypeToken : TypeToken<ArrayList<AdFloatItem>>() {

}
