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
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.DifficultyType;
import com.quadavo.critters.screens.AbstractGameScreen;
import com.quadavo.critters.screens.DirectedGame;
import com.quadavo.critters.screens.GameScreen;
import com.quadavo.critters.screens.LevelSelectScreen;
import com.quadavo.critters.stubs.DesktopActionResolver;
import com.quadavo.critters.util.Touch;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game once for the test JVM, as the launcher does, and drives it on the render thread
 * through the input processor that the game hands to Gdx.input.
 */
public final class GameHarness {

	public static CrittersGame game;
	public static DesktopActionResolver resolver;

	public interface Step {
		void run() throws Exception;
	}

	private GameHarness() {
	}

	public static synchronized void start() throws Exception {
		if (game != null) {
			return;
		}
		new File(System.getProperty("user.home"), ".prefs/critters.prefs").delete();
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

	public static <T> T call(final Callable<T> step) throws Exception {
		final Object[] result = new Object[1];
		final Throwable[] error = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					result[0] = step.call();
				} catch (Throwable t) {
					error[0] = t;
				}
				done.countDown();
			}
		});
		if (!done.await(120, TimeUnit.SECONDS)) {
			throw new AssertionError("the render thread did not run the step");
		}
		if (error[0] instanceof Exception) {
			throw (Exception) error[0];
		}
		if (error[0] != null) {
			throw (Error) error[0];
		}
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	public static void run(final Step step) throws Exception {
		call(new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				step.run();
				return null;
			}
		});
	}

	public static AbstractGameScreen screen() throws Exception {
		Field field = DirectedGame.class.getDeclaredField("currScreen");
		field.setAccessible(true);
		return (AbstractGameScreen) field.get(game);
	}

	public static <T extends AbstractGameScreen> T waitForScreen(final Class<T> type, float seconds) throws Exception {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) {
			AbstractGameScreen screen = call(new Callable<AbstractGameScreen>() {
				@Override
				public AbstractGameScreen call() throws Exception {
					return screen();
				}
			});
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
		run(new Step() {
			@Override
			public void run() {
			}
		});
	}

	/** What the steps print to standard output, where the stand-in services report. */
	public static String printed(Step step) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			run(step);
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
		return find(stage().getRoot(), wanted);
	}

	private static Button find(Group group, Button.ButtonStyle wanted) {
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible()) {
				continue;
			}
			if (actor instanceof Button && ((Button) actor).getStyle() == wanted) {
				return (Button) actor;
			}
			if (actor instanceof Group) {
				Button found = find((Group) actor, wanted);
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

	/** The critters swimming now. */
	public static Array<Fish> fishes() {
		return Global.worldController.levelManager.getActiveFishes();
	}

	public static void key(int keyCode) {
		input().keyDown(keyCode);
		input().keyUp(keyCode);
	}

	/** From the menu: a level button, then a difficulty, then waits out the loading stage. */
	public static GameScreen playLevel(final String levelButton, final DifficultyType difficulty) throws Exception {
		toMenu();
		run(new Step() {
			@Override
			public void run() {
				if (button(levelButton) == null) {
					click("nextbutton");
				}
				click(levelButton);
				click("level_" + difficulty.name().toLowerCase());
			}
		});
		return waitForScreen(GameScreen.class, 10);
	}

	/** To the first page of a new menu, leaving a level through its own quit. */
	public static void toMenu() throws Exception {
		run(new Step() {
			@Override
			public void run() throws Exception {
				AbstractGameScreen screen = screen();
				if (screen instanceof GameScreen && Global.worldController != null) {
					Global.abort();
				} else {
					game.setScreen(new LevelSelectScreen(game), null);
				}
			}
		});
		waitForScreen(LevelSelectScreen.class, 10);
	}
}
