/*
 * An apple fruit whose lifespan, cleanup and destroy hooks do nothing. It is drawn at 0.75 scale
 * with a sprite chosen from the player's remaining lives.
 */
package com.quadavo.critters.fruits;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;

/**
 * 
 * Apple class
 * 
 */
public class Apple extends Fruit {
	
	public Apple() {
	}
	
	@Override
	protected void cleanUp() {
		
	}

	@Override
	protected void updateLifeSpan() {
		// Apples do not lose life
	}

	@Override
	public void destroy() {
		// No action needed.

	}

	@Override
	public void spawn() {
		// Runs first so Fruit creates and starts the star effect. The scale is set afterwards,
		// which gives getRadius 1 * 0.75 / 2 = 0.375.
		super.spawn();
		
		// Each fruit sets its own size.
		this.scale = new Vector2 (0.75f, 0.75f);
	}

	@Override
	protected TextureRegion getTexture() {
		int lives = Global.getLives();
		TextureRegion textureRegion = null;
		
		// Lives 1 to 3 pick apple1 to apple3, and any other count uses apple3.
		switch(lives) {
			case 1:
				textureRegion = Assets.instance.fruit.apple1;
				break;
			case 2:
				textureRegion = Assets.instance.fruit.apple2;
				break;
			case 3:
				textureRegion = Assets.instance.fruit.apple3;
				break;
			default:
				textureRegion = Assets.instance.fruit.apple3;
				break;
		}
		return textureRegion;
	}
	
	
}
