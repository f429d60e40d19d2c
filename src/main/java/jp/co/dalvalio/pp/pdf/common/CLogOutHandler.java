/*
 * Writes formatted log records either to standard output or to a set of UTF-8 files named
 * ppfp(1).log to ppfp(N).log in a configured directory. init must run first. It reads the level,
 * destination, field flags and delimiter, plus size limit, file count and directory in file mode
 * only, from a CPPFPProperties, and records each bad setting on the given CErrorHandler. logOut
 * then filters by level and hands the record to one of two synchronized writers, which build the
 * line with createLogMsg. A class-wide counter, raised when init reaches its end and lowered by
 * closeStream, decides when closeStream really closes this object's streams.
 */
package jp.co.dalvalio.pp.pdf.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Calendar;

import jp.co.dalvalio.pp.pdf.IPrintProParameter;

/**
 * ログファイル出力ｸﾗｽ<br>
 * 
 */
public class CLogOutHandler implements IPrintProParameter {
	/** ログファイルMAXサイズ */
	public static final long LOGFILE_SIZE = 25000000L;

	/** ログファイル　作成数 */
	public static final int LOGFILE_MAXNUMBER = 5;

	/** ログレベル - 非ログ出力 */
	public static final byte LOGLV_NON = 0x0001;

	/** ログレベル - エラー */
	public static final byte LOGLV_ERROR = 0x0002;

	/** ログレベル - ワーニング */
	public static final byte LOGLV_WARM = 0x0003;

	/** ログレベル - インフォ */
	public static final byte LOGLV_INFO = 0x0004;

	/** ログレベル - デバッグ */
	public static final byte LOGLV_DEBUG = 0x0005;

	/** ログ出力モード - 表示 */
	public static final byte MODE_DISPLAY = 0x0001;

	/** ログ出力モード - ファイル */
	public static final byte MODE_FILE = 0x0002;

	/** ログ項目間の区切り文字 - タブ */
	public static final String FORMAT_DELEMIT_TAB = "\t";

	/** ログ項目間の区切り文字 - スペース */
	public static final String FORMAT_DELEMIT_SPACE = " ";

	/** ログ項目間の区切り文字 - カンマ */
	public static final String FORMAT_DELEMIT_COMMA = ",";

	/** このオブジェクトのインスタンス数 */
	private volatile static int m_iInstanceCount = 0;

	/** ジョブID */
	private String m_szJobID = null;

	/** ログ情報　このオブジェクト内でのエラー情報の格納 */
	private CErrorHandler m_ErrorHandler = null;

	/** ログファイル　サイズ最大値 */
	private long m_lLogFileMaxSize = LOGFILE_SIZE;

	/** ログファイル　数 */
	private int m_iLogFileNumber = LOGFILE_MAXNUMBER;

	/** ログ項目　間に挿入されるデリミタ */
	private String m_szDelimit = FORMAT_DELEMIT_TAB;

	/** ログ種類　ログ出力 */
	private byte m_bLogLV = LOGLV_NON;

	/** ログ出力モード @see MODE_DISPLAY @see MODE_FILE */
	private byte m_bLogMode = MODE_DISPLAY;

	/** ログ出力先　ディレクトリ */
	private String m_szLogFileDirectory = null;

	/** ログ出力　このオブジェクト内で生成された使い回す */
	private FileOutputStream m_fos = null;

	/** ログ出力　このオブジェクト内で生成された使い回す */
	private OutputStreamWriter m_osw = null;

	/** ログ出力フォーマット　日付 */
	private boolean m_blLogFormatDate = true;

	/** ログ出力フォーマット　時間 */
	private boolean m_blLogFormatTime = true;

	/** ログ出力フォーマット　ジョブID */
	private boolean m_blLogFormatJobID = true;

	/**
	 * コンストラクタ<br>
	 * 
	 * @param szJobID ジョブID
	 */
	public CLogOutHandler(String szJobID) {
		// The job ID is fixed for the life of the object; init does not change it.
		m_szJobID = szJobID;
	}

