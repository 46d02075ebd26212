/*
 * Drives a running coral reef level on easy through the harness helpers and checks combos and
 * magic orbs, the pause overlay with its audio toggles, touch ripples on the water, and the
 * desktop camera and restart keys. Most checks run inside run blocks that read and set game
 * singletons such as Global, GamePreferences and the UI indicators directly. The ripple test takes
 * pixel snapshots in separate run blocks with pass(0.3f) and pass(2f) calls between them. The key
 * test swaps Gdx.input for a proxy that fakes held keys, and restores the real input in a finally
 * block.
 */
package com.quadavo.critters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.ScreenUtils;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.DifficultyType;
import com.quadavo.critters.screens.LevelSelectScreen;
import com.quadavo.critters.ui.elements.Hit;
import com.quadavo.critters.util.GamePreferences;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;

/** Combos, pause, the water and the desktop keys, in a running level. */
public class InLevelTest extends GameHarness {

	@Before
	public void playCoralReef() throws Exception {
		// Before each test, this opens the coral reef level, whose menu button style is
		// coralfish_button, on easy.
		playLevel("coralfish_button", DifficultyType.EASY);
	}

	@Test
	public void quickKnockOutsShowHitMarksAndFiftyPowerFiresTheMagicOrbs() throws Exception {
		run(() -> {
			// Pausing keeps the world still, as the pause test asserts, so only the scripted
			// knock-outs change the indicators.
			Global.pause();
			chainedKnockOuts(3);
			int[] marks = new int[2];
			for (Hit hit : Global.uiManager.hitIndicator.getItems()) {
				// The score minus one indexes the array, so scores 1 and 2 fill marks[0] and
				// marks[1], and any other score throws ArrayIndexOutOfBoundsException; the message
				// reads the two slots as one double and one triple mark.
				marks[hit.getScore() - 1]++;
			}
			assertArrayEquals("a double and a triple hit mark", new int[] {1, 1}, marks);

			// A further 49 knock-outs, 52 in all, must still show no orb; only fire() brings up
			// the three orbs.
			chainedKnockOuts(49);
			assertEquals(0, Global.uiManager.magicOrbIndicator.getItems().size);
			fire();
			assertEquals("three magic orbs", 3, Global.uiManager.magicOrbIndicator.getItems().size);
			struckDown();
		});
	}

	@Test
	public void pauseFreezesTheWorldUnderTheOverlayAndResumeOrQuitLeaveIt() throws Exception {
		run(() -> {
			click("pausebutton");
			assertTrue(Global.isPaused());
			float time = Global.gameTime;
			// Unpaused, ten frames of 0.05 s would add 0.5 s of game time; the allowed delta of 0
			// means not even a fraction may pass.
			frames(10, 0.05f);
			assertEquals("the world is frozen", time, Global.gameTime, 0);
			// Pausing swaps the button set: the overlay must offer resume and quit, and the pause
			// button itself must be gone.
			assertNotNull(button("resumebutton"));
			assertNotNull(button("quit"));
			assertNull(button("pausebutton"));

			// Each audio toggle flips both its preference and its button style from ...on to
			// ...off, so the second click on each must target the off style to switch it back.
			click("musicbuttonon");
			assertFalse(GamePreferences.instance.isMusicOn());
			click("soundbuttonon");
			assertFalse(GamePreferences.instance.isSoundOn());
			assertNotNull(button("musicbuttonoff"));
			assertNotNull(button("soundbuttonoff"));
			click("musicbuttonoff");
			click("soundbuttonoff");
			assertTrue(GamePreferences.instance.isMusicOn() && GamePreferences.instance.isSoundOn());

			click("resumebutton");
			assertFalse(Global.isPaused());
			// Two frames after resuming must move gameTime past the value saved while paused.
			frames(2, 0.05f);
			assertTrue(Global.gameTime > time);

			// Backspace, Keys.DEL, must toggle pause both on and off.
			key(Keys.DEL);
			assertTrue("Backspace pauses", Global.isPaused());
			key(Keys.DEL);
			assertFalse(Global.isPaused());

			click("pausebutton");
			frames(1, 0.05f);
			click("quit");
			assertTrue(screen() instanceof LevelSelectScreen);
		});
	}

	/** The water as drawn now, around a point of the screen given with y up. */
	private static byte[] water(int x, int y) {
		// Clearing first leaves only what the ripple manager draws in this call in the snapshot.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Global.rippleEffectManager.render(null);
		// getFrameBufferPixels counts y from the bottom, which is why the point is given with y
		// up; the 120 by 120 box centred on it gives 120*120*4 = 57,600 RGBA bytes, not flipped.
		return ScreenUtils.getFrameBufferPixels(x - 60, y - 60, 120, 120, false);
	}

