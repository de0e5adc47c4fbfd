/*
 * Gson type token so JSON deserializes into List<SourceConfigEntity>.
 */
package org.evvovo.v5.utils.source.tvbox

import com.google.gson.reflect.TypeToken

import org.evvovo.v5.entity.SourceConfigEntity

class LiveConfigUtilCheckStableSourceChannelConfigsClosure : TypeToken<List<SourceConfigEntity>>()
