/*
 * Drives one game session as both the libGDX input processor and the per-frame updater for the
 * level and every shared manager in Global. The constructor registers itself for input and creates
 * the shared CameraHelper. start or restart then builds a fresh LevelManager over the ocean,
 * resets time, score and lives, and points the camera at the organism. Each update advances the
 * level and managers, cleans them up, eases the lives display and refreshes held fingers' touch
 * points. Touch callbacks track fingers by pointer id and pass world coordinates to the level and
 * screen coordinates to the ripple effects.
 */
package com.quadavo.critters.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.critters.CrittersGame;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.level.LevelManager;
import com.quadavo.critters.oceans.Ocean;
import com.quadavo.critters.util.CameraHelper;
import com.quadavo.critters.util.Touch;

import java.util.HashMap;
import java.util.Map;

/**
 * The internal logic controller of the critters game.
 */
public class WorldController extends InputAdapter implements GameInterface, Disposable {

    /**
     * Null until start runs, and replaced on every initLevel. It is public because WorldRenderer
     * reads it directly.
     */
    public  LevelManager levelManager;

    /**
     * Float display value that lags behind the real lives and falls at 1 per second until it
     * matches.
     */
    public float livesVisual;

    Ocean<Fish> ocean;

    /**
     * Reset to 0 per level and decreased each frame while the game is over or complete, so it goes
     * negative.
     */
    private float timeLeftGameOverDelay;

    /**
     * Maps pointer id to Touch. touchDown replaces the entry for its pointer, and touchUp keeps it
     * with isDown false so update skips it.
     */
    private Map<Integer, Touch> touch;
    /**
     * Shared by all pointers. The timer accumulates while dragging and throttles ripple drag
     * events.
     */
    private boolean fingerDown;
    private float fingerDownTimer;



    /**
     * Registering as input processor here means touches arrive before start, while levelManager is
     * still null.
     */
    public WorldController(CrittersGame game, Ocean<Fish> ocean) {
        touch = new HashMap<Integer, Touch>();
        Gdx.input.setInputProcessor(this);
        this.ocean = ocean;
        Global.cameraHelper = new CameraHelper();
        fingerDown = false;
        fingerDownTimer = 0;
    }

    /**
     * The camera target is taken from a freshly built LevelManager, so it has to be set after the
     * manager is created and started, which makes the fruit.
     */
    private void initLevel() {
        timeLeftGameOverDelay = 0;
        Global.gameTime = 0;
        Global.score = 0;
        levelManager = new LevelManager(ocean);
        // Lives are set before livesVisual copies them, so the display starts at 3 with no easing.
        Global.setLife(3);
        livesVisual = Global.getLives();
        levelManager.start();
        Global.cameraHelper.setTarget(levelManager.getOrganism());
    }

    @Override
    public void start() {
        initLevel();
    }

    /**
     * The old manager and UI are restarted before initLevel replaces the manager, so start must
     * already have run.
     */
    public void restart() {
        levelManager.restart();
        Global.uiManager.restart();
        initLevel();
    }

    public Ocean<Fish> getLevel() {
        return ocean;
    }

    public void updateUi(float deltaTime) {
        // Uses the same 0.2 second guard as update, dropping long frames instead of applying them.
        if (deltaTime>= 0.2) {
            Gdx.app.debug("WARNING >> DELTA TIME NOT VALID; TIME =",""+deltaTime);
            return;
        }else{
        Global.uiManager.updateUI(deltaTime);
        }
    }

