package app.core;

/**
 * Tag interface
 */
public interface Tag {}
