/*
 * Checks that getFontNameDatV101 maps a font name to a CFontData constant only when the flag for
 * that exact font's path is set: with only the MS P Mincho flag, ＭＳ 明朝 keeps its own name while ＭＳ
 * Ｐ明朝 maps.
 */
package jp.co.dalvalio.pp.pdf.lib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * The font name of a text of the intermediate file: a font of ppfpfont is used only when its own
 * path is set.
 */
public class CSuperTextFontNameTest {

	@Test
	public void msMinchoTakesItsOwnPath() {
		CPPSysMgr sysMgr = new CPPSysMgr();
		sysMgr.init();
		CFontData fontData = new CFontData(sysMgr);
		CSuperText text = new CSuperText(10, sysMgr);
		// The font data must be attached before getFontNameDatV101 reads its flags.
		text.setFontData(fontData);
		fontData.setFontPathOfMSMinchoExistInProperties(true);
		assertEquals(CFontData.FONTNAME_MSMINCHO, text.getFontNameDatV101(18, "ＭＳ 明朝"));
		fontData.setFontPathOfMSMinchoExistInProperties(false);
		fontData.setFontPathOfMSPMinchoExistInProperties(true);
		assertEquals("ＭＳ 明朝", text.getFontNameDatV101(18, "ＭＳ 明朝"));
		assertEquals(CFontData.FONTNAME_MSPMINCHO, text.getFontNameDatV101(20, "ＭＳ Ｐ明朝"));
	}
}
