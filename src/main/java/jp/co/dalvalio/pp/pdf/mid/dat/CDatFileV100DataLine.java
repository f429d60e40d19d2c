/*
 * Reads one line record from a DAT stream, logs every parsed value, and validates the values
 * against the range and code constants declared here. The byte layout is: direction byte, style
 * byte, three unsigned colour bytes, a width int, an arrow-type byte, an angle int, an
 * arrow-length int, and four ints for the start and end coordinates. setData fills the fields, and
 * cheakData then checks them, running every check so that each bad field records its own error
 * code. Some out-of-range values (width above the maximum, angle, arrow length) only record an
 * error while still counting as valid.
 */
package jp.co.dalvalio.pp.pdf.mid.dat;

import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.IPrintProParameter;
import jp.co.dalvalio.pp.pdf.mid.CDataObject;

/** 
 *	機能：	ＤＡＴファイルバージョン１．００の線情報クラス
 */
public class CDatFileV100DataLine extends CDataObject implements IPrintProParameter {
 	
 	
	/**対象のオブジェクトのＩＤ							*/
	public static final byte	OBJECTID 				= (byte) 0x02;
    /**
     * Arrow-direction codes accepted by chackArrowDirection; any other byte fails with 20501.
     */
    public static final byte    bARROW_NON              = (byte) 0x00;
    public static final byte    bARROW_LEFT             = (byte) 0x01;
    public static final byte    bARROW_RIGHT            = (byte) 0x02;
    public static final byte    bARROW_LEFTANDRIGHT     = (byte) 0x03;	
    
    /** 線種									*/
    public static final byte	bLINESTYLE_NON		    = (byte) 0x00;
    /**
     * Line-style codes 0 through 5 are the only values chackLineStyle accepts; anything else
     * records 20506.
     */
    public static final byte	bLINESTYLE_DEFAULT	    = (byte) 0x01;
    public static final byte	bLINESTYLE_DOTLONG      = (byte) 0x02;
    public static final byte	bLINESTYLE_DOTSHORT     = (byte) 0x03;
    public static final byte	bLINESTYLE_ONEDOTDASH   = (byte) 0x04;
    public static final byte	bLINESTYLE_TWODOTDASH   = (byte) 0x05;
    
    /** 線の色（ＲＧＢ）の最小値                         */
    public static final short	sLINECOLORR_MIN		    = 0;
    /**
     * Because the colour bytes are read with readUnsignedByte, values taken from the file always
     * fall inside 0–255; only the setters can put a colour outside these bounds.
     */
    public static final short	sLINECOLORR_MAX		    = 255;

    public static final short	sLINECOLORG_MIN		    = 0;
    public static final short	sLINECOLORG_MAX		    = 255;
    
    public static final short	sLINECOLORB_MIN		    = 0;
    public static final short	sLINECOLORB_MAX		    = 255;
    
    /**線幅の可能な最小値の制限値                        */
	public static final int 	iLINEWIDTH_MIN			= 0;
	
    /**線幅の可能な最大値の制限値                        */
	public static final int 	iLINEWIDTH_MAX			= 2000;
	
	/**
	 * The two arrow-type codes chackArrowType accepts; any other value records 20531.
	 */
	public static final byte 	bARROWSTYLE_DEFALT		= (byte) 0x00;
    
    public static final byte 	bARROWSTYLE_PAINTOUT	= (byte) 0x01;
    
	/**矢印の角度の可能な最小値の制限値                 */
	public static final int 	iLINEARROWANGLE_MIN		= 0;
	
	/**矢印の角度の可能な最大値の制限値                 */
	public static final int 	iLINEARROWANGLE_MAX		= 90;
	
	/**矢印の長さの可能な最小値の制限値                 */
	public static final int 	iLINEARROWLENGTH_MIN	= 0;
	
    /**矢印の長さの可能な最大値の制限値                 */
	public static final int 	iLINEARROWLENGTH_MAX	= 2000;
	
    public static final byte 	m_bArrowStyleLine				= (byte) 0;
    public static final byte 	m_bArrowStyleFillTriangle		= (byte) 1;
    
    /** 線矢印の方向　									*/
    private byte	bLineArrowDirection ;											//	線矢印を描画するかの判定	
    