	/**
	 * 初期化ﾒｿｯﾄﾞ<br>
	 * 
	 * @param propiniData パラメータように初期化されたprpertiesﾌｧｲﾙへの参照
	 * @param errHandler このﾌﾟﾛｾｽで生成されたエラーﾊﾝﾄﾞﾗへの参照
	 * @return true:初期化成功、false:初期化失敗
	 */
	public boolean init(CPPFPProperties propiniData, CErrorHandler errHandler) {
		// Without a handler no error could be recorded, so init fails before touching any setting.
		if (errHandler == null) {
			return false;
		}

		// Error 200020 goes to the handler passed in, because m_ErrorHandler is only set in the
		// next step.
		if (propiniData == null) {
			errHandler.setErrContents(200020,
					new String[] {
							this.getClass().getName(),
							"init" });
			return false;
		}
		m_ErrorHandler = errHandler;

		// Each setting below is read and applied on its own. A bad or missing key clears this
		// flag, but the remaining settings are still processed, so one init call can report
		// several errors.
		boolean blSuccessFlg = true;
		String szLogLV = null;
		// getKeyData throws MissingResourceException when the key is absent; it is caught here and
		// recorded as 210030, leaving the level unchanged.
		try {
			// 出カ・ログレベル指定
			szLogLV = propiniData
					.getKeyData("jp.co.jbat.pp.pdf.log.lv");
			if (!setLogLV(szLogLV)) {
				blSuccessFlg = false;
			}
		} catch (Exception e) {
			m_ErrorHandler.setErrContents(210030, new String[] {
					this.getClass().getName(),
					"init", szLogLV });
			blSuccessFlg = false;
		}

		// 出力・リダイレクト指定
		String szLogMode = null;
		// The destination must be settled before the file block below, because only MODE_FILE
		// reads the size, count and directory keys. An unknown value falls back to display, and
		// those keys are then never read.
		try {
			szLogMode = propiniData
					.getKeyData("jp.co.jbat.pp.pdf.log.redirect");
			if (!setLogMode(szLogMode)) {
				blSuccessFlg = false;
			}
		} catch (Exception e) {
			m_ErrorHandler.setErrContents(210040, new String[] {
					this.getClass().getName(),
					"init", szLogMode });
			blSuccessFlg = false;
		}

		// ログフォーマット・日付出力指定
		String szLogFormatData = null;
		try {
			szLogFormatData = propiniData
					.getKeyData("jp.co.jbat.pp.pdf.log.format.date");
			if (!setLogFormatOfDate(szLogFormatData)) {
				blSuccessFlg = false;
			}
		} catch (Exception e) {
			m_ErrorHandler.setErrContents(210050, new String[] {
					this.getClass().getName(),
					"init", szLogFormatData });
			blSuccessFlg = false;
		}

		// ログフォーマット・時間出力指定
		String szLogFormatTime = null;
		try {
			szLogFormatTime = propiniData
					.getKeyData("jp.co.jbat.pp.pdf.log.format.time");
			if (!setLogFormatOfTime(szLogFormatTime)) {
				blSuccessFlg = false;
			}
		} catch (Exception e) {
			m_ErrorHandler.setErrContents(210060, new String[] {
					this.getClass().getName(),
					"init", szLogFormatTime });
			blSuccessFlg = false;
		}

		// ログフォーマット・ジョブＩＤ出力指定
		String szLogFormatJobID = null;
		try {
			szLogFormatJobID = propiniData
					.getKeyData("jp.co.jbat.pp.pdf.log.format.jobid");
			if (!setLogFormatOfJobID(szLogFormatJobID)) {
				blSuccessFlg = false;
			}
		} catch (Exception e) {
			m_ErrorHandler.setErrContents(210070, new String[] {
					this.getClass().getName(),
					"init", szLogFormatJobID });
			blSuccessFlg = false;
		}

		// ログフォーマット・項目間区切り文字指定
		String szPropDelimit = null;
		try {
			szPropDelimit = propiniData
					.getKeyData("jp.co.jbat.pp.pdf.log.format.delimit");
			if (!setLogFormatOfDelimit(szPropDelimit)) {
				blSuccessFlg = false;
			}
		} catch (Exception e) {
			m_ErrorHandler.setErrContents(210080, new String[] {
					this.getClass().getName(),
					"init", szPropDelimit });
			blSuccessFlg = false;
		}

		// ファイルの場合
		if (m_bLogMode == MODE_FILE) {
			// Size and count are set before the directory because createLogFileName uses both to
			// pick the file. A bad value keeps the previous one, by default 25000000 bytes and 5
			// files.
			String szLogFileSize = null;
			try {
				// ログファイルサイズ
				szLogFileSize = propiniData
						.getKeyData("jp.co.jbat.pp.pdf.log.filesize");
				if (!setLogFileMaxSize(szLogFileSize)) {
					blSuccessFlg = false;
				}
			} catch (Exception e) {
				m_ErrorHandler.setErrContents(210090,
						new String[] { this.getClass().getName(),
								"init", szLogFileSize });
				blSuccessFlg = false;
			}

			String szLogFileNum = null;
			try {
				// ログファイル数
				szLogFileNum = propiniData
						.getKeyData("jp.co.jbat.pp.pdf.log.numlogfile");
				if (!setLogFileMaxNumber(szLogFileNum)) {
					blSuccessFlg = false;
				}
			} catch (Exception e) {
				m_ErrorHandler.setErrContents(210100,
						new String[] { this.getClass().getName(),
								"init", szLogFileNum });
				blSuccessFlg = false;
			}

			// ログファイルディレクトリー
			String szLogFileDirectory = null;
			// Unlike the settings above, any failure from here on ends init at once with display
			// mode and false, and the instance counter is not raised.
			try {
				szLogFileDirectory = propiniData
						.getKeyData("jp.co.jbat.pp.pdf.log.directory");
				// An empty directory value returns false without adding any error entry, so init
				// can fail here with nothing recorded on the handler.
				if (!setLogFileDirectory(szLogFileDirectory)) {
					m_bLogMode = MODE_DISPLAY;// ログモードは表示モードにする
					return false;
				}
				// A directory string shorter than three characters makes createLogFileName return
				// null, and new File(null) then throws NullPointerException, which the generic
				// catch records as 210110.
				String szLogFilePath = createLogFileName(m_szLogFileDirectory);
				// Append mode keeps whatever the chosen file already holds, unless the file has
				// reached the maximum size, in which case it is overwritten.
				File logFile = new File(szLogFilePath);
				m_fos = new FileOutputStream(logFile, logFile.length() < m_lLogFileMaxSize);
				// The writer encodes each record as UTF-8, and the stream and writer stay open and
				// are reused for every record until closeStream.
				m_osw = new OutputStreamWriter(m_fos, "utf8");
			} catch (FileNotFoundException e) {
				// FileOutputStream throws this when the chosen path cannot be opened or created,
				// for example the empty path that createLogFileName returns after its own failure.
				m_ErrorHandler.setErrContents(210112,
						new String[] { this.getClass().getName(),
								"init",
								szLogFileDirectory });
				m_bLogMode = MODE_DISPLAY;// ログモードは表示モードにする
				closeStream();
				return false;
			} catch (Exception e) {
				m_ErrorHandler.setErrContents(210110,
						new String[] { this.getClass().getName(),
								"init",
								szLogFileDirectory });
				m_bLogMode = MODE_DISPLAY;// ログモードは表示モードにする
				closeStream();
				return false;
			}

		}

		// カウントアップ
		this.countUP();

		// True only when every setting was accepted. Even on false the logger works with the
		// fallback values, and in file mode the file is already open.
		return blSuccessFlg;
	}

