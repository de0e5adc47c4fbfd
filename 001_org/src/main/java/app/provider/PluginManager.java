package app.provider;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's registry of loaded plugins, by package name.
 */
public class PluginManager {

    private final Map<String, LoadedPlugin> plugins = new HashMap<>();

    public void addPlugin(LoadedPlugin plugin) {
        // Keyed by package name: adding a plugin for a package already held replaces the earlier
        // one.
        plugins.put(plugin.packageName, plugin);
    }

    /** The plugin loaded for the package, or null when none is. */
    public LoadedPlugin getPlugin(String packageName) {
        return plugins.get(packageName);
    }
}
