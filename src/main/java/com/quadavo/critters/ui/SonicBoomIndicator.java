/*
 * Spawns pooled sonic boom effects with an explosion sound and, on each collision pass, destroys
 * every live interactive fish that a boom overlaps.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.ui.elements.SonicBoom;
import com.quadavo.critters.util.AudioManager;

/**
 * SonicBoom Indicators.
 *
 */
public class SonicBoomIndicator extends UIIndicator<SonicBoom> {

	public SonicBoomIndicator() {
		items = new Array<SonicBoom>();
	}
	
	@Override
	protected SonicBoom generateNewObject() {
		return new SonicBoom();
	}

	@Override
	public SonicBoom addIndicator(GameObject target) {
		// Bypasses the base addToDisplay path, so no target is attached to the boom.
		return addToDisplay(target, itemPool, this.items);
	}

	@Override
	protected SonicBoom addToDisplay(GameObject target, Pool<SonicBoom> itemPool, Array<SonicBoom> items) {
		SonicBoom indicator = itemPool.obtain();
        // The sound plays at volume 0.1 on every add, before the boom spawns.
        AudioManager.instance.play(Assets.instance.sounds.explosion, 0.1f);
		indicator.spawn();
		items.add(indicator);
		return indicator;
	}

	@Override
	public void dispose() {
		
	}

	public <F extends Fish> void checkCollission(float deltaTime,
			Array<F> fishes) {
		for (SonicBoom boom : items) {
			for (F fish : fishes) {
				// The destroyed and interactive checks run before the collision test, so fish
				// removed by an earlier boom are not hit again.
				if (!fish.isDestroyed() && fish.isInteractive() && boom.testCollisionWithOtherObject(boom, fish)) {
                    fish.sonicDestroy();
				}
                // Applies to every live interactive fish for each boom, whether or not they
                // collided.
                if (!fish.isDestroyed() && fish.isInteractive()) {
                    Global.uiManager.sonicBoomIndicator.destroyDefences(fish);
                }
			}
		}
	}
}
