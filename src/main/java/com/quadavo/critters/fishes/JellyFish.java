/*
 * A Fish that trails a dark squid-ink particle effect and bobs up and down as it swims.
 * setUpGraphics, called from init, obtains the ink effect. update moves the fish through
 * Fish.update, keeps the ink at the fish's position, adds a sine-based wobble and swaps between
 * two jelly frames every 0.3 seconds. The ink is reset by destroy and destroySilent and disposed
 * along with the fish.
 */
package com.quadavo.critters.fishes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.particlefx.SquidInk;
import com.quadavo.critters.util.MathEx;

public class JellyFish extends Fish {

	private  SquidInk fx;
	
	float multiplier;
	
	float spinTime = 0.0f;
	int spin = 1;
	
	@Override
	public void init(){
		super.init();
		
		multiplier = 1.0f;
	}
	
	
	@Override
	protected void setUpGraphics(){
		
		// The null check means the effect is obtained only once per object, so a later init reuses
		// the existing ink.
		if(fx==null){
			Global.particleManager.equals(null);
			fx = Global.particleManager.obtainSquidInk(this);
			fx.setInkType(SquidInk.InkType.DARK);
			fx.start();
		}		
	}	
	
	
	
	@Override
	protected TextureRegion getTexture() {
		
		if(spin > 2){spin = 1;}
		TextureRegion fish;
		
		switch (spin) {
		case 1:
			fish = Assets.instance.fish.jellyfish1;
			break;			
		case 2:
			fish = Assets.instance.fish.jellyfish2;
			break;

		default:
			fish = Assets.instance.fish.jellyfish1;
			break;		
		}		
		return fish;
	}


	
	@Override
	public void update(float deltaTime) {			
		super.update(deltaTime);	
		
		// The ink follows the position after this frame's movement, so it stays on the fish.
		fx.setPosition(position.x, position.y);
		fx.update(deltaTime);
		
		
		// Fish.update has already called rotate, so rotation grows twice per frame, 600 degrees
		// per second in all, and it is never wrapped.
		rotate(deltaTime);
		
		// Shifts y by at most 0.04 units per frame: up while the sine of rotation is positive,
		// down otherwise.
		position.y = (float) (position.y + (Math.sin(Math.toRadians(rotation)) * 0.04));
	
		spinTime += deltaTime;
		if(spinTime >= 0.3f){
			spin++;
			spinTime = 0.0f;
		}		
		
		multiplier +=deltaTime;		
	}

	
	protected Vector2 getSecondPosition(){
		
		float angle = MathEx.getAngle(prevPosition, position);
		// The MathEx.getAngle result goes straight into cos and sin, so it is used as radians.
		float xOffset = (float) (Math.cos(angle) * 1.55);
		float yOffset = (float) (Math.sin(angle) * 1.55);
		
		// The point 1.55 units behind the fish along its last move.
		Vector2 newPosition = new Vector2(position.x - xOffset, position.y - yOffset);
						
		return newPosition;		 
	}
	
	
	@Override
	public void render(SpriteBatch batch) {
		
		if(!isDestroyed()){			
			// The ink draws before the body, so it appears underneath.
			fx.render(batch);
			super.render(batch);
		}		
	}
	
	@Override
	protected void rotate(float deltaTime){
		rotation += (300f * deltaTime);
	}
	
	
	

	
	@Override
	public void destroySilent(){		
		fx.resetParticle();
		super.destroySilent();
	}	
	
	
	@Override
	public void destroy(){		
		// The ink is reset before the base destroy runs its effects and scoring.
		fx.resetParticle();
		super.destroy();
	}	
	
	
	@Override
	public void dispose() {
		super.dispose();
		fx.dispose();
	}

	
	
	@Override
	public TextureRegion getElectricutedState(int state){
		TextureRegion region;
		
		switch (state){
		
		case 1:
			region =  Assets.instance.fish.jellybone1;
			break;
		case 2:
			region =  Assets.instance.fish.jellybone2;
			break;
			
		default:
			region =  Assets.instance.fish.jellybone1;
			break;
		}
		
		return region;
		
	}
	


	
	
	
	

}
