/*
 * Keeps at most one live no-ripple marker. Adding a new one silently destroys all existing
 * markers, then places the new one at the given position.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.ui.elements.NoRipple;

/**
 * NoRipple Indicators.
 *
 */
public class NoRippleIndicator extends UIIndicator<NoRipple> {

	public NoRippleIndicator() {
		items = new Array<NoRipple>();
	}
	
	@Override
	protected NoRipple generateNewObject() {
		return new NoRipple();
	}

	public NoRipple addIndicator(Vector2 position) {
		clearAllIndicator();
		// Calls the base addToDisplay, which also passes a null target to setTarget; the position
		// is set just below.
		NoRipple item = super.addToDisplay(null, itemPool, items);
		item.setPosition(position);
		return item;
	}
	

	@Override
	public void destroyDefences(GameObject target) {
		target.destroyDefences();
	}

	private void clearAllIndicator() {
		for (NoRipple item : items) {
			item.destroySilent();
		}
	}

	/**
	 * Used by the inherited addIndicator(GameObject). It does not clear earlier markers or set a
	 * target.
	 */
	@Override
	protected NoRipple addToDisplay(GameObject target, Pool<NoRipple> itemPool, Array<NoRipple> items) {
		NoRipple item = itemPool.obtain();
		item.spawn();
		items.add(item);
		return item;
	}

	@Override
	public <F extends Fish> void checkCollission(float deltaTime,
			Array<F> fishes) {

	}
	
}
