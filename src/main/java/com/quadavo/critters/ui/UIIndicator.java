/*
 * Base for HUD indicators that keep a list of pooled UIElement subclasses. addIndicator takes an
 * element from the pool, spawns it, attaches a target and adds it to items. update and render run
 * over items, and cleanUp hands items and the pool to MemoryHelper. Subclasses supply
 * generateNewObject and a collision check against fish, and may override addToDisplay.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.GameInterface;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.util.MemoryHelper;

/**
 * UIIndicator is a common class for all User Interface Indicator Displays
 * In Indicator there are three steps that a represented by UI Elements
 * 1. The call to trigger the UI
 * 2. The display on the object
 * 3. Checking if the new object has hit other objects
 *
 *
 */
public abstract class UIIndicator<T extends UIElement> implements GameInterface {

    protected Array<T> items;
    protected int score;
    protected abstract T generateNewObject();

    public Array<T> getItems() {
        return items;
    }

    /**
     * The pool calls generateNewObject only when obtain finds no free instance, so it runs after
     * the subclass constructor.
     */
    protected final Pool<T> itemPool = new Pool<T>() {
        @Override
        protected T newObject() {
            return generateNewObject();
        }
    };


    @Override
    public void update(float deltaTime) {
        updateUI(deltaTime, items);
    }

    @Override
    public void render(SpriteBatch batch) {
        // render and renderUI draw the same items in list order.
        renderParticles(batch, items, itemPool);
    }

    public void renderUI(SpriteBatch batch) {
        renderParticles(batch, items, itemPool);
    }

    protected void updateUI(float deltaTime, Array<T> scores) {
        for (T explosion: scores) {
            explosion.update(deltaTime);
        }
    }


    public T addIndicator(GameObject target) {
        return addToDisplay(target, itemPool, items);
    }

    protected T addToDisplay(GameObject target, Pool<T> scoresPool, Array<T> items) {
        T item = scoresPool.obtain();
        item.spawn();
        // Spawned before setTarget, so the position copied by setTarget is the last one written.
        item.setTarget(target);
        items.add(item);
        return item;
    }

    @Override
    public void cleanUp() {
        cleanUpScores(itemPool, items);
    }

    private void renderParticles(SpriteBatch batch, Array<T> scores, Pool<T> scoresPool) {
        for (int i = 0; i < scores.size; i++) {
            T explosion = scores.get(i);
            explosion.render(batch);
        }
    }

    private void cleanUpScores(Pool<T> scoresPool,
                                 Array<T> scores) {
        MemoryHelper.cleanUp(scores, scoresPool);
    }

    @Override
    public void start() {
        restart();
    }


    protected void restart() {
        for (T item : items) {
            // Only marks each item destroyed; neither items nor the pool is changed here.
            item.destroy();
        }
    }


    @Override
    public void dispose() {
        for (T item : items) {
            item.destroy();
            item.dispose();
        }
        items.clear();
        // After dispose, items is null, so no other method of this indicator may be called.
        items = null;
        MemoryHelper.disposePool(itemPool);
    }

    public void destroyDefences(GameObject target) {
        // Passes the call to the target; subclasses call this on fish during their collision
        // checks.
        target.destroyDefences();
    }

    public abstract <F extends Fish> void checkCollission(float deltaTime, Array<F> fishes);



}
