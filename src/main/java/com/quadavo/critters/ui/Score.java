/*
 * Animated score popup: after init it grows, spins and fades on each update, and picks a digit
 * texture from its score.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;

/**
 * Score.
 *
 */
public class Score extends UIElement {

    public Score() {
        destroyed = false;
        deltaMultiplier = 0.2f;
        timeToLive = 1f;
        lifeTime = 0;
        angle = 0;
    }

    @Override
    public void init() {
        // Reset here so that a reused instance starts again from the same scale, opacity and
        // angle.
        scale = new Vector2(0.3f, 0.3f);
        opacity = 1f;
        angle = 0;
        super.init();
    }

    @Override
    public void update(float deltaTime) {
        float scaleFactor = 0.4f;
        float opacityFactor = 1.2f;
        float angleFactor = 10f;
        scale.x += deltaTime * scaleFactor;
        scale.y += deltaTime * scaleFactor;
        // Opacity drops by 1.2 per second of deltaTime, so from 1 it reaches 0 after about 0.83
        // seconds. Scale grows by 0.4 per second from 0.3.
        opacity -= deltaTime * opacityFactor;
        angle += deltaTime * angleFactor;
        super.update(deltaTime);
    }

    @Override
    public boolean isDestroyed() {
        // Counts as destroyed once destroy was called or its lifetime has expired.
        return destroyed || lifeExpired();
    }

    @Override
    protected TextureRegion getTexture() {
        TextureAtlas.AtlasRegion texture = null;
        switch (score) {
            case 1:
                texture = Assets.instance.ui.gamescore1;
                break;
            case 2:
                texture = Assets.instance.ui.gamescore2;
                break;
            case 3:
                texture = Assets.instance.ui.gamescore3;
                break;
            default:
                // Scores 1 to 3 get their own digit texture; any other value, including 0, shows
                // the plus texture.
                texture = Assets.instance.ui.gamescoreplus;
                break;
        }
        return texture;
    }
}
