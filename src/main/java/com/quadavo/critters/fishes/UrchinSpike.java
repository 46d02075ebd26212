/*
 * Draws an urchin spike and gives it two ways to end: destroy sets the flag, starts an explosion
 * effect of type URCHIN_SPIKE for it and plays the cannon sound, while destroySoft only sets the
 * flag.
 */
package com.quadavo.critters.fishes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.particlefx.Explosion;
import com.quadavo.critters.particlefx.ExplosionType;
import com.quadavo.critters.util.AudioManager;

public class UrchinSpike extends Fish {

    @Override
    protected TextureRegion getTexture() {
        return Assets.instance.fish.spike;
    }

    @Override
    public void destroy() {
        destroyed = true;

        Explosion fx = (Explosion) Global.particleManager.addExplosion(this);
        fx.setExplosionType(ExplosionType.URCHIN_SPIKE);
        fx.start();

        AudioManager.instance.play(Assets.instance.sounds.cannon, 1);
    }

    public void destroySoft() {
        destroyed = true;
    }

}
