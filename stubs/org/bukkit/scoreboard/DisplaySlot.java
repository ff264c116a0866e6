// Stand-in for the server's API (Bukkit): where on the screen an objective is shown.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
