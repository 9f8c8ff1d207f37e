// Stand-in for the Bukkit 1.8 API (see README.md): only the members EnchantBox calls, not Bukkit's code.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {

	PluginManager getPluginManager();
}
