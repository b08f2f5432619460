package app.carousel;

/**
 * One keyline of a carousel, drawn by CarouselDebugDecoration (material keeps its own private).
 */
public final class Keyline {
    /** Where the keyline stands along the carousel, in pixels. */
    public float loc;
}
