/*
 * Declares no members and extends nothing.
 */
package com.quadavo.critters.ui.buttons;

public class QuitButton {

}
