/*
 * Passed to element handlers so that one of them can claim a key: pushHandler installs an input
 * handler on the key definition and sets the handled flag, and a caller can check that flag to see
 * whether any handler took the key.
 */
package app.graphml.io.input;

import graphml.io.input.KeyDefinition;

/**
 * The key an element handler is asked about, whether a handler has taken it, and the read it
 * belongs to.
 */
public class HandlerContext {
	private final KeyDefinition key;
	private final ParseContext parseContext;
	private boolean handled;

	/**
	 * Without a parse context, parseContext() returns null.
	 */
	public HandlerContext(KeyDefinition key) {
		this(key, null);
	}

	public HandlerContext(KeyDefinition key, ParseContext parseContext) {
		this.key = key;
		this.parseContext = parseContext;
	}

	/**
	 * The key definition, whose name, type and scope handlers match.
	 */
	public KeyDefinition key() {
		return key;
	}

	public ParseContext parseContext() {
		return parseContext;
	}

	public boolean isHandled() {
		return handled;
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}

	/**
	 * Makes the handler read the key's data and marks the key handled.
	 */
	public void pushHandler(InputHandler handler) throws ParseException {
		key.setInputHandler(handler);
		// The flag is set only after the handler is installed on the key.
		handled = true;
	}
}
