package graphml.io;

import java.util.ArrayList;
import java.util.List;

/**
 * The data providers ("mappers") bound while reading.
 */
class MapperFuture {
	private final List mappers = new ArrayList();

	void add(Object mapper) {
		mappers.add(mapper);
	}

	boolean remove(Object mapper) {
		return mappers.remove(mapper);
	}
}