	/**
	 * ログ出力ﾒｿｯﾄﾞ<br>
	 * 
	 * @param szMsg 出力情報
	 * @param bLogLV ログの種類 LOGLV_**
	 * @param szOtherMsg その他の情報
	 */
	public void logOut(String szMsg, byte bLogLV, String[] szOtherMsg) {

		// 出力チェック
		if (m_bLogLV < bLogLV) {
			// Level codes grow with verbosity, and a record is dropped when its level is above the
			// configured one. With LOGLV_INFO (4), a LOGLV_WARM (3) record is written and a
			// LOGLV_DEBUG (5) record is dropped; with LOGLV_NON (1), error, warning, info and
			// debug records are all dropped.
			return;
		}

		// ディスプレイの場合
		if (m_bLogMode == MODE_DISPLAY) {
			// Display mode is also the fallback that init sets whenever the log file cannot be
			// opened.
			this.outputDeviceOfDisplay(szMsg, bLogLV, szOtherMsg);
		} else {// それ以外はファイルへ
			// Any mode other than MODE_DISPLAY goes to the file writer, which drops the record
			// without notice if no stream is open.
			this.outputDeviceOfFile(szMsg, bLogLV, szOtherMsg);
		}
	}

	/**
	 * ディスプレイへログを出力<br>
	 * 
	 * @param szMsg 出力情報
	 * @param bLogLV ログの種類
	 * @param szOtherMsg その他の情報
	 */
	synchronized private void outputDeviceOfDisplay(String szMsg,
			byte bLogLV, String[] szOtherMsg) {
		// 出力フォーマットを作成
		String szLogMsg = this.createLogMsg(szMsg, bLogLV, szOtherMsg);
		// The method is synchronized on this instance, so building and printing a record happen
		// together for each calling thread.
		System.out.println(szLogMsg);
	}

	/**
	 * ファイルへログを出力<br>
	 * 
	 * @param szMsg 出力情報
	 * @param bLogLV ログの種類
	 * @param szOtherMsg その他の情報
	 */
	synchronized private void outputDeviceOfFile(String szMsg, byte bLogLV,
			String[] szOtherMsg) {
		// Both streams exist only between a file-mode init that opened the file and closeStream,
		// so records logged outside that window are discarded.
		if (m_fos == null || m_osw == null) {
			return;
		}

		try {
			// 出力フォーマットを作成
			String szLogMsg = this.createLogMsg(szMsg, bLogLV, szOtherMsg);
			// CRLF ends each record on every platform. The flush after each record hands it to the
			// file at once, so nothing stays in the writer's buffer if the process ends before
			// closeStream.
			m_osw.write(szLogMsg);
			m_osw.write("\r\n");
			m_osw.flush();
		} catch (Exception e) {
			// A failed write is reported straight to the display, bypassing the level filter in
			// logOut, and the lost record is not retried.
			this.outputDeviceOfDisplay(
					"The output of the log to the log file failed.",
					LOGLV_WARM,
					new String[] { this.getClass().getName(),
							"FileOut" });
			e.printStackTrace();
		}
	}

