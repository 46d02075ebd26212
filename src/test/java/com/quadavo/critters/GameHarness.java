package com.quadavo.critters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.fishes.GoldFish;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.DifficultyType;
import com.quadavo.critters.oceans.Ocean;
import com.quadavo.critters.screens.AbstractGameScreen;
import com.quadavo.critters.screens.DirectedGame;
import com.quadavo.critters.screens.GameScreen;
import com.quadavo.critters.screens.LevelSelectScreen;
import com.quadavo.critters.stubs.DesktopActionResolver;
import com.quadavo.critters.util.Constants;
import com.quadavo.critters.util.Touch;
import org.junit.BeforeClass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Starts the game once for the test JVM, as the launcher does, and drives it on the render thread
 * through the input processor that the game hands to Gdx.input. The tests extend it.
 */
public abstract class GameHarness {

	public static CrittersGame game;
	public static DesktopActionResolver resolver;

	public interface Step {
		void run() throws Exception;
	}

	@BeforeClass
	public static synchronized void start() throws Exception {
		if (game != null) {
			return;
		}
		new File(System.getProperty("user.home"), ".prefs/" + Constants.PREFERENCES).delete();
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Critters";
		config.width = 800;
		config.height = 480;
		config.useGL20 = true;
		config.forceExit = false;
		resolver = new DesktopActionResolver();
		game = new CrittersGame(resolver);
		new LwjglApplication(game, config);
		waitForScreen(LevelSelectScreen.class, 60);
	}

