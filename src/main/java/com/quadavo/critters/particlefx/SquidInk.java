/*
 * Ink-cloud effect whose particle file is chosen from inkType when start() loads it, light or
 * dark.
 */
package com.quadavo.critters.particlefx;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SquidInk extends ParticleFx {
	
	InkType inkType;
	protected final String pfx;
	
	public SquidInk() {
		pfx = "particles/squid_ink.pfx";
	}
	
	@Override
	protected String getPfxURL() {
		String url;
		// inkType must be set through setInkType before start(), since switching on a null enum
		// throws NullPointerException.
		switch(inkType) {
		case LIGHT:
			url = "particles/squid_ink_light.pfx";
			break;
		case DARK:
			url = "particles/squid_ink_dark.pfx";
			break;
		default:
			url = "particles/squid_ink_dark.pfx";
			break;
		}
		return url;
	}
	
	public void setInkType(InkType inkType) {
		this.inkType = inkType;
	}
	
	public enum InkType {
		LIGHT, DARK
	}
	
	@Override
	protected void init() {
		super.init();
	}

	@Override
	protected TextureRegion getTexture() {
		return null;
	}
	
	@Override
	protected void cleanUp() {	}
	
	
}