    /** 線種	                                        */
    private byte	bLineStyle ;												// ライン：線の種類

    /** 線色（Ｒ）　(0-255の範囲)				        */
    private short	sLineColorR ;												// ライン線色指定：Red
    
    /** 線色（Ｇ）　(0-255の範囲)			  	        */
    private short	sLineColorG ;												// ライン線色指定：Green
    
    /** 線色（Ｂ）　(0-255の範囲)				        */
    private short	sLineColorB ;												// ライン線色指定：Blue
    
    /** 線幅　 								                */
    private double	dLineWidth ;												// ライン線幅

    /** 線矢印のタイプ　								*/
    private byte	bLineArrowType ;											//  線矢印のタイプ
    
    /** 線矢印の角度　									*/
    private int	    iLineArrowAngle ;											//矢印の角度		
    
    /** 線矢印の長さ　									*/
    private double	dLineArrowLength ;
    
    /** 線開始位置（Ｘ座標）			*/
    private double	dLineStartPosX ;											// ライン開始位置
    
    /** 線開始位置（Ｙ座標）			*/
    private double	dLineStartPosY ;

    /** 線矢印の終了位置　								*/
    private double	dLineEndPosX ;											// ライン終了位置
    
    /** 線矢印の終了位置　								*/
    private double	dLineEndPosY ;
    
	
	/**
	 * 機能：コンストラクタ
	 */
	public CDatFileV100DataLine(CPPSysMgr inppSysMgr) {
		// Assigns object ID 0x02, marking this record as a line for the base class.
		super(inppSysMgr);
		super.setObjectID(CDatFileV100DataLine.OBJECTID);
	}
	
	
	/**
	 * 機能：線のＤＡＴＡを読み込む
	 * 
	 * @param 	m_datfiledata：ＤＡＴファイルのデーター   
	 * @return 	true：正常,	false：失敗
	 */
	@Override
	public boolean setData(DataInputStream m_datfiledata){

		boolean	bOutPutPossibleFlg = true;						// 戻り値
	
		// Checked once up front, so readLineColorG, readLineColorB and readLineWidth, which have
		// no null check of their own, never receive null from this method.
		if( m_datfiledata == null ){
			setErrContents(	20002,
							new String[] { getClass().getName(), "setData" } );	
			return false;
		}
		try{
			// 線矢印位置の読み取り
			if(!readArrowDirection(m_datfiledata)) {
				bOutPutPossibleFlg = false;
			}
			
			// 線スタイルの読み取り
			if (!readLineStyle(m_datfiledata)) {
				bOutPutPossibleFlg = false;
			}
			
			// 線色（R)の読み取り
			if (!readLineColorR(m_datfiledata)) {
				bOutPutPossibleFlg = false;
			}
			
			// 線色（G)の読み取り
			if (!readLineColorG(m_datfiledata)) {
				bOutPutPossibleFlg = false;
			}
			
			// 線色（B)の読み取り
			if (!readLineColorB(m_datfiledata)) {
				bOutPutPossibleFlg = false;
			}
			
			// 線幅の読み取り
			if(!readLineWidth(m_datfiledata)){
				// Unlike the other fields, a failed width read ends parsing at once. The remaining
				// reads, the logging and setSccessFlg are all skipped.
				return false;
			}

			// 線矢印のタイプの読み取り
			if(!readArrowType(m_datfiledata)){
				bOutPutPossibleFlg = false;
			}
			
			// 矢印の角度の読み取り
			if (!readArrowAngle(m_datfiledata)) {
				bOutPutPossibleFlg = false;
			}
			
			// 矢印の長さの読み取り
			if (!readArrowLength(m_datfiledata)) {
				bOutPutPossibleFlg = false;
			}
			// 線開始／終了位置の読み取り
			if(!readLinePos(m_datfiledata)){
				bOutPutPossibleFlg = false;
			}

			
            // Writes each parsed value at log level 5, after all reads, so the log reflects the
            // final field contents including defaults left by failed reads.
            super.logout("Set Data in DAT file object of line : ArrowDirection = " + this.getLineArrowDirection(), (byte) 5,
            		 new String[]{getClass().getName(), "setData"});
            super.logout("Set Data in DAT file object of line : LineStyle      = " + this.getLineStyle(), (byte) 5,
            		 new String[]{getClass().getName(), "setData"});
            super.logout("Set Data in DAT file object of line : LineColorR     = " + this.getLineColorR(), (byte) 5, 
            		 new String[]{getClass().getName(), "setData"});
            super.logout("Set Data in DAT file object of line : LineColorG     = " + this.getLineColorG(), (byte) 5, 
            		 new String[]{getClass().getName(), "setData"});
            super.logout("Set Data in DAT file object of line : LineColorB     = " + this.getLineColorB(), (byte) 5, 
            		 new String[]{getClass().getName(), "setData"});
            super.logout("Set Data in DAT file object of line : LineWidth      = " + this.getLineWidth(), (byte) 5,
            		 new String[]{getClass().getName(), "setData"});
            super.logout("Set Data in DAT file object of line : ArrowType      = " + this.getLineArrowType(), (byte) 5,
            		 new String[]{getClass().getName(), "setData"});
            super.logout("Set Data in DAT file object of line : ArrowAngle     = " + this.getLineArrowAngle(), (byte) 5,
            		 new String[]{getClass().getName(), "setData"});
            super.logout("Set Data in DAT file object of line : ArrowLength    = " + this.getLineArrowLength(), (byte) 5,
            		 new String[]{getClass().getName(), "setData"});
            super.logout("Set Data in DAT file object of line : StartPosX      = " + this.getLineStartPosX(), (byte) 5,
            		 new String[]{getClass().getName(), "setData"});
            super.logout("Set Data in DAT file object of line : StartPosY      = " + this.getLineStartPosY(), (byte) 5,
            		 new String[]{getClass().getName(), "setData"});
            super.logout("Set Data in DAT file object of line : EndPosX        = " + this.getLineEndPosX(), (byte) 5,
            		 new String[]{getClass().getName(), "setData"});
            super.logout("Set Data in DAT file object of line : EndPosY        = " + this.getLineEndPosY(), (byte) 5,
            		 new String[]{getClass().getName(), "setData"});
			setSccessFlg(bOutPutPossibleFlg);
			return bOutPutPossibleFlg;

		}catch( Exception e ){	
			setErrContents(	e,
							new String[] { getClass().getName(), "setData" } );
			return false;
		}
	}
	
	
	/**
	 * 機能： 線の各種パラメーターのチェックを行う
	 * 
	 * @return 	true：正常,	false：失敗
	 */
	@Override
	public boolean cheakData(){
		
		// Every check runs even after one fails, so a single pass records errors for all invalid
		// fields.
		boolean		bOutPutPossibleFlg = true;			// 戻り値
		
		// 線矢印位置のチェック
		if( !chackArrowDirection(getLineArrowDirection()) ){
			bOutPutPossibleFlg = false;
		}
		//	線スタイルのチェック		
		if (!chackLineStyle(getLineStyle())) {
			bOutPutPossibleFlg = false;
		}
		
		//	線色（R)のチェック
		if (!chackLineColorR(getLineColorR())) {
			bOutPutPossibleFlg = false;
		}
		
		//	線色（G）のチェック
		if (!chackLineColorG(getLineColorG())) {
			bOutPutPossibleFlg = false;
		}
		
		//	線色（B）のチェック
		if (!chackLineColorB(getLineColorB())) {
			bOutPutPossibleFlg = false;
		}
		
		// 矢印タイプのチェック
		if (!chackArrowType(getLineArrowType())) {
			bOutPutPossibleFlg = false;
		}
		
		// 矢印の角度のチェック
		if (!chackArrowAngle(getLineArrowAngle())) {
			bOutPutPossibleFlg = false;
		}
		
		// 矢印の長さのチェック
		if (!chackArrowLength(getLineArrowLength())) {
			bOutPutPossibleFlg = false;
		}
		
		// 線幅のチェック
		if (!chackLineWidth(getLineWidth())) {
			bOutPutPossibleFlg = false;
		}
				
		setSccessFlg(bOutPutPossibleFlg);
		return bOutPutPossibleFlg;
	}
	
	
	/**
	 *	機能：	ＤＡＴファイルから線矢端位置を読み取り
	 *
	 *	@param	m_datfiledata：DATファイルのデーター
	 *	@return	true：正常,	false：失敗
	 */
	private boolean readArrowDirection(DataInputStream m_datfiledata){
		
		//入力パラメータチェック
		if( m_datfiledata == null ){
			setErrContents(	20002,
							new String[] { getClass().getName(), "readArrowDirection" } );	
			return false;
		}
		
		try{
			// readByte is signed, so file bytes 0x80–0xFF arrive as negative numbers and fall to
			// the default branch of chackArrowDirection.
			bLineArrowDirection = m_datfiledata.readByte();
			return true;
		}catch( IOException e ){	
			setErrContents(	20500, e,
							new String[] { getClass().getName(), "readArrowDirection" } );
			return false;
		}
		
	}			
	
