/*
 * Spawns pooled magic orb effects and, on each collision pass, destroys every live interactive
 * fish that an orb touches. Dispose destroys and releases all orbs and the pool, leaving items
 * null.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.ui.elements.MagicOrb;
import com.quadavo.critters.util.MemoryHelper;

/**
 * 	MagicOrb Indicators.
 *
 */
public class MagicOrbIndicator extends UIIndicator<MagicOrb> {

	public MagicOrbIndicator() {
		items = new Array<MagicOrb>();
	}

	@Override
	protected MagicOrb generateNewObject() {
		return new MagicOrb();
	}

	@Override
	public MagicOrb addIndicator(GameObject target) {
		return addToDisplay(target, itemPool, this.items);
	}

	@Override
	protected MagicOrb addToDisplay(GameObject target, Pool<MagicOrb> itemPool, Array<MagicOrb> items) {
		// Unlike the base version, no target is set, so no score or position is copied from a
		// target.
		MagicOrb indicator = itemPool.obtain();
		indicator.spawn();
		items.add(indicator);
		return indicator;
	}

	@Override
	public void dispose() {
		for (MagicOrb item : items) {
			item.destroy();
			item.dispose();
		}
		items.clear();
		items = null;
		MemoryHelper.disposePool(itemPool);
	}

	@Override
	public <F extends Fish> void checkCollission(float deltaTime,
			Array<F> fishes) {
		for (MagicOrb boom : items) {
			for (F fish : fishes) {
				// A fish is tested only while it is not destroyed and is interactive, so one
				// already hit by an earlier orb is skipped.
				if (!fish.isDestroyed() && fish.isInteractive() && boom.testCollisionWithOtherObject(boom, fish)) {
                    fish.sonicDestroy();
				}
                // Runs for every live interactive fish on each orb, whether or not that orb hit
                // it.
                if (!fish.isDestroyed() && fish.isInteractive()) {
                    Global.uiManager.magicOrbIndicator.destroyDefences(fish);
                }
			}
		}
	}
}
