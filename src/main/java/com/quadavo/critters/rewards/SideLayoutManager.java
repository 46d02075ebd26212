/*
 * Layout whose layout method leaves the bubbles as they are.
 */
package com.quadavo.critters.rewards;

import com.badlogic.gdx.utils.Array;

public class SideLayoutManager implements RewardLayout {

    @Override
    public void layout(Array<Bubble> bubbles) {
    }
}
