/*
 * Base HUD element built on GameObject. It marks itself spawned or destroyed through flags, and it
 * can copy a target's score and position when attached.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.GameObject;

/**
 * UIElement is a common class for all User Interface elements
 * It is using the GameObject and overrides some of its functions
 *
 */
public class UIElement extends GameObject {
    GameObject target;
    protected float deltaMultiplier = 0.4f;

    @Override
    public void init() {
        super.init();
        // Set after super.init so these defaults win over any set there: a 1-second lifetime, unit
        // size and a fresh position at the origin.
        timeToLive = 1f;
        origin = new Vector2(0, 0);
        dimension = new Vector2(1, 1);
        position = new Vector2();
    }

    @Override
    protected void updateLifeSpan() {
    }


    @Override
    public void spawn() {
        this.spawned = true;
    }


    @Override
    public void render(SpriteBatch batch) {
        super.render(batch);

    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /**
     * @param target must be a game object
     */
    public void setTarget(GameObject target) {
        this.target = target;
        // A null target leaves score and position unchanged. Otherwise the position is copied, so
        // the element stays put when the target moves later.
        if (target != null) {
            this.score = target.getScore();
            this.position = new Vector2(target.position.x, target.position.y);
        }
    }


    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    public void renderUI(SpriteBatch batch) {
    }

    @Override
    protected void cleanUp() {
        // nothing here since is only a UI element
    }
}
