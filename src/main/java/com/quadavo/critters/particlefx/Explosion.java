/*
 * Plays a one-shot particle effect fixed at a target's spot, loaded from the path of the chosen
 * ExplosionType. start() in ParticleFx calls setUpGraphics, which loads the effect and shrinks its
 * emitters only on first use or when the type differs from prevExplosionType. prevExplosionType is
 * recorded when the effect completes or destroy() runs, so a reused instance with the same type
 * keeps its loaded effect. Set the type before start() for it to count.
 */
package com.quadavo.critters.particlefx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.GameObject;

public class Explosion extends ParticleFx {

    ExplosionType prevExplosionType;
    /**
     * Defaults to BLAST; nothing in this class resets it, so a reused instance keeps its last
     * type.
     */
    ExplosionType explosionType = ExplosionType.BLAST;

    public void setExplosionType(ExplosionType explosionType) {
        this.explosionType = explosionType;
    }

    @Override
    public void setTarget(GameObject target) {
        this.target = target;
        // The coordinates are copied once, so the explosion stays where the target was;
        // prevPosition is left unset because the overridden update never reads it.
        this.position = new Vector2(target.position.x, target.position.y);
    }

    @Override
    protected void init() {
        super.init();
        destroyed = false;
        // Runs the effect at real time, unlike the 0.4 default in ParticleFx.
        deltaMultiplier = 1f;
        lifeTime = 0;
    }

    @Override
    protected void setUpEmitters() {
        // Scale is multiplied by 0.01 and velocity by 0.005, and setHigh/setLow collapse each
        // range to that single value; e.g. a high scale max of 100 becomes 1.0. This must run only
        // once per fresh load, or the values would shrink again.
        float pScale = 0.005f;
        float scaling;
        for (int i = 0; i < particleEffect.getEmitters().size; i++) {
            scaling = particleEffect.getEmitters().get(i).getScale().getHighMax();
            particleEffect.getEmitters().get(i).getScale().setHigh(scaling * pScale * 2);
            scaling = particleEffect.getEmitters().get(i).getScale().getLowMax();
            particleEffect.getEmitters().get(i).getScale().setLow(scaling * pScale * 2);
            scaling = particleEffect.getEmitters().get(i).getVelocity().getHighMax();
            particleEffect.getEmitters().get(i).getVelocity().setHigh(scaling * pScale);
            scaling = particleEffect.getEmitters().get(i).getVelocity().getLowMax();
            particleEffect.getEmitters().get(i).getVelocity().setLow(scaling * pScale);
        }
    }

    @Override
    protected void setUpGraphics() {
        // Reload the effect only when none exists yet or the explosion type changed
        if (particleEffect == null || (prevExplosionType != explosionType && particleEffect != null)) {
            String pfxUrl = getPfxURL();
            if (particleEffect != null) {
                particleEffect.dispose();
            }
            particleEffect = new ParticleEffect();
            particleEffect.load(Gdx.files.internal(pfxUrl), Gdx.files.internal("particles"));
            setUpEmitters();
        }
    }

    @Override
    protected String getPfxURL() {
        return explosionType.toString();
    }

    @Override
    protected void setParticlePosition(float deltaTime) {
        particleEffect.setPosition(position.x, position.y);
    }

    @Override
    public void render(SpriteBatch batch) {
        if (!isDestroyed()) {
            particleEffect.draw(batch);
        }
    }

    @Override
    public void update(float deltaTime) {
        if (!isDestroyed() && !isComplete() && isStarted()) {
            lifeTime += deltaTime;
            setParticlePosition(deltaTime);
            particleEffect.update(deltaMultiplier * deltaTime);
        }
    }

    @Override
    public boolean isDestroyed() {
        // Completion alone decides this, and recording the type here lets the next setUpGraphics
        // skip reloading an unchanged type.
        boolean destroyed = isComplete();
        if (destroyed) {
            prevExplosionType = explosionType;
        }
        return destroyed;
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    public void destroy() {
        prevExplosionType = explosionType;
        super.destroy();
    }

}
