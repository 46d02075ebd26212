/*
 * Tuning values for one difficulty of a level: spawn count and timing, waves, fish speed and its
 * per-wave increase, increase factor, barrier points, and leaderboard and achievement IDs.
 */
package com.quadavo.critters.game.level;

public class LevelConfig {
	public int spawnCount;
	public int waves;
	public int spawnsPerWave;
	public float spawnTime;
	public float velocity;
	public float barrierPoints;
	public String achievementID;
	public String leaderBoardID;
	public String name;
	public float velocityIncrease;
	public float increaseFactor;

	/**
	 * Returns a field-by-field copy, so a caller can change the numbers without touching the
	 * loaded config; the String fields point to the same string objects.
	 */
	public LevelConfig geConfigCopy() {
		LevelConfig config = new LevelConfig();
		config.spawnCount = this.spawnCount;
		config.spawnTime = this.spawnTime;
		config.waves = this.waves;
		config.velocity = this.velocity;
		config.spawnsPerWave = this.spawnsPerWave;
		config.barrierPoints = this.barrierPoints;
		config.velocityIncrease = this.velocityIncrease;
		config.increaseFactor = this.increaseFactor;
		config.name = this.name;
		config.leaderBoardID = this.leaderBoardID;
		config.achievementID = this.achievementID;
		return config;
	}

}
