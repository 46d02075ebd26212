/*
 * A "hit" badge that grows, spins and fades, with score choosing the double, triple or epic image.
 * init() sets score to 0, so callers set score after init() to pick a badge. update() changes
 * scale, opacity and angle and then calls the base update.
 */
package com.quadavo.critters.ui.elements;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.ui.UIElement;

public class Hit extends UIElement
{
	public Hit()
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
	
	public void update (float deltaTime)
	{
		// Per unit of deltaTime the badge grows 0.4, fades 1.2 and turns 15 in the sign given by
		// getAngledirection(). From opacity 1 it fades to 0 after about 0.83 units.
		final float scaleFactor = 0.4f;
		final float opacityFactor = 1.2f;
		final float angleFactor = 15f*getAngledirection();
		
		scale.x+=deltaTime*scaleFactor;
		scale.y+=deltaTime*scaleFactor;
			
		opacity-=deltaTime*opacityFactor;
			
		angle+=deltaTime*angleFactor;
		
		super.update(deltaTime);
	}
	
	private int getAngledirection()
	{
		return score%1==0?-1:1;
	}
	
	public boolean isDestroyed()
	{
		return (destroyed || lifeExpired());
	}

	@Override
	protected TextureRegion getTexture()
	{
		TextureAtlas.AtlasRegion textureRegion;
		// Score 1 gives the double badge, 2 the triple and 3 the epic. Any other value, including
		// 0 after init(), shows the double badge.
		switch(score)
		{
			case 1:
				textureRegion = Assets.instance.ui.doublehit;
				break;
			case 2:
				textureRegion = Assets.instance.ui.tripplehit;
				break;
			case 3:
				textureRegion = Assets.instance.ui.epichit;
				break;
			default:
				textureRegion = Assets.instance.ui.doublehit;
				break;
		}
		return textureRegion;
	}
}
