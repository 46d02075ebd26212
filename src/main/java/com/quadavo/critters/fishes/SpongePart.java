/*
 * A short-lived fragment thrown out by an exploding sponge: it has no texture, it ignores barrier
 * collisions, and destroy only sets the flag, with no effect or sound.
 */
package com.quadavo.critters.fishes;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.particlefx.ParticleFx;
import com.quadavo.critters.ripple.Ripple;

public class SpongePart extends Fish {
    private ParticleFx fx;
    public ParticleEffect particleEffect;

    @Override
    protected void init() {
        super.init();
        // Lives 1.5 seconds with 50 life, against the sponge's 10 and 200.
        this.timeToLive = 1.5f;
        this.life = 50.0f;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void setUpGraphics() {
        fx = Global.particleManager.obtainBubble(this);

        fx.start();
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        // The bubble effect moves to the part's position after base movement, so it follows the
        // part each frame.
        fx.setPosition(position.x, position.y);
        fx.update(deltaTime);
    }

    @Override
    protected boolean checkBarrierCollision(Fish fish, Ripple barrier) {
        return false;
    }


}
