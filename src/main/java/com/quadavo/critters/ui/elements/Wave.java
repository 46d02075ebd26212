/*
 * Shows a fading "Wave N" caption near the middle of the screen, using the current Global.waves
 * counter. It has no texture, and render() draws nothing, so all drawing goes through renderUI().
 * Opacity drops on each update(), and the element reports destroyed once its 1.5-unit lifetime
 * ends.
 */
package com.quadavo.critters.ui.elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.ui.UIElement;

public class Wave extends UIElement
{
	public Wave()
	{
		this.destroyed =false;
		this.deltaMultiplier=0.2f;
		this.timeToLive=1.5f;
		this.lifeTime=0;
		this.angle=0;
	}
	
	public void init()
	{
		// Unlike the other elements, these fields are set before super.init(), so any value
		// super.init() gives them takes effect last.
		scale = new Vector2(0.3f,0.3f);
		opacity = 1f;
		angle=0;
		super.init();
	}

	@Override
	public void update(float deltaTime) 
	{
		super.update(deltaTime);
		
		// Fades 1 per unit of deltaTime and is clamped at 0, because the caption can outlast full
		// transparency: its lifetime is 1.5 units.
		opacity -= deltaTime * 1.0f;
		if(opacity < 0)
			opacity = 0;
	}
	
	@Override
	public void renderUI(SpriteBatch batch)
	{
		renderText(batch);
	}
	
	private void renderText(SpriteBatch batch)
	{
		// Uses screen pixels and integer division. For example, an 800 by 480 screen gives x = 360
		// and y = 140.
		float x = Gdx.graphics.getWidth()/2 - 40;
		float y = Gdx.graphics.getHeight()/2 - 100;
		String wave = "Wave " + Global.waves;
		BitmapFont font = Assets.instance.fonts.defaultNormal;
		Color originalColor = font.getColor();
		// Tints the shared default font with the caption's opacity for this one draw.
		font.setColor(1, 1, 1, opacity);
		font.draw(batch, wave, x, y);
		font.setColor(originalColor);
	}

	@Override
	protected TextureRegion getTexture() 
	{
		return null;
	}
	
	@Override
	public void render(SpriteBatch batch)
	{
	}
	
	@Override
	public boolean isDestroyed()
	{
		return (destroyed || lifeExpired());
	}

}
