/*
 * Turns quick chains of destroyed objects into power and fires combo rewards. Chains are timed by
 * each object's destruction time: a hit within requiredDeltaTime of the previous one extends the
 * chain, and a finished chain adds its count to power. When power reaches 50, one reward fires,
 * and the rewards rotate through magic orb, sonic and lightning in that order. update advances the
 * clock and all three rewards, and closes a chain that has gone idle.
 */
package com.quadavo.critters.rewards.combo;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.GameInterface;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.ui.elements.Combo;
import com.quadavo.critters.util.Log;

public class ComboController implements GameInterface {
    MagicOrbComboReward magicOrbComboReward;
    LightningComboReward lightningComboReward;
    SonicComboReward sonicComboReward;
    int doubleHit;
    int tripleHit;
    int megaHit;
    float time;
    /**
     * Longest gap, in seconds, between two hits that still counts as one chain.
     */
    float requiredDeltaTime;
    /**
     * Destruction time of the last hit; 0 means no hit is being tracked.
     */
    float prevDeltaTime;
    float power;
    /**
     * Hits after the first one in the current chain.
     */
    int count;
    float alphaTime;
    float betaTime;
    /**
     * Which reward fires next; it cycles 1, 2, 3.
     */
    int powerSwitch;

    public ComboController() {
        init();
    }

    protected void init() {
        lightningComboReward = new LightningComboReward();
        lightningComboReward.start();

        sonicComboReward = new SonicComboReward();
        sonicComboReward.start();

        magicOrbComboReward = new MagicOrbComboReward();
        magicOrbComboReward.start();

        requiredDeltaTime = 0.8f;
        prevDeltaTime = 0;
        alphaTime = 0;
        betaTime = 0;
        time = 0;
        doubleHit = 0;
        tripleHit = 0;
        megaHit = 0;
        power = 0;
        count = 0;
        powerSwitch = 1;
    }

    @Override
    public void start() {

    }

    @Override
    public void update(float deltaTime) {
        time += deltaTime;

        lightningComboReward.update(deltaTime);
        sonicComboReward.update(deltaTime);
        magicOrbComboReward.update(deltaTime);

        // Runs after the rewards update, so a chain that timed out this frame pays out before the
        // next hit arrives.
        checkDeltaTime();
    }

    private void checkDeltaTime() {
        float currentTime = time;

        // A single hit with count 0 is not closed here; its time stays until the next checkCombo
        // call.
        if (prevDeltaTime != 0 && count != 0) {
            float deltaTime = currentTime - prevDeltaTime;

            if (deltaTime >= requiredDeltaTime) {
                // No object is passed, because the chain ended by timeout rather than by a hit.
                rewardCombo(null, count);
                prevDeltaTime = 0;
                count = 0;
                alphaTime = 0;
                return;
            }
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        lightningComboReward.render(batch);
        sonicComboReward.render(batch);
        magicOrbComboReward.render(batch);
    }

    @Override
    public void dispose() {
        lightningComboReward.dispose();
        sonicComboReward.dispose();
        magicOrbComboReward.dispose();
    }

    @Override
    public void cleanUp() {
        lightningComboReward.cleanUp();
        sonicComboReward.cleanUp();
        magicOrbComboReward.cleanUp();
    }

    public void checkCombo(GameObject obj) {
        float objectTime = obj.getTimeDestroyed();
        float gameTime = time;

        // The first hit only records its time. Example: hits at 1.0, 1.5 and 2.1 give counts 1 and
        // 2, with a hit indicator shown for each.
        if (prevDeltaTime != 0) {
            float deltaTime = objectTime - prevDeltaTime;

            if (deltaTime <= requiredDeltaTime) {

                if (count == 0) {
                    alphaTime = gameTime;
                }

                count++;

                animateHit(count);
            } else {
                // A late hit pays out the chain it breaks, possibly with count 0, and then starts
                // a new chain through the assignment at the end.
                rewardCombo(obj, count);
                prevDeltaTime = 0;
                count = 0;
                alphaTime = 0;
            }

            // Caps a chain at count 3 (four hits): it pays out 3 power at once and starts counting
            // again.
            if (count >= 3) {
                rewardCombo(obj, count);
                count = 0;

                prevDeltaTime = 0;
            }
        }

        // Runs after either reset above, so the current hit always becomes the start of the next
        // window.
        prevDeltaTime = objectTime;
    }

    private void animateHit(int count) {
        Global.uiManager.hitIndicator.addIndicator(count);
    }

    private void rewardCombo(GameObject obj, int count) {
        power += count;
        Log.debug(">> Power >> ", power);

        // Power above 50 is discarded. Example: 49 + 3 = 52 fires one reward and sets power to 0.
        if (power >= 50) {
            activateReward();
            power = 0;
        }
    }

    private void activateReward() {
        switch (powerSwitch) {
            // The argument is each reward's powerUp timer; lightning fires without adding a combo
            // indicator.
            case 1:
                Global.uiManager.comboIndicator.addIndicator(Combo.ComboType.DRAGON_FRUIT);
                magicOrbComboReward.powerUp(6);
                break;
            case 2:
                Global.uiManager.comboIndicator.addIndicator(Combo.ComboType.MANGOSTEEN_BOMB);
                sonicComboReward.powerUp(3);
                break;
            case 3:
                lightningComboReward.powerUp(5.5f);
                break;
            default:
                // Ignore

        }

        powerSwitch++;
        // Keeps powerSwitch within 1 to 3, so the rewards fire in a fixed rotation.
        if (powerSwitch > 3) {
            powerSwitch = 1;
        }
    }

    public <F extends Fish> void checkComboCollision(float deltaTime, Array<F> fishes) {
        lightningComboReward.checkComboCollision(deltaTime, fishes);
        sonicComboReward.checkComboCollision(deltaTime, fishes);
        magicOrbComboReward.checkComboCollision(deltaTime, fishes);
    }

    public void restart() {
        // Restart creates new reward objects and resets all counters, the open chain's count too.
        init();
    }

    public void renderUI(SpriteBatch batch) {
        // Only the lightning reward draws UI text.
        lightningComboReward.renderUI(batch);
    }
}
