package app.provider;

import android.content.ContentProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Plugin content providers created by ProviderLoader in mode 0, by authority.
 */
public final class ProviderCache {

    /**
     * A plain HashMap with no locking; a later put for an authority replaces the earlier provider.
     */
    public static final Map<String, ContentProvider> providers = new HashMap<>();

    private ProviderCache() {
    }
}
