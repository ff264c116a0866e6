// Stand-in for the server's API (Bukkit): a plug-in the server has loaded.
package org.bukkit.plugin;

public interface Plugin {
}
