// Stand-in for BedwarsRel: keeps one statistic record for each player.
package io.github.bedwarsrel.BedwarsRel.Statistics;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class PlayerStatisticManager {
	private final Map<Player, PlayerStatistic> statistics = new HashMap<>();

	/** The player's statistics, the same record on every call, made on first use. */
	public PlayerStatistic getStatistic(Player player) {
		return statistics.computeIfAbsent(player, p -> new PlayerStatistic());
	}
}