	/**
	 *	機能：	ＤＡＴファイルからライン：線種スタイルを読み取り
	 *
	 *	@param	m_datfiledata：DATファイルのデーター
	 *	@return	true：正常,	false：失敗
	 */
	public boolean readLineStyle(DataInputStream m_datfiledata) {
		
		//入力パラメータチェック
		if( m_datfiledata == null ){
			setErrContents(	20002,
							new String[] { getClass().getName(), "readLineStyle" } );	
			return false;
		}
		
		try{
			bLineStyle = m_datfiledata.readByte();
			return true;
		}catch( IOException e ){	
			setErrContents(	20505, e,
							new String[] { getClass().getName(), "readLineStyle" } );
			return false;
		}
		
	}				
	/**
	 *	機能：	ＤＡＴファイルからライン：線色（R）を読み取り
	 *
	 *	@param	m_datfiledata：DATファイルのデーター
	 *	@return	true：正常,	false：失敗
	 */
	public boolean readLineColorR(DataInputStream m_datfiledata) {
		
		//入力パラメータチェック
		if( m_datfiledata == null ){
			setErrContents(	20002,
							new String[] { getClass().getName(), "readLineColorR" } );	
			return false;
		}
		
		try{
			// readUnsignedByte yields 0–255. For example, byte 0xFF becomes 255 rather than -1, so
			// the colour range check passes.
			sLineColorR = (short) m_datfiledata.readUnsignedByte();
			return true;
		}catch( IOException e ){	
			setErrContents(	20510, e,
							new String[] { getClass().getName(), "readLineColorR" } );
			return false;
		}
		
	}				
	
