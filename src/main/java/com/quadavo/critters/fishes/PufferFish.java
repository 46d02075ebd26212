/*
 * A poolable, slower Fish that swells as it swims. update grows its scale by multiplier per second
 * and swaps between two puffer frames every 0.2 seconds. Each applyDamage shrinks the scale by 1,
 * with a floor of 1, if the fish survives the hit, and it plays the cannon sound either way.
 */
package com.quadavo.critters.fishes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.util.AudioManager;

public class PufferFish extends Fish implements Pool.Poolable {
	
	float multiplier;
	
	float spinTime;
	int spin;
		
	@Override
	public void init(){
		super.init();
		
		// Velocity 1 instead of the base 3, so from the 5-unit ring the fish needs about 5 seconds
		// to reach the origin.
		setVelocity(1.0f, 1.0f);
		multiplier = 1.0f;
		life = 300;

		spinTime = 0.0f;
		spin = 1;
		
	}


	@Override
	protected TextureRegion getTexture() {
		
		if(spin > 2){spin = 1;}
		
		TextureRegion fish;
		switch (spin) {
		case 1:
			fish = Assets.instance.fish.pufferfish1;
			break;			
		case 2:
			fish = Assets.instance.fish.pufferfish2;
			break;
		default:
			fish = Assets.instance.fish.pufferfish1;
			break;		
		}
		
		return fish;
		
	}
	
	
	@Override
	public void applyDamage(GameObject other, float damage){
		super.applyDamage(other, damage);		
		if(!isDestroyed()){
			// Example: scale 2.7 becomes 1.7 after a hit, while 1.4 would drop to 0.4 and is
			// raised back to 1.
			scale.x -= 1;
			scale.y -= 1;
			if(scale.x < 1 || scale.y < 1){
				scale.x = 1;
				scale.y =1;
			}			
		}
		AudioManager.instance.play(Assets.instance.sounds.cannon, 1.0f);
	}
	
	
	@Override
	public void update(float deltaTime) {					
		super.update(deltaTime);
		
		// With multiplier 1 the scale grows by 1 each second, so one hit undoes about a second of
		// swelling.
		scale.x += multiplier * deltaTime;
		scale.y += multiplier * deltaTime;			
		
		spinTime += deltaTime;
		if(spinTime >= 0.2f){
			spin++;
			spinTime = 0.0f;
		}		
	}
		
	
	/**
	 * Changes the growth rate; init puts it back to 1.
	 */
	public void setMultiplier(float multiplier){
		this.multiplier = multiplier;		
	}
	
	

	@Override
	public void dispose() {		
		super.dispose();
				
	}

	
	
	@Override
	public TextureRegion getElectricutedState(int state){
		TextureRegion region;
		
		switch (state){
		
		case 1:
			region =  Assets.instance.fish.pufferbone1;
			break;
		case 2:
			region =  Assets.instance.fish.pufferbone2;
			break;
			
		default:
			region =  Assets.instance.fish.jellybone1;
			break;
		}
		
		return region;
		
	}
	
	
	
	
}
