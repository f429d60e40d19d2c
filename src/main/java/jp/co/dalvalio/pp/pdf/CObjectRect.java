/*
 * Draws one rectangle from a CDataRect record, with square or rounded corners. setPDFHEAD must
 * supply the PDF and the CPDFCommon helper first. drawRect copies the line style, colors, fill and
 * line cap onto the helper and clamps a line width that is too thick. It then picks PDFSquare when
 * all four corner bytes are 0, and PDFRound otherwise. In both cases it strokes, fills or does
 * both depending on the fill type and the line style. Any exception ends as CPPFPException 860.
 */
package jp.co.dalvalio.pp.pdf;

import com.brainsellers.pdf.PDF;
import com.brainsellers.pdf.shape.PDFRound;
import com.brainsellers.pdf.shape.PDFSquare;

/**************************************************************************** 
		
		Name    :   CObjectRect.java
		Note    :   Rectクラスの読み込みを行う

****************************************************************************/
class CObjectRect {
	
	/**
	 * Set only by setPDFHEAD and used by drawRect without a null check.
	 */
	private PDF pdf;
	private CPDFCommon HEAD;
	
	//Out_HEADを設定する
	void setPDFHEAD( PDF Out_PDF, CPDFCommon Out_HEAD){
		pdf = Out_PDF;
		HEAD = Out_HEAD;
	}

