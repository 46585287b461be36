/*
 * GraphMLWriter.write calls each added configurator, in order, before any output.
 */
package graphml.io.output;

/**
 * Sets up a {@link GraphMLWriter}, for example registers output handlers, before it writes.
 */
public interface WriterConfigurator {
	void configure(GraphMLWriter writer);
}
