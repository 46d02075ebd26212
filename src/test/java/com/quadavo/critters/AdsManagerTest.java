/*
 * One test takes the shared AdsManager through loading, showing and the wait after a show. Elapsed
 * time is fed by calling update() directly with a number of seconds.
 */
package com.quadavo.critters;

import org.junit.Test;

import static org.junit.Assert.*;

/** The interstitial pacing: each check runs between two frames, which also feed the timer. */
public class AdsManagerTest extends GameHarness {

	@Test
	public void aNewManagerLoadsAtOnceThenOnlyThirtySecondsAfterAShowAndNeverTwice() throws Exception {
		run(() -> {
			AdsManager ads = AdsManager.instance;
			ads.forceNew();
			assertTrue(ads.loadAd());
			assertFalse("not while one is loaded", ads.loadAd());
			// Even 40 seconds gone does not allow a second load while one is still loaded.
			ads.update(40);
			assertFalse(ads.loadAd());

			assertTrue(ads.showAd());
			assertEquals(AdsManager.Status.UNLOADED, ads.status);
			assertFalse("showing uses it up", ads.showAd());
			// 29.9 + 0.1 makes exactly 30 s, so a load is refused just before the 30th second and
			// allowed at it.
			ads.update(29.9f);
			assertFalse(ads.loadAd());
			ads.update(0.1f);
			assertTrue(ads.loadAd());
			assertEquals(AdsManager.Status.LOADED, ads.status);
		});
	}
}
