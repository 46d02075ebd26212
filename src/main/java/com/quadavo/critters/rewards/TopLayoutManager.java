/*
 * Lays the bubbles out in a horizontal row near the top of the GUI viewport. The start point is
 * converted to world coordinates through Touch.unproject. Bubbles that are not yet spawned are
 * placed in their slots and spawned.
 */
package com.quadavo.critters.rewards;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.util.Constants;
import com.quadavo.critters.util.Touch;

public class TopLayoutManager implements RewardLayout {

    public TopLayoutManager () {

    }

    @Override
    public void layout(Array<Bubble> bubbles) {

        // Returns early because the spacing below reads the first bubble.
        if (bubbles.size == 0) {
            return;
        }

        // Spacing is the first bubble's diameter, applied in unprojected units. Example: three
        // bubbles of radius 0.5 give a spacing of 1, and startX is VIEWPORT_GUI_WIDTH/2 - (30 + 3)
        // = VIEWPORT_GUI_WIDTH/2 - 33.
        float offsetY = bubbles.get(0).getRadius() * 2;
        float offsetX = 10;
        float startY = 60;
        float startX = Constants.VIEWPORT_GUI_WIDTH / 2 - (bubbles.size * offsetX + bubbles.size * offsetY);

        Vector3 posVec = new Vector3(startX, startY, 0);
        Vector2 position = Touch.unproject(posVec);

        for (int i = 0; i < bubbles.size; i++) {
            Vector2 pos = new Vector2(position.x + i * offsetY, position.y);
            Bubble coin = bubbles.get(i);

            // Already spawned bubbles keep their position but still take up their slot index, so
            // new bubbles fill the later slots.
            if (!coin.isSpawned()) {
                coin.setPosition(pos);
                coin.spawn();
            }
        }
    }
}
