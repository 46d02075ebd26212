/*
 * A small X mark that appears at half scale, then fades out over its one-unit lifetime. update()
 * lets the base class advance first and then lowers the opacity.
 */
package com.quadavo.critters.ui.elements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.ui.UIElement;

public class NoRipple extends UIElement
{
     /**
      * Stored by setTarget(); this class has no code that reads it.
      */
     GameObject target;
	
	public NoRipple()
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
		this.scale = new Vector2(0.5f, 0.5f);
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
			
		// Fades 1.3 per unit of deltaTime, so opacity goes from 1 to 0 after about 0.77 units.
		opacity-=deltaTime*opacityFactor;
	}
	
	public boolean isDestroyed()
	{
		return (destroyed || lifeExpired());
	}

	@Override
	protected TextureRegion getTexture()
	{
		return Assets.instance.ui.xmark;
	}
}
