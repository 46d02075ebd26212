/*
 * Turns a target into an electrocution effect. The target is marked for an EPIC destruction and
 * destroyed, then a pooled indicator takes its last position and runs the electricute effect on
 * it.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.DestructionType;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.ui.elements.Electricuted;

/**
 * Electricuted Indicators.
 *
 */
public class ElectricutedIndicator extends UIIndicator<Electricuted> {

    public ElectricutedIndicator() {
        items = new Array<Electricuted>();
    }

    @Override
    protected Electricuted generateNewObject() {
        return new Electricuted();
    }

    @Override
    public Electricuted addIndicator(GameObject target) {
        return addToDisplay(target, itemPool, this.items);
    }

    @Override
    protected Electricuted addToDisplay(GameObject target, Pool<Electricuted> itemPool, Array<Electricuted> items) {
        Electricuted indicator = itemPool.obtain();
        // The destruction type is set before destroy so that destroy sees EPIC. setTarget
        // afterwards still copies the target's score and position.
        target.setDestructionType(DestructionType.EPIC);
        target.destroy();
        indicator.setTarget(target);
        indicator.spawn();
        // Casts the target, so it must be a Fish; any other GameObject throws ClassCastException.
        indicator.electricute((Fish) target);
        items.add(indicator);
        return indicator;
    }


    public void electricute() {

    }


    public <F extends Fish> void checkCollission(float deltaTime, Array<F> fishes) {

    }
}
