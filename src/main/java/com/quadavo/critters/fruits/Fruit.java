package com.quadavo.critters.fruits;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.particlefx.StarExplosion;
import com.quadavo.critters.ripple.Ripple;
import com.quadavo.critters.ripple.RipplePart;
import com.quadavo.critters.util.AudioManager;

/**
 * Fruit class
 * 
 * Fruit class to house common methods
 *
 */
public abstract class Fruit extends GameObject {
	
	/**
	 * Created in spawn, so update and render must not be called before spawn.
	 */
	StarExplosion pfx;

	@Override
	public void init () {
		super.init();
		
		dimension = new Vector2(1f, 1f);
		origin = new Vector2(0.0f, 0.0f);
		bounds = new Rectangle();
		position = new Vector2();
		scale = new Vector2(0.5f, 0.5f);
		// Centres the pivot so rotation and scaling happen about the middle: 1 by 1 gives origin
		// (0.5, 0.5).
		origin.set(dimension.x/2, dimension.y/2);
		bounds.set(0, 0, dimension.x, dimension.y);

	}

	/**
	 * Radius of the drawn fruit: with dimension 1 and scale 0.75 this gives 0.375.
	 */
	@Override
	public float getRadius() {
		return ((dimension.x * scale.x) / 2);
	}
	
	/**
	 * Update method
	 * - updates the particle effects and rotation of the fruit
	 * @param deltaTime
	 */
	@Override
	public void update (float deltaTime) {
		
		pfx.update(deltaTime);
		
        // Rotate by 10 degrees per second.
        this.rotation += 10 * deltaTime;
        // Wraps rotation back to zero; at 10 degrees a second a full turn takes 36 seconds.
        if(this.rotation >= 360) {
            this.rotation = 0;
        }
		
	}

	@Override
	public void render(SpriteBatch spriteBatch) {
		float w, h;
		w = dimension.x;
		h = dimension.y;

		// The same offset is applied on both axes
		float offset = -dimension.x/2;
		
		float sX = scale.x;
		float sY = scale.y;

		boolean flipX = false;
		boolean flipY = false;

		// Fetch the texture for the fruit
		TextureRegion texture = getTexture();
		
		// Draw the texture
		spriteBatch.draw(texture.getTexture(), position.x + offset, position.y + offset,
				origin.x, origin.y, w, h, sX, sY, rotation, 
				texture.getRegionX(), texture.getRegionY(), 
				texture.getRegionWidth(), texture.getRegionHeight(), 
				flipX, flipY);
		
		// Draw particle effects
		pfx.render(spriteBatch);
	}
	
	/**
	 * Check for collission
	 * 
	 * - Given a ripple, check to see if it collides with the fruit
	 * 
	 * Returns true if any part of the ripple hits the fruit
	 * 
	 * @param ripple
	 * @return
	 */
	public boolean checkCollissionWithRipple (Ripple ripple)
	{
		// Check if the fruit has hit any of the ripple parts
		for (RipplePart part : ripple.parts)
		{
			if (checkCollissionWithRipplePart(this, part))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Check if the perimeter of the item defined collides with the
	 * perimiter of the ripple part defined
	 * 
	 * - Note that only 25% of the ripple part radius is used
	 * 
	 * @param item
	 * @param ripplePart
	 * @return
	 */
	private boolean checkCollissionWithRipplePart (GameObject item, RipplePart ripplePart)
	{
		float xdiff = item.position.x - ripplePart.position.x;
		float ydiff = item.position.y - ripplePart.position.y;
		
		float distsquared = (xdiff*xdiff + ydiff*ydiff);
		// Only a quarter of the ripple part's radius counts, so a part of radius 2 reaches just
		// 0.5 units.
		float r1 = ripplePart.getRadius() * 0.25f;
		float r2 = item.getRadius();
		
		// Squared distances are compared, so no square root is needed: distance 1 against radii
		// 0.5 plus 0.375 gives 1 > 0.7656, so there is no hit.
		if (distsquared <= (r1+r2) * (r1+r2))
		{
			// On collission above, add to the ui manager
			Global.uiManager.noRippleIndicator.addIndicator(this.position);
			
			// Play the buzzer sound on collission
			AudioManager.instance.play(Assets.instance.sounds.buzzer, 1);
			
			return true;
		}
		
		return false;
	}

	/**
	 * spawn method
	 * 
	 * - Initialize the particle effects
	 */
	@Override
	public void spawn() {
		// Star explosion effects
		pfx = new StarExplosion();
		pfx.setTarget(this);
		pfx.start();
	}
}
