/*
 * Timed lightning strike. powerUp arms it with a 1-second wait and a duration, and update counts
 * the wait down while the reward is active. After the wait it cycles three frames, one per second,
 * fading opacity within each second. It plays thunder on its first active frame and every 2
 * seconds after, and advances the strike counter shown by renderUI. A screen overlay stays on
 * while at least 1 second of timer remains after the wait. The collision check marks nearby fish
 * and removes defences from interactive fish.
 */
package com.quadavo.critters.rewards.combo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.util.AudioManager;

public class LightningComboReward extends ComboReward {
    /**
     * Grows by 0.5 per second while active and is cleared once the reward ends.
     */
    float strikeTime;
    int spin;
    int requiredCount;
    float spinTime;
    float thunderTime;
    /**
     * Opacity lost per second, so a frame fades from 1 to about 0 over its one-second turn.
     */
    float opacityFactor = 1;
    boolean activated;

    private boolean exploded = false;

    public LightningComboReward() {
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
        spinTime = 0;
        strikeTime = 0;
        thunderTime = 0;

        spin = 1;
    }

    @Override
    public void render(SpriteBatch batch) {
        if (isActive() && waitTime <= 0) {
            super.render(batch);
        }
    }

    public void renderUI(SpriteBatch batch) {
        if (isActive() && waitTime <= 0) {
            // Measured in screen pixels with integer halving. Example: on a 1280x720 screen the
            // text sits at (590, 260).
            float xPos = Gdx.graphics.getWidth() / 2 - 50;
            float yPos = Gdx.graphics.getHeight() / 2 - 100;

            BitmapFont font = Assets.instance.fonts.defaultBig;
            // Shows the floor of strikeTime + 1. Example: after 2 active seconds strikeTime is
            // 1.0, giving "Strike 2"; a 5.5-second run reaches 2.75, showing 1 to 3.
            font.draw(batch, "Strike " + (int) (strikeTime + 1), xPos, yPos);
        }
    }

    @Override
    public void powerUp(float timer) {
        // The 1-second delay runs before drawing, sound and the overlay begin.
        waitTime = 1;
        this.timer = timer;
    }

    @Override
    public void update(float deltaTime) {
        if (isActive() && waitTime <= 0) {
            super.update(deltaTime);
            timer -= deltaTime;

            opacity -= opacityFactor * deltaTime;

            spinTime += deltaTime;

            // Each full second moves to the next frame and restores full opacity.
            if (spinTime >= 1.0f) {
                spin++;
                spinTime = 0;
                opacity = 1;
            }

            // On this frame the early return skips the thunder and strike timers.
            if (exploded == false) {
                exploded = true;
                playSound();
                return;
            }

            thunderTime += deltaTime;
            if (thunderTime > 2) {
                thunderTime = 0;
                playSound();
            }

            // Advanced after the thunder check, so it moves only on frames that do not return
            // early.
            strikeTime += 0.5f*deltaTime;
        } else if (isActive() && waitTime > 0) {
            waitTime -= deltaTime;
        }

        // Runs on every update, active or not, so the overlay is removed on each idle frame.
        if (timer >= 1 && waitTime <= 0) {
            Global.overlay();
        } else {
            Global.removeOverlay();
        }

        // A drained timer clears the counter, so the next run starts its label at "Strike 1".
        if (!isActive()) {
            strikeTime = 0;
        }
    }

    protected void playSound() {
        AudioManager.instance.play(Assets.instance.sounds.thunder, 1);
    }

    @Override
    protected TextureRegion getTexture() {
        // Wraps spin back to 1 after 3, so frames cycle 1, 2, 3 however far update has advanced
        // it.
        if (spin > 3) {
            spin = 1;
        }

        TextureAtlas.AtlasRegion lightning;
        switch (spin) {
            case 1:
                lightning = Assets.instance.ui.lightning1;
                break;
            case 2:
                lightning = Assets.instance.ui.lightning2;
                break;
            case 3:
                lightning = Assets.instance.ui.lightning3;
                break;
            case 4:
                lightning = Assets.instance.ui.lightning4;
                break;
            default:
                lightning = Assets.instance.ui.lightning1;
        }

        return lightning;
    }

    @Override
    public <F extends Fish> void checkComboCollision(float deltaTime, Array<F> fishes) {
        if (isActive() && waitTime <= 0) {
            for (F fish : fishes) {
                // Only fish closer than 3.8 to the organism get the electrocuted indicator.
                if (!fish.isDestroyed() && fish.isInteractive() && fish.getDistanceToOrganism() < 3.8) {
                    Global.uiManager.electricutedIndicator.addIndicator(fish);
                }

                // This step has no distance test, so any live interactive fish loses its defences
                // while the strike is active.
                if (!fish.isDestroyed() && fish.isInteractive()) {
                    Global.uiManager.electricutedIndicator.destroyDefences(fish);
                }
            }
        } else {
            return;
        }
    }
}
