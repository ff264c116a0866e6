// Stand-in for BedwarsRel, the plug-in that runs Bedwars games and keeps each player's statistics.
package io.github.bedwarsrel.BedwarsRel;

import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatisticManager;

public class Main {
	private static final Main instance = new Main();
	private final PlayerStatisticManager playerStatisticManager = new PlayerStatisticManager();

	public static Main getInstance() {
		return instance;
	}

	public PlayerStatisticManager getPlayerStatisticManager() {
		return playerStatisticManager;
	}
}
