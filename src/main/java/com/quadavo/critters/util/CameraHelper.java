/*
 * Keeps the wanted camera position and zoom apart from any camera. update() copies the target's
 * position on each call, and applyTo() writes position and zoom into an OrthographicCamera and
 * rebuilds its matrices, so in a frame update() must come before applyTo() for the camera to show
 * the move.
 */
package com.quadavo.critters.util;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.GameObject;

/**
 * Keeps the world camera's position and zoom; while it has a target the position follows it.
 */
public class CameraHelper {

	/**
	 * Zoom is clamped to 0.25 through 10.
	 */
	private static final float MAX_ZOOM_IN = 0.25f;
	private static final float MAX_ZOOM_OUT = 10.0f;

	private Vector2 position;
	private float zoom;
	private GameObject target;

	public CameraHelper() {
		position = new Vector2();
		zoom = 1.0f;
	}

	public void update(float deltaTime) {
		if (!hasTarget()) {
			return;
		}
		// The camera jumps straight to the target; deltaTime is not used.
		position.set(target.position.x, target.position.y);
	}

	public void setPosition(float x, float y) {
		position.set(x, y);
	}

	public Vector2 getPosition() {
		return position;
	}

	public void addZoom(float amount) {
		setZoom(zoom + amount);
	}

	public void setZoom(float zoom) {
		// Example: 0 becomes 0.25 and 100 becomes 10.
		this.zoom = MathUtils.clamp(zoom, MAX_ZOOM_IN, MAX_ZOOM_OUT);
	}

	public void setTarget(GameObject target) {
		this.target = target;
	}

	public boolean hasTarget() {
		return target != null;
	}

	public boolean hasTarget(GameObject target) {
		// Decided by the target's equals().
		return hasTarget() && this.target.equals(target);
	}

	public void applyTo(OrthographicCamera camera) {
		camera.position.x = position.x;
		camera.position.y = position.y;
		camera.zoom = zoom;
		camera.update();
	}
}