	/**
	 *	機能：	ＤＡＴファイルからライン：線色（Ｇ）を読み取り
	 *
	 *	@param	m_datfiledata：DATファイルのデーター
	 *	@return	true：正常,	false：失敗
	 */
	public boolean readLineColorG(DataInputStream m_datfiledata){
		
		// This public method has no null check, so a direct call with a null stream throws
		// NullPointerException, which the IOException handler does not catch.
		try{
			sLineColorG = (short) m_datfiledata.readUnsignedByte();
			return true;
		}catch( IOException e ){	
			setErrContents(	20515, e,
							new String[] { getClass().getName(), "readLineColorG" } );
			return false;
		}
		
	}		
	
	/**
	 *	機能：	ＤＡＴファイルからライン：線色（Ｂ）を読み取り
	 *
	 *	@param	m_datfiledata：DATファイルのデーター
	 *	@return	true：正常,	false：失敗
	 */
	public boolean readLineColorB(DataInputStream m_datfiledata){
		
		try{
			sLineColorB = (short) m_datfiledata.readUnsignedByte();
			return true;
		}catch( IOException e ){	
			setErrContents(	20520, e,
							new String[] { getClass().getName(), "readLineColorB" } );
			return false;
		}
		
	}			
	/**
	 *	機能：	ＤＡＴファイルからライン：線の太さを読み取り
	 *
	 *	@param	m_datfiledata：DATファイルのデーター
	 *	@return	true：正常,	false：エラー
	 */
	public boolean readLineWidth(DataInputStream m_datfiledata) {

		try{		
			// The 4-byte int is widened to double, so a width from the file is always a whole
			// number.
			dLineWidth = m_datfiledata.readInt();
			return true;
		}catch( IOException e ){								
			setErrContents(	20525, e,
							new String[] { getClass().getName(), "readLineWidth" } );
			return false;
		}
		
	}	
	
