/*
 * Owns every HUD piece of a game session and fans the game loop out to them along two paths.
 * update and render drive the popup indicators drawn with the world batch, while updateUI and
 * renderUI drive the screen-fixed meters, counters and water overlay. start, restart and cleanUp
 * forward lifecycle calls mostly to the indicators. dispose releases every piece and nulls its
 * field, so the disposed flag makes the guarded passes do nothing afterwards.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.critters.game.GameInterface;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.ui.elements.WaterOverlay;

public class UIManager implements  GameInterface, Disposable{

    /**
     * Set once by dispose and never cleared; updateUI, render, renderUI and pressDown check it
     * before touching any element.
     */
    private boolean disposed = false;

    /**
     * Public and created with the manager; every one of these fields is null after dispose.
     */
    public WaterOverlay waterOverlay = new WaterOverlay();
    public BarrierMeter barrierMeter = new BarrierMeter();
    public WaveDisplay waveDisplay = new WaveDisplay();
    public ScoreDisplay scoreDisplay = new ScoreDisplay();

    /**
     * scoreIndicator is advanced in updateUI but drawn in render, and waveIndicator is both
     * advanced and drawn through the UI pass, unlike the other indicators here.
     */
    public WaveIndicator waveIndicator = new WaveIndicator();
    public ScoreIndicator scoreIndicator = new ScoreIndicator();
    public HitIndicator hitIndicator = new HitIndicator();
    public ComboIndicator comboIndicator = new ComboIndicator();
    public ElectricutedIndicator electricutedIndicator = new ElectricutedIndicator();
    public SonicBoomIndicator sonicBoomIndicator = new SonicBoomIndicator();
    public NoRippleIndicator noRippleIndicator = new NoRippleIndicator();
    public MagicOrbIndicator magicOrbIndicator = new MagicOrbIndicator();

    /**
     * Kept apart from update, so these pieces advance only when the caller invokes updateUI.
     */
    public void updateUI(float deltaTime){
        if(!disposed) {
            scoreIndicator.update(deltaTime);


            barrierMeter.update(deltaTime);
            waveDisplay.update(deltaTime);
            scoreDisplay.update(deltaTime);
            waveIndicator.update(deltaTime);

            // The overlay animates only while paused; when only Global.isOverLayed() holds,
            // renderUI still draws it but its state is not advanced.
            if(Global.isPaused()) waterOverlay.update(deltaTime);

        }
    }

    @Override
    public void update(float deltaTime){
        // Has no disposed check, so it must not be called after dispose, when these fields are
        // null.
        electricutedIndicator.update(deltaTime);

        hitIndicator.update(deltaTime);
        comboIndicator.update(deltaTime);
        noRippleIndicator.update(deltaTime);
        sonicBoomIndicator.update(deltaTime);
        magicOrbIndicator.update(deltaTime);


    }
    @Override
    public void render (SpriteBatch batch) {
        if(!disposed) {
            electricutedIndicator.render(batch);

            scoreIndicator.render(batch);
            hitIndicator.render(batch);
            noRippleIndicator.render(batch);
            sonicBoomIndicator.render(batch);
            magicOrbIndicator.render(batch);

            comboIndicator.render(batch);
            // render in order from bottom to top...

        }
    }

    public void renderUI(SpriteBatch batch){
        if(!disposed) {

            barrierMeter.renderUI(batch);
            waveDisplay.renderUI(batch);
            scoreDisplay.renderUI(batch);
            waveIndicator.renderUI(batch);
            // The reward display lives in Global, not this manager, and is drawn before the
            // overlay so the overlay covers it along with the meters.
            Global.rewardManager.renderUI(batch);
            if (Global.isPaused() || Global.isOverLayed()) waterOverlay.renderUI(batch);
        }
    }

    @Override
    public void cleanUp() {
        // Only the indicators are cleaned up; the meters, displays and water overlay are left as
        // they are.
        scoreIndicator.cleanUp();
        hitIndicator.cleanUp();
        comboIndicator.cleanUp();
        noRippleIndicator.cleanUp();
        electricutedIndicator.cleanUp();

        sonicBoomIndicator.cleanUp();
        magicOrbIndicator.cleanUp();

        waveIndicator.cleanUp();
    }

    public void restart() {
        // Restarts the same set that cleanUp touches.
        scoreIndicator.restart();
        hitIndicator.restart();
        comboIndicator.restart();
        noRippleIndicator.restart();
        electricutedIndicator.restart();

        sonicBoomIndicator.restart();
        magicOrbIndicator.restart();

        waveIndicator.restart();
    }

    @Override
    public void start() {
        // Starts four of the indicators and spawns the water overlay, the only element spawned
        // here.
        scoreIndicator.start();
        hitIndicator.start();
        comboIndicator.start();
        noRippleIndicator.start();

        waterOverlay.spawn();
    }




    public void pressDown(Vector2 clickPosition){
        if(!disposed) {
            Global.isPaused();
        }
    }

    public void pressUp(Vector2 clickPosition){
    }

    /**
     * The float overloads wrap the coordinates in a new Vector2 per call and defer to the Vector2
     * versions.
     */
    public void pressDown(float x, float y){
        pressDown(new Vector2(x,y));
    }

    public void pressUp(float x, float y){
        pressUp(new Vector2(x,y));
    }




    public void play(){
    }

    public void pause(){
    }


    @Override
    public void dispose(){
        // Raised before releasing anything so the guarded passes stop first; call dispose once
        // only, as a second call would reach the nulled fields.
        disposed = true;
        barrierMeter.dispose();
        waveDisplay.dispose();
        scoreDisplay.dispose();
        waveIndicator.dispose();
        scoreIndicator.dispose();
        hitIndicator.dispose();
        comboIndicator.dispose();
        noRippleIndicator.dispose();
        electricutedIndicator.dispose();

        sonicBoomIndicator.dispose();
        magicOrbIndicator.dispose();
        waterOverlay.dispose();


        barrierMeter = null;
        waveDisplay = null;
        scoreDisplay = null;
        waveIndicator = null;
        scoreIndicator = null;

        hitIndicator = null;
        comboIndicator =null;
        noRippleIndicator = null;
        electricutedIndicator = null;

        sonicBoomIndicator = null;
        magicOrbIndicator = null;
        waterOverlay = null;

    }
}
