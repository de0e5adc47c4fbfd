package org.evvovo.tvbus

interface TvBusCallBack {

    fun onPlayableUrl(playableUrl: String)
}
