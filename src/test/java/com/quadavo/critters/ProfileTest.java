/*
 * Checks that Profile keeps one best score per level name, whatever the case of the name or the
 * difficulty given, and that only a strictly higher score replaces it.
 */
package com.quadavo.critters;

import com.quadavo.critters.util.Profile;
import org.junit.Test;

import static org.junit.Assert.*;

public class ProfileTest extends GameHarness {

	@Test
	public void onlyAHigherScoreReplacesTheBestOfALevel() {
		Profile profile = Profile.instance;
		assertEquals(0, profile.getScore("ProfileTest", "easy"));
		assertTrue(profile.updateScore("ProfileTest", "easy", 12));
		assertFalse("a lower score", profile.updateScore("ProfileTest", "easy", 7));
		// A score equal to the best of 12 is not higher, even under another difficulty.
		assertFalse("the same score", profile.updateScore("ProfileTest", "hard", 12));
		assertEquals(12, profile.getScore("profiletest", "hard"));
		assertTrue(profile.updateScore("ProfileTest", "normal", 13));
		assertEquals(13, profile.getScore("ProfileTest", "easy"));
	}
}
