package jp.co.dalvalio.pp;

/**
 * SOS(スキャン開始)セグメント。画像サイズの取得には使用しないため、内容は読み込まない。
 */
class CPPImageFormatJpegSegSOS{
}
