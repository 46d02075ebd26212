/*
 * Shows a paged level-selection menu with level buttons, page arrows, music and sound toggles, a
 * sign-in/out button, and buttons for rating, achievements, leaderboard, help and more games.
 * show() creates the stage and makes it the input target, init() creates the buttons and their
 * listeners, and rebuildStage() arranges them into full-screen layers. Page changes and resizes
 * call rebuildStage() again. Each frame, render() refreshes the sign-in style, paints the
 * background opaquely and then draws the stage. Choosing a level opens a DifficultySelectScreen
 * for that level's ocean.
 */
package com.quadavo.critters.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.CrittersGame;
import com.quadavo.critters.buttons.LevelSelectButton;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.level.Level;
import com.quadavo.critters.util.AudioManager;
import com.quadavo.critters.util.Constants;
import com.quadavo.critters.util.GamePreferences;

import java.util.ArrayList;
import java.util.List;

public class LevelSelectScreen extends GameNavScreen {

    /**
     * Upper bound for currentPage. getNextLevels() gives three levels for page 1 and a single
     * level for any other page.
     */
    private static final int NUM_PAGES = 2;


    private Button signButton;
    private Button rateButton;


    private Button nextButton;
    private Button prevButton;
    private Button musicButton;
    private Button soundButton;

    private Button moregamesButton;
    private Button achievementsButton;
    public Button leaderboardButton;

    private Button helpButton;

    private OrthographicCamera camera;
    private SpriteBatch batch;

    private Array<LevelSelectButton> levelButtons;

    Table layerLevelButtons;
    Table layerNavButtons;
    Table layerText;
    Table helpLayer;
    Table layerAudio;
    Table layerSign;

    public Image selectWorld;

    /**
     * One-based page index, kept between 1 and NUM_PAGES by the prev/next listeners. show() does
     * not reset it, so a reshown instance keeps its last page.
     */
    private int currentPage = 1;


    /**
     * Created only in show(), so init(), rebuildStage() and getButtonTween(), which all use the
     * stage, must not run before show().
     */
    private Stage stage;

    public LevelSelectScreen(CrittersGame game) {
        super(game);

        reloadAssets = false;

        preLoad();
    }

    protected void preLoad() {
        camera = new OrthographicCamera();

        // Sized to the window in pixels so the background quad in render() fills the screen;
        // resize() redoes this for the new size.
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch = new SpriteBatch();

        levelButtons = new Array<LevelSelectButton>();
    }

