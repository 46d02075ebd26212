/*
 * Common base for the music and sound toggles, adding nothing to InGameButton.
 */
package com.quadavo.critters.ui.buttons;

public abstract class AudioControlButton extends InGameButton{

}
