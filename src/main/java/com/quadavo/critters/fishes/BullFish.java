/*
 * A poolable Fish that enters within about 50 degrees of the horizontal, adding 180 degrees when
 * the side roll is 1. Its position setup is empty and its texture getter returns null.
 */
package com.quadavo.critters.fishes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.util.MathEx;

public class BullFish extends Fish implements Pool.Poolable {

	
	@Override
	protected float getRandomAngle() {
		float side = MathEx.randInt(0, 1);
		return  MathEx.randInt(-50, 50) + (180f * side);		
	}	
	
	
	@Override
	protected TextureRegion getTexture() {
		return null;
	}
	


	@Override
	protected void setInitialPosition() {
		
		
	}

}