    public void update(float deltaTime) {
        // A frame of 0.2 s or longer is skipped entirely and its time is lost, so nothing moves,
        // expires or gets cleaned that frame.
        if (deltaTime>= 0.2) {
            Gdx.app.debug("WARNING >> DELTA TIME NOT VALID; TIME =",""+deltaTime);
            return;
        }
        handleDebugInput(deltaTime);
        // After game over or completion, game input stops but the level and all managers keep
        // updating below.
        if (Global.gameOver() || Global.isComplete()) {
            timeLeftGameOverDelay -= deltaTime;
        } else {
            handleInputGame(deltaTime);
        }
        Global.gameTime += deltaTime;
        levelManager.update(deltaTime);
        Global.cameraHelper.update(deltaTime);
        Global.particleManager.update(deltaTime);
        Global.rewardManager.update(deltaTime);
        Global.uiManager.update(deltaTime);
        Global.barrierManager.update(deltaTime);
        // Runs after every manager has updated, so objects destroyed this frame are removed in the
        // same frame.
        cleanUp();
        // Example: lives drop from 3 to 2. At 60 fps livesVisual falls about 0.0167 per frame and
        // reaches 2 after about a second, where Math.max holds it.
        if (livesVisual > Global.getLives()) {
            livesVisual = Math.max(Global.getLives(), livesVisual - 1 * deltaTime);
        }

        // Each held finger with a drag position gets its touch point refreshed every frame, even
        // when it does not move, stamped with game time.
        for (Map.Entry<Integer, Touch> entry : touch.entrySet()) {
            Touch finger = entry.getValue();

            if(finger.isDown && finger.current != null) {
                finger.touchPoint.updateTouchPoint(levelManager.getOcean(), finger.current.x, finger.current.y, Global.gameTime);
            }
        }
    }

    @Override
    public void cleanUp() {
        levelManager.cleanUp();
        Global.particleManager.cleanUp();
        Global.rewardManager.cleanUp();
        Global.uiManager.cleanUp();
        Global.barrierManager.cleanUp();
    }

    /**
     * Desktop only. Arrow keys pan at 5 units per second (25 with left shift) and backspace
     * recentres, but only while the camera is not following the organism. Comma and period zoom at
     * 1 per second (5 with shift), and slash resets zoom to 1.
     */
    private void handleDebugInput(float deltaTime) {
        if (Gdx.app.getType() != Application.ApplicationType.Desktop)
            return;

        // Camera Controls (move)
        float camMoveSpeed = 5 * deltaTime;
        float camMoveSpeedAccelerationFactor = 5;
        if (Gdx.input.isKeyPressed(Keys.SHIFT_LEFT))
            camMoveSpeed *= camMoveSpeedAccelerationFactor;
        if (Gdx.input.isKeyPressed(Keys.LEFT)) {
            if (!Global.cameraHelper.hasTarget(levelManager.getOrganism())) {
                moveCamera(-camMoveSpeed, 0);
            }
        }
        if (Gdx.input.isKeyPressed(Keys.RIGHT)) {
            if (!Global.cameraHelper.hasTarget(levelManager.getOrganism())) {
                moveCamera(camMoveSpeed, 0);
            }
        }
        if (Gdx.input.isKeyPressed(Keys.UP)) {
            if (!Global.cameraHelper.hasTarget(levelManager.getOrganism())) {
                moveCamera(0, camMoveSpeed);
            }
        }
        if (Gdx.input.isKeyPressed(Keys.DOWN)) {
            if (!Global.cameraHelper.hasTarget(levelManager.getOrganism())) {
                moveCamera(0, -camMoveSpeed);
            }
        }
        if (Gdx.input.isKeyPressed(Keys.BACKSPACE)) {
            if (!Global.cameraHelper.hasTarget(levelManager.getOrganism())) {
                Global.cameraHelper.setPosition(0, 0);
            }
        }

        // Camera Controls (zoom)
        float camZoomSpeed = 1 * deltaTime;
        float camZoomSpeedAccelerationFactor = 5;
        if (Gdx.input.isKeyPressed(Keys.SHIFT_LEFT)) {
            camZoomSpeed *= camZoomSpeedAccelerationFactor;
        }
        if (Gdx.input.isKeyPressed(Keys.COMMA)) {
            Global.cameraHelper.addZoom(camZoomSpeed);

        }
        if (Gdx.input.isKeyPressed(Keys.PERIOD)) {
            Global.cameraHelper.addZoom(-camZoomSpeed);

        }
        if (Gdx.input.isKeyPressed(Keys.SLASH)) {
            Global.cameraHelper.setZoom(1.0f);
        }
    }