	/**
	 * ログメッセージを作成<br>
	 * 
	 * @param szMsg 出力情報
	 * @param bLogLV ログの種類
	 * @param szOtherMsg その他の情報
	 */
	private String createLogMsg(String szMsg, byte bLogLV, String[] szOtherMsg) {
		// その他
		String szTypeCode = " ";
		// Each field is wrapped in double quotes and followed by the delimiter, in the order date,
		// time, job ID, level letter, class, method, message. With all flags on and tab, a record
		// reads "yyyy/MM/dd", "HH:mm:ss", "JOB1", "E", padded class, padded method, "text",
		// separated by tabs.
		String szClassName = "";
		String szMethodName = "";

		// 新規情報
		String szNewMsg = "";

		// 日付フラグ処理
		if (m_blLogFormatDate) {
			Calendar nowTime = Calendar.getInstance();
			String szYear = Integer.toString(nowTime.get(Calendar.YEAR));
			// Calendar.MONTH counts from 0, hence the +1; a MONTH of 0 becomes "1" and is then
			// padded to "01".
			String szMonth = Integer
					.toString(nowTime.get(Calendar.MONTH) + 1);
			String szDay = Integer.toString(nowTime.get(Calendar.DAY_OF_MONTH));

			// 埋め込み
			szMonth = this.buriesItByZero(szMonth, 2);
			szDay = this.buriesItByZero(szDay, 2);

			szNewMsg = new StringBuilder("\"").append(szYear).append("/")
					.append(szMonth).append("/").append(szDay).append("\"")
					.append(m_szDelimit).toString();
		}

		// 時間フラグ処理
		if (m_blLogFormatTime) {
			Calendar nowTime = Calendar.getInstance();
			// HOUR_OF_DAY runs from 0 to 23 with no AM/PM marker; an hour of 9 is padded to "09".
			String szHour = Integer.toString(nowTime
					.get(Calendar.HOUR_OF_DAY));
			String szMinute = Integer.toString(nowTime.get(Calendar.MINUTE));
			String szSecond = Integer.toString(nowTime.get(Calendar.SECOND));

			// 埋め込み
			szHour = this.buriesItByZero(szHour, 2);
			szMinute = this.buriesItByZero(szMinute, 2);
			szSecond = this.buriesItByZero(szSecond, 2);

			szNewMsg = new StringBuilder(szNewMsg).append("\"").append(szHour)
					.append(":").append(szMinute).append(":").append(szSecond)
					.append("\"").append(m_szDelimit).toString();
		}

		// JobID処理
		if (m_blLogFormatJobID) {
			// A null job ID is appended as the text null between the quotes.
			szNewMsg = new StringBuilder(szNewMsg).append("\"")
					.append(m_szJobID).append("\"").append(m_szDelimit)
					.toString();
		}

		// ログレベル・CSVフォーマット
		switch (bLogLV) {
		// Levels without a case here, such as LOGLV_NON, keep the single-space code and give " "
		// in the level field.
		case LOGLV_ERROR:
			szTypeCode = "E";
			break;
		case LOGLV_WARM:
			szTypeCode = "W";
			break;
		case LOGLV_INFO:
			szTypeCode = "I";
			break;
		case LOGLV_DEBUG:
			szTypeCode = "D";
			break;
		}
		szNewMsg = new StringBuilder(szNewMsg).append("\"").append(szTypeCode)
				.append("\"").append(m_szDelimit).toString();

		// クラス名・メソッド名
		if (szOtherMsg != null) {
			// A null array leaves out both the class and the method field. A one-element array
			// still writes the method field, but as an empty pair of quotes without padding.
			if (szOtherMsg.length >= 1) {
				// Class and method names are right-padded with spaces to 50 characters so the
				// columns line up; longer names are kept whole, not cut.
				szClassName = szOtherMsg[0];
				// 埋め込み
				szClassName = this.buriesItBySpace(szClassName, 50);
			}

			if (szOtherMsg.length >= 2) {
				szMethodName = szOtherMsg[1];
				// 埋め込み
				szMethodName = this.buriesItBySpace(szMethodName, 50);
			}

			szNewMsg = new StringBuilder(szNewMsg).append("\"")
					.append(szClassName).append("\"").append(m_szDelimit)
					.append("\"").append(szMethodName).append("\"")
					.append(m_szDelimit).toString();
		}

		// メッセージ
		szNewMsg = new StringBuilder(szNewMsg).append("\"").append(szMsg)
				.append("\"").toString();

		// The message is written as given between the quotes, with no delimiter after it, so it
		// always ends the record.
		return szNewMsg;
	}

