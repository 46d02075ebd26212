/*
 * A scene2d Button that carries the Level it stands for, so code holding the button can read it
 * back through getLevelName. The three-argument constructor sets the level, and the two-argument
 * one leaves it null until setLevelName is called.
 */
package com.quadavo.critters.buttons;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.quadavo.critters.game.level.Level;

public class LevelSelectButton extends Button {

	private Level levalName;

	public LevelSelectButton(Skin skin, String toString) {
		super(skin, toString);	
	}
	
	public LevelSelectButton(Skin skin, String toString, Level levelName) {
		this(skin, toString);
		this.levalName = levelName;
	}

	public Level getLevelName() {
		return levalName;
	}

	public void setLevelName(Level levalName) {
		this.levalName = levalName;
	}	

	
	
}
