package app.graphml.io;

import app.formats.graphml.ElementMatcher;
import app.formats.graphml.GraphMLElements;
import app.formats.graphml.input.ElementEvent;
import app.formats.graphml.input.ElementHandler;

import org.w3c.dom.Element;

/**
 * Reads the attributes of the graph element into a {@link GraphAttributeData}
 * and sets it as result of the event if any attribute was read.
 *
 * @see RealizerSerializerManager
 */
class ElementAttributeHandler implements ElementHandler {
  private final RealizerSerializerManager owner;

  ElementAttributeHandler( RealizerSerializerManager owner ) {
    this.owner = owner;
  }

  /**
   * Skips events that are already handled and elements other than graph. A result is set only when
   * readAttributes returns true, so a graph element without readable attributes leaves no result.
   */
  public void processElement( final ElementEvent event ) {
    final Element element = event.getElement();

    // store the attributes content
    final GraphAttributeData attributeData = new GraphAttributeData();
    if( !event.isHandled() && ElementMatcher.matches( element, GraphMLElements.GRAPH ) ) {
      if( attributeData.readAttributes( element.getAttributes() ) ) {
        event.setResult( attributeData );
      }
    }
  }
}
