package com.quadavo.critters.screens;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.quadavo.critters.AdsManager;
import com.quadavo.critters.screens.transitions.ScreenTransition;

/**
 * Base of the game: keeps the current screen, hands it the frames and the window events, and gives
 * its input processor to Gdx.input when it becomes current.
 */
public abstract class DirectedGame implements ApplicationListener {

    private AbstractGameScreen currScreen;
    private AbstractGameScreen nextScreen;
    private boolean rendering;

    public void setScreen(AbstractGameScreen screen) {
        setScreen(screen, null);
    }

    /**
     * No caller passes a transition, so the new screen is shown at once; a switch asked for while
     * a screen renders waits until that render returns, so the outgoing screen never draws what
     * its hide() has freed.
     */
    public void setScreen(AbstractGameScreen screen, ScreenTransition screenTransition) {
        if (rendering) {
            nextScreen = screen;
            return;
        }
        if (currScreen != null) {
            currScreen.hide();
        }
        currScreen = screen;
        currScreen.show();
        currScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.input.setInputProcessor(currScreen.getInputProcessor());
    }

    @Override
    public void render() {
        float deltaTime = Gdx.graphics.getDeltaTime();
        // The ad pacing counts play time here, once a frame.
        AdsManager.instance.update(deltaTime);
        if (currScreen != null) {
            rendering = true;
            currScreen.render(deltaTime);
            rendering = false;
        }
        if (nextScreen != null) {
            AbstractGameScreen screen = nextScreen;
            nextScreen = null;
            setScreen(screen, null);
        }
    }

    @Override
    public void resize(int width, int height) {
        if (currScreen != null) {
            currScreen.resize(width, height);
        }
    }

    @Override
    public void pause() {
        if (currScreen != null) {
            currScreen.pause();
        }
    }

    @Override
    public void resume() {
        if (currScreen != null) {
            currScreen.resume();
        }
    }

    @Override
    public void dispose() {
        if (currScreen != null) {
            currScreen.hide();
        }
    }
}
