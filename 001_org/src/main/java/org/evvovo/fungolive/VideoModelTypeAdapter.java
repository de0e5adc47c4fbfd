/*
 * Gson deserializer that RxGsonConverterFactory receives for BaseVideoInfo in initFirst. It reads
 * the "contentType" field and parses the same JSON again as the matching subclass. A missing,
 * non-primitive or unknown value yields a plain BaseVideoInfo.
 */
package org.evvovo.fungolive;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.evvovo.common.utils.GsonManager;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.bean.VideoLiveEntity;
import org.evvovo.v4.bean.VideoShortEntity;
import org.evvovo.v4.bean.VideoSmallEntity;
import org.evvovo.v4.emum.VideoContentType;

public class VideoModelTypeAdapter implements JsonDeserializer<BaseVideoInfo> {
    @Override
    public BaseVideoInfo deserialize(JsonElement json, Type typeOfT,
                                     JsonDeserializationContext
                                             context) throws JsonParseException {
        // Throws if the element is not a JSON object.
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement jobContenttype = jsonObject.get("contentType");
        // Null when the field is absent or is not a primitive, such as an object or JSON null,
        // which then falls through to the base type.
        String contentType = jobContenttype != null && jobContenttype.isJsonPrimitive()
                ? jobContenttype.getAsString() : null;
        // contentType is matched case-sensitively against the VideoContentType constant names.
        if (VideoContentType.live.name().equals(contentType)) {//直播
            // For example, "contentType":"live" yields a VideoLiveEntity, while "Live" fails the
            // case-sensitive match and yields a plain BaseVideoInfo.
            return GsonManager.getInstance().getGson().fromJson(json, VideoLiveEntity.class);
        } else if (VideoContentType.short_video.name().equals(contentType)) {//短视频
            return GsonManager.getInstance().getGson().fromJson(json, VideoShortEntity.class);
        } else if (VideoContentType.small_video.name().equals(contentType)) {//小视频
            return GsonManager.getInstance().getGson().fromJson(json, VideoSmallEntity.class);
        }
        return GsonManager.getInstance().getGson().fromJson(json, BaseVideoInfo.class);
    }
}
