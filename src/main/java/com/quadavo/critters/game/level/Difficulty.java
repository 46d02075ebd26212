/*
 * Holds one level's settings as loaded from JSON: its name, background, barrier limits and one
 * LevelConfig for each of easy, normal and hard. setDifficulty chooses which of the three
 * getConfig returns.
 */
package com.quadavo.critters.game.level;

public class Difficulty {

	public DifficultyType difficultyType;
	public LevelConfig easy, normal, hard;
	public String levelName, background;
	public float barrierMinLength, barrierMaxLength;
	public float barrierPoints;

	public void setDifficulty(DifficultyType difficultyType) {
		this.difficultyType = difficultyType;
	}

	/**
	 * Call setDifficulty first, because a switch on a null enum throws NullPointerException.
	 */
	public LevelConfig getConfig() {
		LevelConfig config = null;
		switch (difficultyType) {
		case EASY:
			config = easy;
			break;
		case NORMAL:
			config = normal;
			break;
		case HARD:
			config = hard;
			break;
		}
		return config;
	}

	public float getBarrierMaxLength() {
		return barrierMaxLength;
	}

	public float getBarrierPoints() {
		return barrierPoints;
	}
}
