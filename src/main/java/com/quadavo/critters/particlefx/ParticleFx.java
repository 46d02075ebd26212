/*
 * Base for particle effects attached to a GameObject target. setTarget captures position and
 * prevPosition, and start() loads the effect from getPfxURL and starts it. Each update places the
 * effect a step along the direction from prevPosition to position, aims the emitters that way,
 * then stores position as prevPosition. setTarget must come before update, and start() before
 * update, render and isComplete, since they use those fields.
 */
package com.quadavo.critters.particlefx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.util.MathEx;

public abstract class ParticleFx extends GameObject {	
	public ParticleEffect particleEffect;
	protected Vector2 prevPosition;
	protected boolean started;
	protected GameObject target;
	/**
	 * Scales the time passed to the effect; e.g. 0.4 turns a 0.02 s frame into 0.008 s, slowing
	 * playback.
	 */
	protected float deltaMultiplier = .4f;
	
	protected abstract String getPfxURL();
	
	public void setTarget(GameObject target) {
		this.target = target;
		this.prevPosition = new Vector2(target.position.x, target.position.y);
		this.position = new Vector2(target.position.x, target.position.y);
	}
	
	protected void init() {
		super.init();
		started = false;
	}
	
	public void spawn() {	}
	
	public boolean isStarted() {
		return started;
	}
	
	@Override
	protected void setUpGraphics() {
		String pfxUrl = getPfxURL();
		particleEffect = new ParticleEffect();
		particleEffect.load(Gdx.files.internal(pfxUrl), Gdx.files.internal("particles"));
	}
	
	protected void setUpEmitters() {
		
	}
	
	public void detachTarget() {
		target = null;
	}
	
	public boolean isAttached() {
		return target != null && !destroyed;
	}
	
	public void start() {
		setUpGraphics();
		particleEffect.start();
		started = true;
	}
	
	public void resetParticle() {
		particleEffect.reset();
	}
	
	@Override
	public void update(float deltaTime) {
		setParticlePosition(deltaTime);
		particleEffect.update(deltaMultiplier * deltaTime);
		prevPosition.set(position.x, position.y);
	}
	
	@Override
	public void render(SpriteBatch batch) {
		if (isAttached()) {
			particleEffect.draw(batch);
		}
	}
	
	protected void setParticlePosition(float deltaTime) {	
		float angle = MathEx.getAngle(prevPosition, position);
		// Nudges the effect deltaTime units along the movement direction; with angle 0 and
		// deltaTime 0.016 it sits 0.016 to the right of position.
		float x = position.x + (float)(Math.cos(angle) * deltaTime);
		float y = position.y + (float)(Math.sin(angle) * deltaTime);		
		Vector2 particlePosition = new Vector2(x, y);
		particleEffect.setPosition(particlePosition.x, particlePosition.y);
		setParticleRotation(angle);
	}
	
	protected void setParticleRotation(float angle) {
		for(int i = 0; i < particleEffect.getEmitters().size; i++) {
			// Low and high get the same degree value, so particles emit along the movement
			// direction.
			particleEffect.getEmitters().get(i).getAngle().setLow((float)Math.toDegrees(angle));
			particleEffect.getEmitters().get(i).getAngle().setHigh((float)Math.toDegrees(angle));
		}
	}
	
	@Override
	public void destroy() {
		destroyed = true;
	}
	
	@Override
	protected void updateLifeSpan() {}
	
	@Override
	protected void cleanUp() {}
	
	public boolean isComplete() {
		return particleEffect.isComplete();
	}
	
	@Override
	public void dispose() {
		super.dispose();
		particleEffect.dispose();
	}
}
