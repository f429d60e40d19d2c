/*
 * Reads one text object's record from a DAT stream and then validates it. setData pulls the fields
 * in a fixed order, mostly through parent-class readers. This class adds its own steps for the
 * font number (an int narrowed to a short), the font name (a UTF string) and the font character
 * set (an int that must not be negative), placed between the colour fields and the font slant. A
 * failed step records an error code, but the remaining steps still run, so the result is a flag
 * that can only move from true to false. cheakData is called separately: when the text mode is 0
 * it checks each value and corrects width and spacing values instead of failing them. setData and
 * cheakData both store their outcome through setSccessFlg, and the later call replaces the earlier
 * value.
 */
package jp.co.dalvalio.pp.pdf.mid.dat;

import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * <p>DATファイルからテキスト情報を読み込むためのクラス</p>
 *
 * <p>DATファイルからテキスト情報の読み込み処理を実装する。</p>
 * <p>また、読み込んだデータの整合性チェックも実装する。</p>
 *
 */
public class CDatFileV101DataText extends CDatFileV100DataText {
	/** テキストのオブジェクト種別*/
	public static final byte OBJECTID = 10;

	/**
	 * checkFonNo accepts this value as well as its listed font numbers. The int constant -99 fits
	 * in a short, so it works as a case label there.
	 */
	public static final  int	DONTUSERPPFPFONTID = -99;	// ＰＰＦＰでは存在しないフォント種別（USERPPFP用）

	/**
	 * Filled by getFontName from readUTF and returned as stored; it stays null until a record is
	 * read or setFontName is called.
	 */
	private String	m_szFontName;							// フォント名称
	/**
	 * Filled by setlfCharSet. It starts at 0, and a negative value read from the stream is still
	 * stored here even though the read reports failure.
	 */
	private int			m_iLfCharSet;							// フォント文字コード

	/**
	 * <p> DATファイルのテキスト情報を読み込むクラスコンストラクタ。</p>
	 *
	 * <p> 親クラスコンストラクタにて実行されることとは別に、<br>
	 * 各フィールドの初期化を行う。</p>
	 *
	 * @param ppsysmgr このアプリのクラスにアクセスするためのインスタンス
	 */
	public CDatFileV101DataText(CPPSysMgr ppsysmgr) {
		// Passes OBJECTID (10) to the parent as this object's type.
		super(ppsysmgr, OBJECTID);

		m_szFontName = null;
		m_iLfCharSet = 0;
	}

