package symantec.itools.lang;

import java.applet.Applet;

// Stand-in for Symantec's applet runtime class of this name, which no registry serves: it only
// remembers the running applet.
public class Context
{
	static Applet applet;

	public static void setApplet(Applet applet)
	{
		Context.applet = applet;
	}
}
