/*
 * Starts each test at the level menu and checks the startup load, paging of the level buttons, the
 * music and sound toggles with their saved preferences, the help screen, the play-service buttons,
 * and the path from a level button through the difficulty choice into GameScreen. Most checks find
 * buttons by style name through shown. The music test plays a RecordingMusic track to see the
 * audio manager stop and restart it without a sound device, and it puts the main track back in a
 * finally block.
 */
package com.quadavo.critters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.DifficultyType;
import com.quadavo.critters.screens.DifficultySelectScreen;
import com.quadavo.critters.screens.GameScreen;
import com.quadavo.critters.screens.HelpScreen;
import com.quadavo.critters.screens.LevelSelectScreen;
import com.quadavo.critters.screens.SplashScreen;
import com.quadavo.critters.util.AudioManager;
import com.quadavo.critters.util.Constants;
import com.quadavo.critters.util.GamePreferences;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;

/** The start, the level menu, audio settings, help, play services and the difficulty choice. */
public class MenuTest extends GameHarness {

	@Before
	public void backToMenu() throws Exception {
		toMenu();
	}

	/**
	 * True when the current screen has a button with this style name.
	 */
	private static boolean shown(String style) throws Exception {
		return call(() -> button(style) != null);
	}

	@Test
	public void startLoadsTheAssetsBehindTheSplashThenShowsTheMenuWithTheMainTrack() throws Exception {
		assertTrue(screen() instanceof LevelSelectScreen);
		// A progress of 1 means the asset manager has loaded everything queued.
		assertTrue(Assets.instance.assetManager.getProgress() == 1);
		assertTrue(Assets.instance.music.song01.isLooping());

		int[] completions = new int[1];
		run(() -> {
			// This splash overrides onLoadComplete to count its calls; with the assets already
			// loaded, two renders must report completion exactly once.
			SplashScreen splash = new SplashScreen(game) {
				@Override
				public void onLoadComplete() {
					completions[0]++;
				}
			};
			splash.render(0.016f);
			splash.render(0.016f);
		});
		assertEquals("the splash reports a finished load once", 1, completions[0]);
	}

	@Test
	public void arrowsPageTheLevelsAndStopAtTheEnds() throws Exception {
		// The first page holds coral, urchin and pufferfish, and jelly is on the next page.
		assertTrue(shown("coralfish_button") && shown("urchin_button") && shown("pufferfish_button"));
		assertFalse(shown("jelly_button"));

		// prev on the first page and next on the last page must leave the page as it was.
		run(() -> click("prevbutton"));
		assertTrue("nothing before the first page", shown("coralfish_button"));

		run(() -> click("nextbutton"));
		assertTrue(shown("jelly_button"));
		assertFalse(shown("coralfish_button"));

		run(() -> click("nextbutton"));
		assertTrue("nothing after the last page", shown("jelly_button"));

		run(() -> click("prevbutton"));
		assertTrue(shown("urchin_button"));
		assertFalse(shown("jelly_button"));
	}

	@Test
	public void musicAndSoundButtonsSwitchTheSavedSettingAndTheIcon() throws Exception {
		RecordingMusic track = new RecordingMusic();
		run(() -> AudioManager.instance.play(track));
		assertTrue(track.playing);
		// libGDX's desktop backend keeps Preferences under .prefs in the user's home by default;
		// the test reads the file to see the music flag saved as false.
		File prefs = new File(System.getProperty("user.home"), ".prefs/" + Constants.PREFERENCES);
		try {
			run(() -> click("menumusicon"));
			assertFalse(GamePreferences.instance.isMusicOn());
			// Turning music off must stop the track the audio manager is playing.
			assertFalse("music off stops the track", track.playing);
			assertTrue(shown("menumusicoff"));
			assertTrue(new String(Files.readAllBytes(prefs.toPath())).matches("(?s).*\"music\">false<.*"));

			run(() -> click("menusoundon"));
			assertFalse(GamePreferences.instance.isSoundOn());
			assertTrue(shown("menusoundoff"));

			// A new LevelSelectScreen must read the saved settings and show both off icons.
			run(() -> game.setScreen(new LevelSelectScreen(game), null));
			assertTrue("the choice holds on the next menu", shown("menumusicoff") && shown("menusoundoff"));

			run(() -> click("menumusicoff"));
			run(() -> click("menusoundoff"));
			assertTrue(GamePreferences.instance.isMusicOn() && GamePreferences.instance.isSoundOn());
			assertTrue(track.playing);
			assertTrue(shown("menumusicon") && shown("menusoundon"));
		} finally {
			// Puts the main track back even when an assertion has failed, so later tests do not
			// play the RecordingMusic.
			run(() -> AudioManager.instance.play(Assets.instance.music.song01));
		}
	}

