package app.provider;

import android.content.ContentProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Plugin content providers created by ProviderLoader in the other modes, by authority.
 */
public final class ProviderRegistry {

    /**
     * Kept apart from ProviderCache; a later put for an authority replaces the earlier provider.
     */
    public static final Map<String, ContentProvider> providers = new HashMap<>();

    private ProviderRegistry() {
    }
}
