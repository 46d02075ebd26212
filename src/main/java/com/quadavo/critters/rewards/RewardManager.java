/*
 * Owns the coin bubbles and the combo controller. Coins are taken from a pool, given a score and
 * appended unspawned. A RewardLayout later positions and spawns them through issueCoins. Each
 * update advances the combo controller first and then every coin, while render draws only coins
 * that are spawned and not destroyed, followed by the combo effects. Combo checks, collisions,
 * restart and UI drawing are forwarded to the combo controller.
 */
package com.quadavo.critters.rewards;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.GameInterface;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.rewards.combo.ComboController;
import com.quadavo.critters.util.MemoryHelper;

public class RewardManager implements GameInterface {

    Array<Bubble> coins;
    /**
     * Creates a new Bubble whenever the pool has no free instance to hand out.
     */
    protected final Pool<Bubble> coinPool = new Pool<Bubble>() {
        @Override
        protected Bubble newObject() {
            return new Bubble();
        }
    };
    ComboController comboController;


    public RewardManager() {
        coins = new Array<Bubble>();
        comboController = new ComboController();

    }

    @Override
    public void render(SpriteBatch batch) {
        for (Bubble coin : coins) {
            if (coin.isSpawned() && !coin.isDestroyed()) {
                coin.render(batch);
            }
        }

        comboController.render(batch);
    }

    @Override
    public void update(float deltaTime) {
        comboController.update(deltaTime);

        for (Bubble coin : coins) {
            // Unspawned coins are updated too, but Bubble.update does nothing for them.
            coin.update(deltaTime);
        }
    }

    /**
     * The fish is not read; every coin added this way is worth 1.
     */
    public void addCoin(Fish fish) {
        Bubble coin = coinPool.obtain();
        coin.setScore(1);
        coins.add(coin);
    }

    public void addCoin(int score) {
        Bubble coin = coinPool.obtain();
        coin.setScore(score);
        coins.add(coin);
    }

    public void issueCoins(RewardLayout rewardLayoutManager) {
        // Passes the whole list, including coins placed earlier, so the layout decides which ones
        // to skip.
        rewardLayoutManager.layout(coins);
    }

    @Override
    public void cleanUp() {
        MemoryHelper.cleanUp(coins, coinPool);
    }

    public Pool<Bubble> getCoinPool() {
        return coinPool;
    }

    public void touchDragged(float x, float y) {

    }

    public void checkCombo(GameObject obj) {
        comboController.checkCombo(obj);
    }

    public void addCoins(int coinCount) {
        // A count of zero or less adds nothing.
        for (int i = 0; i < coinCount; i++) {
            addCoin(1);
        }
    }

    public <F extends Fish> void checkComboCollision(float deltaTime, Array<F> fishes) {
        comboController.checkComboCollision(deltaTime, fishes);
    }

    @Override
    public void dispose() {
        comboController.dispose();
    }

    @Override
    public void start() {

    }

    public void restart() {
        comboController.restart();
    }

    public void renderUI(SpriteBatch batch) {
        comboController.renderUI(batch);
    }
}
