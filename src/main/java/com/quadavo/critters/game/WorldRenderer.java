/*
 * Draws each frame with one SpriteBatch it owns: the ripple effect first, then the world layer
 * through the world camera and the GUI layer through the GUI camera. All content comes from
 * Global's managers and the controller's LevelManager, so those must be set before render(float)
 * runs. resize sets the world camera's width from the screen aspect ratio and maps the GUI camera
 * to one unit per pixel.
 */
package com.quadavo.critters.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

/**
 *         This class takes care to draw the game, his purpose is to push the drawing operations out from the WorldController.
 */

public class WorldRenderer implements Disposable, GameInterface {

	private SpriteBatch batch;

	public WorldRenderer() {
		init();
	}

	private void init() {
		batch = new SpriteBatch();
	}

	@Override
	public void update(float deltaTime) {

	}

	@Override
	public void start() {

	}

	/**
	 * Draws only while lives remain; once the game is over this draws nothing.
	 */
	public void render(float deltaTime) {
		if (!Global.gameOver()) {
			Global.rippleEffectManager.render(null);
			renderWorld(batch);
			renderGui(batch);
			return;
		}

	}

	public void render(SpriteBatch batch) {

	}

	private void renderWorld(SpriteBatch batch) {
		// The camera helper is applied every frame before the projection is taken, so follow and
		// zoom changes show immediately. Within the pass, later draws cover earlier ones, so UI
		// world elements sit above particles.
		Global.cameraHelper.applyTo(Global.worldCamera);
		batch.setProjectionMatrix(Global.worldCamera.combined);
		batch.begin();
		Global.worldController.levelManager.render(batch);
		Global.barrierManager.render(batch);
		Global.rewardManager.render(batch);
		Global.particleManager.render(batch);
		Global.uiManager.render(batch);
		batch.end();
	}

	private void renderGui(SpriteBatch batch) {
		if (!Global.gameOver()) {
			// A separate begin/end pass is needed because the projection matrix changes to the GUI
			// camera.
			batch.setProjectionMatrix(Global.GUIcamera.combined);
			batch.begin();
			Global.uiManager.renderUI(batch);
			batch.end();
		}
	}

	/**
	 * Green at 45 fps or more, yellow at 30 to 44, red below 30. The text sits 110 px from the
	 * right and 35 px from the top edge, and the shared font is reset to white afterwards.
	 */
	public void renderGuiFpsCounter(SpriteBatch batch) {
		float x = Global.GUIcamera.viewportWidth - 110;
		float y = Global.GUIcamera.viewportHeight - 35;
		int fps = Gdx.graphics.getFramesPerSecond();
		BitmapFont fpsFont = Assets.instance.fonts.defaultSmall;
		if (fps >= 45) {
			// Green acceptable performance
			fpsFont.setColor(0, 1, 0, 1);
		} else if (fps >= 30) {
			// Yellow decent performance
			fpsFont.setColor(1, 1, 0, 1);
		} else {
			// Red bad performance
			fpsFont.setColor(1, 0, 0, 1);
		}
		fpsFont.draw(batch, "FPS: " + fps, x, y);
		fpsFont.setColor(1, 1, 1, 1); // white
	}

	public void resize(int width, int height) {
		// Width is 5 times the aspect ratio. Example: 1920x1080 gives about 8.89 world units.
		Global.worldCamera.viewportWidth = (5f) / height * width;
		Global.worldCamera.update();
		Global.GUIcamera.viewportHeight = height;
		Global.GUIcamera.viewportWidth = width;
		// Centring the GUI camera at half the viewport puts (0,0) at the screen's bottom-left
		// corner.
		Global.GUIcamera.position.set(Global.GUIcamera.viewportWidth / 2, Global.GUIcamera.viewportHeight / 2, 0);
		Global.GUIcamera.update();
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

	@Override
	public void cleanUp() {

	}

}
