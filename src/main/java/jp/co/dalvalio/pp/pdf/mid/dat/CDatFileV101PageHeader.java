/*
 * Reads one page's header by first running the parent's header read and then taking two more
 * 4-byte ints, the default page width and height. An out-of-range size only records error 20009.
 * The header still counts as read, so callers get true unless the parent read or the stream itself
 * fails.
 */
package jp.co.dalvalio.pp.pdf.mid.dat;

import java.io.DataInputStream;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * <p>DATファイルからページヘッダ情報を読み込むためのクラス.</p>
 *
 * <p>DATファイルから各ページ情報の読み込み処理を実装します.<br>
 * また、読み込んだデータの整合性チェックも実装します.</p>
 *
 */

public class CDatFileV101PageHeader extends CDatFileV100PageHeader {
	/** 基本ページサイズ（X・Y） */
	private int m_iDefPageSizeX;
	private int m_iDefPageSizeY;

	/**
	 * 親クラスをinstanceする
	 * @param ppSysMgr アプリ設定値や共通メソッドのアクセスクラス
	 */
	public CDatFileV101PageHeader(CPPSysMgr ppSysMgr){
		super(ppSysMgr);
	}

	/**
	 * <p>DATファイルのページヘッダ情報(1ページ分)を読み込み保持する処理.</p>
	 *
	 * <p>親クラスの読み込みに続けて、基本ページサイズX・Yを読み込む.<br>
	 * サイズが不正な場合はエラー内容を設定するが、処理は続行する.</p>
	 *
	 * @param datfiledata DAT形式のファイルが渡される
	 * @return boolean 読み込んだデータの妥当性をtrue/falseにて返す
	 */
	@Override
    protected boolean getPageHeaderData(DataInputStream datfiledata){
		boolean bReturnFlg = true;						// 本関数からの戻り値
		try {
			// 本来の読み込み処理
			bReturnFlg = super.getPageHeaderData(datfiledata);
			// When the parent read fails, the method returns its false without reading the sizes,
			// so the stream is left where the parent stopped.
			if(!bReturnFlg){
				return bReturnFlg;
			}
			// 4バイト：Ｘサイズ
			m_iDefPageSizeX = datfiledata.readInt();
			// 4バイト：Ｙサイズ
			m_iDefPageSizeY = datfiledata.readInt();
			// checkPageSize is given both values. A failure is recorded, but neither the stored
			// sizes nor the return value change.
			if(!checkPageSize(m_iDefPageSizeX, m_iDefPageSizeY)){
				setErrContents(20009, new String[]{getClass().getName(), "getPageHeaderData"});
			}
			logout("m_iDefPageSizeX = "+m_iDefPageSizeX, (byte) 5, new String[]{getClass().getName(), "getPageHeaderData"});
			logout("m_iDefPageSizeY = "+m_iDefPageSizeY, (byte) 5, new String[]{getClass().getName(), "getPageHeaderData"});
		}
		catch (Exception e){
			// An exception from the parent read, the two readInt calls or logging records error
			// 9041 and returns false; X may already be stored if the Y read failed.
			setErrContents(9041, e, new String[]{getClass().getName(), "getPageHeaderData"});
			return false;
		}
		// Reached only after both sizes were read, whether or not they passed checkPageSize.
		return true;
	}

	/**
	 * @return m_iDefPageSizeX を戻します。
	 */
	public int getDefPageSizeX() {
		return m_iDefPageSizeX;
	}
	/**
	 * @param defPageSizeX 設定する m_iDefPageSizeX。
	 */
	public void setDefPageSizeX(int defPageSizeX) {
		m_iDefPageSizeX = defPageSizeX;
	}

	/**
	 * @return m_iDefPageSizeY を戻します。
	 */
	public int getDefPageSizeY() {
		return m_iDefPageSizeY;
	}
	/**
	 * @param defPageSizeY 設定する m_iDefPageSizeY。
	 */
	public void setDefPageSizeY(int defPageSizeY) {
		m_iDefPageSizeY = defPageSizeY;
	}
}
