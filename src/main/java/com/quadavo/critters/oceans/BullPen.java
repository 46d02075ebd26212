/*
 * Runs the bull fish level as a repeating camera cycle. The camera starts zoomed out at 3.5 and
 * zooms in while a group attacks. It then waits two seconds, zooms back out and spawns the next
 * group. checkSpawn is empty, so this cycle is the only thing that spawns fish. Each group is
 * placed on a circle of radius 9 around the center.
 */
package com.quadavo.critters.oceans;

import com.badlogic.gdx.graphics.Texture;
import com.quadavo.critters.fishes.BullFish;
import com.quadavo.critters.fruits.Fruit;
import com.quadavo.critters.fruits.Strawberry;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.util.MathEx;

public class BullPen extends Ocean<BullFish> {

	public enum Status {
		ATTACKING, WAIT, PREPARE
	}

	Status status;
	float zoom = 3.5f, maxZoomIn = 0.6f, maxZoomOut = 3.5f;
	/**
	 * Half a turn in degrees, not radians; every angle here goes through Math.toRadians before cos
	 * or sin.
	 */
	static final float PI = 180;

	float maxWaitTime = 2, waitTime = 0;
	float cameraAcceleration = 0.025f;

	public BullPen() {
		super();
	}

	protected void init() {
		super.init();
		status = Status.ATTACKING;
		zoom = maxZoomOut;
		waitTime = 0;
		fruit = new Strawberry();
	}

	public void start() {
		super.start();
		Global.cameraHelper.setZoom(zoom);
		spawnBullFish();
	}

	@Override
	public Fruit getOrganism() {
		return fruit;
	}

	protected void spawnBullFish() {
		spawnFish();
	}

	/**
	 * Multiplies the quadrant by 180 and adds an offset from randInt(-50, 50); for example,
	 * quadrant 1 and offset -20 give 160 degrees.
	 */
	protected float getRandomAngle() {
		float quadrant = MathEx.randInt(0, 1);
		return quadrant * PI + MathEx.randInt(-50, 50);
	}

	@Override
	public void spawnFish() {

		float randomAngle = getRandomAngle();

		for (int i = 0; i < difficulty.getConfig().spawnCount; i++) {
			// Each further fish is turned by another half turn, so with spawnCount 2 the pair
			// start on opposite sides, 9 units from the center.
			float angle = randomAngle + i * PI;
			BullFish fish = fishPool.obtain();

			float distanceFromCenter = 90f / 10;
			float x = (float) (Math.cos(Math.toRadians(angle)) * distanceFromCenter);
			float y = (float) (Math.sin(Math.toRadians(angle)) * distanceFromCenter);

			float velocity = difficulty.getConfig().velocity;
			// Speed is 80 to 100% of the config velocity, and unlike the other oceans no per-wave
			// increase is added.
			velocity = MathEx.randFloat(0.8f * velocity, velocity);
			float scale = MathEx.randFloat(3, 5);

			fish.setAngle(angle);
			fish.setPosition(x, y);
			fish.setVelocity(velocity, velocity);
			fish.setScale(scale, scale);
			fish.spawn();
			activeFishes.add(fish);
		}
	}

	@Override
	protected void checkSpawn(float deltaTime) {

	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		run(deltaTime);
	}

	public void run(float deltaTime) {
		switch (status) {
		case ATTACKING:
			zoomIn(deltaTime);
			break;
		case WAIT:
			wait(deltaTime);
			break;
		case PREPARE:
			zoomOut(deltaTime);
		default:
			break;
		}
	}

	private void zoomOut(float deltaTime) {
		// Zooms out at 8 units per second. Once zoom passes 3.5, that last value is not applied;
		// the state goes back to ATTACKING and a new group spawns.
		zoom = zoom + 8f * deltaTime;
		if (zoom <= maxZoomOut) {
			Global.cameraHelper.setZoom(zoom);
		} else {
			status = Status.ATTACKING;
			spawnBullFish();
		}
	}

	private void wait(float deltaTime) {
		waitTime += deltaTime;
		// waitTime is reset here so that the next WAIT phase again lasts the full maxWaitTime
		// seconds.
		if (waitTime >= maxWaitTime) {
			status = Status.PREPARE;
			waitTime = 0;
		}
	}

	protected void zoomIn(float deltaTime) {
		// Each frame lowers zoom by one unit per second plus a fixed 0.025, so it shrinks faster
		// at higher frame rates. At 60 fps each frame takes off about 0.042.
		zoom = zoom + (-1f * deltaTime - cameraAcceleration);
		if (zoom >= maxZoomIn) {
			Global.cameraHelper.setZoom(zoom);
		} else {
			status = Status.WAIT;
		}
	}

	@Override
	protected BullFish generateFish() {
		return new BullFish();
	}

	@Override
	protected Texture getBackground() {
		return Assets.instance.assetBackgroundTexture.bluesea;
	}
}