	@Test
	public void helpShowsTheInstructionsAndItsBackControlsReturn() throws Exception {
		// Help is left three ways: its prev button, Backspace and the back key.
		run(() -> click("help"));
		assertTrue(screen() instanceof HelpScreen);
		run(() -> click("prevbutton"));
		assertTrue(screen() instanceof LevelSelectScreen);

		run(() -> click("help"));
		run(() -> key(Keys.DEL));
		assertTrue(screen() instanceof LevelSelectScreen);
		run(() -> click("help"));
		run(() -> key(Keys.BACK));
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void playServiceButtonsReachTheResolver() throws Exception {
		// Starts signed out, so the menu offers sign in.
		run(() -> resolver.logoutGPGS());
		assertTrue(printed(() -> click("signin")).contains("signed in"));
		assertTrue(resolver.getSignedInGPGS());
		// One render must pass before the signout style shows.
		run(() -> screen().render(0.016f));
		assertTrue("the button follows the signed-in state", shown("signout"));

		assertTrue(printed(() -> click("signout")).contains("signed out"));
		assertFalse(resolver.getSignedInGPGS());
		run(() -> screen().render(0.016f));
		assertTrue(shown("signin"));

		// Each remaining service button must print its own line.
		assertTrue(printed(() -> click("achievements")).contains("achievements:"));
		assertTrue(printed(() -> click("leaderboard")).contains("leaderboards:"));
		assertTrue(printed(() -> click("rate")).contains("rate:"));
		assertTrue(printed(() -> click("moregames")).contains("more games:"));
	}

	@Test
	public void aLevelButtonOpensTheDifficultiesWhichLoadThatLevel() throws Exception {
		// Managed meshes are recorded at the menu; going to the difficulty screen and back must
		// leave them unchanged.
		String meshes = call(Mesh::getManagedStatus);
		run(() -> click("urchin_button"));
		assertTrue(screen() instanceof DifficultySelectScreen);
		run(() -> click("prevbutton"));
		assertTrue(screen() instanceof LevelSelectScreen);
		assertEquals("the screens left free their sprite batches", meshes, call(Mesh::getManagedStatus));
		run(() -> click("urchin_button"));
		run(() -> key(Keys.DEL));
		assertTrue(screen() instanceof LevelSelectScreen);

		run(() -> click("urchin_button"));
		// Choosing hard starts loading: after 1.5 s the difficulty screen must still show, and the
		// test then waits for GameScreen.
		run(() -> click("level_hard"));
		pass(1.5f);
		assertTrue("the loading stage shows first", screen() instanceof DifficultySelectScreen);
		waitForScreen(GameScreen.class, 5);
		assertSame(screen(), game.gameScreen);
		// Once shown, the game screen must own the input.
		assertSame(Gdx.input.getInputProcessor(), game.gameScreen.getInputProcessor());
		assertEquals(DifficultyType.HARD, Global.getDifficulty().difficultyType);
		assertEquals("urchinhabitat", Global.getDifficulty().levelName);
		assertEquals("hard", Global.getDifficulty().getConfig().name);
	}
}
