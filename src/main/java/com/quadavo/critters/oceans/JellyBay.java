/*
 * Runs the jellyfish level with a strawberry fruit. Each new jellyfish is placed on an ellipse
 * around the center, along the fish's own angle, and its speed rises with each wave.
 */
package com.quadavo.critters.oceans;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.fishes.JellyFish;
import com.quadavo.critters.fruits.Fruit;
import com.quadavo.critters.fruits.Strawberry;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.LevelConfig;
import com.quadavo.critters.util.MathEx;

public class JellyBay extends Ocean<JellyFish> {

	public JellyBay() {
		super();
	}

	protected void init() {
		super.init();
		fruit = new Strawberry();
	}

	@Override
	public Fruit getOrganism() {
		return fruit;
	}

	/**
	 * Refreshed from getScreenOffset on every spawn; its x and y are the ellipse's half-widths.
	 */
	protected Vector2 distanceOffset;

	@Override
	public void spawnFish() {
		distanceOffset = getScreenOffset();
		LevelConfig config = difficulty.getConfig();
		float velocity = config.velocity;
		float scale = 2.5f;
		float velocityModifer = (Global.waves - 1) * config.velocityIncrease;
		for (int i = 0; i < difficulty.getConfig().spawnCount; i++) {
			JellyFish fish = fishPool.obtain();
			// Speed is 80 to 100% of the config velocity plus (waves - 1) * velocityIncrease, and
			// scale is 1.75 to 2.5.
			float newVelocity = MathEx.randFloat(0.8f * velocity, velocity) + velocityModifer;
			float newScale = MathEx.randFloat(0.7f * scale, scale);
			// The position uses the pooled fish's own angle, so where it starts matches the way it
			// faces; for example, angle 90 with offset (10, 6) puts it at about (0, 6).
			float angle = fish.getAngle();
			float x = (float) (Math.cos(Math.toRadians(angle)) * distanceOffset.x);
			float y = (float) (Math.sin(Math.toRadians(angle)) * distanceOffset.y);
			fish.setScale(newScale, newScale);
			fish.setVelocity(newVelocity, newVelocity);
			fish.setPosition(x, y);
			fish.spawn();
			activeFishes.add(fish);
		}
	}

	@Override
	protected JellyFish generateFish() {
		return new JellyFish();
	}

	@Override
	protected Texture getBackground() {
		return Assets.instance.assetBackgroundTexture.jellybg;
	}
}
