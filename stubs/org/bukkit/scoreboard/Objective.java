// Stand-in for the server's API (Bukkit): an objective, with a title, a display slot and a score
// for each entry.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Objective {
	private final Map<String, Score> scores = new LinkedHashMap<>();
	private String displayName = "";
	private DisplaySlot displaySlot;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot displaySlot) {
		this.displaySlot = displaySlot;
	}

	/** The entry's score, the same one on every call, made on first use. */
	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, e -> new Score());
	}

	Set<String> getEntries() {
		return scores.keySet();
	}
}
