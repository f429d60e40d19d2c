/*
 * Adds a hidden, read-only signature field named Sign1 to a PDF. The field holds a
 * PDFVerisignSignature built from a password, a PKCS12 private key, an issuer certificate and a
 * signer certificate. A missing or unreadable certificate gives code 910 for the issuer and 920
 * for the signer; any other failure is printed and reported as 980.
 */
package jp.co.dalvalio.pp.pdf;

import com.brainsellers.pdf.PDF;
import com.brainsellers.pdf.PDFSignatureError;
import com.brainsellers.pdf.document.signature.PDFVerisignSignature;
import com.brainsellers.pdf.form.PDFSignatureField;

import java.security.cert.X509Certificate;

/**************************************************************************** 
		Name    :   CObjectVSign.java
		Note    :   電子署名プログラム
****************************************************************************/
class CObjectVSign extends CObjectJX509
{
	/**
	 * Holds the field from the last successful setVSign call; it stays null until then.
	 */
	protected PDFSignatureField  signfield = null;			// 電子印のフィールド

	//データ処理部    関数名 ： setVSign() 失敗時はCPPFPExceptionを投げる
	void setVSign(PDF pdf, String VSignPass, String VSignPKCS12,  String VSignX509i, 
	      String VSignX509) throws PDFSignatureError, CPPFPException{
		try {
			//pdfに電子署名
	        PDFVerisignSignature signature = new PDFVerisignSignature(VSignPass);
	        signature.setPrivateKey(VSignPKCS12);

	        X509Certificate x509i = super.getJavaCert(VSignX509i);
	        // getJavaCert returns null rather than throwing, so the issuer certificate has to be
	        // checked here.
	        if(x509i == null) throw new CPPFPException(910);
	        signature.setIssuer(x509i);
	        
	        X509Certificate x509 = super.getJavaCert(VSignX509);
	        if(x509 == null) throw new CPPFPException(920);
	        signature.addCertificate(x509);

	        signfield = new PDFSignatureField();

	        signfield.setName( "Sign1" );
	        signfield.setPrint();
	        signfield.setHidden();
	        signfield.readonlyField();
	        signfield.setSignature( signature );
	        // The field sits at the origin with a 1 by 1 rectangle and is hidden, so it does not
	        // show on the page.
	        signfield.setRectangle( 0, 0, 1, 1 );
	        pdf.addField( signfield );
	    } catch(CPPFPException e) {
	    	// The 910 and 920 codes are rethrown as they are, so the generic catch below does not
	    	// replace them with 980.
	    	throw e;
	    }
		catch ( Exception cee ) { cee.printStackTrace(); throw new CPPFPException(980); }
	}
}
