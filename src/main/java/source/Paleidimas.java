package source;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

// Does the part of the browser or applet viewer that hosted the applet: creates Dieta with the
// working directory as its code base, starts it and shows it in a window.
public class Paleidimas implements AppletStub
{
	/**
	 * Swing components must be built and shown on the event dispatch thread, so the start is
	 * queued there.
	 */
	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(Paleidimas::paleisti);
	}

	static Dieta paleisti()
	{
		Dieta dieta = new Dieta();
		// Set the stub before init, since the applet asks the stub for its code base and
		// parameters.
		dieta.setStub(new Paleidimas());
		dieta.init();
		dieta.start();
		JFrame langas = new JFrame("Dieta");
		langas.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		langas.getContentPane().add(dieta);
		langas.setSize(800, 700);
		langas.setVisible(true);
		return dieta;
	}

	public URL getCodeBase()
	{
		try
		{
			// Relative data file names therefore resolve against the working directory.
			return new File(System.getProperty("user.dir")).toURI().toURL();
		}
		catch (MalformedURLException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public URL getDocumentBase()
	{
		return getCodeBase();
	}

	public boolean isActive()
	{
		return true;
	}

	public String getParameter(String name)
	{
		// No parameters are given, so every name reads as absent.
		return null;
	}

	public AppletContext getAppletContext()
	{
		return null;
	}

	/**
	 * The frame keeps its 800×700 size; resize requests from the applet do nothing.
	 */
	public void appletResize(int width, int height)
	{
	}
}
