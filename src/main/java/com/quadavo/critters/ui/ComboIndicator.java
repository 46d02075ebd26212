/*
 * Shows combo popups drawn from a pool, each stamped with the indicator's current score and tagged
 * with a combo type.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.ui.elements.Combo;

/**
 * Combo Indicators.
 *
 */
public class ComboIndicator extends UIIndicator<Combo> {

    public ComboIndicator() {
        items = new Array<Combo>();
    }

    @Override
    protected Combo generateNewObject() {
        return new Combo();
    }

    @Override
    protected Combo addToDisplay(GameObject target, Pool<Combo> scoresPool, Array<Combo> combos) {
        Combo comboEl = scoresPool.obtain();
        // No setTarget call here, so the element takes the indicator's score field instead of a
        // target's score.
        comboEl.setScore(score);
        comboEl.spawn();
        combos.add(comboEl);
        return comboEl;
    }


    public void addIndicator(Combo.ComboType comboType) {
        // The base addIndicator calls the overridden addToDisplay with a null target. The type is
        // set only after the combo is already in the display list.
        UIElement element = super.addIndicator(null);
        Combo combo = (Combo) element;
        combo.comboType = comboType;
    }


    @Override
    public void dispose() {
        // Nothing
    }

    @Override
    public <F extends Fish> void checkCollission(float deltaTime, Array<F> fishes) {
    // comboes can't be collided on
    }

}
