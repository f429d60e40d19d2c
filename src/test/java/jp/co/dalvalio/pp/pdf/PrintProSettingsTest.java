/*
 * Runs PrintProforPDF end to end under its settings and options: the field conversion table,
 * runtime parameters stored in the definition, properties bundles swapped in through a separate
 * class loader, and the PDFLog console modes. Every test works in one temporary folder that holds
 * the definition t.def, the data and the output t.pdf. run writes the form, sets the folder,
 * definition, string data and output by reflection, then calls Execute, so the same helper serves
 * instances made here and instances loaded elsewhere. The PDF is then read back with iText to
 * check its text, font size, fonts, version or page count.
 */
package jp.co.dalvalio.pp.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import jp.co.dalvalio.pp.def.DefFileWriter;
import jp.co.dalvalio.pp.pdf.font.CDefaultFontMgr;

/**
 * 設定とオプション(項目変換テーブル、定義内の実行時指定、設定ファイル、ログ)を PrintProforPDF で通す
 */
public class PrintProSettingsTest {

	/**
	 * A fresh folder for each test, so datFiles and the t.tbl lookup see only what that test
	 * wrote.
	 */
	@Rule
	public TemporaryFolder m_tmp = new TemporaryFolder();

	/** 項目 1,2:文字 3:数字 4:演算([3]/0) を縦に並べた帳票。項目 2 は Arial */
	private DefFileWriter form() {
		// Fields 1 to 4 are declared with types 0, 1, 0 and 6, matching the Javadoc's text, text,
		// number and calculation.
		DefFileWriter w = new DefFileWriter(3);
		w.addField("A", 0, 10);
		w.addField("B", 0, 10);
		w.addField("N", 1, 10);
		// The expression divides field 3 by zero, which is the case optionSettings checks for the
		// calculation field.
		w.addField("Q", 6, 10, "[3]/0");
		DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
		// addFont returns the font's index, which only the second field (i == 1) takes; the others
		// keep font 0.
		int iArial = f.addFont("Arial", 200, 0);
		for (int i = 0; i < 4; i++) {
			// Each field sits 1000 units below the last, so extracted text lists the fields in
			// order, e.g. "xx\nyy" for two columns.
			f.addField(1440, 1000 + i * 1000, 6000, 1500 + i * 1000, i, 10).font = i == 1 ? iArial : 0;
		}
		return w;
	}

	private File dir() {
		return m_tmp.getRoot();
	}

	/** メソッド名と引数の数で呼び出す(別のクラスローダーで読み込んだ PrintProforPDF にも使う) */
	private static Object call(Object obj, String szName, Object... args) throws Exception {
		// Reflection is needed because a PrintProforPDF from another class loader is a different
		// type here, and a cast to it would fail.
		for (Method m : obj.getClass().getMethods()) {
			if (m.getName().equals(szName) && m.getParameterCount() == args.length) {
				return m.invoke(obj, args);
			}
		}
		throw new NoSuchMethodException(szName);
	}

	/** t.def と TAB 区切りの文字列データで t.pdf を作る */
	private int run(Object pp, String szData) throws Exception {
		// t.def is rewritten on every run, so a later run in the same test replaces the earlier
		// form.
		form().write(new File(dir(), "t.def"));
		call(pp, "setDefDatStrage", dir().getPath());
		call(pp, "setDefFileName", "t.def");
		// Data type 0 takes the data from setPrintData as a TAB separated string.
		call(pp, "setDataType", 0);
		call(pp, "setPrintData", szData);
		call(pp, "setPDFFileName", pdf().getPath());
		// Execute's int comes back boxed through invoke and is unboxed by the cast.
		return (Integer) call(pp, "Execute");
	}

	private File pdf() {
		return new File(dir(), "t.pdf");
	}

	private String text(int iPage) throws Exception {
		PdfReader reader = new PdfReader(pdf().getPath());
		try {
			return new PdfTextExtractor(reader).getTextFromPage(iPage);
		} finally {
			reader.close();
		}
	}

