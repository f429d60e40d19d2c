/*
 * Reads one image record from a DAT data stream and then validates it. setData pulls the fields in
 * fixed order: a UTF-encoded file path, then four ints for width, height, X and Y, each stored as
 * a double. cheakData examines the width and height that setData (or the setters) left in the
 * fields, so it only makes sense after them. Both methods record their overall outcome through
 * setSccessFlg and report each problem through setErrContents with a numeric code.
 */
package jp.co.dalvalio.pp.pdf.mid.dat;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.mid.CDataObject;

/*
 * 機能： ＤＡＴファイルバージョン１．００の画像情報クラス
 */
public class CDatFileV100DataImage extends CDataObject {

	
	/**対象のオブジェクトのＩＤ                                */
	public static final byte  		OBJECTID 						= (byte) 0x06;
	
	/**画像幅の可能な最小値　					*/
	public static final double		MAGESIZEWIDTH_MIN						= 0;
	
	/**画像高さの可能な最小値　					*/
	public static final double		MAGESIZEHIGHT_MIN						= 0;
	
	/**画像ファイルパス　							*/
	private String	 		m_szImageFilePath ;
	
	/** 画像幅　 										*/
	private double	 		m_dImageSizeWidth ;
	
	/** 画像高さ　 										*/
	private double			m_dImageSizeHight ;
	
	/** 画像位置（Ｘ座標）								*/
	private double			m_dImagePosX ;
	
	/** 画像位置（Ｙ座標）								*/
	private double			m_dImagePosY ;
	
	/**
	 * 機能： コンストラクタ
	 */
	public CDatFileV100DataImage(CPPSysMgr inppSysMgr) {
		super(inppSysMgr);
		// Tags this object with ID 0x06 so the shared base class can tell an image record from
		// other record kinds.
		super.setObjectID(CDatFileV100DataImage.OBJECTID);
	}


	/*
	 * 機能： 画像のＤＡＴＡを読み込む
	 */
	@Override
	public boolean setData(DataInputStream mDatfiledata){
		
		// Starts true and only ever flips to false, so one failed read does not stop the later
		// reads from being attempted.
		boolean bOutPutPossibleFlg = true; 
	
		// The call order mirrors the record's byte layout: path, width, height, X, Y. Reordering
		// these calls would misread every field after the change.
		if ( !readImageFilePath(mDatfiledata)){
			bOutPutPossibleFlg = false;
		}
		if ( !readImageSizeWidth(mDatfiledata)){
			bOutPutPossibleFlg = false;
		}
		if ( !readImageSizeHight(mDatfiledata)){
			bOutPutPossibleFlg = false;
		}
		if ( !readImagePosX(mDatfiledata)){
			bOutPutPossibleFlg = false;
		}
		if ( !readImagePosY(mDatfiledata)){
			bOutPutPossibleFlg = false;
		}
			
		// Stores the combined result on the base object as well as returning it.
		setSccessFlg(bOutPutPossibleFlg);
		return bOutPutPossibleFlg;
	}
	

	/*
	 * 機能： 画像のチェックを行う
	 */
	@Override
	public boolean cheakData(){
		
		boolean bOutPutPossibleFlg = true;
	
		// The boolean result is ignored, so an empty path or a missing file records an error here
		// but never makes cheakData return false.
		chackImageFilePath(getImageFilePath());
		// Only negative width or height fail; both sizes are checked even if the first one fails,
		// so each bad value gets its own error.
		if(!chackImageSizeWidth(getImageSizeWidth())){
			bOutPutPossibleFlg = false;
		}
		if(!chackImageSizeHight(getImageSizeHight())){
			bOutPutPossibleFlg = false;
		}
				
		setSccessFlg(bOutPutPossibleFlg);
		return bOutPutPossibleFlg;
	}
	
	/*
	 * 機能： ＤＡＴファイルから画像ファイルパスを読み取り
	 */
	private boolean readImageFilePath(DataInputStream datfiledata){
	
		// A null stream is reported with the shared code 20002 instead of causing a
		// NullPointerException on the read.
		if( datfiledata == null ){
			setErrContents(	20002,
					new String[] { getClass().getName(), "readImageFilePath" } );	
			return false;
		}
		try{
			// ＤＡＴファイルデータより画像ファイルパスを読み込み
			m_szImageFilePath = datfiledata.readUTF();
			// Keeps the field non-null after a successful read, so chackImageFilePath sees at
			// least an empty string.
			if( m_szImageFilePath == null ){
				m_szImageFilePath = "";
			}
			return true;
		}catch( IOException e ){	
			setErrContents(	22000, e,
					new String[] { getClass().getName(), "readImageFilePath" } );
			return false;
		}
	}
	
	/*
	 * 機能： ＤＡＴファイルから画像幅を読み取り
	 */
	private boolean readImageSizeWidth(DataInputStream datfiledata){
	
		if( datfiledata == null ){
			setErrContents(	20002,
					new String[] { getClass().getName(), "readImageSizeWidth" } );	
			return false;
		}
		try{
			// ＤＡＴファイルデータより画像幅を読み込み
			m_dImageSizeWidth = datfiledata.readInt();
			return true;
		}catch( IOException e ){	
			setErrContents(	22005, e,
					new String[] { getClass().getName(), "readImageSizeWidth" } );
			return false;
		}
	}

