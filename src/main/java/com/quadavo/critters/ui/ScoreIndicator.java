/*
 * Pooled score popups that use the base addIndicator, so each Score copies its target's score and
 * position. Dispose and the collision check do nothing.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.fishes.Fish;

/**
 * Score Indicators.
 *
 */
public class ScoreIndicator extends UIIndicator<Score> {

	public ScoreIndicator() {
		items = new Array<Score>();
	}
	
	@Override
	protected Score generateNewObject() {
		return new Score();
	}
	
	@Override
	public void dispose() {
		
	}

	@Override
	public <F extends Fish> void checkCollission(float deltaTime,
			Array<F> fishes) {
		
	}

	
}
