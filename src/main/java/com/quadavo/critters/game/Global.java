/*
 * Holds game-wide state as static fields: the managers and cameras shared by the controller and
 * renderer, plus session values such as score, waves, lives, game time and the pause, abort,
 * completion and overlay flags. WorldController and WorldRenderer dereference these managers
 * directly, so they must be assigned before either one updates or renders. init clears the run
 * flags for a session, setConfig stores a fresh Difficulty, and dispose tears the managers down
 * and drops the references.
 */
package com.quadavo.critters.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.quadavo.critters.game.level.Difficulty;
import com.quadavo.critters.particlefx.ParticleManager;
import com.quadavo.critters.rewards.RewardManager;
import com.quadavo.critters.ripple.RippleManager;
import com.quadavo.critters.rippleeffect.RippleEffectManager;
import com.quadavo.critters.ui.UIManager;
import com.quadavo.critters.util.CameraHelper;

/**
 *
 *         Clase que contiene las instancias diferentes clases del juego
 *
 */
public final class Global {
    public static UIManager uiManager;
    public static RewardManager rewardManager;
    public static float gameTime = 0;
    public static boolean completed;
    public static WorldRenderer worldRenderer;
    public static CameraHelper cameraHelper;
    public static OrthographicCamera worldCamera;
    public static OrthographicCamera GUIcamera;
    public static RippleManager barrierManager;
    public static ParticleManager particleManager;
    public static RippleEffectManager rippleEffectManager;
    public static WorldController worldController;
    /**
     * Private, so it only changes through pause, resume, play and togglePlay.
     */
    private static boolean paused;
    public static boolean aborted;
    public static int waves = 0;
    public static int maxWave = 0;
    public static int score;
    /**
     * gameOver is true at or below zero, so the default 0 means the game counts as over until
     * setLife is called.
     */
    private static int lives = 0;
    public static boolean   isNewGame;
    public static boolean overlayed;
    public static boolean signinNotified = false;
    /**
     * Configuración del nivel actual.
     */
    private static Difficulty difficulty;

    public static boolean gameOver() {
        return lives <= 0;
    }

    public static int getLives() {
        return lives;
    }

    /**
     * Pre-decrement returns the new count, so 3 becomes 2 and 2 is returned. Lives can go below
     * zero, and gameOver stays true.
     */
    public static int takeLife() {
        return --lives;
    }

    public static void setLife(int lives) { Global.lives = lives; }

    public static float getGameTime() {
        return gameTime;
    }

    public static void pause() {
        paused = true;
    }

    public static void resume() { paused = false; }

    public static boolean isPaused() {
        return paused;
    }

    /**
     * Unlike resume, this also clears the aborted flag.
     */
    public static void play() {
        aborted = false;
        paused = false;
    }

    public static void togglePlay() {
        if (isPaused()) {
            play();
        } else {
            pause();
        }
    }

    public static void abort(){
        aborted = true;
    }

    public static boolean isAborted() {
        return aborted;
    }

    /**
     * Each manager is disposed before any reference is cleared, so all of them must be non-null
     * here. For barrierManager, only its barriers list is dropped and the manager itself stays
     * referenced.
     */
    public static void dispose() {
        worldController.dispose();
        worldRenderer.dispose();
        rippleEffectManager.dispose();
        particleManager.dispose();
        barrierManager.dispose();
        rewardManager.dispose();
        uiManager.dispose();
        worldController = null;
        worldRenderer = null;
        worldCamera = null;
        GUIcamera = null;
        rippleEffectManager = null;
        cameraHelper = null;
        particleManager = null;
        barrierManager.barriers = null;
        rewardManager = null;
        uiManager = null;
        System.gc();
    }

    public static void complete() {
        completed = true;
    }

    public static boolean isComplete() {
        return completed;
    }

    /**
     * Clears only the run flags. Score, lives and game time are reset by WorldController's level
     * setup instead.
     */
    public static void init(){
        aborted   = false;
        completed = false;
        paused    = false;
        overlayed = false;
    }
    /**
     * Builds a new Difficulty rather than keeping the argument. Scalar fields are copied and the
     * easy, normal and hard configs are taken from geConfigCopy, so the argument and all three
     * configs must be non-null.
     */
    public static void setConfig(Difficulty levelDifficulty) {
        Global.difficulty = new Difficulty();
        Global.difficulty.barrierMaxLength = levelDifficulty.barrierMaxLength;
        Global.difficulty.barrierMinLength = levelDifficulty.barrierMinLength;
        Global.difficulty.barrierPoints = levelDifficulty.barrierPoints;
        Global.difficulty.difficultyType = levelDifficulty.difficultyType;
        Global.difficulty.background = levelDifficulty.background;
        Global.difficulty.levelName = levelDifficulty.levelName;
        Global.difficulty.easy = levelDifficulty.easy.geConfigCopy();
        Global.difficulty.normal = levelDifficulty.normal.geConfigCopy();
        Global.difficulty.hard = levelDifficulty.hard.geConfigCopy();
    }

    /**
     * Obtiene la dificultad actul del level del juego.
     *
     * @return Dificultad actual del nivel
     */
    public static Difficulty getDifficulty() {
        return difficulty;
    }

    public static boolean isOverLayed(){
        return overlayed;
    }
    public static void overlay() {
        overlayed = true;
    }
    public static void removeOverlay() {
        overlayed = false;
    }
}
