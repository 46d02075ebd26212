/*
 * Plays levels to their end screen and checks what the end screen shows and what the services
 * print: the lost and won texts, best scores, the one-time sign-in notice, leaderboard and
 * achievement output, and the pacing of ads. playToTheEnd steps frames until GameScreen gives way
 * and returns the captured output. The ad test reads AdsManager.status after each stage.
 */
package com.quadavo.critters;

import com.badlogic.gdx.graphics.Mesh;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.DifficultyType;
import com.quadavo.critters.screens.GameEndScreen;
import com.quadavo.critters.screens.GameScreen;
import com.quadavo.critters.screens.LevelSelectScreen;
import com.quadavo.critters.util.Profile;
import org.junit.Test;

import static org.junit.Assert.*;

/** The end of a level, and the pacing of the ads around it. */
public class LevelEndTest extends GameHarness {

	/** Plays the frames of the level until it ends, and returns what the services printed. */
	private static String playToTheEnd() throws Exception {
		String printed = printed(() -> {
			// At most 600 frames of 0.05 s, 30 s of game time; the assertion below fails if the
			// level has not ended by then.
			for (int i = 0; i < 600 && screen() instanceof GameScreen; i++) {
				frames(1, 0.05f);
			}
		});
		assertTrue(screen() instanceof GameEndScreen);
		return printed;
	}

	@Test
	public void aLostLevelSaysSoAndNoticesOnceThenTheButtonsAnswerAfterTheAd() throws Exception {
		playLevel("coralfish_button", DifficultyType.EASY);
		run(() -> {
			resolver.logoutGPGS();
			Global.signinNotified = false;
			// Signed out and with signinNotified cleared, the loss must print the sign-in notice;
			// with one life left, the first life lost ends the level.
			Global.setLife(1);
		});
		String printed = playToTheEnd();
		assertTrue(printed.contains("sign in to keep your scores"));
		assertTrue(call(() -> label("You Lost")) != null);
		assertEquals("Best: " + Profile.instance.getScore("coralreef"), call(() -> label("Best:")));

		// The first replay click comes before the 3.5 s wait and must leave the end screen up;
		// after the wait, the same click restarts the level with 3 lives.
		run(() -> click("replay"));
		assertTrue("the buttons wait for the ad", screen() instanceof GameEndScreen);
		pass(3.5f);
		run(() -> click("replay"));
		assertTrue(screen() instanceof GameScreen);
		assertEquals(3, Global.getLives());
		assertEquals("coralreef", Global.getDifficulty().levelName);

		// signinNotified is not cleared this time, so the second loss must not print the notice
		// again.
		run(() -> Global.setLife(1));
		assertFalse("the notice comes once", playToTheEnd().contains("sign in"));
	}

	@Test
	public void aWonLevelWithANewBestIsBadgedSavedAndSentWhenSignedIn() throws Exception {
		toMenu();
		// Managed meshes are recorded at the menu. When play returns there, the status must match,
		// so the level and its end screen must release what they created.
		String meshes = call(Mesh::getManagedStatus);
		playLevel("pufferfish_button", DifficultyType.NORMAL);
		// Five above the stored best guarantees a new best when the level completes.
		int best = Profile.instance.getScore("tropicalmarine") + 5;
		run(() -> {
			resolver.loginGPGS();
			Global.score = best;
			Global.complete();
		});
		String printed = playToTheEnd();
		run(() -> resolver.logoutGPGS());
		assertTrue(printed.contains("score " + best + " submitted to leaderboard_tropicalmarine_normal"));
		assertTrue(printed.contains("achievement unlocked: achievement_tropicalmarine_normal"));
		assertTrue(printed.contains("games completed"));
		assertNotNull(call(() -> label("Congratulations")));
		assertEquals("Score: " + best, call(() -> label("Score:")));
		assertEquals("Best: " + best, call(() -> label("Best:")));
		assertEquals(best, Profile.instance.getScore("tropicalmarine"));
		assertNotNull("the new best is badged", call(() -> button("newscore")));

		// After the 3.5 s wait the buttons answer, and the leaderboard output must show the
		// submitted score as that board's best.
		pass(3.5f);
		assertTrue(printed(() -> click("leaderboard")).contains("leaderboard leaderboard_tropicalmarine_normal: " + best));
		run(() -> click("continue"));
		assertTrue(screen() instanceof LevelSelectScreen);
		assertEquals("the level and its end free their sprite batches", meshes, call(Mesh::getManagedStatus));
	}

	@Test
	public void aNewLevelForcesAnAdWhichTheEndShowsAndTheNextWaitsThirtySecondsOfPlay() throws Exception {
		run(() -> {
			// Forcing a new ad and running one load and show sets up the state in which starting
			// the urchin level must print "ad loaded" and leave status LOADED.
			AdsManager.instance.forceNew();
			AdsManager.instance.loadAd();
			AdsManager.instance.showAd();
		});
		assertTrue(captured(() -> playLevel("urchin_button", DifficultyType.EASY)).contains("ad loaded"));
		assertEquals(AdsManager.Status.LOADED, AdsManager.instance.status);

		run(Global::complete);
		playToTheEnd();
		// The end screen shows the loaded ad once the 3.5 s pass, which returns status to
		// UNLOADED.
		assertTrue(captured(() -> pass(3.5f)).contains("ad shown"));
		assertEquals(AdsManager.Status.UNLOADED, AdsManager.instance.status);

		assertFalse(printed(() -> click("replay")).contains("ad loaded"));
		assertEquals(AdsManager.Status.UNLOADED, AdsManager.instance.status);
		// Replay must not load an ad at once. 29.5 s of AdsManager time is still short of thirty,
		// so game.loadAd() leaves status UNLOADED. The 0.7 s of frames brings it to 30.2 s, and
		// then a load goes through.
		run(() -> AdsManager.instance.update(29.5f));
		run(() -> game.loadAd());
		assertEquals(AdsManager.Status.UNLOADED, AdsManager.instance.status);
		pass(0.7f);
		assertTrue("the frames count play time", printed(() -> game.loadAd()).contains("ad loaded"));
	}
}
