package jp.co.dalvalio.pp.pdf.lib;

/**
 * 円描画の拘束用インターフェースです.<br>
 */
public interface IPDFLibUseCircleData {

}
