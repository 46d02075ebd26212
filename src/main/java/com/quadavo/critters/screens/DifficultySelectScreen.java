/*
 * Lets the player pick a difficulty for the ocean passed in through setOcean, then shows a loading
 * stage and hands that ocean to the game screen. Choosing a difficulty runs startLoading, which
 * resets the Global state, creates the world and GUI cameras and the per-game managers, and
 * applies the difficulty loaded for the ocean's name. Setting loadingStage.isLoading switches
 * render from the selection stage to the loading stage and its background. When loading completes,
 * startGame gives the ocean to game.gameScreen and switches to it. setOcean must be called before
 * a difficulty is chosen, because startLoading reads the ocean's name.
 */
package com.quadavo.critters.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quadavo.critters.CrittersGame;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.WorldRenderer;
import com.quadavo.critters.game.level.Difficulty;
import com.quadavo.critters.game.level.DifficultyType;
import com.quadavo.critters.game.level.LevelLoader;
import com.quadavo.critters.oceans.Ocean;
import com.quadavo.critters.particlefx.ParticleManager;
import com.quadavo.critters.rewards.RewardManager;
import com.quadavo.critters.ripple.RippleManager;
import com.quadavo.critters.rippleeffect.RippleEffectManager;
import com.quadavo.critters.screens.stage.DifficultySelectStage;
import com.quadavo.critters.screens.stage.LoadingStage;
import com.quadavo.critters.ui.UIManager;
import com.quadavo.critters.util.AudioManager;
import com.quadavo.critters.util.Constants;

public class DifficultySelectScreen extends GameNavScreen {
    DifficultySelectStage difficultySelectStage;
    DifficultyType difficultyType;
    LoadingStage loadingStage;
    private Ocean<Fish> ocean;

    private OrthographicCamera camera;
    private SpriteBatch batch;

    public DifficultySelectScreen(CrittersGame game) {
        super(game);
        // Resume leaves the current assets in place on this screen.
        reloadAssets = false;

        // set up camera/view
        camera = new OrthographicCamera();
        // The camera is sized in pixels so the background covers the whole window, and resize
        // resets it to the new size.
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch = new SpriteBatch();

        // Both stages are created here, so they exist before the first show or resize call uses
        // them.
        init();
    }

    public void setOcean(Ocean<Fish> ocean) {
        this.ocean = ocean;
    }

    @Override
    protected void init() {
        super.init();
        loadingStage = new LoadingStage() {
            @Override
            public void onLoadComplete() {
                // The end of loading is the only route into the game screen.
                startGame();
            }
        };

        difficultySelectStage = new DifficultySelectStage() {
            @Override
            public void onDifficultySelected(DifficultyType difficultyType) {
                // Selection starts the load at once; the stage only reports the chosen type.
                startLoading(difficultyType);
            }

            @Override
            public void goBack() {
                game.setScreen(new LevelSelectScreen(game));
            }
        };
        // The screen opens in selection mode, so the first frames draw the difficulty stage.
        loadingStage.isLoading = false;
    }

    @Override
    public void render(float deltaTime) {
        Texture texture;

        // The background follows the same flag as the stages: the quick instructions texture while
        // loading, the main background otherwise.
        if (loadingStage.isLoading) {
            texture = Assets.instance.assetBackgroundTexture.quickinstructions;
        } else {
            texture = Assets.instance.assetBackgroundTexture.mainbg;
        }

        // clears scene with black
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();

        // Each frame acts and draws only one of the two stages, so the hidden one gets no updates.
        if (loadingStage.isLoading) {
            loadingStage.act(deltaTime);
            loadingStage.draw();
        } else {
            difficultySelectStage.act(deltaTime);
            difficultySelectStage.draw();
        }
    }

    protected void startGame() {
        // GameScreen.show builds its WorldController from this ocean, so the ocean must be set
        // before the switch; game.gameScreen is dereferenced here and must already exist.
        game.gameScreen.setOcean(ocean);
        game.setScreen(game.gameScreen, null);
    }

    @Override
    public void resize(int width, int height) {
        camera.setToOrtho(false, width, height);
        // Each stage's viewport is updated before it is rebuilt, so the layout uses the new size.
        difficultySelectStage.setViewport(width, height, false);
        loadingStage.setViewport(width, height, false);
        loadingStage.build();
        difficultySelectStage.build();
    }

    @Override
    public void show() {

        // Input goes to the difficulty stage, and catching the back key keeps the system from
        // handling that key itself.
        Gdx.input.setInputProcessor(difficultySelectStage);
        Gdx.input.setCatchBackKey(true);
        difficultySelectStage.build();
        loadingStage.build();
    }

    @Override
    public void hide() {
        // This disposes the stages and the batch made in the constructor and init, so a new
        // instance is needed to show this screen again.
        difficultySelectStage.dispose();
        loadingStage.dispose();
        batch.dispose();
    }

    @Override
    public void pause() {
    }

    /**
     * Resets Global and creates the objects a round needs before the ocean preloads: a world
     * camera at the viewport size centred on the origin, a GUI camera with y running downward, and
     * the particle, ripple, reward and UI managers and the world renderer.
     */
    private void preLoad() {

        Global.init();
        Global.worldCamera = new OrthographicCamera(Constants.VIEWPORT_WIDTH, Constants.VIEWPORT_HEIGHT);
        Global.worldCamera.position.set(0, 0, 0);
        Global.worldCamera.update();
        Global.GUIcamera = new OrthographicCamera(Constants.VIEWPORT_GUI_WIDTH, Constants.VIEWPORT_GUI_HEIGHT);
        Global.GUIcamera.position.set(0, 0, 0);
        Global.GUIcamera.setToOrtho(true); // flip y-axis
        Global.GUIcamera.update();

        Global.particleManager = new ParticleManager();
        Global.rippleEffectManager = new RippleEffectManager();
        Global.barrierManager = new RippleManager();
        Global.rewardManager = new RewardManager();
        Global.uiManager = new UIManager();
        Global.worldRenderer = new WorldRenderer();
    }

    private void startLoading(DifficultyType difficultyType) {
        // Global must be reset and refilled first, because the ocean's preload and the later game
        // screen use these shared objects.
        preLoad();


        game.forceLoadAd();

        // The configuration is looked up by ocean name and chosen type, so the same type can give
        // different settings for different oceans.
        LevelLoader levelLoader = new LevelLoader(ocean.getName());
        Difficulty difficulty = levelLoader.getConfig(difficultyType);
        ocean.setLevelDifficulty(difficulty);
        ocean.preLoad();

        // startGame later reads game.gameScreen.
        game.getNewGameScreen();

        // From the next frame, render shows the loading stage over the quick instructions
        // background.
        loadingStage.isLoading = true;
        AudioManager.instance.play(Assets.instance.sounds.pouring, 1);

    }

    @Override
    public InputProcessor getInputProcessor() {
        // This is the difficulty stage even while the loading stage is showing.
        return difficultySelectStage;
    }
}
