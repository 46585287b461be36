/*
 * Lets a configurator create, or reuse, an output handler for each GraphML writer it configures.
 */
package graphml.io;

import graphml.io.output.GraphMLWriter;
import graphml.io.output.OutputHandler;

/**
 * Makes the output handler a {@link ScopedMapperHandler} registers with a writer.
 */
interface OutputHandlerFactory {
	OutputHandler createOutputHandler(GraphMLWriter writer);
}
