package com.quadavo.critters.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

/**
 * Lifecycle shared by the controller and renderer: start once, then update, clean up and render
 * every frame, and dispose when finished.
 */
public interface GameInterface extends Disposable {

/**
 * Called each frame to update the game state.
 * 
 * @param deltaTime - seconds passed since last call/frame
 */
   void update(float deltaTime);

   void start();
   /**
    * Cleans up the game objects or data that are no longer used.
    */
   void cleanUp();

   /**
    * Renders using the given SpriteBatch.
    *
    * @param batch batch to draw with
    */
   void render(SpriteBatch batch);
}
