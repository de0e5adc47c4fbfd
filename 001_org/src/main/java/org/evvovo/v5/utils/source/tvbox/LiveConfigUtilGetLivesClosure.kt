/*
 * OkGo callback that reads the response as text, parses it with TxtSubscribe into an ordered map,
 * converts that to a JSON array and passes it to util.loadLives with the caller's callBack.
 */
package org.evvovo.v5.utils.source.tvbox

import com.lzy.okgo.callback.AbsCallback

import okhttp3.Response

class LiveConfigUtilGetLivesClosure(private val callBack: (Boolean) -> Unit, private val util: LiveConfigUtil) :
    AbsCallback<String>() {
    override fun convertResponse(response: Response): String {
        // A missing body becomes an empty string, not null.
        return response.body?.string() ?: ""
    }

    override fun onError(response: com.lzy.okgo.model.Response<String>) {
        super.onError(response)
        // Network or conversion errors report false to the caller.
        callBack(false)
    }

    override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
        response?.let {
            val newStr = it.body()
            // LinkedHashMap keeps entries in the order parse inserts them.
            val orderedHashMap = LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>>()
            TxtSubscribe.parse(orderedHashMap, newStr)
            util.loadLives(TxtSubscribe.live2JsonArray(orderedHashMap), callBack)
        } ?: callBack(false)
    }

}
