/*
 * Turns one version-100 DAT line record into drawable line data. calcDatFileV100Line checks the
 * record and the page size, then converts each attribute through the inherited chg helpers into
 * this object's fields. It then builds the main segment and, when an arrow direction is set, one
 * or two arrowheads. calcArrowDataLeft gets the line's angle from calcAnglePos and places two wing
 * points at plus and minus half the arrow angle around the tip; createArrowData packs the tip and
 * both wings into a CiTextLibCoordinateOfLineArrow. The arrow mode decides whether the left arrow
 * sits on the line's leftmost end or on its recorded start point, and callers read the results
 * through the getters after a true return.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

import java.awt.Color;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.lib.CSuperLine;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataLine;

/**<p>
 * 線を描くためのiTextLineDataの値を作成するクラス．<br>
 * DATファイルVer100の線情報から線データと矢印データを作成する．<br>
 * </p>
 */
class CCreateiTextLineData extends CSuperLine {

	/****************************************/
	/* 定数定義								*/
	/****************************************/
	public static final int m_iObjectID = 2;

//////////////////////////////LineStyle/////////////////////
	/**
	 * 　線のキャップ<br>
	 */
	private byte bLineCap; 
	/**
	 * 　矢印の方向<br>
	 * 	 0：無し矢印 1：左側矢印　2：右側矢印 3：両側矢印<br>
	 */
	private byte bLineArrowDirection; 

	/**
	 * 　線種インデックス<br>
	 */
	private byte bLineStyle; 
	/**
	 * 　線種の詳細表記<br>
	 */
	private double[] dLinePattern = LINESTYLE_PATTERN_DEFAULT;
	/**
	 * 　線種のPhase<br>
	 */
	private double dPhase;
	/**
	 * 　線の色<br>
	 * 0～255に設定<br>
	 */
	private short sLineColorR; 
	/**
	 * Green component, stored like red; getLineColor passes it to java.awt.Color, which throws
	 * IllegalArgumentException for values outside 0 to 255.
	 */
	private short sLineColorG; 
	/**
	 * Blue component; each color setter writes only its own field, so the B-before-G order in
	 * calcDatFileV100Line has no effect on the result.
	 */
	private short sLineColorB; 
	/**
	 * 　線の太さ<br>
	 */
	private double dLineWidth; 
	/**
	 * 　矢印タイプ<br>
	 */
	private byte bLineArrowType; 
	/**
	 * 　矢印の角度<br>
	 */
	private int iLineArrowAngle; 
	/**
	 * 　矢印の長さ<br>
	 */
	private double dLineArrowLength; 
	/**
	 * 　直線の始点x座標<br>
	 */
	private double dLineStartPosX; 
	/**
	 * 　直線の始点y座標<br>
	 */
	private double dLineStartPosY; 
	/**
	 * 　直線の終点
	 * x座標
	 * <br>
	 */
	private double dLineEndPosX; 
	/**
	 * 　直線の終点y座標<br>
	 */
	private double dLineEndPosY; 
	/**
	 * 線データ<br>
	 * 始点座標、終点座標情報である．<br>
	 */
	CiTextLibCoordinateOfLine baseLineData;
	/**
	 * 左の矢印データ<br>
	 * 左矢印座標情報である．<br>
	 */
	CiTextLibCoordinateOfLineArrow leftArrowData;
	/**
	 * 右の矢印データ<br>
	 * 右矢印座標情報である．<br>
	 */
	CiTextLibCoordinateOfLineArrow rightArrowData;

