package jp.co.dalvalio.pp.pdf.lib;

/**
 * 画像変換用の拘束用インターフェースです.<br>
 */
public interface IPDFLibUseImageData {

}
