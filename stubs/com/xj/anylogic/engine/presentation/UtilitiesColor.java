// Stand-in for the host simulation engine's UtilitiesColor, which no registry serves: the colours
// that Clock names, with their standard web values.
package com.xj.anylogic.engine.presentation;

import java.awt.Color;

public class UtilitiesColor
{
	public static final Color ghostWhite = new Color( 0xF8F8FF );
	public static final Color steelBlue = new Color( 0x4682B4 );
	public static final Color lightSteelBlue = new Color( 0xB0C4DE );
	public static final Color black = new Color( 0x000000 );
	public static final Color fireBrick = new Color( 0xB22222 );
	public static final Color red = new Color( 0xFF0000 );
	public static final Color white = new Color( 0xFFFFFF );
}
