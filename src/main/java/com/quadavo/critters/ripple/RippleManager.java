/*
 * Keeps the list of ripples, a pool to create them, and a point budget that pays for them. Every
 * refillTime seconds, update adds barrierIncreaseMultiplier points, capped at the difficulty's
 * barrierPoints, then updates the active ripples. getBarrier(p1, p2) only obtains a ripple from
 * the pool and sets its points, so the caller still spawns it and adds it with addBarrier. update,
 * render and cleanUpParts iterate Global.barrierManager rather than this instance.
 */
package com.quadavo.critters.ripple;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.game.GameInterface;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.util.MemoryHelper;

public class RippleManager implements GameInterface {

    // Our barrier array
    public Array<Ripple>      barriers;

    private float    barrierPoints = 0f;
    public  float    barrierCost   = 3f;
    public  float    barrierIncreaseMultiplier = 10f;
    public  float    refillTime  = 3f;
    public  float    refillTimer  = 0f;

    // create pool for barriers
    protected final Pool<Ripple> barrierPool = new Pool<Ripple>() {
        protected Ripple newObject() {
            return new Ripple();
        }
    };

    public RippleManager() {
       init();
    }

    public void init() {
        barriers = new Array<Ripple>();
    }

    public int getSize() {
        return barriers.size;
    }

    public Ripple getBarrier(Vector2 p1, Vector2 p2) {
        Ripple barrier = barrierPool.obtain();
        barrier.setPoints(p1, p2);
        return barrier;
    }

    public void addBarrier(Ripple barrier) {
        barriers.add(barrier);
    }

    public Pool<Ripple> getBarrierPool() {
        return barrierPool;
    }

    /**
     * Builds a new Array on every call, holding the non-destroyed ripples in list order.
     */
    public Array<Ripple> getActiveBarriers() {
        Array<Ripple> activeBarriers = new Array<Ripple>();

        for (Ripple b : barriers) {
            if (!b.isDestroyed()) {
                activeBarriers.add(b);
            }
        }

        return activeBarriers;
    }

    public float getBarrierPoints() {
        return barrierPoints;
    }

    public void setBarrierPoints(float barrierPoints) {
        this.barrierPoints = barrierPoints;
    }

    /**
     * Clamped at zero, so taking 5 from 3 leaves 0.
     */
    public void takeBarrierPoints(float barrierPoints) {
        this.barrierPoints -= barrierPoints;

        if (this.barrierPoints < 0f) {
            this.barrierPoints = 0f;
        }
    }

    /**
     * A total above the difficulty's barrierPoints is reset to that cap by refreshRipples: with
     * cap 100, 95 + 10 gives 100. addBarrierPoints below skips this cap.
     */
    public void increaseBarrierPoints(float barrierPoints) {
        this.barrierPoints += barrierPoints;

        if (this.barrierPoints > Global.getDifficulty().barrierPoints) {
            refreshRipples();
        }
    }

    public void addBarrierPoints(float barrierPoints) {
        this.barrierPoints += barrierPoints;
    }

    public boolean hasBarrierPoints() {
        // The comparison is strictly greater, so with the default cost 3 a balance of exactly 3 is
        // not enough.
        return barrierPoints > barrierCost;
    }

    @Override
    public void dispose() {
        MemoryHelper.dispose(barriers, barrierPool);
    }

    public void start() {
    }

    @Override
    public void update(float deltaTime) {
        refillTimer += deltaTime;

        // The timer resets to zero instead of subtracting refillTime, so overshoot is dropped:
        // 3.02 s of accumulated time yields one refill, and the next count starts from 0.
        if (refillTimer >= refillTime) {
            refillTimer = 0f;
            this.increaseBarrierPoints(barrierIncreaseMultiplier);
        }

        for (Ripple barrier : Global.barrierManager.getActiveBarriers()) {
            if (!barrier.isDestroyed()) {
                barrier.update(deltaTime);
            }
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        for (Ripple barrier : Global.barrierManager.barriers) {
            if (!barrier.isDestroyed()) {
                barrier.render(batch);
            }
        }
    }

    protected void cleanUpBarriers() {
        for (Ripple barrier : barriers) {
            barrier.cleanUp();
        }

        MemoryHelper.cleanUp(barriers, barrierPool);
    }

    public void cleanUp() {
        // Each ripple hands back its parts before the ripple list itself goes to
        // MemoryHelper.cleanUp.
        cleanUpBarriers();
        cleanUpParts();
    }

    public void cleanUpParts() {
        for (Ripple barrier : Global.barrierManager.barriers) {
            if (!barrier.isDestroyed()) {
                barrier.cleanUp();
            }
        }
    }

    public Ripple getBarrier(int i) {
        // Array.get throws IndexOutOfBoundsException for an index at or past size.
        return this.barriers.get(i);
    }

    public void refreshRipples() {
        this.barrierPoints = Global.getDifficulty().barrierPoints;
    }
}
