package app.graphml.io.input;

/**
 * Options of a {@link DocumentReader} read; a read has none.
 */
public class ParseOptions {
}
