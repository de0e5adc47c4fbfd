/*
 * Loads one plugin content provider when run, typically on another thread, as a Runnable. The
 * plugin is found through the "pkg" query parameter of the uri. The class named in the
 * ProviderInfo is instantiated and attached to that plugin's context. The result is put into a
 * shared static map keyed by authority, and mode picks which map. Any exception drops the provider
 * silently.
 */
package app.provider;

import android.content.ContentProvider;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Instantiates a plugin's content provider, attaches it to the plugin's context
 * and stores it under the given authority in one of two provider maps.
 */
public final class ProviderLoader implements Runnable {
    
    public final PluginManager manager;
    public final Uri uri;
    public final ProviderInfo info;
    /**
     * Mode 0 targets ProviderCache.providers, and every other value targets
     * ProviderRegistry.providers.
     */
    public final int mode;
    public final String authority;
    
    public ProviderLoader(PluginManager manager, Uri uri, ProviderInfo info, String authority, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.uri = uri;
        this.info = info;
        this.authority = authority;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    PluginManager manager = this.manager;
                    Uri uri = this.uri;
                    ProviderInfo info = this.info;
                    String authority = this.authority;
                    Map<String, ContentProvider> providers = ProviderCache.providers;
                    try {
                        // A missing parameter or unknown package that yields a null plugin makes
                        // plugin.context throw. The catch then absorbs it, so nothing is stored.
                        LoadedPlugin plugin = manager.getPlugin(uri.getQueryParameter("pkg"));
                        // The one-argument Class.forName resolves through this class's own loader.
                        // newInstance needs an accessible no-argument constructor.
                        ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                        // This runs before the put, so the map only receives providers already
                        // bound to the plugin's context. Android's attachInfo also triggers
                        // onCreate.
                        provider.attachInfo(plugin.context, info);
                        ((HashMap) ProviderCache.providers).put(authority, provider);
                    } catch (Exception ignored) {
                        // a provider that cannot be created is skipped
                    }
                    return;
                }
            // Same steps as case 0, differing only in the destination map. A second load under an
            // existing authority replaces the earlier entry.
            default:
                {
                    PluginManager manager = this.manager;
                    Uri uri = this.uri;
                    ProviderInfo info = this.info;
                    String authority = this.authority;
                    Map<String, ContentProvider> providers = ProviderRegistry.providers;
                    try {
                        LoadedPlugin plugin = manager.getPlugin(uri.getQueryParameter("pkg"));
                        ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                        provider.attachInfo(plugin.context, info);
                        ((HashMap) ProviderRegistry.providers).put(authority, provider);
                    } catch (Exception ignored) {
                        // a provider that cannot be created is skipped
                    }
                    return;
                }
        }
    }
}
