/*
 * Wraps one Ocean and passes the game loop, touch input and lifecycle calls on to it. update and
 * render check Global.gameOver() and are skipped once the game has ended. Touch, cleanUp, restart
 * and dispose always reach the ocean, whether or not the game is over.
 */
package com.quadavo.critters.game.level;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.fruits.Fruit;
import com.quadavo.critters.game.GameInterface;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.oceans.Ocean;

public class LevelManager implements GameInterface {

	public Ocean<Fish> ocean;

	public LevelManager(Ocean<Fish> ocean) {
		this.ocean = ocean;
	}

	public Fruit getOrganism() {
		return ocean.getOrganism();
	}

	public void start() {
		ocean.start();
	}

	@Override
	public void update(float deltaTime) {
		if (isActive()) {
			ocean.update(deltaTime);
		}
	}

	@Override
	public void cleanUp() {
		ocean.cleanUp();
	}

	public Array<Fish> getActiveFishes() {
		return ocean.getActiveFishes();
	}

	public void render(SpriteBatch batch) {
		if (isActive()) {
			ocean.render(batch);
		}
	}

	/**
	 * This single check gates both update and render, so once the game is over the ocean is
	 * neither advanced nor drawn.
	 */
	public boolean isActive() {
		return !Global.gameOver();
	}

	public void touchDragged(float x, float y) {
		ocean.touchDragged(x, y);
	}

	public void touchDown(float x, float y) {
		ocean.touchDown(x, y);
	}

	public void updateTouchPoint(float x, float y) {
		ocean.updateTouchPoint(x, y);
	}

	public Ocean<Fish> getOcean() {
		return ocean;
	}

	@Override
	public void dispose() {
		ocean.dispose();
	}

	public void restart(){
		ocean.restart();
	}
}