	/** Runs the step on the render thread, between two frames, and waits for it. */
	public static <T> T call(Callable<T> step) throws Exception {
		Object[] result = new Object[2];
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = step.call();
			} catch (Throwable t) {
				result[1] = t;
			}
			done.countDown();
		});
		if (!done.await(120, TimeUnit.SECONDS)) {
			throw new AssertionError("the render thread did not run the step");
		}
		if (result[1] instanceof Exception) {
			throw (Exception) result[1];
		}
		if (result[1] != null) {
			throw (Error) result[1];
		}
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	public static void run(Step step) throws Exception {
		call(() -> {
			step.run();
			return null;
		});
	}

	public static AbstractGameScreen screen() throws Exception {
		Field field = DirectedGame.class.getDeclaredField("currScreen");
		field.setAccessible(true);
		return (AbstractGameScreen) field.get(game);
	}

	public static <T extends AbstractGameScreen> T waitForScreen(Class<T> type, float seconds) throws Exception {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) {
			AbstractGameScreen screen = call(GameHarness::screen);
			if (type.isInstance(screen)) {
				return type.cast(screen);
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " after " + seconds + " s; now " + screen());
	}

	/** Lets the game render on its own for a while. */
	public static void pass(float seconds) throws Exception {
		Thread.sleep((long) (seconds * 1000));
		run(() -> {
		});
	}

	/** What the step prints on the render thread to standard output, where the stand-in services report. */
	public static String printed(Step step) throws Exception {
		return captured(() -> run(step));
	}

	/** What is printed while the step runs on this thread. */
	public static String captured(Step step) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			step.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	/** Runs the current screen for that many frames of that length, on the render thread. */
	public static void frames(int count, float deltaTime) throws Exception {
		for (int i = 0; i < count; i++) {
			screen().render(deltaTime);
		}
	}

	public static InputProcessor input() {
		return Gdx.input.getInputProcessor();
	}

	/** The stage of the current screen, found through the input processor. */
	public static Stage stage() {
		InputProcessor processor = input();
		if (processor instanceof InputMultiplexer) {
			for (InputProcessor each : ((InputMultiplexer) processor).getProcessors()) {
				if (each instanceof Stage) {
					return (Stage) each;
				}
			}
		}
		return (Stage) processor;
	}

	/** The visible button drawn in the skin style of that name, or null. */
	public static Button button(String style) {
		Button.ButtonStyle wanted = Assets.instance.levelSelectSkin.skin.get(style, Button.ButtonStyle.class);
		return (Button) find(stage().getRoot(), actor -> actor instanceof Button && ((Button) actor).getStyle() == wanted);
	}

	/** The text of the visible label that starts so, or null. */
	public static String label(String start) {
		Label label = (Label) find(stage().getRoot(), actor -> actor instanceof Label && ((Label) actor).getText().toString().startsWith(start));
		return label == null ? null : label.getText().toString();
	}

	private interface Wanted {
		boolean is(Actor actor);
	}

	private static Actor find(Group group, Wanted wanted) {
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible()) {
				continue;
			}
			if (wanted.is(actor)) {
				return actor;
			}
			if (actor instanceof Group) {
				Actor found = find((Group) actor, wanted);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the button of that style where it stands on the screen, as a player does. */
	public static void click(String style) {
		// Drawing lays out the tables, so a screen shown in this same step has its buttons placed.
		stage().draw();
		Button button = button(style);
		if (button == null) {
			throw new AssertionError("no visible button " + style);
		}
		Vector2 point = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
		stage().stageToScreenCoordinates(point);
		tap((int) point.x, (int) point.y);
	}

	public static void tap(int x, int y) {
		input().touchDown(x, y, 0, 0);
		input().touchUp(x, y, 0, 0);
	}

	/** Taps the screen where that world point is drawn. */
	public static void tapWorld(Vector2 world) {
		Vector2 point = Touch.project(world);
		tap((int) point.x, Gdx.graphics.getHeight() - (int) point.y);
	}

	public static void key(int keyCode) {
		input().keyDown(keyCode);
		input().keyUp(keyCode);
	}

	/** From the menu: a level button, then a difficulty, then waits out the loading stage. */
	public static GameScreen playLevel(String levelButton, DifficultyType difficulty) throws Exception {
		toMenu();
		run(() -> {
			if (button(levelButton) == null) {
				click("nextbutton");
			}
			click(levelButton);
			click("level_" + difficulty.name().toLowerCase());
		});
		return waitForScreen(GameScreen.class, 10);
	}

	/** To the first page of a new menu, leaving a level through its own quit. */
	public static void toMenu() throws Exception {
		run(() -> {
			if (screen() instanceof GameScreen && Global.worldController != null) {
				Global.abort();
			} else {
				game.setScreen(new LevelSelectScreen(game), null);
			}
		});
		waitForScreen(LevelSelectScreen.class, 10);
	}

	/** The critters swimming now. */
	public static Array<Fish> fishes() {
		return Global.worldController.levelManager.getActiveFishes();
	}

	/** A critter of the level swimming at that point. */
	@SuppressWarnings("unchecked")
	public static Fish critterAt(float x, float y) {
		Ocean<Fish> ocean = Global.worldController.levelManager.getOcean();
		Fish fish = ocean.getFishPool().obtain();
		fish.setPosition(x, y);
		ocean.geFishes().add(fish);
		return fish;
	}

	/** Moves the level's clocks on as WorldController.update does, without moving the world. */
	public static void advance(float seconds) {
		Global.gameTime += seconds;
		Global.rewardManager.update(seconds);
	}

	/** Knock-outs 0.3 s apart: the first opens a chain and each three after it pay 3 power. */
	public static void chainedKnockOuts(int count) {
		for (int i = 0; i < count; i++) {
			advance(0.3f);
			GoldFish fish = new GoldFish();
			fish.setPosition(3, 2);
			fish.destroy();
		}
	}

	/** Past a combo reward's wait, into its first working frame. */
	public static void fire() {
		advance(1.1f);
		advance(0.1f);
	}

	/** A critter near the fruit is knocked out for score while the world runs. */
	public static void struckDown() {
		Fish fish = critterAt(0.9f, 0);
		int score = Global.score;
		for (int i = 0; i < 60 && Global.score == score; i++) {
			Global.worldController.update(0.016f);
		}
		assertTrue(Global.score > score);
		assertFalse(Global.worldController.levelManager.getOcean().geFishes().contains(fish, true));
	}
}