	/**
	 * ０を文字の前に埋め込む<br>
	 * 
	 * @param szWord 単語
	 * @param iCount 埋め込む数、単語を含めた数
	 * @return 埋め込まれた文字列
	 */
	private String buriesItByZero(String szWord, int iCount) {
		// Left-pads with zeros up to iCount characters. "7" with 2 becomes "07". "12" or any
		// longer word comes back unchanged because iInfill is zero or negative, and null is
		// treated as empty, giving "00".
		String szCreateWord = szWord;
		if (szCreateWord == null) {
			szCreateWord = "";
		}
		int iInfill = iCount - szCreateWord.length();
		for (int i = 0; i < iInfill; i++) {
			szCreateWord = new StringBuilder("0").append(szCreateWord)
					.toString();
		}
		return szCreateWord;
	}

	/**
	 * スペースを文字の後に埋め込む<br>
	 * 
	 * @param szWord 単語
	 * @param iCount 埋め込む数、単語を含めた数
	 * @return 埋め込まれた文字列
	 */
	private String buriesItBySpace(String szWord, int iCount) {
		// Right-pads with spaces up to iCount characters: "ab" with 50 becomes "ab" followed by 48
		// spaces, and null becomes 50 spaces.
		String szCreateWord = szWord;
		if (szCreateWord == null) {
			szCreateWord = "";
		}
		int iInfill = iCount - szCreateWord.length();
		for (int i = 0; i < iInfill; i++) {
			szCreateWord = new StringBuilder(szCreateWord).append(" ")
					.toString();
		}
		return szCreateWord;
	}

	/**
	 * ExceptionのエラーをERRORで出力<br>
	 * 
	 * @param e Exception
	 */
	public void err(Throwable e) {
		// Passes through errorOut at LOGLV_ERROR, so the exception lines appear at every
		// configured level except LOGLV_NON.
		this.errorOut(e, LOGLV_ERROR);
	}

	/**
	 * ExceptionのエラーをWarnで出力<br>
	 * 
	 * @param e Exception
	 */
	public void erroutwarn(Throwable e) {
		// At LOGLV_WARM the exception lines appear only when the configured level is warn, info or
		// debug.
		this.errorOut(e, LOGLV_WARM);
	}

	/**
	 * 例外処理用に企画された出力メソッド内で呼ばれる<br>
	 * 
	 * @param e Exception
	 */
	private void errorOut(Throwable e, byte bLogLv) {

		// A null throwable is reported straight to the display at info level, skipping both the
		// level filter and file mode.
		if (e == null) {
			this.outputDeviceOfDisplay("Throwable is null.",
					LOGLV_INFO, new String[] { this.getClass().getName(),
							"errorOut" });
			return;
		}

		StackTraceElement[] err = e.getStackTrace();
		// One exception gives 2 + N records, N being its stack depth: toString, the class name,
		// then each frame indented by four spaces. Each record passes logOut and is filtered
		// separately, and only this throwable's own frames are written, not those of its cause.
		this.logOut(new StringBuilder("Exception name is [")
				.append(e.toString()).append("]").toString(), bLogLv,
				new String[] { this.getClass().getName(),
						"errorOut" });
		this.logOut(e.getClass().getName(), bLogLv, new String[] {
				this.getClass().getName(), "errorOut" });

		// エラー出力
		for (int i = 0; i < err.length; i++) {
			this.logOut(new StringBuilder("    ").append(err[i].toString())
					.toString(), bLogLv,
					new String[] { this.getClass().getName(),
							"errorOut" });
		}
	}

	/**
	 * ログ レベルをあわせる<br>
	 * 
	 * @param bLogLV LOGLV_**
	 */
	public void setLogLV(byte bLogLV) {
		// Sets the level directly, without init's string parsing, and accepts any byte. Values
		// above LOGLV_DEBUG let every defined level through, because the filter only compares
		// numbers.
		m_bLogLV = bLogLV;
	}

	/**
	 * 出力・ログレベル指定<br>
	 * 
	 * @param szLogLV ログレベル
	 * @return true:成功、false;失敗
	 */
	private boolean setLogLV(String szLogLV) {
		// Accepts only the exact lowercase words non, error, warn, info and debug. Null or empty
		// records 210031 and leaves the level unchanged. Any other word records 210032 and resets
		// the level to LOGLV_NON, so "INFO" turns logging off.
		if (szLogLV != null && szLogLV.length() > 0) {
			// ログ種類
			if (szLogLV.equals("non")) {
				m_bLogLV = LOGLV_NON;
				return true;
			} else if (szLogLV.equals("error")) {
				m_bLogLV = LOGLV_ERROR;
				return true;
			} else if (szLogLV.equals("info")) {
				m_bLogLV = LOGLV_INFO;
				return true;
			} else if (szLogLV.equals("warn")) {
				m_bLogLV = LOGLV_WARM;
				return true;
			} else if (szLogLV.equals("debug")) {
				m_bLogLV = LOGLV_DEBUG;
				return true;
			} else {
				m_ErrorHandler.setErrContents(210032,
						new String[] {
								this.getClass().getName(),
								"setM_bLogLV", szLogLV });
				m_bLogLV = LOGLV_NON;// デフォルト
				return false;
			}

		} else {
			m_ErrorHandler.setErrContents(210031,
					new String[] { this.getClass().getName(),
							"setM_bLogLV", szLogLV });
			return false;
		}
	}

