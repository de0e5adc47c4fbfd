package net.lorravik.tools.base.common.cache;

/** Stand-in for the lorravik video-ad SDK (not served): a model its cache stores as text under a key, for a time. */
public interface CacheableModel {
  boolean deserialize(String json);

  String getCacheKey();

  long getValidCacheTime_ms();

  String serialize();
}
