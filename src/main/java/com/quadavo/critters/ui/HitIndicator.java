/*
 * Shows pooled hit popups that carry a numeric score rather than following a target.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.ui.elements.Hit;

/**
 * Hit Indicators.
 *
 */
public class HitIndicator extends UIIndicator<Hit> {

    public HitIndicator() {
        items = new Array<Hit>();
    }

    @Override
    protected Hit generateNewObject() {
        return new Hit();
    }

    @Override
    protected Hit addToDisplay(GameObject target, Pool<Hit> scoresPool, Array<Hit> items) {
        // Hit objects come from the shared pool, which builds a new one only when no released
        // instance is free.
        Hit hit = scoresPool.obtain();
        hit.setScore(score);
        hit.spawn();
        items.add(hit);
        return hit;
    }

    /**
     * Stores the score first because addToDisplay reads the score field, so addIndicator(3) makes
     * the new Hit show 3. The target passed on is null.
     */
    public void addIndicator(int i) {
        this.score = i;
        super.addIndicator(null);
    }

    @Override
    public void dispose() {
        // Nothing
    }

    @Override
    public <F extends Fish> void checkCollission(float deltaTime, Array<F> fishes) {
        //  Nothing
    }
}