	/**
	 * Counts the pixels whose red, green or blue byte differs. It steps four bytes per RGBA pixel
	 * and ignores alpha. b must be at least as long as a. For one snapshot the result runs from 0
	 * to 14,400.
	 */
	private static int changed(byte[] a, byte[] b) {
		int count = 0;
		for (int i = 0; i < a.length; i += 4) {
			if (a[i] != b[i] || a[i + 1] != b[i + 1] || a[i + 2] != b[i + 2]) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void touchingTheWaterRipplesThePictureThereUntilItSettles() throws Exception {
		// Five snapshots: near the touch and far from it (680, 80) before the touch, the same two
		// 0.3 s after it, and near it again 2.3 s after it.
		byte[][] shots = new byte[5][];
		run(() -> {
			// Paused, so no critter's wake stirs the water; a touch still does.
			Global.pause();
			shots[0] = water(200, 240);
			shots[1] = water(680, 80);
			input().touchDown(200, 240, 0, 0);
			input().touchUp(200, 240, 0, 0);
		});
		pass(0.3f);
		run(() -> {
			shots[2] = water(200, 240);
			shots[3] = water(680, 80);
		});
		// More than 100 of the 14,400 pixels near the touch must differ, and none in the far box.
		assertTrue("the picture is displaced near the touch", changed(shots[0], shots[2]) > 100);
		assertEquals("and not far from it", 0, changed(shots[1], shots[3]));
		pass(2f);
		run(() -> shots[4] = water(200, 240));
		// After two more seconds, every pixel near the touch must match the first shot again.
		assertEquals("the water settles", 0, changed(shots[0], shots[4]));
	}

	@Test
	public void desktopKeysPanZoomToggleFollowingAndRestart() throws Exception {
		Set<Integer> held = new HashSet<Integer>();
		run(() -> {
			Input real = Gdx.input;
			// The proxy answers isKeyPressed from the held set and passes every other Input call
			// to the real input, so keys stay held across update calls without a keyboard. The
			// boxed int in args[0] matches the Integer codes in the set.
			Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class[] {Input.class},
					(proxy, method, args) -> method.getName().equals("isKeyPressed") ? held.contains(args[0]) : method.invoke(real, args));
			try {
				held.add(Keys.LEFT);
				// While the camera has a target, a held LEFT must leave x at 0.
				Global.worldController.update(0.1f);
				assertEquals("the camera follows the fruit", 0, Global.cameraHelper.getPosition().x, 0.001f);
				key(Keys.R);
				Global.worldController.update(0.1f);
				assertEquals("and the new fruit after a restart", 0, Global.cameraHelper.getPosition().x, 0.001f);

				// Enter drops the camera target, so the held LEFT now pans the camera: 0.1 s moves
				// it to -0.5, which is 5 units per second.
				key(Keys.ENTER);
				assertFalse(Global.cameraHelper.hasTarget());
				Global.worldController.update(0.1f);
				assertEquals(-0.5f, Global.cameraHelper.getPosition().x, 0.001f);
				held.add(Keys.SHIFT_LEFT);
				Global.worldController.update(0.1f);
				// With Shift also held, the next 0.1 s moves it 2.5 more, from -0.5 to -3, five
				// times the plain speed.
				assertEquals("Shift speeds up", -3f, Global.cameraHelper.getPosition().x, 0.001f);

				held.clear();
				held.add(Keys.COMMA);
				// Comma zooms out by 0.1 in each update, from 1 to 1.1. Two updates with Period
				// held bring it to 0.9. Slash resets it to 1.
				Global.worldController.update(0.1f);
				OrthographicCamera camera = new OrthographicCamera();
				Global.cameraHelper.applyTo(camera);
				assertEquals(1.1f, camera.zoom, 0.001f);
				held.clear();
				held.add(Keys.PERIOD);
				Global.worldController.update(0.1f);
				Global.worldController.update(0.1f);
				Global.cameraHelper.applyTo(camera);
				assertEquals(0.9f, camera.zoom, 0.001f);
				held.clear();
				held.add(Keys.SLASH);
				Global.worldController.update(0.1f);
				Global.cameraHelper.applyTo(camera);
				assertEquals(1f, camera.zoom, 0.001f);

				held.clear();
				key(Keys.ENTER);
				Global.worldController.update(0.1f);
				assertEquals(0, Global.cameraHelper.getPosition().x, 0.001f);

				// R restarts the level: the score returns to 0 from 7, lives return to 3 after one
				// was taken, and the wave counter returns to 1.
				Global.score = 7;
				Global.takeLife();
				key(Keys.R);
				assertEquals(0, Global.score);
				assertEquals(3, Global.getLives());
				assertEquals(1, Global.waves);
			} finally {
				// Gdx.input is global, so without this, later code would keep reading the proxy's
				// held set.
				Gdx.input = real;
			}
		});
	}
}
