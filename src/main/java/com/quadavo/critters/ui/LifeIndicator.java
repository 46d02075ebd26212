/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.quadavo.critters.ui;

public class LifeIndicator {
}
