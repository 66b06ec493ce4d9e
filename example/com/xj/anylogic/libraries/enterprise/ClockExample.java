package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.Engine;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Does the host's and the owner's part for one Clock: the model date and time in ISO form, and
 * optionally a real-time scale in model minutes per real second, then prints what the clock shows.
 */
public class ClockExample
{
	/** The engine at the given model date, in minutes; a scale switches real-time mode on. */
	static Engine engine( String dateTime, Double scale ){
		Engine engine = new Engine();
		engine.setDate( Date.from( LocalDateTime.parse( dateTime ).atZone( ZoneId.systemDefault() ).toInstant() ) );
		engine.setTimeUnit( TimeUnit.MINUTES );
		engine.setRealTimeMode( scale != null );
		if ( scale != null )
		engine.setRealTimeScale( scale );
		return engine;
	}

	/** Does the owner's part: the default colours, then create() and start(). */
	static <C extends Clock> C owned( C clock ){
		clock.set_backgroundColor( clock._backgroundColor_DefaultValue_xjal() );
		clock.set_borderColor( clock._borderColor_DefaultValue_xjal() );
		clock.set_hourMarkColor( clock._hourMarkColor_DefaultValue_xjal() );
		clock.set_textColor( clock._textColor_DefaultValue_xjal() );
		clock.set_handsColor( clock._handsColor_DefaultValue_xjal() );
		clock.set_secondHandColor( clock._secondHandColor_DefaultValue_xjal() );
		clock.create();
		clock.start();
		return clock;
	}

	public static void main( String[] args ){
		if ( args.length < 1 ) {
			System.err.println( "usage: ClockExample <date-time, e.g. 2026-12-19T09:05:30> [real-time scale]" );
			System.exit( 2 );
		}
		Clock clock = owned( new Clock( engine( args[0], args.length > 1 ? Double.valueOf( args[1] ) : null ), null, null ) );

		DecimalFormat degrees = new DecimalFormat( "0.#", DecimalFormatSymbols.getInstance( Locale.ROOT ) );
		Color weekdayColor = clock.getShapeFillColor( Clock.weekdayText, 0 );
		System.out.println( clock );
		System.out.println( "weekday text: " + clock.getShapeText( Clock.weekdayText, 0 )
			+ String.format( " (#%06X)", weekdayColor.getRGB() & 0xFFFFFF ) );
		System.out.println( "date text: " + clock.getShapeText( Clock.dateText, 0 ) );
		System.out.println( "time text: " + clock.getShapeText( Clock.timeText, 0 ) );
		System.out.println( "hour hand: " + degrees.format( Math.toDegrees( clock.getShapeRotation( Clock.hourGroup, 0 ) ) ) + " degrees" );
		System.out.println( "minute hand: " + degrees.format( Math.toDegrees( clock.getShapeRotation( Clock.minuteGroup, 0 ) ) ) + " degrees" );
		System.out.println( "second hand: " + degrees.format( Math.toDegrees( clock.getShapeRotation( Clock.secondGroup, 0 ) ) ) + " degrees, "
			+ ( clock.isShapeVisible( Clock.secondGroup ) ? "shown" : "hidden" ) );
	}
}
