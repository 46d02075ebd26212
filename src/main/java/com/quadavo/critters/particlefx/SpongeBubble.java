/*
 * Bubble effect loaded from the fixed bubble.pfx path; its rotation hook does nothing, so emitters
 * keep their authored angles.
 */
package com.quadavo.critters.particlefx;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpongeBubble extends ParticleFx {
	
	protected final String pfx;
	
	public SpongeBubble() {
		pfx = "particles/bubble.pfx";
	}
	
	@Override
	protected String getPfxURL() {
		return pfx;
	}
	
	@Override
	protected void setParticleRotation(float angle) {}
	
	@Override
	protected TextureRegion getTexture() {
		return null;
	}

}
