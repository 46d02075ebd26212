/*
 * Base for timed combo effects. A subclass's powerUp sets timer, and the reward counts as active
 * while timer is above zero. waitTime holds a delay that subclasses count down before acting.
 * Render draws only while active, and the spawn, destroy, cleanUp and lifespan hooks do nothing;
 * each subclass decides how it checks fish collisions.
 */
package com.quadavo.critters.rewards.combo;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.GameInterface;
import com.quadavo.critters.game.GameObject;

public abstract class ComboReward extends GameObject implements GameInterface {
    /**
     * Delay before an armed reward starts acting; set by powerUp in each subclass.
     */
    float waitTime;
    /**
     * Remaining active time; a value of zero or less means inactive.
     */
    float timer;

    public ComboReward() {

    }

    public abstract void powerUp(float timer);

    public boolean isActive() {
        return timer > 0;
    }

    @Override
    public void render(SpriteBatch batch) {
        if (isActive()) {
            super.render(batch);
        }
    }

    @Override
    public void spawn() {
        return;
    }

    @Override
    public void start() {

    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public void destroy() {

    }

    public abstract <F extends Fish> void checkComboCollision(float deltaTime, Array<F> fishes);

    @Override
    public void cleanUp() {
        return;
    }

    @Override
    protected void updateLifeSpan() {

    }
}
