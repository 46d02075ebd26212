/*
 * A Fish that first circles the origin and can then be sent at it. In WAIT it orbits at radius
 * 2.8, turning 40 degrees per second, and since it is not interactive its barrier checks are
 * skipped. attack switches it to ATTACKING and makes it interactive, after which the base Fish
 * movement applies. prepareAttack sets the heading from the current orbit point.
 */
package com.quadavo.critters.fishes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.critters.ripple.Ripple;

public class Shark extends Fish {

	public enum Status{WAIT, ATTACKING}	
	/**
	 * Not set in init, so it starts null, and update then takes the base Fish path just as it does
	 * for ATTACKING.
	 */
	Status status;
	
	
	@Override
	protected void init(){
		super.init();
		// Drawn two and a half times the base 0.5-unit size.
		setScale(2.5f, 2.5f);
		interactive = false;
	}	
	
	
	public void setStatus(Status status){
		this.status = status;
	}	
	
	public Status getStatus(){
		return status;	
	}
	
	public void attack(){
		status = Status.ATTACKING;
		interactive = true;
	}
	
	@Override
	public void update(float deltaTime ){	
		
		if(status == Status.WAIT){
			if(!isDestroyed()){				
				rotate(deltaTime);									
				// Example: rotation 90 puts the shark at (0, 2.8).
				float x = (float) (Math.cos(Math.toRadians(rotation)) * 2.8f);		
				float y = (float) (Math.sin(Math.toRadians(rotation)) * 2.8f);
				position.set(x, y);
				checkFishTicks(deltaTime);
			}
		}else{
			super.update(deltaTime);
		}
		
	}	
	
	
	public void prepareAttack(){
		// angle is the direction of the current position from the origin, and the position is
		// rebuilt at the same distance, so the shark stays where it is. Fish.update then moves it
		// along that angle toward the origin.
		angle = getCurrentAngle();
		float distance = getDistanceToOrganism(position);
		float x = (float) (Math.cos(Math.toRadians(angle)) * distance);
		float y = (float) (Math.sin(Math.toRadians(angle)) * distance);
		position.set(x, y);
	}
	
	
	@Override
	public void render(SpriteBatch batch) {			
		
		if(!isDestroyed()){				
			if(status == Status.WAIT){
			
			// Half the width centres the sprite on position and puts the pivot at its centre,
			// since init leaves origin at zero.
			float offset = dimension.x/2;
			float angle = rotation + 270f ;

			TextureRegion texture = getTexture();
			
			batch.draw(texture.getTexture(),
					position.x - offset,
					position.y - offset,
					origin.x + offset,
					origin.y + offset,
					dimension.x,
					dimension.y,
					scale.x,
					scale.y,
					angle,
					texture.getRegionX(),
					texture.getRegionY(),
					texture.getRegionWidth(),
					texture.getRegionHeight(),
					false,
					false);
			}else{
				super.render(batch);
			}
		}
	}			
		
	
	@Override
	protected void rotate(float deltaTime){
		rotation += (40f * deltaTime);
		if(rotation >=360){
			rotation = 0;
		}
	}
	
	
	@Override
	protected TextureRegion getTexture() {
		return null;
	}
	
	@Override
	protected boolean checkBarrierCollision(Fish fish, Ripple barrier){
		
		// Only an interactive shark tests barriers, and this override returns false in every case.
		if(isInteractive()){
			super.checkBarrierCollision(this, barrier);
		}
		return false;		
	}
}