	/**
	 * ログ・出力モード指定<br>
	 * 
	 * @param szLogMode 出力方法
	 * @return true:成功、faluse:失敗
	 */
	private boolean setLogMode(String szLogMode) {
		if (szLogMode != null && szLogMode.length() >= 0) {
			// Only "display" and "file" are accepted, case-sensitive. Any other non-null value,
			// including an empty one, records 210042 and falls back to display. Null records
			// 210041 and keeps the current mode.
			if (szLogMode.equals("display")) {
				m_bLogMode = MODE_DISPLAY;
				return true;
			} else if (szLogMode.equals("file")) {
				m_bLogMode = MODE_FILE;
				return true;
			} else {
				m_ErrorHandler.setErrContents(210042,
						new String[] {
								this.getClass().getName(),
								"setLogMode", szLogMode });
				m_bLogMode = MODE_DISPLAY;// デフォルト
				return false;
			}

		} else {
			m_ErrorHandler.setErrContents(210041,
					new String[] { this.getClass().getName(),
							"setLogMode", szLogMode });
			return false;
		}
	}

	/**
	 * 日付の形式を指定<br>
	 * 
	 * @param szLogFormatDate 日付担否
	 * @return true:成功、false:失敗
	 */
	private boolean setLogFormatOfDate(String szLogFormatDate) {
		if (szLogFormatDate != null && szLogFormatDate.length() > 0) {
			// Only "on" or "off" are accepted. An unknown word records 210052 and turns the date
			// back on; null or empty records 210051 and keeps the current flag.
			if (szLogFormatDate.equals("on")) {
				m_blLogFormatDate = true;
				return true;
			} else if (szLogFormatDate
					.equals("off")) {
				m_blLogFormatDate = false;
				return true;
			} else {
				m_ErrorHandler.setErrContents(210052,
						new String[] {
								this.getClass().getName(),
								"setLogFormatOfDate",
								szLogFormatDate });
				m_blLogFormatDate = true;// デフォルト
				return false;
			}
		} else {
			m_ErrorHandler.setErrContents(210051,
					new String[] { this.getClass().getName(),
							"setLogFormatOfDate",
							szLogFormatDate });
			return false;
		}
	}

	/**
	 * 時間の出力を指定<br>
	 * 
	 * @param szLogFormatTime 時間担否
	 * @return true:成功、false:失敗
	 */
	private boolean setLogFormatOfTime(String szLogFormatTime) {
		if (szLogFormatTime != null && szLogFormatTime.length() > 0) {

			// This uses the same on/off rule as the date flag: an unknown word records 210062 and
			// restores on, while null or empty records 210061 and changes nothing.
			if (szLogFormatTime.equals("on")) {
				m_blLogFormatTime = true;
				return true;
			} else if (szLogFormatTime
					.equals("off")) {
				m_blLogFormatTime = false;
				return true;
			} else {
				m_ErrorHandler.setErrContents(210062,
						new String[] {
								this.getClass().getName(),
								"setLogFormatOfTime",
								szLogFormatTime });
				m_blLogFormatTime = true;// デフォルト
				return false;
			}
		} else {
			m_ErrorHandler.setErrContents(210061,
					new String[] { this.getClass().getName(),
							"setLogFormatOfTime",
							szLogFormatTime });
			return false;
		}
	}

	/**
	 * ジョブIDの出力を指定<br>
	 * 
	 * @param szLogFormatJobID ジョブID担否
	 * @return true:成功、false:失敗
	 */
	private boolean setLogFormatOfJobID(String szLogFormatJobID) {
		if (szLogFormatJobID != null && szLogFormatJobID.length() > 0) {
			// This uses the same on/off rule again: an unknown word records 210072 and restores
			// on, while null or empty records 210071 and changes nothing.
			if (szLogFormatJobID.equals("on")) {
				m_blLogFormatJobID = true;
				return true;
			} else if (szLogFormatJobID
					.equals("off")) {
				m_blLogFormatJobID = false;
				return true;
			} else {
				m_ErrorHandler.setErrContents(210072,
						new String[] {
								this.getClass().getName(),
								"setLogFormatOfJobID",
								szLogFormatJobID });
				m_blLogFormatJobID = true;// デフォルト
				return false;
			}
		} else {
			m_ErrorHandler.setErrContents(210071,
					new String[] { this.getClass().getName(),
							"setLogFormatOfJobID",
							szLogFormatJobID });
			return false;
		}
	}

