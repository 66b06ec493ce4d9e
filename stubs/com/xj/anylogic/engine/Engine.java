// Stand-in for the host simulation engine's Engine, which no registry serves: it only holds the
// model's current date, its time unit and the real-time settings that the host sets. No run is simulated.
package com.xj.anylogic.engine;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Engine
	implements Serializable
{
	private static final long serialVersionUID = 1L;
	Date date;
	TimeUnit timeUnit;
	private boolean realTimeMode;
	/** Model time units per real second. */
	private double realTimeScale;

	public void setDate( Date date ){
		this.date = date;
	}
	public void setTimeUnit( TimeUnit timeUnit ){
		this.timeUnit = timeUnit;
	}
	public void setRealTimeMode( boolean realTimeMode ){
		this.realTimeMode = realTimeMode;
	}
	public boolean getRealTimeMode(){
		return realTimeMode;
	}
	public void setRealTimeScale( double realTimeScale ){
		this.realTimeScale = realTimeScale;
	}
	public double getRealTimeScale(){
		return realTimeScale;
	}
}
