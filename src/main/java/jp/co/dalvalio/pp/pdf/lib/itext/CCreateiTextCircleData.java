/*
 * Converts one extracted ellipse record into drawing values in points. calcDatFileV100Circle reads
 * the record's line width, fill type and colors, line style, center and radii through the
 * inherited chg* converters and stores each result in this object's fields. It then derives the
 * bounding corners with setCoordinateLBRT. The steps must run in this order because later steps
 * read fields set by earlier ones: the fill type before the fill colors, and the line width before
 * the line pattern and corners. Callers read the results through the getters, including the two
 * that build java.awt.Color values.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

import java.awt.Color;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.lib.CSuperCircle;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataCircle;

/**
 * 　楕円型データのしょり
 */
public class CCreateiTextCircleData extends CSuperCircle {
	/** ラインを描く位置 */
	private byte				m_bLineEdge = (byte) 1;
	/** 線スタイル */
	private byte				m_bCircleLineStyle;
	/**  線パターン */
	private double[]			m_dLinePattern;
	/** 線パターンのoffset */
	private double				m_dPhase = 0;  
	/** 線色R */
	private short				m_sCircleLineColorR;
	/** 線色G */
	private short				m_sCircleLineColorG;
	/** 線色B */
	private short				m_sCircleLineColorB;
	/** 線幅(Point) */
	private double				m_dCircleLineWidth;
	/** 塗りつぶしパターン */
	private byte				m_bCircleFillType;
	/** 塗りつぶし色R */
	private short				m_sCircleFillColorR;
	/** 塗りつぶし色G */
	private short				m_sCircleFillColorG;
	/** 塗りつぶし色B */
	private short				m_sCircleFillColorB;
	/** 中心位置X(Point) */
	private double				m_dCircleCenterPosX;
	/** 中心位置Y(Point) */
	private double				m_dCircleCenterPosY;
	/** 横半径(Point) */
	private double				m_dCircleRadiusWidth;
	/** 縦半径(Point) */
	private double				m_dCircleRadiusHight;
	/** LBの座標 */
	private double				m_dCircleLBX;
	/** LBの座標 */
	private double				m_dCircleLBY;
	/** RTの座標 */
	private double				m_dCircleRTX;
	/** RTの座標 */
	private double				m_dCircleRTY;
	/** 楕円ObjectID */
	public static final int		m_iObjectID = 3;
	
	/** コンストラクタ説明
	 * @param clsPPSysMgr 
	 */
	public CCreateiTextCircleData(CPPSysMgr clsPPSysMgr) {
		// Passes the fixed object ID 3 and the system manager to the superclass. Nothing is
		// computed here, so every field keeps its default until calcDatFileV100Circle succeeds.
		super(m_iObjectID, clsPPSysMgr);

	}

