package graphml.io;

import app.base.DataProvider;
import app.graphml.io.input.GraphEvent;
import app.graphml.io.input.ListenerAdapter;

/**
 * This class removes a data mapper from the owning handler's mapper
 * future when the node ends.
 */

class MapperRemovalHandler extends ListenerAdapter {
	private final DataProvider mapper;
	private final PredicateMappingHandler owner;
	
	MapperRemovalHandler(PredicateMappingHandler owner, DataProvider mapper) {
		this.owner = owner;
		this.mapper = mapper;
	}
	
	/**
	 * This runs at every node end it receives while it stays registered, not only at the end of
	 * the node that created it.
	 */
	public void onNodeEnd(GraphEvent event) {
		PredicateMappingHandler.getMapperFuture(owner).remove(mapper);
	}
}