	/**
	 *	機能：	ＤＡＴファイルから線終端タイプを読み取り
	 *
	 *	@param	m_datfiledata：DATファイルのデーター
	 *	@return	true：正常,	false：失敗
	 */
	public boolean readArrowType(DataInputStream m_datfiledata){
		
		//入力パラメータチェック
		if( m_datfiledata == null ){
			setErrContents(	20002,
							new String[] { getClass().getName(), "readArrowType" } );	
			return false;
		}
		
		try{
			bLineArrowType = m_datfiledata.readByte();
			return true;
		}catch( IOException e ){	
			setErrContents(	20530, e,
							new String[] { getClass().getName(), "readArrowType" } );
			return false;
		}
		
	}		

	/**
	 *	機能：	ＤＡＴファイルから線矢印の角度を読み取り
	 *
	 *	@param	m_datfiledata：DATファイルのデーター
	 *	@return	true：正常,	false：失敗
	 */
	public boolean readArrowAngle(DataInputStream m_datfiledata){
		
		//入力パラメータチェック
		if( m_datfiledata == null ){
			setErrContents(	20002,
							new String[] { getClass().getName(), "readArrowAngle" } );	
			return false;
		}
		
		try{
			// Kept as int, matching the int parameter of chackArrowAngle.
			iLineArrowAngle = m_datfiledata.readInt();
			return true;
		}catch( IOException e ){	
			setErrContents(	20535, e,
							new String[] { getClass().getName(), "readArrowAngle" } );
			return false;
		}
		
	}		

	/**
	 *	機能：	ＤＡＴファイルから線矢印の長さを読み取り
	 *
	 *	@param	m_datfiledata：DATファイルのデーター
	 *	@return	true：正常,	false：失敗
	 */
	public boolean readArrowLength(DataInputStream m_datfiledata){
		
		//入力パラメータチェック
		if( m_datfiledata == null ){
			setErrContents(	20002,
							new String[] { getClass().getName(), "readArrowLength" } );	
			return false;
		}
		
		try{
			// Widened to double, like the width; a value of 2000 read here is still within the
			// length bound.
			dLineArrowLength = m_datfiledata.readInt();
			return true;
		}catch( IOException e ){	
			setErrContents(	20540, e,
							new String[] { getClass().getName(), "readArrowLength" } );
			return false;
		}
		
	}		

	
	/**
	 *	機能：	ＤＡＴファイルから線開始／終了位置（Ｘ・Ｙ座標）を読み取り
	 *
	 *	@param	m_datfiledata：DATファイルのデーター
	 *	@return	true：正常,	false：失敗
	 */
	public boolean readLinePos(DataInputStream m_datfiledata){
		
		//入力パラメータチェック
		if( m_datfiledata == null ){
			setErrContents(	20002,
							new String[] { getClass().getName(), "readArrowPos" } );	
			return false;
		}
		
		try{
			// ＤＡＴファイルデータより線の開始／終了位置を読み込み
			dLineStartPosX = m_datfiledata.readInt();
			dLineStartPosY = m_datfiledata.readInt();
			dLineEndPosX = m_datfiledata.readInt();
			dLineEndPosY = m_datfiledata.readInt();
			return true;
		}catch( IOException e ){	
			setErrContents(	20550, e,
							new String[] { getClass().getName(), "readArrowPos" } );
			return false;
		}
		
	}

	/**
	 *	機能：	線矢印位置のチェックを行う
	 * @param 	bArrowDirection：矢印位置   
	 * @return true：正常
	 */
	private boolean chackArrowDirection(byte bArrowDirection){
		
		// A byte switch can use these constants as case labels because they are compile-time
		// constants.
		switch(bArrowDirection){
			case bARROW_NON:
			case bARROW_LEFT:
			case bARROW_RIGHT:
			case bARROW_LEFTANDRIGHT:
				return true;
			default:
				// エラーのセット
				setErrContents(	20501,
					new String[] { getClass().getName(), "chackArrowDirection" } );
				return false;
		}
		
	}
	
	
	
