/*
 * Carries one element past handlers and records whether one of them produced a result.
 */
package app.formats.graphml.input;

import org.w3c.dom.Element;

/**
 * A GraphML element handed to {@link ElementHandler}s in turn; setting a result handles it.
 */
public class ElementEvent {
  private final Element element;
  private Object result;
  /**
   * Kept apart from result so that a handler can set a null result and still count as having
   * handled the element.
   */
  private boolean handled;

  public ElementEvent(Element element) {
    this.element = element;
  }

  public Element getElement() {
    return element;
  }

  public boolean isHandled() {
    return handled;
  }

  public Object getResult() {
    return result;
  }

  public void setResult(Object result) {
    this.result = result;
    handled = true;
  }
}
