/*
 * Copies a data node's user object to another node, and writes and reads it with Java object
 * streams.
 */
package app.table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Copies, writes and reads the user object of a {@link DataNode}.
 */
public interface NodeStyleSpec {

    /**
     * Returns the object the target should hold, which may or may not be the same instance as
     * userObject.
     */
    Object copy(DataNode source, Object userObject, DataNode target);

    Object read(DataNode node, ObjectInputStream in) throws IOException, ClassNotFoundException;

    void write(DataNode node, Object userObject, ObjectOutputStream out) throws IOException;
}
