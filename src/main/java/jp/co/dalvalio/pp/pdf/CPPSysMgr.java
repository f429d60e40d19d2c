/*
 * Holds process-wide helpers: error handler, log handler, mode data, font data, chosen PDF
 * library, iText output version and product name. init builds them in a fixed order, with the
 * error handler first so each later step can record failures, then the ini settings, the log
 * handler, the mode data, and last the font data from the font properties. A failed step records
 * its error and clears the success flag, but the remaining steps still run. closeMgr only closes
 * the log stream and leaves the handlers in place.
 */
package jp.co.dalvalio.pp.pdf;

import java.util.MissingResourceException;

import com.lowagie.text.pdf.PdfWriter;

import jp.co.dalvalio.pp.pdf.common.CErrorHandler;
import jp.co.dalvalio.pp.pdf.common.CLogOutHandler;
import jp.co.dalvalio.pp.pdf.common.CPPFPProperties;
import jp.co.dalvalio.pp.pdf.lib.CFontData;

/**
 * システムマネージャー(ppfpMgr)<br>
 * エラーハンドラ、ログハンドラ、モードデータ、フォントデータを保持する。
 */
public class CPPSysMgr implements IPrintProParameter {

	/** エラーハンドラ */
	private CErrorHandler m_errhandler = null;
	/** ログハンドラ */
	private CLogOutHandler m_loghandler = null;
	/** モードデータ */
	private CPrintProModeData m_printpromode = null;
	/** フォントデータ */
	private CFontData m_fontdata = null;
	/** 使用するPDFライブラリ(0:biz-Stream 1:iText) */
	private byte m_bUsePDFLibrary = PDFLib_iText;
	/** iTextで出力するPDFのバージョン */
	private char m_cPDFVersion = PdfWriter.VERSION_1_4;
	/** 製品名 */
	private String m_szProductName = CPrintProforPDFVersion.getProductName();

	/**
	 * コンストラクタ
	 */
	public CPPSysMgr() {
	}

	/**
	 * 初期化メソッド<br>
	 * 設定ファイル(ppfpini、ppfpfont)を読み込み、各ハンドラを生成する。
	 * 失敗しても全てのハンドラは生成される。
	 * 
	 * @return true:初期化成功、false:初期化失敗
	 */
	public boolean init() {
		boolean blSuccessFlg = true;
		// エラーハンドラは最初に生成する
		m_errhandler = new CErrorHandler();

		// ジョブIDの生成
		String szJobID = null;
		try {
			// The job ID is the time in milliseconds followed by a random 0 to 999 value, with no
			// separator or padding; time 1000 and random 42 give "100042".
			szJobID = Long.toString(System.currentTimeMillis()) + (int) (Math.random() * 1000);
		} catch (Exception e) {
			m_errhandler.setErrContents(CPPFPReturnValueDef.iERROR_ERRHANDLER_CREATEJOBID, e, new String[] { getClass().getName(), "init" });
			// When generation fails an empty job ID is used, and the log handler is still created
			// with it.
			szJobID = "";
			blSuccessFlg = false;
		}

		// ppfpiniの読み込み
		CPPFPProperties propIni = new CPPFPProperties(this);
		if (!propIni.init(szPROPFILENAME_INI)) {
			m_errhandler.setErrContents(CPPFPReturnValueDef.iERROR_GETPROPERTY_READPPINIPROPERTIES, new String[] { getClass().getName(), "init" });
			// The null is passed on to the log handler and the mode data, so they receive no ini
			// settings.
			propIni = null;
			blSuccessFlg = false;
		} else {
			// A bad or missing version marks init as failed, but the field keeps its default
			// version.
			blSuccessFlg &= setPDFVersion(propIni);
			try {
				String szLib = propIni.getKeyData(szPROPKEY_USELIBRARY);
				// Only the trimmed value "0" selects the other library; any other value, a null or
				// a missing key keeps iText.
				if (szLib != null && szLib.trim().equals("0")) {
					m_bUsePDFLibrary = PDFLib_Biz;
				}
			} catch (MissingResourceException e) {
			}
			try {
				String szName = propIni.getKeyData(szPROPKEY_PRODUCTNAME);
				// A missing or empty name keeps the product name from the version class.
				if (szName != null && szName.length() > 0) {
					m_szProductName = szName;
				}
			} catch (MissingResourceException e) {
			}
		}

		// ログハンドラ
		m_loghandler = new CLogOutHandler(szJobID);
		// The log handler is created even without ini settings, since propIni can be null here.
		if (!m_loghandler.init(propIni, m_errhandler)) {
			m_errhandler.setErrContents(CPPFPReturnValueDef.iERROR_LOGOUTHANDLER_INIT, new String[] { getClass().getName(), "init" });
			blSuccessFlg = false;
		}

		// モードデータ
		m_printpromode = new CPrintProModeData(this);
		if (!m_printpromode.setMode(propIni)) {
			m_errhandler.setErrContents(CPPFPReturnValueDef.iERROR_PRINTPROMODE_GETPROPDATA, new String[] { getClass().getName(), "init" });
			blSuccessFlg = false;
		}

		// ppfpfontの読み込み
		CPPFPProperties propFont = new CPPFPProperties(this);
		if (!propFont.init(szPROPFILENAME_FONT)) {
			m_errhandler.setErrContents(CPPFPReturnValueDef.iERROR_GETPROPERTY_READPPFONTPROPERTIES, new String[] { getClass().getName(), "init" });
			propFont = null;
			blSuccessFlg = false;
		}
		m_fontdata = new CFontData(this);
		// All four font steps run even after one fails, because &= evaluates its right-hand call
		// every time.
		blSuccessFlg &= m_fontdata.setFontDirectory(propFont);
		blSuccessFlg &= m_fontdata.setFontPathAndName(propFont);
		blSuccessFlg &= m_fontdata.setPropDataFontEmbedded(propFont);
		blSuccessFlg &= m_fontdata.setCmapNames(propFont);

		return blSuccessFlg;
	}

