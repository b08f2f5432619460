package images;

/**
 * The screen that a picker hands its resolved image files to (MainActivity, through addImages).
 */
public interface ImageListener {
}
