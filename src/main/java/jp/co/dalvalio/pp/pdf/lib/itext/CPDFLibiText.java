/*
 * Renders drawing records (text, lines, rectangles, ellipses, images) into a PDF with iText and
 * can digitally sign the result. createPDFFile or createPDFStream sets up the shared buffered
 * sink. createiTextDocument then binds a Document and PdfWriter to that sink and fetches the
 * canvas pcb. Each drowDatFile* method turns one record into coordinates through a helper
 * calculator and paints it on pcb inside saveState/restoreState, so pen, dash, scaling and spacing
 * stay local to that record. Failures are recorded with setErrContents codes and returned as
 * false. setDigitalSignForiText reopens the finished PDF from disk or from the parameters' byte
 * stream.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSignatureAppearance;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;

import jp.co.dalvalio.pp.pdf.CPPFPException;
import jp.co.dalvalio.pp.pdf.CPPFPRuntimeParams;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.lib.CPDFLib;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataCircle;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataImage;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataLine;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataRect;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataText;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV101DataText;

public class CPDFLibiText extends CPDFLib
{
	private String m_szPDFFileName = null;



	/**
	 * Built by createiTextDocument; setPagesize and changePage dereference it without a null
	 * check, so that call must come first.
	 */
	private Document m_pdfdoc = null;

	/**
	 * Writer bound to m_pdfdoc and m_pdffilebos; encryption, PDF version and viewer settings are
	 * applied to it, and it supplies pcb.
	 */
	private PdfWriter m_pdfwriter = null;

	/**
	 * Direct-content canvas shared by every drawing method; set once the document opens, and
	 * fetched again from m_pdfwriter by drawing methods that find it null.
	 */
	private PdfContentByte pcb = null;

	private FileOutputStream m_pdffileos = null;

	/**
	 * Buffered sink that PdfWriter writes into. It is created only when null, so the first of
	 * createPDFFile or createPDFStream to run decides where the PDF goes and later calls keep that
	 * target; createiTextDocument fails with code 10001 while it is null.
	 */
	private BufferedOutputStream m_pdffilebos = null;


			
	public long lCreateData = 0;
	public long lWritePDF =0;
	
	public CPDFLibiText(
			CPPSysMgr ppSysMgr
			)
	{
		super(
				(byte)2
				,ppSysMgr
				);
	}

	/**
	 * Registers the font directory and each configured named font with iText's FontFactory so that
	 * later font lookups by name resolve. Each registration sits in its own try block, so one bad
	 * path does not stop the rest. Each failure records its own code (231099 for the directory,
	 * 231000 to 231011 for the named fonts in the order below) and makes the result false, while
	 * the remaining fonts are still attempted.
	 */
	public boolean registFont()
	{
		String szFontDir = null;
		File fontdir = null;
		boolean blFlg = true;
		
		try {
			szFontDir = getPPSysMgr().getFontData().getM_szFontDirectory();
			// A null directory setting or a directory that does not exist is skipped without an
			// error code and without affecting the result.
			if(szFontDir != null) {
				fontdir = new File(szFontDir);
				if(fontdir.exists()){
					FontFactory.registerDirectory(szFontDir);
				}
			}
		}catch(Exception e){
			setErrContents(
					231099
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}
		
		try {
			// A named font is registered only when its path is set and the font data reports the
			// path as present in the properties; otherwise it is skipped silently.
			if((getPPSysMgr().getFontData().getFontFilePathOfArial() != null) && (getPPSysMgr().getFontData().isFontPathOfArialExistInProperties())){
				FontFactory.register(getPPSysMgr().getFontData().getFontFilePathOfArial()
						,getPPSysMgr().getFontData().getM_szFontName_Arial());
			}
		}catch(Exception e){
			setErrContents(
					231000
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}
		
		try {
			if((getPPSysMgr().getFontData().getM_szPath_CourierNew() != null) && (getPPSysMgr().getFontData().isFontPathOfCourierNewExistInProperties())){
				FontFactory.register(getPPSysMgr().getFontData().getM_szPath_CourierNew()
						,getPPSysMgr().getFontData().getM_szFontName_CourierNew());
			}
		}catch(Exception e){
			setErrContents(
					231001
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}
	
		try {
			if((getPPSysMgr().getFontData().getM_szPath_Symbol() != null) && (getPPSysMgr().getFontData().isFontPathOfSymbolExistInProperties())){
				FontFactory.register(getPPSysMgr().getFontData().getM_szPath_Symbol()
						,getPPSysMgr().getFontData().getM_szFontName_Symbol());
			}
		}catch(Exception e){
			setErrContents(
					231002
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}
		
		try {
			if((getPPSysMgr().getFontData().getM_szPath_TimesNewRoman() != null) && (getPPSysMgr().getFontData().isFontPathOfTimesNewRomanExistInProperties())){
				FontFactory.register(getPPSysMgr().getFontData().getM_szPath_TimesNewRoman()
						,getPPSysMgr().getFontData().getM_szFontName_TimesNewRoman());
			}
		}catch(Exception e){
			setErrContents(
					231003
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}
		
		try {
			if((getPPSysMgr().getFontData().getM_szPath_MSGothic() != null) && (getPPSysMgr().getFontData().isFontPathOfMSGothicExistInProperties())){
				FontFactory.register(getPPSysMgr().getFontData().getM_szPath_MSGothic()
						,getPPSysMgr().getFontData().getM_szFontName_MSGothic());
			}
		}catch(Exception e){
			setErrContents(
					231004
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}
		
		try {
			if((getPPSysMgr().getFontData().getM_szPath_MSPGothic() != null) && (getPPSysMgr().getFontData().isFontPathOfMSPGothicExistInProperties())){
				FontFactory.register(getPPSysMgr().getFontData().getM_szPath_MSPGothic()
						,getPPSysMgr().getFontData().getM_szFontName_MSPGothic());
			}
		}catch(Exception e){
			setErrContents(
					231005
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}
		
		try {
			if((getPPSysMgr().getFontData().getM_szPath_MSMincho() != null) && (getPPSysMgr().getFontData().isFontPathOfMSMinchoExistInProperties())){
				FontFactory.register(getPPSysMgr().getFontData().getM_szPath_MSMincho()
						,getPPSysMgr().getFontData().getM_szFontName_MSMincho());
			}
		}catch(Exception e){
			setErrContents(
					231006
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}
		
		try {
			if((getPPSysMgr().getFontData().getM_szPath_MSPMincho() != null) && (getPPSysMgr().getFontData().isFontPathOfMSPMinchoExistInProperties())){
				FontFactory.register(getPPSysMgr().getFontData().getM_szPath_MSPMincho()
						,getPPSysMgr().getFontData().getM_szFontName_MSPMincho());
			}
		}catch(Exception e){
			setErrContents(
					231007
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}
		
		try {
			if((getPPSysMgr().getFontData().getM_szPath_VMSGothic() != null) && (getPPSysMgr().getFontData().isFontPathOfVMSGothicExistInProperties())){
				FontFactory.register(getPPSysMgr().getFontData().getM_szPath_VMSGothic()
						,getPPSysMgr().getFontData().getM_szFontName_VMSGothic());
			}
		}catch(Exception e){
			setErrContents(
					231008
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}
		
		try {
			if((getPPSysMgr().getFontData().getM_szPath_VMSMincho() != null) && (getPPSysMgr().getFontData().isFontPathOfVMSMinchoExistInProperties())){
				FontFactory.register(getPPSysMgr().getFontData().getM_szPath_VMSMincho()
						,getPPSysMgr().getFontData().getM_szFontName_VMSMincho());
			}
		}catch(Exception e){
			setErrContents(
					231009
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}
		
		try {
			if((getPPSysMgr().getFontData().getM_szPath_JBCCOCRB() != null) && (getPPSysMgr().getFontData().isFontPathOfJBCCOCRBExistInProperties())){
				FontFactory.register(getPPSysMgr().getFontData().getM_szPath_JBCCOCRB()
						,getPPSysMgr().getFontData().getM_szFontName_JBCCOCRB());
			}
		}catch(Exception e){
			setErrContents(
					231010
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}
		
		try {
			if((getPPSysMgr().getFontData().getM_szPath_Gaiji1() != null) && (getPPSysMgr().getFontData().isFontPathOfGaiji1ExistInProperties())){
				FontFactory.register(getPPSysMgr().getFontData().getM_szPath_Gaiji1()
						,getPPSysMgr().getFontData().getM_szFontName_Gaiji1());
			}
		}catch(Exception e){
			setErrContents(
					231011
					,e
					,new String[] {
							getClass().getName()
							,"registFont"
							}
					);
			blFlg = false;
		}

		return blFlg;
	}

	/**
	 * Opens the output file and prepares the buffered sink that createiTextDocument needs; returns
	 * false with code 9055 when the file cannot be opened or created.
	 */
	public boolean createPDFFile(String szPDFFileName)
	{
		this.m_szPDFFileName = szPDFFileName;

		try {

			// FileOutputStream creates or truncates the file at once, so an existing file at this
			// path is emptied before any page is written.
			m_pdffileos = new FileOutputStream(m_szPDFFileName);
			if(m_pdffilebos == null){
				// The 5 MB buffer (5*1024*1024 bytes) collects output before it reaches the file;
				// it is built only when no sink exists yet, so on a later call the new
				// FileOutputStream is not wrapped.
				m_pdffilebos = new BufferedOutputStream(m_pdffileos,5*1024*1024);
			}

		} catch (FileNotFoundException e) {

			setErrContents(
						9055
						,e
						,new String[] {
												getClass().getName()
												,"createPDFFile"
												}
						);
			return false;
		}finally{
			// PDFFileClose closes only a document already held in m_pdfdoc; before
			// createiTextDocument has run that field is null and the call does nothing.
			PDFFileClose();
		}
		return true;
	}

	/**
	 * In-memory counterpart of createPDFFile: the PDF bytes end up in the caller's
	 * ByteArrayOutputStream, which setDigitalSignForiText can later read back through the runtime
	 * parameters. A null stream returns false without recording an error.
	 */
	public boolean createPDFStream(ByteArrayOutputStream baos)
	{
		if(baos == null) return false;
		try {

			if(m_pdffilebos == null){
				// Uses the default BufferedOutputStream buffer size, unlike the 5 MB buffer used
				// for files.
				m_pdffilebos = new BufferedOutputStream(baos);
			}

		} catch (Exception e) {

			setErrContents(
						9055
						,e
						,new String[] {
												getClass().getName()
												,"createPDFFile"
												}
						);
			return false;
		}finally{
			PDFFileClose();
		}
		return true;
	}

	/**
	 * Changes the page size on the open document, with both values cast to float; a false from
	 * Document.setPageSize is recorded as 10015. Requires createiTextDocument to have run.
	 */
	public boolean setPagesize(double dPageSizeX,double dPageSizeY)
	{
		logout(
				"[parameter] dPageSizeX = "+dPageSizeX
				,(byte)5
				,new String[]{
						getClass().getName()
						,"setPagesize"
						}
				);
		logout(
				"[parameter] dPageSizeY = "+dPageSizeY
				,(byte)5
				,new String[]{
						getClass().getName()
						,"setPagesize"
						}
				);

		if(!m_pdfdoc.setPageSize(new Rectangle((float)dPageSizeX,(float)dPageSizeY))){
			setErrContents(
					10015
					,new String[] {
							getClass().getName()
							,"setPagesize"
							}
					);
			return false;
		}

		return true;
	}

	/**
	 * Builds the iText Document at the given size, binds a PdfWriter to the sink, fills in the
	 * metadata, applies the PDF version and encryption, then opens the document and takes the
	 * canvas. Encryption has to be set before open, because iText accepts encryption settings only
	 * on a document that is not yet open.
	 */
	public boolean createiTextDocument(CPPFPRuntimeParams CPara,double dPageSizeX,double dPageSizeY)
	{
		logout(
				"[parameter] dPageSizeX = "+dPageSizeX
				,(byte)5
				,new String[]{
						getClass().getName()
						,"createiTextDocument"
						}
				);
		logout(
				"[parameter] dPageSizeY = "+dPageSizeY
				,(byte)5
				,new String[]{
						getClass().getName()
						,"createiTextDocument"
						}
				);

		try {
			m_pdfdoc = new Document(new Rectangle((float)dPageSizeX,(float)dPageSizeY));
			// m_pdfdoc has just been created, so in practice only a missing sink triggers code
			// 10001 here; createPDFFile or createPDFStream must run first.
			if(m_pdfdoc == null || m_pdffilebos == null){

				setErrContents(
						10001
						,new String[] {
								getClass().getName()
								,"createiTextDocument"
								}
						);
				return false;
			}

			m_pdfwriter = PdfWriter.getInstance(m_pdfdoc, m_pdffilebos);

			// A null or empty title both fall back to "PrintPro 2.0 PDF".
			if(CPara.getM_szPDFFileTitle() == null){
				m_pdfdoc.addTitle("PrintPro 2.0 PDF");
			}else{
				if(CPara.getM_szPDFFileTitle().equals("")){
					m_pdfdoc.addTitle("PrintPro 2.0 PDF");
				}else{
					m_pdfdoc.addTitle(CPara.getM_szPDFFileTitle());
				}
			}

			// Only a null author gets the default; an empty author string is written as empty.
			if(CPara.getM_szPDFFileAuthor() == null){
				m_pdfdoc.addAuthor("PrintPro 2.0 PDF");
			}else{
				m_pdfdoc.addAuthor(CPara.getM_szPDFFileAuthor());
			}

			// A null subject is written as an empty string.
			if(CPara.getM_szPDFFileSubTitle() == null){
				m_pdfdoc.addSubject("");
			}else{
				m_pdfdoc.addSubject(CPara.getM_szPDFFileSubTitle());
			}


			m_pdfwriter.setPdfVersion(getPPSysMgr().getiTextPDFVersion());

			setPDFEncryption(CPara);

			m_pdfdoc.open();
			// pcb is taken only after open; from here on every drawing method paints on this same
			// canvas.
			pcb = m_pdfwriter.getDirectContent();
			pcb.stroke();

		} catch (DocumentException e) {
			setErrContents(
					10000
					,e
					,new String[] {
							getClass().getName()
							,"createiTextDocument"
							}
					);
			return false;
		}

		return true;
	}

	/**
	 * Derives the encryption settings from the runtime parameters and applies them when any of
	 * them asks for protection. Encryption is turned on by level 1 or 2, by a non-empty owner or
	 * user password, or by any restricted permission. Level 1 is passed to setEncryption as type 0
	 * and level 2 as type 1. Returns false without an error code when there is no writer or when
	 * setEncryption throws.
	 */
	private boolean setPDFEncryption(CPPFPRuntimeParams CPara)
	{
		if(m_pdfwriter == null)
		{
			return false;
		}
		// The mask uses the PDF standard's access flags: 0x804 allows printing including high
		// quality, 0x8 modifying contents, 0x10 copying, and 0x20 annotations, which is always
		// granted below.
		int permission = 0;

		boolean blEncryptFlg	= false;
		int iEncryptionLv		= 0;

		if(CPara.getM_bEncryptionLV() == 1) {
			iEncryptionLv			= 0;
			blEncryptFlg			= true;
		}else if(CPara.getM_bEncryptionLV() == 2) {
			iEncryptionLv			= 1;
			blEncryptFlg			= true;
		}

		// Passwords default to empty strings, so the getBytes calls below never see null.
		String szOwnerPass = "";
		if(CPara.getM_szOwnerPassword() != null) {
			szOwnerPass = CPara.getM_szOwnerPassword();
			// A password given while the level is 0 raises the caller's parameter object to level
			// 1, and that change remains after this call; iEncryptionLv stays 0. For example,
			// level 0 with owner password "abc" ends with level 1, encryption on and type 0.
			if(CPara.getM_bEncryptionLV() == 0) {
				if(szOwnerPass != null && !szOwnerPass.equals("")) {
					CPara.setM_bEncryptionLV((byte)1);
					blEncryptFlg	= true;

				}
			}
		}

		String szUserPass = "";
		if(CPara.getM_szUserPassword() != null) {
			szUserPass = CPara.getM_szUserPassword();
			// Same promotion for the user password; if the owner password has already raised the
			// level to 1, this test is false, but encryption is already on.
			if(CPara.getM_bEncryptionLV() == 0) {
				if(szUserPass != null && !szUserPass.equals("")) {
					CPara.setM_bEncryptionLV((byte)1);
					blEncryptFlg	= true;
				}
			}
		}

		// A value of 0 grants the permission; anything else restricts it and forces encryption
		if(CPara.getM_bPrintPermission() == 0) {
			permission |= 0x804;
		}else{
			blEncryptFlg = true;
		}

		if(CPara.getM_bChangePermission() == 0) {
			permission |= 0x8;
		}else{
			blEncryptFlg = true;
		}

	    if(CPara.getM_bCopyPermission() == 0) {
		    permission |= 0x10;
	    }else{
	    	blEncryptFlg = true;
	    }

	    // Example: print allowed (0), change restricted (1), copy allowed (0) gives
	    // 0x804|0x10|0x20 = 0x834. The change restriction alone forces encryption, even with no
	    // password and level 0.
	    permission |= 0x20;

	    try{

			if(blEncryptFlg) {
				// Passwords are turned into bytes with the platform default charset.
				m_pdfwriter.setEncryption(
			        szUserPass.getBytes(),
				   	szOwnerPass.getBytes(),
				    permission,
				    iEncryptionLv);
			}

			return true;

		}catch(DocumentException e){

			// This failure is printed only, not recorded with setErrContents.
			e.printStackTrace();
			return false;

		}
	}

	/**
	 * Applies a fixed viewer-preference mask to the writer; needs createiTextDocument first,
	 * otherwise records 10005 and returns false.
	 */
	public boolean setViewerSetting()
	{
		if(m_pdfwriter == null){

			setErrContents(
					10005
					,new String[] {
							getClass().getName()
							,"setViewerSetting"
							}
					);
			return false;

		}

		m_pdfwriter.setViewerPreferences(32769);

		return true;
	}

	/**
	 * Starts a new page on the open document; a false from Document.newPage is recorded as 10010.
	 * m_pdfdoc is used without a null check.
	 */
	public boolean changePage()
	{
		if(!m_pdfdoc.newPage()){

			setErrContents(
					10010
					,new String[] {
							getClass().getName()
							,"changePage"
							}
					);
			return false;

		}
		return true;
	}

	/**
	 * Closing the Document makes the writer finish the PDF into the sink. Any exception is
	 * recorded without a code and swallowed, so callers get no return signal. Also runs from the
	 * finally blocks of createPDFFile and createPDFStream.
	 */
	public void PDFFileClose()
	{

		try{
			if(m_pdfdoc != null)
				m_pdfdoc.close();
		}catch(Exception e){
			setErrContents(
					e
					,new String[] {
							getClass().getName()
							,"PDFFileClose"
							}
					);
		}
	}

	/**
	 * Draws one version 1.00 text record. CCreateiTextTextData computes per-character positions,
	 * fonts and decoration lines; the characters are drawn inside a saved graphics state, then
	 * underlines and strike-outs are drawn after it is restored. Codes: 11000 null record, 11001
	 * failed parse flag, 99997 calculation failure or any exception, 99998 drawing failure.
	 */
	public boolean drowDatFileV100TextData(
			CDatFileV100DataText datFileTextDat
			,int iPageSizeX
			,int iPageSizeY
			) throws CPPFPException
	{
		// True while saveState has run without its matching restoreState, so the finally block
		// restores exactly once on early returns and exceptions and the record's scaling and
		// spacing do not carry into later drawing.
		boolean blSaved = false;

		try{

			if(datFileTextDat == null){

				setErrContents(
						11000
						,new String[] {
								getClass().getName()
								,"drowDatFileV100TextData"
								}
						);
				return false;

			}

			if(!datFileTextDat.getSccessFlg()){

				setErrContents(
						11001
						,new String[] {
								getClass().getName()
								,"drowDatFileV100TextData"
								}
						);
				return false;

			}

			// Empty text counts as success: nothing is drawn and no decoration lines are produced.
			if(datFileTextDat.getTextString() == null
					|| datFileTextDat.getTextString().length() <= 0)
			{
				return true;
			}

			if(pcb == null){
				pcb = m_pdfwriter.getDirectContent();
			}
			pcb.saveState();

			blSaved = true;
			CCreateiTextTextData textData = new CCreateiTextTextData(
											getPPSysMgr()
											);
	
			textData.setFontData(getPPSysMgr().getFontData()
					);

			if(!textData.calcDatFileV100Text(datFileTextDat,iPageSizeX,iPageSizeY))
			{

				setErrContents(
						99997
						,new String[] {
								getClass().getName()
								,"drowDatFileV100TextData"
								}
						);
				return false;
			}

			// drowText throws CPPFPException instead of returning false on drawing errors; that
			// exception reaches the catch below, which records 99997 after the 99998 that drowText
			// already recorded.
			if(!drowText(textData)){
				setErrContents(
						99998
						,new String[] {
								getClass().getName()
								,"drowDatFileV100TextData"
								}
						);
				return false;
			}
			pcb.restoreState();
			// Cleared right after the explicit restore so that the finally block does not restore
			// a second time; drowLine then does its own save and restore.
			blSaved = false;

			if(textData.getUnderLine() != null){
				for(int i=0;i<textData.getUnderLine().length;i++){
					// drowLine's result is ignored; one failed line neither stops the others nor
					// changes this method's result.
					drowLine(textData.getUnderLine()[i]);
				}
			}

			if(textData.getStrikeOutLine() != null){
				for(int i=0;i<textData.getStrikeOutLine().length;i++){
					drowLine(textData.getStrikeOutLine()[i]);
				}
			}

		}catch(Exception e){
			setErrContents(
					99997
					,e
					,new String[] {
							getClass().getName()
							,"drowDatFileV100TextData"
							}
					);
			return false;
		}finally{
			if(blSaved){
				pcb.restoreState();
			}
		}

		return true;
	}

	/**
	 * Draws text one character at a time. Each entry from getWordData becomes its own Chunk with
	 * its own baseline point, angle, skew and width scale, so placement comes entirely from the
	 * calculator. A null textData or word array records 11006 or 11005 and returns false; any
	 * exception records 99998 and is rethrown as CPPFPException.
	 */
	private boolean drowText(CCreateiTextTextData textData) throws Exception
	{
		
		try {

			if(textData == null){

				setErrContents(
						11006
						,new String[] {
								getClass().getName()
								,"drowText"
								}
						);
				return false;

			}

			CTextDataOfOneWord[] WordData = null;
			WordData = textData.getWordData();
			if(WordData == null){

				setErrContents(
						11005
						,new String[] {
								getClass().getName()
								,"drowText"
								}
						);

				return false;
			}

			for(int i=0;i<WordData.length;i++){
			
				Chunk OneWord	= null;
				char cOneWord	= WordData[i].getM_cWord();
				int iWordCode	= cOneWord;
				
				// Private Use Area characters are drawn with the gaiji font
				if(0xE000 <= iWordCode && iWordCode <= 0xF8FF){
				
					// For example, U+E000 and U+F8FF are drawn with getGaiji1Font, while U+4E00
					// falls to the else branch and uses getFont.
					OneWord = new Chunk(
							WordData[i].getM_cWord()
							,textData.getGaiji1Font()
							);
				}else{
					OneWord = new Chunk(
							WordData[i].getM_cWord()
							,textData.getFont()
							);
				}

				// The X and Y inclinations are passed to Chunk.setSkew, which slants the glyph.
				OneWord.setSkew(
						((float)WordData[i].getM_dFontInclinationX())
						,((float)WordData[i].getM_dFontInclinationY())
						);

				// Alignment 0 and run direction 0 place the chunk left-aligned at the baseline
				// point in iText's default direction. drowWord's result is ignored, so a failed
				// character is skipped and the loop goes on.
				drowWord(
						0
						,OneWord
						,WordData[i].getm_dBaseLineX()
						,WordData[i].getm_dBaseLineY()
						,WordData[i].getiAngle()
						,0
						,WordData[i].getm_dCharWidth()
						);
			}
			

		}catch(Exception e){
			setErrContents(
					99998
					,e
					,new String[] {
							getClass().getName()
							,"drowText"
							}
					);
			throw new CPPFPException(
					99998
					,"PDF file AN unexpexted error has occurred "
						+ "while the output text file."
					,e);
		}

		return true;
	}
	
	
	/**
	 * Variant for CCreateiTextTextData2. Each entry carries a whole string buffer with its own
	 * font rather than a single char, and the text's character spacing is applied to every entry.
	 * Null inputs return false with 11006 or 11005, recorded under the name drowText; an empty
	 * list succeeds with nothing drawn.
	 */
	private boolean drowText2(CCreateiTextTextData2 textData) throws Exception
	{
		if(textData == null){

			setErrContents(
					11006
					,new String[] {
							getClass().getName()
							,"drowText"
							}
					);
			return false;

		}

		if(textData.getWordDatas() == null){

			setErrContents(
					11005
					,new String[] {
							getClass().getName()
							,"drowText"
							}
					);

			return false;
		}
		
		if(textData.getWordDatas().size() <= 0){
			return true;
		}
		
		try {
			
			CTextDataOfOneWord2 oneData = null;
			Chunk OneWord	= null;
			Font font = null;
			StringBuffer szWord = null;
	
			for(int i=0;i<textData.getWordDatas().size();i++){
			
				oneData = textData.getOneData(i);
				
				font = oneData.getM_font();
				szWord = oneData.getM_szWordBuffer();
					
				// Entries whose buffer is null are skipped silently.
				if(szWord != null){
					OneWord = new Chunk(
							new String(szWord)
							,font
							);
	
					OneWord.setSkew(
							((float)oneData.getM_dFontInclinationX())
							,((float)oneData.getM_dFontInclinationY())
							);

					drowWord(
							0
							,OneWord
							,oneData.getm_dBaseLineX()
							,oneData.getm_dBaseLineY()
							,oneData.getm_iAngle()
							,0
							,oneData.getM_dCharWidthProportion()
							,textData.getdCharSpace()
							);
					
				}
			}

		}catch(Exception e){
			e.printStackTrace();
			setErrContents(
					99998
					,e
					,new String[] {
							getClass().getName()
							,"drowText"
							}
					);
			throw new CPPFPException(
					99998
					,"PDF file AN unexpexted error has occurred "
						+ "while the output text file."
					,e);
		}

		return true;
	}

	/**
	 * Shows one chunk on pcb at an absolute point and angle through ColumnText.showTextAligned,
	 * after setting the canvas's horizontal scaling from dCharWide. The scaling is a text-state
	 * setting that stays on pcb after this call, which is why callers wrap drawing in
	 * saveState/restoreState. Exceptions are recorded and reported as false.
	 */
	private boolean drowWord(
						int iAlign
						,Chunk OneWord
						,double dBaseLineX
						,double dBaseLineY
						,double dAngle
						,int iDirection
						,double dCharWide
						)
	{
		logout(
				"出力直前"
					+" iAlign : " + iAlign
					+",  文字 : " + OneWord.getContent()
					+",  フォントサイズ : " + OneWord.getFont().getSize()
					+",  dBaseLineX : " + dBaseLineX
					+",  dBaseLineY : " + dBaseLineY
					+",  dAngle : " + dAngle
					+",  iDirection : " + iDirection
					+",  fCharWide : " + dCharWide
				,(byte)5
				,new String[]{
						getClass().getName()
						,"drowWord"
						}
				);
		
		try{
			// PDF horizontal scaling is a percentage: 100 keeps glyphs at their natural width and
			// 50 draws them half as wide.
			pcb.setHorizontalScaling((float)dCharWide);

			ColumnText.showTextAligned(
									pcb,
									iAlign	,
									new Phrase( OneWord),
									(float)dBaseLineX,
									(float)dBaseLineY,
									(float)dAngle,
									iDirection
									,0
									);

		}catch(Exception e){

			setErrContents(
						e
						,new String[] {
								getClass().getName()
								,"drowWord"
								}
						);
			return false;
		}

		return true;
	}
	
	/**
	 * Same as the overload above, but it also sets character spacing, the extra space added after
	 * each glyph. This overload sets spacing and the other does not, so a spacing set here stays
	 * on pcb until the caller's restoreState.
	 */
	private boolean drowWord(
						int iAlign
						,Chunk OneWord
						,double dBaseLineX
						,double dBaseLineY
						,double dAngle
						,int iDirection
						,double dCharWide
						,double dCharSpace
						)
	{
		logout(
				"出力直前"
					+" iAlign : " + iAlign
					+",  文字 : " + OneWord.getContent()
					+",  フォントサイズ : " + OneWord.getFont().getSize()
					+",  dBaseLineX : " + dBaseLineX
					+",  dBaseLineY : " + dBaseLineY
					+",  dAngle : " + dAngle
					+",  iDirection : " + iDirection
					+",  fCharWide : " + dCharWide
				,(byte)5
				,new String[]{
						getClass().getName()
						,"drowWord"
						}
				);
		
		try {
			
			pcb.setHorizontalScaling((float)dCharWide);
			pcb.setCharacterSpacing((float)dCharSpace);
			
			ColumnText.showTextAligned(
										pcb,
										iAlign	,
										new Phrase(OneWord),
										(float)dBaseLineX,
										(float)dBaseLineY,
										(float)dAngle,
										iDirection
										,0
										);
			
		}catch(Exception e){
			e.printStackTrace();
			setErrContents(
						e
						,new String[] {
								getClass().getName()
								,"drowWord"
								}
						);
			return false;
		}
		
		return true;
	}

	/**
	 * Draws one version 1.00 line record, possibly dashed and with arrow heads at either end, from
	 * coordinates that CCreateiTextLineData computes for the page size. A null record and a failed
	 * parse flag both record 11001. A calculation failure returns false without a code of its own
	 * here. Line style 0 means nothing to draw and returns true.
	 */
	public boolean drowDatFileV100LineData(
									CDatFileV100DataLine datline
									,int iPageSizeX
									,int iPageSizeY
									) throws CPPFPException
	{
		if(datline == null){

			setErrContents(
					11001
					,new String[] {
							getClass().getName()
							,"drowDatFileV100LineData"
							}
					);
			return false;

		}

		if(!datline.getSccessFlg()){

			setErrContents(
					11001
					,new String[] {
							getClass().getName()
							,"drowDatFileV100LineData"
							}
					);
			return false;

		}

		logout(
				"[parameter] iPageSizeX = "+iPageSizeX
				,(byte)5
				,new String[]{
						getClass().getName()
						,"drowDatFileV100LineData"
						}
				);
		logout(
				"[parameter] iPageSizeY = "+iPageSizeY
				,(byte)5
				,new String[]{
						getClass().getName()
						,"drowDatFileV100LineData"
						}
				);


		CCreateiTextLineData lineProc = new CCreateiTextLineData(
				getPPSysMgr()
				);

		try{
			if(!lineProc.calcDatFileV100Line(datline,iPageSizeX,iPageSizeY))
			{
				return false;
			}
			
			if(lineProc.getbLineStyle() == 0){
				return true;
			}

			if(pcb == null)
			{
				pcb = m_pdfwriter.getDirectContent();
			}
			// The state is saved so that the line cap, colour, width and dash stay local to this
			// line.
			pcb.saveState();


			
			pcb.setLineCap(lineProc.getbLineCap());

			pcb.setColorStroke(lineProc.getLineColor());

			pcb.setLineWidth((float)lineProc.getdLineWidth());

			// The pattern is copied from double to float for iText. A one-element pattern does not
			// call setLineDash and keeps whatever dash is current; any other length, including
			// zero, sets it, and in PDF an empty dash array means a solid line. Example: {3,2}
			// with phase 0 draws 3 units on and 2 off.
			float[] fPatturn = new float[lineProc.getdLinePattern().length];

			for(int ii=0;ii<fPatturn.length;ii++)
			{
				fPatturn[ii] = (float)lineProc.getdLinePattern()[ii];
			}

			if(fPatturn != null && fPatturn.length != 1) {
				

				pcb.setLineDash(fPatturn,(float)lineProc.getdPhase());
				for(int i=0;i<fPatturn.length;i++){
					
					logout(
							"パターン " + i + " : " + fPatturn[i]
							,(byte)5
							,new String[]{
									getClass().getName()
									,"drowDatFileV100LineData"
									}
							);
				}
			}

			// The base segment is stroked on its own before any arrow, so each arrow is a separate
			// path drawn with the same pen.
			CiTextLibCoordinateOfLine baseLineData =
								lineProc.getBaseLineData();
			pcb.moveTo(
					(float)baseLineData.getm_dStartPosX(),
					(float)baseLineData.getm_dStartPosY()
					);
			pcb.lineTo(
					(float)baseLineData.getm_dEndPosX(),
					(float)baseLineData.getm_dEndPosY()
					);
			pcb.stroke();

			// Each arrow is an open polyline through three points (start, end and arrow end),
			// drawn with the line's width, colour and dash; a null arrow means no head on that
			// side.
			CiTextLibCoordinateOfLineArrow ArrowData
							= lineProc.getLeftArrowData();
			if(ArrowData != null){
				pcb.moveTo(
						(float)ArrowData.getm_dStartPosX(),
						(float)ArrowData.getm_dStartPosY()
						);
				pcb.lineTo(
						(float)ArrowData.getm_dEndPosX(),
						(float)ArrowData.getm_dEndPosY()
						);
				pcb.lineTo(
						(float)ArrowData.getm_dArrowEndPosX(),
						(float)ArrowData.getm_dArrowEndPosY()
						);
				pcb.stroke();
			}

			ArrowData = lineProc.getRightArrowData();
			if(ArrowData != null){
				pcb.moveTo(
						(float)ArrowData.getm_dStartPosX(),
						(float)ArrowData.getm_dStartPosY()
						);
				pcb.lineTo(
						(float)ArrowData.getm_dEndPosX(),
						(float)ArrowData.getm_dEndPosY()
						);
				pcb.lineTo(
						(float)ArrowData.getm_dArrowEndPosX(),
						(float)ArrowData.getm_dArrowEndPosY()
						);
				pcb.stroke();
			}

			pcb.restoreState();

		}catch(Exception e){
			setErrContents(
					99997
					,e
					,new String[] {
							getClass().getName()
							,"drowDatFileV100LineData"
							}
					);

			return false;
		}

		return true;
	}

	/**
	 * Draws a line already computed by a text calculator, used for underlines and strike-outs. The
	 * drawing matches drowDatFileV100LineData, but any exception only prints a stack trace and
	 * returns false, with no error code.
	 */
	private boolean drowLine(CCreateiTextLineData lineProc)
	{
		try {
			
			// Style 0 means no line and counts as success.
			if(lineProc.getbLineStyle() == 0){
				return true;
			}
			
			if(pcb == null)
			{
				pcb = m_pdfwriter.getDirectContent();
			}
			pcb.saveState();
			
			pcb.setLineCap(lineProc.getbLineCap());
			
			pcb.setColorStroke(lineProc.getLineColor());
			
			pcb.setLineWidth((float)lineProc.getdLineWidth());
			
			float[] fPatturn = new float[lineProc.getdLinePattern().length];
			
			for(int ii=0;ii<fPatturn.length;ii++)
			{
				fPatturn[ii] = (float)lineProc.getdLinePattern()[ii];
			}
			
			if(fPatturn != null && fPatturn.length != 1) {
				
				pcb.setLineDash(fPatturn,(float)lineProc.getdPhase());
				for(int i=0;i<fPatturn.length;i++){
					
					logout(
							"パターン " + i + " : " + fPatturn[i]
							,(byte)5
							,new String[]{
									getClass().getName()
									,"drowLine"
									}
							);
				}
			}
			
			CiTextLibCoordinateOfLine baseLineData =
						lineProc.getBaseLineData();
			pcb.moveTo(
					(float)baseLineData.getm_dStartPosX(),
					(float)baseLineData.getm_dStartPosY()
					);
			pcb.lineTo(
					(float)baseLineData.getm_dEndPosX(),
					(float)baseLineData.getm_dEndPosY()
					);
			
			pcb.stroke();
			
			CiTextLibCoordinateOfLineArrow ArrowData
						= lineProc.getLeftArrowData();
			if(ArrowData != null){
				pcb.moveTo(
						(float)ArrowData.getm_dStartPosX(),
						(float)ArrowData.getm_dStartPosY()
						);
				pcb.lineTo(
						(float)ArrowData.getm_dEndPosX(),
						(float)ArrowData.getm_dEndPosY()
						);
				pcb.lineTo(
						(float)ArrowData.getm_dArrowEndPosX(),
						(float)ArrowData.getm_dArrowEndPosY()
						);
				pcb.stroke();
				
			}
			
			ArrowData = lineProc.getRightArrowData();
			if(ArrowData != null){
				pcb.moveTo(
						(float)ArrowData.getm_dStartPosX(),
						(float)ArrowData.getm_dStartPosY()
						);
				pcb.lineTo(
						(float)ArrowData.getm_dEndPosX(),
						(float)ArrowData.getm_dEndPosY()
						);
				pcb.lineTo(
						(float)ArrowData.getm_dArrowEndPosX(),
						(float)ArrowData.getm_dArrowEndPosY()
						);
				pcb.stroke();

			}
			
			pcb.restoreState();
			
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		
		return true;
	}

	/**
	 * Draws one version 1.00 rectangle record as a path of four sides, each either straight or
	 * ending in a Bézier corner, then strokes it or fills and strokes it. Nothing is drawn when
	 * both line style and fill type are 0. A missing outline or one without four sides is logged
	 * and returns false. Exceptions print a stack trace and return false with no error code.
	 */
	public boolean drowDatFileV100RectData(
									CDatFileV100DataRect datline
									,double dPageSizeX
									,double dPageSizeY
									)	throws CPPFPException
	{

		CCreateiTextRectData rectProc = new CCreateiTextRectData(
				getPPSysMgr()
				);

		// A calculation failure returns false here without an error code from this method.
		if(!rectProc.calcDatFileV100Rect(datline,dPageSizeX,dPageSizeY)){

			return false;
		}
		
		if(rectProc.getM_bLineStyle() == 0 && rectProc.getM_bFillType() == 0){

			logout(
					"Warning!! Has chosen the wrong LintStyle is Non and wrong FillType is Non."
					,(byte)5
					,new String[]{
							getClass().getName()
							,"drowDatFileV100RectData"
							}
					);
			return true;
		}

		if(rectProc.getBoxLine() == null){

			logout(
					"Error!! CiTextLibCoordinateOfRectLine Object is NULL."
					,(byte)2
					,new String[]{
							getClass().getName()
							,"drowDatFileV100RectData"
							}
					);

			return false;
		}
	
		// Any side count other than four is refused.
		if(rectProc.getBoxLine().length != 4){
			
			logout(
					"Error!! CiTextLibCoordinateOfRectLine Object three points or less."
					,(byte)2
					,new String[]{
							getClass().getName()
							,"drowDatFileV100RectData"
							}
					);
			
			return false;
		}
		
		if(pcb == null){

			logout(
					"Worning!! PCDContentByte Object is NULL."
					,(byte)2
					,new String[]{
							getClass().getName()
							,"drowDatFileV100RectData"
							}
					);
		
			pcb = m_pdfwriter.getDirectContent();
		}


		try{
			pcb.saveState();
			
			pcb.setLineCap(rectProc.getM_bLineEdge());
		
			
			float[] fPatturn = new float[rectProc.getm_dLinePattern().length];
		
			for(int ii=0;ii<fPatturn.length;ii++)	{
				fPatturn[ii] = (float)rectProc.getm_dLinePattern()[ii];
			}
		
			if(fPatturn.length != 1)	{
				pcb.setLineDash(fPatturn,(float)rectProc.getm_dPhase());
			}

			pcb.setColorStroke(rectProc.getLineColor());
			
			pcb.setColorFill(rectProc.getFillColor());
			
			pcb.setLineWidth((float)rectProc.getm_dLineWidth());

			CiTextLibCoordinateOfRectLine[] boxLine
								= rectProc.getBoxLine();
			// The path starts at the first side's start point. Each side first draws a line to its
			// own start, which joins it to the previous side's end. It then draws either a
			// straight line to its end, or a line to the curve start followed by a cubic Bézier
			// through two control points to its end.
			pcb.moveTo(
					(float)boxLine[0].getm_dStartPosX()
					,(float)boxLine[0].getm_dStartPosY()
					);
			for(int i=0;i<boxLine.length;i++){
				pcb.lineTo(
						(float)boxLine[i].getm_dStartPosX(),
						(float)boxLine[i].getm_dStartPosY()
						);
				
				if(boxLine[i].isbCurveFlg()){
					pcb.lineTo(
							(float)boxLine[i].getm_dCurveStartPosX(),
							(float)boxLine[i].getm_dCurveStartPosY()
							);
					pcb.curveTo(
							(float)boxLine[i].getm_dBezierFirstX(),
							(float)boxLine[i].getm_dBezierFirstY(),
							(float)boxLine[i].getm_dBezierSecontX(),
							(float)boxLine[i].getm_dBezierSecontY(),
							(float)boxLine[i].getm_dEndPosX(),
							(float)boxLine[i].getm_dEndPosY()
							);
				}else{
					pcb.lineTo(
							(float)boxLine[i].getm_dEndPosX(),
							(float)boxLine[i].getm_dEndPosY()
							);
				}
				
				logout(
						"開始位置 X :"+ boxLine[i].getm_dStartPosX()
						+" , Y : "+ boxLine[i].getm_dStartPosY()
						,(byte)5
						,new String[]{
								getClass().getName()
								,"drowDatFileV100RectData"
								}
						);
				logout(
						"終了位置 X :"+ boxLine[i].getm_dEndPosX()
						+" , Y : "+ boxLine[i].getm_dEndPosY()
						,(byte)5
						,new String[]{
								getClass().getName()
								,"drowDatFileV100RectData"
								}
						);
			}
			
			// Fill type 0 strokes the outline only; any other value fills with the fill colour and
			// strokes with the line colour. Line style is not consulted here, so a fill-only
			// rectangle is still stroked with the computed width.
			if(rectProc.getM_bFillType() == 0){
				pcb.stroke();
			}else{
				pcb.fillStroke();
			}
			
			pcb.restoreState();

		}catch(Exception e){
			e.printStackTrace();
			return false;
		}

		return true;
	}
	
	/**
	 * Draws one ellipse record inside the bounding box from CCreateiTextCircleData, using its
	 * lower-left and upper-right corners; PdfContentByte.ellipse builds the curve from Bézier
	 * arcs. Nothing is drawn when both line style and fill type are 0. Fill type 0 strokes only,
	 * other values fill and stroke. Exceptions print a stack trace and return false.
	 */
	public boolean drowDatFileV100CircleData(
									CDatFileV100DataCircle datCircle
									,double dPageSizeX
									,double dPageSizeY
									) throws CPPFPException
	{
		CCreateiTextCircleData circleProc = new CCreateiTextCircleData(
				getPPSysMgr()
				);

		if(!circleProc.calcDatFileV100Circle(datCircle,dPageSizeX,dPageSizeY)){

			return false;
		}
		
		logout(
				"楕円のデータ取得OK"
				,(byte)5
				,new String[]{
						getClass().getName()
						,"drowDatFileV100CircleData"
						}
				);

		
		if(circleProc.getM_bCircleLineStyle() == 0 
				&& circleProc.getM_bCircleFillType() == 0){

			return true;
		}

		if(pcb == null){

			pcb = m_pdfwriter.getDirectContent();
		}


		try{
			
			pcb.saveState();
			
			pcb.setLineCap(circleProc.getM_bLineEdge());
			
			float[] fPatturn = new float[circleProc.getm_dLinePattern().length];
			
			for(int ii=0;ii<fPatturn.length;ii++)
			{
				fPatturn[ii] = (float)circleProc.getm_dLinePattern()[ii];
			}
			
			if(fPatturn.length != 1)
			{
				pcb.setLineDash(fPatturn,(float)circleProc.getm_dPhase());
			}

			pcb.setColorStroke(circleProc.getCircleLineColor());
			
			pcb.setColorFill(circleProc.getCircleFillColor());
			
			pcb.setLineWidth((float)circleProc.getm_dCircleLineWidth());

			pcb.ellipse(
					(float)circleProc.getm_dCircleLBX()
					,(float)circleProc.getm_dCircleLBY()
					,(float)circleProc.getm_dCircleRTX()
					,(float)circleProc.getm_dCircleRTY()
					);
			if(circleProc.getM_bCircleFillType() == 0){
				logout(
						"楕円をstrokeで出力"
						,(byte)5
						,new String[]{
								getClass().getName()
								,"drowDatFileV100CircleData"
								}
						);

				pcb.stroke();
			}else{
				pcb.fillStroke();
			}
			
			pcb.restoreState();

		}catch(Exception e){
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Places one image record. The calculator supplies the file path, the size and the lower-left
	 * position; a null or empty path loads the image from the error image URL instead. A failed
	 * load throws inside Image.getInstance, lands in the catch and returns false.
	 */
	public boolean drowDatFileV100ImageData(
									CDatFileV100DataImage datImage
									,double dPageSizeX
									,double dPageSizeY
									) throws CPPFPException
	{
		CCreateiTextImageData ImageProc = new CCreateiTextImageData(
				getPPSysMgr()
				);

		if(!ImageProc.calcDatFileV100Image(datImage,dPageSizeX,dPageSizeY)){

			return false;
		}
		
		logout(
				"イメージデータ取得OK"
				,(byte)5
				,new String[]{
						getClass().getName()
						,"drowDatFileV100ImageData"
						}
				);

		
		try{
			if(m_pdfdoc == null){

				return false;
			}
			Image imageData = null;
			String filePath	= ImageProc.getM_szImageFilePath();
			if(filePath != null && !filePath.equals("")){
				imageData = Image.getInstance(ImageProc.getM_szImageFilePath());
			}else{
				imageData = Image.getInstance(ImageProc.getErrImageFileURL());
			}
			if(imageData == null){
				return false;
			}
			
			
		    // scaleAbsolute sets the exact drawn width and height whatever the aspect ratio;
		    // setAbsolutePosition fixes the lower-left corner, so addImage on pcb draws the image
		    // there rather than flowing it into the document.
		    imageData.scaleAbsolute(
		    		(float)ImageProc.getm_dImageSizeWidth(),
		    		(float)ImageProc.getm_dImageSizeHight()
		    		);
		    
		    imageData.setAbsolutePosition(
		    		(float)ImageProc.getm_dImageLBPosX(),
		    		(float)ImageProc.getm_dImageLBPosY()
		    		);
		    
		    pcb.addImage(imageData);

		}catch(Exception e){
			e.printStackTrace();
			return false;
		}

		return true;
	}
	
	
	
	/**
	 * Version 1.01 counterpart of drowDatFileV100TextData using calcDatFileV101Text. Unlike the
	 * 1.00 path it has no early return for empty text, so an empty string still goes through the
	 * calculator. Its error codes are recorded under the 1.00 method name.
	 */
	public boolean drowDatFileV101TextData(
			CDatFileV101DataText datFileTextDat
			,int iPageSizeX
			,int iPageSizeY
			) throws CPPFPException
	{
		boolean blSaved = false;
		
		try{
			
			if(datFileTextDat == null){
				
				setErrContents(
						11000
						,new String[] {
								getClass().getName()
								,"drowDatFileV100TextData"
								}
						);
				return false;
				
			}
			
			if(!datFileTextDat.getSccessFlg()){
				
				setErrContents(
						11001
						,new String[] {
								getClass().getName()
								,"drowDatFileV100TextData"
								}
						);
				return false;
				
			}
			
			if(pcb == null){
				pcb = m_pdfwriter.getDirectContent();
			}
			pcb.saveState();
			
			// Same saveState and blSaved pairing as the 1.00 method: the state is restored exactly
			// once, either after drawing or in the finally block.
			blSaved = true;
			CCreateiTextTextData textData = new CCreateiTextTextData(
					getPPSysMgr()
					);
			
			textData.setFontData(getPPSysMgr().getFontData());
			
			if(!textData.calcDatFileV101Text(datFileTextDat,iPageSizeX,iPageSizeY))
			{
				
				setErrContents(
						99997
						,new String[] {
								getClass().getName()
								,"drowDatFileV100TextData"
								}
						);
				return false;
			}
			
			if(!drowText(textData)){
				setErrContents(
						99998
						,new String[] {
								getClass().getName()
								,"drowDatFileV100TextData"
								}
						);
				return false;
			}
			pcb.restoreState();
			blSaved = false;
			
			if(textData.getUnderLine() != null){
				for(int i=0;i<textData.getUnderLine().length;i++){
					drowLine(textData.getUnderLine()[i]);
				}
			}
			
			if(textData.getStrikeOutLine() != null){
				for(int i=0;i<textData.getStrikeOutLine().length;i++){
					drowLine(textData.getStrikeOutLine()[i]);
				}
			}
			
		}catch(Exception e){
			setErrContents(
					99997
					,e
					,new String[] {
							getClass().getName()
							,"drowDatFileV100TextData"
							}
					);
			return false;
		}finally{
			if(blSaved){
				pcb.restoreState();
			}
		}
		
		return true;
	}	
	
	
	/**
	 * Lays out version 1.01 text with CCreateiTextTextData2, which groups characters into string
	 * runs, and draws them through drowText2 with the record's character spacing. Decoration lines
	 * come back as lists, and each element is cast to CCreateiTextLineData before drowLine. Empty
	 * text returns true with nothing drawn.
	 */
	public boolean drowDatFileV101TextData2(
			CDatFileV101DataText datFileTextDat
			,int iPageSizeX
			,int iPageSizeY
			) throws CPPFPException
	{
		boolean blSaved = false;
		
		try{
			
			if(datFileTextDat == null){
				
				setErrContents(
						11000
						,new String[] {
								getClass().getName()
								,"drowDatFileV100TextData"
								}
						);
				return false;
				
			}
			
			if(!datFileTextDat.getSccessFlg()){
				
				setErrContents(
						11001
						,new String[] {
								getClass().getName()
								,"drowDatFileV100TextData"
								}
						);
				return false;
				
			}
			
			if(datFileTextDat.getTextString() == null
					|| datFileTextDat.getTextString().length() <= 0)
			{
				return true;
			}
			
			if(pcb == null){
				pcb = m_pdfwriter.getDirectContent();
			}
			pcb.saveState();
			
			blSaved = true;
			CCreateiTextTextData2 textData = new CCreateiTextTextData2(
					getPPSysMgr()
					);
			
			textData.setFontData(getPPSysMgr().getFontData());
			
			if(!textData.calcDatFileV101Text2(datFileTextDat,iPageSizeX,iPageSizeY))
			{
				
				setErrContents(
						99997
						,new String[] {
								getClass().getName()
								,"drowDatFileV100TextData"
								}
						);
				return false;
			}
			
			if(!drowText2(textData)){
				setErrContents(
						99998
						,new String[] {
								getClass().getName()
								,"drowDatFileV100TextData"
								}
						);
				return false;
			}
			pcb.restoreState();
			blSaved = false;
			
			if(textData.getUnderLine() != null){
				for(int i=0;i<textData.getUnderLine().size();i++){
					// An element of another type would throw ClassCastException here, which the
					// catch below records as 99997.
					drowLine((CCreateiTextLineData)textData.getUnderLine().get(i));
				}
			}
			
			if(textData.getStrikeOutLine() != null){
				for(int i=0;i<textData.getStrikeOutLine().size();i++){
					drowLine((CCreateiTextLineData)textData.getStrikeOutLine().get(i));
				}
			}
			
		}catch(Exception e){
			e.printStackTrace();
			setErrContents(
					99997
					,e
					,new String[] {
							getClass().getName()
							,"drowDatFileV100TextData"
							}
					);
			return false;
		}finally{
			if(blSaved){
				pcb.restoreState();
			}
		}
		
		return true;
	}	
	
	
	/**
	 * Signs a finished PDF with the first key of a keystore file and writes the signed result. It
	 * loads the key and chain, reopens the PDF with the owner password and creates an appended
	 * signature with PdfStamper; the signature is written when the stamper closes in the finally
	 * block. Output style 0 reads getM_szPDFFileName and writes getM_szSignPDFFileName; other
	 * values read and rewrite the parameters' byte stream.
	 */
	public boolean setDigitalSignForiText(CPPFPRuntimeParams CPara)
	{
		PdfReader reader			= null;
		FileOutputStream fout	= null;
		PdfStamper stp				= null;
		
		try{
			
			File pfcs12 = new File(CPara.getM_szVSignPKCS12FileName());
			
			// A missing keystore file records 900 and returns false.
			if(!pfcs12.exists()){
				
				setErrContents(
						900
						,new String[] {
								getClass().getName()
								,"setDigitalSignForiText"
								}
						);
				return false;
				
			}

			// The store type name comes from the parameters, and one password unlocks both the
			// store and the key.
			KeyStore ks = KeyStore.getInstance(CPara.getM_szSignType());
			
			ks.load(
					new FileInputStream(CPara.getM_szVSignPKCS12FileName())
					,CPara.getM_szVSignPassword().toCharArray()
					);
			
			// Only the first alias is used; an empty store throws NoSuchElementException, which
			// the catch records as 985.
			String alias = (String)ks.aliases().nextElement();
			PrivateKey key = (PrivateKey)ks.getKey(
					alias 
					, CPara.getM_szVSignPassword().toCharArray()
					);
			
			Certificate[] chain = 
					ks.getCertificateChain(alias);
			
			// An encrypted PDF can be stamped only when it is opened with the owner password.
			byte[] byOwnerPass = CPara.getM_szOwnerPassword() == null ? null : CPara.getM_szOwnerPassword().getBytes();
			
			if(CPara.getM_bOutputStyle() == 0){
				File file = new File(CPara.getM_szSignPDFFileName());
				// Any earlier signed file is deleted first; a missing unsigned file records 31 and
				// returns false.
				if(file.exists()){
					
					file.delete();
				}
				file = new File(CPara.getM_szPDFFileName());
				if(file.exists()){
					
					reader = new PdfReader(CPara.getM_szPDFFileName(), byOwnerPass);
					
				}else{
					
					setErrContents(
							31
							,new String[] {
									getClass().getName()
									,"setDigitalSignForiText"
									}
							);
					return false;
				}
				
				fout = new FileOutputStream(CPara.getM_szSignPDFFileName());
				// '\0' keeps the original PDF version, a null temp file keeps the work in memory,
				// and true appends the signature as an incremental update so the original bytes
				// stay intact.
				stp = PdfStamper.createSignature(reader,fout,'\0',null,true);
				
			}else{
				// The bytes are copied out before reset, because reset discards the content; the
				// stamper then writes the signed PDF back into the same stream.
				reader = new PdfReader(CPara.getM_baos().toByteArray(), byOwnerPass);
						
				CPara.getM_baos().reset();
				
				stp = PdfStamper.createSignature(reader,CPara.getM_baos(),'\0',null,true);
			}
			
			PdfSignatureAppearance sap = stp.getSignatureAppearance();
						
			// CA type 0 selects VERISIGN_SIGNED, 2 selects WINCER_SIGNED, and every other value
			// SELF_SIGNED; the null argument is the CRL list.
			if(CPara.getM_bCAType() == 0 ) {
				
				sap.setCrypto(key,chain,null,
					PdfSignatureAppearance.VERISIGN_SIGNED);
				
			}else{
				if(CPara.getM_bCAType() == 2 ) {
					
					sap.setCrypto(key,chain,null,
						PdfSignatureAppearance.WINCER_SIGNED);
					
				}else{
					
					sap.setCrypto(key,chain,null,
						PdfSignatureAppearance.SELF_SIGNED);
				}
			}
			sap.setReason(CPara.getM_szReasonOfSign());
			sap.setLocation(CPara.getM_szSignedPlace());
			
			// Only value 0 adds a visible field: a box from the lower-left and upper-right corners
			// on the given page, under the given field name. Other values leave the signature
			// without a visible box.
			switch(CPara.getM_bVisible()) {
				
				case 0:
					
					sap.setVisibleSignature(
							new Rectangle(
									(float)(CPara.getm_dSignFieldBoxSizeLBX())
									,(float)(CPara.getm_dSignFieldBoxSizeLBY())
									,(float)(CPara.getm_dSignFieldBoxSizeRTX())
									,(float)(CPara.getm_dSignFieldBoxSizeRTY())
									),
							CPara.getM_iSignFieldPageNum(),
							CPara.getM_szSignFieldName()
							);
					break;
				default:
					break;
			}
			
		}catch(Exception e){

			setErrContents(
					985
					,e
					,new String[] {
							getClass().getName()
							,"setDigitalSignForiText"
							}
					);
			return false;
			
		}finally{
			try{
				
				// Closing the stamper computes and writes the signature, so it comes before
				// closing the output file. Exceptions here are printed and do not change the
				// return value.
				if(stp != null) {
					stp.close();
				}
				if(fout != null) {
					fout.close();
				}
				if(reader != null) {
					reader.close();
				}
				
			}catch(Exception e2){
				
				e2.printStackTrace();
			}
			try{
				
				// Runs on every exit, including the error returns above. It deletes the unsigned
				// file named by getM_szPDFFileName in both output styles, so in style 0 only the
				// signed copy remains.
				new File(CPara.getM_szPDFFileName()).delete();
				
			}catch(Exception e2){
				
				e2.printStackTrace();
			}
		}

		return true;
	}
}