	/**
	 * The bytes are written in the given charset, e.g. MS932 for the table and data files the form
	 * reads.
	 */
	private static void write(File file, String szText, String szEncode) throws Exception {
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(szText.getBytes(szEncode));
		fos.close();
	}

	/**
	 * The code source location is the jar or classes folder the class was loaded from, used as one
	 * entry of the new class loader.
	 */
	private static URL root(Class<?> cls) {
		return cls.getProtectionDomain().getCodeSource().getLocation();
	}

	/**
	 * 設定ファイル szBundle を差し替えたクラスローダーで PrintProforPDF を作る。
	 * 同梱の設定があればそれを元に、szKeyValues(キー, 値, ...)を置き換える。
	 */
	private Object newPrintPro(String szBundle, String... szKeyValues) throws Exception {
		// The bundled copy on the test classpath, if there is one, is the base, so keys not passed
		// here keep their bundled values.
		Properties prop = new Properties();
		InputStream is = getClass().getResourceAsStream("/" + szBundle + ".properties");
		if (is != null) {
			prop.load(is);
			is.close();
		}
		// The arguments are taken as key/value pairs, so an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < szKeyValues.length; i += 2) {
			prop.setProperty(szKeyValues[i], szKeyValues[i + 1]);
		}
		// A new folder per call keeps bundles of different instances apart.
		File bundleDir = m_tmp.newFolder();
		FileOutputStream fos = new FileOutputStream(new File(bundleDir, szBundle + ".properties"));
		prop.store(fos, null);
		fos.close();
		String szFont = CDefaultFontMgr.class.getResource("ipag.ttf").toString();
		// Strips the resource's package path from its URL, e.g.
		// ".../classes/jp/co/dalvalio/pp/pdf/font/ipag.ttf" gives ".../classes/", the root that
		// holds the font.
		URL fontRoot = new URL(szFont.substring(0, szFont.length() - "jp/co/dalvalio/pp/pdf/font/ipag.ttf".length()));
		// 先頭のフォルダーの設定が同梱の設定より先に見つかる
		URL[] urls = { bundleDir.toURI().toURL(), root(CPPSysMgr.class), root(PdfWriter.class), fontRoot };
		// The null parent leaves only the bootstrap loader above, so the product classes load anew
		// and read the bundle from bundleDir instead of sharing this test's loaded classes.
		ClassLoader loader = new URLClassLoader(urls, null);
		// Returned as Object because the loaded class is not the PrintProforPDF of this loader; it
		// is used only through call.
		return loader.loadClass(PrintProforPDF.class.getName()).getConstructor().newInstance();
	}

	/** 1頁目の最初の文字サイズ(Tf) */
	private float fontSize() throws Exception {
		PdfReader reader = new PdfReader(pdf().getPath());
		// ISO-8859-1 maps every byte to one char, so the regex can scan the raw content stream.
		String szContent = new String(reader.getPageContent(1), "ISO-8859-1");
		reader.close();
		// The first "<size> Tf" operator gives the size of the first text drawn on page 1.
		Matcher m = Pattern.compile("([0-9.]+) Tf").matcher(szContent);
		assertTrue(szContent, m.find());
		return Float.parseFloat(m.group(1));
	}

	/** 格納フォルダーの中間ファイル(.dat)の数 */
	private int datFiles() {
		// Counts the intermediate .dat files left in the storage folder.
		return dir().list((d, szName) -> szName.endsWith(".dat")).length;
	}

	/** 項目変換: 定義と同じ名前の .tbl で項目に入るデータ列が決まる。不正なテーブルは中間ファイル作成失敗(20) */
	@Test
	public void fieldConversionTable() throws Exception {
		// The table, named after t.def, maps field 1 to column 3 and field 2 to column 1; the line
		// starting with ';' is accepted along with them.
		write(new File(dir(), "t.tbl"), "; 項目,データ列\r\n1,3\r\n2,1\r\n", "MS932");
		PrintProforPDF pp = new PrintProforPDF();
		// 0 shows the option was taken.
		assertEquals(0, pp.setFieldConversion(1));
		assertEquals(10, run(pp, "xx\tyy\tzz\r\n"));
		// Field 1 shows the third column "zz" and field 2 the first column "xx".
		assertTrue(text(1), text(1).startsWith("zz\nxx"));

		// A table that maps field 1 twice gives 20, the intermediate file failure.
		write(new File(dir(), "t.tbl"), "1,3\r\n1,2\r\n", "MS932");
		// A new instance is needed because one that has already made a PDF returns 25, as
		// PrintProforPDFTest shows.
		pp = new PrintProforPDF();
		pp.setFieldConversion(1);
		assertEquals(20, run(pp, "xx\tyy\tzz\r\n"));
	}

	/** 定義内の実行時指定: データファイル名・データ種別(TAB)・部数 2 は定義から、設定したメソッドの値はそちらが優先 */
	@Test
	public void runtimeParamsInDefinition() throws Exception {
		DefFileWriter w = form();
		// Per the Javadoc, these values give data type TAB and 2 copies to a run that reads its
		// parameters from the definition.
		w.runtimeParams = new int[] { 0, 0, 0, 0, 0, 1, 0, 0, 2, 1, 100, 4, 0, 0, 0, 2 };
		w.runtimeDataFile = "d.txt";
		w.write(new File(dir(), "p.def"));
		// Only two columns, so fields 3 and 4 stay empty.
		write(new File(dir(), "d.txt"), "xx\tyy\r\n", "MS932");
		// With iNumPage 0 setNumPage is not called and the definition's 2 copies give 2 pages;
		// with 1 the setter's value wins and gives 1 page.
		for (int iNumPage = 0; iNumPage <= 1; iNumPage++) {
			PrintProforPDF pp = new PrintProforPDF();
			assertEquals(0, pp.setUseRuntimeParamsInDefFile(1));
			pp.setDefDatStrage(dir().getPath());
			pp.setDefFileName("p.def");
			pp.setPDFFileName(pdf().getPath());
			if (iNumPage > 0) {
				pp.setNumPage(iNumPage);
			}
			assertEquals(10, pp.Execute());
			PdfReader reader = new PdfReader(pdf().getPath());
			assertEquals(iNumPage > 0 ? 1 : 2, reader.getNumberOfPages());
			reader.close();
			assertTrue(text(1), text(1).startsWith("xx\nyy"));
		}
		// 定義ファイルが無い(格納フォルダーと名前を区切って探す)
		PrintProforPDF pp = new PrintProforPDF();
		pp.setUseRuntimeParamsInDefFile(1);
		pp.setDefDatStrage(dir().getPath());
		pp.setDefFileName("none.def");
		assertEquals(200, pp.Execute());
		assertNotNull(pp.getReturnMessage());
	}

	/** ppfpExpand: 文字サイズ倍率 120%。DatFileDelMode=0 では失敗時だけ中間ファイルが残る */
	@Test
	public void expandSettings() throws Exception {
		// The default run gives the base font size for the 120% comparison.
		assertEquals(10, run(new PrintProforPDF(), "xx\tyy\r\n"));
		float fSize = fontSize();
		Object pp = newPrintPro("ppfpExpand", "FontSizeMagnification", "120", "DatFileDelMode", "0");
		assertEquals(10, run(pp, "xx\tyy\r\n"));
		// E.g. a base of 10 should become 12, within 0.01.
		assertEquals(fSize * 1.2f, fontSize(), 0.01f);
		// A successful run leaves no intermediate file even with DatFileDelMode 0.
		assertEquals(0, datFiles());

		// 出力先がフォルダーなので PDF を書けない
		assertTrue(pdf().delete() && pdf().mkdir());
		// With DatFileDelMode 0 the failed run gives 31 and leaves one .dat file.
		assertEquals(31, run(newPrintPro("ppfpExpand", "DatFileDelMode", "0"), "xx\tyy\r\n"));
		assertEquals(1, datFiles());
		// The count stays at 1, so the run under default settings adds no further .dat file.
		assertEquals(31, run(new PrintProforPDF(), "xx\tyy\r\n"));
		assertEquals(1, datFiles());
	}

	/**
	 * printproforpdfoption: 空の数字項目(3)とゼロ除算の演算項目(4)。設定が無ければ数字エラー(*)、
	 * 既定の設定では空(PHI)を印字しない、zero の指定では 0
	 */
	@Test
	public void optionSettings() throws Exception {
		// The trailing TAB leaves the number field 3 empty, and field 4 divides by zero.
		assertEquals(10, run(new PrintProforPDF(), "xx\tyy\t\r\n"));
		// Without the options bundle both fields print ten asterisks, their declared length.
		assertEquals("xx\nyy\n**********\n**********", text(1));
		// The bundled options print nothing for either field.
		assertEquals(10, run(newPrintPro("printproforpdfoption"), "xx\tyy\t\r\n"));
		assertEquals("xx\nyy", text(1));
		// zero for both keys prints 0 for both fields.
		Object pp = newPrintPro("printproforpdfoption", "default_value_for_type_number", "zero", "divided_by_zero", "zero");
		assertEquals(10, run(pp, "xx\tyy\t\r\n"));
		assertEquals("xx\nyy\n0\n0", text(1));
	}

	/**
	 * ppfpini: ログはフォルダーのファイルへ(1つ目は満杯なので2つ目)、レベル info、日付・時刻・ジョブIDなしのカンマ区切り。
	 * PDF 1.6。復帰コード pp2p では警告(登録の無いフォント)が 1000 で返る
	 */
	@Test
	public void iniSettings() throws Exception {
		File logDir = m_tmp.newFolder();
		// The first log file already holds 10 bytes, equal to log.filesize 10, so the handler
		// counts it full and writes to ppfp(2).log.
		write(new File(logDir, "ppfp(1).log"), "0123456789", "UTF-8");
		String szKey = "jp.co.jbat.pp.pdf.";
		Object pp = newPrintPro("ppfpini", szKey + "log.lv", "info", szKey + "log.redirect", "file",
				szKey + "log.directory", logDir.getPath(), szKey + "log.filesize", "10", szKey + "log.numlogfile", "2",
				szKey + "log.format.date", "off", szKey + "log.format.time", "off", szKey + "log.format.jobid", "off",
				szKey + "log.format.delimit", "comma", szKey + "sys.pdfversion", "1.6", szKey + "sys.retcodemode", "pp2p");
		// Per the Javadoc, pp2p returns the warning for the unregistered Arial font as 1000.
		assertEquals(1000, run(pp, "xx\tyy\r\n"));
		PdfReader reader = new PdfReader(pdf().getPath());
		// iText reports the minor version as a char, '6' for PDF 1.6.
		assertEquals('6', reader.getPdfVersion());
		reader.close();

		// The full first file keeps exactly its 10 bytes.
		assertEquals(10, new File(logDir, "ppfp(1).log").length());
		String szLog = new String(Files.readAllBytes(new File(logDir, "ppfp(2).log").toPath()), "UTF-8");
		// With date, time and job ID off, a line opens with the quoted level and class name, comma
		// separated.
		assertTrue(szLog, szLog.startsWith("\"I\",\"" + CPrintProControl.class.getName()));
		assertTrue(szLog, szLog.contains("\"W\","));
		// Level info drops debug lines but keeps warnings.
		assertFalse(szLog, szLog.contains("\"D\","));
	}

	/** 1頁目のフォント: 名前(BaseFont)と埋め込みの有無 */
	private String fonts() throws Exception {
		PdfReader reader = new PdfReader(pdf().getPath());
		StringBuilder sb = new StringBuilder();
		// Page 1's font resources, keyed by resource name.
		PdfDictionary fonts = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.FONT);
		for (Object key : fonts.getKeys()) {
			PdfDictionary font = fonts.getAsDict((PdfName) key);
			sb.append(font.getAsName(PdfName.BASEFONT));
			PdfArray descendants = font.getAsArray(PdfName.DESCENDANTFONTS);
			// A composite (Type0) font keeps its descriptor on the first descendant font, a simple
			// font on itself.
			PdfDictionary desc = (descendants != null ? descendants.getAsDict(0) : font).getAsDict(PdfName.FONTDESCRIPTOR);
			// FontFile2 holds embedded TrueType data, so entries read e.g. "/IPAMincho;" or
			// ".../XXXXXX+IPAMincho embedded;".
			sb.append(desc.get(PdfName.FONTFILE2) != null ? " embedded;" : ";");
		}
		reader.close();
		return sb.toString();
	}

	/** ppfpfont: Arial(項目 2)に設定のパスのフォントが使われる。全フォントの埋め込みは deembedded(同梱)/embedded */
	@Test
	public void fontSettings() throws Exception {
		assertEquals(10, run(new PrintProforPDF(), "xx\tyy\r\n"));
		// Without the font bundle the Arial field does not get IPA Mincho.
		assertFalse(fonts(), fonts().contains("IPAMincho"));
		String szKey = "jp.co.jbat.pp.pdf.font.";
		// The test needs this system font file to be present.
		String szFont = "/usr/share/fonts/opentype/ipafont-mincho/ipam.ttf";
		assertEquals(10, run(newPrintPro("ppfpfont", szKey + "kind.arial.path", szFont), "xx\tyy\r\n"));
		// The Arial field now uses the font at the set path, not embedded under the bundled
		// setting.
		assertTrue(fonts(), fonts().contains("/IPAMincho;"));
		assertEquals(10, run(newPrintPro("ppfpfont", szKey + "kind.arial.path", szFont, szKey + "embedded", "embedded"), "xx\tyy\r\n"));
		// With embedded, the name gains the tag before '+' that PDF gives subset fonts.
		assertTrue(fonts(), fonts().contains("+IPAMincho embedded;"));
	}

	/**
	 * PDFLog: 0/1/99 は格納フォルダーからの名前、100/101/199 はフルパス。0/100 は製品名を表示、
	 * 99/199 は評価版を表示して各頁に評価版の文字を入れる。1/101 は何も表示しない
	 */
	@Test
	public void pdfLogModes() throws Exception {
		form().write(new File(dir(), "t.def"));
		write(new File(dir(), "d.txt"), "xx\tyy\r\n", "MS932");
		// Kept to restore System.out after each capture.
		PrintStream out = System.out;
		for (int iMode : new int[] { 0, 1, 99, 100, 101, 199 }) {
			// Modes 100 and above take full paths, so both names get the folder as prefix; below
			// 100 they are names within the storage folder.
			String szPrefix = iMode >= 100 ? dir().getPath() + "/" : "";
			PrintProforPDF pp = new PrintProforPDF();
			assertEquals(0, pp.setPDFLog(iMode));
			pp.setDefDatStrage(dir().getPath());
			pp.setDefFileName(szPrefix + "t.def");
			pp.setDataType(4);
			pp.setDataFileName(szPrefix + "d.txt");
			pp.setNumPage(2);
			pp.setPDFFileName(pdf().getPath());
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			// Captures what Execute prints to the console, as UTF-8.
			System.setOut(new PrintStream(buf, true, "UTF-8"));
			try {
				assertEquals(10, pp.Execute());
			} finally {
				// Restored in finally so a failed assertion does not leave System.out redirected.
				System.setOut(out);
			}
			String szOut = buf.toString("UTF-8");
			// 99 and 199 are the evaluation modes.
			boolean blTrial = iMode % 100 == 99;
			// Every mode but 1 and 101 prints the product name.
			assertEquals(szOut, iMode % 100 != 1, szOut.contains("PrintPro for PDF"));
			assertEquals(szOut, blTrial, szOut.contains("evaluation"));
			for (int iPage = 1; iPage <= 2; iPage++) {
				assertTrue(text(iPage), text(iPage).startsWith("xx\nyy"));
				// Both of the 2 copies carry the evaluation mark only in the evaluation modes.
				assertEquals(text(iPage), blTrial, text(iPage).contains("評価版"));
			}
		}
	}
}
