/*
 * A short-lived combo badge that grows and fades in place, with comboType choosing which atlas
 * image is drawn. The constructor sets the lifetime to 3.0 and the UIElement speed multiplier to
 * 1.5, and init() resets size, fade and position for each use. Each update() grows the scale and
 * lowers the opacity before the base class advances its own state. isDestroyed() reports true once
 * the element is flagged destroyed or its lifetime has run out.
 */
package com.quadavo.critters.ui.elements;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.ui.UIElement;

public class Combo extends UIElement
{
	public enum ComboType
	{
		DRAGON_FRUIT, MANGOSTEEN_BOMB
	}
	
	/**
	 * Set this after construction and before the first draw, because getTexture() switches on it
	 * and a null enum there throws NullPointerException.
	 */
	public ComboType comboType;
	
	public Combo()
	{
		this.destroyed =false;
		this.deltaMultiplier=1.5f;
		this.timeToLive=3.0f;
		this.lifeTime=0;
		this.angle=0;
	}
	
	public void init()
	{
		super.init();
		this.scale = new Vector2(3,3);
		this.opacity = 0.8f;
		this.angle=0;
		this.score =0;
		this.position = new Vector2(0,0);
	}
	
	public void update (float deltaTime)
	{
		// Grows 0.4 and fades 0.35 per unit of deltaTime, so opacity goes from 0.8 to 0 after
		// about 2.29 units.
		final float scaleFactor = 0.4f;
		final float opacityFactor = 0.35f;
		
		scale.x+=deltaTime*scaleFactor;
		scale.y+=deltaTime*scaleFactor;
		opacity-=deltaTime*opacityFactor;
		
		super.update(deltaTime);
	}
	
	public boolean isDestroyed()
	{
		return (destroyed || lifeExpired());
	}

	@Override
	protected TextureRegion getTexture()
	{
		TextureAtlas.AtlasRegion textureRegion;
		switch(comboType)
		{
			case DRAGON_FRUIT:
				textureRegion = Assets.instance.ui.dragonspin;
				break;
			case MANGOSTEEN_BOMB:
				textureRegion = Assets.instance.ui.mangosteenbomb;
				break;
			// An unmatched value falls back to the dragon fruit image.
			default:
				textureRegion = Assets.instance.ui.dragonspin;
				break;
		}
		
		return textureRegion;
	}
}
