/*
 * Turns a form definition file and print data into a print job and then prints it or returns it.
 * The public entry points all start the same way: check an optional TBL column map, parse the
 * definition with CPPDDV3, wrap the data in CPPRuntimeData, and build a CPPStdPrintSysJob2. The
 * job then goes to a CPPStdPrintSysPrinter, or is handed back by getDrawingData. A printer pairs a
 * printer driver with a port driver; it is added to vcPrinters while a job runs and removed in the
 * entry point's finally block, and write and flush find a port by its printer driver there. The
 * breakdownJobObject overloads turn job objects into scaled output parameters, reading
 * m_iDefFileVersion, which each definition load overwrites.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import jp.co.dalvalio.pp.CFileTbl;
import jp.co.dalvalio.pp.CInputDataFile;
import jp.co.dalvalio.pp.CInputDataString;
import jp.co.dalvalio.pp.CMyUtil;
import jp.co.dalvalio.pp.CPPDDV3Exception;
import jp.co.dalvalio.pp.CPPPropertiesEnv;
import jp.co.dalvalio.pp.CPPRuntimeData;
import jp.co.dalvalio.pp.CPPRuntimeEnv;
import jp.co.dalvalio.pp.def.CPPDDV3;
import jp.co.dalvalio.pp.def.CPPDDV3FormDataBrush;
import jp.co.dalvalio.pp.def.CPPDDV3FormDataFont;
import jp.co.dalvalio.pp.def.CPPDDV3FormDataPen;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjCharData;
import jp.co.dalvalio.pp.def.CPPDDV3NewFuncParams;
import jp.co.dalvalio.pp.pdf.CPPStdPrintSysPrinterDriverMetaData;
import jp.co.dalvalio.pp.pdf.CPPStdPrintSysPrinterDriverMetaData2;

/**
 * Instance state is shared between calls. Every print entry point and getDrawingData overwrites
 * m_iDefFileVersion, and string breakdowns read it later, so the version in effect is always that
 * of the most recently loaded definition. vcPrinters holds a printer only between its creation and
 * the finally block of the call that created it.
 */
public class CPPStdPrintSys implements IPPPrintSystem {
	//newFunc
	CPPDDV3NewFuncParams m_newFunc = null;

	/**
	 * Version of the most recently loaded definition, copied from CPPDDV3.getDefFileVersion. It
	 * stays 0 until the first load, and changeDefVerFromDigitMode maps 0 to mode 1.
	 */
	int	m_iDefFileVersion;