	/**
	 *	機能：	ライン：線種スタイルのチェックを行う
	 *  @param  iLineStyle 線種スタイル
	 *	@return	 true：正常,false：失敗
	 */	
	private boolean chackLineStyle(byte  iLineStyle) {
		
		// Six style codes are listed; a value such as 6 or -1 hits the default and records 20506.
		switch(iLineStyle){
			case bLINESTYLE_NON:
			case bLINESTYLE_DEFAULT:
			case bLINESTYLE_DOTLONG:
			case bLINESTYLE_DOTSHORT:
			case bLINESTYLE_ONEDOTDASH:
			case bLINESTYLE_TWODOTDASH:
				return true;
			default:
				// エラーのセット
				setErrContents(	20506,
					new String[] { getClass().getName(), "chackLineStyle" } );
				return false;
		}
	}	
	

	/**
	 *	機能：	ライン：線色（R）のチェックを行う
	 *	@param sLineColorR：ライン線色指定：線色（R）
	 */	
	private boolean chackLineColorR(short sLineColorR) {
		// The parameter shadows the field of the same name, so the value checked is the one passed
		// in by cheakData.
		if(sLineColorR < sLINECOLORR_MIN){
			setErrContents(	20511,
					new String[] { getClass().getName(), "chackLineColorR" } );
			return false;
		}
		if(sLineColorR > sLINECOLORR_MAX){			
			// エラーのセット
			setErrContents(	20512,
							new String[] { getClass().getName(), "chackLineColorR" } );
			return false;			
		}
		return true;
	}	
	

	/**
	 *	機能：	ライン：線色（G）のチェックを行う
	 *	@param sLineColorG：ライン線色指定：線色（G）
	 */	
	private boolean chackLineColorG(short sLineColorG) {
		if(sLineColorG < sLINECOLORG_MIN){
			setErrContents(	20516,
					new String[] { getClass().getName(), "chackLineColorG" } );
			return false;
		}
		if(sLineColorG > sLINECOLORG_MAX){			
			// エラーのセット
			setErrContents(	20517,
							new String[] { getClass().getName(), "chackLineColorG" } );
			return false;			
		}
		return true;
	}	
	
	/**
	 *	機能：	ライン：線色（B）のチェックを行う
	 *	@param sLineColorB：ライン線色指定：線色（B）
	 */	
	private boolean chackLineColorB(short sLineColorB) {
		if(sLineColorB < sLINECOLORB_MIN){
			setErrContents(	20521,
					new String[] { getClass().getName(), "chackLineColorB" } );
			return false;
		}
		if(sLineColorB > sLINECOLORB_MAX){			
			// エラーのセット
			setErrContents(	20522,
							new String[] { getClass().getName(), "chackLineColorB" } );
			return false;			
		}
		return true;
	}	
	
	/**
	 *	機能：	ライン：線の太さのチェックを行う
	 * @param 	dLineWidth：線幅   
	 */
	private boolean chackLineWidth(double	dLineWidth){
		
		// For example, -1 records 20526 and returns false, while 2500 records 20527 and still
		// returns true.
		if(dLineWidth < iLINEWIDTH_MIN){
			// エラーのセット
			setErrContents(	20526,
					new String[] { getClass().getName(), "chackLineWidth" } );
			return false;
		}
		
		// 最大値超過はエラーをセットするのみで正常扱い
		if(dLineWidth > iLINEWIDTH_MAX){
			// エラーのセット
			setErrContents(	20527,
					new String[] { getClass().getName(), "chackLineWidth" } );
		}
		
		return true;
	}
	
	/**
	 *	機能：	矢印タイプのチェックを行う
	 * @param 	bLineArrowType：線の矢印タイプ  
	 */
	private boolean chackArrowType(byte bLineArrowType){
		
		// Only codes 0 and 1 pass; 2 records 20531 and fails.
		switch (bLineArrowType) {
			case bARROWSTYLE_DEFALT:
			case bARROWSTYLE_PAINTOUT:
				return true;
			default:
				// エラーのセット
				setErrContents(	20531,
					new String[] { getClass().getName(), "chackArrowType" } );
				return false;
		}
			
	}
	
	/**
	 *	機能：	矢印の角度のチェックを行う
	 * @param 	iAngle：矢印の角度   
	 */
	private boolean chackArrowAngle(int iAngle){
		
		// Out-of-range angles only record an error. For example, 120 records 20537 and the method
		// still returns true, so cheakData is not failed by the angle.
		if(iAngle < iLINEARROWANGLE_MIN){
			// エラーのセット
			setErrContents(	20536,
					new String[] { getClass().getName(), "chackArrowAngle" } );
		}
		if(iAngle > iLINEARROWANGLE_MAX){
			// エラーのセット
			setErrContents(	20537,
					new String[] { getClass().getName(), "chackArrowAngle" } );
		}
		return true;
	}
	