	/*
	 * 機能： ＤＡＴファイルから画像高さを読み取り
	 */
	private boolean readImageSizeHight(DataInputStream datfiledata){
	
		if( datfiledata == null ){
			setErrContents(	20002,
					new String[] { getClass().getName(), "readImageSizeHight" } );	
			return false;
		}
		try{
			// ＤＡＴファイルデータより画像高さを読み込み
			m_dImageSizeHight = datfiledata.readInt();
			return true;
		}catch( IOException e ){	
			setErrContents(	22010, e,
					new String[] { getClass().getName(), "readImageSizeHight" } );
			return false;
		}
	}

	/*
	 * 機能： ＤＡＴファイルから画像位置（Ｘ座標）を読み取り
	 */
	private boolean readImagePosX(DataInputStream datfiledata){
		
		if( datfiledata == null ){
			setErrContents(	20002,
					new String[] { getClass().getName(), "readImagePosX" } );	
			return false;
		}
		try{
			// ＤＡＴファイルデータより画像位置（Ｘ座標）を読み込み
			m_dImagePosX = datfiledata.readInt();
			return true;
		}catch( IOException e ){	
			setErrContents(	22015, e,
					new String[] { getClass().getName(), "readImagePosX" } );
			return false;
		}
	}

	/*
	 * 機能： ＤＡＴファイルから画像位置（Ｙ座標）を読み取り
	 */
	private boolean readImagePosY(DataInputStream datfiledata){
	
		if( datfiledata == null ){
			setErrContents(	20002,
					new String[] { getClass().getName(), "readImagePosY" } );	
			return false;
		}
		try{
			// ＤＡＴファイルデータより画像位置（Ｙ座標）を読み込み
			m_dImagePosY = datfiledata.readInt();
			return true;
		}catch( IOException e ){	
			setErrContents(	22020, e,
					new String[] { getClass().getName(), "readImagePosY" } );
			return false;
		}
	}

	/*
	 * 機能： 画像ファイルパスのチェックを行う
	 */
	private boolean chackImageFilePath(String szImageFilePath){
		
		// ファイル検査
		if (( szImageFilePath == null ) || ( szImageFilePath.equals("") )){
			// A null or empty path records 22001 and returns false.
			setErrContents( 22001, 
					new String[] { getClass().getName(), "chackImageFilePath" } );
			return false;
		} else {
			// A relative path is resolved against the process working directory by java.io.File.
			File file = new File(szImageFilePath);
			if( !file.exists() ){
				// A missing file is only recorded as 22002; the method still falls through and
				// returns true.
				setErrContents( 22002, 
						new String[] { getClass().getName(), "chackImageFilePath" } );
			}
		}

		return true;
	}

	/*
	 * 機能： 画像幅のチェックを行う
	 */
	private boolean chackImageSizeWidth(double dImageWidth){
		
		// Zero passes and only values below 0 fail. For example, -1.0 records 22006 and returns
		// false.
		if (getImageSizeWidth() < MAGESIZEWIDTH_MIN){
			setErrContents(	22006, 
					new String[] { getClass().getName(), "chackImageSizeWidth" } );
			return false;
		}
		return true;
	}
	
	/*
	 * 機能： 画像高さのチェックを行う
	 */
	private boolean chackImageSizeHight(double dImageHight){
		
		// As with width, a height of 0.0 is accepted, while -5.0 records 22011.
		if (dImageHight < MAGESIZEHIGHT_MIN){
			setErrContents(	22011, 
					new String[] { getClass().getName(), "chackImageSizeHight" } );
			return false;
		}
		return true;
	}	
	
	/** 画像幅　 							*/
	public double getImageSizeWidth() {
		return m_dImageSizeWidth;
	}

	/** 画像幅　 							*/
	public void setImageSizeWidth(double mDImageSizeWidth) {
		// Setters store values without validation; cheakData checks whatever was set last.
		this.m_dImageSizeWidth = mDImageSizeWidth;
	}

	/** 画像高さ　 							*/
	public double getImageSizeHight() {
		return m_dImageSizeHight;
	}

	/** 画像高さ　 							*/
	public void setImageSizeHight(double mDImageSizeHight) {
		this.m_dImageSizeHight = mDImageSizeHight;
	}
	
	/** 画像ファイルパス　					*/
	public String getImageFilePath() {
		return m_szImageFilePath;
	}

	/** 画像ファイルパス　					*/
	public void setImageFilePath(String mSzImageFilePath) {
		this.m_szImageFilePath = mSzImageFilePath;
	}
	
	/** 画像位置（Ｘ座標）					*/
	public double getImagePosX() {
		return m_dImagePosX;
	}

	/** 画像位置（Ｘ座標）					*/
	public void setImagePosX(double mDImagePosX) {
		this.m_dImagePosX = mDImagePosX;
	}

	/** 画像位置（Ｙ座標）					*/
	public double getImagePosY() {
		return m_dImagePosY;
	}

	/** 画像位置（Ｙ座標）					*/
	public void setImagePosY(double mDImagePosY) {
		this.m_dImagePosY = mDImagePosY;
	}
}
