/*
 * Reward item whose lifespan, texture and destroy hooks all have empty bodies.
 */
package com.quadavo.critters.rewards;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Bonus extends RewardItem {

    @Override
    protected void updateLifeSpan() {

    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    public void destroy() {

    }
}
