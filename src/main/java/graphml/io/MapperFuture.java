/*
 * Keeps a list of data providers; remove takes out the first equal provider and reports whether
 * one was present.
 */
package graphml.io;

import java.util.ArrayList;
import java.util.List;

/**
 * The data providers ("mappers") bound while reading, which a MapperRemovalHandler takes out
 * again when its element ends.
 */
class MapperFuture {
	private final List mappers = new ArrayList();

	boolean remove(Object mapper) {
		return mappers.remove(mapper);
	}
}
