/*
 * Tracks one touch's anchor point and time and turns a drag into a series of ocean barriers.
 * touchDown sets the anchor, and each updateTouchPoint call may draw a barrier from the anchor to
 * the current point and re-anchor there.
 */
package com.quadavo.critters.util;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.oceans.Ocean;

// stores the start and current point of a touch; a barrier is created once the touch has moved far enough
public class TouchPoint {
	
	public Vector2 touchPoint = null;
	public Vector2 currentPoint = null;
	
	public float touchTime = 0.0f;
	
	protected void setPoint(float x, float y, float gameTime)
	{
		touchTime = gameTime;
		touchPoint = new Vector2(x, y);
		currentPoint = new Vector2(x, y);
	}
	
	public void move(float x, float y, float gameTime)
	{		

	}
	
	public void updateTouchPoint(Ocean<?> ocean, float x, float y, float gameTime) {
		if (!Global.gameOver()) {
			float timeDiff = gameTime - touchTime;
			currentPoint = new Vector2(x, y);
			
			float distance = MathEx.getDistance(touchPoint, currentPoint);
			// Example: anchor (0,0) at time 1.0, drag to (1,1) at 1.2 gives timeDiff 0.2 and
			// distance about 1.41, so a barrier is made without the splash, which needs 1.8.
			if (timeDiff >= 0.1f && distance >= 0.2) {
				if (distance >= 1.8f) {
					AudioManager.instance.play(Assets.instance.sounds.splash);
				}
				ocean.createBarrier(touchPoint, currentPoint);
				// Re-anchoring starts the next segment where this one ended.
				setPoint(x, y, gameTime);
			}
		}
	}

	public void touchDown(float x, float y, float gameTime) {
		setPoint(x, y, gameTime);
	}

}
