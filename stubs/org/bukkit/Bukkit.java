// Stand-in for the server's API (Bukkit): one server and its scoreboard manager, for this JVM.
package org.bukkit;

import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static final Server server = new Server();
	private static final ScoreboardManager scoreboardManager = new ScoreboardManager();

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}
}
