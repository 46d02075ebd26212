/*
 * A Fish that animates by swapping between two coral fish frames every 0.3 seconds and uses the
 * base fish bone frames when electrocuted. Its spawn override is empty, so spawning leaves the
 * spawned flag unchanged.
 */
package com.quadavo.critters.fishes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.critters.game.Assets;

public class GoldFish extends Fish {

	/**
	 * Defaults to 0, which the default case in getTexture maps to the first frame.
	 */
	int spin;
	float spinTime;
	
	@Override
	protected TextureRegion getTexture() {
		
		// Wraps spin back to 1 once update pushes it past 2, so the frames run 1, 2, 1, 2.
		if(spin > 2){spin = 1;}		
		
		TextureRegion fish;
		switch (spin) {
		case 1:
			fish = Assets.instance.fish.coralfish1;
			break;			
		case 2:
			fish = Assets.instance.fish.coralfish2;
			break;
		default:
			fish = Assets.instance.fish.coralfish1;
			break;		
		}
		
		return fish;		
	}
		
	
	
	@Override
	public void spawn() {
		
	}

	
	@Override
	public void update(float deltaTime) {
		
		// Movement runs first; the frame counter then advances on a separate 0.3-second clock.
		super.update(deltaTime);
		
		spinTime += deltaTime;
		if(spinTime >= 0.3f){
			spin++;
			spinTime = 0.0f;
		}		
	}
	
	@Override
	public TextureRegion getElectricutedState(int state){
		TextureRegion region;
		
		switch (state){
		
		case 1:
			region =  Assets.instance.fish.fishbone1;
			break;
		case 2:
			region =  Assets.instance.fish.fishbone2;
			break;
			
		default:
			region =  Assets.instance.fish.fishbone1;
			break;
		}
		
		return region;
		
	}
	

	
	
	
}
