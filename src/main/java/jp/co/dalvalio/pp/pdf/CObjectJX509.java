/*
 * Gives subclasses a helper that reads an X.509 certificate from a file path. The whole file is
 * parsed with the standard CertificateFactory, and the first certificate in it is returned. Any
 * failure, such as a missing file or bad data, is swallowed and null is returned, so callers must
 * check for null.
 */
package jp.co.dalvalio.pp.pdf;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**************************************************************************** 
			Name    :   CObjectJX509.java
							Note    :   JX509Classを呼び出す
****************************************************************************/
abstract class CObjectJX509 {

	//データ処理部    関数名 ： getJavaCert() 戻り値 ： 成功X.509、失敗（NULL）
	protected X509Certificate getJavaCert( String SignX509 )
	{
		//X.509設定する
		try{
			
			FileInputStream		fileStream = new FileInputStream( SignX509 );
			byte buf[] = new byte[ fileStream.available() ];
					 fileStream.read( buf );
					 fileStream.close();
			ByteArrayInputStream  certStream  = new ByteArrayInputStream( buf );
			CertificateFactory certFactory = CertificateFactory.getInstance( "X.509" );
			X509Certificate 	newCert = (X509Certificate)( certFactory.generateCertificate( certStream )) ;
			return newCert;
		} catch ( Exception e ) { return null; }
	}
}
