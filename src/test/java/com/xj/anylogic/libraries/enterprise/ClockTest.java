/*
 * Tests for Clock. Each one builds a clock through ClockExample's engine and owned helpers at a
 * fixed model date, then checks what the clock's shapes report: colours, texts, hand angles,
 * second-hand visibility, change counting, structure-view clicks and drawing, and serialization.
 * The dates are chosen by weekday: 19 December 2026 is a Saturday (the text test expects SAT), the
 * 20th is a Sunday and the 17th a Thursday.
 */
package com.xj.anylogic.libraries.enterprise;

import static org.junit.jupiter.api.Assertions.*;

import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import org.junit.jupiter.api.Test;

class ClockTest
{
	/** A clock at the given model date; a scale switches real-time mode on. */
	static Clock clock( String dateTime, Double scale ){
		// owned sets every default colour and then runs create() and start(), so the shapes
		// already show the model date when the clock comes back.
		return ClockExample.owned( new Clock( ClockExample.engine( dateTime, scale ), null, null ) );
	}

	/**
	 * ActiveObject's onChange is empty, so this subclass overrides it to count how often a setter
	 * reports a change.
	 */
	static class CountingClock extends Clock {
		int changes;
		CountingClock( Engine engine ){ super( engine, null, null ); }
		@Override public void onChange(){ changes++; }
	}

	@Test
	void defaultColoursShowOnTheFace(){
		Clock c = clock( "2026-12-17T15:30:00", null );
		assertEquals( UtilitiesColor.ghostWhite, c.getShapeFillColor( Clock.face, 0 ) );
		assertEquals( UtilitiesColor.steelBlue, c.getShapeLineColor( Clock.face, 0 ) );
		assertEquals( UtilitiesColor.lightSteelBlue, c.getShapeFillColor( Clock.oval1, 0 ) );
		assertEquals( UtilitiesColor.steelBlue, c.getShapeFillColor( Clock.timeText, 0 ) );
		assertEquals( UtilitiesColor.black, c.getShapeFillColor( Clock.hours, 0 ) );
		assertEquals( UtilitiesColor.fireBrick, c.getShapeFillColor( Clock.seconds, 0 ) );
	}

	@Test
	void textIsZeroPaddedTimeWeekdayDateAndYear(){
		assertEquals( "09:05 SAT 19 Dec 2026", clock( "2026-12-19T09:05:30", null ).toString() );
	}

	@Test
	void weekdayTextIsRedOnWeekends(){
		assertEquals( UtilitiesColor.red, clock( "2026-12-19T12:00:00", null ).getShapeFillColor( Clock.weekdayText, 0 ) );
		assertEquals( UtilitiesColor.red, clock( "2026-12-20T12:00:00", null ).getShapeFillColor( Clock.weekdayText, 0 ) );
		assertEquals( UtilitiesColor.steelBlue, clock( "2026-12-17T12:00:00", null ).getShapeFillColor( Clock.weekdayText, 0 ) );
	}

	@Test
	void handsTurnWithTheModelTime(){
		Clock c = clock( "2026-12-17T03:30:15", null );
		// At 03:30:15 the hour hand is 3.5 hours into a 12-hour turn, which is 3.5 / 12 × 2π =
		// 7π/12, or 105 degrees.
		assertEquals( 7 * Math.PI / 12, c.getShapeRotation( Clock.hourGroup, 0 ), 1e-9 );
		assertEquals( 2 * Math.PI * 30 / 60, c.getShapeRotation( Clock.minuteGroup, 0 ), 1e-9 );
		assertEquals( 2 * Math.PI * 15 / 60, c.getShapeRotation( Clock.secondGroup, 0 ), 1e-9 );
		assertEquals( 12, c.getShapeReplication( Clock.hourMarks ) );
		// The 12 marks sit 2π / 12 apart, so mark 3 is at 3 × π/6 = π/2.
		assertEquals( Math.PI / 2, c.getShapeRotation( Clock.hourMarks, 3 ), 1e-9 );
	}

