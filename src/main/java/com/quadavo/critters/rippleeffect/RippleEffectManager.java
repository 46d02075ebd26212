package com.quadavo.critters.rippleeffect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * The water under a level: draws the level's background over the whole screen as a grid of quads
 * whose texture coordinates are pushed outwards in rings that spread from each ripple's point and
 * die away.
 */
public class RippleEffectManager implements Disposable {

	private static final int COLUMNS = 40;
	private static final int ROWS = 24;
	/** Seconds a ripple lasts. */
	private static final float LIFE = 1.5f;
	/** Pixels per second the ring spreads. */
	private static final float SPEED = 220f;
	/** Half the width of the ring, in pixels. */
	private static final float RING = 30f;
	/** Largest displacement of the picture, in pixels. */
	private static final float AMPLITUDE = 14f;

	public Texture background;

	private final SpriteBatch batch;
	private final Array<float[]> ripples = new Array<float[]>();
	private final float[] vertices = new float[COLUMNS * ROWS * 20];
	private final float[] gridU = new float[(COLUMNS + 1) * (ROWS + 1)];
	private final float[] gridV = new float[(COLUMNS + 1) * (ROWS + 1)];

	public RippleEffectManager() {
		batch = new SpriteBatch();
	}

	public void setUp(Texture background) {
		this.background = background;
	}

	/**
	 * Draws with its own batch, so the batch handed in is not used; each call also ages the
	 * ripples by the frame's time.
	 */
	public void render(SpriteBatch unused) {
		update(Gdx.graphics.getDeltaTime());
		float width = Gdx.graphics.getWidth();
		float height = Gdx.graphics.getHeight();

		for (int row = 0; row <= ROWS; row++) {
			for (int col = 0; col <= COLUMNS; col++) {
				float x = width * col / COLUMNS;
				float y = height * row / ROWS;
				float dx = 0;
				float dy = 0;
				for (float[] ripple : ripples) {
					float distX = x - ripple[0];
					float distY = y - ripple[1];
					float distance = (float) Math.sqrt(distX * distX + distY * distY);
					float front = distance - SPEED * ripple[2];
					if (distance > 0 && Math.abs(front) < RING) {
						float push = AMPLITUDE * (1 - ripple[2] / LIFE) * MathUtils.sin(MathUtils.PI * front / RING);
						dx += distX / distance * push;
						dy += distY / distance * push;
					}
				}
				// Texture v runs down the picture while y runs up the screen.
				gridU[row * (COLUMNS + 1) + col] = (x + dx) / width;
				gridV[row * (COLUMNS + 1) + col] = 1 - (y + dy) / height;
			}
		}

		float color = Color.WHITE.toFloatBits();
		int i = 0;
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < COLUMNS; col++) {
				// Corners in SpriteBatch's order: bottom left, top left, top right, bottom right.
				i = corner(i, col, row, width, height, color);
				i = corner(i, col, row + 1, width, height, color);
				i = corner(i, col + 1, row + 1, width, height, color);
				i = corner(i, col + 1, row, width, height, color);
			}
		}

		batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
		batch.disableBlending();
		batch.begin();
		batch.draw(background, vertices, 0, vertices.length);
		batch.end();
	}

	private int corner(int i, int col, int row, float width, float height, float color) {
		vertices[i++] = width * col / COLUMNS;
		vertices[i++] = height * row / ROWS;
		vertices[i++] = color;
		vertices[i++] = gridU[row * (COLUMNS + 1) + col];
		vertices[i++] = gridV[row * (COLUMNS + 1) + col];
		return i;
	}

	private void update(float deltaTime) {
		for (int i = ripples.size - 1; i >= 0; i--) {
			float[] ripple = ripples.get(i);
			ripple[2] += deltaTime;
			if (ripple[2] >= LIFE) {
				ripples.removeIndex(i);
			}
		}
	}

	/**
	 * Screen coordinates with y down, as libGDX input gives them.
	 */
	private void addRipple(int x, int y) {
		ripples.add(new float[] {x, Gdx.graphics.getHeight() - y, 0});
	}

	public void touchDown(int x, int y, int pointer) {
		addRipple(x, y);
	}

	public void touchDragged(int x, int y, int pointer) {
		addRipple(x, y);
	}

	/**
	 * A ripple runs its course after the finger lifts, so there is nothing to stop here.
	 */
	public void touchUp(int x, int y, int pointer, int button) {
	}

	@Override
	public void dispose() {
		// The background belongs to Assets.
		batch.dispose();
		ripples.clear();
	}
}
