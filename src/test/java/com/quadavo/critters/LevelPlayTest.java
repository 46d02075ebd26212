/*
 * Plays each of the four menu levels on easy through one shared routine. The routine waits for a
 * critter to spawn, checks that it closes on the fruit, taps it with ripples until the score
 * rises, and then waits until a critter costs a life. The last test finishes and cleans up a blast
 * explosion, then destroys an urchin spike, and expects the pooled blast's texture to be disposed.
 */
package com.quadavo.critters;

import com.badlogic.gdx.graphics.Texture;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.fishes.UrchinSpike;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.DifficultyType;
import com.quadavo.critters.particlefx.Explosion;
import com.quadavo.critters.particlefx.ExplosionType;
import com.quadavo.critters.util.MathEx;
import org.junit.Test;

import static org.junit.Assert.*;

/** Play in each of the four levels the menu offers. */
public class LevelPlayTest extends GameHarness {

	private static void play(String levelButton) throws Exception {
		playLevel(levelButton, DifficultyType.EASY);
		run(() -> {
			assertEquals(3, Global.getLives());
			assertEquals(1, Global.waves);
			Fish fish = null;
			// Up to 100 frames of 0.05 s, 5 s of game time, for the first critter to appear.
			for (int i = 0; i < 100 && fish == null; i++) {
				frames(1, 0.05f);
				fish = fishes().size > 0 ? fishes().first() : null;
			}
			assertNotNull("critters spawn", fish);

			// The distance to the fruit is taken before and after five frames, and it must shrink.
			float distance = MathEx.getDistance(fish.getPosition(), Global.worldController.levelManager.getOrganism().getPosition());
			frames(5, 0.05f);
			assertTrue("critters swim at the fruit", MathEx.getDistance(fish.getPosition(),
					Global.worldController.levelManager.getOrganism().getPosition()) < distance);

			int score = Global.score;
			// A knocked-out critter goes back to its pool and is reset, so the score tells.
			for (int i = 0; i < 6 && Global.score == score; i++) {
				tapWorld(fish.getPosition());
				frames(4, 0.05f);
			}
			assertTrue("a ripple knocks the critter out for score", Global.score > score);
			assertTrue(Global.uiManager.scoreIndicator.getItems().size > 0);

			// Up to 600 frames, 30 s of game time, for the first lost life.
			for (int i = 0; i < 600 && Global.getLives() == 3; i++) {
				frames(1, 0.05f);
			}
			assertEquals("a critter that reaches the fruit costs a life", 2, Global.getLives());
		});
	}

	@Test
	public void coralReef() throws Exception {
		play("coralfish_button");
	}

	@Test
	public void urchinHabitat() throws Exception {
		play("urchin_button");
	}

	@Test
	public void tropicalMarine() throws Exception {
		play("pufferfish_button");
	}

	@Test
	public void jellyBay() throws Exception {
		play("jelly_button");
	}

	@Test
	public void aSpikeTakingBackAKnockOutsExplosionFreesTheBlastItReplaces() throws Exception {
		playLevel("urchin_button", DifficultyType.EASY);
		run(() -> {
			Global.pause();
			// The blast is started and stepped in updates of 0.05 s until complete, then cleaned
			// up, all before the spike is destroyed.
			Explosion blast = (Explosion) Global.particleManager.addExplosion(critterAt(2, 2));
			blast.setExplosionType(ExplosionType.BLAST);
			blast.start();
			Texture texture = blast.particleEffect.getEmitters().first().getSprite().getTexture();
			for (int i = 0; i < 100 && !blast.isComplete(); i++) {
				Global.particleManager.update(0.05f);
			}
			Global.particleManager.cleanUp();

			UrchinSpike spike = new UrchinSpike();
			spike.setPosition(1, 1);
			spike.destroy();
			// In libGDX, Texture.dispose sets the handle to 0, so 0 shows the blast's texture was
			// disposed.
			assertEquals("the pooled blast's texture is freed", 0, texture.getTextureObjectHandle());
		});
	}
}
