/*
 * A dragon fruit orb that spirals outward around the coordinate origin, trailing an ORB particle
 * effect. On each update() it widens its radius, advances its rotation and places itself at the
 * point those polar values give, then moves the particle effect to that point. spawn() plays the
 * fire sound and starts the effect, reset() also resets the effect, and render() draws the effect
 * over the sprite. Collision is a circle-overlap test on an enlarged radius.
 */
package com.quadavo.critters.ui.elements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.particlefx.Explosion;
import com.quadavo.critters.particlefx.ExplosionType;
import com.quadavo.critters.ui.UIElement;
import com.quadavo.critters.util.AudioManager;

public class MagicOrb extends UIElement
{
	float opacityFactor;
	float increaseFactor;
	float descreseFactor;
	float tempScale;
	/**
	 * The particle effect is owned by the orb: it is created once, set up in the constructor and
	 * reset with the orb.
	 */
	Explosion pfx = new Explosion();
	
	float distance;
	
	public MagicOrb()
	{
		pfx.setExplosionType(ExplosionType.ORB);
	}
	
	@Override
	public void init()
	{
		super.init();
		
		destroyed = false;
		spawned = false;
		velocity = new Vector2(6,6);
		position = new Vector2();
		prevPosition = new Vector2();
		dimension = new Vector2(0.4f,0.4f);
		origin = new Vector2(0,0);
		scale = new Vector2(1f,1f);
		acceleration = new Vector2(2,2);
		rotation = 0;
		bounds = new Rectangle();
		
		timeToLive = 6f;
		
		opacityFactor = 0.1f;
		increaseFactor = 8f;
		descreseFactor = 2f;
		tempScale = 2f;
		opacity = 1f;
		
		distance = 0.4f;
	}

	@Override
	public void update(float deltaTime)
	{
		// During the first unit of lifeTime the radius grows 0.6 and the rotation 100 per unit of
		// deltaTime. After that they grow 1 and 260, so the spiral speeds up.
		distance+=getDistanceMultilpier()*deltaTime;
		
		rotate(deltaTime);
		
		// The rotation is converted to radians. For example, rotation 90 and distance 0.4 give
		// position (0, 0.4).
		float x = (float) (Math.cos(Math.toRadians(rotation)) * distance);
	    float y = (float) (Math.sin(Math.toRadians(rotation)) * distance);
	    
		position.set(x, y);
		
		super.update(deltaTime);
		
		// The effect is moved only after the base update, so it uses the orb's position for this
		// frame.
		pfx.setPosition(this.position.x, this.position.y);
		pfx.update(deltaTime);
	}
	
	public void setDistance(final float distance)
	{
		this.distance=distance;
	}
	
	protected void rotate(final float deltaTime)
	{
		rotation+=getRotationMultilpier()*deltaTime;
		// At 360 or more the rotation drops to 0, which discards any overshoot past 360.
		if(rotation>=360f)
			rotation=0f;
	}
	
	protected float getRotationMultilpier()
	{
		return lifeTime<1?100f:260f;
	}
	
	protected float getDistanceMultilpier()
	{
		return lifeTime<1?0.6f:1f;
	}
	
	@Override
	public float getAngle()
	{
		// The reported angle includes the orbit rotation, so anything reading getAngle() sees the
		// orb turn as it circles.
		return angle+rotation;
	}
	
	@Override
	public void render(SpriteBatch batch)
	{
		super.render(batch);
		pfx.render(batch);
	}
	
	@Override
	public boolean isDestroyed()
	{
		return destroyed || lifeExpired();
	}

	@Override
	protected TextureRegion getTexture()
	{
		return Assets.instance.fruit.dragonfruit;
	}

	@Override
	public void spawn()
	{
		AudioManager.instance.play(Assets.instance.sounds.fire,1);
		pfx.setTarget(this);
		pfx.start();
	}
	
	@Override
	public float getRadius()
	{
		// The collision radius is 3.5 times the base radius.
		return super.getRadius() * 3.5f;
	}
	
	@Override
	public boolean testCollisionWithOtherObject(GameObject attacking, GameObject defending)
	{
		// Comparing squared lengths avoids a square root. For example, centres 3 and 4 apart give
		// 25, and radii 2 and 3 sum to 5, giving 25, so objects that exactly touch count as
		// colliding.
		float xDist = defending.position.x - attacking.position.x;
	    float yDist = defending.position.y - attacking.position.y;

	    float distSquared = xDist * xDist + yDist * yDist;

	    //Check if the distance is less than their radiuses added
	    return distSquared <= ((defending.getRadius() + attacking.getRadius()) * (defending.getRadius() + attacking.getRadius()));
	}
	
	@Override
	public void reset() {
		super.reset();
		pfx.reset();
	}
}
