/*
 * Sonic boom combo. powerUp sets a 0.4-second wait and uses the given duration as both timer and
 * timeToLive. After the wait, the first active update adds one sonic boom indicator. While timer
 * is positive, fish collisions are handed to that indicator. The reward draws nothing itself.
 */
package com.quadavo.critters.rewards.combo;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.Global;

public class SonicComboReward extends ComboReward {
    float boomTime;
    float opacityFactor = 0.1f;
    float scaleFactor = 5;
    float tempScale = 1;

    private boolean exploded;

    public SonicComboReward() {
        opacity = 0.5f;
        exploded = false;
    }

    @Override
    public void init() {
        destroyed = false;
        spawned = false;
        velocity = new Vector2(3, 3);
        position = new Vector2();
        prevPosition = new Vector2();
        dimension = new Vector2(1, 1);
        origin = new Vector2(0, 0);
        scale = new Vector2(5, 5);
        rotation = 0;
        bounds = new Rectangle();

        timer = 0;
        // Starts with no wait, so isActive alone gates update until the first powerUp.
        waitTime = 0;
    }

    @Override
    public void powerUp(float timer) {
        // Cleared on each powerUp, so every activation adds exactly one boom.
        exploded = false;
        waitTime = 0.4f;
        // timeToLive matches the active duration; ComboController passes 3 seconds.
        timeToLive = timer;
        this.timer = timer;
    }

    @Override
    public Vector2 getScale() {
        return new Vector2(tempScale, tempScale);
    }

    @Override
    public void update(float deltaTime) {
        // The wait must fully elapse before the timer starts counting down, so the run lasts about
        // 0.4 seconds plus the duration.
        if (isActive() && waitTime <= 0) {
            super.update(deltaTime);
            timer -= deltaTime;

            boomTime += deltaTime;

            if (exploded == false) {
                explode();
                playSound();
                exploded = true;
            }
        } else if (isActive() && waitTime > 0) {
            waitTime -= deltaTime;
        }
    }

    private void explode() {
        Global.uiManager.sonicBoomIndicator.addIndicator(null);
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
        // Checks stop once timer is no longer positive, even if the boom indicator still holds
        // items.
        if (isActive()) {
            Global.uiManager.sonicBoomIndicator.checkCollission(deltaTime, fishes);
        }
    }
}
