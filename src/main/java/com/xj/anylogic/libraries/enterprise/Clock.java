/*
 * Draws an analog clock face with weekday, date and time text for the model's current time, using
 * six settable colors. Each visual element has an integer shape id, and the overridden getShape*
 * methods answer, per id and replica index, its type, position, size, rotation, colors, points and
 * text, passing any other id to the superclass. The hands turn in getShapeRotation from getMinute,
 * getHourOfDay and getSecond, and the text shapes read the same calendar getters through the
 * private formatting helpers. Every color setter follows one pattern: return early on the same
 * reference, otherwise store, run the field's hook, then onChange.
 */
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Clock
	extends ActiveObject
{
	/**
	 * Starting value for backgroundColor; each of the six colors has a matching
	 * *_DefaultValue_xjal method.
	 */
	public Color _backgroundColor_DefaultValue_xjal(){
		return UtilitiesColor.ghostWhite;
	}
	public Color   backgroundColor;
	public void set_backgroundColor( Color _v)
	{
		// Identity comparison, not equals, so an equal but distinct Color instance still counts as
		// a change and fires both hooks.
		if ( _v == backgroundColor ) return;
		backgroundColor = _v;
		// The field hook runs before the general onChange, and both see the new value already
		// stored.
		onChange_backgroundColor();
		onChange();
	}
	/**
	 * Empty hook, package-private, so only classes in this package can override it; the other
	 * onChange_* hooks are the same.
	 */
	void onChange_backgroundColor(){}
	public Color _borderColor_DefaultValue_xjal(){
		return UtilitiesColor.steelBlue;
	}
	public Color   borderColor;
	public void set_borderColor( Color _v)
	{
		if ( _v == borderColor ) return;
		borderColor = _v;
		onChange_borderColor();
		onChange();
	}
	void onChange_borderColor(){}
	public Color _hourMarkColor_DefaultValue_xjal(){
		return UtilitiesColor.lightSteelBlue;
	}
	public Color   hourMarkColor;
	public void set_hourMarkColor( Color _v)
	{
		if ( _v == hourMarkColor ) return;
		hourMarkColor = _v;
		onChange_hourMarkColor();
		onChange();
	}
	void onChange_hourMarkColor(){}
	public Color _textColor_DefaultValue_xjal(){
		return UtilitiesColor.steelBlue;
	}
	public Color   textColor;
	public void set_textColor( Color _v)
	{
		if ( _v == textColor ) return;
		textColor = _v;
		onChange_textColor();
		onChange();
	}
	void onChange_textColor(){}
	public Color _handsColor_DefaultValue_xjal(){
		return UtilitiesColor.black;
	}
	public Color   handsColor;
	public void set_handsColor( Color _v)
	{
		if ( _v == handsColor ) return;
		handsColor = _v;
		onChange_handsColor();
		onChange();
	}
	void onChange_handsColor(){}
	public Color _secondHandColor_DefaultValue_xjal(){
		return UtilitiesColor.fireBrick;
	}
	public Color   secondHandColor;
	public void set_secondHandColor( Color _v)
	{
		if ( _v == secondHandColor ) return;
		secondHandColor = _v;
		onChange_secondHandColor();
		onChange();
	}
	void onChange_secondHandColor(){}
	private String timeAsString(){
		int h = getHourOfDay();
		int m = getMinute();
		// Hour and minute are zero-padded to two digits, so hour 9 and minute 5 give "09:05",
		// while hour 14 and minute 30 give "14:30".
		return ( h < 10 ? "0" : "" ) + h + ":" + ( m < 10 ? "0" : "" ) + m;
	}
	// The second hand is shown only in real-time mode when fewer than 60 model seconds pass per real second
	private boolean showSeconds(){
		if ( !getEngine().getRealTimeMode() ) 
		return false;
		double scale = getEngine().getRealTimeScale();
		// Dividing by second() puts the real-time scale in model seconds per real second; a scale
		// of 30 with second() equal to 1 gives 30, which shows the hand, while a scale of 120
		// gives 120 and hides it.
		double sps = scale / second();
		return sps < 60.0;
	}
	@Override
	public String toString(){
		// Joins time, weekday, day-and-month and year, in that order, with single spaces.
		return timeAsString() + " " + weekAsString() + " " + dateAsString() + " " + getYear();
	}
	private String dateAsString(){
		int d = getDayOfMonth();
		// Months are zero-based here: 0 gives "Jan" and 11 gives "Dec", with the day number first,
		// such as "3 Feb"; any other value returns null.
		switch ( getMonth() ) {
			case 0:
				return d + " Jan";
			case 1:
				return d + " Feb";
			case 2:
				return d + " Mar";
			case 3:
				return d + " Apr";
			case 4:
				return d + " May";
			case 5:
				return d + " Jun";
			case 6:
				return d + " Jul";
			case 7:
				return d + " Aug";
			case 8:
				return d + " Sep";
			case 9:
				return d + " Oct";
			case 10:
				return d + " Nov";
			case 11:
				return d + " Dec";
		}
		return null;
	}
	private String weekAsString(){
		// Days are numbered 1 for Sunday through 7 for Saturday; any other value returns null.
		switch ( getDayOfWeek() ) {
			case 1:
				return "SUN";
			case 2:
				return "MON";
			case 3:
				return "TUE";
			case 4:
				return "WED";
			case 5:
				return "THU";
			case 6:
				return "FRI";
			case 7:
				return "SAT";
		}
		return null;
	}
	static final Font _weekdayText_Font = new Font("SansSerif", Font.PLAIN, 10);
	/**
	 * The date and time texts reuse the weekday Font instance, so all three share one font.
	 */
	static final Font _dateText_Font = _weekdayText_Font;
	static final Font _timeText_Font = _weekdayText_Font;
	/**
	 * Shape ids used as switch keys by the overrides below; with presentation at 0 and icon at -1,
	 * every id must stay distinct for the switches to compile and dispatch correctly.
	 */
	static final int face = 1;
	static final int weekdayText = 2;
	static final int dateText = 3;
	static final int timeText = 4;
	static final int oval1 = 5;
	static final int hourMarks = 6;
	static final int minutes = 7;
	static final int minuteGroup = 8;
	static final int hours = 9;
	static final int hourGroup = 10;
	static final int seconds = 11;
	static final int secondGroup = 12;
	static final int center = 13;
	static final int presentation = 0;
	/**
	 * Children of the icon group; oval1, minutes, hours and seconds are left out because each sits
	 * inside hourMarks, minuteGroup, hourGroup or secondGroup.
	 */
	static final int[] _icon_content = new int[] { 
		face,
		weekdayText,
		dateText,
		timeText,
		hourMarks,
		minuteGroup,
		hourGroup,
		secondGroup,
		center };
	static final int icon = -1;
	
	/**
	 * Minute hand outline: a 4-wide base and a tip 42 units up (negative y). With the hand's x of
	 * -2 and y of 7, the points land at (-2,7), (0,-35) and (2,7) around the clock center.
	 */
	final static double[] _minutes_pointsDX_xjal(){ 
		return new double[] {
			0,
			2,
			4 };
	}
	private final static double[] _minutes_pointsDX = _minutes_pointsDX_xjal();
	
	final static double[] _minutes_pointsDY_xjal(){ 
		return new double[] {
			0,
			-42,
			0 };
	}
	private final static double[] _minutes_pointsDY = _minutes_pointsDY_xjal();
	
	/**
	 * Hour hand outline with a blunt five-point tip; after the (-2,7) offset, its tip reaches
	 * (0,-21), shorter than the minute hand.
	 */
	final static double[] _hours_pointsDX_xjal(){ 
		return new double[] {
			0,
			1,
			2,
			3,
			4 };
	}
	private final static double[] _hours_pointsDX = _hours_pointsDX_xjal();
	
	final static double[] _hours_pointsDY_xjal(){ 
		return new double[] {
			0,
			-25,
			-28,
			-25,
			0 };
	}
	private final static double[] _hours_pointsDY = _hours_pointsDY_xjal();
	
	/**
	 * Same outline as the minute hand; it is told apart only by secondHandColor and by its
	 * visibility rule.
	 */
	final static double[] _seconds_pointsDX_xjal(){ 
		return new double[] {
			0,
			2,
			4 };
	}
	private final static double[] _seconds_pointsDX = _seconds_pointsDX_xjal();
	
	final static double[] _seconds_pointsDY_xjal(){ 
		return new double[] {
			0,
			-42,
			0 };
	}
	private final static double[] _seconds_pointsDY = _seconds_pointsDY_xjal();
	
	@Override 
	public boolean onShapeClick(int _shape,int __i0,double x,double y){
		switch(_shape){
			case face:
				return true;
			default:
				return super.onShapeClick(_shape,__i0, x, y);
		}
	}
	@Override 
	public int[] getShapeGroupContent(int _shape){
		switch(_shape){
			case icon:
				return _icon_content;
			case hourMarks:
				return _hourMarks_content;
			case minuteGroup:
				return _minuteGroup_content;
			case hourGroup:
				return _hourGroup_content;
			case secondGroup:
				return _secondGroup_content;
			default:
				return super.getShapeGroupContent(_shape);
		}
	}
	static final int[] _hourMarks_content = new int[] { 
		oval1 };
	static final int[] _minuteGroup_content = new int[] { 
		minutes };
	static final int[] _hourGroup_content = new int[] { 
		hours };
	static final int[] _secondGroup_content = new int[] { 
		seconds };
	@Override 
	public String getNameOfShape(int _shape){
		switch(_shape){
			case face:
				return "face";
			case weekdayText:
				return "weekdayText";
			case dateText:
				return "dateText";
			case timeText:
				return "timeText";
			case oval1:
				return "oval1";
			case hourMarks:
				return "hourMarks";
			case minutes:
				return "minutes";
			case minuteGroup:
				return "minuteGroup";
			case hours:
				return "hours";
			case hourGroup:
				return "hourGroup";
			case seconds:
				return "seconds";
			case secondGroup:
				return "secondGroup";
			case center:
				return "center";
			default:
				return super.getNameOfShape(_shape);
		}
	}
	@Override 
	public int getShapeType(int _shape){
		switch(_shape){
			case icon:
				return 0;
			case presentation:
				return 0;
			case face:
				return 8;
			case weekdayText:
				return 9;
			case dateText:
				return 9;
			case timeText:
				return 9;
			case oval1:
				return 8;
			case hourMarks:
				return 0;
			case minutes:
				return 3;
			case minuteGroup:
				return 0;
			case hours:
				return 3;
			case hourGroup:
				return 0;
			case seconds:
				return 3;
			case secondGroup:
				return 0;
			case center:
				return 8;
			default:
				return super.getShapeType(_shape);
		}
	}
	@Override 
	public int getShapeReplication(int _shape){
		// hourMarks is replicated 12 times, and its replica index __i0 (0 to 11) drives each
		// copy's rotation.
		switch(_shape){
			case hourMarks:
				return 12;
			default:
				return super.getShapeReplication(_shape);
		}
	}
	@Override 
	public boolean isShapeVisible(int _shape){
		switch(_shape){
			// Visibility is asked through showSeconds on each call, so changing real-time mode or
			// scale shows or hides the second hand without any other step.
			case secondGroup:
				return showSeconds();
			default:
				return super.isShapeVisible(_shape);
		}
	}
	@Override 
	public double getShapeX(int _shape,int __i0){
		// All shapes share the clock center as x origin; only the hands shift left by 2, half
		// their 4-unit base width, so they are centered.
		switch(_shape){
			case face:
				return 0.0;
			case weekdayText:
				return 0.0;
			case dateText:
				return 0.0;
			case timeText:
				return 0.0;
			case oval1:
				return 0.0;
			case hourMarks:
				return 0.0;
			case minutes:
				return -2;
			case minuteGroup:
				return 0.0;
			case hours:
				return -2;
			case hourGroup:
				return 0.0;
			case seconds:
				return -2;
			case secondGroup:
				return 0.0;
			case center:
				return 0.0;
			default:
				return super.getShapeX(_shape,__i0);
		}
	}
	@Override 
	public double getShapeY(int _shape,int __i0){
		// Weekday text sits 25 above center, date 15 above and time 10 below. oval1 sits 36 above
		// inside hourMarks, and with its radius of 2 it reaches 38, inside the face's radius of
		// 40.
		switch(_shape){
			case face:
				return 0.0;
			case weekdayText:
				return -25;
			case dateText:
				return -15;
			case timeText:
				return 10;
			case oval1:
				return -36;
			case hourMarks:
				return 0.0;
			case minutes:
				return 7;
			case minuteGroup:
				return 0.0;
			case hours:
				return 7;
			case hourGroup:
				return 0.0;
			case seconds:
				return 7;
			case secondGroup:
				return 0.0;
			case center:
				return 0.0;
			default:
				return super.getShapeY(_shape,__i0);
		}
	}
	@Override 
	public double getShapeRotation(int _shape,int __i0){
		switch(_shape){
			case hourMarks:
				// Replica 3 gives 2π·3/12 = π/2, a quarter turn from the top.
				return 2 * Math.PI * __i0 / 12;
			case minuteGroup:
				// getMinute is an integer, so the minute hand steps once per minute; minute 15
				// gives π/2.
				return 2 * Math.PI * getMinute() / 60;
			case hourGroup:
				// Dividing by 60.0 keeps the minute fraction, where integer division would give 0.
				// Hour 14 and minute 30 give 2π·14.5/12, over one full turn, which points the same
				// way as 2.5 hours.
				return 2 * Math.PI * ( getHourOfDay() + getMinute() / 60.0 ) / 12;
			case secondGroup:
				// getSecond is an integer, so the hand jumps once per second.
				return 2 * Math.PI * getSecond() / 60;
			default:
				return super.getShapeRotation(_shape,__i0);
		}
	}
	@Override 
	public Color getShapeLineColor(int _shape,int __i0){
		// Only the face gets an outline color (borderColor); the hour mark, hands and center get
		// null.
		switch(_shape){
			case face:
				return borderColor;
			case oval1:
				return null;
			case minutes:
				return null;
			case hours:
				return null;
			case seconds:
				return null;
			case center:
				return null;
			default:
				return super.getShapeLineColor(_shape,__i0);
		}
	}
	@Override 
	public Color getShapeFillColor(int _shape,int __i0){
		switch(_shape){
			case face:
				return backgroundColor;
			// Shapes read the color fields on each call, so any setter's change shows up on the
			// next query.
			case weekdayText:
				// weekend days (Saturday = 7, Sunday = 1) are shown in red
				return ( getDayOfWeek() == 7 || getDayOfWeek() == 1   ? UtilitiesColor.red : textColor );
			case dateText:
				return textColor;
			case timeText:
				return textColor;
			case oval1:
				return hourMarkColor;
			case minutes:
				return handsColor;
			case hours:
				return handsColor;
			case seconds:
				return secondHandColor;
			case center:
				// The center dot's fill is fixed white and is not one of the settable colors.
				return UtilitiesColor.white;
			default:
				return super.getShapeFillColor(_shape,__i0);
		}
	}
	@Override 
	public int getShapeLineStyle(int _shape,int __i0){
		switch(_shape){
			case face:
				return 0;
			case oval1:
				return 0;
			case minutes:
				return 0;
			case hours:
				return 0;
			case seconds:
				return 0;
			case center:
				return 0;
			default:
				return super.getShapeLineStyle(_shape,__i0);
		}
	}
	@Override 
	public double getShapeWidth(int _shape,int __i0){
		// Width and height are twice the radii in getShapeRadiusX/Y: face 80 and 40, oval1 4 and
		// 2, center 2 and 1; changing one without the other makes the two disagree.
		switch(_shape){
			case face:
				return 80.0;
			case oval1:
				return 4.0;
			case center:
				return 2.0;
			default:
				return super.getShapeWidth(_shape,__i0);
		}
	}
	@Override 
	public double getShapeHeight(int _shape,int __i0){
		switch(_shape){
			case face:
				return 80.0;
			case oval1:
				return 4.0;
			case center:
				return 2.0;
			default:
				return super.getShapeHeight(_shape,__i0);
		}
	}
	@Override 
	public double getShapeRadiusX(int _shape,int __i0){
		switch(_shape){
			case face:
				return 40.0;
			case oval1:
				return 2.0;
			case center:
				return 1.0;
			default:
				return super.getShapeRadiusX(_shape,__i0);
		}
	}
	@Override 
	public double getShapeRadiusY(int _shape,int __i0){
		switch(_shape){
			case face:
				return 40.0;
			case oval1:
				return 2.0;
			case center:
				return 1.0;
			default:
				return super.getShapeRadiusY(_shape,__i0);
		}
	}
	@Override 
	public int getShapeNPoints(int _shape,int __i0){
		// The point count comes from the DX array, so each hand's DX and DY arrays must keep equal
		// lengths: 3, 5 and 3.
		switch(_shape){
			case minutes:
				return _minutes_pointsDX.length;
			case hours:
				return _hours_pointsDX.length;
			case seconds:
				return _seconds_pointsDX.length;
			default:
				return super.getShapeNPoints(_shape,__i0);
		}
	}
	@Override 
	public double[] getShapePointsDx(int _shape,int __i0){
		switch(_shape){
			case minutes:
				return _minutes_pointsDX;
			case hours:
				return _hours_pointsDX;
			case seconds:
				return _seconds_pointsDX;
			default:
				return super.getShapePointsDx(_shape,__i0);
		}
	}
	@Override 
	public double[] getShapePointsDy(int _shape,int __i0){
		switch(_shape){
			case minutes:
				return _minutes_pointsDY;
			case hours:
				return _hours_pointsDY;
			case seconds:
				return _seconds_pointsDY;
			default:
				return super.getShapePointsDy(_shape,__i0);
		}
	}
	@Override 
	public Object getShapeText(int _shape,int __i0){
		switch(_shape){
			case weekdayText:
				return weekAsString();
			case dateText:
				return dateAsString();
			case timeText:
				return timeAsString();
			default:
				return super.getShapeText(_shape,__i0);
		}
	}
	@Override 
	public Font getShapeFont(int _shape,int __i0){
		switch(_shape){
			case weekdayText:
				return _weekdayText_Font;
			case dateText:
				return _dateText_Font;
			case timeText:
				return _timeText_Font;
			default:
				return super.getShapeFont(_shape,__i0);
		}
	}
	@Override 
	public int getShapeTextAlignment(int _shape,int __i0){
		switch(_shape){
			case weekdayText:
				return 1;
			case dateText:
				return 1;
			case timeText:
				return 1;
			default:
				return super.getShapeTextAlignment(_shape,__i0);
		}
	}
	public void drawModelElements(Panel _panel, Graphics2D _g, boolean _publicOnly){
		// The six color parameters go in a column at x 250, y 50 to 300 in steps of 50; none is
		// drawn when _publicOnly is true.
		if ( !_publicOnly ) 
		drawParameter( _panel, _g, 250, 50, 10, 0, "backgroundColor", backgroundColor, false, false );
		if ( !_publicOnly ) 
		drawParameter( _panel, _g, 250, 100, 10, 0, "borderColor", borderColor, false, false );
		if ( !_publicOnly ) 
		drawParameter( _panel, _g, 250, 150, 10, 0, "hourMarkColor", hourMarkColor, false, false );
		if ( !_publicOnly ) 
		drawParameter( _panel, _g, 250, 200, 10, 0, "textColor", textColor, false, false );
		if ( !_publicOnly ) 
		drawParameter( _panel, _g, 250, 250, 10, 0, "handsColor", handsColor, false, false );
		if ( !_publicOnly ) 
		drawParameter( _panel, _g, 250, 300, 10, 0, "secondHandColor", secondHandColor, false, false );
	}
	public boolean onClickModelAt(Panel _panel, double _x, double _y, int _clickCount, boolean _publicOnly)
	{
		// These coordinates mirror drawModelElements, so moving one parameter there needs the same
		// change here. The first position hit opens an inspect for that field name and returns
		// true; a miss, or _publicOnly, returns false.
		if ( !_publicOnly && modelElementContains( _x, _y, 250.0, 50.0 ) ) {
			_panel.addInspect( 250.0, 50.0, this, "backgroundColor" );
			return true;
		}
		if ( !_publicOnly && modelElementContains( _x, _y, 250.0, 100.0 ) ) {
			_panel.addInspect( 250.0, 100.0, this, "borderColor" );
			return true;
		}
		if ( !_publicOnly && modelElementContains( _x, _y, 250.0, 150.0 ) ) {
			_panel.addInspect( 250.0, 150.0, this, "hourMarkColor" );
			return true;
		}
		if ( !_publicOnly && modelElementContains( _x, _y, 250.0, 200.0 ) ) {
			_panel.addInspect( 250.0, 200.0, this, "textColor" );
			return true;
		}
		if ( !_publicOnly && modelElementContains( _x, _y, 250.0, 250.0 ) ) {
			_panel.addInspect( 250.0, 250.0, this, "handsColor" );
			return true;
		}
		if ( !_publicOnly && modelElementContains( _x, _y, 250.0, 300.0 ) ) {
			_panel.addInspect( 250.0, 300.0, this, "secondHandColor" );
			return true;
		}
		return false;
	} 
	public Clock(Engine _engine, ActiveObject _owner, ActiveObjectCollection<? extends Clock> _collection){
		super(_engine,_owner,_collection);
	}
	public void create(){
		// Initial conditions are assigned before the onCreate hook runs.
		assignInitialConditions();
		onCreate();
	}
	public void start(){
		onStartup();
	}
		
	private static final long serialVersionUID = 1168664992697L;
	/**
	 * The color fields are Serializable Colors, so defaultWriteObject covers them, and
	 * writeCustomData is appended after them.
	 */
	private void writeObject(ObjectOutputStream _stream) throws IOException{
		_stream.defaultWriteObject();
		writeCustomData(_stream);
	}
	private void readObject(ObjectInputStream _stream) throws IOException,ClassNotFoundException{
		// Reading mirrors writing: default fields first, then finishReadObject_xjal with this
		// class, so both sides keep the same order.
		_stream.defaultReadObject();
		finishReadObject_xjal(_stream,Clock.class);
	}
}
