package org.evvovo.v4.utils;

import java.util.List;

import org.evvovo.user.UserSp;
import org.evvovo.v3.model.BlockConfigItem;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.bean.RecommendGroupEntity;
import org.evvovo.v4.bean.VideoLiveEntity;
import org.melvetor.danmaku.helper.CommonCache;

public class BlockHelper {

    /**
     * Synchronized on the class, while the instance methods lock the singleton, so the two do not
     * block each other.
     */
    public static synchronized void blockReplce(RecommendGroupEntity content) {

        if (content == null) {
            return;

        } else if (content.hasBlock()) {
            // A blocked group loses all its contents, so the parsers that call this produce no
            // rows for it.
            content.contents = null;
            return;
        }

        if (content.contents != null) {
            // The loop runs backward so that remove(i) only shifts entries that have already been
            // visited.
            for (int i = content.contents.size() - 1; i >= 0; i--) {

                BaseVideoInfo info = content.contents.get(i);

                // Only channel entries are checked. Hidden channels are removed, and blocked
                // channels are replaced in place by their block video.
                if (info.isChannel()) {

                    VideoLiveEntity channel = info.getChannelEntity();

                    if (channel.isHiddenList()) {
                        content.contents.remove(i);
                    } else if (channel.hasBlock()) {
                        content.contents.set(i, channel.getBlockVideo());
                    }
                }
            }
        }
    }

    private static final BlockHelper ourInstance = new BlockHelper();

    public static BlockHelper getInstance() {
        return ourInstance;
    }

    private BlockHelper() {
    }


    public synchronized boolean hasBlock(int tv_id) {
        return CommonCache.copyrightControl.getFitConditionItem(tv_id) != null;
    }

    public synchronized boolean isStaticFrame(int tv_id) {
        BlockConfigItem config = CommonCache.copyrightControl.getFitConditionItem(tv_id);

        // Without a matching config this is false even for a block user. With one, either the YES
        // flag or a block user is enough.
        return config != null && ("YES".equals(config.getIfStaticFrame()) || UserSp.getInstance().getEntity().isBlockUser());
    }

    public synchronized boolean isHiddenList(int tv_id) {
        BlockConfigItem config = CommonCache.copyrightControl.getFitConditionItem(tv_id);
        return config != null && "YES".equals(config.getIfHiddenList());
    }

    public synchronized boolean isHiddenByAuditMode(int tv_id) {
        List<Integer> audit_mode_block_channel_conf = CommonCache.getAuditModeBlockChannelConf();
        if (audit_mode_block_channel_conf != null) {
            // The int is boxed, so contains compares by value. A null list means not hidden.
            return audit_mode_block_channel_conf.contains(tv_id);
        }
        return false;
    }

    public synchronized boolean isHiddenFav(int tv_id) {
        BlockConfigItem config = CommonCache.copyrightControl.getFitConditionItem(tv_id);
        return config != null && "YES".equals(config.getIfHiddenFav());
    }
}
