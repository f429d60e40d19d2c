/*
 * Draws one circle or ellipse into a PDF from a CDataCircle record. setPDFHEAD must run first to
 * supply the target PDF and the CPDFCommon helper that holds the drawing settings. drawCircle
 * copies the line and fill settings onto that helper, shrinks a line width that is too thick for
 * the shape, then strokes, fills or fills-and-strokes a PDFEllipse. Which of these it does depends
 * on the fill type and the line style. Any exception ends as CPPFPException 860.
 */
package jp.co.dalvalio.pp.pdf;

import com.brainsellers.pdf.PDF;
import com.brainsellers.pdf.shape.PDFEllipse;

/*****************************************************************************
					Name    :   CObjectCircle.java
					Note    :   Circleクラスの読み込みを行う
****************************************************************************/
class CObjectCircle {
	
	/**
	 * Set only by setPDFHEAD; if drawCircle runs first, the resulting NullPointerException is
	 * caught and turned into CPPFPException 860.
	 */
	private PDF pdf;
	private CPDFCommon HEAD;
	
	// Out_HEADを設定する
	void setPDFHEAD(PDF Out_PDF, CPDFCommon Out_HEAD) {
		pdf = Out_PDF;
		HEAD = Out_HEAD;
	}

	// Circle（円）, Ellips（楕円）を1つ分作成する
	void drawCircle(CDataCircle CData) throws CPPFPException 
	{
		try {
			byte		bCircleLineStyle;			// 1.線種
			short		sCircleLineColorR;		// 2.線の色R
			short		sCircleLineColorG;		// 3.線の色G
			short		sCircleLineColorB;		// 4.線の色B
			double	dCircleLineWidth;			// 5.線の幅

			byte		bCircleFillType;			// 6.塗つぶし種類
			short		sCircleFillColorR;		// 7.塗つぶしの色R
			short		sCircleFillColorG;		// 8.塗つぶしの色G
			short		sCircleFillColorB;		// 9.塗つぶしの色B
			double 	dCirclePosX;				// 10.左上のX（Pt）
			double 	dCirclePosY;				// 11.左上のY（Pt）
			double 	dCircleWidth;				// 12.長円の横幅
			double	dCircleHeight;				// 13.長円の縦幅
		
			//線種
			
			bCircleLineStyle		= CData.getCircleLineStyle();
			sCircleLineColorR	= CData.getCircleLineColorR();
			sCircleLineColorG	= CData.getCircleLineColorG();
			sCircleLineColorB	= CData.getCircleLineColorB();
			dCircleLineWidth		= CData.getCircleLineWidth();

			//塗つぶしの種類
			bCircleFillType			= CData.getCircleFillType();
			sCircleFillColorR		= CData.getCircleFillColorR();
			sCircleFillColorG		= CData.getCircleFillColorG();
			sCircleFillColorB		= CData.getCircleFillColorB();
			dCirclePosX 				= CData.getCirclePosX();
			dCirclePosY 				= CData.getCirclePosY();
			dCircleWidth 				= CData.getCircleWidth();
			dCircleHeight 			= CData.getCircleHeight();
			
			// With neither a line nor a fill there is nothing to draw, so the method returns
			// before changing any settings on HEAD.
			if(bCircleLineStyle == 0 && bCircleFillType == 0) return;
			
			//線種
			HEAD.setLineDash(	bCircleLineStyle, dCircleLineWidth );
			//線の色
			HEAD.setStrokeColor( sCircleLineColorR, sCircleLineColorG, sCircleLineColorB );
			//塗つぶしの色
			HEAD.setFillColor(sCircleFillColorR,sCircleFillColorG,sCircleFillColorB,bCircleFillType);
		
			//線の形をセットします
			HEAD.setLineCap( (byte) 1 );
		
			//線の幅が図形より太い場合は補正する
			if( bCircleLineStyle!=0 )
				if( dCircleLineWidth >= dCircleWidth || dCircleLineWidth >= dCircleHeight )
					if( dCircleWidth > dCircleHeight )
						dCircleLineWidth = ( dCircleHeight / 2 ) +2;
					else if( dCircleWidth == dCircleHeight )
						dCircleLineWidth = ( dCircleHeight / 2 ) +2;
					else if( dCircleWidth < dCircleHeight )
						dCircleLineWidth = ( dCircleWidth / 2 ) +2;
			
			/* 円の種類 */
			double dCircleX=0, dCircleY=0;
			// Fill type 0 means no fill; every other value takes the default branch and is passed
			// to HEAD.setFillColor as well.
			switch (bCircleFillType) {
				/* 塗りなしの場合 */
				case 0:
					//線種
					if (bCircleLineStyle != 0) {
						dCircleX 		= dCircleWidth -dCircleLineWidth;
						dCircleY 		= dCircleHeight -dCircleLineWidth;
						pdf.strokeShape( new PDFEllipse( dCirclePosX, dCirclePosY, dCircleX, dCircleY ));	
					}
					break;
		      
				/* 塗りありの場合 */
				default : 
					if(bCircleLineStyle==0) {
						// With fill only, no line width applies, so the full width and height are
						// used.
						pdf.fillShape( new PDFEllipse ( dCirclePosX, dCirclePosY, dCircleWidth, dCircleHeight ));
					}
					else {
						dCircleX 		= dCircleWidth -dCircleLineWidth;
						dCircleY 		= dCircleHeight -dCircleLineWidth;
						// Same reduction by the line width as in the stroke-only case, but
						// drawShape both fills and strokes.
						pdf.drawShape( new PDFEllipse( dCirclePosX, dCirclePosY, dCircleX, dCircleY ));
					}
					break;
			}
		}
		catch(Exception e) {			
			// Only the code 860 is passed on, whatever the cause was.
			throw new CPPFPException(860);
		}
	}
}
