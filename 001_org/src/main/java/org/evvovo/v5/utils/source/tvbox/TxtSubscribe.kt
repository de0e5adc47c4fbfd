package org.evvovo.v5.utils.source.tvbox

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * TXT live lists: a line "group,#genre#" opens a group, and a line "name,url" (several URLs may be
 * joined with '#') adds URLs to a channel of the current group. The parsed form is group name ->
 * channel name -> URLs, in the order of the text.
 */
object TxtSubscribe {

    @JvmStatic
    fun parse(map: LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>>, text: String?) {
        if (text.isNullOrBlank()) return
        var group: LinkedHashMap<String, ArrayList<String>>? = null
        // Splits on "\n" only. A trailing "\r" is removed by trim.
        for (raw in text.split("\n")) {
            val line = raw.trim()
            // Lines without a comma are skipped.
            if (line.isEmpty() || !line.contains(",")) continue
            val split = line.split(",", limit = 2)
            val name = split[0].trim()
            val value = split[1].trim()
            // Matched without regard to case.
            if (value.contains("#genre#", true)) {
                // getOrPut merges a repeated group name into the earlier group.
                group = map.getOrPut(name) { LinkedHashMap() }
                continue
            }
            // Channels listed before any group line go to an unnamed group.
            val current = group ?: map.getOrPut("") { LinkedHashMap() }.also { group = it }
            // A channel listed twice in one group collects the URLs of both lines.
            val urls = current.getOrPut(name) { ArrayList() }
            value.split("#").map { it.trim() }.filter { it.isNotEmpty() }.forEach {
                // Duplicate URLs are kept once, in first-seen order.
                if (!urls.contains(it)) urls.add(it)
            }
        }
    }

    /**
     * The parsed list in the JSON form LiveConfigUtil.loadLives reads:
     * [{"group": name, "channels": [{"name": name, "urls": [url, ...]}]}]. Groups without channels
     * are left out.
     */
    @JvmStatic
    fun live2JsonArray(map: LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>>): JsonArray {
        val groups = JsonArray()
        for ((groupName, channels) in map) {
            // A group line followed by no channel lines would give an empty group.
            if (channels.isEmpty()) continue
            val channelArray = JsonArray()
            for ((channelName, urls) in channels) {
                val channel = JsonObject()
                channel.addProperty("name", channelName)
                val urlArray = JsonArray()
                urls.forEach { urlArray.add(it) }
                channel.add("urls", urlArray)
                channelArray.add(channel)
            }
            val group = JsonObject()
            group.addProperty("group", groupName)
            group.add("channels", channelArray)
            groups.add(group)
        }
        return groups
    }
}
