/*
 * Splits a concatenated block of form records into one byte slice per form, using each form
 * index's m_loFormDataSize in order, and parses every slice independently, so one failed form does
 * not stop the rest.
 */
package jp.co.dalvalio.pp.def;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class CPPDDV3FormDatas {
	public CPPDDV3FormData[] m_formdatas;

	CPPDDV3FormDatas(final byte[] byaSrc, final CPPDDV3FormIndexs formindexs, final CPPDDV3NewFuncParams cpddv3newparams) {
		if (byaSrc == null || byaSrc.length == 0 || formindexs == null) {
			return;
		}
		
		final int iNumForm = formindexs.m_formindexs.length;
		final ByteArrayInputStream baisSrc = new ByteArrayInputStream(byaSrc);
		final DataInputStream disSrc = new DataInputStream(baisSrc);
		m_formdatas = new CPPDDV3FormData[iNumForm];
		for (int i = 0; i < iNumForm; i++) {
			m_formdatas[i] = new CPPDDV3FormData();

		}
		byte[] bya = null;
		
		for (int i = 0; i < iNumForm; i++) {
			final long loFormDataSize = formindexs.m_formindexs[i].m_loFormDataSize;
			try {
				// A negative size or one past the remaining bytes stops the loop; forms from here
				// on keep the empty, unparsed CPPDDV3FormData objects made above.
				if (loFormDataSize < 0 || loFormDataSize > disSrc.available()) {
					return;
				}
				bya = new byte[(int) loFormDataSize];
				disSrc.read(bya);
			} catch (IOException e_io) {
				e_io.printStackTrace();
				return;
			}
			m_formdatas[i].parse(bya, cpddv3newparams);
		}
	}
}
