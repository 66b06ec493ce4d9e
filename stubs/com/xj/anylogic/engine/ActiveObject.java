// Stand-in for the host simulation engine's ActiveObject, which no registry serves: the members that
// Clock calls, reading the calendar from the engine's model date, and neutral answers for shapes.
package com.xj.anylogic.engine;

import com.xj.anylogic.engine.presentation.Panel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;

public class ActiveObject
	implements Serializable
{
	private static final long serialVersionUID = 1L;
	/** Radius of the marker that drawParameter draws and modelElementContains hit-tests. */
	private static final double MARKER_RADIUS = 5;
	private final Engine engine;

	public ActiveObject( Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection ){
		this.engine = engine;
	}
	public Engine getEngine(){
		return engine;
	}

	// The engine's hooks, empty for an element that sets none
	public void assignInitialConditions(){}
	public void onCreate(){}
	public void onStartup(){}
	public void onChange(){}

	private int calendarField( int field ){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime( engine.date );
		return calendar.get( field );
	}
	public int getYear(){
		return calendarField( Calendar.YEAR );
	}
	/** 0 = January ... 11 = December */
	public int getMonth(){
		return calendarField( Calendar.MONTH );
	}
	public int getDayOfMonth(){
		return calendarField( Calendar.DAY_OF_MONTH );
	}
	/** 1 = Sunday ... 7 = Saturday */
	public int getDayOfWeek(){
		return calendarField( Calendar.DAY_OF_WEEK );
	}
	public int getHourOfDay(){
		return calendarField( Calendar.HOUR_OF_DAY );
	}
	public int getMinute(){
		return calendarField( Calendar.MINUTE );
	}
	public int getSecond(){
		return calendarField( Calendar.SECOND );
	}
	/** The length of one second in the model's time unit. */
	public double second(){
		return 1e9 / engine.timeUnit.toNanos( 1 );
	}

	// Shape queries for ids that the subclass does not know
	public boolean onShapeClick( int _shape, int __i0, double x, double y ){ return false; }
	public int[] getShapeGroupContent( int _shape ){ return null; }
	public String getNameOfShape( int _shape ){ return null; }
	public int getShapeType( int _shape ){ return 0; }
	public int getShapeReplication( int _shape ){ return 1; }
	public boolean isShapeVisible( int _shape ){ return true; }
	public double getShapeX( int _shape, int __i0 ){ return 0; }
	public double getShapeY( int _shape, int __i0 ){ return 0; }
	public double getShapeRotation( int _shape, int __i0 ){ return 0; }
	public Color getShapeLineColor( int _shape, int __i0 ){ return null; }
	public Color getShapeFillColor( int _shape, int __i0 ){ return null; }
	public int getShapeLineStyle( int _shape, int __i0 ){ return 0; }
	public double getShapeWidth( int _shape, int __i0 ){ return 0; }
	public double getShapeHeight( int _shape, int __i0 ){ return 0; }
	public double getShapeRadiusX( int _shape, int __i0 ){ return 0; }
	public double getShapeRadiusY( int _shape, int __i0 ){ return 0; }
	public int getShapeNPoints( int _shape, int __i0 ){ return 0; }
	public double[] getShapePointsDx( int _shape, int __i0 ){ return null; }
	public double[] getShapePointsDy( int _shape, int __i0 ){ return null; }
	public Object getShapeText( int _shape, int __i0 ){ return null; }
	public Font getShapeFont( int _shape, int __i0 ){ return null; }
	public int getShapeTextAlignment( int _shape, int __i0 ){ return 0; }

	/**
	 * Draws a parameter of the structure view: its marker at (x, y), and its name and value at the
	 * text offset. The two flags are drawn the same way by this stand-in.
	 */
	public void drawParameter( Panel panel, Graphics2D g, double x, double y, double textDx, double textDy,
			String name, Object value, boolean flag1, boolean flag2 ){
		double r = MARKER_RADIUS;
		g.fill( new Ellipse2D.Double( x - r, y - r, 2 * r, 2 * r ) );
		g.drawString( name + " = " + value, (float) ( x + textDx ), (float) ( y + textDy ) );
	}
	/** Whether (x, y) falls on the marker that drawParameter draws at (elementX, elementY). */
	public boolean modelElementContains( double x, double y, double elementX, double elementY ){
		return Math.hypot( x - elementX, y - elementY ) <= MARKER_RADIUS;
	}

	// This stand-in keeps no state beyond its default fields, so it has no custom data to write or read
	public void writeCustomData( ObjectOutputStream stream ) throws IOException {}
	public void finishReadObject_xjal( ObjectInputStream stream, Class<?> cls ) throws IOException, ClassNotFoundException {}
}
