/*
 * Tests the table parser: it writes MS932 text to a temporary file, reads it with GetTblMap, and
 * checks either the map of integer pairs or a null result.
 */
package jp.co.dalvalio.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 項目変換テーブル(.tbl)の解析
 */
public class CFileTblTest {

	@Rule
	public TemporaryFolder m_tmp = new TemporaryFolder();

	private String write(String szText) throws Exception {
		File file = m_tmp.newFile();
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(szText.getBytes("MS932"));
		fos.close();
		return file.getPath();
	}

	@Test
	public void readsPairsAndSkipsCommentsAndZeroValues() throws Exception {
		// The comment line, the blank line and the pair whose value is 0 give no entries, and
		// spaces around numbers are accepted, leaving two entries.
		HashMap map = CFileTbl.GetTblMap(write("; 変換表\r\n1, 3\r\n 2,1\r\n\r\n5,0\r\n"));
		assertEquals(2, map.size());
		assertEquals(Integer.valueOf(3), map.get(Integer.valueOf(1)));
		assertEquals(Integer.valueOf(1), map.get(Integer.valueOf(2)));
	}

	@Test
	public void refusesBadLines() throws Exception {
		// A repeated key, a semicolon separator, a non-numeric key, a value of 1501 and a missing
		// file each make the whole read return null.
		assertNull(CFileTbl.GetTblMap(write("1,2\n1,3\n")));
		assertNull(CFileTbl.GetTblMap(write("1;2\n")));
		assertNull(CFileTbl.GetTblMap(write("a,2\n")));
		assertNull(CFileTbl.GetTblMap(write("1,1501\n")));
		assertNull(CFileTbl.GetTblMap(new File(m_tmp.getRoot(), "none.tbl").getPath()));
	}
}