	/** 抽出した楕円オブジェクトデータをiText用に変換する
	 * @param clsCircle 抽出した楕円オブジェクトデータ
	 * @param dPageSizeX ページサイズX
	 * @param dPageSizeY ページサイズY
	 * @return true:OK/false:NG
	 */
	public boolean calcDatFileV100Circle(
			CDatFileV100DataCircle clsCircle,
			double dPageSizeX,
			double dPageSizeY) {
		
		//パラメータチェック
		if(clsCircle == null ||
				!clsCircle.getSccessFlg() ||
				dPageSizeX == 0 ||
				dPageSizeY == 0 ){
			// Rejects a null record, a record whose success flag is false, or a zero page width or
			// height before any field is written, so a false result here leaves this object's
			// earlier values unchanged.
			return false;
		}
		
		// If any converter throws, the sequence stops and the method returns false. Fields already
		// set before that point keep their new values, so a failed call can leave this object
		// partly updated.
		try{
			//単位変換(Twips⇒Point)
			setm_dCircleLineWidth(chgCircleLineWidthDatV100(
					clsCircle.getCircleLineWidth()));
			
		    //塗りつぶしパターン
			setM_bCircleFillType(chgFillTypeDatV100(
					clsCircle.getCircleFillType()));
			//塗りつぶし色
			setM_sCircleFillColorR(getFillColor(
					getM_bCircleFillType(),
					chgLineColorRDatV100(clsCircle.getCircleFillColorR())));
			// Each fill component is computed from the fill type stored just above, so
			// setM_bCircleFillType must stay ahead of these calls. The components go through the
			// chgLineColor*DatV100 converters, the same ones used for the line color below.
			setM_sCircleFillColorG(getFillColor(
					getM_bCircleFillType(),
					chgLineColorGDatV100(clsCircle.getCircleFillColorG())));
			setM_sCircleFillColorB(getFillColor(
					getM_bCircleFillType(),
					chgLineColorBDatV100(clsCircle.getCircleFillColorB())));
			
		    //線のスタイル
			setM_bCircleLineStyle(
					chgLineStyleDatV100(clsCircle.getCircleLineStyle()));
			
		    //線のパターン
			setm_dLinePattern(
					calcLinePattern(
							getM_bCircleLineStyle(),
							getModeCircleLinePattan(),
							getm_dCircleLineWidth()));
			

			//線スタイルが0の場合は塗りつぶし色を線色にし、それ以外は個別に指定
			if (getM_bCircleLineStyle() == 0){  
			//線色
				setM_sCircleLineColorR(getM_sCircleFillColorR());
				// With line style 0 the line color is copied from the fill color, so the fill
				// block must run first, and the record's own line color fields are not read in
				// that case.
				setM_sCircleLineColorG(getM_sCircleFillColorG());
				setM_sCircleLineColorB(getM_sCircleFillColorB());
			}else{
				//線色
				setM_sCircleLineColorR(chgLineColorRDatV100( 
						clsCircle.getCircleLineColorR() ));
				// For any nonzero style, each line color component comes from the record through
				// its converter and does not depend on the fill type.
				setM_sCircleLineColorG(chgLineColorGDatV100( 
						clsCircle.getCircleLineColorG() ));
				setM_sCircleLineColorB(chgLineColorBDatV100( 
						clsCircle.getCircleLineColorB() ));
			}
			// Only the center Y conversion receives the page height; dPageSizeX is used only in
			// the zero check at the top.
			setm_dCircleCenterPosX( chgCircleCenterPosXDatV100( 
					clsCircle.getCircleCenterPosX() ));
			setm_dCircleCenterPosY( chgCircleCenterPosYDatV100( 
					clsCircle.getCircleCenterPosY(), dPageSizeY ));
			// The radii, the center and the line width are the only inputs to the corner
			// calculation that follows.
			setm_dCircleRadiusWidth( chgCircleRadiusWidthDatV100( 
					clsCircle.getCircleRadiusWidth() ));
			setm_dCircleRadiusHight(chgCircleRadiusHightDatV100( 
					clsCircle.getCircleRadiusHight() ));
			
			//CenterとRadiusから、LBRTを計算
			setCoordinateLBRT(
					getm_dCircleCenterPosX(), 
					getm_dCircleCenterPosY(), 
					getm_dCircleRadiusWidth(), 
					getm_dCircleRadiusHight(),
					getm_dCircleLineWidth());
			
			//[LOG]
			logout("LineStyle   = " + getM_bCircleLineStyle(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			// All diagnostics are written at level 5 under this class and method name. They only
			// read fields, so their order has no effect on the result.
			logout("LineColorR  = " + getM_sCircleLineColorR(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			logout("LineColorG  = " + getM_sCircleLineColorG(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			logout("LineColorB  = " + getM_sCircleLineColorB(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			logout("LineWidth   = " + getm_dCircleLineWidth(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			logout("FillType    = " + getM_bCircleFillType(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			logout("FillColorR  = " + getM_sCircleFillColorR(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			logout("FillColorG  = " + getM_sCircleFillColorG(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			logout("FillColorB  = " + getM_sCircleFillColorB(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			
			logout("CenterPosX  = " + getm_dCircleCenterPosX(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			logout("CenterPosY  = " + getm_dCircleCenterPosY(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});

			logout("RadiusWidth = " + getm_dCircleRadiusWidth(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			logout("RadiusHight = " + getm_dCircleRadiusHight(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			
			logout("LineStyle   = " + getM_bCircleLineStyle(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			// The corners logged here are the inset box from setCoordinateLBRT, not the center
			// plus or minus the radius.
			logout("CircleLBX   = " + getm_dCircleLBX(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			logout("CircleLBY   = " + getm_dCircleLBY(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			logout("CircleRTX   = " + getm_dCircleRTX(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});
			logout("CircleRTY   = " + getm_dCircleRTY(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Circle"});

		}catch(Exception ex) {
			// The exception is printed to standard error rather than passed through logout; fields
			// set before the failure are not rolled back.
			ex.printStackTrace();			
			return false;
		}
		
		return true;
	}
	/** 
	 * private boolean setCoordinateLBRT(
			double	fCenterPosX,
			double	fCenterPosY,
			double	fRadiusWidth,
			double	fRadiusHight,
			double	fLineWidth)
	 *    CenterとRadiusから、LBRT座標を設定
	 * @param	fCenterPosX
	 * @param	fCenterPosY
	 * @param	fRadiusWidth
	 * @param	fRadiusHight
	 * @param	fLineWidth
	 * @return  true/false
	 */
	private boolean setCoordinateLBRT(
			double	fCenterPosX,
			double	fCenterPosY,
			double	fRadiusWidth,
			double	fRadiusHight,
			double	fLineWidth)
	{
		// Each corner is pulled inward by half the line width on both axes. Example: center (100,
		// 200), radii 50 and 30, line width 4 gives LB (52, 172) and RT (148, 228). When the line
		// width is more than twice a radius, LB on that axis ends up larger than RT.
		try{
			
			//LBXは、CenterXからRadiusWidthを引いた数字（線幅の半分だけ内側）
			setm_dCircleLBX(fCenterPosX - fRadiusWidth + (fLineWidth / (double)2));
			//LBYは、CenterYからRadiusHightを引いた数字（線幅の半分だけ内側）
			setm_dCircleLBY(fCenterPosY - fRadiusHight + (fLineWidth / (double)2));  
			//RTXは、CenterXからRadiusWidthを足した数字（線幅の半分だけ内側）
			setm_dCircleRTX(fCenterPosX + fRadiusWidth - (fLineWidth / (double)2));
			//RTYは、CenterYからRadiusHightを足した数字（線幅の半分だけ内側）
			setm_dCircleRTY(fCenterPosY + fRadiusHight - (fLineWidth / (double)2)); 
			
			
		} catch (Exception e) {
			e.printStackTrace();			
			return false;
		}
		// calcDatFileV100Circle does not check this return value, so a false here does not change
		// that method's result.
		return true;
	}
	/**
	 * @return m_bCircleLineStyle を戻します。
	 */
	public byte getM_bCircleLineStyle() {
		return m_bCircleLineStyle;
	}
	/**
	 * @param circleLineStyle m_bCircleLineStyle を設定。
	 */
	public void setM_bCircleLineStyle(byte circleLineStyle) {
		m_bCircleLineStyle = circleLineStyle;
	}
	/**
	 * @return m_dLinePattern を戻します。
	 */
	public double[] getm_dLinePattern() {
		// Returns the stored array reference itself, so a caller that changes its elements changes
		// this object's pattern.
		return m_dLinePattern;
	}
	/**
	 * @param linePattern m_dLinePattern を設定。
	 */
	public void setm_dLinePattern(double[] linePattern) {
		// Stores the caller's array by reference. calcDatFileV100Circle sets it from
		// calcLinePattern using the style, the pattern mode and the line width.
		m_dLinePattern = linePattern;
	}
	/**
	 * @return 線色を戻します。
	 */
	public Color getCircleLineColor() {
		// Builds a new Color on each call from the three stored components widened to int.
		// java.awt.Color throws IllegalArgumentException if any component lies outside 0 to 255.
		return new Color(getM_sCircleLineColorR(),
				getM_sCircleLineColorG(),
				getM_sCircleLineColorB());
	}
	/**
	 * @return m_sCircleLineColorR を戻します。
	 */
	public short getM_sCircleLineColorR() {
		return m_sCircleLineColorR;
	}
	/**
	 * @param circleLineColorR m_sCircleLineColorR を設定。
	 */
	public void setM_sCircleLineColorR(short circleLineColorR) {
		m_sCircleLineColorR = circleLineColorR;
	}
	/**
	 * @return m_sCircleLineColorG を戻します。
	 */
	public short getM_sCircleLineColorG() {
		return m_sCircleLineColorG;
	}
	/**
	 * @param circleLineColorG m_sCircleLineColorG を設定。
	 */
	public void setM_sCircleLineColorG(short circleLineColorG) {
		m_sCircleLineColorG = circleLineColorG;
	}
	/**
	 * @return m_sCircleLineColorB を戻します。
	 */
	public short getM_sCircleLineColorB() {
		return m_sCircleLineColorB;
	}
	/**
	 * @param circleLineColorB m_sCircleLineColorB を設定。
	 */
	public void setM_sCircleLineColorB(short circleLineColorB) {
		m_sCircleLineColorB = circleLineColorB;
	}
	/**
	 * @return m_dCircleLineWidth を戻します。
	 */
	public double getm_dCircleLineWidth() {
		// The line pattern and the corner inset are both derived from this width inside
		// calcDatFileV100Circle, so changing it later through the setter does not update either of
		// them.
		return m_dCircleLineWidth;
	}
	/**
	 * @param circleLineWidth m_dCircleLineWidth を設定。
	 */
	public void setm_dCircleLineWidth(double circleLineWidth) {
		m_dCircleLineWidth = circleLineWidth;
	}
	/**
	 * @return m_bCircleFillType を戻します。
	 */
	public byte getM_bCircleFillType() {
		return m_bCircleFillType;
	}
	/**
	 * @param circleFillType m_bCircleFillType を設定。
	 */
	public void setM_bCircleFillType(byte circleFillType) {
		m_bCircleFillType = circleFillType;
	}

	/**
	 * @return 塗りつぶし色を戻します。
	 */
	public Color getCircleFillColor() {
		// Built the same way as getCircleLineColor, from the fill components, with the same 0 to
		// 255 range requirement.
		return new Color(getM_sCircleFillColorR(),
				getM_sCircleFillColorG(),
				getM_sCircleFillColorB());
	}
	/**
	 * @return m_sCircleFillColorR を戻します。
	 */
	public short getM_sCircleFillColorR() {
		return m_sCircleFillColorR;
	}
	/**
	 * @param circleFillColorR m_sCircleFillColorR を設定。
	 */
	public void setM_sCircleFillColorR(short circleFillColorR) {
		m_sCircleFillColorR = circleFillColorR;
	}
	/**
	 * @return m_sCircleFillColorG を戻します。
	 */
	public short getM_sCircleFillColorG() {
		return m_sCircleFillColorG;
	}
	/**
	 * @param circleFillColorG m_sCircleFillColorG を設定。
	 */
	public void setM_sCircleFillColorG(short circleFillColorG) {
		m_sCircleFillColorG = circleFillColorG;
	}
	/**
	 * @return m_sCircleFillColorB を戻します。
	 */
	public short getM_sCircleFillColorB() {
		return m_sCircleFillColorB;
	}
	/**
	 * @param circleFillColorB m_sCircleFillColorB を設定。
	 */
	public void setM_sCircleFillColorB(short circleFillColorB) {
		m_sCircleFillColorB = circleFillColorB;
	}	
	
	/**
	 * @return m_dCircleCenterPosX を戻します。
	 */
	public double getm_dCircleCenterPosX() {
		return m_dCircleCenterPosX;
	}
	/**
	 * @param circleCenterPosX m_dCircleCenterPosX を設定。
	 */
	public void setm_dCircleCenterPosX(double circleCenterPosX) {
		m_dCircleCenterPosX = circleCenterPosX;
	}
	/**
	 * @return m_dCircleCenterPosY を戻します。
	 */
	public double getm_dCircleCenterPosY() {
		return m_dCircleCenterPosY;
	}
	/**
	 * @param circleCenterPosY m_dCircleCenterPosY を設定。
	 */
	public void setm_dCircleCenterPosY(double circleCenterPosY) {
		m_dCircleCenterPosY = circleCenterPosY;
	}
	/**
	 * @return m_dCircleRadiusWidth を戻します。
	 */
	public double getm_dCircleRadiusWidth() {
		return m_dCircleRadiusWidth;
	}
	/**
	 * @param circleRadiusWidth m_dCircleRadiusWidth を設定。
	 */
	public void setm_dCircleRadiusWidth(double circleRadiusWidth) {
		m_dCircleRadiusWidth = circleRadiusWidth;
	}
	/**
	 * @return m_dCircleRadiusHight を戻します。
	 */
	public double getm_dCircleRadiusHight() {
		return m_dCircleRadiusHight;
	}
	/**
	 * @param circleRadiusHeight m_dCircleRadiusHight を設定。
	 */
	public void setm_dCircleRadiusHight(double circleRadiusHeight) {
		m_dCircleRadiusHight = circleRadiusHeight;
	}
	/**
	 * @return m_bLineEdge を戻します。
	 */
	public byte getM_bLineEdge() {
		// Starts at 1, and only this setter changes it; calcDatFileV100Circle neither reads nor
		// resets it. The phase field below works the same way from 0.
		return m_bLineEdge;
	}
	/**
	 * @param lineEdge m_bLineEdge を設定。
	 */
	public void setM_bLineEdge(byte lineEdge) {
		m_bLineEdge = lineEdge;
	}
	/**
	 * @return m_dCircleLBX を戻します。
	 */
	public double getm_dCircleLBX() {
		// The LB and RT corners are written only by setCoordinateLBRT or by their own setters.
		// They are not recomputed when the center, radius or width setters are called.
		return m_dCircleLBX;
	}
	/**
	 * @param circleLBX m_dCircleLBX を設定。
	 */
	public void setm_dCircleLBX(double circleLBX) {
		m_dCircleLBX = circleLBX;
	}
	/**
	 * @return m_dCircleLBY を戻します。
	 */
	public double getm_dCircleLBY() {
		return m_dCircleLBY;
	}
	/**
	 * @param circleLBY m_dCircleLBY を設定。
	 */
	public void setm_dCircleLBY(double circleLBY) {
		m_dCircleLBY = circleLBY;
	}
	/**
	 * @return m_dCircleRTX を戻します。
	 */
	public double getm_dCircleRTX() {
		return m_dCircleRTX;
	}
	/**
	 * @param circleRTX m_dCircleRTX を設定。
	 */
	public void setm_dCircleRTX(double circleRTX) {
		m_dCircleRTX = circleRTX;
	}
	/**
	 * @return m_dCircleRTY を戻します。
	 */
	public double getm_dCircleRTY() {
		return m_dCircleRTY;
	}
	/**
	 * @param circleRTY m_dCircleRTY を設定。
	 */
	public void setm_dCircleRTY(double circleRTY) {
		m_dCircleRTY = circleRTY;
	}
	/**
	 * @return m_dPhase を戻します。
	 */
	public double getm_dPhase() {
		return m_dPhase;
	}
	/**
	 * @param phase m_dPhase を設定。
	 */
	public void setm_dPhase(double phase) {
		m_dPhase = phase;
	}
}
