/*
 * Declares an enum that currently has no constants.
 */
package com.quadavo.critters.game;

public enum GameStatus {
}
