package com.symantec.itools.javax.swing.borders;

import java.awt.Color;

// Stand-in for Symantec's applet runtime class of this name, which no registry serves: a plain
// one-pixel black line around a component.
public class LineBorder extends javax.swing.border.LineBorder
{
	public LineBorder()
	{
		super(Color.black, 1);
	}
}
