/*
 * Kinds of reward; Bubble holds a field of this type.
 */
package com.quadavo.critters.rewards;

public enum RewardType {
    COIN, BONUS
}
