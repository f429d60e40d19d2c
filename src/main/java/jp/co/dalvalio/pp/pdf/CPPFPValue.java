package jp.co.dalvalio.pp.pdf;

/**
 * PrintPro for PDF の共通値
 */
public class CPPFPValue {

	/** 対応するデータタイプ(CPPFPRuntimeParams の iDATATYPE_*) */
	public static final int[] iSupportDataType = {
		0, 1, 2, 3, 4,
		100, 110, 111, 115, 116,
		200, 210, 211, 215, 216,
		300, 310, 311, 315, 316 };
}