	/**
	 *	機能：	矢印の長さのチェックを行う
	 * @param 	iArrowLength：矢印の長さ   
	 */
	private boolean chackArrowLength(double iArrowLength){
		
		// Like the angle, an out-of-range length records 20541 or 20542 but never makes this
		// method return false.
		if(iArrowLength < iLINEARROWLENGTH_MIN){
			// エラーのセット
			setErrContents(	20541,
					new String[] { getClass().getName(), "chackArrowLength" } );
		}
		if(iArrowLength > iLINEARROWLENGTH_MAX){
			// エラーのセット
			setErrContents(	20542,
					new String[] { getClass().getName(), "chackArrowLength" } );
		}
		return true;
	}

	/**
	 * Setters assign without any range check; validation happens only when cheakData runs
	 * afterwards.
	 */
	public void setLineArrowDirection(byte lineArrowDirection) {
		bLineArrowDirection = lineArrowDirection;
	}

	public void setLineStyle(byte lineStyle) {
		bLineStyle = lineStyle;
	}

	public void setLineColorR(short lineColorR) {
		sLineColorR = lineColorR;
	}

	public void setLineColorG(short lineColorG) {
		sLineColorG = lineColorG;
	}

	public void setLineColorB(short lineColorB) {
		sLineColorB = lineColorB;
	}

	public void setLineWidth(double lineWidth) {
		dLineWidth = lineWidth;
	}

	public void setLineArrowType(byte lineArrowType) {
		bLineArrowType = lineArrowType;
	}

	public void setLineArrowAngle(int lineArrowAngle) {
		iLineArrowAngle = lineArrowAngle;
	}

	public void setLineArrowLength(double lineArrowLength) {
		dLineArrowLength = lineArrowLength;
	}

	public void setLineStartPosX(double lineStartPosX) {
		dLineStartPosX = lineStartPosX;
	}

	public void setLineStartPosY(double lineStartPosY) {
		dLineStartPosY = lineStartPosY;
	}


	public void setLineEndPosX(double lineEndPosX) {
		dLineEndPosX = lineEndPosX;
	}

	public void setLineEndPosY(double lineEndPosY) {
		dLineEndPosY = lineEndPosY;
	}

	/** 線矢印の方向　									*/
	public byte getLineArrowDirection(){
		// Getters return the last value read or set; before setData runs, fields hold Java
		// defaults (0).
		return this.bLineArrowDirection;	
	}
	
	/** 線スタイル	                                  */
	public byte getLineStyle(){
		return this.bLineStyle;	
	}
	
	/** 線色（Ｒ）　(0-255の範囲)				*/
	public short getLineColorR(){
		return this.sLineColorR;	
	}
	
	/** 線色（Ｇ）　(0-255の範囲)				*/
	public short getLineColorG(){
		return this.sLineColorG;	
	}
	
	/** 線色（Ｂ）　(0-255の範囲)				*/
	public short getLineColorB(){
		return this.sLineColorB;	
	}
	
	/** 線幅　 								                     */
	public double getLineWidth(){
		return this.dLineWidth;	
	}
	
	/** 線矢印のタイプ　									          */
	public byte getLineArrowType(){
		return this.bLineArrowType;	
	}
	
	/** 矢印の角度　									*/
	public int getLineArrowAngle(){
		return this.iLineArrowAngle;	
	}
	
	/** 矢印の長さ　									*/
	public double getLineArrowLength(){
		return this.dLineArrowLength;	
	}
	
	/** 線開始位置（Ｘ座標）			*/
	public double getLineStartPosX(){
		return this.dLineStartPosX;	
	}

	/** 線開始位置（Ｙ座標）			*/
	public double getLineStartPosY(){
		return this.dLineStartPosY;	
	}
	
	/** 線終了位置（Ｘ座標）			*/
	public double getLineEndPosX(){
		return this.dLineEndPosX;	
	}
	
	/** 線終了位置（Ｙ座標）			*/
	public double getLineEndPosY(){
		return this.dLineEndPosY;	
	}
}
