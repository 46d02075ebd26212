package com.quadavo.critters.ripple;

/**
 * Type of ripple punch
 */
public enum RippleType
{
    /**
     * SPREAD grows in place around the ripple position; PUSH moves outward along a line between
     * two points.
     */
    SPREAD,
    PUSH;
}
