/*
 * Runs on a worker thread as a Callable. It builds the product info URL from the settings plus the
 * product id and type, and returns the JSON part of the response.
 */
package com.qq.e.v2.plugin.report.applink;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.util.StringUtil;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Fetches an app product's name and icon from the product info URL (setting "productInfoUrl"). */
final class ProductInfoTask implements Callable<JSONObject> {
  private final String productId;
  private final int productType;

  ProductInfoTask(String productId, int productType) {
    this.productId = productId;
    this.productType = productType;
  }

  @Override
  public JSONObject call() {
    String url = GDTADManager.getInstance().getSM().getString("productInfoUrl");
    // With no configured URL or no product id, no request is made and the result is null.
    if (StringUtil.isEmpty(url) || StringUtil.isEmpty(productId)) {
      return null;
    }
    // For id "42" and type 1, the query gains productid=42 and then producttype=1.
    url = PluginHelper.appendQuery(url, "productid", productId);
    url = PluginHelper.appendQuery(url, "producttype", String.valueOf(productType));
    return DeeplinkParser.fetchResponse(url, 4000L, null).second;
  }
}
