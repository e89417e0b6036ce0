package com.app.scenes.type;

/**
 * Look of a landing page's header and content: a detail header over the guide cards, a clean
 * header with its animation over the guide cards, the speed header over the speed content, or the
 * found devices over the guide cards.
 */
public enum HeaderStyle {
    /**
     * Scene data must name these exactly, since LandingCard reads them with valueOf.
     */
    DEFAULT,
    CLEAN,
    SPEED,
    NETWORK
}
