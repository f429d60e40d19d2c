/*
 * Produces the sample invoice through PrintProforPDF with each of the two PDF libraries and checks
 * the encryption, permissions and digital signature of the result with iText's reader. makeKeys
 * runs once for the class and builds a PKCS12 key store, its exported certificate and a file that
 * is not a certificate, all in a class-wide temporary folder shared by every case. invoice sets up
 * a plain job, and signed adds the signing options on top of it. The sample definition and data
 * are read from the example folder relative to the working directory.
 */
package jp.co.dalvalio.pp.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.FontFactory;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;

/**
 * Encrypted and signed PDFs through PrintProforPDF, on iText (library 1) and on the second library (0).
 */
public class PDFSecurityTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set once by makeKeys and shared by every case: the key store, its certificate, and a file
	 * that cannot be read as a certificate.
	 */
	static File p12, cer, bad;

	/** a self-signed key pair (PKCS12, password "secret") and its certificate, made by keytool */
	@BeforeClass
	public static void makeKeys() throws Exception {
		p12 = new File(tmp.getRoot(), "sign.p12");
		cer = new File(tmp.getRoot(), "sign.cer");
		// keytool is taken from the running Java home.
		String keytool = System.getProperty("java.home") + "/bin/keytool";
		run(keytool, "-genkeypair", "-alias", "sign", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=PDFSecurityTest",
				"-validity", "365", "-storetype", "PKCS12", "-keystore", p12.getPath(), "-storepass", "secret", "-keypass", "secret");
		run(keytool, "-exportcert", "-alias", "sign", "-keystore", p12.getPath(), "-storepass", "secret", "-file", cer.getPath());
		bad = tmp.newFile("bad.cer");
		FileOutputStream out = new FileOutputStream(bad);
		out.write("not a certificate".getBytes());
		out.close();
		// the form's font known to iText, as the font settings register it: no font warning (1000)
		FontFactory.register(new File(PDFSecurityTest.class.getResource("font/ipag.ttf").toURI()).getPath(), "ＭＳ ゴシック");
	}

	private static void run(String... cmd) throws Exception {
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		// Reading all output before waitFor keeps the child from blocking on a full pipe, and
		// stderr is merged into the same stream.
		p.getInputStream().readAllBytes();
		// A non-zero exit fails the class setup and so every case.
		assertEquals(0, p.waitFor());
	}

	/** the sample invoice as a file named szName, drawn by library bLib */
	private PrintProforPDF invoice(byte bLib, String szName) {
		PrintProforPDF pp = new PrintProforPDF();
		pp.setPDFLib(bLib);
		// The example files are found relative to the working directory.
		pp.setDefFileName(new File("example/invoice.def").getAbsolutePath());
		pp.setDataFileName(new File("example/invoice.csv").getAbsolutePath());
		pp.setDataType(CPPFPRuntimeParams.iDATATYPE_SJIS_CSV_TITLE);
		pp.setPDFLog(CPPFPRuntimeParams.iPDFLOG_FULLPATH_OFF);
		pp.setDefDatStrage(tmp.getRoot().getPath() + File.separator);
		pp.setOutputStyle(CPPFPRuntimeParams.bOUTPUTSTYLE_FILE);
		pp.setPDFFileName(new File(tmp.getRoot(), szName).getPath());
		return pp;
	}

	private PrintProforPDF signed(byte bLib, String szName, String szPassword, File p12File, File x509i, File x509) {
		PrintProforPDF pp = invoice(bLib, szName);
		pp.setVSign(CPPFPRuntimeParams.bVSIGN_YES);
		pp.setVSignPassword(szPassword);
		pp.setVSignPKCS12FileName(p12File.getPath());
		pp.setVSignX509iFileName(x509i.getPath());
		pp.setVSignX509FileName(x509.getPath());
		return pp;
	}

	@Test
	public void encryptedPDFOpensWithTheUserPasswordAndKeepsItsPermissions() throws Exception {
		for (byte bLib = 0; bLib <= 1; bLib++) {
			String szName = "enc" + bLib + ".pdf";
			PrintProforPDF pp = invoice(bLib, szName);
			pp.setEncryptionLV((byte) 2);
			pp.setOwnerPassword("owner");
			pp.setUserPassword("user");
			pp.setPrintPermission(CPPFPRuntimeParams.bPRINT_PERMISIION);
			pp.setChangePermission(CPPFPRuntimeParams.bCHANGE_NOPERMISIION);
			pp.setCopyPermission(CPPFPRuntimeParams.bCOPY_NOPERMISIION);
			int iRet = pp.Execute();
			assertEquals("library " + bLib + ": " + pp.getReturnMessage(), 10, iRet);

			String szPath = new File(tmp.getRoot(), szName).getPath();
			try {
				// Without a password iText must throw BadPasswordException; any other exception
				// fails the case.
				new PdfReader(szPath);
				fail("library " + bLib + ": opened without a password");
			} catch (BadPasswordException e) {
			}
			PdfReader reader = new PdfReader(szPath, "user".getBytes());
			int iPerm = reader.getPermissions();
			// Only the bits for the permissions that were set are compared: 0x4 print and 0x800
			// high-quality print set, 0x8 modify and 0x10 copy cleared, and 0x20 annotations left
			// set.
			assertEquals("library " + bLib, 0x804 | 0x20, iPerm & (0x804 | 0x8 | 0x10 | 0x20));
			assertTrue(reader.getNumberOfPages() > 0);
		}
	}

	/** signed and encrypted, to a file and to a stream: the signature verifies, the PDF opens only with a password */
	@Test
	public void signedPDFVerifies() throws Exception {
		for (int i = 0; i < 4; i++) {
			// i runs 0..3, alternating library 0 and 1, with output style 0 (file) for i < 2 and 1
			// (stream) after that.
			byte bLib = (byte) (i % 2), bStyle = (byte) (i / 2);
			String szName = "sign" + i + ".pdf";
			// cer is passed both as the issuer file and as the certificate file.
			PrintProforPDF pp = signed(bLib, szName, "secret", p12, cer, cer);
			pp.setEncryptionLV((byte) 1);
			pp.setOwnerPassword("owner");
			pp.setUserPassword("user");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			pp.setOutputStyle(bStyle);
			pp.setByteArrayOutputStream(baos);
			int iRet = pp.Execute();
			// The normal return is 10 for a file and 11 for a stream, hence 10 + bStyle.
			assertEquals("library " + bLib + ": " + pp.getReturnMessage(), 10 + bStyle, iRet);

			// Style 0 is read back from the file on disk, style 1 from the byte stream.
			byte[] byPDF = bStyle == 0 ? Files.readAllBytes(new File(tmp.getRoot(), szName).toPath()) : baos.toByteArray();
			PdfReader reader = new PdfReader(byPDF, "user".getBytes());
			assertTrue(reader.isEncrypted());
			AcroFields af = reader.getAcroFields();
			assertEquals("library " + bLib, 1, af.getSignatureNames().size());
			String szField = (String) af.getSignatureNames().get(0);
			// The signature must cover every byte of the file, so nothing was added after signing.
			assertTrue("library " + bLib, af.signatureCoversWholeDocument(szField));
			assertTrue("library " + bLib, af.verifySignature(szField).verify());
		}
	}

	@Test
	public void signatureErrorsGiveTheirCodes() throws Exception {
		File none = new File(tmp.getRoot(), "none.p12");
		for (byte bLib = 0; bLib <= 1; bLib++) {
			// A missing key store file gives 900 on both libraries.
			assertEquals(900, signed(bLib, "e1.pdf", "secret", none, cer, cer).Execute());
		}
		// A wrong key store password gives 985 on iText and 980 on library 0.
		assertEquals(985, signed((byte) 1, "e2.pdf", "wrong", p12, cer, cer).Execute());
		assertEquals(980, signed((byte) 0, "e2.pdf", "wrong", p12, cer, cer).Execute());
		// the certificate files are read by the second library only
		assertEquals(910, signed((byte) 0, "e3.pdf", "secret", p12, bad, cer).Execute());
		assertEquals(920, signed((byte) 0, "e3.pdf", "secret", p12, cer, bad).Execute());
	}
}
