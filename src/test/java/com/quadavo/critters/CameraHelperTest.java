/*
 * Two tests on CameraHelper alone, with fruits as targets and a 5-by-5 camera. Neither goes
 * through run(), so both run on the test thread.
 */
package com.quadavo.critters;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.quadavo.critters.fruits.Cherry;
import com.quadavo.critters.fruits.Melon;
import com.quadavo.critters.util.CameraHelper;
import org.junit.Test;

import static org.junit.Assert.*;

public class CameraHelperTest extends GameHarness {

	@Test
	public void theCameraFollowsItsTargetUntilItHasNone() {
		CameraHelper helper = new CameraHelper();
		Cherry fruit = new Cherry();
		fruit.setPosition(2, -1);
		helper.setTarget(fruit);
		assertTrue(helper.hasTarget(fruit));
		// A different fruit is not the target.
		assertFalse(helper.hasTarget(new Melon()));
		helper.update(0.1f);
		assertEquals(2, helper.getPosition().x, 0);
		assertEquals(-1, helper.getPosition().y, 0);

		helper.setTarget(null);
		assertFalse(helper.hasTarget());
		fruit.setPosition(4, 4);
		helper.update(0.1f);
		// Once the target is cleared, update() leaves x at 2 although the fruit moved to 4.
		assertEquals(2, helper.getPosition().x, 0);
	}

	@Test
	public void theZoomStaysWithinItsBoundsAndGoesOnTheCamera() {
		CameraHelper helper = new CameraHelper();
		OrthographicCamera camera = new OrthographicCamera(5, 5);
		// 1 + 100 is clamped to 10.
		helper.addZoom(100);
		helper.applyTo(camera);
		assertEquals(10, camera.zoom, 0);
		helper.setZoom(0);
		helper.applyTo(camera);
		assertEquals(0.25f, camera.zoom, 0);
		// The addition starts from the clamped 0.25, giving 0.75.
		helper.addZoom(0.5f);
		helper.setPosition(3, 1);
		helper.applyTo(camera);
		assertEquals(0.75f, camera.zoom, 0.0001f);
		assertEquals(3, camera.position.x, 0);
		assertEquals(1, camera.position.y, 0);
	}
}
