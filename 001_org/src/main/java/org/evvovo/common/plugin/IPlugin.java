/*
 * Contract for a plugin that takes a Context and supplies class-to-class mappings.
 */
package org.evvovo.common.plugin;

import android.content.Context;

import java.util.Map;

public interface IPlugin {

  void initPlugin(Context context);

  Map<Class<?>, Class<?>> loadPluginMapping();

}
