/*
 * Before each test, plays the easy coral reef level and takes the shared RippleManager. Taps and
 * drags go through the current input processor, as a player's would. Points are set directly, and
 * all of a test's actions run inside one run() step, so no frame passes between them.
 */
package com.quadavo.critters;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.DifficultyType;
import com.quadavo.critters.ripple.RippleManager;
import com.quadavo.critters.ui.elements.NoRipple;
import com.quadavo.critters.util.Touch;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** What ripples cost, how the points refill, and when a ripple is refused. Each check runs between two frames. */
public class BarrierRulesTest extends GameHarness {

	private RippleManager ripples;

	@Before
	public void playCoralReef() throws Exception {
		playLevel("coralfish_button", DifficultyType.EASY);
		ripples = Global.barrierManager;
	}

	/**
	 * Projects a world point to the screen and flips y against the 480-pixel window, which gives
	 * the y-down coordinates that input uses.
	 */
	private static Vector2 screenOf(float x, float y) {
		Vector2 point = Touch.project(new Vector2(x, y));
		return new Vector2(point.x, 480 - point.y);
	}

	private static int noRippleMarks() {
		// Only marks not yet destroyed count, so the result is the number on screen now.
		int marks = 0;
		for (NoRipple mark : Global.uiManager.noRippleIndicator.getItems()) {
			marks += mark.isDestroyed() ? 0 : 1;
		}
		return marks;
	}

	@Test
	public void aTapCostsThreeAndADraggedLineOneAndAHalf() throws Exception {
		run(() -> {
			ripples.setBarrierPoints(30);
			// Starts the refill clock from zero, so within the test the points change only by what
			// ripples cost.
			ripples.refillTimer = 0;
			// A tap costs 3, so 30 becomes 27.
			tapWorld(new Vector2(2, 1));
			assertEquals(27, ripples.getBarrierPoints(), 0.001f);
			assertEquals(1, ripples.getSize());

			Vector2 from = screenOf(-2.5f, 1);
			Vector2 to = screenOf(-1, 1);
			input().touchDown((int) from.x, (int) from.y, 0, 0);
			input().touchDragged((int) to.x, (int) to.y, 0);
			// The line from x −2.5 to −1 costs 1.5 and makes two ripples, giving 3 with the tap's.
			Global.worldController.update(0.15f);
			input().touchUp((int) to.x, (int) to.y, 0, 0);
			assertEquals("a tap and a line", 27 - 3 - 1.5f, ripples.getBarrierPoints(), 0.001f);
			assertEquals(3, ripples.getSize());
		});
	}

	@Test
	public void pointsRefillByTenEveryThreeSecondsUpToTheLevelsCap() throws Exception {
		run(() -> {
			ripples.setBarrierPoints(5);
			ripples.refillTimer = 0;
			// No refill at 2.9 s; at 3.0 s 10 points are added, giving 15, then 25, and the last
			// refill stops at the level's 30 rather than 35.
			ripples.update(2.9f);
			assertEquals(5, ripples.getBarrierPoints(), 0.001f);
			ripples.update(0.1f);
			assertEquals(15, ripples.getBarrierPoints(), 0.001f);
			ripples.update(3);
			ripples.update(3);
			assertEquals("capped at the level's 30", 30, ripples.getBarrierPoints(), 0.001f);
		});
	}

	@Test
	public void aTapIsRefusedWithThreePointsOrLessPastSixRipplesOrOverTheFruit() throws Exception {
		run(() -> {
			// Exactly 3 points is refused and leaves one no-ripple mark; 3.5 is enough.
			ripples.setBarrierPoints(3);
			tapWorld(new Vector2(2, 1));
			assertEquals("more than a tap's cost is needed", 0, ripples.getSize());
			assertEquals(1, noRippleMarks());

			ripples.setBarrierPoints(3.5f);
			tapWorld(new Vector2(2, 1));
			assertEquals(1, ripples.getSize());

			ripples.setBarrierPoints(30);
			float[][] spots = {{-3, 2}, {-1.5f, 2}, {1.5f, -1}, {3, 2}, {-3, -2}, {3, -2}};
			// The ripple from the 3.5-point tap is the first, so spots[0] is skipped and the five
			// other spots make six.
			for (int i = 1; i < spots.length; i++) {
				tapWorld(new Vector2(spots[i][0], spots[i][1]));
			}
			assertEquals(6, ripples.getSize());
			float points = ripples.getBarrierPoints();
			tapWorld(new Vector2(0, -2));
			assertEquals("no seventh ripple", 6, ripples.getSize());
			// A refused tap costs nothing.
			assertEquals(points, ripples.getBarrierPoints(), 0.001f);
			assertEquals(1, noRippleMarks());

			for (int i = 0; i < 3; i++) {
				// Three world updates of 0.19 s, 0.57 s in all, clear all six ripples.
				Global.worldController.update(0.19f);
			}
			assertEquals("the ripples have spread out", 0, ripples.getSize());
			points = ripples.getBarrierPoints();
			// The point (0.2, 0) lies over the fruit: no ripple is made and no points are taken.
			tapWorld(new Vector2(0.2f, 0));
			assertEquals("none over the fruit", 0, ripples.getSize());
			assertEquals(points, ripples.getBarrierPoints(), 0.001f);
		});
	}
}
