package app.util;

/**
 * Marker interface.
 */
public interface ChanceMarker {}