	/**
	 * <p> DATファイルを読み込みテキスト情報を保持する処理。</p>
	 *
	 * <p>引数にてDATファイル情報を取得する。<br>
	 * テキスト情報の各データに対応し、<br>
	 * 各データを読み込み、読み込んだデータの妥当性を確認・保持する。<br>
	 * </p>
	 *
	 * @param m_datfiledata DAT形式のReadOnlyファイルが渡される
	 * @return 読み込んだテキスト情報の妥当性をtrue/falseにて返す
	 */
	@Override
	public boolean setData(DataInputStream m_datfiledata) {
		// Starts true and is only ever set to false, so a bad field does not stop the later fields
		// from being read. The method returns false if any step failed.
		boolean blSuccessFlg = true;			// 本関数よりの戻り値
		// A missing stream records error 20002 and returns at once, without calling setSccessFlg.
		if(m_datfiledata == null){
			setErrContents(20002, new String[]{getClass().getName(), "setData"});
			return false;
		}
		// The 31 steps follow the record's byte layout, and each read advances the stream. Moving,
		// adding or dropping a step would shift every later field. In this layout, the font name
		// and character set come right after the font number and before the font slant.
		try{
			// 1. テキストデータの取り出し
			if(!getTextData(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 2. 文字サイズ
			if(!getFontSize(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 3. 文字色・Ｒ
			if(!getColorR(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 4. 文字色・Ｇ
			if(!getColorG(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 5. 文字色・Ｂ
			if(!getColorB(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 6. フォントの種類
			if(!getFontNo(m_datfiledata))
				blSuccessFlg = false;

			// 7.フォント名称
			if(!getFontName(m_datfiledata))
				blSuccessFlg = false;

			// 8. フォント文字コード
			if(!setlfCharSet(m_datfiledata))
				blSuccessFlg = false;

			// 9. フォントの傾き
			if(!getFontType(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 10. 下線
			if(!getUnderLine(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 11. 取り消し線
			if(!getStrikeOut(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 12. 文字幅
			if(!getCharWide(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 13. 基準線からアセントラインまでの距離
			if(!getAscent(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 14. 仮想表示領域の幅
			if(!getBoxWide(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 15. 仮想表示領域の高さ
			if(!getBoxHeight(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 16. 文字配置
			if(!getTextPos(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 17. 固定ピッチ
			if(!getKoteiPitch(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 18. 文字間のスペース
			if(!getCharSpace(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 19. 複数行
			if(!getMultiLine(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 20. 複数行配置
			if(!getMultiLinePos(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 21. 行間のスペース
			if(!getLineSpace(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 22. 均等
			if(!getKin(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 23. ワードラップ
			if(!getWordLap(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 24. 縁取り
			if(!getEn(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 25. 箇条書き
			if(!getKajo(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 26. 箇条書き記号
			if(!getKajoMark(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 27. 全角・半角文字
			if(!getFugoChange(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 28. 文字列の角度
			if(!getAngle(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 29. テキスト配置のＸ
			if(!getPosX(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 30. テキスト配置のＹ
			if(!getPosY(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// 31. 文字配置の方向
			if(!getDirection(m_datfiledata)) // baseのメソッド使用
				blSuccessFlg = false;

			// The flag is stored before the level-5 trace lines. Those lines only report the
			// values already held and do not change the result.
			setSccessFlg(blSuccessFlg);
			logout("Set Data in DAT file object of text : m_szTextString      = "+getTextString(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : m_dTextFontSize     = "+getTextFontSize(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : m_sTextColorR       = "+getTextColorR(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : m_sTextColorG       = "+getTextColorG(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_sTextColorB       = "+getTextColorB(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_sTextFontNo       = "+getTextFontNo(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_bTextFontType     = "+getTextFontType(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_bTextUnderLine    = "+getTextUnderLine(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_bTextStrikeOut    = "+getTextStrikeOut(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_iTextCharWide     = "+getTextCharWide(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_iTextAsc          = "+getTextAsc(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_iTextBoxWide      = "+getTextBoxWide(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_dTextBoxHeight    = "+getTextBoxHeight(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_bTextPos          = "+getTextPos(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_iTextKoteiPitch   = "+getTextKoteiPitch(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_dTextCharSpace    = "+getTextCharSpace(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_bTextMultiLine    = "+getTextMultiLine(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_bTextMultiLinePos = "+getTextMultiLinePos(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_dTextLineSpace    = "+getTextLineSpace(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_bTextKin          = "+getTextKin(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_bTextWordLap      = "+getTextWordLap(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_bTextEn           = "+getTextEn(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_bTextKajo         = "+getTextKajo(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_szTextKajoMark    = "+getTextKajoMark(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_bTextFugoChange   = "+getTextFugoChange(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_iTextAngle        = "+getTextAngle(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_iTextPosX         = "+getTextPosX(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_dTextPosY         = "+getTextPosY(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
			logout("Set Data in DAT file object of text : getM_bTextDirection    = "+getTextDirection(), (byte) 5,
					new String[]{getClass().getName(), "setData"});
		}
		catch(Exception e){
			// Any exception thrown while reading or logging, runtime ones included, records error
			// 20000 and returns false. On this path setSccessFlg is not called.
			setErrContents(20000, e, new String[]{getClass().getName(), "setData"});
			return false;
		}
		// Returns the value accumulated over all steps, which matches the one just passed to
		// setSccessFlg.
		return blSuccessFlg;
	}

	/**
	 * <p> DATファイルからフォント名称を読み込み保持する処理。</p>
	 *
	 * @param	m_datfiledata DAT形式のReadOnlyファイルが渡される
	 * @return	読み込みの妥当性をtrue/falseにて返す
	 */
	protected boolean getFontName(DataInputStream m_datfiledata) {
		// readUTF reads a 2-byte length followed by that many bytes of modified UTF-8. A short or
		// malformed stream raises an IOException, which records error 20150. An empty name passes.
		try {
			m_szFontName = m_datfiledata.readUTF();
		} catch (IOException e) {
			setErrContents(20150, e, new String[]{getClass().getName(), "getTextData"});
			return false;
		}
		if(m_szFontName == null){
			setErrContents(20151, new String[]{getClass().getName(), "getTextData"});
			return false;
		}
		return true;
	}

	/**
	 * <p> DATファイルからフォント文字コードを読み込み保持する処理。</p>
	 *
	 * @param	m_datfiledata DATファイル内のテキスト情報のデータ部のみ渡される
	 * @return  データの妥当性をtrue/falseにて返す
	 */
	protected boolean setlfCharSet(DataInputStream m_datfiledata) {
		try {
			// readInt reads 4 bytes in big-endian order. End of stream records error 20155.
			m_iLfCharSet = m_datfiledata.readInt();
		} catch (IOException e) {
			setErrContents(20155, e, new String[]{getClass().getName(), "getTextData"});
			return false;
		}

		// Zero and positive values pass. A negative value records error 20156 and returns false,
		// but it has already been stored in m_iLfCharSet.
		if(m_iLfCharSet < 0){
			setErrContents(20156, new String[]{getClass().getName(), "getTextData"});
			return false;
		}
		return true;
	}

	/** <p>テキストデータのデータ確認を行う処理。</p>
	 *
	 * <p>各項目をチェックし、出力可能かどうかを判断する。<br>
	 * 一部の項目は不正な場合に値を補正する。</p>
	 *
	 * @return boolean 妥当性をtrue/falseの２値で示す
	 */
	@Override
	public boolean cheakData() {
		// When the text mode is not 0, none of the checks run and the method stores and returns
		// true. A failed check only clears this flag; the remaining checks still run.
		boolean bOutPutPossibleFlg = true;					// 出力可能フラグ
		// PrintProのモードが0：通常なら各項目を判断
		if(getPrintProTextMode() == 0){
			// フォントサイズのチェック
			if(!checkFontSize(m_dTextFontSize)){
				bOutPutPossibleFlg = false;
			}
			// 文字色・Ｒのチェック
			if(!checkFontColorR(m_sTextColorR)){
				bOutPutPossibleFlg = false;
			}
			// 文字色・Ｇのチェック
			if(!checkFontColorG(m_sTextColorG)){
				bOutPutPossibleFlg = false;
			}
			// 文字色・Ｂのチェック
			if(!checkFontColorB(m_sTextColorB)){
				bOutPutPossibleFlg = false;
			}
			// フォント種別のチェック
			if(!checkFonNo(m_sTextFontNo)){
				bOutPutPossibleFlg = false;
			}
			// フォントの傾きのチェック
			if(!checkFontType(m_bTextFontType)){
				bOutPutPossibleFlg = false;
			}
			// 下線のチェック
			if(!checkUnderLine(m_bTextUnderLine)){
				bOutPutPossibleFlg = false;
			}
			// 取り消し線のチェック
			if(!checkStrikeOut(m_bTextStrikeOut)){
				bOutPutPossibleFlg = false;
			}
			// 文字幅のチェック（不正なら補正）
			if(!checkCharWide(m_iTextCharWide)){
				// A bad character width is corrected through resetCharWidth rather than failing,
				// so the output flag is left unchanged.
				resetCharWidth(m_iTextCharWide);
			}
			// 基準線からアセントラインまでの距離のチェック
			if(!checkAscent(m_iTextAsc)){
				bOutPutPossibleFlg = false;
			}
			// 仮想表示領域の幅のチェック
			if(!checkBoxWide(m_iTextBoxWide)){
				bOutPutPossibleFlg = false;
			}
			// 仮想表示領域の高さのチェック
			if(!checkBoxHeight(m_iTextBoxHeight)){
				bOutPutPossibleFlg = false;
			}
			// 文字配置のチェック
			if(!checkTextPos(m_bTextPos)){
				bOutPutPossibleFlg = false;
			}
			// 固定ピッチのチェック
			if(!checkKoteiPitch(m_iTextKoteiPitch)){
				bOutPutPossibleFlg = false;
			}
			// 文字間のスペースのチェック（不正なら補正）
			if(!checkCharSpace(m_iTextCharSpace)){
				// A bad character spacing is corrected through resetCharSpace, and the output flag
				// is left unchanged.
				resetCharSpace(m_iTextCharSpace);
			}
			// 複数行のチェック
			if(!checkMultiLine(m_bTextMultiLine)){
				bOutPutPossibleFlg = false;
			}
			// 複数行配置のチェック
			if(!checkMultiLinePos(m_bTextMultiLinePos)){
				bOutPutPossibleFlg = false;
			}
			// 行間のスペースのチェック（不正なら補正）
			if(!checkLineSpace(m_iTextLineSpace)){
				// A bad line spacing is corrected through resetLineSpace, and the output flag is
				// left unchanged.
				resetLineSpace(m_iTextLineSpace);
			}
			// 均等のチェック
			if(!checkKin(m_bTextKin)){
				bOutPutPossibleFlg = false;
			}
			// ワードラップのチェック
			if(!checkWordLap(m_bTextWordLap)){
				bOutPutPossibleFlg = false;
			}
			// 縁取りのチェック
			if(!checkEn(m_bTextEn)){
				bOutPutPossibleFlg = false;
			}
			// 箇条書きのチェック
			if(!checkKajo(m_bTextKajo)){
				bOutPutPossibleFlg = false;
			}
			// 箇条書き記号のチェック
			if(!checkKajoMark(m_szTextKajoMark)){
				bOutPutPossibleFlg = false;
			}
			// 全角・半角文字のチェック
			if(!checkFugoChange(m_bTextFugoChange)){
				bOutPutPossibleFlg = false;
			}
			// 文字列の角度のチェック
			if(!checkAngle(m_iTextAngle)){
				bOutPutPossibleFlg = false;
			}
			// テキスト配置のＸのチェック
			if(!checkPosX(m_iTextPosX)){
				bOutPutPossibleFlg = false;
			}
			// テキスト配置のＹのチェック
			if(!checkPosY(m_iTextPosY)){
				bOutPutPossibleFlg = false;
			}
			// 文字配置の方向のチェック
			if(!checkDirection(m_bTextDirection)){
				bOutPutPossibleFlg = false;
			}
		}
		// This replaces whatever setData stored, so after both calls the success flag reflects
		// this check alone.
		setSccessFlg(bOutPutPossibleFlg);
		return bOutPutPossibleFlg;
	}

	/**
	 * <p> DATファイルからテキスト情報のフォント種別を読み込み保持する処理。</p>
	 *
	 * <p>int型で読み込みshort型に変換して保持する。</p>
	 *
	 * @param	m_datfiledata  DATファイル内のテキスト情報のデータ部のみ渡される
	 * @return	読み込んだテキスト情報の妥当性をtrue/falseにて返す
	 */
	@Override
	protected boolean getFontNo(DataInputStream m_datfiledata) {
		try {
			// The 4-byte int is narrowed to its low 16 bits without a range check. For example,
			// -99 stays -99, while 65537 becomes 1. Validity is judged later by checkFonNo.
			m_sTextFontNo = (short)m_datfiledata.readInt();
		} catch (IOException e) {
			setErrContents(20030, e, new String[]{getClass().getName(), "getFontNo"});
			return false;
		}
		return true;
	}


	/** <p>フォント種別を確認を行う処理。</p>
	 *
	 * <p>フォント種別ナンバーを取得し、許容できるナンバーかを判断する。<br>
	 * 許容数-99,1,4,8,10,17,18,19,20,31,32,101,102,200
	 * </p>
	 *
	 * @param sFontNo データより取得したフォント種別
	 * @return boolean フォント種別の妥当性を true/falseにて返す
	 */
	@Override
	public boolean checkFonNo(short sFontNo){
		// Accepts exactly 14 values. Anything else, for example 5, records error 20031 and falls
		// through to return false.
		switch (sFontNo) {
		case 1:
			return true;
		case 4:
			return true;
		case 8:
			return true;
		case 10:
			return true;
		case 17:
			return true;
		case 18:
			return true;
		case 19:
			return true;
		case 20:
			return true;
		case 31:
			return true;
		case 32:
			return true;
		case 101:
			return true;
		case 102:
			return true;
		case 200:
			return true;
		case DONTUSERPPFPFONTID:	//-99個別フォント
			return true;
		default:
			setErrContents(20031, new String[]{getClass().getName(), "checkFonNo"});
		}
		return false;
	}

	/**
	 * フォント名の先頭の＠を削除する
	 *
	 * @param szFontName 除去対象フォント名
	 * @return 除去後のフォント名
	 */
	public String notVirticalFontName(String szFontName){
		// A null or empty name is returned unchanged, which also avoids charAt(0) on an empty
		// string.
		if(szFontName == null || szFontName.equals("")){
			return szFontName;
		}
		char cHeadWord = szFontName.charAt(0);
		// Both the ASCII '@' and the full-width '＠' are removed, but only the first character is
		// checked. For example, "@@Font" becomes "@Font".
		if(cHeadWord == '@' || cHeadWord == '＠'){
			return szFontName.substring(1, szFontName.length());
		}
		return szFontName;
	}

	/**
	 * @return m_szFontName を戻します。
	 */
	public String getFontName() {
		return m_szFontName;
	}
	/**
	 * @param fontName 設定する m_szFontName。
	 */
	public void setFontName(String fontName) {
		// Stores the name with no null check, unlike the stream read path.
		m_szFontName = fontName;
	}

	/**
	 * @return m_iLfCharSet を戻します。
	 */
	public int getLfCharSet() {
		return m_iLfCharSet;
	}
	/**
	 * @param lfCharSet 設定する m_iLfCharSet。
	 */
	public void setLfCharSet(int lfCharSet) {
		// Stores the value directly, bypassing the non-negative check done by setlfCharSet.
		m_iLfCharSet = lfCharSet;
	}
}
