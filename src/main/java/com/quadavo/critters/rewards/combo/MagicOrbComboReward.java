/*
 * Magic orb combo. powerUp sets a 0.8-second wait and a duration. After the wait, the first active
 * update spawns three orbs through the UI orb indicator, spaced 120 degrees apart at distance 0.4.
 * The reward stays active while timer is positive or any orb is still alive. Collisions are handed
 * to the orb indicator, and the reward draws nothing itself.
 */
package com.quadavo.critters.rewards.combo;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.ui.elements.MagicOrb;

public class MagicOrbComboReward extends ComboReward {
    float boomTime;
    float opacityFactor = 0.1f;
    float scaleFactor = 5;
    /**
     * Fixed size returned by getScale; no shown code changes it.
     */
    float tempScale = 1;

    private boolean exploded;

    public MagicOrbComboReward() {
        opacity = 0.5f;
        exploded = false;
    }

    @Override
    public void init() {
        destroyed = false;
        spawned = false;
        velocity = new Vector2(4, 4);
        position = new Vector2();
        prevPosition = new Vector2();
        dimension = new Vector2(1, 1);
        origin = new Vector2(0, 0);
        scale = new Vector2(5, 5);
        rotation = 0;
        bounds = new Rectangle();

        timer = 0;
    }

    @Override
    public void powerUp(float timer) {
        waitTime = 0.8f;
        // Cleared on each powerUp, so every activation spawns a fresh set of orbs.
        exploded = false;

        this.timer = timer;
    }

    @Override
    public Vector2 getScale() {
        return new Vector2(tempScale, tempScale);
    }

    @Override
    public boolean isActive() {
        // ORs in every live orb. Example: with the timer at 0 and one orb alive, the reward still
        // reports itself active.
        boolean active = super.isActive();
        Array<MagicOrb> orbs = Global.uiManager.magicOrbIndicator.getItems();
        for (MagicOrb orb: orbs) {
            active |= !orb.isDestroyed();
        }
        return active;
    }

    @Override
    public void update(float deltaTime) {
        // Uses the base check, so timer and the orb spawn advance only while time remains, not
        // while leftover orbs linger.
        if (super.isActive() && waitTime <= 0) {
            super.update(deltaTime);
            timer -= deltaTime;

            boomTime += deltaTime;

            if (exploded == false) {
                explode(0.4f, 120);

                playSound();

                exploded = true;
            }

        } else if (isActive() && waitTime > 0) {
            // Uses the overridden check, so the wait also counts down while orbs from an earlier
            // run remain.
            waitTime -= deltaTime;
        }
    }

    private void explode(float distance, float angle) {
        for (int i = 0; i < 3; i++) {
            MagicOrb orb = Global.uiManager.magicOrbIndicator.addIndicator(null);

            // With angle 120, the three orbs sit at 0, 120 and 240 degrees.
            orb.setRotation(i * angle);
            orb.setDistance(distance);
        }
    }

    protected void playSound() {

    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    public void render(SpriteBatch batch) {
    }

    @Override
    public <F extends Fish> void checkComboCollision(float deltaTime, Array<F> fishes) {
        if (isActive()) {
            // Keeps checking while orbs linger, even after the timer has run out.
            Global.uiManager.magicOrbIndicator.checkCollission(deltaTime, fishes);
        }
    }
}
