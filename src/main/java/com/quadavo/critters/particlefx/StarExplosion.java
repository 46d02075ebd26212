/*
 * Explosion variant that always loads the star effect path, so explosionType only affects the
 * reload check, and whose init slows playback to 0.4 and sets a two-second timeToLive.
 */
package com.quadavo.critters.particlefx;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.GameObject;

public class StarExplosion extends Explosion {
	
	protected final String pfx = "particles/starexplosion.pfx";

	public StarExplosion() {
		super();
	}

	@Override
	public void setTarget(GameObject target) {
		this.target = target;
		this.position = new Vector2(target.position.x, target.position.y);
	}

	@Override
	protected void init() {
		destroyed = false;
		deltaMultiplier = .4f;
		timeToLive = 2f;
		lifeTime = 0;
	}
	
	@Override
	protected String getPfxURL() {
		return pfx;
	}

}
