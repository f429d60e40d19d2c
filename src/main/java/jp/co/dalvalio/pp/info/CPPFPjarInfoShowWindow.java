/*
 * Shows the jar's version string in a small fixed-size Swing window. The constructor does all
 * setup and makes the frame visible, so creating an instance, as main does, is enough to show it.
 * Each repaint calls paint, which asks getPPFPVersion for the version; that method reads it from a
 * new CPPFPjarInfoData and falls back to a Not Found marker. Closing the window ends the whole
 * JVM.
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

/**
 * <p>
 * （ppfp.jarのバージョン情報をウインドウに表示します。）
 * 
 */

public class CPPFPjarInfoShowWindow extends JFrame {

	/**
	 * デフォルトシリアルバージョン
	 */
	private static final long serialVersionUID = 1L;

	private String m_szWindowsTitle;

	/**
	 * メインメソッド
	 */
	public static void main(String[] args) {
		// No reference is kept; once the constructor has made the frame visible, Swing keeps the
		// window alive.
		new CPPFPjarInfoShowWindow();
	}

	/**
	 * コンストラクタ
	 */
	CPPFPjarInfoShowWindow() {

		super();

		// 試用版の場合
		{
			m_szWindowsTitle = "The evaluation version Information";// タイトル名
		}

		// タイトル名
		super.setTitle(m_szWindowsTitle);
		// ウインドウサイズ変更不可
		super.setResizable(false);
		// ウインドウサイズ
		super.setSize(280, 80);
		// 閉じるボタンで終了
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// 画面の中心位置表示
		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension screenSize = kit.getScreenSize();
		// Centres the frame from its own 280x80 size; on a 1920x1080 screen the position is
		// ((1920-280)/2, (1080-80)/2) = (820, 500).
		super.setLocation(
				(screenSize.width - getSize().width) / 2,
				(screenSize.height - getSize().height) / 2
		);
		// The default close operation and this listener both exit, so closing the window always
		// stops the process with status 0.
		super.addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						System.exit(0);
					}
				}
		);
		// ウインドウ表示
		super.setVisible(true);

	}

	/**
	 * 表示情報の描画
	 */
	public void paint(Graphics g) {
		// The frame paints itself first, so the text below is drawn over the cleared background
		// rather than under it.
		super.paint(g);

		String szFontName = "Monospaced";	// フォントの種類
		int iFontSize = 12;					// フォントのサイズ
		int iPosX = 10;						// 文字の描画開始位置（X軸）
		int iPosY = 40;						// 文字の描画開始位置（Y軸）

		// フォント設定
		Font fnt = new Font(szFontName, Font.PLAIN, iFontSize);
		g.setFont(fnt);
		g.setColor(Color.blue.darker());

		// 表示文字配列
		String szValue[] = { "", "  ppfp.jar File Version     : " + getPPFPVersion(), "", };

		// Each entry is drawn one font size lower than the last, at y = 40, 52 and 64; the blank
		// first and last entries still use up their lines, so the version is drawn at y = 52.
		for (int iCounter = 0; iCounter < szValue.length; iCounter++) {
			g.drawString(szValue[iCounter], iPosX, iPosY);
			iPosY += iFontSize;
		}

	}

	/**
	 * バージョン表示
	 * 
	 * @return String PrintProのバージョン情報が格納されたStringクラス
	 */
	private static String getPPFPVersion() {
		String szPPVersion = null;

		CPPFPjarInfoData ppfpjarInfo = new CPPFPjarInfoData();
		// Any Error thrown while building or reading the data object gives the same Not Found text
		// as a null version, so the window still paints.
		try {
			szPPVersion = ppfpjarInfo.getSzPPFPJarFileVersion();
			if (szPPVersion == null) {
				szPPVersion = "【Not Found】";
			}
		} catch (Error e) {
			szPPVersion = "【Not Found】";
		}

		return szPPVersion;
	}
}
