/*
 * Pooled reward bubble that stays idle until spawned. After spawning it grows toward its base
 * scale and runs a star particle effect. It expires after 2.5 seconds of life. Expiry goes through
 * destroySilent, which plays a pop blast and sound but adds no score. A destroy call instead adds
 * the bubble's score to the global total, shows an explosion and adds a score indicator. Render
 * and update do nothing until spawn has been called.
 */
package com.quadavo.critters.rewards;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.particlefx.Explosion;
import com.quadavo.critters.particlefx.StarExplosion;
import com.quadavo.critters.util.AudioManager;

public class Bubble extends RewardItem {

    /**
     * Counter raised by one every 0.2 seconds of spawned time.
     */
    int spin;
    float spinTime;
    /**
     * Displayed scale, which grows from 0.05 up to scale.x and then stays there.
     */
    float animatedScale;
    /**
     * Star effect targeted at this bubble on each spawn; it is rendered and updated only while the
     * bubble is spawned.
     */
    StarExplosion pfx = new StarExplosion();
    RewardType rewardType;

    @Override
    protected void init() {
        super.init();
        score = 0;
        damage = 0;
        spinTime = 0;
        spin = 1;
        spawned = false;
        // Replaces the zero position that RewardItem.init sets, so an unplaced bubble sits at (1,
        // 1).
        position = new Vector2(1, 1);
        animatedScale = 0.05f;
    }

    @Override
    public void render(SpriteBatch batch) {
        if (isSpawned()) {
            super.render(batch);
            pfx.render(batch);
        }
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    public Vector2 getScale() {
        // Builds a new vector from animatedScale on each call, so the drawn size follows the
        // grow-in animation rather than the base scale.
        return new Vector2(animatedScale, animatedScale);
    }

    @Override
    public void spawn() {
        // Set before super.spawn so the lifetime is in place when the bubble becomes spawned.
        timeToLive = 2.5f;
        super.spawn();

        pfx.setTarget(this);
        pfx.start();
    }

    @Override
    protected void updateLifeSpan() {
        if (isSpawned()) {
            // Expiring this way takes the silent path, so a bubble that times out never adds to
            // Global.score.
            if (lifeTime >= getTimeToLive()) {
                destroySilent();
            }
        }
    }

    @Override
    public void update(float deltaTime) {
        if (isSpawned()) {
            super.update(deltaTime);
            spinTime += deltaTime;
            if (spinTime >= 0.2f) {
                spin++;
                spinTime = 0;
            }

            pfx.update(deltaTime);

            // Grows by one scale unit per second. With the base scale of 0.75 from
            // RewardItem.init, this takes 0.7 seconds from 0.05, then clamps to exactly scale.x.
            if (animatedScale < scale.x) {
                animatedScale += deltaTime;
            } else {
                animatedScale = scale.x;
            }
        }
    }

    @Override
    public void destroySilent() {
        destroyed = true;
        Explosion fx = (Explosion) Global.particleManager.addBubbleBlast(this);
        fx.start();

        AudioManager.instance.play(Assets.instance.sounds.bubblepop, 1);
    }

    @Override
    public void destroy() {
        // Scoring happens only here, not in destroySilent.
        Global.score += getScore();

        destroyed = true;
        Explosion fx = (Explosion) Global.particleManager.addExplosion(this);
        fx.start();
        Global.uiManager.scoreIndicator.addIndicator(this);
    }

    @Override
    public void reset() {
        super.reset();
        // Also resets the star effect, so a reset bubble does not carry the previous effect's
        // state.
        pfx.reset();
    }
}