	/**
	 * 項目間のデリミタを指定<br>
	 * 
	 * @param szDelimit 項目間のデリミタ
	 * @return true:成功、false:失敗
	 */
	private boolean setLogFormatOfDelimit(String szDelimit) {
		if (szDelimit != null && szDelimit.length() > 0) {
			// タブ
			if (szDelimit.equals("tab")) {
				m_szDelimit = FORMAT_DELEMIT_TAB;
				return true;
			} else if (szDelimit
					.equals("space")) {
				// スペース
				m_szDelimit = FORMAT_DELEMIT_SPACE;
				return true;
			} else if (szDelimit
					.equals("comma")) {
				// カンマ
				m_szDelimit = FORMAT_DELEMIT_COMMA;
				return true;
			} else {
				m_ErrorHandler.setErrContents(210082,
						new String[] {
								this.getClass().getName(),
								"setLogFormatOfDelimit", szDelimit });
				m_szDelimit = FORMAT_DELEMIT_TAB;// デフォルト
				return false;
			}
		} else {
			m_ErrorHandler.setErrContents(210081, new String[] {
					this.getClass().getName(), "setLogFormatOfDelimit",
					szDelimit });
			return false;
		}
	}

	/**
	 * ログフアイルのMAXサイズ<br>
	 * 
	 * @param szLogFileSize ログフアイルのMAXサイズ
	 * @return true:成功、false:失敗
	 */
	private boolean setLogFileMaxSize(String szLogFileSize) {
		if (szLogFileSize != null && szLogFileSize.length() > 0) {
			try {
				// The value is a byte count parsed as a long. "0", a negative number and a
				// non-number such as "25MB" all record 210091 and keep the previous limit.
				long lLogMaxFileSize = Long.parseLong(szLogFileSize);
				if (lLogMaxFileSize <= 0) {
					m_ErrorHandler
							.setErrContents(210091, new String[] {
									this.getClass().getName(),
									"setLogFileMaxSize",
									szLogFileSize });
					return false;
				}
				m_lLogFileMaxSize = lLogMaxFileSize;
			} catch (Exception e) {
				m_ErrorHandler.setErrContents(210091, e,
						new String[] { this.getClass().getName(),
								"setLogFileMaxSize",
								szLogFileSize });
				return false;
			}

			return true;
		} else {
			m_ErrorHandler.setErrContents(210091, new String[] {
					this.getClass().getName(),
					"setLogFileMaxSize", szLogFileSize });
			return false;
		}
	}

	/**
	 * 出力するログフアイルの数を指定<br>
	 * 
	 * @param szLogFileNum ログフアイルの数
	 * @return true:成功、false:失敗
	 */
	private boolean setLogFileMaxNumber(String szLogFileNum) {
		if (szLogFileNum != null && szLogFileNum.length() > 0) {
			try {
				// The value is the number of files in rotation. Zero, a negative number or a
				// non-integer records 210101 and keeps the previous count.
				int iLogMaxFileNum = Integer.parseInt(szLogFileNum);
				if (iLogMaxFileNum <= 0) {
					m_ErrorHandler
							.setErrContents(210101, new String[] {
									this.getClass().getName(),
									"setLogFileMaxNum",
									szLogFileNum });
					return false;
				}

				m_iLogFileNumber = iLogMaxFileNum;
			} catch (Exception e) {
				m_ErrorHandler.setErrContents(210101, e,
						new String[] { this.getClass().getName(),
								"setLogFileMaxNum",
								szLogFileNum });
				return false;
			}
			return true;
		} else {
			m_ErrorHandler.setErrContents(210101, new String[] {
					this.getClass().getName(),
					"setLogFileMaxNum", szLogFileNum });
			return false;
		}
	}

	/**
	 * 出力先ディレクトリーを指定<br>
	 * 
	 * @param szLogFileDirectory 出力先ディレクトリー
	 * @return true:成功、false:失敗
	 */
	private boolean setLogFileDirectory(String szLogFileDirectory) {
		if (szLogFileDirectory != null && szLogFileDirectory.length() > 0) {
			try {
				File LogFile = new File(szLogFileDirectory);
				// The path must name an existing directory. A missing path or a regular file
				// records 210111 and switches to display mode right here.
				if (!LogFile.isDirectory()) {

					m_ErrorHandler
							.setErrContents(210111, new String[] {
									this.getClass().getName(),
									"setLogFileDirectory",
									szLogFileDirectory });
					m_bLogMode = MODE_DISPLAY;// ログモードは表示モードにする
					return false;
				}

				m_szLogFileDirectory = szLogFileDirectory;
			} catch (Exception e) {
				m_ErrorHandler.setErrContents(210111, e,
						new String[] { this.getClass().getName(),
								"setLogFileDirectory",
								szLogFileDirectory });
				return false;
			}
			return true;
		} else {
			// empty return false
			return false;
		}
	}

