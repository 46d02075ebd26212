/*
 * Plays the easy coral reef level, paused, and drives the rewards through GameHarness.advance,
 * which moves Global.gameTime and the reward manager's clock but not the world. chainedKnockOuts
 * destroys gold fish 0.3 s apart to build power, fire() waits past a reward's delay, and the
 * reward that fired shows in the item counts of the indicators. The first test checks the order of
 * rewards; the second checks a chain that idles and a knock-out that comes late.
 */
package com.quadavo.critters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ScreenUtils;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.DifficultyType;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** Combo chaining and the rewards that 50 power fires, in turn. */
public class ComboRulesTest extends GameHarness {

	@Before
	public void playCoralReef() throws Exception {
		playLevel("coralfish_button", DifficultyType.EASY);
		// Paused, so the frames between steps leave the level's clocks alone.
		run(Global::pause);
	}

	/** Whether the water overlay draws anything over a black screen while the game runs. */
	private static boolean overlayDrawn() {
		// The game is resumed only for the draw, because the overlay draws while it runs, and
		// paused again afterwards so the frames between steps stay paused.
		Global.resume();
		SpriteBatch batch = new SpriteBatch();
		batch.setProjectionMatrix(Global.GUIcamera.combined);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		batch.begin();
		Global.uiManager.waterOverlay.renderUI(batch);
		batch.end();
		batch.dispose();
		Global.pause();
		// Reads the pixel at the centre of the 800-by-480 window; any nonzero red, green or blue
		// means something was drawn over the black.
		byte[] pixel = ScreenUtils.getFrameBufferPixels(400, 240, 1, 1, false);
		return pixel[0] != 0 || pixel[1] != 0 || pixel[2] != 0;
	}

	@Test
	public void rewardsFireInTurnOrbsSonicBoomLightningThenOrbsAgain() throws Exception {
		run(() -> {
			// The first knock-out opens the chain and the 51 after it make 17 groups of three, so
			// 17 × 3 = 51 power, past 50.
			chainedKnockOuts(52);
			fire();
			assertEquals(3, Global.uiManager.magicOrbIndicator.getItems().size);
			assertEquals(0, Global.uiManager.sonicBoomIndicator.getItems().size);
			advance(7);

			chainedKnockOuts(52);
			fire();
			assertEquals("the sonic boom", 1, Global.uiManager.sonicBoomIndicator.getItems().size);
			assertFalse(Global.isOverLayed());
			// The sonic boom is followed by a real knock-out near the fruit, made by running the
			// world.
			struckDown();
			advance(3);

			chainedKnockOuts(52);
			fire();
			assertTrue("the lightning lays the water overlay", Global.isOverLayed() && overlayDrawn());
			struckDown();
			advance(6);
			// After 6 s both the flag and the centre pixel show no overlay.
			assertFalse("and lifts it when the strike ends", Global.isOverLayed() || overlayDrawn());

			int orbs = Global.uiManager.magicOrbIndicator.getItems().size;
			chainedKnockOuts(52);
			fire();
			assertEquals("then the orbs again", orbs + 3, Global.uiManager.magicOrbIndicator.getItems().size);
		});
	}

	@Test
	public void anIdleChainStillPaysAndALateKnockOutStartsAfresh() throws Exception {
		run(() -> {
			// 16 full chains give 48 power; two more chained hits left open pay once the chain idles.
			chainedKnockOuts(49 + 2);
			assertEquals(0, Global.uiManager.magicOrbIndicator.getItems().size);
			// A second with no knock-out lets the open chain pay, which brings the power to 50 and
			// fires the orbs.
			advance(1);
			fire();
			assertEquals(3, Global.uiManager.magicOrbIndicator.getItems().size);

			int marks = Global.uiManager.hitIndicator.getItems().size;
			advance(1);
			// After 1 s idle this knock-out adds no hit mark; the next one, 0.3 s later, chains to
			// it and adds one.
			chainedKnockOuts(1);
			assertEquals("a knock-out after 0.8 s chains to nothing", marks, Global.uiManager.hitIndicator.getItems().size);
			chainedKnockOuts(1);
			assertEquals(marks + 1, Global.uiManager.hitIndicator.getItems().size);
		});
	}
}
