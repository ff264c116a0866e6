// Stand-in for BedwarsRel: a player has left a Bedwars game.
package io.github.bedwarsrel.BedwarsRel.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BedwarsPlayerLeaveEvent extends PlayerEvent {
	public BedwarsPlayerLeaveEvent(Player player) {
		super(player);
	}
}