    private void handleInputGame(float deltaTime) {
        if (Global.cameraHelper.hasTarget(levelManager.getOrganism())) {
            // Camera is following the organism

            if ((Gdx.app.getType() == Application.ApplicationType.Desktop)) {
                if (!Gdx.input.isKeyPressed(Keys.LEFT) && !Gdx.input.isKeyPressed(Keys.RIGHT)) {

                }
            }
        }
    }

    /**
     * Ignored while paused. The timer adds the current frame delta on each drag event, so several
     * events within one frame each add it.
     */
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (Global.isPaused()) {
            return false;
        }
        float deltaTime = Gdx.graphics.getDeltaTime();
        if (fingerDown) {
            fingerDownTimer += deltaTime;
        }
        boolean res = super.touchDragged(screenX, screenY, pointer);
        if(Global.gameOver()) {
            return res;
        }
        // Only pointers first seen by touchDown are forwarded, converted to world coordinates.
        if(this.touch.containsKey(pointer)) {
            Touch finger = this.touch.get(pointer);
            finger.current = Touch.unproject(new Vector3(screenX, screenY, 0));
            levelManager.touchDragged(finger.current.x, finger.current.y);
        }
        // Sends at most one ripple drag per 0.12 s of accumulated drag time, then restarts the
        // count.
        if (fingerDownTimer >= 0.12f && fingerDown) {
            Global.rippleEffectManager.touchDragged(screenX, screenY, pointer);
            fingerDownTimer = 0;
        }
        return res;

    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        fingerDown = true;
        boolean res = super.touchDown(x, y, pointer, button);

        Vector2 point = Touch.unproject(new Vector3(x, y, 0));
        Touch finger = new Touch(point, new Vector2());
        finger.isDown = true;
        finger.touchPoint.touchDown(point.x,point.y,Global.gameTime);
        touch.put(pointer, finger);
        if(!Global.isPaused()) levelManager.touchDown(point.x,point.y);
        Global.rippleEffectManager.touchDown(x, y, pointer);

        return res;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        fingerDown = false;
        fingerDownTimer = 0;
        boolean res = super.touchUp(x, y, pointer, button);
        if(this.touch.containsKey(pointer)) {
            Touch finger = this.touch.get(pointer);
            finger.up = Touch.unproject(new Vector3(x, y, 0));
            finger.isDown = false;
        }
        Global.rippleEffectManager.touchUp(x, y, pointer, button);
        Global.uiManager.pressUp(x,y);
        return res;
    }

    /**
     * Converts a relative pan offset into an absolute camera position.
     */
    private void moveCamera(float x, float y) {
        x += Global.cameraHelper.getPosition().x;
        y += Global.cameraHelper.getPosition().y;
        Global.cameraHelper.setPosition(x, y);
    }

    @Override
    public boolean keyUp(int keycode) {
        if (keycode == Keys.R) {
            // Reset Game
            restart();
            Gdx.app.debug("", "Game world resetted");
        } else if (keycode == Keys.ENTER) {
            // Toggle Camera to follow the organism
            Global.cameraHelper.setTarget(Global.cameraHelper.hasTarget() ? null : levelManager.getOrganism());
            Gdx.app.debug("","Camera follow enabled: " + Global.cameraHelper.hasTarget());
        }else if (keycode == 131 || keycode == Keys.BACK) {
            backToMenu();
        }
        return false;
    }

    public void render(SpriteBatch batch) {

    }

    public void backToMenu() {

    }
    /**
     * Only the level is released here. Global.dispose calls this first and then disposes the other
     * managers itself.
     */
    public void dispose() {
        this.levelManager.dispose();
    }
}
