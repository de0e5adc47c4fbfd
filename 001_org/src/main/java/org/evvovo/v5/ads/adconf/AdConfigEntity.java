/*
 * Response body for ad configuration, mapping each string key to a list of AdsConfItem entries,
 * alongside the BaseResponse fields.
 */
package org.evvovo.v5.ads.adconf;

import java.util.HashMap;
import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.v3.model.AdsConfItem;

/**
 * 广告配置
 */
public class AdConfigEntity extends BaseResponse {
    public HashMap<String, List<AdsConfItem>> data;
}
