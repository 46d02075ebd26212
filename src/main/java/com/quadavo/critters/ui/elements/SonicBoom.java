/*
 * A shockwave ring that expands faster once it passes a size threshold and fades slowly over its
 * 2-unit lifetime. init() resets all of its geometry and the rate fields, spawn() plays the
 * explosion sound, and collision is a circle-overlap test on a reduced radius.
 */
package com.quadavo.critters.ui.elements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.ui.UIElement;
import com.quadavo.critters.util.AudioManager;

public class SonicBoom extends UIElement
{
	/**
	 * Rates per unit of deltaTime: opacity drops by opacityFactor, and the size grows by
	 * descreseFactor, then also by increaseFactor after the threshold.
	 */
	float opacityFactor;
	float increaseFactor;
	float descreseFactor;
	float tempScale;
	
	@Override
	public void init()
	{
		super.init();
		
		destroyed = false;
		spawned = false;
		velocity = new Vector2(5,5);
		position = new Vector2();
		prevPosition = new Vector2();
		dimension = new Vector2(1f,1f);
		origin = new Vector2(0,0);
		scale = new Vector2(1f,1f);
		acceleration = new Vector2(2,2);
		rotation = 0;
		bounds = new Rectangle();
		
		timeToLive = 2f;
		opacityFactor = 0.1f;
		increaseFactor = 8f;
		descreseFactor = 2f;
		tempScale = 2f;
		opacity = 0.5f;
	}

	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);
		
		// The opacity goes from 0.5 down by 0.1 per unit, so about 0.3 is left at the end of the
		// 2-unit lifetime.
		opacity-=opacityFactor*deltaTime;
		dimension.x+=descreseFactor*deltaTime;
		dimension.y+=descreseFactor*deltaTime;
		
		// The size starts at 1 and grows 2 per unit, reaching 2 after 0.5 units. From then on it
		// grows 10 per unit, so it bursts outward after a slow start.
		if(dimension.x>=2f)
		{
			dimension.x+=increaseFactor*deltaTime;
			dimension.y+=increaseFactor*deltaTime;
		}
	}
	
	@Override
	public void render(SpriteBatch batch)
	{
		super.render(batch);
	}
	
	@Override
	public boolean isDestroyed()
	{
		return destroyed || lifeExpired();
	}
	
	protected void playSound()
	{
		AudioManager.instance.play(Assets.instance.sounds.explosion,1);
	}

	@Override
	protected TextureRegion getTexture()
	{
		return Assets.instance.ui.sonicboom;
	}

	@Override
	public void spawn()
	{
		AudioManager.instance.play(Assets.instance.sounds.explosion,1);
	}
	
	@Override
	public float getRadius()
	{
		// The collision radius is three quarters of the base radius.
		return super.getRadius() * 0.75f;
	}
	
	@Override
	public boolean testCollisionWithOtherObject(GameObject attacking, GameObject defending)
	{
		// Squared distance is compared with the squared sum of the radii, so no square root is
		// taken and touching circles count as a hit.
		float xDist = defending.position.x - attacking.position.x;
	    float yDist = defending.position.y - attacking.position.y;

	    float distSquared = xDist * xDist + yDist * yDist;

	    //Check if the distance is less than their radiuses added
	    return distSquared <= ((defending.getRadius() + attacking.getRadius()) * (defending.getRadius() + attacking.getRadius()));
	}
	
}
