package graphml.io;

import app.graphml.io.output.Attribute;
import app.graphml.io.output.GraphWriter;

/**
 * This attribute class writes an primitive int type value as a long
 * graphml value type.
 */

public class LongAttribute extends Attribute {
	public LongAttribute(String name, KeyScope scope) {
		super(name, scope, ValueType.LONG);
	}

	protected Object getValue(GraphWriter writer, Object subject) {
		// The field is read as an int and widened to a Long, which is always exact, so the LONG
		// type holds every value.
		return new Long(getField().getInt(subject));
	}

	protected void setValue(GraphWriter writer, Object value) {
		writer.getWriter().write(value.toString());
	}
}
