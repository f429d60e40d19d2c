/*
 * Swing frame that displays the file version in a small centred window. main only constructs it,
 * and the constructor sizes, centres and shows the frame. paint draws a block of text lines. Each
 * private static getter wraps one version lookup and returns a placeholder if that call throws an
 * Error.
 */
package jp.co.dalvalio.pp.pdf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class CPPFPVersionDispWindow extends JFrame{

	private static final long serialVersionUID = 1L;
	/**
	 * This field is what the window draws; it is separate from CPPFPVersion.getVersion().
	 */
	private String szPPFPPRODUCTVERSION = "3.0.0";
	private String szPPFPFILEVERSION = "3.0.0";
	
	/**
	 * PPFPのバージョン情報を表示する
	 * Launch the application.
	 * @param args
	 */
	public static void main(String[] args) {
		new CPPFPVersionDispWindow();
	}
	
	/**
	 * PPFPのバージョン情報を表示する
	 * Create the frame.
	 */
	CPPFPVersionDispWindow() {
		
		super.setTitle("[ppfp.jar] Version Information");
		super.setResizable(false);
		super.setSize(300, 130);
		// Closing ends the JVM both through this setting and through the listener added below.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension screenSize = kit.getScreenSize();
		// Centres the frame on the screen; a 1920-pixel-wide screen gives x = (1920 - 300) / 2 =
		// 810.
		super.setLocation((screenSize.width - getSize().width) / 2, (screenSize.height - getSize().height) / 2);
		
		this.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
		super.setVisible(true);
	}
	
	 @Override
	    public void paint(Graphics g){
		// The frame is painted first so the text is drawn on top of it.
		super.paint(g);
		String szFontName = "Monospaced";
		int iFontSize = 12;
		int iPosX = 10;
		int iPosY = 40;
		Font fnt = new Font(szFontName, Font.PLAIN, iFontSize);
		g.setFont(fnt);
		g.setColor(Color.blue.darker());
		// Blank entries still take up line spacing; seven lines at 12 px from y=40 put the last
		// baseline at 112, inside the 130-pixel height.
		String[] szValue = new String[]{
				"",
				"_/_/_/ File Version _/_/_/_/_/_/_/_/_/_/",
				"",
				"ppfp.jar   : " + szPPFPFILEVERSION,
				"",
				"_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/",
				""
		};
		for(int iCounter = 0;iCounter < szValue.length; iCounter++) {
			g.drawString(szValue[iCounter], iPosX, iPosY);
			iPosY += iFontSize;
		}
	 }
	 private static String getProductVersion(){
		 String szVersion = "【Not Found】";
		 // Catches Error rather than Exception, so a linkage error such as a class that cannot be
		 // loaded at run time yields the placeholder; only Exceptions would propagate.
		 try{
			 szVersion = CPrintProforPDFVersion.getVersion();
		 }catch(Error e){
			 
		 }
		 return  szVersion;
	 }
	 
	 private static String getCompCopyRight_J(){
		 String szVersion = "【Not Found】";
		 try{
			 szVersion = CPrintProforPDFVersion.getCompCopyRight_J();
		 }catch(Error e){
			 
		 }
		 return  szVersion;
	 }
	 
	 private static String getCompCopyRight_A(){
		 String szVersion = "【Not Found】";
		 try{
			 szVersion = CPrintProforPDFVersion.getCompCopyRight_A();
		 }catch(Error e){
			 
		 }
		 return  szVersion;
	 }
	 
	 private static String getProductName(){
		 String szVersion = "【Not Found】";
		 try{
			 szVersion = CPrintProforPDFVersion.getProductName();
		 }catch(Error e){
			 
		 }
		 return  szVersion;
	 }
	 
	 private static String getPPFPVersion(){
		 String szVersion = "【Not Found】";
		 try{
			 szVersion = CPPFPVersion.getVersion();
		 }catch(Error e){
			 
		 }
		 return  szVersion;
	 }
	 
	 private static String getPPVersion(){
		 String szVersion = "【Not Found】";
		 try{
			 szVersion = CPPVersion.getVersion();
		 }catch(Error e){
			 
		 }
		 return  szVersion;
	 }
	 
	 private static String getBizVersion(){
		 String szVersion = "【Not Found】";
		 try{
			 szVersion = CbizVersion.getVersion();
		 }catch(Error e){
			 
		 }
		 return  szVersion;
	 }

}
