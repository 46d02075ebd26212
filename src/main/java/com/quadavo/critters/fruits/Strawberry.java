package com.quadavo.critters.fruits;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;

/**
 * 
 * Strawberry class
 * 
 */
public class Strawberry extends Fruit {
	
	public Strawberry() {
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
		// Nothing to do
	}

	@Override
	public void spawn() {
		// Must run first so the star effect exists before update or render uses it.
		super.spawn();
		
		// Each fruit sets its own size.
		this.scale = new Vector2 (0.75f, 0.75f);
	}
	
	/**
	 * Sprite follows the player's remaining lives. Counts outside 1 to 3 fall back to the
	 * three-life strawberry.
	 */
	@Override
	protected TextureRegion getTexture() {
		int lives = Global.getLives();
		TextureRegion textureRegion = null;
		
		switch(lives) {
			case 1:
				textureRegion = Assets.instance.fruit.strawberries1;
				break;
			case 2:
				textureRegion = Assets.instance.fruit.strawberries2;
				break;
			case 3:
				textureRegion = Assets.instance.fruit.strawberries3;
				break;
			default:
				textureRegion = Assets.instance.fruit.strawberries3;
				break;
		}
		return textureRegion;
	}
	
	
}