	//管理下にある CPPStdPrintSysPrinter クラスのヴェクター
	Vector vcPrinters = new Vector();
	/**
	 * 作業用フォルダのパスの退避。
	 * */
	private String szWorkFolder ;
	/**
	 * <p>
	 * ライブラリで保持しているバッファの中身をプリンターに出力します。
	 * たとえば、プリンタードライバからTCP/IP ソケットに出力している場合、TCP/IP ソケットのバッファをフラッシュします。
	 * </p>
	 * @return (int型) 0:失敗 1:成功
	 */
	public int flush
		(
			IPPStdPrintSysPrinterDriver	ppssPrinterDriver
		)
	{
		// The printer is found by comparing its driver with ==, so only the very driver object
		// that registered matches, and the first match in vcPrinters wins. The result is 0 when no
		// registered printer uses this driver or when the port flush throws; otherwise it is the
		// port driver's own flush result.
		int	i = 0;
		IPPStdPrintSysPortDriver	ppssPortDriver = null;
		CPPStdPrintSysPrinter	ppssPrinter = null;
		//指定のプリントドライバーを特定する。
		for(i = 0;i < vcPrinters.size();i++){
			ppssPrinter = (CPPStdPrintSysPrinter)vcPrinters.get(i);
			if(ppssPrinter != null){
				if(ppssPrinter.m_ppssPrinterDriver == ppssPrinterDriver){
					ppssPortDriver = ppssPrinter.m_ppssPortDriver;
					break;
				}
			}
		}
		if(ppssPortDriver == null){
			return 0;
		}
		int	iRet = 0;
		try{
			iRet = ppssPortDriver.flush();
			return iRet;
		}catch(Exception e){
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * Converts a symbol object into drawing primitives by running
	 * CPPStdPrintSysSymbol.encodeSymbol on its rectangle, character data, raw data and escape
	 * character. Bars from the encoder become black rectangles, followed by one text parameter per
	 * text slot, and every coordinate is scaled by the job's clamped percentage. A null encoding
	 * yields an empty array, not null, so the generic breakdown can loop over the result without a
	 * check.
	 */
	private CPPStdPrintSysJobOutParam [] breakdownJobObject(CPPStdPrintSysJob2ObjSymbol jobObjSym,CPPStdPrintSysJob2 ppJob) {
		// The scale is a percentage held as long, so int coordinates are widened before
		// multiplying and the product cannot overflow int before the division by 100. It is
		// clamped to 10..400: 500 becomes 400, 5 becomes 10, 150 stays 150.
		long loScaleRate = ppJob.getPPRuntimeEnv().m_iScale;
		loScaleRate = loScaleRate > 400 ? 400 : loScaleRate;
		loScaleRate = loScaleRate < 10 ? 10 : loScaleRate;
		Vector ov = new Vector();
		CPPStdPrintSysJobOutParamText otp = new CPPStdPrintSysJobOutParamText();
		if (otp == null) {
			return null;
		}
		CPPDDV3FormObjCharData focd = jobObjSym.getFomObjCharData();
		CPPStdPrintSysSymbol symbol = new CPPStdPrintSysSymbol();
		// The encoder gets the unscaled rectangle from the form; scaling is applied only to the
		// rectangles, heights and pitches it returns.
		CSymbol sym = symbol.encodeSymbol(jobObjSym.m_rc.x,jobObjSym.m_rc.y,jobObjSym.m_rc.width,jobObjSym.m_rc.height, focd,jobObjSym.getRawData(),(byte)jobObjSym.getEscapeChar());
		Vector vKeepJobOutParam = new Vector();
		if(sym==null){
			//テキスト情報がないのは変では？
			return new CPPStdPrintSysJobOutParam[0] ;
		}
		// Bars are java.awt.Rectangle values, which explains the casts. For each bar, the corners
		// (x,y) and (x+width,y+height) are scaled separately and truncated; for example x=33 and
		// width=2 at 50 percent give 16 and 17.
		if(sym.vRectBar!=null){
			//OutRectangleがある場合は、一応その情報を使う。
			for (int k = 0; k < sym.vRectBar.size(); k++) {
				CPPStdPrintSysJobOutParamRectangle orp = new CPPStdPrintSysJobOutParamRectangle();
				orp.m_ix1 = (int) (((Rectangle)sym.vRectBar.get(k)).x * loScaleRate / 100);
				orp.m_iy1 = (int) (((Rectangle)sym.vRectBar.get(k)).y * loScaleRate / 100);
				orp.m_ix2 = (int) ((((Rectangle)sym.vRectBar.get(k)).x + ((Rectangle)sym.vRectBar.get(k)).width) * loScaleRate / 100);
				orp.m_iy2 = (int) ((((Rectangle)sym.vRectBar.get(k)).y + ((Rectangle)sym.vRectBar.get(k)).height) * loScaleRate / 100);
				// Truncation can collapse a thin bar to zero extent: x=1 and width=1 at 10 percent
				// give 0 and 0. The end is then pushed out by one unit, so every rectangle reaches
				// the driver at least one unit wide and high.
				if(orp.m_ix1==orp.m_ix2){
					orp.m_ix2 = orp.m_ix1 + 1 ;
				}
				if(orp.m_iy1==orp.m_iy2){
					orp.m_iy2 = orp.m_iy1 + 1 ;
				}
				// Bars are always drawn with black pen and brush, pen width 0, pen style 1 and
				// brush style 1. They do not use the form's pen or brush, and the pen width is not
				// raised to 1 as it is for figures.
				orp.m_pendef.m_color = new Color(0,0,0);
				orp.m_pendef.m_iWidth = 0 ;
				orp.m_pendef.m_iStyle = 1 ;
				orp.m_brushdef.m_color = new Color(0,0,0);
				orp.m_brushdef.m_sStyle = 1 ;
				vKeepJobOutParam.add(orp);
			}
		}
		// rectText, stText, iFontHeight, stFontFaceName and iTextPosition are all read at the same
		// index k, so the encoder must fill each of them to at least rectText.length entries.
		if(sym.rectText!=null){
			for (int k = 0; k < sym.rectText.length; k++) {
				CPPStdPrintSysJobOutParamText otp2 = new CPPStdPrintSysJobOutParamText();
				otp2.m_szStr = sym.stText[k].toCharArray();
				otp2.m_ix1 = (int) (sym.rectText[k].x * loScaleRate / 100);
				otp2.m_iy1 = (int) (sym.rectText[k].y * loScaleRate / 100);
				otp2.m_ix2 = (int) ((sym.rectText[k].x + sym.rectText[k].width) * loScaleRate / 100);
				otp2.m_iy2 = (int) ((sym.rectText[k].y + sym.rectText[k].height) * loScaleRate / 100);
				if(otp2.m_ix1==otp2.m_ix2){
					otp2.m_ix2 = otp2.m_ix1 + 1 ;
				}
				if(otp2.m_iy1==otp2.m_iy2){
					otp2.m_iy2 = otp2.m_iy1 + 1 ;
				}
				// Orientation codes 1, 2 and 3 map to escapements 900, 1800 and 2700, and any
				// other code maps to 0. The raw code is also copied unchanged into sOrientation of
				// the text options further down, so both fields carry it.
				switch(focd.m_sOrientation){
					case 1:
						otp2.m_font.iEscapement = 900 ;
						break ;
					case 2:
						otp2.m_font.iEscapement = 1800 ;
						break ;
					case 3:
						otp2.m_font.iEscapement = 2700 ;
						break ;
					default:
						otp2.m_font.iEscapement = 0 ;
						break ;
				}
				// The font height comes from the encoder, is scaled like the coordinates and is
				// kept at least 1. For example, a height of 4 at 20 percent truncates to 0 and is
				// raised to 1.
				otp2.m_font.iHeight = (int)(sym.iFontHeight[k] * loScaleRate / 100) ;
				if(otp2.m_font.iHeight==0){
					otp2.m_font.iHeight = 1 ;
				}
				// Apart from height, escapement and face name, every font field here is a fixed
				// constant, unlike the number and string breakdowns, which copy the form font.
				otp2.m_font.iOrientation = 0 ;
				otp2.m_font.iWeight = 0 ;
				otp2.m_font.iWidth = 0 ;
				otp2.m_font.sCharSet = 1 ;
				otp2.m_font.sClipPrecision = 2 ;
				otp2.m_font.sItalic = 0 ;
				otp2.m_font.sOutPrecision = 3 ;
				otp2.m_font.sPitchAndFamily = 34 ;
				otp2.m_font.sQuality = 1 ;
				otp2.m_font.sStrikeOut = 0 ;
				otp2.m_font.sUnderline = 0 ;
				otp2.m_font.sWidthScale = 0 ;
				otp2.m_font.szFaceName = sym.stFontFaceName[k].toCharArray() ;
				// The text colour comes from the character data, not from the encoder result.
				otp2.m_color = focd.m_color ;
				// sCharPitch is optional in the encoder result. When present, it is read at index
				// k like the other arrays and scaled; when absent, the pitch is 0.
				if(sym.sCharPitch!=null){
					otp2.m_tco1.sCharPitch = (short)(int)(sym.sCharPitch[k] * loScaleRate / 100) ;
				}
				else{
					otp2.m_tco1.sCharPitch = 0 ;
				}
				otp2.m_tco1.sItemize = (short)(focd.m_fItemize ? 1 : 0) ;
				otp2.m_tco1.sLinePitch = (short)(int)(focd.m_sLinePitch * loScaleRate / 100) ;
				// sMultiLine keeps the form's base value, bit 0x40 is added for Japanese
				// hyphenation and bit 0x80 for word wrap. For example, base 1 with both flags set
				// gives 0xC1, which is 193.
				otp2.m_tco1.sMultiLine = focd.m_sMultiLine;
				if (focd.m_fJpnHyphenation) {
					otp2.m_tco1.sMultiLine |= 0x40;
				}
				if (focd.m_fWordWrap) {
					otp2.m_tco1.sMultiLine |= 0x80;
				}

				// The grid count is passed only when the grid is enabled; otherwise it is 0.
				otp2.m_tco1.sNumGrid = (short)(focd.m_fUseGrid ? focd.m_iNumGrid : 0);
				otp2.m_tco1.sOrientation = focd.m_sOrientation;
				// The horizontal position comes from the encoder for each text slot, while the
				// vertical position, CRLF use, minus sign and item header come from the form
				// character data.
				otp2.m_tco1.sPosH = (short)(sym.iTextPosition[k]);
				otp2.m_tco1.sPosV = focd.m_sPosV;
				otp2.m_tco1.sUseCRLF = (short)(focd.m_fUseCRLF ? 1 : 0);
				otp2.m_tco1.sUseMinus = focd.m_sMinusSignLtr;
				otp2.m_tco1.szItemHeader = focd.m_szBuf;
				vKeepJobOutParam.add(otp2);
			}
		}
		// The Vector is copied into a typed array in insertion order, so all bars come before all
		// texts.
		CPPStdPrintSysJobOutParam jopa[] = new CPPStdPrintSysJobOutParam[vKeepJobOutParam.size()];
		for (int i = 0; i < vKeepJobOutParam.size(); i++) {
			jopa[i] = (CPPStdPrintSysJobOutParam) vKeepJobOutParam.get(i);
		}
		return jopa;
	}

	/**
	 * CPPStdPrintSysJob2ObjImage インスタンスを分解して出力パラメタに変換するメソッド。
	 * @param jo2Image 入力パラメタ
	 * @param ppJob CPPStdPrintSysJob2 へのリファレンス。出力スケール値の取得に使用する。
	 * @return CPPStdPrintSysJobOutParamImage 配列
	 */
	private CPPStdPrintSysJobOutParam[] breakdownJobObject(CPPStdPrintSysJob2ObjImage jo2Image,CPPStdPrintSysJob2 ppJob) {
		// The scale comes from the job's runtime environment and gets the same 10..400 percent
		// clamp as in the other breakdowns.
		long loScaleRate = ppJob.getPPRuntimeEnv().m_iScale;
		loScaleRate = loScaleRate > 400 ? 400 : loScaleRate;
		loScaleRate = loScaleRate < 10 ? 10 : loScaleRate;
		Vector ov = new Vector();
		CPPStdPrintSysJobOutParamImage oip = new CPPStdPrintSysJobOutParamImage();
		// The corners and the separate width and height are scaled independently, so after
		// truncation m_iWidth can differ from m_ix2 - m_ix1. For example, x=5 and width=5 at 50
		// percent give x1=2 and x2=5 but m_iWidth=2.
		oip.m_ix1 = (int)  (jo2Image.m_rc.x * loScaleRate / 100);
		oip.m_iy1 = (int)  (jo2Image.m_rc.y * loScaleRate / 100);
		oip.m_ix2 = (int) ((jo2Image.m_rc.x + jo2Image.m_rc.width) * loScaleRate / 100);
		oip.m_iy2 = (int) ((jo2Image.m_rc.y + jo2Image.m_rc.height) * loScaleRate / 100);
		if(oip.m_ix1==oip.m_ix2){
			oip.m_ix2 = oip.m_ix1 + 1 ;
		}
		if(oip.m_iy1==oip.m_iy2){
			oip.m_iy2 = oip.m_iy1 + 1 ;
		}

		// No image bytes are attached: the type is 0, the data is null, and the image is
		// identified only by the file name placed in m_szInternalOption. The adjust values and the
		// option are 0.
		oip.m_iType = 0 ;
		oip.m_byaData = null ;
		// Width and height are truncated like the corners and raised to 1 when they reach 0, so a
		// scaled image never has a zero size.
		oip.m_iWidth = (int)((jo2Image.m_rc.width) * loScaleRate / 100);
		oip.m_iHeight = (int)((jo2Image.m_rc.height) * loScaleRate / 100);
		if(oip.m_iWidth==0){
			oip.m_iWidth = 1 ;
		}
		if(oip.m_iHeight==0){
			oip.m_iHeight = 1 ;
		}
		oip.m_iAdjustX = 0 ;
		oip.m_iAdjustY = 0 ;
		oip.m_szInternalOption = jo2Image.getFileName();
		oip.m_iOption = 0;
		ov.add(oip);
		CPPStdPrintSysJobOutParam oia[] = new CPPStdPrintSysJobOutParam[ov.size()];
		for (int i = 0; i < ov.size(); i++) {
			oia[i] = (CPPStdPrintSysJobOutParam) ov.get(i);
		}
		return oia;
	}
	
	/********************************************************************
		@method		breakdownJobObject
		@brief		JOBオブジェクトのうち、数値オブジェクトを分解してCPPStdPrintSysJobOutParamTextの配列を返す
		@param		
	********************************************************************/
	private CPPStdPrintSysJobOutParam[] breakdownJobObject
		(
			CPPStdPrintSysJob2ObjNumber jobObjNumber,
			CPPStdPrintSysJob2	ppJob
		)
	{
		// Builds exactly one text parameter from a number object, with the scale clamped to
		// 10..400 percent. When the object has no font, the method returns null instead of an
		// array.
		long loScaleRate = ppJob.getPPRuntimeEnv().m_iScale ;
		loScaleRate = loScaleRate > 400 ? 400 : loScaleRate ;
		loScaleRate = loScaleRate < 10 ? 10 : loScaleRate ;
		Vector ov = new Vector();
		CPPStdPrintSysJobOutParamText otp = new CPPStdPrintSysJobOutParamText();
		if(otp==null){
			return null ;
		}
		// The corners are scaled and truncated; a box that collapses to zero extent is widened to
		// one unit, just as for symbols and images.
		otp.m_ix1 = (int)  (jobObjNumber.m_rc.x * loScaleRate / 100);
		otp.m_iy1 = (int)  (jobObjNumber.m_rc.y * loScaleRate / 100);
		otp.m_ix2 = (int) ((jobObjNumber.m_rc.x + jobObjNumber.m_rc.width)  * loScaleRate / 100);
		otp.m_iy2 = (int) ((jobObjNumber.m_rc.y + jobObjNumber.m_rc.height) * loScaleRate / 100);
		if(otp.m_ix1==otp.m_ix2){
			otp.m_ix2 = otp.m_ix1 + 1 ;
		}
		if(otp.m_iy1==otp.m_iy2){
			otp.m_iy2 = otp.m_iy1 + 1 ;
		}

		// The form font is copied with height and width scaled and each kept at least 1.
		// Escapement, orientation, weight, charset, italic, pitch and family, strike-out,
		// underline, width percent and face name pass through unchanged. Clip precision, output
		// precision and quality are set to 0.
		CPPDDV3FormDataFont fofd = jobObjNumber.getFont() ;
		if (fofd == null) {
			return null ;
		}
		otp.m_font.iEscapement = fofd.m_sEscapement;
		otp.m_font.iHeight = (int)(fofd.m_sHeight * loScaleRate / 100) ;
		if(otp.m_font.iHeight==0){
			otp.m_font.iHeight = 1 ;
		}
		otp.m_font.iOrientation = fofd.m_sOrientation;
		otp.m_font.iWeight = fofd.m_sWeight;
		otp.m_font.iWidth = (int)(fofd.m_sWidth * loScaleRate / 100) ;
		if(otp.m_font.iWidth==0){
			otp.m_font.iWidth = 1 ;
		}
		otp.m_font.sCharSet = fofd.m_sCharSet;
		otp.m_font.sClipPrecision = 0;
		otp.m_font.sItalic = fofd.m_sItalic;
		otp.m_font.sOutPrecision = 0;
		otp.m_font.sPitchAndFamily = fofd.m_sPitchAndFamily;
		otp.m_font.sQuality = 0;
		otp.m_font.sStrikeOut = fofd.m_sStrikeOut;
		otp.m_font.sUnderline = fofd.m_sUnderLine;
		otp.m_font.sWidthScale = fofd.m_sWidthPercent;
		otp.m_font.szFaceName = fofd.m_szFaceName;
		otp.m_color = jobObjNumber.getColor();
		// The text control options object from the number object is stored, and its character and
		// line pitch are then scaled in place and cast to short. For example, a pitch of 25 at 200
		// percent becomes 50.
		otp.m_tco1 = jobObjNumber.getTextControlOption();
		otp.m_tco1.sCharPitch = (short)(int)(otp.m_tco1.sCharPitch * loScaleRate / 100) ;
		otp.m_tco1.sLinePitch = (short)(int)(otp.m_tco1.sLinePitch * loScaleRate / 100) ;
		// The number is formatted with the properties environment that the job's runtime
		// environment carries, not one passed in by the caller.
		otp.m_szStr = jobObjNumber.getDisplayStringEx(ppJob.getPPRuntimeEnv().m_pppropertiesenv);
		ov.add(otp);
		CPPStdPrintSysJobOutParam opa[] = new CPPStdPrintSysJobOutParam[ov.size()] ;
		for(int i = 0 ; i < ov.size() ; i++){
			opa[i] = (CPPStdPrintSysJobOutParam)ov.get(i);
		}
		return opa ;
	}

	/********************************************************************
		@method		breakdownJobObject
		@brief		JOBオブジェクトを分解してCPPStdPrintSysJobOutParamの配列を返す
		@param		
	********************************************************************/
	CPPStdPrintSysJobOutParam[] breakdownJobObject
		(
			CPPStdPrintSysJob2Obj jobObj,
			CPPStdPrintSysJob2	ppJob
		)
	{
		// Chooses a conversion by the runtime class of jobObj. Each matching instanceof branch
		// appends its parameters to ov, and the collected parameters are returned as one array in
		// that order. An object that matches no branch yields an empty array.
		Vector ov = new Vector();
		// Clamped to 10..400 percent here for the figure and string branches; the number, symbol
		// and image helpers clamp the same value again themselves.
		long loScaleRate = ppJob.getPPRuntimeEnv().m_iScale;
		loScaleRate = loScaleRate > 400 ? 400 : loScaleRate;
		loScaleRate = loScaleRate < 10 ? 10 : loScaleRate;
		//図形の場合、形の種類により分岐
		if(jobObj instanceof CPPStdPrintSysJob2ObjFigure){
			CPPStdPrintSysJob2ObjFigure joFigure = (CPPStdPrintSysJob2ObjFigure)jobObj ;
			// Figure type 0 is a line, 1 an ellipse and 2 a rectangle, as labelled in the public
			// overload. Any other type throws RuntimeException.
			switch(joFigure.getType()){
				case 0:
					CPPStdPrintSysJobOutParamLine olp = new CPPStdPrintSysJobOutParamLine() ;
					// A line's end point is the corner plus width and height, and it is not pushed
					// out by one unit, so a zero-length line stays zero-length.
					olp.m_ix1 = (int)(joFigure.m_rc.x * loScaleRate / 100) ;
					olp.m_iy1 = (int)(joFigure.m_rc.y * loScaleRate / 100) ;
					olp.m_ix2 = (int)((joFigure.m_rc.x + joFigure.m_rc.width) * loScaleRate / 100) ;
					olp.m_iy2 = (int)((joFigure.m_rc.y + joFigure.m_rc.height) * loScaleRate / 100) ;

					CPPDDV3FormDataPen fdPen = joFigure.getPen() ;
					// The pen width is scaled and kept at least 1, so a form pen of width 0 still
					// prints as width 1.
					olp.m_pendef.m_iWidth = (int)(fdPen.m_sWidth * loScaleRate / 100) ;
					if(olp.m_pendef.m_iWidth==0){
						olp.m_pendef.m_iWidth = 1 ;
					}
					// Form pen styles 1 through 5 are renumbered to output styles 2, 3, 4, 5 and
					// 0. Every other value, including 0, becomes output style 1. The same table is
					// repeated in each figure branch here and in the public overload, so a change
					// to it must be made in all six places.
					switch(fdPen.m_sStyle){
						case 1:
							olp.m_pendef.m_iStyle = 2 ;
							break;
						case 2:
							olp.m_pendef.m_iStyle = 3 ;
							break;
						case 3:
							olp.m_pendef.m_iStyle = 4 ;
							break;
						case 4:
							olp.m_pendef.m_iStyle = 5 ;
							break;
						case 5:
							olp.m_pendef.m_iStyle = 0 ;
							break;
						default:
							olp.m_pendef.m_iStyle = 1 ;
							break;
					}
					olp.m_pendef.m_color = fdPen.m_color;

					// Arrow angle, type and direction pass through unchanged. Only the arrow
					// length is scaled, and it is kept at least 1.
					olp.m_iArrowAngle = joFigure.getLineArrowAngle() ;
					olp.m_iArrowType = joFigure.getLineArrowType() ;
					olp.m_iArrowDir = joFigure.getLineArrowDir() ;
					olp.m_iArrowLen = (int)(joFigure.getLineArrowLen() * loScaleRate / 100) ;
					if(olp.m_iArrowLen==0){
						olp.m_iArrowLen = 1 ;
					}
					ov.add(olp);
					break ;
				case 1:
					// Unlike lines, ellipses get the one-unit minimum extent on both axes, so a
					// flattened bounding box still has a width and a height.
					CPPStdPrintSysJobOutParamEllipse oep = new CPPStdPrintSysJobOutParamEllipse();
					oep.m_ix1 = (int)(joFigure.m_rc.x * loScaleRate / 100) ;
					oep.m_iy1 = (int)(joFigure.m_rc.y * loScaleRate / 100) ;
					oep.m_ix2 = (int)((joFigure.m_rc.x + joFigure.m_rc.width) * loScaleRate / 100) ;
					oep.m_iy2 = (int)((joFigure.m_rc.y + joFigure.m_rc.height) * loScaleRate / 100) ;
					if(oep.m_ix1==oep.m_ix2){
						oep.m_ix2 = oep.m_ix1 + 1 ;
					}
					if(oep.m_iy1==oep.m_iy2){
						oep.m_iy2 = oep.m_iy1 + 1 ;
					}
					CPPDDV3FormDataPen pen = joFigure.getPen() ;
					// The brush colour and style are copied as they are; only the geometry and the
					// pen width depend on the scale.
					CPPDDV3FormDataBrush brush = joFigure.getBrush();
					oep.m_pendef.m_color = pen.m_color;
					oep.m_pendef.m_iWidth = (int)(pen.m_sWidth * loScaleRate / 100) ;
					if(oep.m_pendef.m_iWidth==0){
						oep.m_pendef.m_iWidth = 1 ;
					}
					switch(pen.m_sStyle){
						case 1:
							oep.m_pendef.m_iStyle = 2 ;
							break;
						case 2:
							oep.m_pendef.m_iStyle = 3 ;
							break;
						case 3:
							oep.m_pendef.m_iStyle = 4 ;
							break;
						case 4:
							oep.m_pendef.m_iStyle = 5 ;
							break;
						case 5:
							oep.m_pendef.m_iStyle = 0 ;
							break;
						default:
							oep.m_pendef.m_iStyle = 1 ;
							break;
					}
					oep.m_brushdef.m_color = brush.m_color;
					oep.m_brushdef.m_sStyle = brush.m_sStyle;
					ov.add(oep);
					break ;
				case 2:
					CPPStdPrintSysJobOutParamRectangle orp = new CPPStdPrintSysJobOutParamRectangle();
					orp.m_ix1 = (int)(joFigure.m_rc.x * loScaleRate / 100) ;
					orp.m_iy1 = (int)(joFigure.m_rc.y * loScaleRate / 100) ;
					orp.m_ix2 = (int)((joFigure.m_rc.x + joFigure.m_rc.width) * loScaleRate / 100) ;
					orp.m_iy2 = (int)((joFigure.m_rc.y + joFigure.m_rc.height) * loScaleRate / 100) ;
					if(orp.m_ix1==orp.m_ix2){
						orp.m_ix2 = orp.m_ix1 + 1 ;
					}
					if(orp.m_iy1==orp.m_iy2){
						orp.m_iy2 = orp.m_iy1 + 1 ;
					}
					// The corner radii are scaled and each forced to at least 1, so even a
					// rectangle defined with radii of 0 reaches the driver with RX=RY=1. The
					// round-position byte is passed through from getRectRoundCornerApply.
					orp.m_iRX = (int)(joFigure.getRectRoundCornerRadiusX() * loScaleRate / 100);
					orp.m_iRY = (int)(joFigure.getRectRoundCornerRadisuY() * loScaleRate / 100);
					if(orp.m_iRX==0){
						orp.m_iRX = 1 ;
					}
					if(orp.m_iRY==0){
						orp.m_iRY = 1 ;
					}
					orp.m_byRoundPos = joFigure.getRectRoundCornerApply();
					CPPDDV3FormDataPen pen1 = joFigure.getPen() ;
					orp.m_pendef.m_color = pen1.m_color;
					orp.m_pendef.m_iWidth = (int)(pen1.m_sWidth * loScaleRate / 100) ;
					if(orp.m_pendef.m_iWidth==0){
						orp.m_pendef.m_iWidth = 1 ;
					}
					switch(pen1.m_sStyle){
						case 1:
							orp.m_pendef.m_iStyle = 2 ;
							break;
						case 2:
							orp.m_pendef.m_iStyle = 3 ;
							break;
						case 3:
							orp.m_pendef.m_iStyle = 4 ;
							break;
						case 4:
							orp.m_pendef.m_iStyle = 5 ;
							break;
						case 5:
							orp.m_pendef.m_iStyle = 0 ;
							break;
						default:
							orp.m_pendef.m_iStyle = 1 ;
							break;
					}
					CPPDDV3FormDataBrush brush1 = joFigure.getBrush();
					orp.m_brushdef.m_color = brush1.m_color;
					orp.m_brushdef.m_sStyle = brush1.m_sStyle;
					ov.add(orp);
					break ;
				default:
					// An unknown figure type aborts the whole breakdown, so the caller receives no
					// array for this object.
					throw new RuntimeException("図形として認められないデータタイプ");
			}
		}
		//jobObj が Number型の場合
		if(jobObj instanceof CPPStdPrintSysJob2ObjNumber){
			// Numbers are delegated to the helper that reads the scale and the properties
			// environment from ppJob; its array is appended element by element.
			CPPStdPrintSysJobOutParam jo[] = breakdownJobObject((CPPStdPrintSysJob2ObjNumber)jobObj ,ppJob) ;
			for(int i = 0 ; i < jo.length ; i++){
				ov.add(jo[i]);
			}
		}
		
		// Symbols can produce several parameters, all bars followed by all texts, and all of them
		// are appended here in that order.
		if(jobObj instanceof CPPStdPrintSysJob2ObjSymbol){
			CPPStdPrintSysJobOutParam jo[] = breakdownJobObject((CPPStdPrintSysJob2ObjSymbol)jobObj ,ppJob) ;
			for(int i = 0 ; i < jo.length ; i++){
				ov.add(jo[i]);
			}
		}
		
		// Images always produce exactly one parameter, which carries a file name and no data.
		if(jobObj instanceof CPPStdPrintSysJob2ObjImage){
			CPPStdPrintSysJobOutParam jo[] = breakdownJobObject((CPPStdPrintSysJob2ObjImage)jobObj ,ppJob) ;
			for(int i = 0 ; i < jo.length ; i++){
				ov.add(jo[i]);
			}
		}
		
		// Strings are converted here rather than in a helper, with the same font copy and pitch
		// scaling as numbers but a different source for the display string.
		if(jobObj instanceof CPPStdPrintSysJob2ObjString){
			CPPStdPrintSysJob2ObjString joString = (CPPStdPrintSysJob2ObjString)jobObj;
			CPPStdPrintSysJobOutParamText otp = new CPPStdPrintSysJobOutParamText();
			if(otp==null){
				return null ;
			}
			// The corners are scaled and truncated, then widened to one unit when they collapse,
			// as in the other text paths.
			otp.m_ix1 = (int)(jobObj.m_rc.x * loScaleRate / 100);
			otp.m_iy1 = (int)(jobObj.m_rc.y * loScaleRate / 100);
			otp.m_ix2 = (int)((jobObj.m_rc.x + jobObj.m_rc.width) * loScaleRate / 100);
			otp.m_iy2 = (int)((jobObj.m_rc.y + jobObj.m_rc.height) * loScaleRate / 100);
			if(otp.m_ix1==otp.m_ix2){
				otp.m_ix2 = otp.m_ix1 + 1 ;
			}
			if(otp.m_iy1==otp.m_iy2){
				otp.m_iy2 = otp.m_iy1 + 1 ;
			}
			
			CPPDDV3FormDataFont fofd = joString.getFont() ;
			// A string without a font makes the whole method return null and discards anything
			// already gathered in ov.
			if(fofd==null){
				return null ;
			}
			otp.m_font.iEscapement = fofd.m_sEscapement ;
			otp.m_font.iHeight = (int)(fofd.m_sHeight * loScaleRate / 100) ;
			if(otp.m_font.iHeight==0){
				otp.m_font.iHeight = 1 ;
			}
			otp.m_font.iOrientation = fofd.m_sOrientation ;
			otp.m_font.iWeight = fofd.m_sWeight ;
			otp.m_font.iWidth = (int)(fofd.m_sWidth * loScaleRate / 100) ;
			if(otp.m_font.iWidth==0){
				otp.m_font.iWidth = 1 ;
			}
			otp.m_font.sCharSet = fofd.m_sCharSet ;
			otp.m_font.sClipPrecision = 0 ;
			otp.m_font.sItalic = fofd.m_sItalic ;
			otp.m_font.sOutPrecision = 0 ;
			otp.m_font.sPitchAndFamily = fofd.m_sPitchAndFamily ;
			otp.m_font.sQuality = 0 ;
			otp.m_font.sStrikeOut = fofd.m_sStrikeOut ;
			otp.m_font.sUnderline = fofd.m_sUnderLine ;
			otp.m_font.sWidthScale = fofd.m_sWidthPercent ;
			otp.m_font.szFaceName = fofd.m_szFaceName ;
			otp.m_color = joString.getColor();
			// The text control options object is stored, and its character and line pitch are then
			// scaled in place and truncated to short.
			otp.m_tco1 = joString.getTextControlOption();
			otp.m_tco1.sCharPitch = (short)(int)(otp.m_tco1.sCharPitch * loScaleRate / 100) ;
			otp.m_tco1.sLinePitch = (short)(int)(otp.m_tco1.sLinePitch * loScaleRate / 100) ;
			// The text depends on m_iDefFileVersion: definition version 4 selects mode 2, and
			// version 3 or any other value selects mode 1. The field must therefore already hold
			// the version of the definition this job was built from.
			otp.m_szStr = joString.getDisplayString(changeDefVerFromDigitMode(getDefFileVersion()));
			ov.add(otp);
		}
		// The parameters are copied in the order in which the branches above appended them.
		CPPStdPrintSysJobOutParam opa[] = new CPPStdPrintSysJobOutParam[ov.size()] ;
		for(int i = 0 ; i < ov.size() ; i++){
			opa[i] = (CPPStdPrintSysJobOutParam)ov.get(i);
		}
		return opa ;
	}
	
	/********************************************************************
		@method		generateJob2
		@brief		
		@param		
	********************************************************************/
	private CPPStdPrintSysJob2 generateJob2
		(
			CPPDDV3			ppddv3,
			CPPRuntimeData	pprtd,
			CPPRuntimeEnv	pprte
		)
	{
		// Builds the job for the byte-array print path: construct, fill the data, preprocess, link
		// each page back to the job, then rasterize.
		CPPStdPrintSysJob2 ppJob2 = new CPPStdPrintSysJob2(ppddv3,pprtd,pprte);
		// The steps run in the order listed. The page back-links are set after preprocessJob2 and
		// before rasterlizeJob, and the page count is read again on every pass of the loop.
		ppJob2.fillData();				//フィルデータの作成
		ppJob2.preprocessJob2();		//数字項目の位置計算/項目選択とドロー情報作成
		for(int i = 0 ; i < ppJob2.getNumOfTotalPages();i++){
			//ロジカルページのインスタンスから親のJOB2へリンク
			ppJob2.getPage(i).m_ppJob = ppJob2 ;
		}
		ppJob2.rasterlizeJob();		//描画オブジェクトをビーンズ化する
		return ppJob2 ;
	}
	
	private CPPStdPrintSysJob2 generateJob3
		(
			CPPDDV3			ppddv3,
			CPPRuntimeData	pprtd,
			CPPRuntimeEnv	pprte
		)
	{
		// Builds the job used by formPrintOutTbl2 and getDrawingData. It differs from generateJob2
		// in three ways: the work folder is passed in first, createFillData replaces fillData, and
		// setFormAlloc replaces rasterlizeJob.
		CPPStdPrintSysJob2 ppJob2 = new CPPStdPrintSysJob2(ppddv3,pprtd,pprte);
		// When setSzWorkFolder was never called, the job receives null here.
		ppJob2.setSzWordFolder(this.szWorkFolder);
		ppJob2.createFillData();		//フィルデータの作成
		ppJob2.preprocessJob2();		//数字項目の位置計算/項目選択とドロー情報作成
		for(int i = 0 ; i < ppJob2.getNumOfTotalPages();i++){
			//ロジカルページのインスタンスから親のJOB2へリンク
			ppJob2.getPage(i).m_ppJob = ppJob2 ;
		}
 		// This runs after the page back-links are in place, as the last step before the job is
 		// returned.
 		ppJob2.setFormAlloc();
		return ppJob2 ;
	}
	
	/********************************************************************
		@method		startDoc
		@brief		プリンタのスプールに１つのジョブを開始するメソッド
		@param		プリンターのインスタンスと「印字ジョブ」の名前・フォームの数
		@retval		0 失敗 / 1 印字中
	********************************************************************/
	int startDoc
		(
			CPPStdPrintSysPrinter	ippPrinter,		//プリンタを指す識別子
			String				szJobName,		//印字ジョブの名前
			int					iNumOfPage		//１ドキュメント中のページ数
		)
	{
		// ippPrinter must be registered in vcPrinters. indexOf uses equals, get returns the stored
		// element, and an index of -1 makes Vector.get throw ArrayIndexOutOfBoundsException. The
		// same lookup is used by every per-printer method below.
		CPPStdPrintSysPrinter	ppssPrinter = (CPPStdPrintSysPrinter)vcPrinters.get(vcPrinters.indexOf(ippPrinter));
		if(ppssPrinter == null){
			return 0 ;
		}
		else if(ppssPrinter.m_ppssPrinterDriver == null || ppssPrinter.m_ppssPortDriver == null){
			return 0 ;
		}
		else{
			try{
				// The port is connected before the printer driver starts the job. A connect result
				// of 0 returns at once, with nothing opened that would need undoing.
				if(ppssPrinter.m_ppssPortDriver.connect() == 0){
					return 0 ;
				}
				// A nonzero result from the driver's startDoc counts as success and leaves the
				// port connected for the pages that follow; endDoc closes the connection later.
				if(ppssPrinter.m_ppssPrinterDriver.startDoc(szJobName,iNumOfPage) != 0){
					return 1 ;
				}
				//ジョブを開始できなかった場合は接続を切る
				ppssPrinter.m_ppssPortDriver.disconnect();
				return 0 ;
			}catch(Exception e){
				e.printStackTrace();
				return 1 ;
			}
		}
	}

	/********************************************************************
		@method		endDoc
		@brief		プリンタのスプールに１つのジョブを終了するメソッド
		@param		プリンターのインスタンス
		@retval		0 失敗 / 1 印字中
	********************************************************************/
	int endDoc
		(
			CPPStdPrintSysPrinter	ippPrinter 	//プリンタを指す識別子
		)
	{
		CPPStdPrintSysPrinter	ppssPrinter = (CPPStdPrintSysPrinter)vcPrinters.get(vcPrinters.indexOf(ippPrinter));
		if(ppssPrinter == null){
			return 0 ;
		}
		else if(ppssPrinter.m_ppssPrinterDriver == null || ppssPrinter.m_ppssPortDriver == null){
			return 0 ;
		}
		else{
			try{
				// The job is ended, the port is flushed and the port is disconnected, in that
				// order, so anything the driver's endDoc writes is flushed before the port closes.
				// All three steps share one try block, so an exception skips the steps after it,
				// and 1 is returned either way.
				ppssPrinter.m_ppssPrinterDriver.endDoc();
				ppssPrinter.m_ppssPortDriver.flush();
				ppssPrinter.m_ppssPortDriver.disconnect();
			}catch(Exception e){
				e.printStackTrace();
			}
			return 1 ;
		}
	}

	/********************************************************************
		@method		startPage
		@brief		プリンタ・スプールに１つのページを印字する準備をするメソッド
		@param		プリンターの識別子
		@retval		0 失敗 / 1 印字中
	********************************************************************/
	int startPage
		(
			CPPStdPrintSysPrinter	ippPrinter 	//プリンタを指す識別子
		)
	{
		CPPStdPrintSysPrinter	ppssPrinter = (CPPStdPrintSysPrinter)vcPrinters.get(vcPrinters.indexOf(ippPrinter));
		if(ppssPrinter == null){
			return 0 ;
		}
		else if(ppssPrinter.m_ppssPrinterDriver == null || ppssPrinter.m_ppssPortDriver == null){
			return 0 ;
		}
		else{
			try{
				// A driver exception is printed, and the result is still 1. Only a printer or
				// driver that cannot be found yields 0.
				ppssPrinter.m_ppssPrinterDriver.startPage();
			}catch(Exception e){
				e.printStackTrace();
			}
			return 1 ;
		}
	}

	/********************************************************************
		@method		endPage
		@brief		プリンタ・スプールに１つのページの終了を教えるメソッド
		@param		プリンターの識別子
		@retval		0 失敗 / 1 印字中
	********************************************************************/
	int endPage
		(
			CPPStdPrintSysPrinter	ippPrinter 	//プリンタを指す識別子
		)
	{
		CPPStdPrintSysPrinter	ppssPrinter = (CPPStdPrintSysPrinter)vcPrinters.get(vcPrinters.indexOf(ippPrinter));
		if(ppssPrinter == null){
			return 0 ;
		}
		else if(ppssPrinter.m_ppssPrinterDriver == null || ppssPrinter.m_ppssPortDriver == null){
			return 0 ;
		}
		else{
			try{
				// This has the same result contract as startPage: 1 whenever the printer and both
				// of its drivers exist.
				ppssPrinter.m_ppssPrinterDriver.endPage();
			}catch(Exception e){
				e.printStackTrace();
			}
			return 1 ;
		}
	}

	/********************************************************************
		@method		getAttribute
		@brief		プリンターの属性を調べる
		@param		プリンターの識別子・プリンターの属性を表す値・プリンターの属性値を受け取る配列
		@retval		0 異常 / 1 正常終了
	********************************************************************/
	int getAttribute
		(
			CPPStdPrintSysPrinter	ippPrinter,
			int				iFlag,
			int[]			iaValue
		)
	{
		return 1 ;
	}

	/********************************************************************
		@method		setAttribute
		@brief		プリンターの属性を設定する
		@param		プリンターの識別子・プリンターの属性を表す値・プリンターの属性値を受け取る配列
		@retval		0 異常 / 1 正常終了
	********************************************************************/
	int setAttribute
		(
			CPPStdPrintSysPrinter	ippPrinter,
			int				iFlag,
			int[]			iaValue
		)
	{
		// The printer is looked up in the same way as in startDoc, and both of its drivers must be
		// set.
		CPPStdPrintSysPrinter	ppssPrinter = (CPPStdPrintSysPrinter)vcPrinters.get(vcPrinters.indexOf(ippPrinter));
		if(ppssPrinter == null){
			return 0 ;
		}
		else if(ppssPrinter.m_ppssPrinterDriver == null || ppssPrinter.m_ppssPortDriver == null){
			return 0 ;
		}
		else{
			// There is no try block here, so an exception from the driver's setAttribute reaches
			// the caller instead of being printed.
			ppssPrinter.m_ppssPrinterDriver.setAttribute(iFlag,iaValue);
			return 1 ;
		}
	}

	/********************************************************************
		@method		outImage
		@brief		プリンタに仕様に準拠したイメージを印字するメソッド
		@param
	********************************************************************/
	int outImage
		(
			CPPStdPrintSysPrinter	ippPrinter,
			int				x1,
			int				y1,
			int				x2,
			int				y2,
			int				iType,
			byte[]			byaData,
			int				iWidth,
			int				iHeight,
			int				iAdjustX,
			int				iAdjustY,
			char[]			szOption,
			int				iOption,
			char[]			szInternalOption
		)
	{
		CPPStdPrintSysPrinter	ppssPrinter = (CPPStdPrintSysPrinter)vcPrinters.get(vcPrinters.indexOf(ippPrinter));
		if(ppssPrinter == null){
			return 0 ;
		}
		else if(ppssPrinter.m_ppssPrinterDriver == null || ppssPrinter.m_ppssPortDriver == null){
			return 0 ;
		}
		else{
			try{
				// All coordinates and options are forwarded unchanged; scaling must already have
				// been applied, as the breakdownJobObject overloads do.
				ppssPrinter.m_ppssPrinterDriver.outImage(x1,y1,x2,y2,iType,byaData,iWidth,iHeight,iAdjustX,iAdjustY,szOption,iOption,szInternalOption);
			}catch(Exception e){
				e.printStackTrace();
			}
			return 1 ;
		}
	}

	/********************************************************************
		@method		outLine
		@brief		プリンタに直線を印字するメソッド
		@param
	********************************************************************/
	int outLine
		(
			CPPStdPrintSysPrinter	ippPrinter,
			int				x1,
			int				y1,
			int				x2,
			int				y2,
			CPPStdPrintSysDataPen	pen,
			int				iArrowDir,
			int				iArrowType,
			int				iArrowAngle,
			int				iArrowLen
		)
	{
		CPPStdPrintSysPrinter	ppssPrinter = (CPPStdPrintSysPrinter)vcPrinters.get(vcPrinters.indexOf(ippPrinter));
		if(ppssPrinter == null){
			return 0 ;
		}
		else if(ppssPrinter.m_ppssPrinterDriver == null || ppssPrinter.m_ppssPortDriver == null){
			return 0 ;
		}
		else{
			try{
				// The arguments are forwarded as they are; the result is 1 whether or not the
				// driver call threw.
				ppssPrinter.m_ppssPrinterDriver.outLine(x1,y1,x2,y2,pen,iArrowDir,iArrowType,iArrowAngle,iArrowLen);
			}catch(Exception e){
				e.printStackTrace();
			}
			return 1 ;
		}
	}

	/********************************************************************
		@method		outRectangle
		@brief		プリンタに矩形を印字するメソッド
		@param
	********************************************************************/
	int outRectangle
		(
			CPPStdPrintSysPrinter		ppPrinter,
			int							iLeft,
			int							iTop,
			int							iRight,
			int							iBottom,
			int							iRX,
			int							iRY,
			byte						byRoundPos,
			CPPStdPrintSysDataPen		pendef,
			CPPStdPrintSysDataBrush		brushdef
		)
	{
		// Unlike outLine and outText, this returns the driver's own value. When the driver throws,
		// the initial 0 is returned.
		int						iRet = 0;
		CPPStdPrintSysPrinter	ppssPrinter = (CPPStdPrintSysPrinter)vcPrinters.get(vcPrinters.indexOf(ppPrinter));
		if(ppssPrinter == null){
			return 0 ;
		}
		else if(ppssPrinter.m_ppssPrinterDriver == null || ppssPrinter.m_ppssPortDriver == null){
			return 0 ;
		}
		else{
			try{
				// The round-position byte and the radii reach the driver exactly as the rectangle
				// breakdown produced them.
				iRet = ppssPrinter.m_ppssPrinterDriver.outRectangle(iLeft, iTop, iRight, iBottom, iRX, iRY, byRoundPos, pendef, brushdef);
			}catch(Exception e){
				e.printStackTrace();
			}
			return iRet;
		}
	}

	/********************************************************************
		@method		outEllipse
		@brief		プリンタに楕円を印字するメソッド
		@param
	********************************************************************/
	int outEllipse
		(
			CPPStdPrintSysPrinter		ppPrinter,
			int							iLeft,
			int							iTop,
			int							iRight,
			int							iBottom,
			CPPStdPrintSysDataPen		pendef,
			CPPStdPrintSysDataBrush		brushdef
		)
	{
		// This has the same result contract as outRectangle: the driver's value, or 0 after an
		// exception.
		int						iRet = 0;
		CPPStdPrintSysPrinter	ppssPrinter = (CPPStdPrintSysPrinter)vcPrinters.get(vcPrinters.indexOf(ppPrinter));
		if(ppssPrinter == null){
			return 0 ;
		}
		else if(ppssPrinter.m_ppssPrinterDriver == null || ppssPrinter.m_ppssPortDriver == null){
			return 0 ;
		}
		else{
			try{
				iRet = ppssPrinter.m_ppssPrinterDriver.outEllipse(iLeft, iTop, iRight, iBottom, pendef, brushdef);
			}catch(Exception e){
				e.printStackTrace();
			}
			return iRet;
		}
	}

	/********************************************************************
		@method		outText
		@brief		プリンタに文字列を印字するメソッド
		@param
	********************************************************************/
	int outText
		(
			CPPStdPrintSysPrinter		ippPrinter,
			int							x1,
			int							y1,
			int							x2,
			int							y2,
			CPPStdPrintSysDataFont		fontdef,
			char[]						szText,
			int							iDataIs,
			Color						color,
			CPPStdPrintSysDataTextControlOption	opt
		)
	{
		CPPStdPrintSysPrinter	ppssPrinter = (CPPStdPrintSysPrinter)vcPrinters.get(vcPrinters.indexOf(ippPrinter));
		if(ppssPrinter == null){
			return 0 ;
		}
		else if(ppssPrinter.m_ppssPrinterDriver == null || ppssPrinter.m_ppssPortDriver == null){
			return 0 ;
		}
		else{
			try{
				// iDataIs, the colour and the text options are passed through without any
				// interpretation by this class.
				ppssPrinter.m_ppssPrinterDriver.outText(x1,y1,x2,y2,fontdef,szText,iDataIs,color,opt);
			}catch(Exception e){
				e.printStackTrace();
			}
			return 1 ;
		}
	}

	/********************************************************************
		@method		write
		@brief		プリンターへ出力する。（フラッシュも行う）
		@param		プリンターのインスタンスと転送対象のバイト列
		@retval		0:失敗 : "書き込みバイト列の大きさ(整数型)"
	********************************************************************/
	public int write
		(
			IPPStdPrintSysPrinterDriver	ppssPrinterDriver,
			byte[]							bya
		)
	{
		// Lets code that holds only a printer driver send bytes to the port driver paired with it;
		// the pair is found by identity in vcPrinters. The result is 0 when no pair is registered
		// or the port write throws; otherwise it is the port's own return value.
		int	i = 0;
		IPPStdPrintSysPortDriver	ppssPortDriver = null;
		CPPStdPrintSysPrinter	ppssPrinter = null;
		//指定のプリントドライバーを特定する。
		for(i = 0;i < vcPrinters.size();i++){
			ppssPrinter = (CPPStdPrintSysPrinter)vcPrinters.get(i);
			if(ppssPrinter != null){
				if(ppssPrinter.m_ppssPrinterDriver == ppssPrinterDriver){
					ppssPortDriver = ppssPrinter.m_ppssPortDriver;
					break;
				}
			}
		}
		if(ppssPortDriver == null){
			return 0;
		}
		int	iRet = 0;
		try{
			iRet = ppssPortDriver.write(bya);
			return iRet;
		}catch(Exception e){
			e.printStackTrace();
			return 0;
		}
	}
	
	/********************************************************************
		@method		byePrinterInstance
		@brief		プリンターの管理クラスのインスタンスを破棄（メモリから削除）する
		@param		プリンターのインスタンス
		@retval		0:異常終了（現在の実装では発生しないはずだが念のため） : 0以外:正常終了
	********************************************************************/
	private int byePrinterInstance
		(
			CPPStdPrintSysPrinter	ppPrinter
		)
	{
		// The printer is removed by index and its drivers are left alone, so callers disconnect
		// the port before calling this. The result is 1 whether or not the printer was registered.
		int	iIndex = vcPrinters.indexOf(ppPrinter);
		//もらった instanceが管理下にないものの場合。
		if(iIndex==-1){
			return 1 ;
		}
		//指定のプリンタ クラスを　vcPrinters　から削除する。
		vcPrinters.remove(iIndex);
		return 1 ;
	}
	
	/********************************************************************
		@method		getPrinterInstance
		@brief		指定の「プリンター用ポートドライバー」と、使う「プリンタードライバー」インスタンスの作成と管理下への追加を行う。
		@param		
		@retval		管理対象としての CPPStdPrintSysPrinter のインスタンス
	********************************************************************/
	private CPPStdPrintSysPrinter getPrinterInstance(String szParam){
		// szParam holds the printer driver spec and the port driver spec separated by '\0'. Each
		// spec is a class name, optionally followed by a tab and a parameter string for that
		// driver. For example, 'a.b.Drv' tab 'X' NUL 'Port' tab 'Y' gives printer class a.b.Drv
		// with parameter X and port class Port, resolved in this class's package, with parameter
		// Y.
		int	i = 0;
		//プリンタの定義値を解析
		String[]	szaParam1 = CMyUtil.split(szParam, '\0');
		//プリンターとポートの両方の指定が無い場合はエラーとする
		if(szaParam1==null || szaParam1.length <2){
			return null ;
		}
		//プリンター（仮想も含む）かポートの定義が無い場合はエラーとする
		if(szaParam1[0].length()==0 || szaParam1[1].length()==0){
			return null ;
		}
		//このクラスの存在するパッケージ名を取得する。
		String	szPackageName = CMyUtil.getClassPackageNameDot(this); 
		String	szPortClassName = null ;
		String	szPortParam = null ;
		IPPStdPrintSysPortDriver	ppssPortDriver = null ;
		//「 \t 」キャラクターが有るかを判断。
		i = szaParam1[1].indexOf("\t");
		//プリンター定義にセパレータが無い場合
		if(i==-1){
				//モジュール個別パラメータが無い場合は、プリンター定義パラメーターをモジュールのクラス名のみとして「」とする。
				szPortClassName = szaParam1[1] ;
				szPortParam = "" ;
		}
		//「 \t 」キャラクターで区別された個別パラメータが存在する場合。
		else{
			// Only the first tab separates the class name from the parameter, and any later tabs
			// stay part of the parameter. When there is no tab, the parameter is the empty string.
			szPortClassName = szaParam1[1].substring(0,i) ;
			szPortParam = szaParam1[1].substring(i+1) ;
		}
		// The class is created through its no-argument constructor. A failure to load, instantiate
		// or cast it, or an init result of 0, makes the method return null.
		try{
			//ポートドライバーのクラスを作成。
			ppssPortDriver = (IPPStdPrintSysPortDriver)Class.forName(szPackageName+szPortClassName).newInstance();
			//初期化する。　失敗：0 成功：0以外
			if(ppssPortDriver.init(szPortParam)==0){
				return null ;
			}
		}catch(Exception e){
			e.printStackTrace();
			return null ;
		}
		String	szPrinterDriverClassName = null ;
		String	szPrinterDriverParam = null ;
		IPPStdPrintSysPrinterDriver	ppssPrinterDriver = null ;
		//「 \t 」キャラクターが有るかを判断。
		i = szaParam1[0].indexOf("\t");
		if(i==-1){
				//モジュール個別パラメータが無い場合は、プリンター定義パラメーターをモジュールのクラス名のみとして「」とする。
				szPrinterDriverClassName = szaParam1[0] ;
				szPrinterDriverParam = "" ;
		}
		else{
			szPrinterDriverClassName = szaParam1[0].substring(0,i) ;
			szPrinterDriverParam = szaParam1[0].substring(i+1) ;
		}
		// The printer driver's init receives this object as well as its parameter, which gives it
		// access to write and flush. Those methods can find the port only once the printer is
		// added to vcPrinters below.
		try{
			//プリンタードライバーのクラスを作成。
			ppssPrinterDriver = (IPPStdPrintSysPrinterDriver)Class.forName(szPrinterDriverClassName).newInstance() ;
			//初期化する。　失敗：0 成功：0以外
			if(ppssPrinterDriver.init(this,szPrinterDriverParam)==0){
				return null ;
			}
		}catch(Exception e){
			e.printStackTrace();
			return null ;
		}
		CPPStdPrintSysPrinter ppssPrinter = new CPPStdPrintSysPrinter(this,ppssPrinterDriver,ppssPortDriver) ;
		if(ppssPrinter == null){
			return null ;
		}
		// Registering the printer is what lets the start, end and out methods, write and flush
		// find it. The print entry points remove it again in their finally blocks.
		vcPrinters.add(ppssPrinter);
		return ppssPrinter ;
	}


	/********************************************************************
		@method		formPrintOut
		@brief		イメージ展開と印字をまとめて行うAPIとして提供するメソッド
		@param		[IN]  ジョブの名称
		@param		[IN]  印字に使う定義ファイルのフルパス名
		@param		[IN]  印字データタイプ
		@param		[IN]  印字データのバイト配列
		@param		[IN]  そのフォームでイメージしたことにして印字する（１始まり）。あるいはフォームの固定文を印字する。
		@param		[IN]  デフォルトプリンタ機能の利用フラグ
		@param		[IN]  フォーム選択方法・フォーム指定
		@param		[IN]  項目ID・-1:印字しない 0:定義順 1-:項目ID
		@param		[IN]  項目ID・-1:印字しない 0:定義順 1-:項目ID
		@param		[IN]  作業対象のページ開始番号
		@param		[IN]  作業対象のページ終了番号
		@param		[IN]  横調整距離（マイナス） mm*10
		@param		[IN]  縦調整距離（マイナス） mm*10
		@param		[IN]  印字倍率（マイナス＝縮小） %
		@param		[IN]  印字コピー数
		@param		[IN]  ラベルの印字開始位置
 		@param		[IN]  プリンタ定義情報
	********************************************************************/
	public int	formPrintOut	(
								String	szJobName,
								String	szDataDefPath,
								int		iDataType,
								byte[]	byaData,
								int		iTargetFormID,
								int		iUseDefPrinter,
								int		iFormChangeMode,
								int		iFieldIDFormChange,
								int		iFieldIDPageBreak,
								int		iStartPageNumber,
								int		iEndPageNumber,
								int		iAdjustX,
								int		iAdjustY,
								int		iScale,
								int		iNumCopy,
								int		iLabelStartPos,
								String	szPrinterInstanceParam
								)
	{
		// Delegates to formPrintOutTbl with the TBL flag fixed at 0, so no column remapping takes
		// place. The return codes are those of formPrintOutTbl.
		return formPrintOutTbl(	szJobName,
								szDataDefPath,
								iDataType,
								byaData,
								iTargetFormID,
								iUseDefPrinter,
								iFormChangeMode,
								iFieldIDFormChange,
								iFieldIDPageBreak,
								iStartPageNumber,
								iEndPageNumber,
								iAdjustX,
								iAdjustY,
								iScale,
								iNumCopy,
								iLabelStartPos,
								0,		//IN:TBL利用フラグ
								szPrinterInstanceParam
								);		//プリンタ定義情報
	}


	/********************************************************************
		@method		formPrintOutTbl
		@brief		イメージ展開と印字をまとめて行うAPIとして提供するメソッド
		@param		[IN]  ジョブの名称
		@param		[IN]  印字に使う定義ファイルのフルパス名
		@param		[IN]  印字データタイプ
		@param		[IN]  印字データのバイト配列
		@param		[IN]  そのフォームでイメージしたことにして印字する（１始まり）。あるいはフォームの固定文を印字する。
		@param		[IN]  デフォルトプリンタ機能の利用フラグ
		@param		[IN]  フォーム選択方法・フォーム指定
		@param		[IN]  項目ID・-1:印字しない 0:定義順 1-:項目ID
		@param		[IN]  項目ID・-1:印字しない 0:定義順 1-:項目ID
		@param		[IN]  作業対象のページ開始番号
		@param		[IN]  作業対象のページ終了番号
		@param		[IN]  横調整距離（マイナス） mm*10
		@param		[IN]  縦調整距離（マイナス） mm*10
		@param		[IN]  印字倍率（マイナス＝縮小） %
		@param		[IN]  印字コピー数
		@param		[IN]  ラベルの印字開始位置
		@param		[IN]  TBLファイル利用フラグ	0:無効 1:有効
 		@param		[IN]  プリンタ定義情報
	********************************************************************/
	public int	formPrintOutTbl	(
								String	szJobName,
								String	szDataDefPath,
								int		iDataType,
								byte[]	byaData,
								int		iTargetFormID,
								int		iUseDefPrinter,
								int		iFormChangeMode,
								int		iFieldIDFormChange,
								int		iFieldIDPageBreak,
								int		iStartPageNumber,
								int		iEndPageNumber,
								int		iAdjustX,
								int		iAdjustY,
								int		iScale,
								int		iNumCopy,
								int		iLabelStartPos,
								int		iUseTblFile,
								String	szPrinterInstanceParam
								)
	{
		// Returns 0 for a TBL problem or when no printer can be created, -100 when the definition
		// cannot be parsed, and 1 after print returns. An exception from data setup, the job build
		// or printing propagates to the caller after the finally block has torn down any printer.
		HashMap hmTbl = null ;
		if(iUseTblFile>0){
			//DEFファイルの拡張子を省いて４バイト未満であれば何かしらの異常があることは明らかなので、エラーとして終了
			if(szDataDefPath.length() < 4){
				System.out.println("TBLファイルの利用が指定されていますが、DEFファイル名が短すぎます。");
				return 0 ;
			}
			//DEFファイルの拡張子部分（４バイト）を取り出す
			String strExt = szDataDefPath.substring(szDataDefPath.length() - 4);
			// The TBL path is taken from the definition path, which must end in .def in any letter
			// case; for example forms/a.DEF becomes forms/a.tbl. A path shorter than four
			// characters is refused earlier.
			if(strExt.compareToIgnoreCase(".def")!=0){
				System.out.println("TBLファイルの利用が指定されていますが、DEFファイルが見つかりません。");
				return 0 ;
			}
			//DEFファイルの拡張子をTBLに変更する
			String	strTblFilePath = szDataDefPath.substring(0 , szDataDefPath.length() - 4 ) + ".tbl";
			//TBLファイルを解析して、変換配列を作成する（無効なファイルの場合は null）
			hmTbl = CFileTbl.GetTblMap(strTblFilePath);
			// A null map means the TBL file was unusable and ends the call with 0. An empty map is
			// allowed and handled after the data has been parsed.
			if(hmTbl==null){
				System.out.println("TBLファイルの利用が指定されていますが、有効なファイルではありませんでした。");
				return 0 ;
			}
		}
		CPPDDV3	ddv3 = null;
		try {
			// m_newFunc, set through setNewFuncParams, is passed to the definition parser; it is
			// null when it was never set.
			ddv3 = new CPPDDV3(szDataDefPath,m_newFunc);
		} catch (CPPDDV3Exception e_ppddv3) {
			e_ppddv3.printStackTrace();
			return -100;
		}

		// The version is stored on the instance; the string breakdowns read it later through
		// getDefFileVersion.
		m_iDefFileVersion = ddv3.getDefFileVersion();

		CPPRuntimeData			data = null;
		CPPRuntimeEnv			ppJobEnv = null;
		CPPStdPrintSysJob2		ppJob2 = null;
		CPPStdPrintSysPrinter	ppPrinter = null;
		try{
			//印字データオブジェクトを作成
			data = new CPPRuntimeData();
			
			String strEncode = "";
			char cDelimit = 0;
			boolean blTitle = false;
			{			
				// parseDataType reports its results through one-element arrays used as out
				// parameters, and its last argument is passed as null. The encoding, delimiter and
				// title flag are then read from index 0.
				String[]	szaEncode = {""};
				char[]	chaDelimiter = new char[1];
				boolean[]	faTitle = new boolean[1];
				//データタイプからエンコード・デリミタ・タイトル有無を取得する
				CPPRuntimeData.parseDataType(iDataType,szaEncode,chaDelimiter,faTitle,null);
				strEncode = szaEncode[0];
				cDelimit = chaDelimiter[0];
				blTitle = faTitle[0];
			}
			
			// The byte array is parsed using the encoding, delimiter and title flag decoded from
			// iDataType.
			data.set(byaData,strEncode,cDelimit,blTitle);
			if (iUseTblFile > 0 ) {
				// An empty map replaces all input with a single record that has no columns, so the
				// job runs without any field data.
				if(hmTbl.size()==0){
					ArrayList vR = new ArrayList();
					ArrayList vD = new ArrayList();
					vD.add(vR);
					data.ReplaceDirect(vD);
				}
				else{
					//TBLの対応表に従って、データの列を項目の並びに入れ替える
					ArrayList vD = new ArrayList();
					// Each output record is pre-filled with empty strings, one per definition
					// field, so a field that no TBL entry names prints blank. The record count
					// matches the parsed data.
					int iNumFields = ddv3.getNumOfFields();
					int iNumOfRecords = data.getNumOfRecords();
					int i;
					for (i=0;i< iNumOfRecords;i++){
						ArrayList vR = new ArrayList();
						for(int j=0;j < iNumFields;j++){
							vR.add("");
						}
						vD.add(vR);
					}
					// Each map entry pairs a definition field number (key) with a data column
					// number (value), both counting from 1. For the entry 2→5, column 5 of every
					// input record is copied into field 2. Two keys that name the same column each
					// receive a copy of it.
					Set setKeys = hmTbl.keySet();
					Iterator itr = setKeys.iterator();
					int iFieldNumber;
					int iDataNumber;
					ArrayList vRsrc = null;
					ArrayList vRdst = null;
					while(itr.hasNext()){
						Integer itgrFieldNumber = (Integer)itr.next();
						iFieldNumber = itgrFieldNumber.intValue();
						iDataNumber = ((Integer)hmTbl.get(itgrFieldNumber)).intValue();
						for(i=0;i<iNumOfRecords;i++){
							vRsrc = data.getRecord(i);
							String strDataSrc = (String)vRsrc.get(iDataNumber-1);
							vRdst = (ArrayList)vD.get(i);
							// The index is converted from the field number counted from 1 to a
							// list index counted from 0; the source column is converted in the
							// same way two lines above.
							vRdst.set(iFieldNumber-1 , strDataSrc);
						}
					}
					// The remapped records replace the parsed ones, so the job build sees data
					// already in field order.
					data.ReplaceDirect(vD);
				}
			}
			//ジョブ環境クラスの作成
			ppJobEnv = new CPPRuntimeEnv(
										szJobName,
										iUseDefPrinter,
										iTargetFormID,
										iFormChangeMode,
										iFieldIDFormChange,
										iFieldIDPageBreak,
										iStartPageNumber,
										iEndPageNumber,
										iAdjustX,
										iAdjustY,
										iScale,
										iNumCopy,
										iLabelStartPos
										);
			//印字ジョブクラス（２）のインスタンスを生成。
			ppJob2 = generateJob2(ddv3,data,ppJobEnv);
			//プリンタのインスタンスを取得する。
			ppPrinter = getPrinterInstance(szPrinterInstanceParam);
			// The printer is created only after the job is built. When creation fails, the method
			// returns 0 and the finally block has no printer to tear down.
			if(ppPrinter==null){
				return 0 ;
			}
			//印字実行メソッドを呼び出す。
			ppPrinter.print(ppJob2);
		}
		finally{
			if(byaData!=null){
				byaData = null;
			}
			if(ddv3!=null){
				ddv3 = null;
			}
			if(data!=null){
				data = null ;
			}
			if(ppJobEnv!=null){
				ppJobEnv = null ;
			}
			if(ppJob2!=null){
				ppJob2 = null;
			}
			if(ppPrinter!=null){
				try{
					// The port is disconnected whether print returned or threw, and the printer's
					// driver references are then cleared. The printer is also removed from
					// vcPrinters.
					ppPrinter.m_ppssPortDriver.disconnect();
				}catch(Exception e){
					e.printStackTrace();
				}
				byePrinterInstance(ppPrinter);
				if(ppPrinter.m_ppssPrinterDriver!=null){
					ppPrinter.m_ppssPrinterDriver = null;
				}
				if(ppPrinter.m_ppssPortDriver!=null){
					ppPrinter.m_ppssPortDriver = null;
				}
				ppPrinter = null;
			}
		}
		return 1;
	}
	
	/************************************************************************/
	/*	イメージ展開と中間ファイルへの出力をまとめて行うメソッド */
	//iSelectForm=0,1-：設定フォーム番号
	//iUseDefPrinter=0,1:プリンタ設定の利用
	//iFormSetMode=フォーム選択方法
	//iFormLinkItem=-1:印字しない 0:定義順 1-:項目ID
	//iKeyBreak=-1:印字しない 0:定義順 1-:項目ID
	//iStartPage=(作業対象の)ページ開始番号
	//iEndPage=(作業対象の)ページ終了番号
	//iAdjustX=横調整距離（マイナス）mm*10
	//iAdjustY=縦調整距離（マイナス）mm*10
	//iScale=印字倍率（マイナス＝縮小）%
	//iNumCopy=印字コピー数
	//iLabelStartPos=ラベルの印字開始位置
	//iUseDriver=0:中間ファイル出力
	//iMidFileVersion=0:MetaData 0以外:MetaData2
/************************************************************************/
	public int formPrintOutTbl2(
			String	szJobName,
			String	szDataDefPath,
			int		iDataType,
			boolean	blFileOrData,
			String	szDataFilePath,
			String	szData,
			int		iSelectForm,
			int		iUseDefPrinter,
			int		iFormSetMode,
			int		iFormLinkItem,
			int		iKeyBreak,
			int		iStartPage,
			int		iEndPage,
			int		iAdjustX,
			int		iAdjustY,
			int		iScale,
			int		iNumCopy,
			int		iLabelStartPos,
			int		iUseTblFile,
			int		iUseDriver,
			String	szMidFilePath,
			int		iMidFileVersion )
	{
		// Uses the same TBL checks and return codes as formPrintOutTbl, plus 0 when the data file
		// cannot be opened. Here the TBL map is handed to the runtime data object instead of being
		// applied in place, and the data comes either from a file or from a string.
		HashMap hmTbl = null ;
		if(iUseTblFile>0){
			//DEFファイルの拡張子を省いて４バイト未満であれば何かしらの異常があることは明らかなので、エラーとして終了
			if(szDataDefPath.length() < 4){
				System.out.println("TBLファイルの利用が指定されていますが、DEFファイル名が短すぎます。");
				return 0 ;
			}
			//DEFファイルの拡張子部分（４バイト）を取り出す
			String strExt = szDataDefPath.substring(szDataDefPath.length() - 4);
			if(strExt.compareToIgnoreCase(".def")!=0){
				System.out.println("TBLファイルの利用が指定されていますが、DEFファイルが見つかりません。");
				return 0 ;
			}
			//DEFファイルの拡張子をTBLに変更する
			String	strTblFilePath = szDataDefPath.substring(0 , szDataDefPath.length() - 4 ) + ".tbl";
			//TBLファイルを解析して、変換配列を作成する（無効なファイルの場合は null）
			hmTbl = CFileTbl.GetTblMap(strTblFilePath);
			if(hmTbl==null){
				System.out.println("TBLファイルの利用が指定されていますが、有効なファイルではありませんでした。");
				return 0 ;
			}
		}
		CPPDDV3	ddv3 = null;
		try {
			ddv3 = new CPPDDV3(szDataDefPath,m_newFunc);
		} catch (CPPDDV3Exception e_ppddv3) {
			e_ppddv3.printStackTrace();
			return -100;
		}

		m_iDefFileVersion = ddv3.getDefFileVersion();

		CPPRuntimeData			data = null;
		CPPRuntimeEnv			ppJobEnv = null;
		CPPStdPrintSysJob2		ppJob2 = null;
		CPPStdPrintSysPrinter	ppPrinter = null;
		try{
			// The data object receives the TBL map, the type flags and one input source, instead
			// of a parsed byte array.
			data = new CPPRuntimeData() ;
			//tblファイルの存在をデータオブジェクトに伝える。
			data.setM_hmTbl(hmTbl);
			data.setM_iUseTblFile(iUseTblFile);
			//印字データタイプと印字データを伝える。
			data.setM_iDataType(iDataType) ;
			data.setM_blFileOrData(blFileOrData);
			data.setM_blUseTitle(data.getTitleFlg(iDataType)); 
			// When true, szDataFilePath is read with the encoding, delimiter and title flag taken
			// from iDataType. When false, szData is wrapped with only the delimiter and title
			// flag, and no encoding is used.
			if(blFileOrData){
				//データファイルを処理―――はずれの可能性もあったり
				try {
					CInputDataFile inputfile = new CInputDataFile(
						szDataFilePath,
						data.getEncode(iDataType),
						data.getDelimit(iDataType),
						data.getTitleFlg(iDataType));
					data.setM_DataFile(inputfile);
				}  catch (Exception e) {
					//ファイルを読み込めない。
					e.printStackTrace();
					// This return happens before any job or printer exists, so the finally block
					// only clears locals.
					return 0;
				}
			} else {
				//データスプリング（直接データの渡し方、ＰＣＭＤＬＬ用)を処理
				CInputDataString inputstring = new CInputDataString(
					szData,
					data.getDelimit(iDataType),
					data.getTitleFlg(iDataType));
				data.setM_Data(inputstring);
			}

			//ジョブ環境クラスの作成
			ppJobEnv = new CPPRuntimeEnv(
										szJobName,
										iUseDefPrinter,
										iSelectForm,
										iFormSetMode,
										iFormLinkItem,
										iKeyBreak,
										iStartPage,
										iEndPage,
										iAdjustX,
										iAdjustY,
										iScale,
										iNumCopy,
										iLabelStartPos
										);
			//ジョブ構成オブジェクト作成
			ppJob2 = generateJob3(ddv3,data,ppJobEnv);
			//プリンタのインスタンスを作成する。

			if (iUseDriver == 0) {
				// Only iUseDriver 0 creates a printer: a metadata driver chosen by iMidFileVersion
				// (0 for the first driver class, any other value for the second), paired with a
				// file port driver, both initialized with szMidFilePath. Any other iUseDriver
				// leaves ppPrinter null and returns 0 below.
				if (iMidFileVersion == 0) {
					CPPStdPrintSysPrinterDriverMetaData ppssPrinterDriver = new CPPStdPrintSysPrinterDriverMetaData() ;
					ppssPrinterDriver.init(this, szMidFilePath) ;
					CPPStdPrintSysPortDriverFile ppssPortDriver = new CPPStdPrintSysPortDriverFile() ;
					ppssPortDriver.init(szMidFilePath) ;
					ppPrinter = new CPPStdPrintSysPrinter(this,ppssPrinterDriver,ppssPortDriver) ;
				} else {
					CPPStdPrintSysPrinterDriverMetaData2 ppssPrinterDriver = new CPPStdPrintSysPrinterDriverMetaData2() ;
					ppssPrinterDriver.init(this, szMidFilePath) ;
					CPPStdPrintSysPortDriverFile ppssPortDriver = new CPPStdPrintSysPortDriverFile() ;
					ppssPortDriver.init(szMidFilePath) ;
					ppPrinter = new CPPStdPrintSysPrinter(this,ppssPrinterDriver,ppssPortDriver) ;
				}
				// The printer is added to vcPrinters directly, as getPrinterInstance does for
				// reflective drivers, so write, flush and the finally teardown can find it.
				vcPrinters.add(ppPrinter);
			}

			// This path prints with print2 instead of print.
			if(ppPrinter==null){
				return 0 ;
			}
			//印字実行メソッドを呼び出す。
			ppPrinter.print2(ppJob2);
		}
		finally{
			if(szData!=null){
				szData = null;
			}
			if(ddv3!=null){
				ddv3 = null;
			}
			if(data!=null){
				data = null ;
			}
			if(ppJobEnv!=null){
				ppJobEnv = null ;
			}
			if(ppJob2!=null){
				ppJob2 = null;
			}
			// The teardown is the same as in formPrintOutTbl: close the port, unregister the
			// printer, then clear both driver fields, whether print2 returned or threw.
			if(ppPrinter!=null){
				try{
					ppPrinter.m_ppssPortDriver.disconnect();
				}catch(Exception e){
					e.printStackTrace();
				}
				byePrinterInstance(ppPrinter);
				if(ppPrinter.m_ppssPrinterDriver!=null){
					ppPrinter.m_ppssPrinterDriver = null;
				}
				if(ppPrinter.m_ppssPortDriver!=null){
					ppPrinter.m_ppssPortDriver = null;
				}
				ppPrinter = null;
			}
		}
		return 1;
	}
	
	/********************************************************************
		@method		getDefFileVersion
		@brief		
		@param		
	********************************************************************/
	public int getDefFileVersion()
	{
		// Returns the version stored by the most recent definition load, or 0 before any load.
		return(m_iDefFileVersion);
	}

	/********************************************************************
		@method		setNewFuncParams
		@brief		
	********************************************************************/
	public int setNewFuncParams(CPPDDV3NewFuncParams out_newFunc){
		// Takes effect at the next definition load by any entry point. Always returns 0.
		m_newFunc = out_newFunc;
		return 0 ;
	}
	
	/********************************************************************
		@method		changeDefVerFromDigitMode
		@brief		フォーム作成で設定されたモードから DEFファイルのバージョンを
					デジットモードに依存する値に変換する
		@param		
	********************************************************************/
	private int changeDefVerFromDigitMode(int iDefVersion)
	{
		// Version 3 maps to 1 and version 4 maps to 2. Every other value, including the 0 held
		// before any load, also maps to 1.
		switch(iDefVersion) {
			case 3:
				return(1);
			case 4:
				return(2);
			default:
				return(1);
		}
	}

	/******************************************************************
	 *
	 * 印刷指示（DLLが認識可能な形式）を受け取り、描画データを作成して返す
	 * @param szJobName 印刷ジョブ名
	 * @param szDefFileFullPath 定義ファイルのフルパス
	 * @param iDataType 印字データタイプ
	 * @param blFileOrData true:データファイル / false:文字列データ
	 * @param szDataFileFullPath ファイルタイプの場合データファイルのフルパス
	 * @param szData スプリングタイプの場合の文字列データ
	 * @param iSelectForm フォームの自由指定
	 * @param iUseDefPrinter デフォルトプリンタの利用指定
	 * @param iFormSetMode フォームの自動指定
	 * @param iFormLinkItem フォーム指定の条件項目ID
	 * @param iKeyBreak 改ページ指定の項目ID
	 * @param iStartPage 印字開始ページ番号の自由指定
	 * @param iEndPage 印字終了ページ番号の自由指定
	 * @param iAdjustX ｘ軸調整距離
	 * @param iAdjustY ｙ軸調整距離
	 * @param iScale 拡大縮小率
	 * @param iNumCopy 印刷部数
	 * @param iLabelStartPos ラベル印刷の印刷開始位置
	 * @param iUseTblFile TBL属性利用
	 * @return 描画データを保持する CPPStdPrintSysJob2。失敗時は null
	 *********************************************************************/
	public CPPStdPrintSysJob2	getDrawingData(
			String szJobName,
			String szDefFileFullPath,
			int iDataType,
			boolean blFileOrData,
			String szDataFileFullPath,
			String szData,
			int iSelectForm,
			int iUseDefPrinter,
			int iFormSetMode,
			int iFormLinkItem,
			int iKeyBreak,
			int iStartPage,
			int iEndPage,
			int iAdjustX,
			int iAdjustY,
			int iScale,
			int iNumCopy,
			int iLabelStartPos,
			int iUseTblFile
			) {

		// Prepares the same job as formPrintOutTbl2 without creating a printer and returns it.
		// Each 0 or -100 result of that method becomes null here.
		HashMap hmTbl = null;
		if(iUseTblFile>0){
			//DEFファイルの拡張子を省いて４バイト未満であれば何かしらの異常があることは明らかなので、エラーとして終了
			if(szDefFileFullPath.length() < 4){
				System.out.println("TBLファイルの利用が指定されていますが、DEFファイル名が短すぎます。");
				return null;
			}
			//DEFファイルの拡張子部分（４バイト）を取り出す
			String strExt = szDefFileFullPath.substring(szDefFileFullPath.length() - 4);
			if(strExt.compareToIgnoreCase(".def")!=0){
				System.out.println("TBLファイルの利用が指定されていますが、DEFファイルが見つかりません。");
				return null;
			}
			//DEFファイルの拡張子をTBLに変更する
			String	strTblFilePath = szDefFileFullPath.substring(0 , szDefFileFullPath.length() - 4 ) + ".tbl";
			//TBLファイルを解析して、変換配列を作成する（無効なファイルの場合は null）
			hmTbl = CFileTbl.GetTblMap(strTblFilePath);
			if(hmTbl==null){
				System.out.println("TBLファイルの利用が指定されていますが、有効なファイルではありませんでした。");
				return null;
			}
		}

		CPPDDV3	ddv3 = null;
		try {
			ddv3 = new CPPDDV3(szDefFileFullPath, m_newFunc);
		} catch (CPPDDV3Exception e_ppddv3) {
			e_ppddv3.printStackTrace();
			return null;
		}

		m_iDefFileVersion = ddv3.getDefFileVersion();

		CPPRuntimeData			data = null;
		CPPRuntimeEnv			ppJobEnv = null;
		CPPStdPrintSysJob2		ppJob2 = null;
		try{
			data = new CPPRuntimeData() ;
			//tblファイルの存在をデータオブジェクトに伝える。
			data.setM_hmTbl(hmTbl);
			data.setM_iUseTblFile(iUseTblFile);
			//印字データタイプと印字データを伝える。
			data.setM_iDataType(iDataType) ;
			data.setM_blFileOrData(blFileOrData);
			data.setM_blUseTitle(data.getTitleFlg(iDataType)); 
			if(blFileOrData){
				//データファイルを処理―――はずれの可能性もあったり
				try {
					CInputDataFile inputfile = new CInputDataFile(
						szDataFileFullPath,
						data.getEncode(iDataType),
						data.getDelimit(iDataType),
						data.getTitleFlg(iDataType));
					data.setM_DataFile(inputfile);
				}  catch (Exception e) {
					//ファイルを読み込めない。
					e.printStackTrace();
					return null;
				}
			} else {
				//データスプリング（直接データの渡し方、ＰＣＭＤＬＬ用)を処理
				CInputDataString inputstring = new CInputDataString(
					szData,
					data.getDelimit(iDataType),
					data.getTitleFlg(iDataType));
				data.setM_Data(inputstring);
			}

			//ジョブ環境クラスの作成
			ppJobEnv = new CPPRuntimeEnv(
						szJobName,
						iUseDefPrinter,
						iSelectForm,
						iFormSetMode,
						iFormLinkItem,
						iKeyBreak,
						iStartPage,
						iEndPage,
						iAdjustX,
						iAdjustY,
						iScale,
						iNumCopy,
						iLabelStartPos
						);
			//ジョブ構成オブジェクト作成
			ppJob2 = generateJob3(ddv3,data,ppJobEnv);
		}
		finally{
			// ppJob2 is not cleared because it is the return value. If generateJob3 throws, the
			// exception propagates and nothing is returned.
			if(szData!=null){
				szData = null;
			}
			if(ddv3!=null){
				ddv3 = null;
			}
			if(data!=null){
				data = null ;
			}
			if(ppJobEnv!=null){
				ppJobEnv = null ;
			}
		}
		return ppJob2;
	}

	public CPPStdPrintSysJobOutParam[] breakdownJobObject(CPPStdPrintSysJob2Obj jobObj, int iScale,CPPPropertiesEnv ppPropertiesEnv) {
		// This is the public counterpart of the job-based breakdown, for callers that have only a
		// scale and a properties environment. It writes through the accessor methods of the output
		// parameters instead of their fields, and it produces the same values.
		Vector ov = new Vector();

		// iScale is the raw percentage and is clamped the same way; for example 0 is raised to 10
		// and 1000 is lowered to 400.
		long loScaleRate = iScale;
		loScaleRate = loScaleRate > 400 ? 400 : loScaleRate;
		loScaleRate = loScaleRate < 10 ? 10 : loScaleRate;
		if (jobObj instanceof CPPStdPrintSysJob2ObjFigure) {
			CPPStdPrintSysJob2ObjFigure joFigure = (CPPStdPrintSysJob2ObjFigure) jobObj;
			// The figure types and their handling match the job-based breakdown; an unknown type
			// throws.
			switch (joFigure.getType()) {
				case 0 : //line
					CPPStdPrintSysJobOutParamLine olp = new CPPStdPrintSysJobOutParamLine();
					// As in the job-based version, line end points are not widened, so a
					// zero-length line stays zero-length.
					olp.setPosStartX((int) (joFigure.m_rc.x * loScaleRate / 100));
					olp.setPosStartY((int) (joFigure.m_rc.y * loScaleRate / 100));
					olp.setPosEndX((int) ((joFigure.m_rc.x + joFigure.m_rc.width) * loScaleRate / 100));
					olp.setPosEndY((int) ((joFigure.m_rc.y + joFigure.m_rc.height) * loScaleRate / 100));

					CPPDDV3FormDataPen fdPen = joFigure.getPen();
					olp.getPendef().m_iWidth = (int) (fdPen.m_sWidth * loScaleRate / 100);
					if (olp.getPendef().m_iWidth == 0) {
						olp.getPendef().m_iWidth = 1;
					}
					switch (fdPen.m_sStyle) {
						case 1 : //点線
							olp.getPendef().m_iStyle = 2;
							break;
						case 2 : //一点鎖線
							olp.getPendef().m_iStyle = 3;
							break;
						case 3 : //二点鎖線
							olp.getPendef().m_iStyle = 4;
							break;
						case 4 : //破線
							olp.getPendef().m_iStyle = 5;
							break;
						case 5 : //線なし
							olp.getPendef().m_iStyle = 0;
							break;
						default : //実線
							olp.getPendef().m_iStyle = 1;
							break;
					}
					olp.getPendef().m_color = fdPen.m_color;

					olp.m_iArrowAngle = joFigure.getLineArrowAngle();
					olp.m_iArrowType = joFigure.getLineArrowType();
					olp.m_iArrowDir = joFigure.getLineArrowDir();
					// Only the arrow length is scaled, and it is kept at least 1.
					olp.m_iArrowLen = (int) (joFigure.getLineArrowLen() * loScaleRate / 100);
					if (olp.m_iArrowLen == 0) {
						olp.m_iArrowLen = 1;
					}
					ov.add(olp);
					break;
				case 1 : //ellipse
					CPPStdPrintSysJobOutParamEllipse oep = new CPPStdPrintSysJobOutParamEllipse();
					oep.setPosStartX((int) (joFigure.m_rc.x * loScaleRate / 100));
					oep.setPosStartY((int) (joFigure.m_rc.y * loScaleRate / 100));
					oep.setPosEndX((int) ((joFigure.m_rc.x + joFigure.m_rc.width) * loScaleRate / 100));
					oep.setPosEndY((int) ((joFigure.m_rc.y + joFigure.m_rc.height) * loScaleRate / 100));
					// Ellipses and rectangles are widened to one unit when truncation collapses
					// their box; lines are not.
					if (oep.getPosStartX() == oep.getPosEndX()) {
						oep.setPosEndX(oep.getPosStartX() +1);
					}
					if (oep.getPosStartY() == oep.getPosEndY()) {
						oep.setPosEndY(oep.getPosStartY() +1);
					}
					CPPDDV3FormDataPen pen = joFigure.getPen();
					CPPDDV3FormDataBrush brush = joFigure.getBrush();
					oep.getPendef().m_color = pen.m_color;
					oep.getPendef().m_iWidth = (int) (pen.m_sWidth * loScaleRate / 100);
					if (oep.getPendef().m_iWidth == 0) {
						oep.getPendef().m_iWidth = 1;
					}
					switch (pen.m_sStyle) {
						case 1 : //点線
							oep.getPendef().m_iStyle = 2;
							break;
						case 2 : //一点鎖線
							oep.getPendef().m_iStyle = 3;
							break;
						case 3 : //二点鎖線
							oep.getPendef().m_iStyle = 4;
							break;
						case 4 : //破線
							oep.getPendef().m_iStyle = 5;
							break;
						case 5 : //線なし
							oep.getPendef().m_iStyle = 0;
							break;
						default : //実線
							oep.getPendef().m_iStyle = 1;
							break;
					}
					oep.m_brushdef.m_color = brush.m_color;
					oep.m_brushdef.m_sStyle = brush.m_sStyle;
					ov.add(oep);
					break;
				case 2 : //rectangle
					CPPStdPrintSysJobOutParamRectangle orp = new CPPStdPrintSysJobOutParamRectangle();
					orp.setPosStartX((int) (joFigure.m_rc.x * loScaleRate / 100));
					orp.setPosStartY((int) (joFigure.m_rc.y * loScaleRate / 100));
					orp.setPosEndX((int) ((joFigure.m_rc.x + joFigure.m_rc.width) * loScaleRate / 100));
					orp.setPosEndY((int) ((joFigure.m_rc.y + joFigure.m_rc.height) * loScaleRate / 100));
					if (orp.getPosStartX() == orp.getPosEndX()) {
						orp.setPosEndX(orp.getPosStartX() + 1);
					}
					if (orp.getPosStartY() == orp.getPosEndY()) {
						orp.setPosEndY(orp.getPosStartY() + 1);
					}
					// The corner radii are scaled and each kept at least 1, so radii of 0 in the
					// form reach the driver as 1.
					orp.setRX(
							(int) (joFigure.getRectRoundCornerRadiusX() * loScaleRate / 100));
					orp.setRY(
							(int) (joFigure.getRectRoundCornerRadisuY() * loScaleRate / 100));
					if (orp.getRX() == 0) {
						orp.setRX(1);
					}
					if (orp.getRY() == 0) {
						orp.setRY(1);
					}
					orp.setRoundPos(joFigure.getRectRoundCornerApply());
					CPPDDV3FormDataPen pen1 = joFigure.getPen();
					orp.getPendef().m_color = pen1.m_color;
					orp.getPendef().m_iWidth = (int) (pen1.m_sWidth * loScaleRate / 100);
					if (orp.getPendef().m_iWidth == 0) {
						orp.getPendef().m_iWidth = 1;
					}
					switch (pen1.m_sStyle) {
						case 1 : //点線
							orp.getPendef().m_iStyle = 2;
							break;
						case 2 : //一点鎖線
							orp.getPendef().m_iStyle = 3;
							break;
						case 3 : //二点鎖線
							orp.getPendef().m_iStyle = 4;
							break;
						case 4 : //破線
							orp.getPendef().m_iStyle = 5;
							break;
						case 5 : //線なし
							orp.getPendef().m_iStyle = 0;
							break;
						default : //実線
							orp.getPendef().m_iStyle = 1;
							break;
					}
					CPPDDV3FormDataBrush brush1 = joFigure.getBrush();
					orp.m_brushdef.m_color = brush1.m_color;
					orp.m_brushdef.m_sStyle = brush1.m_sStyle;
					ov.add(orp);
					break;
				default :
					// An unknown figure type aborts the breakdown with no result.
					throw new RuntimeException("図形として認められないデータタイプ");
			}
		}
		// jobObj が Number 型の場合
		if (jobObj instanceof CPPStdPrintSysJob2ObjNumber) {
			// Unlike the job-based version, the number text is formatted with the properties
			// environment passed in by the caller.
			CPPStdPrintSysJobOutParam[] joaNumber =
				breakdownJobObject((CPPStdPrintSysJob2ObjNumber) jobObj, iScale, ppPropertiesEnv);
			for (int i = 0; i < joaNumber.length; i++) {
				ov.add(joaNumber[i]);
			}
		}

		// Symbols and images go to the helpers that take an int scale, and those clamp iScale
		// again themselves.
		if (jobObj instanceof CPPStdPrintSysJob2ObjSymbol) {
			CPPStdPrintSysJobOutParam[] joaSym =
				breakdownJobObject((CPPStdPrintSysJob2ObjSymbol) jobObj, iScale);
			for (int i = 0; i < joaSym.length; i++) {
				ov.add(joaSym[i]);
			}
		}

		if (jobObj instanceof CPPStdPrintSysJob2ObjImage) {
			CPPStdPrintSysJobOutParam[] joaSym =
				breakdownJobObject((CPPStdPrintSysJob2ObjImage) jobObj, iScale);
			for (int i = 0; i < joaSym.length; i++) {
				ov.add(joaSym[i]);
			}
		}

		// jobObj が String型の場合
		if (jobObj instanceof CPPStdPrintSysJob2ObjString) {
			// The string conversion matches the job-based version field for field, written through
			// setters and getters.
			CPPStdPrintSysJob2ObjString joString = (CPPStdPrintSysJob2ObjString) jobObj;
			CPPStdPrintSysJobOutParamText otp = new CPPStdPrintSysJobOutParamText();
			if (otp == null) {
				return null;
			}
			otp.setPosStartX((int) (jobObj.m_rc.x * loScaleRate / 100));
			otp.setPosStartY((int) (jobObj.m_rc.y * loScaleRate / 100));
			otp.setPosEndX(
				(int) ((jobObj.m_rc.x + jobObj.m_rc.width) * loScaleRate / 100));
			otp.setPosEndY(
				(int) ((jobObj.m_rc.y + jobObj.m_rc.height) * loScaleRate / 100));
			if (otp.getPosStartX() == otp.getPosEndX()) {
				otp.setPosEndX(otp.getPosStartX() + 1);
			}
			if (otp.getPosStartY() == otp.getPosEndY()) {
				otp.setPosEndY(otp.getPosStartY() +1);
			}

			CPPDDV3FormDataFont fofd = joString.getFont();
			// A missing font returns null and discards anything already collected.
			if (fofd == null) {
				return null;
			}
			otp.m_font.iEscapement = fofd.m_sEscapement;
			otp.m_font.iHeight = (int) (fofd.m_sHeight * loScaleRate / 100);
			if (otp.m_font.iHeight == 0) {
				otp.m_font.iHeight = 1;
			}
			otp.m_font.iOrientation = fofd.m_sOrientation;
			otp.m_font.iWeight = fofd.m_sWeight;
			otp.m_font.iWidth = (int) (fofd.m_sWidth * loScaleRate / 100);
			if (otp.m_font.iWidth == 0) {
				otp.m_font.iWidth = 1;
			}
			otp.m_font.sCharSet = fofd.m_sCharSet;
			otp.m_font.sClipPrecision = 0;
			otp.m_font.sItalic = fofd.m_sItalic;
			otp.m_font.sOutPrecision = 0;
			otp.m_font.sPitchAndFamily = fofd.m_sPitchAndFamily;
			otp.m_font.sQuality = 0;
			otp.m_font.sStrikeOut = fofd.m_sStrikeOut;
			otp.m_font.sUnderline = fofd.m_sUnderLine;
			otp.m_font.sWidthScale = fofd.m_sWidthPercent;
			otp.m_font.szFaceName = fofd.m_szFaceName;
			otp.setColor(joString.getColor());
			otp.setTco1(joString.getTextControlOption());
			// The pitches are scaled in place on the options object that was just stored and
			// truncated to short; a pitch of 30 at 50 percent becomes 15.
			otp.getTco1().sCharPitch = (short) (int) (otp.getTco1().sCharPitch * loScaleRate / 100);
			otp.getTco1().sLinePitch = (short) (int) (otp.getTco1().sLinePitch * loScaleRate / 100);
			// This reads m_iDefFileVersion of this instance, so the matching definition must
			// already have been loaded on this instance, for example through getDrawingData.
			otp.m_szStr = joString.getDisplayString(
					changeDefVerFromDigitMode(getDefFileVersion()));
			ov.add(otp);
		}

		CPPStdPrintSysJobOutParam opa[] = new CPPStdPrintSysJobOutParam[ov.size()];
		for (int i = 0; i < ov.size(); i++) {
			opa[i] = (CPPStdPrintSysJobOutParam) ov.get(i);
		}
		return opa;
	}
	
	/********************************************************************
		@method		breakdownJobObject
		@brief		JOBオブジェクトのうち、数値オブジェクトを分解してCPPStdPrintSysJobOutParamTextの配列を返す
		@param		
	********************************************************************/
	private CPPStdPrintSysJobOutParam[] breakdownJobObject
		(
			CPPStdPrintSysJob2ObjNumber jobObjNumber,
			int iScale,
			CPPPropertiesEnv ppPropertiesEnv
		)
	{
		// This is the same as the job-based number helper, except that the scale and the
		// properties environment come from the arguments.
		long loScaleRate = iScale;
		loScaleRate = loScaleRate > 400 ? 400 : loScaleRate;
		loScaleRate = loScaleRate < 10 ? 10 : loScaleRate;
		Vector ov = new Vector();
		CPPStdPrintSysJobOutParamText otp = new CPPStdPrintSysJobOutParamText();
		if (otp == null) {
			return null;
		}
		otp.m_ix1 = (int) (jobObjNumber.m_rc.x * loScaleRate / 100);
		otp.m_iy1 = (int) (jobObjNumber.m_rc.y * loScaleRate / 100);
		otp.m_ix2 = (int) ((jobObjNumber.m_rc.x + jobObjNumber.m_rc.width) * loScaleRate / 100);
		otp.m_iy2 = (int) ((jobObjNumber.m_rc.y + jobObjNumber.m_rc.height) * loScaleRate / 100);
		if (otp.m_ix1 == otp.m_ix2) {
			otp.m_ix2 = otp.m_ix1 + 1;
		}
		if (otp.m_iy1 == otp.m_iy2) {
			otp.m_iy2 = otp.m_iy1 + 1;
		}

		CPPDDV3FormDataFont fofd = jobObjNumber.getFont();
		if (fofd == null) {
			return null;
		}
		otp.m_font.iEscapement = fofd.m_sEscapement;
		otp.m_font.iHeight = (int) (fofd.m_sHeight * loScaleRate / 100);
		if (otp.m_font.iHeight == 0) {
			otp.m_font.iHeight = 1;
		}
		otp.m_font.iOrientation = fofd.m_sOrientation;
		otp.m_font.iWeight = fofd.m_sWeight;
		otp.m_font.iWidth = (int) (fofd.m_sWidth * loScaleRate / 100);
		if (otp.m_font.iWidth == 0) {
			otp.m_font.iWidth = 1;
		}
		otp.m_font.sCharSet = fofd.m_sCharSet;
		otp.m_font.sClipPrecision = 0;
		otp.m_font.sItalic = fofd.m_sItalic;
		otp.m_font.sOutPrecision = 0;
		otp.m_font.sPitchAndFamily = fofd.m_sPitchAndFamily;
		otp.m_font.sQuality = 0;
		otp.m_font.sStrikeOut = fofd.m_sStrikeOut;
		otp.m_font.sUnderline = fofd.m_sUnderLine;
		otp.m_font.sWidthScale = fofd.m_sWidthPercent;
		otp.m_font.szFaceName = fofd.m_szFaceName;
		otp.m_color = jobObjNumber.getColor();
		otp.m_tco1 = jobObjNumber.getTextControlOption();
		otp.m_tco1.sCharPitch = (short) (int) (otp.m_tco1.sCharPitch * loScaleRate / 100);
		otp.m_tco1.sLinePitch = (short) (int) (otp.m_tco1.sLinePitch * loScaleRate / 100);
		// The display text uses the properties environment handed down from the public breakdown.
		otp.m_szStr = jobObjNumber.getDisplayStringEx(ppPropertiesEnv);
		ov.add(otp);
		CPPStdPrintSysJobOutParam opa[] = new CPPStdPrintSysJobOutParam[ov.size()];
		for (int i = 0; i < ov.size(); i++) {
			opa[i] = (CPPStdPrintSysJobOutParam) ov.get(i);
		}
		return opa;
	}
	
	/**
	 * CPPStdPrintSysJob2ObjImage インスタンスを分解して出力パラメタに変換するメソッド。
	 * @param jo2Image 入力パラメタ
	 * @param iScale 出力スケール値
	 * @return CPPStdPrintSysJobOutParamImage 配列
	 */
	private CPPStdPrintSysJobOutParam[] breakdownJobObject(
		CPPStdPrintSysJob2ObjImage jo2Image,
		int iScale
	) {
		// Produces the same output as the job-based image helper, written through setters, with
		// the scale clamped to 10..400 percent.
		long loScaleRate = iScale;
		loScaleRate = loScaleRate > 400 ? 400 : loScaleRate;
		loScaleRate = loScaleRate < 10 ? 10 : loScaleRate;
		Vector ov = new Vector();
		CPPStdPrintSysJobOutParamImage oip =
			new CPPStdPrintSysJobOutParamImage();
		// The corners are truncated separately from the width and height. For example, x=5 and
		// width=5 at 50 percent give 2 and 5 for the corners but a width of 2.
		oip.setPosStartX((int) (jo2Image.m_rc.x * loScaleRate / 100));
		oip.setPosStartY((int) (jo2Image.m_rc.y * loScaleRate / 100));
		oip.setPosEndX((int) ((jo2Image.m_rc.x + jo2Image.m_rc.width) * loScaleRate / 100));
		oip.setPosEndY((int) ((jo2Image.m_rc.y + jo2Image.m_rc.height) * loScaleRate / 100));
		if (oip.getPosStartX() == oip.getPosEndX()) {
			oip.setPosEndX(oip.getPosStartX() +1);
		}
		if (oip.getPosStartY() == oip.getPosEndY()) {
			oip.setPosEndY(oip.getPosStartY() +1);
		}

		oip.m_iType = 0;
		oip.setByaData(null);
		// Width and height are scaled from the rectangle size alone and raised to 1 when they
		// reach 0.
		oip.m_iWidth = (int) (jo2Image.m_rc.width * loScaleRate / 100);
		oip.m_iHeight = (int) (jo2Image.m_rc.height * loScaleRate / 100);
		if (oip.m_iWidth == 0) {
			oip.m_iWidth = 1;
		}
		if (oip.m_iHeight == 0) {
			oip.m_iHeight = 1;
		}
		oip.m_iAdjustX = 0;
		oip.m_iAdjustY = 0;
		oip.setInternalOption(jo2Image.getFileName());
		oip.m_iOption = 0;
		ov.add(oip);
		CPPStdPrintSysJobOutParam oia[] =
			new CPPStdPrintSysJobOutParam[ov.size()];
		for (int i = 0; i < ov.size(); i++) {
			oia[i] = (CPPStdPrintSysJobOutParam) ov.get(i);
		}
		return oia;
	}


	private CPPStdPrintSysJobOutParam[] breakdownJobObject(
		CPPStdPrintSysJob2ObjSymbol jobObjSym,
		int iScale
	) {
		// Performs the same conversion as the job-based symbol helper, taking the scale from
		// iScale. Text is stored with setStr instead of being turned into a char array here.
		long loScaleRate = iScale;
		loScaleRate = loScaleRate > 400 ? 400 : loScaleRate;
		loScaleRate = loScaleRate < 10 ? 10 : loScaleRate;
		Vector ov = new Vector();
		CPPStdPrintSysJobOutParamText otp = new CPPStdPrintSysJobOutParamText();
		if (otp == null) {
			return null;
		}
		CPPDDV3FormObjCharData focd = jobObjSym.getFomObjCharData();
		CPPStdPrintSysSymbol symbol = new CPPStdPrintSysSymbol();
		// The encoder receives the unscaled form rectangle; only its results are scaled below.
		CSymbol sym = symbol.encodeSymbol(jobObjSym.m_rc.x,jobObjSym.m_rc.y,jobObjSym.m_rc.width,jobObjSym.m_rc.height, focd,jobObjSym.getRawData(),(byte)jobObjSym.getEscapeChar());
		Vector vKeepJobOutParam = new Vector();
		if(sym==null){
			//テキスト情報がないのは変では？
			return new CPPStdPrintSysJobOutParam[0] ;
		}
		if(sym.vRectBar!=null){
			//OutRectangleがある場合は、一応その情報を使う。
			for (int k = 0; k < sym.vRectBar.size(); k++) {
				// Bars are black-filled rectangles, widened to one unit when truncation collapses
				// them; for example x=1 and width=1 at 10 percent would otherwise give 0 and 0.
				CPPStdPrintSysJobOutParamRectangle orp = new CPPStdPrintSysJobOutParamRectangle();
				orp.setPosStartX((int) (((Rectangle)sym.vRectBar.get(k)).x * loScaleRate / 100));
				orp.setPosStartY((int) (((Rectangle)sym.vRectBar.get(k)).y * loScaleRate / 100));
				orp.setPosEndX((int) ((((Rectangle)sym.vRectBar.get(k)).x + ((Rectangle)sym.vRectBar.get(k)).width) * loScaleRate / 100));
				orp.setPosEndY((int) ((((Rectangle)sym.vRectBar.get(k)).y + ((Rectangle)sym.vRectBar.get(k)).height) * loScaleRate / 100));
				if(orp.getPosStartX()==orp.getPosEndX()){
					orp.setPosEndX(orp.getPosStartX() +1) ;
				}
				if(orp.getPosStartY()==orp.getPosEndY()){
					orp.setPosEndY(orp.getPosStartY() +1) ;
				}
				orp.getPendef().m_color = new Color(0,0,0);
				orp.getPendef().m_iWidth = 0 ;
				orp.getPendef().m_iStyle = 1 ;
				orp.m_brushdef.m_color = new Color(0,0,0);
				orp.m_brushdef.m_sStyle = 1 ;
				vKeepJobOutParam.add(orp);
			}
		}
		// The text arrays are read in parallel at index k, as in the job-based helper, so the
		// encoder must fill them to at least rectText.length entries.
		if(sym.rectText!=null){
			for (int k = 0; k < sym.rectText.length; k++) {
				CPPStdPrintSysJobOutParamText otp2 = new CPPStdPrintSysJobOutParamText();
				otp2.setStr(sym.stText[k]);
				otp2.setPosStartX((int) (sym.rectText[k].x * loScaleRate / 100));
				otp2.setPosStartY((int) (sym.rectText[k].y * loScaleRate / 100));
				otp2.setPosEndX((int) ((sym.rectText[k].x + sym.rectText[k].width) * loScaleRate / 100));
				otp2.setPosEndY((int) ((sym.rectText[k].y + sym.rectText[k].height) * loScaleRate / 100));
				if(otp2.getPosStartX()==otp2.getPosEndX()){
					otp2.setPosEndX(otp2.getPosStartX() +1) ;
				}
				if(otp2.getPosStartY()==otp2.getPosEndY()){
					otp2.setPosEndY(otp2.getPosStartY() +1) ;
				}
				// Orientation codes 1 to 3 give escapements 900, 1800 and 2700; any other code
				// gives 0.
				switch(focd.m_sOrientation){
					case 1:
						otp2.m_font.iEscapement = 900 ;
						break ;
					case 2:
						otp2.m_font.iEscapement = 1800 ;
						break ;
					case 3:
						otp2.m_font.iEscapement = 2700 ;
						break ;
					default:
						otp2.m_font.iEscapement = 0 ;
						break ;
				}
				// The font height is scaled per text slot and raised to 1 when truncation reaches
				// 0; for example 9 at 10 percent gives 0 and then 1.
				otp2.m_font.iHeight = (int)(sym.iFontHeight[k] * loScaleRate / 100) ;
				if(otp2.m_font.iHeight==0){
					otp2.m_font.iHeight = 1 ;
				}
				otp2.m_font.iOrientation = 0 ;
				otp2.m_font.iWeight = 0 ;
				otp2.m_font.iWidth = 0 ;
				otp2.m_font.sCharSet = 1 ;
				otp2.m_font.sClipPrecision = 2 ;
				otp2.m_font.sItalic = 0 ;
				otp2.m_font.sOutPrecision = 3 ;
				otp2.m_font.sPitchAndFamily = 34 ;
				otp2.m_font.sQuality = 1 ;
				otp2.m_font.sStrikeOut = 0 ;
				otp2.m_font.sUnderline = 0 ;
				otp2.m_font.sWidthScale = 0 ;
				otp2.m_font.szFaceName = sym.stFontFaceName[k].toCharArray() ;
				otp2.setColor(focd.m_color);
				if(sym.sCharPitch!=null){
					otp2.getTco1().sCharPitch = (short)(int)(sym.sCharPitch[k] * loScaleRate / 100) ;
				}
				else{
					otp2.getTco1().sCharPitch = 0 ;
				}
				otp2.getTco1().sItemize = (short)(focd.m_fItemize ? 1 : 0) ;
				otp2.getTco1().sLinePitch = (short)(int)(focd.m_sLinePitch * loScaleRate / 100) ;
				// The two flags are combined into the base value; for example base 2 with only
				// word wrap gives 0x82, which is 130.
				otp2.getTco1().sMultiLine = focd.m_sMultiLine;
				if (focd.m_fJpnHyphenation) {
					otp2.getTco1().sMultiLine |= 0x40;
				}
				if (focd.m_fWordWrap) {
					otp2.getTco1().sMultiLine |= 0x80;
				}

				otp2.getTco1().sNumGrid = (short)(focd.m_fUseGrid ? focd.m_iNumGrid : 0);
				otp2.getTco1().sOrientation = focd.m_sOrientation;
				// The horizontal position comes per slot from the encoder; the other text options
				// come from the form character data.
				otp2.getTco1().sPosH = (short)(sym.iTextPosition[k]);
				otp2.getTco1().sPosV = focd.m_sPosV;
				otp2.getTco1().sUseCRLF = (short)(focd.m_fUseCRLF ? 1 : 0);
				otp2.getTco1().sUseMinus = focd.m_sMinusSignLtr;
				otp2.getTco1().szItemHeader = focd.m_szBuf;
				vKeepJobOutParam.add(otp2);
			}
		}
		// Bars come first in the returned array, followed by texts in slot order.
		CPPStdPrintSysJobOutParam jopa[] = new CPPStdPrintSysJobOutParam[vKeepJobOutParam.size()];
		for (int i = 0; i < vKeepJobOutParam.size(); i++) {
			jopa[i] = (CPPStdPrintSysJobOutParam) vKeepJobOutParam.get(i);
		}
		return jopa;
	}

	/**
	 * Returns the folder that generateJob3 passes to each job it builds; it is null until set.
	 */
	public String getSzWorkFolder() {
		return szWorkFolder;
	}

	/**
	 * The folder must be set before formPrintOutTbl2 or getDrawingData is called for the job to
	 * receive it; a later change affects only jobs built afterwards.
	 */
	public void setSzWorkFolder(String szWorkFolder) {
		this.szWorkFolder = szWorkFolder;
	}
}
