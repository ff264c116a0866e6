/*
 * Builds a per-player sidebar scoreboard of BedwarsRel statistics from this plugin's
 * configuration. onEnable registers the plugin as its own event listener and loads config.yml.
 * Three handlers fire on server join, world change and leaving a Bedwars game, and each runs the
 * same routine. That routine reads the player's statistic object once, creates a fresh scoreboard
 * and objective, and adds up to fifteen configured lines. Each line is numbered 15 down to 1, has
 * color codes converted and has %bw_*% placeholders replaced with that player's numbers. No state
 * is kept between events; each event rebuilds the whole board from current config and statistics.
 */
package pw.jalvario.BwBoard;

import io.github.bedwarsrel.BedwarsRel.Events.BedwarsPlayerLeaveEvent;
import io.github.bedwarsrel.BedwarsRel.Main;
import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class BwBoard extends JavaPlugin implements Listener {
	/**
	 * Runs once when the plugin is enabled; listener registration and config loading both happen
	 * here, so the handlers below only see configuration after this method has run.
	 */
	public void onEnable() {
		// Passes this object twice: once as the Listener holding the @EventHandler methods and
		// once as the owning plugin, so the handlers are unregistered together with the plugin.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		getLogger().info("注册监听器成功!");
		// Writes the bundled config.yml into the plugin folder only when no file exists there yet,
		// so an edited file is never overwritten.
		saveDefaultConfig();
		getLogger().info("保存默认配置成功!");
		// Re-reads config.yml from disk so getConfig() reflects the file just saved or the one
		// already present.
		reloadConfig();
		getLogger().info("载入配置成功!");
		getLogger().info("插件加载成功!");
	}

	/**
	 * On server join, shows the sidebar built from the player's current Bedwars statistics. The
	 * board is a snapshot: values are read once here and do not change until another of the three
	 * events rebuilds it.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// A brand-new scoreboard per call, so the player gets a board of their own rather than the
		// shared main one. It is created before the enable check and simply dropped when the
		// feature is off.
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		// getBoolean returns false for a missing key, so the board is only installed when
		// BwBoard.enable is present and true; otherwise the player keeps whatever scoreboard they
		// already had.
		if (getConfig().getBoolean("BwBoard.enable")) {
			// Fetched once and reused for every line, so all placeholders on one board come from
			// the same statistic object.
			PlayerStatistic ps = Main.getInstance().getPlayerStatisticManager().getStatistic(p);
			// The board is attached before it is filled. This is allowed because Bukkit
			// scoreboards are live objects: scores set afterwards still appear for the player.
			p.setScoreboard(sb);
			// The name only has to be unique within this scoreboard, which is always fresh here,
			// so registering "BwBoard" cannot collide. The "dummy" criterion means the server
			// never changes these scores; only the setScore calls below do.
			Objective o = sb.registerNewObjective("BwBoard", "dummy");
			// Replaces every '&' with '§' so that config color codes such as "&a" become Minecraft
			// formatting codes ("&aBedwars" becomes "§aBedwars").
			o.setDisplayName(getConfig().getString("BwBoard.Title").replaceAll("&", "§"));
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
			// Each of the fifteen lines is switched on separately by "<n>.enable"; a disabled or
			// missing key leaves that slot out, and the remaining lines close up without a gap.
			if (getConfig().getBoolean("15.enable")) {
				// The entry text is built by first converting '&' to '§' and then replacing each
				// placeholder with the matching statistic as text. For example, "&eKills:
				// %bw_kills%" with 12 kills becomes "§eKills: 12". Placeholders not listed here
				// stay in the text unchanged. replaceAll treats its first argument as a regex;
				// none of these patterns contain special characters.
				Score s15 = o.getScore(getConfig().getString("15.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				// The number controls only ordering in the sidebar, not what is shown as text;
				// using the slot number keeps the configured order.
				s15.setScore(15);
			}
			// Scores are keyed by entry text. If two enabled lines render to identical text, they
			// share one entry, and the later call, which sets the lower number, wins. For example,
			// if 15 and 14 both render "§7", a single row remains at score 14.
			if (getConfig().getBoolean("14.enable")) {
				Score s14 = o.getScore(getConfig().getString("14.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s14.setScore(14);
			}
			// Same pattern for slot 13: the line is shown only if "13.enable" is true, and its
			// text comes from "13.Msg".
			if (getConfig().getBoolean("13.enable")) {
				Score s13 = o.getScore(getConfig().getString("13.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s13.setScore(13);
			}
			// Slot 12 follows the same rule; its number 12 sorts it directly below slot 13 when
			// both are present.
			if (getConfig().getBoolean("12.enable")) {
				Score s12 = o.getScore(getConfig().getString("12.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s12.setScore(12);
			}
			// Slot 11: enabled by "11.enable", with the same color-code and placeholder
			// substitution applied to "11.Msg".
			if (getConfig().getBoolean("11.enable")) {
				Score s11 = o.getScore(getConfig().getString("11.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s11.setScore(11);
			}
			// Slot 10: enabled by "10.enable", with text from "10.Msg".
			if (getConfig().getBoolean("10.enable")) {
				Score s10 = o.getScore(getConfig().getString("10.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s10.setScore(10);
			}
			// Slot 9: enabled by "9.enable", with text from "9.Msg".
			if (getConfig().getBoolean("9.enable")) {
				Score s9 = o.getScore(getConfig().getString("9.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s9.setScore(9);
			}
			// Slot 8: enabled by "8.enable", with text from "8.Msg".
			if (getConfig().getBoolean("8.enable")) {
				Score s8 = o.getScore(getConfig().getString("8.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s8.setScore(8);
			}
			// Slot 7: enabled by "7.enable", with text from "7.Msg".
			if (getConfig().getBoolean("7.enable")) {
				Score s7 = o.getScore(getConfig().getString("7.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s7.setScore(7);
			}
			// Slot 6: enabled by "6.enable", with text from "6.Msg".
			if (getConfig().getBoolean("6.enable")) {
				Score s6 = o.getScore(getConfig().getString("6.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s6.setScore(6);
			}
			// Slot 5: enabled by "5.enable", with text from "5.Msg".
			if (getConfig().getBoolean("5.enable")) {
				Score s5 = o.getScore(getConfig().getString("5.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s5.setScore(5);
			}
			// Slot 4: enabled by "4.enable", with text from "4.Msg".
			if (getConfig().getBoolean("4.enable")) {
				Score s4 = o.getScore(getConfig().getString("4.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s4.setScore(4);
			}
			// Slot 3: enabled by "3.enable", with text from "3.Msg".
			if (getConfig().getBoolean("3.enable")) {
				Score s3 = o.getScore(getConfig().getString("3.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s3.setScore(3);
			}
			// Slot 2: enabled by "2.enable", with text from "2.Msg".
			if (getConfig().getBoolean("2.enable")) {
				Score s2 = o.getScore(getConfig().getString("2.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s2.setScore(2);
			}
			// Slot 1 is the lowest score and therefore the bottom row of the sidebar when shown.
			if (getConfig().getBoolean("1.enable")) {
				Score s1 = o.getScore(getConfig().getString("1.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s1.setScore(1);
			}
		}
	}

	/**
	 * Rebuilds the board whenever the player moves to another world, using the same steps and
	 * config keys as the join handler. Any edit to the line layout has to be repeated here and in
	 * the leave handler to keep the three boards identical.
	 */
	@EventHandler
	public void onWorldChanged(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		// A new board replaces the previous one instead of updating it, so lines removed from the
		// config or changed statistics are reflected without clearing old entries.
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		// Checked on every world change, so the enable flag as currently loaded decides whether
		// the board is replaced.
		if (getConfig().getBoolean("BwBoard.enable")) {
			// Read after the world change, so the values shown are whatever the statistic object
			// holds at that moment.
			PlayerStatistic ps = Main.getInstance().getPlayerStatisticManager().getStatistic(p);
			p.setScoreboard(sb);
			// Safe to register under the same name as before because this is a new scoreboard, not
			// the one built on join.
			Objective o = sb.registerNewObjective("BwBoard", "dummy");
			// Title text comes from BwBoard.Title with '&' codes turned into '§'.
			o.setDisplayName(getConfig().getString("BwBoard.Title").replaceAll("&", "§"));
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
			// Slots are again processed from 15 down to 1, each gated by its own "<n>.enable"
			// flag.
			if (getConfig().getBoolean("15.enable")) {
				// Same substitution chain as on join; for example, "%bw_wins%/%bw_games%" with 3
				// wins in 10 games becomes "3/10".
				Score s15 = o.getScore(getConfig().getString("15.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				// Score 15 keeps this row at the top of the sidebar.
				s15.setScore(15);
			}
			if (getConfig().getBoolean("14.enable")) {
				Score s14 = o.getScore(getConfig().getString("14.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s14.setScore(14);
			}
			if (getConfig().getBoolean("13.enable")) {
				Score s13 = o.getScore(getConfig().getString("13.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s13.setScore(13);
			}
			if (getConfig().getBoolean("12.enable")) {
				Score s12 = o.getScore(getConfig().getString("12.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s12.setScore(12);
			}
			if (getConfig().getBoolean("11.enable")) {
				Score s11 = o.getScore(getConfig().getString("11.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s11.setScore(11);
			}
			if (getConfig().getBoolean("10.enable")) {
				Score s10 = o.getScore(getConfig().getString("10.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s10.setScore(10);
			}
			// Slots from 9 downward repeat the same gate-and-substitute step with their own keys.
			if (getConfig().getBoolean("9.enable")) {
				Score s9 = o.getScore(getConfig().getString("9.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s9.setScore(9);
			}
			if (getConfig().getBoolean("8.enable")) {
				Score s8 = o.getScore(getConfig().getString("8.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s8.setScore(8);
			}
			if (getConfig().getBoolean("7.enable")) {
				Score s7 = o.getScore(getConfig().getString("7.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s7.setScore(7);
			}
			if (getConfig().getBoolean("6.enable")) {
				Score s6 = o.getScore(getConfig().getString("6.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s6.setScore(6);
			}
			if (getConfig().getBoolean("5.enable")) {
				Score s5 = o.getScore(getConfig().getString("5.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s5.setScore(5);
			}
			if (getConfig().getBoolean("4.enable")) {
				Score s4 = o.getScore(getConfig().getString("4.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s4.setScore(4);
			}
			if (getConfig().getBoolean("3.enable")) {
				Score s3 = o.getScore(getConfig().getString("3.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s3.setScore(3);
			}
			if (getConfig().getBoolean("2.enable")) {
				Score s2 = o.getScore(getConfig().getString("2.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s2.setScore(2);
			}
			// Last slot; after it the board holds one row per enabled slot with distinct rendered
			// text.
			if (getConfig().getBoolean("1.enable")) {
				Score s1 = o.getScore(getConfig().getString("1.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s1.setScore(1);
			}
		}
	}

	/**
	 * Handles BedwarsRel's player-leave event by giving the player a freshly built board. It uses
	 * the same construction as the join and world-change handlers, so the values shown include
	 * anything the statistic object holds when this event is handled.
	 */
	@EventHandler
	public void onBedwarsPlayerLeaveEvent(BedwarsPlayerLeaveEvent e) {
		Player p = e.getPlayer();
		// Creating a new board here also discards whatever scoreboard the player had while in the
		// game, because setScoreboard below replaces it.
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		// If the feature is disabled, nothing is set, so the player keeps the scoreboard they
		// already have.
		if (getConfig().getBoolean("BwBoard.enable")) {
			// Looked up through BedwarsRel's singleton instance; this handler relies on that
			// plugin being loaded, since its event type and Main class come from it.
			PlayerStatistic ps = Main.getInstance().getPlayerStatisticManager().getStatistic(p);
			p.setScoreboard(sb);
			// The objective is tied to this new board only, so it does not affect boards given to
			// other players.
			Objective o = sb.registerNewObjective("BwBoard", "dummy");
			o.setDisplayName(getConfig().getString("BwBoard.Title").replaceAll("&", "§"));
			// Only one objective can occupy the sidebar slot of a board; this one takes it on the
			// fresh board.
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
			if (getConfig().getBoolean("15.enable")) {
				// Placeholder order does not affect the result, because no placeholder name
				// contains another, and the substituted numbers cannot form a placeholder.
				Score s15 = o.getScore(getConfig().getString("15.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				// Keeps the configured order: slot 15 sorts above every other slot.
				s15.setScore(15);
			}
			if (getConfig().getBoolean("14.enable")) {
				Score s14 = o.getScore(getConfig().getString("14.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s14.setScore(14);
			}
			if (getConfig().getBoolean("13.enable")) {
				Score s13 = o.getScore(getConfig().getString("13.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s13.setScore(13);
			}
			if (getConfig().getBoolean("12.enable")) {
				Score s12 = o.getScore(getConfig().getString("12.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s12.setScore(12);
			}
			if (getConfig().getBoolean("11.enable")) {
				Score s11 = o.getScore(getConfig().getString("11.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s11.setScore(11);
			}
			if (getConfig().getBoolean("10.enable")) {
				Score s10 = o.getScore(getConfig().getString("10.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s10.setScore(10);
			}
			// Slots 9 through 1 below follow the identical enable check and text building.
			if (getConfig().getBoolean("9.enable")) {
				Score s9 = o.getScore(getConfig().getString("9.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s9.setScore(9);
			}
			if (getConfig().getBoolean("8.enable")) {
				Score s8 = o.getScore(getConfig().getString("8.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s8.setScore(8);
			}
			if (getConfig().getBoolean("7.enable")) {
				Score s7 = o.getScore(getConfig().getString("7.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s7.setScore(7);
			}
			if (getConfig().getBoolean("6.enable")) {
				Score s6 = o.getScore(getConfig().getString("6.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s6.setScore(6);
			}
			if (getConfig().getBoolean("5.enable")) {
				Score s5 = o.getScore(getConfig().getString("5.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s5.setScore(5);
			}
			if (getConfig().getBoolean("4.enable")) {
				Score s4 = o.getScore(getConfig().getString("4.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s4.setScore(4);
			}
			if (getConfig().getBoolean("3.enable")) {
				Score s3 = o.getScore(getConfig().getString("3.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s3.setScore(3);
			}
			if (getConfig().getBoolean("2.enable")) {
				Score s2 = o.getScore(getConfig().getString("2.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				s2.setScore(2);
			}
			// Bottom slot; it renders only when "1.enable" is true, using "1.Msg".
			if (getConfig().getBoolean("1.enable")) {
				Score s1 = o.getScore(getConfig().getString("1.Msg").replaceAll("&", "§")
						.replaceAll("%bw_kills%", String.valueOf(ps.getKills()))
						.replaceAll("%bw_wins%", String.valueOf(ps.getWins()))
						.replaceAll("%bw_score%", String.valueOf(ps.getScore()))
						.replaceAll("%bw_kd%", String.valueOf(ps.getKD()))
						.replaceAll("%bw_games%", String.valueOf(ps.getGames()))
						.replaceAll("%bw_beds%", String.valueOf(ps.getDestroyedBeds()))
						.replaceAll("%bw_deaths%", String.valueOf(ps.getDeaths()))
						.replaceAll("%bw_loses%", String.valueOf(ps.getLoses())));
				// A score of 1 places this entry below all others, since every other slot number
				// is larger.
				s1.setScore(1);
			}
		}
	}
}