	/**
	 * コンストラクタ
	 * @param thiSyssMgr CPPSysMgr
	 */
	public CCreateiTextLineData(CPPSysMgr thiSyssMgr) {
		// Passes the fixed object ID 2 and the system manager upward; setErrContents, logout,
		// checkPageSize, the mode getters and the chg conversions used below are inherited, not
		// defined here.
		super(m_iObjectID, thiSyssMgr);
	}
	/**
	 * Fills every field from the record and returns true only when output data was built. A null
	 * record, a record whose success flag is false, or a page size that checkPageSize rejects ends
	 * the call with false before any field is written. The line pattern is computed only after
	 * width and style are stored, because calcLinePattern reads them back through the getters.
	 */
	protected boolean calcDatFileV100Line(CDatFileV100DataLine inDatFileV100DataLine_In, int iPageSizeX_In, int iPageSizeY_In) {
		
		if(null == inDatFileV100DataLine_In){
			// Error 11001 is recorded with this class name and method name so the log can point to
			// the rejected call.
			setErrContents(11001, new String[]{getClass().getName(),"calcDatFileV100Line"});
			return false;
		}
		
		// A record whose success flag is false is rejected with the same error code as a missing
		// record.
		if(!inDatFileV100DataLine_In.getSccessFlg()){
			setErrContents(11001, new String[]{getClass().getName(),"calcDatFileV100Line"});
			return false;
		}
		
		if(!checkPageSize(iPageSizeX_In, iPageSizeY_In)){
			return false;
		}
		
		//線情報のチェック
		
		///////////////////////線の矢印方向、０：無し矢印　１：左側矢印　２：右側矢印　３：両側矢印
		setbLineArrowDirection(chgArrowDrtDatV100(inDatFileV100DataLine_In.getLineArrowDirection()));
		///////////////////////線の太さ
		setdLineWidth(chgLineWidthDatV100(inDatFileV100DataLine_In.getLineWidth()));
		///////////////////////線種インデックス
		setbLineStyle(chgLineStyleDatV100(inDatFileV100DataLine_In.getLineStyle()));
		//線種の詳細表記
		setdLinePattern(calcLinePattern(getbLineStyle(), getModeLinePattan(), getdLineWidth()));
		///////////////////////線の色設定、
		setsLineColorR(chgLineColorRDatV100(inDatFileV100DataLine_In.getLineColorR()));
		setsLineColorB(chgLineColorBDatV100(inDatFileV100DataLine_In.getLineColorB()));
		setsLineColorG(chgLineColorGDatV100(inDatFileV100DataLine_In.getLineColorG()));
		///////////////////////線の矢印タイプ
		setbLineArrowType(chgLineArrowTypeDatV100(inDatFileV100DataLine_In.getLineArrowType()));
		///////////////////////線の矢印角度
		setiLineArrowAngle(chgLineArrowAngleDatV100(inDatFileV100DataLine_In.getLineArrowAngle()));

		///////////////////////矢印の長さ
		setdLineArrowLength(chgLineArrowLengthDatV100(inDatFileV100DataLine_In.getLineArrowLength()));
		///////////////////////直線の始点、終点
		setdLineStartPosX(chgLineLineStartPosXDatV100(inDatFileV100DataLine_In.getLineStartPosX()));
		// Only the Y conversions receive the page height; the X start and end values are converted
		// without any page size.
		setdLineStartPosY(chgLineLineStartPosYDatV100(inDatFileV100DataLine_In.getLineStartPosY(), iPageSizeY_In));
		setdLineEndPosX(chgLineLineEndPosXDatV100(inDatFileV100DataLine_In.getLineEndPosX()));
		setdLineEndPosY(chgLineLineEndPosYDatV100(inDatFileV100DataLine_In.getLineEndPosY(), iPageSizeY_In));
				
		//太さ0の線は出力しない
		if(getdLineWidth() == 0){
			// A zero width returns false after all fields are set but before baseLineData or any
			// arrow is built, so the converted values remain readable while no output exists.
			return false;
		}
		
		//出力データの作成
		if(!setLineData()){
			// setLineData fails only when creating or filling the segment throws.
			return false;
		}
		
		// Direction 0 skips arrow building entirely. A direction outside 0 to 3 makes createArrow
		// return false, so the whole call fails even though baseLineData is already set.
		if(getbLineArrowDirection() != 0 && !createArrow()){
			return false;
		}
		
		// The cap comes from the mode setting, not from the record, and is stored only on the
		// success path.
		setbLineCap(getModeLineCap());
		
		// Level-5 log lines dump every converted value, to trace how the record was interpreted.
		logout("Data of iText line : ArrowDirection = " + getbLineArrowDirection(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		logout("Data of iText line : LineStyle      = " + getbLineStyle(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		logout("Data of iText line : LineColorR     = " + getsLineColorR(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		logout("Data of iText line : LineColorG     = " + getsLineColorG(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		logout("Data of iText line : LineColorB     = " + getsLineColorB(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		logout("Data of iText line : LineWidth      = " + getdLineWidth(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		logout("Data of iText line : ArrowType      = " + getbLineArrowType(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		logout("Data of iText line : ArrowAngle     = " + getiLineArrowAngle(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		logout("Data of iText line : ArrowLength    = " + getdLineArrowLength(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		logout("Data of iText line : StartPosX      = " + getdLineStartPosX(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		logout("Data of iText line : StartPosY      = " + getdLineStartPosY(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		logout("Data of iText line : EndPosX        = " + getdLineEndPosX(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		logout("Data of iText line : EndPosY        = " + getdLineEndPosY(),(byte)5,new String[]{getClass().getName(),"calcDatFileV100Line"});
		
		// After a true return, baseLineData is set, and each arrow field matching the direction is
		// set as well.
		return true;
	}
	/**
	 * 　線データの設定<br>
	 * @return boolean true:成功、false:失敗<br>
	 */
	private boolean setLineData(){
		// A fresh segment is filled completely before it is assigned to baseLineData, so that
		// field never holds partly set coordinates.
		CiTextLibCoordinateOfLine MainLineData = null;
		try {
			MainLineData = new CiTextLibCoordinateOfLine();

			MainLineData.setm_dStartPosX(getdLineStartPosX());
			MainLineData.setm_dStartPosY(getdLineStartPosY());

			MainLineData.setm_dEndPosX(getdLineEndPosX());
			MainLineData.setm_dEndPosY(getdLineEndPosY());
			
			baseLineData = MainLineData;
			
			return true;
		}catch(Exception e){
			// Any exception is printed and turned into false rather than passed to the caller.
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * 　矢印データの設定<br>
	 * 矢印の方向、サイズ、座標<br>
	 * @return boolean true:成功、false:失敗<br>
	 */
	private boolean createArrow(){
		// Arrow mode 2 selects the PPW placement, which first reorders the endpoints by X; every
		// other mode value uses the recorded start and end directly.
		if(getModeArrowPattan()==2){
			return createArrowForPPW();
		}else{
			return createArrowForPPFP();
		}
	}
	/**
	 * 　PPWでの矢印データの設定<br>
	 * 矢印の方向、サイズ、座標<br>
	 * @return boolean true:成功、false:未対応の方向<br>
	 */
	private boolean createArrowForPPW(){
		/////////方向
		switch (getbLineArrowDirection()) {
		case 0:
			logout("No Arrow of PPW",(byte)5,new String[]{getClass().getName(),"createArrowForPPW"});
			return true;
		case 1:
			logout("Left Arrow of PPW",(byte)5,new String[]{getClass().getName(),"createArrowForPPW"});
			///////////////////
			//矢印座標の計算(左側)
			////////////////////
			double dPos[][] = cheakStartAndEndPos(getdLineStartPosX(),getdLineStartPosY(),getdLineEndPosX(),getdLineEndPosY());
			// dPos[0] is the end with the smaller X, or on a vertical line the end with the larger
			// Y. The tip goes there, with the wings opening toward dPos[1]. For start (100,0) and
			// end (0,0), the left arrow tip is at (0,0), the recorded end point.
			double dArrowEndPos[][] = calcArrowDataLeft(dPos[0][0],dPos[0][1],dPos[1][0],dPos[1][1]);
			// The arguments are the first wing, then the tip and second wing X values, then their
			// Y values, matching the layout createArrowData expects.
			leftArrowData = createArrowData(dArrowEndPos[0][0], dArrowEndPos[0][1],
					new double[] { dPos[0][0], dArrowEndPos[1][0] },
					new double[] { dPos[0][1], dArrowEndPos[1][1] });
			return true;
		case 2:
			logout("Right Arrow of PPW",(byte)5,new String[]{getClass().getName(),"createArrowForPPW"});
			/////////////////////
			//矢印座標の計算(右側)
			////////////////////			
			dPos = cheakStartAndEndPos(getdLineStartPosX(),getdLineStartPosY(),getdLineEndPosX(),getdLineEndPosY());
			// Swapping the argument pairs puts the tip on dPos[1], the rightmost end, with the
			// wings opening back toward dPos[0].
			dArrowEndPos = calcArrowDataLeft(dPos[1][0],dPos[1][1],dPos[0][0],dPos[0][1]);
			// Logs both wing points of the right arrow at level 5 for tracing.
			logout("dArrowEndPos[0][0] = " + dArrowEndPos[0][0],(byte)5,new String[]{getClass().getName(),"createArrowForPPW"});
			logout("dArrowEndPos[0][1] = "+dArrowEndPos[0][1],(byte)5,new String[]{getClass().getName(),"createArrowForPPW"});
			logout("dArrowEndPos[1][0] = "+dArrowEndPos[1][0],(byte)5,new String[]{getClass().getName(),"createArrowForPPW"});
			logout("dArrowEndPos[1][1] = "+dArrowEndPos[1][1],(byte)5,new String[]{getClass().getName(),"createArrowForPPW"});
			rightArrowData = createArrowData(dArrowEndPos[0][0], dArrowEndPos[0][1],
					new double[] { dPos[1][0], dArrowEndPos[1][0] },
					new double[] { dPos[1][1], dArrowEndPos[1][1] });
			return true;
		case 3:
			logout("Left and Rigth Arrow of PPW",(byte)5,new String[]{getClass().getName(),"createArrowForPPW"});
			//左側
			////////////////////
			//矢印座標の計算(左側)
			////////////////////
			dPos = cheakStartAndEndPos(getdLineStartPosX(),getdLineStartPosY(),getdLineEndPosX(),getdLineEndPosY());
			// Both ends reuse the dPos order computed once just above, so the left and right tips
			// always land on opposite ends.
			dArrowEndPos = calcArrowDataLeft(dPos[0][0],dPos[0][1],dPos[1][0],dPos[1][1]);
			leftArrowData = createArrowData(dArrowEndPos[0][0], dArrowEndPos[0][1],
					new double[] { dPos[0][0], dArrowEndPos[1][0] },
					new double[] { dPos[0][1], dArrowEndPos[1][1] });
			//右側
			/////////////////////
			//矢印座標の計算(右側)
			////////////////////			
			dArrowEndPos = calcArrowDataLeft(dPos[1][0],dPos[1][1],dPos[0][0],dPos[0][1]);
			rightArrowData = createArrowData(dArrowEndPos[0][0], dArrowEndPos[0][1],
					new double[] { dPos[1][0], dArrowEndPos[1][0] },
					new double[] { dPos[1][1], dArrowEndPos[1][1] });
			return true;
		default:
			// Only directions 0 to 3 are handled; any other value yields false.
			return false;
		}
	}
	/**
	 * 　PPFPでの矢印データの設定<br>
	 * 矢印の方向、サイズ、座標<br>
	 * @return boolean true:成功、false:未対応の方向<br>
	 */
	private boolean createArrowForPPFP(){
		/////////方向
		double dArrowEndPos[][];
		switch (getbLineArrowDirection()) {
		case 0:
			logout("No Arrow of PPFP",(byte)5,new String[]{getClass().getName(),"createArrowForPPFP"});
			return true;
		case 1:
			logout("Left Arrow of PPFP",(byte)5,new String[]{getClass().getName(),"createArrowForPPFP"});
			///////////////////
			//矢印座標の計算(左側)
			////////////////////
			dArrowEndPos = calcArrowDataLeft(getdLineStartPosX(),getdLineStartPosY(),getdLineEndPosX(),getdLineEndPosY());
			// PPFP places the left tip on the recorded start point whatever the X order is. For
			// start (100,0) and end (0,0), the tip is at (100,0), unlike the PPW result.
			leftArrowData = createArrowData(dArrowEndPos[0][0], dArrowEndPos[0][1],
					new double[] { getdLineStartPosX(), dArrowEndPos[1][0] },
					new double[] { getdLineStartPosY(), dArrowEndPos[1][1] });
			return true;
		case 2:
			logout("Right Arrow of PPFP",(byte)5,new String[]{getClass().getName(),"createArrowForPPFP"});
			/////////////////////
			//矢印座標の計算(右側)
			////////////////////			
			dArrowEndPos = calcArrowDataLeft(getdLineEndPosX(),getdLineEndPosY(),getdLineStartPosX(),getdLineStartPosY());
			// The right tip is the recorded end point, and the wings open back toward the start.
			logout("dArrowEndPos[0][0] = " + dArrowEndPos[0][0],(byte)5,new String[]{getClass().getName(),"createArrowForPPFP"});
			logout("dArrowEndPos[0][1] = "+dArrowEndPos[0][1],(byte)5,new String[]{getClass().getName(),"createArrowForPPFP"});
			logout("dArrowEndPos[1][0] = "+dArrowEndPos[1][0],(byte)5,new String[]{getClass().getName(),"createArrowForPPFP"});
			logout("dArrowEndPos[1][1] = "+dArrowEndPos[1][1],(byte)5,new String[]{getClass().getName(),"createArrowForPPFP"});
			rightArrowData = createArrowData(dArrowEndPos[0][0], dArrowEndPos[0][1],
					new double[] { getdLineEndPosX(), dArrowEndPos[1][0] },
					new double[] { getdLineEndPosY(), dArrowEndPos[1][1] });
			return true;
		case 3:
			logout("Left and Right of PPFP",(byte)5,new String[]{getClass().getName(),"createArrowForPPFP"});
			//左側
			////////////////////
			//矢印座標の計算(左側)
			///////////////////
			dArrowEndPos = calcArrowDataLeft(getdLineStartPosX(),getdLineStartPosY(),getdLineEndPosX(),getdLineEndPosY());
			// With both arrows set, the left tip is at the start and the right tip is at the end,
			// each computed from its own angle.
			leftArrowData = createArrowData(dArrowEndPos[0][0], dArrowEndPos[0][1],
					new double[] { getdLineStartPosX(), dArrowEndPos[1][0] },
					new double[] { getdLineStartPosY(), dArrowEndPos[1][1] });
			//右側
			////////////////////
			//矢印座標の計算(右側)
			///////////////////			
			dArrowEndPos = calcArrowDataLeft(getdLineEndPosX(),getdLineEndPosY(),getdLineStartPosX(),getdLineStartPosY());
			rightArrowData = createArrowData(dArrowEndPos[0][0], dArrowEndPos[0][1],
					new double[] { getdLineEndPosX(), dArrowEndPos[1][0] },
					new double[] { getdLineEndPosY(), dArrowEndPos[1][1] });
			return true;
		default:
			// Any direction outside 0 to 3 yields false, as in the PPW variant.
			return false;
		}
	}	
	/**
	 * 　矢印の座標計算（始点側に矢印を付ける）<br>
	 * @param fStartPosX：始点X　fStartPosY：始点Y　fEndPosX：終点X fEndPosY：終点Y<br>
	 * @return double[][]：矢印の２つの座標 <br>
	 */	
	private double[][] calcArrowDataLeft(double fStartPosX,double fStartPosY,double fEndPosX,double fEndPosY){
		logout("fStartPosX = " + fStartPosX,(byte)5,new String[]{getClass().getName(),"calcArrowDataLeft"});
		logout("fStartPosY = " + fStartPosY,(byte)5,new String[]{getClass().getName(),"calcArrowDataLeft"});
		logout("fEndPosX = " + fEndPosX,(byte)5,new String[]{getClass().getName(),"calcArrowDataLeft"});
		logout("fEndPosY = " + fEndPosY,(byte)5,new String[]{getClass().getName(),"calcArrowDataLeft"});
		// The first point passed in is the tip; the angle is measured from it toward the second
		// point. Row 0 holds the wing at base angle plus half the arrow angle, and row 1 holds the
		// wing at base angle minus half the arrow angle.
		double dArrowEndPos[][] = new double[2][2];
		//基準線の角度計算
		double dBaseLineAngle = calcAnglePos(fStartPosX,fStartPosY,fEndPosX,fEndPosY);
		logout("dBaseLineAngle ="+dBaseLineAngle,(byte)5,new String[]{getClass().getName(),"calcArrowDataLeft"});
		//矢印の斜辺の長さ
		double dArrowLength = calcArrowLength(((getiLineArrowAngle())/2.0),getdLineArrowLength());
		logout("dArrowLength ="+dArrowLength,(byte)5,new String[]{getClass().getName(),"calcArrowDataLeft"});
		// Worked example: tip (0,0), other end (100,0), arrow angle 60, length 10. The base angle
		// is 0 and the hypotenuse is 10/cos30, about 11.547. The wing at 30 degrees lands at about
		// (10, 5.77), and the wing at 330 degrees lands at about (10, -5.77).
		double ArrowAngle = dBaseLineAngle + ((getiLineArrowAngle())/2.0);
		logout("ArrowAngle = "+ArrowAngle,(byte)5,new String[]{getClass().getName(),"calcArrowDataLeft"});	
		double dArrowEndPosX = calcArrowPosX(dArrowLength,ArrowAngle,fStartPosX);
		logout("dArrowEndPosX = "+ dArrowEndPosX,(byte)5,new String[]{getClass().getName(),"calcArrowDataLeft"});
		double dArrowEndPosY = calcArrowPosY(dArrowLength,ArrowAngle,fStartPosY);
		logout("dArrowEndPosY = "+dArrowEndPosY,(byte)5,new String[]{getClass().getName(),"calcArrowDataLeft"});
		dArrowEndPos[0][0] = dArrowEndPosX;
		dArrowEndPos[0][1] = dArrowEndPosY;
		
		// Only the lower wing can go negative here. SNonAngle maps it into the positive range; the
		// upper wing may exceed 360, which cos and sin accept unchanged.
		ArrowAngle = SNonAngle(dBaseLineAngle - (((getiLineArrowAngle())/2.0)));
		logout("ArrowAngle = "+ArrowAngle,(byte)5,new String[]{getClass().getName(),"calcArrowDataLeft"});
		dArrowEndPosX = calcArrowPosX(dArrowLength,ArrowAngle,fStartPosX);
		logout("dArrowEndPosX = "+ dArrowEndPosX,(byte)5,new String[]{getClass().getName(),"calcArrowDataLeft"});
		dArrowEndPosY = calcArrowPosY(dArrowLength,ArrowAngle,fStartPosY);
		logout("dArrowEndPosY = "+dArrowEndPosY,(byte)5,new String[]{getClass().getName(),"calcArrowDataLeft"});
		dArrowEndPos[1][0] = dArrowEndPosX;
		dArrowEndPos[1][1] = dArrowEndPosY;
		
		return dArrowEndPos;		
	}

	/**
	 * 　矢印の座標データの設定<br>
	 * @param dArrowStartPosX：矢印の先端以外の1点目X　dArrowStartPosY：同Y<br>
	 * 　dArrowEndPosX：[0]矢印の先端X、[1]2点目X　dArrowEndPosY：[0]矢印の先端Y、[1]2点目Y<br>
	 * @return CiTextLibCoordinateOfLineArrow：矢印の座標データ<br>
	 */
	private CiTextLibCoordinateOfLineArrow createArrowData(double dArrowStartPosX, double dArrowStartPosY,
			double[] dArrowEndPosX, double[] dArrowEndPosY) {
		// The result describes the path wing 1, tip, wing 2: the start point is the first wing,
		// the end point is the tip, and the arrow end point is the second wing.
		CiTextLibCoordinateOfLineArrow allArrowData = new CiTextLibCoordinateOfLineArrow();

		allArrowData.setm_dStartPosX(dArrowStartPosX);
		allArrowData.setm_dStartPosY(dArrowStartPosY);

		// Index 0 of both arrays is the tip and index 1 is the second wing, as every caller builds
		// them.
		allArrowData.setm_dEndPosX(dArrowEndPosX[0]);
		allArrowData.setm_dEndPosY(dArrowEndPosY[0]);

		allArrowData.setm_dArrowEndPosX(dArrowEndPosX[1]);
		allArrowData.setm_dArrowEndPosY(dArrowEndPosY[1]);

		return allArrowData;
	}
	
	/**
	 * 　角度の変換（＋に）「負数の角度を＋に変換するのみ」<br>
	 * @param dAngle：角度情報<br>
	 * @return double：角度<br>
	 */	
	private double SNonAngle(double dAngle){
		// A negative angle gets 360 added once, so -30 becomes 330. Values below -360 stay
		// negative, for example -400 becomes -40, and positive values pass through unchanged.
		double dNonAngle = dAngle;
		if(dAngle < 0){
			dNonAngle = 360.0 - (dAngle * -1);
		}
		return dNonAngle;
	}
	
	/**
	 * 　矢印のX座標値<br>
	 * @param dHypotenuse：斜辺情報　dAngle：角度　dPosX：原点X<br>
	 * @return double：矢印のX座標値<br>
	 */
	private double calcArrowPosX(double dHypotenuse,double dAngle,double dPosX){
		//度をラジアンに変換
		double dRad = ((dAngle)/180)*(Math.PI);
		// The degrees are converted to radians as angle/180 times pi, so the cosine gives the X
		// share of the hypotenuse.
		double dCos = Math.cos(dRad);
		double dArrowPos = dHypotenuse * dCos;
		if (dCos != 0) {
			dArrowPos = dHypotenuse * dCos;
		}
		double dArrayPosX = (dArrowPos + dPosX);
		// The log shows the X value truncated to int, while the full double is what is returned.
		logout("dArrayPosX = "+((int)dArrayPosX),(byte)5,new String[]{getClass().getName(),"calcArrowPosX"});
		return dArrayPosX;
	}
	/**
	 * 　矢印のY座標値<br>
	 * @param dHypotenuse：斜辺情報　dAngle：角度　dPosY：原点Y<br>
	 * @return double：矢印のY座標値<br>
	 */
	private double calcArrowPosY(double dHypotenuse,double dAngle,double dPosY){
		//度をラジアンに変換
		double dRad = ((dAngle)/180)*(Math.PI);
		// The sine gives the Y share of the hypotenuse, which is added to the tip Y.
		double dSin = Math.sin(dRad);
		double dArrowPos = dHypotenuse * dSin;
		double dArrayPosY = (dArrowPos + dPosY);
		return dArrayPosY;
	}
	
	/**
	 * 　矢印の長さ<br>
	 * @param fAngle：角度　fArrowWidth：矢印の長さ<br>
	 * @return double：矢印の斜辺の長さ<br>
	 */
	private double calcArrowLength(double fAngle,double fArrowWidth){
		//度をラジアンに変換
		double dRad = (fAngle/180)*(Math.PI);
		// The hypotenuse is the length divided by the cosine of the half angle, so each wing
		// projects exactly the arrow length onto the line. A half angle of 30 and a length of 10
		// give about 11.547.
		double dCos = Math.cos(dRad);
		double dArrowLength = (fArrowWidth)/dCos;
		// A half angle between 90 and 270 gives a negative cosine, so the sign is flipped to keep
		// the hypotenuse length positive.
		if(dArrowLength < 0){
			dArrowLength*= -1;
		}
		return dArrowLength;
	}
	/**
	 * 　左向きか右向きかの判定　右向きな場合始点と終点を置き換える<br>
	 * @param fStartPosX：始点X座標　fStartPosY：始点Y座標　fEndPosX：終点X座標　fEndPosY：終点Y座標<br>
	 * @return double[][]：左向きな線の始点と終点<br>
	 */	
	private double[][] cheakStartAndEndPos(double fStartPosX,double fStartPosY,double fEndPosX,double fEndPosY){
		
		double[][] fPos = new double[2][2];
		// When the start lies right of the end, the two points are swapped so the smaller X comes
		// first. For example, (50,0) and (10,0) become (10,0) then (50,0).
		if(fStartPosX > fEndPosX){
			fPos[0][0] = fEndPosX;
			fPos[0][1] = fEndPosY;
			fPos[1][0] = fStartPosX;
			fPos[1][1] = fStartPosY;
		}else if(fStartPosX == fEndPosX && fStartPosY < fEndPosY){
			fPos[0][0] = fEndPosX;
			fPos[0][1] = fEndPosY;
			fPos[1][0] = fStartPosX;
			fPos[1][1] = fStartPosY;
		}else{
			// Equal X with start Y at or above end Y, including identical points, keeps the
			// recorded order.
			fPos[0][0] = fStartPosX;
			fPos[0][1] = fStartPosY;
			fPos[1][0] = fEndPosX;
			fPos[1][1] = fEndPosY;
		}
		return fPos;
	}
	/**
	 * 　角度計算<br>
	 * @param fStartPosX：始点X　fStartPosY：始点Y　fEndPosX：終点X　fEndPosY：終点Y<br>
	 * @return double：始点から終点への角度（0～360度）<br>
	 */
	private double calcAnglePos(double fStartPosX,double fStartPosY,double fEndPosX,double fEndPosY){
		//始点と終点のX、Y長さ
		double dWidth = fEndPosX - fStartPosX;
		double dHigth = fEndPosY - fStartPosY;
		//水平・垂直の場合
		if(dWidth > 0 && dHigth == 0){
			// Exact axis directions return fixed values, which avoids dividing by a zero width in
			// the tangent below.
			return 0;
		}else if(dWidth == 0 && dHigth > 0){
			return 90;
		}else if(dWidth < 0 && dHigth == 0){
			return 180;
		}else if(dWidth == 0 && dHigth < 0){
			return 270;
		}else{//////////それ以外の場合
			// atan yields -90 to 90 degrees. If both points coincide, 0/0 is NaN, every comparison
			// below is false, and NaN is returned.
			double dtan =  dHigth/dWidth;
			double dAngle = calcAngleFromTan(dtan);
			if(dAngle < 0){
				// A negative atan with negative width lies in the second quadrant. For example, dx
				// -1 and dy 1 give atan -45, which becomes 180 - 45 = 135.
				if(dWidth < 0){
					dAngle = 180 - (dAngle * -1);
				}else{
					// A negative atan with positive width lies in the fourth quadrant. For
					// example, dx 1 and dy -1 give -45, which becomes 315.
					dAngle = 360 - (dAngle * -1);
				}
			}
			if(dWidth < 0 && dHigth < 0){
				// Both deltas negative gives a positive tangent. For example, dx -1 and dy -1 give
				// atan 45, and adding 180 yields 225.
				dAngle += 180;
			}
			return dAngle;
		}
	}
	
	private double calcAngleFromTan(double dtan){
		//ラジアンを度に変換
		double dRad = Math.atan(dtan);
		// Converts the atan result from radians to degrees for the quadrant checks in
		// calcAnglePos.
		double dAngle = (dRad*180/Math.PI);
		return dAngle;
	}
	
	/*************************************************************************/
	/** Getter・Setter														 */
	/************************************************************************/
	
	public byte getbLineArrowDirection() {
		return bLineArrowDirection;
	}

	public void setbLineArrowDirection(byte bLineArrowDirection) {
		this.bLineArrowDirection = bLineArrowDirection;
	}
	
	public byte getbLineStyle() {
		return bLineStyle;
	}
	
	public void setbLineStyle(byte bLineStyle) {
		this.bLineStyle = bLineStyle;
	}
	
	public double[] getdLinePattern() {
		// Returns the held array itself, so changes made by a caller affect this object's pattern.
		return dLinePattern;
	}
	
	public void setdLinePattern(double[] dLinePattern) {
		this.dLinePattern = dLinePattern;
	}

	public double getdPhase() {
		return dPhase;
	}
	
	public void setdPhase(double dPhase) {
		this.dPhase = dPhase;
	}
	
	public short getsLineColorR() {
		return sLineColorR;
	}

	public void setsLineColorR(short sLineColorR) {
		this.sLineColorR = sLineColorR;
	}

	public short getsLineColorG() {
		return sLineColorG;
	}

	public void setsLineColorG(short sLineColorG) {
		this.sLineColorG = sLineColorG;
	}

	public short getsLineColorB() {
		return sLineColorB;
	}

	public void setsLineColorB(short sLineColorB) {
		this.sLineColorB = sLineColorB;
	}

	public double getdLineWidth() {
		return dLineWidth;
	}
	
	public Color getLineColor() {
		// The short components widen to int for java.awt.Color, which throws for any value outside
		// 0 to 255.
		return new Color(sLineColorR, sLineColorG, sLineColorB);
		
	}
	
	public void setdLineWidth(double dLineWidth) {
		this.dLineWidth = dLineWidth;
	}

	public byte getbLineArrowType() {
		return bLineArrowType;
	}

	public void setbLineArrowType(byte bLineArrowType) {
		this.bLineArrowType = bLineArrowType;
	}

	public int getiLineArrowAngle() {
		return iLineArrowAngle;
	}

	public void setiLineArrowAngle(int iLineArrowAngle) {
		this.iLineArrowAngle = iLineArrowAngle;
	}

	public double getdLineArrowLength() {
		return dLineArrowLength;
	}

	public void setdLineArrowLength(double dLineArrowLength) {
		this.dLineArrowLength = dLineArrowLength;
	}

	public double getdLineStartPosX() {
		return dLineStartPosX;
	}

	public void setdLineStartPosX(double dLineStartPosX) {
		this.dLineStartPosX = dLineStartPosX;
	}

	public double getdLineStartPosY() {
		return dLineStartPosY;
	}

	public void setdLineStartPosY(double dLineStartPosY) {
		this.dLineStartPosY = dLineStartPosY;
	}

	public double getdLineEndPosX() {
		return dLineEndPosX;
	}

	public void setdLineEndPosX(double dLineEndPosX) {
		this.dLineEndPosX = dLineEndPosX;
	}

	public double getdLineEndPosY() {
		return dLineEndPosY;
	}

	public void setdLineEndPosY(double dLineEndPosY) {
		this.dLineEndPosY = dLineEndPosY;
	}

	public CiTextLibCoordinateOfLine getBaseLineData() {
		// Stays null until a call reaches setLineData, so a zero-width or rejected record leaves
		// it unset.
		return baseLineData;
	}
	
	public void setBaseLineData(CiTextLibCoordinateOfLine baseLineData) {
		this.baseLineData = baseLineData;
	}

	public CiTextLibCoordinateOfLineArrow getLeftArrowData() {
		// Written only for directions 1 and 3, and never cleared by calcDatFileV100Line, so it
		// keeps any value from an earlier call on the same instance.
		return leftArrowData;
	}

	public void setLeftArrowData(CiTextLibCoordinateOfLineArrow leftArrowData) {
		this.leftArrowData = leftArrowData;
	}

	public CiTextLibCoordinateOfLineArrow getRightArrowData() {
		// Written only for directions 2 and 3. Like the left arrow, it is not cleared when a later
		// record has no right arrow.
		return rightArrowData;
	}

	public void setRightArrowData(CiTextLibCoordinateOfLineArrow rightArrowData) {
		this.rightArrowData = rightArrowData;
	}

	public byte getbLineCap() {
		return bLineCap;
	}

	public void setbLineCap(byte bLineCap) {
		this.bLineCap = bLineCap;
	}

	
	
}
