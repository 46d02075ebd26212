/*
 * Owns running explosions in two lists, regular explosions and bubble blasts, each paired with its
 * own Pool. The add methods take an instance from the pool, attach the target and list it. update
 * advances each listed effect, and render draws them and returns finished ones to their pool, so
 * completion is acted on only when render runs. Squid ink and sponge bubbles are handed out by
 * separate methods and are not walked by update or render.
 */
package com.quadavo.critters.particlefx;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.game.GameInterface;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.util.MemoryHelper;

import java.util.ArrayList;

public class ParticleManager implements GameInterface {
	
	protected final Pool<Explosion> explosionPool = new Pool<Explosion>() {
		@Override
		protected Explosion newObject() {
			return new Explosion();
		}
	};
	
	protected final Pool<SquidInk> squidInkPool = new Pool<SquidInk>() {
		@Override
		protected SquidInk newObject() {
			return new SquidInk();
		}
	};
	
	protected final Pool<Explosion> bubbleBlastPool = new Pool<Explosion>() {
		@Override
		protected Explosion newObject() {
			return new Explosion();
		}
	};
	
	protected final Pool<SpongeBubble> spongeBubblePool = new Pool<SpongeBubble>() {
		@Override
		protected SpongeBubble newObject() {
			return new SpongeBubble();
		}
	};
	
	protected  ArrayList<ParticleFx> effects = new ArrayList<ParticleFx>();
	
	protected Array<Explosion> explosions = new Array<Explosion>();
	protected Array<Explosion> bubbleBlast = new Array<Explosion>();

	
	
	public SquidInk obtainSquidInk(GameObject target) {
		// Built directly instead of pooled, and not listed, so the caller keeps and drives it.
		SquidInk ink = new SquidInk();
		ink.setTarget(target);
		return ink;
	}
	
	public SpongeBubble obtainBubble(GameObject target) {
		SpongeBubble bubble = spongeBubblePool.obtain();
		bubble.setTarget(target);
		effects.add(bubble);
		return bubble;
	}
	
	@Override
	public void render(SpriteBatch batch) {
		renderParticles(batch, explosions, explosionPool);
		renderParticles(batch, bubbleBlast, bubbleBlastPool);	
	}
		
	private <T extends ParticleFx> void renderParticles (SpriteBatch batch, Array<T> explosions, Pool<T> pool) {
		for(int i = 0; i < explosions.size; i++) {
			T explosion = explosions.get(i);
			explosion.render(batch);
			if(explosion.isComplete()) {
				// Freed, then removed, with i stepped back so the element shifting into slot i is
				// not skipped; e.g. removing index 2 moves index 3 to 2, which the next pass
				// reads.
				pool.free(explosion);
				explosions.removeIndex(i);
				i--;
			}		
		}
	}
	
	@Override
	public void update(float deltaTime) {
		updateParticles(deltaTime, explosions);
		updateParticles(deltaTime, bubbleBlast);
	}
	
	private <T extends ParticleFx> void updateParticles(float deltaTime, Array<T> explosions) {
		for(ParticleFx p : explosions) {
			p.update(deltaTime);
		}
	}
	
	public ParticleFx addExplosion(GameObject target) {
		// Leaves the explosion type as the instance already holds it; new instances start as
		// BLAST.
		return addparticleEffect(target, explosionPool, explosions);
	}
	
	public ParticleFx addBubbleBlast(GameObject target) {
		Explosion explosion = addparticleEffect(target, bubbleBlastPool, bubbleBlast);
		// Set after obtain and before the caller's start(), so setUpGraphics loads the bubble
		// effect; a reused instance already holding BUBBLE keeps its loaded effect.
		explosion.setExplosionType(ExplosionType.BUBBLE);
		return explosion;
	}
	
	private<T extends ParticleFx> T addparticleEffect (GameObject target, Pool<T> pool, Array<T> explosions) {
		T explosion = pool.obtain();
		explosion.setTarget(target);
		explosions.add(explosion);
		return explosion;
	}
	
	@Override
	public void cleanUp() {
		cleanUpExplosions(explosionPool, explosions);
		cleanUpExplosions(bubbleBlastPool, bubbleBlast);
	}
	
	private<T extends ParticleFx> void cleanUpExplosions (Pool<T> pool, Array<T> explosions) {
		MemoryHelper.cleanUp(explosions, pool);
	}
	
	@Override
	public void dispose() {
		MemoryHelper.dispose(explosions, explosionPool);
		MemoryHelper.dispose(bubbleBlast, bubbleBlastPool);
	}
	
	@Override
	public void start() {}

}
