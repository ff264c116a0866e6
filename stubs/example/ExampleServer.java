// Example doing the server's part, in place of a server: it loads the plug-in that plugin.yml names
// as a server does at start, then fires the three events the plug-in handles for one player and
// prints that player's sidebar after each.
package example;

import io.github.bedwarsrel.BedwarsRel.Events.BedwarsPlayerLeaveEvent;
import io.github.bedwarsrel.BedwarsRel.Main;
import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {
	public static void main(String[] args) throws Exception {
		if (args.length != 7) {
			System.err.println("usage: <player> <kills> <deaths> <wins> <loses> <beds> <score>");
			System.exit(2);
		}
		load();
		Player player = new Player(args[0]);
		PlayerStatistic ps = Main.getInstance().getPlayerStatisticManager().getStatistic(player);
		ps.setKills(Integer.parseInt(args[1]));
		ps.setDeaths(Integer.parseInt(args[2]));
		ps.setWins(Integer.parseInt(args[3]));
		ps.setLoses(Integer.parseInt(args[4]));
		ps.setDestroyedBeds(Integer.parseInt(args[5]));
		ps.setScore(Integer.parseInt(args[6]));
		for (Event event : List.of(new PlayerJoinEvent(player), new PlayerChangedWorldEvent(player),
				new BedwarsPlayerLeaveEvent(player))) {
			Bukkit.getServer().getPluginManager().callEvent(event);
			System.out.println("After " + event.getClass().getSimpleName() + ", " + player.getName() + " sees:");
			List<String> sidebar = sidebar(player);
			if (sidebar.isEmpty()) {
				System.out.println("  no sidebar");
			}
			sidebar.forEach(line -> System.out.println("  " + line));
		}
	}

	/**
	 * Reads plugin.yml, creates the class its main names, gives it its data folder plugins/<name>
	 * under the working directory and enables it.
	 */
	public static JavaPlugin load() throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = ExampleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.init(name, new File("plugins", name));
		plugin.onEnable();
		return plugin;
	}

	/** The player's sidebar: its title, then each line with its score, top to bottom; empty if none. */
	public static List<String> sidebar(Player player) {
		Scoreboard sb = player.getScoreboard();
		Objective o = sb == null ? null : sb.getObjective(DisplaySlot.SIDEBAR);
		List<String> lines = new ArrayList<>();
		if (o != null) {
			lines.add(o.getDisplayName());
			sb.getEntries().stream().sorted(Comparator.comparingInt(e -> -o.getScore(e).getScore()))
					.forEach(e -> lines.add(e + "  " + o.getScore(e).getScore()));
		}
		return lines;
	}
}
