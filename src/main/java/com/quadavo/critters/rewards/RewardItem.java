/*
 * Base for collectible reward objects. init puts each item in a default unspawned state: velocity
 * (3, 3), unit dimension, 0.75 scale and an empty bounds rectangle. spawn only raises the spawned
 * flag. Each spawned update runs the base GameObject update and then tests the item against every
 * active barrier from the global barrier manager.
 */
package com.quadavo.critters.rewards;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.ripple.Ripple;

public abstract class RewardItem extends GameObject {

    @Override
    protected void init() {
        super.init();

        destroyed = false;
        spawned = false;
        velocity = new Vector2(3, 3);
        position = new Vector2();
        prevPosition = new Vector2();
        dimension = new Vector2(1, 1);
        origin = new Vector2(0, 0);
        scale = new Vector2(0.75f, 0.75f);
        rotation = 0;
        bounds = new Rectangle();
    }

    @Override
    public void spawn() {
        spawned = true;
    }

    @Override
    public void update(float deltaTime) {
        if (isSpawned()) {
            super.update(deltaTime);

            // Barriers are fetched fresh each frame, so barriers added or removed between frames
            // are picked up.
            Array<Ripple> barriers = Global.barrierManager.getActiveBarriers();
            checkBarrierCollision(barriers);
        }
    }

    public void checkBarrierCollision(Array<Ripple> barriers) {
        // The loop ignores the boolean each check returns.
        for (Ripple barrier : barriers) {
            checkBarrierCollision(this, barrier);
        }
    }

    protected boolean checkBarrierCollision(GameObject fish, Ripple barrier) {
        // Passes the item in as the fish argument, so the barrier handles rewards through the same
        // call it uses for fish.
        return barrier.checkCollision(fish, barrier);
    }

    @Override
    protected void cleanUp() {

    }
}
