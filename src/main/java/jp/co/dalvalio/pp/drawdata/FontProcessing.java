/*
 * Builds an AWT Font from a family name or a font file path plus style flags and size, and reports
 * its metrics and character widths in points or pixels. A file path is first registered with the
 * local graphics environment and replaced by the family name it declares, which is also recorded
 * so the name check accepts it later. Each successful font creation takes FontMetrics from the
 * held Graphics2D, or from a 1x1 image graphics if none was set, and then derives the resolution
 * from that font's pixel height. The metric getters return 0 until a font has been created.
 */
package jp.co.dalvalio.pp.drawdata;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

public class FontProcessing {

	/**
	 * Pixels per 72 points, worked out by setResolution from the current font; it stays 0 until a
	 * font and a graphics are both present.
	 */
	private double m_dResolution = 0;

	/**
	 * getValFromPixcelVal converts to points for any value other than 1, while getValFromPointVal
	 * treats any value other than 0 as pixels.
	 */
	private short m_Unit = 0; //0:ポイント 1:ピクセル
	/**
	 * Multiplies only the widths returned by getWidth, not the vertical metrics.
	 */
	private double m_dFontWidthScale = 1;

	/**
	 * Either the graphics passed to setGraphics or the 1x1 image graphics that getFontMetrics
	 * creates and keeps.
	 */
	private Graphics2D		m_Graphic;
	private Font			m_Font;
	private FontMetrics		m_Fontmetrics;
	/**
	 * Keys are family names recorded by regFont; chkFontFamillyName reads only the keys, and the
	 * values are empty strings.
	 */
	private HashMap			m_regFonts;

	public FontProcessing (short sUnit, double dFontWidthScale)
	{
		m_regFonts = new HashMap();

		m_Unit = sUnit;
		m_dFontWidthScale = dFontWidthScale;
	}

	//-------------------------------------------------------------------------
	//フォントアクセス
	//-------------------------------------------------------------------------
	protected boolean createFont(
			String szFontName, double dFontSize,
			boolean blFontStyleItalic, boolean blFontStyleBold)
	{

		//フォント名チェック
		if (szFontName == null || szFontName.length() <= 0)
			return false;

		// 条件を設定
		int iStyle = Font.PLAIN;
		// The flags combine as bits, so italic and bold together give Font.ITALIC | Font.BOLD.
		if (blFontStyleItalic) iStyle = iStyle | Font.ITALIC;	//イタリック
		if (blFontStyleBold) iStyle = iStyle | Font.BOLD;		//ボールド


		//szFontName がフォントファイルのパスの場合字体を登録して字体名に置き換える


		File fontfile = new File(szFontName);
		// An existing file takes priority over a family of the same name; the size is truncated by
		// the cast, so 10.9 becomes 10.
		if (fontfile.exists()) {
			String szFontFamillyName = regFont(szFontName);
			if (szFontFamillyName == null) return false;
			return createFont(szFontFamillyName, iStyle, (int)dFontSize);
		} else {
			return createFont(szFontName, iStyle, (int)dFontSize);
		}


	}

	//-------------------------------------------------------------------------
	//フォントインスタンス作成
	//-------------------------------------------------------------------------
	private boolean createFont(String szFontFamillyName,
			int iStyle, int iFontSize, Graphics2D g)
	{
		//グラフィックスインスタンス設定
		m_Graphic = g;

		//フォントインスタンス作成
		return createFont(szFontFamillyName, iStyle, iFontSize);
	}

