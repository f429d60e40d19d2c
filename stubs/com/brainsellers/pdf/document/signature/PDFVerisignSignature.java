// Stand-in for the com.brainsellers.pdf library (not obtainable): written from the project's callers only.
package com.brainsellers.pdf.document.signature;

import com.brainsellers.pdf.PDFSignatureError;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Signature with a private key from a PKCS12 file, the signer's certificate and its issuer's.
 */
public class PDFVerisignSignature {

	private final String m_szPassword;
	private PrivateKey m_key;
	private X509Certificate m_issuer;
	private final List<X509Certificate> m_certs = new ArrayList<X509Certificate>();

	public PDFVerisignSignature(String szPassword) {
		m_szPassword = szPassword == null ? "" : szPassword;
	}

	/** Reads the private key of the first key entry of the PKCS12 file (the password opens both). */
	public void setPrivateKey(String szPKCS12Path) {
		try {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			FileInputStream in = new FileInputStream(szPKCS12Path);
			try {
				ks.load(in, m_szPassword.toCharArray());
			} finally {
				in.close();
			}
			for (Enumeration<String> e = ks.aliases(); e.hasMoreElements();) {
				String szAlias = e.nextElement();
				if (ks.isKeyEntry(szAlias)) {
					m_key = (PrivateKey) ks.getKey(szAlias, m_szPassword.toCharArray());
					return;
				}
			}
			throw new PDFSignatureError("no private key in " + szPKCS12Path, null);
		} catch (PDFSignatureError pe) {
			throw pe;
		} catch (Exception e) {
			throw new PDFSignatureError("cannot read the private key " + szPKCS12Path, e);
		}
	}

	public void setIssuer(X509Certificate issuer) {
		m_issuer = issuer;
	}

	public void addCertificate(X509Certificate cert) {
		m_certs.add(cert);
	}

	public PrivateKey getPrivateKey() {
		return m_key;
	}

	/** The chain: the added certificates (signer first), then the issuer. */
	public Certificate[] getChain() {
		List<Certificate> chain = new ArrayList<Certificate>(m_certs);
		if (m_issuer != null) chain.add(m_issuer);
		return chain.toArray(new Certificate[chain.size()]);
	}
}
