/*
 * Checks CLogOutHandler's level filter and line format by sending System.out to a buffer, swapped
 * in before each test and restored after it. createHandler initialises a CPPSysMgr, loads a
 * properties bundle by name through CPPFPProperties, and binds a handler with job ID JOB1 to those
 * settings and the manager's error handler; both init calls must succeed before logOut is used.
 */
package jp.co.dalvalio.pp.pdf.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;

public class CLogOutHandlerTest {

	private PrintStream m_out;
	private ByteArrayOutputStream m_buf = new ByteArrayOutputStream();

	@Before
	public void setUp() {
		m_out = System.out;
		// Autoflush, so each logged line reaches the buffer at once.
		System.setOut(new PrintStream(m_buf, true));
	}

	@After
	public void tearDown() {
		System.setOut(m_out);
	}

	private CLogOutHandler createHandler(String szBundle) {
		CPPSysMgr mgr = new CPPSysMgr();
		mgr.init();
		CPPFPProperties prop = new CPPFPProperties(mgr);
		assertTrue(prop.init(szBundle));
		CLogOutHandler log = new CLogOutHandler("JOB1");
		assertTrue(log.init(prop, mgr.getErrhandler()));
		return log;
	}

	private static String pad(String szWord) {
		// Class and method names are left-aligned and padded to 50 characters.
		return String.format("%-50s", szWord);
	}

	/** レベル warn: ERROR と WARN だけが出力され、項目はカンマ区切りの "" 囲み */
	@Test
	public void levelFilterAndLineFormat() {
		CLogOutHandler log = createHandler("jp.co.dalvalio.pp.pdf.common.logtest");
		log.logOut("e", CLogOutHandler.LOGLV_ERROR, new String[] { "Cls", "m" });
		log.logOut("w", CLogOutHandler.LOGLV_WARM, null);
		log.logOut("i", CLogOutHandler.LOGLV_INFO, new String[] { "Cls", "m" });
		log.logOut("d", CLogOutHandler.LOGLV_DEBUG, new String[] { "Cls", "m" });
		// Closed before the buffer is read so all output is flushed.
		log.closeStream();
		String szSep = System.lineSeparator();
		// A null caller array leaves out the class and method columns; info and debug lines are
		// dropped.
		assertEquals("\"JOB1\",\"E\",\"" + pad("Cls") + "\",\"" + pad("m") + "\",\"e\"" + szSep
				+ "\"JOB1\",\"W\",\"w\"" + szSep, m_buf.toString());
	}

	/** 同梱の設定(日付・時刻・ジョブID、タブ区切り)。レベル non では何も出力されない */
	@Test
	public void shippedSettings() {
		CLogOutHandler log = createHandler("ppfpini");
		log.logOut("x", CLogOutHandler.LOGLV_ERROR, null);
		assertEquals("", m_buf.toString());
		// setLogLV overrides the bundle's level for the rest of the run.
		log.setLogLV(CLogOutHandler.LOGLV_DEBUG);
		log.logOut("x", CLogOutHandler.LOGLV_DEBUG, new String[] { "Cls" });
		log.closeStream();
		// One caller element gives an empty method column; \R accepts any line break.
		assertTrue(m_buf.toString(), m_buf.toString().matches(
				"\"\\d{4}/\\d{2}/\\d{2}\"\t\"\\d{2}:\\d{2}:\\d{2}\"\t\"JOB1\"\t\"D\"\t\"" + pad("Cls") + "\"\t\"\"\t\"x\"\\R"));
	}
}
