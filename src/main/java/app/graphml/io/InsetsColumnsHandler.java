/*
 * Applies the Insets and Columns children of a column node to the column given at construction,
 * parsing through TableRealizerReader's static helpers and reading nested columns with the stored
 * reader and context.
 */
package app.graphml.io;

import app.formats.graphml.input.ReadContext;
import app.table.grid.Column;

import org.w3c.dom.Node;

/**
 *  Reads the <code>Insets</code> and <code>Columns</code> children
 *  of a column and applies them to that column.
 */
class InsetsColumnsHandler implements NodeFilter{
  InsetsColumnsHandler(final TableRealizerReader reader,
                       final Column column, final ReadContext context){
    this.reader = reader;
    this.column = column;
    this.context = context;
  }

  public boolean filterNode( final Node node ) {
    final String localName = node.getLocalName();
    if( "Insets".equals(localName) ){
      column.setInsets(TableRealizerReader.parseInsets(node));
    }
    if( "Columns".equals(localName) ){
      TableRealizerReader.readColumns(reader,column,node,context);
    }
	// Every node passes the filter, whether it matched or not.
	return true;
  }

  private final TableRealizerReader reader;
  private final Column column;
  private final ReadContext context;
}
