/*
 * Draws an electric-shock overlay on a target fish by cycling through the fish's shock frames
 * while fading out. Call setTarget() and electricute() before drawing: electricute() copies the
 * target's position, scale and angle, and getTexture() reads the stored target. Each update()
 * lowers the opacity and moves a frame counter on by a fixed time step.
 */
package com.quadavo.critters.ui.elements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.ui.UIElement;

public class Electricuted extends UIElement
{
	 private int shock;
	 /**
	  * Collects deltaTime until the next shock frame is due.
	  */
	 float shockTime;
     GameObject target;
	
	public Electricuted()
	{
		this.destroyed =false;
		this.deltaMultiplier=0.2f;
		this.timeToLive=1f;
		this.lifeTime=0;
		this.angle=0;
	}
	
	public void init()
	{
		super.init();
		this.scale = new Vector2(3,3);
		this.opacity = 1f;
		this.angle=0;
		this.score =0;
		this.position = new Vector2(0,0);
	}
	
	public void setTarget(GameObject target)
	{
        this.target = target;
	}
	
	public void update (float deltaTime)
	{
		super.update(deltaTime);
		
		final float opacityFactor = 1.3f;
			
		opacity-=deltaTime*opacityFactor;
		// Each time the accumulator reaches 0.3, the frame index goes up by one and the
		// accumulator restarts at 0.
		shockTime += deltaTime;
        shockTime+=deltaTime;
        if(shockTime >= 0.3f)
        {
              shock ++;
              shockTime = 0;
        }
	}
	
	public boolean isDestroyed()
	{
		return (destroyed || lifeExpired());
	}

	@Override
	protected TextureRegion getTexture()
	{
		// Indices above 2 wrap back to 1, so frames run 0, 1, 2, 1, 2 and so on, and frame 0
		// appears only at the start.
		if(shock>2)
		{
			shock =1;
		}
		
		// Scale is copied from the target on every draw so the overlay follows the target's
		// current size. The cast needs target to be a Fish, and setTarget() must run first.
		scale = new Vector2(target.getScale().x,target.getScale().y);
		
		return ((Fish)target).getElectricutedState(shock);
	}

	public void electricute(GameObject target) {
		    this.position = target.getPosition();
            this.scale = new Vector2(target.getScale().x,target.getScale().y);
            this.angle = target.getAngle();
	}
}
