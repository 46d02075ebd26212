package com.quadavo.critters.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.quadavo.critters.CrittersGame;
import com.quadavo.critters.stubs.DesktopActionResolver;

/**
 * Desktop start: opens the game window with the stand-in platform services.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Critters";
		config.width = 800;
		config.height = 480;
		// The backgrounds are mipmapped 800x480 textures, which GL1 refuses.
		config.useGL20 = true;
		new LwjglApplication(new CrittersGame(new DesktopActionResolver()), config);
	}
}
