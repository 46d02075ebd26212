/*
 * Fading, growing splash sprite: it starts at scale 3 and 0.4 opacity at the origin, and expires
 * after its lifetime.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;

/**
 * Splash.
 *
 */
public class Splash extends UIElement {

	public Splash() {
		destroyed = false;
		deltaMultiplier = 0.2f;
		timeToLive = 1f;
		lifeTime = 0;
		angle = 0;
	}
	
	@Override
	public void init() {
		// super.init runs first because it resets position and other fields that the lines after
		// it then override.
		super.init();
		scale = new Vector2(3f, 3f);
		opacity = 0.4f;
		angle = 0;
		score = 0;
		this.position = new Vector2(0, 0);
	}



	@Override
	public void update(float deltaTime) {
		float scaleFactor = 0.7f;
		float opacityFactor = 1.2f;
		scale.x += deltaTime * scaleFactor;
		scale.y += deltaTime * scaleFactor;
		// Opacity falls by 1.2 per second, so from 0.4 it reaches 0 after about 0.33 seconds.
		opacity -= deltaTime * opacityFactor;
		super.update(deltaTime);
	}
	
	@Override
	public boolean isDestroyed() {
		return destroyed || lifeExpired();
	}

	@Override
	protected TextureRegion getTexture() {
		return Assets.instance.ui.splash;
	}
	
}
