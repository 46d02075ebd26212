/*
 * Runs the gold fish level with a cherry fruit and a top reward layout. Each call to spawnFish
 * adds a full batch of spawnCount fish from the pool, and their speed rises with the current wave.
 */
package com.quadavo.critters.oceans;

import com.badlogic.gdx.graphics.Texture;
import com.quadavo.critters.fishes.GoldFish;
import com.quadavo.critters.fruits.Cherry;
import com.quadavo.critters.fruits.Fruit;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.LevelConfig;
import com.quadavo.critters.rewards.TopLayoutManager;
import com.quadavo.critters.util.MathEx;

public class CoralReef extends Ocean<GoldFish> {

	public CoralReef() {
		super();
	}

	protected void init() {
		super.init();
		fruit = new Cherry();
		rewardLayoutManager = new TopLayoutManager();
	}

	@Override
	public Fruit getOrganism() {
		return fruit;
	}
	
	@Override
	public void spawnFish() {
		LevelConfig config = difficulty.getConfig();
		float velocity = config.velocity;
		float scale = 2f;
		// The bonus grows with the wave number: wave 1 adds nothing, and with velocityIncrease
		// 0.5, wave 3 adds 1.0 to every fish.
		float velocityModifer = (Global.waves - 1) * config.velocityIncrease;
		for (int i = 0; i < difficulty.getConfig().spawnCount; i++) {
			// Base speed is 60 to 100% of the config velocity and scale is 1.2 to 2. No position
			// is set here, so where a fish starts is left to the fish.
			float newVelocity = MathEx.randFloat(0.6f * velocity, velocity) + velocityModifer;
			float newScale = MathEx.randFloat(0.6f * scale, scale);
			GoldFish fish = fishPool.obtain();
			fish.setVelocity(newVelocity, newVelocity);
			fish.setScale(newScale, newScale);
			fish.spawn();
			activeFishes.add(fish);
		}
	}

	@Override
	protected GoldFish generateFish() {
		return new GoldFish();
	}

	@Override
	protected Texture getBackground() {
		return Assets.instance.assetBackgroundTexture.coralbg;
	}
}
