/*
 * Shows a small fixed-size Swing window, centred on screen, that paints the jar version read from
 * CPPjarInfoData. main only builds the window, and the constructor makes it visible. Closing the
 * window ends the JVM.
 */
package jp.co.dalvalio.pp.info;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class CPPjarInfoShowWindow extends JFrame
{
	private static final long serialVersionUID = 0x1;

	public static void main(String[] argv){
		new CPPjarInfoShowWindow();
	}

	CPPjarInfoShowWindow(){
		super.setTitle("Information");
		super.setResizable(false);
		super.setSize(280, 80);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		Toolkit	kit			= Toolkit.getDefaultToolkit();
		Dimension screenSize	= kit.getScreenSize();
 		// The window is centred by halving, in integer division, the gap between the screen size
 		// and the window size on each axis.
 		super.setLocation( (screenSize.width  - getSize().width ) / 2,
 				           (screenSize.height - getSize().height) / 2
 				         );

		// This listener also ends the process on close, by calling System.exit(0) on its own.
		super.addWindowListener(
			new WindowAdapter(){
				public void windowClosing(WindowEvent e){
					System.exit(0);
				}
			}
		);

		super.setVisible(true);

		return;
	}

	/**
	 * The text is redrawn on every repaint. The empty first and last strings only move the
	 * baseline down by the font size, so the version line is drawn 12 pixels below the first
	 * baseline.
	 */
	public void paint(Graphics g){
		super.paint(g);

  	    String szFontName   = "Monospaced";
  	    int    iFontSize    = 12;
  	    int    iPosX        = 10;
  	    int    iPosY        = 40;

	    Font fnt = new Font(szFontName, Font.PLAIN, iFontSize);
	    g.setFont(fnt);
	    g.setColor(Color.blue.darker());

	    String[] szValue = {
			   "",
			   "  pp.jar File Version     : " + getPPVersion(),
			   "",
		};
	    for(int iCounter=0; iCounter<szValue.length; iCounter++){
		    g.drawString(szValue[iCounter], iPosX, iPosY);
	        iPosY+=iFontSize;
	    }

		return;
	}

	/**
	 * A placeholder is returned when the getter gives null or throws any Error.
	 */
	private static String getPPVersion(){
		String szPPVersion = null;
		CPPjarInfoData ppjarInfo = new CPPjarInfoData();
		try{
			szPPVersion = ppjarInfo.getSzPPJarFileVersion();
			if(szPPVersion == null){
				szPPVersion = "【Not Found】";
			}
		}
		catch(Error e){
			szPPVersion = "【Not Found】";
		}
		return szPPVersion;
	}
}
