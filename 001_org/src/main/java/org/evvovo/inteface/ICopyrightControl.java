package org.evvovo.inteface;

import org.evvovo.v3.model.BlockConfigItem;

public interface ICopyrightControl {
    BlockConfigItem getFitConditionItem(int tvid);
    boolean isBlockShow(int tvid);
    boolean isBlockSearch(int tvId);
    /**
     * Returns the jump URL, the Baidu mode, or "-1" for the channel list.
     */
    String isListToBaidu(BlockConfigItem item);
    String isSearchToBaidu(BlockConfigItem item);
}
