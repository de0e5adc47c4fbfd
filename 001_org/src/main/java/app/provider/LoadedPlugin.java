package app.provider;

import android.content.Context;

/**
 * A plugin the host has loaded: its package name and the context its components run in.
 */
public class LoadedPlugin {

    public final String packageName;
    public final Context context;

    /**
     * Both fields are final, so a loaded plugin's name and context never change.
     */
    public LoadedPlugin(String packageName, Context context) {
        this.packageName = packageName;
        this.context = context;
    }
}
