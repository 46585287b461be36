package graphml.io;

import app.graphml.io.output.Attribute;
import app.graphml.io.output.GraphWriter;

/**
 * This attribute class writes an primitive int type value as an integer
 * graphml value directly.
 */

public class IntAttribute extends Attribute {
	public IntAttribute(String name, KeyScope scope) {
		super(name, scope, ValueType.INT);
	}

	protected Object getValue(GraphWriter writer, Object subject) {
		// The field is read as an int and boxed as an Integer to match the INT value type.
		return new Integer(getField().getInt(subject));
	}

	protected void setValue(GraphWriter writer, Object value) {
		writer.getWriter().write(value.toString());
	}
}
