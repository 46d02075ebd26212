/*
 * Loads every difficulty of the four levels the menu offers. For each config it checks the level
 * name, the lowercase difficulty name, positive spawn and wave counts, and more than three barrier
 * points. It also checks that no leaderboard or achievement id repeats among all twelve configs.
 */
package com.quadavo.critters;

import com.quadavo.critters.game.level.Difficulty;
import com.quadavo.critters.game.level.DifficultyType;
import com.quadavo.critters.game.level.LevelConfig;
import com.quadavo.critters.game.level.LevelLoader;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;

public class LevelLoaderTest extends GameHarness {

	@Test
	public void eachOfferedLevelReadsItsThreeDifficultiesWithTheirOwnIds() {
		Set<String> ids = new HashSet<String>();
		for (String level : new String[] {"coralreef", "urchinhabitat", "tropicalmarine", "jellybay"}) {
			for (DifficultyType type : DifficultyType.values()) {
				Difficulty difficulty = new LevelLoader(level).getConfig(type);
				LevelConfig config = difficulty.getConfig();
				assertEquals(level, difficulty.levelName);
				assertEquals(type.name().toLowerCase(), config.name);
				assertTrue(difficulty.getBarrierPoints() > 3);
				assertTrue(config.spawnsPerWave > 0 && config.waves > 0 && config.spawnCount > 0);
				// Set.add returns false on a repeat, so any id shared between configs, or between
				// a leaderboard and an achievement, fails the test.
				assertTrue(ids.add(config.leaderBoardID) && ids.add(config.achievementID));
			}
		}
	}
}