	/**
	 * ディレクトリーログフアイル名を作成<br>
	 * 
	 * @param szLogFileName ログフアイル出力先ディレクトリー
	 * @return 成功：フルネーム、失敗：空文字またはnull
	 */
	private String createLogFileName(String szLogFileName) {
		// The three-character minimum applies to the directory string; shorter values record
		// 210113 and return null.
		if (szLogFileName != null && szLogFileName.length() >= 3) {
			String szNewLogFile = null;
			try {

				// スラッシュを統一
				szNewLogFile = szLogFileName.replace('\\', '/');

				// Splitting and rejoining gives the path exactly one trailing slash, because split
				// drops trailing empty parts. Both "C:\logs\" and "C:/logs" become "C:/logs/", and
				// "/var/log" keeps its leading slash as "/var/log/".
				String[] szSplitLogFile = szNewLogFile.split("/");
				String szLogDirectory = "";
				for (int t = 0; t < szSplitLogFile.length; t++) {
					szLogDirectory = new StringBuilder(szLogDirectory)
							.append(szSplitLogFile[t]).append("/")
							.toString();
				}

				// Files are tried in number order, and the first that does not exist as a regular
				// file or is still below the size limit is returned. With the defaults,
				// ppfp(1).log is reused until it reaches 25000000 bytes, then ppfp(2).log is
				// started. The size is checked only here, so a file can grow past the limit during
				// a run.
				for (int i = 1; i <= m_iLogFileNumber; i++) {
					szNewLogFile = new StringBuilder(szLogDirectory)
							.append("ppfp").append("(")
							.append(i).append(").")
							.append("log").toString();
					File logFile = new File(szNewLogFile);
					if (!logFile.isFile()) {
						return szNewLogFile;
					}

					if (logFile.length() < m_lLogFileMaxSize) {
						return szNewLogFile;
					}
				}
				// 一番古いファイルに上書きする
				String szNowLogFile = new StringBuilder(szLogDirectory)
						.append("ppfp").append("(1).")
						.append("log").toString();

				// All files are full, so the one with the oldest modification time is returned,
				// with ties keeping the lower number. init then overwrites it.
				File logFile = new File(szNowLogFile);
				long lFileLastMod = logFile.lastModified();
				szNewLogFile = szNowLogFile;
				for (int i = 2; i <= m_iLogFileNumber; i++) {
					szNowLogFile = new StringBuilder(szLogDirectory)
							.append("ppfp").append("(")
							.append(i).append(").")
							.append("log").toString();

					logFile = new File(szNowLogFile);
					long lRealFileLastMode = logFile.lastModified();

					// With three full files where ppfp(2).log has the oldest modification time, it
					// replaces ppfp(1).log as the candidate and is returned unless ppfp(3).log is
					// older still.
					if (lFileLastMod > lRealFileLastMode) {
						szNewLogFile = szNowLogFile;
						lFileLastMod = lRealFileLastMode;
					}
				}

			} catch (Exception e) {
				// Any exception while building or probing the paths records 210114 and returns the
				// empty string, which init then fails to open.
				m_ErrorHandler.setErrContents(210114, e,
						new String[] { this.getClass().getName(),
								"createLogFileName",
								szNewLogFile });
				return "";
			}

			return szNewLogFile;

		} else {
			m_ErrorHandler.setErrContents(210113, new String[] {
					this.getClass().getName(),
					"createLogFileName" });
			return null;
		}

	}

	/**
	 * ストリームをクローズする* <br>
	 * 
	 */
	public void closeStream() {
		// ストリームをクローズする複数プロセスが利用も可能性もあるので終了時チェック
		this.countDown();
		// The counter is static and shared by all instances. While completed init calls minus
		// closeStream calls, across every instance, stay above zero, this returns without closing
		// anything.
		if (m_iInstanceCount > 0) {
			return;
		}

		if (m_osw != null) {
			try {
				// The writer is closed before the stream it wraps. Both fields are nulled in
				// finally even if close fails, so later file writes are skipped instead of
				// reaching a closed stream.
				m_osw.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				m_osw = null;
			}
		}

		if (m_fos != null) {
			try {
				m_fos.close();

			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				m_fos = null;
			}
		}
	}

	/**
	 * このオブジェクトのインスタンスをカウントアップする<br>
	 * 
	 */
	synchronized private void countUP() {
		// This runs once for each init that reaches its end, whether that init returns true or
		// false, so calling init twice on one object counts twice.
		m_iInstanceCount = m_iInstanceCount + 1;
	}

	/**
	 * このオブジェクトのインスタンスをカウントダウンする<br>
	 * 
	 */
	synchronized private void countDown() {
		m_iInstanceCount = m_iInstanceCount - 1;
	}
}
