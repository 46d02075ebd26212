package com.quadavo.critters.fruits;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;

/**
 * Cherry class
 * 
 */
public class Cherry extends Fruit {

	public Cherry() {
	}
	
	@Override
	protected void cleanUp() {
		
	}

	@Override
	protected void updateLifeSpan() {
		// Does not lose life
	}

	@Override
	public void destroy() {
		// No action needed.

	}
	
	@Override
	public void spawn() {
		// Must run first so the star effect exists before update or render uses it.
		super.spawn();
		
		// Each fruit sets its own size.
		this.scale = new Vector2 (0.7f, 0.7f);
	}
	
	/**
	 * Sprite follows the player's remaining lives. Counts outside 1 to 3 fall back to the
	 * three-life cherry.
	 */
	@Override
	protected TextureRegion getTexture() {
		int lives = Global.getLives();
		TextureRegion textureRegion = null;
		
		switch(lives) {
			case 1:
				textureRegion = Assets.instance.fruit.cherries1;
				break;
			case 2:
				textureRegion = Assets.instance.fruit.cherries2;
				break;
			case 3:
				textureRegion = Assets.instance.fruit.cherries3;
				break;
			default:
				textureRegion = Assets.instance.fruit.cherries3;
				break;
		}
		return textureRegion;
	}
	
	
}
