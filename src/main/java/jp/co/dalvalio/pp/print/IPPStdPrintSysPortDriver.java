/*
 * Contract for the sink that takes a printer driver's bytes; it is set up by init with a parameter
 * string, and only connect and disconnect may throw.
 */
package jp.co.dalvalio.pp.print;

/**
 * ポートドライバのインタフェース<br>
 * プリンタドライバが生成したバイト列を出力先（ファイルなど）へ書き出す。戻り値は 1:正常 0:失敗
 */
public interface IPPStdPrintSysPortDriver {
	/**
	 * 初期化
	 * @param szParam ポートパラメータ
	 */
	public int init(String szParam);

	public int connect() throws Exception;

	public int disconnect() throws Exception;

	public int flush();

	public int write(byte[] bya);

	public int write(byte by);
}
