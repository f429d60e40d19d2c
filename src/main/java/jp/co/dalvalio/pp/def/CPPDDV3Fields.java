/*
 * Parses the field table bytes into a CPPDDV3Field array, reading fixed-size records in sequence:
 * 4 skipped bytes, a name, a type byte, a display width, a text buffer and 16 trailing bytes.
 * Version 4 stores text as double-width UTF-16LE, giving 4+42+1+2+256+16 = 321 bytes, while other
 * versions use Shift_JIS, giving 4+21+1+2+128+16 = 172.
 */
package jp.co.dalvalio.pp.def;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

/**
 * <pre>
 * 関連項目定義を内部に持ち、それらを管理する。
 * 項目定義はCPPDDV3Field配列として保持する。
 * </pre>
 */
public class CPPDDV3Fields {
	public int m_iBinSize;

	public CPPDDV3Field[] m_fields;

	CPPDDV3Fields(byte[] byaSrc, int iNum, int iDefFileVersion) {
		// A null or short source returns early with m_fields null and m_iBinSize 0.
		if (byaSrc == null)
			return;
		if (byaSrc.length < CPPDDV3Field.getFieldSize(iDefFileVersion) * iNum)
			return;
		
		DataInputStream disSrc = new DataInputStream(
				new ByteArrayInputStream(byaSrc));
		m_fields = new CPPDDV3Field[iNum];

		for (int i = 0; i < iNum; i++) {
			CPPDDV3Field fd = new CPPDDV3Field();
			m_fields[i] = fd;
			try {
				byte[] bya = (byte[]) null;
				disSrc.skipBytes(4); // 次のサイズ
				//バージョン4はUTF-16LE、それ以外はShiftJISで読み込む。
				if (iDefFileVersion == 4) {
					bya = new byte[21 * 2];
					disSrc.read(bya);
					fd.m_szFriendlyName = CMyUtil.toUnicodeStrFromNullTermUTF16(bya, "UTF-16LE");
				}else{
					bya = new byte[21];
					disSrc.read(bya);
					fd.m_szFriendlyName = CMyUtil.toUnicodeStrFromNullTermShiftJisStr(bya);
				}
				
				// A name that cannot be decoded aborts the whole table through the catch below.
				if (fd.m_szFriendlyName == null)
					throw new IOException();

				fd.m_sDataType = (short) (disSrc.readByte() & 0x00ff);
				// readShort reads big-endian, so swapEndian turns the stored little-endian value
				// around, and the mask keeps it in the range 0 to 65535.
				fd.m_iNumFigureForDisplay = ((int) CMyUtil.swapEndian(disSrc.readShort())) & 0x0000ffff;
				if (iDefFileVersion == 4) {
					bya = new byte[128 * 2];
					disSrc.read(bya);
					fd.m_szBuf = CMyUtil.toUnicodeStrFromNullTermUTF16(bya, "UTF-16LE");
				} else {
					bya = new byte[128];
					disSrc.read(bya);
					fd.m_szBuf = CMyUtil.toUnicodeStrFromNullTermShiftJisStr(bya);
				}
				if (fd.m_szFriendlyName == null)
					throw new IOException();

				disSrc.skipBytes(16); // 残り

			} catch (IOException ioe) {
				// An IOException stops parsing and leaves m_iBinSize at 0 and the remaining
				// entries null.
				System.out.println(ioe + "が発生しました。");
				return;
			}

		}

		try {
			disSrc.close();
		} catch (IOException ioe) {
			System.out.println("例外" + ioe + "が発生しました。");
		}
		// Set only after a complete parse; CPPDDV3 uses it as the offset of the form index table.
		m_iBinSize = CPPDDV3Field.getFieldSize(iDefFileVersion) * iNum;

	}


}
