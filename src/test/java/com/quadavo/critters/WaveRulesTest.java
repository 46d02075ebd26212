/*
 * Checks how a level's waves and lives run. Removing each critter as it spawns must step coral
 * reef easy through waves 1 to 5 and then complete it. Placing critters at the fruit in jelly bay
 * must take a life each time until the level is lost. Both tests set the barrier points to 0 and
 * expect a new wave or a lost life to refill them to 30.
 */
package com.quadavo.critters;

import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.DifficultyType;
import com.quadavo.critters.screens.GameEndScreen;
import com.quadavo.critters.screens.GameScreen;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** How waves count up to the end of a level, and how lives run out. */
public class WaveRulesTest extends GameHarness {

	@Test
	public void eachSpawnsPerWaveSpawnsStartAWaveWithFullPointsAndTheLastWaveCompletesTheLevel() throws Exception {
		// Coral reef, easy: 5 waves of 2 spawns, one critter each.
		playLevel("coralfish_button", DifficultyType.EASY);
		List<Integer> waves = new ArrayList<Integer>();
		run(() -> {
			waves.add(Global.waves);
			int spawns = 0;
			for (int i = 0; i < 2000 && screen() instanceof GameScreen; i++) {
				for (Fish fish : fishes()) {
					// Each critter is removed silently as soon as it appears, and counted as one
					// spawn.
					fish.destroySilent();
					spawns++;
				}
				frames(1, 0.1f);
				if (Global.waves != waves.get(waves.size() - 1)) {
					waves.add(Global.waves);
					// Wave n must start after 2*(n-1) spawns: wave 2 after 2, wave 5 after 8.
					assertEquals("wave " + Global.waves + " after " + spawns + " spawns", 2 * (Global.waves - 1), spawns);
					assertEquals("a new wave refills the points", 30, Global.barrierManager.getBarrierPoints(), 0.001f);
					Global.barrierManager.setBarrierPoints(0);
				}
			}
		});
		assertEquals(Arrays.asList(1, 2, 3, 4, 5), waves);
		assertTrue(Global.isComplete());
		assertTrue(screen() instanceof GameEndScreen);
		assertNotNull(call(() -> label("Congratulations")));
	}

	@Test
	public void eachCritterAtTheFruitCostsALifeAndTheLastLosesTheLevel() throws Exception {
		playLevel("jelly_button", DifficultyType.EASY);
		run(() -> {
			for (int lives = 2; lives >= 0; lives--) {
				Global.barrierManager.setBarrierPoints(0);
				// One update with a critter at 0.3, 0 must take exactly one life and remove that
				// critter, so lives go 2, 1, 0.
				Fish fish = critterAt(0.3f, 0);
				Global.worldController.update(0.016f);
				assertEquals(lives, Global.getLives());
				assertFalse(fishes().contains(fish, true));
				assertEquals("a lost life refills the points", 30, Global.barrierManager.getBarrierPoints(), 0.001f);
			}
			assertTrue(Global.gameOver());
			frames(1, 0.016f);
			assertTrue(screen() instanceof GameEndScreen);
			assertNotNull(label("You Lost"));
		});
	}
}
