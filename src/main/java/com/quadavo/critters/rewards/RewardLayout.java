/*
 * Strategy that positions and spawns bubbles for RewardManager.issueCoins.
 */
package com.quadavo.critters.rewards;

import com.badlogic.gdx.utils.Array;

public interface RewardLayout {

    public void layout(Array<Bubble> bubbles);
}
