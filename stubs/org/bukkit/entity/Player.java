// Stand-in for the server's API (Bukkit): a player, with a name and the scoreboard they see.
package org.bukkit.entity;

import org.bukkit.scoreboard.Scoreboard;

public class Player {
	private final String name;
	private Scoreboard scoreboard;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
