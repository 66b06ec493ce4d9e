// Stand-in for the host simulation engine's Panel, which no registry serves: it keeps the inspects
// that were opened on it, each showing one named field of an object.
package com.xj.anylogic.engine.presentation;

import java.util.ArrayList;
import java.util.List;

public class Panel
{
	public final List<Inspect> inspects = new ArrayList<>();

	public void addInspect( double x, double y, Object object, String name ){
		inspects.add( new Inspect( x, y, object, name ) );
	}

	public static class Inspect
	{
		public final double x, y;
		public final Object object;
		public final String name;

		Inspect( double x, double y, Object object, String name ){
			this.x = x;
			this.y = y;
			this.object = object;
			this.name = name;
		}
		/** The current value of the inspected field. */
		public Object value() throws ReflectiveOperationException {
			return object.getClass().getField( name ).get( object );
		}
	}
}
