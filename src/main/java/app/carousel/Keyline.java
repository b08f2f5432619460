package app.carousel;

/**
 * One keyline of a carousel, drawn by CarouselDebugDecoration (material keeps its own private).
 */
public final class Keyline {
}
