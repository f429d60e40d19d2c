/*
 * Checks that getPixels reports the width and height of image files. Images of known size are
 * written with ImageIO into a temporary folder, and the returned pair is compared. Unreadable
 * inputs are expected to raise the project's own exceptions.
 */
package jp.co.dalvalio.pp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CPPImageFormatReaderTest {

	@Rule
	public TemporaryFolder m_tmp = new TemporaryFolder();

	/**
	 * The format name serves both as the file extension and as the ImageIO writer name.
	 */
	private String write(String szFormat, int iW, int iH) throws Exception {
		File f = m_tmp.newFile("img." + szFormat);
		ImageIO.write(new BufferedImage(iW, iH, BufferedImage.TYPE_INT_RGB), szFormat, f);
		return f.getPath();
	}

	@Test
	public void jpegWithExifAndComment() throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(301, 258, BufferedImage.TYPE_INT_RGB), "jpg", baos);
		byte[] byaJpg = baos.toByteArray();
		// SOI の直後に APP1(Exif) と COM を差し込む
		byte[] byaIns = {
			(byte) 0xff, (byte) 0xe1, 0, 16, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
			(byte) 0xff, (byte) 0xfe, 0, 6, 'a', 'b', 'c', 'd' };
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The extra segments go right after the first two bytes of the encoded JPEG, so the reader
		// has to step over them to reach the frame that holds 301 by 258.
		out.write(byaJpg, 0, 2);
		out.write(byaIns);
		out.write(byaJpg, 2, byaJpg.length - 2);
		File f = m_tmp.newFile("exif.jpg");
		Files.write(f.toPath(), out.toByteArray());
		assertArrayEquals(new int[] { 301, 258 }, CPPImageFormatReader.getPixels(f.getPath()));
	}

	@Test
	public void gifAndPng() throws Exception {
		assertArrayEquals(new int[] { 300, 200 }, CPPImageFormatReader.getPixels(write("gif", 300, 200)));
		assertArrayEquals(new int[] { 300, 259 }, CPPImageFormatReader.getPixels(write("png", 300, 259)));
	}

	@Test
	public void errors() throws Exception {
		try {
			CPPImageFormatReader.getPixels(new File(m_tmp.getRoot(), "none.jpg").getPath());
			fail();
		} catch (CPPExceptionFileNotFound e) {
		}
		try {
			// ImageIO can write BMP, so the failure here comes from getPixels refusing the format,
			// not from a missing file.
			CPPImageFormatReader.getPixels(write("bmp", 10, 10));
			fail();
		} catch (CPPExceptionFileFormatError e) {
		}
	}
}