	//-------------------------------------------------------------------------
	//フォントインスタンス作成
	//-------------------------------------------------------------------------
	private boolean createFont(String szFontFamillyName, int iStyle, int iFontSize) {
		// Any exception is printed and turns into false, but m_Font may already have been replaced
		// by then. Metrics are fetched before setResolution because getFontMetrics supplies
		// m_Graphic when it is null; in the other order the resolution would stay 0 on first use.
		try {
			//フォント名確認
			//選択されたフォントが存在しない場合は false を返す
			if (!chkFontFamillyName(szFontFamillyName))
				return false;

			//フォントのインスタンス生成
			m_Font = new Font(szFontFamillyName, iStyle, iFontSize);

			//フォントのメトリックスを取得
			m_Fontmetrics = getFontMetrics();

			// 解像度を設定
			setResolution();

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;

	}

	//-------------------------------------------------------------------------
	//フォントのメトリクスを持つクラスのインスタンスを獲得
	//-------------------------------------------------------------------------
	private FontMetrics getFontMetrics()
    {
        if (m_Font == null) return null;

        FontMetrics fm;

        // The graphics is created lazily once and stored, so later calls and setResolution reuse
        // it.
        if( m_Graphic == null ){
	        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
	        m_Graphic = image.createGraphics();
        }

        fm = m_Graphic.getFontMetrics(m_Font);
        return fm;
    }

	//-------------------------------------------------------------------------
	//解像度取得
	//-------------------------------------------------------------------------
	private void setResolution() {
		if (m_Graphic != null && m_Font != null) {
			// グラフィックス上の文字の高さ（ピクセル）を測定する
			double dPixcelFontSize = m_Graphic.getFontMetrics(m_Font).getHeight();
			// フォントサイズ（ポイント）
			double dPointFontSize = m_Font.getSize();
			// Example: a 12 point font that is 16 pixels high gives 0.75 points per pixel, so the
			// resolution is 72 / 0.75 = 96.
			double dOnePixcelSizeInPoint = dPointFontSize/dPixcelFontSize;
			// 1ピクセルあたりのポイント数から解像度を求める
			m_dResolution = 72.0d / dOnePixcelSizeInPoint;
		} else {
			m_dResolution = 0;
		}
	}

	//-------------------------------------------------------------------------
	//フォントファミリー名チェック
	//-------------------------------------------------------------------------
	private boolean chkFontFamillyName(String szFontName){
		// Installed families are checked first; families loaded by regFont are accepted through
		// m_regFonts after that.
		String[] szLocalFontName = GraphicsEnvironment.
										getLocalGraphicsEnvironment().
										getAvailableFontFamilyNames();

		if (szLocalFontName == null) return false;

		int i;
		for(i=0; i < szLocalFontName.length; i++){
			if(szLocalFontName[i].equals(szFontName)){
				return true;

			}
		}

		if (m_regFonts.get(szFontName) != null) return true;

		return false;
	}

	//-------------------------------------------------------------------------
	//フォント登録
	//フォントファイルパスを引数に指定された場合、フォントファイルを読み込み、
	//ファミリー名を記録して返す。
	//同じファミリー名が他のファイルで指定された場合は上書きされる。
	//-------------------------------------------------------------------------
	protected String regFont(String szFontFilePath){
		try{
			// Reads the file as TrueType and registers it with the local graphics environment so
			// that new Font(family, ...) can find it by name.
			Font regfont = Font.createFont(Font.TRUETYPE_FONT, new File(szFontFilePath));
			GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont(regfont);
			String szRegFontFamilyName = regfont.getFamily();
			m_regFonts.put(szRegFontFamilyName, "");
			return szRegFontFamilyName;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}


	//-------------------------------------------------------------------------

	public double getDescent(){
		// Each metric getter returns 0 without a font or metrics, and otherwise passes the pixel
		// value through getValFromPixcelVal.
		if (m_Font == null) return 0;
		if (m_Fontmetrics == null) return 0;
		return getValFromPixcelVal(m_Fontmetrics.getDescent());
	}

	public double getAscent(){
		if (m_Font == null) return 0;
		if (m_Fontmetrics == null) return 0;
		return getValFromPixcelVal(m_Fontmetrics.getAscent());
	}

	public double getLeading(){
		if (m_Font == null) return 0;
		if (m_Fontmetrics == null) return 0;
		return getValFromPixcelVal(m_Fontmetrics.getLeading());
	}

	public double getHeight(){
		if (m_Font == null) return 0;
		if (m_Fontmetrics == null) return 0;
		return getValFromPixcelVal(m_Fontmetrics.getHeight());
	}

	public boolean canDisplay(char cWord){
		if (m_Font == null) return false;
		return m_Font.canDisplay(cWord);
	}

	/**
	 * The width is scaled by m_dFontWidthScale through getValFromPointVal; characters the font
	 * cannot display measure 0.
	 */
	public double getWidth(char cWord){
		if (m_Font == null) return 0;
		if (m_Fontmetrics == null) return 0;

		getValFromPointVal(m_Fontmetrics.charWidth(cWord));

		//表示できない文字の幅は 0
		if (m_Font.canDisplay(cWord) == true) {
			return getValFromPointVal(m_Fontmetrics.charWidth(cWord));
		}else{
			return 0;
		}
	}

	public double getFontSize(){
		if (m_Font == null) return 0;
		return m_Font.getSize();
	}

	/**
	 * Unlike the public createFont, this rounds rather than truncates (10.5 gives 11), and keeps
	 * the current family and style.
	 */
	public boolean setFontSize(double dFontSize){
		int iFontSize = Math.round((float)dFontSize);
		return createFont(m_Font.getFamily(), m_Font.getStyle(), iFontSize);
	}

	/**
	 * Only the resolution is recomputed here; m_Fontmetrics keeps the metrics from the earlier
	 * graphics until the next font creation.
	 */
	public void setGraphics(Graphics2D g){
		m_Graphic = g;
		setResolution();
	}

	public Font getFont(){
		return m_Font;
	}

	//解像度を返す
	public double getResolution(){
		return m_dResolution;
	}

	//-------------------------------------------------------------------------
	//単位変換
	//-------------------------------------------------------------------------
	private double getValFromPixcelVal(double dPixcelVal){
		// Example in points with resolution 96: a 16 pixel height becomes 16 / 96 * 72 = 12.
		if ( m_Unit == 1 ){
			return dPixcelVal;
		}else{
			return dPixcelVal / m_dResolution * 72;
		}
	}

	private double getValFromPointVal(double dPointVal){
		// Example at resolution 96 in pixel mode: 12 becomes 12 / (72 / 96) = 16, then it is
		// multiplied by the width scale.
		if ( m_Unit == 0 ) {
			return (dPointVal * m_dFontWidthScale);
		}else{
			return (dPointVal / (72/m_dResolution) * m_dFontWidthScale);
		}
	}

}