    @Override
    protected void init() {
        super.init();

        //buttons
        this.selectWorld = new Image(Assets.instance.levelSelectSkin.skin, "selectworld");
        nextButton = new Button(Assets.instance.levelSelectSkin.skin, "nextbutton");
        nextButton.setPosition(Constants.VIEWPORT_GUI_WIDTH - 125, 10);
        nextButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Clicks at the last page are ignored, and no sound plays. With NUM_PAGES = 2, a
                // click on page 1 moves to page 2 and rebuilds; a click on page 2 does nothing.
                if (currentPage < NUM_PAGES) {
                    AudioManager.instance.play(Assets.instance.sounds.click);
                    currentPage++;
                    rebuildStage();
                }
            }
        });

        this.prevButton = new Button(Assets.instance.levelSelectSkin.skin, "prevbutton");
        prevButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (currentPage > 1) {
                    AudioManager.instance.play(Assets.instance.sounds.click);
                    currentPage--;
                    rebuildStage();
                }
            }
        });

        this.musicButton = new Button(Assets.instance.levelSelectSkin.skin, "menumusicon");
        musicButton.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                // The preference is toggled first and checkMusicState() then re-reads it, so the
                // button's style always mirrors the stored value.
                GamePreferences.instance.toggleMusic();
                checkMusicState();
            }
        });

        this.soundButton = new Button(Assets.instance.levelSelectSkin.skin, "menusoundon");
        soundButton.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                GamePreferences.instance.toggleSound();
                checkSoundState();
            }
        });

        this.moregamesButton = new Button(Assets.instance.levelSelectSkin.skin, "moregames");
        moregamesButton.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                game.loadMoreGames();
            }
        });

        this.achievementsButton = new Button(Assets.instance.levelSelectSkin.skin, "achievements");
        achievementsButton.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                game.getAchievementsGPGS();
            }
        });

        this.signButton = new Button(Assets.instance.levelSelectSkin.skin, "signin");
        signButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                // Login or logout is chosen from the current status. render() also re-checks the
                // status every frame, so the button style follows any later change in sign-in
                // state.
                if (!game.getSignedInGPGS()) {
                    game.loginGPGS();
                } else {
                    game.logoutGPGS();
                }
                checkSignInState();
            }
        });

        this.rateButton = new Button(Assets.instance.levelSelectSkin.skin, "rate");
        rateButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                game.rateGame();
            }
        });

        this.helpButton = new Button(Assets.instance.levelSelectSkin.skin, "help");
        helpButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                game.setScreen(new HelpScreen(game));
            }
        });


        this.leaderboardButton = new Button(Assets.instance.levelSelectSkin.skin, "leaderboard");
        leaderboardButton.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                game.showLeaderboard();
            }
        });

        // The buttons were created with the "on" and "signin" styles. These calls replace those
        // styles with ones matching the saved preferences and the current sign-in status.
        checkSoundState();
        checkMusicState();
        checkSignInState();
    }

    private void checkSignInState() {

        if (!game.getSignedInGPGS()) {
            signButton.setStyle(Assets.instance.levelSelectSkin.skin.get("signin", Button.ButtonStyle.class));
        } else {
            signButton.setStyle(Assets.instance.levelSelectSkin.skin.get("signout", Button.ButtonStyle.class));
        }
    }

    @Override
    public void render(float deltaTime) {
        // Polled every frame so the sign-in/sign-out style stays current without a separate
        // callback.
        checkSignInState();

        // clear screen
        Gdx.gl.glClearColor(0, 0, 0, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(camera.combined);

        // Blending is turned off for the full-screen, opaque background and turned back on after
        // end(), so later draws with this batch blend normally.
        batch.disableBlending();
        batch.begin();
        batch.draw(background,
                0, 0,
                Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());
        batch.end();
        batch.enableBlending();

        stage.act(deltaTime);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        camera.setToOrtho(false, width, height);
        // The false argument lets the viewport stretch to the new size rather than keep an aspect
        // ratio. rebuildStage() then re-sizes the root Stack to the new window.
        stage.setViewport(width, height, false);
        rebuildStage();
    }

    @Override
    public void show() {
        // A fresh Stage is made on every show(), because hide() disposes the previous one.
        stage = new Stage();
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(false);
        init();
        rebuildStage();
        // Drops the game's reference to its game screen whenever this menu appears.
        if (game.gameScreen != null) {
            game.gameScreen = null;
        }
    }

    @Override
    public void hide() {
        stage.dispose();
        batch.dispose();
    }

    @Override
    public void pause() {

    }



    /**
     * All layer tables are rebuilt from scratch. The Stack stretches each layer over the whole
     * screen, and each table aligns its own content to a corner or edge. Layers added later are
     * drawn above earlier ones and receive touches first.
     */
    private void rebuildStage() {
        layerText = buildTextLayer();
        layerSign = buildSignControl();
        helpLayer = bottomControl();
        layerAudio = buildAudioControl();
        layerLevelButtons = buildLevelbuttonLayer();
        layerNavButtons = buildNavbuttonLayer();

        // Removes the previous Stack and its layers. The buttons themselves are reused and are
        // added into the new tables.
        stage.clear();
        Stack stack = new Stack();
        stage.addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stack.add(layerText);
        stack.add(layerAudio);
        stack.add(layerLevelButtons);
        stack.add(layerNavButtons);
        stack.add(layerSign);
        stack.add(helpLayer);
    }

    private Table buildTextLayer() {
        Table layer = new Table();
        layer.left().top();
        layer.padTop(10);
        layer.row();
        layer.add(selectWorld).padRight(10);
        return layer;
    }

    private Table bottomControl() {
        Table layer = new Table();
        layer.left().bottom();
        layer.padBottom(10);
        layer.row();
        layer.add(helpButton).padRight(10);
        layer.add(moregamesButton).padRight(10);
        return layer;
    }

    private Table buildSignControl() {
        Table layer = new Table();
        layer.right().bottom();
        layer.padBottom(10);
        layer.row();
        layer.add(signButton).padRight(10);
        return layer;
    }

    private Table buildNavbuttonLayer() {
        Table layer = new Table();
        layer.center().bottom();
        layer.padBottom(10);
        layer.row();
        layer.add(prevButton).left().padRight(20);
        layer.add(nextButton).right();
        return layer;
    }

    private Table buildLevelbuttonLayer() {
        Table layer = new Table();

        layer.center();
        layer.center();

        List<Level> levels = getNextLevels();
        // Replaced on each rebuild, so it holds only the buttons of the current page.
        levelButtons = new Array<LevelSelectButton>();
        for (int i = 0; i < levels.size(); i++) {
            // No row() call is made inside the loop, so all of a page's level buttons sit in one
            // centred row, spaced 20 right and 25 below.
            LevelSelectButton button = getButtonTween(levels.get(i));
            layer.add(button).padRight(20).padBottom(25);
        }
        return layer;
    }

    private LevelSelectButton getButtonTween(Level tag) {
        // The skin style name is the level's string form followed by "_button", so each level
        // needs a matching style in the level-select skin.
        LevelSelectButton button = new LevelSelectButton(Assets.instance.levelSelectSkin.skin,
                tag + "_button", tag);
        levelButtons.add(button);

        button.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                // The level is read from the clicked button, not from the loop variable, and is
                // passed on to open the difficulty screen.
                onPlayClicked(((LevelSelectButton) actor).getLevelName());
            }
        });

        // An actor has only one parent, so the layer.add() that follows in buildLevelbuttonLayer()
        // moves this button from the stage root into the table.
        stage.addActor(button);
        return button;
    }

    private void onPlayClicked(Level level) {
        DifficultySelectScreen gameScreen = new DifficultySelectScreen(game);
        // Only the level's ocean is passed on; the difficulty screen is given nothing else about
        // the chosen level.
        gameScreen.setOcean(level.getOcean());
        game.setScreen(gameScreen, null);
    }

    private List<Level> getNextLevels() {
        ArrayList<Level> levels = new ArrayList<Level>();

        // Page 1 lists CORALFISH, URCHIN and PUFFERFISH. Every other page value lists only JELLY.
        if (currentPage == 1) {
            levels.add(Level.CORALFISH);
            levels.add(Level.URCHIN);
            levels.add(Level.PUFFERFISH);
        } else  {
            levels.add(Level.JELLY);
        }
        return levels;
    }

    protected void checkMusicState() {
        if (GamePreferences.instance.isMusicOn()) {
            // Switches between the skin's music-on and music-off styles to match the stored
            // preference.
            musicButton.setStyle(Assets.instance.levelSelectSkin.skin.get("menumusicon", Button.ButtonStyle.class));
        } else {
            musicButton.setStyle(Assets.instance.levelSelectSkin.skin.get("menumusicoff", Button.ButtonStyle.class));
        }
    }

    private void checkSoundState() {
        if (GamePreferences.instance.isSoundOn()) {
            soundButton.setStyle(Assets.instance.levelSelectSkin.skin.get("menusoundon", Button.ButtonStyle.class));
        } else {
            soundButton.setStyle(Assets.instance.levelSelectSkin.skin.get("menusoundoff", Button.ButtonStyle.class));
        }
    }

    private Table buildAudioControl() {
        Table layer = new Table();
        // Aligned to the top-right corner. The buttons run left to right in the order added, with
        // a wider gap after the leaderboard button to separate the audio toggles.
        layer.top().right();
        layer.row();
        layer.add(rateButton).left().padRight(15);
        layer.add(achievementsButton).left().padRight(15);
        layer.add(leaderboardButton).left().padRight(30);
        layer.add(musicButton).left().padRight(15);
        layer.add(soundButton).left().padRight(10);
        layer.padTop(15);
        return layer;
    }

    @Override
    public InputProcessor getInputProcessor() {
        // This is the same stage set as the input processor in show(); it is null until show()
        // first runs.
        return stage;
    }


}
