/*
 * Fills the GUI camera's viewport with the water texture. spawn() sizes and places the element
 * from the viewport, and renderUI() then draws it from its bottom-left corner, so spawn() must run
 * before the first draw.
 */
package com.quadavo.critters.ui.elements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.ui.UIElement;

/**
 * Full-screen overlay that is drawn while the game is paused or overlaid.
 */
public class WaterOverlay extends UIElement
{
	public WaterOverlay()
	{
		this.opacity = 1;
	}
	
	@Override
	protected TextureRegion getTexture()
	{
		return Assets.instance.ui.wateroverlay;
	}
	
	@Override
	public void renderUI(SpriteBatch batch)
	{
		TextureRegion region;
		
		TextureAtlas.AtlasRegion textureRegion = Assets.instance.ui.wateroverlay;
		// Nothing is drawn while running, so the overlay shows only during pause or an overlay.
		if(Global.isPaused() || Global.isOverLayed())
		{
			region = Assets.instance.ui.wateroverlay;
		
			// An empty vector is an offset of (0, 0), so the texture is drawn exactly at the
			// element's position.
			this.renderTexture(batch, region, new Vector2());
		}
	}
	
	protected void renderTexture(SpriteBatch batch,TextureRegion region,Vector2 origin)
	{
		float x=this.position.x;
		float y=this.position.y;
		float ox=origin.x;
		float oy=origin.y;
		float width=this.dimension.x;
		float height=this.dimension.y;
		float scaleX=this.scale.x;
		float scaleY=this.scale.y;
		float rotation =0;
		// The pivot is (0, 0) and the rotation is 0, so the scale stretches the texture from its
		// bottom-left corner.
		batch.draw(region, x-ox, y-oy, 0, 0, width, height, scaleX, scaleY, rotation);
	}

	@Override
	public void spawn()
	{
		// The size is read from the viewport when spawn() runs, so a later viewport change only
		// takes effect after spawn() is called again.
		float width = Global.GUIcamera.viewportWidth;
		float height = Global.GUIcamera.viewportHeight;
		this.dimension = new Vector2(width,height);
		this.position = new Vector2(0,0);
		this.origin = new Vector2(0,0);
		this.scale = new Vector2(1,1);
	}
}