	/**
	 * ppfpiniからiTextで出力するPDFのバージョンを取得する
	 */
	private boolean setPDFVersion(CPPFPProperties propIni) {
		String szVersion = null;
		try {
			szVersion = propIni.getKeyData(szPROPKEY_PDFFILEVERSION);
		} catch (MissingResourceException e) {
			m_errhandler.setErrContents(CPPFPReturnValueDef.iERROR_GETPROPERTY_PDFVERSION, e, new String[] { getClass().getName(), "init" });
			return false;
		}
		if (szVersion == null || szVersion.length() == 0) {
			m_errhandler.setErrContents(CPPFPReturnValueDef.iERROR_GETPROPERTY_PDFVERSION_NULL, new String[] { getClass().getName(), "init" });
			return false;
		}
		// The value must match one of the six names exactly; the parallel arrays map the matched
		// index to iText's version char, so the third name gives VERSION_1_4.
		String[] szVersions = { szPDFVERSION_1_2, szPDFVERSION_1_3, szPDFVERSION_1_4, szPDFVERSION_1_5, szPDFVERSION_1_6, szPDFVERSION_1_7 };
		char[] cVersions = { PdfWriter.VERSION_1_2, PdfWriter.VERSION_1_3, PdfWriter.VERSION_1_4, PdfWriter.VERSION_1_5, PdfWriter.VERSION_1_6, PdfWriter.VERSION_1_7 };
		for (int i = 0; i < szVersions.length; i++) {
			if (szVersions[i].equals(szVersion)) {
				m_cPDFVersion = cVersions[i];
				return true;
			}
		}
		// An unrecognised value is added to the error contents, and the version kept before stays
		// in use.
		m_errhandler.setErrContents(CPPFPReturnValueDef.iERROR_GETPROPERTY_PDFVERSION_NOVERSION, new String[] { getClass().getName(), "init", szVersion });
		return false;
	}

	/**
	 * 終了処理(ログストリームを閉じる。各ハンドラはこの後も使用される)
	 */
	public void closeMgr() {
		if (m_loghandler != null) {
			// The null check covers the case where init was never called.
			m_loghandler.closeStream();
		}
	}

	public CErrorHandler getErrhandler() {
		return m_errhandler;
	}

	public CLogOutHandler getLoghandler() {
		return m_loghandler;
	}

	public CPrintProModeData getPrintProMode() {
		return m_printpromode;
	}

	public void setPrintProMode(CPrintProModeData printpromode) {
		m_printpromode = printpromode;
	}

	public CFontData getFontData() {
		return m_fontdata;
	}

	public byte getUsePDFLibrary() {
		return m_bUsePDFLibrary;
	}

	public void setUsePDFLibrary(byte bUsePDFLibrary) {
		m_bUsePDFLibrary = bUsePDFLibrary;
	}

	public char getiTextPDFVersion() {
		return m_cPDFVersion;
	}

	public String getProductName() {
		return m_szProductName;
	}
}