	@Test
	void secondHandShowsOnlyInSlowRealTime(){
		assertFalse( clock( "2026-12-17T15:30:00", null ).isShapeVisible( Clock.secondGroup ) );
		// Scales are model minutes per real second. The hand is hidden with real-time mode off,
		// shown at 0.5 and hidden at 2.0.
		assertTrue( clock( "2026-12-17T15:30:00", 0.5 ).isShapeVisible( Clock.secondGroup ) );
		assertFalse( clock( "2026-12-17T15:30:00", 2.0 ).isShapeVisible( Clock.secondGroup ) );
	}

	@Test
	void newColourShowsAndFiresOnChangeOnce(){
		CountingClock c = ClockExample.owned( new CountingClock( ClockExample.engine( "2026-12-17T15:30:00", null ) ) );
		// The count is taken after owned(), so any changes made while the clock is built do not
		// affect the check.
		int before = c.changes;
		c.set_handsColor( Color.GREEN );
		assertEquals( Color.GREEN, c.getShapeFillColor( Clock.minutes, 0 ) );
		assertEquals( before + 1, c.changes );
		// Setting the colour it already has must not fire onChange a second time.
		c.set_handsColor( Color.GREEN );
		assertEquals( before + 1, c.changes );
	}

	@Test
	void structureViewDrawsAndInspectsParameters() throws Exception {
		Clock c = clock( "2026-12-17T15:30:00", null );
		Panel panel = new Panel();
		// (251, 201) falls within the 5-unit marker radius that modelElementContains tests, and
		// the click opens an inspect on textColor.
		assertTrue( c.onClickModelAt( panel, 251, 201, 1, false ) );
		assertEquals( 1, panel.inspects.size() );
		assertEquals( UtilitiesColor.steelBlue, panel.inspects.get( 0 ).value() );
		assertEquals( "textColor", panel.inspects.get( 0 ).name );
		assertFalse( c.onClickModelAt( panel, 251, 225, 1, false ) );
		// The same point with the last flag set is not taken, so the inspect list stays at one
		// entry.
		assertFalse( c.onClickModelAt( panel, 251, 201, 1, true ) );
		assertEquals( 1, panel.inspects.size() );

		BufferedImage image = new BufferedImage( 400, 400, BufferedImage.TYPE_INT_ARGB );
		c.drawModelElements( panel, image.createGraphics(), true );
		// With the flag true, nothing is drawn at (250, 300), so the pixel stays fully transparent
		// (0). With it false, something is drawn there.
		assertEquals( 0, image.getRGB( 250, 300 ) );
		c.drawModelElements( panel, image.createGraphics(), false );
		assertNotEquals( 0, image.getRGB( 250, 300 ) );
	}

	@Test
	void onlyFaceClickIsTaken(){
		Clock c = clock( "2026-12-17T15:30:00", null );
		assertTrue( c.onShapeClick( Clock.face, 0, 0, 0 ) );
		assertFalse( c.onShapeClick( Clock.timeText, 0, 0, 0 ) );
	}

	@Test
	void savedClockReadsBackTheSame() throws Exception {
		Clock c = clock( "2026-12-19T09:05:30", null );
		c.set_borderColor( Color.ORANGE );
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try ( ObjectOutputStream out = new ObjectOutputStream( bytes ) ) {
			out.writeObject( c );
		}
		// The clock is written and read back through Java serialization, and the copy must keep
		// the changed border colour, the default second-hand colour and the same date text.
		Clock read = (Clock) new ObjectInputStream( new ByteArrayInputStream( bytes.toByteArray() ) ).readObject();
		assertEquals( Color.ORANGE, read.borderColor );
		assertEquals( UtilitiesColor.fireBrick, read.secondHandColor );
		assertEquals( "09:05 SAT 19 Dec 2026", read.toString() );
	}
}
