/*
 * Tests the plug-in's scoreboard behaviour from end to end. The plug-in is loaded and enabled once
 * for all tests. Each test writes its own config.yml into the data folder and reloads it, sets a
 * player's Bedwars statistics and fires player events through the plugin manager. It then compares
 * the sidebar read back from the player's scoreboard. The handlers and statistics live in static
 * singletons shared by every test, so each test writes the whole config it needs rather than
 * relying on test order.
 */
package pw.jalvario.BwBoard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import example.ExampleServer;
import io.github.bedwarsrel.BedwarsRel.Events.BedwarsPlayerLeaveEvent;
import io.github.bedwarsrel.BedwarsRel.Main;
import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loads the plug-in once, as the server does, and drives it by events through the plugin manager. */
class BwBoardTest {
	private static final Path CONFIG = Path.of("plugins", "BwBoard", "config.yml");
	private static JavaPlugin plugin;
	private static String configAfterStart;

	@BeforeAll
	static void start() throws Exception {
		// Removes a config.yml left by an earlier run, so the file read after enabling is one the
		// plug-in wrote itself; saveDefaultConfig copies only when no file exists.
		Files.deleteIfExists(CONFIG);
		plugin = ExampleServer.load();
		// Null when enabling wrote no config, which makes the first test's comparison with the
		// bundled file fail.
		configAfterStart = Files.exists(CONFIG) ? Files.readString(CONFIG) : null;
	}

	private static void configure(String yaml) throws IOException {
		Files.writeString(CONFIG, yaml);
		// JavaPlugin keeps the parsed config until reloadConfig, so without this the plug-in would
		// go on reading the previous test's config.
		plugin.reloadConfig();
	}

	private static Player player(int kills) {
		// A new Player each time gets its own zeroed statistics record, since the manager keys
		// records by Player, which does not override equals.
		Player p = new Player("Steve");
		Main.getInstance().getPlayerStatisticManager().getStatistic(p).setKills(kills);
		return p;
	}

	private static List<String> fire(Event event, Player p) {
		// callEvent runs the matching handlers before returning, so the sidebar read next already
		// shows their result.
		Bukkit.getServer().getPluginManager().callEvent(event);
		return ExampleServer.sidebar(p);
	}

	private static List<Event> allEvents(Player p) {
		return List.of(new PlayerJoinEvent(p), new PlayerChangedWorldEvent(p), new BedwarsPlayerLeaveEvent(p));
	}

	private static final String BOARD = "BwBoard: {enable: true, Title: Board}\n"
			+ "15: {enable: true, Msg: 'Kills %bw_kills%'}\n3: {enable: true, Msg: Site}\n";

	@Test
	void enableWritesTheBundledConfigOnceAndTheBoardShowsAnEditedOne() throws Exception {
		try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			assertEquals(new String(bundled.readAllBytes(), StandardCharsets.UTF_8), configAfterStart);
		}
		Files.writeString(CONFIG, "BwBoard: {enable: true, Title: Edited}\n");
		// The edited file must survive this call, because saveDefaultConfig leaves an existing
		// config.yml in place.
		plugin.saveDefaultConfig();
		plugin.reloadConfig();
		Player p = player(0);
		assertEquals(List.of("Edited"), fire(new PlayerJoinEvent(p), p));
	}

	@Test
	void joinDrawsTheSidebar() throws Exception {
		configure(BOARD);
		Player p = player(12);
		// Kills 12 fills %bw_kills%, giving "Kills 12" with score 15.
		assertEquals(List.of("Board", "Kills 12  15", "Site  3"), fire(new PlayerJoinEvent(p), p));
	}

	@Test
	void worldChangeRedrawsWithCurrentStatistics() throws Exception {
		configure(BOARD);
		Player p = player(1);
		fire(new PlayerJoinEvent(p), p);
		// Kills change only after the join, so the expected "Kills 5" shows that the later event
		// rereads statistics instead of keeping the text drawn on join.
		Main.getInstance().getPlayerStatisticManager().getStatistic(p).setKills(5);
		assertEquals(List.of("Board", "Kills 5  15", "Site  3"), fire(new PlayerChangedWorldEvent(p), p));
	}

	@Test
	void leavingABedwarsGameRedrawsWithCurrentStatistics() throws Exception {
		configure(BOARD);
		Player p = player(1);
		fire(new PlayerJoinEvent(p), p);
		Main.getInstance().getPlayerStatisticManager().getStatistic(p).setKills(7);
		assertEquals(List.of("Board", "Kills 7  15", "Site  3"), fire(new BedwarsPlayerLeaveEvent(p), p));
	}

	@Test
	void boardDisabledOrUnsetLeavesTheScoreboardAlone() throws Exception {
		// Both a false flag and a missing one must read as off.
		for (String yaml : List.of("BwBoard: {enable: false, Title: Board}\n15: {enable: true, Msg: a}\n",
				"BwBoard: {Title: Board}\n15: {enable: true, Msg: a}\n")) {
			configure(yaml);
			Player p = player(0);
			for (Event event : allEvents(p)) {
				assertEquals(List.of(), fire(event, p));
				// The scoreboard stays null, so the plug-in must not even assign an empty one.
				assertNull(p.getScoreboard());
			}
		}
	}

	@Test
	void lineDisabledOrUnsetIsHiddenAndTheOthersKeepTheirScores() throws Exception {
		configure("BwBoard: {enable: true, Title: Board}\n15: {enable: true, Msg: top}\n"
				+ "14: {enable: false, Msg: off}\n13: {Msg: unset}\n1: {enable: true, Msg: bottom}\n");
		Player p = player(0);
		for (Event event : allEvents(p)) {
			assertEquals(List.of("Board", "top  15", "bottom  1"), fire(event, p));
		}
	}

	@Test
	void everyLineConvertsColoursAndFillsEachPlaceholderFromItsOwnStatistic() throws Exception {
		StringBuilder yaml = new StringBuilder("BwBoard: {enable: true, Title: '&aBoard&'}\n");
		List<String> expected = new ArrayList<>(List.of("§aBoard§"));
		for (int n = 15; n >= 1; n--) {
			yaml.append(n).append(": {enable: true, Msg: '&").append(n).append(" %bw_kills% %bw_deaths% %bw_kd%"
					+ " %bw_wins% %bw_loses% %bw_games% %bw_beds% %bw_score%'}\n");
			// Kills 7 and deaths 2 give KD 3.5, and wins 11 plus loses 13 give 24 games; "&15"
			// becomes "§15", and the title's trailing "&" converts too.
			expected.add("§" + n + " 7 2 3.5 11 13 24 5 150  " + n);
		}
		configure(yaml.toString());
		Player p = player(7);
		PlayerStatistic ps = Main.getInstance().getPlayerStatisticManager().getStatistic(p);
		ps.setDeaths(2);
		ps.setWins(11);
		ps.setLoses(13);
		ps.setDestroyedBeds(5);
		ps.setScore(150);
		// Each of the three events must produce the identical sidebar.
		for (Event event : allEvents(p)) {
			assertEquals(expected, fire(event, p));
		}
	}
}
