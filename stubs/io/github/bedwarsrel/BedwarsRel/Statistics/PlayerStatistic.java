// Stand-in for BedwarsRel: one player's Bedwars statistics.
package io.github.bedwarsrel.BedwarsRel.Statistics;

/**
 * Plain in-memory counters; getKD returns kills when deaths are zero, and getGames sums wins and
 * loses.
 */
public class PlayerStatistic {
	private int kills;
	private int deaths;
	private int wins;
	private int loses;
	private int destroyedBeds;
	private int score;

	public int getKills() {
		return kills;
	}

	public void setKills(int kills) {
		this.kills = kills;
	}

	public int getDeaths() {
		return deaths;
	}

	public void setDeaths(int deaths) {
		this.deaths = deaths;
	}

	public int getWins() {
		return wins;
	}

	public void setWins(int wins) {
		this.wins = wins;
	}

	public int getLoses() {
		return loses;
	}

	public void setLoses(int loses) {
		this.loses = loses;
	}

	public int getDestroyedBeds() {
		return destroyedBeds;
	}

	public void setDestroyedBeds(int destroyedBeds) {
		this.destroyedBeds = destroyedBeds;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/** Kills per death; the kills themselves when there are no deaths. */
	public double getKD() {
		return deaths == 0 ? kills : (double) kills / deaths;
	}

	public int getGames() {
		return wins + loses;
	}
}