	//Rect（矩形）を1つ分作成する
	void drawRect( CDataRect RData ) throws CPPFPException {
		try{
			byte   bRectLineStyle;											// 1.線種
			short  sRectLineColorR;												// 2.線の色R
			short  sRectLineColorG;												// 3.線の色G
			short  sRectLineColorB;												// 4.線の色B
			double dRectLineWidth;												// 5.線の幅

			byte   bRectFillType;												// 6.塗つぶし種類
			short  sRectFillColorR;												// 7.塗つぶしの色R
			short  sRectFillColorG;												// 8.塗つぶしの色G
			short  sRectFillColorB;												// 9.塗つぶしの色B
			double dRectPosX;													// 10.左上のX（Pt）
			double dRectPosY;													// 11.左上のY（Pt）
			double dRectWidth;													// 12.長方形の横幅
			double dRectHeight; 												// 13.長方形の縦幅

			byte   bRectKadoLT;													// 14.四角形　左上点
			byte   bRectKadoRT;													// 15.四角形　右上点
			byte   bRectKadoLB;													// 16.四角形　左下点
			byte   bRectKadoRB;													// 17.四角形　右下点

			double dRectCircleWidth;											// 18.矩形の角の円の大きさ
		
			bRectLineStyle		= RData.getRectLineStyle();
			sRectLineColorR		= RData.getRectLineColorR();
			sRectLineColorG		= RData.getRectLineColorG();
			sRectLineColorB		= RData.getRectLineColorB();
			dRectLineWidth		= RData.getRectLineWidth();

			bRectFillType		= RData.getRectFillType();
			sRectFillColorR		= RData.getRectFillColorR();
			sRectFillColorG		= RData.getRectFillColorG();
			sRectFillColorB		= RData.getRectFillColorB();
			dRectPosX 			= RData.getRectPosX();
			dRectPosY 			= RData.getRectPosY();
			dRectWidth 			= RData.getRectWidth();
			dRectHeight 		= RData.getRectHeight();

			bRectKadoLT			= RData.getRectKadoLT();
			bRectKadoRT			= RData.getRectKadoRT();
			bRectKadoLB			= RData.getRectKadoLB();
			bRectKadoRB			= RData.getRectKadoRB();

			dRectCircleWidth	= RData.getRectCircleWidth();
			
			// No line and no fill means nothing to draw; the method returns before any settings on
			// HEAD change.
			if(bRectLineStyle == 0 && bRectFillType == 0)	return;
			
			//線の種類と線の太さ
			HEAD.setLineDash( bRectLineStyle, dRectLineWidth );
			//線の色
			HEAD.setStrokeColor( sRectLineColorR, sRectLineColorG, sRectLineColorB );
			//ぬりつぶしの色
			HEAD.setFillColor( sRectFillColorR, sRectFillColorG, sRectFillColorB, bRectFillType );

			//線の形をセットします
			HEAD.setLineCap( (byte) 1 );

			//線の幅が図形より太い場合は補正する
			if( bRectLineStyle != 0 )
				if( dRectLineWidth >= dRectWidth || dRectLineWidth >= dRectHeight )
					if( dRectWidth > dRectHeight )
						dRectLineWidth = ( dRectHeight / 2 ) +2;
					else if( dRectWidth == dRectHeight )
						dRectLineWidth = ( dRectHeight / 2 ) +2;
					else if( dRectWidth < dRectHeight )
						dRectLineWidth = ( dRectWidth / 2 ) +2;
		
			/* 四角形の種類 */
			double	dRectX=0,		//四角X位置
					dRectY=0,		//四角Y位置
					dRectW=0,		//四角の幅
					dRectH=0;		//四角の高さ
			//直角かどうか
			if( ( bRectKadoLT == 0 ) && ( bRectKadoRT == 0 ) && ( bRectKadoLB == 0 ) && ( bRectKadoRB == 0 ) ) {
				/* 塗りなしの場合 */
				switch(bRectFillType) {
					case 0 : 
						//線ありの場合
						if(bRectLineStyle!=0) {
							dRectX=dRectPosX + ( dRectLineWidth/2 );
							dRectY=dRectPosY - dRectHeight + ( dRectLineWidth/2 );
							dRectW=dRectWidth - dRectLineWidth;
							dRectH=dRectHeight - dRectLineWidth;	
							pdf.strokeShape( new PDFSquare( dRectX, dRectY, dRectW, dRectH ) );
						}
						break;
					/* 塗りありの場合 */
					default : 
						/* 線なし */
						if( bRectLineStyle==0 ) {
							// Fill only: no line to inset for, so the full box is used, with its
							// lower edge at PosY minus the height.
							dRectY=dRectPosY - dRectHeight;
							pdf.fillShape( new PDFSquare( dRectPosX, dRectY, dRectWidth, dRectHeight ) );
						}
						/* 線あり */
						 else {
							dRectX=dRectPosX+( dRectLineWidth / 2 );
							dRectY=dRectPosY-dRectHeight+( dRectLineWidth / 2 );
							dRectW=dRectWidth - dRectLineWidth;
							dRectH=dRectHeight - dRectLineWidth;
							pdf.drawShape( new PDFSquare( dRectX, dRectY, dRectW, dRectH) );
						}
						break;
				}//直角end
			}
			
			//円角の場合
			else {
				// The flags say which corners are rounded; they stay false unless the matching
				// corner byte is exactly 1.
				boolean blKado1=false;
				boolean blKado2=false;
				boolean blKado3=false;
				boolean blKado4=false;
				//円の大きさ設定（幅・高さの半分を超えないようにする）
				if( dRectCircleWidth > ( dRectWidth/2 ) )
					dRectCircleWidth=( dRectWidth/2 );
				if( dRectCircleWidth > ( dRectHeight/2 ) )
					dRectCircleWidth=( dRectHeight/2 );
				dRectCircleWidth -= ( dRectLineWidth/2 );

				// This branch is entered when any corner byte is nonzero, but only the value 1
				// rounds a corner; a corner with any other value stays square.
				if (bRectKadoLT==1) 	blKado1 = true;//左上
				if (bRectKadoRT==1) 	blKado2 = true;//右上
				if (bRectKadoLB==1) 	blKado3 = true;//左下
				if (bRectKadoRB==1) 	blKado4 = true;//右下
  
				/* 塗りなしの場合 */
				switch(bRectFillType) {
					case 0 : 
						//線ありの場合
						if(bRectLineStyle!=0) {
							dRectX=dRectPosX + ( dRectLineWidth/2 );
							dRectY=dRectPosY - dRectHeight + ( dRectLineWidth/2 );
							dRectW=dRectWidth - dRectLineWidth;
							dRectH=dRectHeight - dRectLineWidth;	
							// The corner flags are passed in the order left-bottom, right-bottom,
							// right-top, left-top.
							pdf.strokeShape( new PDFRound( dRectX, dRectY, dRectW, dRectH, 
							    dRectCircleWidth, blKado3, blKado4, blKado2, blKado1 ) );
						}
						break;
					/* 塗りありの場合 */
					default : 
						/* 線なし */
						if( bRectLineStyle==0 ) {
							dRectY=dRectPosY - dRectHeight;
							// Fill only: full box and the clamped radius; the radius is still
							// reduced by half the line width, even though no line is drawn.
							pdf.fillShape( new PDFRound( dRectPosX, dRectY, dRectWidth, dRectHeight, 
							     dRectCircleWidth, blKado3, blKado4, blKado2, blKado1 ) );
						}
						/* 線あり */
						 else {
							dRectX=dRectPosX+( dRectLineWidth / 2 );
							dRectY=dRectPosY-dRectHeight+( dRectLineWidth / 2 );
							dRectW=dRectWidth - dRectLineWidth;
							dRectH=dRectHeight - dRectLineWidth;	
							// Fill and line: the same inset as the stroke-only case, then
							// drawShape both fills and strokes.
							pdf.drawShape( new PDFRound( dRectX, dRectY, dRectW, dRectH, 
									dRectCircleWidth, blKado3, blKado4, blKado2, blKado1 ) );
						}
						break;
				}//塗りつぶし
			}//角の分end
		}
		catch(Exception e) {			
			// Every failure, including ones from HEAD or the PDF library, is reported only as code
			// 860.
			throw new CPPFPException(860);
		}
	}
}
